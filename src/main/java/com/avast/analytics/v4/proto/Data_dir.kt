/*
 * Holds a small record of two unsigned 32-bit numbers (attributes, size) and two strings (path,
 * version), and converts it to and from protobuf wire bytes. Values are immutable: newBuilder
 * fills a Builder, and build turns it back into a record. The companion ADAPTER's encodedSize,
 * encode and decode handle tags 1 to 4 in order and keep unmatched tags as unknown fields.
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

/**
 * attributes and size use the UINT32 adapter but are held as Int, so a wire value of 2^31 or more
 * reads back as a negative Int and is written back with the same bits.
 */
class Data_dir(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val attributes: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val path: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val size: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Data_dir, Data_dir.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all four fields and the unknown bytes, so an unchanged build gives an equal record.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attributes = attributes
    builder.path = path
    builder.size = size
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep their current values, unknown fields included.
   */
  fun copy(
    attributes: Int? = this.attributes,
    path: String? = this.path,
    size: Int? = this.size,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields
  ): Data_dir = Data_dir(attributes, path, size, version, unknownFields)

  /**
   * Unknown fields count toward equality along with the four known fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Data_dir) return false
    if (unknownFields != other.unknownFields) return false
    if (attributes != other.attributes) return false
    if (path != other.path) return false
    if (size != other.size) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Cached after the first call unless the result is 0. Each field is folded in with multiplier
   * 37, and a null field counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (attributes?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before joining, while numbers print as they are. Absent
   * fields are left out, so an empty record prints Data_dir{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (attributes != null) result += """attributes=$attributes"""
    if (path != null) result += """path=${sanitize(path)}"""
    if (size != null) result += """size=$size"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "Data_dir{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Data_dir, Builder>() {
    @JvmField
    var attributes: Int? = null

    @JvmField
    var path: String? = null

    @JvmField
    var size: Int? = null

    @JvmField
    var version: String? = null

    override fun build(): Data_dir = Data_dir(
      attributes = attributes,
      path = path,
      size = size,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Data_dir> = object : ProtoAdapter<Data_dir>(
      FieldEncoding.LENGTH_DELIMITED, 
      Data_dir::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Data_dir", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode exactly, and a null field adds 0. Each present field adds a one-byte key
      // plus its value, so size = 300 adds 1 + 2 = 3 bytes, since 300 needs a two-byte varint.
      override fun encodedSize(value: Data_dir): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.attributes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
        return size
      }

      // Fields go out in tag order, with the unknown bytes appended last.
      override fun encode(writer: ProtoWriter, value: Data_dir) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.attributes)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.size)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag keeps its last value; unmatched tags are stored by readUnknownField and
      // returned by forEachTag.
      override fun decode(reader: ProtoReader): Data_dir {
        var attributes: Int? = null
        var path: String? = null
        var size: Int? = null
        var version: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> attributes = ProtoAdapter.UINT32.decode(reader)
            2 -> path = ProtoAdapter.STRING.decode(reader)
            3 -> size = ProtoAdapter.UINT32.decode(reader)
            4 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Data_dir(
          attributes = attributes,
          path = path,
          size = size,
          version = version,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction keeps all four values and only drops the unknown
      // fields.
      override fun redact(value: Data_dir): Data_dir = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version id for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
