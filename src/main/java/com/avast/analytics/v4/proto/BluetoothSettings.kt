/*
 * Wraps a single optional Int, discoverable_mode, together with the bytes of any unrecognised
 * tags; its ADAPTER encodes the value as tag 1 and decodes it back. Instances are immutable, so
 * copy() and Builder make changed versions. Both pass unknownFields through, so unrecognised tags
 * survive a round trip.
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

class BluetoothSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val discoverable_mode: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BluetoothSettings, BluetoothSettings.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.discoverable_mode = discoverable_mode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Passing null for discoverable_mode yields an instance that encodes without tag 1.
   */
  public fun copy(discoverable_mode: Int? = this.discoverable_mode, unknownFields: ByteString =
      this.unknownFields): BluetoothSettings = BluetoothSettings(discoverable_mode, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BluetoothSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (discoverable_mode != other.discoverable_mode) return false
    return true
  }

  /**
   * The value is computed once and stored in super.hashCode, where 0 means not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (discoverable_mode?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are omitted, so an empty message prints BluetoothSettings{} and discoverable_mode
   * 1 prints BluetoothSettings{discoverable_mode=1}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (discoverable_mode != null) result += """discoverable_mode=$discoverable_mode"""
    return result.joinToString(prefix = "BluetoothSettings{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BluetoothSettings, Builder>() {
    @JvmField
    public var discoverable_mode: Int? = null

    public override fun build(): BluetoothSettings = BluetoothSettings(
      discoverable_mode,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BluetoothSettings> = object :
        ProtoAdapter<BluetoothSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      BluetoothSettings::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BluetoothSettings", 
      Syntax.PROTO_2, 
      null
    ) {
      // For discoverable_mode 1 this is 1 tag byte + 1 varint byte = 2; a negative value takes 1 +
      // 10 = 11 bytes, and null adds nothing.
      public override fun encodedSize(value: BluetoothSettings): Int = 0 +
        INT32.encodedSizeWithTag(1, value.discoverable_mode) +
        value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: BluetoothSettings): Unit {
        INT32.encodeWithTag(writer, 1, value.discoverable_mode)
        // Appending the unknown bytes after tag 1 keeps the output length equal to encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BluetoothSettings {
        var discoverable_mode: Int? = null
        // If tag 1 appears more than once, the last value wins; any other tag is stored in the
        // returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> discoverable_mode = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A message with no tag 1 decodes with discoverable_mode null, not 0.
        return BluetoothSettings(
          discoverable_mode = discoverable_mode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; discoverable_mode is kept as it is.
      public override fun redact(value: BluetoothSettings): BluetoothSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
