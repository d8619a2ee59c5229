/*
 * Holds one immutable proto2 report message: three string fields, an enum trigger type, four
 * repeated lists of StringTuple, two single StringTuple fields, two more strings, and any unknown
 * field bytes. Instances come from the constructor, from Builder.build(), from copy(), or from
 * ADAPTER.decode(). ADAPTER.encode writes the known fields in tag order 1 to 11 and then the
 * unknown bytes, and encodedSize must total exactly what encode writes. hashCode caches its result
 * in the base class, and redact clears the nested StringTuple content and the unknown bytes while
 * leaving the scalar fields as they are.
 */
package com.avast.analytics.v4.proto.browser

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

@Suppress("UNCHECKED_CAST", "SuspiciousEqualsCombination")
public class SocialMediaExtensionCoreReport(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val url: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.browser.TriggerType#ADAPTER"
    )
    @JvmField
    public val trigger_type: TriggerType? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val user_id: String? = null,
    collected_texts: List<StringTuple> = emptyList(),
    collected_images: List<StringTuple> = emptyList(),
    collected_videos: List<StringTuple> = emptyList(),
    collected_urls: List<StringTuple> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.browser.StringTuple#ADAPTER"
    )
    @JvmField
    public val collected_conversations: StringTuple? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.v4.proto.browser.StringTuple#ADAPTER"
    )
    @JvmField
    public val collected_comments: StringTuple? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val event_id: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val extension_version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SocialMediaExtensionCoreReport, SocialMediaExtensionCoreReport.Builder>(ADAPTER,
    unknownFields) {
  // Repeated field with tag 4. The property has the same name as the constructor argument, so this
  // class stores what immutableCopyOf returns, not the caller's list. On the wire an empty list
  // and an absent field look the same, so both decode to an empty list.
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.browser.StringTuple#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val collected_texts: List<StringTuple> = immutableCopyOf("collected_texts", collected_texts)

  // Repeated field with tag 5. It is filled in the same way as collected_texts.
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.browser.StringTuple#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val collected_images: List<StringTuple> = immutableCopyOf("collected_images",
      collected_images)

  // Repeated field with tag 6. It follows the same rules as the other collected lists.
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.browser.StringTuple#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val collected_videos: List<StringTuple> = immutableCopyOf("collected_videos",
      collected_videos)

  // Repeated field with tag 7. It is the last repeated field. Tags 8 and 9 hold single StringTuple
  // values, not lists.
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.browser.StringTuple#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val collected_urls: List<StringTuple> = immutableCopyOf("collected_urls", collected_urls)

  // Puts every field and the unknown bytes into a new Builder. Calling build() on it without
  // changes gives a message equal to this one, because equals also compares unknownFields.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.trigger_type = trigger_type
    builder.user_id = user_id
    builder.collected_texts = collected_texts
    builder.collected_images = collected_images
    builder.collected_videos = collected_videos
    builder.collected_urls = collected_urls
    builder.collected_conversations = collected_conversations
    builder.collected_comments = collected_comments
    builder.event_id = event_id
    builder.extension_version = extension_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields is compared first. Two reports with the same known fields but different unknown
  // bytes are not equal, and so they can also differ in hashCode. Lists are compared element by
  // element, in order.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SocialMediaExtensionCoreReport) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (trigger_type != other.trigger_type) return false
    if (user_id != other.user_id) return false
    if (collected_texts != other.collected_texts) return false
    if (collected_images != other.collected_images) return false
    if (collected_videos != other.collected_videos) return false
    if (collected_urls != other.collected_urls) return false
    if (collected_conversations != other.collected_conversations) return false
    if (collected_comments != other.collected_comments) return false
    if (event_id != other.event_id) return false
    if (extension_version != other.extension_version) return false
    return true
  }

  // The value cached in super.hashCode starts at 0, which means "not computed yet". Each step
  // multiplies by 37 and adds the next field's hash. A null field adds 0 and an empty list adds 1,
  // because List.hashCode of an empty list is 1. So an unset report and one with an empty url
  // string hash differently. If the final result is itself 0, it is recomputed on every call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (trigger_type?.hashCode() ?: 0)
      result = result * 37 + (user_id?.hashCode() ?: 0)
      result = result * 37 + collected_texts.hashCode()
      result = result * 37 + collected_images.hashCode()
      result = result * 37 + collected_videos.hashCode()
      result = result * 37 + collected_urls.hashCode()
      result = result * 37 + (collected_conversations?.hashCode() ?: 0)
      result = result * 37 + (collected_comments?.hashCode() ?: 0)
      result = result * 37 + (event_id?.hashCode() ?: 0)
      result = result * 37 + (extension_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only the fields that are set: non-null scalars and non-empty lists. String values pass
  // through sanitize before they are printed. For example, a report with only trigger_type set
  // prints as SocialMediaExtensionCoreReport{trigger_type=X}, where X is the enum's own toString.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=${sanitize(url)}"""
    if (trigger_type != null) result += """trigger_type=$trigger_type"""
    if (user_id != null) result += """user_id=${sanitize(user_id)}"""
    if (collected_texts.isNotEmpty()) result += """collected_texts=$collected_texts"""
    if (collected_images.isNotEmpty()) result += """collected_images=$collected_images"""
    if (collected_videos.isNotEmpty()) result += """collected_videos=$collected_videos"""
    if (collected_urls.isNotEmpty()) result += """collected_urls=$collected_urls"""
    if (collected_conversations != null) result += """collected_conversations=$collected_conversations"""
    if (collected_comments != null) result += """collected_comments=$collected_comments"""
    if (event_id != null) result += """event_id=${sanitize(event_id)}"""
    if (extension_version != null) result += """extension_version=${sanitize(extension_version)}"""
    return result.joinToString(prefix = "SocialMediaExtensionCoreReport{", separator = ", ",
        postfix = "}")
  }

  // Each parameter defaults to the current value, so a caller can name just the fields to change.
  // The result goes through the primary constructor, so the list properties are set through
  // immutableCopyOf again. redact depends on this method.
  public fun copy(
    url: String? = this.url,
    trigger_type: TriggerType? = this.trigger_type,
    user_id: String? = this.user_id,
    collected_texts: List<StringTuple> = this.collected_texts,
    collected_images: List<StringTuple> = this.collected_images,
    collected_videos: List<StringTuple> = this.collected_videos,
    collected_urls: List<StringTuple> = this.collected_urls,
    collected_conversations: StringTuple? = this.collected_conversations,
    collected_comments: StringTuple? = this.collected_comments,
    event_id: String? = this.event_id,
    extension_version: String? = this.extension_version,
    unknownFields: ByteString = this.unknownFields,
  ): SocialMediaExtensionCoreReport = SocialMediaExtensionCoreReport(url, trigger_type, user_id,
      collected_texts, collected_images, collected_videos, collected_urls, collected_conversations,
      collected_comments, event_id, extension_version, unknownFields)

  // A mutable holder with no checks. Lists default to empty and the other fields to null, which
  // matches the constructor defaults. Assigning a list stores the reference until build() is
  // called.
  public class Builder : Message.Builder<SocialMediaExtensionCoreReport, Builder>() {
    @JvmField
    public var url: String? = null

    @JvmField
    public var trigger_type: TriggerType? = null

    @JvmField
    public var user_id: String? = null

    @JvmField
    public var collected_texts: List<StringTuple> = emptyList()

    @JvmField
    public var collected_images: List<StringTuple> = emptyList()

    @JvmField
    public var collected_videos: List<StringTuple> = emptyList()

    @JvmField
    public var collected_urls: List<StringTuple> = emptyList()

    @JvmField
    public var collected_conversations: StringTuple? = null

    @JvmField
    public var collected_comments: StringTuple? = null

    @JvmField
    public var event_id: String? = null

    @JvmField
    public var extension_version: String? = null

    // buildUnknownFields() returns the bytes gathered through addUnknownFields, which newBuilder
    // uses. The built message therefore keeps the unknown fields of the message it was made from.
    public override fun build(): SocialMediaExtensionCoreReport = SocialMediaExtensionCoreReport(url,
        trigger_type, user_id, collected_texts, collected_images, collected_videos, collected_urls,
        collected_conversations, collected_comments, event_id, extension_version,
        buildUnknownFields())
  }

  public companion object {
    /**
     * This instance is used to encode, decode, size and redact the message. The field annotations
     * in this file name adapters by the pattern Type#ADAPTER. The message is declared
     * length-delimited and proto2.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SocialMediaExtensionCoreReport> =
        object : ProtoAdapter<SocialMediaExtensionCoreReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      SocialMediaExtensionCoreReport::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.SocialMediaExtensionCoreReport", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode field by field. A mismatch would corrupt any enclosing message that
      // writes this size as a length prefix. unknownFields is counted as raw bytes because encode
      // writes it unchanged.
      public override fun encodedSize(value: SocialMediaExtensionCoreReport): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += TriggerType.ADAPTER.encodedSizeWithTag(2, value.trigger_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
        // Each StringTuple in a repeated message field is written as its own tag-4 entry with its
        // own length. Protobuf packs only scalar types, so each element is sized together with its
        // tag.
        size += StringTuple.ADAPTER.asRepeated().encodedSizeWithTag(4, value.collected_texts)
        size += StringTuple.ADAPTER.asRepeated().encodedSizeWithTag(5, value.collected_images)
        size += StringTuple.ADAPTER.asRepeated().encodedSizeWithTag(6, value.collected_videos)
        size += StringTuple.ADAPTER.asRepeated().encodedSizeWithTag(7, value.collected_urls)
        size += StringTuple.ADAPTER.encodedSizeWithTag(8, value.collected_conversations)
        size += StringTuple.ADAPTER.encodedSizeWithTag(9, value.collected_comments)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.event_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.extension_version)
        return size
      }

      // Writes the known fields in ascending tag order and the unknown bytes last. A report that
      // is decoded and then encoded again keeps fields this class does not define, although those
      // move after the known ones.
      public override fun encode(writer: ProtoWriter, value: SocialMediaExtensionCoreReport): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        TriggerType.ADAPTER.encodeWithTag(writer, 2, value.trigger_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id)
        StringTuple.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.collected_texts)
        StringTuple.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.collected_images)
        StringTuple.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.collected_videos)
        StringTuple.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.collected_urls)
        StringTuple.ADAPTER.encodeWithTag(writer, 8, value.collected_conversations)
        StringTuple.ADAPTER.encodeWithTag(writer, 9, value.collected_comments)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.event_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.extension_version)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null or as an empty mutable list. forEachTag reads every field in the
      // stream, calls the block once per tag, and returns the bytes that were set aside as
      // unknown.
      public override fun decode(reader: ProtoReader): SocialMediaExtensionCoreReport {
        var url: String? = null
        var trigger_type: TriggerType? = null
        var user_id: String? = null
        val collected_texts = mutableListOf<StringTuple>()
        val collected_images = mutableListOf<StringTuple>()
        val collected_videos = mutableListOf<StringTuple>()
        val collected_urls = mutableListOf<StringTuple>()
        var collected_conversations: StringTuple? = null
        var collected_comments: StringTuple? = null
        var event_id: String? = null
        var extension_version: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a singular field, a later occurrence overwrites an earlier one. If tag 1 appears
            // twice, the second url is kept. Tags 3 and 8 to 11 behave the same way.
            1 -> url = ProtoAdapter.STRING.decode(reader)
            // A number that TriggerType does not define does not cause an error. It is stored as
            // an unknown varint under tag 2, so encode writes it back. trigger_type keeps its
            // earlier value, which is null if no valid tag 2 came before.
            2 -> try {
              trigger_type = TriggerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> user_id = ProtoAdapter.STRING.decode(reader)
            // A repeated field adds one element for each occurrence, in the order the elements
            // arrive, even if other tags appear between them.
            4 -> collected_texts.add(StringTuple.ADAPTER.decode(reader))
            5 -> collected_images.add(StringTuple.ADAPTER.decode(reader))
            6 -> collected_videos.add(StringTuple.ADAPTER.decode(reader))
            7 -> collected_urls.add(StringTuple.ADAPTER.decode(reader))
            8 -> collected_conversations = StringTuple.ADAPTER.decode(reader)
            9 -> collected_comments = StringTuple.ADAPTER.decode(reader)
            10 -> event_id = ProtoAdapter.STRING.decode(reader)
            11 -> extension_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are passed to the constructor, which stores them through
        // immutableCopyOf. Decoding the output of encode gives a report equal to the original, up
        // to the position of the unknown bytes.
        return SocialMediaExtensionCoreReport(url, trigger_type, user_id, collected_texts,
            collected_images, collected_videos, collected_urls, collected_conversations,
            collected_comments, event_id, extension_version, unknownFields)
      }

      // Only the StringTuple content is changed. Each list element, and each non-null single
      // tuple, goes through StringTuple.ADAPTER's redact. url, user_id, event_id,
      // extension_version and trigger_type keep their values. unknownFields is cleared because its
      // contents cannot be interpreted here.
      public override fun redact(value: SocialMediaExtensionCoreReport): SocialMediaExtensionCoreReport = value.copy(
        collected_texts = value.collected_texts.redactElements(StringTuple.ADAPTER),
        collected_images = value.collected_images.redactElements(StringTuple.ADAPTER),
        collected_videos = value.collected_videos.redactElements(StringTuple.ADAPTER),
        collected_urls = value.collected_urls.redactElements(StringTuple.ADAPTER),
        collected_conversations = value.collected_conversations?.let(StringTuple.ADAPTER::redact),
        collected_comments = value.collected_comments?.let(StringTuple.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
