/*
 * Describes one cleanup file category and reads and writes it in protobuf proto2 format through
 * the companion ADAPTER. The record holds a name, a file count, a total size, a Status outcome,
 * and an optional error number and detail. The nested Status enum maps wire numbers 0 to 2 to
 * constants, and the message adapter uses its EnumAdapter for tag 4. Construction goes through the
 * constructor, Builder, copy or decode, and each carries unknownFields. As a result, unrecognised
 * tags and unrecognised Status numbers are written again on encode. equals, hashCode and toString
 * walk the same six fields in tag order.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * File category, total count and cumulative size
 */
class CleanupCategoryInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val category: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val file_count: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val file_size: Long? = null,
    status: Status? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val error_no: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val error_detail: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CleanupCategoryInfo, CleanupCategoryInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Unlike the other fields, status is declared in the class body and initialised from the
     * constructor parameter of the same name. The annotation still ties it to tag 4, and ${'$'}
     * inserts a literal dollar sign so the adapter string names the nested Status class in its
     * binary form.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.CleanupCategoryInfo${'$'}Status#ADAPTER"
    )
    @JvmField
    val status: Status? = status

    /**
     * Copies all six fields and the unknown bytes, so an unedited builder rebuilds an equal
     * record.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.category = category
        builder.file_count = file_count
        builder.file_size = file_size
        builder.status = status
        builder.error_no = error_no
        builder.error_detail = error_detail
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments default to the current values, so copy(status = Status.FAILED, error_no = 5)
     * changes just those two fields and keeps the rest, including unknown bytes.
     */
    fun copy(
        category: String? = this.category,
        file_count: Long? = this.file_count,
        file_size: Long? = this.file_size,
        status: Status? = this.status,
        error_no: Int? = this.error_no,
        error_detail: String? = this.error_detail,
        unknownFields: ByteString = this.unknownFields
    ): CleanupCategoryInfo = CleanupCategoryInfo(category = category, file_count = file_count, file_size = file_size,
        status = status, error_no = error_no, error_detail = error_detail, unknownFields = unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CleanupCategoryInfo) return false
        // Unknown bytes take part in equality, so records that differ only in unrecognised tags
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (category != other.category) return false
        if (file_count != other.file_count) return false
        if (file_size != other.file_size) return false
        if (status != other.status) return false
        if (error_no != other.error_no) return false
        if (error_detail != other.error_detail) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the base Message; a zero cache means not yet computed, so a
        // record whose hash works out to zero recomputes it each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (category?.hashCode() ?: 0)
            // Each field is folded in as result*37 plus its hash, with null as 0. For example, a
            // running value of 1 and a file_count hashing to 4 gives 41.
            result = result * 37 + (file_count?.hashCode() ?: 0)
            result = result * 37 + (file_size?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (error_no?.hashCode() ?: 0)
            result = result * 37 + (error_detail?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (category != null) result += """category=${sanitize(category)}"""
        if (file_count != null) result += """file_count=$file_count"""
        if (file_size != null) result += """file_size=$file_size"""
        if (status != null) result += """status=$status"""
        if (error_no != null) result += """error_no=$error_no"""
        // Only the two free-text strings go through sanitize; numbers and status print directly.
        if (error_detail != null) result += """error_detail=${sanitize(error_detail)}"""
        return result.joinToString(prefix = "CleanupCategoryInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging area whose fields start null. build() captures the current values plus any
     * added unknown bytes, so the same builder can be edited and built again.
     */
    class Builder : Message.Builder<CleanupCategoryInfo, Builder>() {
        @JvmField
        var category: String? = null

        @JvmField
        var file_count: Long? = null

        @JvmField
        var file_size: Long? = null

        @JvmField
        var status: Status? = null

        @JvmField
        var error_no: Int? = null

        @JvmField
        var error_detail: String? = null

        override fun build(): CleanupCategoryInfo = CleanupCategoryInfo(
            category = category,
            file_count = file_count,
            file_size = file_size,
            status = status,
            error_no = error_no,
            error_detail = error_detail,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * value is the number written on the wire; the constants' ordinal plays no part in encoding.
     */
    enum class Status(
        override val value: Int
    ) : WireEnum {
        SUCCESS(0),
        SKIPPED(1),
        FAILED(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
                Status::class,
                PROTO_2,
                SUCCESS
            ) {
                // Delegates to the companion fromValue. A null result makes Status decoding throw
                // EnumConstantNotFoundException, which the message decode catches.
                override fun fromValue(value: Int): Status? = Status.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Status? = when (value) {
                0 -> SUCCESS
                1 -> SKIPPED
                2 -> FAILED
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CleanupCategoryInfo> = object : ProtoAdapter<CleanupCategoryInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            CleanupCategoryInfo::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.CleanupCategoryInfo",
            PROTO_2,
            null
        ) {
            // Must match what encode writes byte for byte. Null fields contribute 0, and the
            // unknown bytes are counted at their full length.
            override fun encodedSize(value: CleanupCategoryInfo): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.category) + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.file_count) +
                    ProtoAdapter.UINT64.encodedSizeWithTag(3, value.file_size) +
                    Status.ADAPTER.encodedSizeWithTag(4, value.status) +
                    ProtoAdapter.INT32.encodedSizeWithTag(5, value.error_no) +
                    ProtoAdapter.STRING.encodedSizeWithTag(6, value.error_detail) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: CleanupCategoryInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
                // UINT64 treats the Long bit pattern as unsigned, so a file_count of -1 is written
                // as 2^64-1 and takes ten varint bytes.
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.file_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.file_size)
                Status.ADAPTER.encodeWithTag(writer, 4, value.status)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.error_no)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_detail)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CleanupCategoryInfo {
                var category: String? = null
                var file_count: Long? = null
                var file_size: Long? = null
                var status: Status? = null
                var error_no: Int? = null
                var error_detail: String? = null
                // Walks every tag to the end of the message and returns the bytes collected for
                // tags passed to readUnknownField or addUnknownField. A repeated tag overwrites
                // the value read earlier.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> category = ProtoAdapter.STRING.decode(reader)
                        // uint64 values map into Long by bit pattern, so wire values of 2^63 or
                        // more come back negative.
                        2 -> file_count = ProtoAdapter.UINT64.decode(reader)
                        3 -> file_size = ProtoAdapter.UINT64.decode(reader)
                        4 -> try {
                            status = Status.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A status number outside 0..2, such as 7, leaves status null but is
                            // kept as an unknown varint under tag 4, so the number is written
                            // again on encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // error_no is a signed INT32. A negative value occupies ten bytes on the
                        // wire because it is sign-extended to 64 bits.
                        5 -> error_no = ProtoAdapter.INT32.decode(reader)
                        6 -> error_detail = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CleanupCategoryInfo(
                    category = category,
                    file_count = file_count,
                    file_size = file_size,
                    status = status,
                    error_no = error_no,
                    error_detail = error_detail,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; category, error_detail and every other known
            // field are kept unchanged.
            override fun redact(value: CleanupCategoryInfo): CleanupCategoryInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
