/*
 * Models a three-field proto2 response message as an immutable Wire Message, with a mutable
 * Builder and a companion ADAPTER for converting to and from protobuf bytes. decode builds the
 * message from tags 1 to 3 and keeps any other tags as unknownFields. encode writes those unknown
 * fields back after the known ones. Every field is optional and nullable, and nothing here checks
 * that any of them is present.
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
class DownloadCountryResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val downloadUrl: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val version: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val md5: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DownloadCountryResponse, DownloadCountryResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Maps the camelCase downloadUrl property onto the Builder's download_url field and carries
   * unknown fields over, so build() yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.download_url = downloadUrl
    builder.version = version
    builder.md5 = md5
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    // Unknown fields take part in equality, so messages differing only in unrecognized bytes
    // compare unequal.
    if (other === this) return true
    if (other !is DownloadCountryResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (downloadUrl != other.downloadUrl) return false
    if (version != other.version) return false
    if (md5 != other.md5) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the result in super.hashCode, with 0 meaning not yet computed; null fields contribute
    // 0, and the factor 37 makes the hash depend on field order.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (downloadUrl?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (md5?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both string fields are passed through Internal.sanitize and null fields are left out, so a
    // message with only version = 3 prints as DownloadCountryResponse{version=3}.
    if (downloadUrl != null) result += """downloadUrl=${sanitize(downloadUrl)}"""
    if (version != null) result += """version=$version"""
    if (md5 != null) result += """md5=${sanitize(md5)}"""
    return result.joinToString(prefix = "DownloadCountryResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(md5 = null) clears just that field and
   * keeps downloadUrl, version and unknownFields.
   */
  public fun copy(
    downloadUrl: String? = this.downloadUrl,
    version: Int? = this.version,
    md5: String? = this.md5,
    unknownFields: ByteString = this.unknownFields
  ): DownloadCountryResponse = DownloadCountryResponse(downloadUrl, version, md5, unknownFields)

  /**
   * All fields start null, and build() performs no presence checks, so any combination of set and
   * unset fields is accepted.
   */
  public class Builder : Message.Builder<DownloadCountryResponse, Builder>() {
    @JvmField
    public var download_url: String? = null

    @JvmField
    public var version: Int? = null

    @JvmField
    public var md5: String? = null

    public override fun build(): DownloadCountryResponse = DownloadCountryResponse(
      download_url,
      version,
      md5,
      buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<DownloadCountryResponse> =
        object : ProtoAdapter<DownloadCountryResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DownloadCountryResponse::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.DownloadCountryResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode exactly. Each null field adds 0, and a non-null string adds a tag byte,
      // a varint length and its UTF-8 bytes; for example, a 16-character ASCII md5 costs 1 + 1 +
      // 16 = 18 bytes.
      public override fun encodedSize(value: DownloadCountryResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.downloadUrl)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.md5)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DownloadCountryResponse): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.downloadUrl)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.md5)
        // Unknown fields are appended after tags 1 to 3, so re-encoding a decoded message keeps
        // bytes this schema doesn't define.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DownloadCountryResponse {
        var download_url: String? = null
        var version: Int? = null
        var md5: String? = null
        // Reads tags until the message ends; a repeated tag overwrites the earlier value, and tags
        // other than 1 to 3 are gathered into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> download_url = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.INT32.decode(reader)
            3 -> md5 = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DownloadCountryResponse(
          downloadUrl = download_url,
          version = version,
          md5 = md5,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so the result keeps all three values and only discards
      // unknownFields.
      public override fun redact(value: DownloadCountryResponse): DownloadCountryResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
