/*
 * Defines a nested proto2 message tree with Wire adapters that encode it to, and decode it from,
 * the protobuf binary format. A Behavior holds an optional Summary and a list of Process records.
 * Each Summary holds ProcessSummary entries, and each of those may carry an Artifacts message made
 * of ten string lists. Every message class has a mutable Builder (newBuilder copies values out,
 * build copies them back in) and a companion ADAPTER that sizes, writes, reads and redacts it. The
 * outer adapters call the nested adapters for their sub-messages. Fields that no adapter
 * recognises are kept as raw bytes in unknownFields, so they survive a decode and re-encode.
 */
package com.avast.analytics.payload.yaramon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Root message. Every field is optional, so an instance built with no arguments has a null
 * summary, no processes and no unknown bytes, and encodes to zero bytes.
 */
class Behavior(
  summary: Summary? = null,
  processes: List<Process> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Behavior, Behavior.Builder>(ADAPTER, unknownFields) {
  /**
   * The adapter string uses the JVM binary name of the nested class; ${'$'} yields the literal
   * dollar sign that separates outer and nested class names.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.yaramon.Behavior${'$'}Summary#ADAPTER"
  )
  /**
   * Null means tag 1 was absent. This differs from an empty Summary, which still encodes as a tag
   * key followed by a zero length.
   */
  @JvmField
  val summary: Summary? = summary

  /**
   * Repeated field: each element is written as its own tag-2 record, and decoding appends records
   * in the order they arrive.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.yaramon.Behavior${'$'}Process#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor stores the result of immutableCopyOf, so a later change to the caller's list
   * does not reach this message. The name labels the error raised if the list holds a null
   * element.
   */
  @JvmField
  val processes: List<Process> = immutableCopyOf("processes", processes)

  /**
   * Hands the current values to a Builder. The lists are immutable, so a caller changes a repeated
   * field by assigning a new list to the builder, not by editing this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.summary = summary
    builder.processes = processes
    // Carries the retained unknown bytes over, so a message rebuilt from this builder still
    // re-encodes them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new message with only the named arguments changed. Any list passed here goes through
   * immutableCopyOf again in the constructor.
   */
  fun copy(
    summary: Summary? = this.summary,
    processes: List<Process> = this.processes,
    unknownFields: ByteString = this.unknownFields
  ): Behavior = Behavior(summary, processes, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Behavior) return false
    // Unknown bytes are compared first. Two messages with the same known fields but different
    // retained unknown bytes are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (summary != other.summary) return false
    if (processes != other.processes) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where zero means not yet computed. If
   * the combined value itself comes out as zero, it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a factor of 37. A null summary adds 0 through Kotlin's
      // nullable hashCode, and an empty list hashes to 1. For an empty message the result is
      // h*37*37 + 1, where h is the unknownFields hash.
      result = result * 37 + summary.hashCode()
      result = result * 37 + processes.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed. A message with nothing set prints as Behavior{}, and one with a
   * single process prints as Behavior{processes=[Process{...}]}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (summary != null) result += """summary=$summary"""
    if (processes.isNotEmpty()) result += """processes=$processes"""
    return result.joinToString(prefix = "Behavior{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used to assemble a Behavior field by field. Each build() call makes a
   * separate immutable message from the builder's values at that moment.
   */
  class Builder : Message.Builder<Behavior, Builder>() {
    @JvmField
    public var summary: Summary? = null

    @JvmField
    public var processes: List<Process> = listOf()

    /**
     * No field is required, so build does not reject a builder for missing values.
     * buildUnknownFields returns whatever bytes were added through addUnknownFields.
     */
    override fun build(): Behavior = Behavior(
      summary,
      processes,
      buildUnknownFields()
    )
  }

  /**
   * Groups per-process summaries. Its only field uses tag 2, so a tag-1 record arriving inside a
   * Summary is kept in unknownFields rather than decoded.
   */
  class Summary(
    processes: List<ProcessSummary> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Summary, Summary.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
        adapter = "com.avast.analytics.payload.yaramon.Behavior${'$'}Summary${'$'}ProcessSummary#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Same immutable-copy rule as Behavior.processes. The entries keep the order they had on the
     * wire.
     */
    @JvmField
    val processes: List<ProcessSummary> = immutableCopyOf("processes", processes)

    /**
     * The builder shares the immutable processes list. Assigning a new list to the builder leaves
     * this message unchanged.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.processes = processes
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(processes: List<ProcessSummary> = this.processes, unknownFields: ByteString =
        this.unknownFields): Summary = Summary(processes, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Summary) return false
      if (unknownFields != other.unknownFields) return false
      if (processes != other.processes) return false
      return true
    }

    /**
     * Same caching scheme as Behavior.hashCode, with one list step; an empty processes list adds 1
     * after h*37.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + processes.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints Summary{} when there are no process summaries.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (processes.isNotEmpty()) result += """processes=$processes"""
      return result.joinToString(prefix = "Summary{", separator = ", ", postfix = "}")
    }

    /**
     * Builder for Summary. Its processes default to an empty list, so build() on a fresh builder
     * gives a Summary that encodes to zero bytes.
     */
    class Builder : Message.Builder<Summary, Builder>() {
      @JvmField
      public var processes: List<ProcessSummary> = listOf()

      override fun build(): Summary = Summary(
        processes,
        buildUnknownFields()
      )
    }

    /**
     * Pairs an optional 64-bit process_id with an optional Artifacts message. Both may be null,
     * and null fields are left out of the encoding.
     */
    class ProcessSummary(
      process_id: Long? = null,
      artifacts: Artifacts? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProcessSummary, ProcessSummary.Builder>(ADAPTER, unknownFields) {
      /**
       * INT64 is written as a plain varint, so a negative id always takes ten bytes on the wire,
       * while small positive ids take one or two.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val process_id: Long? = process_id

      /**
       * Artifacts is declared directly under Behavior, not under Summary, which is why the adapter
       * name has a single dollar sign.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.yaramon.Behavior${'$'}Artifacts#ADAPTER"
      )
      @JvmField
      val artifacts: Artifacts? = artifacts

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.process_id = process_id
        builder.artifacts = artifacts
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Replacing artifacts here swaps the whole nested message. Nothing is merged into the
       * existing lists.
       */
      fun copy(
        process_id: Long? = this.process_id,
        artifacts: Artifacts? = this.artifacts,
        unknownFields: ByteString = this.unknownFields
      ): ProcessSummary = ProcessSummary(process_id, artifacts, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProcessSummary) return false
        // As in the other messages, differing unknown bytes alone make two ProcessSummary values
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (process_id != other.process_id) return false
        if (artifacts != other.artifacts) return false
        return true
      }

      /**
       * A null process_id or a null artifacts adds 0 at its step of the 37-multiplier chain.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + process_id.hashCode()
          result = result * 37 + artifacts.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Neither field is a String, so neither passes through sanitize. Artifacts prints through
       * its own toString.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (process_id != null) result += """process_id=$process_id"""
        if (artifacts != null) result += """artifacts=$artifacts"""
        return result.joinToString(prefix = "ProcessSummary{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<ProcessSummary, Builder>() {
        @JvmField
        public var process_id: Long? = null

        @JvmField
        public var artifacts: Artifacts? = null

        /**
         * Produces a ProcessSummary from whatever the builder holds; both fields may still be
         * null.
         */
        override fun build(): ProcessSummary = ProcessSummary(
          process_id,
          artifacts,
          buildUnknownFields()
        )
      }

      companion object {
        /**
         * LENGTH_DELIMITED because a nested message is written as a length-prefixed block. The
         * type URL is the name this message carries when packed into a protobuf Any. PROTO_2 gives
         * presence semantics, where a null field is omitted.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ProcessSummary> = object : ProtoAdapter<ProcessSummary>(
          FieldEncoding.LENGTH_DELIMITED, 
          ProcessSummary::class, 
          "type.googleapis.com/com.avast.analytics.payload.yaramon.Behavior.Summary.ProcessSummary", 
          PROTO_2, 
          null
        ) {
          // The result must match exactly what encode writes, because a parent uses it as the
          // length prefix before calling encode. Example: process_id = 300 with no artifacts needs
          // 1 byte for the tag key and 2 varint bytes, so 3 in total, plus any unknown bytes.
          override fun encodedSize(value: ProcessSummary): Int {
            var size = value.unknownFields.size
            size += INT64.encodedSizeWithTag(1, value.process_id)
            // A null artifacts adds nothing. A present one adds its key byte, a length varint and
            // its own encodedSize.
            size += Artifacts.ADAPTER.encodedSizeWithTag(2, value.artifacts)
            return size
          }

          // Writes known fields in tag order and appends the retained unknown bytes last. Unknown
          // fields therefore move to the end after a round trip, but they are not lost.
          override fun encode(writer: ProtoWriter, value: ProcessSummary) {
            INT64.encodeWithTag(writer, 1, value.process_id)
            Artifacts.ADAPTER.encodeWithTag(writer, 2, value.artifacts)
            writer.writeBytes(value.unknownFields)
          }

          // forEachTag reads until the enclosing length is used up. It returns, as one ByteString,
          // every field that was passed to readUnknownField.
          override fun decode(reader: ProtoReader): ProcessSummary {
            var process_id: Long? = null
            var artifacts: Artifacts? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If tag 1 appears more than once, the later value replaces the earlier one.
                1 -> process_id = INT64.decode(reader)
                // A second tag-2 block replaces the first Artifacts whole. Its lists are not
                // merged with the earlier ones.
                2 -> artifacts = Artifacts.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ProcessSummary(
              process_id = process_id,
              artifacts = artifacts,
              unknownFields = unknownFields
            )
          }

          // Redaction recurses into artifacts and drops unknownFields. process_id is kept
          // unchanged.
          override fun redact(value: ProcessSummary): ProcessSummary = value.copy(
            artifacts = value.artifacts?.let(Artifacts.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serial version used by Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Summary> = object : ProtoAdapter<Summary>(
        FieldEncoding.LENGTH_DELIMITED, 
        Summary::class, 
        "type.googleapis.com/com.avast.analytics.payload.yaramon.Behavior.Summary", 
        PROTO_2, 
        null
      ) {
        // Adds the key, length prefix and body size of each ProcessSummary. An empty list adds
        // zero.
        override fun encodedSize(value: Summary): Int {
          var size = value.unknownFields.size
          // asRepeated wraps the element adapter so that each list entry is sized as its own tag-2
          // record; message elements are never packed.
          size += ProcessSummary.ADAPTER.asRepeated().encodedSizeWithTag(2, value.processes)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Summary) {
          ProcessSummary.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.processes)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag-2 record becomes one list element, so the order on the wire becomes the order
        // of processes.
        override fun decode(reader: ProtoReader): Summary {
          val processes = mutableListOf<ProcessSummary>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> processes.add(ProcessSummary.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Summary(
            processes = processes,
            unknownFields = unknownFields
          )
        }

        // redactElements runs the ProcessSummary adapter's redact on each entry, and that in turn
        // redacts every nested Artifacts.
        override fun redact(value: Summary): Summary = value.copy(
          processes = value.processes.redactElements(ProcessSummary.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Describes one process through optional text and 64-bit fields plus a repeated threads list.
   * Every singular field is nullable, and threads may be empty.
   */
  class Process(
    module_path: String? = null,
    parent_id: Long? = null,
    process_id: Long? = null,
    process_name: String? = null,
    first_seen: String? = null,
    threads: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
    /**
     * STRING fields are written as UTF-8 bytes after a length varint. A null value skips the field
     * entirely.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val module_path: String? = module_path

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    /**
     * parent_id and process_id use the same INT64 varint encoding as ProcessSummary.process_id.
     */
    @JvmField
    val parent_id: Long? = parent_id

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val process_id: Long? = process_id

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val process_name: String? = process_name

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * first_seen is stored as free text. Nothing in this class parses or checks its format.
     */
    @JvmField
    val first_seen: String? = first_seen

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    /**
     * Each thread string is its own tag-6 record. Duplicate strings are kept as separate entries
     * in their original order.
     */
    @JvmField
    val threads: List<String> = immutableCopyOf("threads", threads)

    /**
     * The builder receives the immutable threads list. Replace the list on the builder to change
     * it.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.module_path = module_path
      builder.parent_id = parent_id
      builder.process_id = process_id
      builder.process_name = process_name
      builder.first_seen = first_seen
      builder.threads = threads
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      module_path: String? = this.module_path,
      parent_id: Long? = this.parent_id,
      process_id: Long? = this.process_id,
      process_name: String? = this.process_name,
      first_seen: String? = this.first_seen,
      threads: List<String> = this.threads,
      unknownFields: ByteString = this.unknownFields
    ): Process = Process(module_path, parent_id, process_id, process_name, first_seen, threads, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Process) return false
      // Comparison also covers the retained unknown bytes, so two records with equal fields can
      // still differ.
      if (unknownFields != other.unknownFields) return false
      if (module_path != other.module_path) return false
      if (parent_id != other.parent_id) return false
      if (process_id != other.process_id) return false
      if (process_name != other.process_name) return false
      if (first_seen != other.first_seen) return false
      if (threads != other.threads) return false
      return true
    }

    /**
     * Example: with only process_id set, each null field adds 0 after its multiply by 37, and the
     * empty threads list adds 1 at the last step.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + module_path.hashCode()
        result = result * 37 + parent_id.hashCode()
        result = result * 37 + process_id.hashCode()
        result = result * 37 + process_name.hashCode()
        result = result * 37 + first_seen.hashCode()
        result = result * 37 + threads.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // String values, and each element of threads, pass through sanitize, which escapes delimiter
      // characters such as commas and braces. This keeps field boundaries readable in the printed
      // form.
      if (module_path != null) result += """module_path=${sanitize(module_path)}"""
      if (parent_id != null) result += """parent_id=$parent_id"""
      if (process_id != null) result += """process_id=$process_id"""
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (first_seen != null) result += """first_seen=${sanitize(first_seen)}"""
      if (threads.isNotEmpty()) result += """threads=${sanitize(threads)}"""
      return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
    }

    /**
     * Builder for Process. All singular fields start as null and threads starts empty.
     */
    class Builder : Message.Builder<Process, Builder>() {
      @JvmField
      public var module_path: String? = null

      @JvmField
      public var parent_id: Long? = null

      @JvmField
      public var process_id: Long? = null

      @JvmField
      public var process_name: String? = null

      @JvmField
      public var first_seen: String? = null

      @JvmField
      public var threads: List<String> = listOf()

      override fun build(): Process = Process(
        module_path,
        parent_id,
        process_id,
        process_name,
        first_seen,
        threads,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
        FieldEncoding.LENGTH_DELIMITED, 
        Process::class, 
        "type.googleapis.com/com.avast.analytics.payload.yaramon.Behavior.Process", 
        PROTO_2, 
        null
      ) {
        // Example: module_path = "ab" with nothing else set gives 1 key byte, 1 length byte and 2
        // UTF-8 bytes, so 4.
        override fun encodedSize(value: Process): Int {
          var size = value.unknownFields.size
          size += STRING.encodedSizeWithTag(1, value.module_path)
          size += INT64.encodedSizeWithTag(2, value.parent_id)
          size += INT64.encodedSizeWithTag(3, value.process_id)
          size += STRING.encodedSizeWithTag(4, value.process_name)
          size += STRING.encodedSizeWithTag(5, value.first_seen)
          // Each thread adds its own key and length prefix, so n short strings cost at least 2n
          // bytes beyond their text.
          size += STRING.asRepeated().encodedSizeWithTag(6, value.threads)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Process) {
          STRING.encodeWithTag(writer, 1, value.module_path)
          INT64.encodeWithTag(writer, 2, value.parent_id)
          INT64.encodeWithTag(writer, 3, value.process_id)
          STRING.encodeWithTag(writer, 4, value.process_name)
          STRING.encodeWithTag(writer, 5, value.first_seen)
          STRING.asRepeated().encodeWithTag(writer, 6, value.threads)
          writer.writeBytes(value.unknownFields)
        }

        // Singular fields start as null and keep the last value seen for their tag. threads starts
        // as an empty list, so a record without tag 6 decodes with empty threads rather than null.
        override fun decode(reader: ProtoReader): Process {
          var module_path: String? = null
          var parent_id: Long? = null
          var process_id: Long? = null
          var process_name: String? = null
          var first_seen: String? = null
          val threads = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> module_path = STRING.decode(reader)
              2 -> parent_id = INT64.decode(reader)
              3 -> process_id = INT64.decode(reader)
              4 -> process_name = STRING.decode(reader)
              5 -> first_seen = STRING.decode(reader)
              6 -> threads.add(STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable threads list is handed to the constructor, which passes it through
          // immutableCopyOf before storing it.
          return Process(
            module_path = module_path,
            parent_id = parent_id,
            process_id = process_id,
            process_name = process_name,
            first_seen = first_seen,
            threads = threads,
            unknownFields = unknownFields
          )
        }

        // No Process field is redacted, so only unknownFields is cleared. Names, ids and threads
        // pass through unchanged.
        override fun redact(value: Process): Process = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Ten independent repeated string categories, each defaulting to empty. There are no singular
   * fields, so an Artifacts value can be empty but holds nothing nullable.
   */
  class Artifacts(
    mutexes: List<String> = emptyList(),
    events: List<String> = emptyList(),
    semaphores: List<String> = emptyList(),
    sections: List<String> = emptyList(),
    jobs: List<String> = emptyList(),
    timers: List<String> = emptyList(),
    mailslots: List<String> = emptyList(),
    desktops: List<String> = emptyList(),
    windows_created: List<String> = emptyList(),
    windows_searched: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Artifacts, Artifacts.Builder>(ADAPTER, unknownFields) {
    /**
     * Tags 1 to 10 map one-to-one onto the ten lists in declaration order. Renumbering a tag would
     * make existing encoded data land in a different list, or in unknownFields.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val mutexes: List<String> = immutableCopyOf("mutexes", mutexes)

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val events: List<String> = immutableCopyOf("events", events)

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val semaphores: List<String> = immutableCopyOf("semaphores", semaphores)

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val sections: List<String> = immutableCopyOf("sections", sections)

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val jobs: List<String> = immutableCopyOf("jobs", jobs)

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val timers: List<String> = immutableCopyOf("timers", timers)

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val mailslots: List<String> = immutableCopyOf("mailslots", mailslots)

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val desktops: List<String> = immutableCopyOf("desktops", desktops)

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val windows_created: List<String> = immutableCopyOf("windows_created", windows_created)

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val windows_searched: List<String> = immutableCopyOf("windows_searched", windows_searched)

    /**
     * Copies all ten lists and the unknown bytes. Reassigning one list on the builder leaves the
     * others as the same immutable instances.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.mutexes = mutexes
      builder.events = events
      builder.semaphores = semaphores
      builder.sections = sections
      builder.jobs = jobs
      builder.timers = timers
      builder.mailslots = mailslots
      builder.desktops = desktops
      builder.windows_created = windows_created
      builder.windows_searched = windows_searched
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      mutexes: List<String> = this.mutexes,
      events: List<String> = this.events,
      semaphores: List<String> = this.semaphores,
      sections: List<String> = this.sections,
      jobs: List<String> = this.jobs,
      timers: List<String> = this.timers,
      mailslots: List<String> = this.mailslots,
      desktops: List<String> = this.desktops,
      windows_created: List<String> = this.windows_created,
      windows_searched: List<String> = this.windows_searched,
      unknownFields: ByteString = this.unknownFields
    ): Artifacts = Artifacts(mutexes, events, semaphores, sections, jobs, timers, mailslots, desktops, windows_created, windows_searched, unknownFields)

    /**
     * Lists are compared element by element in order, so the same strings in a different order
     * make two Artifacts unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Artifacts) return false
      if (unknownFields != other.unknownFields) return false
      if (mutexes != other.mutexes) return false
      if (events != other.events) return false
      if (semaphores != other.semaphores) return false
      if (sections != other.sections) return false
      if (jobs != other.jobs) return false
      if (timers != other.timers) return false
      if (mailslots != other.mailslots) return false
      if (desktops != other.desktops) return false
      if (windows_created != other.windows_created) return false
      if (windows_searched != other.windows_searched) return false
      return true
    }

    /**
     * Adds the ten list hashes in tag order. Every empty list hashes to 1, so an Artifacts with
     * nothing set hashes to h*37^10 plus the sum of 37^k for k from 0 to 9, with Int overflow
     * wrapping as usual.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + mutexes.hashCode()
        result = result * 37 + events.hashCode()
        result = result * 37 + semaphores.hashCode()
        result = result * 37 + sections.hashCode()
        result = result * 37 + jobs.hashCode()
        result = result * 37 + timers.hashCode()
        result = result * 37 + mailslots.hashCode()
        result = result * 37 + desktops.hashCode()
        result = result * 37 + windows_created.hashCode()
        result = result * 37 + windows_searched.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only non-empty lists appear, each printed as a bracketed list of sanitized strings.
      if (mutexes.isNotEmpty()) result += """mutexes=${sanitize(mutexes)}"""
      if (events.isNotEmpty()) result += """events=${sanitize(events)}"""
      if (semaphores.isNotEmpty()) result += """semaphores=${sanitize(semaphores)}"""
      if (sections.isNotEmpty()) result += """sections=${sanitize(sections)}"""
      if (jobs.isNotEmpty()) result += """jobs=${sanitize(jobs)}"""
      if (timers.isNotEmpty()) result += """timers=${sanitize(timers)}"""
      if (mailslots.isNotEmpty()) result += """mailslots=${sanitize(mailslots)}"""
      if (desktops.isNotEmpty()) result += """desktops=${sanitize(desktops)}"""
      if (windows_created.isNotEmpty()) result += """windows_created=${sanitize(windows_created)}"""
      if (windows_searched.isNotEmpty()) result += """windows_searched=${sanitize(windows_searched)}"""
      return result.joinToString(prefix = "Artifacts{", separator = ", ", postfix = "}")
    }

    /**
     * Builder for Artifacts. All ten lists start empty and are replaced by assignment.
     */
    class Builder : Message.Builder<Artifacts, Builder>() {
      @JvmField
      public var mutexes: List<String> = listOf()

      @JvmField
      public var events: List<String> = listOf()

      @JvmField
      public var semaphores: List<String> = listOf()

      @JvmField
      public var sections: List<String> = listOf()

      @JvmField
      public var jobs: List<String> = listOf()

      @JvmField
      public var timers: List<String> = listOf()

      @JvmField
      public var mailslots: List<String> = listOf()

      @JvmField
      public var desktops: List<String> = listOf()

      @JvmField
      public var windows_created: List<String> = listOf()

      @JvmField
      public var windows_searched: List<String> = listOf()

      override fun build(): Artifacts = Artifacts(
        mutexes,
        events,
        semaphores,
        sections,
        jobs,
        timers,
        mailslots,
        desktops,
        windows_created,
        windows_searched,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Artifacts> = object : ProtoAdapter<Artifacts>(
        FieldEncoding.LENGTH_DELIMITED, 
        Artifacts::class, 
        "type.googleapis.com/com.avast.analytics.payload.yaramon.Behavior.Artifacts", 
        PROTO_2, 
        null
      ) {
        // All ten lists are sized the same way. Each element adds a one-byte key (tags 1 to 10 all
        // fit in one byte), a length varint and its UTF-8 bytes.
        override fun encodedSize(value: Artifacts): Int {
          var size = value.unknownFields.size
          size += STRING.asRepeated().encodedSizeWithTag(1, value.mutexes)
          size += STRING.asRepeated().encodedSizeWithTag(2, value.events)
          size += STRING.asRepeated().encodedSizeWithTag(3, value.semaphores)
          size += STRING.asRepeated().encodedSizeWithTag(4, value.sections)
          size += STRING.asRepeated().encodedSizeWithTag(5, value.jobs)
          size += STRING.asRepeated().encodedSizeWithTag(6, value.timers)
          size += STRING.asRepeated().encodedSizeWithTag(7, value.mailslots)
          size += STRING.asRepeated().encodedSizeWithTag(8, value.desktops)
          size += STRING.asRepeated().encodedSizeWithTag(9, value.windows_created)
          size += STRING.asRepeated().encodedSizeWithTag(10, value.windows_searched)
          return size
        }

        // Fields are always written in tag order 1 to 10. The decoder still accepts them in any
        // order, because it dispatches on each tag as it arrives.
        override fun encode(writer: ProtoWriter, value: Artifacts) {
          STRING.asRepeated().encodeWithTag(writer, 1, value.mutexes)
          STRING.asRepeated().encodeWithTag(writer, 2, value.events)
          STRING.asRepeated().encodeWithTag(writer, 3, value.semaphores)
          STRING.asRepeated().encodeWithTag(writer, 4, value.sections)
          STRING.asRepeated().encodeWithTag(writer, 5, value.jobs)
          STRING.asRepeated().encodeWithTag(writer, 6, value.timers)
          STRING.asRepeated().encodeWithTag(writer, 7, value.mailslots)
          STRING.asRepeated().encodeWithTag(writer, 8, value.desktops)
          STRING.asRepeated().encodeWithTag(writer, 9, value.windows_created)
          STRING.asRepeated().encodeWithTag(writer, 10, value.windows_searched)
          writer.writeBytes(value.unknownFields)
        }

        // Interleaved tags are handled, since each record is appended to its own list. A wire
        // order of 1, 2, 1 gives two mutexes and one event.
        override fun decode(reader: ProtoReader): Artifacts {
          val mutexes = mutableListOf<String>()
          val events = mutableListOf<String>()
          val semaphores = mutableListOf<String>()
          val sections = mutableListOf<String>()
          val jobs = mutableListOf<String>()
          val timers = mutableListOf<String>()
          val mailslots = mutableListOf<String>()
          val desktops = mutableListOf<String>()
          val windows_created = mutableListOf<String>()
          val windows_searched = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> mutexes.add(STRING.decode(reader))
              2 -> events.add(STRING.decode(reader))
              3 -> semaphores.add(STRING.decode(reader))
              4 -> sections.add(STRING.decode(reader))
              5 -> jobs.add(STRING.decode(reader))
              6 -> timers.add(STRING.decode(reader))
              7 -> mailslots.add(STRING.decode(reader))
              8 -> desktops.add(STRING.decode(reader))
              9 -> windows_created.add(STRING.decode(reader))
              10 -> windows_searched.add(STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Artifacts(
            mutexes = mutexes,
            events = events,
            semaphores = semaphores,
            sections = sections,
            jobs = jobs,
            timers = timers,
            mailslots = mailslots,
            desktops = desktops,
            windows_created = windows_created,
            windows_searched = windows_searched,
            unknownFields = unknownFields
          )
        }

        // No Artifacts field is redacted, so only unknownFields is cleared and all ten lists are
        // kept.
        override fun redact(value: Artifacts): Artifacts = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Behavior> = object : ProtoAdapter<Behavior>(
      FieldEncoding.LENGTH_DELIMITED, 
      Behavior::class, 
      "type.googleapis.com/com.avast.analytics.payload.yaramon.Behavior", 
      PROTO_2, 
      null
    ) {
      // Root size: an optional Summary block under tag 1, one length-delimited block per Process
      // under tag 2, and the unknown bytes. This equals the number of bytes encode produces.
      override fun encodedSize(value: Behavior): Int {
        var size = value.unknownFields.size
        size += Summary.ADAPTER.encodedSizeWithTag(1, value.summary)
        size += Process.ADAPTER.asRepeated().encodedSizeWithTag(2, value.processes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Behavior) {
        // Summary is always written before processes, whatever order they had when decoded.
        Summary.ADAPTER.encodeWithTag(writer, 1, value.summary)
        Process.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.processes)
        writer.writeBytes(value.unknownFields)
      }

      // The top-level decode drives the whole tree. It hands each tag-1 and tag-2 block to the
      // nested adapters, which in turn read the ProcessSummary and Artifacts records inside them.
      override fun decode(reader: ProtoReader): Behavior {
        var summary: Summary? = null
        val processes = mutableListOf<Process>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag-1 block replaces the earlier Summary rather than merging with it.
            1 -> summary = Summary.ADAPTER.decode(reader)
            2 -> processes.add(Process.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Behavior(
          summary = summary,
          processes = processes,
          unknownFields = unknownFields
        )
      }

      // Redacts the whole tree. Summary recurses into ProcessSummary and Artifacts, each Process
      // goes through its own adapter, and every level loses its unknownFields.
      override fun redact(value: Behavior): Behavior = value.copy(
        summary = value.summary?.let(Summary.ADAPTER::redact),
        processes = value.processes.redactElements(Process.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used by Java serialization of the root message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
