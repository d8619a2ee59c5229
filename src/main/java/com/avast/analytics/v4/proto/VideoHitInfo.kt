/*
 * Defines the immutable VideoHitInfo protobuf message and its binary codec, using the Wire
 * runtime. Decoding goes through ADAPTER, which collects fields by tag into locals and then calls
 * the constructor. Encoding walks the same tags in ascending order and appends any unknown bytes
 * kept from an earlier decode. Builder and copy() both end in the constructor, so every instance
 * has read-only copies of its list fields. hashCode caches its result in the base Message, which
 * is only sound because no field can change after construction.
 */
package com.avast.analytics.v4.proto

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Singular fields are nullable, and null means the field was absent on the wire. Repeated fields
 * are plain constructor parameters here so the class body can store copies of them rather than the
 * caller's lists.
 */
class VideoHitInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val video_url: String? = null,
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
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.ClassificationResult#ADAPTER"
    )
    @JvmField
    val classification: ClassificationResult? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val explanation: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.CommonHitInfo#ADAPTER"
    )
    @JvmField
    val video_hits: CommonHitInfo? = null,
    extracted_from_video_hits: List<CommonHitInfo> = listOf(),
    description_hits: List<CommonHitInfo> = listOf(),
    comments_hits: List<CommonHitInfo> = listOf(),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val audio_deepfake_detected: Boolean? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val video_deepfake_detected: Boolean? = null,
    person_of_interest_detected: List<String> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VideoHitInfo, VideoHitInfo.Builder>(ADAPTER, unknownFields) {
    // Repeated fields are never null; an empty list stands for no occurrences. Each element is
    // written as its own tag-7 record, because messages cannot be packed.
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.CommonHitInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    // immutableCopyOf stores a read-only copy, so later changes to the list passed in do not show
    // in this message or its cached hash.
    @JvmField
    val extracted_from_video_hits: List<CommonHitInfo> = immutableCopyOf("extracted_from_video_hits", extracted_from_video_hits)

    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.CommonHitInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val description_hits: List<CommonHitInfo> = immutableCopyOf("description_hits", description_hits)

    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.v4.proto.CommonHitInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val comments_hits: List<CommonHitInfo> = immutableCopyOf("comments_hits", comments_hits)

    // Each name is written as a separate tag-12 string, and decoding appends them in wire order,
    // so order and duplicates are kept.
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val person_of_interest_detected: List<String> = immutableCopyOf("person_of_interest_detected", person_of_interest_detected)

    // The builder receives this message's read-only lists. To change one, assign a new list
    // instead of trying to mutate it.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.video_url = video_url
        builder.title = title
        builder.description = description
        builder.classification = classification
        builder.explanation = explanation
        builder.video_hits = video_hits
        builder.extracted_from_video_hits = extracted_from_video_hits
        builder.description_hits = description_hits
        builder.comments_hits = comments_hits
        builder.audio_deepfake_detected = audio_deepfake_detected
        builder.video_deepfake_detected = video_deepfake_detected
        builder.person_of_interest_detected = person_of_interest_detected
        // Keeps the unrecognised tags from decoding, so a decode, edit and re-encode round trip
        // does not drop them.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(title = "x") changes only the title.
    // The result is built through the constructor, so the lists are copied again.
    fun copy(
        video_url: String? = this.video_url,
        title: String? = this.title,
        description: String? = this.description,
        classification: ClassificationResult? = this.classification,
        explanation: String? = this.explanation,
        video_hits: CommonHitInfo? = this.video_hits,
        extracted_from_video_hits: List<CommonHitInfo> = this.extracted_from_video_hits,
        description_hits: List<CommonHitInfo> = this.description_hits,
        comments_hits: List<CommonHitInfo> = this.comments_hits,
        audio_deepfake_detected: Boolean? = this.audio_deepfake_detected,
        video_deepfake_detected: Boolean? = this.video_deepfake_detected,
        person_of_interest_detected: List<String> = this.person_of_interest_detected,
        unknownFields: ByteString = this.unknownFields
    ): VideoHitInfo = VideoHitInfo(video_url, title, description, classification, explanation, video_hits,
            extracted_from_video_hits, description_hits, comments_hits, audio_deepfake_detected,
            video_deepfake_detected, person_of_interest_detected, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoHitInfo) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal. Lists compare element by element, in order.
        if (unknownFields != other.unknownFields) return false
        if (video_url != other.video_url) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (classification != other.classification) return false
        if (explanation != other.explanation) return false
        if (video_hits != other.video_hits) return false
        if (extracted_from_video_hits != other.extracted_from_video_hits) return false
        if (description_hits != other.description_hits) return false
        if (comments_hits != other.comments_hits) return false
        if (audio_deepfake_detected != other.audio_deepfake_detected) return false
        if (video_deepfake_detected != other.video_deepfake_detected) return false
        if (person_of_interest_detected != other.person_of_interest_detected) return false
        return true
    }

    // The hash is computed once and stored in the base class's hashCode field. A stored 0 means
    // "not yet computed", so a message whose real hash is 0 recomputes it on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null. For
            // example, a running value of 2 followed by a title hashing to 5 gives 2*37+5 = 79.
            result = result * 37 + (video_url?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (classification?.hashCode() ?: 0)
            result = result * 37 + (explanation?.hashCode() ?: 0)
            result = result * 37 + (video_hits?.hashCode() ?: 0)
            result = result * 37 + extracted_from_video_hits.hashCode()
            result = result * 37 + description_hits.hashCode()
            result = result * 37 + comments_hits.hashCode()
            result = result * 37 + (audio_deepfake_detected?.hashCode() ?: 0)
            result = result * 37 + (video_deepfake_detected?.hashCode() ?: 0)
            result = result * 37 + person_of_interest_detected.hashCode()
            // Caching is only valid because every field is a val and the lists are read-only
            // copies.
            super.hashCode = result
        }
        return result
    }

    // Only fields that are present or non-empty are printed, so an all-default message prints as
    // VideoHitInfo{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values go through sanitize before printing. Nested messages and booleans use
        // their own toString.
        if (video_url != null) result += """video_url=${sanitize(video_url)}"""
        if (title != null) result += """title=${sanitize(title)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        if (classification != null) result += """classification=$classification"""
        if (explanation != null) result += """explanation=${sanitize(explanation)}"""
        if (video_hits != null) result += """video_hits=$video_hits"""
        if (extracted_from_video_hits.isNotEmpty()) result += """extracted_from_video_hits=$extracted_from_video_hits"""
        if (description_hits.isNotEmpty()) result += """description_hits=$description_hits"""
        if (comments_hits.isNotEmpty()) result += """comments_hits=$comments_hits"""
        if (audio_deepfake_detected != null) result += """audio_deepfake_detected=$audio_deepfake_detected"""
        if (video_deepfake_detected != null) result += """video_deepfake_detected=$video_deepfake_detected"""
        // The string list is also passed through sanitize, unlike the message lists above it.
        if (person_of_interest_detected.isNotEmpty()) result += """person_of_interest_detected=${sanitize(person_of_interest_detected)}"""
        // Parts are joined in tag order with ", ", for example VideoHitInfo{title=a,
        // audio_deepfake_detected=true}.
        return result.joinToString(prefix = "VideoHitInfo{", separator = ", ", postfix = "}")
    }

    // Mutable staging object. Fields may be set in any order, and build() can be called more than
    // once, each call giving an independent message.
    class Builder : Message.Builder<VideoHitInfo, Builder>() {
        @JvmField
        var video_url: String? = null

        @JvmField
        var title: String? = null

        @JvmField
        var description: String? = null

        @JvmField
        var classification: ClassificationResult? = null

        @JvmField
        var explanation: String? = null

        @JvmField
        var video_hits: CommonHitInfo? = null

        @JvmField
        var audio_deepfake_detected: Boolean? = null

        @JvmField
        var video_deepfake_detected: Boolean? = null

        /**
         * List fields start empty rather than null, matching the message's rule that repeated
         * fields are never null.
         */
        @JvmField
        var extracted_from_video_hits: List<CommonHitInfo> = listOf()

        @JvmField
        var description_hits: List<CommonHitInfo> = listOf()

        @JvmField
        var comments_hits: List<CommonHitInfo> = listOf()

        @JvmField
        var person_of_interest_detected: List<String> = listOf()

        /**
         * Passes the lists through the constructor, which copies them, so changing the builder
         * after build() does not affect the built message.
         */
        override fun build(): VideoHitInfo = VideoHitInfo(video_url, title, description, classification,
                explanation, video_hits, extracted_from_video_hits, description_hits, comments_hits,
                audio_deepfake_detected, video_deepfake_detected, person_of_interest_detected, buildUnknownFields())
    }

    companion object {
        /**
         * The single codec for this type, used by serialization, nested decoding in other messages
         * and redaction. LENGTH_DELIMITED is the wire type used when this message is embedded as a
         * field elsewhere, and PROTO_2 gives the nullable, presence-tracked singular fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VideoHitInfo> = object : ProtoAdapter<VideoHitInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            VideoHitInfo::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.VideoHitInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode(), since writers use it to size length
            // prefixes. encodedSizeWithTag yields 0 for a null value or an empty list, so absent
            // fields cost nothing.
            override fun encodedSize(value: VideoHitInfo): Int = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_url) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) +
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.description) +
                    ClassificationResult.ADAPTER.encodedSizeWithTag(4, value.classification) +
                    ProtoAdapter.STRING.encodedSizeWithTag(5, value.explanation) +
                    CommonHitInfo.ADAPTER.encodedSizeWithTag(6, value.video_hits) +
                    CommonHitInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.extracted_from_video_hits) +
                    CommonHitInfo.ADAPTER.asRepeated().encodedSizeWithTag(8, value.description_hits) +
                    CommonHitInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, value.comments_hits) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(10, value.audio_deepfake_detected) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(11, value.video_deepfake_detected) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.person_of_interest_detected)

            // Writes fields in ascending tag order. Null singular fields and empty lists write
            // nothing.
            override fun encode(writer: ProtoWriter, value: VideoHitInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
                ClassificationResult.ADAPTER.encodeWithTag(writer, 4, value.classification)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.explanation)
                CommonHitInfo.ADAPTER.encodeWithTag(writer, 6, value.video_hits)
                CommonHitInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.extracted_from_video_hits)
                CommonHitInfo.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.description_hits)
                CommonHitInfo.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.comments_hits)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.audio_deepfake_detected)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.video_deepfake_detected)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.person_of_interest_detected)
                // Unknown fields go last, after all known tags, preserving data this version does
                // not recognise.
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts absent. A message with no bytes decodes to all nulls and empty
            // lists, which equals VideoHitInfo().
            override fun decode(reader: ProtoReader): VideoHitInfo {
                var video_url: String? = null
                var title: String? = null
                var description: String? = null
                var classification: ClassificationResult? = null
                var explanation: String? = null
                var video_hits: CommonHitInfo? = null
                var audio_deepfake_detected: Boolean? = null
                var video_deepfake_detected: Boolean? = null
                // Repeated fields accumulate in mutable lists during decoding. The constructor
                // then stores read-only copies of them.
                val extracted_from_video_hits = mutableListOf<CommonHitInfo>()
                val description_hits = mutableListOf<CommonHitInfo>()
                val comments_hits = mutableListOf<CommonHitInfo>()
                val person_of_interest_detected = mutableListOf<String>()
                // forEachTag reads each field header until the end of the message and returns the
                // bytes of any tags passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a singular tag appears more than once, each assignment overwrites the
                        // last, so the final occurrence wins.
                        1 -> video_url = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> description = ProtoAdapter.STRING.decode(reader)
                        4 -> classification = ClassificationResult.ADAPTER.decode(reader)
                        5 -> explanation = ProtoAdapter.STRING.decode(reader)
                        6 -> video_hits = CommonHitInfo.ADAPTER.decode(reader)
                        10 -> audio_deepfake_detected = ProtoAdapter.BOOL.decode(reader)
                        11 -> video_deepfake_detected = ProtoAdapter.BOOL.decode(reader)
                        // Each occurrence of a repeated tag appends one element, so tags 7, 7, 8
                        // give two extracted_from_video_hits and one description_hit. Their order
                        // in the branch list has no effect.
                        7 -> extracted_from_video_hits.add(CommonHitInfo.ADAPTER.decode(reader))
                        8 -> description_hits.add(CommonHitInfo.ADAPTER.decode(reader))
                        9 -> comments_hits.add(CommonHitInfo.ADAPTER.decode(reader))
                        12 -> person_of_interest_detected.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags handled by the else branch (13 and above, or any other unlisted tag) are
                // kept in unknownFields rather than failing the decode.
                return VideoHitInfo(video_url, title, description, classification, explanation, video_hits,
                        extracted_from_video_hits, description_hits, comments_hits, audio_deepfake_detected,
                        video_deepfake_detected, person_of_interest_detected, unknownFields)
            }

            // Redaction recurses into nested messages and message lists through their own adapters
            // and drops unknown fields. Strings, booleans and the string list are copied
            // unchanged.
            override fun redact(value: VideoHitInfo): VideoHitInfo = value.copy(
                          classification = value.classification?.let(ClassificationResult.ADAPTER::redact),
                          video_hits = value.video_hits?.let(CommonHitInfo.ADAPTER::redact),
                          extracted_from_video_hits = value.extracted_from_video_hits.redactElements(CommonHitInfo.ADAPTER),
                          description_hits = value.description_hits.redactElements(CommonHitInfo.ADAPTER),
                          comments_hits = value.comments_hits.redactElements(CommonHitInfo.ADAPTER),
                          unknownFields = ByteString.EMPTY
                        )
        }

        /**
         * Fixed version identifier for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
