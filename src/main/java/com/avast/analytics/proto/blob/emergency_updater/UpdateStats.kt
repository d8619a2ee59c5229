/*
 * Holds an update_version number and two lists of unsigned 32-bit values, delivered and pending,
 * as an immutable proto2 message, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Decoding reads tags into local variables and builds one instance when the message ends.
 * Encoding writes tags 1 to 3 in order, then any unknown fields kept from an earlier decode. The
 * properties are read-only, so newBuilder with Builder.build, or copy, is how a changed instance
 * is made.
 */
package com.avast.analytics.proto.blob.emergency_updater

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import java.io.IOException
import okio.ByteString

/**
 * update_version is null when tag 1 was absent; a uint32 is held in a signed Int, so 4294967295 on
 * the wire reads back as -1.
 */
class UpdateStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val update_version: Int? = null,
  delivered: List<Int> = emptyList(),
  pending: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateStats, UpdateStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Each element is written as its own tag-2 entry, and order follows the order the values were
   * given or decoded.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val delivered: List<Int> = immutableCopyOf("delivered", delivered)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val pending: List<Int> = immutableCopyOf("pending", pending)

  /**
   * The builder gets the same list references and unknown bytes, so build() on an unchanged
   * builder yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.update_version = update_version
    builder.delivered = delivered
    builder.pending = pending
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateStats) return false
    if (unknownFields != other.unknownFields) return false
    if (update_version != other.update_version) return false
    if (delivered != other.delivered) return false
    if (pending != other.pending) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, and 0 means not yet computed, so a message whose
   * hash works out to 0 is recomputed on every call; each step multiplies by 37 and adds the next
   * field, with null counted as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (update_version?.hashCode() ?: 0)
      result = result * 37 + delivered.hashCode()
      result = result * 37 + pending.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null version and empty lists are left out, so an instance with no fields set prints as
   * UpdateStats{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (update_version != null) result += """update_version=$update_version"""
    if (delivered.isNotEmpty()) result += """delivered=$delivered"""
    if (pending.isNotEmpty()) result += """pending=$pending"""
    return result.joinToString(prefix = "UpdateStats{", separator = ", ", postfix = "}")
  }

  fun copy(
    update_version: Int? = this.update_version,
    delivered: List<Int> = this.delivered,
    pending: List<Int> = this.pending,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateStats = UpdateStats(update_version, delivered, pending, unknownFields)

  class Builder : Message.Builder<UpdateStats, Builder>() {
    @JvmField
    var update_version: Int? = null

    @JvmField
    var delivered: List<Int> = emptyList()

    @JvmField
    var pending: List<Int> = emptyList()

    override fun build(): UpdateStats =
        UpdateStats(update_version, delivered, pending, buildUnknownFields())
  }

  companion object {
    /**
     * Passed to Message's constructor as this type's codec; LENGTH_DELIMITED because a nested
     * message is written with a length prefix.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateStats> = object : ProtoAdapter<UpdateStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.emergency_updater.UpdateStats",
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes byte for byte, since the size is used to prefix the message
      // when it is nested.
      override fun encodedSize(`value`: UpdateStats): Int {
        var size = value.unknownFields.size
        size += UINT32.encodedSizeWithTag(1, value.update_version)
        size += UINT32.asRepeated().encodedSizeWithTag(2, value.delivered)
        size += UINT32.asRepeated().encodedSizeWithTag(3, value.pending)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: UpdateStats) {
        UINT32.encodeWithTag(writer, 1, value.update_version)
        UINT32.asRepeated().encodeWithTag(writer, 2, value.delivered)
        UINT32.asRepeated().encodeWithTag(writer, 3, value.pending)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UpdateStats {
        var update_version: Int? = null
        val delivered = mutableListOf<Int>()
        val pending = mutableListOf<Int>()
        // The token opened here must be handed to endMessageAndGetUnknownFields below to close
        // this message and collect the tags that readUnknownField kept.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag 1 overwrites, so the last value wins, while tags 2 and 3 append one
            // element per entry.
            1 -> update_version = UINT32.decode(reader)
            2 -> delivered.add(UINT32.decode(reader))
            3 -> pending.add(UINT32.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateStats(
          update_version = update_version,
          delivered = delivered,
          pending = pending,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // No field is marked for redaction, so only the unknown fields are dropped and all three
      // known fields stay.
      override fun redact(`value`: UpdateStats): UpdateStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
