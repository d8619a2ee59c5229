/*
 * Models a proto2 response message, using the Wire runtime, that carries a repeated list of script
 * entries. Each entry has an optional integer id, optional script text and an optional language
 * enum. Instances are immutable, so changes go through newBuilder() and Builder.build() or through
 * copy(), and every one of these paths carries unknown fields along. The companion ADAPTER objects
 * size, write and read the binary form: the outer adapter hands each tag-1 record to
 * ScriptInfo.ADAPTER, which in turn hands tag 3 to Language.ADAPTER. Unrecognised tags and
 * unrecognised language numbers are kept as unknown bytes, so re-encoding a decoded message
 * preserves them.
 */
package com.avast.analytics.payload.scu_v2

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class ScriptInfoResponse(
    script_info: List<ScriptInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScriptInfoResponse, ScriptInfoResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.scu_v2.ScriptInfoResponse${'$'}ScriptInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val script_info: List<ScriptInfo> = immutableCopyOf("script_info", script_info)

    override fun newBuilder(): Builder {
        val builder = Builder()
        // The builder receives the message's own read-only list; build() passes it through the
        // constructor, which copies it again.
        builder.script_info = script_info
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScriptInfoResponse) return false
        // Unknown fields count toward equality, so two responses with the same entries but
        // different retained bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (script_info != other.script_info) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means "not computed yet"; a
        // message whose hash truly comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash combines as hash(unknownFields) * 37 + hash(list), so entry order matters
            // because List.hashCode depends on order.
            result = result * 37 + script_info.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a response with no entries prints as
        // "ScriptInfoResponse{}".
        if (script_info.isNotEmpty()) result += """script_info=$script_info"""
        return result.joinToString(prefix = "ScriptInfoResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        script_info: List<ScriptInfo> = this.script_info,
        unknownFields: ByteString = this.unknownFields,
    ): ScriptInfoResponse = ScriptInfoResponse(script_info, unknownFields)

    /**
     * Collects values before build(); script_info starts empty, and assigning a new list replaces
     * the old one rather than appending to it.
     */
    class Builder : Message.Builder<ScriptInfoResponse, Builder>() {
        @JvmField
        var script_info: List<ScriptInfo> = emptyList()

        override fun build(): ScriptInfoResponse {
            return ScriptInfoResponse(
                script_info = script_info,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * One script entry; all three fields are nullable because proto2 optional fields may be absent
     * on the wire.
     */
    class ScriptInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val script_id: Int? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val script_data: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.payload.scu_v2.ScriptInfoResponse${'$'}ScriptInfo${'$'}Language#ADAPTER"
        )
        @JvmField
        val language: Language? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ScriptInfo, ScriptInfo.Builder>(ADAPTER, unknownFields) {
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.script_id = script_id
            builder.script_data = script_data
            builder.language = language
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ScriptInfo) return false
            // As in the outer message, the retained unknown bytes take part in equality.
            if (unknownFields != other.unknownFields) return false
            if (script_id != other.script_id) return false
            if (script_data != other.script_data) return false
            if (language != other.language) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Absent fields contribute 0, so a null id and an id whose hash is 0 hash alike,
                // although equals still tells them apart.
                result = result * 37 + (script_id?.hashCode() ?: 0)
                result = result * 37 + (script_data?.hashCode() ?: 0)
                result = result * 37 + (language?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (script_id != null) result += """script_id=$script_id"""
            // Unlike the id and the language, the free-text script goes through sanitize, so
            // characters such as commas or braces inside it do not break the "ScriptInfo{...}"
            // layout.
            if (script_data != null) result += """script_data=${sanitize(script_data)}"""
            if (language != null) result += """language=$language"""
            return result.joinToString(prefix = "ScriptInfo{", separator = ", ", postfix = "}")
        }

        fun copy(
            script_id: Int? = this.script_id,
            script_data: String? = this.script_data,
            language: Language? = this.language,
            unknownFields: ByteString = this.unknownFields,
        ): ScriptInfo = ScriptInfo(script_id, script_data, language, unknownFields)

        class Builder : Message.Builder<ScriptInfo, Builder>() {
            @JvmField
            var script_id: Int? = null

            @JvmField
            var script_data: String? = null

            @JvmField
            var language: Language? = null

            override fun build(): ScriptInfo {
                return ScriptInfo(
                    script_id = script_id,
                    script_data = script_data,
                    language = language,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ScriptInfo> = object : ProtoAdapter<ScriptInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                ScriptInfo::class,
                "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScriptInfoResponse.ScriptInfo",
                Syntax.PROTO_2
            ) {
                override fun encodedSize(value: ScriptInfo): Int {
                    var size = value.unknownFields.size
                    // Null fields add nothing, because the WithTag helpers skip null values; this
                    // must stay in step with encode so the length prefix matches the bytes
                    // written.
                    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.script_id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.script_data)
                    size += Language.ADAPTER.encodedSizeWithTag(3, value.language)
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: ScriptInfo) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.script_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.script_data)
                    Language.ADAPTER.encodeWithTag(writer, 3, value.language)
                    // Unknown bytes are written after the known fields, in the same form in which
                    // they were read.
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): ScriptInfo {
                    var script_id: Int? = null
                    var script_data: String? = null
                    var language: Language? = null
                    // forEachTag reads tag by tag until the message ends and returns whatever the
                    // lambda routed to the unknown-field buffer.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // on the wire wins.
                            1 -> script_id = ProtoAdapter.INT32.decode(reader)
                            2 -> script_data = ProtoAdapter.STRING.decode(reader)
                            // A language number outside 0..1, for example 5, throws; the catch
                            // then stores 5 as a varint unknown field under tag 3 and leaves
                            // language null.
                            3 -> try {
                                language = Language.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // keep unrecognised enum values as unknown fields
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ScriptInfo(
                        script_id = script_id,
                        script_data = script_data,
                        language = language,
                        unknownFields = unknownFields
                    )
                }

                // Redaction only drops the unknown bytes; the id, script text and language are
                // kept.
                override fun redact(value: ScriptInfo): ScriptInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        /**
         * Proto2 enum for the script language; each constant carries its wire number in value.
         */
        enum class Language(
            override val value: Int,
        ) : WireEnum {
            VBSCRIPT(0),
            JSCRIPT(1);

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Language> = object : EnumAdapter<Language>(
                    Language::class,
                    Syntax.PROTO_2,
                    VBSCRIPT
                ) {
                    // EnumAdapter calls this during decode, and a null result becomes the
                    // EnumConstantNotFoundException that ScriptInfo's decode catches.
                    override fun fromValue(value: Int) = Language.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): Language? = when (value) {
                    0 -> VBSCRIPT
                    1 -> JSCRIPT
                    else -> null
                }
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<ScriptInfoResponse> = object : ProtoAdapter<ScriptInfoResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ScriptInfoResponse::class,
            "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScriptInfoResponse",
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: ScriptInfoResponse): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each entry as its own tag-1 length-delimited record; an empty
                // list adds 0.
                size += ScriptInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.script_info)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ScriptInfoResponse) {
                // Each entry is written as a separate tag-1 record, in list order, which decode
                // rebuilds in the same order.
                ScriptInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.script_info)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ScriptInfoResponse {
                // A mutable list is used while reading; the constructor then wraps it in a
                // read-only copy.
                val script_info = mutableListOf<ScriptInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record appends one entry, so interleaved unknown tags do not
                        // disturb the entry order.
                        1 -> script_info.add(ScriptInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScriptInfoResponse(
                    script_info = script_info,
                    unknownFields = unknownFields
                )
            }

            // Each entry is redacted through ScriptInfo.ADAPTER, so nested unknown bytes are also
            // dropped.
            override fun redact(value: ScriptInfoResponse): ScriptInfoResponse = value.copy(
                script_info = value.script_info.redactElements(ScriptInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
