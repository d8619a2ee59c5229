/*
 * Models a proto2 request message with five optional fields as an immutable Wire Message. A
 * mutable Builder lets callers set the fields one at a time, and the companion ADAPTER converts
 * between instances and protobuf bytes. Decoding gathers field values into locals and builds the
 * message once at the end. Encoding writes the known fields in tag order and then appends any
 * preserved unknown fields, so bytes the schema doesn't recognize survive a decode and re-encode.
 * equals, hashCode, toString and copy all cover the same five fields plus unknownFields.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
class DownloadCountryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val guid: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val hardwareId: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val code: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val platform: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val encType: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DownloadCountryRequest, DownloadCountryRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each property into the Builder, whose snake_case names differ from the camelCase
   * properties; unknown fields are carried over so build() yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.hardware_id = hardwareId
    builder.code = code
    builder.platform = platform
    builder.enc_type = encType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    // Unknown fields are compared first and count toward equality, so two messages with identical
    // known fields but different unrecognized bytes are unequal.
    if (other === this) return true
    if (other !is DownloadCountryRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (hardwareId != other.hardwareId) return false
    if (code != other.code) return false
    if (platform != other.platform) return false
    if (encType != other.encType) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that happens to
    // equal 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each null field contributes 0, and multiplying by 37 before each addition makes the result
      // depend on field order as well as values.
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (hardwareId?.hashCode() ?: 0)
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (encType?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=$guid"""
    if (hardwareId != null) result += """hardwareId=$hardwareId"""
    // Only the string field goes through Internal.sanitize, while the ByteString and Int values
    // print with their own toString. Null fields are skipped, so a message with nothing set prints
    // as DownloadCountryRequest{}.
    if (code != null) result += """code=${sanitize(code)}"""
    if (platform != null) result += """platform=$platform"""
    if (encType != null) result += """encType=$encType"""
    return result.joinToString(prefix = "DownloadCountryRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(platform = 2) changes only that field
   * and keeps the rest, including unknownFields.
   */
  public fun copy(
    guid: ByteString? = this.guid,
    hardwareId: ByteString? = this.hardwareId,
    code: String? = this.code,
    platform: Int? = this.platform,
    encType: Int? = this.encType,
    unknownFields: ByteString = this.unknownFields
  ): DownloadCountryRequest = DownloadCountryRequest(guid, hardwareId, code, platform, encType,
      unknownFields)

  /**
   * All fields start null, and build() checks none of them, so an untouched Builder produces a
   * message with every field unset.
   */
  public class Builder : Message.Builder<DownloadCountryRequest, Builder>() {
    @JvmField
    public var guid: ByteString? = null

    @JvmField
    public var hardware_id: ByteString? = null

    @JvmField
    public var code: String? = null

    @JvmField
    public var platform: Int? = null

    @JvmField
    public var enc_type: Int? = null

    public override fun build(): DownloadCountryRequest = DownloadCountryRequest(
      guid,
      hardware_id,
      code,
      platform,
      enc_type,
      buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Fixes the serialization version for the Serializable Message base class.
     */
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<DownloadCountryRequest> =
        object : ProtoAdapter<DownloadCountryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DownloadCountryRequest::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.DownloadCountryRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match exactly what encode writes. Null fields add 0. For example, platform = 1 costs
      // 2 bytes: one tag byte for field 4 plus a one-byte varint. A negative INT32 takes a 10-byte
      // varint plus the tag.
      public override fun encodedSize(value: DownloadCountryRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.hardwareId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.code)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.platform)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.encType)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DownloadCountryRequest): Unit {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hardwareId)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.code)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.platform)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.encType)
        // Unknown fields are written last, after all known tags, so bytes read from a newer schema
        // are re-emitted unchanged.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DownloadCountryRequest {
        var guid: ByteString? = null
        var hardware_id: ByteString? = null
        var code: String? = null
        var platform: Int? = null
        var enc_type: Int? = null
        // forEachTag reads until the message ends and returns the bytes collected by
        // readUnknownField. If a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.BYTES.decode(reader)
            2 -> hardware_id = ProtoAdapter.BYTES.decode(reader)
            3 -> code = ProtoAdapter.STRING.decode(reader)
            4 -> platform = ProtoAdapter.INT32.decode(reader)
            5 -> enc_type = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DownloadCountryRequest(
          guid = guid,
          hardwareId = hardware_id,
          code = code,
          platform = platform,
          encType = enc_type,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown fields are dropped and every known
      // value, including both byte fields, is kept.
      public override fun redact(value: DownloadCountryRequest): DownloadCountryRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
