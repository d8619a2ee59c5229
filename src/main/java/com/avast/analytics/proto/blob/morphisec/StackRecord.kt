/*
 * Describes one stack frame as an immutable proto2 message with an optional module name and
 * address and an optional function name and address. The companion ADAPTER writes the four fields
 * in tag order and reads them back, keeping unrecognised tags in unknownFields so they are written
 * out again on encode. Builder uses camelCase names for the same data, and newBuilder and build
 * translate between the two naming styles. equals and hashCode include unknownFields, and toString
 * skips absent fields.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class StackRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val module_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val module_address: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val function_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val function_address: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StackRecord, StackRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder properties are camelCase while the message uses the wire names, so this mapping
   * and build() must change together whenever a field is added.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.moduleName = module_name
    builder.moduleAddress = module_address
    builder.functionName = function_name
    builder.functionAddress = function_address
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StackRecord) return false
    // Records that match on all four fields but carry different unrecognised bytes compare as
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (module_name != other.module_name) return false
    if (module_address != other.module_address) return false
    if (function_name != other.function_name) return false
    if (function_address != other.function_address) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cached hash as missing, so a computed hash of exactly zero is never reused
    // and is recalculated each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (module_name?.hashCode() ?: 0)
      result = result * 37 + (module_address?.hashCode() ?: 0)
      result = result * 37 + (function_name?.hashCode() ?: 0)
      result = result * 37 + (function_address?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Names pass through sanitize, while addresses print as signed decimal Longs, so an address
    // above Long.MAX_VALUE shows as negative.
    if (module_name != null) result += """module_name=${sanitize(module_name)}"""
    if (module_address != null) result += """module_address=$module_address"""
    if (function_name != null) result += """function_name=${sanitize(function_name)}"""
    if (function_address != null) result += """function_address=$function_address"""
    return result.joinToString(prefix = "StackRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps its current value, and passing null explicitly clears that field.
   */
  fun copy(
    module_name: String? = this.module_name,
    module_address: Long? = this.module_address,
    function_name: String? = this.function_name,
    function_address: Long? = this.function_address,
    unknownFields: ByteString = this.unknownFields
  ): StackRecord = StackRecord(module_name, module_address, function_name, function_address,
      unknownFields)

  class Builder : Message.Builder<StackRecord, Builder>() {
    @JvmField
    var moduleName: String? = null

    @JvmField
    var moduleAddress: Long? = null

    @JvmField
    var functionName: String? = null

    @JvmField
    var functionAddress: Long? = null

    // unknownFields comes from the builder's own buffer, which is filled by newBuilder or
    // addUnknownFields.
    override fun build(): StackRecord = StackRecord(moduleName, moduleAddress, functionName,
        functionAddress, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<StackRecord> = object : ProtoAdapter<StackRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      StackRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.StackRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode byte for byte. For example, module_name "ab" takes one key byte,
      // one length byte and two data bytes, so 4, and null fields add nothing.
      override fun encodedSize(value: StackRecord): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.module_name) +
        ProtoAdapter.UINT64.encodedSizeWithTag(2, value.module_address) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.function_name) +
        ProtoAdapter.UINT64.encodedSizeWithTag(4, value.function_address) +
        value.unknownFields.size

      // Fields are written in tag order and the retained unknown bytes are appended unchanged at
      // the end.
      override fun encode(writer: ProtoWriter, value: StackRecord) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.module_name)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.module_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.function_name)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.function_address)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StackRecord {
        var module_name: String? = null
        var module_address: Long? = null
        var function_name: String? = null
        var function_address: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> module_name = ProtoAdapter.STRING.decode(reader)
            // The unsigned wire value lands in a signed Long, so addresses at or above 2^63 decode
            // as negative numbers.
            2 -> module_address = ProtoAdapter.UINT64.decode(reader)
            3 -> function_name = ProtoAdapter.STRING.decode(reader)
            4 -> function_address = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags that never appeared stay null, and if a tag repeats, the last occurrence is the one
        // kept.
        return StackRecord(
          module_name = module_name,
          module_address = module_address,
          function_name = function_name,
          function_address = function_address,
          unknownFields = unknownFields
        )
      }

      // None of the four fields is marked for redaction, so only unknownFields is cleared.
      override fun redact(value: StackRecord): StackRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
