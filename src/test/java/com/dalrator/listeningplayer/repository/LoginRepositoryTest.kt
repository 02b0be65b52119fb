package com.dalrator.listeningplayer.repository

import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.api.LoginService
import com.prilania.appbase.service.ApiException
import com.prilania.persistence.persistence
import com.prilania.retrofit.RetrofitModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Signs up and in through the app's own Retrofit client, pointed at the server stand-in by the
 * listeningplayer.server setting.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    @get:Rule
    val server = StandInServer()

    private lateinit var repository: LoginRepository

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val retrofit = RetrofitModule.provideRetrofit(RetrofitModule.provideOKHttpclient())
        repository = LoginRepository(retrofit.create(LoginService::class.java))
    }

    @Test
    fun registersLogsInByPasswordAndIsRefusedAWrongOne() = runBlocking {
        val mobile = "13800001111"
        // the stand-in takes the serial of a code request as its code
        repository.register(mobile, repository.getCode(mobile, 1).seria_no, "secret")
        val user = repository.loginByPwd(mobile, "secret")
        assertEquals(mobile, user.mobile)
        assertEquals(user.token, persistence.getString("user_token"))
        assertEquals(true, persistence.getBoolean("is_logged"))
        try {
            repository.loginByPwd(mobile, "wrong")
            fail("a wrong password must be refused")
        } catch (e: ApiException) {
            assertEquals("密码错误", e.message)
        }
        // the stored login is still the one of the right password
        assertEquals(user.token, persistence.getString("user_token"))
    }
}
