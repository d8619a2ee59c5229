/*
 * Holds one proto2 message with four optional fields (tags 1 to 4) and converts it to and from the
 * wire format through the shared ADAPTER, built on the Wire runtime. Instances are immutable:
 * change a value with copy() or with newBuilder() followed by build(). Field tags the decoder does
 * not know are kept as raw bytes in unknownFields, written back out on encode, and counted in
 * equals and hashCode. The Kotlin field names keep their snake_case form, while the Builder uses
 * camelCase names for the same values.
 */
package com.avast.cdxp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable and null means absent. The property data_ is declared in the schema as
 * "data", which is the name declaredName records.
 */
class Record(
  @Deprecated(message = "original_topic_name is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val original_topic_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data"
  )
  @JvmField
  val data_: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val dispatch_key: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val data_json: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Record, Record.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown-field bytes, so build() on an untouched builder returns a
   * record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.originalTopicName = original_topic_name
    builder.data = data_
    builder.dispatchKey = dispatch_key
    builder.dataJson = data_json
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to this record's current value, so copy(dispatch_key = "x") changes
   * only that field and keeps the unknown fields.
   */
  fun copy(
    original_topic_name: String? = this.original_topic_name,
    data_: ByteString? = this.data_,
    dispatch_key: String? = this.dispatch_key,
    data_json: String? = this.data_json,
    unknownFields: ByteString = this.unknownFields
  ): Record {
    val obj = Record(original_topic_name, data_, dispatch_key, data_json, unknownFields)
    return obj
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Record) return false
    val other2: Record = other as Record
    // Unknown fields are compared too, so two records with equal known fields but different
    // unknown bytes are not equal.
    return (unknownFields == other2.unknownFields) && (original_topic_name == other2.original_topic_name) && (data_ == other2.data_) && (dispatch_key == other2.dispatch_key) && (data_json == other2.data_json)
  }

  override fun hashCode(): Int {
    var result: Int = 0
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really equals 0 is therefore recomputed on every call.
    result = this.hashCode
    if (result == 0) {
      // Folds the fields with a multiplier of 37 in a fixed order, starting from unknownFields; a
      // null field adds 0 before the next multiply.
      result = (((((((((unknownFields.hashCode()) * 37) + (original_topic_name?.hashCode() ?: 0)) * 37) + (data_?.hashCode() ?: 0)) * 37) + (dispatch_key?.hashCode() ?: 0)) * 37) + (data_json?.hashCode() ?: 0))
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result: MutableList<String> = mutableListOf()
    // Only non-null fields are listed, so a record with every field null prints as "Record{}".
    // String values go through sanitize, and the bytes use ByteString's own toString.
    if (original_topic_name != null) {
      result += "original_topic_name=${sanitize(original_topic_name)}"
    }
    if (data_ != null) {
      result += "data_=$data_"
    }
    if (dispatch_key != null) {
      result += "dispatch_key=${sanitize(dispatch_key)}"
    }
    if (data_json != null) {
      result += "data_json=${sanitize(data_json)}"
    }
    return result.joinToString(separator = ", ", prefix = "Record{", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Record> = object : ProtoAdapter<Record>(
      FieldEncoding.LENGTH_DELIMITED, 
      Record::class, 
      "type.googleapis.com/com.avast.cdxp.Record", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode(). A null field adds nothing, so a record with all
      // fields null has the size of its unknownFields alone.
      override fun encodedSize(value: Record): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.original_topic_name)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data_)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.dispatch_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.data_json)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Record) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.original_topic_name)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dispatch_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data_json)
        // Unknown fields are written after the known tags, whatever order they arrived in.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Record {
        var originalTopicName: String? = null
        var data: ByteString? = null
        var dispatchKey: String? = null
        var dataJson: String? = null
        // forEachTag reads each tag and returns the unknown fields it collected. If a tag repeats,
        // the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> originalTopicName = ProtoAdapter.STRING.decode(reader)
            2 -> data = ProtoAdapter.BYTES.decode(reader)
            3 -> dispatchKey = ProtoAdapter.STRING.decode(reader)
            4 -> dataJson = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Record(originalTopicName, data, dispatchKey, dataJson, unknownFields)
      }

      // Only the unknown fields are dropped. No field is marked as redacted, so all four known
      // values stay.
      override fun redact(value: Record): Record = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * A mutable counterpart of Record. build() adds whatever unknown fields were attached, for
   * example by newBuilder().
   */
  class Builder : Message.Builder<Record, Builder>() {
    @JvmField
    var originalTopicName: String? = null

    @JvmField
    var data: ByteString? = null

    @JvmField
    var dispatchKey: String? = null

    @JvmField
    var dataJson: String? = null

    override fun build(): Record {
      return Record(originalTopicName, data, dispatchKey, dataJson, buildUnknownFields())
    }
  }
}
