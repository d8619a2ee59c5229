/*
 * Defines the immutable protobuf message for a submitted-file record and the Wire adapter that
 * converts it to and from the proto2 wire format. Scalar fields, nested message fields and the
 * repeated enrichment list are held as public fields. A Builder collects values for Java-style
 * construction, while copy serves Kotlin callers. Encoding writes tags 1 through 11 in order and
 * then appends any preserved unknown fields. Decoding reads tags in whatever order they arrive and
 * keeps unrecognised ones, so a decode and re-encode round trip carries them through. Redaction
 * recurses into each nested message and drops unknown fields.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, and an absent field is simply not written. The
 * exception is enrichment, which defaults to an empty list and is written once for each element.
 */
class Submit(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val reception_time: Long? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val uid: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val sha256: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.avast.analytics.proto.blob.haruspex.ClientContext#ADAPTER"
        )
        @JvmField
        val file_context: ClientContext? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.avast.analytics.proto.blob.haruspex.SubmitExtra#ADAPTER"
        )
        @JvmField
        val file_context_extra: SubmitExtra? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.avast.analytics.proto.blob.haruspex.ClientClassification#ADAPTER"
        )
        @JvmField
        val client_classification: ClientClassification? = null,
        @field:WireField(
                tag = 7,
                adapter = "com.avast.analytics.proto.blob.haruspex.HaruspexLogPE#ADAPTER"
        )
        @JvmField
        val haruspex: HaruspexLogPE? = null,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val final_class: String? = null,
        @field:WireField(
                tag = 9,
                adapter = "com.avast.analytics.proto.blob.haruspex.SmartHome#ADAPTER"
        )
        @JvmField
        val smart_home: SmartHome? = null,
        @field:WireField(
                tag = 10,
                adapter = "com.avast.analytics.proto.blob.haruspex.Digests#ADAPTER"
        )
        @JvmField
        val digests: Digests? = null,
        enrichment: List<Enrichment> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Submit, Submit.Builder>(ADAPTER, unknownFields) {
    // Tag 11 is repeated, so on the wire each list element is written as its own tagged entry
    // rather than as one combined value.
    @field:WireField(
            tag = 11,
            adapter = "com.avast.analytics.proto.blob.haruspex.Enrichment#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val enrichment: List<Enrichment> = immutableCopyOf("enrichment", enrichment)

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    // HIDDEN deprecation removes this method from Kotlin code, which uses copy instead, while Java
    // callers can still get a Builder. The unknown fields are carried over so that a Builder round
    // trip keeps them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reception_time = reception_time
        builder.uid = uid
        builder.sha256 = sha256
        builder.file_context = file_context
        builder.file_context_extra = file_context_extra
        builder.client_classification = client_classification
        builder.haruspex = haruspex
        builder.final_class = final_class
        builder.smart_home = smart_home
        builder.digests = digests
        builder.enrichment = enrichment
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Every parameter defaults to the current value, so a call such as copy(uid = "x") changes
    // only that field and keeps the unknown fields. The enrichment list goes back through the
    // constructor and is copied again there.
    fun copy(
        reception_time: Long? = this.reception_time,
        uid: String? = this.uid,
        sha256: String? = this.sha256,
        file_context: ClientContext? = this.file_context,
        file_context_extra: SubmitExtra? = this.file_context_extra,
        client_classification: ClientClassification? = this.client_classification,
        haruspex: HaruspexLogPE? = this.haruspex,
        final_class: String? = this.final_class,
        smart_home: SmartHome? = this.smart_home,
        digests: Digests? = this.digests,
        enrichment: List<Enrichment> = this.enrichment,
        unknownFields: ByteString = this.unknownFields
    ): Submit = Submit(reception_time, uid, sha256, file_context, file_context_extra,
            client_classification, haruspex, final_class, smart_home, digests, enrichment,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Submit) return false
        // Unknown fields take part in equality, so two messages whose known fields match but which
        // were decoded from bytes with different extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (reception_time != other.reception_time) return false
        if (uid != other.uid) return false
        if (sha256 != other.sha256) return false
        if (file_context != other.file_context) return false
        if (file_context_extra != other.file_context_extra) return false
        if (client_classification != other.client_classification) return false
        if (haruspex != other.haruspex) return false
        if (final_class != other.final_class) return false
        if (smart_home != other.smart_home) return false
        if (digests != other.digests) return false
        // List equality depends on order, so the same enrichments in a different order are not
        // equal.
        if (enrichment != other.enrichment) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
        // message whose real hash comes out as 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so field
            // position matters: swapping the values of uid and sha256 generally gives a different
            // hash. Null fields add 0.
            result = result * 37 + (reception_time?.hashCode() ?: 0)
            result = result * 37 + (uid?.hashCode() ?: 0)
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (file_context?.hashCode() ?: 0)
            result = result * 37 + (file_context_extra?.hashCode() ?: 0)
            result = result * 37 + (client_classification?.hashCode() ?: 0)
            result = result * 37 + (haruspex?.hashCode() ?: 0)
            result = result * 37 + (final_class?.hashCode() ?: 0)
            result = result * 37 + (smart_home?.hashCode() ?: 0)
            result = result * 37 + (digests?.hashCode() ?: 0)
            result = result * 37 + enrichment.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and an empty enrichment list are left out. A message with only
        // reception_time = 5 prints as Submit{reception_time=5}.
        if (reception_time != null) result += """reception_time=$reception_time"""
        // String values pass through sanitize so that characters in them cannot be mistaken for
        // the separators of this output.
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
        if (file_context != null) result += """file_context=$file_context"""
        if (file_context_extra != null) result += """file_context_extra=$file_context_extra"""
        if (client_classification != null) result += """client_classification=$client_classification"""
        if (haruspex != null) result += """haruspex=$haruspex"""
        if (final_class != null) result += """final_class=${sanitize(final_class)}"""
        if (smart_home != null) result += """smart_home=$smart_home"""
        if (digests != null) result += """digests=$digests"""
        if (enrichment.isNotEmpty()) result += """enrichment=$enrichment"""
        return result.joinToString(prefix = "Submit{", separator = ", ", postfix = "}")
    }

    // Fields are mutable and start out null or empty. build passes them to the constructor, so the
    // Builder can be reused after build without affecting the message it produced.
    class Builder : Message.Builder<Submit, Builder>() {
        @JvmField
        var reception_time: Long? = null

        @JvmField
        var uid: String? = null

        @JvmField
        var sha256: String? = null

        @JvmField
        var file_context: ClientContext? = null

        @JvmField
        var file_context_extra: SubmitExtra? = null

        @JvmField
        var client_classification: ClientClassification? = null

        @JvmField
        var haruspex: HaruspexLogPE? = null

        @JvmField
        var final_class: String? = null

        @JvmField
        var smart_home: SmartHome? = null

        @JvmField
        var digests: Digests? = null

        @JvmField
        var enrichment: List<Enrichment> = emptyList()

        /**
         * buildUnknownFields returns whatever was gathered through addUnknownFields, as in
         * newBuilder, so those fields survive the rebuild.
         */
        override fun build(): Submit = Submit(reception_time, uid, sha256, file_context,
                file_context_extra, client_classification, haruspex, final_class, smart_home,
                digests, enrichment, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Submit> = object : ProtoAdapter<Submit>(
                FieldEncoding.LENGTH_DELIMITED, 
                Submit::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.Submit", 
                Syntax.PROTO_2, 
                null
        ) {
            // The result must match the bytes that encode writes, because callers use it to size
            // length prefixes and buffers. Each encodedSizeWithTag returns 0 for a null value, and
            // the unknown fields add their raw byte count. Under UINT64, a negative reception_time
            // counts as a large unsigned varint of ten bytes.
            override fun encodedSize(value: Submit): Int = value.unknownFields.size + ProtoAdapter.UINT64.encodedSizeWithTag(1, value.reception_time) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.sha256) + ClientContext.ADAPTER.encodedSizeWithTag(4, value.file_context) + SubmitExtra.ADAPTER.encodedSizeWithTag(5, value.file_context_extra) + ClientClassification.ADAPTER.encodedSizeWithTag(6, value.client_classification) + HaruspexLogPE.ADAPTER.encodedSizeWithTag(7, value.haruspex) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.final_class) + SmartHome.ADAPTER.encodedSizeWithTag(9, value.smart_home) + Digests.ADAPTER.encodedSizeWithTag(10, value.digests) + Enrichment.ADAPTER.asRepeated().encodedSizeWithTag(11, value.enrichment)

            // Null fields are skipped by encodeWithTag. Unknown fields are written last as raw
            // bytes, after all known tags.
            override fun encode(writer: ProtoWriter, value: Submit) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.reception_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sha256)
                ClientContext.ADAPTER.encodeWithTag(writer, 4, value.file_context)
                SubmitExtra.ADAPTER.encodeWithTag(writer, 5, value.file_context_extra)
                ClientClassification.ADAPTER.encodeWithTag(writer, 6, value.client_classification)
                HaruspexLogPE.ADAPTER.encodeWithTag(writer, 7, value.haruspex)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.final_class)
                SmartHome.ADAPTER.encodeWithTag(writer, 9, value.smart_home)
                Digests.ADAPTER.encodeWithTag(writer, 10, value.digests)
                Enrichment.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.enrichment)
                writer.writeBytes(value.unknownFields)
            }

            // Local variables collect the field values in the order tags arrive. A singular field
            // seen twice keeps only the last value assigned, while every tag-11 entry is appended
            // to the enrichment list.
            override fun decode(reader: ProtoReader): Submit {
                var reception_time: Long? = null
                var uid: String? = null
                var sha256: String? = null
                var file_context: ClientContext? = null
                var file_context_extra: SubmitExtra? = null
                var client_classification: ClientClassification? = null
                var haruspex: HaruspexLogPE? = null
                var final_class: String? = null
                var smart_home: SmartHome? = null
                var digests: Digests? = null
                val enrichment = mutableListOf<Enrichment>()
                // The token from beginMessage has to be handed back to
                // endMessageAndGetUnknownFields so the reader can close this message's bounds and
                // return the unknown fields gathered inside it.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> reception_time = ProtoAdapter.UINT64.decode(reader)
                        2 -> uid = ProtoAdapter.STRING.decode(reader)
                        3 -> sha256 = ProtoAdapter.STRING.decode(reader)
                        4 -> file_context = ClientContext.ADAPTER.decode(reader)
                        5 -> file_context_extra = SubmitExtra.ADAPTER.decode(reader)
                        6 -> client_classification = ClientClassification.ADAPTER.decode(reader)
                        7 -> haruspex = HaruspexLogPE.ADAPTER.decode(reader)
                        8 -> final_class = ProtoAdapter.STRING.decode(reader)
                        9 -> smart_home = SmartHome.ADAPTER.decode(reader)
                        10 -> digests = Digests.ADAPTER.decode(reader)
                        11 -> try {
                            enrichment += Enrichment.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // When this exception is thrown while decoding an enrichment entry,
                            // the raw number is kept as a varint unknown field under tag 11 and
                            // decoding continues. It does not end up in the list, but it is
                            // written back out on re-encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Submit(
                        reception_time = reception_time,
                        uid = uid,
                        sha256 = sha256,
                        file_context = file_context,
                        file_context_extra = file_context_extra,
                        client_classification = client_classification,
                        haruspex = haruspex,
                        final_class = final_class,
                        smart_home = smart_home,
                        digests = digests,
                        enrichment = enrichment,
                        unknownFields = unknownFields
                )
            }

            // Each nested message field is replaced by its own adapter's redacted form, and the
            // unknown fields are cleared. reception_time, uid, sha256, final_class and the
            // enrichment list are copied through unchanged.
            override fun redact(value: Submit): Submit = value.copy(
                    file_context = value.file_context?.let(ClientContext.ADAPTER::redact),
                    file_context_extra = value.file_context_extra?.let(SubmitExtra.ADAPTER::redact),
                    client_classification = value.client_classification?.let(ClientClassification.ADAPTER::redact),
                    haruspex = value.haruspex?.let(HaruspexLogPE.ADAPTER::redact),
                    smart_home = value.smart_home?.let(SmartHome.ADAPTER::redact),
                    digests = value.digests?.let(Digests.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
