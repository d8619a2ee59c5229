/*
 * Thin view model over the app-wide SecurityToolProvider: the screen observes the provider's
 * shared LiveData and asks it to reset ignored issues or repost the visible list.
 */
package com.avast.android.cleaner.securityTool

import androidx.lifecycle.ViewModel
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class SecurityIssuesViewModel(private val securityToolProvider: SecurityToolProvider) : ViewModel() {

    fun getIssues() = securityToolProvider.issuesLiveData

    fun resetIssues() = securityToolProvider.resetIssues()

    fun refreshIssues() = securityToolProvider.postVisibleIssues()
}
