/*
 * Builds a complete slide from a template-messaging pojo by passing each section to its own
 * fromPojo mapper and parsing the template name here. Optional sections stay null when the pojo
 * lacks them. The template and illustration are always mapped, so an unknown template name or
 * illustration size throws and no slide is built.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging

internal data class TemplateMessagingSlide(
  val slideshow: TemplateMessagingSlideshow? = null,
  val template: TemplateMessagingTemplate,
  val title: TemplateMessagingText? = null,
  val body: TemplateMessagingText? = null,
  val illustration: TemplateMessagingIllustration,
  val topNavigation: TemplateMessagingTopNavigation? = null,
  val bottomNavigation: TemplateMessagingBottomNavigation? = null,
  val analytics: TemplateMessagingAnalytics? = null,
  val targeting: TemplateMessagingTargeting? = null,
) {

  companion object {

    fun fromPojo(messaging: TemplateMessaging): TemplateMessagingSlide =
      TemplateMessagingSlide(
        slideshow = messaging.slideshow?.let { TemplateMessagingSlideshow.fromPojo(it) },
        template = messaging.templateName.parseTemplate(),
        title = messaging.title?.let { TemplateMessagingText.fromPojo(it) },
        body = messaging.body?.let { TemplateMessagingText.fromPojo(it) },
        illustration = TemplateMessagingIllustration.fromPojo(messaging.illustration),
        topNavigation = messaging.topNavigation?.let { TemplateMessagingTopNavigation.fromPojo(it) },
        bottomNavigation =
        messaging.bottomNavigation?.let { TemplateMessagingBottomNavigation.fromPojo(it) },
        analytics = messaging.analytics?.let { TemplateMessagingAnalytics.fromPojo(it) },
        targeting = messaging.targeting?.let { TemplateMessagingTargeting.fromPojo(it) },
      )
  }
}

/**
 * Matching is exact and case-sensitive; "singlePage" maps to the single-page variant of template
 * one, and any other name, such as "Template1", throws IllegalArgumentException.
 */
private fun String.parseTemplate(): TemplateMessagingTemplate = when (this) {
  "template1" -> TemplateMessagingTemplate.TEMPLATE1
  "template2" -> TemplateMessagingTemplate.TEMPLATE2
  "template3" -> TemplateMessagingTemplate.TEMPLATE3
  "singlePage" -> TemplateMessagingTemplate.TEMPLATE1_SINGLE_PAGE
  else -> throw IllegalArgumentException("Unknown template name: $this")
}
