/*
 * Settings screen where the user reorders analysis categories by drag and drop and toggles photo
 * analysis and secondary storage scanning. On view creation the enum entries are sorted by their
 * stored positions and handed to an adapter, which is wrapped in a drag callback whose
 * ItemTouchHelper is attached to the RecyclerView. The adapter begins drags by calling back into
 * onStartDrag. Each switch reads its initial state from the settings or storage service and writes
 * changes back.
 */
package com.avast.android.cleaner.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.R
import com.avast.android.cleaner.databinding.FragmentAnalysisPreferencesSettingsBinding
import com.avast.android.cleaner.delegates.fragmentViewBinding
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.photoCleanup.util.PhotoAnalyzerHelper
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.adviser.AdviserManager
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected
import com.avast.android.cleaner.translations.R as TranslationsR

@FragmentDestination
@Injected
class SettingsAnalysisPreferencesFragment :
    BaseToolbarFragment(R.layout.fragment_analysis_preferences_settings), DragDropItemCallback.OnStartDragListener {

    private val binding by fragmentViewBinding(FragmentAnalysisPreferencesSettingsBinding::bind)

    @Inject
    lateinit var adviserManager: AdviserManager

    @Inject
    lateinit var photoAnalyzerHelper: PhotoAnalyzerHelper

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var storageUtils: StorageUtils

    /**
     * Both are created in setupRecyclerView and stay null until onViewCreated runs, so onStartDrag
     * does nothing before then.
     */
    private var adapter: AnalysisPreferencesAdapter? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    private val toolbarEmbeddedInLayout: Boolean
        get() = true

    private val impressionTrackedAtActivity: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleRes(TranslationsR.string.analysis_preferences)

        setupRecyclerView()

        binding.firstSwitch.apply {
            // The switch is hidden unless the debug flag is set, but its state and listener are
            // still wired.
            isVisible = DebugPrefUtil.isSpecialAccessEnabled()
            isChecked = settings.isPhotoAnalysisEnabled
            // The listener is attached after isChecked is assigned, so setting the initial value
            // does not fire the handler; the storage switch follows the same order.
            setOnCheckedChangeListener { _, isChecked -> onPhotoAnalysisToggled(isChecked) }
        }
        binding.secondSwitch.apply {
            isVisible = storageUtils.hasStorageVolumes()
            isChecked = storageUtils.isSecondaryScanEnabled()
            setOnCheckedChangeListener { _, isChecked -> onStorageToggled(isChecked) }
        }
    }

    override fun onStartDrag(holder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(holder)
    }

    private fun setupRecyclerView() {
        // The adapter is saved to the field while it is wrapped, so the drag callback and the
        // RecyclerView share one instance; it gets this fragment as its drag listener and the view
        // lifecycle scope for its coroutines.
        val dragDropItemCallback = DragDropItemCallback(
            AnalysisPreferencesAdapter(
                context = requireContext(),
                adviserManager = adviserManager,
                preferences = getSortedPreferences().toMutableList(),
                dragListener = this,
                coroutineScope = viewLifecycleOwner.lifecycleScope
            )
                .also { adapter = it }
        )

        itemTouchHelper = ItemTouchHelper(dragDropItemCallback)
            .also { it.attachToRecyclerView(binding.recyclerView) }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = this@SettingsAnalysisPreferencesFragment.adapter
        }
    }

    /**
     * sortedBy is stable, so entries whose saved positions are equal keep their declaration order.
     */
    private fun getSortedPreferences() = AnalysisPreferences.entries.sortedBy {
        settings.getAnalysisPreferencePosition(it)
    }

    private fun onPhotoAnalysisToggled(isChecked: Boolean) {
        settings.isPhotoAnalysisEnabled = isChecked
        // Turning the switch off also stops any running analysis and resets advices; turning it on
        // only stores the flag.
        if (!isChecked) {
            photoAnalyzerHelper.stopAnalysisAndRemoveAllImagesFromDb()
            adviserManager.resetAdvices()
        }
    }

    private fun onStorageToggled(isChecked: Boolean) {
        // This uses the fragment's lifecycleScope rather than the view's, so the write is
        // cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch {
            storageUtils.setSecondaryScanEnabled(isChecked)
        }
    }

    /**
     * Declaration order matches defaultPosition, 0 through 4, so sorting by those values would
     * keep this order.
     */
    enum class AnalysisPreferences(val defaultPosition: Int, @get:StringRes val titleStringRes: Int) {
        JUNK_CLEANING(0, TranslationsR.string.junk_cleaning),
        DEVICE_BOOSTING(1, TranslationsR.string.device_boosting),
        APPS(2, TranslationsR.string.apps),
        PHOTOS_AND_VIDEO(3, TranslationsR.string.photos_and_video),
        OTHER_FILES(4, TranslationsR.string.other_files)
    }
}
