/*
 * Defines a proto2 message type with four optional fields: a Flags submessage holding two required
 * uint64 values, a uint64 emergence value, a Prevalence submessage of five optional uint64
 * counters, and a FileInfo submessage holding an enum type and a size. Each type has a Wire
 * ProtoAdapter in its companion that sizes, encodes, decodes and redacts it, and the outer adapter
 * hands each nested field to the nested adapter. Decoding walks the tags, keeps any tag it does
 * not know as raw bytes in unknownFields, and encoding writes those bytes back after the known
 * fields, so unknown data survives a round trip. Instances are immutable, so changes go through
 * copy or through newBuilder followed by build. For nested messages, encodedSize supplies the
 * length prefix that precedes encode's bytes, so the two must always count the same bytes.
 */
package com.avast.filerep.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent: the adapter's encodeWithTag writes
 * nothing for a null value and encodedSizeWithTag counts zero for it, so a default-constructed
 * Attributes encodes to just its unknown bytes.
 */
class Attributes(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.filerep.proto.Attributes${'$'}Flags#ADAPTER"
    )
    @JvmField
    val flags: Flags? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val emergence: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.filerep.proto.Attributes${'$'}Prevalence#ADAPTER"
    )
    @JvmField
    val prevalence: Prevalence? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.filerep.proto.Attributes${'$'}FileInfo#ADAPTER"
    )
    @JvmField
    val file_info: FileInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Attributes, Attributes.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field reference into a fresh Builder and re-adds the unknown bytes, so building
     * without changes gives a message equal to this one; the nested messages are immutable, so
     * sharing them between old and new instances is harmless.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.flags = flags
        builder.emergence = emergence
        builder.prevalence = prevalence
        builder.file_info = file_info
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes; passing
     * null clears a field, and unknownFields is kept unless replaced, which is how redact drops
     * it.
     */
    fun copy(
        flags: Flags? = this.flags,
        emergence: Long? = this.emergence,
        prevalence: Prevalence? = this.prevalence,
        file_info: FileInfo? = this.file_info,
        unknownFields: ByteString = this.unknownFields
    ): Attributes {
        return Attributes(flags, emergence, prevalence, file_info, unknownFields)
    }

    /**
     * Unknown bytes count toward equality, so two messages with identical known fields but
     * different unrecognised data are not equal; nested messages are compared through their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Attributes) return false
        if (unknownFields != other.unknownFields) return false
        if (flags != other.flags) return false
        if (emergence != other.emergence) return false
        if (prevalence != other.prevalence) return false
        if (file_info != other.file_info) return false
        return true
    }

    /**
     * The hash is cached in the base class field, and 0 marks it as not yet computed. If the real
     * hash happens to be 0 it is recomputed on every call, with the same result. Caching is sound
     * because every input is an immutable val.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds in one more field as result * 37 + fieldHash, with a null field
            // adding 0; for example, a running value of 2 combined with a field hash of 5 becomes
            // 79.
            result = result * 37 + (flags?.hashCode() ?: 0)
            result = result * 37 + (emergence?.hashCode() ?: 0)
            result = result * 37 + (prevalence?.hashCode() ?: 0)
            result = result * 37 + (file_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out and unknown bytes are never printed, so a message with only
     * emergence = 5 prints as Attributes{emergence=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (flags != null) result += """flags=$flags"""
        if (emergence != null) result += """emergence=$emergence"""
        if (prevalence != null) result += """prevalence=$prevalence"""
        if (file_info != null) result += """file_info=$file_info"""
        return result.joinToString(prefix = "Attributes{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of Attributes. build takes a snapshot of the current field values, so
     * the builder can be changed and built again without affecting earlier results.
     */
    class Builder : Message.Builder<Attributes, Builder>() {
        @JvmField
        var flags: Flags? = null

        @JvmField
        var emergence: Long? = null

        @JvmField
        var prevalence: Prevalence? = null

        @JvmField
        var file_info: FileInfo? = null

        /**
         * Nothing here is required, so build never throws for missing fields; a Flags value
         * assigned to the builder must already have been built with both of its required fields.
         */
        override fun build(): Attributes {
            return Attributes(
                flags = flags,
                emergence = emergence,
                prevalence = prevalence,
                file_info = file_info,
                unknownFields = buildUnknownFields()
            )
        }
    }

    /**
     * Five optional counters, each a proto uint64 held in a signed Long, so values above
     * Long.MAX_VALUE show up here as negative numbers while still encoding to the same bytes.
     */
    class Prevalence(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val users: Long? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val users_clean: Long? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val users_malware: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val files: Long? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val last_update_time: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Prevalence, Prevalence.Builder>(ADAPTER, unknownFields) {
        /**
         * Mirrors every field and the unknown bytes into a new Builder, so build on the result
         * reproduces an equal Prevalence.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.users = users
            builder.users_clean = users_clean
            builder.users_malware = users_malware
            builder.files = files
            builder.last_update_time = last_update_time
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Unnamed arguments keep their current values; this is the path redact uses to blank only
         * unknownFields.
         */
        fun copy(
            users: Long? = this.users,
            users_clean: Long? = this.users_clean,
            users_malware: Long? = this.users_malware,
            files: Long? = this.files,
            last_update_time: Long? = this.last_update_time,
            unknownFields: ByteString = this.unknownFields
        ): Prevalence {
            return Prevalence(users, users_clean, users_malware, files, last_update_time, unknownFields)
        }

        /**
         * Compares unknown bytes first, then each counter; a null counter equals only another
         * null, not 0.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Prevalence) return false
            if (unknownFields != other.unknownFields) return false
            if (users != other.users) return false
            if (users_clean != other.users_clean) return false
            if (users_malware != other.users_malware) return false
            if (files != other.files) return false
            if (last_update_time != other.last_update_time) return false
            return true
        }

        /**
         * Same cached 37-multiplier scheme as the outer message, folding the five counters in tag
         * order; a null counter adds 0, exactly as a counter whose hash is 0 would.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (users?.hashCode() ?: 0)
                result = result * 37 + (users_clean?.hashCode() ?: 0)
                result = result * 37 + (users_malware?.hashCode() ?: 0)
                result = result * 37 + (files?.hashCode() ?: 0)
                result = result * 37 + (last_update_time?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null counters appear, in tag order, so an empty Prevalence prints as
         * Prevalence{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (users != null) result += """users=$users"""
            if (users_clean != null) result += """users_clean=$users_clean"""
            if (users_malware != null) result += """users_malware=$users_malware"""
            if (files != null) result += """files=$files"""
            if (last_update_time != null) result += """last_update_time=$last_update_time"""
            return result.joinToString(prefix = "Prevalence{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable form of Prevalence; every field starts null and none is required, so build
         * always succeeds.
         */
        class Builder : Message.Builder<Prevalence, Builder>() {
            @JvmField
            var users: Long? = null

            @JvmField
            var users_clean: Long? = null

            @JvmField
            var users_malware: Long? = null

            @JvmField
            var files: Long? = null

            @JvmField
            var last_update_time: Long? = null

            override fun build(): Prevalence {
                return Prevalence(
                    users = users,
                    users_clean = users_clean,
                    users_malware = users_malware,
                    files = files,
                    last_update_time = last_update_time,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Prevalence> = object : ProtoAdapter<Prevalence>(
                FieldEncoding.LENGTH_DELIMITED,
                Prevalence::class,
                "type.googleapis.com/com.avast.filerep.proto.Attributes.Prevalence",
                Syntax.PROTO_2,
                null
            ) {
                // Adds the key plus varint length of each non-null counter to the raw unknown byte
                // count. For example, users = 300 costs one key byte and two varint bytes, 3 in
                // total, and users = 1 costs 2.
                override fun encodedSize(`value`: Prevalence): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.users)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.users_clean)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.users_malware)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.files)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.last_update_time)
                    return size
                }

                // Writes counters in tag order and appends the unknown bytes last; any field added
                // here must also be added to encodedSize, or a nested Prevalence's length prefix
                // would be wrong.
                override fun encode(writer: ProtoWriter, `value`: Prevalence) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.users)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.users_clean)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.users_malware)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.files)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.last_update_time)
                    writer.writeBytes(value.unknownFields)
                }

                // forEachTag reads every tag in the message body and returns the bytes collected
                // by readUnknownField. A counter that never appears stays null, and if a tag
                // repeats, the later value overwrites the earlier one.
                override fun decode(reader: ProtoReader): Prevalence {
                    var users: Long? = null
                    var users_clean: Long? = null
                    var users_malware: Long? = null
                    var files: Long? = null
                    var last_update_time: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> users = ProtoAdapter.UINT64.decode(reader)
                            2 -> users_clean = ProtoAdapter.UINT64.decode(reader)
                            3 -> users_malware = ProtoAdapter.UINT64.decode(reader)
                            4 -> files = ProtoAdapter.UINT64.decode(reader)
                            5 -> last_update_time = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Prevalence(
                        users = users,
                        users_clean = users_clean,
                        users_malware = users_malware,
                        files = files,
                        last_update_time = last_update_time,
                        unknownFields = unknownFields
                    )
                }

                // No field is marked as redacted, so only the unknown bytes are removed and every
                // counter is kept as it is.
                override fun redact(`value`: Prevalence): Prevalence = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Pairs an optional Type enum with an optional uint64 size; as with the other messages, a null
     * field is simply not written.
     */
    class FileInfo(
        @field:WireField(
            tag = 1,
            adapter = "com.avast.filerep.proto.Attributes${'$'}FileInfo${'$'}Type#ADAPTER"
        )
        @JvmField
        val type: Type? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val size: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FileInfo, FileInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies type, size and the unknown bytes, so building the returned Builder unchanged
         * gives an equal FileInfo.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.type = type
            builder.size = size
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Defaults keep the current type, size and unknown bytes; redact overrides only
         * unknownFields.
         */
        fun copy(
            type: Type? = this.type,
            size: Long? = this.size,
            unknownFields: ByteString = this.unknownFields
        ): FileInfo {
            return FileInfo(type, size, unknownFields)
        }

        /**
         * The enum is compared by identity and the size by value, after the unknown bytes.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FileInfo) return false
            if (unknownFields != other.unknownFields) return false
            if (type != other.type) return false
            if (size != other.size) return false
            return true
        }

        /**
         * Folds type and size into the cached hash; enum hash codes come from the runtime, so this
         * value may differ between runs even though it stays stable within one.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (type?.hashCode() ?: 0)
                result = result * 37 + (size?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Omits null fields, so a FileInfo with only size = 10 prints as FileInfo{size=10}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (type != null) result += """type=$type"""
            if (size != null) result += """size=$size"""
            return result.joinToString(prefix = "FileInfo{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable form of FileInfo; neither field is required, so build never fails.
         */
        class Builder : Message.Builder<FileInfo, Builder>() {
            @JvmField
            var type: Type? = null

            @JvmField
            var size: Long? = null

            override fun build(): FileInfo {
                return FileInfo(
                    type = type,
                    size = size,
                    unknownFields = buildUnknownFields()
                )
            }
        }

        /**
         * Each constant carries the integer used on the wire, and the numbers have gaps, so a
         * constant's ordinal is not its wire value; lookups must go through fromValue.
         */
        enum class Type(
            override val value: Int
        ) : WireEnum {
            unknown(0),
            file_chunk(2),
            file_executable(3),
            file_media(4),
            file_archive(5),
            file_doc(6),
            file_text(7),
            detection_name(8),
            certificate(9),
            url(10),
            file_executable_windows_pe(301),
            file_executable_linux_elf(302),
            file_executable_android_dex(303),
            file_executable_android_apk(304),
            file_executable_apple_mach(305),
            file_executable_java(306),
            file_media_audio(401),
            file_media_video(402),
            file_media_image(403),
            file_doc_pdf(600),
            file_text_javascript(701),
            file_text_vbscript(702),
            file_text_html(703),
            file_lnk(704),
            file_url_lnk(705),
            ;

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
                    Type::class,
                    Syntax.PROTO_2,
                    Type.unknown
                ) {
                    override fun fromValue(value: Int): Type? = Type.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): Type? = when (value) {
                    2 -> file_chunk
                    3 -> file_executable
                    4 -> file_media
                    5 -> file_archive
                    6 -> file_doc
                    7 -> file_text
                    8 -> detection_name
                    9 -> certificate
                    10 -> url
                    301 -> file_executable_windows_pe
                    302 -> file_executable_linux_elf
                    303 -> file_executable_android_dex
                    304 -> file_executable_android_apk
                    305 -> file_executable_apple_mach
                    306 -> file_executable_java
                    401 -> file_media_audio
                    402 -> file_media_video
                    403 -> file_media_image
                    600 -> file_doc_pdf
                    701 -> file_text_javascript
                    702 -> file_text_vbscript
                    703 -> file_text_html
                    704 -> file_lnk
                    705 -> file_url_lnk
                    0 -> unknown
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<FileInfo> = object : ProtoAdapter<FileInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                FileInfo::class,
                "type.googleapis.com/com.avast.filerep.proto.Attributes.FileInfo",
                Syntax.PROTO_2,
                null
            ) {
                override fun encodedSize(`value`: FileInfo): Int {
                    var size = value.unknownFields.size
                    // Counts the enum as a varint under tag 1 and the size as a varint under tag
                    // 2; null fields add nothing.
                    size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.size)
                    return size
                }

                // Writes type then size, then the unknown bytes, matching encodedSize byte for
                // byte.
                override fun encode(writer: ProtoWriter, `value`: FileInfo) {
                    Type.ADAPTER.encodeWithTag(writer, 1, value.type)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size)
                    writer.writeBytes(value.unknownFields)
                }

                // Reads tags until the message ends, leaving absent fields null and storing
                // unrecognised tags as unknown bytes.
                override fun decode(reader: ProtoReader): FileInfo {
                    var type: Type? = null
                    var size: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A number that is not a known Type does not fail the decode: for
                            // example, wire value 1 makes fromValue return null, the thrown
                            // exception is caught, and 1 is stored as an unknown varint under tag
                            // 1, leaving type null. When the message is encoded again, that number
                            // is written back, but after size, because unknown bytes always go
                            // last.
                            1 -> try {
                                type = Type.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> size = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return FileInfo(
                        type = type,
                        size = size,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped, including any unrecognised enum number kept
                // for tag 1; type and size stay as they are.
                override fun redact(`value`: FileInfo): FileInfo = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Both fields are required, so the constructor takes non-null Longs and a Flags can never
     * exist without them; missing values are caught earlier, in the Builder and in decode.
     */
    class Flags(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
        )
        @JvmField
        val value: Long,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
        )
        @JvmField
        val last_update_time: Long,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Flags, Flags.Builder>(ADAPTER, unknownFields) {
        /**
         * The non-null fields fit straight into the nullable Builder fields, so building the
         * returned Builder without changes never throws.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.value = value
            builder.last_update_time = last_update_time
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Parameters are non-null, so copy cannot clear a required field.
         */
        fun copy(
            value: Long = this.value,
            last_update_time: Long = this.last_update_time,
            unknownFields: ByteString = this.unknownFields
        ): Flags {
            return Flags(value, last_update_time, unknownFields)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Flags) return false
            if (unknownFields != other.unknownFields) return false
            if (value != other.value) return false
            if (last_update_time != other.last_update_time) return false
            return true
        }

        /**
         * No null checks are needed because both fields are always present; otherwise this uses
         * the same cached 37-multiplier scheme.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + value.hashCode()
                result = result * 37 + last_update_time.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Both fields are always printed, for example Flags{value=0, last_update_time=0}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """value=$value"""
            result += """last_update_time=$last_update_time"""
            return result.joinToString(prefix = "Flags{", separator = ", ", postfix = "}")
        }

        /**
         * Builder fields are nullable so a partly filled builder can exist; build then throws the
         * exception made by missingRequiredFields if either one is still null.
         */
        class Builder : Message.Builder<Flags, Builder>() {
            @JvmField
            var value: Long? = null

            @JvmField
            var last_update_time: Long? = null

            override fun build(): Flags {
                return Flags(
                    value = value ?: throw missingRequiredFields(value, "value"),
                    last_update_time = last_update_time ?: throw missingRequiredFields(last_update_time,
                            "last_update_time"),
                    unknownFields = buildUnknownFields()
                )
            }
        }

        /**
         * Three constants whose wire values, 1, 2 and 4, are each a single distinct bit.
         */
        enum class Bit(
            override val value: Int
        ) : WireEnum {
            snx(1),
            clean(2),
            kill(4),
            ;

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<Bit> = object : EnumAdapter<Bit>(
                    Bit::class,
                    Syntax.PROTO_2
                ) {
                    override fun fromValue(value: Int): Bit? = Bit.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): Bit? = when (value) {
                    1 -> snx
                    2 -> clean
                    4 -> kill
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Flags> = object : ProtoAdapter<Flags>(
                FieldEncoding.LENGTH_DELIMITED,
                Flags::class,
                "type.googleapis.com/com.avast.filerep.proto.Attributes.Flags",
                Syntax.PROTO_2,
                null
            ) {
                // Both fields are always counted because they cannot be null; for example, value =
                // 0 and last_update_time = 0 cost 2 bytes each, 4 in total.
                override fun encodedSize(`value`: Flags): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.value)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.last_update_time)
                    return size
                }

                // Always writes both required fields in tag order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Flags) {
                    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.value)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.last_update_time)
                    writer.writeBytes(value.unknownFields)
                }

                // Collects both fields across all tags, and only after the whole body has been
                // read checks that each one arrived. If either is missing, missingRequiredFields
                // throws and the whole enclosing Attributes decode fails with it.
                override fun decode(reader: ProtoReader): Flags {
                    var value_: Long? = null
                    var last_update_time: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> value_ = ProtoAdapter.UINT64.decode(reader)
                            2 -> last_update_time = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Flags(
                        value = value_ ?: throw missingRequiredFields(value_, "value"),
                        last_update_time = last_update_time ?: throw missingRequiredFields(last_update_time,
                                "last_update_time"),
                        unknownFields = unknownFields
                    )
                }

                override fun redact(`value`: Flags): Flags = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * serialVersionUID supports Java serialization of the message, and ADAPTER is the entry point
     * for reading and writing a whole Attributes.
     */
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Attributes> = object : ProtoAdapter<Attributes>(
            FieldEncoding.LENGTH_DELIMITED,
            Attributes::class,
            "type.googleapis.com/com.avast.filerep.proto.Attributes",
            Syntax.PROTO_2,
            null
        ) {
            // Nested messages are sized through their own adapter, which adds the key and length
            // prefix. For example, a Flags with both values equal to 1 has a 4-byte body, so with
            // one key byte and one length byte it adds 6.
            override fun encodedSize(`value`: Attributes): Int {
                var size = value.unknownFields.size
                size += Flags.ADAPTER.encodedSizeWithTag(1, value.flags)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.emergence)
                size += Prevalence.ADAPTER.encodedSizeWithTag(3, value.prevalence)
                size += FileInfo.ADAPTER.encodedSizeWithTag(4, value.file_info)
                return size
            }

            // Fields are written in tag order and each nested message is written as a
            // length-prefixed block; the unknown bytes go last.
            override fun encode(writer: ProtoWriter, `value`: Attributes) {
                Flags.ADAPTER.encodeWithTag(writer, 1, value.flags)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.emergence)
                Prevalence.ADAPTER.encodeWithTag(writer, 3, value.prevalence)
                FileInfo.ADAPTER.encodeWithTag(writer, 4, value.file_info)
                writer.writeBytes(value.unknownFields)
            }

            // Each nested field is decoded by its own adapter over its length-delimited slice. If
            // a nested tag appears twice, the later message replaces the earlier one rather than
            // being merged into it, and an error inside a nested decode, such as a Flags missing a
            // required field, ends this decode as well.
            override fun decode(reader: ProtoReader): Attributes {
                var flags: Flags? = null
                var emergence: Long? = null
                var prevalence: Prevalence? = null
                var file_info: FileInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> flags = Flags.ADAPTER.decode(reader)
                        2 -> emergence = ProtoAdapter.UINT64.decode(reader)
                        3 -> prevalence = Prevalence.ADAPTER.decode(reader)
                        4 -> file_info = FileInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Attributes(
                    flags = flags,
                    emergence = emergence,
                    prevalence = prevalence,
                    file_info = file_info,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into every present nested message so their unknown bytes are
            // removed too; emergence is a plain number and is kept unchanged.
            override fun redact(`value`: Attributes): Attributes = value.copy(
                flags = value.flags?.let(Flags.ADAPTER::redact),
                prevalence = value.prevalence?.let(Prevalence.ADAPTER::redact),
                file_info = value.file_info?.let(FileInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
