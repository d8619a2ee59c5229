/*
 * Nine license modes whose codes 0 to 8 equal each constant's ordinal.
 */
package com.avast.android.burger.model

enum class ModeTypeV3(value: Int) {
    NO_LICENSE(0),
    FREE(1),
    TRIAL(2),
    PAID(3),
    OEM(4),
    PRE_AUTH_TRIAL(5),
    BETA(6),
    FREEMIUM(7),
    TRIAL_HARDCODED(8),
}
