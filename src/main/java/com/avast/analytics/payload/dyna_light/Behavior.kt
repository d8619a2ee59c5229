/*
 * Defines an immutable proto2 message tree: a root Behavior holds a starting process id, a list of
 * Process records and an optional Artifacts message, and Artifacts holds seventeen lists of
 * strings, RegistryEntry pairs and Task pairs. Each class keeps its fields as read-only values,
 * plus the raw bytes of any tags it did not recognize. Each class also has a companion ADAPTER
 * that sizes, writes, reads and redacts it through Wire's ProtoWriter and ProtoReader. Behavior's
 * adapter calls Process.ADAPTER and Artifacts.ADAPTER, and Artifacts' adapter calls
 * RegistryEntry.ADAPTER and Task.ADAPTER, so encoding and decoding run down this chain. Values
 * change only through a Builder or copy, and both return a new instance.
 */
package com.avast.analytics.payload.dyna_light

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
 * Root message. Fields annotated in the constructor become public fields directly, while processes
 * is taken as a plain parameter and stored in the body after passing through immutableCopyOf. The
 * tags 1, 2 and 3 declared here must match the tags used by ADAPTER's encode and decode; changing
 * only one side would make existing bytes decode into the wrong field or into unknown bytes.
 */
class Behavior(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val starting_process: Long? = null,
  processes: List<Process> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.dyna_light.Behavior${'$'}Artifacts#ADAPTER",
  )
  @JvmField
  val artifacts: Artifacts? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Behavior, Behavior.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor because the stored value is the result of
   * immutableCopyOf, not the caller's argument. The REPEATED label marks tag 2 as occurring any
   * number of times.
   */
  @field:WireField(
    tag = 2,
    adapter =
        "com.avast.analytics.payload.dyna_light.Behavior${'$'}Process#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * When decoded, the element order is the order in which tag-2 records appeared on the wire, and
   * that order matters to equals and hashCode.
   */
  @JvmField
  val processes: List<Process> = immutableCopyOf("processes", processes)

  /**
   * Seeds a Builder with the current values and unknown bytes, so calling build() on an untouched
   * builder yields a message equal to this one. The builder receives the same list reference, so
   * callers should assign a new list to it rather than edit this one.
   */
  override fun newBuilder(): Builder = Builder().also {
    // The Builder uses camelCase names; build() maps startingProcess back to starting_process.
    it.startingProcess = starting_process
    it.processes = processes
    it.artifacts = artifacts
    // Unknown bytes are carried over so that tags this class does not know still survive a
    // newBuilder().build() round trip.
    it.addUnknownFields(unknownFields)
  }

  /**
   * Named defaults let a caller change one field and keep the rest, e.g. copy(artifacts = null).
   * The processes argument goes through immutableCopyOf again in the constructor.
   */
  fun copy(
    starting_process: Long? = this.starting_process,
    processes: List<Process> = this.processes,
    artifacts: Artifacts? = this.artifacts,
    unknownFields: ByteString = this.unknownFields,
  ): Behavior = Behavior(starting_process, processes, artifacts, unknownFields)

  /**
   * Checks identity first, then the unknown bytes, then each known field. Two messages with equal
   * known fields but different unrecognized tag bytes therefore compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Behavior) return false
    if (unknownFields != other.unknownFields) return false
    // diff starts true and each && short-circuits, so no field after the first mismatch is
    // compared.
    var diff = true
    diff = diff && (starting_process == other.starting_process)
    // List equality is ordered and element-wise: processes [A, B] and [B, A] are different.
    diff = diff && (processes == other.processes)
    diff = diff && (artifacts == other.artifacts)
    return diff
  }

  /**
   * Caches the result in the hashCode field inherited from Message, where 0 means not yet
   * computed. A message whose hash happens to be exactly 0 is recomputed on every call, which
   * costs time but gives the same answer. Caching is sound because every field is read-only.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null counts as 0 here, and Long 0 also hashes to 0, so null and 0L give the same
      // contribution; equals still tells them apart.
      result = result * 37 + (starting_process?.hashCode() ?: 0)
      result = result * 37 + processes.hashCode()
      // Each step multiplies the running result by 37 before adding the next field. With
      // unknown-bytes hash u and all three fields contributing 0, the result is u*37*37*37 =
      // u*50653. Int overflow just wraps, which is harmless because hashCode only has to agree
      // with equals.
      result = result * 37 + (artifacts?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set or non-empty. A Behavior with starting_process 4 and
   * nothing else prints Behavior{starting_process=4}, and an all-default one prints Behavior{}.
   * Unknown bytes are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (starting_process != null) result += "starting_process=$starting_process"
    // Nested Process and Artifacts values render through their own toString, which passes their
    // string fields through sanitize.
    if (processes.isNotEmpty()) result += "processes=$processes"
    if (artifacts != null) result += "artifacts=$artifacts"
    return result.joinToString(prefix = "Behavior{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area with public fields for Java callers. It does no checking itself; checks
   * happen only in the constructor that build() calls.
   */
  class Builder : Message.Builder<Behavior, Builder>() {
    @JvmField
    var startingProcess: Long? = null

    @JvmField
    var processes: List<Process> = emptyList()

    @JvmField
    var artifacts: Artifacts? = null

    /**
     * buildUnknownFields returns whatever bytes were appended through addUnknownFields, such as
     * those copied in by newBuilder.
     */
    override fun build(): Behavior = Behavior(
      starting_process = startingProcess,
      processes = processes,
      artifacts = artifacts,
      unknownFields = buildUnknownFields(),
    )
  }

  /**
   * Holds seventeen independent repeated fields. Tags run 1 to 7, 9 to 12 and 14 to 19. Tags 8 and
   * 13 are not assigned, so if they appear in input they reach the else branch of decode and are
   * kept only as unknown bytes.
   */
  class Artifacts(
    mutexes: List<String> = emptyList(),
    events: List<String> = emptyList(),
    semaphores: List<String> = emptyList(),
    atoms: List<String> = emptyList(),
    sections: List<String> = emptyList(),
    jobs: List<String> = emptyList(),
    timers: List<String> = emptyList(),
    write_files: List<String> = emptyList(),
    delete_files: List<String> = emptyList(),
    pipes: List<String> = emptyList(),
    mailslots: List<String> = emptyList(),
    write_keys: List<RegistryEntry> = emptyList(),
    delete_keys: List<String> = emptyList(),
    executed_commands: List<String> = emptyList(),
    started_services: List<Task> = emptyList(),
    created_services: List<Task> = emptyList(),
    scheduled_tasks: List<Task> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Artifacts, Artifacts.Builder>(ADAPTER, unknownFields) {
    /**
     * Every string list in this class follows the same pattern: a constructor parameter, then an
     * annotated body property of the same name that holds the immutableCopyOf result.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val mutexes: List<String> = immutableCopyOf("mutexes", mutexes)

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val events: List<String> = immutableCopyOf("events", events)

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val semaphores: List<String> = immutableCopyOf("semaphores", semaphores)

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val atoms: List<String> = immutableCopyOf("atoms", atoms)

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val sections: List<String> = immutableCopyOf("sections", sections)

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val jobs: List<String> = immutableCopyOf("jobs", jobs)

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val timers: List<String> = immutableCopyOf("timers", timers)

    /**
     * Tag 9 directly follows tag 7 among the declared fields; input carrying tag 8 decodes into
     * unknownFields, not into any list.
     */
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val write_files: List<String> = immutableCopyOf("write_files", write_files)

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val delete_files: List<String> = immutableCopyOf("delete_files", delete_files)

    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val pipes: List<String> = immutableCopyOf("pipes", pipes)

    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val mailslots: List<String> = immutableCopyOf("mailslots", mailslots)

    /**
     * Elements are RegistryEntry messages rather than strings, so toString prints each entry's own
     * toString instead of sanitize, and redact descends into each entry.
     */
    @field:WireField(
      tag = 14,
      adapter =
          "com.avast.analytics.payload.dyna_light.Behavior${'$'}Artifacts${'$'}RegistryEntry#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val write_keys: List<RegistryEntry> = immutableCopyOf("write_keys", write_keys)

    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val delete_keys: List<String> = immutableCopyOf("delete_keys", delete_keys)

    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val executed_commands: List<String> = immutableCopyOf("executed_commands", executed_commands)

    /**
     * The three Task lists on tags 17, 18 and 19 share one element type and one adapter. Only the
     * tag number separates them on the wire, so changing a tag here without changing decode would
     * silently move entries into another list.
     */
    @field:WireField(
      tag = 17,
      adapter =
          "com.avast.analytics.payload.dyna_light.Behavior${'$'}Artifacts${'$'}Task#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val started_services: List<Task> = immutableCopyOf("started_services", started_services)

    @field:WireField(
      tag = 18,
      adapter =
          "com.avast.analytics.payload.dyna_light.Behavior${'$'}Artifacts${'$'}Task#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val created_services: List<Task> = immutableCopyOf("created_services", created_services)

    @field:WireField(
      tag = 19,
      adapter =
          "com.avast.analytics.payload.dyna_light.Behavior${'$'}Artifacts${'$'}Task#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val scheduled_tasks: List<Task> = immutableCopyOf("scheduled_tasks", scheduled_tasks)

    /**
     * Maps each snake_case property to the builder's camelCase field, e.g. write_files to
     * writeFiles. A property left out here would come back empty after newBuilder().build().
     */
    override fun newBuilder(): Builder = Builder().also {
      it.mutexes = mutexes
      it.events = events
      it.semaphores = semaphores
      it.atoms = atoms
      it.sections = sections
      it.jobs = jobs
      it.timers = timers
      it.writeFiles = write_files
      it.deleteFiles = delete_files
      it.pipes = pipes
      it.mailslots = mailslots
      it.writeKeys = write_keys
      it.deleteKeys = delete_keys
      it.executedCommands = executed_commands
      it.startedServices = started_services
      it.createdServices = created_services
      it.scheduledTasks = scheduled_tasks
      it.addUnknownFields(unknownFields)
    }

    /**
     * The call below passes arguments by position, so their order must match the constructor's
     * parameter order exactly. Most of them share the type List<String>, so a swap would still
     * compile and would put data in the wrong field.
     */
    fun copy(
      mutexes: List<String> = this.mutexes,
      events: List<String> = this.events,
      semaphores: List<String> = this.semaphores,
      atoms: List<String> = this.atoms,
      sections: List<String> = this.sections,
      jobs: List<String> = this.jobs,
      timers: List<String> = this.timers,
      write_files: List<String> = this.write_files,
      delete_files: List<String> = this.delete_files,
      pipes: List<String> = this.pipes,
      mailslots: List<String> = this.mailslots,
      write_keys: List<RegistryEntry> = this.write_keys,
      delete_keys: List<String> = this.delete_keys,
      executed_commands: List<String> = this.executed_commands,
      started_services: List<Task> = this.started_services,
      created_services: List<Task> = this.created_services,
      scheduled_tasks: List<Task> = this.scheduled_tasks,
      unknownFields: ByteString = this.unknownFields,
    ): Artifacts = Artifacts(
      mutexes, events, semaphores, atoms, sections, jobs, timers,
      write_files, delete_files, pipes, mailslots, write_keys,
      delete_keys, executed_commands, started_services, created_services,
      scheduled_tasks, unknownFields,
    )

    /**
     * Uses the same scheme as Behavior.equals: unknown bytes first, then all seventeen lists
     * compared in declaration order, each with ordered element-wise equality.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Artifacts) return false
      if (unknownFields != other.unknownFields) return false
      var diff = true
      diff = diff && (mutexes == other.mutexes)
      diff = diff && (events == other.events)
      diff = diff && (semaphores == other.semaphores)
      diff = diff && (atoms == other.atoms)
      diff = diff && (sections == other.sections)
      diff = diff && (jobs == other.jobs)
      diff = diff && (timers == other.timers)
      diff = diff && (write_files == other.write_files)
      diff = diff && (delete_files == other.delete_files)
      diff = diff && (pipes == other.pipes)
      diff = diff && (mailslots == other.mailslots)
      diff = diff && (write_keys == other.write_keys)
      diff = diff && (delete_keys == other.delete_keys)
      diff = diff && (executed_commands == other.executed_commands)
      diff = diff && (started_services == other.started_services)
      diff = diff && (created_services == other.created_services)
      diff = diff && (scheduled_tasks == other.scheduled_tasks)
      return diff
    }

    /**
     * Folds seventeen list hashes with the same multiply-by-37 step, caching in the inherited
     * field. An all-empty Artifacts still gets a result driven only by the unknown-bytes hash and
     * the repeated multiplication.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + mutexes.hashCode()
        result = result * 37 + events.hashCode()
        result = result * 37 + semaphores.hashCode()
        result = result * 37 + atoms.hashCode()
        result = result * 37 + sections.hashCode()
        result = result * 37 + jobs.hashCode()
        result = result * 37 + timers.hashCode()
        result = result * 37 + write_files.hashCode()
        result = result * 37 + delete_files.hashCode()
        result = result * 37 + pipes.hashCode()
        result = result * 37 + mailslots.hashCode()
        result = result * 37 + write_keys.hashCode()
        result = result * 37 + delete_keys.hashCode()
        result = result * 37 + executed_commands.hashCode()
        result = result * 37 + started_services.hashCode()
        result = result * 37 + created_services.hashCode()
        result = result * 37 + scheduled_tasks.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Sends plain string lists through sanitize. The RegistryEntry and Task lists print via their
     * elements' toString, which sanitizes each of their string fields. Empty lists are left out
     * entirely.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (mutexes.isNotEmpty()) result += "mutexes=${sanitize(mutexes)}"
      if (events.isNotEmpty()) result += "events=${sanitize(events)}"
      if (semaphores.isNotEmpty()) result += "semaphores=${sanitize(semaphores)}"
      if (atoms.isNotEmpty()) result += "atoms=${sanitize(atoms)}"
      if (sections.isNotEmpty()) result += "sections=${sanitize(sections)}"
      if (jobs.isNotEmpty()) result += "jobs=${sanitize(jobs)}"
      if (timers.isNotEmpty()) result += "timers=${sanitize(timers)}"
      if (write_files.isNotEmpty()) result += "write_files=${sanitize(write_files)}"
      if (delete_files.isNotEmpty()) result += "delete_files=${sanitize(delete_files)}"
      if (pipes.isNotEmpty()) result += "pipes=${sanitize(pipes)}"
      if (mailslots.isNotEmpty()) result += "mailslots=${sanitize(mailslots)}"
      if (write_keys.isNotEmpty()) result += "write_keys=$write_keys"
      if (delete_keys.isNotEmpty()) result += "delete_keys=${sanitize(delete_keys)}"
      if (executed_commands.isNotEmpty()) result += "executed_commands=${sanitize(executed_commands)}"
      if (started_services.isNotEmpty()) result += "started_services=$started_services"
      if (created_services.isNotEmpty()) result += "created_services=$created_services"
      if (scheduled_tasks.isNotEmpty()) result += "scheduled_tasks=$scheduled_tasks"
      return result.joinToString(prefix = "Artifacts{", separator = ", ", postfix = "}")
    }

    /**
     * Every field defaults to an empty list, the same as the constructor defaults, so
     * Builder().build() gives a message with all lists empty.
     */
    class Builder : Message.Builder<Artifacts, Builder>() {
      @JvmField
      var mutexes: List<String> = emptyList()

      @JvmField
      var events: List<String> = emptyList()

      @JvmField
      var semaphores: List<String> = emptyList()

      @JvmField
      var atoms: List<String> = emptyList()

      @JvmField
      var sections: List<String> = emptyList()

      @JvmField
      var jobs: List<String> = emptyList()

      @JvmField
      var timers: List<String> = emptyList()

      @JvmField
      var writeFiles: List<String> = emptyList()

      @JvmField
      var deleteFiles: List<String> = emptyList()

      @JvmField
      var pipes: List<String> = emptyList()

      @JvmField
      var mailslots: List<String> = emptyList()

      @JvmField
      var writeKeys: List<RegistryEntry> = emptyList()

      @JvmField
      var deleteKeys: List<String> = emptyList()

      @JvmField
      var executedCommands: List<String> = emptyList()

      @JvmField
      var startedServices: List<Task> = emptyList()

      @JvmField
      var createdServices: List<Task> = emptyList()

      @JvmField
      var scheduledTasks: List<Task> = emptyList()

      /**
       * Uses named arguments to map camelCase back to snake_case, so unlike copy, the order of
       * these lines does not matter.
       */
      override fun build(): Artifacts = Artifacts(
        mutexes = mutexes,
        events = events,
        semaphores = semaphores,
        atoms = atoms,
        sections = sections,
        jobs = jobs,
        timers = timers,
        write_files = writeFiles,
        delete_files = deleteFiles,
        pipes = pipes,
        mailslots = mailslots,
        write_keys = writeKeys,
        delete_keys = deleteKeys,
        executed_commands = executedCommands,
        started_services = startedServices,
        created_services = createdServices,
        scheduled_tasks = scheduledTasks,
        unknownFields = buildUnknownFields(),
      )
    }

    /**
     * One write_keys element: a pair of optional strings. Either one can be null on its own, and a
     * null field is left out of toString and of encoding size.
     */
    class RegistryEntry(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      val regkey: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      val content: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<RegistryEntry, RegistryEntry.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies both strings and the unknown bytes, so an unchanged builder rebuilds an equal
       * entry.
       */
      override fun newBuilder(): Builder = Builder().also {
        it.regkey = regkey
        it.content = content
        it.addUnknownFields(unknownFields)
      }

      /**
       * A caller can change either string alone, e.g. copy(content = null) keeps regkey.
       */
      fun copy(
        regkey: String? = this.regkey,
        content: String? = this.content,
        unknownFields: ByteString = this.unknownFields,
      ): RegistryEntry = RegistryEntry(regkey, content, unknownFields)

      /**
       * Compares unknown bytes first, then regkey and content.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RegistryEntry) return false
        if (unknownFields != other.unknownFields) return false
        var diff = true
        diff = diff && (regkey == other.regkey)
        diff = diff && (content == other.content)
        return diff
      }

      /**
       * With regkey and content both null, the result is unknownFields.hashCode() * 37 * 37, that
       * is times 1369.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (regkey?.hashCode() ?: 0)
          result = result * 37 + (content?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * An entry with only content set prints RegistryEntry{content=...} with no regkey part. Both
       * strings pass through sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (regkey != null) result += "regkey=${sanitize(regkey)}"
        if (content != null) result += "content=${sanitize(content)}"
        return result.joinToString(prefix = "RegistryEntry{", separator = ", ", postfix = "}")
      }

      /**
       * Both fields start null, matching an entry with neither string set.
       */
      class Builder : Message.Builder<RegistryEntry, Builder>() {
        @JvmField
        var regkey: String? = null

        @JvmField
        var content: String? = null

        override fun build(): RegistryEntry = RegistryEntry(
          regkey = regkey,
          content = content,
          unknownFields = buildUnknownFields(),
        )
      }

      /**
       * Gives Java serialization of this message class a fixed serialVersionUID of 0.
       */
      companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Uses LENGTH_DELIMITED because an embedded message is written as a length prefix followed
         * by its bytes, which is how Artifacts stores each write_keys element.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RegistryEntry> =
            object : ProtoAdapter<RegistryEntry>(
              FieldEncoding.LENGTH_DELIMITED,
              RegistryEntry::class,
              "type.googleapis.com/com.avast.analytics.payload.dyna_light.Behavior.Artifacts.RegistryEntry",
              PROTO_2,
              null,
            ) {
          // Must count exactly the bytes that encode writes, because the enclosing adapter uses
          // this figure as the entry's length prefix. Example: a 5-byte regkey costs a 1-byte key
          // (tag 1 with length-delimited type gives 10), a 1-byte length and 5 data bytes, 7 in
          // total.
          override fun encodedSize(value: RegistryEntry): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.regkey)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
            return size
          }

          // Writes the unknown bytes after the known fields, so re-encoding a decoded entry may
          // place them in a different order than the input but still writes all of them.
          override fun encode(writer: ProtoWriter, value: RegistryEntry) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.regkey)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
            writer.writeBytes(value.unknownFields)
          }

          // forEachTag reads tags until this entry's bytes end and returns the bytes of every
          // field passed to readUnknownField. If tag 1 appears twice, the later value overwrites
          // the earlier one.
          override fun decode(reader: ProtoReader): RegistryEntry {
            var regkey: String? = null
            var content: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> regkey = ProtoAdapter.STRING.decode(reader)
                2 -> content = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // The collected unknown bytes go into the new instance, so unrecognized tags survive
            // decoding.
            return RegistryEntry(
              regkey = regkey,
              content = content,
              unknownFields = unknownFields
            )
          }

          // No field here is marked for redaction, so redact keeps regkey and content and drops
          // only the unknown bytes.
          override fun redact(value: RegistryEntry): RegistryEntry = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    /**
     * Same shape as RegistryEntry, with name and command. It serves as the element type of the
     * started_services, created_services and scheduled_tasks lists.
     */
    class Task(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      val name: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      val command: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Task, Task.Builder>(ADAPTER, unknownFields) {
      /**
       * Carries both strings and the unknown bytes into the builder.
       */
      override fun newBuilder(): Builder = Builder().also {
        it.name = name
        it.command = command
        it.addUnknownFields(unknownFields)
      }

      /**
       * Named defaults let one string change while the other and the unknown bytes are kept.
       */
      fun copy(
        name: String? = this.name,
        command: String? = this.command,
        unknownFields: ByteString = this.unknownFields,
      ): Task = Task(name, command, unknownFields)

      /**
       * Equality needs equal unknown bytes, then equal name and command.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Task) return false
        if (unknownFields != other.unknownFields) return false
        var diff = true
        diff = diff && (name == other.name)
        diff = diff && (command == other.command)
        return diff
      }

      /**
       * Both fields null gives unknownFields.hashCode() * 1369, the same fold as RegistryEntry; a
       * Task and a RegistryEntry with equal strings can hash alike, but equals rejects the other
       * class.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (command?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints only the strings that are set, each passed through sanitize.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += "name=${sanitize(name)}"
        if (command != null) result += "command=${sanitize(command)}"
        return result.joinToString(prefix = "Task{", separator = ", ", postfix = "}")
      }

      /**
       * Both fields start null.
       */
      class Builder : Message.Builder<Task, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var command: String? = null

        override fun build(): Task = Task(
          name = name,
          command = command,
          unknownFields = buildUnknownFields(),
        )
      }

      /**
       * Gives Java serialization of this class a fixed serialVersionUID of 0.
       */
      companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Length-delimited, like every message adapter in this file, because each Task is embedded
         * inside Artifacts with a length prefix.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Task> = object : ProtoAdapter<Task>(
          FieldEncoding.LENGTH_DELIMITED,
          Task::class,
          "type.googleapis.com/com.avast.analytics.payload.dyna_light.Behavior.Artifacts.Task",
          PROTO_2,
          null,
        ) {
          // Mirrors encode field for field. Example: a 200-byte name needs a two-byte length
          // varint, since 200 is above 127, so it costs 1 key + 2 length + 200 data = 203 bytes.
          override fun encodedSize(value: Task): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.command)
            return size
          }

          // Writes name, then command, then the raw unknown bytes.
          override fun encode(writer: ProtoWriter, value: Task) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.command)
            writer.writeBytes(value.unknownFields)
          }

          // Same loop as RegistryEntry's decode: the last value of a repeated scalar tag wins, and
          // other tags are kept as unknown bytes.
          override fun decode(reader: ProtoReader): Task {
            var name: String? = null
            var command: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> command = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Task(
              name = name,
              command = command,
              unknownFields = unknownFields
            )
          }

          // Keeps name and command and clears only the unknown bytes.
          override fun redact(value: Task): Task = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    /**
     * Gives Java serialization of Artifacts a fixed serialVersionUID of 0.
     */
    companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<Artifacts> = object : ProtoAdapter<Artifacts>(
        FieldEncoding.LENGTH_DELIMITED,
        Artifacts::class,
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Behavior.Artifacts",
        PROTO_2,
        null,
      ) {
        // asRepeated writes each element as its own tagged record, so every string pays its own
        // key and length. Tags 16 to 19 need a two-byte key: tag 16 with length-delimited type
        // gives 130, above the one-byte limit of 127.
        override fun encodedSize(value: Artifacts): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.mutexes)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.events)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.semaphores)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.atoms)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.sections)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.jobs)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.timers)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.write_files)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.delete_files)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.pipes)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.mailslots)
          // Each RegistryEntry is sized by its own adapter, and that size becomes part of this
          // message's total.
          size += RegistryEntry.ADAPTER.asRepeated().encodedSizeWithTag(14, value.write_keys)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.delete_keys)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.executed_commands)
          size += Task.ADAPTER.asRepeated().encodedSizeWithTag(17, value.started_services)
          size += Task.ADAPTER.asRepeated().encodedSizeWithTag(18, value.created_services)
          size += Task.ADAPTER.asRepeated().encodedSizeWithTag(19, value.scheduled_tasks)
          return size
        }

        // Writes the lists in ascending tag order, then the unknown bytes. An empty list writes
        // nothing for its tag, so an all-empty Artifacts without unknown bytes encodes to zero
        // bytes.
        override fun encode(writer: ProtoWriter, value: Artifacts) {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.mutexes)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.events)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.semaphores)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.atoms)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.sections)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.jobs)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.timers)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.write_files)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.delete_files)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.pipes)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.mailslots)
          RegistryEntry.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.write_keys)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.delete_keys)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.executed_commands)
          Task.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.started_services)
          Task.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.created_services)
          Task.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.scheduled_tasks)
          writer.writeBytes(value.unknownFields)
        }

        // Each repeated field starts as a fresh mutable list, and every occurrence of its tag
        // appends one element. Elements therefore keep their wire order even when records of
        // different fields are interleaved in the input.
        override fun decode(reader: ProtoReader): Artifacts {
          val mutexes = mutableListOf<String>()
          val events = mutableListOf<String>()
          val semaphores = mutableListOf<String>()
          val atoms = mutableListOf<String>()
          val sections = mutableListOf<String>()
          val jobs = mutableListOf<String>()
          val timers = mutableListOf<String>()
          val write_files = mutableListOf<String>()
          val delete_files = mutableListOf<String>()
          val pipes = mutableListOf<String>()
          val mailslots = mutableListOf<String>()
          val write_keys = mutableListOf<RegistryEntry>()
          val delete_keys = mutableListOf<String>()
          val executed_commands = mutableListOf<String>()
          val started_services = mutableListOf<Task>()
          val created_services = mutableListOf<Task>()
          val scheduled_tasks = mutableListOf<Task>()
          // Tags 8 and 13, like any tag not listed below, fall to the else branch and are
          // collected into the returned unknown bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> mutexes.add(ProtoAdapter.STRING.decode(reader))
              2 -> events.add(ProtoAdapter.STRING.decode(reader))
              3 -> semaphores.add(ProtoAdapter.STRING.decode(reader))
              4 -> atoms.add(ProtoAdapter.STRING.decode(reader))
              5 -> sections.add(ProtoAdapter.STRING.decode(reader))
              6 -> jobs.add(ProtoAdapter.STRING.decode(reader))
              7 -> timers.add(ProtoAdapter.STRING.decode(reader))
              9 -> write_files.add(ProtoAdapter.STRING.decode(reader))
              10 -> delete_files.add(ProtoAdapter.STRING.decode(reader))
              11 -> pipes.add(ProtoAdapter.STRING.decode(reader))
              12 -> mailslots.add(ProtoAdapter.STRING.decode(reader))
              // Nested messages are decoded by their own adapter, which reads only that element's
              // length-delimited slice before control returns to this loop.
              14 -> write_keys.add(RegistryEntry.ADAPTER.decode(reader))
              15 -> delete_keys.add(ProtoAdapter.STRING.decode(reader))
              16 -> executed_commands.add(ProtoAdapter.STRING.decode(reader))
              17 -> started_services.add(Task.ADAPTER.decode(reader))
              18 -> created_services.add(Task.ADAPTER.decode(reader))
              19 -> scheduled_tasks.add(Task.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The constructor passes these mutable lists through immutableCopyOf before storing
          // them.
          return Artifacts(
            mutexes = mutexes,
            events = events,
            semaphores = semaphores,
            atoms = atoms,
            sections = sections,
            jobs = jobs,
            timers = timers,
            write_files = write_files,
            delete_files = delete_files,
            pipes = pipes,
            mailslots = mailslots,
            write_keys = write_keys,
            delete_keys = delete_keys,
            executed_commands = executed_commands,
            started_services = started_services,
            created_services = created_services,
            scheduled_tasks = scheduled_tasks,
            unknownFields = unknownFields
          )
        }

        // Only the message-typed lists need redactElements, which runs each element's adapter
        // redact. The string lists hold no nested unknown bytes and are kept as they are.
        override fun redact(value: Artifacts): Artifacts = value.copy(
          write_keys = value.write_keys.redactElements(RegistryEntry.ADAPTER),
          started_services = value.started_services.redactElements(Task.ADAPTER),
          created_services = value.created_services.redactElements(Task.ADAPTER),
          scheduled_tasks = value.scheduled_tasks.redactElements(Task.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * One process record: a module path, a parent id and its own id as INT64, and a name and
   * first_seen as strings. Every field is optional.
   */
  class Process(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val module_path: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val parent_id: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val process_id: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val process_name: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val first_seen: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
    /**
     * Maps snake_case properties to camelCase builder fields, e.g. process_id to processId.
     */
    override fun newBuilder(): Builder = Builder().also {
      it.modulePath = module_path
      it.parentId = parent_id
      it.processId = process_id
      it.processName = process_name
      it.firstSeen = first_seen
      it.addUnknownFields(unknownFields)
    }

    /**
     * The call below passes arguments by position. parent_id and process_id are both Long?, so
     * swapping them would compile and exchange the two ids.
     */
    fun copy(
      module_path: String? = this.module_path,
      parent_id: Long? = this.parent_id,
      process_id: Long? = this.process_id,
      process_name: String? = this.process_name,
      first_seen: String? = this.first_seen,
      unknownFields: ByteString = this.unknownFields,
    ): Process = Process(module_path, parent_id, process_id, process_name, first_seen,
        unknownFields)

    /**
     * Compares unknown bytes, then all five fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Process) return false
      if (unknownFields != other.unknownFields) return false
      var diff = true
      diff = diff && (module_path == other.module_path)
      diff = diff && (parent_id == other.parent_id)
      diff = diff && (process_id == other.process_id)
      diff = diff && (process_name == other.process_name)
      diff = diff && (first_seen == other.first_seen)
      return diff
    }

    /**
     * Long.hashCode mixes the high and low 32 bits, so process_id 5 contributes 5 and a null id
     * contributes 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (module_path?.hashCode() ?: 0)
        result = result * 37 + (parent_id?.hashCode() ?: 0)
        result = result * 37 + (process_id?.hashCode() ?: 0)
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (first_seen?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Ids print as raw numbers, while the three string fields pass through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (module_path != null) result += "module_path=${sanitize(module_path)}"
      if (parent_id != null) result += "parent_id=$parent_id"
      if (process_id != null) result += "process_id=$process_id"
      if (process_name != null) result += "process_name=${sanitize(process_name)}"
      if (first_seen != null) result += "first_seen=${sanitize(first_seen)}"
      return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
    }

    /**
     * All five fields start null.
     */
    class Builder : Message.Builder<Process, Builder>() {
      @JvmField
      var modulePath: String? = null

      @JvmField
      var parentId: Long? = null

      @JvmField
      var processId: Long? = null

      @JvmField
      var processName: String? = null

      @JvmField
      var firstSeen: String? = null

      /**
       * Maps camelCase back to the constructor's snake_case names, together with the accumulated
       * unknown bytes.
       */
      override fun build(): Process = Process(
        module_path = modulePath,
        parent_id = parentId,
        process_id = processId,
        process_name = processName,
        first_seen = firstSeen,
        unknownFields = buildUnknownFields(),
      )
    }

    companion object {
      /**
       * Gives Java serialization of Process a fixed serialVersionUID of 0.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * Length-delimited because each Process is embedded in Behavior as a tag-2 record with a
       * length prefix.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Process> = object : ProtoAdapter<Process>(
        FieldEncoding.LENGTH_DELIMITED,
        Process::class,
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Behavior.Process",
        PROTO_2,
        null,
      ) {
        // INT64 is a plain varint, so a negative id such as -1 costs ten data bytes plus a
        // one-byte key, 11 in total, while an id of 1 costs 2.
        override fun encodedSize(value: Process): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.module_path)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.parent_id)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.process_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.process_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.first_seen)
          return size
        }

        // Writes the fields in tag order 1 to 5, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Process) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.module_path)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.parent_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.process_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.process_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.first_seen)
          writer.writeBytes(value.unknownFields)
        }

        // The locals are named modulepath, parentId and so on; each is assigned by tag and passed
        // to the constructor's named arguments below. A repeated scalar tag keeps its last value.
        override fun decode(reader: ProtoReader): Process {
          var modulepath: String? = null
          var parentId: Long? = null
          var processId: Long? = null
          var processName: String? = null
          var firstSeen: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> modulepath = ProtoAdapter.STRING.decode(reader)
              2 -> parentId = ProtoAdapter.INT64.decode(reader)
              3 -> processId = ProtoAdapter.INT64.decode(reader)
              4 -> processName = ProtoAdapter.STRING.decode(reader)
              5 -> firstSeen = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Unknown bytes returned by forEachTag are stored, so tags beyond 5 survive decoding.
          return Process(
            module_path = modulepath,
            parent_id = parentId,
            process_id = processId,
            process_name = processName,
            first_seen = firstSeen,
            unknownFields = unknownFields
          )
        }

        // Keeps all five fields and clears only the unknown bytes.
        override fun redact(value: Process): Process = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Gives Java serialization of Behavior a fixed serialVersionUID of 0.
   */
  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Behavior> = object : ProtoAdapter<Behavior>(
      FieldEncoding.LENGTH_DELIMITED,
      Behavior::class,
      "type.googleapis.com/com.avast.analytics.payload.dyna_light.Behavior",
      PROTO_2,
      null,
    ) {
      // Artifacts is a single optional field, so its adapter is used without asRepeated. Processes
      // uses asRepeated, so each Process is a separate tag-2 record whose size includes its own
      // key and length prefix.
      override fun encodedSize(value: Behavior): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.starting_process)
        size += Process.ADAPTER.asRepeated().encodedSizeWithTag(2, value.processes)
        size += Artifacts.ADAPTER.encodedSizeWithTag(3, value.artifacts)
        return size
      }

      // Writes starting_process, then every Process, then artifacts, then the unknown bytes.
      // encodedSize must stay in step with this sequence.
      override fun encode(writer: ProtoWriter, value: Behavior) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.starting_process)
        Process.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.processes)
        Artifacts.ADAPTER.encodeWithTag(writer, 3, value.artifacts)
        writer.writeBytes(value.unknownFields)
      }

      // A second tag-3 occurrence replaces the artifacts decoded from the first, and
      // starting_process likewise keeps the last value. Every tag-2 record adds one Process in
      // wire order.
      override fun decode(reader: ProtoReader): Behavior {
        var starting_process: Long? = null
        val processes = mutableListOf<Process>()
        var artifacts: Artifacts? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> starting_process = ProtoAdapter.INT64.decode(reader)
            2 -> processes.add(Process.ADAPTER.decode(reader))
            3 -> artifacts = Artifacts.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Behavior(
          starting_process = starting_process,
          processes = processes,
          artifacts = artifacts,
          unknownFields = unknownFields
        )
      }

      // Drops unknown bytes at every level: element by element in processes, inside artifacts
      // through its adapter when it is present (a null stays null because of ?.let), and on this
      // message itself. starting_process is kept as it is.
      override fun redact(value: Behavior): Behavior = value.copy(
        processes = value.processes.redactElements(Process.ADAPTER),
        artifacts = value.artifacts?.let(Artifacts.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
