/*
 * Models a proto2 message with one optional application string plus preserved unknown bytes, built
 * on the Wire runtime. The constructor is the only way instances are made, Builder and copy both
 * feed it, and ADAPTER converts the message to and from bytes. Decoding collects unrecognised
 * tags, so re-encoding writes them back after field 1.
 */
package com.avast.analytics.alpha.uim

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CallerInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val application: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallerInfo, CallerInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the application and queues the stored unknown bytes, so that build reproduces an
     * equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.application = application
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallerInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (application != other.application) return false
        return true
    }

    /**
     * Computed once and cached, unless the result is 0, in which case it is recomputed on each
     * call. A null application folds in as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (application?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints CallerInfo{application=app} when the application is "app" and CallerInfo{} when it is
     * null. Unknown bytes are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (application != null) result += """application=${sanitize(application)}"""
        return result.joinToString(prefix = "CallerInfo{", separator = ", ", postfix = "}")
    }

    fun copy(application: String? = this.application, unknownFields: ByteString =
            this.unknownFields): CallerInfo = CallerInfo(application, unknownFields)

    class Builder : Message.Builder<CallerInfo, Builder>() {
        @JvmField
        var application: String? = null

        override fun build(): CallerInfo = CallerInfo(
                application = application,
                unknownFields = buildUnknownFields()
                )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallerInfo> = object : ProtoAdapter<CallerInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                CallerInfo::class, 
                "type.googleapis.com/com.avast.analytics.alpha.uim.CallerInfo", 
                Syntax.PROTO_2, 
                null
                ) {
            // The size is the raw unknown bytes plus the tagged string, or just the unknown bytes
            // when the application is null.
            override fun encodedSize(value: CallerInfo): Int {
                var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.application)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallerInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.application)
                writer.writeBytes(value.unknownFields)
            }

            // If tag 1 appears more than once, the last string wins. All other tags go into the
            // unknown bytes.
            override fun decode(reader: ProtoReader): CallerInfo {
                var application: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> application = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallerInfo(
                    application = application,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes and keeps the application string as it is.
            override fun redact(value: CallerInfo): CallerInfo = value.copy(
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
