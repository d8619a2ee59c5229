/*
 * Represents video metadata as a proto2 message with optional id, title and description strings, a
 * repeated list of comment strings and an optional VideoSource enum. ADAPTER converts it to and
 * from wire bytes. Instances are immutable: newBuilder copies the values into a Builder, and build
 * or copy creates a new instance. Decoding collects fields tag by tag and keeps unrecognised tags
 * and unknown enum numbers in unknownFields, and encode writes them back after the known fields.
 */
package com.avast.analytics.payload.urlrefinery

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

class VideoInfo(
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
        val title: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val description: String? = null,
        comments: List<String> = emptyList(),
        @field:WireField(
                tag = 5,
                adapter = "com.avast.analytics.payload.urlrefinery.VideoInfo${'$'}VideoSource#ADAPTER"
        )
        @JvmField
        val source: VideoSource? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<VideoInfo, VideoInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * The repeated comments field is declared in the body rather than the constructor so that it
     * can be built with immutableCopyOf from the constructor argument of the same name.
     */
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val comments: List<String> = immutableCopyOf("comments", comments)

    /**
     * Builder fields start from this message's values, so editing a builder and calling build
     * yields a changed message while this instance stays as it was.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.title = title
        builder.description = description
        builder.comments = comments
        builder.source = source
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        id: String? = this.id,
        title: String? = this.title,
        description: String? = this.description,
        comments: List<String> = this.comments,
        source: VideoSource? = this.source,
        unknownFields: ByteString = this.unknownFields
    ): VideoInfo = VideoInfo(id, title, description, comments, source, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoInfo) return false
        // Unknown fields are compared first, so messages that differ only in unrecognised tags or
        // unknown enum numbers are unequal. Comments compare element by element in order.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (comments != other.comments) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            // An empty comments list still contributes its own list hash, unlike the null-checked
            // scalar fields, which contribute 0.
            result = result * 37 + comments.hashCode()
            result = result * 37 + (source?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (title != null) result += """title=${sanitize(title)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        // Strings and the comments list pass through sanitize. An empty list is omitted just as
        // null scalars are, so a message with every field at its default prints VideoInfo{}.
        if (comments.isNotEmpty()) result += """comments=${sanitize(comments)}"""
        if (source != null) result += """source=$source"""
        return result.joinToString(prefix = "VideoInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant's value is the number written on the wire. FROM_UNSPECIFIED is passed to
     * EnumAdapter below as its default constant.
     */
    enum class VideoSource(override val value: Int) : WireEnum {
        FROM_UNSPECIFIED(0),

        FROM_VIDEO(1),

        FROM_AUDIO(2),

        FROM_DESCRIPTION(3),

        FROM_COMMENTS(4);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<VideoSource> = object : EnumAdapter<VideoSource>(
                    VideoSource::class, 
                    Syntax.PROTO_2, 
                    VideoSource.FROM_UNSPECIFIED
            ) {
                override fun fromValue(value: Int): VideoSource? = VideoSource.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): VideoSource? = when (value) {
                0 -> FROM_UNSPECIFIED
                1 -> FROM_VIDEO
                2 -> FROM_AUDIO
                3 -> FROM_DESCRIPTION
                4 -> FROM_COMMENTS
                else -> null
            }
        }
    }

    class Builder : Message.Builder<VideoInfo, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var title: String? = null

        @JvmField
        var description: String? = null

        /**
         * Defaults to an empty list so that build always passes a non-null list for the repeated
         * field.
         */
        @JvmField
        var comments: List<String> = emptyList()

        @JvmField
        var source: VideoSource? = null

        override fun build(): VideoInfo = VideoInfo(
                id = id,
                title = title,
                description = description,
                comments = comments,
                source = source,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<VideoInfo> = object : ProtoAdapter<VideoInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                VideoInfo::class, 
                "type.googleapis.com/com.avast.analytics.payload.urlrefinery.VideoInfo", 
                Syntax.PROTO_2, 
                null
        ) {
            override fun encodedSize(value: VideoInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
                // Each comment is written as its own tag-4 record of key, length and bytes. For
                // comments ["a", "bc"] this adds 3 + 4 = 7 bytes, and an empty list adds nothing.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.comments)
                // A null source adds nothing. A set source adds one key byte plus a one-byte
                // varint, because every constant's number is between 0 and 4.
                size += VideoSource.ADAPTER.encodedSizeWithTag(5, value.source)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VideoInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.comments)
                VideoSource.ADAPTER.encodeWithTag(writer, 5, value.source)
                // Unknown fields go after all known fields, including enum numbers that decode
                // could not map, so re-encoding moves them to the end.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): VideoInfo {
                var id: String? = null
                var title: String? = null
                var description: String? = null
                val comments = mutableListOf<String>()
                var source: VideoSource? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> description = ProtoAdapter.STRING.decode(reader)
                        // Every occurrence of tag 4 is appended, so the list keeps wire order.
                        // Scalar tags repeated in the input keep only their last value.
                        4 -> comments.add(ProtoAdapter.STRING.decode(reader))
                        // An enum number outside 0 to 4, say 7, leaves source null and stores 7 as
                        // a varint unknown field under tag 5, so the value survives a decode and
                        // re-encode.
                        5 -> try {
                            source = VideoSource.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VideoInfo(
                        id = id,
                        title = title,
                        description = description,
                        comments = comments,
                        source = source,
                        unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped, including enum numbers kept by decode. The id,
            // title, description, comments and source pass through unchanged.
            override fun redact(value: VideoInfo): VideoInfo = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
