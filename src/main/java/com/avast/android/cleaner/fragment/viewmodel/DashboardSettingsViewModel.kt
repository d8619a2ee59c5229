/*
 * Switches the app language, fetching its language split from Play first when needed.
 * changeLanguage() applies the locale at once if the language is already installed or the device
 * does not support split install. Otherwise it stores the locale in pendingLocale and requests an
 * install. Session updates reach onStateUpdate through the listener, which maps them to
 * installState and applies pendingLocale on success. The listener is registered when the manager
 * is first created and unregistered in onCleared().
 */
package com.avast.android.cleaner.fragment.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DashboardSettingsViewModel @Inject constructor(
    private val applicationContext: Context,
    private val devicePackageManager: DevicePackageManager,
) : ViewModel() {

    /**
     * The first access, whether from changeLanguage or onCleared, creates the manager and
     * registers the listener.
     */
    private val splitInstallManager by lazy {
        createSplitInstallManager(applicationContext)
    }

    private val installStateListener = SplitInstallStateUpdatedListener { state -> onStateUpdate(state) }

    /**
     * Applied only when an install session reports status 5. It is set only on the install path.
     */
    private var pendingLocale: LocaleListCompat? = null

    private val _installState = MutableLiveData<LanguageInstallState>()

    val installState: LiveData<LanguageInstallState>
        get() = _installState

    private fun createSplitInstallManager(applicationContext: Context) = SplitInstallManagerFactory.create(applicationContext).also {
        it.registerListener(installStateListener)
    }

    /**
     * Statuses 1, 2 and 4 map to INSTALLING, 5 to INSTALLED and 0, 6, 7 and 8 to FAILED; any other
     * status is only logged. postValue lets this run on whatever thread delivers the update.
     */
    private fun onStateUpdate(state: SplitInstallSessionState) {
        val sessionStatus = state.status()
        when (sessionStatus) {
            1, 2, 4 -> {
                DebugLog.debug("DashboardSettingsViewModel.onStateUpdate() - $sessionStatus")
                _installState.postValue(LanguageInstallState.INSTALLING)
            }
            5 -> {
                DebugLog.debug("DashboardSettingsViewModel.onStateUpdate() - ${pendingLocale} language installed")
                _installState.postValue(LanguageInstallState.INSTALLED)
                pendingLocale?.let { AppCompatDelegate.setApplicationLocales(it) }
            }
            0, 6, 7, 8 -> {
                DebugLog.debug("DashboardSettingsViewModel.onStateUpdate() - $sessionStatus")
                _installState.postValue(LanguageInstallState.FAILED)
            }
            else -> {
                // don't process any other states
                DebugLog.debug("DashboardSettingsViewModel.onStateUpdate() - $sessionStatus")
            }
        }
    }

    /**
     * Only the first locale of the list is requested.
     */
    private fun requestLanguageInstall(locale: LocaleListCompat) {
        val request = SplitInstallRequest.newBuilder()
            .addLanguage(locale.get(0))
            .build()
        // A task failure means the request itself failed and is reported as FAILED. Progress of an
        // accepted request arrives through the listener instead.
        splitInstallManager.startInstall(request)
            .addOnFailureListener { onInstallFailure(it) }
    }

    private fun onInstallFailure(it: Exception) {
        _installState.postValue(LanguageInstallState.FAILED)
    }

    override fun onCleared() {
        super.onCleared()
        splitInstallManager.unregisterListener(installStateListener)
    }

    fun changeLanguage(selectedLanguage: String, onComplete: () -> Unit) {
        val currentLocale = LocaleListCompat.forLanguageTags(selectedLanguage)
        // Example: selecting a tag that Play does not list as installed, on a device supporting
        // split install, goes to the install branch.
        val shouldInstall = !splitInstallManager.installedLanguages.contains(selectedLanguage) && devicePackageManager.supportsSplitInstall()
        if (shouldInstall) {
            pendingLocale = LocaleListCompat.forLanguageTags(selectedLanguage)
            requestLanguageInstall(currentLocale)
        } else {
            DebugLog.debug("DashboardSettingsViewModel.changeLanguage() - language already installed, updating app language")
            AppCompatDelegate.setApplicationLocales(currentLocale)
        }
        // Called right away on both branches, before any download finishes. Callers follow
        // installState for the outcome.
        onComplete()
    }
}
