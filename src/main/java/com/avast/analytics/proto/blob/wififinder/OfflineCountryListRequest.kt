/*
 * Holds a proto2 message with three optional scalar fields: two byte strings, guid and hardwareId,
 * under tags 1 and 2, and an INT32 platform under tag 3, plus any unrecognized fields. The
 * companion ADAPTER converts it to and from the wire using the built-in BYTES and INT32 adapters.
 * Every field is nullable, and null stands for a tag that is absent from the encoding. The message
 * is immutable, so newBuilder, Builder.build and copy are how changed versions are made. Unknown
 * fields are carried through each of these paths.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import okio.ByteString

class OfflineCountryListRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val guid: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val hardwareId: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val platform: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OfflineCountryListRequest, OfflineCountryListRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.hardwareId = hardwareId
    builder.platform = platform
    // Carries unknown fields into the builder so they are not lost when build() is called.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OfflineCountryListRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (hardwareId != other.hardwareId) return false
    if (platform != other.platform) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 at its step. Each earlier result is multiplied by 37, so the position
      // of a field changes the hash.
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (hardwareId?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed. For example, a message with only platform = 3 prints as
    // OfflineCountryListRequest{platform=3}.
    if (guid != null) result += """guid=$guid"""
    if (hardwareId != null) result += """hardwareId=$hardwareId"""
    if (platform != null) result += """platform=$platform"""
    return result.joinToString(prefix = "OfflineCountryListRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    guid: ByteString? = this.guid,
    hardwareId: ByteString? = this.hardwareId,
    platform: Int? = this.platform,
    unknownFields: ByteString = this.unknownFields
  ): OfflineCountryListRequest = OfflineCountryListRequest(guid, hardwareId, platform,
      unknownFields)

  class Builder : Message.Builder<OfflineCountryListRequest, Builder>() {
    @JvmField
    var guid: ByteString? = null

    @JvmField
    var hardwareId: ByteString? = null

    @JvmField
    var platform: Int? = null

    override fun build(): OfflineCountryListRequest {
      return OfflineCountryListRequest(
        guid = guid,
        hardwareId = hardwareId,
        platform = platform,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OfflineCountryListRequest> = object :
        ProtoAdapter<OfflineCountryListRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      OfflineCountryListRequest::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.OfflineCountryListRequest", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: OfflineCountryListRequest): Int {
        var size = value.unknownFields.size
        // Worked size: a 16-byte guid costs one key byte (1 shl 3 or 2 = 10), one length byte (16)
        // and 16 data bytes, which is 18. A null value adds 0.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.hardwareId)
        // Worked size: platform = 3 costs one key byte (3 shl 3 = 24) and one value byte, which is
        // 2. A negative value costs 10 value bytes, because INT32 sign-extends it to a 64-bit
        // varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.platform)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OfflineCountryListRequest) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hardwareId)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.platform)
        // Unknown fields are written last, after the three known tags in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OfflineCountryListRequest {
        var guid: ByteString? = null
        var hardwareId: ByteString? = null
        var platform: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value replaces the earlier one, which is
            // how proto2 handles singular fields.
            1 -> guid = ProtoAdapter.BYTES.decode(reader)
            2 -> hardwareId = ProtoAdapter.BYTES.decode(reader)
            3 -> platform = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OfflineCountryListRequest(
          guid = guid,
          hardwareId = hardwareId,
          platform = platform,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OfflineCountryListRequest): OfflineCountryListRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
