/*
 * Hosts the template messaging screen: it builds the view model from the screen parameters in its
 * arguments, draws TemplateMessagingScreen in a ComposeView, opens deeplinks the slides ask for and
 * closes itself when the flow exits.
 */
package com.avast.android.campaigns.fragment.templatemessaging.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModel
import com.avast.android.campaigns.fragment.templatemessaging.viewModel.TemplateMessagingViewModelFactory
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.utils.android.IntentUtils

class TemplateMessagingFragment : Fragment() {

    private val viewModel: TemplateMessagingViewModel by viewModels {
        TemplateMessagingViewModelFactory(this, requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                TemplateMessagingScreen(
                    viewModel = viewModel,
                    onExit = ::onExit,
                    deeplinkCallback = ::openDeeplink,
                )
            }
        }

    private fun onExit(reason: ExitReason) {
        if (reason is ExitReason.Error) {
            LH.campaignsLog.error(reason.exception, "Template messaging closed: ${reason.message}")
        }
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun openDeeplink(deeplink: Any?) {
        val uri = (deeplink as? String)?.let(Uri::parse) ?: return
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) }
            .onFailure { LH.campaignsLog.warn("No activity for deeplink $uri") }
    }

    companion object {
        fun newInstance(parameters: CampaignScreenParameters) = TemplateMessagingFragment().apply {
            arguments = Bundle().also {
                IntentUtils.putParcelableInBundle(it, "com.avast.android.campaigns.screen_parameters", parameters)
            }
        }
    }
}
