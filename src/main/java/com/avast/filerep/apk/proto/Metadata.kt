/*
 * Defines a proto2 message with a millisecond timestamp, two byte fields ip and sdk_key, a country
 * string and a scan type enum, plus the Wire adapter that turns it into bytes and back.
 * ADAPTER.decode builds an immutable Metadata, while newBuilder, Builder and copy derive changed
 * ones. Every field is nullable, and null means the field is absent on the wire. Unrecognised tags
 * and out-of-range scan type numbers are kept in unknownFields, so encode writes them back out.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The tag in each WireField annotation must equal the tag number the companion adapter uses for
 * that field.
 */
class Metadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val timestamp_ms: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val ip: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val geo_ip_country: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val sdk_key: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.filerep.apk.proto.Metadata${'$'}ScanType#ADAPTER"
  )
  val scan_type: ScanType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries every field and the retained unknown bytes, so build() on an untouched builder gives
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timestamp_ms = timestamp_ms
    builder.ip = ip
    builder.geo_ip_country = geo_ip_country
    builder.sdk_key = sdk_key
    builder.scan_type = scan_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    timestamp_ms: Long? = this.timestamp_ms,
    ip: ByteString? = this.ip,
    geo_ip_country: String? = this.geo_ip_country,
    sdk_key: ByteString? = this.sdk_key,
    scan_type: ScanType? = this.scan_type,
    unknownFields: ByteString = this.unknownFields
  ) = Metadata(timestamp_ms, ip, geo_ip_country, sdk_key, scan_type, unknownFields)

  /**
   * Unknown fields count too, so messages with equal declared values but different kept bytes,
   * such as an out-of-range scan type, are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Metadata) return false
    if (unknownFields != other.unknownFields) return false
    if (timestamp_ms != other.timestamp_ms) return false
    if (ip != other.ip) return false
    if (geo_ip_country != other.geo_ip_country) return false
    if (sdk_key != other.sdk_key) return false
    if (scan_type != other.scan_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
   * step multiplies by 37 and adds the next field's hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (timestamp_ms?.hashCode() ?: 0)
      result = result * 37 + (ip?.hashCode() ?: 0)
      result = result * 37 + (geo_ip_country?.hashCode() ?: 0)
      result = result * 37 + (sdk_key?.hashCode() ?: 0)
      result = result * 37 + (scan_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, e.g. Metadata{timestamp_ms=5, scan_type=SCAN_ON_DEMAND}.
   * Unknown fields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (timestamp_ms != null) result += """timestamp_ms=$timestamp_ms"""
    if (ip != null) result += """ip=$ip"""
    if (geo_ip_country != null) result += """geo_ip_country=${sanitize(geo_ip_country)}"""
    if (sdk_key != null) result += """sdk_key=$sdk_key"""
    if (scan_type != null) result += """scan_type=$scan_type"""
    return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Metadata, Builder>() {
    @JvmField
    var timestamp_ms: Long? = null

    @JvmField
    var ip: ByteString? = null

    @JvmField
    var geo_ip_country: String? = null

    @JvmField
    var sdk_key: ByteString? = null

    @JvmField
    var scan_type: ScanType? = null

    override fun build(): Metadata {
      return Metadata(
        timestamp_ms = timestamp_ms,
        ip = ip,
        geo_ip_country = geo_ip_country,
        sdk_key = sdk_key,
        scan_type = scan_type,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * value is the number written on the wire, and fromValue must map the same pairs.
   */
  enum class ScanType(
    override val value: Int
  ) : WireEnum {
    UNSPECIFIED(0),
    SCAN_ON_INSTALL(1),
    SCAN_ON_DEMAND(2),
    SCAN_ON_DEMAND_MULTI(3),
    SCAN_ON_VERIFY(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ScanType> = object : EnumAdapter<ScanType>(
          ScanType::class,
          Syntax.PROTO_2,
          UNSPECIFIED
      ) {
        override fun fromValue(value: Int) = ScanType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ScanType? = when (value) {
        0 -> UNSPECIFIED
        1 -> SCAN_ON_INSTALL
        2 -> SCAN_ON_DEMAND
        3 -> SCAN_ON_DEMAND_MULTI
        4 -> SCAN_ON_VERIFY
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
        FieldEncoding.LENGTH_DELIMITED, 
        Metadata::class, 
        "type.googleapis.com/com.avast.filerep.apk.proto.Metadata",
        Syntax.PROTO_2, 
        null
      ) {
      // Must add up to exactly what encode writes, and a null field counts 0. Example:
      // timestamp_ms = 1 alone costs 2 bytes, one key byte and one varint byte.
      override fun encodedSize(value: Metadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_ms)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.geo_ip_country)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.sdk_key)
        size += ScanType.ADAPTER.encodedSizeWithTag(5, value.scan_type)
        return size
      }

      // Declared fields are written in tag order with nulls skipped, then the unknown bytes
      // verbatim, so a kept scan type number follows the known fields.
      override fun encode(writer: ProtoWriter, value: Metadata) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ms)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.geo_ip_country)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.sdk_key)
        ScanType.ADAPTER.encodeWithTag(writer, 5, value.scan_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Metadata {
        var timestamp_ms: Long? = null
        var ip: ByteString? = null
        var geo_ip_country: String? = null
        var sdk_key: ByteString? = null
        var scan_type: ScanType? = null
        // forEachTag returns the bytes gathered for unknown tags. A repeated tag overwrites the
        // earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp_ms = ProtoAdapter.INT64.decode(reader)
            2 -> ip = ProtoAdapter.BYTES.decode(reader)
            3 -> geo_ip_country = ProtoAdapter.STRING.decode(reader)
            4 -> sdk_key = ProtoAdapter.BYTES.decode(reader)
            // A number outside 0 to 4 is stored as an unknown varint under tag 5, so scan_type
            // stays null but re-encoding emits the same number.
            5 -> try {
              scan_type = ScanType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Metadata(
          timestamp_ms = timestamp_ms,
          ip = ip,
          geo_ip_country = geo_ip_country,
          sdk_key = sdk_key,
          scan_type = scan_type,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed, and every declared field, ip and sdk_key included, passes
      // through unchanged.
      override fun redact(value: Metadata): Metadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
