/*
 * Defines a proto2 message type and its two nested message types and one enum, all read and
 * written with the Wire library. ApplicationInfo holds an optional nested Source, a repeated list
 * of MatchInfo records and several optional scalars. Each message class is an immutable value with
 * a Builder for staged construction and a companion ADAPTER that sizes, encodes and decodes the
 * protobuf bytes. Encoding walks the fields in tag order, hands nested values to their own
 * adapters, then appends any unrecognised bytes kept from decoding. Decoding reverses this, so
 * unknown tags survive a round trip. Equality and hashing count those unknown bytes as well as the
 * known fields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Every scalar field is nullable and defaults to null, which means "absent on the wire", not zero.
 * Tags 1 to 6 are declared here. The repeated tag 7 is declared in the body so that it can be
 * passed through immutableCopyOf first.
 */
class ApplicationInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.ApplicationInfo${'$'}Source#ADAPTER"
    )
    @JvmField
    val source: Source? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val rules_version: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val detection_time: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val instances: Int? = null,
    /**
     * How many rules matched completely
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val complete_matches: Int? = null,
    /**
     * How many rules matched partially
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val partial_matches: Int? = null,
    match_info: List<MatchInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ApplicationInfo, ApplicationInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Specific informations related to rules which matched
     */
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.ApplicationInfo${'$'}MatchInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * The constructor argument goes through immutableCopyOf under the field name, so callers who
     * build a message from a mutable list get a list they cannot change through this field. An
     * omitted argument yields an empty list, never null.
     */
    @JvmField
    val match_info: List<MatchInfo> = immutableCopyOf("match_info", match_info)

    /**
     * Copies every field into a fresh Builder, including the raw unknown bytes, so build() on an
     * unchanged builder gives a message equal to this one. The list is handed over as the same
     * read-only instance, and assigning a new list on the builder does not touch this message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.source = source
        builder.rulesVersion = rules_version
        builder.detectionTime = detection_time
        builder.instances = instances
        builder.completeMatches = complete_matches
        builder.partialMatches = partial_matches
        builder.matchInfo = match_info
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Field-by-field structural equality. Null equals null, and a field absent on both sides
     * counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApplicationInfo) return false
        // Unknown bytes are compared first. Two messages with identical known fields but different
        // unrecognised tags are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (rules_version != other.rules_version) return false
        if (detection_time != other.detection_time) return false
        if (instances != other.instances) return false
        if (complete_matches != other.complete_matches) return false
        if (partial_matches != other.partial_matches) return false
        if (match_info != other.match_info) return false
        return true
    }

    /**
     * The hash is computed once and stored in the inherited hashCode field. This is sound only
     * because every field is immutable. Zero doubles as "not yet computed", so a message whose
     * real hash is 0 recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for null, wrapping on Int overflow. For example, a running value of 2 followed by
            // rules_version "a" (String hash 97) gives 2*37+97 = 171.
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (rules_version?.hashCode() ?: 0)
            result = result * 37 + (detection_time?.hashCode() ?: 0)
            result = result * 37 + (instances?.hashCode() ?: 0)
            result = result * 37 + (complete_matches?.hashCode() ?: 0)
            result = result * 37 + (partial_matches?.hashCode() ?: 0)
            result = result * 37 + match_info.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the fields that are set, joined as name=value pairs inside braces. Null scalars
     * and an empty match_info are left out, so a message with no fields set prints as
     * "ApplicationInfo{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (source != null) result += """source=$source"""
        // String values go through sanitize so that separators inside the text do not blur field
        // boundaries in the printed form. Numbers and nested messages are printed as they are.
        if (rules_version != null) result += """rules_version=${sanitize(rules_version)}"""
        if (detection_time != null) result += """detection_time=$detection_time"""
        if (instances != null) result += """instances=$instances"""
        if (complete_matches != null) result += """complete_matches=$complete_matches"""
        if (partial_matches != null) result += """partial_matches=$partial_matches"""
        if (match_info.isNotEmpty()) result += """match_info=$match_info"""
        return result.joinToString(prefix = "ApplicationInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so callers name only what changes. The result
     * is a new message whose cached hash starts uncomputed, and match_info passes through
     * immutableCopyOf again.
     */
    fun copy(
        source: Source? = this.source,
        rules_version: String? = this.rules_version,
        detection_time: Long? = this.detection_time,
        instances: Int? = this.instances,
        complete_matches: Int? = this.complete_matches,
        partial_matches: Int? = this.partial_matches,
        match_info: List<MatchInfo> = this.match_info,
        unknownFields: ByteString = this.unknownFields
    ): ApplicationInfo = ApplicationInfo(source, rules_version, detection_time, instances,
            complete_matches, partial_matches, match_info, unknownFields)

    /**
     * A nested message of five optional strings and integers plus the Type enum. Its own ADAPTER
     * encodes it, and ApplicationInfo writes that encoding as a length-delimited field under tag
     * 1.
     */
    class Source(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val id: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val name: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val path: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.v4.proto.ApplicationInfo${'$'}Type#ADAPTER"
        )
        @JvmField
        val type: Type? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val version: String? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val install_time: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Source, Source.Builder>(ADAPTER, unknownFields) {
        // Mirrors every field into a Source.Builder, keeping unknown bytes, so a rebuilt copy
        // equals the original.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.id = id
            builder.name = name
            builder.path = path
            builder.type = type
            builder.version = version
            builder.installTime = install_time
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Same rule as the outer equals: unknown bytes first, then each field. An enum constant
        // compares by identity.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Source) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (path != other.path) return false
            if (type != other.type) return false
            if (version != other.version) return false
            if (install_time != other.install_time) return false
            return true
        }

        // Cached like the outer hash, with the same multiply-by-37 chaining over all six fields.
        // The Type contributes its enum hashCode, not its wire number.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (id?.hashCode() ?: 0)
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (path?.hashCode() ?: 0)
                result = result * 37 + (type?.hashCode() ?: 0)
                result = result * 37 + (version?.hashCode() ?: 0)
                result = result * 37 + (install_time?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // The four string fields are sanitized. The type prints as the constant name, such as
        // APPLICATION, not its number.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (id != null) result += """id=${sanitize(id)}"""
            if (name != null) result += """name=${sanitize(name)}"""
            if (path != null) result += """path=${sanitize(path)}"""
            if (type != null) result += """type=$type"""
            if (version != null) result += """version=${sanitize(version)}"""
            if (install_time != null) result += """install_time=$install_time"""
            return result.joinToString(prefix = "Source{", separator = ", ", postfix = "}")
        }

        // Copies with selected fields replaced. redact uses it to drop only the unknown bytes.
        fun copy(
            id: String? = this.id,
            name: String? = this.name,
            path: String? = this.path,
            type: Type? = this.type,
            version: String? = this.version,
            install_time: Long? = this.install_time,
            unknownFields: ByteString = this.unknownFields
        ): Source = Source(id, name, path, type, version, install_time, unknownFields)

        // Mutable counterpart of Source. Each property starts null, so build() with nothing set
        // yields a message with every field absent.
        class Builder : Message.Builder<Source, Builder>() {
            @JvmField
            var id: String? = null

            @JvmField
            var name: String? = null

            @JvmField
            var path: String? = null

            @JvmField
            var type: Type? = null

            @JvmField
            var version: String? = null

            @JvmField
            var installTime: Long? = null

            // The camelCase installTime maps back to install_time. buildUnknownFields collects
            // whatever addUnknownFields supplied, or nothing.
            override fun build(): Source = Source(
                id = id,
                name = name,
                path = path,
                type = type,
                version = version,
                install_time = installTime,
                unknownFields = buildUnknownFields()
            )
        }

        // Holds the shared adapter used both by the Message base class and by ApplicationInfo's
        // adapter for tag 1.
        companion object {
            /**
             * LENGTH_DELIMITED marks this adapter as one for a nested message. The proto2 syntax
             * argument tells Wire that absent fields stay null.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Source> = object : ProtoAdapter<Source>(
                FieldEncoding.LENGTH_DELIMITED,
                Source::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.ApplicationInfo.Source",
                PROTO_2,
                null
            ) {
                // The sum must match exactly what encode writes, because the outer adapter writes
                // this as the length prefix for tag 1. encodedSizeWithTag counts 0 for a null
                // field, and for a string it counts the key byte, the length varint and the UTF-8
                // bytes; for example, id "abc" costs 1+1+3 = 5.
                override fun encodedSize(value: Source): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.path) +
                        ApplicationInfo.Type.ADAPTER.encodedSizeWithTag(4,
                                value.type) +
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.version) +
                        ProtoAdapter.INT64.encodedSizeWithTag(6, value.install_time) +
                        value.unknownFields.size

                // Fields are written in tag order, and a null field writes nothing. The order
                // matches decode's expectations only loosely, since decode accepts tags in any
                // order.
                override fun encode(writer: ProtoWriter, value: Source) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
                    ApplicationInfo.Type.ADAPTER.encodeWithTag(writer, 4, value.type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.install_time)
                    // The unrecognised bytes kept from decoding are appended after the known
                    // fields, so a message read and re-encoded keeps tags it does not define.
                    writer.writeBytes(value.unknownFields)
                }

                // Reads tags until the end of this message's bytes. If a scalar tag repeats, the
                // last occurrence wins, because each branch simply reassigns its local.
                override fun decode(reader: ProtoReader): Source {
                    var id: String? = null
                    var name: String? = null
                    var path: String? = null
                    var type: Type? = null
                    var version: String? = null
                    var installTime: Long? = null
                    // forEachTag calls the block once per field and returns, as a ByteString,
                    // every field that was routed to readUnknownField or addUnknownField.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                            2 -> name = ProtoAdapter.STRING.decode(reader)
                            3 -> path = ProtoAdapter.STRING.decode(reader)
                            // An enum number with no matching constant raises
                            // EnumConstantNotFoundException instead of returning. For example,
                            // number 5 makes fromValue return null and the adapter throw, leaving
                            // type unchanged, usually null.
                            4 ->try {
                                type = ApplicationInfo.Type.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // The unmatched number is kept as a VARINT unknown field under tag
                                // 4, so encoding the message again writes it back even though type
                                // reads as null.
                                reader.addUnknownField(tag, FieldEncoding.VARINT,
                                        e.value.toLong())
                            }
                            5 -> version = ProtoAdapter.STRING.decode(reader)
                            6 -> installTime = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Source(
                        id = id,
                        name = name,
                        path = path,
                        type = type,
                        version = version,
                        install_time = installTime,
                        unknownFields = unknownFields
                    )
                }

                // No field of Source is marked as redacted, so only the unknown bytes are cleared
                // and every known value is kept.
                override fun redact(value: Source): Source = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serial version for Java serialization of Source.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * One repeated entry of the outer message. It holds two strings, a repeated list of file
     * strings under tag 3, a count and a rule id. Tag 3 is declared in the body so that it can go
     * through immutableCopyOf.
     */
    class MatchInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val category: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val match_type: String? = null,
        matched_files: List<String> = emptyList(),
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val matched_rule_count: Int? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val rule_id: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<MatchInfo, MatchInfo.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
        )
        /**
         * Same guard as the outer list: a read-only list that defaults to empty, never null.
         */
        @JvmField
        val matched_files: List<String> = immutableCopyOf("matched_files", matched_files)

        /**
         * Copies all fields, including matched_files and the unknown bytes, into a new
         * MatchInfo.Builder.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.category = category
            builder.matchType = match_type
            builder.matchedFiles = matched_files
            builder.matchedRuleCount = matched_rule_count
            builder.ruleId = rule_id
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * List equality is element by element and in order, so the same files in another order
         * make the records unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is MatchInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (category != other.category) return false
            if (match_type != other.match_type) return false
            if (matched_files != other.matched_files) return false
            if (matched_rule_count != other.matched_rule_count) return false
            if (rule_id != other.rule_id) return false
            return true
        }

        /**
         * Cached and chained by 37 like the other messages. The list hash depends on element
         * order.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (category?.hashCode() ?: 0)
                result = result * 37 + (match_type?.hashCode() ?: 0)
                // An empty list still contributes its own hash here. It is not replaced by 0 as a
                // null scalar would be.
                result = result * 37 + matched_files.hashCode()
                result = result * 37 + (matched_rule_count?.hashCode() ?: 0)
                result = result * 37 + (rule_id?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Prints only the set fields inside "MatchInfo{...}". A null count or an empty file list
         * is omitted.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (category != null) result += """category=${sanitize(category)}"""
            if (match_type != null) result += """match_type=${sanitize(match_type)}"""
            // sanitize is applied to the whole list, so separators inside file names stay
            // distinguishable in the output.
            if (matched_files.isNotEmpty()) result += """matched_files=${sanitize(matched_files)}"""
            if (matched_rule_count != null) result +=
                    """matched_rule_count=$matched_rule_count"""
            if (rule_id != null) result += """rule_id=${sanitize(rule_id)}"""
            return result.joinToString(prefix = "MatchInfo{", separator = ", ", postfix = "}")
        }

        /**
         * Copies with selected fields replaced. A replacement list passes through immutableCopyOf
         * in the constructor.
         */
        fun copy(
            category: String? = this.category,
            match_type: String? = this.match_type,
            matched_files: List<String> = this.matched_files,
            matched_rule_count: Int? = this.matched_rule_count,
            rule_id: String? = this.rule_id,
            unknownFields: ByteString = this.unknownFields
        ): MatchInfo = MatchInfo(category, match_type, matched_files, matched_rule_count, rule_id,
                unknownFields)

        /**
         * Mutable counterpart of MatchInfo. build() with no properties set yields null scalars and
         * an empty file list.
         */
        class Builder : Message.Builder<MatchInfo, Builder>() {
            @JvmField
            var category: String? = null

            @JvmField
            var matchType: String? = null

            // Holds a whole list, so callers assign a complete list rather than adding elements
            // one by one.
            @JvmField
            var matchedFiles: List<String> = emptyList()

            @JvmField
            var matchedRuleCount: Int? = null

            @JvmField
            var ruleId: String? = null

            // The camelCase builder names map back to the snake_case constructor parameters, along
            // with any unknown bytes collected.
            override fun build(): MatchInfo = MatchInfo(
                category = category,
                match_type = matchType,
                matched_files = matchedFiles,
                matched_rule_count = matchedRuleCount,
                rule_id = ruleId,
                unknownFields = buildUnknownFields()
            )
        }

        companion object {
            /**
             * Adapter used by the outer ADAPTER for each element of tag 7 and by the Message base
             * class for this type.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<MatchInfo> = object : ProtoAdapter<MatchInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                MatchInfo::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.ApplicationInfo.MatchInfo",
                PROTO_2,
                null
            ) {
                // Sums the key and payload sizes of every present field plus the unknown bytes.
                // For the repeated strings, asRepeated counts one key, length and payload per
                // element. A count of 5 under tag 4 costs 2 bytes, while a negative count takes a
                // 10-byte varint plus the key.
                override fun encodedSize(value: MatchInfo): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.category) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.match_type) +
                        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
                                value.matched_files) +
                        ProtoAdapter.INT32.encodedSizeWithTag(4, value.matched_rule_count) +
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.rule_id) +
                        value.unknownFields.size

                // Writes the fields in tag order, skipping nulls, then the preserved unknown
                // bytes. The output must agree with encodedSize.
                override fun encode(writer: ProtoWriter, value: MatchInfo) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.match_type)
                    // Each file name becomes its own tag-3 record. An empty list writes nothing.
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.matched_files)
                    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.matched_rule_count)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rule_id)
                    writer.writeBytes(value.unknownFields)
                }

                // Decodes the fields in any order. Scalars keep their last occurrence, and unknown
                // tags are collected into a ByteString.
                override fun decode(reader: ProtoReader): MatchInfo {
                    var category: String? = null
                    var matchType: String? = null
                    // A mutable list collects each tag-3 occurrence. The constructor then stores
                    // it through immutableCopyOf.
                    val matchedFiles = mutableListOf<String>()
                    var matchedRuleCount: Int? = null
                    var ruleId: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> category = ProtoAdapter.STRING.decode(reader)
                            2 -> matchType = ProtoAdapter.STRING.decode(reader)
                            // Each occurrence appends, so repeated tag-3 records come back in wire
                            // order.
                            3 -> matchedFiles.add(ProtoAdapter.STRING.decode(reader))
                            4 -> matchedRuleCount = ProtoAdapter.INT32.decode(reader)
                            5 -> ruleId = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return MatchInfo(
                        category = category,
                        match_type = matchType,
                        matched_files = matchedFiles,
                        matched_rule_count = matchedRuleCount,
                        rule_id = ruleId,
                        unknownFields = unknownFields
                    )
                }

                // MatchInfo has no redacted fields either, so redaction only drops the unknown
                // bytes.
                override fun redact(value: MatchInfo): MatchInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Fixed serial version for Java serialization of MatchInfo.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * The kind stored in Source.type. Each constant carries its wire number as value, which is
     * what gets encoded, not the ordinal.
     */
    enum class Type(
        override val value: Int
    ) : WireEnum {
        /**
         * Wire number 0. It is also passed to the adapter as its identity value.
         */
        PROCESS(0),
        APPLICATION(1);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
                Type::class,
                PROTO_2,
                PROCESS
            ) {
                // Delegates to the companion lookup. A null result makes the adapter throw
                // EnumConstantNotFoundException, which Source's decode catches.
                override fun fromValue(value: Int): Type? = Type.fromValue(value)
            }

            /**
             * Maps a wire number to a constant, returning null for any number other than 0 or 1,
             * such as -1 or 2.
             */
            @JvmStatic
            fun fromValue(value: Int): Type? = when (value) {
                0 -> PROCESS
                1 -> APPLICATION
                else -> null
            }
        }
    }

    /**
     * Mutable staging object for ApplicationInfo. It is filled by newBuilder or by hand, and
     * build() creates an immutable message from the current values.
     */
    class Builder : Message.Builder<ApplicationInfo, Builder>() {
        @JvmField
        var source: Source? = null

        @JvmField
        var rulesVersion: String? = null

        @JvmField
        var detectionTime: Long? = null

        @JvmField
        var instances: Int? = null

        @JvmField
        var completeMatches: Int? = null

        @JvmField
        var partialMatches: Int? = null

        /**
         * Defaults to an empty list, so build() never passes null for the repeated field.
         */
        @JvmField
        var matchInfo: List<MatchInfo> = emptyList()

        /**
         * Passes every staged value, plus any unknown bytes added through addUnknownFields, into
         * the constructor. The constructor makes the list read-only.
         */
        override fun build(): ApplicationInfo = ApplicationInfo(
            source = source,
            rules_version = rulesVersion,
            detection_time = detectionTime,
            instances = instances,
            complete_matches = completeMatches,
            partial_matches = partialMatches,
            match_info = matchInfo,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Top-level adapter. It combines Source.ADAPTER for tag 1 and MatchInfo.ADAPTER for tag 7
         * with the built-in scalar adapters for the rest.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ApplicationInfo> = object : ProtoAdapter<ApplicationInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ApplicationInfo::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.ApplicationInfo",
            PROTO_2,
            null
        ) {
            // For tag 1, the size includes the key, a length varint and Source's own encodedSize,
            // which is why the two adapters must agree. Tag 7 adds that same framing once per list
            // element, and null scalars add 0.
            override fun encodedSize(value: ApplicationInfo): Int = ApplicationInfo.Source.ADAPTER.encodedSizeWithTag(1, value.source) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.rules_version) +
                        ProtoAdapter.INT64.encodedSizeWithTag(3, value.detection_time) +
                        ProtoAdapter.INT32.encodedSizeWithTag(4, value.instances) +
                        ProtoAdapter.INT32.encodedSizeWithTag(5, value.complete_matches) +
                        ProtoAdapter.INT32.encodedSizeWithTag(6, value.partial_matches) +
                        ApplicationInfo.MatchInfo.ADAPTER.asRepeated().encodedSizeWithTag(7,
                                value.match_info) +
                        value.unknownFields.size

            // Writes the known fields in tag order, each nested value as a length-prefixed record.
            // Null fields and an empty list produce no bytes.
            override fun encode(writer: ProtoWriter, value: ApplicationInfo) {
                ApplicationInfo.Source.ADAPTER.encodeWithTag(writer, 1, value.source)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rules_version)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.detection_time)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.instances)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.complete_matches)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.partial_matches)
                // Every MatchInfo becomes a separate tag-7 record, in list order.
                ApplicationInfo.MatchInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7,
                        value.match_info)
                // Appending the kept unknown bytes last lets a decode and encode cycle reproduce
                // tags this type does not define.
                writer.writeBytes(value.unknownFields)
            }

            // Reads the fields one tag at a time. A nested Source or MatchInfo is decoded by its
            // own adapter, which consumes exactly its length-prefixed bytes.
            override fun decode(reader: ProtoReader): ApplicationInfo {
                var source: Source? = null
                var rulesVersion: String? = null
                var detectionTime: Long? = null
                var instances: Int? = null
                var completeMatches: Int? = null
                var partialMatches: Int? = null
                // Collects each tag-7 element in arrival order before the constructor stores it as
                // a read-only list.
                val matchInfo = mutableListOf<MatchInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag-1 record replaces the first Source outright rather than
                        // merging its fields into it.
                        1 -> source = ApplicationInfo.Source.ADAPTER.decode(reader)
                        2 -> rulesVersion = ProtoAdapter.STRING.decode(reader)
                        3 -> detectionTime = ProtoAdapter.INT64.decode(reader)
                        4 -> instances = ProtoAdapter.INT32.decode(reader)
                        5 -> completeMatches = ProtoAdapter.INT32.decode(reader)
                        6 -> partialMatches = ProtoAdapter.INT32.decode(reader)
                        // Each occurrence adds one element, so the list size equals the number of
                        // tag-7 records read.
                        7 -> matchInfo.add(ApplicationInfo.MatchInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields that never appeared stay null, or an empty list for match_info, and the
                // unknown tags gathered by forEachTag are attached.
                return ApplicationInfo(
                    source = source,
                    rules_version = rulesVersion,
                    detection_time = detectionTime,
                    instances = instances,
                    complete_matches = completeMatches,
                    partial_matches = partialMatches,
                    match_info = matchInfo,
                    unknownFields = unknownFields
                )
            }

            // Redacts recursively: the nested Source and every MatchInfo lose their unknown bytes
            // through their own adapters, and then this message's unknown bytes are cleared too. A
            // null source stays null.
            override fun redact(value: ApplicationInfo): ApplicationInfo = value.copy(
                source = value.source?.let(ApplicationInfo.Source.ADAPTER::redact),
                match_info = value.match_info.redactElements(ApplicationInfo.MatchInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of ApplicationInfo.
         */
        private const val serialVersionUID: Long = 0L
    }
}
