/*
 * Pairs a string group_id with a nested NetworkId message as an immutable proto2 Wire message, and
 * either field is null when absent. ADAPTER decodes tags 1 and 2 into those fields and keeps every
 * other tag in unknownFields. encode writes those unknown tags back after the known fields, so
 * unmodelled data survives a round trip. newBuilder, Builder.build and copy move values between
 * the message and its mutable form, renaming group_id and network_id to groupId and networkId.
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

class ClientIdentity(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_id: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.skyline.NetworkId#ADAPTER"
  )
  @JvmField
  val network_id: NetworkId? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientIdentity, ClientIdentity.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.groupId = group_id
    builder.networkId = network_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * network_id is compared with NetworkId's own equals, and unknownFields must match as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientIdentity) return false
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    if (network_id != other.network_id) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. network_id
   * contributes its own hashCode, so the result also depends on NetworkId's contents.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (group_id?.hashCode() ?: 0)
      result = result * 37 + (network_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * network_id is printed through its own toString; only group_id is sanitized.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (group_id != null) result += """group_id=${sanitize(group_id)}"""
    if (network_id != null) result += """network_id=$network_id"""
    return result.joinToString(prefix = "ClientIdentity{", separator = ", ", postfix = "}")
  }

  fun copy(
    group_id: String? = this.group_id,
    network_id: NetworkId? = this.network_id,
    unknownFields: ByteString = this.unknownFields
  ): ClientIdentity = ClientIdentity(group_id, network_id, unknownFields)

  /**
   * build() sets unknownFields from whatever addUnknownFields collected, such as the bytes copied
   * over by newBuilder.
   */
  class Builder : Message.Builder<ClientIdentity, Builder>() {
    @JvmField
    var groupId: String? = null

    @JvmField
    var networkId: NetworkId? = null

    override fun build(): ClientIdentity = ClientIdentity(
      group_id = groupId,
      network_id = networkId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientIdentity> = object : ProtoAdapter<ClientIdentity>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientIdentity::class, 
      "type.googleapis.com/com.avast.analytics.skyline.ClientIdentity", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size from NetworkId.ADAPTER covers the tag, the length prefix and the nested bytes,
      // and it is 0 when network_id is null.
      override fun encodedSize(`value`: ClientIdentity): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
        size += NetworkId.ADAPTER.encodedSizeWithTag(2, value.network_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ClientIdentity) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
        NetworkId.ADAPTER.encodeWithTag(writer, 2, value.network_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClientIdentity {
        var groupId: String? = null
        var networkId: NetworkId? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> groupId = ProtoAdapter.STRING.decode(reader)
            // A second tag 2 replaces the earlier NetworkId rather than merging with it, because
            // the decoded value is simply assigned.
            2 -> networkId = NetworkId.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientIdentity(
          group_id = groupId,
          network_id = networkId,
          unknownFields = unknownFields
        )
      }

      // The nested message is redacted through NetworkId.ADAPTER, a null network_id stays null,
      // and group_id is kept as it is.
      override fun redact(`value`: ClientIdentity): ClientIdentity = value.copy(
        network_id = value.network_id?.let(NetworkId.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
