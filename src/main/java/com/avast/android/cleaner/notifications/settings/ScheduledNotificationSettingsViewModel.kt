/*
 * Backs the scheduled notification settings screen. load() reads the current frequency of three
 * schedulers on the IO dispatcher, builds the FAQ list and the per-category enabled counts, and
 * exposes everything as LiveData. Each setter writes the new frequency to its scheduler and then
 * echoes it into the matching LiveData, so the schedulers hold the setting and the screen only
 * mirrors them. Every update uses postValue, which is what makes calling them from the background
 * coroutine valid.
 */
package com.avast.android.cleaner.notifications.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.avast.android.cleaner.featureFaq.FeatureFaqItem
import com.avast.android.cleaner.model.FeatureCategoryItemWithItemCount
import com.avast.android.cleaner.notifications.frequency.PerformanceTipsNotificationFrequency
import com.avast.android.cleaner.notifications.frequency.WeeklyNotificationFrequency
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotificationCategory
import com.avast.android.cleaner.notifications.scheduler.NewInstallsNotificationScheduler
import com.avast.android.cleaner.notifications.scheduler.PerformanceTipsNotificationScheduler
import com.avast.android.cleaner.notifications.scheduler.WeeklyReportNotificationScheduler
import com.avast.android.cleaner.translations.R

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class ScheduledNotificationSettingsViewModel(
    private val performanceTipsNotificationScheduler: PerformanceTipsNotificationScheduler,
    private val weeklyReportNotificationScheduler: WeeklyReportNotificationScheduler,
    private val newInstallsNotificationScheduler: NewInstallsNotificationScheduler,
) : ViewModel() {

    /**
     * Starts true so the screen shows a loading state until load() finishes; only load() ever sets
     * it to false.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _performanceTipsFrequency = MutableLiveData<PerformanceTipsNotificationFrequency>()
    val performanceTipsFrequency: LiveData<PerformanceTipsNotificationFrequency> = _performanceTipsFrequency

    private val _weeklyReportFrequency = MutableLiveData<WeeklyNotificationFrequency>()
    val weeklyReportFrequency: LiveData<WeeklyNotificationFrequency> = _weeklyReportFrequency

    private val _newInstallsFrequency = MutableLiveData<WeeklyNotificationFrequency>()
    val newInstallsFrequency: LiveData<WeeklyNotificationFrequency> = _newInstallsFrequency

    private val _faqItems = MutableLiveData<List<FeatureFaqItem>>()
    val faqItems: LiveData<List<FeatureFaqItem>> = _faqItems

    private val _categoryItems = MutableLiveData<List<FeatureCategoryItemWithItemCount<ScheduledNotificationCategory>>>()
    val categoryItems: LiveData<List<FeatureCategoryItemWithItemCount<ScheduledNotificationCategory>>> = _categoryItems

    /**
     * Creates new category instances on every call and counts how many of each category's
     * notifications report isEnabled(); a category with 5 notifications, 2 of them enabled, yields
     * count 2 and total 5.
     */
    private fun buildCategoryItems() {
        val categories = listOf(
            ScheduledNotificationCategory.JunkCleaning(),
            ScheduledNotificationCategory.Applications(),
            ScheduledNotificationCategory.Photos(),
            ScheduledNotificationCategory.OtherFiles(),
        )

        val items = categories.map { category ->
            val enabledCount = category.notifications.count { it.isEnabled }
            FeatureCategoryItemWithItemCount(
                category = category,
                count = enabledCount,
                total = category.notifications.size,
            )
        }

        _categoryItems.postValue(items)
    }

    /**
     * FAQ content is fixed: three question and answer string resource pairs, in order.
     */
    private fun populateFaq() {
        val faqItems = buildList<FeatureFaqItem> {
            add(FeatureFaqItem(R.string.scheduled_notifications_faq_question_1, R.string.scheduled_notifications_faq_answer_1))
            add(FeatureFaqItem(R.string.scheduled_notifications_faq_question_2, R.string.scheduled_notifications_faq_answer_2))
            add(FeatureFaqItem(R.string.scheduled_notifications_faq_question_3, R.string.scheduled_notifications_faq_answer_3))
        }
        _faqItems.postValue(faqItems)
    }

    // Actions

    fun setNewInstallsFrequency(frequency: WeeklyNotificationFrequency) {
        // Updates the scheduler before posting, so observers only ever see a value the scheduler
        // already holds.
        newInstallsNotificationScheduler.weeklyNotificationFrequency = frequency
        _newInstallsFrequency.postValue(frequency)
    }

    fun setPerformanceTipsFrequency(frequency: PerformanceTipsNotificationFrequency) {
        performanceTipsNotificationScheduler.frequency = frequency
        _performanceTipsFrequency.postValue(frequency)
    }

    fun setWeeklyReportFrequency(frequency: WeeklyNotificationFrequency) {
        weeklyReportNotificationScheduler.weeklyFrequency = frequency
        _weeklyReportFrequency.postValue(frequency)
    }

    /**
     * Runs the whole load on the IO dispatcher inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared; calling it again repeats every step and posts fresh values.
     */
    fun load() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refreshFrequencies()
                populateFaq()
                buildCategoryItems()
                // Keeps isLoading true for at least 500 ms after the data has been posted, then
                // turns it false.
                delay(500)
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Re-reads the three schedulers and posts their current values; postValue lets it run from the
     * IO thread inside load() as well as from the main thread.
     */
    fun refreshFrequencies() {
        _performanceTipsFrequency.postValue(performanceTipsNotificationScheduler.frequency)
        _weeklyReportFrequency.postValue(weeklyReportNotificationScheduler.weeklyFrequency)
        _newInstallsFrequency.postValue(newInstallsNotificationScheduler.weeklyNotificationFrequency)
    }
}
