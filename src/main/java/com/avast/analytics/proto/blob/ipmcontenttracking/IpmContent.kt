/*
 * Holds one tracked piece of IPM content (a content id, an element id, a content type and a
 * trigger) as an immutable protobuf message that the Wire library can turn into bytes and back
 * again. The companion ADAPTER does all of that work: encodedSize and encode write tags 1 to 4 in
 * order and then append the raw unknown fields, and decode reads them back into a new instance.
 * Builder and copy are the only ways to get a changed instance. equals and hashCode take the
 * retained unknown bytes into account along with the four fields.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each field is null when its tag was absent on the wire, and tags 1 to 4 here must stay in step
 * with the tags used in the adapter's encode and decode.
 */
class IpmContent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val content_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val element_id: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.ipmcontenttracking.ContentType#ADAPTER"
    )
    @JvmField
    val type: ContentType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.ipmcontenttracking.Trigger#ADAPTER"
    )
    @JvmField
    val trigger: Trigger? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IpmContent, IpmContent.Builder>(ADAPTER, unknownFields) {

    /**
     * The builder gets the same field values and the same unknown bytes, so build() right away
     * gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.content_id = content_id
        builder.element_id = element_id
        builder.type = type
        builder.trigger = trigger
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields are compared first, so two messages with equal known fields but different
     * preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IpmContent) return false
        if (unknownFields != other.unknownFields) return false
        if (content_id != other.content_id) return false
        if (element_id != other.element_id) return false
        if (type != other.type) return false
        if (trigger != other.trigger) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means "not computed yet". A
     * message whose hash really comes out as 0 is therefore recomputed on every call. Each step
     * multiplies by 37 and adds the field's hash, with 0 for null.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (content_id?.hashCode() ?: 0)
            result = result * 37 + (element_id?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (trigger?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so IpmContent(element_id = 7) prints as
     * "IpmContent{element_id=7}". Only the string field goes through Internal.sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (content_id != null) result += """content_id=${sanitize(content_id)}"""
        if (element_id != null) result += """element_id=$element_id"""
        if (type != null) result += """type=$type"""
        if (trigger != null) result += """trigger=$trigger"""
        return result.joinToString(prefix = "IpmContent{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments you leave out keep this instance's values, including its unknown bytes.
     */
    fun copy(
        content_id: String? = this.content_id,
        element_id: Int? = this.element_id,
        type: ContentType? = this.type,
        trigger: Trigger? = this.trigger,
        unknownFields: ByteString = this.unknownFields,
    ): IpmContent = IpmContent(content_id, element_id, type, trigger, unknownFields)

    class Builder : Message.Builder<IpmContent, Builder>() {
        @JvmField
        var content_id: String? = null

        @JvmField
        var element_id: Int? = null

        @JvmField
        var type: ContentType? = null

        @JvmField
        var trigger: Trigger? = null

        // Passes on whatever unknown fields were added to the builder, such as those copied in by
        // newBuilder.
        override fun build(): IpmContent {
            return IpmContent(content_id, element_id, type, trigger, buildUnknownFields())
        }
    }

    companion object {
        /**
         * Declared as proto2 with a length-delimited encoding, because the message is embedded as
         * bytes when it is nested in other messages.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IpmContent> = object : ProtoAdapter<IpmContent>(
            FieldEncoding.LENGTH_DELIMITED, 
            IpmContent::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.IpmContent",
            Syntax.PROTO_2,
            null
        ) {
            // Must add up exactly what encode writes. encodedSizeWithTag adds nothing for a null
            // field, which matches encode skipping it.
            override fun encodedSize(value: IpmContent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.element_id)
                size += ContentType.ADAPTER.encodedSizeWithTag(3, value.type)
                size += Trigger.ADAPTER.encodedSizeWithTag(4, value.trigger)
                return size
            }

            // Unknown bytes are written after the known tags, so a message decoded with
            // unrecognised fields writes them back out rather than dropping them.
            override fun encode(writer: ProtoWriter, value: IpmContent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.element_id)
                ContentType.ADAPTER.encodeWithTag(writer, 3, value.type)
                Trigger.ADAPTER.encodeWithTag(writer, 4, value.trigger)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IpmContent {
                var content_id: String? = null
                var element_id: Int? = null
                var type: ContentType? = null
                var trigger: Trigger? = null
                // The token has to be handed back to endMessageAndGetUnknownFields below, which
                // closes this message and returns the bytes gathered by readUnknownField and
                // addUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, the last value read wins.
                        1 -> content_id = ProtoAdapter.STRING.decode(reader)
                        2 -> element_id = ProtoAdapter.INT32.decode(reader)
                        // An enum number not defined in ContentType is not lost. It is stored as a
                        // varint unknown field under tag 3, so type stays null and the number is
                        // written out again by encode.
                        3 -> try {
                            type = ContentType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        4 -> try {
                            trigger = Trigger.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                return IpmContent(
                    content_id = content_id,
                    element_id = element_id,
                    type = type,
                    trigger = trigger,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Only the unknown bytes are dropped, and all four known fields are kept as they are.
            override fun redact(value: IpmContent): IpmContent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixes the Java serialization identity of the class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
