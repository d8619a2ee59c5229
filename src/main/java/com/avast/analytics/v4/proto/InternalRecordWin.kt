/*
 * Holds a protobuf message with twelve optional nested-message fields under tags 1–11 and 1000,
 * plus any unrecognised bytes, and the Wire adapter that converts it to and from the wire format.
 * Decoding goes through ADAPTER.decode into the constructor. Changes go through copy or a Builder,
 * whose build creates a new instance. Encoding walks the same fields in ascending tag order and
 * appends the unknown bytes last. equals, hashCode and toString all cover the same twelve fields,
 * so a new field must be added to every member, to the Builder and to each adapter method.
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

/**
 * Every field is nullable and defaults to null, so an absent field is simply not written.
 * unknownFields keeps bytes for tags this class does not recognise, so they survive a
 * decode–encode round trip.
 */
public class InternalRecordWin(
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
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
  )
  @JvmField
  public val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.v4.proto.Order#ADAPTER",
  )
  @JvmField
  public val order: Order? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
  )
  @JvmField
  public val browser: Browser? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.v4.proto.ABTest#ADAPTER",
  )
  @JvmField
  public val ab_test: ABTest? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.PlaceholderWin#ADAPTER",
  )
  @JvmField
  public val placeholder: PlaceholderWin? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InternalRecordWin, InternalRecordWin.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // HIDDEN deprecation keeps this out of Kotlin callers, who use copy instead, while Java callers
  // can still reach it. It copies every field and the unknown bytes into a fresh Builder, so
  // building it unchanged gives a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.shepherd = shepherd
    builder.order = order
    builder.browser = browser
    builder.ab_test = ab_test
    builder.placeholder = placeholder
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so a call such as copy(geo = null) changes only
  // that field and keeps the others and the unknown bytes.
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    order: Order? = this.order,
    browser: Browser? = this.browser,
    ab_test: ABTest? = this.ab_test,
    placeholder: PlaceholderWin? = this.placeholder,
    unknownFields: ByteString = this.unknownFields,
  ): InternalRecordWin = InternalRecordWin(event, identity, product, platform, geo, installation,
      license, shepherd, order, browser, ab_test, placeholder, unknownFields)

  // Two messages are equal only if their unknown bytes match as well as all twelve fields. A
  // message that carries an unrecognised tag is therefore not equal to one without it, even when
  // every known field is the same.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InternalRecordWin) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (order != other.order) return false
    if (browser != other.browser) return false
    if (ab_test != other.ab_test) return false
    if (placeholder != other.placeholder) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode field from Message caches the result, and 0 means not computed yet. If the
    // computed value happens to be 0, it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order matters. A null field adds 0 but still shifts the earlier terms.
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (order?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (ab_test?.hashCode() ?: 0)
      result = result * 37 + (placeholder?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed. With just geo and license set, the output is
  // InternalRecordWin{geo=..., license=...}. With nothing set, it is InternalRecordWin{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (order != null) result += """order=$order"""
    if (browser != null) result += """browser=$browser"""
    if (ab_test != null) result += """ab_test=$ab_test"""
    if (placeholder != null) result += """placeholder=$placeholder"""
    return result.joinToString(prefix = "InternalRecordWin{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart with public fields that start as null. Unknown bytes are gathered
  // through the base builder's addUnknownFields and read back by buildUnknownFields.
  public class Builder : Message.Builder<InternalRecordWin, Builder>() {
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
    public var installation: Installation? = null

    @JvmField
    public var license: License? = null

    @JvmField
    public var shepherd: Shepherd? = null

    @JvmField
    public var order: Order? = null

    @JvmField
    public var browser: Browser? = null

    @JvmField
    public var ab_test: ABTest? = null

    @JvmField
    public var placeholder: PlaceholderWin? = null

    /**
     * Passes the builder's current values by name, so fields left unset stay null in the message.
     */
    public override fun build(): InternalRecordWin = InternalRecordWin(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      shepherd = shepherd,
      order = order,
      browser = browser,
      ab_test = ab_test,
      placeholder = placeholder,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter uses length-delimited encoding, the type URL named after the message, and proto2
     * syntax. Every nested field is written and read through that type's own ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<InternalRecordWin> = object :
        ProtoAdapter<InternalRecordWin>(
      FieldEncoding.LENGTH_DELIMITED, 
      InternalRecordWin::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InternalRecordWin", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total is the raw length of the unknown bytes plus each field's key, length prefix and
      // body. A null field adds 0. Tag 1000 needs a two-byte key, because 1000 shifted left by 3
      // with wire type 2 gives 8002, which is above 127 but below 16384.
      public override fun encodedSize(`value`: InternalRecordWin): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += Order.ADAPTER.encodedSizeWithTag(9, value.order)
        size += Browser.ADAPTER.encodedSizeWithTag(10, value.browser)
        size += ABTest.ADAPTER.encodedSizeWithTag(11, value.ab_test)
        size += PlaceholderWin.ADAPTER.encodedSizeWithTag(1000, value.placeholder)
        return size
      }

      // Fields are written in ascending tag order, and Wire's encodeWithTag skips a null value.
      // The layout must match encodedSize exactly, because callers rely on that size to frame the
      // message.
      public override fun encode(writer: ProtoWriter, `value`: InternalRecordWin) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        Order.ADAPTER.encodeWithTag(writer, 9, value.order)
        Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
        ABTest.ADAPTER.encodeWithTag(writer, 11, value.ab_test)
        PlaceholderWin.ADAPTER.encodeWithTag(writer, 1000, value.placeholder)
        // Unknown bytes go after all known fields, so a re-encoded message may order them
        // differently than the input did, while keeping the same content.
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and stays null unless its tag appears in the input.
      public override fun decode(reader: ProtoReader): InternalRecordWin {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var order: Order? = null
        var browser: Browser? = null
        var ab_test: ABTest? = null
        var placeholder: PlaceholderWin? = null
        // forEachTag reads one tag at a time and returns the bytes that readUnknownField collected
        // for unrecognised tags. If a known tag appears twice, the later decode replaces the
        // earlier value rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            9 -> order = Order.ADAPTER.decode(reader)
            10 -> browser = Browser.ADAPTER.decode(reader)
            11 -> ab_test = ABTest.ADAPTER.decode(reader)
            1000 -> placeholder = PlaceholderWin.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the instance directly from the local values and the collected unknown bytes,
        // without going through a Builder.
        return InternalRecordWin(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          order = order,
          browser = browser,
          ab_test = ab_test,
          placeholder = placeholder,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested field is replaced by its own adapter's redacted form, and null fields
      // stay null. Unknown bytes are always dropped, because their content cannot be inspected
      // field by field.
      public override fun redact(`value`: InternalRecordWin): InternalRecordWin = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        order = value.order?.let(Order.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        ab_test = value.ab_test?.let(ABTest.ADAPTER::redact),
        placeholder = value.placeholder?.let(PlaceholderWin.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version id of 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
