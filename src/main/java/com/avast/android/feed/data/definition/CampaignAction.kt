/*
 * Declares the closed set of campaign actions, each a JSON-mapped data class extending Action.
 * Both carry optional label, color and style plus a required intentAction and campaignCategory.
 * The overlay variant also requires campaignId and campaignOverlayId.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because the class is sealed, its subclasses are fixed at compile time, so a when over
 * CampaignAction can list them without an else branch.
 */
public sealed class CampaignAction : Action() {
  @JsonClass(generateAdapter = true)
  public data class OpenPurchaseScreenAction(
    @Json(name = "label")
    val label: String?,
    @Json(name = "color")
    val color: String?,
    @Json(name = "style")
    val style: String?,
    @Json(name = "intentAction")
    val intentAction: String,
    @Json(name = "campaignCategory")
    val campaignCategory: String
  ) : CampaignAction()

  @JsonClass(generateAdapter = true)
  public data class OpenOverlayAction(
    @Json(name = "label")
    val label: String?,
    @Json(name = "color")
    val color: String?,
    @Json(name = "style")
    val style: String?,
    @Json(name = "intentAction")
    val intentAction: String,
    @Json(name = "campaignCategory")
    val campaignCategory: String,
    @Json(name = "campaignId")
    val campaignId: String,
    @Json(name = "campaignOverlayId")
    val campaignOverlayId: String
  ) : CampaignAction()
}
