/*
 * Wraps a list of KVEntry records in a proto2 message and supplies its Wire adapter. Encoding
 * hands each element to KVEntry.ADAPTER under tag 1, and decoding appends one KVEntry per tag-1
 * record in the order they appear, so list order survives a round trip. As in KVEntry,
 * unrecognized tags are kept in unknownFields, counted in equality and hashing, and written back
 * after the entries.
 */
package com.avast.feed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class NamedParameters(
  entries: List<KVEntry> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NamedParameters, NamedParameters.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.feed.KVEntry#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The constructor argument goes through immutableCopyOf, which is given the field name; the
   * default is an empty list.
   */
  @JvmField
  public val entries: List<KVEntry> = immutableCopyOf("entries", entries)

  override fun newBuilder(): Builder = Builder().also {
    it.entries = entries
    it.addUnknownFields(unknownFields)
  }

  public fun copy(entries: List<KVEntry> = this.entries, unknownFields: ByteString = this.unknownFields): NamedParameters = NamedParameters(entries, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NamedParameters) return false
    if (unknownFields != other.unknownFields) return false
    if (entries != other.entries) return false
    return true
  }

  /**
   * Cached as in KVEntry, with 0 meaning not yet computed; the list hash folds in each entry's own
   * hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + entries.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as NamedParameters{}.
    if (entries.isNotEmpty()) result += """entries=$entries"""
    return result.joinToString(prefix = "NamedParameters{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<NamedParameters, Builder>() {
    @JvmField
    public var entries: List<KVEntry> = emptyList()

    override fun build(): NamedParameters = NamedParameters(
      entries = entries,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NamedParameters> = object : ProtoAdapter<NamedParameters>(
      FieldEncoding.LENGTH_DELIMITED, 
      NamedParameters::class, 
      "type.googleapis.com/com.avast.feed.NamedParameters", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: NamedParameters): Int {
        var size = value.unknownFields.size
        // Every entry is sized as its own tag-1 record, so an empty list adds 0 bytes and each
        // entry adds its KVEntry size plus a tag byte and a length prefix.
        size += KVEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NamedParameters) {
        KVEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NamedParameters {
        val entries = mutableListOf<KVEntry>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag-1 records may be spread among other tags; each is decoded and appended, never
            // merged into an earlier entry.
            1 -> entries.add(KVEntry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return NamedParameters(
          entries = entries,
          unknownFields = unknownFields
        )
      }

      // Passing each entry through KVEntry.ADAPTER clears the nested unknown bytes too.
      override fun redact(value: NamedParameters): NamedParameters = value.copy(
        entries = value.entries.redactElements(KVEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
