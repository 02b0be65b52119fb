/*
 * Checks AccessToken's signing and its authentication header. The header is built from the stored
 * token only while the HAS_ACCESS_TOKEN flag is true, and is empty otherwise.
 */
package com.dalrator.listeningplayer.entity

import androidx.startup.InitializationProvider
import com.prilania.persistence.persistence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessTokenTest {
    @Test
    fun signatureIsTheMd5OfTheOrderedFields() {
        assertEquals("375a2208aa9791f77c4e79ed314f1eaa", AccessToken.sign("n1", "1700000000"))
    }

    @Test
    fun authenticationHeaderCarriesTheStoredTokenOnlyWithItsFlag() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        persistence.saveString("ACCESS_TOKEN", "tok")
        persistence.saveBoolean("HAS_ACCESS_TOKEN", true)
        // base64 of "YOUR_APP_ID:tok"
        assertEquals("TOKEN WU9VUl9BUFBfSUQ6dG9r", AccessToken.authentication())
        // The token stays saved, so clearing only the flag is enough to get an empty header.
        persistence.saveBoolean("HAS_ACCESS_TOKEN", false)
        assertEquals("", AccessToken.authentication())
    }
}
