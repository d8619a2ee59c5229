package com.avast.android.feed.domain.model.plain

/**
 * Card action that carries two non-null strings: faqIntentAction and appPackage.
 */
class RatingCardActionModel(val faqIntentAction: String, val appPackage: String) : CardActionModel()
