/*
 * Holds a proto2 message with two optional strings, mx_tiles and mx_tile, and converts it to and
 * from the protobuf wire format through the Wire library. The properties are plain constructor
 * values, and newBuilder, copy, Builder.build and decode all produce instances through the
 * constructor. The companion ADAPTER does the sizing, encoding, decoding and redaction. Tags the
 * decoder does not recognise are kept as raw bytes and written back after the two strings.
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

/**
 * Both fields are nullable with null as the default, and null means the field is absent and is not
 * written by encode.
 */
class MatrixCardSetup(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val mx_tiles: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val mx_tile: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MatrixCardSetup, MatrixCardSetup.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.mxTiles = mx_tiles
    builder.mxTile = mx_tile
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
     mxTiles: String?  = this.mx_tiles,
     mxTile: String?  = this.mx_tile,
     unknownFields: ByteString = this.unknownFields
  ): MatrixCardSetup = MatrixCardSetup(mxTiles, mxTile, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatrixCardSetup) return false
    if (unknownFields != other.unknownFields) return false
    if (mx_tiles != other.mx_tiles) return false
    if (mx_tile != other.mx_tile) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached with zero as the "unset" marker, and each string folds in as result * 37
    // + hash, with null counting as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (mx_tiles?.hashCode() ?: 0)
      result = result * 37 + (mx_tile?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Wire's sanitize is applied to each string before it is placed in the text, and null fields
    // are skipped entirely.
    if (mx_tiles != null) result += """mx_tiles=${sanitize(mx_tiles)}"""
    if (mx_tile != null) result += """mx_tile=${sanitize(mx_tile)}"""
    return result.joinToString(prefix = "MatrixCardSetup{", separator = ", ", postfix = "}")
  }

  public class Builder :
      Message.Builder<MatrixCardSetup, Builder>() {
    @JvmField
    public var mxTiles: String? = null

    @JvmField
    public var mxTile: String? = null

    public override fun build(): MatrixCardSetup = MatrixCardSetup(
      mxTiles, mxTile, buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MatrixCardSetup> = object : ProtoAdapter<MatrixCardSetup>(
        FieldEncoding.LENGTH_DELIMITED,
        MatrixCardSetup::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.matrixcard.MatrixCardSetup",
        Syntax.PROTO_2,
        null
        ) {
      public override fun encodedSize(value: MatrixCardSetup): Int {
        var size = value.unknownFields.size
        // A string's size is its tag byte, a varint length and its UTF-8 bytes; for example,
        // mx_tiles "ab" takes 1 + 1 + 2 = 4 bytes, and a null string adds 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mx_tiles)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mx_tile)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: MatrixCardSetup): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mx_tiles)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mx_tile)
        // Unknown bytes are appended after both strings, so their original position among the
        // fields is not kept.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MatrixCardSetup {
        var mxTiles: String? = null
        var mxTile: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the later string replaces the earlier one.
            1 -> mxTiles = ProtoAdapter.STRING.decode(reader)
            2 -> mxTile = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MatrixCardSetup(
            mx_tiles = mxTiles,
            mx_tile = mxTile,
            unknownFields = unknownFields
        )
      }

      // No field here is redacted, so redaction keeps both strings and only clears the unknown
      // bytes.
      public override fun redact(value: MatrixCardSetup): MatrixCardSetup = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
