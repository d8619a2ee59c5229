/*
 * Carries a settings change as an immutable proto2 message: optional common data, an unsigned
 * challenge frequency, two lock flags, and any unrecognised bytes. The companion ADAPTER encodes
 * the fields in tag order, decodes them while preserving unknown tags, and redacts only the nested
 * common data. newBuilder, Builder and copy derive modified instances, and all of them pass
 * unknown bytes along.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Because every field is nullable, "not set" stays distinct from false or 0; only null fields are
 * left off the wire.
 */
class SettingsChange(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
  )
  @JvmField
  val common: CommonData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val mp_challenge_frequency: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val browser_closed_lock: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val logout_lock: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SettingsChange, SettingsChange.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder is seeded with all four values and the unknown bytes, so an untouched build()
   * gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.common = common
    builder.mp_challenge_frequency = mp_challenge_frequency
    builder.browser_closed_lock = browser_closed_lock
    builder.logout_lock = logout_lock
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    common: CommonData? = this.common,
    mp_challenge_frequency: Int? = this.mp_challenge_frequency,
    browser_closed_lock: Boolean? = this.browser_closed_lock,
    logout_lock: Boolean? = this.logout_lock,
    unknownFields: ByteString = this.unknownFields,
  ): SettingsChange = SettingsChange(common, mp_challenge_frequency, browser_closed_lock,
      logout_lock, unknownFields)

  /**
   * Unrecognised bytes are part of equality, so messages with the same fields but different
   * unknown tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SettingsChange) return false
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (mp_challenge_frequency != other.mp_challenge_frequency) return false
    if (browser_closed_lock != other.browser_closed_lock) return false
    if (logout_lock != other.logout_lock) return false
    return true
  }

  /**
   * The result is computed once and stored in the inherited hashCode field, with 0 meaning not yet
   * computed; nulls contribute 0, and each step multiplies by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (mp_challenge_frequency?.hashCode() ?: 0)
      result = result * 37 + (browser_closed_lock?.hashCode() ?: 0)
      result = result * 37 + (logout_lock?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Unset fields are omitted, so setting only logout_lock=true prints
   * SettingsChange{logout_lock=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (mp_challenge_frequency != null) result +=
        """mp_challenge_frequency=$mp_challenge_frequency"""
    if (browser_closed_lock != null) result += """browser_closed_lock=$browser_closed_lock"""
    if (logout_lock != null) result += """logout_lock=$logout_lock"""
    return result.joinToString(prefix = "SettingsChange{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SettingsChange, Builder>() {
    @JvmField
    var common: CommonData? = null

    @JvmField
    var mp_challenge_frequency: Int? = null

    @JvmField
    var browser_closed_lock: Boolean? = null

    @JvmField
    var logout_lock: Boolean? = null

    /**
     * The unknown bytes collected through the builder are attached to the new instance.
     */
    override fun build(): SettingsChange = SettingsChange(
      common = common,
      mp_challenge_frequency = mp_challenge_frequency,
      browser_closed_lock = browser_closed_lock,
      logout_lock = logout_lock,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettingsChange> = object : ProtoAdapter<SettingsChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      SettingsChange::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.SettingsChange", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must match what encode writes byte for byte; each null field adds 0.
      override fun encodedSize(`value`: SettingsChange): Int {
        var size = value.unknownFields.size
        size += CommonData.ADAPTER.encodedSizeWithTag(1, value.common)
        // UINT32 writes the Int as unsigned, so 300 takes 2 varint bytes plus 1 tag byte, while
        // any negative Int takes 5 varint bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.mp_challenge_frequency)
        // A non-null Boolean, even false, is written as tag plus one varint byte, 2 bytes in
        // total.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.browser_closed_lock)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.logout_lock)
        return size
      }

      // The order follows the tags, with unknown bytes written last so they survive a round trip.
      override fun encode(writer: ProtoWriter, `value`: SettingsChange) {
        CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.mp_challenge_frequency)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.browser_closed_lock)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.logout_lock)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SettingsChange {
        var common: CommonData? = null
        var mp_challenge_frequency: Int? = null
        var browser_closed_lock: Boolean? = null
        var logout_lock: Boolean? = null
        // A scalar tag that repeats keeps its last value, and forEachTag returns whatever the else
        // branch buffered as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> common = CommonData.ADAPTER.decode(reader)
            2 -> mp_challenge_frequency = ProtoAdapter.UINT32.decode(reader)
            3 -> browser_closed_lock = ProtoAdapter.BOOL.decode(reader)
            4 -> logout_lock = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SettingsChange(
          common = common,
          mp_challenge_frequency = mp_challenge_frequency,
          browser_closed_lock = browser_closed_lock,
          logout_lock = logout_lock,
          unknownFields = unknownFields
        )
      }

      // Only the nested common data is redacted; the frequency and both flags are kept, and
      // unknown bytes are dropped.
      override fun redact(`value`: SettingsChange): SettingsChange = value.copy(
        common = value.common?.let(CommonData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
