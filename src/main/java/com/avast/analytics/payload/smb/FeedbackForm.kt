/*
 * Holds one feedback-form submission as an immutable proto2 message and converts it to and from
 * wire bytes. Every field is nullable, so an absent field stays distinct from an empty string or a
 * false value. The companion ADAPTER does the sizing, encoding and decoding by tag number. Builder
 * and copy are two ways to derive a changed instance. Bytes under tags the adapter does not
 * recognize are kept in unknownFields by decode and written back by encode. They are also
 * compared, hashed and copied along with the named fields, so such a message passes through a
 * decode and re-encode without losing data.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The tag numbers 1 to 9 in the WireField annotations fix each field's identity on the wire. The
 * adapter below repeats the same numbers by hand, so renumbering a field means changing both
 * places.
 */
class FeedbackForm(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val company_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val email: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val feedback: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val consent: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val send_date: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_version: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val msp_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeedbackForm, FeedbackForm.Builder>(ADAPTER, unknownFields) {
    // Copies every field and also the retained unknown bytes, so building the result without
    // changes yields an instance equal to this one.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_type = this.event_type
        builder.company_id = this.company_id
        builder.email = this.email
        builder.feedback = this.feedback
        builder.consent = this.consent
        builder.type = this.type
        builder.send_date = this.send_date
        builder.app_version = this.app_version
        builder.msp_id = this.msp_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Compares the retained unknown bytes before the named fields. Two messages with identical
    // known fields still differ if one of them carried an unrecognized tag.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedbackForm) return false
        if (unknownFields != other.unknownFields) return false
        if (event_type != other.event_type) return false
        if (company_id != other.company_id) return false
        if (email != other.email) return false
        if (feedback != other.feedback) return false
        if (consent != other.consent) return false
        if (type != other.type) return false
        if (send_date != other.send_date) return false
        if (app_version != other.app_version) return false
        if (msp_id != other.msp_id) return false
        return true
    }

    // Caches the hash in the base Message's hashCode slot, where zero means not yet computed; a
    // message whose hash really is zero is recomputed on every call. Each field is folded in as
    // result*37 plus that field's hash, with null counting as 0, and Int overflow simply wraps.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (company_id?.hashCode() ?: 0)
            result = result * 37 + (email?.hashCode() ?: 0)
            result = result * 37 + (feedback?.hashCode() ?: 0)
            result = result * 37 + (consent?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (send_date?.hashCode() ?: 0)
            result = result * 37 + (app_version?.hashCode() ?: 0)
            result = result * 37 + (msp_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order. String values pass through Internal.sanitize,
    // which escapes separator characters; for example, email "a,b" with consent true prints as
    // FeedbackForm{email=a\,b, consent=true}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_type != null) result += """event_type=$event_type"""
        if (company_id != null) result += """company_id=${sanitize(company_id)}"""
        if (email != null) result += """email=${sanitize(email)}"""
        if (feedback != null) result += """feedback=${sanitize(feedback)}"""
        if (consent != null) result += """consent=$consent"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (send_date != null) result += """send_date=$send_date"""
        if (app_version != null) result += """app_version=${sanitize(app_version)}"""
        if (msp_id != null) result += """msp_id=${sanitize(msp_id)}"""
        return result.joinToString(prefix = "FeedbackForm{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so named arguments replace only the fields
    // given. Passing null explicitly clears a field.
    public fun copy(
        event_type: EventType? = this.event_type,
        company_id: String? = this.company_id,
        email: String? = this.email,
        feedback: String? = this.feedback,
        consent: Boolean? = this.consent,
        type: String? = this.type,
        send_date: Long? = this.send_date,
        app_version: String? = this.app_version,
        msp_id: String? = this.msp_id,
        unknownFields: ByteString = this.unknownFields
    ): FeedbackForm = FeedbackForm(event_type, company_id, email, feedback, consent, type, send_date,
        app_version, msp_id, unknownFields)

    // Mutable counterpart for step-by-step construction. Its fields start null, and build()
    // snapshots them together with any unknown fields gathered through addUnknownFields.
    public class Builder : Message.Builder<FeedbackForm, Builder>() {
        @JvmField
        public var event_type: EventType? = null

        @JvmField
        public var company_id: String? = null

        @JvmField
        public var email: String? = null

        @JvmField
        public var feedback: String? = null

        @JvmField
        public var consent: Boolean? = null

        @JvmField
        public var type: String? = null

        @JvmField
        public var send_date: Long? = null

        @JvmField
        public var app_version: String? = null

        @JvmField
        public var msp_id: String? = null

        override fun build(): FeedbackForm = FeedbackForm(
            event_type = event_type,
            company_id = company_id,
            email = email,
            feedback = feedback,
            consent = consent,
            type = type,
            send_date = send_date,
            app_version = app_version,
            msp_id = msp_id,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Single shared codec for this message. LENGTH_DELIMITED is how the message is framed when
         * it is nested in another message, and PROTO_2 keeps the null-means-absent presence rules.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<FeedbackForm> = object : ProtoAdapter<FeedbackForm>(
            FieldEncoding.LENGTH_DELIMITED,
            FeedbackForm::class,
            "type.googleapis.com/com.avast.analytics.payload.smb.FeedbackForm",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode. Each encodedSizeWithTag adds the tag plus the
            // payload length and contributes nothing for a null field, while the retained unknown
            // bytes are counted as they are.
            public override fun encodedSize(`value`: FeedbackForm): Int {
                var size = value.unknownFields.size
                size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.feedback)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.consent)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.type)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.send_date)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.app_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.msp_id)
                return size
            }

            // Writes fields in ascending tag order, skipping nulls. It then appends the unknown
            // bytes verbatim, so fields this code cannot read still reach the next reader.
            public override fun encode(writer: ProtoWriter, `value`: FeedbackForm): Unit {
                EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.feedback)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.consent)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.type)
                // UINT64 maps to Long, so a send_date above Long.MAX_VALUE appears negative in
                // Kotlin while its bytes stay the same.
                ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.send_date)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.app_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.msp_id)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts at null, so a tag missing from the input leaves its field absent.
            // forEachTag hands each tag to the when block and returns the bytes it collected for
            // unknown tags.
            public override fun decode(reader: ProtoReader): FeedbackForm {
                var event_type: EventType? = null
                var company_id: String? = null
                var email: String? = null
                var feedback: String? = null
                var consent: Boolean? = null
                var type: String? = null
                var send_date: Long? = null
                var app_version: String? = null
                var msp_id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching EventType constant is not dropped. It is
                        // stored as an unknown varint under tag 1, which leaves event_type null
                        // but keeps the number intact for re-encoding.
                        1 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A tag that appears more than once simply overwrites the earlier value,
                        // so the last occurrence wins.
                        2 -> company_id = ProtoAdapter.STRING.decode(reader)
                        3 -> email = ProtoAdapter.STRING.decode(reader)
                        4 -> feedback = ProtoAdapter.STRING.decode(reader)
                        5 -> consent = ProtoAdapter.BOOL.decode(reader)
                        6 -> type = ProtoAdapter.STRING.decode(reader)
                        7 -> send_date = ProtoAdapter.UINT64.decode(reader)
                        8 -> app_version = ProtoAdapter.STRING.decode(reader)
                        9 -> msp_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeedbackForm(
                    event_type = event_type,
                    company_id = company_id,
                    email = email,
                    feedback = feedback,
                    consent = consent,
                    type = type,
                    send_date = send_date,
                    app_version = app_version,
                    msp_id = msp_id,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so only the unknown bytes are removed and all nine
            // named fields pass through unchanged.
            public override fun redact(`value`: FeedbackForm): FeedbackForm =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixed version id used by Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
