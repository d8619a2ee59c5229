/*
 * Defines an immutable proto2 message of four optional fields, built on the Wire runtime, with a
 * companion ADAPTER that converts it to and from protobuf bytes. Decoding reads each field into a
 * local variable and then calls the constructor; encoding writes the fields in tag order and then
 * the preserved unknown bytes. newBuilder and Builder.build round-trip every field, including
 * unknown fields, so a message can be edited without losing data. equals and hashCode both count
 * the unknown bytes, and the hash is cached on the instance after its first computation.
 */
package com.avast.analytics.payload.id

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
 * Each nullable property stands for an absent proto2 field; unknownFields keeps the raw bytes of
 * tags this class does not declare, so re-encoding writes them back out.
 */
class SourceIdentification(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val registered_service: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val remote_source: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val application: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val handler_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SourceIdentification, SourceIdentification.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every property and the unknown bytes, so calling build() on an unchanged builder
     * gives a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.registeredService = registered_service
        builder.remoteSource = remote_source
        builder.application = application
        builder.handlerName = handler_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps its current value, and passing null explicitly clears that
     * field.
     */
    fun copy(
        registered_service: Long? = this.registered_service,
        remote_source: String? = this.remote_source,
        application: String? = this.application,
        handler_name: String? = this.handler_name,
        unknownFields: ByteString = this.unknownFields
    ): SourceIdentification = SourceIdentification(registered_service, remote_source, application, handler_name, unknownFields)

    /**
     * Unknown bytes are compared first, so two messages with identical known fields but different
     * unrecognized data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SourceIdentification) return false
        if (unknownFields != other.unknownFields) return false
        if (registered_service != other.registered_service) return false
        if (remote_source != other.remote_source) return false
        if (application != other.application) return false
        if (handler_name != other.handler_name) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
     * message whose hash really is 0 is therefore recomputed on each call. Each absent field folds
     * in as result * 37 + 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (registered_service?.hashCode() ?: 0)
            result = result * 37 + (remote_source?.hashCode() ?: 0)
            result = result * 37 + (application?.hashCode() ?: 0)
            result = result * 37 + (handler_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed and strings pass through sanitize; for example, a message
     * with only registered_service = 5 prints SourceIdentification{registered_service=5}. Unknown
     * fields are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (registered_service != null) result += """registered_service=$registered_service"""
        if (remote_source != null) result += """remote_source=${sanitize(remote_source)}"""
        if (application != null) result += """application=${sanitize(application)}"""
        if (handler_name != null) result += """handler_name=${sanitize(handler_name)}"""
        return result.joinToString(prefix = "SourceIdentification{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable counterpart whose camelCase fields map one-to-one onto the snake_case constructor
     * parameters; build() attaches any unknown fields added to the builder.
     */
    class Builder : com.squareup.wire.Message.Builder<SourceIdentification, Builder>() {
        @JvmField
        var registeredService: Long? = null

        @JvmField
        var remoteSource: String? = null

        @JvmField
        var application: String? = null

        @JvmField
        var handlerName: String? = null

        override fun build(): SourceIdentification = SourceIdentification(registeredService, remoteSource, application, handlerName,
                buildUnknownFields())
    }

    companion object {
        /**
         * The adapter uses LENGTH_DELIMITED because an embedded message is written as a
         * length-prefixed byte run; the type URL names the message when it is packed into Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SourceIdentification> = object : ProtoAdapter<SourceIdentification>(
            FieldEncoding.LENGTH_DELIMITED, 
            SourceIdentification::class, 
            "type.googleapis.com/com.avast.analytics.payload.id.SourceIdentification", 
            Syntax.PROTO_2, 
            null
        ) {
            // This must equal the number of bytes encode writes; null fields add 0 because
            // encodedSizeWithTag writes nothing for null.
            override fun encodedSize(value: SourceIdentification): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.registered_service)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.remote_source)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.application)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.handler_name)
                return size
            }

            // Known fields go out in tag order 1 to 4, skipping nulls, and then the unknown bytes
            // are copied verbatim.
            override fun encode(writer: ProtoWriter, value: SourceIdentification) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.registered_service)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remote_source)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.application)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.handler_name)
                writer.writeBytes(value.unknownFields)
            }

            // If a tag appears more than once, the last value read wins because each case
            // overwrites the local. forEachTag returns the bytes gathered by readUnknownField for
            // unrecognized tags.
            override fun decode(reader: ProtoReader): SourceIdentification {
                var registered_service: Long? = null
                var remote_source: String? = null
                var application: String? = null
                var handler_name: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> registered_service = ProtoAdapter.INT64.decode(reader)
                        2 -> remote_source = ProtoAdapter.STRING.decode(reader)
                        3 -> application = ProtoAdapter.STRING.decode(reader)
                        4 -> handler_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SourceIdentification(
                    registered_service = registered_service,
                    remote_source = remote_source,
                    application = application,
                    handler_name = handler_name,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown bytes, and all four declared fields are kept as they
            // are.
            override fun redact(value: SourceIdentification): SourceIdentification = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
