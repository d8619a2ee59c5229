/*
 * Holds one process record as an immutable proto2 message with six optional fields, and converts
 * it to and from the protobuf wire format through the companion ADAPTER. Instances come from the
 * constructor, from copy, or from a mutable Builder whose build() makes a new instance, and
 * newBuilder() turns an instance back into a builder. ADAPTER.encode writes the fields in tag
 * order 1 to 6 and then appends any unknown fields kept from decoding. Because of that, bytes
 * carrying tags this schema doesn't know survive a decode followed by an encode.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means the field is absent on the wire. pid
 * is read and written as an unsigned 32-bit varint and process_creation_time as an unsigned 64-bit
 * varint, yet both are held in signed Kotlin types. file_times is a nested message that goes
 * through its own ADAPTER.
 */
class Process(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val file_path: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sha256: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val command_line: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val pid: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val process_creation_time: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.haruspex.FileTimes#ADAPTER"
  )
  @JvmField
  val file_times: FileTimes? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
   * an unchanged builder gives an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.file_path = file_path
    builder.sha256 = sha256
    builder.command_line = command_line
    builder.pid = pid
    builder.process_creation_time = process_creation_time
    builder.file_times = file_times
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal only when all six fields and the raw unknown-field bytes match, and
   * the unknown bytes are compared first, as one byte string.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Process) return false
    if (unknownFields != other.unknownFields) return false
    if (file_path != other.file_path) return false
    if (sha256 != other.sha256) return false
    if (command_line != other.command_line) return false
    if (pid != other.pid) return false
    if (process_creation_time != other.process_creation_time) return false
    if (file_times != other.file_times) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field and treats 0 as not computed yet, so a hash
   * that really is 0 is recomputed on every call, with the same result. Each null field adds 0
   * before the running value is multiplied by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_path?.hashCode() ?: 0)
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (command_line?.hashCode() ?: 0)
      result = result * 37 + (pid?.hashCode() ?: 0)
      result = result * 37 + (process_creation_time?.hashCode() ?: 0)
      result = result * 37 + (file_times?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that aren't null, and the three strings pass through sanitize first; an
   * instance with nothing set prints as Process{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (file_path != null) result += """file_path=${sanitize(file_path)}"""
    if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
    if (command_line != null) result += """command_line=${sanitize(command_line)}"""
    if (pid != null) result += """pid=$pid"""
    if (process_creation_time != null) result += """process_creation_time=$process_creation_time"""
    if (file_times != null) result += """file_times=$file_times"""
    return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(pid = 42) keeps the other five fields
   * and the unknown bytes unchanged.
   */
  fun copy(
    file_path: String? = this.file_path,
    sha256: String? = this.sha256,
    command_line: String? = this.command_line,
    pid: Int? = this.pid,
    process_creation_time: Long? = this.process_creation_time,
    file_times: FileTimes? = this.file_times,
    unknownFields: ByteString = this.unknownFields
  ): Process = Process(file_path, sha256, command_line, pid, process_creation_time, file_times,
      unknownFields)

  /**
   * Mutable counterpart filled by newBuilder(). Its fields start as null, and build() combines
   * them with the unknown bytes collected through addUnknownFields.
   */
  class Builder : Message.Builder<Process, Builder>() {
    @JvmField
    var file_path: String? = null

    @JvmField
    var sha256: String? = null

    @JvmField
    var command_line: String? = null

    @JvmField
    var pid: Int? = null

    @JvmField
    var process_creation_time: Long? = null

    @JvmField
    var file_times: FileTimes? = null

    override fun build(): Process = Process(
        file_path = file_path,
        sha256 = sha256,
        command_line = command_line,
        pid = pid,
        process_creation_time = process_creation_time,
        file_times = file_times,
        unknownFields = buildUnknownFields()
      )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
      FieldEncoding.LENGTH_DELIMITED, 
      Process::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.Process", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because the writer uses this size for the length
      // prefix of an enclosing message. A null field adds 0, and the unknown bytes count at their
      // raw length.
      public override fun encodedSize(value: Process): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sha256)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.command_line)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.pid)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.process_creation_time)
        size += FileTimes.ADAPTER.encodedSizeWithTag(6, value.file_times)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Process) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.command_line)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.pid)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.process_creation_time)
        FileTimes.ADAPTER.encodeWithTag(writer, 6, value.file_times)
        // Unknown fields are written after the known ones even when their tags are lower, so
        // re-encoding keeps them.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Process {
        var file_path: String? = null
        var sha256: String? = null
        var command_line: String? = null
        var pid: Int? = null
        var process_creation_time: Long? = null
        var file_times: FileTimes? = null
        // forEachTag reads tags until the end of this message and returns the bytes of every field
        // handed to readUnknownField. When a tag repeats, the later value replaces the earlier
        // one, and this holds for file_times as well.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_path = ProtoAdapter.STRING.decode(reader)
            2 -> sha256 = ProtoAdapter.STRING.decode(reader)
            3 -> command_line = ProtoAdapter.STRING.decode(reader)
            4 -> pid = ProtoAdapter.UINT32.decode(reader)
            5 -> process_creation_time = ProtoAdapter.UINT64.decode(reader)
            6 -> file_times = FileTimes.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Process(
          file_path = file_path,
          sha256 = sha256,
          command_line = command_line,
          pid = pid,
          process_creation_time = process_creation_time,
          file_times = file_times,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so every scalar is kept. Only file_times goes through
      // its own redact, and the unknown bytes are dropped because their content can't be
      // inspected.
      public override fun redact(value: Process): Process = value.copy(
        file_times = value.file_times?.let(FileTimes.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
