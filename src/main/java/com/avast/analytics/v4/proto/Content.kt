/*
 * Content is an immutable protocol-buffer message (proto2) with eleven optional string or enum
 * fields and two repeated fields, tags and tracking. ADAPTER's decode fills local variables tag by
 * tag and calls the constructor. The constructor copies both lists into immutable lists. Changes
 * go through newBuilder or copy, which always produce a new instance. encode writes the fields in
 * ascending tag order, followed by any unknown fields that were kept, so bytes this code does not
 * understand survive a decode and re-encode round trip.
 */
package com.avast.analytics.v4.proto

import com.avast.analytics.payload.ipm.IpmReqRespEvent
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
 * A null field means the value was absent on the wire. The two repeated fields arrive as plain
 * constructor parameters and become properties in the class body, where they are copied. Unknown
 * fields are passed to Message and take part in equals, hashCode and encoding.
 */
class Content(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val content_identifier: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.ipm.IpmReqRespEvent${'$'}ResponseData${'$'}ContentType#ADAPTER"
  )
  @JvmField
  val content_type: IpmReqRespEvent.ResponseData.ContentType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val screen_language: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign_marker: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val mamba_campaign: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val screen_name: String? = null,
  tags: List<String> = emptyList(),
  tracking: List<TrackingCategory> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val campaign_unique_key: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val brand: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val placement_type: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val message_name: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ui_module: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Content, Content.Builder>(ADAPTER, unknownFields) {
  // Tag 7 is repeated, so each string is written as its own tag-7 record. Because immutableCopyOf
  // copies the list, later changes to the caller's list cannot alter this message.
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tags: List<String> = immutableCopyOf("tags", tags)

  // Tag 8 holds nested TrackingCategory messages, one length-delimited record per element. Like
  // tags, it is copied into an immutable list.
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.TrackingCategory#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tracking: List<TrackingCategory> = immutableCopyOf("tracking", tracking)

  // Every field and the unknown bytes are handed to the builder. The lists are shared rather than
  // copied, which is harmless because they are immutable. Reassigning a builder field never
  // touches this message.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contentIdentifier = content_identifier
    builder.contentType = content_type
    builder.screenLanguage = screen_language
    builder.campaignMarker = campaign_marker
    builder.mambaCampaign = mamba_campaign
    builder.screenName = screen_name
    builder.tags = tags
    builder.tracking = tracking
    builder.campaignUniqueKey = campaign_unique_key
    builder.brand = brand
    builder.placementType = placement_type
    builder.messageName = message_name
    builder.uiModule = ui_module
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown fields are compared before the known ones. Two messages that agree on every declared
  // field but carry different unknown bytes are therefore unequal. Lists compare element by
  // element, in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Content) return false
    if (unknownFields != other.unknownFields) return false
    return content_identifier == other.content_identifier
        && content_type == other.content_type
        && screen_language == other.screen_language
        && campaign_marker == other.campaign_marker
        && mamba_campaign == other.mamba_campaign
        && screen_name == other.screen_name
        && tags == other.tags
        && tracking == other.tracking
        && campaign_unique_key == other.campaign_unique_key
        && brand == other.brand
        && placement_type == other.placement_type
        && message_name == other.message_name
        && ui_module == other.ui_module
  }

  // The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
  // message whose hash really is 0 is recomputed on each call, giving the same value each time.
  // Each step is result * 37 + fieldHash, with null counting as 0 and overflow wrapping. For
  // example, with unknown-field hash h and a null content_identifier, the second step gives h *
  // 37.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (content_identifier?.hashCode() ?: 0)
      result = result * 37 + (content_type?.hashCode() ?: 0)
      result = result * 37 + (screen_language?.hashCode() ?: 0)
      result = result * 37 + (campaign_marker?.hashCode() ?: 0)
      result = result * 37 + (mamba_campaign?.hashCode() ?: 0)
      result = result * 37 + (screen_name?.hashCode() ?: 0)
      result = result * 37 + tags.hashCode()
      result = result * 37 + tracking.hashCode()
      result = result * 37 + (campaign_unique_key?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (placement_type?.hashCode() ?: 0)
      result = result * 37 + (message_name?.hashCode() ?: 0)
      result = result * 37 + (ui_module?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only fields that are set and lists that are non-empty appear in the output. String values go
  // through sanitize. content_type and tracking use their own toString. A message with only brand
  // set to "x" prints as Content{brand=x}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (content_identifier != null) result += """content_identifier=${sanitize(content_identifier)}"""
    if (content_type != null) result += """content_type=$content_type"""
    if (screen_language != null) result += """screen_language=${sanitize(screen_language)}"""
    if (campaign_marker != null) result += """campaign_marker=${sanitize(campaign_marker)}"""
    if (mamba_campaign != null) result += """mamba_campaign=${sanitize(mamba_campaign)}"""
    if (screen_name != null) result += """screen_name=${sanitize(screen_name)}"""
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    if (tracking.isNotEmpty()) result += """tracking=$tracking"""
    if (campaign_unique_key != null) result += """campaign_unique_key=${sanitize(campaign_unique_key)}"""
    if (brand != null) result += """brand=${sanitize(brand)}"""
    if (placement_type != null) result += """placement_type=${sanitize(placement_type)}"""
    if (message_name != null) result += """message_name=${sanitize(message_name)}"""
    if (ui_module != null) result += """ui_module=${sanitize(ui_module)}"""
    return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value. The result is built through the constructor, so
  // the lists are copied into immutable lists again.
  fun copy(
    content_identifier: String? = this.content_identifier,
    content_type: IpmReqRespEvent.ResponseData.ContentType? = this.content_type,
    screen_language: String? = this.screen_language,
    campaign_marker: String? = this.campaign_marker,
    mamba_campaign: String? = this.mamba_campaign,
    screen_name: String? = this.screen_name,
    tags: List<String> = this.tags,
    tracking: List<TrackingCategory> = this.tracking,
    campaign_unique_key: String? = this.campaign_unique_key,
    brand: String? = this.brand,
    placement_type: String? = this.placement_type,
    message_name: String? = this.message_name,
    ui_module: String? = this.ui_module,
    unknownFields: ByteString = this.unknownFields
  ): Content = Content(content_identifier, content_type, screen_language, campaign_marker,
      mamba_campaign, screen_name, tags, tracking, campaign_unique_key, brand, placement_type,
      message_name, ui_module, unknownFields)

  // The builder is a mutable mirror of the message, where null or empty means absent. Since build
  // passes its lists to the constructor, which copies them, one builder can build several
  // messages.
  class Builder : Message.Builder<Content, Builder>() {
    @JvmField
    var contentIdentifier: String? = null

    @JvmField
    var contentType: IpmReqRespEvent.ResponseData.ContentType? = null

    @JvmField
    var screenLanguage: String? = null

    @JvmField
    var campaignMarker: String? = null

    @JvmField
    var mambaCampaign: String? = null

    @JvmField
    var screenName: String? = null

    // Assigning this replaces the whole list. Whatever list is assigned is copied only when build
    // runs.
    @JvmField
    var tags: List<String> = emptyList()

    @JvmField
    var tracking: List<TrackingCategory> = emptyList()

    @JvmField
    var campaignUniqueKey: String? = null

    @JvmField
    var brand: String? = null

    @JvmField
    var placementType: String? = null

    @JvmField
    var messageName: String? = null

    @JvmField
    var uiModule: String? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, for example those
    // carried over by newBuilder.
    override fun build(): Content = Content(
      content_identifier = contentIdentifier,
      content_type = contentType,
      screen_language = screenLanguage,
      campaign_marker = campaignMarker,
      mamba_campaign = mambaCampaign,
      screen_name = screenName,
      tags = tags,
      tracking = tracking,
      campaign_unique_key = campaignUniqueKey,
      brand = brand,
      placement_type = placementType,
      message_name = messageName,
      ui_module = uiModule,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The message is encoded length-delimited under the proto2 syntax. The type URL names the
     * message for use in Any wrappers.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
      FieldEncoding.LENGTH_DELIMITED, 
      Content::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Content", 
      Syntax.PROTO_2, 
      null
    ) {
      // For a null value, encodedSizeWithTag yields 0. A repeated field adds the size of each
      // element. This sum must match exactly what encode writes, because a writer that nests this
      // message uses it as the length prefix.
      override fun encodedSize(value: Content): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.content_identifier) +
        IpmReqRespEvent.ResponseData.ContentType.ADAPTER.encodedSizeWithTag(2, value.content_type) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.screen_language) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.campaign_marker) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.mamba_campaign) +
        ProtoAdapter.STRING.encodedSizeWithTag(6, value.screen_name) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.tags) +
        TrackingCategory.ADAPTER.asRepeated().encodedSizeWithTag(8, value.tracking) +
        ProtoAdapter.STRING.encodedSizeWithTag(9, value.campaign_unique_key) +
        ProtoAdapter.STRING.encodedSizeWithTag(10, value.brand) +
        ProtoAdapter.STRING.encodedSizeWithTag(11, value.placement_type) +
        ProtoAdapter.STRING.encodedSizeWithTag(12, value.message_name) +
        ProtoAdapter.STRING.encodedSizeWithTag(13, value.ui_module) +
        value.unknownFields.size

      // Fields are written in ascending tag order, and null values and empty lists write nothing.
      // Unknown bytes are appended unchanged at the end.
      override fun encode(writer: ProtoWriter, value: Content) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content_identifier)
        IpmReqRespEvent.ResponseData.ContentType.ADAPTER.encodeWithTag(writer, 2, 
            value.content_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.screen_language)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.campaign_marker)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mamba_campaign)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.screen_name)
        // Strings cannot use packed encoding, so every element gets its own tag and length.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.tags)
        TrackingCategory.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.tracking)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.campaign_unique_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.placement_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.message_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ui_module)
        writer.writeBytes(value.unknownFields)
      }

      // Any field missing from the input keeps its null or empty start value. If a singular tag
      // occurs twice, the later value overwrites the earlier one. Repeated tags are appended in
      // the order they arrive.
      override fun decode(reader: ProtoReader): Content {
        var contentIdentifier: String? = null
        var contentType: IpmReqRespEvent.ResponseData.ContentType? = null
        var screenLanguage: String? = null
        var campaignMarker: String? = null
        var mambaCampaign: String? = null
        var screenName: String? = null
        var campaignUniqueKey: String? = null
        var brand: String? = null
        var placementType: String? = null
        var messageName: String? = null
        var uiModule: String? = null
        val tags = mutableListOf<String>()
        val tracking = mutableListOf<TrackingCategory>()
        // forEachTag reads until the message ends and returns the bytes of every field routed to
        // the unknown-field handling.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contentIdentifier = ProtoAdapter.STRING.decode(reader)
            // When the number is not a known ContentType, contentType is left as it was (null, or
            // an earlier valid value). The raw number is stored as a varint under tag 2, so
            // re-encoding writes it back.
            2 -> try {
              contentType = IpmReqRespEvent.ResponseData.ContentType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> screenLanguage = ProtoAdapter.STRING.decode(reader)
            4 -> campaignMarker = ProtoAdapter.STRING.decode(reader)
            5 -> mambaCampaign = ProtoAdapter.STRING.decode(reader)
            6 -> screenName = ProtoAdapter.STRING.decode(reader)
            7 -> tags.add(ProtoAdapter.STRING.decode(reader))
            8 -> tracking.add(TrackingCategory.ADAPTER.decode(reader))
            9 -> campaignUniqueKey = ProtoAdapter.STRING.decode(reader)
            10 -> brand = ProtoAdapter.STRING.decode(reader)
            11 -> placementType = ProtoAdapter.STRING.decode(reader)
            12 -> messageName = ProtoAdapter.STRING.decode(reader)
            13 -> uiModule = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built during decoding are passed to the constructor, which makes
        // immutable copies.
        return Content(
          content_identifier = contentIdentifier,
          content_type = contentType,
          screen_language = screenLanguage,
          campaign_marker = campaignMarker,
          mamba_campaign = mambaCampaign,
          screen_name = screenName,
          tags = tags,
          tracking = tracking,
          campaign_unique_key = campaignUniqueKey,
          brand = brand,
          placement_type = placementType,
          message_name = messageName,
          ui_module = uiModule,
          unknownFields = unknownFields
        )
      }

      // Only tracking elements are redacted, each through TrackingCategory's own redact. The
      // unknown bytes are dropped. The string and enum fields are kept as they are, because none
      // of them is marked redacted here.
      override fun redact(value: Content): Content = value.copy(
        tracking = value.tracking.redactElements(TrackingCategory.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message instances are Java-serializable, and this fixes the stream version for Content.
     */
    private const val serialVersionUID: Long = 0L
  }
}
