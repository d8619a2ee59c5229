/*
 * Defines an immutable proto2 message of three optional strings, child_id, group_id and device_id,
 * plus any unrecognised wire bytes. Instances come from the constructor, copy or Builder.build.
 * ADAPTER writes the strings at tags 1–3 and reads them back, keeping unknown tags aside so they
 * are written again after the known fields.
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

/**
 * Common entities for family
 */
class FamilyCommon(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val child_id: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_id: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyCommon, FamilyCommon.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the three strings and the unknown bytes across, so building the result gives an equal
   * message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.child_id = child_id
    builder.group_id = group_id
    builder.device_id = device_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unnamed arguments keep the current values.
   */
  fun copy(
    child_id: String? = this.child_id,
    group_id: String? = this.group_id,
    device_id: String? = this.device_id,
    unknownFields: ByteString = this.unknownFields
  ): FamilyCommon = FamilyCommon(child_id, group_id, device_id, unknownFields)

  /**
   * Unknown bytes take part in equality, so extra unrecognised tags make otherwise identical
   * messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyCommon) return false
    if (unknownFields != other.unknownFields) return false
    if (child_id != other.child_id) return false
    if (group_id != other.group_id) return false
    if (device_id != other.device_id) return false
    return true
  }

  /**
   * Cached after the first call. A computed value of 0 is indistinguishable from not cached and is
   * recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (child_id?.hashCode() ?: 0)
      result = result * 37 + (group_id?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Each value goes through sanitize before joining, so the printed form uses the escaped text
   * rather than the raw string. Null fields are left out entirely.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (child_id != null) result += """child_id=${sanitize(child_id)}"""
    if (group_id != null) result += """group_id=${sanitize(group_id)}"""
    if (device_id != null) result += """device_id=${sanitize(device_id)}"""
    return result.joinToString(prefix = """FamilyCommon{""", separator = """, """, postfix = """}""")
  }

  /**
   * Plain mutable holder. build() accepts any combination of nulls.
   */
  class Builder : Message.Builder<FamilyCommon, Builder>() {
    @JvmField
    var child_id: String? = null

    @JvmField
    var group_id: String? = null

    @JvmField
    var device_id: String? = null

    /**
     * Unknown bytes added to the builder end up in the message.
     */
    public override fun build(): FamilyCommon = FamilyCommon(
      child_id,
      group_id,
      device_id,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Proto2 syntax with a LENGTH_DELIMITED encoding, since the message is embedded with a length
     * prefix.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FamilyCommon> = object : ProtoAdapter<FamilyCommon>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyCommon::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyCommon", 
      Syntax.PROTO_2, 
      null
    ) {
      // Example: child_id "abc" costs 1 key byte + 1 length byte + 3 UTF-8 bytes = 5. An empty
      // string still costs 2, because only null is skipped.
      override fun encodedSize(`value`: FamilyCommon): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.child_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_id)
        return size
      }

      // Writes fields in tag order 1, 2, 3, then the preserved unknown bytes, matching the sizes
      // counted in encodedSize.
      override fun encode(writer: ProtoWriter, `value`: FamilyCommon) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.child_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_id)
        writer.writeBytes(value.unknownFields)
      }

      // Each string starts as null and stays null if its tag never appears.
      override fun decode(reader: ProtoReader): FamilyCommon {
        var child_id: String? = null
        var group_id: String? = null
        var device_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last one read is kept.
            1 -> child_id = ProtoAdapter.STRING.decode(reader)
            2 -> group_id = ProtoAdapter.STRING.decode(reader)
            3 -> device_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes returned by forEachTag are stored so a later encode reproduces them.
        return FamilyCommon(
          child_id = child_id,
          group_id = group_id,
          device_id = device_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. All three strings are kept as they are, because none
      // is marked for redaction.
      override fun redact(`value`: FamilyCommon): FamilyCommon = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version marker for Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
