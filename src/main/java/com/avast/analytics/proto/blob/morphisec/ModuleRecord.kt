/*
 * Holds one module record as an immutable proto2 Wire message: load address, size, a nested
 * PathRecord, and version, build and file-info strings, each optional and null when absent. The
 * companion ADAPTER turns it to and from wire bytes. decode reads tags into locals and then builds
 * the record. encode writes the fields in tag order and then any unknown fields kept from
 * decoding, and encodedSize must add up to exactly what encode writes. Builder, newBuilder and
 * copy produce modified records, while equals, hashCode and toString all tolerate null fields.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Describes module (aka dynamically loaded library).
 */
class ModuleRecord(
  address: Long? = null,
  size: Long? = null,
  path: PathRecord? = null,
  version: String? = null,
  build: String? = null,
  fileinfo: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ModuleRecord, ModuleRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a protobuf uint64 held in a signed Long, so a value above Long.MAX_VALUE shows as
   * negative here but still encodes to the same varint bytes.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val address: Long? = address

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val size: Long? = size

  /**
   * Nested message, encoded and redacted through PathRecord's own ADAPTER.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathRecord#ADAPTER"
  )
  @JvmField
  val path: PathRecord? = path

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = version

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val build: String? = build

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val fileinfo: String? = fileinfo

  /**
   * Copies every field and the unknown fields, so calling build() on the untouched builder yields
   * a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.address = address
    builder.size = size
    builder.path = path
    builder.version = version
    builder.build = build
    builder.fileinfo = fileinfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModuleRecord) return false
    // Unknown fields count toward equality, so two records with the same known values but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (address != other.address) return false
    if (size != other.size) return false
    if (path != other.path) return false
    if (version != other.version) return false
    if (build != other.build) return false
    if (fileinfo != other.fileinfo) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode property cached by Message uses zero to mean not yet computed, so a record
    // whose hash really comes out as 0 is recomputed on every call; each step multiplies by 37 and
    // adds a field's hash, with null adding 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (address?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (build?.hashCode() ?: 0)
      result = result * 37 + (fileinfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, for example address 4096 and size 512 alone give
   * ModuleRecord{address=4096, size=512}; strings pass through Internal.sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (address != null) result += """address=$address"""
    if (size != null) result += """size=$size"""
    if (path != null) result += """path=$path"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (build != null) result += """build=${sanitize(build)}"""
    if (fileinfo != null) result += """fileinfo=${sanitize(fileinfo)}"""
    return result.joinToString(prefix = "ModuleRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    address: Long? = this.address,
    size: Long? = this.size,
    path: PathRecord? = this.path,
    version: String? = this.version,
    build: String? = this.build,
    fileinfo: String? = this.fileinfo,
    unknownFields: ByteString = this.unknownFields
  ): ModuleRecord = ModuleRecord(address, size, path, version, build, fileinfo, unknownFields)

  class Builder : Message.Builder<ModuleRecord, Builder>() {
    @JvmField
    var address: Long? = null

    @JvmField
    var size: Long? = null

    @JvmField
    var path: PathRecord? = null

    @JvmField
    var version: String? = null

    @JvmField
    var build: String? = null

    @JvmField
    var fileinfo: String? = null

    override fun build(): ModuleRecord = ModuleRecord(
      address = address,
      size = size,
      path = path,
      version = version,
      build = build,
      fileinfo = fileinfo,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ModuleRecord> = object : ProtoAdapter<ModuleRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      ModuleRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.ModuleRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the byte count encode writes; null fields add nothing because the WithTag
      // helpers skip them.
      override fun encodedSize(value: ModuleRecord): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.address)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.size)
        size += PathRecord.ADAPTER.encodedSizeWithTag(3, value.path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.build)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.fileinfo)
        return size
      }

      // The raw unknown-field bytes are written after the known fields, so unrecognised tags
      // survive a decode-then-encode round trip.
      override fun encode(writer: ProtoWriter, value: ModuleRecord) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.address)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size)
        PathRecord.ADAPTER.encodeWithTag(writer, 3, value.path)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.build)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.fileinfo)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ModuleRecord {
        var address: Long? = null
        var size: Long? = null
        var path: PathRecord? = null
        var version: String? = null
        var build: String? = null
        var fileinfo: String? = null
        // forEachTag walks tags to the end of the message and returns the bytes of fields passed
        // to readUnknownField; a repeated tag is assigned again, so its last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> address = ProtoAdapter.UINT64.decode(reader)
            2 -> size = ProtoAdapter.UINT64.decode(reader)
            3 -> path = PathRecord.ADAPTER.decode(reader)
            4 -> version = ProtoAdapter.STRING.decode(reader)
            5 -> build = ProtoAdapter.STRING.decode(reader)
            6 -> fileinfo = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ModuleRecord(
          address = address,
          size = size,
          path = path,
          version = version,
          build = build,
          fileinfo = fileinfo,
          unknownFields = unknownFields
        )
      }

      // Clears unknown fields and redacts the nested path with PathRecord's adapter; the address,
      // size and strings are copied unchanged.
      override fun redact(value: ModuleRecord): ModuleRecord = value.copy(
        path = value.path?.let(PathRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
