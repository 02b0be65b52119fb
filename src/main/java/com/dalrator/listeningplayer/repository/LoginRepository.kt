/*
 * Wraps the login service's account calls: requesting a verification code, logging in by code or
 * password, registering and changing the password. Each public call first fetches a signed access
 * token if the persisted flag says none was obtained yet, then sends its request. Calls that need
 * a code's serial number reuse the result of the latest getCode on this instance. Login and
 * registration results are stored and announced through onLoginSuccess.
 */
package com.dalrator.listeningplayer.repository

import com.prilania.architecture.core.BaseRepository
import com.prilania.liveeventbus.LiveEventBus
import com.prilania.persistence.persistence
import com.prilania.persistence.persistenceBoolean
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.api.requestEntiry.ChangePwdParams
import com.dalrator.listeningplayer.api.requestEntiry.GetCodeParams
import com.dalrator.listeningplayer.api.requestEntiry.LoginByCodeParams
import com.dalrator.listeningplayer.api.requestEntiry.LoginByPwdParams
import com.dalrator.listeningplayer.api.requestEntiry.RegisterParams
import com.dalrator.listeningplayer.entity.AccessToken
import com.dalrator.listeningplayer.entity.CodeResult
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.model.DataEncryption
import java.util.UUID
import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val loginService: LoginService
) : BaseRepository() {

    /**
     * Kept in memory only, so a new repository instance starts with no serial number and the
     * requests below then send an empty string.
     */
    private var codeResult: CodeResult? = null

    /**
     * Persisted flag; once true, no later call on any instance fetches a token again.
     */
    private var hasAccessToken by persistenceBoolean("HAS_ACCESS_TOKEN", false)

    private suspend fun getAccessToken(): AccessToken {
        // A fresh nonce and timestamp per request give each signature a different input pair.
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis().toString()
        val sign = AccessToken.sign(nonce, timestamp)
        val accessToken = loginService.getAccessToken(
            "test", nonce, timestamp, sign
        ).result

        // Set only after the service call returns; if it throws, the flag stays false and the next
        // call retries.
        hasAccessToken = true
        persistence.saveString("ACCESS_TOKEN", accessToken.access_token)
        return accessToken
    }

    suspend fun getCode(mobile: String, type: Int): CodeResult {
        if (!hasAccessToken) {
            getAccessToken()
        }
        val codeResult =
            loginService.getCode(GetCodeParams(mobile, type)).result
        this.codeResult = codeResult
        return codeResult
    }

    suspend fun loginByCode(mobile: String, code: String): User {
        if (!hasAccessToken) {
            getAccessToken()
        }
        // Without a prior getCode, seria_no falls back to "".
        return loginService.loginByCode(
            LoginByCodeParams(mobile, code, codeResult?.seria_no ?: "")
        ).result.apply { onLoginSuccess(this) }
    }

    suspend fun loginByPwd(mobile: String, pwd: String): User {
        if (!hasAccessToken) {
            getAccessToken()
        }
        return loginService.loginByPwd(
            LoginByPwdParams(mobile, DataEncryption.stringMD5(pwd), null)
        ).result.apply { onLoginSuccess(this) }
    }

    suspend fun register(mobile: String, code: String, pwd: String): User {
        if (!hasAccessToken) {
            getAccessToken()
        }
        return loginService.register(
            RegisterParams(
                mobile, code, DataEncryption.stringMD5(pwd), codeResult?.seria_no ?: "", null, null, null
            )
        ).result.apply { onLoginSuccess(this) }
    }

    suspend fun changePwd(mobile: String, code: String, pwd: String) {
        if (!hasAccessToken) {
            getAccessToken()
        }
        // The unwrapped result is read but discarded, so only the call's success matters.
        loginService.changePwd(
            ChangePwdParams(mobile, DataEncryption.stringMD5(pwd), code, codeResult?.seria_no ?: "")
        ).result
    }

    private fun onLoginSuccess(user: User) {
        // All user fields are saved before the ON_LOGIN event is posted, so listeners can read
        // them.
        persistence.saveBoolean("is_logged", true)
        persistence.saveString("user_id", user.id)
        persistence.saveString("user_token", user.token)
        persistence.saveString("user_nickname", user.nickName)
        persistence.saveString("user_avatar", user.avatar)
        persistence.saveString("logged_mobile", user.mobile)
        //通知登录成功
        LiveEventBus.instance.post("ON_LOGIN", true)
    }
}
