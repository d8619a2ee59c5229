/*
 * Defines an immutable protobuf message with an optional event string and an optional nested
 * WebForm, and keeps the bytes of unrecognized fields so they survive a decode and re-encode. The
 * companion ADAPTER does all wire work: decode reads tags into locals, then builds the instance,
 * while encode and encodedSize walk the fields in tag order and append the unknown bytes last.
 * Builder and newBuilder move between the immutable value and a mutable one, and copy changes
 * single fields directly.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class WebFormEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.WebForm#ADAPTER"
  )
  @JvmField
  val form: WebForm? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebFormEvent, WebFormEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the kept unknown bytes, so build() on an untouched builder gives a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.form = form
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
      event: String? = this.event,
      form: WebForm? = this.form,
      unknownFields: ByteString = this.unknownFields
    ): WebFormEvent = WebFormEvent(event, form, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WebFormEvent) return false
        // Unknown bytes count toward equality, so messages with the same known fields but
        // different unrecognized data are unequal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (form != other.form) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where zero means not yet computed. Null fields add
        // 0 through Kotlin's nullable hashCode, so with both fields null the result is
        // unknownFields.hashCode() * 37 * 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + event.hashCode()
            result = result * 37 + form.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, and the event string passes through sanitize first.
        if (event != null) result += """event=${sanitize(event)}"""
        if (form != null) result += """form=$form"""
        return result.joinToString(prefix = "WebFormEvent{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<WebFormEvent, Builder>() {
        @JvmField
        var event: String? = null

        @JvmField
        var form: WebForm? = null

        /**
         * Unknown fields gathered by the builder's add methods become the new message's unknown
         * bytes.
         */
        override fun build(): WebFormEvent = WebFormEvent(event, form, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<WebFormEvent> = object : ProtoAdapter<WebFormEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            WebFormEvent::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.WebFormEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode byte for byte; a null field adds 0 because nothing is written for
            // it.
            override fun encodedSize(value: WebFormEvent): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.event) + WebForm.ADAPTER.encodedSizeWithTag(2, value.form) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: WebFormEvent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
                WebForm.ADAPTER.encodeWithTag(writer, 2, value.form)
                // Unknown bytes go after the known fields, unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WebFormEvent {
                var event: String? = null
                var form: WebForm? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message; a repeated tag overwrites the
                    // earlier value, so the last one wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> event = ProtoAdapter.STRING.decode(reader)
                        2 -> form = WebForm.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage closes the message and returns every field skipped
                // by readUnknownField.
                return WebFormEvent(
                    event = event,
                    form = form,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction recurses into form and drops unknown bytes, but event is kept unchanged.
            override fun redact(value: WebFormEvent): WebFormEvent = value.copy(
            form = value.form?.let { WebForm.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
        }

        private const val serialVersionUID: Long = 0L
    }
}
