/*
 * Defines a message tree for protocol-buffer (proto2) encoding with the Wire runtime: RelatedScan
 * holds an optional Commandline and an optional Email, Commandline holds two Process records, and
 * Email holds a list of Unpack records. Each type pairs a read-only value class with a mutable
 * Builder and a companion ADAPTER. Decoding starts at RelatedScan.ADAPTER and descends through the
 * nested adapters, and encoding walks the same tree in tag order. Tags that a type does not
 * recognise are kept as raw bytes in unknownFields and written again after the known fields, so
 * they survive a decode and re-encode. redact clears those bytes at every level but keeps all
 * known values.
 */
package com.avast.analytics.proto.blob.redirkill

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Top-level message whose two parts are independent and optional, so one value can carry a command
 * line, an email, both or neither. A null part is left out of the encoding, and a decoder sees it
 * as null again.
 */
class RelatedScan(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.redirkill.RelatedScan${'$'}Commandline#ADAPTER"
  )
  @JvmField
  val commandline: Commandline? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.redirkill.RelatedScan${'$'}Email#ADAPTER"
  )
  @JvmField
  val e_mail: Email? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RelatedScan, RelatedScan.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an unchanged builder gives an
   * equal message. The nested messages are shared rather than copied; they have no setters, so
   * sharing them cannot change this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.commandline = commandline
    builder.e_mail = e_mail
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared as well, so two messages with the same known values but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RelatedScan) return false
    if (unknownFields != other.unknownFields) return false
    if (commandline != other.commandline) return false
    if (e_mail != other.e_mail) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, and 0 means not yet computed. If
   * unknownFields hashes to 1, commandline to 2 and e_mail is null, the result is (1*37+2)*37+0 =
   * 1443. A message whose real hash is 0 is recomputed on every call, which gives the same answer
   * each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (commandline?.hashCode() ?: 0)
      result = result * 37 + (e_mail?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and nested messages print through their own toString. A
   * message with no fields set prints as RelatedScan{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (commandline != null) result += """commandline=$commandline"""
    if (e_mail != null) result += """e_mail=$e_mail"""
    return result.joinToString(prefix = "RelatedScan{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so only the named fields change. Passing null
   * explicitly clears a field, and the original message is left untouched.
   */
  fun copy(
    commandline: Commandline? = this.commandline,
    e_mail: Email? = this.e_mail,
    unknownFields: ByteString = this.unknownFields
  ): RelatedScan = RelatedScan(commandline, e_mail, unknownFields)

  /**
   * Holds four optional fields for one process. process_creation_time travels as UINT64 but is
   * stored in a signed Long, so wire values of 2^63 or more read back as negative numbers.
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
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val process_creation_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.file_path = file_path
      builder.sha256 = sha256
      builder.command_line = command_line
      builder.process_creation_time = process_creation_time
      // The builder keeps these bytes in its own buffer, and build() hands them back through
      // buildUnknownFields().
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Process) return false
      if (unknownFields != other.unknownFields) return false
      if (file_path != other.file_path) return false
      if (sha256 != other.sha256) return false
      if (command_line != other.command_line) return false
      if (process_creation_time != other.process_creation_time) return false
      return true
    }

    // Same cached 37-multiplier scheme as the outer message. A null field adds 0, so a null field
    // and a field whose hash is 0 cannot be told apart here.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (file_path?.hashCode() ?: 0)
        result = result * 37 + (sha256?.hashCode() ?: 0)
        result = result * 37 + (command_line?.hashCode() ?: 0)
        result = result * 37 + (process_creation_time?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // String fields pass through Wire's sanitize before printing, so text containing commas or
      // braces does not run into the separators and brackets of the surrounding output. The
      // numeric timestamp is printed as is.
      if (file_path != null) result += """file_path=${sanitize(file_path)}"""
      if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
      if (command_line != null) result += """command_line=${sanitize(command_line)}"""
      if (process_creation_time != null) result +=
          """process_creation_time=$process_creation_time"""
      return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
    }

    fun copy(
      file_path: String? = this.file_path,
      sha256: String? = this.sha256,
      command_line: String? = this.command_line,
      process_creation_time: Long? = this.process_creation_time,
      unknownFields: ByteString = this.unknownFields
    ): Process = Process(file_path, sha256, command_line, process_creation_time, unknownFields)

    // A mutable staging area with public fields and no checks. Any mix of nulls builds, because
    // proto2 here marks no field as required.
    class Builder : Message.Builder<Process, Builder>() {
      @JvmField
      var file_path: String? = null

      @JvmField
      var sha256: String? = null

      @JvmField
      var command_line: String? = null

      @JvmField
      var process_creation_time: Long? = null

      // Field order must match the constructor's parameter order, because the arguments are passed
      // by position.
      override fun build(): Process = Process(
          file_path,
          sha256,
          command_line,
          process_creation_time,
          buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
          FieldEncoding.LENGTH_DELIMITED,
          Process::class,
          "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.RelatedScan.Process",
          Syntax.PROTO_2,
          null
      ) {
        // Adds up the bytes that encode will write and must stay in step with it, because parents
        // use this number as the length prefix. A field set to the three-character ASCII string
        // "abc" under tag 1 costs 1 key byte, 1 length byte and 3 data bytes, so 5. A creation
        // time of 300 costs 1 key byte and a 2-byte varint, so 3. Null fields cost 0.
        override fun encodedSize(value: Process): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sha256)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.command_line)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.process_creation_time)
          return size
        }

        // Writes known fields in ascending tag order and skips null ones, then appends the unknown
        // bytes unchanged. Re-encoding a decoded value therefore moves unknown fields after the
        // known ones, whatever their original position.
        override fun encode(writer: ProtoWriter, value: Process) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sha256)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.command_line)
          ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.process_creation_time)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads tags until this message's bytes run out and returns the bytes gathered
        // by readUnknownField. If a tag appears twice, the later value replaces the earlier one.
        // Tags that never appear leave their fields null.
        override fun decode(reader: ProtoReader): Process {
          var file_path: String? = null
          var sha256: String? = null
          var command_line: String? = null
          var process_creation_time: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> file_path = ProtoAdapter.STRING.decode(reader)
              2 -> sha256 = ProtoAdapter.STRING.decode(reader)
              3 -> command_line = ProtoAdapter.STRING.decode(reader)
              4 -> process_creation_time = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Process(
              file_path = file_path,
              sha256 = sha256,
              command_line = command_line,
              process_creation_time = process_creation_time,
              unknownFields = unknownFields
          )
        }

        // None of the string fields is marked as redacted, so file_path, sha256 and command_line
        // are all kept; only the unknown bytes are dropped.
        override fun redact(value: Process): Process = value.copy(
            unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the version number of the Java-serialized form of this message at 0.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds two Process records encoded by the same adapter. Only the tag, 1 or 2, tells the process
   * apart from its parent, so the tag numbers must not be swapped.
   */
  class Commandline(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.redirkill.RelatedScan${'$'}Process#ADAPTER"
    )
    @JvmField
    val process: Process? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.redirkill.RelatedScan${'$'}Process#ADAPTER"
    )
    @JvmField
    val parent_process: Process? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Commandline, Commandline.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.process = process
      builder.parent_process = parent_process
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Commandline) return false
      if (unknownFields != other.unknownFields) return false
      if (process != other.process) return false
      if (parent_process != other.parent_process) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (process?.hashCode() ?: 0)
        result = result * 37 + (parent_process?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (process != null) result += """process=$process"""
      if (parent_process != null) result += """parent_process=$parent_process"""
      return result.joinToString(prefix = "Commandline{", separator = ", ", postfix = "}")
    }

    fun copy(
      process: Process? = this.process,
      parent_process: Process? = this.parent_process,
      unknownFields: ByteString = this.unknownFields
    ): Commandline = Commandline(process, parent_process, unknownFields)

    class Builder : Message.Builder<Commandline, Builder>() {
      @JvmField
      var process: Process? = null

      @JvmField
      var parent_process: Process? = null

      override fun build(): Commandline = Commandline(
          process,
          parent_process,
          buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Commandline> = object : ProtoAdapter<Commandline>(
          FieldEncoding.LENGTH_DELIMITED,
          Commandline::class,
          "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.RelatedScan.Commandline",
          Syntax.PROTO_2,
          null
      ) {
        // Each present Process costs 1 key byte, a varint length prefix and its own encodedSize. A
        // Process of 5 bytes therefore adds 1 + 1 + 5 = 7 bytes.
        override fun encodedSize(value: Commandline): Int {
          var size = value.unknownFields.size
          size += Process.ADAPTER.encodedSizeWithTag(1, value.process)
          size += Process.ADAPTER.encodedSizeWithTag(2, value.parent_process)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Commandline) {
          Process.ADAPTER.encodeWithTag(writer, 1, value.process)
          Process.ADAPTER.encodeWithTag(writer, 2, value.parent_process)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Commandline {
          var process: Process? = null
          var parent_process: Process? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag reads one length-delimited Process. A repeated tag 1 replaces the earlier
              // process instead of merging the two.
              1 -> process = Process.ADAPTER.decode(reader)
              2 -> parent_process = Process.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Commandline(
              process = process,
              parent_process = parent_process,
              unknownFields = unknownFields
          )
        }

        // Redacts each present Process through its own adapter; a null process or parent stays
        // null.
        override fun redact(value: Commandline): Commandline = value.copy(
            process = value.process?.let(Process.ADAPTER::redact),
            parent_process = value.parent_process?.let(Process.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Describes one email: three optional header strings, an optional UINT64 scan timestamp and a
   * list of unpacked parts. unpacks is taken as a plain constructor parameter and stored below as
   * an immutable copy.
   */
  class Email(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val header_subject: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val header_from: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val header_to: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val scan_timestamp: Long? = null,
    unpacks: List<Unpack> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Email, Email.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.proto.blob.redirkill.RelatedScan${'$'}Email${'$'}Unpack#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf copies the list into an immutable list. Later changes to the caller's list,
     * such as the mutable list that decode fills, therefore do not reach this message.
     */
    @JvmField
    val unpacks: List<Unpack> = immutableCopyOf("unpacks", unpacks)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.header_subject = header_subject
      builder.header_from = header_from
      builder.header_to = header_to
      builder.scan_timestamp = scan_timestamp
      // The builder gets this message's immutable list itself. To add entries, assign a new list
      // to the builder instead of changing this one.
      builder.unpacks = unpacks
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Email) return false
      if (unknownFields != other.unknownFields) return false
      if (header_subject != other.header_subject) return false
      if (header_from != other.header_from) return false
      if (header_to != other.header_to) return false
      if (scan_timestamp != other.scan_timestamp) return false
      if (unpacks != other.unpacks) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (header_subject?.hashCode() ?: 0)
        result = result * 37 + (header_from?.hashCode() ?: 0)
        result = result * 37 + (header_to?.hashCode() ?: 0)
        result = result * 37 + (scan_timestamp?.hashCode() ?: 0)
        // An empty list still adds its List hashCode of 1, not 0. An email with no unpacks and one
        // with a single unpack therefore hash differently even when all other fields match.
        result = result * 37 + unpacks.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (header_subject != null) result += """header_subject=${sanitize(header_subject)}"""
      if (header_from != null) result += """header_from=${sanitize(header_from)}"""
      if (header_to != null) result += """header_to=${sanitize(header_to)}"""
      if (scan_timestamp != null) result += """scan_timestamp=$scan_timestamp"""
      // An empty list is left out of the output, just like a null field.
      if (unpacks.isNotEmpty()) result += """unpacks=$unpacks"""
      return result.joinToString(prefix = "Email{", separator = ", ", postfix = "}")
    }

    fun copy(
      header_subject: String? = this.header_subject,
      header_from: String? = this.header_from,
      header_to: String? = this.header_to,
      scan_timestamp: Long? = this.scan_timestamp,
      unpacks: List<Unpack> = this.unpacks,
      unknownFields: ByteString = this.unknownFields
    ): Email = Email(header_subject, header_from, header_to, scan_timestamp, unpacks, unknownFields)

    /**
     * Describes one unpacked part: an optional filename, a UINT64 size held in a signed Long, a
     * sha256 string and any number of URLs.
     */
    class Unpack(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val filename: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val size: Long? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val sha256: String? = null,
      urls: List<String> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Unpack, Unpack.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
      )
      // Copied into an immutable list here, the same way unpacks is copied on the outer Email.
      @JvmField
      val urls: List<String> = immutableCopyOf("urls", urls)

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.filename = filename
        builder.size = size
        builder.sha256 = sha256
        builder.urls = urls
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Unpack) return false
        if (unknownFields != other.unknownFields) return false
        if (filename != other.filename) return false
        if (size != other.size) return false
        if (sha256 != other.sha256) return false
        if (urls != other.urls) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (filename?.hashCode() ?: 0)
          result = result * 37 + (size?.hashCode() ?: 0)
          result = result * 37 + (sha256?.hashCode() ?: 0)
          result = result * 37 + urls.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (filename != null) result += """filename=${sanitize(filename)}"""
        if (size != null) result += """size=$size"""
        if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
        // The list goes through the list form of sanitize, so each URL is escaped like a single
        // string field would be.
        if (urls.isNotEmpty()) result += """urls=${sanitize(urls)}"""
        return result.joinToString(prefix = "Unpack{", separator = ", ", postfix = "}")
      }

      fun copy(
        filename: String? = this.filename,
        size: Long? = this.size,
        sha256: String? = this.sha256,
        urls: List<String> = this.urls,
        unknownFields: ByteString = this.unknownFields
      ): Unpack = Unpack(filename, size, sha256, urls, unknownFields)

      // urls starts as an empty list, not null, so a builder that never sets it builds an Unpack
      // with no URLs.
      class Builder : Message.Builder<Unpack, Builder>() {
        @JvmField
        var filename: String? = null

        @JvmField
        var size: Long? = null

        @JvmField
        var sha256: String? = null

        @JvmField
        var urls: List<String> = emptyList()

        override fun build(): Unpack = Unpack(
            filename,
            size,
            sha256,
            urls,
            buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Unpack> = object : ProtoAdapter<Unpack>(
            FieldEncoding.LENGTH_DELIMITED,
            Unpack::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.RelatedScan.Email.Unpack",
            Syntax.PROTO_2,
            null
        ) {
          override fun encodedSize(value: Unpack): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.filename)
            size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.size)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sha256)
            // Repeated strings are never packed: each URL is written as its own tag-4 record. The
            // URLs "a" and "bc" cost (1+1+1) + (1+1+2) = 7 bytes, and an empty list costs 0.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.urls)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Unpack) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.filename)
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sha256)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.urls)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Unpack {
            var filename: String? = null
            var size: Long? = null
            var sha256: String? = null
            // Collects URLs in wire order; tag-4 records may be mixed in among other tags and are
            // still gathered into this one list.
            val urls = mutableListOf<String>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> filename = ProtoAdapter.STRING.decode(reader)
                2 -> size = ProtoAdapter.UINT64.decode(reader)
                3 -> sha256 = ProtoAdapter.STRING.decode(reader)
                4 -> urls.add(ProtoAdapter.STRING.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return Unpack(
                filename = filename,
                size = size,
                sha256 = sha256,
                urls = urls,
                unknownFields = unknownFields
            )
          }

          // Strings and size are kept; only the unknown bytes are cleared.
          override fun redact(value: Unpack): Unpack = value.copy(
              unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Like the other builders it does no validation. unpacks starts empty, and the Email
     * constructor copies whatever list is assigned here.
     */
    class Builder : Message.Builder<Email, Builder>() {
      @JvmField
      var header_subject: String? = null

      @JvmField
      var header_from: String? = null

      @JvmField
      var header_to: String? = null

      @JvmField
      var scan_timestamp: Long? = null

      @JvmField
      var unpacks: List<Unpack> = emptyList()

      /**
       * unpacks passes through the Email constructor, where immutableCopyOf makes its own copy.
       * Changing the builder's list after build() therefore does not affect the built message.
       */
      override fun build(): Email = Email(
          header_subject,
          header_from,
          header_to,
          scan_timestamp,
          unpacks,
          buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Email> = object : ProtoAdapter<Email>(
          FieldEncoding.LENGTH_DELIMITED,
          Email::class,
          "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.RelatedScan.Email",
          Syntax.PROTO_2,
          null
      ) {
        override fun encodedSize(value: Email): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_subject)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.header_from)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.header_to)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.scan_timestamp)
          // Each Unpack is framed as its own tag-5 record with a length prefix, so the total is
          // the sum over all elements plus 0 for an empty list.
          size += Unpack.ADAPTER.asRepeated().encodedSizeWithTag(5, value.unpacks)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Email) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_subject)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.header_from)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.header_to)
          ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.scan_timestamp)
          Unpack.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.unpacks)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Email {
          var header_subject: String? = null
          var header_from: String? = null
          var header_to: String? = null
          var scan_timestamp: Long? = null
          val unpacks = mutableListOf<Unpack>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> header_subject = ProtoAdapter.STRING.decode(reader)
              2 -> header_from = ProtoAdapter.STRING.decode(reader)
              3 -> header_to = ProtoAdapter.STRING.decode(reader)
              4 -> scan_timestamp = ProtoAdapter.UINT64.decode(reader)
              // Each tag-5 record adds one Unpack in the order it was read, unlike the
              // single-value tags, where a later record overwrites.
              5 -> unpacks.add(Unpack.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Email(
              header_subject = header_subject,
              header_from = header_from,
              header_to = header_to,
              scan_timestamp = scan_timestamp,
              unpacks = unpacks,
              unknownFields = unknownFields
          )
        }

        // redactElements runs Unpack.ADAPTER.redact over every element, so each part loses its own
        // unknown bytes as well as the email's.
        override fun redact(value: Email): Email = value.copy(
            unpacks = value.unpacks.redactElements(Unpack.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Staging builder for the top-level message; both parts start null and build() accepts any mix
   * of them.
   */
  class Builder : Message.Builder<RelatedScan, Builder>() {
    @JvmField
    var commandline: Commandline? = null

    @JvmField
    var e_mail: Email? = null

    override fun build(): RelatedScan = RelatedScan(
        commandline,
        e_mail,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RelatedScan> = object : ProtoAdapter<RelatedScan>(
        FieldEncoding.LENGTH_DELIMITED,
        RelatedScan::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.RelatedScan",
        Syntax.PROTO_2,
        null
    ) {
      // Sums the framed sizes of the two optional parts and the unknown bytes. A null part adds 0,
      // so an empty message with no unknown bytes encodes to 0 bytes.
      override fun encodedSize(value: RelatedScan): Int {
        var size = value.unknownFields.size
        size += Commandline.ADAPTER.encodedSizeWithTag(1, value.commandline)
        size += Email.ADAPTER.encodedSizeWithTag(2, value.e_mail)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RelatedScan) {
        Commandline.ADAPTER.encodeWithTag(writer, 1, value.commandline)
        Email.ADAPTER.encodeWithTag(writer, 2, value.e_mail)
        writer.writeBytes(value.unknownFields)
      }

      // A missing tag leaves its part null. A second tag 1 or tag 2 replaces the earlier part
      // instead of merging with it.
      override fun decode(reader: ProtoReader): RelatedScan {
        var commandline: Commandline? = null
        var e_mail: Email? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> commandline = Commandline.ADAPTER.decode(reader)
            2 -> e_mail = Email.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RelatedScan(
            commandline = commandline,
            e_mail = e_mail,
            unknownFields = unknownFields
        )
      }

      // Redacts each part through its own adapter, which descends to Process and Unpack, and
      // clears the unknown bytes at every level.
      override fun redact(value: RelatedScan): RelatedScan = value.copy(
          commandline = value.commandline?.let(Commandline.ADAPTER::redact),
          e_mail = value.e_mail?.let(Email.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the version number of the Java-serialized form of the top-level message at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
