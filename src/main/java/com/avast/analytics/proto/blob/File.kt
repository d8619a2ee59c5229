/*
 * Holds an immutable protobuf message with an optional name, hash bytes, version and signed
 * timestamp, plus any unrecognized wire bytes. Values change only by producing a new instance,
 * either through copy or by editing the Builder from newBuilder and calling build. The companion
 * ADAPTER converts between instances and bytes. It writes tags 1 to 4 in order, followed by the
 * kept unknown bytes.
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
 * Tags 1 to 4 in the WireField annotations fix each property's identity on the wire, so renaming a
 * property is harmless but changing a tag or adapter breaks compatibility with data already
 * encoded.
 */
@Suppress("NAME_SHADOWING")
class File(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val name: String? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val hash: ByteString? = null,
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val version: String? = null,
  @JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  val timestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<File, File.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, unknown bytes included, so building an untouched builder gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.hash = hash
    builder.version = version
    builder.timestamp = timestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    name: String? = this.name,
    hash: ByteString? = this.hash,
    version: String? = this.version,
    timestamp: Long? = this.timestamp,
    unknownFields: ByteString = this.unknownFields
  ): File = File(name, hash, version, timestamp, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is File) return false
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unrecognized tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (hash != other.hash) return false
    if (version != other.version) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, with zero meaning not yet computed; a hash that truly comes
    // out as zero is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear and unknown bytes are never printed, so name "a" with timestamp 5
   * gives File{name=a, timestamp=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (hash != null) result += """hash=${hash}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "File{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<File, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var hash: ByteString? = null

    @JvmField
    var version: String? = null

    @JvmField
    var timestamp: Long? = null

    override fun build(): File = File(
        name = name,
        hash = hash,
        version = version,
        timestamp = timestamp,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<File> = object : ProtoAdapter<File>(
      FieldEncoding.LENGTH_DELIMITED, 
      File::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.File",
      Syntax.PROTO_2, 
      null
    ) {
      // Must match exactly what encode writes, since it becomes the length prefix when this
      // message is nested; a name "ab" costs one key byte, one length byte and two data bytes,
      // four in all.
      override fun encodedSize(`value`: File): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        // SINT64 uses zigzag encoding, so -1 is written as 1 and 1 as 2, keeping small negative
        // timestamps short.
        size += ProtoAdapter.SINT64.encodedSizeWithTag(4, value.timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: File) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        ProtoAdapter.SINT64.encodeWithTag(writer, 4, value.timestamp)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): File {
        var name: String? = null
        var hash: ByteString? = null
        var version: String? = null
        var timestamp: Long? = null
        // forEachTag visits every field in the input and returns the bytes gathered by
        // readUnknownField; if a known tag repeats, the last value read overwrites the earlier
        // ones.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> hash = ProtoAdapter.BYTES.decode(reader)
            3 -> version = ProtoAdapter.STRING.decode(reader)
            4 -> timestamp = ProtoAdapter.SINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return File(
            name = name,
            hash = hash,
            version = version,
            timestamp = timestamp,
            unknownFields = unknownFields
        )
      }

      // Redaction keeps all four known fields and drops only the unknown bytes.
      override fun redact(`value`: File): File = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
