/*
 * Holds a slideshow's position and duration; fromPojo builds it from the pojo, copying the pojo's
 * timeout field into duration.
 */
package com.avast.android.campaigns.internal.templatemessaging.model

import com.avast.android.campaigns.data.pojo.TemplateMessaging

internal data class TemplateMessagingSlideshow(
    val position: Int,
    val duration: Int
) {
    companion object {
        fun fromPojo(slideshow: TemplateMessaging.Slideshow): TemplateMessagingSlideshow {
            return TemplateMessagingSlideshow(
                slideshow.position,
                slideshow.timeout
            )
        }
    }
}
