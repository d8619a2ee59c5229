/*
 * Defines an immutable proto2 message, Event, and its nested ProcessEventInfo, MemoryWriteInfo,
 * FileEventInfo and RegistryEventInfo messages, using the Wire runtime for the byte-level reading
 * and writing. Each message holds nullable optional fields or read-only repeated lists, plus
 * unknownFields: the raw bytes of tags it did not recognize, so that data survives a decode and
 * re-encode. Each companion ADAPTER converts between bytes and objects. Its encode writes the
 * known fields in tag order and then the unknown bytes, and its decode reads tags until the
 * message ends and then calls the constructor. Event hands its Process, File, Registry,
 * Connection, SessionChange and User fields to those types' own adapters. A tag number therefore
 * has to agree across the field annotation, encodedSize, encode and decode. Builders give a
 * mutable path: newBuilder copies every field out, and build() creates a fresh message.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Every field is optional and stays null when absent. An Event with nothing set is valid and
 * encodes to its unknown bytes alone. Because all properties are vals fixed at construction,
 * hashCode can cache its result safely.
 */
class Event(
    operation: String? = null,
    source: Process? = null,
    target: Process? = null,
    file_: File? = null,
    registry: Registry? = null,
    process_event_info: ProcessEventInfo? = null,
    file_event_info: FileEventInfo? = null,
    registry_event_info: RegistryEventInfo? = null,
    connection: Connection? = null,
    session_change: SessionChange? = null,
    user_info: User? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Event, Event.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag in each annotation must match the literal number used for the same field in ADAPTER's
   * encodedSize, encode and decode. If they differ, the annotation and the actual wire format
   * disagree about where the field lives.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * JvmField exposes the property to Java callers as a plain public field with no getter, which
   * also holds for the other properties and the Builder fields.
   */
  @JvmField
  val operation: String? = operation

  /**
   * source (tag 2) and target (tag 3) share the Process type and adapter, and only the tag number
   * tells them apart on the wire. Swapping the two numbers would silently swap the processes on
   * decode.
   */
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.edr.Process#ADAPTER"
  )
  @JvmField
  val source: Process? = source

  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.edr.Process#ADAPTER"
  )
  @JvmField
  val target: Process? = target

  /**
   * declaredName records the proto field name, file, while the Kotlin property carries a trailing
   * underscore. The Builder calls the same value file, and decode keeps it in a local named file
   * before passing it on as file_.
   */
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.payload.edr.File#ADAPTER",
      declaredName = "file",
  )
  @JvmField
  val file_: File? = file_

  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.payload.edr.Registry#ADAPTER"
  )
  @JvmField
  val registry: Registry? = registry

  /**
   * The ${'$'} escape puts a literal dollar sign in the string, giving the JVM binary name
   * Event$ProcessEventInfo of the nested class whose companion holds the adapter.
   */
  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.payload.edr.Event${'$'}ProcessEventInfo#ADAPTER"
  )
  @JvmField
  val process_event_info: ProcessEventInfo? = process_event_info

  @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.edr.Event${'$'}FileEventInfo#ADAPTER"
  )
  @JvmField
  val file_event_info: FileEventInfo? = file_event_info

  @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.payload.edr.Event${'$'}RegistryEventInfo#ADAPTER"
  )
  @JvmField
  val registry_event_info: RegistryEventInfo? = registry_event_info

  @field:WireField(
      tag = 9,
      adapter = "com.avast.analytics.payload.edr.Connection#ADAPTER"
  )
  @JvmField
  val connection: Connection? = connection

  @field:WireField(
      tag = 10,
      adapter = "com.avast.analytics.payload.edr.SessionChange#ADAPTER"
  )
  @JvmField
  val session_change: SessionChange? = session_change

  @field:WireField(
      tag = 11,
      adapter = "com.avast.analytics.payload.edr.User#ADAPTER"
  )
  @JvmField
  val user_info: User? = user_info

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so build() on the untouched
   * builder yields an Event equal to this one. The nested messages are handed over by reference;
   * they are immutable, so sharing them is harmless.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.source = source
    builder.target = target
    builder.file = file_
    builder.registry = registry
    builder.processEventInfo = process_event_info
    builder.fileEventInfo = file_event_info
    builder.registryEventInfo = registry_event_info
    builder.connection = connection
    builder.sessionChange = session_change
    builder.userInfo = user_info
    // Without this step the unrecognized bytes would be lost when the builder is built again, and
    // a re-encoded event would no longer carry them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value. For example, copy(operation = "x") returns a new
   * Event that differs only in operation. Passing null clears a field, which then drops out of the
   * encoded bytes.
   */
  fun copy(
    operation: String? = this.operation,
    source: Process? = this.source,
    target: Process? = this.target,
    file_: File? = this.file_,
    registry: Registry? = this.registry,
    process_event_info: ProcessEventInfo? = this.process_event_info,
    file_event_info: FileEventInfo? = this.file_event_info,
    registry_event_info: RegistryEventInfo? = this.registry_event_info,
    connection: Connection? = this.connection,
    session_change: SessionChange? = this.session_change,
    user_info: User? = this.user_info,
    unknownFields: ByteString = this.unknownFields
  ): Event = Event(operation, source, target, file_, registry, process_event_info, file_event_info,
      registry_event_info, connection, session_change, user_info, unknownFields)

  /**
   * Two Events are equal only if their unknown bytes match exactly and every known field is equal,
   * with nested messages compared through their own equals. Two events that differ only in
   * unrecognized data are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Event) return false
    if (unknownFields != other.unknownFields) return false
    return operation == other.operation
        && source == other.source
        && target == other.target
        && file_ == other.file_
        && registry == other.registry
        && process_event_info == other.process_event_info
        && file_event_info == other.file_event_info
        && registry_event_info == other.registry_event_info
        && connection == other.connection
        && session_change == other.session_change
        && user_info == other.user_info
  }

  /**
   * The hashCode field inherited from Message caches the result, with 0 meaning not computed yet;
   * a hash that really comes out as 0 is simply recomputed on each call. Each step multiplies by
   * 37 and adds the next field's hash, with null counting as 0, and Int overflow just wraps. The
   * fields here must stay the same set that equals compares, or equal events could hash
   * differently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (target?.hashCode() ?: 0)
      result = result * 37 + (file_?.hashCode() ?: 0)
      result = result * 37 + (registry?.hashCode() ?: 0)
      result = result * 37 + (process_event_info?.hashCode() ?: 0)
      result = result * 37 + (file_event_info?.hashCode() ?: 0)
      result = result * 37 + (registry_event_info?.hashCode() ?: 0)
      result = result * 37 + (connection?.hashCode() ?: 0)
      result = result * 37 + (session_change?.hashCode() ?: 0)
      result = result * 37 + (user_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in tag order, so an empty Event prints Event{}. The operation
   * string goes through sanitize, while nested messages print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation != null) result += """operation=${sanitize(operation)}"""
    if (source != null) result += """source=$source"""
    if (target != null) result += """target=$target"""
    if (file_ != null) result += """file_=$file_"""
    if (registry != null) result += """registry=$registry"""
    if (process_event_info != null) result += """process_event_info=$process_event_info"""
    if (file_event_info != null) result += """file_event_info=$file_event_info"""
    if (registry_event_info != null) result += """registry_event_info=$registry_event_info"""
    if (connection != null) result += """connection=$connection"""
    if (session_change != null) result += """session_change=$session_change"""
    if (user_info != null) result += """user_info=$user_info"""
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of Event whose camelCase fields map one to one onto the snake_case
   * properties. Every field is optional, so an empty Builder builds an empty Event.
   */
  class Builder : Message.Builder<Event, Builder>() {
    @JvmField
    var operation: String? = null

    @JvmField
    var source: Process? = null

    @JvmField
    var target: Process? = null

    @JvmField
    var file: File? = null

    @JvmField
    var registry: Registry? = null

    @JvmField
    var processEventInfo: ProcessEventInfo? = null

    @JvmField
    var fileEventInfo: FileEventInfo? = null

    @JvmField
    var registryEventInfo: RegistryEventInfo? = null

    @JvmField
    var connection: Connection? = null

    @JvmField
    var sessionChange: SessionChange? = null

    @JvmField
    var userInfo: User? = null

    /**
     * Arguments are passed by position, so their order must follow the constructor's parameters.
     * buildUnknownFields supplies whatever bytes were added through addUnknownFields.
     */
    override fun build(): Event = Event(operation, source, target, file, registry, processEventInfo,
        fileEventInfo, registryEventInfo, connection, sessionChange, userInfo,
        buildUnknownFields())
  }

  /**
   * Holds two repeated string lists, an optional uint32 and an optional nested MemoryWriteInfo.
   * The lists default to empty rather than null, so on the wire an absent list and an empty list
   * look the same.
   */
  class ProcessEventInfo(
    flags: List<String> = emptyList(),
    target_thread_id: Int? = null,
    memory_write_info: MemoryWriteInfo? = null,
    win32_protect: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessEventInfo, ProcessEventInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * REPEATED marks a list field. In encode, each string is written under its own tag 1, and an
     * empty list writes nothing at all.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * The argument goes through immutableCopyOf, so a caller's mutable list, such as the one
     * decode fills, cannot change this message afterwards. The first argument names the field for
     * that helper.
     */
    @JvmField
    val flags: List<String> = immutableCopyOf("flags", flags)

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    /**
     * A uint32 is carried in a signed Int, so values from 2^31 up to 2^32-1 appear negative in
     * Kotlin. For example, 4294967295 on the wire reads as -1, and encoding writes it back
     * unchanged.
     */
    @JvmField
    val target_thread_id: Int? = target_thread_id

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.edr.Event${'$'}ProcessEventInfo${'$'}MemoryWriteInfo#ADAPTER"
    )
    @JvmField
    val memory_write_info: MemoryWriteInfo? = memory_write_info

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val win32_protect: List<String> = immutableCopyOf("win32_protect", win32_protect)

    /**
     * The builder receives the already read-only lists, so to change them, assign a new list to
     * builder.flags or builder.win32Protect rather than editing the old one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.flags = flags
      builder.targetThreadId = target_thread_id
      builder.memoryWriteInfo = memory_write_info
      builder.win32Protect = win32_protect
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      flags: List<String> = this.flags,
      target_thread_id: Int? = this.target_thread_id,
      memory_write_info: MemoryWriteInfo? = this.memory_write_info,
      win32_protect: List<String> = this.win32_protect,
      unknownFields: ByteString = this.unknownFields
    ): ProcessEventInfo = ProcessEventInfo(flags, target_thread_id, memory_write_info, win32_protect,
        unknownFields)

    /**
     * Lists compare element by element in order, so ["a","b"] and ["b","a"] make the two messages
     * unequal even though they hold the same strings.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessEventInfo) return false
      if (unknownFields != other.unknownFields) return false
      return flags == other.flags
          && target_thread_id == other.target_thread_id
          && memory_write_info == other.memory_write_info
          && win32_protect == other.win32_protect
    }

    /**
     * Lists always add their hash, even when empty. An empty List has hash 1 under the
     * java.util.List contract, so an empty list contributes 1, not 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + flags.hashCode()
        result = result * 37 + (target_thread_id?.hashCode() ?: 0)
        result = result * 37 + (memory_write_info?.hashCode() ?: 0)
        result = result * 37 + win32_protect.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Empty lists are left out just like null scalars, and the string lists go through sanitize
     * before printing.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (flags.isNotEmpty()) result += """flags=${sanitize(flags)}"""
      if (target_thread_id != null) result += """target_thread_id=$target_thread_id"""
      if (memory_write_info != null) result += """memory_write_info=$memory_write_info"""
      if (win32_protect.isNotEmpty()) result += """win32_protect=${sanitize(win32_protect)}"""
      return result.joinToString(prefix = "ProcessEventInfo{", separator = ", ", postfix = "}")
    }

    /**
     * The fields are declared in a different order from the constructor's parameters, which is why
     * build() lists them explicitly.
     */
    class Builder : Message.Builder<ProcessEventInfo, Builder>() {
      @JvmField
      var targetThreadId: Int? = null

      @JvmField
      var memoryWriteInfo: MemoryWriteInfo? = null

      @JvmField
      var flags: List<String> = emptyList()

      @JvmField
      var win32Protect: List<String> = emptyList()

      /**
       * Passes flags first and win32Protect fourth, matching the constructor's order rather than
       * the order the builder fields are declared in.
       */
      override fun build(): ProcessEventInfo = ProcessEventInfo(flags, targetThreadId, memoryWriteInfo,
          win32Protect, buildUnknownFields())
    }

    /**
     * Two optional uint64 values stored in signed Longs. A value at or above 2^63 appears
     * negative; for example, 18446744073709551615 decodes as -1.
     */
    class MemoryWriteInfo(
      base_address: Long? = null,
      length: Long? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<MemoryWriteInfo, MemoryWriteInfo.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val base_address: Long? = base_address

      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val length: Long? = length

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.baseAddress = base_address
        builder.length = length
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        base_address: Long? = this.base_address,
        length: Long? = this.length,
        unknownFields: ByteString = this.unknownFields
      ): MemoryWriteInfo = MemoryWriteInfo(base_address, length, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemoryWriteInfo) return false
        if (unknownFields != other.unknownFields) return false
        return base_address == other.base_address
            && length == other.length
      }

      /**
       * Worked example: with base_address null and length 5, the result is h·37 + 0, then that
       * times 37 plus 5, giving 1369·h + 5, where h is the hash of unknownFields.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (base_address?.hashCode() ?: 0)
          result = result * 37 + (length?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (base_address != null) result += """base_address=$base_address"""
        if (length != null) result += """length=$length"""
        return result.joinToString(prefix = "MemoryWriteInfo{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<MemoryWriteInfo, Builder>() {
        @JvmField
        var baseAddress: Long? = null

        @JvmField
        var length: Long? = null

        override fun build(): MemoryWriteInfo = MemoryWriteInfo(baseAddress, length,
            buildUnknownFields())
      }

      companion object {
        /**
         * LENGTH_DELIMITED means an embedded instance travels as a length prefix followed by its
         * bytes. The string names the full proto type. PROTO_2 gives optional fields presence, so
         * nulls are omitted rather than written as zero.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MemoryWriteInfo> = object : ProtoAdapter<MemoryWriteInfo>(
          FieldEncoding.LENGTH_DELIMITED, 
          MemoryWriteInfo::class, 
          "type.googleapis.com/com.avast.analytics.payload.edr.Event.ProcessEventInfo.MemoryWriteInfo", 
          PROTO_2, 
          null
        ) {
          // Must return exactly the number of bytes encode writes, because a parent message writes
          // this count as the length prefix before the body. Worked example: base_address = 1 and
          // length null gives one tag byte (1<<3|0 = 8) plus one varint byte, so 2 plus the
          // unknown bytes.
          override fun encodedSize(`value`: MemoryWriteInfo): Int {
            var size = value.unknownFields.size
            size += UINT64.encodedSizeWithTag(1, value.base_address)
            size += UINT64.encodedSizeWithTag(2, value.length)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, `value`: MemoryWriteInfo) {
            // Known fields go first in tag order and the unknown bytes last. After a round trip,
            // unrecognized fields therefore sit at the end, though their bytes are unchanged.
            UINT64.encodeWithTag(writer, 1, value.base_address)
            UINT64.encodeWithTag(writer, 2, value.length)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): MemoryWriteInfo {
            // forEachTag reads tags until this message's bytes end, and it returns the unknown
            // fields that readUnknownField saved. If a tag appears twice, the later value
            // overwrites the earlier one.
            var base_address: Long? = null
            var length: Long? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> base_address = UINT64.decode(reader)
                2 -> length = UINT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return MemoryWriteInfo(
              base_address = base_address,
              length = length,
              unknownFields = unknownFields
            )
          }

          // Keeps both numbers and drops only the unknown bytes, so a redacted copy encodes
          // without any unrecognized tags.
          override fun redact(`value`: MemoryWriteInfo): MemoryWriteInfo = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed Java serialization version for this class. Changing it stops previously serialized
         * instances from being read back.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessEventInfo> = object : ProtoAdapter<ProcessEventInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProcessEventInfo::class, 
        "type.googleapis.com/com.avast.analytics.payload.edr.Event.ProcessEventInfo", 
        PROTO_2, 
        null
      ) {
        // asRepeated counts one tag, a length varint and the UTF-8 bytes for each element. For
        // example, flags = ["ab"] adds tag byte 1<<3|2 = 10, one length byte and 2 data bytes, 4
        // in all.
        override fun encodedSize(`value`: ProcessEventInfo): Int {
          var size = value.unknownFields.size
          size += STRING.asRepeated().encodedSizeWithTag(1, value.flags)
          size += UINT32.encodedSizeWithTag(2, value.target_thread_id)
          // The nested adapter's tagged size already includes its tag byte and length prefix,
          // which is why MemoryWriteInfo's encodedSize must be exact.
          size += MemoryWriteInfo.ADAPTER.encodedSizeWithTag(3, value.memory_write_info)
          size += STRING.asRepeated().encodedSizeWithTag(4, value.win32_protect)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, `value`: ProcessEventInfo) {
          STRING.asRepeated().encodeWithTag(writer, 1, value.flags)
          UINT32.encodeWithTag(writer, 2, value.target_thread_id)
          MemoryWriteInfo.ADAPTER.encodeWithTag(writer, 3, value.memory_write_info)
          STRING.asRepeated().encodeWithTag(writer, 4, value.win32_protect)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): ProcessEventInfo {
          // Both lists start out empty and mutable. Each tag 1 or tag 4 occurrence appends a
          // string, keeping wire order, and the constructor then makes its own read-only copy.
          val flags = mutableListOf<String>()
          var target_thread_id: Int? = null
          var memory_write_info: MemoryWriteInfo? = null
          val win32_protect = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> flags.add(STRING.decode(reader))
              2 -> target_thread_id = UINT32.decode(reader)
              // The nested adapter reads only this field's length-delimited bytes and then hands
              // control back to this loop, which continues with the next outer tag.
              3 -> memory_write_info = MemoryWriteInfo.ADAPTER.decode(reader)
              4 -> win32_protect.add(STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return ProcessEventInfo(
            flags = flags,
            target_thread_id = target_thread_id,
            memory_write_info = memory_write_info,
            win32_protect = win32_protect,
            unknownFields = unknownFields
          )
        }

        // The nested MemoryWriteInfo is redacted through its own adapter, and a null one stays
        // null through ?.let. Both string lists and the thread id are kept.
        override fun redact(`value`: ProcessEventInfo): ProcessEventInfo = value.copy(
          memory_write_info = value.memory_write_info?.let(MemoryWriteInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds an optional string, two repeated string lists and a uint32 status. The lists default to
   * empty and are copied the same way as in ProcessEventInfo.
   */
  class FileEventInfo(
    new_path: String? = null,
    file_create_flags: List<String> = emptyList(),
    file_attributes: List<String> = emptyList(),
    ntstatus: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FileEventInfo, FileEventInfo.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val new_path: String? = new_path

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val file_create_flags: List<String> = immutableCopyOf("file_create_flags", file_create_flags)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val file_attributes: List<String> = immutableCopyOf("file_attributes", file_attributes)

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    /**
     * Like target_thread_id, a uint32 stored in a signed Int, so values at or above 2^31 read as
     * negative numbers.
     */
    @JvmField
    val ntstatus: Int? = ntstatus

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.newPath = new_path
      builder.fileCreateFlags = file_create_flags
      builder.fileAttributes = file_attributes
      builder.ntstatus = ntstatus
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      new_path: String? = this.new_path,
      file_create_flags: List<String> = this.file_create_flags,
      file_attributes: List<String> = this.file_attributes,
      ntstatus: Int? = this.ntstatus,
      unknownFields: ByteString = this.unknownFields
    ): FileEventInfo = FileEventInfo(new_path, file_create_flags, file_attributes, ntstatus,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FileEventInfo) return false
      if (unknownFields != other.unknownFields) return false
      return new_path == other.new_path
          && file_create_flags == other.file_create_flags
          && file_attributes == other.file_attributes
          && ntstatus == other.ntstatus
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (new_path?.hashCode() ?: 0)
        result = result * 37 + file_create_flags.hashCode()
        result = result * 37 + file_attributes.hashCode()
        result = result * 37 + (ntstatus?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Null scalars and empty lists are omitted, so a message with only ntstatus = 3 prints
     * FileEventInfo{ntstatus=3}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (new_path != null) result += """new_path=${sanitize(new_path)}"""
      if (file_create_flags.isNotEmpty()) result += """file_create_flags=${sanitize(file_create_flags)}"""
      if (file_attributes.isNotEmpty()) result += """file_attributes=${sanitize(file_attributes)}"""
      if (ntstatus != null) result += """ntstatus=$ntstatus"""
      return result.joinToString(prefix = "FileEventInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<FileEventInfo, Builder>() {
      @JvmField
      var newPath: String? = null

      @JvmField
      var fileCreateFlags: List<String> = emptyList()

      @JvmField
      var fileAttributes: List<String> = emptyList()

      @JvmField
      var ntstatus: Int? = null

      /**
       * Here the builder's field order matches the constructor, so the positional arguments line
       * up directly.
       */
      override fun build(): FileEventInfo = FileEventInfo(newPath, fileCreateFlags, fileAttributes,
          ntstatus, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FileEventInfo> = object : ProtoAdapter<FileEventInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        FileEventInfo::class, 
        "type.googleapis.com/com.avast.analytics.payload.edr.Event.FileEventInfo", 
        PROTO_2, 
        null
      ) {
        // A null new_path adds nothing. Each list element adds a tag byte, a length varint and its
        // bytes, and ntstatus adds a tag byte plus a 1 to 5 byte varint.
        override fun encodedSize(`value`: FileEventInfo): Int {
          var size = value.unknownFields.size
          size += STRING.encodedSizeWithTag(1, value.new_path)
          size += STRING.asRepeated().encodedSizeWithTag(2, value.file_create_flags)
          size += STRING.asRepeated().encodedSizeWithTag(3, value.file_attributes)
          size += UINT32.encodedSizeWithTag(4, value.ntstatus)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, `value`: FileEventInfo) {
          STRING.encodeWithTag(writer, 1, value.new_path)
          STRING.asRepeated().encodeWithTag(writer, 2, value.file_create_flags)
          STRING.asRepeated().encodeWithTag(writer, 3, value.file_attributes)
          UINT32.encodeWithTag(writer, 4, value.ntstatus)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): FileEventInfo {
          var new_path: String? = null
          val file_create_flags = mutableListOf<String>()
          val file_attributes = mutableListOf<String>()
          var ntstatus: Int? = null
          // The two lists grow in wire order, and a repeated tag 1 or tag 4 keeps only the last
          // new_path or ntstatus.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> new_path = STRING.decode(reader)
              2 -> file_create_flags.add(STRING.decode(reader))
              3 -> file_attributes.add(STRING.decode(reader))
              4 -> ntstatus = UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FileEventInfo(
            new_path = new_path,
            file_create_flags = file_create_flags,
            file_attributes = file_attributes,
            ntstatus = ntstatus,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; the path, both lists and the status are carried into
        // the redacted copy unchanged.
        override fun redact(`value`: FileEventInfo): FileEventInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * real_creation is a three-state value: null means absent, while true and false are both
   * explicitly present and both get encoded.
   */
  class RegistryEventInfo(
    new_key_name: String? = null,
    real_creation: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RegistryEventInfo, RegistryEventInfo.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val new_key_name: String? = new_key_name

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val real_creation: Boolean? = real_creation

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.newKeyName = new_key_name
      builder.realCreation = real_creation
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      new_key_name: String? = this.new_key_name,
      real_creation: Boolean? = this.real_creation,
      unknownFields: ByteString = this.unknownFields
    ): RegistryEventInfo = RegistryEventInfo(new_key_name, real_creation, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RegistryEventInfo) return false
      if (unknownFields != other.unknownFields) return false
      return new_key_name == other.new_key_name
          && real_creation == other.real_creation
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (new_key_name?.hashCode() ?: 0)
        result = result * 37 + (real_creation?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (new_key_name != null) result += """new_key_name=${sanitize(new_key_name)}"""
      if (real_creation != null) result += """real_creation=$real_creation"""
      return result.joinToString(prefix = "RegistryEventInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<RegistryEventInfo, Builder>() {
      @JvmField
      var newKeyName: String? = null

      @JvmField
      var realCreation: Boolean? = null

      override fun build(): RegistryEventInfo = RegistryEventInfo(newKeyName, realCreation,
          buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RegistryEventInfo> = object : ProtoAdapter<RegistryEventInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        RegistryEventInfo::class, 
        "type.googleapis.com/com.avast.analytics.payload.edr.Event.RegistryEventInfo", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: RegistryEventInfo): Int {
          var size = value.unknownFields.size
          size += STRING.encodedSizeWithTag(1, value.new_key_name)
          // A present false still costs 2 bytes, the tag 2<<3|0 = 16 and the value 0. Only null
          // adds nothing.
          size += BOOL.encodedSizeWithTag(2, value.real_creation)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, `value`: RegistryEventInfo) {
          STRING.encodeWithTag(writer, 1, value.new_key_name)
          BOOL.encodeWithTag(writer, 2, value.real_creation)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): RegistryEventInfo {
          var new_key_name: String? = null
          var real_creation: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> new_key_name = STRING.decode(reader)
              2 -> real_creation = BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RegistryEventInfo(
            new_key_name = new_key_name,
            real_creation = real_creation,
            unknownFields = unknownFields
          )
        }

        // Keeps the key name and flag and clears only the unknown bytes, so the result re-encodes
        // without unrecognized tags.
        override fun redact(`value`: RegistryEventInfo): RegistryEventInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED, 
      Event::class, 
      "type.googleapis.com/com.avast.analytics.payload.edr.Event", 
      PROTO_2, 
      null
    ) {
      // Tags 1 to 11 each fit in one tag byte; for example, user_info has tag 11 and wire type 2,
      // giving 11<<3|2 = 90. Each nested message adds its tag, a length varint and its body, as
      // measured by its own adapter.
      override fun encodedSize(`value`: Event): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(1, value.operation)
        size += Process.ADAPTER.encodedSizeWithTag(2, value.source)
        size += Process.ADAPTER.encodedSizeWithTag(3, value.target)
        size += File.ADAPTER.encodedSizeWithTag(4, value.file_)
        size += Registry.ADAPTER.encodedSizeWithTag(5, value.registry)
        size += ProcessEventInfo.ADAPTER.encodedSizeWithTag(6, value.process_event_info)
        size += FileEventInfo.ADAPTER.encodedSizeWithTag(7, value.file_event_info)
        size += RegistryEventInfo.ADAPTER.encodedSizeWithTag(8, value.registry_event_info)
        size += Connection.ADAPTER.encodedSizeWithTag(9, value.connection)
        size += SessionChange.ADAPTER.encodedSizeWithTag(10, value.session_change)
        size += User.ADAPTER.encodedSizeWithTag(11, value.user_info)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Event) {
        // Writes known fields in ascending tag order, then the unknown bytes. A null field writes
        // nothing, so decode sees it as absent and rebuilds it as null.
        STRING.encodeWithTag(writer, 1, value.operation)
        Process.ADAPTER.encodeWithTag(writer, 2, value.source)
        Process.ADAPTER.encodeWithTag(writer, 3, value.target)
        File.ADAPTER.encodeWithTag(writer, 4, value.file_)
        Registry.ADAPTER.encodeWithTag(writer, 5, value.registry)
        ProcessEventInfo.ADAPTER.encodeWithTag(writer, 6, value.process_event_info)
        FileEventInfo.ADAPTER.encodeWithTag(writer, 7, value.file_event_info)
        RegistryEventInfo.ADAPTER.encodeWithTag(writer, 8, value.registry_event_info)
        Connection.ADAPTER.encodeWithTag(writer, 9, value.connection)
        SessionChange.ADAPTER.encodeWithTag(writer, 10, value.session_change)
        User.ADAPTER.encodeWithTag(writer, 11, value.user_info)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Event {
        // Each local starts as null and stays null unless its tag appears in the input. An empty
        // byte stream therefore decodes to an Event with every field null.
        var operation: String? = null
        var source: Process? = null
        var target: Process? = null
        var file: File? = null
        var registry: Registry? = null
        var process_event_info: ProcessEventInfo? = null
        var file_event_info: FileEventInfo? = null
        var registry_event_info: RegistryEventInfo? = null
        var connection: Connection? = null
        var session_change: SessionChange? = null
        var user_info: User? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> operation = STRING.decode(reader)
            // A repeated tag replaces the earlier value, so two tag 2 entries leave only the last
            // Process as source; no merging happens here.
            2 -> source = Process.ADAPTER.decode(reader)
            3 -> target = Process.ADAPTER.decode(reader)
            4 -> file = File.ADAPTER.decode(reader)
            5 -> registry = Registry.ADAPTER.decode(reader)
            6 -> process_event_info = ProcessEventInfo.ADAPTER.decode(reader)
            7 -> file_event_info = FileEventInfo.ADAPTER.decode(reader)
            8 -> registry_event_info = RegistryEventInfo.ADAPTER.decode(reader)
            9 -> connection = Connection.ADAPTER.decode(reader)
            10 -> session_change = SessionChange.ADAPTER.decode(reader)
            11 -> user_info = User.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The local file is passed as file_, and the unknown bytes collected by forEachTag go into
        // the new Event.
        return Event(
          operation = operation,
          source = source,
          target = target,
          file_ = file,
          registry = registry,
          process_event_info = process_event_info,
          file_event_info = file_event_info,
          registry_event_info = registry_event_info,
          connection = connection,
          session_change = session_change,
          user_info = user_info,
          unknownFields = unknownFields
        )
      }

      // Every nested message is redacted through its own adapter's redact, a null one stays null
      // through ?.let, and the unknown bytes are cleared. operation, the only scalar, is copied
      // unchanged. What each nested redact removes is decided by that type's adapter.
      override fun redact(`value`: Event): Event = value.copy(
        source = value.source?.let(Process.ADAPTER::redact),
        target = value.target?.let(Process.ADAPTER::redact),
        file_ = value.file_?.let(File.ADAPTER::redact),
        registry = value.registry?.let(Registry.ADAPTER::redact),
        process_event_info = value.process_event_info?.let(ProcessEventInfo.ADAPTER::redact),
        file_event_info = value.file_event_info?.let(FileEventInfo.ADAPTER::redact),
        registry_event_info = value.registry_event_info?.let(RegistryEventInfo.ADAPTER::redact),
        connection = value.connection?.let(Connection.ADAPTER::redact),
        session_change = value.session_change?.let(SessionChange.ADAPTER::redact),
        user_info = value.user_info?.let(User.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Same fixed serialization version as the nested classes. Keeping it stable lets serialized
     * Event instances be read back.
     */
    private const val serialVersionUID: Long = 0L
  }
}
