/*
 * Base fragment for campaign screens. onCreate injects dependencies, then restores the shared
 * state from a saved bundle or builds it from the arguments, and marks the fragment initialized.
 * checkRequirements closes the screen if injection or initialization failed. onCreateView either
 * inflates the subclass layout directly or, for dialog options, inflates it into a stub whose
 * constraints are set after the first layout pass. Subclasses supply the layout, bundle parsing,
 * view binding and the view model. Pressing back sets that view model to user close, and the state
 * is written back on save.
 */
package com.avast.android.campaigns.fragment.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.OnCloseListener
import com.avast.android.campaigns.R
import com.avast.android.campaigns.events.ExitOverlayShownEvent
import com.avast.android.campaigns.fragment.base.ui.di.BaseCampaignFragmentDependenciesHolder
import com.avast.android.campaigns.fragment.base.ui.extensions.applyConstraints
import com.avast.android.campaigns.fragment.base.ui.extensions.setThemeBackground
import com.avast.android.campaigns.fragment.base.ui.state.BaseCampaignFragmentState
import com.avast.android.campaigns.fragment.base.ui.state.bundleToState
import com.avast.android.campaigns.fragment.base.viewModel.TrackingCampaignViewModel
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.utils.android.IntentUtils

abstract class BaseCampaignFragment<VM : TrackingCampaignViewModel> : Fragment() {

    /**
     * Set in onCreate only when the dependency component is available. restoreState and
     * checkRequirements read it.
     */
    private var initialized: Boolean = false
    protected var closeListener: OnCloseListener? = null

    /**
     * Holds the messaging key, placement and options. onCreate replaces it, and
     * onSaveInstanceState stores it under STATE_KEY.
     */
    internal var state = BaseCampaignFragmentState()
        private set

    protected val isInitialized
        get() = initialized
    protected abstract val layoutId: Int

    private val dependenciesHolder = BaseCampaignFragmentDependenciesHolder()

    protected abstract fun initFromBundle(bundle: Bundle)

    protected abstract fun bindView(view: View)

    protected abstract val viewModel: VM

    /**
     * Looks up the campaign by the id of the current state's messaging key, so it reflects
     * whatever onCreate restored or built.
     */
    fun getCampaign() = dependenciesHolder.campaignsManager.getCampaign(state.messagingKey.campaignKey)

    private fun restoreState(bundle: Bundle) {
        // Replaces the state only before the fragment is initialized. A missing parcel keeps the
        // default state.
        if (!initialized)
            IntentUtils.getParcelableFromBundle(bundle, STATE_KEY, BaseCampaignFragmentState::class.java)?.also {
                state = it
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dependenciesHolder.injectDependencies()

        // Without the component nothing is read and initialized stays false, which makes
        // checkRequirements close the screen.
        if (dependenciesHolder.isComponentAvailable()) {
            if (savedInstanceState != null) {
                restoreState(savedInstanceState)
                initFromBundle(savedInstanceState)
            } else {
                arguments?.let {
                    state = bundleToState(it)
                    initFromBundle(it)
                }

                // The exit overlay event is reported only on a first creation, never when
                // recreating from saved state.
                if ("overlay_exit" == state.placement) {
                    CampaignsImpl.trackAppEvent(ExitOverlayShownEvent())
                }
            }
            initialized = true
        }
        checkRequirements()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val layout: Int = layoutId
        val view: View
        val fragmentView: View
        val messagingOptions = state.messagingOptions
        val fragmentReferenceHolder = requireActivity()

        if (messagingOptions?.isDialog == true) {
            view = inflater.inflate(R.layout.dialog_campaign_container, container, false)
            val spacing: Int =
                if (messagingOptions.smallestSidePercent > 0) messagingOptions.smallestSidePercent else dependenciesHolder.settings.getDialogSide()
            val stub: ViewStub = view.findViewById(R.id.campaign_content_stub)
            stub.layoutResource = layout
            fragmentView = stub.inflate()
            // Hidden until constraints are applied. It is also made clickable so taps on the
            // content are consumed and do not reach the container's close listener.
            fragmentView.visibility = View.GONE
            fragmentView.isClickable = true
            view.setOnClickListener { closeCampaignScreen() }
            // Constraints are applied only once the root view has been measured.
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                private val constraintLayout = view as ConstraintLayout

                override fun onGlobalLayout() {
                    // Removed first so the constraints are applied once, not on every later layout
                    // pass.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    applyConstraints(
                        constraintLayout,
                        constraintLayout.resources.configuration.orientation,
                        spacing,
                        constraintLayout.width,
                        constraintLayout.height
                    )
                    fragmentView.visibility = View.VISIBLE
                }
            })
        } else {
            view = inflater.inflate(layoutId, container, false)
            fragmentView = view
        }
        fragmentView.setThemeBackground(fragmentReferenceHolder)

        bindView(fragmentView)
        // Enabled from the start and registered with the view lifecycle owner, so it is dropped
        // when the view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.updateState(TrackingCampaignViewModel.State.USER_CLOSE)
                // Removed before closing so that the fallback onBackPressed in closeCampaignScreen is not
                // caught by this same callback again.
                remove()
                closeCampaignScreen()
            }
        }
        fragmentReferenceHolder.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        IntentUtils.putParcelableInBundle(outState, STATE_KEY, state)
    }

    protected fun closeCampaignScreen() {
        // When closeListener is null, back is dispatched to the activity's dispatcher instead.
        closeListener?.onClose() ?: activity?.onBackPressedDispatcher?.onBackPressed()
    }

    protected fun checkRequirements(): Boolean {
        // Both causes are checked and logged separately, so every cause is reported before the
        // single close.
        val fail: Boolean = !dependenciesHolder.isComponentAvailable() || !initialized

        if (!dependenciesHolder.isComponentAvailable()) {
            LH.campaignsLog.warn("Injection of campaigns fragment failed due to null component.")
        }
        if (!initialized) {
            LH.campaignsLog.error(
                IllegalStateException("Missing key parameters"),
                "Fragment was not initialized."
            )
        }

        if (fail) {
            LH.campaignsLog.warn("Requirements to instantiate fragment not fulfilled. Closing screen.")
            closeCampaignScreen()
        }

        // True means the screen was closed because a requirement failed.
        return fail
    }

    companion object {
        private const val STATE_KEY = "base_campaign_fragment-save_instance_state-base_campaign_fragment_state"
    }
}
