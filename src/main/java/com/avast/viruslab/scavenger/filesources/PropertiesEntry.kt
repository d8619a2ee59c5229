/*
 * Holds one key and value string pair, the element type of FileSource.properties, and converts it
 * to and from proto2 bytes through Wire. Both fields are optional, so an entry may lack either
 * side. Its ADAPTER follows the same scheme as FileSource's: size and encode cover the same two
 * tags, decode keeps unrecognised tags as raw bytes, and redact drops only those bytes.
 */
package com.avast.viruslab.scavenger.filesources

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

class PropertiesEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PropertiesEntry, PropertiesEntry.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries key, value and the kept unknown bytes into a new Builder, so rebuilding without edits
   * gives an equal entry.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Defaults keep the current values, so copy(value = "x") replaces only value and keeps key and
   * unknownFields.
   */
  fun copy(
    key: String? = this.key,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): PropertiesEntry = PropertiesEntry(key, value, unknownFields)

  /**
   * Two entries with the same key and value are still unequal if their unknownFields differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropertiesEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (this.value != other.value) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode field. A hash that really is 0 is
   * recomputed on each call, which costs time but stays correct because both fields are vals.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * With only key set, this prints PropertiesEntry{key=...}; with neither set, it prints
   * PropertiesEntry{}. Both strings pass through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "PropertiesEntry{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropertiesEntry> = object : ProtoAdapter<PropertiesEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropertiesEntry::class, 
      "type.googleapis.com/com.avast.viruslab.scavenger.filesources.PropertiesEntry", 
      Syntax.PROTO_2, 
      null
    ) {
      // Absent fields add nothing. The result has to match encode byte for byte, because it is
      // used as the length prefix when the entry is nested inside FileSource.
      override fun encodedSize(value: PropertiesEntry): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      // Writes key, then value, then the unknown bytes exactly as they were read.
      override fun encode(writer: ProtoWriter, value: PropertiesEntry) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1 or 2 keeps the last value read. Any other tag is stored as an unknown
      // field instead of being rejected.
      override fun decode(reader: ProtoReader): PropertiesEntry {
        var key: String? = null
        var value: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropertiesEntry(
          key = key,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Neither string field is marked redacted, so only unknownFields is cleared.
      // FileSource.redact applies this to each properties element.
      override fun redact(value: PropertiesEntry): PropertiesEntry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  class Builder : Message.Builder<PropertiesEntry, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var value: String? = null

    /**
     * The unknown bytes come from addUnknownFields, which newBuilder calls with the source entry's
     * unknownFields.
     */
    override fun build(): PropertiesEntry = PropertiesEntry(
      key = key,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }
}
