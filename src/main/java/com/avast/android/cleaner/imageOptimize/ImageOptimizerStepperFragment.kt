/*
 * Runs a four-step image optimizer screen. It copies the image group class, sort order and advice
 * class from the arguments into the view model, then builds the stepper. It mirrors the view
 * model's current step, header counts and HEIC warning flag into the views. While photo analysis
 * is disabled, the header is hidden and a notice card is shown instead; once analysis is enabled,
 * the header info decides between the content and the empty state. Step changes always come from
 * the view model, including the advance made by the HEIC dialog's positive button.
 */
package com.avast.android.cleaner.imageOptimize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.avast.android.cleaner.R
import com.avast.android.cleaner.api.sort.SortingType
import com.avast.android.cleaner.busEvents.PremiumChangedEvent
import com.avast.android.cleaner.databinding.FragmentImageOptimizerStepperBinding
import com.avast.android.cleaner.delegates.viewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.fragment.viewmodel.ConnectedCloudsViewModel
import com.avast.android.cleaner.ktextensions.getSerializableCompat
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.HeicDialogueEvent
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.scanner.group.AbstractStorageGroup
import com.avast.android.cleanercore.scanner.group.impl.ImagesGroup
import com.avast.android.ui.dialogs.InAppDialog
import com.avast.android.ui.dialogs.interfaces.ICustomViewDialogListener
import com.avast.android.ui.dialogs.view.CheckBoxCustomDialogView
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.avast.android.cleaner.translations.R as TranslationsR
import com.avast.android.cleaner.ui.R as UiR

/**
 * Also serves as the custom-view listener for the HEIC dialog, supplying its checkbox view when
 * asked with request code 111.
 */
@Injected
class ImageOptimizerStepperFragment : BaseToolbarFragment(R.layout.fragment_image_optimizer_stepper), ICustomViewDialogListener {
    /**
     * The factory comes from the injected component for this class, so the component must be
     * available before the first access, which happens in onCreate.
     */
    private val viewModel by viewModels<ImageOptimizerStepperViewModel> {
        ComponentHolder.requireAppComponent(this::class).viewModelFactory
    }

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var cloudItemQueue: CloudItemQueue

    @Inject
    lateinit var settings: AppSettingsService

    /**
     * Set only by onBackPressed, so onDestroy calls onViewDestroy only after a back-press exit and
     * not on other destroys such as configuration changes.
     */
    private var stopped = false

    private val cloudsViewModel by viewModels<ConnectedCloudsViewModel>()

    private val binding by viewBinding(FragmentImageOptimizerStepperBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or non-Class GROUP_CLASS falls back to ImagesGroup and a missing SORT_BY
            // falls back to NEWEST, but an unknown SORT_BY name makes valueOf throw. With no
            // arguments at all, none of these setters run.
            viewModel.groupClass = it.getSerializableCompat("GROUP_CLASS", Class::class.java) as? Class<out AbstractStorageGroup<*>> ?: ImagesGroup::class.java
            viewModel.sortBy = SortingType.valueOf(it.getString("SORT_BY") ?: SortingType.NEWEST.toString())
            viewModel.adviserClass = it.getSerializableCompat("ADVICE_CLASS", Class::class.java) as Class<out Advice>?
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (stopped) viewModel.onViewDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumChangedEvent(event: PremiumChangedEvent) {
        // Recreates the options menu so that it is rebuilt after the premium state changes.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the data is reloaded each time the screen returns to the
        // foreground, not only on first display.
        viewModel.onViewResumed()
        viewModel.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(TranslationsR.string.image_optimizer_stepper_title)
        // The progress indicator stays visible until either the disabled branch or the first
        // header info emission hides it.
        showProgress()

        viewModel.photoAnalysisEnabledState.observe(viewLifecycleOwner) { photoAnalysisEnabledState ->

            if (photoAnalysisEnabledState.isEnabled) {
                observeHeaderInfo()
            } else {
                hideProgress()
                binding.scrollContainer.isVisible = true
                binding.emptyState.isVisible = false
            }
            binding.header.isVisible = photoAnalysisEnabledState.isEnabled
            binding.disabledPhotoAnalysisCard.isVisible = !photoAnalysisEnabledState.isEnabled
        }

        binding.disabledPhotoAnalysisCard.setMessage(TranslationsR.string.photo_analysis_disabled_message)
        // The indices 0 to 3 match the list positions, and the currentStep values select among
        // them. Only step 3 also receives the clouds view model and the cloud item queue.
        binding.stepperView.steps =
            listOf(
                ImageOptimizerStep1(0, this, viewModel),
                ImageOptimizerStep2(1, this, viewModel),
                ImageOptimizerStep3(2, this, viewModel, cloudsViewModel, cloudItemQueue),
                ImageOptimizerStep4(3, this, viewModel),
            )

        viewModel.currentStep.observe(viewLifecycleOwner) { currentStep ->
            binding.stepperView.currentStep = currentStep
        }

        // The flag stays true until a dialog button clears it. A recreated view therefore shows
        // the dialog again, after onViewStateRestored has dismissed the old one.
        viewModel.showHeicWarning.observe(viewLifecycleOwner) { showWarning ->
            if (showWarning) showHeicDialog()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A HEIC dialog left over from the previous view is dismissed
        val dialog = parentFragmentManager.findFragmentByTag("dialog_heic") as DialogFragment?
        dialog?.dismissAllowingStateLoss()
    }

    override fun getScrollContainer(): ViewGroup = binding.scrollContainer

    override fun onCreateCustomView(id: Int): View? {
        when (id) {
            // 111 is the request code passed to setTargetFragment in showHeicDialog. A checked box
            // stores the warning as disabled, because the value is inverted.
            111 -> {
                val customViewDialog = LayoutInflater.from(requireContext()).inflate(UiR.layout.layout_custom_ckeckbox_dialog_view, null) as CheckBoxCustomDialogView
                customViewDialog.setCheckboxText(TranslationsR.string.heic_dialog_checkbox)
                customViewDialog.setOnCheckedChangeListener { _, checked ->
                    settings.setPhotoOptimizerWarning(!checked)
                }
                return customViewDialog
            }

            else -> {
                return null
            }
        }
    }

    override fun onBackPressed(force: Boolean): Boolean {
        // This marks the exit so that onDestroy can tell it apart from other destroys.
        stopped = true
        return super.onBackPressed(force)
    }

    private fun observeHeaderInfo() {
        viewModel.headerInfo.observe(viewLifecycleOwner) { headerInfo ->
            hideProgress()
            // A count of 0 shows the empty state and leaves the header texts unchanged. A count of
            // 12 shows "12", the formatted size and the title.
            binding.scrollContainer.isVisible = headerInfo.count > 0
            binding.emptyState.isVisible = headerInfo.count == 0
            if (headerInfo.count > 0) {
                binding.titleText.text = String.format("%d", headerInfo.count)
                binding.subtitleText.text = ConvertUtils.formatSize(headerInfo.size)
                binding.captionText.text = headerInfo.title
            }
        }
    }

    private fun showHeicDialog() {
        // Touching outside does not dismiss the dialog, and both buttons clear the warning flag so
        // the observer does not show it again.
        InAppDialog.builder(requireContext(), parentFragmentManager)
            .setTargetFragment(this, 111)
            .setTitle(TranslationsR.string.heic_dialog_title)
            .setMessage(getString(TranslationsR.string.heic_dialog_message))
            .setNegativeButtonText(TranslationsR.string.heic_dialog_negative_button)
            .setPositiveButtonText(TranslationsR.string.heic_dialog_positive_button)
            .setPositiveListener {
                // Proceed is tracked before the step advances. Only this button moves the stepper
                // forward.
                trackingManager.trackEvent(HeicDialogueEvent.Proceed)
                viewModel.incrementStep()
                viewModel.clearShowHeicWarning()
            }
            .setNegativeListener {
                viewModel.clearShowHeicWarning()
            }
            .setCancelableOnTouchOutside(false)
            .setTag("dialog_heic")
            .show()
        // Shown is tracked once for each call, immediately after show is requested.
        trackingManager.trackEvent(HeicDialogueEvent.Shown)
    }
}
