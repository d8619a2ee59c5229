/*
 * Holds one protobuf message with an optional nested Event under tag 1 and an optional test_id
 * string under tag 1000. The instance is immutable, and a Builder allows building it step by step.
 * ADAPTER moves it to and from wire bytes: decode reads tags into locals and then builds the
 * record, while encode and encodedSize walk the same fields in the same order. Unrecognised tags
 * are kept as unknownFields, so a decode followed by an encode keeps them.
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

public class TestRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val test_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TestRecord, TestRecord.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.test_id = test_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TestRecord) return false
    // Unknown fields take part in equality, so two records with the same event and test_id but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (test_id != other.test_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // record whose real hash is 0 is recomputed on every call. Each field is folded in as result *
    // 37 + its hash, and a null field counts as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (test_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    // sanitize is applied to the string before it goes into the text. Null fields are left out, so
    // an empty record prints TestRecord{}.
    if (test_id != null) result += """test_id=${sanitize(test_id)}"""
    return result.joinToString(prefix = "TestRecord{", separator = ", ", postfix = "}")
  }

  public fun copy(
    event: Event? = this.event,
    test_id: String? = this.test_id,
    unknownFields: ByteString = this.unknownFields,
  ): TestRecord = TestRecord(event, test_id, unknownFields)

  public class Builder : Message.Builder<TestRecord, Builder>() {
    @JvmField
    public var event: Event? = null

    @JvmField
    public var test_id: String? = null

    public override fun build(): TestRecord = TestRecord(
      event = event,
      test_id = test_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TestRecord> = object : ProtoAdapter<TestRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      TestRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TestRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: TestRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        // Tag 1000 with the length-delimited wire type gives the key 1000 * 8 + 2 = 8002, which
        // needs two varint bytes, while tag 1 fits in one. A null field adds nothing here and is
        // not written by encode.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1000, value.test_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TestRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        ProtoAdapter.STRING.encodeWithTag(writer, 1000, value.test_id)
        // Unknown fields are appended after the known ones, and encodedSize counts them too, so
        // both methods must change together when a field is added.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TestRecord {
        var event: Event? = null
        var test_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence in the input
            // wins.
            1 -> event = Event.ADAPTER.decode(reader)
            1000 -> test_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TestRecord(
          event = event,
          test_id = test_id,
          unknownFields = unknownFields
        )
      }

      // Only event goes through its own redaction. test_id is kept as it is, and unknown fields
      // are dropped.
      public override fun redact(`value`: TestRecord): TestRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
