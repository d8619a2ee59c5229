/*
 * Defines a proto2 message of four optional counters and the Wire adapter that turns it into and
 * out of protobuf bytes. Instances are immutable: changes go through newBuilder or copy, which
 * carry every field and the unknown-field bytes across. Any tag other than 1 to 4 read by decode
 * is kept in unknownFields and written back after the known fields by encode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each property is null when its tag was absent on the wire; the three UINT64 fields are held in a
 * signed Long, so wire values above Long.MAX_VALUE read as negative numbers.
 */
class DnsDohVisitorBook(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val capacity: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val updates: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val records: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val blob_version: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DnsDohVisitorBook, DnsDohVisitorBook.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder names the last field blobVersion rather than blob_version; unknown fields are
   * added so that build() re-emits them.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.capacity = capacity
    builder.updates = updates
    builder.records = records
    builder.blobVersion = blob_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    capacity: Long? = this.capacity,
    updates: Long? = this.updates,
    records: Long? = this.records,
    blob_version: Int? = this.blob_version,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohVisitorBook = DnsDohVisitorBook(capacity, updates, records, blob_version, unknownFields)

  /**
   * Unknown-field bytes take part in equality, so two messages with equal known fields but
   * different unread tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohVisitorBook) return false
    if (unknownFields != other.unknownFields) return false
    if (capacity != other.capacity) return false
    if (updates != other.updates) return false
    if (records != other.records) return false
    if (blob_version != other.blob_version) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cached value kept by the Message base, where 0 means not yet computed,
    // so a message whose hash works out to 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example capacity = 5L turns result into result * 37 + 5, since a small non-negative Long
      // hashes to itself.
      result = result * 37 + (capacity?.hashCode() ?: 0)
      result = result * 37 + (updates?.hashCode() ?: 0)
      result = result * 37 + (records?.hashCode() ?: 0)
      result = result * 37 + (blob_version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with nothing set prints as DnsDohVisitorBook{}.
    if (capacity != null) result += """capacity=$capacity"""
    if (updates != null) result += """updates=$updates"""
    if (records != null) result += """records=$records"""
    if (blob_version != null) result += """blob_version=$blob_version"""
    return result.joinToString(prefix = "DnsDohVisitorBook{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<DnsDohVisitorBook, Builder>() {
    @JvmField
    public var capacity: Long? = null

    @JvmField
    public var updates: Long? = null

    @JvmField
    public var records: Long? = null

    @JvmField
    public var blobVersion: Int? = null

    /**
     * buildUnknownFields gathers whatever was passed to addUnknownFields, such as the bytes
     * newBuilder copied in.
     */
    public override fun build(): DnsDohVisitorBook = DnsDohVisitorBook(
      capacity = capacity,
      updates = updates,
      records = records,
      blob_version = blobVersion,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DnsDohVisitorBook> = object : ProtoAdapter<DnsDohVisitorBook>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohVisitorBook::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohVisitorBook", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree with encode byte for byte: a null field adds 0 because encodedSizeWithTag skips
      // it, and unknown bytes count at their raw length.
      public override fun encodedSize(`value`: DnsDohVisitorBook): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capacity)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.updates)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.records)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.blob_version)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DnsDohVisitorBook) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capacity)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.updates)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.records)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.blob_version)
        // Unknown bytes go after the known tags, so a round trip can move them behind fields they
        // preceded in the input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DnsDohVisitorBook {
        var capacity: Long? = null
        var updates: Long? = null
        var records: Long? = null
        var blob_version: Int? = null
        // forEachTag returns the bytes of every field handed to readUnknownField; if a known tag
        // repeats in the input, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> capacity = ProtoAdapter.UINT64.decode(reader)
            2 -> updates = ProtoAdapter.UINT64.decode(reader)
            3 -> records = ProtoAdapter.UINT64.decode(reader)
            4 -> blob_version = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohVisitorBook(
          capacity = capacity,
          updates = updates,
          records = records,
          blob_version = blob_version,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops the unknown-field bytes and keeps all
      // four counters.
      public override fun redact(`value`: DnsDohVisitorBook): DnsDohVisitorBook = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
