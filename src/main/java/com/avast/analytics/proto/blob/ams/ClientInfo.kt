/*
 * Holds one optional byte-string field, sdk_key (tag 1), as an immutable proto2 message that keeps
 * any fields it did not recognise as raw bytes. The companion ADAPTER sizes, writes, reads and
 * redacts the message. The Builder and copy both produce new instances, and both carry the
 * unrecognised bytes along so they survive a round trip.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ClientInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sdk_key: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Copies sdk_key and the unrecognised bytes, so build() on the result gives an equal message; it
   * is hidden from Kotlin, where copy is the way to make a changed instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sdk_key = sdk_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(sdk_key: ByteString? = this.sdk_key, unknownFields: ByteString = this.unknownFields):
      ClientInfo = ClientInfo(sdk_key, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfo) return false
    // Unrecognised bytes take part in equality, so two messages with the same sdk_key but
    // different unread fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (sdk_key != other.sdk_key) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means "not computed yet"; a hash that
    // really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sdk_key?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out, so an empty message prints as "ClientInfo{}".
    if (sdk_key != null) result += """sdk_key=$sdk_key"""
    return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ClientInfo, Builder>() {
    @JvmField
    var sdk_key: ByteString? = null

    override fun build(): ClientInfo = ClientInfo(
      sdk_key = sdk_key,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.ClientInfo",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ClientInfo): Int {
        // The unknown bytes count toward the size because encode writes them after the field; a
        // null sdk_key adds 0.
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sdk_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ClientInfo) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sdk_key)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClientInfo {
        var sdk_key: ByteString? = null
        // forEachTag gathers the bytes skipped by readUnknownField for other tags; if tag 1
        // repeats, the last value wins.
        val unknownFields = reader.forEachTag{tag ->
          when (tag) {
            1 -> sdk_key = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientInfo(
          sdk_key = sdk_key,
          unknownFields = unknownFields
        )
      }

      // Keeps sdk_key and removes only the unrecognised bytes.
      override fun redact(value: ClientInfo): ClientInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
