/*
 * Defines an immutable proto2 message holding an ObjectType, a string id, two pairs of unsigned
 * 32- and 64-bit values, and a repeated list of Attribute messages. Values reach it three ways:
 * through the constructor or copy, through the nested Builder via newBuilder and build, or through
 * ADAPTER.decode reading the wire bytes tag by tag. ADAPTER.encodedSize and encode walk the same
 * tags 1 to 7 in the same order, then append any unknown fields the message carried, so bytes it
 * did not recognize survive a decode and re-encode round trip. equals, hashCode and toString cover
 * the same seven fields, and equals and hashCode also cover the unknown fields.
 */
package com.avast.analytics.proto.blob.tuneup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class ObjectCounter(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.proto.blob.tuneup.ObjectType#ADAPTER")
    @JvmField
    val object_type: ObjectType? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val object_id: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val object_count: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val total_size: Long? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val suggested_count: Int? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val suggested_size: Long? = null,
    attributes: List<Attribute> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ObjectCounter, ObjectCounter.Builder>(ADAPTER, unknownFields) {
    /**
     * attributes is declared in the body rather than as a constructor val, so the stored list is
     * the result of immutableCopyOf over the argument rather than the argument itself; it is never
     * null and defaults to empty.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.proto.blob.tuneup.Attribute#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val attributes: List<Attribute> = immutableCopyOf("attributes", attributes)

    /**
     * Fills a fresh Builder with every field and the unknown fields, so build() on an untouched
     * builder yields a message equal to this one; the builder gets the same attributes list
     * reference, so assign a new list to change it.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.object_type = object_type
        builder.object_id = object_id
        builder.object_count = object_count
        builder.total_size = total_size
        builder.suggested_count = suggested_count
        builder.suggested_size = suggested_size
        builder.attributes = attributes
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectCounter) return false
        // Unknown fields are compared too, so two messages with the same seven fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (object_type != other.object_type) return false
        if (object_id != other.object_id) return false
        if (object_count != other.object_count) return false
        if (total_size != other.total_size) return false
        if (suggested_count != other.suggested_count) return false
        if (suggested_size != other.suggested_size) return false
        if (attributes != other.attributes) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a message whose combined hash is exactly 0 is recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Null fields add 0 but the multiply by 37 still happens, so each field's position in this
        // chain affects the result.
        result = result * 37 + (object_type?.hashCode() ?: 0)
        result = result * 37 + (object_id?.hashCode() ?: 0)
        result = result * 37 + (object_count?.hashCode() ?: 0)
        result = result * 37 + (total_size?.hashCode() ?: 0)
        result = result * 37 + (suggested_count?.hashCode() ?: 0)
        result = result * 37 + (suggested_size?.hashCode() ?: 0)
        result = result * 37 + attributes.hashCode()
        hashCode = result
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (object_type != null) result += """object_type=$object_type"""
        // object_id goes through sanitize before printing; null fields and an empty attributes
        // list are left out, so a message with nothing set prints as ObjectCounter{}.
        if (object_id != null) result += """object_id=${sanitize(object_id)}"""
        if (object_count != null) result += """object_count=$object_count"""
        if (total_size != null) result += """total_size=$total_size"""
        if (suggested_count != null) result += """suggested_count=$suggested_count"""
        if (suggested_size != null) result += """suggested_size=$suggested_size"""
        if (attributes.isNotEmpty()) result += """attributes=$attributes"""
        return result.joinToString(prefix = "ObjectCounter{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, and the result is built through the main
     * constructor, so attributes passes through immutableCopyOf again.
     */
    public fun copy(
        object_type: ObjectType? = this.object_type,
        object_id: String? = this.object_id,
        object_count: Int? = this.object_count,
        total_size: Long? = this.total_size,
        suggested_count: Int? = this.suggested_count,
        suggested_size: Long? = this.suggested_size,
        attributes: List<Attribute> = this.attributes,
        unknownFields: ByteString = this.unknownFields
    ): ObjectCounter = ObjectCounter(object_type, object_id, object_count, total_size,
    suggested_count, suggested_size, attributes, unknownFields)

    /**
     * Mutable counterpart for step-by-step construction; its fields start as null and an empty
     * list, matching the constructor defaults.
     */
    public class Builder : Message.Builder<ObjectCounter, Builder>() {
        @JvmField
        public var object_type: ObjectType? = null

        @JvmField
        public var object_id: String? = null

        @JvmField
        public var object_count: Int? = null

        @JvmField
        public var total_size: Long? = null

        @JvmField
        public var suggested_count: Int? = null

        @JvmField
        public var suggested_size: Long? = null

        @JvmField
        public var attributes: List<Attribute> = emptyList()

        // buildUnknownFields returns the bytes gathered by addUnknownFields, such as those
        // newBuilder copied over.
        public override fun build(): ObjectCounter = ObjectCounter(
            object_type = object_type,
            object_id = object_id,
            object_count = object_count,
            total_size = total_size,
            suggested_count = suggested_count,
            suggested_size = suggested_size,
            attributes = attributes,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Single adapter shared by encoding, decoding and redaction; it declares the message as
         * length-delimited proto2 under the given type URL.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ObjectCounter> = object :
                ProtoAdapter<ObjectCounter>(
            FieldEncoding.LENGTH_DELIMITED, 
            ObjectCounter::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.tuneup.ObjectCounter", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums each field's tagged size plus the raw unknown bytes, with a null field adding
            // 0; for example, object_count = 300 costs one key byte for tag 3 plus two varint
            // bytes, 3 bytes in all.
            public override fun encodedSize(value: ObjectCounter): Int {
                var size = value.unknownFields.size
                size += ObjectType.ADAPTER.encodedSizeWithTag(1, value.object_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.object_id)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.object_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.total_size)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.suggested_count)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.suggested_size)
                // Each attribute counts as its own length-prefixed tag-7 entry, so an empty list
                // adds nothing.
                size += Attribute.ADAPTER.asRepeated().encodedSizeWithTag(7, value.attributes)
                return size
            }

            // Writes fields in tag order 1 to 7 and the unknown fields last; encodedSize must stay
            // in step with this method so that the size it reports describes exactly these bytes.
            public override fun encode(writer: ProtoWriter, value: ObjectCounter) {
                ObjectType.ADAPTER.encodeWithTag(writer, 1, value.object_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.object_id)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.object_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.total_size)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.suggested_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.suggested_size)
                Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.attributes)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): ObjectCounter {
                var object_type: ObjectType? = null
                var object_id: String? = null
                var object_count: Int? = null
                var total_size: Long? = null
                var suggested_count: Int? = null
                var suggested_size: Long? = null
                val attributes = mutableListOf<Attribute>()
                // forEachTag reads tags until the message ends and returns whatever
                // readUnknownField and addUnknownField collected; fields missing from the input
                // stay null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number that ObjectType.fromValue does not know makes the enum adapter
                        // throw, which leaves object_type as it was.
                        1 -> try {
                            object_type = ObjectType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> object_id = ProtoAdapter.STRING.decode(reader)
                        // A scalar tag seen twice overwrites the earlier value, so tag 3 read as 5
                        // and then as 9 leaves object_count at 9; UINT32 values of 2^31 and above
                        // land in the signed Int as negatives.
                        3 -> object_count = ProtoAdapter.UINT32.decode(reader)
                        4 -> total_size = ProtoAdapter.UINT64.decode(reader)
                        5 -> suggested_count = ProtoAdapter.UINT32.decode(reader)
                        6 -> suggested_size = ProtoAdapter.UINT64.decode(reader)
                        // Tag 7 appends rather than replaces, so attributes keep the order they
                        // had on the wire.
                        7 -> attributes.add(Attribute.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ObjectCounter(
                    object_type = object_type,
                    object_id = object_id,
                    object_count = object_count,
                    total_size = total_size,
                    suggested_count = suggested_count,
                    suggested_size = suggested_size,
                    attributes = attributes,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps every scalar field, redacts each attribute through its own adapter
            // and drops the unknown fields.
            public override fun redact(value: ObjectCounter): ObjectCounter = value.copy(
                attributes = value.attributes.redactElements(Attribute.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for the class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
