/*
 * Shows a bottom sheet where the user picks one registered license, then returns the choice to the
 * caller as a LicensePickerResult. openPicker navigates here with the licenses in the argument
 * bundle. The view model builds a request and exposes it as a flow, which the view collects while
 * started. A null request, a back press, a sheet cancel or the cancel button all end as Canceled.
 * Confirm ends as Success with the adapter's selection, or as Canceled if nothing is selected.
 */
package com.pritario.feature.licensing.picker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pritario.appsdk.setResult
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentPickerBinding
import com.pritario.feature.licensing.setOnNavigateBackListener
import com.pritario.license.provider.model.RegisteredLicense
import kotlinx.coroutines.launch

class LicensePickerDialog : BottomSheetDialogFragment() {

  /**
   * The factory builds the view model through Provider with a SavedStateHandle, so the fragment's
   * navigation arguments are available to it.
   */
  private val viewModel: LicensePickerViewModel by viewModels {
    InitializerViewModelFactoryBuilder().apply {
      addInitializer(LicensePickerViewModel::class) {
        Provider.createPickerViewModel(createSavedStateHandle())
      }
    }.build()
  }
  /**
   * Set only between onCreateView and onDestroyView, so the sheet does not hold its views after
   * they are destroyed. requireBinding throws outside that window.
   */
  private var binding: LicenseFragmentPickerBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = LicenseFragmentPickerBinding.inflate(inflater, container, false)
    return requireBinding().root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setOnNavigateBackListener {
      finishWithResult(LicensePickerResult.Canceled)
      dismiss()
    }
    // This runs each time the view is created, before the request flow is collected.
    viewModel.prepareRequest()
    val requestFlow = viewModel.requestFlow
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
      // Collection restarts whenever the view reaches STARTED and stops when it falls below it.
      // This way showRequest only touches a visible view.
      owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        requestFlow.collect { request ->
          if (request != null) {
            showRequest(request)
          } else {
            // A null request leaves nothing to pick, so the sheet closes as Canceled.
            finishWithResult(LicensePickerResult.Canceled)
          }
        }
      }
    }
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // dialog canceled
    finishWithResult(LicensePickerResult.Canceled)
  }

  /**
   * Every exit path comes here. It logs, publishes the result to the caller, then navigates up in
   * that order, so the result is set before the dialog leaves.
   */
  private fun finishWithResult(result: LicensePickerResult) {
    logResult(result)
    setResult(result, LicensePickerResult::class.java)
    findNavController().navigateUp()
  }

  private fun logResult(result: LicensePickerResult) {
    LH.logger.logDebug("LicensePickerDialog completed with: $result")
    // A Canceled result shows the failure toast whatever the cause, including a plain user cancel.
    when (result) {
      is LicensePickerResult.Success -> LH.logger.logDebug("LicensePickerDialog completed with: ${result.result}")
      is LicensePickerResult.Canceled -> Toast.makeText(
          context,
          R.string.selecting_license_failed,
          Toast.LENGTH_SHORT
      )
          .show()
    }
  }

  private fun showRequest(request: LicensePickerViewModel.LicensePickerRequest) {
    val context = requireContext()
    val adapter = LicensePickerAdapter(
        context,
        request.current,
        request.licenses
    )
    requireBinding().recyclerView.apply {
      (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
      setAdapter(adapter)
    }
    requireBinding().apply {
      // Here the primary button cancels and the secondary button confirms.
      primaryButton.setOnClickListener(this@LicensePickerDialog::onCancelClicked)
      secondaryButton.setOnClickListener { onConfirmClicked(adapter) }
      progressBar.visibility = View.GONE
      container.visibility = View.VISIBLE
    }
  }

  private fun onCancelClicked(view: View) {
    finishWithResult(LicensePickerResult.Canceled)
  }

  private fun onConfirmClicked(adapter: LicensePickerAdapter) {
    val selectedLicense = adapter.getSelectedLicense()
    // If no row is selected, selectedLicense is null and the result becomes Canceled.
    finishWithResult(
        selectedLicense?.let(LicensePickerResult::Success) ?: LicensePickerResult.Canceled
    )
  }

  private fun requireBinding() = requireNotNull(binding)

  companion object {
    fun openPicker(
        navController: NavController,
        registeredLicenses: List<RegisteredLicense>
    ) {
      navController.navigate(
          R.id.license_picker_dialog,
          Bundle().apply {
            // The list is copied into an ArrayList because putParcelableArrayList requires that
            // type.
            putParcelableArrayList("arg_license_picker", ArrayList(registeredLicenses))
          }
      )
    }
  }
}
