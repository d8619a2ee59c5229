/*
 * Holds one set of statistic values (a version string, begin and end times as 64-bit numbers, an
 * initiator string and three 32-bit counters) as an immutable proto2 message that Wire can read
 * and write. Values come in through the constructor, through a Builder from newBuilder(), or
 * through ADAPTER.decode, and go out through ADAPTER.encode under tags 1 to 7. Every field is
 * optional, so null marks a field that was not on the wire. Tags this class does not know are kept
 * as raw bytes in unknownFields and written back out unchanged.
 */
package com.avast.analytics.payload.idp.submit.metadata

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class StatisticDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val begin_time: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val end_time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val initiated_by: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val reboots: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val errors: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val warnings: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StatisticDetails, StatisticDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes, so calling build() on the untouched
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version = version
    builder.begin_time = begin_time
    builder.end_time = end_time
    builder.initiated_by = initiated_by
    builder.reboots = reboots
    builder.errors = errors
    builder.warnings = warnings
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this message's value, and passing null clears that field so it is
   * no longer encoded.
   */
  fun copy(
    version: String? = this.version,
    begin_time: Long? = this.begin_time,
    end_time: Long? = this.end_time,
    initiated_by: String? = this.initiated_by,
    reboots: Int? = this.reboots,
    errors: Int? = this.errors,
    warnings: Int? = this.warnings,
    unknownFields: ByteString = this.unknownFields,
  ): StatisticDetails = StatisticDetails(version, begin_time, end_time, initiated_by, reboots,
      errors, warnings, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StatisticDetails) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (begin_time != other.begin_time) return false
    if (end_time != other.end_time) return false
    if (initiated_by != other.initiated_by) return false
    if (reboots != other.reboots) return false
    if (errors != other.errors) return false
    if (warnings != other.warnings) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the base Message's cache field, where 0 means not yet computed; because the
    // message is immutable the result is stored after the first computation, and a result that
    // happens to be 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so the
      // order of fields affects the result.
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (begin_time?.hashCode() ?: 0)
      result = result * 37 + (end_time?.hashCode() ?: 0)
      result = result * 37 + (initiated_by?.hashCode() ?: 0)
      result = result * 37 + (reboots?.hashCode() ?: 0)
      result = result * 37 + (errors?.hashCode() ?: 0)
      result = result * 37 + (warnings?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, and strings go through sanitize while numbers print as they
    // are, for example StatisticDetails{reboots=2, errors=0}.
    if (version != null) result += """version=${sanitize(version)}"""
    if (begin_time != null) result += """begin_time=$begin_time"""
    if (end_time != null) result += """end_time=$end_time"""
    if (initiated_by != null) result += """initiated_by=${sanitize(initiated_by)}"""
    if (reboots != null) result += """reboots=$reboots"""
    if (errors != null) result += """errors=$errors"""
    if (warnings != null) result += """warnings=$warnings"""
    return result.joinToString(prefix = "StatisticDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling a message field by field; every field starts null, and the
   * base builder collects unknown bytes.
   */
  class Builder : Message.Builder<StatisticDetails, Builder>() {
    @JvmField
    var version: String? = null

    @JvmField
    var begin_time: Long? = null

    @JvmField
    var end_time: Long? = null

    @JvmField
    var initiated_by: String? = null

    @JvmField
    var reboots: Int? = null

    @JvmField
    var errors: Int? = null

    @JvmField
    var warnings: Int? = null

    /**
     * Every field holds an immutable value, so later changes to the builder do not reach the
     * returned message.
     */
    public override fun build(): StatisticDetails = StatisticDetails(
      version,
      begin_time,
      end_time,
      initiated_by,
      reboots,
      errors,
      warnings,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single shared codec for this type, declared LENGTH_DELIMITED because an embedded message
     * is written as a length-prefixed block.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<StatisticDetails> = object :
        ProtoAdapter<StatisticDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      StatisticDetails::class, 
      "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.StatisticDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because callers use it to size length prefixes.
      // Absent fields add nothing. For example, reboots = 3 costs one tag byte (5 shl 3 = 40) plus
      // one varint byte, 2 bytes in all. A negative begin_time costs 1 + 10 bytes, because INT64
      // writes it as a ten-byte varint.
      override fun encodedSize(`value`: StatisticDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.begin_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.end_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.initiated_by)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.reboots)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.errors)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.warnings)
        return size
      }

      // Writes fields in tag order, skipping null ones, then appends the unknown bytes so that
      // values under foreign tags survive a decode-encode round trip.
      override fun encode(writer: ProtoWriter, `value`: StatisticDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.begin_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.end_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.initiated_by)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.reboots)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.errors)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.warnings)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StatisticDetails {
        var version: String? = null
        var begin_time: Long? = null
        var end_time: Long? = null
        var initiated_by: String? = null
        var reboots: Int? = null
        var errors: Int? = null
        var warnings: Int? = null
        // forEachTag reads tags until the message ends and returns what readUnknownField
        // collected; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> begin_time = ProtoAdapter.INT64.decode(reader)
            3 -> end_time = ProtoAdapter.INT64.decode(reader)
            4 -> initiated_by = ProtoAdapter.STRING.decode(reader)
            5 -> reboots = ProtoAdapter.INT32.decode(reader)
            6 -> errors = ProtoAdapter.INT32.decode(reader)
            7 -> warnings = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StatisticDetails(
          version = version,
          begin_time = begin_time,
          end_time = end_time,
          initiated_by = initiated_by,
          reboots = reboots,
          errors = errors,
          warnings = warnings,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so only the unknown bytes are dropped and every known
      // value is kept.
      override fun redact(`value`: StatisticDetails): StatisticDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization version number for this type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
