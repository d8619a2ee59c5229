/*
 * Holds a proto2 message that pairs an optional nested MatrixCardSetup with an optional feed_name
 * string, and converts it to and from the protobuf wire format through the Wire library. The
 * companion ADAPTER handles the nested card by calling MatrixCardSetup.ADAPTER for sizing,
 * encoding, decoding and redaction, so the card is written as a length-delimited submessage under
 * tag 1. Equality, hashing and text output also go through the card's own methods. Unknown tags
 * are kept as raw bytes and written back after the known fields.
 */
package com.avast.analytics.proto.blob.matrixcard

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MatrixFeed(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.matrixcard.MatrixCardSetup#ADAPTER"
  )
  @JvmField
  public val card: MatrixCardSetup? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val feed_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MatrixFeed, MatrixFeed.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card = card
    builder.feedName = feed_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
     card: MatrixCardSetup?  = this.card,
     feedName: String?  = this.feed_name,
     unknownFields: ByteString = this.unknownFields
  ): MatrixFeed = MatrixFeed(card, feedName, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatrixFeed) return false
    if (unknownFields != other.unknownFields) return false
    // Cards are compared with MatrixCardSetup.equals, which also compares their strings and
    // unknown bytes.
    if (card != other.card) return false
    if (feed_name != other.feed_name) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The card's hash is its own cached value, so a deep hash is computed at most once per card
      // instance unless it comes out as 0.
      result = result * 37 + (card?.hashCode() ?: 0)
      result = result * 37 + (feed_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The card is printed through its own toString, which yields nested output such as
    // MatrixFeed{card=MatrixCardSetup{...}}.
    if (card != null) result += """card=$card"""
    if (feed_name != null) result += """feed_name=${sanitize(feed_name)}"""
    return result.joinToString(prefix = "MatrixFeed{", separator = ", ", postfix = "}")
  }

  public class Builder :
      Message.Builder<MatrixFeed, Builder>() {
    @JvmField
    public var card: MatrixCardSetup? = null

    @JvmField
    public var feedName: String? = null

    public override fun build(): MatrixFeed = MatrixFeed(
      card, feedName, buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MatrixFeed> = object : ProtoAdapter<MatrixFeed>(
        FieldEncoding.LENGTH_DELIMITED,
        MatrixFeed::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.matrixcard.MatrixFeed",
        Syntax.PROTO_2,
        null
        ) {
      public override fun encodedSize(value: MatrixFeed): Int {
        var size = value.unknownFields.size
        // A card's size is its tag, a length prefix and its inner size; for example, a card
        // holding only mx_tiles "ab" has an inner size of 4, so it adds 1 + 1 + 4 = 6 bytes.
        size += MatrixCardSetup.ADAPTER.encodedSizeWithTag(1, value.card)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.feed_name)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: MatrixFeed): Unit {
        MatrixCardSetup.ADAPTER.encodeWithTag(writer, 1, value.card)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.feed_name)
        // Unknown bytes go last, after the card and the name.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MatrixFeed {
        var card: MatrixCardSetup? = null
        var feedName: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 in the input replaces the first card instead of merging into it,
            // because this is a plain assignment.
            1 -> card = MatrixCardSetup.ADAPTER.decode(reader)
            2 -> feedName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MatrixFeed(
            card = card,
            feed_name = feedName,
            unknownFields = unknownFields
        )
      }

      // Redaction recurses into the card through MatrixCardSetup.ADAPTER.redact and leaves a null
      // card as null, while feed_name is kept and unknown bytes are cleared.
      public override fun redact(value: MatrixFeed): MatrixFeed = value.copy(
        card = value.card?.let(MatrixCardSetup.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
