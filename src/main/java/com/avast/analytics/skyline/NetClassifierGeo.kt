/*
 * Holds a proto2 message with two optional string fields, country under tag 1 and isp under tag 2,
 * and moves it to and from the wire format through the companion ADAPTER. Instances are immutable.
 * To get a changed one, use copy, or use newBuilder, which fills a mutable Builder whose build
 * makes a new instance. Tags the decoder doesn't know are kept as raw bytes in unknownFields and
 * written back after the known fields, so a decode and encode round trip keeps them.
 */
package com.avast.analytics.skyline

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

class NetClassifierGeo(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val country: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val isp: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NetClassifierGeo, NetClassifierGeo.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder = Builder().apply {
    country = this@NetClassifierGeo.country
    isp = this@NetClassifierGeo.isp
    addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetClassifierGeo) return false
    // Unknown bytes take part in equality, so two messages with the same country and isp but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    return country == other.country && isp == other.isp
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really works out to 0 is recomputed on every call. A null field adds 0 through
    // Kotlin's nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + country.hashCode()
      result = result * 37 + isp.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty message prints as NetClassifierGeo{}.
    if (country != null) result += """country=${sanitize(country)}"""
    if (isp != null) result += """isp=${sanitize(isp)}"""
    return result.joinToString(prefix = "NetClassifierGeo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    country: String? = this.country,
    isp: String? = this.isp,
    unknownFields: ByteString = this.unknownFields
  ): NetClassifierGeo = NetClassifierGeo(country, isp, unknownFields)

  public class Builder : Message.Builder<NetClassifierGeo, Builder>() {
    @JvmField
    public var country: String? = null

    @JvmField
    public var isp: String? = null

    public override fun build(): NetClassifierGeo = NetClassifierGeo(
      country = country,
      isp = isp,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NetClassifierGeo> = object : ProtoAdapter<NetClassifierGeo>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetClassifierGeo::class, 
      "type.googleapis.com/com.avast.analytics.skyline.NetClassifierGeo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: NetClassifierGeo): Int {
        var size = value.unknownFields.size
        // A null field adds 0 here and is not written by encode. This sum must cover exactly the
        // fields encode writes, or the declared length of an embedding message would not match its
        // bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.isp)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: NetClassifierGeo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.isp)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): NetClassifierGeo {
        var country: String? = null
        var isp: String? = null
        val token = reader.beginMessage()
        while (true) {
          // -1 marks the end of this message's bytes. If a tag repeats, the later value overwrites
          // the earlier one: two tag 1 entries "a" then "b" leave country as "b".
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> country = ProtoAdapter.STRING.decode(reader)
            2 -> isp = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return NetClassifierGeo(
          country = country,
          isp = isp,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. country and isp carry no redaction mark, so they pass
      // through unchanged.
      public override fun redact(value: NetClassifierGeo): NetClassifierGeo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
