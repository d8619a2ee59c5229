/*
 * Holds one protobuf message combining a detection record, a PUP flag, an author, related files, a
 * URL block definition and a time string, and converts it to and from the wire format through the
 * companion ADAPTER. Construction, newBuilder with Builder.build, and copy all route through the
 * primary constructor, which freezes file_relations into an immutable list. Decoding reads tagged
 * fields into locals and keeps unrecognised tags as raw bytes, which encode writes back after the
 * known fields so they survive a round trip. Every field is optional under proto2, so null or an
 * empty list means the field was absent.
 */
package com.avast.analytics.payload.scavenger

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

class DetectionTestedUrlBlock(
    detection: BasicDetectionInfo? = null,
    is_pup: Boolean? = null,
    author: String? = null,
    file_relations: List<FileRelation> = emptyList(),
    definition: UrlBlock? = null,
    time: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectionTestedUrlBlock, DetectionTestedUrlBlock.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.scavenger.BasicDetectionInfo#ADAPTER"
    )
    @JvmField
    val detection: BasicDetectionInfo? = detection

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_pup: Boolean? = is_pup

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val author: String? = author

    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.scavenger.FileRelation#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val file_relations: List<FileRelation> = immutableCopyOf("file_relations", file_relations)

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.scavenger.UrlBlock#ADAPTER"
    )
    @JvmField
    val definition: UrlBlock? = definition

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val time: String? = time

    /**
     * Copies every field plus the retained unknown bytes into a fresh Builder, so building it
     * unchanged yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.detection = detection
        builder.is_pup = is_pup
        builder.author = author
        builder.file_relations = file_relations
        builder.definition = definition
        builder.time = time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        detection: BasicDetectionInfo? = this.detection,
        is_pup: Boolean? = this.is_pup,
        author: String? = this.author,
        file_relations: List<FileRelation> = this.file_relations,
        definition: UrlBlock? = this.definition,
        time: String? = this.time,
        unknownFields: ByteString = this.unknownFields
    ): DetectionTestedUrlBlock = DetectionTestedUrlBlock(
        detection,
        is_pup,
        author,
        file_relations,
        definition,
        time,
        unknownFields
    )

    /**
     * Unknown fields take part in equality: two messages with identical known fields differ if one
     * was decoded with extra tags that the other lacked.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DetectionTestedUrlBlock) return false
        if (unknownFields != other.unknownFields) return false
        if (detection != other.detection) return false
        if (is_pup != other.is_pup) return false
        if (author != other.author) return false
        if (file_relations != other.file_relations) return false
        if (definition != other.definition) return false
        if (time != other.time) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose real hash is 0 is recomputed on every call. Each null field contributes 0, so
     * a message with only unknown bytes hashing to h gives h times 37 to the sixth power, wrapping
     * on Int overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + detection.hashCode()
            result = result * 37 + is_pup.hashCode()
            result = result * 37 + author.hashCode()
            result = result * 37 + file_relations.hashCode()
            result = result * 37 + definition.hashCode()
            result = result * 37 + time.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only present fields, so a message with just is_pup = true prints
     * DetectionTestedUrlBlock{is_pup=true}. Strings go through sanitize, and unknown fields are
     * never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (detection != null) result += """detection=$detection"""
        if (is_pup != null) result += """is_pup=$is_pup"""
        if (author != null) result += """author=${sanitize(author)}"""
        if (file_relations.isNotEmpty()) result += """file_relations=$file_relations"""
        if (definition != null) result += """definition=$definition"""
        if (time != null) result += """time=${sanitize(time)}"""
        return result.joinToString(prefix = "DetectionTestedUrlBlock{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging area with every field defaulting to absent. build performs no required-field
     * checks and hands the current values, including any unknown bytes added, to the constructor.
     */
    class Builder : Message.Builder<DetectionTestedUrlBlock, Builder>() {
        @JvmField
        var detection: BasicDetectionInfo? = null

        @JvmField
        var is_pup: Boolean? = null

        @JvmField
        var author: String? = null

        @JvmField
        var file_relations: List<FileRelation> = emptyList()

        @JvmField
        var definition: UrlBlock? = null

        @JvmField
        var time: String? = null

        override fun build() = DetectionTestedUrlBlock(
            detection = detection,
            is_pup = is_pup,
            author = author,
            file_relations = file_relations,
            definition = definition,
            time = time,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionTestedUrlBlock> = object : ProtoAdapter<DetectionTestedUrlBlock>(
            FieldEncoding.LENGTH_DELIMITED,
            DetectionTestedUrlBlock::class,
            "type.googleapis.com/com.avast.analytics.payload.scavenger.DetectionTestedUrlBlock",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode: each WithTag call contributes 0 for a null
            // value or an empty list, and unknown bytes count at their raw length.
            override fun encodedSize(`value`: DetectionTestedUrlBlock): Int {
                var size = value.unknownFields.size
                size += BasicDetectionInfo.ADAPTER.encodedSizeWithTag(1, value.detection)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_pup)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.author)
                size += FileRelation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.file_relations)
                size += UrlBlock.ADAPTER.encodedSizeWithTag(5, value.definition)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.time)
                return size
            }

            // Writes fields in tag order 1 to 6, omitting absent ones, then appends the preserved
            // unknown bytes. Those bytes end up after all known fields even if they appeared
            // earlier in the input.
            override fun encode(writer: ProtoWriter, `value`: DetectionTestedUrlBlock) {
                BasicDetectionInfo.ADAPTER.encodeWithTag(writer, 1, value.detection)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_pup)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.author)
                FileRelation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.file_relations)
                UrlBlock.ADAPTER.encodeWithTag(writer, 5, value.definition)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.time)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DetectionTestedUrlBlock {
                var detection: BasicDetectionInfo? = null
                var is_pup: Boolean? = null
                var author: String? = null
                val file_relations = mutableListOf<FileRelation>()
                var definition: UrlBlock? = null
                var time: String? = null
                // forEachTag loops until the message ends and returns the bytes of every tag
                // routed to readUnknownField. A repeated scalar or nested-message tag overwrites
                // the earlier value, while each tag 4 appends one FileRelation, keeping wire
                // order.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> detection = BasicDetectionInfo.ADAPTER.decode(reader)
                        2 -> is_pup = ProtoAdapter.BOOL.decode(reader)
                        3 -> author = ProtoAdapter.STRING.decode(reader)
                        4 -> file_relations.add(FileRelation.ADAPTER.decode(reader))
                        5 -> definition = UrlBlock.ADAPTER.decode(reader)
                        6 -> time = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DetectionTestedUrlBlock(
                    detection = detection,
                    is_pup = is_pup,
                    author = author,
                    file_relations = file_relations,
                    definition = definition,
                    time = time,
                    unknownFields = unknownFields
                )
            }

            // Nested messages and every list element are redacted through their own adapters, and
            // the unknown bytes are dropped. is_pup, author and time are kept as they are.
            override fun redact(`value`: DetectionTestedUrlBlock): DetectionTestedUrlBlock = value.copy(
                detection = value.detection?.let(BasicDetectionInfo.ADAPTER::redact),
                file_relations = value.file_relations.redactElements(FileRelation.ADAPTER),
                definition = value.definition?.let(UrlBlock.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
