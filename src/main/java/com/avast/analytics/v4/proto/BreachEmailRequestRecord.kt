/*
 * Models one proto2 record that bundles optional context blocks (event, identity, product,
 * platform, geo, license) under tags 1 to 6 with a BreachEmailRequest payload under tag 1000. It
 * serves as the repeated element of BreachEmailRequestEnvelope. Every field is nullable and absent
 * by default, and instances are changed only through copy, or through newBuilder and then build.
 * The companion ADAPTER sizes, writes, reads and redacts a record by calling each field type's own
 * ADAPTER in tag order. Unrecognised tags are kept as raw unknownFields bytes so they survive
 * re-encoding.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

public class BreachEmailRequestRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.BreachEmailRequest#ADAPTER",
  )
  @JvmField
  public val breach_email_request: BreachEmailRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BreachEmailRequestRecord, BreachEmailRequestRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build on an
   * untouched builder yields an equal record.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.breach_email_request = breach_email_request
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality compares field by field, including unknownFields, so two records that differ only in
   * an unrecognised tag are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachEmailRequestRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (breach_email_request != other.breach_email_request) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in super.hashCode, where 0 means not cached, and null
    // fields contribute 0. For example, with only event set (hash 5) and no unknown bytes, the
    // value starts at 0*37+5=5 and six more *37 steps give 5*37^6, which exceeds Int range and
    // wraps.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (breach_email_request?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, in tag order; a record with just geo set prints as
    // BreachEmailRequestRecord{geo=} followed by Geo's own text.
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (breach_email_request != null) result += """breach_email_request=$breach_email_request"""
    return result.joinToString(prefix = "BreachEmailRequestRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(geo = null) clears that one field and
   * keeps the others, unknown bytes included.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    breach_email_request: BreachEmailRequest? = this.breach_email_request,
    unknownFields: ByteString = this.unknownFields,
  ): BreachEmailRequestRecord = BreachEmailRequestRecord(event, identity, product, platform, geo, license,
      breach_email_request, unknownFields)

  public class Builder :
      Message.Builder<BreachEmailRequestRecord, Builder>() {
    @JvmField
    public var event: Event? = null

    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var geo: Geo? = null

    @JvmField
    public var license: License? = null

    @JvmField
    public var breach_email_request: BreachEmailRequest? = null

    // buildUnknownFields joins the bytes gathered through addUnknownFields into the new record.
    override fun build(): BreachEmailRequestRecord = BreachEmailRequestRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      breach_email_request = breach_email_request,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BreachEmailRequestRecord> = object :
        ProtoAdapter<BreachEmailRequestRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachEmailRequestRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BreachEmailRequestRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: BreachEmailRequestRecord): Int {
        // This must agree byte for byte with encode, because a record nested in an envelope is
        // length-prefixed with this value. Null fields add 0. The tag-1000 key (1000 shl 3 or 2 =
        // 8002) needs two varint bytes instead of one.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        size += BreachEmailRequest.ADAPTER.encodedSizeWithTag(1000, value.breach_email_request)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BreachEmailRequestRecord) {
        // Fields are written in ascending tag order, nulls are skipped, and the unknown bytes are
        // appended last. Equal records therefore encode to identical bytes.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        BreachEmailRequest.ADAPTER.encodeWithTag(writer, 1000, value.breach_email_request)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BreachEmailRequestRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var breach_email_request: BreachEmailRequest? = null
        // A field seen twice keeps only its last decoded value, because each branch overwrites its
        // variable. Any tag not listed, such as 7, is copied into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            1000 -> breach_email_request = BreachEmailRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachEmailRequestRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          breach_email_request = breach_email_request,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, nulls stay null, and the
      // unknown bytes are discarded outright.
      public override fun redact(`value`: BreachEmailRequestRecord): BreachEmailRequestRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        breach_email_request = value.breach_email_request?.let(BreachEmailRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
