/*
 * Holds a karma total, a badge count and a list of KarmaHistoryRecord entries as an immutable
 * protobuf message, and converts it to and from the wire format through ADAPTER. Decoding gathers
 * tags into local variables and then calls the constructor. Encoding writes tags 1 to 3 in order,
 * followed by any unknown-field bytes kept from decoding. Builder and copy both end in the same
 * constructor, so the list always goes through immutableCopyOf.
 */
package com.avast.analytics.blob.gamification.proto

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

class KarmaHistory(history_records: List<KarmaHistoryRecord> = emptyList(), badges: Int? = null, karma: Long? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<KarmaHistory, KarmaHistory.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field: each tag-1 entry on the wire becomes one element, and an absent field decodes
   * as an empty list rather than null.
   */
  @WireField(tag = 1, adapter = "com.avast.analytics.blob.gamification.proto.KarmaHistoryRecord#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val history_records: List<KarmaHistoryRecord> = immutableCopyOf("history_records", history_records)

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val badges: Int? = badges

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  @JvmField
  val karma: Long? = karma

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.history_records = history_records
    builder.badges = badges
    builder.karma = karma
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KarmaHistory) return false
    // Unknown-field bytes take part in equality, so two messages with identical known fields but
    // different unrecognized data compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (history_records != other.history_records) return false
    if (badges != other.badges) return false
    if (karma != other.karma) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in hashCode, with 0 meaning not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call. Example: badges 5 and karma null give
    // ((u*37 + r)*37 + 5)*37 + 0, where u is the unknown-field hash and r is the list hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + history_records.hashCode()
      result = result * 37 + (badges?.hashCode() ?: 0)
      result = result * 37 + (karma?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields and an empty list are left out, so a message with nothing set prints as
    // KarmaHistory{}.
    if (history_records.isNotEmpty()) result += """history_records=$history_records"""
    if (badges != null) result += """badges=$badges"""
    if (karma != null) result += """karma=$karma"""
    return result.joinToString(prefix = "KarmaHistory{", separator = ", ", postfix = "}")
  }

  fun copy(
    history_records: List<KarmaHistoryRecord> = this.history_records,
    badges: Int? = this.badges,
    karma: Long? = this.karma,
    unknownFields: ByteString = this.unknownFields
  ): KarmaHistory = KarmaHistory(history_records, badges, karma, unknownFields)

  class Builder : Message.Builder<KarmaHistory, Builder>() {
    @JvmField
    var history_records: List<KarmaHistoryRecord> = emptyList()

    @JvmField
    var badges: Int? = null

    @JvmField
    var karma: Long? = null

    override fun build(): KarmaHistory = KarmaHistory(
      history_records = history_records,
      badges = badges,
      karma = karma,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KarmaHistory> = object : ProtoAdapter<KarmaHistory>(
      FieldEncoding.LENGTH_DELIMITED, 
      KarmaHistory::class, 
      "type.googleapis.com/com.avast.analytics.blob.gamification.KarmaHistory", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. Null scalars and an empty list add 0, and unknown
      // fields are counted at their raw size.
      override fun encodedSize(value: KarmaHistory): Int = 
        KarmaHistoryRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.history_records) +
        ProtoAdapter.INT32.encodedSizeWithTag(2, value.badges) +
        ProtoAdapter.INT64.encodedSizeWithTag(3, value.karma) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: KarmaHistory) {
        KarmaHistoryRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.history_records)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.badges)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.karma)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): KarmaHistory {
        val history_records = mutableListOf<KarmaHistoryRecord>()
        var badges: Int? = null
        var karma: Long? = null
        // forEachTag reads to the end of this message and returns the bytes of fields passed to
        // readUnknownField, so unrecognized tags survive a decode and re-encode. A repeated tag 1
        // appends, while a repeated tag 2 or 3 keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> history_records.add(KarmaHistoryRecord.ADAPTER.decode(reader))
            2 -> badges = ProtoAdapter.INT32.decode(reader)
            3 -> karma = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KarmaHistory(
          history_records = history_records,
          badges = badges,
          karma = karma,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into every record through its own adapter and drops unknown fields,
      // while badges and karma are kept as they are.
      override fun redact(value: KarmaHistory): KarmaHistory = value.copy(
        history_records = value.history_records.redactElements(KarmaHistoryRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
