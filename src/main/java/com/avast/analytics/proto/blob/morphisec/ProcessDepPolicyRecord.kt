/*
 * Carries three optional boolean DEP policy flags and converts them to and from the Protocol
 * Buffers wire format through the Wire library. Instances come from the constructor, from copy, or
 * from a Builder whose camel-case fields map one-to-one onto the snake-case properties. ADAPTER
 * encodes the flags as tags 1 to 3 and keeps any other tags as unknownFields. Those unknown bytes
 * are preserved across newBuilder, copy and re-encoding, and they take part in equals and
 * hashCode.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Process DEP policy settings
 */
class ProcessDepPolicyRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val atl_thunk_emulator: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val dep: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val pernament_dep: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProcessDepPolicyRecord, ProcessDepPolicyRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder uses camel-case names, so each property is copied across by hand. build() later
   * maps the names back the other way.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.atlThunkEmulator = atl_thunk_emulator
    builder.dep = dep
    builder.pernamentDep = pernament_dep
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessDepPolicyRecord) return false
    // Unknown bytes count toward equality, so two records with identical flags but different
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (atl_thunk_emulator != other.atl_thunk_emulator) return false
    if (dep != other.dep) return false
    if (pernament_dep != other.pernament_dep) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The result is cached in the base class, with zero standing for "not yet computed". A null
    // flag adds 0 to the hash, so a flag set to null and a flag left unset hash alike.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (atl_thunk_emulator?.hashCode() ?: 0)
      result = result * 37 + (dep?.hashCode() ?: 0)
      result = result * 37 + (pernament_dep?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Flags that are null are left out of the output, and a record with no flags set prints as
   * ProcessDepPolicyRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (atl_thunk_emulator != null) result += """atl_thunk_emulator=$atl_thunk_emulator"""
    if (dep != null) result += """dep=$dep"""
    if (pernament_dep != null) result += """pernament_dep=$pernament_dep"""
    return result.joinToString(prefix = "ProcessDepPolicyRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(dep = false) changes only dep and keeps
   * the other two flags and the unknown bytes.
   */
  fun copy(
    atl_thunk_emulator: Boolean? = this.atl_thunk_emulator,
    dep: Boolean? = this.dep,
    pernament_dep: Boolean? = this.pernament_dep,
    unknownFields: ByteString = this.unknownFields
  ): ProcessDepPolicyRecord = ProcessDepPolicyRecord(atl_thunk_emulator, dep, pernament_dep,
      unknownFields)

  /**
   * Fields start as null, and any field the caller never sets stays absent in the built record.
   */
  class Builder : Message.Builder<ProcessDepPolicyRecord, Builder>() {
    @JvmField
    var atlThunkEmulator: Boolean? = null

    @JvmField
    var dep: Boolean? = null

    @JvmField
    var pernamentDep: Boolean? = null

    // buildUnknownFields gathers whatever was added through addUnknownFields, which includes the
    // bytes copied in by newBuilder.
    public override fun build(): ProcessDepPolicyRecord = ProcessDepPolicyRecord(
      atl_thunk_emulator = atlThunkEmulator,
      dep = dep,
      pernament_dep = pernamentDep,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProcessDepPolicyRecord> = object :
        ProtoAdapter<ProcessDepPolicyRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessDepPolicyRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.ProcessDepPolicyRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each non-null flag costs 1 tag byte plus 1 varint byte. With all three flags set and no
      // unknown bytes, the size is 6.
      public override fun encodedSize(value: ProcessDepPolicyRecord): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.atl_thunk_emulator)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.dep)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.pernament_dep)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ProcessDepPolicyRecord) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.atl_thunk_emulator)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.dep)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.pernament_dep)
        // Known flags are written in tag order 1, 2, 3, followed by the preserved unknown bytes.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ProcessDepPolicyRecord {
        var atl_thunk_emulator: Boolean? = null
        var dep: Boolean? = null
        var pernament_dep: Boolean? = null
        // forEachTag hands every tag in the message to this block. Tags other than 1 to 3 are
        // saved through readUnknownField and returned as unknownFields. A flag that is repeated
        // takes its last value, and a flag that never appears stays null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> atl_thunk_emulator = ProtoAdapter.BOOL.decode(reader)
            2 -> dep = ProtoAdapter.BOOL.decode(reader)
            3 -> pernament_dep = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProcessDepPolicyRecord(
          atl_thunk_emulator = atl_thunk_emulator,
          dep = dep,
          pernament_dep = pernament_dep,
          unknownFields = unknownFields
        )
      }

      // None of the flags is marked for redaction, so only the unknown bytes are dropped and every
      // flag value is kept.
      public override fun redact(value: ProcessDepPolicyRecord): ProcessDepPolicyRecord =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization identity of the companion object.
     */
    private const val serialVersionUID: Long = 0L
  }
}
