/*
 * Defines an immutable proto2 message that pairs an optional unsigned 32-bit rcode (tag 1) with an
 * ordered list of NXRedirectValue entries (tag 2), plus its builder and wire adapter. The
 * adapter's decode gathers each tag 2 occurrence into a list in arrival order and hands it to the
 * constructor. The constructor stores an immutable copy, so later changes to the caller's or
 * builder's list do not reach the message. NXRedirectResult nests lists of these records and
 * delegates to this ADAPTER for them.
 */
package com.avast.analytics.proto.blob.wininternal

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

class NXRedirectRecord(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  val rcode: Int? = null,
  value: List<NXRedirectValue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NXRedirectRecord, NXRedirectRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is frozen here with immutableCopyOf, so value cannot change after
   * construction even if the list passed in is later mutated.
   */
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.wininternal.NXRedirectValue#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val value: List<NXRedirectValue> = immutableCopyOf("value", value)

  override fun newBuilder(): Builder = Builder().also {
    it.rcode = this@NXRedirectRecord.rcode
    it.value = this@NXRedirectRecord.value
    it.addUnknownFields(this@NXRedirectRecord.unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NXRedirectRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (rcode != other.rcode) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (rcode?.hashCode() ?: 0)
      // List hashing covers every element in order. Two records holding the same entries in a
      // different order therefore hash and compare as different.
      result = result * 37 + value.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (rcode != null) result += """rcode=$rcode"""
    // An empty list is omitted, so a record with rcode 3 and no values prints as
    // NXRedirectRecord{rcode=3}.
    if (value.isNotEmpty()) result += """value=$value"""
    return result.joinToString(prefix = "NXRedirectRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    rcode: Int? = this.rcode,
    value: List<NXRedirectValue> = this.value,
    unknownFields: ByteString = this.unknownFields
  ): NXRedirectRecord = NXRedirectRecord(rcode, value, unknownFields)

  class Builder : Message.Builder<NXRedirectRecord, Builder>() {
    @JvmField
    var rcode: Int? = null

    // Assigning a list here does not copy it. The copy happens when build passes the list to the
    // constructor.
    @JvmField
    var value: List<NXRedirectValue> = emptyList()

    override fun build(): NXRedirectRecord = NXRedirectRecord(
      rcode = rcode,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NXRedirectRecord> = object : ProtoAdapter<NXRedirectRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      NXRedirectRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.NXRedirectRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: NXRedirectRecord): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.rcode)
        size += NXRedirectValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NXRedirectRecord) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.rcode)
        // Each list element is written as its own tag 2 entry, so an empty list writes nothing. A
        // null rcode is skipped by encodeWithTag.
        NXRedirectValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NXRedirectRecord {
        var rcode: Int? = null
        val value = mutableListOf<NXRedirectValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // UINT32 is held in a Kotlin Int, so wire values above 2147483647 come back negative;
            // for example, 4294967295 decodes as -1.
            1 -> rcode = ProtoAdapter.UINT32.decode(reader)
            2 -> value.add(NXRedirectValue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return NXRedirectRecord(
          rcode = rcode,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Redaction passes each value through NXRedirectValue's own adapter and clears the unknown
      // bytes, while rcode is kept.
      override fun redact(value: NXRedirectRecord): NXRedirectRecord = value.copy(
        value = value.value.redactElements(NXRedirectValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
