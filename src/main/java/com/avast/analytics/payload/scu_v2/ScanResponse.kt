/*
 * Defines a proto2 Protocol Buffers message tree for a scan response on the Wire runtime: a
 * ScanResponse holds a list of SoftwareInfo entries, and each SoftwareInfo may carry one
 * GamingModeResponse and a list of MissingInformationType entries. Each message class is immutable
 * and has three helpers: a mutable Builder, a copy method and a companion ADAPTER that sizes,
 * writes, reads and redacts it. Decoding starts at ScanResponse.ADAPTER, which hands each tag-1
 * field to SoftwareInfo.ADAPTER, which hands tags 7 and 10 to the nested adapters. Encoding walks
 * the same tree in tag order. Unrecognized fields, and enum numbers with no matching constant, are
 * kept as unknownFields bytes and written back after the known fields.
 */
package com.avast.analytics.payload.scu_v2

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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Top-level message with one repeated field. With an empty software list and empty unknownFields,
 * it encodes to zero bytes, because the adapter writes nothing for an empty repeated field.
 */
class ScanResponse(
    software: List<SoftwareInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanResponse, ScanResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * The adapter string names the element adapter by class path for reflective lookup. ${'$'}
     * puts a literal dollar sign, the JVM separator for a nested class, into the string, where a
     * bare $ would start a Kotlin template.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.scu_v2.ScanResponse${'$'}SoftwareInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Stored through Wire's immutableCopyOf, so the field does not alias the caller's list, and a
     * list holding a null element is rejected. Mutating the list passed in, or the mutable list
     * built by decode, leaves this message unchanged.
     */
    @JvmField
    val software: List<SoftwareInfo> = immutableCopyOf("software", software)

    /**
     * Seeds a Builder with the current values so a caller can change some fields and build a new
     * message. Unknown fields are carried across so they survive the rebuild, and build copies the
     * list again through the constructor.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.software = software
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to this message's current value, so copy(software = list) replaces
     * only the list and keeps the stored unknown fields.
     */
    fun copy(software: List<SoftwareInfo> = this.software, unknownFields: ByteString = this.unknownFields): ScanResponse
        = ScanResponse(software, unknownFields)

    /**
     * Unknown fields count toward equality: two responses with the same software list but
     * different unrecognized bytes compare unequal. The list comparison is element by element in
     * order, calling SoftwareInfo.equals, so the same entries in another order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScanResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (software != other.software) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode slot, where 0 means not yet computed, which only
     * works because the message never changes after construction. With unknown-fields hash u and
     * list hash s, the result is u * 37 + s. If that sum happens to be 0, it is recomputed on
     * every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + software.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-empty fields and never shows unknown fields. A response with no software
     * prints ScanResponse{}, and one with a single entry prints
     * ScanResponse{software=[SoftwareInfo{...}]}.
     */
    override fun toString(): String = buildList<String> {
        if (software.isNotEmpty()) add("software=$software")
    }.joinToString(prefix = "ScanResponse{", separator = ", ", postfix = "}")

    /**
     * Mutable counterpart used by newBuilder and by callers assembling a response. build can be
     * called more than once, and each call yields a new message.
     */
    class Builder : Message.Builder<ScanResponse, Builder>() {
        // Public and replaced wholesale rather than appended to. It starts as an empty list, never
        // null, matching the message field.
        @JvmField
        var software: List<SoftwareInfo> = emptyList()

        // buildUnknownFields gathers the bytes added through addUnknownFields, such as those
        // newBuilder copies in from an existing message.
        override fun build(): ScanResponse = ScanResponse(software, buildUnknownFields())
    }

    /**
     * One software entry: nine optional fields on tags 1 to 9 that stay null when absent from the
     * wire, plus the repeated tag 10 list that is empty when absent. Null is what tells an unset
     * field apart from 0, false or an empty string, and the adapter writes nothing for a null
     * field.
     */
    class SoftwareInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val hash_sha256: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val rating: Int? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val hide: Boolean? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val pre_script_id: Int? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val post_script_id: Int? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.payload.scu_v2.SoftwareCategory#ADAPTER"
        )
        @JvmField
        val category: SoftwareCategory? = null,
        @field:WireField(
            tag = 7,
            adapter = "com.avast.analytics.payload.scu_v2.ScanResponse${'$'}SoftwareInfo${'$'}GamingModeResponse#ADAPTER"
        )
        @JvmField
        val gaming_mode: GamingModeResponse? = null,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
        )
        @JvmField
        val typicality_score: Double? = null,
        @field:WireField(
            tag = 9,
            adapter = "com.avast.analytics.payload.scu_v2.SoftwareRecommendation#ADAPTER"
        )
        @JvmField
        val recommendation: SoftwareRecommendation? = null,
        missing_information_type: List<MissingInformationType> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SoftwareInfo, SoftwareInfo.Builder>(ADAPTER, unknownFields) {
        // Unlike tags 1 to 9, this field is a body property, so the constructor argument can pass
        // through immutableCopyOf before being stored. The two ${'$'} pieces spell the doubly
        // nested class path.
        @field:WireField(
            tag = 10,
            adapter =
                "com.avast.analytics.payload.scu_v2.ScanResponse${'$'}SoftwareInfo${'$'}MissingInformationType#ADAPTER",
            label = WireField.Label.REPEATED
        )
        @JvmField
        val missing_information_type: List<MissingInformationType> =
            immutableCopyOf("missing_information_type", missing_information_type)

        // Maps each snake_case message field to the camelCase Builder property with the same tag.
        // A new field must be added here, to the Builder and to build, or newBuilder().build()
        // drops it without error.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.hashSha256 = hash_sha256
            builder.rating = rating
            builder.hide = hide
            builder.preScriptId = pre_script_id
            builder.postScriptId = post_script_id
            builder.category = category
            builder.gamingMode = gaming_mode
            builder.typicalityScore = typicality_score
            builder.recommendation = recommendation
            builder.missingInformationType = missing_information_type
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // The parameter order mirrors the constructor, and the call passes arguments by position.
        // Reordering one list without the other would move values between fields of the same type,
        // such as the three Int? fields on tags 2, 4 and 5.
        fun copy(
            hash_sha256: String? = this.hash_sha256,
            rating: Int? = this.rating,
            hide: Boolean? = this.hide,
            pre_script_id: Int? = this.pre_script_id,
            post_script_id: Int? = this.post_script_id,
            category: SoftwareCategory? = this.category,
            gaming_mode: GamingModeResponse? = this.gaming_mode,
            typicality_score: Double? = this.typicality_score,
            recommendation: SoftwareRecommendation? = this.recommendation,
            missing_information_type: List<MissingInformationType> = this.missing_information_type,
            unknownFields: ByteString = this.unknownFields
        ): SoftwareInfo = SoftwareInfo(hash_sha256, rating, hide, pre_script_id, post_script_id, category,
            gaming_mode, typicality_score, recommendation, missing_information_type, unknownFields)

        // Compares unknown fields first, then each field in tag order. gaming_mode and the list
        // delegate to their own equals. An unset field equals only another unset field, so a
        // rating of null and a rating of 0 differ.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SoftwareInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (hash_sha256 != other.hash_sha256) return false
            if (rating != other.rating) return false
            if (hide != other.hide) return false
            if (pre_script_id != other.pre_script_id) return false
            if (post_script_id != other.post_script_id) return false
            if (category != other.category) return false
            if (gaming_mode != other.gaming_mode) return false
            if (typicality_score != other.typicality_score) return false
            if (recommendation != other.recommendation) return false
            if (missing_information_type != other.missing_information_type) return false
            return true
        }

        // Folds fields in tag order with multiplier 37, using 0 for a null field, and caches the
        // result as ScanResponse does. With every field null, an empty list, unknown hash u and
        // empty-list hash l, the result is u * 37^10 + l. Int overflow wraps silently along the
        // way.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (hash_sha256?.hashCode() ?: 0)
                result = result * 37 + (rating?.hashCode() ?: 0)
                result = result * 37 + (hide?.hashCode() ?: 0)
                result = result * 37 + (pre_script_id?.hashCode() ?: 0)
                result = result * 37 + (post_script_id?.hashCode() ?: 0)
                result = result * 37 + (category?.hashCode() ?: 0)
                result = result * 37 + (gaming_mode?.hashCode() ?: 0)
                result = result * 37 + (typicality_score?.hashCode() ?: 0)
                result = result * 37 + (recommendation?.hashCode() ?: 0)
                result = result * 37 + missing_information_type.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Strings go through sanitize, while numbers, booleans and enums print directly. With
        // rating 3 and hide true and nothing else set, the output is SoftwareInfo{rating=3,
        // hide=true}.
        override fun toString(): String = buildList<String> {
            if (hash_sha256 != null) add("hash_sha256=${sanitize(hash_sha256)}")
            if (rating != null) add("rating=$rating")
            if (hide != null) add("hide=$hide")
            if (pre_script_id != null) add("pre_script_id=$pre_script_id")
            if (post_script_id != null) add("post_script_id=$post_script_id")
            if (category != null) add("category=$category")
            if (gaming_mode != null) add("gaming_mode=$gaming_mode")
            if (typicality_score != null) add("typicality_score=$typicality_score")
            if (recommendation != null) add("recommendation=$recommendation")
            if (missing_information_type.isNotEmpty()) add("missing_information_type=$missing_information_type")
        }.joinToString(prefix = "SoftwareInfo{", separator = ", ", postfix = "}")

        // Each property matches the message field with the same tag. All start null or empty, so
        // build() on a fresh Builder gives an entry with nothing set.
        class Builder : Message.Builder<SoftwareInfo, Builder>() {
            @JvmField
            var hashSha256: String? = null

            @JvmField
            var rating: Int? = null

            @JvmField
            var hide: Boolean? = null

            @JvmField
            var preScriptId: Int? = null

            @JvmField
            var postScriptId: Int? = null

            @JvmField
            var category: SoftwareCategory? = null

            @JvmField
            var gamingMode: GamingModeResponse? = null

            @JvmField
            var typicalityScore: Double? = null

            @JvmField
            var recommendation: SoftwareRecommendation? = null

            @JvmField
            var missingInformationType: List<MissingInformationType> = emptyList()

            // Arguments are positional and must stay in the constructor's tag order. The
            // constructor copies missingInformationType again, so later changes to the builder's
            // list do not reach the built message.
            override fun build(): SoftwareInfo = SoftwareInfo(hashSha256, rating, hide, preScriptId, postScriptId,
                category, gamingMode, typicalityScore, recommendation, missingInformationType, buildUnknownFields())
        }

        // Element type of SoftwareInfo's tag 10 list, holding an optional InformationType enum, an
        // optional string and an optional Int. It has no repeated field, so every field is a
        // constructor property.
        class MissingInformationType(
            @field:WireField(
                tag = 1,
                adapter = "com.avast.analytics.payload.scu_v2.InformationType#ADAPTER"
            )
            @JvmField
            val type: InformationType? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val reason: String? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            @JvmField
            val error_code: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<MissingInformationType, MissingInformationType.Builder>(ADAPTER, unknownFields) {
            /**
             * Unknown fields carry across too, including an unrecognized type number that decode
             * saved there, so the rebuilt message still encodes it.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.type = type
                builder.reason = reason
                builder.errorCode = error_code
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Named defaults let copy(reason = null) clear one field while keeping the others and
             * the unknown bytes.
             */
            fun copy(
                type: InformationType? = this.type,
                reason: String? = this.reason,
                error_code: Int? = this.error_code,
                unknownFields: ByteString = this.unknownFields
            ): MissingInformationType = MissingInformationType(type, reason, error_code, unknownFields)

            /**
             * Two entries whose type number was unrecognized both hold type null, so they compare
             * equal only if their saved unknown bytes also match.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is MissingInformationType) return false
                if (unknownFields != other.unknownFields) return false
                if (type != other.type) return false
                if (reason != other.reason) return false
                if (error_code != other.error_code) return false
                return true
            }

            /**
             * Same cached, multiplier-37 scheme as the enclosing messages, over tags 1 to 3.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (type?.hashCode() ?: 0)
                    result = result * 37 + (reason?.hashCode() ?: 0)
                    result = result * 37 + (error_code?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * reason goes through sanitize. With only error_code 7 set, the output is
             * MissingInformationType{error_code=7}.
             */
            override fun toString(): String = buildList<String> {
                if (type != null) add("type=$type")
                if (reason != null) add("reason=${sanitize(reason)}")
                if (error_code != null) add("error_code=$error_code")
            }.joinToString(prefix = "MissingInformationType{", separator = ", ", postfix = "}")

            class Builder : Message.Builder<MissingInformationType, Builder>() {
                @JvmField
                var type: InformationType? = null

                @JvmField
                var reason: String? = null

                @JvmField
                var errorCode: Int? = null

                override fun build(): MissingInformationType = MissingInformationType(type, reason, errorCode,
                    buildUnknownFields())
            }

            /**
             * Holding the adapter as a JVM static field is what the "#ADAPTER" suffix in
             * SoftwareInfo's tag 10 annotation resolves to.
             */
            companion object {
                /**
                 * LENGTH_DELIMITED is the wire type this message uses when nested inside another,
                 * and the type URL names the message for Any packing.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<MissingInformationType> = object : ProtoAdapter<MissingInformationType>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    MissingInformationType::class, 
                    "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScanResponse.SoftwareInfo.MissingInformationType", 
                    Syntax.PROTO_2, 
                    null
                ) {
                    // The result must equal exactly the bytes encode writes, because a parent
                    // writes it as the length prefix before calling encode. A null field adds 0.
                    // Example: type unset, reason "ab" and error_code 7 give 1 tag byte + 1 length
                    // byte + 2 string bytes, plus 1 tag byte + 1 varint byte, so 6 plus the
                    // unknown bytes.
                    override fun encodedSize(value: MissingInformationType): Int {
                        var size = value.unknownFields.size
                        size += InformationType.ADAPTER.encodedSizeWithTag(1, value.type)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
                        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.error_code)
                        return size
                    }

                    // Writes known fields in tag order and appends the saved unknown bytes last.
                    // Readers accept any field order, so re-encoded bytes can be laid out
                    // differently from the bytes that were decoded while holding the same content.
                    override fun encode(writer: ProtoWriter, value: MissingInformationType) {
                        InformationType.ADAPTER.encodeWithTag(writer, 1, value.type)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.error_code)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reads tag by tag until the message ends. forEachTag returns the bytes of
                    // every field routed to readUnknownField or addUnknownField. If a tag appears
                    // twice, the later value replaces the earlier one.
                    override fun decode(reader: ProtoReader): MissingInformationType {
                        var type: InformationType? = null
                        var reason: String? = null
                        var error_code: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // A number with no matching enum constant throws, and the catch
                                // keeps type null and saves the number as a varint under tag 1, so
                                // encode writes it back. Example: a number 42 unknown to
                                // InformationType leaves type null and adds tag 1 varint 42 to
                                // unknownFields.
                                1 -> try {
                                    type = InformationType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                2 -> reason = ProtoAdapter.STRING.decode(reader)
                                3 -> error_code = ProtoAdapter.INT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return MissingInformationType(
                            type = type,
                            reason = reason,
                            error_code = error_code,
                            unknownFields = unknownFields
                        )
                    }

                    // Drops unknown fields, including any saved enum numbers, but keeps type,
                    // reason and error_code, since only unknownFields is passed to copy.
                    override fun redact(value: MissingInformationType): MissingInformationType = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixed version number for Java serialization of this class.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        // Nested message under SoftwareInfo tag 7, with an optional Boolean, an optional string
        // and a repeated string list. The list is a body property so it can pass through
        // immutableCopyOf.
        class GamingModeResponse(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
            )
            @JvmField
            val is_enabled: Boolean? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val renamed_name: String? = null,
            executable_name: List<String> = emptyList(),
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<GamingModeResponse, GamingModeResponse.Builder>(ADAPTER, unknownFields) {
            /**
             * REPEATED marks tag 3 as occurring any number of times, each occurrence holding one
             * string.
             */
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED
            )
            @JvmField
            val executable_name: List<String> = immutableCopyOf("executable_name", executable_name)

            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.isEnabled = is_enabled
                builder.renamedName = renamed_name
                builder.executableName = executable_name
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * copy(executable_name = emptyList()) clears the names while keeping the other fields
             * and the unknown bytes.
             */
            fun copy(
                is_enabled: Boolean? = this.is_enabled,
                renamed_name: String? = this.renamed_name,
                executable_name: List<String> = this.executable_name,
                unknownFields: ByteString = this.unknownFields
            ): GamingModeResponse = GamingModeResponse(is_enabled, renamed_name, executable_name, unknownFields)

            /**
             * executable_name is compared element by element in order, so the same names in a
             * different order make two responses unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is GamingModeResponse) return false
                if (unknownFields != other.unknownFields) return false
                if (is_enabled != other.is_enabled) return false
                if (renamed_name != other.renamed_name) return false
                if (executable_name != other.executable_name) return false
                return true
            }

            /**
             * For is_enabled true, renamed_name null, an empty list, unknown hash u and empty-list
             * hash l, the result is ((u * 37 + true.hashCode()) * 37 + 0) * 37 + l, cached once it
             * is nonzero.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (is_enabled?.hashCode() ?: 0)
                    result = result * 37 + (renamed_name?.hashCode() ?: 0)
                    result = result * 37 + executable_name.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Both string fields go through sanitize, the list as a whole. An empty list is left
             * out just as a null field is.
             */
            override fun toString(): String = buildList<String> {
                if (is_enabled != null) add("is_enabled=$is_enabled")
                if (renamed_name != null) add("renamed_name=${sanitize(renamed_name)}")
                if (executable_name.isNotEmpty()) add("executable_name=${sanitize(executable_name)}")
            }.joinToString(prefix = "GamingModeResponse{", separator = ", ", postfix = "}")

            class Builder : Message.Builder<GamingModeResponse, Builder>() {
                @JvmField
                var isEnabled: Boolean? = null

                @JvmField
                var renamedName: String? = null

                @JvmField
                var executableName: List<String> = emptyList()

                override fun build(): GamingModeResponse = GamingModeResponse(isEnabled, renamedName, executableName,
                    buildUnknownFields())
            }

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<GamingModeResponse> = object : ProtoAdapter<GamingModeResponse>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    GamingModeResponse::class, 
                    "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScanResponse.SoftwareInfo.GamingModeResponse", 
                    Syntax.PROTO_2, 
                    null
                ) {
                    // The repeated adapter sizes each name as its own tag-3 field. Two names "a"
                    // and "bc" add (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes, and an empty list adds
                    // nothing.
                    override fun encodedSize(value: GamingModeResponse): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_enabled)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.renamed_name)
                        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.executable_name)
                        return size
                    }

                    // Mirrors encodedSize field for field, which keeps the length prefix written
                    // by a parent in step with the bytes written here.
                    override fun encode(writer: ProtoWriter, value: GamingModeResponse) {
                        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.renamed_name)
                        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.executable_name)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Each tag 3 occurrence appends one name, so the list keeps wire order, while
                    // tags 1 and 2 keep their last value. There is no enum field here, so no value
                    // is rerouted into unknown fields.
                    override fun decode(reader: ProtoReader): GamingModeResponse {
                        var is_enabled: Boolean? = null
                        var renamed_name: String? = null
                        val executable_name = mutableListOf<String>()
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                                2 -> renamed_name = ProtoAdapter.STRING.decode(reader)
                                3 -> executable_name.add(ProtoAdapter.STRING.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // The mutable list goes through the constructor's immutableCopyOf, so the
                        // returned message does not share it with this method.
                        return GamingModeResponse(
                            is_enabled = is_enabled,
                            renamed_name = renamed_name,
                            executable_name = executable_name,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps all three declared fields and drops only the unknown bytes.
                    override fun redact(value: GamingModeResponse): GamingModeResponse = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SoftwareInfo> = object : ProtoAdapter<SoftwareInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                SoftwareInfo::class, 
                "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScanResponse.SoftwareInfo", 
                Syntax.PROTO_2, 
                null
            ) {
                // Adds one term per tag in the order encode writes, and null fields add 0. Tag 7
                // counts the GamingModeResponse's own size plus its tag and length prefix, and tag
                // 10 counts each list element the same way. A set DOUBLE on tag 8 always takes 9
                // bytes: 1 tag byte and 8 fixed bytes.
                override fun encodedSize(value: SoftwareInfo): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash_sha256)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rating)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.hide)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.pre_script_id)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.post_script_id)
                    size += SoftwareCategory.ADAPTER.encodedSizeWithTag(6, value.category)
                    size += GamingModeResponse.ADAPTER.encodedSizeWithTag(7, value.gaming_mode)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.typicality_score)
                    size += SoftwareRecommendation.ADAPTER.encodedSizeWithTag(9, value.recommendation)
                    size += MissingInformationType.ADAPTER.asRepeated().encodedSizeWithTag(10,
                        value.missing_information_type)
                    return size
                }

                // Writes tags 1 to 10 in order, then the unknown bytes. Nested messages go through
                // their own adapters, whose length prefixes come from their encodedSize.
                override fun encode(writer: ProtoWriter, value: SoftwareInfo) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash_sha256)
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rating)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.hide)
                    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.pre_script_id)
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.post_script_id)
                    SoftwareCategory.ADAPTER.encodeWithTag(writer, 6, value.category)
                    GamingModeResponse.ADAPTER.encodeWithTag(writer, 7, value.gaming_mode)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.typicality_score)
                    SoftwareRecommendation.ADAPTER.encodeWithTag(writer, 9, value.recommendation)
                    MissingInformationType.ADAPTER.asRepeated().encodeWithTag(writer, 10,
                        value.missing_information_type)
                    writer.writeBytes(value.unknownFields)
                }

                // Starts every optional field at null and the list empty, so tags absent from the
                // input leave those defaults in the built entry.
                override fun decode(reader: ProtoReader): SoftwareInfo {
                    var hash_sha256: String? = null
                    var rating: Int? = null
                    var hide: Boolean? = null
                    var pre_script_id: Int? = null
                    var post_script_id: Int? = null
                    var category: SoftwareCategory? = null
                    var gaming_mode: GamingModeResponse? = null
                    var typicality_score: Double? = null
                    var recommendation: SoftwareRecommendation? = null
                    val missing_information_type = mutableListOf<MissingInformationType>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> hash_sha256 = ProtoAdapter.STRING.decode(reader)
                            2 -> rating = ProtoAdapter.INT32.decode(reader)
                            3 -> hide = ProtoAdapter.BOOL.decode(reader)
                            4 -> pre_script_id = ProtoAdapter.INT32.decode(reader)
                            5 -> post_script_id = ProtoAdapter.INT32.decode(reader)
                            // An unrecognized category number keeps category null and is stored
                            // under tag 6 as a varint, so re-encoding still emits it after the
                            // known fields.
                            6 -> try {
                                category = SoftwareCategory.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // A second tag 7 replaces the first GamingModeResponse instead of
                            // merging into it.
                            7 -> gaming_mode = GamingModeResponse.ADAPTER.decode(reader)
                            8 -> typicality_score = ProtoAdapter.DOUBLE.decode(reader)
                            // Same handling as tag 6: an unknown recommendation number is saved
                            // under tag 9 and recommendation stays null.
                            9 -> try {
                                recommendation = SoftwareRecommendation.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // Each tag 10 occurrence decodes one nested entry and appends it,
                            // preserving wire order.
                            10 -> missing_information_type.add(MissingInformationType.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SoftwareInfo(
                        hash_sha256 = hash_sha256,
                        rating = rating,
                        hide = hide,
                        pre_script_id = pre_script_id,
                        post_script_id = post_script_id,
                        category = category,
                        gaming_mode = gaming_mode,
                        typicality_score = typicality_score,
                        recommendation = recommendation,
                        missing_information_type = missing_information_type,
                        unknownFields = unknownFields
                    )
                }

                // Recurses into nested messages: gaming_mode is redacted when present and stays
                // null otherwise, and each missing_information_type entry goes through its
                // adapter's redact. Scalars and enums are kept, and unknown fields are cleared at
                // every level.
                override fun redact(value: SoftwareInfo): SoftwareInfo = value.copy(
                    gaming_mode = value.gaming_mode?.let(GamingModeResponse.ADAPTER::redact),
                    missing_information_type = value.missing_information_type.redactElements(MissingInformationType.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Entry point for callers: ADAPTER.decode turns bytes into a ScanResponse and
         * ADAPTER.encode writes one. The Message base class also receives this adapter through the
         * class constructor.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ScanResponse> = object : ProtoAdapter<ScanResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ScanResponse::class, 
            "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScanResponse", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sizes every entry as a tag-1 field with its own length prefix. One entry whose body
            // is 20 bytes takes 1 tag byte + 1 length byte + 20 = 22 bytes, plus any unknown
            // bytes.
            override fun encodedSize(value: ScanResponse): Int {
                var size = value.unknownFields.size
                size += SoftwareInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.software)
                return size
            }

            // Entries are written in list order, so a round trip keeps their order.
            override fun encode(writer: ProtoWriter, value: ScanResponse) {
                SoftwareInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.software)
                writer.writeBytes(value.unknownFields)
            }

            // Only tag 1 is known. Every other tag is kept whole in unknownFields and written back
            // by encode.
            override fun decode(reader: ProtoReader): ScanResponse {
                val software = mutableListOf<SoftwareInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> software.add(SoftwareInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScanResponse(
                    software = software,
                    unknownFields = unknownFields
                )
            }

            // Redacts each entry through SoftwareInfo.ADAPTER, which redacts its own nested
            // messages. The whole tree loses its unknown bytes while the list length and order
            // stay the same.
            override fun redact(value: ScanResponse): ScanResponse = value.copy(
                software = value.software.redactElements(SoftwareInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
