/*
 * Defines a proto2 message that holds one optional nested File record, and the codecs that turn
 * both into wire bytes and back. File carries several string descriptors, an unsigned 64-bit size,
 * a repeated list of YaraRule entries and a status string. Each ADAPTER.decode walks the tags,
 * fills local variables and keeps any unrecognised tag as raw bytes in unknownFields. encode
 * writes the known fields in tag order and then appends those bytes, so fields this code does not
 * know survive a decode and re-encode. Builders are the mutable way to assemble instances,
 * newBuilder goes the other way, and redact drops unknown bytes down the whole tree.
 */
package com.avast.analytics.payload.dyna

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

/**
 * Wraps a single optional File at tag 1. The Kotlin property is file_, but the wire name is
 * "file", and the builder and copy use that name too.
 */
@Suppress("DEPRECATION")
class Target(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.dyna.Target${'$'}File#ADAPTER",
        declaredName = "file"
    )
    @JvmField
    val file_: File? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Target, Target.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the field and the unknown bytes, so calling build() on an untouched builder yields a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.file = file_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes count toward equality, so two Targets with the same File but different
     * unrecognised fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Target) return false
        if (unknownFields != other.unknownFields) return false
        if (file_ != other.file_) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, and 0 means not yet computed. For an empty Target the
     * result is ByteString.EMPTY.hashCode() * 37 + 0. A hash that really is 0 is simply recomputed
     * on every call, which gives the same value each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (file_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an empty message prints as Target{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (file_ != null) result += """file_=$file_"""
        return result.joinToString(prefix = "Target{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(file = x) changes only the nested
     * record and keeps the unknown bytes.
     */
    fun copy(file: File? = this.file_, unknownFields: ByteString = this.unknownFields): Target {
        return Target(file, unknownFields)
    }

    /**
     * Describes one file by optional string fields at tags 1–5 and 8, a size at tag 6 and YaraRule
     * entries at tag 7. Every scalar is nullable, and null means the field is absent on the wire.
     */
    @Suppress("DEPRECATION")
    class File(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val sha256: String? = null,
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
        val type: String? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val rand_name: String? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val ssdeep: String? = null,
        @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val size: Long? = null,
        yara_cuckoo: List<YaraRule> = emptyList(),
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val yara_status: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<File, File.Builder>(ADAPTER, unknownFields) {
        /**
         * The repeated field is declared in the body because it stores a copy of the constructor
         * argument rather than the list itself.
         */
        @field:WireField(
            tag = 7,
            adapter = "com.avast.analytics.payload.dyna.YaraRule#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * immutableCopyOf copies into an unmodifiable list, so later changes to the decode list or
         * to a builder's list cannot reach this message.
         */
        @JvmField
        val yara_cuckoo: List<YaraRule> = immutableCopyOf("yara_cuckoo", yara_cuckoo)

        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.sha256 = sha256
            builder.name = name
            builder.type = type
            builder.rand_name = rand_name
            builder.ssdeep = ssdeep
            builder.size = size
            builder.yara_cuckoo = yara_cuckoo
            builder.yara_status = yara_status
            builder.addUnknownFields(unknownFields)
            return builder
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is File) return false
            if (unknownFields != other.unknownFields) return false
            if (sha256 != other.sha256) return false
            if (name != other.name) return false
            if (type != other.type) return false
            if (rand_name != other.rand_name) return false
            if (ssdeep != other.ssdeep) return false
            if (size != other.size) return false
            if (yara_cuckoo != other.yara_cuckoo) return false
            if (yara_status != other.yara_status) return false
            return true
        }

        /**
         * Fields are folded in declaration order with factor 37, starting from the unknown-byte
         * hash. An empty yara_cuckoo adds the empty list's hash, not 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (sha256?.hashCode() ?: 0)
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (type?.hashCode() ?: 0)
                result = result * 37 + (rand_name?.hashCode() ?: 0)
                result = result * 37 + (ssdeep?.hashCode() ?: 0)
                result = result * 37 + (size?.hashCode() ?: 0)
                result = result * 37 + yara_cuckoo.hashCode()
                result = result * 37 + (yara_status?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * String values go through sanitize before printing, while size is printed as is. The list
         * appears only when it is non-empty.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
            if (name != null) result += """name=${sanitize(name)}"""
            if (type != null) result += """type=${sanitize(type)}"""
            if (rand_name != null) result += """rand_name=${sanitize(rand_name)}"""
            if (ssdeep != null) result += """ssdeep=${sanitize(ssdeep)}"""
            if (size != null) result += """size=$size"""
            if (yara_cuckoo.isNotEmpty()) result += """yara_cuckoo=$yara_cuckoo"""
            if (yara_status != null) result += """yara_status=${sanitize(yara_status)}"""
            return result.joinToString(prefix = "File{", separator = ", ", postfix = "}")
        }

        /**
         * Passing a list here goes through the constructor, so it is copied again and the caller
         * may keep mutating its own list.
         */
        fun copy(
            sha256: String? = this.sha256,
            name: String? = this.name,
            type: String? = this.type,
            rand_name: String? = this.rand_name,
            ssdeep: String? = this.ssdeep,
            size: Long? = this.size,
            yara_cuckoo: List<YaraRule> = this.yara_cuckoo,
            yara_status: String? = this.yara_status,
            unknownFields: ByteString = this.unknownFields,
        ): File = File(sha256, name, type, rand_name, ssdeep, size, yara_cuckoo, yara_status, unknownFields)

        companion object {
            // Codec for File. It is length-delimited because File is embedded inside Target at tag
            // 1.
            @JvmField
            val ADAPTER: ProtoAdapter<File> = object : ProtoAdapter<File>(
                FieldEncoding.LENGTH_DELIMITED,
                File::class,
                "type.googleapis.com/com.avast.analytics.payload.dyna.Target.File",
                Syntax.PROTO_2,
                null
            ) {
                // Must agree byte for byte with encode, because the enclosing Target writes this
                // number as File's length prefix. Null fields and an empty list add 0.
                override fun encodedSize(`value`: File): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.rand_name)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ssdeep)
                    // UINT64 is a varint on an unsigned value held in a signed Long. A wire value
                    // above Long.MAX_VALUE reads back as a negative Long and encodes back to the
                    // same bytes.
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.size)
                    // Each YaraRule is sized as its own tag-7 record; message elements are never
                    // packed into one.
                    size += YaraRule.ADAPTER.asRepeated().encodedSizeWithTag(7, value.yara_cuckoo)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.yara_status)
                    return size
                }

                // Known fields go out in ascending tag order and the preserved unknown bytes last,
                // so a round trip may move unknown fields after the known ones.
                override fun encode(writer: ProtoWriter, `value`: File) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rand_name)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ssdeep)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.size)
                    YaraRule.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.yara_cuckoo)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.yara_status)
                    writer.writeBytes(value.unknownFields)
                }

                // If a scalar tag appears more than once, the last value wins; tag 7 instead
                // appends each occurrence in arrival order.
                override fun decode(reader: ProtoReader): File {
                    var sha256: String? = null
                    var name: String? = null
                    var type: String? = null
                    var rand_name: String? = null
                    var ssdeep: String? = null
                    var size: Long? = null
                    val yara_cuckoo = mutableListOf<YaraRule>()
                    var yara_status: String? = null
                    // forEachTag runs the block once per tag and returns the bytes that
                    // readUnknownField captured along the way.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> sha256 = ProtoAdapter.STRING.decode(reader)
                            2 -> name = ProtoAdapter.STRING.decode(reader)
                            3 -> type = ProtoAdapter.STRING.decode(reader)
                            4 -> rand_name = ProtoAdapter.STRING.decode(reader)
                            5 -> ssdeep = ProtoAdapter.STRING.decode(reader)
                            6 -> size = ProtoAdapter.UINT64.decode(reader)
                            7 -> yara_cuckoo.add(YaraRule.ADAPTER.decode(reader))
                            8 -> yara_status = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // yara_cuckoo is the mutable decode list here; the constructor's copy keeps
                    // the returned message from sharing it.
                    return File(
                        sha256 = sha256,
                        name = name,
                        type = type,
                        rand_name = rand_name,
                        ssdeep = ssdeep,
                        size = size,
                        yara_cuckoo = yara_cuckoo,
                        yara_status = yara_status,
                        unknownFields = unknownFields
                    )
                }

                // Keeps every string and the size, redacts each YaraRule through its own adapter,
                // and clears unknown bytes, since their content cannot be inspected.
                override fun redact(`value`: File): File = value.copy(
                    yara_cuckoo = value.yara_cuckoo.redactElements(YaraRule.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed so that Java serialization of these messages does not depend on a computed
            // UID.
            private const val serialVersionUID: Long = 0L
        }

        /**
         * Mutable, field-by-field assembly of a File. Fields start at null, and the list starts
         * empty rather than null.
         */
        class Builder : Message.Builder<File, Builder>() {
            @JvmField
            var sha256: String? = null

            @JvmField
            var name: String? = null

            @JvmField
            var type: String? = null

            @JvmField
            var rand_name: String? = null

            @JvmField
            var ssdeep: String? = null

            @JvmField
            var size: Long? = null

            @JvmField
            var yara_cuckoo: List<YaraRule> = emptyList()

            @JvmField
            var yara_status: String? = null

            /**
             * Unknown bytes come from whatever was added to this builder, for example by
             * newBuilder.
             */
            override fun build(): File = File(
                sha256 = sha256,
                name = name,
                type = type,
                rand_name = rand_name,
                ssdeep = ssdeep,
                size = size,
                yara_cuckoo = yara_cuckoo,
                yara_status = yara_status,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Codec for Target, tagged proto2; its only known field is the nested File.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Target> = object : ProtoAdapter<Target>(
            FieldEncoding.LENGTH_DELIMITED,
            Target::class,
            "type.googleapis.com/com.avast.analytics.payload.dyna.Target",
            Syntax.PROTO_2,
            null
        ) {
            // Tag 1 costs its tag, the length varint and File's encodedSize; a null file_ adds
            // nothing.
            override fun encodedSize(`value`: Target): Int {
                var size = value.unknownFields.size
                size += File.ADAPTER.encodedSizeWithTag(1, value.file_)
                return size
            }

            // Writes the nested File first and then the unknown bytes, the same order as File's
            // own encode.
            override fun encode(writer: ProtoWriter, `value`: Target) {
                File.ADAPTER.encodeWithTag(writer, 1, value.file_)
                writer.writeBytes(value.unknownFields)
            }

            // If tag 1 occurs twice, the second decoded File replaces the first rather than being
            // merged into it.
            override fun decode(reader: ProtoReader): Target {
                var file: File? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> file = File.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Target(
                    file_ = file,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested File when present, leaves a null file_ as null, and drops
            // Target's own unknown bytes.
            override fun redact(`value`: Target): Target = value.copy(
                file = value.file_?.let(File.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Same fixed serialization UID as File.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * The builder exposes the field as file, matching copy's parameter rather than the file_
     * property.
     */
    class Builder : Message.Builder<Target, Builder>() {
        @JvmField
        var file: File? = null

        /**
         * The unknown bytes are rebuilt from what the builder collected, so newBuilder().build()
         * keeps them.
         */
        override fun build(): Target = Target(
            file_ = file,
            unknownFields = buildUnknownFields()
        )
    }
}
