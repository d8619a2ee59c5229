/*
 * Short-lived activity that reads a target screen from its launch intent, maps it to a route and
 * passes that route to the onboarding config. A testing extra in the intent takes priority.
 * Otherwise the Firebase Dynamic Links result is awaited and its appScreen query parameter is
 * used. Every path runs finish() after the screen or error callback, so the activity never stays
 * open.
 */
package com.avast.android.cleaner.onboarding.dynamicLink

import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.cleaner.activity.BaseActivity
import com.avast.android.cleaner.onboarding.config.CommonOnboardingConfig
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DynamicLinksActivity : BaseActivity() {

    @Inject
    lateinit var commonOnboardingConfig: CommonOnboardingConfig

    @Inject
    lateinit var onboardingSettings: OnboardingSettings

    /**
     * These flags control the toolbar visibility and back button overrides below.
     */
    private var fromNotification = false
    private var fromDeepLink = false

    override val isToolbarVisible: Boolean
        get() = fromDeepLink

    override val isBackEnabled: Boolean
        get() = fromNotification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() follows the callback in every branch, so the activity closes whether or not a
        // route was found.
        resolveDynamicLink(
            onScreenFound = { appScreenExtra ->
                appScreenExtra.let {
                    // A null screen extra is passed straight through here, and a null route only
                    // gets logged.
                    val target = commonOnboardingConfig.getRouteForScreen(it)
                    target?.let {
                        // The route reaches initialize inside a bundle under
                        // EXTRA_DYNAMIC_LINK_ROUTE, with this activity as the context.
                        commonOnboardingConfig.initialize(this, bundleOf(EXTRA_DYNAMIC_LINK_ROUTE to target))
                    } ?: run {
                        DebugLog.debug("DynamicLinksActivity.onCreate() - No route found for screen: $it, finishing activity")
                    }
                }
            }, onNoScreen = {
                DebugLog.error("DynamicLinksActivity.onCreate() - No screen found, finishing activity")
            }, onFinish = { finish() }
        )
    }

    /**
     * Resolves the dynamic link from the intent and executes the appropriate action based on the result.
     *
     * @param onScreenFound A lambda function to be executed when a valid screen url is found.
     * @param onNoScreen A lambda function to be executed when an error occurs.
     * @param onFinish A lambda function to be executed after the processing is complete.
     */
    private fun resolveDynamicLink(
        onScreenFound: (String?) -> Unit,
        onNoScreen: () -> Unit,
        onFinish: () -> Unit
    ) {
        // A string extra under the testing key skips Firebase and is handled at once, before
        // onCreate returns.
        val appScreenExtraFromIntent = intent.extras?.getString(PARAM_TESTING_DYNAMIC_LINK_TARGET)
        if (appScreenExtraFromIntent != null) {
            onScreenFound(appScreenExtraFromIntent)
            onFinish()
            return
        }
        // The listeners are bound to this activity, so they are removed if the activity stops
        // before the task completes.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this@DynamicLinksActivity) { pendingDynamicLinkData ->
                val link = pendingDynamicLinkData?.link
                // A missing link or a missing appScreen parameter sends null to onScreenFound.
                // onNoScreen runs only when the lookup fails.
                val appScreenExtra = link?.getQueryParameter(APP_SCREEN_DEEP_LINK_PARAM)
                DebugLog.debug("DynamicLinksActivity - link: $link, screenName: $appScreenExtra")
                onScreenFound(appScreenExtra)
                onFinish()
            }
            .addOnFailureListener(this@DynamicLinksActivity) { e ->
                DebugLog.error("DynamicLinksActivity - getDynamicLink() failed", e)
                onNoScreen()
                onFinish()
            }
    }

    companion object {

        /**
         * These are the test intent extra key, the link query parameter name and the bundle key
         * that carries the route.
         */
        private const val PARAM_TESTING_DYNAMIC_LINK_TARGET = "testing_dynamic_link_target"
        private const val APP_SCREEN_DEEP_LINK_PARAM = "appScreen"
        private const val EXTRA_DYNAMIC_LINK_ROUTE = "extra_dynamic_link_route"
    }
}
