/*
 * Carries a single optional int32 count (tag 1) as an immutable proto2 message, together with any
 * unrecognized fields kept as raw bytes. ADAPTER does the wire work: decode fills the count and
 * gathers every other tag into unknownFields, and encode writes tag 1 followed by those kept
 * bytes. The Builder uses a camelCase name for the same value, and newBuilder and build copy it
 * across in both directions, so a round trip through the Builder keeps both the count and the
 * unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class VulnerableDrivers(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val vulnerable_drivers_in_last_scan: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VulnerableDrivers, VulnerableDrivers.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the snake_case property into the camelCase Builder field and carries over the unknown
   * bytes, so build() gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vulnerableDriversInLastScan = vulnerable_drivers_in_last_scan
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(vulnerable_drivers_in_last_scan: Int? = this.vulnerable_drivers_in_last_scan,
      unknownFields: ByteString = this.unknownFields): VulnerableDrivers =
      VulnerableDrivers(vulnerable_drivers_in_last_scan, unknownFields)

  /**
   * Equality needs both the count and the kept unknown bytes to match. A message decoded with
   * extra tags is therefore not equal to one built with the count alone.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VulnerableDrivers) return false
    if (unknownFields != other.unknownFields) return false
    if (vulnerable_drivers_in_last_scan != other.vulnerable_drivers_in_last_scan) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited field, and 0 means not yet computed. A null count adds
    // 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + vulnerable_drivers_in_last_scan.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null count is omitted, which gives "VulnerableDrivers{}".
    if (vulnerable_drivers_in_last_scan != null) result += """vulnerable_drivers_in_last_scan=$vulnerable_drivers_in_last_scan"""
    return result.joinToString(prefix = "VulnerableDrivers{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<VulnerableDrivers, Builder>() {
    @JvmField
    var vulnerableDriversInLastScan: Int? = null

    override fun build(): VulnerableDrivers = VulnerableDrivers(
      vulnerable_drivers_in_last_scan = vulnerableDriversInLastScan,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VulnerableDrivers> = object : ProtoAdapter<VulnerableDrivers>(
      FieldEncoding.LENGTH_DELIMITED,
      VulnerableDrivers::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.VulnerableDrivers", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null value adds nothing. A value of 3 costs 2 bytes (key plus one varint byte), while a
      // negative int32 such as -1 costs 11 bytes because it is sign-extended to a 10-byte varint.
      override fun encodedSize(value: VulnerableDrivers): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1,
            value.vulnerable_drivers_in_last_scan)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VulnerableDrivers) {
        // The known field goes first and the unknown bytes are appended after it. Re-encoding can
        // therefore move unknown tags that originally came before tag 1.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.vulnerable_drivers_in_last_scan)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VulnerableDrivers {
        var vulnerable_drivers_in_last_scan: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The last occurrence of tag 1 wins.
            1 -> vulnerable_drivers_in_last_scan = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VulnerableDrivers(
          vulnerable_drivers_in_last_scan = vulnerable_drivers_in_last_scan,
          unknownFields = unknownFields
        )
      }

      // Redaction strips only the unknown bytes and leaves the count untouched.
      override fun redact(value: VulnerableDrivers): VulnerableDrivers = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
