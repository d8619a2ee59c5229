/*
 * Enumerates the seven kinds of parent-to-child relation stored in FileRelation tag 3 and maps
 * each to its protobuf number 0 to 6. ADAPTER delegates to fromValue, which returns null for any
 * other number. Wire then raises EnumConstantNotFoundException, which FileRelation's decode
 * catches so the number is kept as an unknown field.
 */
package com.avast.viruslab.scavenger.filerelations

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class FileRelationType(
        override val value: Int
) : WireEnum {
    RELATION_ARCHIVE(0),
    RELATION_PROTECTED_ARCHIVE(1),
    RELATION_BUNDLE(2),
    RELATION_EMAIL_ATTACHMENT(3),
    RELATION_DROP(4),
    RELATION_DUMP(5),
    RELATION_PCAP(6);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FileRelationType> = object : EnumAdapter<FileRelationType>(
                FileRelationType::class,
                Syntax.PROTO_2,
                RELATION_ARCHIVE
        ) {
            override fun fromValue(value: Int): FileRelationType? = FileRelationType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): FileRelationType? = when (value) {
            0 -> RELATION_ARCHIVE
            1 -> RELATION_PROTECTED_ARCHIVE
            2 -> RELATION_BUNDLE
            3 -> RELATION_EMAIL_ATTACHMENT
            4 -> RELATION_DROP
            5 -> RELATION_DUMP
            6 -> RELATION_PCAP
            else -> null
        }
    }
}
