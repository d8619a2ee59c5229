/*
 * Defines the top-level Wire protobuf message that groups RedirkillModule results with an optional
 * processing_timestamp. It follows the same pattern as RedirkillModule: an immutable instance
 * comes from the constructor, Builder or ADAPTER.decode, and newBuilder and copy handle changes. A
 * single ADAPTER hands each list element to RedirkillModule.ADAPTER. Unknown tags are kept in
 * unknownFields on every path.
 */
package com.avast.analytics.payload.redirkill

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * processing_timestamp is a uint64 on the wire but is held in a signed Long, so wire values above
 * Long.MAX_VALUE read back as negative numbers.
 */
class RedirkillProcessing(
  module_results: List<RedirkillModule> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val processing_timestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RedirkillProcessing, RedirkillProcessing.Builder>(ADAPTER, unknownFields) {
  /**
   * Copied into an immutable list, so changing the caller's list afterwards has no effect here.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.redirkill.RedirkillModule#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val module_results: List<RedirkillModule> = immutableCopyOf("module_results", module_results)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.module_results = module_results
    builder.processing_timestamp = processing_timestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    module_results: List<RedirkillModule> = this.module_results,
    processing_timestamp: Long? = this.processing_timestamp,
    unknownFields: ByteString = this.unknownFields
  ): RedirkillProcessing = RedirkillProcessing(module_results, processing_timestamp, unknownFields)

  /**
   * module_results compare element by element through RedirkillModule.equals, which also compares
   * each element's unknownFields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedirkillProcessing) return false
    if (unknownFields != other.unknownFields) return false
    if (module_results != other.module_results) return false
    if (processing_timestamp != other.processing_timestamp) return false
    return true
  }

  /**
   * Cached in the base Message field in the same way as RedirkillModule. The Long hash mixes its
   * high and low 32 bits.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + module_results.hashCode()
      result = result * 37 + (processing_timestamp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (module_results.isNotEmpty()) result += """module_results=$module_results"""
    if (processing_timestamp != null) result += """processing_timestamp=$processing_timestamp"""
    return result.joinToString(prefix = "RedirkillProcessing{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<RedirkillProcessing, Builder>() {
    @JvmField
    var module_results: List<RedirkillModule> = emptyList()

    @JvmField
    var processing_timestamp: Long? = null

    override fun build(): RedirkillProcessing = RedirkillProcessing(
      module_results,
      processing_timestamp,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RedirkillProcessing> = object : ProtoAdapter<RedirkillProcessing>(
      FieldEncoding.LENGTH_DELIMITED,
      RedirkillProcessing::class,
      "type.googleapis.com/com.avast.analytics.payload.redirkill.RedirkillProcessing",
      Syntax.PROTO_2,
      null
    ) {
      // Each module costs a key byte, a length varint and its own encodedSize.
      // processing_timestamp is a varint, so 300 needs 1 key byte + 2 bytes = 3.
      override fun encodedSize(value: RedirkillProcessing): Int {
        var size = value.unknownFields.size
        size += RedirkillModule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.module_results)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.processing_timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RedirkillProcessing) {
        RedirkillModule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.module_results)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.processing_timestamp)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag 1 appends a decoded module, so wire order becomes list order. A second tag 2
      // replaces the earlier timestamp.
      override fun decode(reader: ProtoReader): RedirkillProcessing {
        val module_results = mutableListOf<RedirkillModule>()
        var processing_timestamp: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> module_results.add(RedirkillModule.ADAPTER.decode(reader))
            2 -> processing_timestamp = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedirkillProcessing(
          module_results = module_results,
          processing_timestamp = processing_timestamp,
          unknownFields = unknownFields
        )
      }

      // Keeps processing_timestamp, redacts every module through RedirkillModule.ADAPTER and drops
      // unknownFields.
      override fun redact(value: RedirkillProcessing): RedirkillProcessing = value.copy(
        module_results = value.module_results.redactElements(RedirkillModule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
