/*
 * Holds a Wire proto2 message tree for user settings. The top-level UserSettings has an optional
 * flag, an optional Advanced block and a repeated string list. Advanced nests three optional
 * config messages, and each of those carries an enum. Every message follows one pattern: immutable
 * fields, a Builder that newBuilder fills and build turns back into a message, a copy helper, and
 * a companion ADAPTER that sizes, encodes, decodes and redacts. Outer adapters call the nested
 * adapters by field tag, so bytes flow down the tree on decode and back up on encode. Tags and
 * enum numbers not listed here are kept as unknown-field bytes on each message and written out
 * again after the known fields.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UserSettings(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val show_automatic: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings${'$'}Advanced#ADAPTER"
    )
    @JvmField
    val advanced: Advanced? = null,
    custom_list: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserSettings, UserSettings.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated field 3. The constructor parameter of the same name is only the source; the stored
     * list is what immutableCopyOf returns, so the message exposes a read-only list. An empty
     * list, not null, means there are no entries. The string "custom_list" is the name that helper
     * reports in its error messages.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val custom_list: List<String> = immutableCopyOf("custom_list", custom_list)

    /**
     * Returns a mutable Builder primed with this message's values, including the raw unknown-field
     * bytes. Calling build on it without changes yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.show_automatic = show_automatic
        builder.advanced = advanced
        builder.custom_list = custom_list
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Named-argument copy: any parameter left out keeps this message's current value. Passing
     * unknownFields = ByteString.EMPTY, as redact does, drops the preserved unknown tags and keeps
     * the known fields.
     */
    fun copy(
        show_automatic: Boolean? = this.show_automatic,
        advanced: Advanced? = this.advanced,
        custom_list: List<String> = this.custom_list,
        unknownFields: ByteString = this.unknownFields
    ): UserSettings = UserSettings(show_automatic, advanced, custom_list, unknownFields)

    /**
     * Structural equality over every field, unknown bytes included. Two messages that agree on all
     * known fields but carry different unknown tags are not equal. advanced is compared with its
     * own equals, and custom_list with list equality, so element order matters.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserSettings) return false
        if (unknownFields != other.unknownFields) return false
        if (show_automatic != other.show_automatic) return false
        if (advanced != other.advanced) return false
        if (custom_list != other.custom_list) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class field, where 0 means not yet
     * computed. A message whose hash happens to be 0 is therefore recomputed on every call. Each
     * field folds in as result * 37 + fieldHash, and null contributes 0. For example,
     * show_automatic null adds 0 while false adds 1237, so those two messages hash differently.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (show_automatic?.hashCode() ?: 0)
            result = result * 37 + (advanced?.hashCode() ?: 0)
            result = result * 37 + custom_list.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set. Null fields and an empty custom_list are left out, so a
     * message with nothing set prints as UserSettings{}. The strings go through sanitize before
     * printing, while advanced prints through its own toString.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (show_automatic != null) {
            result += """show_automatic=$show_automatic"""
        }
        if (advanced != null) {
            result += """advanced=$advanced"""
        }
        if (custom_list.isNotEmpty()) {
            result += """custom_list=${sanitize(custom_list)}"""
        }
        return result.joinToString(prefix = "UserSettings{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging area for a UserSettings. All fields start unset. Unknown bytes added through
     * the base Builder are collected by buildUnknownFields when build runs.
     */
    class Builder : Message.Builder<UserSettings, Builder>() {
        @JvmField
        var show_automatic: Boolean? = null

        @JvmField
        var advanced: Advanced? = null

        @JvmField
        var custom_list: List<String> = emptyList()

        /**
         * Can be called more than once, and each call creates a new immutable message from the
         * current builder state. Reassigning builder fields afterwards does not change messages
         * that were already built.
         */
        public override fun build(): UserSettings = UserSettings(show_automatic, advanced, custom_list,
                buildUnknownFields())
    }

    @Suppress("unused")
    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Codec for UserSettings. LENGTH_DELIMITED is how this message is framed when it is nested
         * in another one, and the type URL names it when it is packed into a google.protobuf.Any.
         * encodedSize and encode must agree byte for byte, because a parent writes the length from
         * encodedSize before it calls encode.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UserSettings> = object : ProtoAdapter<UserSettings>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserSettings::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings", 
            Syntax.PROTO_2, 
            null
        ) {
            // Adds the unknown bytes to each known field's size with its tag, and absent (null)
            // fields add 0. Example: show_automatic = true takes 1 key byte and 1 value byte.
            // custom_list = ["ab"] takes 1 key byte, 1 length byte and 2 data bytes. That is 6
            // bytes before any unknown fields.
            override fun encodedSize(`value`: UserSettings): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_automatic)
                size += Advanced.ADAPTER.encodedSizeWithTag(2, value.advanced)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.custom_list)
                return size
            }

            // Known fields are written in tag order and null ones are skipped. The preserved
            // unknown bytes are appended last, so after a round trip they can follow fields that
            // came after them in the original input.
            override fun encode(writer: ProtoWriter, `value`: UserSettings) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_automatic)
                Advanced.ADAPTER.encodeWithTag(writer, 2, value.advanced)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.custom_list)
                writer.writeBytes(value.unknownFields)
            }

            // Reads fields in whatever order they appear. The locals start as null and custom_list
            // starts empty, so missing tags yield null fields and an empty list rather than
            // defaults.
            override fun decode(reader: ProtoReader): UserSettings {
                var show_automatic: Boolean? = null
                var advanced: Advanced? = null
                val custom_list = mutableListOf<String>()
                // forEachTag loops over every tag until the end of this message's bytes. It
                // returns the unknown fields that readUnknownField collected during the loop, and
                // these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // When a field appears more than once in the input it is overwritten each
                    // time, so the last occurrence wins.
                    1 -> show_automatic = ProtoAdapter.BOOL.decode(reader)
                    // A second occurrence of tag 2 replaces the earlier Advanced instead of
                    // merging with it.
                    2 -> advanced = Advanced.ADAPTER.decode(reader)
                    // Each occurrence of tag 3 adds one string in input order. A list of three
                    // strings arrives as three separate tag-3 entries.
                    3 -> custom_list.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
                return UserSettings(
                    show_automatic = show_automatic,
                    advanced = advanced,
                    custom_list = custom_list,
                    unknownFields = unknownFields
                )
            }

            // Removes unknown bytes at this level and, through Advanced.ADAPTER.redact, at every
            // nested level. Known fields are kept because none of them is marked for redaction. An
            // unset advanced stays null because of the safe-call let.
            override fun redact(`value`: UserSettings): UserSettings {
                val advanced = value.advanced
                return value.copy(
                    advanced = advanced?.let(Advanced.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Grouping message for three optional nested config messages. Its adapter only delegates to
     * the nested adapters by tag, so each nested message keeps its own size, bytes and unknown
     * fields.
     */
    class Advanced(
        @field:WireField(
            tag = 1,
            adapter =
                    "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings${'$'}Advanced${'$'}OffersConfigs#ADAPTER"
        )
        @JvmField
        val offers_configs: OffersConfigs? = null,
        @field:WireField(
            tag = 2,
            adapter =
                    "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings${'$'}Advanced${'$'}CouponsConfigs#ADAPTER"
        )
        @JvmField
        val coupons_configs: CouponsConfigs? = null,
        @field:WireField(
            tag = 3,
            adapter =
                    "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings${'$'}Advanced${'$'}RedirectConfigs#ADAPTER"
        )
        @JvmField
        val redirect_configs: RedirectConfigs? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Advanced, Advanced.Builder>(ADAPTER, unknownFields) {
        public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.offers_configs = offers_configs
            builder.coupons_configs = coupons_configs
            builder.redirect_configs = redirect_configs
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(
            offers_configs: OffersConfigs? = this.offers_configs,
            coupons_configs: CouponsConfigs? = this.coupons_configs,
            redirect_configs: RedirectConfigs? = this.redirect_configs,
            unknownFields: ByteString = this.unknownFields
        ): Advanced = Advanced(offers_configs, coupons_configs, redirect_configs, unknownFields)

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Advanced) return false
            if (unknownFields != other.unknownFields) return false
            if (offers_configs != other.offers_configs) return false
            if (coupons_configs != other.coupons_configs) return false
            if (redirect_configs != other.redirect_configs) return false
            return true
        }

        /**
         * Follows the same caching rule as UserSettings.hashCode. The three nested hashes are
         * folded in tag order with multiplier 37, and the result is stored in the base class
         * unless it is 0.
         */
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (offers_configs?.hashCode() ?: 0)
                result = result * 37 + (coupons_configs?.hashCode() ?: 0)
                result = result * 37 + (redirect_configs?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Nested configs print through their own toString, so the output is a tree. For example,
         * it reads Advanced{redirect_configs=RedirectConfigs{}} when only an empty redirect config
         * is set.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (offers_configs != null) {
                result += """offers_configs=$offers_configs"""
            }
            if (coupons_configs != null) {
                result += """coupons_configs=$coupons_configs"""
            }
            if (redirect_configs != null) {
                result += """redirect_configs=$redirect_configs"""
            }
            return result.joinToString(prefix = "Advanced{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<Advanced, Builder>() {
            @JvmField
            var offers_configs: OffersConfigs? = null

            @JvmField
            var coupons_configs: CouponsConfigs? = null

            @JvmField
            var redirect_configs: RedirectConfigs? = null

            public override fun build(): Advanced = Advanced(offers_configs, coupons_configs, redirect_configs,
                    buildUnknownFields())
        }

        @Suppress("unused")
        companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<Advanced> = object : ProtoAdapter<Advanced>(
                FieldEncoding.LENGTH_DELIMITED, 
                Advanced::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings.Advanced", 
                Syntax.PROTO_2, 
                null
            ) {
                // Each set config counts its tag, its length prefix and its own encodedSize. An
                // empty RedirectConfigs still costs 2 bytes, key 26 and length 0, so a field that
                // is set but empty differs on the wire from an unset one.
                override fun encodedSize(`value`: Advanced): Int {
                    var size = value.unknownFields.size
                    size += OffersConfigs.ADAPTER.encodedSizeWithTag(1, value.offers_configs)
                    size += CouponsConfigs.ADAPTER.encodedSizeWithTag(2, value.coupons_configs)
                    size += RedirectConfigs.ADAPTER.encodedSizeWithTag(3, value.redirect_configs)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: Advanced) {
                    OffersConfigs.ADAPTER.encodeWithTag(writer, 1, value.offers_configs)
                    CouponsConfigs.ADAPTER.encodeWithTag(writer, 2, value.coupons_configs)
                    RedirectConfigs.ADAPTER.encodeWithTag(writer, 3, value.redirect_configs)
                    writer.writeBytes(value.unknownFields)
                }

                // As in UserSettings.decode, each nested message is decoded by its own adapter,
                // and a repeated tag replaces the earlier value rather than merging with it.
                override fun decode(reader: ProtoReader): Advanced {
                    var offers_configs: OffersConfigs? = null
                    var coupons_configs: CouponsConfigs? = null
                    var redirect_configs: RedirectConfigs? = null
                    val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> offers_configs = OffersConfigs.ADAPTER.decode(reader)
                        2 -> coupons_configs = CouponsConfigs.ADAPTER.decode(reader)
                        3 -> redirect_configs = RedirectConfigs.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                    return Advanced(
                        offers_configs = offers_configs,
                        coupons_configs = coupons_configs,
                        redirect_configs = redirect_configs,
                        unknownFields = unknownFields
                    )
                }

                // Redacts every nested config that is set and clears this level's unknown bytes.
                // Configs that are null stay null because of the safe-call let.
                override fun redact(`value`: Advanced): Advanced {
                    val offers_configs = value.offers_configs
                    val coupons_configs = value.coupons_configs
                    val redirect_configs = value.redirect_configs
                    return value.copy(
                        offers_configs = offers_configs?.let(OffersConfigs.ADAPTER::redact),
                        coupons_configs = coupons_configs?.let(CouponsConfigs.ADAPTER::redact),
                        redirect_configs = redirect_configs?.let(RedirectConfigs.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        /**
         * Offer display settings: three signed INT32 numbers and one enum. No range check is made
         * on the numbers here, so negative limits decode and encode unchanged.
         */
        class OffersConfigs(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            @JvmField
            val offer_limit: Int? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            @JvmField
            val include_flag: Int? = null,
            @field:WireField(
                tag = 3,
                adapter =
                        "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings${'$'}Advanced${'$'}OffersConfigs${'$'}OffersVisibility#ADAPTER"
            )
            @JvmField
            val offers_visibility: OffersVisibility? = null,
            @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            @JvmField
            val accommodations_limit: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<OffersConfigs, OffersConfigs.Builder>(ADAPTER, unknownFields) {
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.offer_limit = offer_limit
                builder.include_flag = include_flag
                builder.offers_visibility = offers_visibility
                builder.accommodations_limit = accommodations_limit
                builder.addUnknownFields(unknownFields)
                return builder
            }

            fun copy(
                offer_limit: Int? = this.offer_limit,
                include_flag: Int? = this.include_flag,
                offers_visibility: OffersVisibility? = this.offers_visibility,
                accommodations_limit: Int? = this.accommodations_limit,
                unknownFields: ByteString = this.unknownFields
            ): OffersConfigs = OffersConfigs(offer_limit, include_flag, offers_visibility, accommodations_limit,
                    unknownFields)

            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OffersConfigs) return false
                if (unknownFields != other.unknownFields) return false
                if (offer_limit != other.offer_limit) return false
                if (include_flag != other.include_flag) return false
                if (offers_visibility != other.offers_visibility) return false
                if (accommodations_limit != other.accommodations_limit) return false
                return true
            }

            /**
             * Folds the four fields in tag order. The enum contributes Enum.hashCode, which is
             * identity-based, so the same content can hash differently between JVM runs.
             */
            public override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (offer_limit?.hashCode() ?: 0)
                    result = result * 37 + (include_flag?.hashCode() ?: 0)
                    result = result * 37 + (offers_visibility?.hashCode() ?: 0)
                    result = result * 37 + (accommodations_limit?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Prints the enum field by constant name, for example offers_visibility=DO_NOT_SHOW,
             * not by its wire number.
             */
            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (offer_limit != null) {
                    result += """offer_limit=$offer_limit"""
                }
                if (include_flag != null) {
                    result += """include_flag=$include_flag"""
                }
                if (offers_visibility != null) {
                    result += """offers_visibility=$offers_visibility"""
                }
                if (accommodations_limit != null) {
                    result += """accommodations_limit=$accommodations_limit"""
                }
                return result.joinToString(prefix = "OffersConfigs{", separator = ", ", postfix = "}")
            }

            class Builder : Message.Builder<OffersConfigs, Builder>() {
                @JvmField
                var offer_limit: Int? = null

                @JvmField
                var include_flag: Int? = null

                @JvmField
                var offers_visibility: OffersVisibility? = null

                @JvmField
                var accommodations_limit: Int? = null

                public override fun build(): OffersConfigs = OffersConfigs(offer_limit, include_flag,
                        offers_visibility, accommodations_limit, buildUnknownFields())
            }

            @Suppress("unused")
            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<OffersConfigs> = object : ProtoAdapter<OffersConfigs>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    OffersConfigs::class, 
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings.Advanced.OffersConfigs",
                    Syntax.PROTO_2, 
                    null
                ) {
                    // INT32 values are plain varints, so small non-negative numbers are cheap but
                    // negatives are sign-extended. offer_limit = 5 costs 2 bytes (a key byte and
                    // one value byte), while offer_limit = -1 costs 11 (a key byte and ten value
                    // bytes).
                    override fun encodedSize(`value`: OffersConfigs): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.offer_limit)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.include_flag)
                        size += OffersVisibility.ADAPTER.encodedSizeWithTag(3, value.offers_visibility)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.accommodations_limit)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: OffersConfigs) {
                        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.offer_limit)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.include_flag)
                        OffersVisibility.ADAPTER.encodeWithTag(writer, 3, value.offers_visibility)
                        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.accommodations_limit)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirrors the other decoders with one difference: an enum number this code
                    // does not list must not abort the whole decode.
                    override fun decode(reader: ProtoReader): OffersConfigs {
                        var offer_limit: Int? = null
                        var include_flag: Int? = null
                        var offers_visibility: OffersVisibility? = null
                        var accommodations_limit: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> offer_limit = ProtoAdapter.INT32.decode(reader)
                            2 -> include_flag = ProtoAdapter.INT32.decode(reader)
                            // EnumAdapter throws EnumConstantNotFoundException when fromValue
                            // returns null. Catching it here lets the rest of the message be read.
                            3 -> try {
                                offers_visibility = OffersVisibility.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // The unlisted number is stored as an unknown varint under tag 3,
                                // and offers_visibility stays null. Example: an input value of 7
                                // decodes to offers_visibility = null with field 3 = 7 in
                                // unknownFields. encode writes it back through writeBytes, so the
                                // number survives a round trip.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            4 -> accommodations_limit = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                        return OffersConfigs(
                            offer_limit = offer_limit,
                            include_flag = include_flag,
                            offers_visibility = offers_visibility,
                            accommodations_limit = accommodations_limit,
                            unknownFields = unknownFields
                        )
                    }

                    // No field is marked for redaction, so only the unknown bytes are removed. Any
                    // unlisted enum number that decode kept there is dropped along with them.
                    override fun redact(`value`: OffersConfigs): OffersConfigs = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            /**
             * Each constant carries its wire number in value, and the adapter encodes that number
             * rather than the ordinal. Reordering the constants therefore leaves the bytes
             * unchanged, but renumbering them changes the bytes.
             */
            enum class OffersVisibility(
                override val `value`: Int
            ) : WireEnum {
                SHOW_ALL_OFFERS(0),
                SHOW_BETTER_THAN_ORIGINAL_PRICE(1),
                USE_OFFER_LIMIT(2),
                DO_NOT_SHOW(3),
                ;

                companion object {
                    /**
                     * Enum codec. Decoding maps the varint it reads through fromValue, and a null
                     * result raises EnumConstantNotFoundException, which the message decoders
                     * catch. SHOW_ALL_OFFERS, the constant numbered 0, is passed as the adapter's
                     * identity value.
                     */
                    @JvmField
                    val ADAPTER: ProtoAdapter<OffersVisibility> = object : EnumAdapter<OffersVisibility>(
                        OffersVisibility::class, 
                        Syntax.PROTO_2, 
                        SHOW_ALL_OFFERS
                    ) {
                        override fun fromValue(`value`: Int): OffersVisibility? = OffersVisibility.fromValue(value)
                    }

                    @JvmStatic
                    fun fromValue(`value`: Int): OffersVisibility? = when (value) {
                        0 -> SHOW_ALL_OFFERS
                        1 -> SHOW_BETTER_THAN_ORIGINAL_PRICE
                        2 -> USE_OFFER_LIMIT
                        3 -> DO_NOT_SHOW
                        else -> null
                    }
                }
            }
        }

        /**
         * Coupon display settings: an enum under tag 1 and a signed INT32 under tag 2.
         * include_flag shares its name with the field in OffersConfigs, but each field belongs
         * only to its own message.
         */
        class CouponsConfigs(
            @field:WireField(
                tag = 1,
                adapter =
                        "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings${'$'}Advanced${'$'}CouponsConfigs${'$'}CouponsVisibility#ADAPTER"
            )
            @JvmField
            val coupons_visibility: CouponsVisibility? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            @JvmField
            val include_flag: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<CouponsConfigs, CouponsConfigs.Builder>(ADAPTER, unknownFields) {
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.coupons_visibility = coupons_visibility
                builder.include_flag = include_flag
                builder.addUnknownFields(unknownFields)
                return builder
            }

            fun copy(
                coupons_visibility: CouponsVisibility? = this.coupons_visibility,
                include_flag: Int? = this.include_flag,
                unknownFields: ByteString = this.unknownFields
            ): CouponsConfigs = CouponsConfigs(coupons_visibility, include_flag, unknownFields)

            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is CouponsConfigs) return false
                if (unknownFields != other.unknownFields) return false
                if (coupons_visibility != other.coupons_visibility) return false
                if (include_flag != other.include_flag) return false
                return true
            }

            public override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (coupons_visibility?.hashCode() ?: 0)
                    result = result * 37 + (include_flag?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (coupons_visibility != null) {
                    result += """coupons_visibility=$coupons_visibility"""
                }
                if (include_flag != null) {
                    result += """include_flag=$include_flag"""
                }
                return result.joinToString(prefix = "CouponsConfigs{", separator = ", ", postfix = "}")
            }

            class Builder : Message.Builder<CouponsConfigs, Builder>() {
                @JvmField
                var coupons_visibility: CouponsVisibility? = null

                @JvmField
                var include_flag: Int? = null

                public override fun build(): CouponsConfigs = CouponsConfigs(coupons_visibility,
                        include_flag, buildUnknownFields())
            }

            @Suppress("unused")
            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<CouponsConfigs> = object : ProtoAdapter<CouponsConfigs>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    CouponsConfigs::class, 
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings.Advanced.CouponsConfigs",
                    Syntax.PROTO_2, 
                    null
                ) {
                    // Example: coupons_visibility = DO_NOT_NOTIFY and include_flag = 1 take 2
                    // bytes each (a key byte and a one-byte varint), 4 bytes in total.
                    override fun encodedSize(`value`: CouponsConfigs): Int {
                        var size = value.unknownFields.size
                        size += CouponsVisibility.ADAPTER.encodedSizeWithTag(1, value.coupons_visibility)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.include_flag)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: CouponsConfigs) {
                        CouponsVisibility.ADAPTER.encodeWithTag(writer, 1, value.coupons_visibility)
                        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.include_flag)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Has the same shape as OffersConfigs.decode, but here the enum is tag 1, so
                    // an unlisted coupons_visibility number is what gets kept as an unknown
                    // varint.
                    override fun decode(reader: ProtoReader): CouponsConfigs {
                        var coupons_visibility: CouponsVisibility? = null
                        var include_flag: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> try {
                                coupons_visibility = CouponsVisibility.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Stored under tag 1 with VARINT encoding so that encode can
                                // re-emit it after the known fields. For example, 5 stays as field
                                // 1 = 5 while coupons_visibility reads as null.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> include_flag = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                        return CouponsConfigs(
                            coupons_visibility = coupons_visibility,
                            include_flag = include_flag,
                            unknownFields = unknownFields
                        )
                    }

                    // Removes only the unknown bytes; coupons_visibility and include_flag are
                    // kept.
                    override fun redact(`value`: CouponsConfigs): CouponsConfigs = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            /**
             * Wire numbers run from 0 to 2. The names belong to this enum alone:
             * RedirectVisibility reuses SHOW_ALWAYS and DO_NOT_NOTIFY with different numbers, so
             * values must not be converted between the two enums by number.
             */
            enum class CouponsVisibility(
                override val `value`: Int
            ) : WireEnum {
                SHOW_ALWAYS(0),
                SHOW_ON_FIRST_VISIT(1),
                DO_NOT_NOTIFY(2),
                ;

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<CouponsVisibility> = object : EnumAdapter<CouponsVisibility>(
                        CouponsVisibility::class, 
                        Syntax.PROTO_2, 
                        SHOW_ALWAYS
                    ) {
                        override fun fromValue(`value`: Int): CouponsVisibility? = CouponsVisibility.fromValue(value)
                    }

                    /**
                     * Returns null for any number outside 0 to 2, and the adapter turns that null
                     * into the exception that decode catches.
                     */
                    @JvmStatic
                    fun fromValue(`value`: Int): CouponsVisibility? = when (value) {
                        0 -> SHOW_ALWAYS
                        1 -> SHOW_ON_FIRST_VISIT
                        2 -> DO_NOT_NOTIFY
                        else -> null
                    }
                }
            }
        }

        /**
         * Holds a single optional enum. A RedirectConfigs that is set still counts as a present
         * field inside Advanced even when redirect_visibility is null.
         */
        class RedirectConfigs(
            @field:WireField(
                tag = 1,
                adapter =
                        "com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings${'$'}Advanced${'$'}RedirectConfigs${'$'}RedirectVisibility#ADAPTER"
            )
            @JvmField
            val redirect_visibility: RedirectVisibility? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<RedirectConfigs, RedirectConfigs.Builder>(ADAPTER, unknownFields) {
            public override fun newBuilder(): Builder {
                val builder = Builder()
                builder.redirect_visibility = redirect_visibility
                builder.addUnknownFields(unknownFields)
                return builder
            }

            fun copy(redirect_visibility: RedirectVisibility? = this.redirect_visibility, unknownFields: ByteString =
                    this.unknownFields): RedirectConfigs = RedirectConfigs(redirect_visibility, unknownFields)

            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is RedirectConfigs) return false
                if (unknownFields != other.unknownFields) return false
                if (redirect_visibility != other.redirect_visibility) return false
                return true
            }

            public override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (redirect_visibility?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (redirect_visibility != null) {
                    result += """redirect_visibility=$redirect_visibility"""
                }
                return result.joinToString(prefix = "RedirectConfigs{", separator = ", ", postfix = "}")
            }

            class Builder : Message.Builder<RedirectConfigs, Builder>() {
                @JvmField
                var redirect_visibility: RedirectVisibility? = null

                public override fun build(): RedirectConfigs = RedirectConfigs(redirect_visibility,
                        buildUnknownFields())
            }

            @Suppress("unused")
            companion object {
                private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<RedirectConfigs> = object : ProtoAdapter<RedirectConfigs>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    RedirectConfigs::class, 
                    "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserSettings.Advanced.RedirectConfigs",
                    Syntax.PROTO_2, 
                    null
                ) {
                    override fun encodedSize(`value`: RedirectConfigs): Int {
                        var size = value.unknownFields.size
                        size += RedirectVisibility.ADAPTER.encodedSizeWithTag(1, value.redirect_visibility)
                        return size
                    }

                    // Writes the enum under tag 1 only when it is set, then the unknown bytes,
                    // which can include an unlisted number that decode kept.
                    override fun encode(writer: ProtoWriter, `value`: RedirectConfigs) {
                        RedirectVisibility.ADAPTER.encodeWithTag(writer, 1, value.redirect_visibility)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): RedirectConfigs {
                        var redirect_visibility: RedirectVisibility? = null
                        val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An unlisted number goes into unknownFields as tag 1. If a listed
                            // number for tag 1 appears later in the same input, the message keeps
                            // both: the listed one in redirect_visibility and the other among the
                            // unknown bytes.
                            1 -> try {
                                redirect_visibility = RedirectVisibility.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                        return RedirectConfigs(
                            redirect_visibility = redirect_visibility,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps redirect_visibility and clears the unknown bytes, including any
                    // unlisted enum number preserved there.
                    override fun redact(`value`: RedirectConfigs): RedirectConfigs = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }

            /**
             * DO_NOT_NOTIFY is number 1 here but 2 in CouponsVisibility. Encoding always uses this
             * enum's own value field.
             */
            enum class RedirectVisibility(
                override val `value`: Int
            ) : WireEnum {
                SHOW_ALWAYS(0),
                DO_NOT_NOTIFY(1),
                ;

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<RedirectVisibility> = object : EnumAdapter<RedirectVisibility>(
                        RedirectVisibility::class, 
                        Syntax.PROTO_2, 
                        SHOW_ALWAYS
                    ) {
                        override fun fromValue(`value`: Int): RedirectVisibility? =
                                RedirectVisibility.fromValue(value)
                    }

                    /**
                     * Maps only 0 and 1; every other number returns null.
                     */
                    @JvmStatic
                    fun fromValue(`value`: Int): RedirectVisibility? = when (value) {
                        0 -> SHOW_ALWAYS
                        1 -> DO_NOT_NOTIFY
                        else -> null
                    }
                }
            }
        }
    }
}
