/*
 * Holds one media item's description as an immutable protobuf (proto2) message built on the Wire
 * library: an optional media kind, repeated classifier results, repeated pieces of text taken from
 * the media, an unsigned view count and an access level. Values reach the class through its
 * constructor, a Builder, copy, or the companion ADAPTER's decode. The adapter turns each field
 * into a tag-numbered record and back, and its encodedSize must add up to exactly the bytes that
 * encode writes. Tags the reader does not recognise, and enum numbers missing from the enums, are
 * kept in unknownFields and written back after the known fields. The nested ExtractedText message
 * follows the same pattern at a smaller scale.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.EnumAdapter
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
 * Every field is nullable or defaults to empty, because proto2 optional fields may be absent. The
 * wire tag numbers in the annotations must match those used by ADAPTER below.
 */
public class MediaInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.haruspex.MediaInfo${'$'}MediaType#ADAPTER"
  )
  public val type: MediaType? = null,
  classifications: List<Classifier> = emptyList(),
  extracted_text: List<ExtractedText> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public val media_views: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.haruspex.MediaInfo${'$'}AccessType#ADAPTER"
  )
  public val access_type: AccessType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MediaInfo, MediaInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 2 is repeated, so decode appends one Classifier for every record it reads, and an empty
   * list means the field is not present.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.haruspex.Classifier#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf takes a read-only copy, so later changes to the caller's list, such as the
   * mutable lists in decode or a Builder's list, cannot alter this message.
   */
  public val classifications: List<Classifier> = immutableCopyOf("classifications", classifications)

  @field:WireField(
    tag = 3,
    adapter =
        "com.avast.analytics.proto.blob.haruspex.MediaInfo${'$'}ExtractedText#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val extracted_text: List<ExtractedText> = immutableCopyOf("extracted_text", extracted_text)

  /**
   * Numbers 1 to 3 are the values written on the wire; no constant uses 0.
   */
  public enum class MediaType(
    override val value: Int,
  ) : com.squareup.wire.WireEnum {
    AUDIO(1),

    VIDEO(2),

    TEXT(3),
    ;

    public companion object {
      /**
       * Passing null as the last argument gives this adapter no identity constant, unlike
       * AccessType's adapter, which uses PUBLIC.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<MediaType> = object : EnumAdapter<MediaType>(
        MediaType::class,
        Syntax.PROTO_2,
        null
      ) {
        public override fun fromValue(value: Int): MediaInfo.MediaType? = MediaType.fromValue(value)
      }

      /**
       * Returns null for any number outside 1..3, which makes the enum adapter report an unknown
       * constant rather than guess a value.
       */
      @JvmStatic
      public fun fromValue(value: Int): MediaType? = when (value) {
        1 -> AUDIO
        2 -> VIDEO
        3 -> TEXT
        else -> null
      }
    }
  }

  /**
   * Names the method that produced an ExtractedText entry; it is stored in that message's tag 2.
   */
  public enum class ExtractorType(
    override val value: Int,
  ) : com.squareup.wire.WireEnum {
    OCR(1),

    QR(2),

    SPEECH_TO_TEXT(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ExtractorType> = object : EnumAdapter<ExtractorType>(
        ExtractorType::class,
        Syntax.PROTO_2,
        null
      ) {
        public override fun fromValue(value: Int): MediaInfo.ExtractorType? =
            ExtractorType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): ExtractorType? = when (value) {
        1 -> OCR
        2 -> QR
        3 -> SPEECH_TO_TEXT
        else -> null
      }
    }
  }

  /**
   * A nested message with three optional fields: what kind of text it is, how it was extracted,
   * and the text itself.
   */
  public class ExtractedText(
    @field:WireField(
      tag = 1,
      adapter =
          "com.avast.analytics.proto.blob.haruspex.MediaInfo${'$'}ExtractedText${'$'}TextType#ADAPTER"
    )
    public val type: TextType? = null,
    @field:WireField(
      tag = 2,
      adapter =
          "com.avast.analytics.proto.blob.haruspex.MediaInfo${'$'}ExtractorType#ADAPTER"
    )
    public val extractor: ExtractorType? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val value: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ExtractedText, ExtractedText.Builder>(ADAPTER, unknownFields) {
    /**
     * Tells a URL apart from any other kind of text; the numbers 1 and 2 are the wire values.
     */
    public enum class TextType(
      override val value: Int,
    ) : com.squareup.wire.WireEnum {
      URL(1),

      OTHER(2),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TextType> = object : EnumAdapter<TextType>(
          TextType::class,
          Syntax.PROTO_2,
          null
        ) {
          public override fun fromValue(value: Int): MediaInfo.ExtractedText.TextType? =
              TextType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(value: Int): TextType? = when (value) {
          1 -> URL
          2 -> OTHER
          else -> null
        }
      }
    }

    /**
     * The new builder starts with this message's field values and raw unknown bytes, so calling
     * build straight away gives an equal message.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.extractor = extractor
      builder.value = value
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Each argument defaults to the current value, so a call such as copy(value = "x") changes
     * only the text and keeps unknownFields.
     */
    public fun copy(
      type: TextType? = this.type,
      extractor: ExtractorType? = this.extractor,
      `value`: String? = this.value,
      unknownFields: ByteString = this.unknownFields
    ): ExtractedText = ExtractedText(type, extractor, value, unknownFields)

    /**
     * Unknown bytes count toward equality, so two messages with the same known fields but
     * different unrecognised data are not equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExtractedText) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (extractor != other.extractor) return false
      if (this.value != other.value) return false
      return true
    }

    /**
     * A cached value of 0 means the hash has not been computed yet. It is then built as result*37
     * plus each field's hash, with 0 for null, and stored. A hash that really comes out as 0 is
     * recomputed on every call.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (extractor?.hashCode() ?: 0)
        result = result * 37 + (value?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Null fields are left out, so an empty message prints as ExtractedText{}. The text goes
     * through sanitize before printing.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=$type"""
      if (extractor != null) result += """extractor=$extractor"""
      if (value != null) result += """value=${sanitize(value)}"""
      return result.joinToString(prefix = "ExtractedText{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<ExtractedText, Builder>() {
      @JvmField
      public var type: TextType? = null

      @JvmField
      public var extractor: ExtractorType? = null

      @JvmField
      public var `value`: String? = null

      public override fun build(): ExtractedText {
        return ExtractedText(
          type = type,
          extractor = extractor,
          value = value,
          unknownFields = buildUnknownFields()
        )
      }
    }

    public companion object {
      /**
       * The type URL string identifies this message when it is packed into a protobuf Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ExtractedText> = object : ProtoAdapter<ExtractedText>(
        FieldEncoding.LENGTH_DELIMITED, 
        ExtractedText::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.MediaInfo.ExtractedText", 
        Syntax.PROTO_2, 
        null
      ) {
        // The result must equal what encode writes. Example: type URL, extractor OCR and value
        // "ab" give 2 + 2 + (1 tag + 1 length + 2 bytes) = 8 bytes, plus the size of
        // unknownFields. Null fields add nothing.
        public override fun encodedSize(`value`: ExtractedText): Int {
          var size = value.unknownFields.size
          size += TextType.ADAPTER.encodedSizeWithTag(1, value.type)
          size += ExtractorType.ADAPTER.encodedSizeWithTag(2, value.extractor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
          return size
        }

        // Fields are written in ascending tag order and the preserved unknown bytes go last. A
        // null field writes nothing.
        public override fun encode(writer: ProtoWriter, `value`: ExtractedText) {
          TextType.ADAPTER.encodeWithTag(writer, 1, value.type)
          ExtractorType.ADAPTER.encodeWithTag(writer, 2, value.extractor)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value)
          writer.writeBytes(value.unknownFields)
        }

        // Fields that repeat on the wire are resolved so that the last value read wins. forEachTag
        // gives back the bytes of every tag that the branches below hand to the reader as unknown.
        public override fun decode(reader: ProtoReader): ExtractedText {
          var type: TextType? = null
          var extractor: ExtractorType? = null
          var `value`: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An enum number with no matching constant, for example 9 at tag 1, leaves type null
              // and is stored as a varint unknown field, so re-encoding still writes it.
              1 -> try {
                type = TextType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> try {
                extractor = ExtractorType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> value = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExtractedText(
            type = type,
            extractor = extractor,
            value = value,
            unknownFields = unknownFields
          )
        }

        // No field here is marked as redacted, so only the unknown bytes are dropped and the text
        // value is kept.
        public override fun redact(`value`: ExtractedText): ExtractedText = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Unlike the other enums, this one starts at 0 with PUBLIC.
   */
  public enum class AccessType(
    override val value: Int,
  ) : com.squareup.wire.WireEnum {
    PUBLIC(0),

    RESTRICTED(1),

    UNLISTED(2),

    PRIVATE(3),
    ;

    public companion object {
      /**
       * PUBLIC is passed as the adapter's identity constant, where the other enum adapters pass
       * null.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<AccessType> = object : EnumAdapter<AccessType>(
        AccessType::class,
        Syntax.PROTO_2,
        PUBLIC
      ) {
        public override fun fromValue(value: Int): MediaInfo.AccessType? =
            AccessType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): AccessType? = when (value) {
        0 -> PUBLIC
        1 -> RESTRICTED
        2 -> UNLISTED
        3 -> PRIVATE
        else -> null
      }
    }
  }

  /**
   * The builder receives the same read-only lists. To change them, assign a new list instead of
   * trying to mutate the ones received.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.classifications = classifications
    builder.extractedText = extracted_text
    builder.mediaViews = media_views
    builder.accessType = access_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The list arguments go back through the constructor, so they are copied again, and an unchanged
   * list is just a second read-only copy.
   */
  public fun copy(
    type: MediaType? = this.type,
    classifications: List<Classifier> = this.classifications,
    extracted_text: List<ExtractedText> = this.extracted_text,
    media_views: Long? = this.media_views,
    access_type: AccessType? = this.access_type,
    unknownFields: ByteString = this.unknownFields
  ): MediaInfo = MediaInfo(
    type, classifications, extracted_text, media_views, access_type, unknownFields
  )

  /**
   * Lists are compared element by element through their equals, so their order matters.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (classifications != other.classifications) return false
    if (extracted_text != other.extracted_text) return false
    if (media_views != other.media_views) return false
    if (access_type != other.access_type) return false
    return true
  }

  /**
   * Uses the same lazy caching as ExtractedText. List hashes depend on every element, so large
   * lists make the first call costly.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + classifications.hashCode()
      result = result * 37 + extracted_text.hashCode()
      result = result * 37 + (media_views?.hashCode() ?: 0)
      result = result * 37 + (access_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists and null fields are omitted. Nested messages print through their own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (classifications.isNotEmpty()) result += """classifications=$classifications"""
    if (extracted_text.isNotEmpty()) result += """extracted_text=$extracted_text"""
    if (media_views != null) result += """media_views=$media_views"""
    if (access_type != null) result += """access_type=$access_type"""
    return result.joinToString(prefix = "MediaInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Property names are camelCase here, while the message uses the snake_case proto names. build()
   * maps extractedText and mediaViews back onto them.
   */
  public class Builder : Message.Builder<MediaInfo, Builder>() {
    @JvmField
    public var type: MediaType? = null

    @JvmField
    public var classifications: List<Classifier> = emptyList()

    @JvmField
    public var extractedText: List<ExtractedText> = emptyList()

    @JvmField
    public var mediaViews: Long? = null

    @JvmField
    public var accessType: AccessType? = null

    /**
     * The constructor copies the builder's lists, so changing the builder afterwards does not
     * affect messages already built.
     */
    public override fun build(): MediaInfo {
      return MediaInfo(
        type = type,
        classifications = classifications,
        extracted_text = extractedText,
        media_views = mediaViews,
        access_type = accessType,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaInfo> = object : ProtoAdapter<MediaInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.MediaInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Repeated message fields count the tag and length prefix for every element. Empty lists and
      // null scalars add 0.
      public override fun encodedSize(`value`: MediaInfo): Int {
        var size = value.unknownFields.size
        size += MediaType.ADAPTER.encodedSizeWithTag(1, value.type)
        // asRepeated writes each Classifier as its own length-delimited record under tag 2,
        // because messages cannot be packed.
        size += Classifier.ADAPTER.asRepeated().encodedSizeWithTag(2, value.classifications)
        size += ExtractedText.ADAPTER.asRepeated().encodedSizeWithTag(3, value.extracted_text)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.media_views)
        size += AccessType.ADAPTER.encodedSizeWithTag(5, value.access_type)
        return size
      }

      // Writes tags 1 to 5 in order, followed by the raw unknown bytes, matching the total from
      // encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: MediaInfo) {
        MediaType.ADAPTER.encodeWithTag(writer, 1, value.type)
        Classifier.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.classifications)
        ExtractedText.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.extracted_text)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.media_views)
        AccessType.ADAPTER.encodeWithTag(writer, 5, value.access_type)
        writer.writeBytes(value.unknownFields)
      }

      // Lists collect elements in the order they arrive, even when the records of one field are
      // spread out between other tags.
      public override fun decode(reader: ProtoReader): MediaInfo {
        var type: MediaType? = null
        val classifications = mutableListOf<Classifier>()
        val extractedText = mutableListOf<ExtractedText>()
        var mediaViews: Long? = null
        var accessType: AccessType? = null
        // Every branch has to consume its field's bytes, or hand them to readUnknownField, so that
        // the reader stays lined up with the next tag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = MediaType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown MediaType number becomes a varint unknown field instead of failing the
              // whole decode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> classifications.add(Classifier.ADAPTER.decode(reader))
            3 -> extractedText.add(ExtractedText.ADAPTER.decode(reader))
            // The unsigned 64-bit value is held in a Long, so counts above Long.MAX_VALUE read as
            // negative numbers.
            4 -> mediaViews = ProtoAdapter.UINT64.decode(reader)
            // Any AccessType number outside 0..3 is kept the same way as in tag 1.
            5 -> try {
              accessType = AccessType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MediaInfo(
          type = type,
          classifications = classifications,
          extracted_text = extractedText,
          media_views = mediaViews,
          access_type = accessType,
          unknownFields = unknownFields
        )
      }

      // Each Classifier and ExtractedText is redacted by its own adapter and unknown bytes are
      // removed. The type, media_views and access_type fields stay as they are.
      public override fun redact(`value`: MediaInfo): MediaInfo = value.copy(
        classifications = value.classifications.redactElements(Classifier.ADAPTER),
        extracted_text = value.extracted_text.redactElements(ExtractedText.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0, which ties the serialized class form to this value for Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
