/*
 * Maps the proto2 enum numbers 0 to 5 onto ComplainReason constants and back, with ADAPTER reading
 * and writing them as integers on the wire. Decoding goes through fromValue, which returns null
 * for any other number. COMPLAIN_REASON_UNSPECIFIED at 0 is passed to EnumAdapter as the identity
 * value.
 */
package com.avast.analytics.proto.blob.privacyscore

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Reason for unsatisfaction with calculated Privacy Score value.
 */
enum class ComplainReason(override val value: Int) : WireEnum {
    COMPLAIN_REASON_UNSPECIFIED(0),

    /**
     * Score value for app is wrongly calculated.
     */
    COMPLAIN_REASON_SCORE_VALUE_ISSUE(1),

    /**
     * Privacy policy analysis returned wrong results.
     */
    COMPLAIN_REASON_PRIVACY_POLICY_RESULT_ISSUE(2),

    /**
     * Permission analysis returned wrong results.
     */
    COMPLAIN_REASON_PERMISSIONS_RESULT_ISSUE(3),

    /**
     * Other issue.
     */
    COMPLAIN_REASON_OTHER_ISSUE(4),

    /**
     * Value 5 must stay in step with the 5 case of fromValue below, as with every other constant.
     */
    COMPLAIN_REASON_NO_SCORE(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ComplainReason> = object : EnumAdapter<ComplainReason>(
            ComplainReason::class,
            Syntax.PROTO_2,
            COMPLAIN_REASON_UNSPECIFIED
        ) {
            // Delegates to the companion's fromValue, so both lookups share one table.
            override fun fromValue(`value`: Int): ComplainReason? = ComplainReason.fromValue(value)
        }

        /**
         * Any number outside 0..5, e.g. 7, gives null instead of a constant, and a constant
         * missing from this when cannot be decoded at all.
         */
        @JvmStatic
        fun fromValue(`value`: Int): ComplainReason? = when (value) {
            0 -> COMPLAIN_REASON_UNSPECIFIED
            1 -> COMPLAIN_REASON_SCORE_VALUE_ISSUE
            2 -> COMPLAIN_REASON_PRIVACY_POLICY_RESULT_ISSUE
            3 -> COMPLAIN_REASON_PERMISSIONS_RESULT_ISSUE
            4 -> COMPLAIN_REASON_OTHER_ISSUE
            5 -> COMPLAIN_REASON_NO_SCORE
            else -> null
        }
    }
}
