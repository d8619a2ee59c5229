/*
 * Photo optimizer settings: the optimization level on a snapping seek bar, with a preview of a
 * sample photo before and after optimizing at that level and the level's scale factor and JPEG
 * quality. A change is stored at once; the preview view model reloads on it.
 */
package com.avast.android.cleaner.imageOptimize

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentImageOptimizerSettingsBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.fragment.BaseToolbarFragment
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeUtil.OptimizeSetting
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.view.SettingsSnappingSeekBarView
import com.tobishiba.snappingseekbar.library.views.SnappingSeekBar
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class ImageOptimizerSettingsFragment : BaseToolbarFragment(R.layout.fragment_image_optimizer_settings) {

    @Inject
    lateinit var settings: AppSettingsService

    private val binding by fragmentViewBinding(FragmentImageOptimizerSettingsBinding::bind)

    private val previewViewModel: ImageOptimizerPreviewViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val current = OptimizeSetting.findByOrdinal(settings.photoOptimizerSetting)

        with(binding.seekBar) {
            val names = OptimizeSetting.entries.map { getString(it.nameResId) }.toTypedArray()
            setItems(names)
            // The items come from code, so the descriptions do too (the default reads an XML array).
            itemDescriptionProvider = object : SettingsSnappingSeekBarView.ItemDescriptionProvider {
                override fun getItemDescription(itemIndex: Int): String = names[itemIndex]
            }
            setProgressIndex(current.ordinal)
            setSeekBarItemListener(SnappingSeekBar.OnItemSelectionListener { itemIndex, _ ->
                val setting = OptimizeSetting.findByOrdinal(itemIndex)
                settings.photoOptimizerSetting = setting.ordinal
                showSetting(setting)
            })
        }
        showSetting(current)

        binding.firstPreview.showProgress()
        binding.secondPreview.showProgress()
        previewViewModel.originalResultData.observe(viewLifecycleOwner) {
            binding.firstPreview.showImage(it.image, it.size)
        }
        previewViewModel.optimizedResultData.observe(viewLifecycleOwner) {
            binding.secondPreview.showImage(it.image, it.size)
        }
    }

    private fun showSetting(setting: OptimizeSetting) {
        binding.firstText.text = getString(setting.nameResId)
        binding.secondText.text = getString(setting.descriptionResId)
        binding.firstSetting.setValue(ImagesOptimizeUtil.formatScale(setting.scaleFactor))
        binding.secondSetting.setValue(setting.quality.toString())
    }
}
