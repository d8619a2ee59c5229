/*
 * Describes a process by its numeric id together with a nested PathRecord, and converts the record
 * to and from protobuf bytes with the Wire library. Beyond value semantics it has no logic of its
 * own. Instances come from the constructor, the Builder or copy. ADAPTER hands the path field to
 * PathRecord.ADAPTER for sizing, writing, reading and redaction. Tags it does not recognise are
 * collected into unknownFields and written back unchanged.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class InjectingInfoRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val process_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathRecord#ADAPTER"
  )
  @JvmField
  val path: PathRecord? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InjectingInfoRecord, InjectingInfoRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.processId = process_id
    builder.path = path
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InjectingInfoRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (process_id != other.process_id) return false
    if (path != other.path) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (process_id?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (process_id != null) result += """process_id=$process_id"""
    if (path != null) result += """path=$path"""
    return result.joinToString(prefix = "InjectingInfoRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    process_id: Long? = this.process_id,
    path: PathRecord? = this.path,
    unknownFields: ByteString = this.unknownFields
  ): InjectingInfoRecord = InjectingInfoRecord(process_id, path, unknownFields)

  /**
   * Field names are camel case here and snake case on the message. build copies them across and
   * keeps any unknown fields added to this builder.
   */
  class Builder : Message.Builder<InjectingInfoRecord, Builder>() {
    @JvmField
    var processId: Long? = null

    @JvmField
    var path: PathRecord? = null

    override fun build(): InjectingInfoRecord {
      return InjectingInfoRecord(
        process_id = processId,
        path = path,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InjectingInfoRecord> = object : ProtoAdapter<InjectingInfoRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      InjectingInfoRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.InjectingInfoRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: InjectingInfoRecord): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.process_id)
        // The nested record is sized by its own adapter, including its length prefix. The total
        // must match what encode writes for tag 2, or the enclosing length prefix will be wrong.
        size += PathRecord.ADAPTER.encodedSizeWithTag(2, value.path)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InjectingInfoRecord) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.process_id)
        PathRecord.ADAPTER.encodeWithTag(writer, 2, value.path)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InjectingInfoRecord {
        var processId: Long? = null
        var path: PathRecord? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The field is unsigned 64-bit but held in a signed Long, so ids above Long.MAX_VALUE
            // come back negative. For example, 2^64 − 1 decodes as -1 and encodes back to the same
            // ten varint bytes.
            1 -> processId = ProtoAdapter.UINT64.decode(reader)
            // If tag 2 appears more than once, the last PathRecord read replaces the earlier ones;
            // they are not merged.
            2 -> path = PathRecord.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InjectingInfoRecord(
          process_id = processId,
          path = path,
          unknownFields = unknownFields
        )
      }

      // Unlike the flat records, the nested path is passed through its own redact, so whatever
      // PathRecord.ADAPTER strips is stripped here too. A null path stays null.
      override fun redact(value: InjectingInfoRecord): InjectingInfoRecord = value.copy(
        path = value.path?.let(PathRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
