/*
 * Represents one karma history entry as an immutable protobuf message, with reward_id, event_time
 * and karma_increment all optional, and converts it to and from the wire format through ADAPTER.
 * KarmaHistory's adapter calls this ADAPTER for each element of its repeated field, so any change
 * to tags or encoding here also changes that message's bytes. Builder, copy and decode all end in
 * the single constructor.
 */
package com.avast.analytics.blob.gamification.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class KarmaHistoryRecord(reward_id: Int? = null, event_time: Long? = null, karma_increment: Int? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<KarmaHistoryRecord, KarmaHistoryRecord.Builder>(ADAPTER, unknownFields) {
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val reward_id: Int? = reward_id

  /**
   * Held as a 64-bit INT64 value, unlike the two INT32 fields; changing its adapter would change
   * both the Kotlin type and the wire encoding.
   */
  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  @JvmField
  val event_time: Long? = event_time

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val karma_increment: Int? = karma_increment

  /**
   * The builder starts from this message's values and unknown bytes, so building it unchanged
   * yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reward_id = reward_id
    builder.event_time = event_time
    builder.karma_increment = karma_increment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KarmaHistoryRecord) return false
    // Unrecognized bytes count toward equality as well as the three known fields.
    if (unknownFields != other.unknownFields) return false
    if (reward_id != other.reward_id) return false
    if (event_time != other.event_time) return false
    if (karma_increment != other.karma_increment) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class's hashCode field, where 0 stands for not computed, so a true hash
    // of 0 is recalculated on each call. With reward_id null, the first step after the
    // unknown-field hash u gives u*37 + 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reward_id?.hashCode() ?: 0)
      result = result * 37 + (event_time?.hashCode() ?: 0)
      result = result * 37 + (karma_increment?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reward_id != null) result += """reward_id=$reward_id"""
    if (event_time != null) result += """event_time=$event_time"""
    if (karma_increment != null) result += """karma_increment=$karma_increment"""
    return result.joinToString(prefix = "KarmaHistoryRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    reward_id: Int? = this.reward_id,
    event_time: Long? = this.event_time,
    karma_increment: Int? = this.karma_increment,
    unknownFields: ByteString = this.unknownFields
  ): KarmaHistoryRecord = KarmaHistoryRecord(reward_id, event_time, karma_increment, unknownFields)

  class Builder : Message.Builder<KarmaHistoryRecord, Builder>() {
    @JvmField
    var reward_id: Int? = null

    @JvmField
    var event_time: Long? = null

    @JvmField
    var karma_increment: Int? = null

    override fun build(): KarmaHistoryRecord = KarmaHistoryRecord(
      reward_id = reward_id,
      event_time = event_time,
      karma_increment = karma_increment,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KarmaHistoryRecord> = object : ProtoAdapter<KarmaHistoryRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      KarmaHistoryRecord::class, 
      "type.googleapis.com/com.avast.analytics.blob.gamification.KarmaHistoryRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each null field adds 0 bytes, so a record with only karma_increment set sizes to its one
      // tagged varint plus any unknown bytes. This sum must match what encode writes.
      override fun encodedSize(value: KarmaHistoryRecord): Int = 
        ProtoAdapter.INT32.encodedSizeWithTag(1, value.reward_id) +
        ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_time) +
        ProtoAdapter.INT32.encodedSizeWithTag(3, value.karma_increment) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: KarmaHistoryRecord) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.reward_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_time)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.karma_increment)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): KarmaHistoryRecord {
        var reward_id: Int? = null
        var event_time: Long? = null
        var karma_increment: Int? = null
        // Tags outside 1 to 3 go to readUnknownField and come back as the returned bytes, and a
        // field repeated on the wire keeps only the last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reward_id = ProtoAdapter.INT32.decode(reader)
            2 -> event_time = ProtoAdapter.INT64.decode(reader)
            3 -> karma_increment = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KarmaHistoryRecord(
          reward_id = reward_id,
          event_time = event_time,
          karma_increment = karma_increment,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; reward_id, event_time and karma_increment pass
      // through unchanged.
      override fun redact(value: KarmaHistoryRecord): KarmaHistoryRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
