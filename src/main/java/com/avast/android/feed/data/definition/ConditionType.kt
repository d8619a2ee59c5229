/*
 * Pairs each condition kind with a string exposed as type. Most strings end in Condition, but
 * InstalledPackages and ShowDate do not, and Custom maps to Unknown-Custom, so the constant name
 * cannot stand in for the string.
 */
package com.avast.android.feed.data.definition

enum class ConditionType(val type: String) {
    BatteryLowerThan("BatteryLowerThanCondition"),
    Consumed("ConsumedCondition"),
    ImpressionLimit("ImpressionLimitCondition"),
    Swipe("SwipeCondition"),
    AnyVpnConnected("AnyVpnConnectedCondition"),
    PromotionOptOut("PromotionOptOutCondition"),
    ThirdPartyOptOut("ThirdPartyOptOutCondition"),
    WifiConnected("WifiConnectedCondition"),
    ActiveCampaign("ActiveCampaignCondition"),
    ActiveFeature("ActiveFeatureCondition"),
    DaysSinceInstall("DaysSinceInstallCondition"),
    InstalledPackages("InstalledPackages"),
    Referrer("ReferrerCondition"),
    ShowDate("ShowDate"),
    FlowId("FlowIdCondition"),
    Custom("Unknown-Custom")
}
