/*
 * StorageStats is an immutable proto2 message holding four optional float size figures, and its
 * companion ADAPTER converts it to and from protobuf wire bytes. Every field may be null, meaning
 * it is absent on the wire. The adapter's decode keeps any tags it does not recognise as unknown
 * fields, and encode writes them back after the known fields, so those bytes survive a decode and
 * re-encode. Builder and copy create changed instances while the original stays unchanged.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

class StorageStats(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val install_size: Float? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val obb_size: Float? = null,
  @JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val cache_size: Float? = null,
  @JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val sd_card_size: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StorageStats, StorageStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a new Builder, so build() on an
   * unchanged builder gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.installSize = install_size
    builder.obbSize = obb_size
    builder.cacheSize = cache_size
    builder.sdCardSize = sd_card_size
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so only the fields named in a call change.
   */
  fun copy(
    install_size: Float? = this.install_size,
    obb_size: Float? = this.obb_size,
    cache_size: Float? = this.cache_size,
    sd_card_size: Float? = this.sd_card_size,
    unknownFields: ByteString = this.unknownFields
  ): StorageStats = StorageStats(install_size, obb_size, cache_size, sd_card_size, unknownFields)

  /**
   * Unknown fields are compared as well as the four sizes, so two messages with equal sizes that
   * carried different unrecognised tags are not equal.
   */
  override fun equals(other: kotlin.Any?): Boolean {
    if (other === this) return true
    if (other !is StorageStats) return false
    if (unknownFields != other.unknownFields) return false
    if (install_size != other.install_size) return false
    if (obb_size != other.obb_size) return false
    if (cache_size != other.cache_size) return false
    if (sd_card_size != other.sd_card_size) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is kept in the inherited hashCode field, and 0 means it has not been computed yet;
    // a message whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for a null field, so the
      // field order changes the result.
      result = result * 37 + (install_size?.hashCode() ?: 0)
      result = result * 37 + (obb_size?.hashCode() ?: 0)
      result = result * 37 + (cache_size?.hashCode() ?: 0)
      result = result * 37 + (sd_card_size?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are printed; a message with only cache_size set to 2.5 prints as
    // StorageStats{cache_size=2.5}.
    val result = mutableListOf<String>()
    if (install_size != null) result += """install_size=$install_size"""
    if (obb_size != null) result += """obb_size=$obb_size"""
    if (cache_size != null) result += """cache_size=$cache_size"""
    if (sd_card_size != null) result += """sd_card_size=$sd_card_size"""
    return result.joinToString(prefix = "StorageStats{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable holder whose camelCase properties map one to one onto the message's fields; every
   * field starts as null.
   */
  class Builder : Message.Builder<StorageStats, Builder>() {
    var installSize: Float? = null

    var obbSize: Float? = null

    var cacheSize: Float? = null

    var sdCardSize: Float? = null

    override fun build(): StorageStats = StorageStats(
      install_size = installSize,
      obb_size = obbSize,
      cache_size = cacheSize,
      sd_card_size = sdCardSize,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<StorageStats> = object : ProtoAdapter<StorageStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      StorageStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.StorageStats", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: StorageStats): Int {
        // A null field adds 0. FLOAT is fixed32, so each set field costs a one-byte key plus four
        // bytes; with all four set and no unknown bytes the size is 20.
        var size = value.unknownFields.size
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.install_size)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.obb_size)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.cache_size)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.sd_card_size)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: StorageStats) {
        // Null fields write nothing. Known fields go out in tag order and the unknown bytes last,
        // and the total must agree with encodedSize.
        ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.install_size)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.obb_size)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.cache_size)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.sd_card_size)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): StorageStats {
        var install_size: Float? = null
        var obb_size: Float? = null
        var cache_size: Float? = null
        var sd_card_size: Float? = null
        // forEachTag returns the bytes of the unrecognised tags it skipped. If a tag repeats, the
        // last value overwrites the earlier one, and a tag that never appears leaves its field
        // null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> install_size = ProtoAdapter.FLOAT.decode(reader)
            2 -> obb_size = ProtoAdapter.FLOAT.decode(reader)
            3 -> cache_size = ProtoAdapter.FLOAT.decode(reader)
            4 -> sd_card_size = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StorageStats(
          install_size = install_size,
          obb_size = obb_size,
          cache_size = cache_size,
          sd_card_size = sd_card_size,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes, and all four sizes are kept as they are.
      override fun redact(`value`: StorageStats): StorageStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
