/*
 * Entry screen of the first-run wizard, opened from the dashboard's navigation action. It shows
 * the device's free space and used storage percentage in two data sections, the wizard's title,
 * and a progress button whose arc follows the used percentage; the button opens the wizard steps.
 */
package com.avast.android.cleaner.firstrun.wizard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentWizardDashboardBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.translations.R as TRes
import com.avast.android.cleaner.util.ConvertUtils
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination
@Injected
class WizardDashboardFragment : BaseFragment(R.layout.fragment_wizard_dashboard) {

    private val binding by fragmentViewBinding(FragmentWizardDashboardBinding::bind)

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deviceStorageManager: DeviceStorageManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryText.text = getString(TRes.string.wizardTitleScan)
        binding.progressButton.setOnClickListener {
            navigator.navigate(findNavController(), WizardStepsRoute)
        }
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            val freeSpace = deviceStorageManager.getFreeSpace()
            val unit = ConvertUtils.getUnitSymbol(freeSpace)
            val formattedFreeSpace = ConvertUtils.formatValueWithUnit(freeSpace, unit)
            binding.firstSection.apply {
                setValue(formattedFreeSpace)
                setUnit(unit)
                setName(getString(TRes.string.freeSpace))
                setValueContentDescription(formattedFreeSpace)
            }
            val usedPercentage = deviceStorageManager.getUsedStoragePercentage()
            binding.secondSection.apply {
                setValue(usedPercentage.toString())
                setUnit("%")
                setName(getString(TRes.string.memory))
                setValueContentDescription(usedPercentage.toString())
            }
            binding.progressButton.setPrimaryProgress(usedPercentage / 100f)
        }
    }
}
