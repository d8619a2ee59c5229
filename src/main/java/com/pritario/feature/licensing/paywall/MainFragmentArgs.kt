/*
 * Holds the navigation arguments for a destination and rebuilds them from a Bundle. fromBundle
 * reads each argument under its snake_case key and uses a default when the key is absent: null for
 * the strings, 0 for campaignOriginType, and true for startSignIn and signUp. A present key is
 * read as stored, so a string key holding null still yields null. Implementing NavArgs lets
 * navigation code treat this class as the argument holder for its destination.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
    val returnUrl: String?,
    val plansSpec: String?,
    val campaignOrigin: String?,
    val campaignCategory: String?,
    val campaignOriginType: Int,
    val campaignAnalyticsSessionId: String?,
    val campaignMessagingId: String?,
    val policyType: String?,
    val startSignIn: Boolean,
    val signUp: Boolean,
    val requiredProfile: String?,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // Sets the class loader before any read so that parcelled contents of the bundle can
            // be unpacked with this module's classes.
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            // Every argument checks containsKey first, so a missing key gets the declared default
            // instead of the getter's own fallback.
            val __returnUrl : String?
            if (bundle.containsKey("return_url")) {
                __returnUrl = bundle.getString("return_url")
            } else {
                __returnUrl = null
            }
            val __plansSpec : String?
            if (bundle.containsKey("plans_spec")) {
                __plansSpec = bundle.getString("plans_spec")
            } else {
                __plansSpec = null
            }
            val __campaignOrigin : String?
            if (bundle.containsKey("campaign_origin")) {
                __campaignOrigin = bundle.getString("campaign_origin")
            } else {
                __campaignOrigin = null
            }
            val __campaignCategory : String?
            if (bundle.containsKey("campaign_category")) {
                __campaignCategory = bundle.getString("campaign_category")
            } else {
                __campaignCategory = null
            }
            val __campaignOriginType : Int
            // getInt would also return 0 for a missing key; the explicit branch keeps the default
            // visible and in step with the other arguments.
            if (bundle.containsKey("campaign_origin_type")) {
                __campaignOriginType = bundle.getInt("campaign_origin_type")
            } else {
                __campaignOriginType = 0
            }
            val __campaignAnalyticsSessionId : String?
            if (bundle.containsKey("campaign_analytics_session_id")) {
                __campaignAnalyticsSessionId = bundle.getString("campaign_analytics_session_id")
            } else {
                __campaignAnalyticsSessionId = null
            }
            val __campaignMessagingId : String?
            if (bundle.containsKey("campaign_messaging_id")) {
                __campaignMessagingId = bundle.getString("campaign_messaging_id")
            } else {
                __campaignMessagingId = null
            }
            val __policyType : String?
            if (bundle.containsKey("policy_type")) {
                __policyType = bundle.getString("policy_type")
            } else {
                __policyType = null
            }
            val __startSignIn : Boolean
            // A missing key defaults to true, whereas getBoolean alone would return false, so
            // callers must store false explicitly to turn this off.
            if (bundle.containsKey("start_sign_in")) {
                __startSignIn = bundle.getBoolean("start_sign_in")
            } else {
                __startSignIn = true
            }
            val __signUp : Boolean
            // Has the same true default as startSignIn, so an empty Bundle yields startSignIn =
            // true and signUp = true.
            if (bundle.containsKey("sign_up")) {
                __signUp = bundle.getBoolean("sign_up")
            } else {
                __signUp = true
            }
            val __requiredProfile : String?
            if (bundle.containsKey("required_profile")) {
                __requiredProfile = bundle.getString("required_profile")
            } else {
                __requiredProfile = null
            }
            // Arguments are passed by position in constructor order, so adding or reordering a
            // property requires updating this call to match.
            return MainFragmentArgs(__returnUrl, __plansSpec, __campaignOrigin, __campaignCategory, __campaignOriginType, __campaignAnalyticsSessionId, __campaignMessagingId, __policyType, __startSignIn, __signUp, __requiredProfile)
        }
    }
}
