/*
 * Holds an immutable proto2 message of seven optional fields (package name, file length, file
 * path, installer origin, a byte blob, version code and version name) and converts it to and from
 * the protobuf wire format. A null field means the field is absent on the wire. Changes go through
 * newBuilder or copy, and both end in the primary constructor. The companion ADAPTER sizes,
 * encodes, decodes and redacts instances, and tags it does not recognize are kept in
 * unknownFields, so decoding and re-encoding passes them through unchanged.
 */
package com.avast.filerep.apk.proto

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

class ApkMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val package_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val file_length: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val file_path: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val installer_origin: String? = null,
  blob: ByteString? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val version_code: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkMetadata, ApkMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 5 is declared in the class body rather than in the constructor, but it is set from the
   * constructor parameter of the same name and is encoded, compared and hashed like the other
   * fields.
   */
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val blob: ByteString? = blob

  /**
   * Every field and the unknown bytes go into the builder, so newBuilder().build() yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.package_name = package_name
    builder.file_length = file_length
    builder.file_path = file_path
    builder.installer_origin = installer_origin
    builder.blob = blob
    builder.version_code = version_code
    builder.version_name = version_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Only the named arguments are replaced. unknownFields is carried over unless it is passed
   * explicitly, which is how redact drops it while keeping every known field.
   */
  fun copy(
    package_name: String? = this.package_name,
    file_length: Long? = this.file_length,
    file_path: String? = this.file_path,
    installer_origin: String? = this.installer_origin,
    blob: ByteString? = this.blob,
    version_code: Int? = this.version_code,
    version_name: String? = this.version_name,
    unknownFields: ByteString = this.unknownFields
  ): ApkMetadata = ApkMetadata(package_name, file_length, file_path, installer_origin, blob,
      version_code, version_name, unknownFields)

  /**
   * unknownFields is compared first, so two messages with identical known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (package_name != other.package_name) return false
    if (file_length != other.file_length) return false
    if (file_path != other.file_path) return false
    if (installer_origin != other.installer_origin) return false
    if (blob != other.blob) return false
    if (version_code != other.version_code) return false
    if (version_name != other.version_name) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. Because
   * all fields are read-only, the cached value never goes stale. A message whose hash happens to
   * come out as 0 is recomputed on every call. Absent fields add 0 before each multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (package_name?.hashCode() ?: 0)
      result = result * 37 + (file_length?.hashCode() ?: 0)
      result = result * 37 + (file_path?.hashCode() ?: 0)
      result = result * 37 + (installer_origin?.hashCode() ?: 0)
      result = result * 37 + (blob?.hashCode() ?: 0)
      result = result * 37 + (version_code?.hashCode() ?: 0)
      result = result * 37 + (version_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only present fields appear, and strings pass through sanitize before they are joined. For
   * example, package_name "a.b" with version_code 3 prints as ApkMetadata{package_name=a.b,
   * version_code=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (package_name != null) result += """package_name=${sanitize(package_name)}"""
    if (file_length != null) result += """file_length=$file_length"""
    if (file_path != null) result += """file_path=${sanitize(file_path)}"""
    if (installer_origin != null) result +=
        """installer_origin=${sanitize(installer_origin)}"""
    if (blob != null) result += """blob=$blob"""
    if (version_code != null) result += """version_code=$version_code"""
    if (version_name != null) result += """version_name=${sanitize(version_name)}"""
    return result.joinToString(prefix = "ApkMetadata{", separator = ", ", postfix = "}")
  }

  /**
   * The builder's fields start null. build() copies them into a new message together with any
   * bytes added through addUnknownFields.
   */
  class Builder : Message.Builder<ApkMetadata, Builder>() {
    @JvmField
    var package_name: String? = null

    @JvmField
    var file_length: Long? = null

    @JvmField
    var file_path: String? = null

    @JvmField
    var installer_origin: String? = null

    @JvmField
    var blob: ByteString? = null

    @JvmField
    var version_code: Int? = null

    @JvmField
    var version_name: String? = null

    override fun build(): ApkMetadata = ApkMetadata(
      package_name = package_name,
      file_length = file_length,
      file_path = file_path,
      installer_origin = installer_origin,
      blob = blob,
      version_code = version_code,
      version_name = version_name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApkMetadata> = object : ProtoAdapter<ApkMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApkMetadata::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.ApkMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size is the sum of the per-field costs plus the raw unknown bytes, and a null field
      // costs 0. For example, package_name "ab" costs 1 key byte, 1 length byte and 2 data bytes,
      // 4 in total. version_code 5 costs 2 bytes, while a negative version_code takes a 10-byte
      // varint plus its key, 11 bytes.
      override fun encodedSize(`value`: ApkMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.file_length)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.installer_origin)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.blob)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.version_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.version_name)
        return size
      }

      // Fields are written in tag order and null ones are skipped. Unknown bytes are appended
      // last, so the output length matches encodedSize.
      override fun encode(writer: ProtoWriter, `value`: ApkMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.file_length)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.installer_origin)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.blob)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.version_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.version_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApkMetadata {
        var package_name: String? = null
        var file_length: Long? = null
        var file_path: String? = null
        var installer_origin: String? = null
        var blob: ByteString? = null
        var version_code: Int? = null
        var version_name: String? = null
        // forEachTag reads tags until the message ends and returns the skipped unknown fields as
        // one ByteString. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> package_name = ProtoAdapter.STRING.decode(reader)
            2 -> file_length = ProtoAdapter.INT64.decode(reader)
            3 -> file_path = ProtoAdapter.STRING.decode(reader)
            4 -> installer_origin = ProtoAdapter.STRING.decode(reader)
            5 -> blob = ProtoAdapter.BYTES.decode(reader)
            6 -> version_code = ProtoAdapter.INT32.decode(reader)
            7 -> version_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkMetadata(
          package_name = package_name,
          file_length = file_length,
          file_path = file_path,
          installer_origin = installer_origin,
          blob = blob,
          version_code = version_code,
          version_name = version_name,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only clears the unknown bytes and keeps
      // every known value.
      override fun redact(`value`: ApkMetadata): ApkMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
