/*
 * Carries an optional string under tag 1 and an optional SaleChannelType under tag 2 as an
 * immutable proto2 message. Values are made through the constructor, copy() or the Builder. The
 * companion ADAPTER encodes tag 1, then tag 2, then any unknown bytes, and sizes its output with
 * the same per-field rules. Decoding keeps unrecognised tags and unknown enum numbers in
 * unknownFields, so they are written back on re-encoding.
 */
package com.avast.analytics.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SaleChannel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val channel_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.alpha.SaleChannelType#ADAPTER"
  )
  @JvmField
  val type: SaleChannelType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SaleChannel, SaleChannel.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so calling build() on the untouched Builder returns
   * an equal SaleChannel.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.channel_id = channel_id
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SaleChannel) return false
    if (unknownFields != other.unknownFields) return false
    if (channel_id != other.channel_id) return false
    if (type != other.type) return false
    return true
  }

  /**
   * With unknownFields hash u, channel hash c and type hash t (each 0 for null), the result is (u
   * * 37 + c) * 37 + t, cached once it is non-zero.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (channel_id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear: a channel_id of "web" on its own prints as
   * SaleChannel{channel_id=web}, and nothing set prints as SaleChannel{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (channel_id != null) result += """channel_id=${sanitize(channel_id)}"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "SaleChannel{", separator = ", ", postfix = "}")
  }

  public fun copy(channel_id: String? = this.channel_id, type: SaleChannelType? = this.type,
      unknownFields: ByteString = this.unknownFields): SaleChannel =
      SaleChannel(channel_id, type, unknownFields)

  public class Builder : Message.Builder<SaleChannel, Builder>() {
    @JvmField
    public var channel_id: String? = null

    @JvmField
    public var type: SaleChannelType? = null

    // buildUnknownFields returns the unknown bytes gathered in the Builder, which are empty if
    // none were added.
    override fun build(): SaleChannel = SaleChannel(
      channel_id = channel_id,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SaleChannel> = object : ProtoAdapter<SaleChannel>(
      FieldEncoding.LENGTH_DELIMITED, 
      SaleChannel::class, 
      "type.googleapis.com/com.avast.analytics.alpha.SaleChannel", 
      Syntax.PROTO_2, 
      null
    ) {
      // A channel_id of "ab" costs 1 tag byte + 1 length byte + 2 = 4 bytes, a null type costs 0,
      // and the unknown bytes count at their raw length.
      public override fun encodedSize(value: SaleChannel): Int = 
        value.unknownFields.size + STRING.encodedSizeWithTag(1, value.channel_id) +
        SaleChannelType.ADAPTER.encodedSizeWithTag(2, value.type)

      public override fun encode(writer: ProtoWriter, value: SaleChannel) {
        STRING.encodeWithTag(writer, 1, value.channel_id)
        SaleChannelType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SaleChannel {
        var channel_id: String? = null
        var type: SaleChannelType? = null
        // If tag 1 or tag 2 repeats in the input, the last occurrence wins, because each one
        // overwrites the local variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> channel_id = STRING.decode(reader)
            // An enum number that SaleChannelType doesn't know leaves type null and is kept as an
            // unknown varint on tag 2 instead of failing the decode.
            2 -> try {
              type = SaleChannelType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SaleChannel(
          channel_id = channel_id,
          type = type,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so only the unknown fields are dropped.
      public override fun redact(value: SaleChannel): SaleChannel = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
