/*
 * Holds one proto2 message with an optional string entity_id and two optional values, channel and
 * revision, sent as unsigned 32-bit varints, and converts it to and from protobuf bytes through
 * the Wire library. The companion ADAPTER sizes, writes and reads the three tags, and it keeps any
 * unrecognised tag as raw bytes so those bytes survive a decode followed by an encode.
 * SpocClientStats nests this message as its repeated tag 3 and uses this ADAPTER for each element.
 * Instances are immutable, so edits go through copy, or through newBuilder followed by build.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

public class SpocEntity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val entity_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val channel: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val revision: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpocEntity, SpocEntity.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder is seeded with every field plus the unknown bytes, so building it again without
   * changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.entity_id = entity_id
    builder.channel = channel
    builder.revision = revision
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    entity_id: String? = this.entity_id,
    channel: Int? = this.channel,
    revision: Int? = this.revision,
    unknownFields: ByteString = this.unknownFields,
  ): SpocEntity = SpocEntity(entity_id, channel, revision, unknownFields)

  /**
   * Unknown fields are compared first, so messages that differ only in unrecognised bytes are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpocEntity) return false
    if (unknownFields != other.unknownFields) return false
    if (entity_id != other.entity_id) return false
    if (channel != other.channel) return false
    if (revision != other.revision) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. It is
   * built as ((unknownFieldsHash * 37 + idHash) * 37 + channelHash) * 37 + revisionHash, and each
   * null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (entity_id?.hashCode() ?: 0)
      result = result * 37 + (channel?.hashCode() ?: 0)
      result = result * 37 + (revision?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only fields that are set are listed, and entity_id is passed through sanitize. For channel = 2
   * with the other fields null, this gives SpocEntity{channel=2}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (entity_id != null) result += """entity_id=${sanitize(entity_id)}"""
    if (channel != null) result += """channel=$channel"""
    if (revision != null) result += """revision=$revision"""
    return result.joinToString(prefix = "SpocEntity{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<SpocEntity, Builder>() {
    @JvmField
    public var entity_id: String? = null

    @JvmField
    public var channel: Int? = null

    @JvmField
    public var revision: Int? = null

    override fun build(): SpocEntity = SpocEntity(
      entity_id = entity_id,
      channel = channel,
      revision = revision,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpocEntity> = object : ProtoAdapter<SpocEntity>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpocEntity::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SpocEntity", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must match the bytes encode writes. Absent fields add nothing, and the kept
      // unknown bytes add their length.
      override fun encodedSize(value: SpocEntity): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.entity_id) +
        ProtoAdapter.UINT32.encodedSizeWithTag(2, value.channel) +
        ProtoAdapter.UINT32.encodedSizeWithTag(3, value.revision) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: SpocEntity) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.entity_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.channel)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.revision)
        writer.writeBytes(value.unknownFields)
      }

      // channel and revision are held in a signed Int although they are read as uint32, so a wire
      // value of 4294967295 comes back as -1. When a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): SpocEntity {
        var entity_id: String? = null
        var channel: Int? = null
        var revision: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> entity_id = ProtoAdapter.STRING.decode(reader)
            2 -> channel = ProtoAdapter.UINT32.decode(reader)
            3 -> revision = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpocEntity(
          entity_id = entity_id,
          channel = channel,
          revision = revision,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are cleared.
      override fun redact(value: SpocEntity): SpocEntity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
