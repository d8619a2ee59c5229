/*
 * State of the auto-clean screen: whether automatic cleaning is on, how often it runs, when it
 * notifies about the cleaned size, its categories with how many of their items are chosen, and
 * the FAQ. Switching it on schedules the next run, switching it off cancels it.
 */
package com.avast.android.cleaner.autoclean

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsUtil
import com.avast.android.cleaner.featureFaq.FeatureFaqItem
import com.avast.android.cleaner.featureFaq.PremiumFeatureFaqUtils
import com.avast.android.cleaner.model.FeatureCategoryItemWithItemCount
import com.avast.android.cleaner.service.settings.AppSettingsService
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AutoCleanViewModel(
    private val settings: AppSettingsService,
    private val autoCleanUtil: AutoCleanUtil,
    private val autoCleanSettingsUtil: AutoCleanSettingsUtil,
) : ViewModel() {

    private val enabled = MutableLiveData<Boolean>()
    private val frequency = MutableLiveData<AutoCleanFrequency>()
    private val sizeNotification = MutableLiveData<AutoCleanSizeNotification>()
    private val categories = MutableLiveData<List<FeatureCategoryItemWithItemCount<AutoCleanCategory>>>()
    private val faq = MutableLiveData<List<FeatureFaqItem>>(PremiumFeatureFaqUtils.getDefaultFaqItems())

    fun enabledLiveData(): LiveData<Boolean> = enabled

    fun frequencyLiveData(): LiveData<AutoCleanFrequency> = frequency

    fun sizeNotificationLiveData(): LiveData<AutoCleanSizeNotification> = sizeNotification

    fun categoriesLiveData(): LiveData<List<FeatureCategoryItemWithItemCount<AutoCleanCategory>>> = categories

    fun faqLiveData(): LiveData<List<FeatureFaqItem>> = faq

    /**
     * Reads everything again from the settings.
     */
    fun refreshState() {
        enabled.value = settings.isAutomaticSafeCleanEnabled()
        frequency.value = autoCleanSettingsUtil.frequency
        sizeNotification.value = autoCleanSettingsUtil.sizeNotification
        viewModelScope.launch {
            categories.value = AutoCleanCategory.entries.map { category ->
                val counts: Pair<Int, Int> = when (category) {
                    AutoCleanCategory.JUNK_FILES ->
                        autoCleanSettingsUtil.getActiveCleanJunkCategories().size to autoCleanSettingsUtil.enabledJunkCategories.size
                    AutoCleanCategory.PHOTOS ->
                        autoCleanSettingsUtil.imageCategories.size to autoCleanSettingsUtil.allImageCategoryItems.size
                    AutoCleanCategory.DOWNLOADS ->
                        autoCleanSettingsUtil.downloadCategories.size to autoCleanSettingsUtil.allFileTypes.size
                    AutoCleanCategory.APP_DATA ->
                        settings.getAutoCleanAppData().size.let { it to it }
                }
                FeatureCategoryItemWithItemCount(category, counts.first, counts.second)
            }
        }
    }

    fun enableAutoClean() {
        settings.setAutomaticSafeCleanEnabled(true)
        autoCleanUtil.scheduleNextRun(true)
        enabled.value = true
    }

    fun disableAutoClean() {
        settings.setAutomaticSafeCleanEnabled(false)
        autoCleanUtil.cancelScheduledAutoClean()
        enabled.value = false
    }

    fun setFrequency(value: AutoCleanFrequency) {
        autoCleanSettingsUtil.setFrequency(value)
        frequency.value = value
        autoCleanUtil.scheduleNextRun(true)
    }

    fun setSizeNotification(value: AutoCleanSizeNotification) {
        autoCleanSettingsUtil.setSizeNotification(value)
        sizeNotification.value = value
    }
}
