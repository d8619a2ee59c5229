/*
 * Maps a pojo illustration to a size enum and uses its url as the path; Size.valueOf accepts only
 * the exact names S, M or L, so "m" throws.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging

internal data class TemplateMessagingIllustration(
  val size: Size,
  val path: String,
) {

  enum class Size {
    S,
    M,
    L,
  }

  companion object {

    fun fromPojo(illustration: TemplateMessaging.Illustration): TemplateMessagingIllustration =
      TemplateMessagingIllustration(
        size = Size.valueOf(illustration.size),
        path = illustration.url,
      )
  }
}
