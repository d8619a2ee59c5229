/*
 * Defines a proto2 record that bundles one IdentityAppFormFillingEvent with context messages
 * (event, product, platform, geo, browser), plus the Wire ProtoAdapter that serializes it. Every
 * nested field is handled by delegating to that type's own ADAPTER, so sizing, writing, reading
 * and redaction all recurse into the child messages. Builder, copy and newBuilder give the usual
 * immutable-update path. Tags this record does not know are kept in unknownFields for
 * round-tripping.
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
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Tags used are 1, 3, 4, 5, 10 and 1000. Incoming data under any other tag, such as 2 or 6–9, is
 * not read as a field and lands in unknownFields.
 */
public class IdentityAppFormFillingRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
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
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER",
  )
  @JvmField
  public val browser: Browser? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.IdentityAppFormFillingEvent#ADAPTER",
  )
  @JvmField
  public val formfilling: IdentityAppFormFillingEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdentityAppFormFillingRecord, IdentityAppFormFillingRecord.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The builder receives the same nested instances by reference. Since those children are
   * immutable messages, sharing them is harmless.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.browser = browser
    builder.formfilling = formfilling
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Defaults keep current children, so replacing one nested message leaves the others as they
   * were.
   */
  public fun copy(
    event: Event? = this.event,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    browser: Browser? = this.browser,
    formfilling: IdentityAppFormFillingEvent? = this.formfilling,
    unknownFields: ByteString = this.unknownFields,
  ): IdentityAppFormFillingRecord = IdentityAppFormFillingRecord(event, product, platform, geo,
      browser, formfilling, unknownFields)

  /**
   * Compares nested messages through their own equals, which makes equality deep. unknownFields
   * are checked first.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityAppFormFillingRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (browser != other.browser) return false
    if (formfilling != other.formfilling) return false
    return true
  }

  /**
   * Cached like the event's hash, with 0 meaning "not computed". Each child's hash is folded in
   * with a multiplier of 37. With only formfilling set to hash h and no unknown bytes, the result
   * is the empty ByteString hash times 37^6, plus h.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (formfilling?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Nested messages print through their own toString, for example
   * IdentityAppFormFillingRecord{formfilling=IdentityAppFormFillingEvent{user_age=30}}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (browser != null) result += """browser=$browser"""
    if (formfilling != null) result += """formfilling=$formfilling"""
    return result.joinToString(prefix = "IdentityAppFormFillingRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * Mutable assembler with all children starting null. Nothing is required before build().
   */
  public class Builder : Message.Builder<IdentityAppFormFillingRecord, Builder>() {
    @JvmField
    public var event: Event? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var geo: Geo? = null

    @JvmField
    public var browser: Browser? = null

    @JvmField
    public var formfilling: IdentityAppFormFillingEvent? = null

    /**
     * Unknown bytes added to the builder carry into the built record.
     */
    public override fun build(): IdentityAppFormFillingRecord = IdentityAppFormFillingRecord(event,
        product, platform, geo, browser, formfilling, buildUnknownFields())
  }

  public companion object {
    /**
     * Registered with the Message base and used both at top level and when this record is itself
     * nested.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<IdentityAppFormFillingRecord> = object :
        ProtoAdapter<IdentityAppFormFillingRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityAppFormFillingRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppFormFillingRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each child costs key + length prefix + body. For a formfilling body of 4 bytes, that is 2
      // key bytes (tag 1000) + 1 length byte + 4 = 7. This sum must match what encode writes.
      public override fun encodedSize(`value`: IdentityAppFormFillingRecord): Int =
          value.unknownFields.size + Event.ADAPTER.encodedSizeWithTag(1, value.event) +
          Product.ADAPTER.encodedSizeWithTag(3, value.product) +
          Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
          Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
          Browser.ADAPTER.encodedSizeWithTag(10, value.browser) +
          IdentityAppFormFillingEvent.ADAPTER.encodedSizeWithTag(1000, value.formfilling)

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: IdentityAppFormFillingRecord): Unit {
        // Children are written in ascending tag order as length-delimited submessages, and null
        // children are skipped.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Browser.ADAPTER.encodeWithTag(writer, 10, value.browser)
        IdentityAppFormFillingEvent.ADAPTER.encodeWithTag(writer, 1000, value.formfilling)
        // Preserved unknown bytes follow the known fields.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): IdentityAppFormFillingRecord {
        var event: Event? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var browser: Browser? = null
        var formfilling: IdentityAppFormFillingEvent? = null
        // A repeated tag replaces the earlier child with the later one instead of merging the two.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            10 -> browser = Browser.ADAPTER.decode(reader)
            // The child adapter reads only the length-delimited span for this field and resolves
            // its own unknown enum values.
            1000 -> formfilling = IdentityAppFormFillingEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityAppFormFillingRecord(
          event = event,
          product = product,
          platform = platform,
          geo = geo,
          browser = browser,
          formfilling = formfilling,
          unknownFields = unknownFields
        )
      }

      // Each present child is passed through its own adapter's redact, and null children stay
      // null. This level's unknown bytes are dropped. For formfilling, that redact removes only
      // its unknown bytes.
      public override fun redact(`value`: IdentityAppFormFillingRecord): IdentityAppFormFillingRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        browser = value.browser?.let(Browser.ADAPTER::redact),
        formfilling = value.formfilling?.let(IdentityAppFormFillingEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version identifier for Java serialization of the record.
     */
    private const val serialVersionUID: Long = 0L
  }
}
