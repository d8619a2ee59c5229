/*
 * Copies the targeting block of a template-messaging pojo (the version it targets) into the
 * model.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging

internal data class TemplateMessagingTargeting(
  val version: String?,
) {

  companion object {

    fun fromPojo(targeting: TemplateMessaging.Targeting): TemplateMessagingTargeting =
      TemplateMessagingTargeting(version = targeting.version)
  }
}
