/*
 * Defines an immutable protobuf (proto2) message, built on the Wire runtime, that holds twelve
 * optional fields about one analysis run, including two nested messages, Machine and Options. Each
 * message class has three parts that work together: the class, a mutable Builder, and a companion
 * ADAPTER that turns instances into protobuf bytes and back. Decoding reads tags into local
 * variables and then calls the constructor. Encoding writes the known tags in ascending order and
 * then appends any unrecognized bytes kept in unknownFields, so fields this schema does not know
 * survive a decode and re-encode unchanged. Every field is nullable, and null means absent on the
 * wire.
 */
package com.avast.analytics.payload.yaramon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every constructor parameter is optional and nullable, so AnalysisInfo() is a valid empty
 * message. The tag in each WireField annotation is the wire field number and must match the tag
 * used in ADAPTER's encodedSize, encode and decode, or the values will land in the wrong fields.
 */
@Suppress("EqualsOrHashCode", "EqualsOrHashCode")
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
    adapter = "com.avast.analytics.payload.yaramon.AnalysisInfo${'$'}Machine#ADAPTER"
  )
  @JvmField
  val machine: Machine? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.payload.yaramon.AnalysisInfo${'$'}Options#ADAPTER"
  )
  @JvmField
  val options: Options? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnalysisInfo, AnalysisInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder. Nested Machine and Options instances are passed by
  // reference, which is harmless because they are immutable.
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
    // Without this step, a newBuilder().build() round trip would drop the unrecognized tags kept
    // from decoding, and re-encoding would lose them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(id = 7) changes only id. Passing null
  // explicitly clears a field, and the unknown bytes are kept unless they are overridden.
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
  ) = AnalysisInfo(id, category, started, ended, duration, timeout, cookie, source, hostname, version, machine, options, unknownFields)

  // Two messages are equal only if their retained unknown bytes match as well as their known
  // fields. A decoded message that carried an extra unknown tag therefore differs from one built
  // by hand with the same known values. Nested messages are compared through their own equals.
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

  // The hash is cached in the hashCode property inherited from Message, and 0 means not yet
  // computed. If the real hash happens to be 0, it is recomputed on every call, which is still
  // correct, only slower. Each step multiplies by 37 and adds the field hash, with null counting
  // as 0. For example, if only id = 5 is set, the value after id is u*37 + 5, where u is the
  // unknown-fields hash, and it is then multiplied by 37 once for each of the eleven later fields,
  // with Int overflow wrapping silently.
  override fun hashCode(): Int {
    var result = hashCode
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
      // Caching is sound because every property is a val, so the hash cannot change after
      // construction.
      hashCode = result
    }
    return result
  }

  // Null fields are left out, string values go through sanitize, and nested messages use their own
  // toString. Unknown fields are never printed. For example, a message with id = 5 and timeout =
  // true prints as AnalysisInfo{id=5, timeout=true}.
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

  // A mutable counterpart whose public fields may be set in any order. build() checks nothing,
  // because proto2 optional fields impose no required values.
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
     * buildUnknownFields collects whatever was added through addUnknownFields, for example by
     * newBuilder, so those bytes carry over into the new instance.
     */
    override fun build() = AnalysisInfo(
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

  // A nested message of six optional fields, carried in field 11 of AnalysisInfo. It has the same
  // class, Builder and ADAPTER structure as the outer message, and its tags are numbered from 1 in
  // their own scope.
  @Suppress("EqualsOrHashCode", "EqualsOrHashCode")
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
    /**
     * Mirrors the outer newBuilder, including unknown fields, so that Machine.newBuilder().build()
     * equals the original.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.label = label
      builder.manager = manager
      builder.name = name
      builder.started_on = started_on
      builder.shutdown_on = shutdown_on
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Defaults to the current values, so any subset of fields can be replaced. Passing null
     * removes a field from the encoded output.
     */
    fun copy(
      id: Long? = this.id,
      label: String? = this.label,
      manager: String? = this.manager,
      name: String? = this.name,
      started_on: String? = this.started_on,
      shutdown_on: String? = this.shutdown_on,
      unknownFields: ByteString = this.unknownFields
    ) = Machine(id, label, manager, name, started_on, shutdown_on, unknownFields)

    /**
     * Unknown bytes are checked first, so otherwise identical machines with different retained
     * extra tags compare unequal.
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
     * Uses the same lazy 37-multiplier scheme as the outer class. With only name set to a string
     * whose hash is h, the value after name is ((u*37)*37*37 + h), and it is then multiplied by 37
     * twice more for the two later fields.
     */
    override fun hashCode(): Int {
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
     * Lists only the non-null fields, sanitizing strings, inside Machine{...}.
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
     * Fields start as null. A field that is never assigned stays absent in the built message and
     * on the wire.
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
      var started_on: String? = null

      @JvmField
      var shutdown_on: String? = null

      override fun build() = Machine(
        id = id,
        label = label,
        manager = manager,
        name = name,
        started_on = started_on,
        shutdown_on = shutdown_on,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * The adapter uses length-delimited encoding because Machine is embedded as a sub-message. The
     * type URL string is the name under which Machine would be identified if packed into a
     * protobuf Any.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Machine> = object : ProtoAdapter<Machine>(
        FieldEncoding.LENGTH_DELIMITED, 
        Machine::class, 
        "type.googleapis.com/com.avast.analytics.payload.yaramon.AnalysisInfo.Machine", 
        PROTO_2, 
        null
      ) {
        // Starts from the size of the retained unknown bytes, then adds each field's tag, length
        // and payload size. encodedSizeWithTag gives 0 for a null value, so absent fields add
        // nothing. This total must match exactly what encode writes, because the outer adapter
        // uses it as the length prefix for field 11.
        override fun encodedSize(`value`: Machine): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.manager)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.started_on)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.shutdown_on)
          return size
        }

        // Fields are written in ascending tag order, and the unknown bytes come last. Nulls are
        // skipped by encodeWithTag.
        override fun encode(writer: ProtoWriter, `value`: Machine) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.manager)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.started_on)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.shutdown_on)
          writer.writeBytes(value.unknownFields)
        }

        // Each local starts as null and is overwritten whenever its tag appears, so if a tag
        // occurs twice, the later value wins.
        override fun decode(reader: ProtoReader): Machine {
          var id: Long? = null
          var label: String? = null
          var manager: String? = null
          var name: String? = null
          var started_on: String? = null
          var shutdown_on: String? = null
          // forEachTag runs the lambda for each field in this message's bytes and returns the
          // unknown-field bytes that readUnknownField collected. Tags 7 and above land there
          // instead of raising an error.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.INT64.decode(reader)
              2 -> label = ProtoAdapter.STRING.decode(reader)
              3 -> manager = ProtoAdapter.STRING.decode(reader)
              4 -> name = ProtoAdapter.STRING.decode(reader)
              5 -> started_on = ProtoAdapter.STRING.decode(reader)
              6 -> shutdown_on = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Machine(
            id = id,
            label = label,
            manager = manager,
            name = name,
            started_on = started_on,
            shutdown_on = shutdown_on,
            unknownFields = unknownFields
          )
        }

        // No Machine field is marked redacted, so only the unknown bytes are dropped and every
        // known value is kept.
        override fun redact(`value`: Machine): Machine = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization version, so the Java-serialized form stays compatible as long as the
       * class shape does not change.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // A nested message with two optional fields, carried in field 12 of AnalysisInfo. It follows the
  // same pattern as Machine.
  @Suppress("EqualsOrHashCode", "EqualsOrHashCode")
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
     * Copies both fields and the unknown bytes, so building the result gives an equal Options.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.basic_report = basic_report
      builder.vpn = vpn
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      basic_report: Long? = this.basic_report,
      vpn: String? = this.vpn,
      unknownFields: ByteString = this.unknownFields
    ) = Options(basic_report, vpn, unknownFields)

    /**
     * Compares the unknown bytes, then basic_report and vpn. Null equals only null.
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
     * With basic_report = 3 and vpn null, the result is (u*37 + 3)*37 + 0, where u is the
     * unknown-fields hash, because Long.hashCode(3) is 3.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (basic_report?.hashCode() ?: 0)
        result = result * 37 + (vpn?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (basic_report != null) result += """basic_report=$basic_report"""
      if (vpn != null) result += """vpn=${sanitize(vpn)}"""
      return result.joinToString(prefix = "Options{", separator = ", ", postfix = "}")
    }

    /**
     * Both fields start null. build() takes any combination, including none.
     */
    class Builder : Message.Builder<Options, Builder>() {
      @JvmField
      var basic_report: Long? = null

      @JvmField
      var vpn: String? = null

      override fun build() = Options(
        basic_report = basic_report,
        vpn = vpn,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * The adapter for the Options sub-message. Its encodedSize is the length the outer adapter
     * writes before field 12.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Options> = object : ProtoAdapter<Options>(
        FieldEncoding.LENGTH_DELIMITED, 
        Options::class, 
        "type.googleapis.com/com.avast.analytics.payload.yaramon.AnalysisInfo.Options", 
        PROTO_2, 
        null
      ) {
        // An absent basic_report or vpn contributes 0 bytes, so an empty Options with no unknown
        // bytes has size 0.
        override fun encodedSize(`value`: Options): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.basic_report)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vpn)
          return size
        }

        // Writes tag 1 and then tag 2, and appends the unknown bytes last, in the same order
        // encodedSize counted them.
        override fun encode(writer: ProtoWriter, `value`: Options) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.basic_report)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vpn)
          writer.writeBytes(value.unknownFields)
        }

        // Unrecognized tags are kept rather than rejected, and a repeated tag keeps its last
        // value.
        override fun decode(reader: ProtoReader): Options {
          var basic_report: Long? = null
          var vpn: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> basic_report = ProtoAdapter.INT64.decode(reader)
              2 -> vpn = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Options(
            basic_report = basic_report,
            vpn = vpn,
            unknownFields = unknownFields
          )
        }

        // Only the retained unknown bytes are cleared, because neither Options field is marked
        // redacted.
        override fun redact(`value`: Options): Options = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins the Java serialization version for Options.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // The entry point used to encode and decode AnalysisInfo. The Message base class receives it
  // through the constructor, so instances encode themselves through this object.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AnalysisInfo> = object : ProtoAdapter<AnalysisInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnalysisInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.yaramon.AnalysisInfo", 
      PROTO_2, 
      null
    ) {
      // The nested sizes come from Machine.ADAPTER and Options.ADAPTER, and they include the tag,
      // the length prefix and the nested payload. For example, a Machine holding only id = 1 adds
      // 2 bytes of payload plus 1 tag byte and 1 length byte, which is 4 bytes in total.
      override fun encodedSize(`value`: AnalysisInfo): Int {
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

      // Sub-messages are written through their own adapters, which emit a length prefix so the
      // reader knows where each nested message ends. The unknown bytes go after tag 12.
      override fun encode(writer: ProtoWriter, `value`: AnalysisInfo) {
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

      // Nested messages are decoded by calling the nested adapter, which reads the length prefix
      // and stops at the end of the sub-message. Because this is a plain assignment, a second
      // occurrence of tag 11 or 12 replaces the first one instead of merging with it.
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
        // Tags outside 1 to 12 are preserved as unknownFields, so a newer sender's extra fields
        // survive a re-encode.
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

      // Redaction is applied recursively. Each nested message is passed through its own adapter's
      // redact, and a null nested message stays null. The outer unknown bytes are cleared, while
      // every known scalar field is kept.
      override fun redact(`value`: AnalysisInfo): AnalysisInfo = value.copy(
        machine = value.machine?.let(Machine.ADAPTER::redact),
        options = value.options?.let(Options.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version for AnalysisInfo.
     */
    private const val serialVersionUID: Long = 0L
  }
}
