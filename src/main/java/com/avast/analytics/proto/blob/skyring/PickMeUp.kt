/*
 * Models an immutable proto2 message with five optional fields: four strings and one nested
 * UserProperties message. Any unrecognized bytes are kept in unknownFields. The companion ADAPTER
 * encodes tags 1 to 5 in order and appends the unknown bytes last. Decoding collects the tags into
 * locals and builds a single instance at the end. newBuilder and copy create new instances from
 * the current values, and equality, hashing and toString cover the same fields.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PickMeUp(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val event_name: String? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER")
    @JvmField
    val user_properties: UserProperties? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val type: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val pmu_id: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val code: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickMeUp, PickMeUp.Builder>(ADAPTER, unknownFields) {
    /**
     * The unknown bytes are copied into the builder too, so rebuilding keeps tags this class does
     * not model.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_name = event_name
        builder.user_properties = user_properties
        builder.type = type
        builder.pmu_id = pmu_id
        builder.code = code
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unspecified parameters keep their current values; for example, copy(code = "x") changes only
     * code, and user_properties stays the same reference.
     */
    fun copy(
        event_name: String? = this.event_name,
        user_properties: UserProperties? = this.user_properties,
        type: String? = this.type,
        pmu_id: String? = this.pmu_id,
        code: String? = this.code,
        unknownFields: ByteString = this.unknownFields,
    ): PickMeUp = PickMeUp(event_name, user_properties, type, pmu_id, code, unknownFields)

    /**
     * Unknown bytes are compared first, so instances that differ only in unrecognized tags are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PickMeUp) return false
        if (unknownFields != other.unknownFields) return false
        if (event_name != other.event_name) return false
        if (user_properties != other.user_properties) return false
        if (type != other.type) return false
        if (pmu_id != other.pmu_id) return false
        if (code != other.code) return false
        return true
    }

    /**
     * The hash is computed lazily and stored in the base class, with 0 meaning not yet computed.
     * Null fields contribute 0, and each field is folded in as result * 37 plus its hash, in tag
     * order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event_name?.hashCode() ?: 0)
            result = result * 37 + (user_properties?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (pmu_id?.hashCode() ?: 0)
            result = result * 37 + (code?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, with strings passed through Internal.sanitize; an all-null
     * message prints PickMeUp{}, and unknown bytes are omitted.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_name != null) result += """event_name=${sanitize(event_name)}"""
        if (user_properties != null) result += """user_properties=$user_properties"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (pmu_id != null) result += """pmu_id=${sanitize(pmu_id)}"""
        if (code != null) result += """code=${sanitize(code)}"""
        return result.joinToString(prefix = "PickMeUp{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable form produced by newBuilder; all fields start null, and build accepts any
     * combination.
     */
    class Builder : Message.Builder<PickMeUp, Builder>() {
        @JvmField
        var event_name: String? = null

        @JvmField
        var user_properties: UserProperties? = null

        @JvmField
        var type: String? = null

        @JvmField
        var pmu_id: String? = null

        @JvmField
        var code: String? = null

        /**
         * buildUnknownFields supplies the bytes gathered by addUnknownFields, so they carry into
         * the new instance.
         */
        override fun build(): PickMeUp = PickMeUp(
            event_name = event_name,
            user_properties = user_properties,
            type = type,
            pmu_id = pmu_id,
            code = code,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Shared adapter, also handed to the Message base constructor, used for sizing, encoding,
         * decoding and redaction of this type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PickMeUp> = object : ProtoAdapter<PickMeUp>(
            FieldEncoding.LENGTH_DELIMITED, 
            PickMeUp::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.skyring.PickMeUp", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree with encode, since this size serves as the length prefix when the message
            // is embedded in another. Null fields contribute 0.
            override fun encodedSize(value: PickMeUp): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
                size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pmu_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.code)
                return size
            }

            // Null fields produce no bytes. Unknown bytes follow the known tags, so a
            // decode-then-encode cycle keeps them, placed at the end.
            override fun encode(writer: ProtoWriter, value: PickMeUp) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
                UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pmu_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code)
                writer.writeBytes(value.unknownFields)
            }

            // Missing tags leave their fields null. A repeated tag overwrites the earlier value,
            // including the nested UserProperties, which is not merged.
            override fun decode(reader: ProtoReader): PickMeUp {
                var event_name: String? = null
                var user_properties: UserProperties? = null
                var type: String? = null
                var pmu_id: String? = null
                var code: String? = null
                // The returned ByteString holds whatever readUnknownField captured for tags other
                // than 1 to 5.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event_name = ProtoAdapter.STRING.decode(reader)
                        2 -> user_properties = UserProperties.ADAPTER.decode(reader)
                        3 -> type = ProtoAdapter.STRING.decode(reader)
                        4 -> pmu_id = ProtoAdapter.STRING.decode(reader)
                        5 -> code = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PickMeUp(
                    event_name = event_name,
                    user_properties = user_properties,
                    type = type,
                    pmu_id = pmu_id,
                    code = code,
                    unknownFields = unknownFields
                )
            }

            // Only the nested UserProperties is redacted, by its own adapter, and unknown bytes
            // are cleared. The string fields, including code, are copied unchanged.
            override fun redact(value: PickMeUp): PickMeUp = value.copy(
                user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
