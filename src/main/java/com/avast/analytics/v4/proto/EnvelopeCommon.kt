/*
 * Holds two optional protobuf fields, a send time and a no_geo flag, as an immutable value and
 * converts it to and from the proto2 wire format. The companion ADAPTER does all encoding and
 * decoding. The constructor, Builder.build and copy all create instances through the same
 * constructor. Tags the adapter does not recognise are kept as raw unknownFields bytes, so they
 * survive a decode-then-encode round trip.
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
import java.io.IOException

public class EnvelopeCommon(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public val send_time: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public val no_geo: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EnvelopeCommon, EnvelopeCommon.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sendTime = send_time
    builder.noGeo = no_geo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnvelopeCommon) return false
    // Unknown bytes count toward equality, so two messages with equal known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (send_time != other.send_time) return false
    if (no_geo != other.no_geo) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed. A
    // message whose real hash is zero is simply recomputed on each call, which gives the same
    // result because the message is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (send_time?.hashCode() ?: 0)
      result = result * 37 + (no_geo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (send_time != null) result += """send_time=$send_time"""
    if (no_geo != null) result += """no_geo=$no_geo"""
    return result.joinToString(prefix = "EnvelopeCommon{", separator = ", ", postfix = "}")
  }

  public fun copy(
    send_time: Long? = this.send_time,
    no_geo: Boolean? = this.no_geo,
    unknownFields: ByteString = this.unknownFields
  ): EnvelopeCommon = EnvelopeCommon(send_time, no_geo, unknownFields)

  public class Builder : Message.Builder<EnvelopeCommon, Builder>() {
    @JvmField
    public var sendTime: Long? = null

    @JvmField
    public var noGeo: Boolean? = null

    public override fun build(): EnvelopeCommon = EnvelopeCommon(
      send_time = sendTime,
      no_geo = noGeo,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EnvelopeCommon> = object : ProtoAdapter<EnvelopeCommon>(
      FieldEncoding.LENGTH_DELIMITED, 
      EnvelopeCommon::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.EnvelopeCommon", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode, and null fields add nothing. For example,
      // send_time = 300 costs one key byte plus a two-byte varint, and no_geo = true costs two
      // bytes, so with no unknown bytes the message is 5 bytes.
      override fun encodedSize(value: EnvelopeCommon): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.send_time)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.no_geo)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: EnvelopeCommon) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.send_time)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.no_geo)
        // Unknown bytes are written after the known tags, which go out in tag order.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): EnvelopeCommon {
        var sendTime: Long? = null
        var noGeo: Boolean? = null
        // forEachTag reads every tag and returns the bytes gathered by readUnknownField. A
        // repeated tag overwrites the earlier value, and an absent tag leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sendTime = ProtoAdapter.INT64.decode(reader)
            2 -> noGeo = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnvelopeCommon(
          send_time = sendTime,
          no_geo = noGeo,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, so both known fields pass through unchanged.
      override fun redact(value: EnvelopeCommon): EnvelopeCommon = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
