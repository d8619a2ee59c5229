/*
 * Assembles the individual condition-info sources into a ConditionInfo by forwarding each
 * constructor argument unchanged. It adds no members, so all evaluation behaviour comes from
 * ConditionInfo and the providers passed in.
 */
package com.avast.android.feed.domain.condition

import com.avast.android.feed.domain.CustomConditionEval
import com.avast.android.feed.domain.usecase.getfeed.AppValueInfo
import com.avast.android.feed.domain.usecase.getfeed.ConditionInfo
import com.avast.android.feed.domain.usecase.getfeed.DateInfo
import com.avast.android.feed.domain.usecase.getfeed.LimitedConditionInfo
import com.avast.android.feed.domain.usecase.getfeed.MarketingConfigInfo
import com.avast.android.feed.domain.usecase.getfeed.PackageNameInfo

/**
 * The argument order must match the superclass: package name, date, limited, marketing, app value,
 * then custom evaluation.
 */
class ConditionInfoProvider(
    packageNameInfoInfo: PackageNameInfo,
    dateInfo: DateInfo,
    limitedConditionInfo: LimitedConditionInfo,
    marketingConfigInfo: MarketingConfigInfo,
    appValueInfo: AppValueInfo,
    customConditionEval: CustomConditionEval
) : ConditionInfo(packageNameInfoInfo, dateInfo, limitedConditionInfo, marketingConfigInfo, appValueInfo, customConditionEval)
