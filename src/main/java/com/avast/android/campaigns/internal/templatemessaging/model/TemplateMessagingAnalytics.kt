/*
 * Copies the analytics block of a template-messaging pojo into a data class field for field,
 * without changing any value, while keeping the onboarding and screen ids private to the class.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging

internal data class TemplateMessagingAnalytics(
  private val onboardingId: String?,
  val slideId: String,
  val testId: String?,
  val testVariant: String?,
  private val screenId: String?,
) {

  companion object {

    fun fromPojo(analytics: TemplateMessaging.Analytics): TemplateMessagingAnalytics =
      TemplateMessagingAnalytics(
        onboardingId = analytics.onboardingId,
        slideId = analytics.slideId,
        testId = analytics.testId,
        testVariant = analytics.testVariant,
        screenId = analytics.screenId,
      )
  }
}
