/*
 * Checks that the persistence property delegates and the persistence store read and write the same
 * keys. Removing a key brings each delegate back to its default, and other keys are left as they
 * were.
 */
package com.prilania.persistence

import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistenceTest {

    /**
     * Reads false while HAS_ACCESS_TOKEN is absent.
     */
    private var hasToken by persistenceBoolean("HAS_ACCESS_TOKEN", false)

    /**
     * Reads null while user_id is absent.
     */
    private var userId by persistenceString("user_id")

    @Test
    fun valuesAreReadBackUnderTheirKeysAndRemovedKeysAreGone() {
        // The store is reached through the startup provider, so it is created before the first
        // delegate read.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        assertFalse(hasToken)
        hasToken = true
        userId = "42"
        // the delegates and the store share one set of keys
        assertTrue(persistence.getBoolean("HAS_ACCESS_TOKEN"))
        assertEquals("42", persistence.getString("user_id"))
        persistence.saveString("user_token", "t")
        assertEquals("t", persistence.getString("user_token"))

        persistence.remove("HAS_ACCESS_TOKEN")
        persistence.remove("user_id")
        // With their keys removed, the delegates fall back to false and null, while user_token
        // keeps its value.
        assertFalse(hasToken)
        assertNull(userId)
        assertEquals("t", persistence.getString("user_token"))
    }
}
