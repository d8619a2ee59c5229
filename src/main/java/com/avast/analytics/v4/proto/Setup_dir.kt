/*
 * Holds a directory entry as an immutable proto2 message with numeric attributes, a path, a
 * platform, a size and a version. It converts the entry to and from the wire format through the
 * companion ADAPTER. All five fields are optional scalars encoded with Wire's built-in UINT32 and
 * STRING adapters. newBuilder, copy and the Builder move values between forms and carry along any
 * unknown fields that decode preserved.
 */
package com.avast.analytics.v4.proto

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

/**
 * attributes and size are uint32 on the wire but are held as Int, so values above Int.MAX_VALUE
 * appear negative. For example, 3000000000 reads as -1294967296.
 */
public class Setup_dir(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public val attributes: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val path: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val platform: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public val size: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Setup_dir, Setup_dir.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all five values and the unknown bytes, so calling build on an untouched builder yields
   * a record equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attributes = attributes
    builder.path = path
    builder.platform = platform
    builder.size = size
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    attributes: Int? = this.attributes,
    path: String? = this.path,
    platform: String? = this.platform,
    size: Int? = this.size,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields
  ): Setup_dir = Setup_dir(attributes, path, platform, size, version, unknownFields)

  /**
   * Compares the unknown bytes first, then each field with ==, which means value equality for the
   * Int and String values.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Setup_dir) return false
    if (unknownFields != other.unknownFields) return false
    if (attributes != other.attributes) return false
    if (path != other.path) return false
    if (platform != other.platform) return false
    if (size != other.size) return false
    if (version != other.version) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, with 0 meaning not yet computed. Fields fold
    // in with multiplier 37 in declaration order, and null counts as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (attributes?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * String fields go through sanitize before printing, while numbers print as they are. Null
   * fields and unknown bytes are left out.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (attributes != null) result += """attributes=$attributes"""
    if (path != null) result += """path=${sanitize(path)}"""
    if (platform != null) result += """platform=${sanitize(platform)}"""
    if (size != null) result += """size=$size"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "Setup_dir{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Setup_dir, Builder>() {
    public var attributes: Int? = null

    public var path: String? = null

    public var platform: String? = null

    public var size: Int? = null

    public var version: String? = null

    public override fun build(): Setup_dir = Setup_dir(
      attributes = attributes,
      path = path,
      platform = platform,
      size = size,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Setup_dir> = object : ProtoAdapter<Setup_dir>(
      FieldEncoding.LENGTH_DELIMITED,
      Setup_dir::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Setup_dir",
      Syntax.PROTO_2,
      null
    ) {
      // Mirrors encode byte for byte, and null fields add 0. For example, path = "ab" adds 4
      // bytes: a one-byte key for tag 2, a one-byte length and two UTF-8 bytes.
      public override fun encodedSize(`value`: Setup_dir): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.attributes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.platform)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.version)
        return size
      }

      // Writes the known fields in tag order, then appends the preserved unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: Setup_dir): Unit {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.attributes)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.size)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // Absent tags leave their field null, and a repeated tag keeps its last value. Tags other
      // than 1 to 5 are kept by readUnknownField and returned by forEachTag.
      public override fun decode(reader: ProtoReader): Setup_dir {
        var attributes: Int? = null
        var path: String? = null
        var platform: String? = null
        var size: Int? = null
        var version: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> attributes = ProtoAdapter.UINT32.decode(reader)
            2 -> path = ProtoAdapter.STRING.decode(reader)
            3 -> platform = ProtoAdapter.STRING.decode(reader)
            4 -> size = ProtoAdapter.UINT32.decode(reader)
            5 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Setup_dir(
          attributes = attributes,
          path = path,
          platform = platform,
          size = size,
          version = version,
          unknownFields = unknownFields
        )
      }

      // No field is cleared, so path, platform, version and both numbers survive redaction. Only
      // the unknown bytes are dropped.
      public override fun redact(`value`: Setup_dir): Setup_dir = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
