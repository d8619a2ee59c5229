/*
 * Use case that passes a custom condition provider's info straight to
 * CustomConditionProviderRegister, without checking or changing it.
 */
package com.avast.android.feed.domain.usecase

import com.avast.android.feed.domain.CustomConditionProviderRegister
import com.avast.android.feed.repository.CustomConditionInfo

class AddCustomConditionProvider(
    private val register: CustomConditionProviderRegister
) : UseCase {
    fun addCustomCondition(conditionInfo: CustomConditionInfo) {
        register.register(conditionInfo)
    }
}
