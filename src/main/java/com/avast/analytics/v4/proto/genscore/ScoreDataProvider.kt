/*
 * Maps each score data provider to its wire integer, COLP=1 through NGP=6. ADAPTER writes an entry
 * as that value and reads values back through fromValue.
 */
package com.avast.analytics.v4.proto.genscore

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ScoreDataProvider(
    override val value: Int,
) : WireEnum {
    COLP(1),

    NSL(2),

    LL(3),

    OXYGEN(4),

    CLIENT(5),

    NGP(6),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScoreDataProvider> = object : EnumAdapter<ScoreDataProvider>(
            ScoreDataProvider::class,
            Syntax.PROTO_2,
            null
        ) {
            override fun fromValue(value: Int): ScoreDataProvider? = ScoreDataProvider.fromValue(value)
        }

        /**
         * Returns null for any integer outside 1–6, such as 0 or 7, so callers must handle an
         * unmatched value.
         */
        @JvmStatic
        fun fromValue(value: Int): ScoreDataProvider? = when (value) {
            1 -> COLP
            2 -> NSL
            3 -> LL
            4 -> OXYGEN
            5 -> CLIENT
            6 -> NGP
            else -> null
        }
    }
}
