/*
 * Holds the disk record nested in SetupSystem as an immutable proto2 message with an Int32
 * available value and a string company_path, both optional. Its companion ADAPTER sizes, encodes,
 * decodes and redacts it, and SetupSystem's adapter calls it for tag 4. Builder, newBuilder and
 * copy rebuild it with changed fields while keeping the unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class SetupSystemHdd(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val available: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val company_path: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetupSystemHdd, SetupSystemHdd.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.available = available
    builder.company_path = company_path
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    available: Int? = this.available,
    company_path: String? = this.company_path,
    unknownFields: ByteString = this.unknownFields
  ): SetupSystemHdd = SetupSystemHdd(available, company_path, unknownFields)

  /**
   * Unknown bytes count as well, so matching available and company_path are not enough for
   * equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupSystemHdd) return false
    if (unknownFields != other.unknownFields) return false
    if (available != other.available) return false
    if (company_path != other.company_path) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
   * field is folded in as result * 37 + its hash, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (available?.hashCode() ?: 0)
      result = result * 37 + (company_path?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * company_path goes through sanitize before printing so that its own characters cannot blur the
   * braces-and-commas layout. Setting available=5 with no path prints SetupSystemHdd{available=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (available != null) result += "available=$available"
    if (company_path != null) result += "company_path=${sanitize(company_path)}"
    return result.joinToString(prefix = "SetupSystemHdd{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SetupSystemHdd, Builder>() {
    @JvmField
    public var available: Int? = null

    @JvmField
    public var company_path: String? = null

    override fun build(): SetupSystemHdd = SetupSystemHdd(
      available = available,
      company_path = company_path,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetupSystemHdd> = object : ProtoAdapter<SetupSystemHdd>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupSystemHdd::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupSystemHdd", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal what encode writes, and null fields cost 0. A string costs a tag byte, a
      // varint length and its UTF-8 bytes, so company_path "ab" costs 1 + 1 + 2 = 4.
      override fun encodedSize(`value`: SetupSystemHdd): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.available)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_path)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetupSystemHdd) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.available)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_path)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag keeps the last value. Unrecognised tags are saved as raw bytes by
      // readUnknownField and returned from forEachTag.
      override fun decode(reader: ProtoReader): SetupSystemHdd {
        var available: Int? = null
        var company_path: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> available = ProtoAdapter.INT32.decode(reader)
            2 -> company_path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupSystemHdd(
          available = available,
          company_path = company_path,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; available and company_path are kept, so the redacted
      // form still carries the path.
      override fun redact(`value`: SetupSystemHdd): SetupSystemHdd = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
