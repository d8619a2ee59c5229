/*
 * Defines an immutable proto2 message holding seven optional strings about a network endpoint
 * (hostname, timezone, continent code, region or country, city, ISP and organization), plus the
 * bytes of any tags it does not recognise. The companion ADAPTER converts instances to wire bytes
 * and back. encodedSize and encode walk tags 1 to 7 in order and then append the unknown bytes.
 * decode fills one local per tag and builds the object once the message ends. Builder and copy are
 * two ways to derive a changed instance, and calling newBuilder and then build reproduces the
 * original, unknown fields included.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable and defaults to null, which means the field is absent on the wire.
 * unknownFields carries bytes for tags this class does not know, so they survive a decode followed
 * by an encode.
 */
public class OutputNetwork(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val hostname: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val timezone: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val continent_code: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val region_country: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val city: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val isp: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val organization: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OutputNetwork, OutputNetwork.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh mutable Builder and leaves this message
   * unchanged, so calling build() on the result yields an object equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hostname = hostname
    builder.timezone = timezone
    builder.continent_code = continent_code
    builder.region_country = region_country
    builder.city = city
    builder.isp = isp
    builder.organization = organization
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality also covers the unknown bytes, so two messages with identical known fields but
   * different unrecognised data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OutputNetwork) return false
    if (unknownFields != other.unknownFields) return false
    if (hostname != other.hostname) return false
    if (timezone != other.timezone) return false
    if (continent_code != other.continent_code) return false
    if (region_country != other.region_country) return false
    if (city != other.city) return false
    if (isp != other.isp) return false
    if (organization != other.organization) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cached value kept by the Message base class, and zero means it has not
    // been computed yet. A hash that really works out to zero is therefore recomputed on every
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, counting null as 0. For
      // example, a running value of 2 and a hostname hash of 5 give 2*37+5 = 79. The order of the
      // fields matters, so reordering these lines changes every hash.
      result = result * 37 + (hostname?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      result = result * 37 + (continent_code?.hashCode() ?: 0)
      result = result * 37 + (region_country?.hashCode() ?: 0)
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (isp?.hashCode() ?: 0)
      result = result * 37 + (organization?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, and each string goes through sanitize before joining. With just
    // hostname and isp set, the output holds two entries separated by ", " inside
    // OutputNetwork{...}.
    if (hostname != null) result += """hostname=${sanitize(hostname)}"""
    if (timezone != null) result += """timezone=${sanitize(timezone)}"""
    if (continent_code != null) result += """continent_code=${sanitize(continent_code)}"""
    if (region_country != null) result += """region_country=${sanitize(region_country)}"""
    if (city != null) result += """city=${sanitize(city)}"""
    if (isp != null) result += """isp=${sanitize(isp)}"""
    if (organization != null) result += """organization=${sanitize(organization)}"""
    return result.joinToString(prefix = "OutputNetwork{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(city = null) drops only the city and
   * keeps everything else, including the unknown bytes.
   */
  public fun copy(
    hostname: String? = this.hostname,
    timezone: String? = this.timezone,
    continent_code: String? = this.continent_code,
    region_country: String? = this.region_country,
    city: String? = this.city,
    isp: String? = this.isp,
    organization: String? = this.organization,
    unknownFields: ByteString = this.unknownFields
  ): OutputNetwork = OutputNetwork(hostname, timezone, continent_code, region_country, city, isp,
      organization, unknownFields)

  /**
   * Mutable counterpart of the message. Its fields start as null and can be set in any order
   * before build().
   */
  public class Builder : Message.Builder<OutputNetwork, Builder>() {
    @JvmField
    public var hostname: String? = null

    @JvmField
    public var timezone: String? = null

    @JvmField
    public var continent_code: String? = null

    @JvmField
    public var region_country: String? = null

    @JvmField
    public var city: String? = null

    @JvmField
    public var isp: String? = null

    @JvmField
    public var organization: String? = null

    // buildUnknownFields returns whatever was added through addUnknownFields, such as the bytes
    // that newBuilder copied in.
    public override fun build(): OutputNetwork = OutputNetwork(
      hostname = hostname,
      timezone = timezone,
      continent_code = continent_code,
      region_country = region_country,
      city = city,
      isp = isp,
      organization = organization,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Single shared codec, passed to the Message constructor above. The message is
     * length-delimited when nested, and the type URL is the name used when the message is packed
     * by type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<OutputNetwork> = object : ProtoAdapter<OutputNetwork>(
      FieldEncoding.LENGTH_DELIMITED, 
      OutputNetwork::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OutputNetwork", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. A null field adds 0 because encodedSizeWithTag skips
      // it, so a message with no fields set is exactly as large as its unknown bytes.
      public override fun encodedSize(`value`: OutputNetwork): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hostname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.timezone)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.continent_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.region_country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.city)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.isp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.organization)
        return size
      }

      // Writes the known tags in ascending order and appends the preserved unknown bytes last.
      // Re-encoding a decoded message therefore keeps the foreign data, but may move it after the
      // known fields.
      public override fun encode(writer: ProtoWriter, `value`: OutputNetwork): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hostname)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.timezone)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.continent_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.region_country)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.city)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.isp)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.organization)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OutputNetwork {
        var hostname: String? = null
        var timezone: String? = null
        var continent_code: String? = null
        var region_country: String? = null
        var city: String? = null
        var isp: String? = null
        var organization: String? = null
        // forEachTag reads tags until the message ends and returns the unknown fields it
        // collected. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hostname = ProtoAdapter.STRING.decode(reader)
            2 -> timezone = ProtoAdapter.STRING.decode(reader)
            3 -> continent_code = ProtoAdapter.STRING.decode(reader)
            4 -> region_country = ProtoAdapter.STRING.decode(reader)
            5 -> city = ProtoAdapter.STRING.decode(reader)
            6 -> isp = ProtoAdapter.STRING.decode(reader)
            7 -> organization = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OutputNetwork(
          hostname = hostname,
          timezone = timezone,
          continent_code = continent_code,
          region_country = region_country,
          city = city,
          isp = isp,
          organization = organization,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes and keeps every known string, since no field here is marked
      // for redaction.
      public override fun redact(`value`: OutputNetwork): OutputNetwork = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version marker for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
