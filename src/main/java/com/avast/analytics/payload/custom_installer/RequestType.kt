/*
 * Maps the two request kinds to their wire numbers, 0 and 1, which Request reads and writes under
 * tag 2.
 */
package com.avast.analytics.payload.custom_installer

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class RequestType(
    override val `value`: Int
) : WireEnum {
    DOWNLOAD(0),
    PREPARE(1);

    companion object {
        /**
         * DOWNLOAD is the adapter's identity value. Because fromValue returns null for any other
         * number, the adapter rejects that number with EnumConstantNotFoundException, which
         * Request's decode catches.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RequestType> = object : EnumAdapter<RequestType>(
            RequestType::class, 
            Syntax.PROTO_2, 
            DOWNLOAD
        ) {
            override fun fromValue(value: Int): RequestType? = RequestType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): RequestType? = when (value) {
            0 -> DOWNLOAD
            1 -> PREPARE
            else -> null
        }
    }
}
