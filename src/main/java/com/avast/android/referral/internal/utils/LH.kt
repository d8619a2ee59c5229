/*
 * Lazily creates one shared logger tagged for referral code.
 */
package com.avast.android.referral.internal.utils

import com.avast.android.logging.Alf

object LH {
  val referral: Alf by lazy { Alf("avast-referral") }
}
