/*
 * Single app-scope ScannerConfig that folds the injected ScannerModuleConfig set over the default
 * values. Every getter starts from DefaultScannerConfig's value and passes it through each
 * module's matching adjust method in the set's iteration order. A later module therefore sees, and
 * can override, an earlier one's result. Nothing is cached, so each call reruns the whole chain.
 */
package com.avast.android.cleanercore.config

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@ContributesBinding(AppScope::class)
@Inject
@SingleIn(AppScope::class)
class ScannerConfigImpl(
    private val configSet: Set<@JvmSuppressWildcards ScannerModuleConfig>,
) : ScannerConfig {
    /**
     * DefaultScannerConfig only stores this reference here. It reads the flag getters later, when
     * its getGroups runs.
     */
    private val defaultConfig = DefaultScannerConfig(this)

    override fun getGroups(): Set<Any> {
        var groups = defaultConfig.getGroups()

        configSet.forEach {
            groups = it.adjustGroups(groups)
        }

        return groups
    }

    override fun isSecureDeleteEnabled(): Boolean {
        var isSecureDeleteEnabled = defaultConfig.isSecureDeleteEnabled()

        configSet.forEach {
            isSecureDeleteEnabled = it.adjustSecureDelete(isSecureDeleteEnabled)
        }

        return isSecureDeleteEnabled
    }

    override fun isAggressiveMode(): Boolean {
        // For example, the default is false; a module returning true followed by one that keeps
        // the previous value gives true.
        var isAggressiveMode = defaultConfig.isAggressiveMode()

        configSet.forEach {
            isAggressiveMode = it.adjustAggressiveMode(isAggressiveMode)
        }

        return isAggressiveMode
    }

    val isBrowserDataEnabled: Boolean
        get() {
            var isBrowserDataEnabled = defaultConfig.isBrowserDataEnabled

            configSet.forEach {
                isBrowserDataEnabled = it.adjustBrowserData(isBrowserDataEnabled)
            }

            return isBrowserDataEnabled
        }

    val isHiddenCacheEnabled: Boolean
        get() {
            var isHiddenCacheEnabled = defaultConfig.isHiddenCacheEnabled

            configSet.forEach {
                isHiddenCacheEnabled = it.adjustHiddenCache(isHiddenCacheEnabled)
            }

            return isHiddenCacheEnabled
        }

}
