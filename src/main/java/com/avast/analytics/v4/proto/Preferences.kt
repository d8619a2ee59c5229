/*
 * Preferences is an immutable protobuf message, serialized through the Wire library, that holds an
 * optional PreferencesProduct under tag 2 and an optional 64-bit time under tag 3. Callers create
 * it directly, through copy, or through Builder, whose build call gathers any unknown fields added
 * to it; newBuilder goes the other way. The companion ADAPTER does the byte work: encodedSize and
 * encode visit the same fields in the same order, decode reads tags until the reader reports the
 * end, and redact hands the nested config to PreferencesProduct's adapter.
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

class Preferences(
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.PreferencesProduct#ADAPTER"
  )
  @JvmField
  val config: PreferencesProduct? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val previous_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Preferences, Preferences.Builder>(ADAPTER, unknownFields) {
  /**
   * Builder fields use camelCase, so previous_time maps to previousTime. Unknown fields are
   * carried over so that a rebuilt message still re-encodes bytes this class does not recognise.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.config = config
    builder.previousTime = previous_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two messages with the same known values but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Preferences) return false
    if (unknownFields != other.unknownFields) return false
    if (config != other.config) return false
    if (previous_time != other.previous_time) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with zero meaning not yet computed, so the hash is derived
    // once per instance and then reused; this depends on every field being immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (config?.hashCode() ?: 0)
      result = result * 37 + (previous_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (config != null) result += """config=$config"""
    if (previous_time != null) result += """previous_time=$previous_time"""
    return result.joinToString(prefix = "Preferences{", separator = ", ", postfix = "}")
  }

  fun copy(
    config: PreferencesProduct? = this.config,
    previous_time: Long? = this.previous_time,
    unknownFields: ByteString = this.unknownFields
  ): Preferences = Preferences(config, previous_time, unknownFields)

  class Builder : Message.Builder<Preferences, Builder>() {
    @JvmField
    var config: PreferencesProduct? = null

    @JvmField
    var previousTime: Long? = null

    override fun build(): Preferences = Preferences(
      config = config,
      previous_time = previousTime,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Preferences> = object : ProtoAdapter<Preferences>(
      FieldEncoding.LENGTH_DELIMITED, 
      Preferences::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Preferences", 
      Syntax.PROTO_2, 
      null
    ) {
      // For previous_time = 5 and no config, the tag-3 key takes 1 byte and the varint 5 takes 1
      // byte, giving 2 plus the unknown bytes. A null field adds 0.
      override fun encodedSize(`value`: Preferences): Int = 
        PreferencesProduct.ADAPTER.encodedSizeWithTag(2, value.config) +
        ProtoAdapter.INT64.encodedSizeWithTag(3, value.previous_time) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: Preferences) {
        PreferencesProduct.ADAPTER.encodeWithTag(writer, 2, value.config)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.previous_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Preferences {
        var config: PreferencesProduct? = null
        var previousTime: Long? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag-2 occurrence overwrites the previous one, so when the tag repeats only the
            // last config is kept.
            2 -> config = PreferencesProduct.ADAPTER.decode(reader)
            3 -> previousTime = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Preferences(
          config = config,
          previous_time = previousTime,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // previous_time passes through unchanged. Only the nested config is redacted, and unknown
      // bytes are dropped.
      override fun redact(`value`: Preferences): Preferences = value.copy(
        config = value.config?.let(PreferencesProduct.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
