/*
 * A plain value pairing a category string with a campaign id.
 */
package com.avast.cleaner.billing.api

data class AclCampaign(
  val category: String,
  val campaignId: String
)
