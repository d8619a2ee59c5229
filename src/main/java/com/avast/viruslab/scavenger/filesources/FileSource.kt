/*
 * Holds one proto2 message that describes where a file came from, and converts it to and from wire
 * bytes through the Wire library. The immutable FileSource is made by its constructor, by copy, or
 * by the Builder, and newBuilder turns it back into an editable Builder. ADAPTER does the byte
 * work: encodedSize and encode walk the same fields, decode gathers tags in any order into locals
 * before constructing the message, and redact strips data for logging. Tags and enum numbers that
 * the code doesn't recognise are kept as unknownFields, so they survive a decode followed by an
 * encode.
 */
package com.avast.viruslab.scavenger.filesources

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Data about file's origin.
 */
class FileSource(
  /**
   * A sha256 hash of the file
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val type: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.viruslab.scavenger.filesources.FileSourceReason#ADAPTER"
  )
  @JvmField
  val reason: FileSourceReason? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val time: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val username: String? = null,
  properties: List<PropertiesEntry> = emptyList(),
  /**
   * Unpacked from file ID
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val unpacked_from_file_id: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileSource, FileSource.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than as a constructor val so that the incoming list passes through
   * immutableCopyOf before it is stored. Tag 7 is REPEATED, so any number of entries may appear,
   * including none.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.avast.viruslab.scavenger.filesources.PropertiesEntry#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val properties: List<PropertiesEntry> = immutableCopyOf("properties", properties)

  /**
   * Copies every field and the kept unknown bytes into a fresh Builder, so calling build() without
   * edits gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.type = type
    builder.reason = reason
    builder.time = time
    builder.username = username
    builder.unpacked_from_file_id = unpacked_from_file_id
    builder.properties = properties
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(username = null) changes only that field
   * and keeps unknownFields as they are. redact relies on this to replace just properties and
   * unknownFields.
   */
  fun copy(
    sha256: ByteString? = this.sha256,
    type: String? = this.type,
    reason: FileSourceReason? = this.reason,
    time: String? = this.time,
    username: String? = this.username,
    properties: List<PropertiesEntry> = this.properties,
    unpacked_from_file_id: ByteString? = this.unpacked_from_file_id,
    unknownFields: ByteString = this.unknownFields
  ): FileSource = FileSource(sha256, type, reason, time, username, properties,
      unpacked_from_file_id, unknownFields)

  /**
   * Compares unknownFields first, so two messages whose known fields match are still unequal if
   * only one kept unrecognised bytes from decoding.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileSource) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (type != other.type) return false
    if (reason != other.reason) return false
    if (time != other.time) return false
    if (username != other.username) return false
    if (unpacked_from_file_id != other.unpacked_from_file_id) return false
    if (properties != other.properties) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field, counting null as 0. The cache stays valid because every field is a val.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (username?.hashCode() ?: 0)
      result = result * 37 + properties.hashCode()
      result = result * 37 + (unpacked_from_file_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and a non-empty properties list, so a message with nothing set
   * prints FileSource{}. Strings pass through sanitize, ByteString and enum values use their own
   * toString, and unknownFields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=$sha256"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (reason != null) result += """reason=$reason"""
    if (time != null) result += """time=${sanitize(time)}"""
    if (username != null) result += """username=${sanitize(username)}"""
    if (properties.isNotEmpty()) result += """properties=$properties"""
    if (unpacked_from_file_id != null) result += """unpacked_from_file_id=$unpacked_from_file_id"""
    return result.joinToString(prefix = "FileSource{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Proto2 adapter for the whole message, which is written length-delimited when it is nested in
     * another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FileSource> = object : ProtoAdapter<FileSource>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileSource::class, 
      "type.googleapis.com/com.avast.viruslab.scavenger.filesources.FileSource", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to add up to exactly what encode writes. encodedSizeWithTag gives 0 for a null value,
      // so absent fields cost nothing, and the repeated adapter counts a tag and a length for each
      // properties entry.
      override fun encodedSize(value: FileSource): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        size += FileSourceReason.ADAPTER.encodedSizeWithTag(3, value.reason)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.username)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(9, value.unpacked_from_file_id)
        size += PropertiesEntry.ADAPTER.asRepeated().encodedSizeWithTag(7, value.properties)
        return size
      }

      // Writes the fields in tag order 1, 2, 3, 4, 6, 7, 9 and skips nulls. It then appends the
      // kept unknownFields bytes unchanged, so data from unrecognised tags goes back out.
      override fun encode(writer: ProtoWriter, value: FileSource) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        FileSourceReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.time)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.username)
        PropertiesEntry.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.properties)
        ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.unpacked_from_file_id)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags in whatever order they arrive. A scalar tag seen twice keeps the last value,
      // while each tag-7 record appends one entry. forEachTag returns the bytes it gathered for
      // tags that this code hands to readUnknownField.
      override fun decode(reader: ProtoReader): FileSource {
        var sha256: ByteString? = null
        var type: String? = null
        var reason: FileSourceReason? = null
        var time: String? = null
        var username: String? = null
        var unpacked_from_file_id: ByteString? = null
        val properties = mutableListOf<PropertiesEntry>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = ProtoAdapter.BYTES.decode(reader)
            2 -> type = ProtoAdapter.STRING.decode(reader)
            // A reason number outside 0 to 6, for example 9, makes the enum adapter throw.
            // Catching the exception stores the raw number as an unknown varint under tag 3, so
            // reason stays null but encode still writes 9 back.
            3 -> try {
              reason = FileSourceReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> time = ProtoAdapter.STRING.decode(reader)
            6 -> username = ProtoAdapter.STRING.decode(reader)
            9 -> unpacked_from_file_id = ProtoAdapter.BYTES.decode(reader)
            7 -> properties.add(PropertiesEntry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FileSource(
          sha256 = sha256,
          type = type,
          reason = reason,
          time = time,
          username = username,
          unpacked_from_file_id = unpacked_from_file_id,
          properties = properties,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and redacts each properties entry through its own adapter. The scalar
      // fields are kept as they are.
      override fun redact(value: FileSource): FileSource = value.copy(
        properties = value.properties.redactElements(PropertiesEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Mutable holder for assembling a FileSource. Every field starts null or empty, so build() on a
   * fresh builder gives a message with nothing set.
   */
  class Builder : Message.Builder<FileSource, Builder>() {
    @JvmField
    var sha256: ByteString? = null

    @JvmField
    var type: String? = null

    @JvmField
    var reason: FileSourceReason? = null

    @JvmField
    var time: String? = null

    @JvmField
    var username: String? = null

    @JvmField
    var unpacked_from_file_id: ByteString? = null

    @JvmField
    var properties: List<PropertiesEntry> = listOf()

    /**
     * buildUnknownFields returns whatever was added through addUnknownFields, which newBuilder
     * fills from the source message.
     */
    override fun build(): FileSource = FileSource(
      sha256 = sha256,
      type = type,
      reason = reason,
      time = time,
      username = username,
      unpacked_from_file_id = unpacked_from_file_id,
      properties = properties,
      unknownFields = buildUnknownFields()
    )
  }
}
