/*
 * Holds an immutable proto2 message of five optional Boolean flags on tags 1 to 5, plus any
 * unrecognised wire bytes. Each flag may be true, false or absent. The companion ADAPTER decodes
 * tags into nullable locals and then builds an instance. It encodes the flags in tag order,
 * followed by the kept unknown bytes. The Builder, copy and decode all go through the primary
 * constructor, so every path gives the same immutable shape.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * A null flag means it was not on the wire, which is not the same as false: an explicit false is
 * still encoded, compared and printed.
 */
class Settings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val rep_services: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val deep_screen: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val hardened_mode: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val silent_mode: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val community: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Settings, Settings.Builder>(ADAPTER, unknownFields) {
  /**
   * Every flag and the unknown bytes are carried over, so building the returned builder unchanged
   * gives an object equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.rep_services = rep_services
    builder.deep_screen = deep_screen
    builder.hardened_mode = hardened_mode
    builder.silent_mode = silent_mode
    builder.community = community
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Settings) return false
    // Unknown bytes take part in equality, so the same flags with different unrecognised data
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (rep_services != other.rep_services) return false
    if (deep_screen != other.deep_screen) return false
    if (hardened_mode != other.hardened_mode) return false
    if (silent_mode != other.silent_mode) return false
    if (community != other.community) return false
    return true
  }

  /**
   * The value is cached in the inherited hashCode field, where 0 means not computed. Each null
   * flag adds 0 through Kotlin's null-safe hashCode, and a result that is truly 0 is recomputed on
   * every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rep_services.hashCode()
      result = result * 37 + deep_screen.hashCode()
      result = result * 37 + hardened_mode.hashCode()
      result = result * 37 + silent_mode.hashCode()
      result = result * 37 + community.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null flags are listed, so deep_screen=false with the rest null prints as
   * Settings{deep_screen=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (rep_services != null) result += """rep_services=$rep_services"""
    if (deep_screen != null) result += """deep_screen=$deep_screen"""
    if (hardened_mode != null) result += """hardened_mode=$hardened_mode"""
    if (silent_mode != null) result += """silent_mode=$silent_mode"""
    if (community != null) result += """community=$community"""
    return result.joinToString(prefix = "Settings{", separator = ", ", postfix = "}")
  }

  /**
   * An argument left out keeps this object's value, and passing null clears that flag.
   */
  fun copy(
    rep_services: Boolean? = this.rep_services,
    deep_screen: Boolean? = this.deep_screen,
    hardened_mode: Boolean? = this.hardened_mode,
    silent_mode: Boolean? = this.silent_mode,
    community: Boolean? = this.community,
    unknownFields: ByteString = this.unknownFields
  ): Settings = Settings(rep_services, deep_screen, hardened_mode, silent_mode, community, unknownFields)

  class Builder : Message.Builder<Settings, Builder>() {
    @JvmField
    var rep_services: Boolean? = null

    @JvmField
    var deep_screen: Boolean? = null

    @JvmField
    var hardened_mode: Boolean? = null

    @JvmField
    var silent_mode: Boolean? = null

    @JvmField
    var community: Boolean? = null

    // buildUnknownFields supplies whatever unknown bytes were added to the builder, such as those
    // copied in by newBuilder.
    override fun build(): Settings = Settings(
      rep_services, deep_screen, hardened_mode,
          silent_mode, community, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Settings> = object : ProtoAdapter<Settings>(
      FieldEncoding.LENGTH_DELIMITED,
      Settings::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.Settings",
      Syntax.PROTO_2,
      null
    ) {
      // A null flag adds nothing. A set flag costs one key byte, since tags up to 15 with the
      // varint wire type fit in one byte, plus one value byte. With all five flags set that gives
      // 10 bytes on top of the unknown bytes.
      override fun encodedSize(value: Settings): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.rep_services)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.deep_screen)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.hardened_mode)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.silent_mode)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.community)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Settings) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.rep_services)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.deep_screen)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.hardened_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.silent_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.community)
        // Unknown bytes go last, after the known fields, so a decoded message re-encodes with its
        // unrecognised data kept.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Settings {
        var rep_services: Boolean? = null
        var deep_screen: Boolean? = null
        var hardened_mode: Boolean? = null
        var silent_mode: Boolean? = null
        var community: Boolean? = null
        // A repeated tag overwrites the earlier value, so the last occurrence wins. Tags other
        // than 1 to 5 are read as unknown and returned as bytes for the new instance.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rep_services = ProtoAdapter.BOOL.decode(reader)
            2 -> deep_screen = ProtoAdapter.BOOL.decode(reader)
            3 -> hardened_mode = ProtoAdapter.BOOL.decode(reader)
            4 -> silent_mode = ProtoAdapter.BOOL.decode(reader)
            5 -> community = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Settings(
          rep_services = rep_services,
          deep_screen = deep_screen,
          hardened_mode = hardened_mode,
          silent_mode = silent_mode,
          community = community,
          unknownFields = unknownFields
        )
      }

      // No flag is marked for redaction, so only the unknown bytes are cleared and every flag
      // keeps its value.
      override fun redact(value: Settings): Settings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
