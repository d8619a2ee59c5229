/*
 * Holds an optional 32-bit battery percentage and an optional 64-bit enabled duration as an
 * immutable proto2 message, and converts it to and from the protobuf wire form through the shared
 * ADAPTER. Decoding reads tags 1 and 2 into locals and keeps every other tag as raw unknown-field
 * bytes. Encoding writes those bytes back after the known fields, so they survive a round trip.
 * Builder and copy always produce new instances instead of changing one, and equality and hashing
 * cover the unknown bytes along with both fields.
 */
package com.avast.analytics.proto.blob.chargingscreen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

public class ChargingState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val battery_percentage: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val enabled_duration: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChargingState, ChargingState.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown-field bytes are carried over too, so calling build() on the returned builder
   * without changes yields an object equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.battery_percentage = battery_percentage
    builder.enabled_duration = enabled_duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    battery_percentage: Int? = this.battery_percentage,
    enabled_duration: Long? = this.enabled_duration,
    unknownFields: ByteString = this.unknownFields,
  ): ChargingState = ChargingState(battery_percentage, enabled_duration, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChargingState) return false
    // Two messages with the same known values but different preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (battery_percentage != other.battery_percentage) return false
    if (enabled_duration != other.enabled_duration) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed, so a hash that
    // truly comes out as 0 is recomputed on each call. Starting from the unknown bytes' hash h,
    // battery 50 with a null duration gives (h*37+50)*37+0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (battery_percentage?.hashCode() ?: 0)
      result = result * 37 + (enabled_duration?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the text entirely, so a message with nothing set prints as
    // ChargingState{}.
    if (battery_percentage != null) result += """battery_percentage=$battery_percentage"""
    if (enabled_duration != null) result += """enabled_duration=$enabled_duration"""
    return result.joinToString(prefix = "ChargingState{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ChargingState, Builder>() {
    @JvmField
    public var battery_percentage: Int? = null

    @JvmField
    public var enabled_duration: Long? = null

    /**
     * Unset fields stay null, and buildUnknownFields gathers whatever bytes were added through
     * addUnknownFields.
     */
    public override fun build(): ChargingState = ChargingState(
      battery_percentage = battery_percentage,
      enabled_duration = enabled_duration,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChargingState> = object : ProtoAdapter<ChargingState>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChargingState::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.chargingscreen.ChargingState", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds nothing because the tagged size of a null value is 0, and unknown bytes
      // count at their raw length.
      public override fun encodedSize(value: ChargingState): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.battery_percentage)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.enabled_duration)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ChargingState) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.battery_percentage)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.enabled_duration)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ChargingState {
        var battery_percentage: Int? = null
        var enabled_duration: Long? = null
        // forEachTag reads tags until the message ends and returns the bytes of tags sent to
        // readUnknownField, so a tag 3 from another sender is kept rather than dropped. A repeated
        // tag 1 or 2 overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> battery_percentage = ProtoAdapter.INT32.decode(reader)
            2 -> enabled_duration = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChargingState(
          battery_percentage = battery_percentage,
          enabled_duration = enabled_duration,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are stripped; both numeric fields pass through unchanged.
      public override fun redact(value: ChargingState): ChargingState =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
