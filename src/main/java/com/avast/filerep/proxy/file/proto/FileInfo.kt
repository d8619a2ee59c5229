/*
 * Defines the FileInfo protobuf message, which holds six optional fields (a type enum, an unsigned
 * size, and path, origin, origin_ip and version strings), and the Wire adapter that converts it to
 * and from bytes. The adapter's decode reads tags into local variables and then builds an
 * immutable FileInfo. Its encodedSize and encode walk the same fields in tag order, and callers
 * size a buffer from encodedSize before encode fills it. Bytes for tags the adapter doesn't know
 * are kept in unknownFields and written back out after the known fields. The Builder and copy are
 * the only ways to change a value.
 */
package com.avast.filerep.proxy.file.proto

import com.avast.filerep.proto.Attributes.FileInfo.Type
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
 * Every field is nullable, and null means the field was absent on the wire, so null is skipped
 * when encoding and omitted from toString.
 */
class FileInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.filerep.proto.Attributes${'$'}FileInfo${'$'}Type#ADAPTER"
  )
  @JvmField
  val type: Type? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val size: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val path: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val origin: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val origin_ip: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileInfo, FileInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an unchanged builder returns a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.size = size
    builder.path = path
    builder.origin = origin
    builder.origin_ip = origin_ip
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    type: Type? = this.type,
    size: Long? = this.size,
    path: String? = this.path,
    origin: String? = this.origin,
    origin_ip: String? = this.origin_ip,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields
  ): FileInfo = FileInfo(type, size, path, origin, origin_ip, version, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileInfo) return false
    // Unknown bytes are compared first, so two messages with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (size != other.size) return false
    if (path != other.path) return false
    if (origin != other.origin) return false
    if (origin_ip != other.origin_ip) return false
    if (version != other.version) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed; a hash that really comes out as zero is
    // recomputed on every call, which is correct but not cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (origin?.hashCode() ?: 0)
      result = result * 37 + (origin_ip?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, and strings pass through sanitize. For example, a message with
   * only size = 5 prints as FileInfo{size=5}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (size != null) result += """size=$size"""
    if (path != null) result += """path=${sanitize(path)}"""
    if (origin != null) result += """origin=${sanitize(origin)}"""
    if (origin_ip != null) result += """origin_ip=${sanitize(origin_ip)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "FileInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<FileInfo, Builder>() {
    @JvmField
    public var type: Type? = null

    @JvmField
    public var size: Long? = null

    @JvmField
    public var path: String? = null

    @JvmField
    public var origin: String? = null

    @JvmField
    public var origin_ip: String? = null

    @JvmField
    public var version: String? = null

    /**
     * Unknown fields added to the builder are carried into the new message, so values decoded
     * elsewhere survive an edit through the builder.
     */
    public override fun build(): FileInfo = FileInfo(type, size, path, origin, origin_ip, version,
        buildUnknownFields())
  }

  public companion object {
    /**
     * Uses LENGTH_DELIMITED because a FileInfo nested in another message is written as a
     * length-prefixed byte run.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FileInfo> = object : ProtoAdapter<FileInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileInfo::class, 
      "type.googleapis.com/com.avast.filerep.proxy.file.proto.FileInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must account for exactly the fields encode writes, since the writer relies on this length,
      // and any mismatch corrupts the framing of an enclosing message.
      public override fun encodedSize(value: FileInfo): Int {
        var size = value.unknownFields.size
        size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.origin)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.origin_ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.version)
        return size
      }

      // Writes known fields in tag order 1 to 6, then the retained unknown bytes unchanged, so a
      // decode followed by an encode keeps fields this adapter doesn't know about.
      public override fun encode(writer: ProtoWriter, value: FileInfo) {
        Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.origin)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.origin_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.version)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FileInfo {
        var type: Type? = null
        var size: Long? = null
        var path: String? = null
        var origin: String? = null
        var origin_ip: String? = null
        var version: String? = null
        // Runs the block once per tag. If a tag repeats, the last value overwrites the earlier
        // one, and unmatched tags are collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that Type doesn't define is stored as an unknown varint, not dropped,
            // so type stays null and the raw number is re-encoded later.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT64 values are held in a signed Long, so sizes above Long.MAX_VALUE read as
            // negative numbers.
            2 -> size = ProtoAdapter.UINT64.decode(reader)
            3 -> path = ProtoAdapter.STRING.decode(reader)
            4 -> origin = ProtoAdapter.STRING.decode(reader)
            5 -> origin_ip = ProtoAdapter.STRING.decode(reader)
            6 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileInfo(
          type = type,
          size = size,
          path = path,
          origin = origin,
          origin_ip = origin_ip,
          version = version,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction keeps every known field and only drops
      // the unknown bytes.
      public override fun redact(value: FileInfo): FileInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
