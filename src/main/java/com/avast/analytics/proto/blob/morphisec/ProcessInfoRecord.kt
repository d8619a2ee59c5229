/*
 * Holds a description of a process as an immutable proto2 message and converts it to and from the
 * protobuf wire format. Instances come from the constructor, from Builder.build, or from
 * ADAPTER.decode. Decode reads tags 1 to 9 and keeps the bytes of any other tag as unknownFields,
 * so they are written back out on re-encoding. ADAPTER.encodedSize and encode visit the same tags
 * in the same order, and hand nested records to PathRecord.ADAPTER and HashRecord.ADAPTER.
 * newBuilder and copy produce modified instances, and redact passes nested records through their
 * own adapters.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every singular field is nullable, and null means absent on the wire. command_line_args is a
 * plain constructor parameter rather than a property, so the class body can store a copy of it.
 */
class ProcessInfoRecord(
  command_line_args: List<PathRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.morphisec.HashRecord#ADAPTER"
  )
  @JvmField
  val file_hash: HashRecord? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathRecord#ADAPTER"
  )
  @JvmField
  val file_and_args: PathRecord? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val integrity: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val os_architecture: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val session_id: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val process_id: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val parent_process_id: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProcessInfoRecord, ProcessInfoRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated. Each list element is written as its own tag-1 entry, and decode appends the
   * entries in the order they arrive.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.morphisec.PathRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf stores an unmodifiable copy. Later changes to the caller's list, such as
   * decode's mutable list, do not reach this message.
   */
  @JvmField
  val command_line_args: List<PathRecord> =
      immutableCopyOf("command_line_args", command_line_args)

  /**
   * The builder receives the same list and nested record instances. Reassigning builder fields
   * leaves this message unchanged. The unknown bytes are added so that build() reproduces them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.command_line_args = command_line_args
    builder.file_hash = file_hash
    builder.file_and_args = file_and_args
    builder.integrity = integrity
    builder.os_architecture = os_architecture
    builder.session_id = session_id
    builder.process_id = process_id
    builder.parent_process_id = parent_process_id
    builder.name = name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(name = "x") changes only name. The
   * result goes through the constructor, which copies the list again.
   */
  fun copy(
    command_line_args: List<PathRecord> = this.command_line_args,
    file_hash: HashRecord? = this.file_hash,
    file_and_args: PathRecord? = this.file_and_args,
    integrity: String? = this.integrity,
    os_architecture: String? = this.os_architecture,
    session_id: Long? = this.session_id,
    process_id: Long? = this.process_id,
    parent_process_id: Long? = this.parent_process_id,
    name: String? = this.name,
    unknownFields: ByteString = this.unknownFields
  ): ProcessInfoRecord = ProcessInfoRecord(command_line_args, file_hash, file_and_args, integrity,
      os_architecture, session_id, process_id, parent_process_id, name, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessInfoRecord) return false
    // Unknown bytes count toward equality. Two messages with identical known fields but different
    // unrecognised data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (command_line_args != other.command_line_args) return false
    if (file_hash != other.file_hash) return false
    if (file_and_args != other.file_and_args) return false
    if (integrity != other.integrity) return false
    if (os_architecture != other.os_architecture) return false
    if (session_id != other.session_id) return false
    if (process_id != other.process_id) return false
    if (parent_process_id != other.parent_process_id) return false
    if (name != other.name) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose hash really is 0 is recomputed on every call. Caching relies on every field being
   * read-only. Each step multiplies by 37 and adds the next field's hash, with absent fields
   * adding 0. If everything after command_line_args is null, the result is (u*37 + c)*37^8,
   * wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + command_line_args.hashCode()
      result = result * 37 + (file_hash?.hashCode() ?: 0)
      result = result * 37 + (file_and_args?.hashCode() ?: 0)
      result = result * 37 + (integrity?.hashCode() ?: 0)
      result = result * 37 + (os_architecture?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (process_id?.hashCode() ?: 0)
      result = result * 37 + (parent_process_id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only present fields are listed, string fields pass through sanitize, and unknownFields is
   * never printed. With only process_id = 7 set, the output is ProcessInfoRecord{process_id=7}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (command_line_args.isNotEmpty()) result += """command_line_args=$command_line_args"""
    if (file_hash != null) result += """file_hash=$file_hash"""
    if (file_and_args != null) result += """file_and_args=$file_and_args"""
    if (integrity != null) result += """integrity=${sanitize(integrity)}"""
    if (os_architecture != null) result += """os_architecture=${sanitize(os_architecture)}"""
    if (session_id != null) result += """session_id=$session_id"""
    if (process_id != null) result += """process_id=$process_id"""
    if (parent_process_id != null) result += """parent_process_id=$parent_process_id"""
    if (name != null) result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "ProcessInfoRecord{", separator = ", ", postfix = "}")
  }

  /**
   * The mutable counterpart used for step-by-step construction. All fields start absent, and
   * build() passes them to the constructor, which copies the list.
   */
  class Builder : Message.Builder<ProcessInfoRecord, Builder>() {
    @JvmField
    var command_line_args: List<PathRecord> = emptyList()

    @JvmField
    var file_hash: HashRecord? = null

    @JvmField
    var file_and_args: PathRecord? = null

    @JvmField
    var integrity: String? = null

    @JvmField
    var os_architecture: String? = null

    @JvmField
    var session_id: Long? = null

    @JvmField
    var process_id: Long? = null

    @JvmField
    var parent_process_id: Long? = null

    @JvmField
    var name: String? = null

    /**
     * buildUnknownFields returns the bytes collected through addUnknownFields, such as those
     * newBuilder carries over.
     */
    override fun build(): ProcessInfoRecord = ProcessInfoRecord(
      command_line_args = command_line_args,
      file_hash = file_hash,
      file_and_args = file_and_args,
      integrity = integrity,
      os_architecture = os_architecture,
      session_id = session_id,
      process_id = process_id,
      parent_process_id = parent_process_id,
      name = name,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED because a message nested in another is written as length-prefixed bytes.
     * The type URL names this message when it is packed in an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ProcessInfoRecord> = object : ProtoAdapter<ProcessInfoRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessInfoRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.ProcessInfoRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode byte for byte, because an enclosing writer emits this size as the
      // length prefix before calling encode. encodedSizeWithTag gives 0 for null, and the repeated
      // adapter gives 0 for an empty list, so absent fields cost nothing. For example, process_id
      // = 300 costs 1 key byte plus 2 varint bytes, 3 in all.
      override fun encodedSize(value: ProcessInfoRecord): Int {
        var size = value.unknownFields.size
        size += PathRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.command_line_args)
        size += HashRecord.ADAPTER.encodedSizeWithTag(2, value.file_hash)
        size += PathRecord.ADAPTER.encodedSizeWithTag(3, value.file_and_args)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.integrity)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.os_architecture)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.session_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.process_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.parent_process_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.name)
        return size
      }

      // Known fields go out in tag order, and the unknown bytes come last. A decode-then-encode
      // round trip keeps unrecognised data, but places it after the known fields.
      override fun encode(writer: ProtoWriter, value: ProcessInfoRecord) {
        PathRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.command_line_args)
        HashRecord.ADAPTER.encodeWithTag(writer, 2, value.file_hash)
        PathRecord.ADAPTER.encodeWithTag(writer, 3, value.file_and_args)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.integrity)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.os_architecture)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.session_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.process_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.parent_process_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts absent. forEachTag loops over tags until the end of this message and
      // returns the bytes gathered by readUnknownField.
      override fun decode(reader: ProtoReader): ProcessInfoRecord {
        val command_line_args = mutableListOf<PathRecord>()
        var file_hash: HashRecord? = null
        var file_and_args: PathRecord? = null
        var integrity: String? = null
        var os_architecture: String? = null
        var session_id: Long? = null
        var process_id: Long? = null
        var parent_process_id: Long? = null
        var name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> command_line_args.add(PathRecord.ADAPTER.decode(reader))
            // A singular tag that appears more than once is decoded each time, and the later value
            // replaces the earlier one.
            2 -> file_hash = HashRecord.ADAPTER.decode(reader)
            3 -> file_and_args = PathRecord.ADAPTER.decode(reader)
            4 -> integrity = ProtoAdapter.STRING.decode(reader)
            5 -> os_architecture = ProtoAdapter.STRING.decode(reader)
            // UINT64 values land in a signed Long, so anything above Long.MAX_VALUE reads as
            // negative. For example, 2^64-1 decodes as -1.
            6 -> session_id = ProtoAdapter.UINT64.decode(reader)
            7 -> process_id = ProtoAdapter.UINT64.decode(reader)
            8 -> parent_process_id = ProtoAdapter.UINT64.decode(reader)
            9 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProcessInfoRecord(
          command_line_args = command_line_args,
          file_hash = file_hash,
          file_and_args = file_and_args,
          integrity = integrity,
          os_architecture = os_architecture,
          session_id = session_id,
          process_id = process_id,
          parent_process_id = parent_process_id,
          name = name,
          unknownFields = unknownFields
        )
      }

      // List elements and nested records go through their adapters' redact. integrity,
      // os_architecture, the three IDs and name are kept unchanged. Unknown bytes are dropped
      // entirely.
      override fun redact(value: ProcessInfoRecord): ProcessInfoRecord = value.copy(
        command_line_args = value.command_line_args.redactElements(PathRecord.ADAPTER),
        file_hash = value.file_hash?.let(HashRecord.ADAPTER::redact),
        file_and_args = value.file_and_args?.let(PathRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed version number for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
