/*
 * Holds an immutable protobuf message with three optional 64-bit numbers at tags 1 to 3, plus any
 * bytes from tags it does not recognize. ADAPTER's decode turns wire bytes into an instance and
 * its encode writes them back, while encodedSize gives the byte count before writing. Builder and
 * newBuilder give a mutable path that ends in a new instance, and copy changes selected fields
 * directly. Any field may be null, which means absent, and absent fields are neither written nor
 * printed.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class DataConsumption(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val start_time: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val end_time: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val data_consumed: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DataConsumption, DataConsumption.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies unknownFields into the builder as well, so a message rebuilt with build() keeps the
     * unrecognized tags it was decoded with.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.startTime = start_time
        builder.endTime = end_time
        builder.dataConsumed = data_consumed
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataConsumption) return false
        // Unknown bytes count toward equality, so two messages with the same known fields but
        // different unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (start_time != other.start_time) return false
        if (end_time != other.end_time) return false
        if (data_consumed != other.data_consumed) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed;
        // the 37 multiplier mixes in each field in order, and a null field counts as 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (start_time?.hashCode() ?: 0)
            result = result * 37 + (end_time?.hashCode() ?: 0)
            result = result * 37 + (data_consumed?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields: start_time=5 with the rest null prints
     * DataConsumption{start_time=5}, and a message with every field null prints DataConsumption{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (start_time != null) result += """start_time=$start_time"""
        if (end_time != null) result += """end_time=$end_time"""
        if (data_consumed != null) result += """data_consumed=$data_consumed"""
        return result.joinToString(
            prefix = "DataConsumption{",
            separator = ", ",
            postfix = "}"
        )
    }

    fun copy(
        start_time: Long? = this.start_time,
        end_time: Long? = this.end_time,
        data_consumed: Long? = this.data_consumed,
        unknownFields: ByteString = this.unknownFields
    ): DataConsumption = DataConsumption(start_time, end_time, data_consumed, unknownFields)

    class Builder : Message.Builder<DataConsumption,
            Builder>() {
        @JvmField
        var startTime: Long? = null

        @JvmField
        var endTime: Long? = null

        @JvmField
        var dataConsumed: Long? = null

        override fun build(): DataConsumption = DataConsumption(
            start_time = startTime, end_time = endTime, data_consumed = dataConsumed,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DataConsumption> = object :
                ProtoAdapter<DataConsumption>(
                FieldEncoding.LENGTH_DELIMITED, 
                DataConsumption::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.DataConsumption", 
                Syntax.PROTO_2, 
                null
            ) {
            // Counts each non-null field as a key plus a varint value, so start_time=5 adds 2
            // bytes (one key byte, one value byte), a negative value takes 10 value bytes, and
            // null adds 0.
            override fun encodedSize(value: DataConsumption): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.data_consumed)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DataConsumption) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.data_consumed)
                // Unknown bytes are written after the known fields, so a decode-then-encode round
                // trip keeps them but may change their order from how they arrived.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DataConsumption {
                var start_time: Long? = null
                var end_time: Long? = null
                var data_consumed: Long? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message's bytes; if a tag appears
                    // twice, the last value read is kept.
                    if (tag == -1) break
                    when (tag) {
                        1 -> start_time = ProtoAdapter.INT64.decode(reader)
                        2 -> end_time = ProtoAdapter.INT64.decode(reader)
                        3 -> data_consumed = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return DataConsumption(
                    start_time = start_time,
                    end_time = end_time,
                    data_consumed = data_consumed,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked as redacted, so redaction only drops the unknown bytes.
            override fun redact(value: DataConsumption): DataConsumption = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
