/*
 * Carries a submitted entry, a detection version number and a file version as one proto2 message
 * built on the Wire library. It nests two other messages, SubmitEntry and FileVersion, whose
 * adapters this ADAPTER calls for size, encoding, decoding and redaction. Any change to their tags
 * or encodings therefore shows up inside tags 1 and 3 here. The version number travels as uint32
 * but is held in a Kotlin Int. Builder, copy and newBuilder pass all three fields plus unknown
 * bytes between immutable instances.
 */
package com.avast.analytics.proto.blob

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
 * All three fields are optional. detection_version is uint32 on the wire but a signed Int here, so
 * wire values above Int.MAX_VALUE come back negative; for example, 4294967295 decodes to -1.
 */
class SubmitGame(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.SubmitEntry#ADAPTER"
  )
  @JvmField
  val submit_entry: SubmitEntry? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val detection_version: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.FileVersion#ADAPTER"
  )
  @JvmField
  val gaming_mode_version: FileVersion? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitGame, SubmitGame.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.submit_entry = submit_entry
    builder.detection_version = detection_version
    builder.gaming_mode_version = gaming_mode_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitGame) return false
    // Unknown bytes are part of equality, so two games with the same known fields but different
    // retained unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (submit_entry != other.submit_entry) return false
    if (detection_version != other.detection_version) return false
    if (gaming_mode_version != other.gaming_mode_version) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The computed hash is stored in the base class field; 0 marks it as not yet computed, so this
    // branch runs only until a nonzero value is cached.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (submit_entry?.hashCode() ?: 0)
      result = result * 37 + (detection_version?.hashCode() ?: 0)
      result = result * 37 + (gaming_mode_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (submit_entry != null) result += """submit_entry=$submit_entry"""
    if (detection_version != null) result += """detection_version=$detection_version"""
    if (gaming_mode_version != null) result += """gaming_mode_version=$gaming_mode_version"""
    return result.joinToString(prefix = "SubmitGame{", separator = ", ", postfix = "}")
  }

  fun copy(
    submit_entry: SubmitEntry? = this.submit_entry,
    detection_version: Int? = this.detection_version,
    gaming_mode_version: FileVersion? = this.gaming_mode_version,
    unknownFields: ByteString = this.unknownFields
  ): SubmitGame = SubmitGame(submit_entry, detection_version, gaming_mode_version, unknownFields)

  /**
   * build collects any unknown bytes added through addUnknownFields, so a newBuilder-then-build
   * round trip keeps them alongside the three fields.
   */
  class Builder : Message.Builder<SubmitGame, Builder>() {
    @JvmField
    var submit_entry: SubmitEntry? = null

    @JvmField
    var detection_version: Int? = null

    @JvmField
    var gaming_mode_version: FileVersion? = null

    override fun build(): SubmitGame = SubmitGame(
      submit_entry = submit_entry,
      detection_version = detection_version,
      gaming_mode_version = gaming_mode_version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitGame> = object : ProtoAdapter<SubmitGame>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitGame::class, 
      "type.googleapis.com/asw.gamingmode.proto.SubmitGame", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SubmitGame): Int {
        var size = value.unknownFields.size
        size += SubmitEntry.ADAPTER.encodedSizeWithTag(1, value.submit_entry)
        // UINT32 sizes the Int as unsigned, so -1 takes a 5-byte varint rather than the 10 bytes a
        // negative int32 would take.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.detection_version)
        size += FileVersion.ADAPTER.encodedSizeWithTag(3, value.gaming_mode_version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitGame) {
        SubmitEntry.ADAPTER.encodeWithTag(writer, 1, value.submit_entry)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.detection_version)
        FileVersion.ADAPTER.encodeWithTag(writer, 3, value.gaming_mode_version)
        // Unknown bytes are written after tags 1 to 3, matching the size counted in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitGame {
        var submit_entry: SubmitEntry? = null
        var detection_version: Int? = null
        var gaming_mode_version: FileVersion? = null
        // Each known tag is handed to its own adapter. A singular tag seen more than once keeps
        // the later value, and any other tag is stored by readUnknownField and returned as the
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> submit_entry = SubmitEntry.ADAPTER.decode(reader)
            2 -> detection_version = ProtoAdapter.UINT32.decode(reader)
            3 -> gaming_mode_version = FileVersion.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitGame(
          submit_entry = submit_entry,
          detection_version = detection_version,
          gaming_mode_version = gaming_mode_version,
          unknownFields = unknownFields
        )
      }

      // Both nested messages are redacted through their own adapters, detection_version is kept,
      // and unknown bytes are dropped. A null nested field stays null because let is skipped for
      // it.
      override fun redact(value: SubmitGame): SubmitGame = value.copy(
        submit_entry = value.submit_entry?.let(SubmitEntry.ADAPTER::redact),
        gaming_mode_version = value.gaming_mode_version?.let(FileVersion.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
