/*
 * Defines an immutable proto2 message holding a byte-string identifier, a path string, two
 * booleans and an unsigned 32-bit counter, plus a companion ADAPTER that uses Wire to convert it
 * to and from protobuf bytes. Field numbers run 1, 2, 4, 5 and 6. Tag 3 has no field here, so a
 * tag-3 value in the input is kept among the unknown bytes and written back out on re-encoding.
 * Builder, newBuilder and copy give mutable and copy-with-changes routes that always carry the
 * unknown bytes along.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Custody(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val file_id: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val file_path: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val block: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val allow_upload: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val launch_counter: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Custody, Custody.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all five fields and the unknown bytes into a new Builder, so an unchanged builder
   * rebuilds an equal message.
   */
  public override fun newBuilder(): Custody.Builder = Builder().apply {
    file_id = this@Custody.file_id
    file_path = this@Custody.file_path
    block = this@Custody.block
    allow_upload = this@Custody.allow_upload
    launch_counter = this@Custody.launch_counter
    addUnknownFields(unknownFields)
  }

  /**
   * Omitted arguments keep the current values, and passing null for a field makes it absent in the
   * result.
   */
  public fun copy(
    file_id: ByteString? = this.file_id,
    file_path: String? = this.file_path,
    block: Boolean? = this.block,
    allow_upload: Boolean? = this.allow_upload,
    launch_counter: Int? = this.launch_counter,
    unknownFields: ByteString = this.unknownFields
  ): Custody = Custody(file_id, file_path, block, allow_upload, launch_counter, unknownFields)

  /**
   * Unknown bytes count toward equality, so a message decoded with an extra tag-3 value differs
   * from one decoded without it. file_id is compared by its byte content.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Custody) return false
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    if (file_path != other.file_path) return false
    if (block != other.block) return false
    if (allow_upload != other.allow_upload) return false
    if (launch_counter != other.launch_counter) return false
    return true
  }

  /**
   * The result is cached in the base-class field, with 0 meaning not computed yet. The fields are
   * folded in with multiplier 37, and an absent field contributes 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_id?.hashCode() ?: 0)
      result = result * 37 + (file_path?.hashCode() ?: 0)
      result = result * 37 + (block?.hashCode() ?: 0)
      result = result * 37 + (allow_upload?.hashCode() ?: 0)
      result = result * 37 + (launch_counter?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Absent fields are left out entirely; for example, block = true with launch_counter = 2 prints
   * Custody{block=true, launch_counter=2}. Only file_path is passed through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (file_id != null) result += """file_id=$file_id"""
    if (file_path != null) result += """file_path=${sanitize(file_path)}"""
    if (block != null) result += """block=$block"""
    if (allow_upload != null) result += """allow_upload=$allow_upload"""
    if (launch_counter != null) result += """launch_counter=$launch_counter"""
    return result.joinToString(prefix = "Custody{", separator = ", ", postfix = "}")
  }

  /**
   * Every field starts as null, meaning absent; build() attaches whatever unknown bytes were added
   * through the base builder.
   */
  public class Builder : Message.Builder<Custody, Builder>() {
    @JvmField
    public var file_id: ByteString? = null

    @JvmField
    public var file_path: String? = null

    @JvmField
    public var block: Boolean? = null

    @JvmField
    public var allow_upload: Boolean? = null

    @JvmField
    public var launch_counter: Int? = null

    public override fun build(): Custody = Custody(
      file_id = file_id,
      file_path = file_path,
      block = block,
      allow_upload = allow_upload,
      launch_counter = launch_counter,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Custody> = object : ProtoAdapter<Custody>(
      FieldEncoding.LENGTH_DELIMITED, 
      Custody::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.Custody", 
      Syntax.PROTO_2, 
      null
    ) {
      // This mirrors encode field for field, since the sum becomes the length prefix when this
      // message is embedded. Null fields add nothing, and tag 3 never appears because no field
      // uses it.
      public override fun encodedSize(`value`: Custody): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.file_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_path)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.block)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.allow_upload)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.launch_counter)
        return size
      }

      // Fields are written in ascending tag order, skipping nulls, and the preserved unknown bytes
      // follow them.
      public override fun encode(writer: ProtoWriter, `value`: Custody) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.file_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_path)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.block)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allow_upload)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.launch_counter)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag assigns its local variable, so a repeated tag keeps the last value read. Any
      // other tag, including 3, goes to readUnknownField and ends up in the returned
      // unknownFields.
      public override fun decode(reader: ProtoReader): Custody {
        var file_id: ByteString? = null
        var file_path: String? = null
        var block: Boolean? = null
        var allow_upload: Boolean? = null
        var launch_counter: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_id = ProtoAdapter.BYTES.decode(reader)
            2 -> file_path = ProtoAdapter.STRING.decode(reader)
            4 -> block = ProtoAdapter.BOOL.decode(reader)
            5 -> allow_upload = ProtoAdapter.BOOL.decode(reader)
            // UINT32 values are held in a signed Int, so a counter above Int.MAX_VALUE reads as
            // negative; for example, 4294967295 becomes -1.
            6 -> launch_counter = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Custody(
          file_id = file_id,
          file_path = file_path,
          block = block,
          allow_upload = allow_upload,
          launch_counter = launch_counter,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are cleared. file_id, file_path and the other known fields pass through
      // unchanged, because none is marked for redaction.
      public override fun redact(`value`: Custody): Custody = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
