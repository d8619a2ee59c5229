/*
 * Models a request carrying six optional strings, a list of File messages, an optional file count
 * and a list of KeyValue entries, and converts it to and from the proto2 wire format. The
 * companion ADAPTER writes fields in tag order 1 to 9 and hands each list element to File.ADAPTER
 * or KeyValue.ADAPTER. Those nested types must therefore be encodable on their own. Every
 * construction path (constructor, copy, Builder.build, decode) stores the lists as the result of
 * immutableCopyOf rather than the caller's list object. Unrecognised wire fields are kept in
 * unknownFields and written back out on encode.
 */
package com.avast.analytics.proto.blob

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
 * files and registry are plain constructor parameters rather than properties, because the stored
 * properties below are derived from them. An empty list writes nothing for its tag, just as a null
 * scalar does.
 */
class FileVersionRequest(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    @JvmField
    val em_update_name: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    @JvmField
    val avast_version: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    @JvmField
    val program_folder: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    @JvmField
    val data_folder: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    @JvmField
    val guid: String? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    @JvmField
    val edition: String? = null,
    files: List<File> = emptyList(),
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 8)
    @JvmField
    val total_file_count: Int? = null,
    registry: List<KeyValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileVersionRequest, FileVersionRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 7 is repeated: each File is written as its own length-delimited tag-7 record, so list
     * order is wire order.
     */
    @field:WireField(adapter = "com.avast.analytics.proto.blob.File#ADAPTER", tag = 7, label = WireField.Label.REPEATED)
    @JvmField
    val files: List<File> = immutableCopyOf("files", files)

    /**
     * Tag 9 is repeated like tag 7: one length-delimited record per KeyValue, in list order.
     */
    @field:WireField(
        adapter = "com.avast.analytics.proto.blob.KeyValue#ADAPTER",
        tag = 9,
        label = WireField.Label.REPEATED
    )
    @JvmField
    val registry: List<KeyValue> = immutableCopyOf("registry", registry)

    /**
     * The builder receives the message's list objects as they are; build() passes them through
     * immutableCopyOf again.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.em_update_name = em_update_name
        builder.avast_version = avast_version
        builder.program_folder = program_folder
        builder.data_folder = data_folder
        builder.guid = guid
        builder.edition = edition
        builder.files = files
        builder.total_file_count = total_file_count
        builder.registry = registry
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Lists given here go through the constructor and therefore through immutableCopyOf, exactly
     * like every other construction path.
     */
    fun copy(
        em_update_name: String? = this.em_update_name,
        avast_version: String? = this.avast_version,
        program_folder: String? = this.program_folder,
        data_folder: String? = this.data_folder,
        guid: String? = this.guid,
        edition: String? = this.edition,
        files: List<File> = this.files,
        total_file_count: Int? = this.total_file_count,
        registry: List<KeyValue> = this.registry,
        unknownFields: ByteString = this.unknownFields,
    ): FileVersionRequest = FileVersionRequest(
        em_update_name,
        avast_version,
        program_folder,
        data_folder,
        guid,
        edition,
        files,
        total_file_count,
        registry,
        unknownFields
    )

    /**
     * Lists compare element by element, so order matters: files [a, b] and [b, a] make two
     * messages unequal. unknownFields is part of the comparison as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileVersionRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (em_update_name != other.em_update_name) return false
        if (avast_version != other.avast_version) return false
        if (program_folder != other.program_folder) return false
        if (data_folder != other.data_folder) return false
        if (guid != other.guid) return false
        if (edition != other.edition) return false
        if (files != other.files) return false
        if (total_file_count != other.total_file_count) return false
        if (registry != other.registry) return false
        return true
    }

    /**
     * Cached like any Wire message, with 0 meaning "not computed yet". The two lists are never
     * null, so they add their list hash directly instead of falling back to 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (em_update_name?.hashCode() ?: 0)
            result = result * 37 + (avast_version?.hashCode() ?: 0)
            result = result * 37 + (program_folder?.hashCode() ?: 0)
            result = result * 37 + (data_folder?.hashCode() ?: 0)
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (edition?.hashCode() ?: 0)
            result = result * 37 + files.hashCode()
            result = result * 37 + (total_file_count?.hashCode() ?: 0)
            result = result * 37 + registry.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize before printing. Lists appear only when non-empty, so a
     * message with every field unset prints FileVersionRequest{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (em_update_name != null) result += """em_update_name=${sanitize(em_update_name)}"""
        if (avast_version != null) result += """avast_version=${sanitize(avast_version)}"""
        if (program_folder != null) result += """program_folder=${sanitize(program_folder)}"""
        if (data_folder != null) result += """data_folder=${sanitize(data_folder)}"""
        if (guid != null) result += """guid=${sanitize(guid)}"""
        if (edition != null) result += """edition=${sanitize(edition)}"""
        if (files.isNotEmpty()) result += """files=$files"""
        if (total_file_count != null) result += """total_file_count=$total_file_count"""
        if (registry.isNotEmpty()) result += """registry=$registry"""
        return result.joinToString(prefix = "FileVersionRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Lists default to empty, matching the constructor defaults, so build() on a fresh builder
     * gives a message equal to FileVersionRequest().
     */
    class Builder : Message.Builder<FileVersionRequest, Builder>() {
        @JvmField
        var em_update_name: String? = null

        @JvmField
        var avast_version: String? = null

        @JvmField
        var program_folder: String? = null

        @JvmField
        var data_folder: String? = null

        @JvmField
        var guid: String? = null

        @JvmField
        var edition: String? = null

        @JvmField
        var files: List<File> = emptyList()

        @JvmField
        var total_file_count: Int? = null

        @JvmField
        var registry: List<KeyValue> = emptyList()

        /**
         * Each call constructs a new message from the current builder state, so the builder can be
         * changed and built again afterwards.
         */
        override fun build(): FileVersionRequest {
            return FileVersionRequest(
                em_update_name,
                avast_version,
                program_folder,
                data_folder,
                guid,
                edition,
                files,
                total_file_count,
                registry,
                buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FileVersionRequest> = object : ProtoAdapter<FileVersionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            FileVersionRequest::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.FileVersionRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode exactly. Each list element adds its own tag key and length prefix:
            // for example, two File elements of 5 bytes each give 2 × (1 + 1 + 5) = 14 bytes.
            override fun encodedSize(value: FileVersionRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.em_update_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.avast_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.program_folder)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.data_folder)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.edition)
                size += File.ADAPTER.asRepeated().encodedSizeWithTag(7, value.files)
                // total_file_count uses INT32, so a negative count is written as a sign-extended
                // 10-byte varint; with its one-byte key, -1 therefore costs 11 bytes.
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.total_file_count)
                size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(9, value.registry)
                return size
            }

            // Fields go out in tag order and the unknown bytes are appended last, so unrecognised
            // fields always follow the known ones on re-encode.
            override fun encode(writer: ProtoWriter, value: FileVersionRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.em_update_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avast_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.program_folder)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data_folder)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.edition)
                File.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.files)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.total_file_count)
                KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.registry)
                writer.writeBytes(value.unknownFields)
            }

            // Scalar tags keep the last value seen, while tags 7 and 9 append. A repeated field
            // whose elements are scattered through the input is therefore merged in arrival order.
            override fun decode(reader: ProtoReader): FileVersionRequest {
                var em_update_name: String? = null
                var avast_version: String? = null
                var program_folder: String? = null
                var data_folder: String? = null
                var guid: String? = null
                var edition: String? = null
                // These mutable lists exist only during decoding; the constructor stores them
                // through immutableCopyOf.
                val files = mutableListOf<File>()
                var total_file_count: Int? = null
                val registry = mutableListOf<KeyValue>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> em_update_name = ProtoAdapter.STRING.decode(reader)
                        2 -> avast_version = ProtoAdapter.STRING.decode(reader)
                        3 -> program_folder = ProtoAdapter.STRING.decode(reader)
                        4 -> data_folder = ProtoAdapter.STRING.decode(reader)
                        5 -> guid = ProtoAdapter.STRING.decode(reader)
                        6 -> edition = ProtoAdapter.STRING.decode(reader)
                        7 -> files.add(File.ADAPTER.decode(reader))
                        8 -> total_file_count = ProtoAdapter.INT32.decode(reader)
                        9 -> registry.add(KeyValue.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FileVersionRequest(
                    em_update_name = em_update_name,
                    avast_version = avast_version,
                    program_folder = program_folder,
                    data_folder = data_folder,
                    guid = guid,
                    edition = edition,
                    files = files,
                    total_file_count = total_file_count,
                    registry = registry,
                    unknownFields = unknownFields
                )
            }

            // Each list element is redacted through its own adapter, so any redaction rules inside
            // File or KeyValue still apply, and the unknown bytes are dropped. The six strings and
            // the count are kept, since none is marked redacted.
            override fun redact(value: FileVersionRequest): FileVersionRequest = value.copy(
                files = value.files.redactElements(File.ADAPTER),
                registry = value.registry.redactElements(KeyValue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
