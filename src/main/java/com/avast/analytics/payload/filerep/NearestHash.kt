/*
 * Holds a proto2 protobuf message with an optional distance, a SHA-256 byte string and an
 * approximate flag, plus any fields it does not recognize, and converts it to and from wire bytes
 * through ADAPTER. Instances are immutable, so changes go through copy or through newBuilder,
 * whose Builder builds a new message. ADAPTER's encode writes the known fields in tag order and
 * then the kept unknown bytes. Decode gathers tags it does not recognize into unknownFields, so
 * those fields survive a decode and re-encode round trip.
 */
package com.avast.analytics.payload.filerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class NearestHash(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val distance: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val approximate: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NearestHash, NearestHash.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the raw unknownFields bytes, so builder.build() yields a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.distance = distance
    builder.sha256 = sha256
    builder.approximate = approximate
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only when all three fields and the unknown-field bytes match, and a
   * null field equals only another null field.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NearestHash) return false
    if (unknownFields != other.unknownFields) return false
    if (distance != other.distance) return false
    if (sha256 != other.sha256) return false
    if (approximate != other.approximate) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really comes out as 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the field's hash, with 0 standing in for null.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (distance?.hashCode() ?: 0)
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (approximate?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, so a message with just distance 5 prints as
   * NearestHash{distance=5} and an empty one prints as NearestHash{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (distance != null) result += """distance=$distance"""
    if (sha256 != null) result += """sha256=$sha256"""
    if (approximate != null) result += """approximate=$approximate"""
    return result.joinToString(prefix = "NearestHash{", separator = ", ", postfix = "}")
  }

  public fun copy(
    distance: Long? = this.distance,
    sha256: ByteString? = this.sha256,
    approximate: Boolean? = this.approximate,
    unknownFields: ByteString = this.unknownFields
  ): NearestHash = NearestHash(distance, sha256, approximate, unknownFields)

  public class Builder : Message.Builder<NearestHash, Builder>() {
    @JvmField
    public var distance: Long? = null

    @JvmField
    public var sha256: ByteString? = null

    @JvmField
    public var approximate: Boolean? = null

    // Builder fields that were never set stay null in the built message.
    public override fun build(): NearestHash = NearestHash(
      distance = distance,
      sha256 = sha256,
      approximate = approximate,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NearestHash> = object : ProtoAdapter<NearestHash>(
      FieldEncoding.LENGTH_DELIMITED, 
      NearestHash::class, 
      "type.googleapis.com/com.avast.analytics.payload.filerep.NearestHash", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode: a null field adds 0 and is not written, and the
      // unknown bytes count at their raw size.
      override fun encodedSize(value: NearestHash): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.distance)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.sha256)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.approximate)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NearestHash) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.distance)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.sha256)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.approximate)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NearestHash {
        var distance: Long? = null
        var sha256: ByteString? = null
        var approximate: Boolean? = null
        // If a tag appears twice, the last value read wins, because each branch just overwrites
        // its local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> distance = ProtoAdapter.INT64.decode(reader)
            2 -> sha256 = ProtoAdapter.BYTES.decode(reader)
            3 -> approximate = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NearestHash(
          distance = distance,
          sha256 = sha256,
          approximate = approximate,
          unknownFields = unknownFields
        )
      }

      // Keeps all three known fields and drops only the unknown-field bytes.
      override fun redact(value: NearestHash): NearestHash = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
