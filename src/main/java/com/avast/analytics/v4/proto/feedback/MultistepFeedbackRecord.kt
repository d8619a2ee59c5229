/*
 * Defines an immutable Wire protobuf message that bundles seven shared context sub-messages (tags
 * 1–7) with a multistep feedback payload at tag 1000. It also carries a builder and the adapter
 * that serializes it. Callers either construct the record directly or fill a Builder and call
 * build(). ADAPTER writes and reads the binary form field by field, delegating each sub-message to
 * that type's own ADAPTER. Any tags the decoder does not recognize are kept as raw unknownFields
 * bytes, so they survive a decode/encode round trip.
 */
package com.avast.analytics.v4.proto.feedback

import com.avast.analytics.v4.proto.Event
import com.avast.analytics.v4.proto.Geo
import com.avast.analytics.v4.proto.Identity
import com.avast.analytics.v4.proto.Installation
import com.avast.analytics.v4.proto.License
import com.avast.analytics.v4.proto.Platform
import com.avast.analytics.v4.proto.Product
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is optional and defaults to null, so an empty record is valid and encodes to zero
 * bytes beyond its unknownFields. The WireField annotations bind each property to its tag and
 * adapter by reflection-free string reference, so a tag here must match the one used in ADAPTER
 * below.
 */
class MultistepFeedbackRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.feedback.MultistepFeedback#ADAPTER"
  )
  @JvmField
  val feedback: MultistepFeedback? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MultistepFeedbackRecord, MultistepFeedbackRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the preserved unknown bytes into a fresh Builder, so build() on it
   * yields a record equal to this one until a field is changed.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.feedback = feedback
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(geo = null) changes only geo and keeps
   * unknownFields intact. redact below relies on this to replace just the sub-messages and clear
   * unknown bytes.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    feedback: MultistepFeedback? = this.feedback,
    unknownFields: ByteString = this.unknownFields
  ): MultistepFeedbackRecord = MultistepFeedbackRecord(event, identity, product, platform, geo,
      installation, license, feedback, unknownFields)

  /**
   * Compares unknownFields before the typed fields. Two records with identical known fields but
   * different unrecognized tags are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultistepFeedbackRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (feedback != other.feedback) return false
    return true
  }

  /**
   * The result is memoized in the hashCode field inherited from Message, with 0 meaning "not yet
   * computed". A combination that truly hashes to 0 is recomputed on every call, which is correct
   * but uncached. Safe to cache because every field is a val.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order matters. A null field contributes 0 rather than being skipped.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (feedback?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields are omitted entirely. An all-null record
   * prints as MultistepFeedbackRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (feedback != null) result += """feedback=$feedback"""
    return result.joinToString(prefix = "MultistepFeedbackRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used to assemble a record incrementally. Fields are public JvmField vars,
   * so Java callers assign them directly rather than through setters.
   */
  class Builder : Message.Builder<MultistepFeedbackRecord, Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var geo: Geo? = null

    @JvmField
    var installation: Installation? = null

    @JvmField
    var license: License? = null

    @JvmField
    var feedback: MultistepFeedback? = null

    /**
     * Takes the unknown bytes accumulated via addUnknownFields, so a record rebuilt from
     * newBuilder() keeps the fields it could not interpret.
     */
    override fun build(): MultistepFeedbackRecord = MultistepFeedbackRecord(event, identity,
        product, platform, geo, installation, license, feedback, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the wire type used when this record is nested inside another message.
     * The type URL string identifies it when packed into a protobuf Any. Encoding follows proto2
     * rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MultistepFeedbackRecord> = object :
        ProtoAdapter<MultistepFeedbackRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultistepFeedbackRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MultistepFeedbackRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must stay consistent with encode. Each encodedSizeWithTag counts tag, length prefix and
      // body, and returns 0 for a null field. Tag 1000 costs two key bytes: (1000 << 3) | 2 =
      // 8002, which needs two varint bytes.
      override fun encodedSize(`value`: MultistepFeedbackRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += MultistepFeedback.ADAPTER.encodedSizeWithTag(1000, value.feedback)
        return size
      }

      // Writes known fields in ascending tag order and then appends the raw unknown bytes
      // unchanged. Null fields are written as nothing.
      override fun encode(writer: ProtoWriter, `value`: MultistepFeedbackRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        MultistepFeedback.ADAPTER.encodeWithTag(writer, 1000, value.feedback)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts null, so a tag absent from the input leaves that property null. A
      // repeated occurrence of the same tag overwrites the value decoded earlier.
      override fun decode(reader: ProtoReader): MultistepFeedbackRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var feedback: MultistepFeedback? = null
        // forEachTag walks each tag in the input and returns the bytes of every field passed to
        // readUnknownField. Those bytes become the record's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> feedback = MultistepFeedback.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MultistepFeedbackRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          feedback = feedback,
          unknownFields = unknownFields
        )
      }

      // Produces a copy in which each present sub-message is redacted by its own adapter, nulls
      // stay null, and all unknown bytes are dropped. This holds whether or not any field inside
      // is actually sensitive.
      override fun redact(`value`: MultistepFeedbackRecord): MultistepFeedbackRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        feedback = value.feedback?.let(MultistepFeedback.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization id for the JVM Serializable contract that Message instances participate
     * in.
     */
    private const val serialVersionUID: Long = 0L
  }
}
