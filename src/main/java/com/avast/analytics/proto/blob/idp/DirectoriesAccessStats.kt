/*
 * Wraps a list of DirectoriesAccess records in one proto2 message whose repeated tag 1 holds each
 * record as a separate length-delimited entry. ADAPTER hands each element to
 * DirectoriesAccess.ADAPTER for sizing, encoding, decoding and redaction, and carries unrecognized
 * fields through. The list is frozen when the message is constructed, while Builder offers a plain
 * var for assembling a new one.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.collections.emptyList
import kotlin.collections.joinToString
import kotlin.jvm.JvmField
import okio.ByteString

class DirectoriesAccessStats(
  dir_access_stats: List<DirectoriesAccess> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DirectoriesAccessStats, DirectoriesAccessStats.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.idp.DirectoriesAccess#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf copies the given list into an unmodifiable one, so later changes to the
   * caller's list do not reach this message.
   */
  @JvmField
  val dir_access_stats: List<DirectoriesAccess> = immutableCopyOf("dir_access_stats", dir_access_stats)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder receives the same unmodifiable list, so assign a new list to it instead of
    // adding to it in place.
    builder.dir_access_stats = dir_access_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    dir_access_stats: List<DirectoriesAccess> = this.dir_access_stats,
    unknownFields: ByteString = this.unknownFields
  ): DirectoriesAccessStats = DirectoriesAccessStats(dir_access_stats, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DirectoriesAccessStats) return false
    if (unknownFields != other.unknownFields) return false
    if (dir_access_stats != other.dir_access_stats) return false
    return true
  }

  /**
   * Uses the same lazy caching as DirectoriesAccess. The list's hash combines its elements in
   * order, so reordered records hash differently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + dir_access_stats.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, which prints DirectoriesAccessStats{}.
    if (dir_access_stats.isNotEmpty()) result += """dir_access_stats=$dir_access_stats"""
    return result.joinToString(prefix = "DirectoriesAccessStats{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DirectoriesAccessStats, Builder>() {
    @JvmField
    var dir_access_stats: List<DirectoriesAccess> = emptyList()

    override fun build(): DirectoriesAccessStats = DirectoriesAccessStats(
      dir_access_stats = dir_access_stats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DirectoriesAccessStats> = object : ProtoAdapter<DirectoriesAccessStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      DirectoriesAccessStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.DirectoriesAccessStats", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DirectoriesAccessStats): Int {
        var size = value.unknownFields.size
        // asRepeated gives each element its own tag-1 key and length prefix, so the size is the
        // sum over elements. An empty list adds 0.
        size += DirectoriesAccess.ADAPTER.asRepeated().encodedSizeWithTag(1, value.dir_access_stats)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DirectoriesAccessStats) {
        DirectoriesAccess.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.dir_access_stats)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DirectoriesAccessStats {
        // Each tag-1 occurrence appends one decoded record, so entries keep their input order and
        // duplicates stay.
        val dir_access_stats = mutableListOf<DirectoriesAccess>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> dir_access_stats.add(DirectoriesAccess.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DirectoriesAccessStats(
          dir_access_stats = dir_access_stats,
          unknownFields = unknownFields
        )
      }

      // Redacts each element through DirectoriesAccess.ADAPTER, which clears that element's
      // unknown bytes, then clears this message's own unknown bytes.
      override fun redact(value: DirectoriesAccessStats): DirectoriesAccessStats = value.copy(
        dir_access_stats = value.dir_access_stats.redactElements(DirectoriesAccess.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
