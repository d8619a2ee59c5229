/*
 * Builds the accessibility troubleshooting FAQ list and exposes it, along with two
 * settings-navigation events, as read-only LiveData for a screen to observe. The list holds no
 * value until loadFaqItems runs, and each call replaces it. Two entries carry buttons whose
 * actions call private emitters, so a UI learns about a tap only by observing the matching event
 * LiveData.
 */
package com.avast.android.cleaner.accessibility.troubleshoot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.permissions.permission.XiaomiDisplayPopupPermission
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.SingleEventLiveData
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AccessibilityTroubleshootViewModel : ViewModel() {

    /**
     * Backing holder for the FAQ list; it stays unset until loadFaqItems assigns it.
     */
    val faqItems = MutableLiveData<List<AccessibilityTroubleshootFaqItem>>()
    /**
     * Fired by the Xiaomi entry's button and observed through xiaomiDisplayPopupEvent.
     */
    val xiaomiSettingsEvent = SingleEventLiveData<Unit>()
    /**
     * Fired by the accessibility permission entry's button and observed through
     * a11ySettingsEventPublic.
     */
    val a11ySettingsEvent = SingleEventLiveData<Unit>()

    /**
     * The getters hand out the mutable holders typed as LiveData, so observers cannot set values
     * themselves.
     */
    val faqItemsLiveData: LiveData<List<AccessibilityTroubleshootFaqItem>>
        get() = faqItems
    val a11ySettingsEventPublic: LiveData<Unit>
        get() = a11ySettingsEvent
    val xiaomiDisplayPopupEvent: LiveData<Unit>
        get() = xiaomiSettingsEvent

    fun loadFaqItems() {
        // listOfNotNull drops the Xiaomi entry when takeIf yields null, so the list holds four
        // entries or five, always in the order written here.
        faqItems.value = listOfNotNull(
            AccessibilityTroubleshootFaqItem(
                key = AccessibilityTroubleshootFaqItemKey.DO_NOT_USE_DEVICE_DURING_A11Y,
                question = R.string.accesibility_acceptance_dialog_desc_item_2,
                answer = R.string.accesibility_acceptance_dialog_desc_item_1
            ),
            AccessibilityTroubleshootFaqItem(
                key = AccessibilityTroubleshootFaqItemKey.FEWER_ITEMS,
                question = R.string.accesibility_troubleshoot_faq_item7_question,
                answer = R.string.accesibility_troubleshoot_faq_item7_answer
            ),
            AccessibilityTroubleshootFaqItem(
                key = AccessibilityTroubleshootFaqItemKey.USE_FILTER_TO_CLEAN_EFFICIENTLY,
                question = R.string.accesibility_troubleshoot_faq_item2_question,
                answer = R.string.accesibility_troubleshoot_faq_item2_answer
            ),
            AccessibilityTroubleshootFaqItem(
                key = AccessibilityTroubleshootFaqItemKey.A11Y_PERMISSION,
                question = R.string.accesibility_troubleshoot_faq_item3_question,
                answer = R.string.accesibility_troubleshoot_faq_item3_answer,
                button = AccessibilityTroubleshootFaqItem.Button(
                    textRes = R.string.accesibility_troubleshoot_faq_item3_button,
                    onClickAction = { emitA11ySettingsEvent() }
                )
            ),
            // Only shown on devices that need the Xiaomi display-popup permission
            AccessibilityTroubleshootFaqItem(
                key = AccessibilityTroubleshootFaqItemKey.XIAOMI_PERMISSION,
                question = R.string.accesibility_troubleshoot_faq_item6_question,
                answer = R.string.accesibility_acceptance_dialog_desc_item_3,
                button = AccessibilityTroubleshootFaqItem.Button(
                    textRes = R.string.accesibility_troubleshoot_faq_item6_button,
                    onClickAction = { emitXiaomiSettingsEvent() }
                )
            ).takeIf { XiaomiDisplayPopupPermission.isRequired }
        ).toMutableList()
    }

    /**
     * Runs only from the accessibility permission entry's button lambda.
     */
    private fun emitA11ySettingsEvent() {
        a11ySettingsEvent.sendEvent()
    }

    private fun emitXiaomiSettingsEvent() {
        xiaomiSettingsEvent.sendEvent()
    }
}
