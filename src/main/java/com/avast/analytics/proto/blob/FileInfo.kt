/*
 * Represents an immutable protobuf message with optional product and company names, a nested
 * FileVersion message and any unrecognized wire bytes. New instances come from copy, or from
 * newBuilder followed by editing the mutable Builder and calling build. The companion ADAPTER
 * handles the wire format and hands the nested field to FileVersion.ADAPTER for sizing, writing,
 * reading and redaction.
 */
package com.avast.analytics.proto.blob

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

/**
 * Tag 3 names FileVersion's adapter, so the nested value is serialized as its own length-delimited
 * message rather than as inline fields.
 */
@Suppress("NAME_SHADOWING")
class FileInfo(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val product_name: String? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val company_name: String? = null,
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.FileVersion#ADAPTER"
  )
  val product_version: FileVersion? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileInfo, FileInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_name = product_name
    builder.company_name = company_name
    builder.product_version = product_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Defaults keep the current values, and the nested product_version is reused by reference unless
   * a different one is passed.
   */
  fun copy(
    product_name: String? = this.product_name,
    company_name: String? = this.company_name,
    product_version: FileVersion? = this.product_version,
    unknownFields: ByteString = this.unknownFields
  ): FileInfo = FileInfo(product_name, company_name, product_version, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileInfo) return false
    // Unknown bytes are checked before the known fields, and product_version is compared through
    // FileVersion's own equals.
    if (unknownFields != other.unknownFields) return false
    if (product_name != other.product_name) return false
    if (company_name != other.company_name) return false
    if (product_version != other.product_version) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class with zero as the not-yet-computed marker; the nested value
    // contributes through its own hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_name?.hashCode() ?: 0)
      result = result * 37 + (company_name?.hashCode() ?: 0)
      result = result * 37 + (product_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_name != null) result += """product_name=${sanitize(product_name)}"""
    if (company_name != null) result += """company_name=${sanitize(company_name)}"""
    // String fields go through Internal.sanitize while the nested message uses its own toString;
    // null fields are left out, so an empty message prints FileInfo{}.
    if (product_version != null) result += """product_version=$product_version"""
    return result.joinToString(prefix = "FileInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<FileInfo, Builder>() {
    @JvmField
    var product_name: String? = null

    @JvmField
    var company_name: String? = null

    @JvmField
    var product_version: FileVersion? = null

    override fun build(): FileInfo = FileInfo(
        product_name = product_name,
        company_name = company_name,
        product_version = product_version,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileInfo> = object : ProtoAdapter<FileInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileInfo::class, 
      "type.googleapis.com/asw.gamingmode.proto.FileInfo",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: FileInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_name)
        // The nested field's size counts its key, a length prefix and the FileVersion body, so any
        // change to FileVersion's encoding changes this total too.
        size += FileVersion.ADAPTER.encodedSizeWithTag(3, value.product_version)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_name)
        FileVersion.ADAPTER.encodeWithTag(writer, 3, value.product_version)
        // Unknown bytes are written last, after tags 1 to 3 in ascending order, matching the sum
        // computed in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileInfo {
        var product_name: String? = null
        var company_name: String? = null
        var product_version: FileVersion? = null
        // Each tag read replaces the earlier value, so if tag 3 appears twice only the second
        // FileVersion is kept; other tags go to readUnknownField and become the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_name = ProtoAdapter.STRING.decode(reader)
            2 -> company_name = ProtoAdapter.STRING.decode(reader)
            3 -> product_version = FileVersion.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileInfo(
            product_name = product_name,
            company_name = company_name,
            product_version = product_version,
            unknownFields = unknownFields
        )
      }

      // Unlike a plain copy, redaction recurses into product_version through
      // FileVersion.ADAPTER.redact, leaving it null when absent, then drops this message's unknown
      // bytes; the two strings stay unchanged.
      override fun redact(`value`: FileInfo): FileInfo = value.copy(
        product_version = value.product_version?.let(FileVersion.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
