/*
 * Holds one path value paired with a PathType tag and converts it to and from the Protocol Buffers
 * wire format through the Wire library. Callers either build a record directly or fill a Builder
 * and call build(). ADAPTER writes and reads the bytes, and fields it does not recognise are kept
 * in unknownFields. Those bytes travel through newBuilder, copy, equals and hashCode, so a decode
 * followed by an encode gives back fields that this class does not model.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both fields are nullable, and null means the field is absent from the message. A record with
 * neither field set encodes to zero bytes, plus any unknownFields it carries.
 */
class PathRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathType#ADAPTER"
  )
  val type: PathType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val path: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PathRecord, PathRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes into a fresh Builder, so calling build() on it with
   * no changes gives a record equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.path = path
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PathRecord) return false
    // Two records with the same type and path are still unequal if they carry different unknown
    // bytes.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (path != other.path) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, and zero means it has not been computed yet. A record
    // whose hash really is zero is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty record prints as PathRecord{}. The path is passed
   * through sanitize before it is printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (path != null) result += """path=${sanitize(path)}"""
    return result.joinToString(prefix = "PathRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: PathType? = this.type,
    path: String? = this.path,
    unknownFields: ByteString = this.unknownFields
  ): PathRecord = PathRecord(type, path, unknownFields)

  class Builder : Message.Builder<PathRecord, Builder>() {
    @JvmField
    var type: PathType? = null

    @JvmField
    var path: String? = null

    public override fun build(): PathRecord = PathRecord(
      type = type,
      path = path,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PathRecord> = object : ProtoAdapter<PathRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      PathRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.PathRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing to the size. For example, PATH_TYPE_NORMALIZED takes 1 tag byte
      // plus 1 varint byte, and path "ab" takes 1 tag byte, 1 length byte and 2 data bytes, for 6
      // bytes in total.
      public override fun encodedSize(value: PathRecord): Int {
        var size = value.unknownFields.size
        size += PathType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PathRecord) {
        PathType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
        // Unknown bytes are written after the known fields, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PathRecord {
        var type: PathType? = null
        var path: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last readable value wins. A number that PathType does not
            // define is kept as a varint unknown field instead of failing the whole decode, and
            // type keeps whatever it held before.
            1 -> try {
              type = PathType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PathRecord(
          type = type,
          path = path,
          unknownFields = unknownFields
        )
      }

      // The record has no fields marked for redaction, so only the unknown bytes are removed and
      // type and path are left as they are.
      public override fun redact(value: PathRecord): PathRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
