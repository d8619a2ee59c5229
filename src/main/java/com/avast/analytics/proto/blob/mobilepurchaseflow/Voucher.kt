/*
 * Holds one optional code string as a proto2 message and turns it into protobuf bytes and back
 * with the Wire library. The companion ADAPTER does the encoding and decoding. newBuilder and
 * Builder.build move the code and any unread field bytes between this immutable message and a
 * mutable builder. Tags the adapter does not know are kept as raw bytes, so they survive a decode
 * followed by an encode.
 */
package com.avast.analytics.proto.blob.mobilepurchaseflow

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Voucher(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Voucher, Voucher.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Voucher) return false
    return unknownFields == other.unknownFields
        && code == other.code
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where zero means not yet computed, so a message
    // whose real hash is zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null code is left out, so a message without one prints as Voucher{}.
    if (code != null) result += """code=${sanitize(code)}"""
    return result.joinToString(prefix = "Voucher{", separator = ", ", postfix = "}")
  }

  public fun copy(code: String? = this.code, unknownFields: ByteString = this.unknownFields): Voucher =
      Voucher(code, unknownFields)

  public class Builder : Message.Builder<Voucher, Builder>() {
    @JvmField
    public var code: String? = null

    public fun code(code: String?): Builder {
      this.code = code
      return this
    }

    public override fun build(): Voucher = Voucher(code = code, unknownFields = buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Voucher> = object : ProtoAdapter<Voucher>(
      FieldEncoding.LENGTH_DELIMITED, 
      Voucher::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.mobilepurchaseflow.Voucher", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Voucher): Int {
        var size = value.unknownFields.size
        // A null code adds nothing; a code of "ABC" adds one key byte, one length byte and three
        // UTF-8 bytes, five in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Voucher) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        // Unknown bytes are written after the known field and are also counted in encodedSize, so
        // the two stay in step.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Voucher {
        var code: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the last value read wins.
            1 -> code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Voucher(
          code = code,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the code is kept.
      public override fun redact(`value`: Voucher): Voucher = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }

}
