/*
 * Lists browser kinds with the integer each one is encoded as. ADAPTER turns a wire integer back
 * into a constant through fromValue, so the numbers in the constructors and in the when branches
 * must stay the same.
 */
package com.avast.analytics.payload.bcu.log

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class BrowserType(override val value: Int) : WireEnum {
    IEXPLORE(0),

    FIREFOX(1),

    CHROME(2),

    OPERA(3),

    SAFARI(4),

    UNKNOWN(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BrowserType> = object : EnumAdapter<BrowserType>(
            BrowserType::class, 
            Syntax.PROTO_2,
            IEXPLORE
        ) {
            override fun fromValue(value: Int): BrowserType? = BrowserType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): BrowserType? = when (value) {
            0 -> IEXPLORE
            1 -> FIREFOX
            2 -> CHROME
            3 -> OPERA
            4 -> SAFARI
            5 -> UNKNOWN
            else -> null
        }
    }
}
