/*
 * Holds one optional string in tag 2 as an immutable proto2 message. It comes with a builder for
 * step-wise construction and a companion adapter that sizes, writes, reads and redacts it.
 * Decoding through ADAPTER.decode collects tag 2 and keeps every other tag as raw unknown-field
 * bytes. Encoding writes tag 2 and then replays those bytes, so unrecognized data survives a
 * read-write round trip. Equality and hashing include the unknown bytes.
 */
package com.avast.analytics.proto.blob.wininternal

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

class IpmInfo(
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val dnsServer: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IpmInfo, IpmInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also {
    it.dns_server = this@IpmInfo.dnsServer
    it.addUnknownFields(this@IpmInfo.unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IpmInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (dnsServer != other.dnsServer) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really comes out as 0 is recomputed on every call, which still gives the
    // same answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (dnsServer?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with no dnsServer prints as IpmInfo{}.
    if (dnsServer != null) result += """dnsServer=${sanitize(dnsServer)}"""
    return result.joinToString(prefix = "IpmInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    dnsServer: String? = this.dnsServer,
    unknownFields: ByteString = this.unknownFields
  ): IpmInfo = IpmInfo(dnsServer, unknownFields)

  class Builder : Message.Builder<IpmInfo, Builder>() {
    @JvmField
    var dns_server: String? = null

    override fun build(): IpmInfo = IpmInfo(
      dnsServer = dns_server,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IpmInfo> = object : ProtoAdapter<IpmInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      IpmInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.IpmInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: IpmInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dnsServer)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IpmInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dnsServer)
        // Unknown fields go last, after the known tag. encodedSize counts the same pieces, so the
        // length it reports matches what encode writes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IpmInfo {
        var dns_server: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 2 appears more than once, the last value read wins.
            2 -> dns_server = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IpmInfo(
          dnsServer = dns_server,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared here, and dnsServer is kept as it is.
      override fun redact(value: IpmInfo): IpmInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
