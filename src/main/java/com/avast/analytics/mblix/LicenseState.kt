/*
 * Holds a license record of six optional fields as an immutable Wire proto2 message, with a
 * mutable Builder for field-by-field construction and a companion adapter that encodes and decodes
 * protobuf bytes. newBuilder copies every field into a fresh Builder, so edits never touch the
 * original. The adapter writes tags 1 to 6 in order and then appends the unknown bytes kept from
 * decoding, so fields it cannot read survive a round trip. Equality, hashing and toString cover
 * the same six fields, and equality and hashing also include those unknown bytes.
 */
package com.avast.analytics.mblix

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

class LicenseState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val carrier_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val schema_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.mblix.LicenseMode#ADAPTER"
  )
  @JvmField
  val mode: LicenseMode? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val wallet_key: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vpn_connections: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LicenseState, LicenseState.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are copied too, so a message rebuilt from this builder keeps bytes that came
   * from unrecognised tags.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.carrier_id = carrier_id
    builder.schema_id = schema_id
    builder.mode = mode
    builder.wallet_key = wallet_key
    builder.container_id = container_id
    builder.vpn_connections = vpn_connections
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(mode = LicenseMode.PAID) changes only
   * the mode and keeps every other field, including unknownFields.
   */
  fun copy(
    carrier_id: String? = this.carrier_id,
    schema_id: String? = this.schema_id,
    mode: LicenseMode? = this.mode,
    wallet_key: String? = this.wallet_key,
    container_id: String? = this.container_id,
    vpn_connections: Int? = this.vpn_connections,
    unknownFields: ByteString = this.unknownFields,
  ): LicenseState = LicenseState(carrier_id, schema_id, mode, wallet_key, container_id,
      vpn_connections, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicenseState) return false
    // Unknown bytes take part in equality, so two messages with the same six fields differ if one
    // was decoded with an extra tag.
    if (unknownFields != other.unknownFields) return false
    if (carrier_id != other.carrier_id) return false
    if (schema_id != other.schema_id) return false
    if (mode != other.mode) return false
    if (wallet_key != other.wallet_key) return false
    if (container_id != other.container_id) return false
    if (vpn_connections != other.vpn_connections) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means not yet computed and the result is cached in the Message base field, so a message
    // whose real hash is 0 recomputes on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field hash, with 0 for null, so the order of the
      // fields affects the result.
      result = result * 37 + (carrier_id?.hashCode() ?: 0)
      result = result * 37 + (schema_id?.hashCode() ?: 0)
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (wallet_key?.hashCode() ?: 0)
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (vpn_connections?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are set appear, so an empty message prints as LicenseState{}.
    if (carrier_id != null) result += """carrier_id=${sanitize(carrier_id)}"""
    if (schema_id != null) result += """schema_id=${sanitize(schema_id)}"""
    if (mode != null) result += """mode=$mode"""
    if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (vpn_connections != null) result += """vpn_connections=$vpn_connections"""
    return result.joinToString(prefix = "LicenseState{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<LicenseState, Builder>() {
    @JvmField
    var carrier_id: String? = null

    @JvmField
    var schema_id: String? = null

    @JvmField
    var mode: LicenseMode? = null

    @JvmField
    var wallet_key: String? = null

    @JvmField
    var container_id: String? = null

    @JvmField
    var vpn_connections: Int? = null

    /**
     * Unknown fields added to the builder through addUnknownFields are carried into the built
     * message.
     */
    override fun build(): LicenseState = LicenseState(
      carrier_id = carrier_id,
      schema_id = schema_id,
      mode = mode,
      wallet_key = wallet_key,
      container_id = container_id,
      vpn_connections = vpn_connections,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicenseState> = object : ProtoAdapter<LicenseState>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicenseState::class, 
      "type.googleapis.com/com.avast.analytics.mblix.LicenseState", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: LicenseState): Int {
        // Null fields add nothing, because encodedSizeWithTag returns 0 for null, so the total
        // matches exactly what encode writes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.carrier_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema_id)
        size += LicenseMode.ADAPTER.encodedSizeWithTag(3, value.mode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wallet_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.container_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.vpn_connections)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LicenseState) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.carrier_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schema_id)
        LicenseMode.ADAPTER.encodeWithTag(writer, 3, value.mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wallet_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.container_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.vpn_connections)
        // Unknown bytes always go after tags 1 to 6, wherever they appeared in the input, so
        // re-encoding may move them but keeps them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LicenseState {
        var carrier_id: String? = null
        var schema_id: String? = null
        var mode: LicenseMode? = null
        var wallet_key: String? = null
        var container_id: String? = null
        var vpn_connections: Int? = null
        // forEachTag runs the block once per tag read and returns the bytes of every field the
        // block passed to the reader as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> carrier_id = ProtoAdapter.STRING.decode(reader)
            2 -> schema_id = ProtoAdapter.STRING.decode(reader)
            // A mode number the enum does not know, such as 9, throws; it is kept as a varint
            // unknown field under tag 3 and mode stays null, so re-encoding writes 9 back.
            3 -> try {
              mode = LicenseMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> wallet_key = ProtoAdapter.STRING.decode(reader)
            5 -> container_id = ProtoAdapter.STRING.decode(reader)
            6 -> vpn_connections = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A tag repeated in the input overwrites the earlier value, so the last occurrence wins.
        return LicenseState(
          carrier_id = carrier_id,
          schema_id = schema_id,
          mode = mode,
          wallet_key = wallet_key,
          container_id = container_id,
          vpn_connections = vpn_connections,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes cleared and all six named fields unchanged.
      override fun redact(value: LicenseState): LicenseState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
