/*
 * Holds one feedback record as an immutable proto2 message: seven optional context sub-messages
 * under tags 1–7 and the form_data payload under tag 1000, each absent from the wire when null.
 * The companion ADAPTER does the byte work: encodedSize and encode walk the fields in tag order
 * and then append preserved unknown bytes, while decode fills locals tag by tag and builds the
 * record once the input ends. newBuilder and Builder.build convert between record and mutable
 * builder, and redact relies on copy to swap in redacted sub-messages.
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
 * All properties are read-only; unknownFields keeps bytes for tags this type does not recognize,
 * so they survive a decode then encode round trip.
 */
class MedalliaUserFeedbackRecord(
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
      adapter = "com.avast.analytics.v4.proto.feedback.MedalliaUserFeedback#ADAPTER"
  )
  @JvmField
  val form_data: MedalliaUserFeedback? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MedalliaUserFeedbackRecord, MedalliaUserFeedbackRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag-1000 field is named form_data here but formData on the Builder, so each side must be
   * mapped by hand.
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
    builder.formData = form_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the current value, so copy(geo = null) differs only in dropping tag
   * 5; unknownFields carries over unless passed, which is how redact clears them.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    form_data: MedalliaUserFeedback? = this.form_data,
    unknownFields: ByteString = this.unknownFields
  ):
      MedalliaUserFeedbackRecord = MedalliaUserFeedbackRecord(event, identity, product, platform,
      geo, installation, license, form_data, unknownFields)

  /**
   * Unknown bytes take part, so two records with the same known fields but different unrecognized
   * data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MedalliaUserFeedbackRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (form_data != other.form_data) return false
    return true
  }

  /**
   * The hash is cached in the base class slot, with 0 meaning not yet computed, so a hash that
   * really is 0 is recomputed on each call. Each step multiplies by 37 and adds the next field,
   * null counting as 0; with unknownFields hash h and all fields null the result is h·37^8,
   * wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (form_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknown bytes never are, so an empty record prints as
   * MedalliaUserFeedbackRecord{}.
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
    if (form_data != null) result += """form_data=$form_data"""
    return result.joinToString(prefix = "MedalliaUserFeedbackRecord{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<MedalliaUserFeedbackRecord, Builder>() {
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
    var formData: MedalliaUserFeedback? = null

    /**
     * A field left out of this call, the constructor or newBuilder is silently lost when a record
     * passes through a builder.
     */
    override fun build(): MedalliaUserFeedbackRecord = MedalliaUserFeedbackRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      form_data = formData,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Declared length-delimited because a record nested inside another message is written as a
     * length-prefixed block.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MedalliaUserFeedbackRecord> = object :
        ProtoAdapter<MedalliaUserFeedbackRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      MedalliaUserFeedbackRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MedalliaUserFeedbackRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the bytes encode writes, since length prefixes are taken from it; null fields
      // add 0. Tags 1–7 need a one-byte key, e.g. (7<<3)|2 = 58, while tag 1000 gives (1000<<3)|2
      // = 8002, above 127, so its key takes two varint bytes.
      override fun encodedSize(value: MedalliaUserFeedbackRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += MedalliaUserFeedback.ADAPTER.encodedSizeWithTag(1000, value.form_data)
        return size
      }

      // Unknown bytes are written after all known fields, so on re-encode unrecognized tags always
      // follow the known ones.
      override fun encode(writer: ProtoWriter, value: MedalliaUserFeedbackRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        MedalliaUserFeedback.ADAPTER.encodeWithTag(writer, 1000, value.form_data)
        writer.writeBytes(value.unknownFields)
      }

      // Fields missing from the input stay null; if a tag appears twice, the later value replaces
      // the earlier one instead of being merged.
      override fun decode(reader: ProtoReader): MedalliaUserFeedbackRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var form_data: MedalliaUserFeedback? = null
        // forEachTag returns the bytes gathered by readUnknownField for unmatched tags, and these
        // become the new record's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> form_data = MedalliaUserFeedback.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MedalliaUserFeedbackRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          form_data = form_data,
          unknownFields = unknownFields
        )
      }

      // Present sub-messages are replaced by their adapters' redacted forms, null ones stay null,
      // and unknown bytes are dropped because their contents cannot be inspected.
      override fun redact(value: MedalliaUserFeedbackRecord): MedalliaUserFeedbackRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        form_data = value.form_data?.let(MedalliaUserFeedback.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
