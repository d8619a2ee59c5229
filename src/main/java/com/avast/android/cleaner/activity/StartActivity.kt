/*
 * Serves as the launcher entry point: it installs the platform splash screen, forwards its intent
 * extras to MainActivityNavigator.openStart, then finishes. The companion-held firstLaunch flag is
 * shared by every instance in the process and decides the path. The first launch waits for the
 * splash exit animation, which fades the splash, navigates, removes it and finishes. Later
 * launches navigate straight from onCreate.
 */
package com.avast.android.cleaner.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.main.MainActivityNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Activity used as launcher. It shows splash screen, starts [MainActivity]
 * and then finishes.
 */
@Injected
class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null savedInstanceState means the activity is being recreated, so neither the
        // splash listener nor navigation is set up again.
        if (savedInstanceState != null) {
            return
        }

        val activity = this

        // Set our own animation when the system splash screen is removed
        installSplashScreen().setOnExitAnimationListener { splashScreenViewProvider: SplashScreenViewProvider ->
            animateSplashExit(activity, splashScreenViewProvider)
        }

        // Only on later launches is MainActivity opened right away.
        if (firstLaunch) {
            // The first launch in the process only clears the flag; navigation then happens in
            // finishSplash once the fade ends.
            firstLaunch = false
        } else {
            // On later launches the activity opens main and finishes without waiting for the
            // splash animation.
            lifecycleScope.launch(Dispatchers.Main) {
                activity.navigateToMain()
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the newest intent so navigateToMain, which reads intent.extras, forwards the
        // latest extras.
        setIntent(intent)
    }

    private fun navigateToMain() {
        MainActivityNavigator.openStart(this, intent.extras ?: bundleOf())
    }

    companion object {

        fun start(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, StartActivity::class.java).apply {
                // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK clears the
                // existing task, so this activity becomes its root.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (bundle != null) {
                    putExtras(bundle)
                }
            }
            context.startActivity(intent)
        }

        private fun animateSplashExit(
            startActivity: StartActivity,
            splashScreenViewProvider: SplashScreenViewProvider,
        ) {
            // Fades the splash view to fully transparent over 200 ms, then hands off to
            // finishSplash.
            splashScreenViewProvider.view.animate()
                .alpha(0f)
                .setDuration(200L)
                .withEndAction { finishSplash(startActivity, splashScreenViewProvider) }
                .start()
        }

        private fun finishSplash(
            startActivity: StartActivity,
            splashScreenViewProvider: SplashScreenViewProvider,
        ) {
            startActivity.lifecycleScope.launch(Dispatchers.Main) {
                // Main is requested first and the splash is removed only afterwards, so the splash
                // stays up while the next screen starts.
                startActivity.navigateToMain()
                delay(16L) // Delay for about one frame
                splashScreenViewProvider.remove()
                startActivity.finish()
                // Disable the activity transition animation
                startActivity.overridePendingTransition(0, 0)
            }
        }

        /**
         * Living in the companion object, the flag lasts for the whole process, so only the first
         * StartActivity of a process takes the splash-driven path.
         */
        private var firstLaunch = true
    }
}
