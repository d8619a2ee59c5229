/*
 * Maps test case kinds to proto2 integer values. ADAPTER uses fromValue to turn integers read from
 * the wire into constants, and NONE is the default it is given.
 */
package com.avast.analytics.smarthome_monitoring

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class TestCase(override val value: Int) : WireEnum {
    NONE(0),
    HTTPURLTest(1),
    HTTPTimeToDetectBenchmark(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TestCase> = object : EnumAdapter<TestCase>(
            TestCase::class,
            Syntax.PROTO_2,
            NONE
        ) {
            override fun fromValue(value: Int): TestCase? = TestCase.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): TestCase? = when (value) {
            0 -> NONE
            1 -> HTTPURLTest
            2 -> HTTPTimeToDetectBenchmark
            else -> null
        }
    }
}
