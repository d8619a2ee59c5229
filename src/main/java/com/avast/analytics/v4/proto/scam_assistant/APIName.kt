/*
 * Maps the two API names to protobuf enum numbers 1 and 2. ADAPTER turns a decoded number back
 * into a constant through fromValue.
 */
package com.avast.analytics.v4.proto.scam_assistant

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class APIName(
    override val value: Int
) : WireEnum {
    INTENT_TOPICS(1),
    UPLOAD_FILE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<APIName> = object : EnumAdapter<APIName>(APIName::class, Syntax.PROTO_2, null) {
            override fun fromValue(`value`: Int): APIName? = APIName.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): APIName? = when (value) {
            1 -> INTENT_TOPICS
            2 -> UPLOAD_FILE
            else -> null
        }
    }
}
