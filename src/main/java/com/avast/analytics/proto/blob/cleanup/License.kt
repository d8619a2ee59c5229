/*
 * Holds a proto2 record of four optional fields (a string id, two unsigned 64-bit numbers and an
 * unsigned 32-bit count) and maps it to and from the protobuf wire format through Wire. Instances
 * come from the constructor, copy or Builder, and newBuilder turns an instance back into a
 * builder. The companion ADAPTER sizes, writes and reads the bytes, and JunkData's adapter calls
 * it for tag 8, including its redact.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@Suppress("DEPRECATION")
class License(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val issued: Long? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val updatevalidthru: Long? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<License, License.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.issued = issued
    builder.updatevalidthru = updatevalidthru
    builder.count = count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    id: String? = this.id,
    issued: Long? = this.issued,
    updatevalidthru: Long? = this.updatevalidthru,
    count: Int? = this.count,
    unknownFields: ByteString = this.unknownFields
  ): License = License(id, issued, updatevalidthru, count, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is License) return false
    // Unknown bytes count toward equality, so records matching on all four fields still differ if
    // they carried different unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (issued != other.issued) return false
    if (updatevalidthru != other.updatevalidthru) return false
    if (count != other.count) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, with zero meaning not yet computed; otherwise fields
    // are folded as result * 37 + field hash, with null adding 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (issued?.hashCode() ?: 0)
      result = result * 37 + (updatevalidthru?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id goes through Wire's sanitize helper before printing, while the numeric fields print as
    // they are.
    if (id != null) result += """id=${sanitize(id)}"""
    if (issued != null) result += """issued=$issued"""
    if (updatevalidthru != null) result += """updatevalidthru=$updatevalidthru"""
    if (count != null) result += """count=$count"""
    return result.joinToString(prefix = "License{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<License, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var issued: Long? = null

    @JvmField
    var updatevalidthru: Long? = null

    @JvmField
    var count: Int? = null

    override fun build(): License = License(
      id = id,
      issued = issued,
      updatevalidthru = updatevalidthru,
      count = count,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<License> = object : ProtoAdapter<License>(
      FieldEncoding.LENGTH_DELIMITED, 
      License::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.License", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add no bytes, and the unsigned numbers use varints whose length grows with the
      // value, so the total depends on the stored numbers and not only on which fields are
      // present.
      override fun encodedSize(value: License): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
        ProtoAdapter.UINT64.encodedSizeWithTag(2, value.issued) +
        ProtoAdapter.UINT64.encodedSizeWithTag(3, value.updatevalidthru) +
        ProtoAdapter.UINT32.encodedSizeWithTag(4, value.count) + value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: License) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.issued)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.updatevalidthru)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.count)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): License {
        var id: String? = null
        var issued: Long? = null
        var updatevalidthru: Long? = null
        var count: Int? = null
        // A repeated tag overwrites the earlier value, UINT64 values above Long.MAX_VALUE land in
        // the signed Long as negative numbers, and any tag other than 1 to 4 is kept as raw
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> issued = ProtoAdapter.UINT64.decode(reader)
            3 -> updatevalidthru = ProtoAdapter.UINT64.decode(reader)
            4 -> count = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return License(
          id = id,
          issued = issued,
          updatevalidthru = updatevalidthru,
          count = count,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped; id, issued, updatevalidthru and count pass through copy's
      // defaults unchanged, so JunkData's redact of tag 8 leaves these four values in place.
      override fun redact(value: License): License = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
