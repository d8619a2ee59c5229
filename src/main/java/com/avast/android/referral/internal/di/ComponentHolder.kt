/*
 * Keeps one process-wide ReferralComponent: init stores only the first component and logs an error
 * on later calls, while setComponent replaces it unconditionally.
 */
package com.avast.android.referral.internal.di

import com.avast.android.referral.internal.utils.LH

object ComponentHolder {

    private var sReferralComponent: ReferralComponent? = null

    fun init(component: ReferralComponent) {
        if (sReferralComponent != null) {
            LH.referral.error("ComponentHolder already initialized!")
            return
        }

        synchronized(ComponentHolder::class.java) {
            setComponent(component)
        }
    }

    fun setComponent(component: ReferralComponent) {
        sReferralComponent = component
    }
}
