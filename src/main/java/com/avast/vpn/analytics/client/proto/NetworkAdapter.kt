/*
 * Carries an optional description and an is_conflicting flag as an immutable proto2 message, which
 * the companion ADAPTER converts to and from protobuf bytes. Builder, copy and decode all end in
 * the primary constructor. encodedSize and encode cover tags 1 and 2 in the same order and then
 * append the retained unknown bytes. decode gathers those bytes from every tag it does not handle.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class NetworkAdapter(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val description: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val is_conflicting: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkAdapter, NetworkAdapter.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.description = description
    builder.isConflicting = is_conflicting
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The positional parameters s and b replace description and is_conflicting; omitted arguments
   * keep the current values.
   */
  fun copy(
    s: String? = this.description,
    b: Boolean? = this.is_conflicting,
    unknownFields: ByteString = this.unknownFields
  ): NetworkAdapter = NetworkAdapter(s, b, unknownFields)

  /**
   * Unknown bytes count toward equality, so a decoded message carrying an extra unrecognised tag
   * differs from one built directly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkAdapter) return false
    if (unknownFields != other.unknownFields) return false
    if (description != other.description) return false
    if (is_conflicting != other.is_conflicting) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed; description and then
   * is_conflicting are folded in with the multiplier 37, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (is_conflicting?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a default instance prints NetworkAdapter{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (description != null) result += """description=${sanitize(description)}"""
    if (is_conflicting != null) result += """is_conflicting=$is_conflicting"""
    return result.joinToString(prefix = "NetworkAdapter{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<NetworkAdapter, Builder>() {
    @JvmField
    var description: String? = null

    @JvmField
    var isConflicting: Boolean? = null

    public override fun build(): NetworkAdapter = NetworkAdapter(
      description,
      isConflicting,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkAdapter> = object : ProtoAdapter<NetworkAdapter>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkAdapter::class, 
      "type.googleapis.com/com.avast.vpn.analytics.client.NetworkAdapter", 
      Syntax.PROTO_2, 
      null
    ) {
      // A description of "eth0" adds 6 bytes (key, length and four characters), is_conflicting
      // true adds 2 (key and a one-byte varint), and a null field adds nothing, matching what
      // encode skips.
      override fun encodedSize(value: NetworkAdapter): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_conflicting)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NetworkAdapter) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_conflicting)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1 or 2 overwrites the earlier value; any other tag is read into the unknown
      // bytes that forEachTag returns, so it is written back out on re-encode.
      override fun decode(reader: ProtoReader): NetworkAdapter {
        var description: String? = null
        var is_conflicting: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> description = ProtoAdapter.STRING.decode(reader)
            2 -> is_conflicting = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkAdapter(
          description = description,
          is_conflicting = is_conflicting,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; description and is_conflicting are left unchanged.
      override fun redact(value: NetworkAdapter): NetworkAdapter = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
