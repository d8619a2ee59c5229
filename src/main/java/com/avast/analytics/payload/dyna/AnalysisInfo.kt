/*
 * Defines an immutable proto2 message, AnalysisInfo, and two nested messages, Machine and Options.
 * Every field is optional and may be null, and each message also keeps a ByteString of any tags it
 * does not recognise. Each type has a mutable Builder, reached through newBuilder() and turned
 * back into a message with build(). Each type also has a companion ADAPTER that Wire uses to size,
 * write, read and redact it. AnalysisInfo.ADAPTER hands tags 11 and 12 to Machine.ADAPTER and
 * Options.ADAPTER, so the tag numbers in the annotations, the size and encode methods and the
 * decode switches must always agree. The only mutable state is each instance's lazily cached hash
 * code.
 */
package com.avast.analytics.payload.dyna

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Top-level message whose twelve properties map to proto tags 1 to 12, with nested types named in
 * the annotations by their dollar-separated binary class names. A null property means the tag was
 * absent, and unknownFields holds unrecognised tags so they survive a decode followed by a
 * re-encode.
 */
@Suppress("NAME_SHADOWING")
class AnalysisInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val category: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val started: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ended: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val duration: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val timeout: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cookie: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hostname: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.payload.dyna.AnalysisInfo${'$'}Machine#ADAPTER"
  )
  @JvmField
  val machine: Machine? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.payload.dyna.AnalysisInfo${'$'}Options#ADAPTER"
  )
  @JvmField
  val options: Options? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnalysisInfo, AnalysisInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every property and the unknown bytes into a fresh Builder, so calling build() on an
  // unchanged builder gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.category = category
    builder.started = started
    builder.ended = ended
    builder.duration = duration
    builder.timeout = timeout
    builder.cookie = cookie
    builder.source = source
    builder.hostname = hostname
    builder.version = version
    builder.machine = machine
    builder.options = options
    // Without this step, tags this version does not know would be lost when a message is rebuilt
    // through its builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to this instance's current value, so only named arguments change.
  // Passing null explicitly clears that field, and the original message is left untouched.
  fun copy(
    id: Long? = this.id,
    category: String? = this.category,
    started: String? = this.started,
    ended: String? = this.ended,
    duration: Long? = this.duration,
    timeout: Boolean? = this.timeout,
    cookie: String? = this.cookie,
    source: String? = this.source,
    hostname: String? = this.hostname,
    version: String? = this.version,
    machine: Machine? = this.machine,
    options: Options? = this.options,
    unknownFields: ByteString = this.unknownFields
  ): AnalysisInfo = AnalysisInfo(id, category, started, ended, duration, timeout, cookie, source,
      hostname, version, machine, options, unknownFields)

  // Compares the unknown bytes first, then each property in tag order with Kotlin's null-aware ==.
  // Two messages with identical properties but different unknown bytes are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnalysisInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (category != other.category) return false
    if (started != other.started) return false
    if (ended != other.ended) return false
    if (duration != other.duration) return false
    if (timeout != other.timeout) return false
    if (cookie != other.cookie) return false
    if (source != other.source) return false
    if (hostname != other.hostname) return false
    if (version != other.version) return false
    if (machine != other.machine) return false
    if (options != other.options) return false
    return true
  }

  // Starts from the unknown bytes' hash, then for each property in tag order multiplies by 37 and
  // adds the property's hash, with null counting as 0.
  override fun hashCode(): Int {
    // Computed once and cached in the message's hashCode field.
    var result = hashCode
    // A stored 0 means the hash has not been computed yet. A message whose combined hash really is
    // 0 therefore recomputes it on every call: the value stays correct and only the caching is
    // lost.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (started?.hashCode() ?: 0)
      result = result * 37 + (ended?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (timeout?.hashCode() ?: 0)
      result = result * 37 + (cookie?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (hostname?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (machine?.hashCode() ?: 0)
      result = result * 37 + (options?.hashCode() ?: 0)
      // Caching holds because every property is a read-only val and the nested messages are
      // immutable in the same way.
      hashCode = result
    }
    return result
  }

  // Lists only non-null properties, passes strings through sanitize and nested messages through
  // their own toString, and never shows unknown bytes. For id = 5 and timeout = true alone the
  // result is AnalysisInfo{id=5, timeout=true}, and an empty message gives AnalysisInfo{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (category != null) result += """category=${sanitize(category)}"""
    if (started != null) result += """started=${sanitize(started)}"""
    if (ended != null) result += """ended=${sanitize(ended)}"""
    if (duration != null) result += """duration=$duration"""
    if (timeout != null) result += """timeout=$timeout"""
    if (cookie != null) result += """cookie=${sanitize(cookie)}"""
    if (source != null) result += """source=${sanitize(source)}"""
    if (hostname != null) result += """hostname=${sanitize(hostname)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (machine != null) result += """machine=$machine"""
    if (options != null) result += """options=$options"""
    return result.joinToString(prefix = "AnalysisInfo{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble a message step by step. Its fields start null, so any
  // property left unset is absent in the built message.
  class Builder : Message.Builder<AnalysisInfo, Builder>() {
    @JvmField
    var id: Long? = null

    @JvmField
    var category: String? = null

    @JvmField
    var started: String? = null

    @JvmField
    var ended: String? = null

    @JvmField
    var duration: Long? = null

    @JvmField
    var timeout: Boolean? = null

    @JvmField
    var cookie: String? = null

    @JvmField
    var source: String? = null

    @JvmField
    var hostname: String? = null

    @JvmField
    var version: String? = null

    @JvmField
    var machine: Machine? = null

    @JvmField
    var options: Options? = null

    /**
     * Creates a new immutable instance from the current field values and the unknown bytes added
     * so far. Later changes to the builder do not reach messages already built.
     */
    override fun build(): AnalysisInfo = AnalysisInfo(
      id = id,
      category = category,
      started = started,
      ended = ended,
      duration = duration,
      timeout = timeout,
      cookie = cookie,
      source = source,
      hostname = hostname,
      version = version,
      machine = machine,
      options = options,
      unknownFields = buildUnknownFields()
    )
  }

  // Nested message carried under tag 11 of AnalysisInfo, with six optional fields on tags 1 to 6.
  // Its unknownFields are kept apart from the parent's.
  class Machine(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val id: Long? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val label: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val manager: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val started_on: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val shutdown_on: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Machine, Machine.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.label = label
      builder.manager = manager
      builder.name = name
      // The builder uses camelCase names for the snake_case properties. Renaming a field therefore
      // means changing it here, in build() and in the adapter's decode.
      builder.startedOn = started_on
      builder.shutdownOn = shutdown_on
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      id: Long? = this.id,
      label: String? = this.label,
      manager: String? = this.manager,
      name: String? = this.name,
      started_on: String? = this.started_on,
      shutdown_on: String? = this.shutdown_on,
      unknownFields: ByteString = this.unknownFields
    ): Machine = Machine(id, label, manager, name, started_on, shutdown_on, unknownFields)

    /**
     * Same rule as the parent: unknown bytes first, then each field, all compared null-aware.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Machine) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (label != other.label) return false
      if (manager != other.manager) return false
      if (name != other.name) return false
      if (started_on != other.started_on) return false
      if (shutdown_on != other.shutdown_on) return false
      return true
    }

    /**
     * Same multiply-by-37 scheme as the parent, over six fields. The result feeds into
     * AnalysisInfo.hashCode, and each level caches its own value.
     */
    override fun hashCode(): Int {
      // Computed once and cached in the message's hashCode field.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (label?.hashCode() ?: 0)
        result = result * 37 + (manager?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (started_on?.hashCode() ?: 0)
        result = result * 37 + (shutdown_on?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Skips null fields and sanitises strings, keeping the snake_case property names in the
     * output.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=$id"""
      if (label != null) result += """label=${sanitize(label)}"""
      if (manager != null) result += """manager=${sanitize(manager)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (started_on != null) result += """started_on=${sanitize(started_on)}"""
      if (shutdown_on != null) result += """shutdown_on=${sanitize(shutdown_on)}"""
      return result.joinToString(prefix = "Machine{", separator = ", ", postfix = "}")
    }

    /**
     * Its startedOn and shutdownOn fields become started_on and shutdown_on in build().
     */
    class Builder : Message.Builder<Machine, Builder>() {
      @JvmField
      var id: Long? = null

      @JvmField
      var label: String? = null

      @JvmField
      var manager: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var startedOn: String? = null

      @JvmField
      var shutdownOn: String? = null

      override fun build(): Machine = Machine(
        id = id,
        label = label,
        manager = manager,
        name = name,
        started_on = startedOn,
        shutdown_on = shutdownOn,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Reads and writes Machine as a length-delimited proto2 message identified by the given type
       * URL. The parent adapter delegates the contents of tag 11 here.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Machine> = object : ProtoAdapter<Machine>(
        FieldEncoding.LENGTH_DELIMITED, 
        Machine::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.AnalysisInfo.Machine", 
        Syntax.PROTO_2,
        null
      ) {
        // Adds the unknown byte count to each present field's tag-plus-value size, with null
        // fields adding 0. The total must match exactly what encode writes, because it becomes the
        // length prefix when Machine is nested inside AnalysisInfo.
        override fun encodedSize(value: Machine): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.manager)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.started_on)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.shutdown_on)
          return size
        }

        // Writes known fields in ascending tag order, skipping nulls, then appends the stored
        // unknown bytes as they are. Unknown fields therefore always come after known ones, even
        // if they were interleaved in the input.
        override fun encode(writer: ProtoWriter, value: Machine) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.manager)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.started_on)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.shutdown_on)
          writer.writeBytes(value.unknownFields)
        }

        // Starts every field at null and lets forEachTag walk this message's tags. A repeated tag
        // overwrites the earlier value, and a tag not listed goes to readUnknownField, whose data
        // forEachTag returns as the unknownFields ByteString. Tags that never appear stay null.
        override fun decode(reader: ProtoReader): Machine {
          var id: Long? = null
          var label: String? = null
          var manager: String? = null
          var name: String? = null
          var startedOn: String? = null
          var shutdownOn: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.INT64.decode(reader)
              2 -> label = ProtoAdapter.STRING.decode(reader)
              3 -> manager = ProtoAdapter.STRING.decode(reader)
              4 -> name = ProtoAdapter.STRING.decode(reader)
              5 -> startedOn = ProtoAdapter.STRING.decode(reader)
              6 -> shutdownOn = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Machine(
            id = id,
            label = label,
            manager = manager,
            name = name,
            started_on = startedOn,
            shutdown_on = shutdownOn,
            unknownFields = unknownFields
          )
        }

        // No declared field is marked for redaction, so all six are kept and only the unknown
        // bytes are dropped.
        override fun redact(value: Machine): Machine = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for Java serialization of Message instances.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested message carried under tag 12 of AnalysisInfo, holding an INT64 basic_report on tag 1
  // and a string vpn on tag 2.
  class Options(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val basic_report: Long? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vpn: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Options, Options.Builder>(ADAPTER, unknownFields) {
    /**
     * Maps basic_report onto the builder's basicReport field. The reverse mapping is in build()
     * and decode.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.basicReport = basic_report
      builder.vpn = vpn
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      basic_report: Long? = this.basic_report,
      vpn: String? = this.vpn,
      unknownFields: ByteString = this.unknownFields
    ): Options = Options(basic_report, vpn, unknownFields)

    /**
     * Unknown bytes are compared first, then both fields, all null-aware.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Options) return false
      if (unknownFields != other.unknownFields) return false
      if (basic_report != other.basic_report) return false
      if (vpn != other.vpn) return false
      return true
    }

    /**
     * With unknown-bytes hash u, basic_report hash b and vpn hash v (0 for null), the result is (u
     * * 37 + b) * 37 + v. For example, u = 1, b = 2 and v = 0 give 39 * 37 = 1443. Int overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
      // Computed once and cached in the message's hashCode field.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (basic_report?.hashCode() ?: 0)
        result = result * 37 + (vpn?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * For basic_report = 3 and vpn null the result is Options{basic_report=3}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (basic_report != null) result += """basic_report=$basic_report"""
      if (vpn != null) result += """vpn=${sanitize(vpn)}"""
      return result.joinToString(prefix = "Options{", separator = ", ", postfix = "}")
    }

    /**
     * Its basicReport field becomes basic_report in build().
     */
    class Builder : Message.Builder<Options, Builder>() {
      @JvmField
      var basicReport: Long? = null

      @JvmField
      var vpn: String? = null

      override fun build(): Options = Options(
        basic_report = basicReport,
        vpn = vpn,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Options> = object : ProtoAdapter<Options>(
        FieldEncoding.LENGTH_DELIMITED, 
        Options::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.AnalysisInfo.Options", 
        Syntax.PROTO_2,
        null
      ) {
        // Same sizing rule as Machine. An Options with both fields null and no unknown bytes has
        // size 0, so nesting it under tag 12 costs only the tag and a zero length.
        override fun encodedSize(value: Options): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.basic_report)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vpn)
          return size
        }

        // Writes tag 1, then tag 2, then any unknown bytes, skipping null fields.
        override fun encode(writer: ProtoWriter, value: Options) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.basic_report)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vpn)
          writer.writeBytes(value.unknownFields)
        }

        // Same decode pattern as Machine, for two tags. A repeated tag keeps its last value, and
        // anything else goes into unknownFields.
        override fun decode(reader: ProtoReader): Options {
          var basicReport: Long? = null
          var vpn: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> basicReport = ProtoAdapter.INT64.decode(reader)
              2 -> vpn = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Options(
            basic_report = basicReport,
            vpn = vpn,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; basic_report and vpn are kept as they are.
        override fun redact(value: Options): Options = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Top-level adapter. Scalar tags use Wire's built-in INT64, STRING and BOOL adapters, and tags
     * 11 and 12 go through the nested adapters.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AnalysisInfo> = object : ProtoAdapter<AnalysisInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnalysisInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.dyna.AnalysisInfo", 
      Syntax.PROTO_2,
      null
    ) {
      // The nested adapters' encodedSizeWithTag includes their tag and length prefix, and a null
      // nested message adds 0. For a message with nothing set and no unknown bytes, the size is 0.
      override fun encodedSize(value: AnalysisInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.started)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ended)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.duration)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.timeout)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cookie)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.hostname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.version)
        size += Machine.ADAPTER.encodedSizeWithTag(11, value.machine)
        size += Options.ADAPTER.encodedSizeWithTag(12, value.options)
        return size
      }

      // Nested messages are written through their own adapters in tag order among the scalars, and
      // the top-level unknown bytes are written last.
      override fun encode(writer: ProtoWriter, value: AnalysisInfo) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.started)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ended)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.timeout)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cookie)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.hostname)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.version)
        Machine.ADAPTER.encodeWithTag(writer, 11, value.machine)
        Options.ADAPTER.encodeWithTag(writer, 12, value.options)
        writer.writeBytes(value.unknownFields)
      }

      // Tags 11 and 12 each read a whole nested message through its adapter. If either tag appears
      // twice, the later nested message replaces the earlier one instead of being merged with it.
      override fun decode(reader: ProtoReader): AnalysisInfo {
        var id: Long? = null
        var category: String? = null
        var started: String? = null
        var ended: String? = null
        var duration: Long? = null
        var timeout: Boolean? = null
        var cookie: String? = null
        var source: String? = null
        var hostname: String? = null
        var version: String? = null
        var machine: Machine? = null
        var options: Options? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> category = ProtoAdapter.STRING.decode(reader)
            3 -> started = ProtoAdapter.STRING.decode(reader)
            4 -> ended = ProtoAdapter.STRING.decode(reader)
            5 -> duration = ProtoAdapter.INT64.decode(reader)
            6 -> timeout = ProtoAdapter.BOOL.decode(reader)
            7 -> cookie = ProtoAdapter.STRING.decode(reader)
            8 -> source = ProtoAdapter.STRING.decode(reader)
            9 -> hostname = ProtoAdapter.STRING.decode(reader)
            10 -> version = ProtoAdapter.STRING.decode(reader)
            11 -> machine = Machine.ADAPTER.decode(reader)
            12 -> options = Options.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnalysisInfo(
          id = id,
          category = category,
          started = started,
          ended = ended,
          duration = duration,
          timeout = timeout,
          cookie = cookie,
          source = source,
          hostname = hostname,
          version = version,
          machine = machine,
          options = options,
          unknownFields = unknownFields
        )
      }

      // Redacts recursively: machine and options go through their own redact, null ones stay null
      // through ?.let, and the top-level unknown bytes are dropped. Every other property is copied
      // unchanged.
      override fun redact(value: AnalysisInfo): AnalysisInfo = value.copy(
        machine = value.machine?.let(Machine.ADAPTER::redact),
        options = value.options?.let(Options.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the top-level message, matching the nested types.
     */
    private const val serialVersionUID: Long = 0L
  }
}
