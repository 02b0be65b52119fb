package com.dalrator.listeningplayer

import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.repository.LoginRepository
import com.dalrator.listeningplayer.view.LoginActivity
import com.dalrator.listeningplayer.viewmodel.LoginViewModel
import com.prilania.appbase.interaction.appServiceImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseAppTest {

    @Test
    fun buildsTheComponentThatGivesAScreenItsViewModelAndRepositories() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val app = RuntimeEnvironment.getApplication() as BaseApp
        assertTrue(app.generatedComponent() is DaggerBaseApp_HiltComponents_SingletonC)
        // 401 and 404 reach the app's own AppService
        assertTrue(appServiceImpl is AppServiceImpl)

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        val repository = field(viewModel, "loginRepository") as LoginRepository
        assertNotNull(field(repository, "loginService") as LoginService)
    }

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
