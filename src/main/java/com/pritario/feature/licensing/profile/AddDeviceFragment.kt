/*
 * Shows one row on the add-device screen that sums up license seat usage, and sends a tap either
 * to the add-device deep link or to an account registration dialog. When the view is created, the
 * fragment starts collecting the view model's UI state and then asks the view model to load it.
 * Each emitted state either binds the row or hides the whole root view. The row's layout depends
 * on a spec read once from the fragment arguments, and both layouts share the seat title and
 * description built from plural and string resources.
 */
package com.pritario.feature.licensing.profile

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentAddDeviceBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddDeviceFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the fragment keeps no
     * reference to a destroyed view hierarchy.
     */
    private var _binding: LicenseFragmentAddDeviceBinding? = null
    private val viewModel: LicensingViewModel by viewModels { createViewModelFactory() }
    /**
     * Read lazily on the first bind, so the arguments are parsed once and reused for every later
     * state emission.
     */
    private val deviceSpec: AddDeviceSpec by lazy { readDeviceSpec() }

    private fun readDeviceSpec(): AddDeviceSpec {
        // If the arguments or this key are missing, the spec falls back to "AddDeviceType1".
        val type = arguments?.getString("entry_point_add_device_type") ?: "AddDeviceType1"
        return AddDeviceSpec.fromType(type)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        initializer<LicensingViewModel> {
            // checkNotNull throws if the creation extras carry no Application.
            val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            Provider.licensingViewModel(application)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LicenseFragmentAddDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is started before the load is requested, but it only runs once the view
        // lifecycle reaches STARTED.
        collectUiState()

        viewModel.loadUIState()
    }

    // Collects the UI state while the view lifecycle is at least STARTED.
    private fun collectUiState(): Job {
        // The view lifecycle owner's scope is cancelled at onDestroyView, so collection never
        // touches the binding after it is cleared.
        val owner = viewLifecycleOwner
        return owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any state that is not Loaded, or is Loaded with SeatsUIState.None, hides the
                // root view.
                viewModel.uiState.collect { uiState ->
                    if (uiState is LicensingViewModel.UIState.Loaded && uiState.seatsUIState != LicensingViewModel.SeatsUIState.None) {
                        bindSeats(uiState.seatsUIState)
                    } else {
                        hideContent()
                    }
                }
            }
        }
    }

    private fun hideContent() {
        // Hides the whole root view, not just the row.
        binding.root.visibility = View.GONE
    }

    private fun bindSeats(seatsUIState: LicensingViewModel.SeatsUIState) {
        // The config is rebuilt from the arguments on every emission.
        val config = deviceSpec.toAddDeviceConfig(arguments)
        val (seatsTitle, seatsDescription) = buildSeatsText(seatsUIState)

        // Only states other than Limited and Unlimited produce an empty title.
        if (seatsTitle.isEmpty()) {
            hideContent()
            return
        }

        binding.row.visibility = View.VISIBLE

        when (deviceSpec) {
            is AddDeviceSpec.Spec1 -> bindSpec1Row(config, seatsTitle, seatsDescription)
            is AddDeviceSpec.Spec2 -> bindSpec2Row(config, seatsTitle, seatsDescription, seatsUIState)
        }

        // Setting the listener again replaces the one from the previous emission, so a tap always
        // uses the latest seat state.
        binding.row.setOnClickListener {
            handleSeatsClick(seatsUIState)
        }
    }

    private fun bindSpec1Row(config: AddDeviceConfig, seatsTitle: String, seatsDescription: String) {
        with(binding.row) {
            setTitle(config.titleResId)
            // A configured subtitle resource takes precedence; otherwise the seat title becomes
            // the subtitle, while the row title comes from the config.
            if (config.subtitleResId != null) {
                setSubtitle(getString(config.subtitleResId))
            } else {
                setSubtitle(seatsTitle)
            }
            setIconResource(config.iconResId)
            if (config.backgroundResId != null) {
                setIconBackground(config.backgroundResId)
            }
            // The seat description is used here only when an action icon is configured.
            if (config.actionIconResId != null) {
                setActionIcon(ContextCompat.getDrawable(requireContext(), config.actionIconResId), seatsDescription, null)
            }
        }
    }

    private fun bindSpec2Row(
        config: AddDeviceConfig,
        seatsTitle: String,
        seatsDescription: String,
        seatsUIState: LicensingViewModel.SeatsUIState
    ) {
        with(binding.row) {
            setTitle(seatsTitle)
            if (config.titleTextAppearanceResId != null) {
                val typedValue = TypedValue()
                // The appearance id is treated as a theme attribute and resolved, following
                // references, to the style resource that is actually applied.
                context.theme.resolveAttribute(config.titleTextAppearanceResId, typedValue, true)
                setTitleTextAppearance(typedValue.resourceId)
            }
            setIconResource(config.iconResId)

            ˍ(seatsDescription, null, { handleSeatsClick(seatsUIState) })
        }
    }

    private fun buildSeatsText(seatsUIState: LicensingViewModel.SeatsUIState): Pair<String, String> {
        return when (seatsUIState) {
            is LicensingViewModel.SeatsUIState.Limited -> {
                // The plural quantity is chosen by seatUsed and formatted with used, then total.
                // For example, 3 of 5 seats gives quantity 3, arguments (3, 5) and the "seats
                // available" text, while 5 of 5 gives the "all seats used" text.
                val title = resources.getQuantityString(
                    R.plurals.pluralsLimitedSeats,
                    seatsUIState.seatUsed,
                    seatsUIState.seatUsed,
                    seatsUIState.seatTotal
                )
                val description = if (seatsUIState.seatUsed == seatsUIState.seatTotal) {
                    getString(R.string.stringAllSeatsUsed)
                } else {
                    getString(R.string.stringSeatsAvailable)
                }
                title to description
            }

            is LicensingViewModel.SeatsUIState.Unlimited -> {
                // Unlimited seats are formatted with the used count only.
                val title = resources.getQuantityString(
                    R.plurals.pluralsUnlimitedSeats,
                    seatsUIState.seatUsed,
                    seatsUIState.seatUsed
                )
                val description = getString(R.string.stringSeatsAvailable)
                title to description
            }

            else -> "" to ""
        }
    }

    private fun handleSeatsClick(seatsUIState: LicensingViewModel.SeatsUIState) {
        // A None state never navigates.
        if (seatsUIState is LicensingViewModel.SeatsUIState.None) return
        // Registered users go to the ADD_DEVICE deep link; anyone else gets the registration
        // dialog in the child fragment manager.
        if (seatsUIState.isRegistered) {
            findNavController().navigate(DeepLink.Type.ADD_DEVICE.toUri())
        } else {
            AccountRegisterDialogFragment().show(childFragmentManager, "AccountRegisterDialogFragment")
        }
    }

    /**
     * Throws a NullPointerException if read outside the view lifecycle.
     */
    private val binding: LicenseFragmentAddDeviceBinding get() = _binding!!
}
