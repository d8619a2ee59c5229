/*
 * Defines an immutable protobuf (proto2) message for one email classification result, along with
 * nested UserInfo and MailboxInfo messages, using the Wire runtime with Okio byte strings. Each
 * message class keeps its fields as nullable values, where null means the field is absent on the
 * wire. Any tags the adapter does not recognise are kept as unknownFields bytes. Each companion
 * ADAPTER turns instances into and out of bytes. The outer adapter hands tags 1 and 2 to the
 * nested adapters, so the three adapters make up one encode/decode tree. Builders and copy() are
 * the only ways to derive a changed instance, because every field is read-only.
 */
package com.avast.analytics.payload.adp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * All six fields default to null, so an event built with no arguments encodes to zero bytes, apart
 * from any unknownFields passed in. The tag numbers in the WireField annotations must match the
 * numbers used by the adapter below.
 */
class ClassificationEmailEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.adp.ClassificationEmailEvent\$UserInfo#ADAPTER"
    )
    @JvmField
    val user_info: UserInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.adp.ClassificationEmailEvent\$MailboxInfo#ADAPTER"
    )
    @JvmField
    val mailbox_info: MailboxInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val classification_type: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val has_malicious_url: Boolean? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val antiscam_enabled: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val received_timestamp_ms: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClassificationEmailEvent, ClassificationEmailEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries every field and the preserved unknown bytes into a fresh Builder, so
     * newBuilder().build() gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.user_info = user_info
        builder.mailbox_info = mailbox_info
        builder.classification_type = classification_type
        builder.has_malicious_url = has_malicious_url
        builder.antiscam_enabled = antiscam_enabled
        builder.received_timestamp_ms = received_timestamp_ms
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value. Naming only the fields to change keeps the
     * rest, including unknownFields, unless an empty ByteString is passed for it.
     */
    fun copy(
        user_info: UserInfo? = this.user_info,
        mailbox_info: MailboxInfo? = this.mailbox_info,
        classification_type: String? = this.classification_type,
        has_malicious_url: Boolean? = this.has_malicious_url,
        antiscam_enabled: Boolean? = this.antiscam_enabled,
        received_timestamp_ms: Long? = this.received_timestamp_ms,
        unknownFields: ByteString = this.unknownFields
    ): ClassificationEmailEvent = ClassificationEmailEvent(
        user_info,
        mailbox_info,
        classification_type,
        has_malicious_url,
        antiscam_enabled,
        received_timestamp_ms,
        unknownFields
    )

    /**
     * Unknown bytes are compared first. Two events with identical known fields but different
     * unrecognised tags are therefore unequal, and hashCode folds in the same bytes to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClassificationEmailEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (user_info != other.user_info) return false
        if (mailbox_info != other.mailbox_info) return false
        if (classification_type != other.classification_type) return false
        if (has_malicious_url != other.has_malicious_url) return false
        if (antiscam_enabled != other.antiscam_enabled) return false
        if (received_timestamp_ms != other.received_timestamp_ms) return false
        return true
    }

    /**
     * Computes the hash once and stores it in the inherited hashCode slot. It starts from the
     * unknown bytes' hash and, for each field in tag order, multiplies by 37 and adds that field's
     * hash, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero means "not yet computed", so an event whose folded hash really comes out as 0
        // repeats the computation on every call. The result is still correct.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            result = result * 37 + (mailbox_info?.hashCode() ?: 0)
            result = result * 37 + (classification_type?.hashCode() ?: 0)
            result = result * 37 + (has_malicious_url?.hashCode() ?: 0)
            result = result * 37 + (antiscam_enabled?.hashCode() ?: 0)
            result = result * 37 + (received_timestamp_ms?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, in tag order. An event with every field null prints as
     * ClassificationEmailEvent{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (user_info != null) result += """user_info=$user_info"""
        if (mailbox_info != null) result += """mailbox_info=$mailbox_info"""
        // String values pass through Wire's sanitize before being joined; booleans, numbers and
        // nested messages use their own toString.
        if (classification_type != null) result += """classification_type=${sanitize(classification_type)}"""
        if (has_malicious_url != null) result += """has_malicious_url=$has_malicious_url"""
        if (antiscam_enabled != null) result += """antiscam_enabled=$antiscam_enabled"""
        if (received_timestamp_ms != null) result += """received_timestamp_ms=$received_timestamp_ms"""
        return result.joinToString(prefix = "ClassificationEmailEvent{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The single codec for this message type. Its encodedSize, encode and decode must all
         * agree on the same tag-to-field mapping, so a new field needs a matching change in each
         * of the three, and in newBuilder, copy, equals, hashCode, toString and the Builder.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClassificationEmailEvent> =
            object : ProtoAdapter<ClassificationEmailEvent>(
                FieldEncoding.LENGTH_DELIMITED, 
                ClassificationEmailEvent::class, 
                "type.googleapis.com/com.avast.analytics.payload.dyna.ClassificationEmailEvent", 
                PROTO_2, 
                null
            ) {
                // Sums the keyed size of every present field, and Wire adds 0 for a null value.
                // For example, has_malicious_url=true adds 2 bytes (a 1-byte key plus a 1-byte
                // varint). received_timestamp_ms=1000 adds 3 bytes (a key plus a 2-byte varint),
                // while a negative value takes the 10-byte varint form.
                override fun encodedSize(value: ClassificationEmailEvent): Int {
                    var size = value.unknownFields.size
                    size += UserInfo.ADAPTER.encodedSizeWithTag(1, value.user_info)
                    size += MailboxInfo.ADAPTER.encodedSizeWithTag(2, value.mailbox_info)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.classification_type)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_malicious_url)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.antiscam_enabled)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.received_timestamp_ms)
                    return size
                }

                // Writes present fields in ascending tag order and skips nulls. The output length
                // must equal encodedSize, since callers size buffers and length prefixes from it.
                override fun encode(writer: ProtoWriter, value: ClassificationEmailEvent) {
                    UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                    MailboxInfo.ADAPTER.encodeWithTag(writer, 2, value.mailbox_info)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.classification_type)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_malicious_url)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.antiscam_enabled)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.received_timestamp_ms)
                    // Preserved unrecognised fields go after all known ones, so re-encoding a
                    // decoded event keeps data from tags this class does not model.
                    writer.writeBytes(value.unknownFields)
                }

                // Starts every field at null and fills it only when its tag appears, so missing
                // tags stay null rather than taking a default such as false or 0.
                override fun decode(reader: ProtoReader): ClassificationEmailEvent {
                    var user_info: UserInfo? = null
                    var mailbox_info: MailboxInfo? = null
                    var classification_type: String? = null
                    var has_malicious_url: Boolean? = null
                    var antiscam_enabled: Boolean? = null
                    var received_timestamp_ms: Long? = null
                    // forEachTag drives the loop over the message body and returns the bytes
                    // collected by readUnknownField, which become the new instance's
                    // unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A tag seen twice simply overwrites the variable, so the last
                            // occurrence wins. For tags 1 and 2 the later nested message replaces
                            // the earlier one instead of being merged with it.
                            1 -> user_info = UserInfo.ADAPTER.decode(reader)
                            2 -> mailbox_info = MailboxInfo.ADAPTER.decode(reader)
                            3 -> classification_type = ProtoAdapter.STRING.decode(reader)
                            4 -> has_malicious_url = ProtoAdapter.BOOL.decode(reader)
                            5 -> antiscam_enabled = ProtoAdapter.BOOL.decode(reader)
                            6 -> received_timestamp_ms = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ClassificationEmailEvent(
                        user_info,
                        mailbox_info,
                        classification_type,
                        has_malicious_url,
                        antiscam_enabled,
                        received_timestamp_ms,
                        unknownFields
                    )
                }

                // Recurses into whichever nested messages are present and drops this level's
                // unknown bytes. The scalar fields, tags 3 to 6, come through unchanged because
                // nothing here clears them.
                override fun redact(value: ClassificationEmailEvent): ClassificationEmailEvent = value.copy(
                    user_info = value.user_info?.let(UserInfo.ADAPTER::redact),
                    mailbox_info = value.mailbox_info?.let(MailboxInfo.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

        /**
         * Fixed serial version used when a message instance goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * Mutable counterpart of the event. Fields may be set in any order, and anything left unset
     * stays null in the built message.
     */
    class Builder : Message.Builder<ClassificationEmailEvent, Builder>() {
        @JvmField
        var user_info: UserInfo? = null

        @JvmField
        var mailbox_info: MailboxInfo? = null

        @JvmField
        var classification_type: String? = null

        @JvmField
        var has_malicious_url: Boolean? = null

        @JvmField
        var antiscam_enabled: Boolean? = null

        @JvmField
        var received_timestamp_ms: Long? = null

        /**
         * Passes the accumulated unknown bytes from addUnknownFields into the new instance, so a
         * round trip through newBuilder loses nothing.
         */
        override fun build(): ClassificationEmailEvent = ClassificationEmailEvent(
            user_info = user_info,
            mailbox_info = mailbox_info,
            classification_type = classification_type,
            has_malicious_url = has_malicious_url,
            antiscam_enabled = antiscam_enabled,
            received_timestamp_ms = received_timestamp_ms,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Nested message carried in tag 1 of the outer event. Its three string fields use the same
     * null-means-absent rule.
     */
    class UserInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val id_sha256: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val country: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val brand: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<UserInfo, UserInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the three fields and the unknown bytes so build() reproduces this instance.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.id_sha256 = id_sha256
            builder.country = country
            builder.brand = brand
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            id_sha256: String? = this.id_sha256,
            country: String? = this.country,
            brand: String? = this.brand,
            unknownFields: ByteString = this.unknownFields
        ): UserInfo = UserInfo(id_sha256, country, brand, unknownFields)

        /**
         * Same order as the outer equals: unknown bytes first, then id_sha256, country and brand.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is UserInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (id_sha256 != other.id_sha256) return false
            if (country != other.country) return false
            if (brand != other.brand) return false
            return true
        }

        /**
         * Folds the unknown bytes' hash with the three string hashes using the same multiply-by-37
         * scheme. The result is cached, and 0 again means "compute".
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (id_sha256?.hashCode() ?: 0)
                result = result * 37 + (country?.hashCode() ?: 0)
                result = result * 37 + (brand?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Every field here is a string, so each present value is sanitized before joining. An
         * empty instance prints UserInfo{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id_sha256 != null) result += """id_sha256=${sanitize(id_sha256)}"""
            if (country != null) result += """country=${sanitize(country)}"""
            if (brand != null) result += """brand=${sanitize(brand)}"""
            return result.joinToString(prefix = "UserInfo{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Codec used directly for standalone UserInfo bytes, and by the outer adapter for the
             * body of tag 1, which the outer adapter prefixes with a length.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<UserInfo> = object : ProtoAdapter<UserInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                UserInfo::class, 
                "type.googleapis.com/com.avast.analytics.payload.dyna.ClassificationEmailEvent.UserInfo", 
                PROTO_2, 
                null
            ) {
                // For example, country="US" alone gives 4 bytes: a 1-byte key, a 1-byte length and
                // 2 bytes of UTF-8. A null id_sha256 or brand adds nothing.
                override fun encodedSize(value: UserInfo): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id_sha256)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.country)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.brand)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: UserInfo) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id_sha256)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.country)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.brand)
                    writer.writeBytes(value.unknownFields)
                }

                // Unrecognised tags inside the nested body are kept in this UserInfo's own
                // unknownFields, not the outer event's.
                override fun decode(reader: ProtoReader): UserInfo {
                    var id_sha256: String? = null
                    var country: String? = null
                    var brand: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id_sha256 = ProtoAdapter.STRING.decode(reader)
                            2 -> country = ProtoAdapter.STRING.decode(reader)
                            3 -> brand = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return UserInfo(
                        id_sha256 = id_sha256,
                        country = country,
                        brand = brand,
                        unknownFields = unknownFields
                    )
                }

                // Only clears unknown bytes. id_sha256, country and brand are all returned as they
                // were.
                override fun redact(value: UserInfo): UserInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * Mutable builder for UserInfo. Unset fields build as null.
         */
        class Builder : Message.Builder<UserInfo, Builder>() {
            @JvmField
            var id_sha256: String? = null

            @JvmField
            var country: String? = null

            @JvmField
            var brand: String? = null

            override fun build(): UserInfo = UserInfo(
                id_sha256 = id_sha256,
                country = country,
                brand = brand,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Nested message carried in tag 2 of the outer event. It holds two optional strings and its
     * own preserved unknown bytes.
     */
    class MailboxInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val mailbox_email_id_sha256: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val connector: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<MailboxInfo, MailboxInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both fields plus unknown bytes, so newBuilder().build() equals the original.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.mailbox_email_id_sha256 = mailbox_email_id_sha256
            builder.connector = connector
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            mailbox_email_id_sha256: String? = this.mailbox_email_id_sha256,
            connector: String? = this.connector,
            unknownFields: ByteString = this.unknownFields
        ): MailboxInfo = MailboxInfo(mailbox_email_id_sha256, connector, unknownFields)

        /**
         * Unknown bytes are compared before the two string fields, matching the order used in
         * hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is MailboxInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (mailbox_email_id_sha256 != other.mailbox_email_id_sha256) return false
            if (connector != other.connector) return false
            return true
        }

        /**
         * Cached hash: unknown bytes' hash, then times 37 plus each field's hash, with null
         * counting as 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (mailbox_email_id_sha256?.hashCode() ?: 0)
                result = result * 37 + (connector?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Omits null fields. Both values are strings and so go through sanitize.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mailbox_email_id_sha256 != null) result += """mailbox_email_id_sha256=${sanitize(mailbox_email_id_sha256)}"""
            if (connector != null) result += """connector=${sanitize(connector)}"""
            return result.joinToString(prefix = "MailboxInfo{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Codec for MailboxInfo, used by the outer adapter for tag 2 and usable on its own.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<MailboxInfo> = object : ProtoAdapter<MailboxInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                MailboxInfo::class, 
                "type.googleapis.com/com.avast.analytics.payload.dyna.ClassificationEmailEvent.MailboxInfo", 
                PROTO_2, 
                null
            ) {
                // For example, connector="abc" alone gives 5 bytes: a 1-byte key, a 1-byte length
                // and 3 bytes of UTF-8. Both fields null gives just the size of the unknown bytes.
                override fun encodedSize(value: MailboxInfo): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mailbox_email_id_sha256)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.connector)
                    return size
                }

                // Writes tag 1 and then tag 2, then appends unknown bytes. This must stay in step
                // with encodedSize.
                override fun encode(writer: ProtoWriter, value: MailboxInfo) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mailbox_email_id_sha256)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.connector)
                    writer.writeBytes(value.unknownFields)
                }

                // A field whose tag does not appear stays null, and a repeated tag keeps its last
                // value.
                override fun decode(reader: ProtoReader): MailboxInfo {
                    var mailbox_email_id_sha256: String? = null
                    var connector: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mailbox_email_id_sha256 = ProtoAdapter.STRING.decode(reader)
                            2 -> connector = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return MailboxInfo(
                        mailbox_email_id_sha256 = mailbox_email_id_sha256,
                        connector = connector,
                        unknownFields = unknownFields
                    )
                }

                // Clears only the unknown bytes. Both string fields pass through unchanged.
                override fun redact(value: MailboxInfo): MailboxInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * Mutable builder for MailboxInfo. Its fields start null.
         */
        class Builder : Message.Builder<MailboxInfo, Builder>() {
            @JvmField
            var mailbox_email_id_sha256: String? = null

            @JvmField
            var connector: String? = null

            /**
             * Combines the two fields with whatever unknown bytes were added to the builder.
             */
            override fun build(): MailboxInfo = MailboxInfo(
                mailbox_email_id_sha256 = mailbox_email_id_sha256,
                connector = connector,
                unknownFields = buildUnknownFields()
            )
        }
    }
}
