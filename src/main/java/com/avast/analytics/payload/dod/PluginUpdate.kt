/*
 * Holds three optional strings as an immutable proto2 message and converts it to and from protobuf
 * bytes through the companion ADAPTER. Decoding fills plyginType, version and releaseNotes from
 * tags 1 to 3 and keeps every other field as raw unknownFields bytes, which encoding writes back,
 * so unrecognised data survives a round trip. Builder is the mutable route: newBuilder fills it
 * from a message and build turns it back into one.
 */
package com.avast.analytics.payload.dod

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

/**
 * PluginUpdate message
 */
class PluginUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val plyginType: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val releaseNotes: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PluginUpdate, PluginUpdate.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder's fields are named plugin_type and release_notes, so each value is moved by hand;
   * the unknown bytes go along too, so an unchanged build() yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.plugin_type = plyginType
    builder.version = version
    builder.release_notes = releaseNotes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    plyginType: String? = this.plyginType,
    version: String? = this.version,
    releaseNotes: String? = this.releaseNotes,
    unknownFields: ByteString = this.unknownFields
  ): PluginUpdate = PluginUpdate(plyginType, version, releaseNotes, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PluginUpdate) return false
    // Unknown bytes are compared before the strings, so two messages with identical strings but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (plyginType != other.plyginType) return false
    if (version != other.version) return false
    if (releaseNotes != other.releaseNotes) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with zero meaning "not computed", so a
    // message whose hash really is zero is recomputed on every call; a null field contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + plyginType.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + releaseNotes.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only version set prints just that one entry
    // inside PluginUpdate{}.
    if (plyginType != null) result += """plyginType=${sanitize(plyginType)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (releaseNotes != null) result += """releaseNotes=${sanitize(releaseNotes)}"""
    return result.joinToString(prefix = "PluginUpdate{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<PluginUpdate, Builder>() {
    @JvmField
    var plugin_type: String? = null

    @JvmField
    var version: String? = null

    @JvmField
    var release_notes: String? = null

    override fun build(): PluginUpdate = PluginUpdate(
      plyginType = plugin_type,
      version = version,
      releaseNotes = release_notes,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PluginUpdate> = object : ProtoAdapter<PluginUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      PluginUpdate::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.PluginUpdate", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: PluginUpdate): Int {
        var size = value.unknownFields.size
        // A null value adds nothing; a set one costs a one-byte key, a varint length and the UTF-8
        // bytes, e.g. version "1.0" under tag 2 is 1 + 1 + 3 = 5 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.plyginType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.releaseNotes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PluginUpdate) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.plyginType)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.releaseNotes)
        // Unknown bytes are written after the known tags, which go out in order 1 to 3.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PluginUpdate {
        var plyginType: String? = null
        var version: String? = null
        var releaseNotes: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen twice overwrites the earlier value, so the last occurrence wins; tags
            // never seen leave their field null.
            1 -> plyginType = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> releaseNotes = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PluginUpdate(
          plyginType = plyginType,
          version = version,
          releaseNotes = releaseNotes,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the three strings are kept as they are.
      override fun redact(value: PluginUpdate): PluginUpdate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0
  }
}
