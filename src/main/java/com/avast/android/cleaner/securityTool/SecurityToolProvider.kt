/*
 * Holds one app-wide list of security issues built from the injected regular and cross-promo sets
 * and publishes it through LiveData. refreshSecurityIssues rebuilds the list. In showAll mode it
 * lists every issue; otherwise, in internal builds only, a coroutine keeps the active issues and
 * inserts one randomly chosen cross-promo issue. Setting showAll triggers a rebuild, and
 * resetIssues clears ignored types in settings before rebuilding. ignoreIssue records a type and
 * then reposts. Creating the instance counts one security tool session in settings.
 */
package com.avast.android.cleaner.securityTool

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.service.settings.AppSettingsService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

@Inject
@SingleIn(AppScope::class)
class SecurityToolProvider(
    private val context: Context,
    securityIssues: Set<@JvmSuppressWildcards SecurityIssue>,
    securityIssuesCrossPromo: Set<@JvmSuppressWildcards CrossPromoSecurityIssue>,
    private val settings: AppSettingsService,
) {
    /**
     * A copy-on-write list, so iterating a posted list while the coroutine rewrites it sees a
     * snapshot rather than throwing ConcurrentModificationException.
     */
    private val issues: MutableList<SecurityIssue> = CopyOnWriteArrayList()
    private val _issuesLiveData = MutableLiveData<MutableList<SecurityIssue>>()
    val issuesLiveData: LiveData<MutableList<SecurityIssue>>
        get() = _issuesLiveData

    var sortOrder: Int = -1
    var refreshEnabled: Boolean = true
    var showAll: Boolean = false
        set(value) {
            field = value
            refreshSecurityIssues()
        }
    var showCrossPromo: Boolean = false

    /**
     * Whether the security tool was already shown to the user; the time of that is kept in the
     * settings.
     */
    fun hasBeenShown(): Boolean = settings.securityToolLastTime > 0

    private var selectedIssue: SecurityIssue? = null

    init {
        settings.incrementSecurityToolSession()
    }

    private val securityIssues = securityIssues
    private val crossPromoIssues = securityIssuesCrossPromo

    /**
     * An issue is active when it offers an action and is not disabled.
     */
    private fun SecurityIssue.isActiveIssue() = hasAction && !isDisabled()

    fun postVisibleIssues() {
        if (showAll) return
        issues.removeAll { !it.isActiveIssue() }
        // Posts the same list instance, so observers share later changes to it.
        _issuesLiveData.postValue(issues)
    }

    fun refreshSecurityIssues() {
        if (showAll) {
            issues.clear()
            issues.addAll((securityIssues + crossPromoIssues).toList())
            _issuesLiveData.postValue(issues)
        } else if (Flavor.isInternal) {
            AppCoroutineScope.launch {
                issues.clear()
                issues.addAll(securityIssues.filter { it.isActiveIssue() }.toList())
                val activeCrossPromoIssues =
                    crossPromoIssues
                        .filter { it.isActiveIssue() }
                        .toList()

                // A new random pick happens only when none exists yet or refreshEnabled is true;
                // otherwise the earlier pick is kept and reinserted if still active.
                if (activeCrossPromoIssues.isNotEmpty() && (selectedIssue == null || refreshEnabled)) {
                    selectedIssue = activeCrossPromoIssues.shuffled().first()
                }

                // The cross-promo issue goes second when other issues are listed, otherwise first.
                selectedIssue?.takeIf { it.isActiveIssue() }?.let {
                    issues.add(if (issues.isNotEmpty()) 1 else 0, it)
                }
                _issuesLiveData.postValue(issues)
            }
        }
    }

    fun ignoreIssue(securityIssue: SecurityIssue) {
        settings.addSecurityToolIgnored(securityIssue.type.name)
        postVisibleIssues()
    }

    fun resetIssues() {
        settings.clearSecurityToolIgnored()
        refreshSecurityIssues()
    }
}
