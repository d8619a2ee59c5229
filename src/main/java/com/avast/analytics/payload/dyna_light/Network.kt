/*
 * Models a network activity payload as a tree of proto2 Protocol Buffers messages for the Wire
 * runtime. A Network holds eight repeated lists of records: HTTP, Host, Domain, DNS, UDP, TCP,
 * ICMP and SMTP. DNS nests Answer entries, and HTTP, UDP, TCP, ICMP and SMTP can each carry a
 * nested Process. Every type pairs a Message that has read-only properties with a mutable Builder
 * and a companion ProtoAdapter: newBuilder copies the fields out, and build and copy go back
 * through the constructor. The adapter encodes by descending from Network.ADAPTER into each
 * element adapter, and decodes by sending each tag to the matching adapter. Bytes under tags a
 * type does not declare are kept in unknownFields, written again after the known fields, counted
 * in equality and hashing, and dropped only by redact.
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
 * Root message of the tree. Each constructor list is stored through immutableCopyOf under its
 * field name. The unknownFields bytes go to the Message base together with ADAPTER, which the base
 * uses to encode this class. All eight lists default to empty, so Network() is a valid message:
 * nothing is written for its empty lists or its empty unknown bytes, and it encodes to zero bytes.
 */
class Network(
  http: List<HTTP> = emptyList(),
  hosts: List<Host> = emptyList(),
  domains: List<Domain> = emptyList(),
  dns: List<DNS> = emptyList(),
  udp: List<UDP> = emptyList(),
  tcp: List<TCP> = emptyList(),
  icmp: List<ICMP> = emptyList(),
  smtp: List<SMTP> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Network, Network.Builder>(ADAPTER, unknownFields) {
  /**
   * A bare dollar sign would start a Kotlin string template, so ${'$'} inserts a literal one. The
   * adapter string thereby names the nested class Network$HTTP in JVM binary form, followed by
   * #ADAPTER for its companion field. This is how the runtime's reflection-based paths find the
   * element adapter for this field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}HTTP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val http: List<HTTP> = immutableCopyOf("http", http)

  /**
   * Host entries travel under tag 2. The wire carries only the tag number and never the property
   * name, so this number must stay equal to the one used in ADAPTER's encode and decode below.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}Host#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hosts: List<Host> = immutableCopyOf("hosts", hosts)

  /**
   * Domain entries travel under tag 3. As with every list here, an empty list writes no bytes, so
   * a field that is absent and a field that is empty both decode to an empty list.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}Domain#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val domains: List<Domain> = immutableCopyOf("domains", domains)

  /**
   * DNS entries travel under tag 4, and each DNS element holds its own nested list of answers.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}DNS#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val dns: List<DNS> = immutableCopyOf("dns", dns)

  /**
   * UDP entries use tag 5, TCP uses 6, ICMP uses 7 and SMTP uses 8. These numbers also fix the
   * order in which the adapter writes the eight lists.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}UDP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val udp: List<UDP> = immutableCopyOf("udp", udp)

  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}TCP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tcp: List<TCP> = immutableCopyOf("tcp", tcp)

  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}ICMP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val icmp: List<ICMP> = immutableCopyOf("icmp", icmp)

  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}SMTP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val smtp: List<SMTP> = immutableCopyOf("smtp", smtp)

  /**
   * Gives a fresh Builder the current lists and unknown bytes. The lists are assigned by
   * reference. When build later passes them back through the constructor, immutableCopyOf runs on
   * them again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.http = http
    builder.hosts = hosts
    builder.domains = domains
    builder.dns = dns
    builder.udp = udp
    builder.tcp = tcp
    builder.icmp = icmp
    builder.smtp = smtp
    // On a fresh Builder the unknown-field buffer starts empty. Calling newBuilder().build()
    // therefore keeps exactly these bytes.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Structural equality. It returns true for the same instance and false for any other class;
   * otherwise every list and the raw unknownFields must match. Lists are compared element by
   * element in order, so [a, b] and [b, a] are different messages even though they hold the same
   * records.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Network) return false
    // Unknown bytes are compared first, as raw ByteStrings. Two messages with equal known fields
    // still differ if one carries an unrecognised tag the other lacks, or carries the same unknown
    // tags in a different byte order.
    if (unknownFields != other.unknownFields) return false
    if (http != other.http) return false
    if (hosts != other.hosts) return false
    if (domains != other.domains) return false
    if (dns != other.dns) return false
    if (udp != other.udp) return false
    if (tcp != other.tcp) return false
    if (icmp != other.icmp) return false
    if (smtp != other.smtp) return false
    return true
  }

  /**
   * Computes the hash once and stores it in the base class's hashCode slot. Reusing the stored
   * value works because every property is a val and every list is read-only after construction.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the slot as not yet filled. A message whose fold really comes out as 0 is
    // therefore recomputed on every call, which costs time but gives the same answer each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, in
      // declaration order, and Int overflow wraps silently. For example, if unknownFields hashed
      // to 1 and http hashed to 2, this line gives 1 * 37 + 2 = 39, and hosts is added next to 39
      // * 37 = 1443.
      result = result * 37 + http.hashCode()
      result = result * 37 + hosts.hashCode()
      result = result * 37 + domains.hashCode()
      result = result * 37 + dns.hashCode()
      result = result * 37 + udp.hashCode()
      result = result * 37 + tcp.hashCode()
      result = result * 37 + icmp.hashCode()
      result = result * 37 + smtp.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Shows only the non-empty lists, in declaration order, each as name=list, and nested records
   * print through their own toString. A Network holding one Host with no fields set prints
   * Network{hosts=[Host{}]}, and an empty Network prints Network{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (http.isNotEmpty()) result += """http=$http"""
    if (hosts.isNotEmpty()) result += """hosts=$hosts"""
    if (domains.isNotEmpty()) result += """domains=$domains"""
    if (dns.isNotEmpty()) result += """dns=$dns"""
    if (udp.isNotEmpty()) result += """udp=$udp"""
    if (tcp.isNotEmpty()) result += """tcp=$tcp"""
    if (icmp.isNotEmpty()) result += """icmp=$icmp"""
    if (smtp.isNotEmpty()) result += """smtp=$smtp"""
    return result.joinToString(prefix = "Network{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new Network in which only the named arguments differ; any argument left out takes
   * this instance's value. Because it calls the primary constructor, new lists go through
   * immutableCopyOf just as in direct construction, and the new instance starts with an empty hash
   * slot.
   */
  public fun copy(
    http: List<HTTP> = this.http,
    hosts: List<Host> = this.hosts,
    domains: List<Domain> = this.domains,
    dns: List<DNS> = this.dns,
    udp: List<UDP> = this.udp,
    tcp: List<TCP> = this.tcp,
    icmp: List<ICMP> = this.icmp,
    smtp: List<SMTP> = this.smtp,
    unknownFields: ByteString = this.unknownFields
  ): Network = Network(http, hosts, domains, dns, udp, tcp, icmp, smtp, unknownFields)

  /**
   * Mutable counterpart of Network, used by newBuilder and by callers that assemble a message step
   * by step. Its list fields start empty and are set by plain assignment, so a caller replaces a
   * whole list rather than appending to it. Nothing is checked until build.
   */
  public class Builder : Message.Builder<Network, Builder>() {
    @JvmField
    public var http: List<HTTP> = emptyList()

    @JvmField
    public var hosts: List<Host> = emptyList()

    @JvmField
    public var domains: List<Domain> = emptyList()

    @JvmField
    public var dns: List<DNS> = emptyList()

    @JvmField
    public var udp: List<UDP> = emptyList()

    @JvmField
    public var tcp: List<TCP> = emptyList()

    @JvmField
    public var icmp: List<ICMP> = emptyList()

    @JvmField
    public var smtp: List<SMTP> = emptyList()

    // Creates the message from the current lists. buildUnknownFields turns whatever was added
    // through addUnknownFields into the ByteString the message keeps.
    public override fun build(): Network = Network(
      http = http,
      hosts = hosts,
      domains = domains,
      dns = dns,
      udp = udp,
      tcp = tcp,
      icmp = icmp,
      smtp = smtp,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Optional identity of a process, nested inside HTTP, UDP, TCP, ICMP and SMTP records: a 64-bit
   * id under tag 1 and a name under tag 2. Under proto2 both are nullable, and null means the
   * field was absent on the wire. That is distinct from an id of 0 or an empty name, both of which
   * are still written.
   */
  public class Process(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val process_id: Long? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val process_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Process, Process.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder fields use camelCase names (processId) while the message uses snake_case proto
     * names. Within Process, the mapping between the two happens here and in Builder.build.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.processId = process_id
      builder.processName = process_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Null-aware == on each field means two absent ids are equal, while an absent id and 0L are
     * not.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Process) return false
      if (unknownFields != other.unknownFields) return false
      if (process_id != other.process_id) return false
      if (process_name != other.process_name) return false
      return true
    }

    /**
     * Uses the same caching fold as Network, with a null field adding 0. Suppose unknownFields
     * hashed to 1, process_id is 5 (Long.hashCode(5) is 5) and process_name is null. The fold
     * gives 1 * 37 + 5 = 42, then 42 * 37 + 0 = 1554, which is stored and returned.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (process_id?.hashCode() ?: 0)
        result = result * 37 + (process_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints only the fields that are present. Process(process_id = 7) prints
     * Process{process_id=7}, and a Process with no fields set prints Process{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (process_id != null) result += """process_id=$process_id"""
      // The name goes through Wire's sanitize before it is joined, while the numeric id is printed
      // as it is.
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
    }

    /**
     * Passing null explicitly clears a field, because null is a real argument here; only an
     * argument left out keeps the current value.
     */
    public fun copy(
      process_id: Long? = this.process_id,
      process_name: String? = this.process_name,
      unknownFields: ByteString = this.unknownFields
    ): Process = Process(process_id, process_name, unknownFields)

    /**
     * Mutable staging area for a Process. Both fields start as null, and build accepts any
     * combination, including none at all.
     */
    public class Builder : Message.Builder<Process, Builder>() {
      @JvmField
      public var processId: Long? = null

      @JvmField
      public var processName: String? = null

      // Maps processId and processName back to the snake_case constructor parameters.
      public override fun build(): Process = Process(
        process_id = processId,
        process_name = processName,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the single ADAPTER shared by every Process and by the outer adapters that nest one.
     * LENGTH_DELIMITED is how a Process is framed as a field of another message. The string names
     * the type for Any-style packing, PROTO_2 gives the syntax, and the trailing null means there
     * is no identity value.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Process> = object :
          ProtoAdapter<Process>(
        FieldEncoding.LENGTH_DELIMITED, 
        Process::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.Process", 
        PROTO_2, 
        null
      ) {
        // Adds up the byte length of every present field, each with its tag, plus the raw unknown
        // bytes. An enclosing adapter uses this total as the length prefix of the nested Process,
        // so it must match exactly what encode writes. A field written in encode but not counted
        // here would break the framing of the parent message.
        public override fun encodedSize(`value`: Process): Int {
          var size = value.unknownFields.size
          // encodedSizeWithTag adds nothing for a null value, so an absent id costs zero bytes,
          // while an id of 0 costs a key byte plus a one-byte varint.
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.process_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_name)
          return size
        }

        // Writes the known fields in tag order, followed by the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: Process) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.process_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_name)
          // Unknown fields read from input are written back after the known fields. A re-encoded
          // message can therefore have its fields in a different order than the input while
          // holding the same content.
          writer.writeBytes(value.unknownFields)
        }

        // Starts every field at null, then reads tag by tag until the end of this message. A field
        // that never appears stays null.
        public override fun decode(reader: ProtoReader): Process {
          var process_id: Long? = null
          var process_name: String? = null
          // forEachTag calls the block once per field and returns, as a ByteString, everything
          // that readUnknownField captured.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 appears twice, the later value overwrites the earlier one, so the last
              // occurrence wins.
              1 -> process_id = ProtoAdapter.INT64.decode(reader)
              2 -> process_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the result through the public constructor, so decoded and hand-built instances
          // behave the same in equals, hashCode and toString.
          return Process(
            process_id = process_id,
            process_name = process_name,
            unknownFields = unknownFields
          )
        }

        // Process declares no redacted fields, so redaction keeps both the id and the name and
        // discards only the unknown bytes. The outer adapters call this on every nested Process.
        public override fun redact(`value`: Process): Process = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version id for Java serialization of this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Record with thirteen optional fields under tags 1 to 13: mostly strings, count as int64, port
   * and sport as int32, status_code as a string, and a nested Process under tag 13. The property
   * data_ has a trailing underscore, its declaredName stays data, and the Builder calls it data,
   * so each side needs its own spelling.
   */
  public class HTTP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uri: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_agent: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val method: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val host: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val body: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val count: Long? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      declaredName = "data"
    )
    @JvmField
    val data_: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val path: String? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val version: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val port: Int? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val sport: Int? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val status_code: String? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}Process#ADAPTER"
    )
    @JvmField
    val process: Process? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<HTTP, HTTP.Builder>(ADAPTER, unknownFields) {
    // Maps each snake_case property onto its camelCase builder field, for example data_ to data
    // and status_code to statusCode. A field added to HTTP but left out of this list would be lost
    // on every newBuilder().build() round trip.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uri = uri
      builder.userAgent = user_agent
      builder.method = method
      builder.host = host
      builder.body = body
      builder.count = count
      // The underscore is dropped on the builder side, so builder.data and the message's data_ are
      // the same value.
      builder.data = data_
      builder.path = path
      builder.version = version
      builder.port = port
      builder.sport = sport
      builder.statusCode = status_code
      builder.process = process
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Compares all thirteen fields and the unknown bytes. The nested process is compared with
    // Process.equals, so two HTTP records whose processes differ only in unknown bytes are not
    // equal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HTTP) return false
      if (unknownFields != other.unknownFields) return false
      if (uri != other.uri) return false
      if (user_agent != other.user_agent) return false
      if (method != other.method) return false
      if (host != other.host) return false
      if (body != other.body) return false
      if (count != other.count) return false
      if (data_ != other.data_) return false
      if (path != other.path) return false
      if (version != other.version) return false
      if (port != other.port) return false
      if (sport != other.sport) return false
      if (status_code != other.status_code) return false
      // The nested Process is compared by value, not by reference, so two separately decoded but
      // identical processes count as equal.
      if (process != other.process) return false
      return true
    }

    // Folds thirteen nullable fields after unknownFields, with 0 for each null. With this many
    // multiplications by 37 the Int wraps often, and the wrapped value is still a valid hash.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (uri?.hashCode() ?: 0)
        result = result * 37 + (user_agent?.hashCode() ?: 0)
        result = result * 37 + (method?.hashCode() ?: 0)
        result = result * 37 + (host?.hashCode() ?: 0)
        result = result * 37 + (body?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        result = result * 37 + (data_?.hashCode() ?: 0)
        result = result * 37 + (path?.hashCode() ?: 0)
        result = result * 37 + (version?.hashCode() ?: 0)
        result = result * 37 + (port?.hashCode() ?: 0)
        result = result * 37 + (sport?.hashCode() ?: 0)
        result = result * 37 + (status_code?.hashCode() ?: 0)
        result = result * 37 + (process?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // String fields go through sanitize, while count, port, sport and the nested process do not.
    // HTTP(port = 80) prints HTTP{port=80}, and the nested process appears through
    // Process.toString, for example process=Process{process_id=7}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (uri != null) result += """uri=${sanitize(uri)}"""
      if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
      if (method != null) result += """method=${sanitize(method)}"""
      if (host != null) result += """host=${sanitize(host)}"""
      if (body != null) result += """body=${sanitize(body)}"""
      if (count != null) result += """count=$count"""
      // The label printed here is data_, the Kotlin property name, not the declared proto name
      // data.
      if (data_ != null) result += """data_=${sanitize(data_)}"""
      if (path != null) result += """path=${sanitize(path)}"""
      if (version != null) result += """version=${sanitize(version)}"""
      if (port != null) result += """port=$port"""
      if (sport != null) result += """sport=$sport"""
      if (status_code != null) result += """status_code=${sanitize(status_code)}"""
      if (process != null) result += """process=$process"""
      return result.joinToString(prefix = "HTTP{", separator = ", ", postfix = "}")
    }

    // Passes thirteen positional arguments to the constructor in declaration order. Many
    // neighbouring parameters share the type String?, so reordering the constructor without
    // updating this call would silently swap values instead of failing to compile.
    public fun copy(
      uri: String? = this.uri,
      user_agent: String? = this.user_agent,
      method: String? = this.method,
      host: String? = this.host,
      body: String? = this.body,
      count: Long? = this.count,
      data_: String? = this.data_,
      path: String? = this.path,
      version: String? = this.version,
      port: Int? = this.port,
      sport: Int? = this.sport,
      status_code: String? = this.status_code,
      process: Process? = this.process,
      unknownFields: ByteString = this.unknownFields
    ): HTTP = HTTP(uri, user_agent, method, host, body, count, data_, path, version, port, sport,
        status_code, process, unknownFields)

    // Mutable staging area for HTTP. Every field starts as null and is passed to the constructor
    // unchanged when build is called.
    public class Builder : Message.Builder<HTTP, Builder>() {
      @JvmField
      public var uri: String? = null

      @JvmField
      public var userAgent: String? = null

      @JvmField
      public var method: String? = null

      @JvmField
      public var host: String? = null

      @JvmField
      public var body: String? = null

      @JvmField
      public var count: Long? = null

      // Named data without the underscore; build maps it to the message property data_.
      @JvmField
      public var data: String? = null

      @JvmField
      public var path: String? = null

      @JvmField
      public var version: String? = null

      @JvmField
      public var port: Int? = null

      @JvmField
      public var sport: Int? = null

      @JvmField
      public var statusCode: String? = null

      @JvmField
      public var process: Process? = null

      // userAgent, data and statusCode are the builder names that differ from the message names,
      // and build routes them back to user_agent, data_ and status_code.
      public override fun build(): HTTP = HTTP(
        uri = uri,
        user_agent = userAgent,
        method = method,
        host = host,
        body = body,
        count = count,
        data_ = data,
        path = path,
        version = version,
        port = port,
        sport = sport,
        status_code = statusCode,
        process = process,
        unknownFields = buildUnknownFields()
      )
    }

    // Adapter for HTTP, also called by Network.ADAPTER once for each element of the http list.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<HTTP> = object : ProtoAdapter<HTTP>(
        FieldEncoding.LENGTH_DELIMITED, 
        HTTP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.HTTP", 
        PROTO_2, 
        null
      ) {
        // String entries are sized by their UTF-8 byte length plus a length prefix and a key, not
        // by character count. A null field adds 0.
        public override fun encodedSize(`value`: HTTP): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uri)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_agent)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.method)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.host)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.body)
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.count)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.data_)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.path)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.version)
          size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.port)
          size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.sport)
          size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.status_code)
          // Tag 13 is sized through Process.ADAPTER, so the nested Process's own encodedSize plus
          // its length prefix and key goes into this total.
          size += Process.ADAPTER.encodedSizeWithTag(13, value.process)
          return size
        }

        // Writes the fields in tag order from 1 to 13, each present field with its key, followed
        // by the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: HTTP) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_agent)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.host)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.body)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.count)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.data_)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.path)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.version)
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.port)
          ProtoAdapter.INT32.encodeWithTag(writer, 11, value.sport)
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.status_code)
          Process.ADAPTER.encodeWithTag(writer, 13, value.process)
          // Unknown bytes are written last, as in every adapter in this tree.
          writer.writeBytes(value.unknownFields)
        }

        // Each field starts as null and takes the value of its tag when that tag is read. Tags
        // other than 1 to 13 are kept verbatim in unknownFields and survive a decode-encode round
        // trip.
        public override fun decode(reader: ProtoReader): HTTP {
          var uri: String? = null
          var user_agent: String? = null
          var method: String? = null
          var host: String? = null
          var body: String? = null
          var count: Long? = null
          var data_: String? = null
          var path: String? = null
          var version: String? = null
          var port: Int? = null
          var sport: Int? = null
          var status_code: String? = null
          var process: Process? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uri = ProtoAdapter.STRING.decode(reader)
              2 -> user_agent = ProtoAdapter.STRING.decode(reader)
              3 -> method = ProtoAdapter.STRING.decode(reader)
              4 -> host = ProtoAdapter.STRING.decode(reader)
              5 -> body = ProtoAdapter.STRING.decode(reader)
              6 -> count = ProtoAdapter.INT64.decode(reader)
              7 -> data_ = ProtoAdapter.STRING.decode(reader)
              8 -> path = ProtoAdapter.STRING.decode(reader)
              9 -> version = ProtoAdapter.STRING.decode(reader)
              10 -> port = ProtoAdapter.INT32.decode(reader)
              11 -> sport = ProtoAdapter.INT32.decode(reader)
              12 -> status_code = ProtoAdapter.STRING.decode(reader)
              // Decodes a whole nested Process from its length-delimited bytes. A second tag 13
              // replaces the first instead of merging with it.
              13 -> process = Process.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return HTTP(
            uri = uri,
            user_agent = user_agent,
            method = method,
            host = host,
            body = body,
            count = count,
            data_ = data_,
            path = path,
            version = version,
            port = port,
            sport = sport,
            status_code = status_code,
            process = process,
            unknownFields = unknownFields
          )
        }

        // Recurses into the nested Process only when one is present, via ?.let, so a null process
        // stays null. All thirteen declared values survive redaction.
        public override fun redact(`value`: HTTP): HTTP = value.copy(
          process = value.process?.let(Process.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Host record with three optional strings. The declaration order is ip, country_name, hostname,
   * but the tags are 1, 3, 2. Positional constructor calls such as the one in copy follow
   * declaration order, while the wire uses the tag numbers.
   */
  public class Host(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ip: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hostname: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Host, Host.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the three fields into the builder; country_name becomes countryName, and ip and
     * hostname keep their names.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ip = ip
      builder.countryName = country_name
      builder.hostname = hostname
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Structural comparison of the three strings and the unknown bytes; null equals only null.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Host) return false
      if (unknownFields != other.unknownFields) return false
      if (ip != other.ip) return false
      if (country_name != other.country_name) return false
      if (hostname != other.hostname) return false
      return true
    }

    /**
     * The fold order follows declaration order (ip, country_name, hostname), not tag order, and
     * the resulting hash depends on that order.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ip?.hashCode() ?: 0)
        result = result * 37 + (country_name?.hashCode() ?: 0)
        result = result * 37 + (hostname?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * A Host with no fields set prints Host{}. Present strings print in declaration order, so
     * country_name comes before hostname.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (ip != null) result += """ip=${sanitize(ip)}"""
      if (country_name != null) result += """country_name=${sanitize(country_name)}"""
      if (hostname != null) result += """hostname=${sanitize(hostname)}"""
      return result.joinToString(prefix = "Host{", separator = ", ", postfix = "}")
    }

    /**
     * The positional order here is ip, country_name, hostname, matching the constructor, not the
     * tags.
     */
    public fun copy(
      ip: String? = this.ip,
      country_name: String? = this.country_name,
      hostname: String? = this.hostname,
      unknownFields: ByteString = this.unknownFields
    ): Host = Host(ip, country_name, hostname, unknownFields)

    /**
     * Mutable staging area for Host. All three fields start as null.
     */
    public class Builder : Message.Builder<Host, Builder>() {
      @JvmField
      public var ip: String? = null

      @JvmField
      public var countryName: String? = null

      @JvmField
      public var hostname: String? = null

      // Maps countryName back to country_name; the other two names are the same on both sides.
      public override fun build(): Host = Host(
        ip = ip,
        country_name = countryName,
        hostname = hostname,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for Host, used by Network.ADAPTER for each element of the hosts list.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Host> = object : ProtoAdapter<Host>(
        FieldEncoding.LENGTH_DELIMITED, 
        Host::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.Host", 
        PROTO_2, 
        null
      ) {
        // Counts fields in declaration order, so tag 3 is counted before tag 2; the total is the
        // same in either order.
        public override fun encodedSize(`value`: Host): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.country_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hostname)
          return size
        }

        // Writes tag 1, then tag 3, then tag 2. Protobuf readers accept fields in any order, and
        // decode below dispatches by number, so this order round-trips.
        public override fun encode(writer: ProtoWriter, `value`: Host) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hostname)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag is matched by number, whatever order it arrives in. Tags outside 1 to 3 go to
        // unknownFields.
        public override fun decode(reader: ProtoReader): Host {
          var ip: String? = null
          var country_name: String? = null
          var hostname: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ip = ProtoAdapter.STRING.decode(reader)
              3 -> country_name = ProtoAdapter.STRING.decode(reader)
              // Tag 2 is the hostname, even though it is the third property declared.
              2 -> hostname = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Host(
            ip = ip,
            country_name = country_name,
            hostname = hostname,
            unknownFields = unknownFields
          )
        }

        // Host declares no redacted fields, so only the unknown bytes are cleared.
        public override fun redact(`value`: Host): Host = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Domain record with three optional strings: domain under tag 1, ip under tag 2 and country_name
   * under tag 3. Unlike in Host, the tags follow declaration order.
   */
  public class Domain(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ip: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Domain, Domain.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the fields into the builder, renaming country_name to countryName.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.domain = domain
      builder.ip = ip
      builder.countryName = country_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares the unknown bytes first, then domain, ip and country_name; any difference,
     * including null against a value, makes the records unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Domain) return false
      if (unknownFields != other.unknownFields) return false
      if (domain != other.domain) return false
      if (ip != other.ip) return false
      if (country_name != other.country_name) return false
      return true
    }

    /**
     * Same caching fold as the other records: each string hash is added after multiplying by 37,
     * and null adds 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (domain?.hashCode() ?: 0)
        result = result * 37 + (ip?.hashCode() ?: 0)
        result = result * 37 + (country_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Present strings are printed in declaration order after sanitize; a Domain with no fields set
     * prints Domain{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (domain != null) result += """domain=${sanitize(domain)}"""
      if (ip != null) result += """ip=${sanitize(ip)}"""
      if (country_name != null) result += """country_name=${sanitize(country_name)}"""
      return result.joinToString(prefix = "Domain{", separator = ", ", postfix = "}")
    }

    /**
     * The positional arguments follow declaration order, which here is also tag order.
     */
    public fun copy(
      domain: String? = this.domain,
      ip: String? = this.ip,
      country_name: String? = this.country_name,
      unknownFields: ByteString = this.unknownFields
    ): Domain = Domain(domain, ip, country_name, unknownFields)

    /**
     * Mutable staging area for Domain. Only countryName is renamed relative to the message.
     */
    public class Builder : Message.Builder<Domain, Builder>() {
      @JvmField
      public var domain: String? = null

      @JvmField
      public var ip: String? = null

      @JvmField
      public var countryName: String? = null

      // Maps the builder fields back into a Domain and attaches any unknown bytes that were added.
      public override fun build(): Domain = Domain(
        domain = domain,
        ip = ip,
        country_name = countryName,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for Domain, called by Network.ADAPTER for each element of the domains list.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Domain> = object : ProtoAdapter<Domain>(
        FieldEncoding.LENGTH_DELIMITED, 
        Domain::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.Domain", 
        PROTO_2, 
        null
      ) {
        // Three optional string entries plus the unknown bytes; a null field adds nothing.
        public override fun encodedSize(`value`: Domain): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.country_name)
          return size
        }

        // Writes tags 1, 2 and 3 in order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: Domain) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country_name)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag overwrites the earlier value, so the last occurrence wins, and
        // unrecognised tags are kept in unknownFields.
        public override fun decode(reader: ProtoReader): Domain {
          var domain: String? = null
          var ip: String? = null
          var country_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> domain = ProtoAdapter.STRING.decode(reader)
              2 -> ip = ProtoAdapter.STRING.decode(reader)
              3 -> country_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Creates the Domain from the decoded values and the captured unknown bytes.
          return Domain(
            domain = domain,
            ip = ip,
            country_name = country_name,
            unknownFields = unknownFields
          )
        }

        // Keeps every declared value and drops only the unknown bytes.
        public override fun redact(`value`: Domain): Domain = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * DNS record with two optional strings and a repeated list of nested Answer messages under tag
   * 3. The list is a body property stored through immutableCopyOf, not a constructor val. It is
   * still the third constructor parameter, so positional calls pass it after type and request.
   */
  public class DNS(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val request: String? = null,
    answers: List<Answer> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DNS, DNS.Builder>(ADAPTER, unknownFields) {
    /**
     * Two ${'$'} escapes build Network$DNS$Answer, the binary name of a class nested two levels
     * deep.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}DNS${'$'}Answer#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * The list is stored as a read-only list; an empty list means the record has no answers.
     */
    @JvmField
    val answers: List<Answer> = immutableCopyOf("answers", answers)

    /**
     * The answers list is handed to the builder by reference and goes through immutableCopyOf
     * again in build.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.request = request
      builder.answers = answers
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DNS) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (request != other.request) return false
      // The answers are compared element by element in order, using Answer.equals.
      if (answers != other.answers) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (request?.hashCode() ?: 0)
        // The list's own hashCode depends on order, so the same answers in a different order give
        // a different hash.
        result = result * 37 + answers.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=${sanitize(type)}"""
      if (request != null) result += """request=${sanitize(request)}"""
      // answers appears only when non-empty, so a DNS record with no fields set and no answers
      // prints DNS{}.
      if (answers.isNotEmpty()) result += """answers=$answers"""
      return result.joinToString(prefix = "DNS{", separator = ", ", postfix = "}")
    }

    /**
     * The positional order is type, request, answers, and it must match the constructor.
     */
    public fun copy(
      type: String? = this.type,
      request: String? = this.request,
      answers: List<Answer> = this.answers,
      unknownFields: ByteString = this.unknownFields
    ): DNS = DNS(type, request, answers, unknownFields)

    /**
     * answers is assigned as a whole list. To add one answer, a caller sets a new list that
     * includes the old entries.
     */
    public class Builder : Message.Builder<DNS, Builder>() {
      @JvmField
      public var type: String? = null

      @JvmField
      public var request: String? = null

      @JvmField
      public var answers: List<Answer> = emptyList()

      // The three builder fields keep the same names as the message properties, so the mapping is
      // one to one.
      public override fun build(): DNS = DNS(
        type = type,
        request = request,
        answers = answers,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * One answer inside a DNS record: optional type and answer strings under tags 1 and 2. Its
     * type is a String, whereas ICMP.type is an Int.
     */
    public class Answer(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val type: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val answer: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Answer, Answer.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies both strings and the unknown bytes into a fresh builder.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.answer = answer
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Both strings and the unknown bytes must match for two answers to be equal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Answer) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (answer != other.answer) return false
        return true
      }

      /**
       * Suppose unknownFields hashed to 1, type hashed to 2 and answer is null. The fold gives 1 *
       * 37 + 2 = 39, then 39 * 37 + 0 = 1443.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (answer?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Each string is sanitized before joining; an Answer with no fields set prints Answer{}.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=${sanitize(type)}"""
        if (answer != null) result += """answer=${sanitize(answer)}"""
        return result.joinToString(prefix = "Answer{", separator = ", ", postfix = "}")
      }

      /**
       * Creates a new Answer that takes this one's values for any argument left out.
       */
      public fun copy(
        type: String? = this.type,
        answer: String? = this.answer,
        unknownFields: ByteString = this.unknownFields
      ): Answer = Answer(type, answer, unknownFields)

      /**
       * Mutable staging area for Answer; both fields start as null.
       */
      public class Builder : Message.Builder<Answer, Builder>() {
        @JvmField
        public var type: String? = null

        @JvmField
        public var answer: String? = null

        public override fun build(): Answer = Answer(
          type = type,
          answer = answer,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Adapter for Answer. Its type name nests Answer under DNS under Network, mirroring the
       * Kotlin nesting.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Answer> = object : ProtoAdapter<Answer>(
          FieldEncoding.LENGTH_DELIMITED, 
          Answer::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.DNS.Answer", 
          PROTO_2, 
          null
        ) {
          // Two optional string entries plus the unknown bytes.
          public override fun encodedSize(`value`: Answer): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.answer)
            return size
          }

          // Writes type, then answer, then any unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: Answer) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.answer)
            writer.writeBytes(value.unknownFields)
          }

          // Reads both strings by tag number, and a repeated tag keeps its last value. Everything
          // else goes to unknownFields.
          public override fun decode(reader: ProtoReader): Answer {
            var type: String? = null
            var answer: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> type = ProtoAdapter.STRING.decode(reader)
                2 -> answer = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Answer(
              type = type,
              answer = answer,
              unknownFields = unknownFields
            )
          }

          // Keeps both strings and clears the unknown bytes; DNS.ADAPTER.redact calls this for
          // each answer.
          public override fun redact(`value`: Answer): Answer = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for DNS. It delegates the answers list element by element to Answer.ADAPTER.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DNS> = object : ProtoAdapter<DNS>(
        FieldEncoding.LENGTH_DELIMITED, 
        DNS::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.DNS", 
        PROTO_2, 
        null
      ) {
        // asRepeated wraps Answer.ADAPTER so that each list element is sized as its own tag-3
        // entry with a key and a length prefix; two answers cost two keys and two prefixes.
        // Messages are never packed, so no single prefix covers the whole list.
        public override fun encodedSize(`value`: DNS): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request)
          size += Answer.ADAPTER.asRepeated().encodedSizeWithTag(3, value.answers)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: DNS) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request)
          // Writes the answers in list order, each as a separate tag-3 field, and decode reads
          // them back in the same order.
          Answer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.answers)
          writer.writeBytes(value.unknownFields)
        }

        // answers starts as an empty mutable list, and each tag-3 field adds one element. Input
        // with tags 3, 1, 3 still gives two answers, in the order they arrived.
        public override fun decode(reader: ProtoReader): DNS {
          var type: String? = null
          var request: String? = null
          val answers = mutableListOf<Answer>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type = ProtoAdapter.STRING.decode(reader)
              2 -> request = ProtoAdapter.STRING.decode(reader)
              // Each tag-3 occurrence decodes one whole Answer from its own length-delimited bytes
              // before the element is appended.
              3 -> answers.add(Answer.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable list built during decoding goes through immutableCopyOf in the
          // constructor, so the finished DNS record exposes it read-only.
          return DNS(
            type = type,
            request = request,
            answers = answers,
            unknownFields = unknownFields
          )
        }

        // redactElements applies Answer.ADAPTER.redact to every element, so the unknown bytes of
        // each answer are cleared along with those of the DNS record itself.
        public override fun redact(`value`: DNS): DNS = value.copy(
          answers = value.answers.redactElements(Answer.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * UDP record: dport and sport as int32 under tags 1 and 4, dst and src strings under tags 2 and
   * 5, a double time under tag 6 and an optional Process under tag 7. Tag 3 is not declared, so a
   * tag-3 value in input lands in unknownFields and is written back unchanged.
   */
  public class UDP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val dport: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val dst: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val sport: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val src: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val time: Double? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}Process#ADAPTER"
    )
    @JvmField
    val process: Process? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UDP, UDP.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six fields and the unknown bytes into the builder; the names are the same on both
     * sides.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dport = dport
      builder.dst = dst
      builder.sport = sport
      builder.src = src
      builder.time = time
      builder.process = process
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UDP) return false
      if (unknownFields != other.unknownFields) return false
      if (dport != other.dport) return false
      if (dst != other.dst) return false
      if (sport != other.sport) return false
      if (src != other.src) return false
      if (time != other.time) return false
      if (process != other.process) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // The int ports add their own hashes directly, so a port of 80 adds 80 at this step.
        result = result * 37 + (dport?.hashCode() ?: 0)
        result = result * 37 + (dst?.hashCode() ?: 0)
        result = result * 37 + (sport?.hashCode() ?: 0)
        result = result * 37 + (src?.hashCode() ?: 0)
        result = result * 37 + (time?.hashCode() ?: 0)
        result = result * 37 + (process?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * dst and src are sanitized, while the ports, time and process print as they are. UDP(dport =
     * 53) prints UDP{dport=53}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dport != null) result += """dport=$dport"""
      if (dst != null) result += """dst=${sanitize(dst)}"""
      if (sport != null) result += """sport=$sport"""
      if (src != null) result += """src=${sanitize(src)}"""
      // time prints through Double's toString, so 1.5 appears as time=1.5.
      if (time != null) result += """time=$time"""
      if (process != null) result += """process=$process"""
      return result.joinToString(prefix = "UDP{", separator = ", ", postfix = "}")
    }

    /**
     * The positional order here is dport, dst, sport, src, time, process, and it must stay equal
     * to the constructor's.
     */
    public fun copy(
      dport: Int? = this.dport,
      dst: String? = this.dst,
      sport: Int? = this.sport,
      src: String? = this.src,
      time: Double? = this.time,
      process: Process? = this.process,
      unknownFields: ByteString = this.unknownFields
    ): UDP = UDP(dport, dst, sport, src, time, process, unknownFields)

    /**
     * Mutable staging area for UDP. Every field starts as null, and build passes each one through
     * unchanged.
     */
    public class Builder : Message.Builder<UDP, Builder>() {
      @JvmField
      public var dport: Int? = null

      @JvmField
      public var dst: String? = null

      @JvmField
      public var sport: Int? = null

      @JvmField
      public var src: String? = null

      @JvmField
      public var time: Double? = null

      @JvmField
      public var process: Process? = null

      // Builds the UDP from the six builder fields and any unknown bytes that were added.
      public override fun build(): UDP = UDP(
        dport = dport,
        dst = dst,
        sport = sport,
        src = src,
        time = time,
        process = process,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for UDP, called by Network.ADAPTER for each element of the udp list.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UDP> = object : ProtoAdapter<UDP>(
        FieldEncoding.LENGTH_DELIMITED, 
        UDP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.UDP", 
        PROTO_2, 
        null
      ) {
        // INT32 values are varints: a port of 80 costs one key byte plus one value byte, which is
        // 2 bytes, and a negative int32 takes ten value bytes. An absent field costs nothing.
        public override fun encodedSize(`value`: UDP): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.dport)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dst)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.sport)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.src)
          // A present DOUBLE always costs eight value bytes plus its key, whatever its value.
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.time)
          size += Process.ADAPTER.encodedSizeWithTag(7, value.process)
          return size
        }

        // Writes tags 1, 2, 4, 5, 6 and 7 in that order, skipping any null value, then the unknown
        // bytes.
        public override fun encode(writer: ProtoWriter, `value`: UDP) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dport)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dst)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sport)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.src)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.time)
          Process.ADAPTER.encodeWithTag(writer, 7, value.process)
          writer.writeBytes(value.unknownFields)
        }

        // Each field starts as null and is filled when its tag arrives, with the last occurrence
        // winning. Tag 3 and any other unlisted tag are captured as unknown bytes.
        public override fun decode(reader: ProtoReader): UDP {
          var dport: Int? = null
          var dst: String? = null
          var sport: Int? = null
          var src: String? = null
          var time: Double? = null
          var process: Process? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dport = ProtoAdapter.INT32.decode(reader)
              2 -> dst = ProtoAdapter.STRING.decode(reader)
              // sport is read from tag 4, not tag 3.
              4 -> sport = ProtoAdapter.INT32.decode(reader)
              5 -> src = ProtoAdapter.STRING.decode(reader)
              6 -> time = ProtoAdapter.DOUBLE.decode(reader)
              7 -> process = Process.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UDP(
            dport = dport,
            dst = dst,
            sport = sport,
            src = src,
            time = time,
            process = process,
            unknownFields = unknownFields
          )
        }

        // Clears the unknown bytes here and inside the nested Process when present; the declared
        // values stay.
        public override fun redact(`value`: UDP): UDP = value.copy(
          process = value.process?.let(Process.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * TCP has the same field layout, tags and types as UDP, including the unused tag 3. They are
   * separate classes, so a UDP and a TCP with identical values are never equal, since equals first
   * checks `other !is TCP`.
   */
  public class TCP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val dport: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val dst: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val sport: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val src: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val time: Double? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}Process#ADAPTER"
    )
    @JvmField
    val process: Process? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TCP, TCP.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six fields and the unknown bytes into a fresh builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dport = dport
      builder.dst = dst
      builder.sport = sport
      builder.src = src
      builder.time = time
      builder.process = process
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * A UDP passed here fails the type check and returns false, even with identical field values.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TCP) return false
      if (unknownFields != other.unknownFields) return false
      if (dport != other.dport) return false
      if (dst != other.dst) return false
      if (sport != other.sport) return false
      if (src != other.src) return false
      if (time != other.time) return false
      if (process != other.process) return false
      return true
    }

    /**
     * Same fold over the same six fields as UDP. Two records with equal values but of different
     * types may therefore hash alike, and equals still tells them apart.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dport?.hashCode() ?: 0)
        result = result * 37 + (dst?.hashCode() ?: 0)
        result = result * 37 + (sport?.hashCode() ?: 0)
        result = result * 37 + (src?.hashCode() ?: 0)
        result = result * 37 + (time?.hashCode() ?: 0)
        result = result * 37 + (process?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints with the TCP{ prefix; otherwise the format follows UDP, with only the non-null fields
     * shown.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dport != null) result += """dport=$dport"""
      if (dst != null) result += """dst=${sanitize(dst)}"""
      if (sport != null) result += """sport=$sport"""
      if (src != null) result += """src=${sanitize(src)}"""
      if (time != null) result += """time=$time"""
      if (process != null) result += """process=$process"""
      return result.joinToString(prefix = "TCP{", separator = ", ", postfix = "}")
    }

    /**
     * Positional call in constructor order, as in UDP.copy.
     */
    public fun copy(
      dport: Int? = this.dport,
      dst: String? = this.dst,
      sport: Int? = this.sport,
      src: String? = this.src,
      time: Double? = this.time,
      process: Process? = this.process,
      unknownFields: ByteString = this.unknownFields
    ): TCP = TCP(dport, dst, sport, src, time, process, unknownFields)

    /**
     * Mutable staging area for TCP, with the same fields as UDP's builder.
     */
    public class Builder : Message.Builder<TCP, Builder>() {
      @JvmField
      public var dport: Int? = null

      @JvmField
      public var dst: String? = null

      @JvmField
      public var sport: Int? = null

      @JvmField
      public var src: String? = null

      @JvmField
      public var time: Double? = null

      @JvmField
      public var process: Process? = null

      public override fun build(): TCP = TCP(
        dport = dport,
        dst = dst,
        sport = sport,
        src = src,
        time = time,
        process = process,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for TCP, called by Network.ADAPTER for each element of the tcp list.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TCP> = object : ProtoAdapter<TCP>(
        FieldEncoding.LENGTH_DELIMITED, 
        TCP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.TCP", 
        PROTO_2, 
        null
      ) {
        // Sizes the fields one by one just as UDP does, so the same values give the same byte
        // count under either type.
        public override fun encodedSize(`value`: TCP): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.dport)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dst)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.sport)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.src)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.time)
          size += Process.ADAPTER.encodedSizeWithTag(7, value.process)
          return size
        }

        // The bytes written match UDP's for equal values, so the wire bytes of one cannot tell the
        // two apart; only the tag of the Network list a record sits in decides which type decodes
        // it.
        public override fun encode(writer: ProtoWriter, `value`: TCP) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dport)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dst)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sport)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.src)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.time)
          Process.ADAPTER.encodeWithTag(writer, 7, value.process)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags 1, 2, 4, 5, 6 and 7; tag 3 and any other tag go to unknownFields.
        public override fun decode(reader: ProtoReader): TCP {
          var dport: Int? = null
          var dst: String? = null
          var sport: Int? = null
          var src: String? = null
          var time: Double? = null
          var process: Process? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dport = ProtoAdapter.INT32.decode(reader)
              2 -> dst = ProtoAdapter.STRING.decode(reader)
              4 -> sport = ProtoAdapter.INT32.decode(reader)
              5 -> src = ProtoAdapter.STRING.decode(reader)
              6 -> time = ProtoAdapter.DOUBLE.decode(reader)
              7 -> process = Process.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TCP(
            dport = dport,
            dst = dst,
            sport = sport,
            src = src,
            time = time,
            process = process,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested Process if present and clears this record's unknown bytes.
        public override fun redact(`value`: TCP): TCP = value.copy(
          process = value.process?.let(Process.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * ICMP record: data_ (declared as data), dst and src strings under tags 1 to 3, an int32 type
   * under tag 4 and an optional Process under tag 7. Tags 5 and 6 are not declared, so they end up
   * in unknownFields.
   */
  public class ICMP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      declaredName = "data"
    )
    @JvmField
    val data_: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val dst: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val src: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val type: Int? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}Process#ADAPTER"
    )
    @JvmField
    val process: Process? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ICMP, ICMP.Builder>(ADAPTER, unknownFields) {
    /**
     * builder.data receives data_, the same renaming as in HTTP.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.data = data_
      builder.dst = dst
      builder.src = src
      builder.type = type
      builder.process = process
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares the five fields and the unknown bytes. The int type is compared by value, so 0 and
     * null are different.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ICMP) return false
      if (unknownFields != other.unknownFields) return false
      if (data_ != other.data_) return false
      if (dst != other.dst) return false
      if (src != other.src) return false
      if (type != other.type) return false
      if (process != other.process) return false
      return true
    }

    /**
     * Same 37-based fold as the other records; type adds its Int value directly, so a type of 8
     * adds 8.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (data_?.hashCode() ?: 0)
        result = result * 37 + (dst?.hashCode() ?: 0)
        result = result * 37 + (src?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (process?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Only the present fields are listed, and a record with none set prints ICMP{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (data_ != null) result += """data_=${sanitize(data_)}"""
      if (dst != null) result += """dst=${sanitize(dst)}"""
      if (src != null) result += """src=${sanitize(src)}"""
      // type is an Int, so it is printed without sanitize.
      if (type != null) result += """type=$type"""
      if (process != null) result += """process=$process"""
      return result.joinToString(prefix = "ICMP{", separator = ", ", postfix = "}")
    }

    /**
     * The positional order is data_, dst, src, type, process, matching the constructor.
     */
    public fun copy(
      data_: String? = this.data_,
      dst: String? = this.dst,
      src: String? = this.src,
      type: Int? = this.type,
      process: Process? = this.process,
      unknownFields: ByteString = this.unknownFields
    ): ICMP = ICMP(data_, dst, src, type, process, unknownFields)

    /**
     * Mutable staging area for ICMP. data, without the underscore, is the builder's name for
     * data_.
     */
    public class Builder : Message.Builder<ICMP, Builder>() {
      @JvmField
      public var data: String? = null

      @JvmField
      public var dst: String? = null

      @JvmField
      public var src: String? = null

      @JvmField
      public var type: Int? = null

      @JvmField
      public var process: Process? = null

      // Maps data back to data_ and passes the other fields through unchanged.
      public override fun build(): ICMP = ICMP(
        data_ = data,
        dst = dst,
        src = src,
        type = type,
        process = process,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for ICMP, called by Network.ADAPTER for each element of the icmp list.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ICMP> = object : ProtoAdapter<ICMP>(
        FieldEncoding.LENGTH_DELIMITED, 
        ICMP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.ICMP", 
        PROTO_2, 
        null
      ) {
        // Three optional strings, an int32 varint and an optional nested Process, plus the unknown
        // bytes.
        public override fun encodedSize(`value`: ICMP): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.data_)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.dst)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.src)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.type)
          // The nested Process is sized under tag 7, which keeps the Process tag the same in UDP,
          // TCP, ICMP and SMTP.
          size += Process.ADAPTER.encodedSizeWithTag(7, value.process)
          return size
        }

        // Writes tags 1 to 4, then tag 7, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: ICMP) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.data_)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dst)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.src)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.type)
          Process.ADAPTER.encodeWithTag(writer, 7, value.process)
          writer.writeBytes(value.unknownFields)
        }

        // Decodes by tag number, with the last occurrence winning. Tags 5, 6 and any other
        // unlisted tag are kept verbatim in unknownFields.
        public override fun decode(reader: ProtoReader): ICMP {
          var data_: String? = null
          var dst: String? = null
          var src: String? = null
          var type: Int? = null
          var process: Process? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> data_ = ProtoAdapter.STRING.decode(reader)
              2 -> dst = ProtoAdapter.STRING.decode(reader)
              3 -> src = ProtoAdapter.STRING.decode(reader)
              // A negative int32 arrives as a ten-byte varint and still decodes to the original
              // negative Int.
              4 -> type = ProtoAdapter.INT32.decode(reader)
              7 -> process = Process.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ICMP(
            data_ = data_,
            dst = dst,
            src = src,
            type = type,
            process = process,
            unknownFields = unknownFields
          )
        }

        // Keeps the declared values, redacts the nested Process when present and clears the
        // unknown bytes.
        public override fun redact(`value`: ICMP): ICMP = value.copy(
          process = value.process?.let(Process.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * SMTP record: dst, port and raw as strings under tags 1 to 3 and a Process under tag 7. Here
   * port is a String, unlike the Int ports of HTTP, UDP and TCP, so a value such as 25 travels as
   * the text "25".
   */
  public class SMTP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val dst: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val port: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val raw: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.dyna_light.Network${'$'}Process#ADAPTER"
    )
    @JvmField
    val process: Process? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SMTP, SMTP.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the four fields and the unknown bytes into the builder; the names are the same on
     * both sides.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dst = dst
      builder.port = port
      builder.raw = raw
      builder.process = process
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * port is compared as text, so "25" and "025" count as different values.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SMTP) return false
      if (unknownFields != other.unknownFields) return false
      if (dst != other.dst) return false
      if (port != other.port) return false
      if (raw != other.raw) return false
      if (process != other.process) return false
      return true
    }

    /**
     * Each string, including port, adds its String hash; the process adds its cached Process hash,
     * or 0 when null.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dst?.hashCode() ?: 0)
        result = result * 37 + (port?.hashCode() ?: 0)
        result = result * 37 + (raw?.hashCode() ?: 0)
        result = result * 37 + (process?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * All three strings are sanitized before joining, and the nested process prints through its
     * own toString.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dst != null) result += """dst=${sanitize(dst)}"""
      // port goes through sanitize because it is a String here, unlike the numeric ports
      // elsewhere.
      if (port != null) result += """port=${sanitize(port)}"""
      if (raw != null) result += """raw=${sanitize(raw)}"""
      if (process != null) result += """process=$process"""
      return result.joinToString(prefix = "SMTP{", separator = ", ", postfix = "}")
    }

    /**
     * The positional order is dst, port, raw, process, matching the constructor.
     */
    public fun copy(
      dst: String? = this.dst,
      port: String? = this.port,
      raw: String? = this.raw,
      process: Process? = this.process,
      unknownFields: ByteString = this.unknownFields
    ): SMTP = SMTP(dst, port, raw, process, unknownFields)

    /**
     * Mutable staging area for SMTP; all four fields start as null.
     */
    public class Builder : Message.Builder<SMTP, Builder>() {
      @JvmField
      public var dst: String? = null

      @JvmField
      public var port: String? = null

      @JvmField
      public var raw: String? = null

      @JvmField
      public var process: Process? = null

      // Builds the SMTP from the builder fields and any unknown bytes that were added.
      public override fun build(): SMTP = SMTP(
        dst = dst,
        port = port,
        raw = raw,
        process = process,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for SMTP, called by Network.ADAPTER for each element of the smtp list.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SMTP> = object : ProtoAdapter<SMTP>(
        FieldEncoding.LENGTH_DELIMITED, 
        SMTP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network.SMTP", 
        PROTO_2, 
        null
      ) {
        // Three optional string entries and an optional nested Process under tag 7, plus the
        // unknown bytes.
        public override fun encodedSize(`value`: SMTP): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.dst)
          // With port "25" present, the tag-2 entry costs four bytes: one key byte, one length
          // byte and two UTF-8 bytes.
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.port)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.raw)
          size += Process.ADAPTER.encodedSizeWithTag(7, value.process)
          return size
        }

        // Writes tags 1, 2 and 3, then tag 7, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: SMTP) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dst)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.port)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.raw)
          Process.ADAPTER.encodeWithTag(writer, 7, value.process)
          writer.writeBytes(value.unknownFields)
        }

        // Decodes by tag number, with the last occurrence winning; tags 4 to 6 and any other
        // unlisted tag go to unknownFields.
        public override fun decode(reader: ProtoReader): SMTP {
          var dst: String? = null
          var port: String? = null
          var raw: String? = null
          var process: Process? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dst = ProtoAdapter.STRING.decode(reader)
              // port is decoded as a string, so a sender that writes this tag as a varint does not
              // match this field's type.
              2 -> port = ProtoAdapter.STRING.decode(reader)
              3 -> raw = ProtoAdapter.STRING.decode(reader)
              7 -> process = Process.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SMTP(
            dst = dst,
            port = port,
            raw = raw,
            process = process,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested Process when present and clears this record's unknown bytes.
        public override fun redact(`value`: SMTP): SMTP = value.copy(
          process = value.process?.let(Process.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The root adapter: every encode or decode of a Network enters here and hands each list element
   * to its element adapter through asRepeated or decode.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Network> = object : ProtoAdapter<Network>(
      FieldEncoding.LENGTH_DELIMITED, 
      Network::class, 
      "type.googleapis.com/com.avast.analytics.payload.dyna_light.Network", 
      PROTO_2, 
      null
    ) {
      // Each list adds one tagged, length-prefixed entry per element, and empty lists add 0. A
      // Network holding two HTTP records and nothing else is sized as two tag-1 entries plus
      // whatever those two records themselves take.
      public override fun encodedSize(`value`: Network): Int {
        var size = value.unknownFields.size
        size += HTTP.ADAPTER.asRepeated().encodedSizeWithTag(1, value.http)
        size += Host.ADAPTER.asRepeated().encodedSizeWithTag(2, value.hosts)
        size += Domain.ADAPTER.asRepeated().encodedSizeWithTag(3, value.domains)
        size += DNS.ADAPTER.asRepeated().encodedSizeWithTag(4, value.dns)
        size += UDP.ADAPTER.asRepeated().encodedSizeWithTag(5, value.udp)
        size += TCP.ADAPTER.asRepeated().encodedSizeWithTag(6, value.tcp)
        size += ICMP.ADAPTER.asRepeated().encodedSizeWithTag(7, value.icmp)
        size += SMTP.ADAPTER.asRepeated().encodedSizeWithTag(8, value.smtp)
        return size
      }

      // Groups the output by field: all http entries first, then hosts, and so on up to smtp.
      // Entries that arrived interleaved in the input come out grouped by field, each list still
      // in its own order.
      public override fun encode(writer: ProtoWriter, `value`: Network) {
        HTTP.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.http)
        Host.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.hosts)
        Domain.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.domains)
        DNS.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.dns)
        UDP.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.udp)
        TCP.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.tcp)
        ICMP.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.icmp)
        SMTP.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.smtp)
        // Unknown top-level bytes go after all eight lists.
        writer.writeBytes(value.unknownFields)
      }

      // Each tag appends one decoded element to its list, so input alternating tags 1 and 2 keeps
      // its arrival order within each list. This method catches no exception, so a failure inside
      // an element adapter's decode ends the whole Network decode.
      public override fun decode(reader: ProtoReader): Network {
        val http = mutableListOf<HTTP>()
        val hosts = mutableListOf<Host>()
        val domains = mutableListOf<Domain>()
        val dns = mutableListOf<DNS>()
        val udp = mutableListOf<UDP>()
        val tcp = mutableListOf<TCP>()
        val icmp = mutableListOf<ICMP>()
        val smtp = mutableListOf<SMTP>()
        // Tags 1 to 8 each dispatch to one element adapter; any other top-level tag is kept in
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> http.add(HTTP.ADAPTER.decode(reader))
            2 -> hosts.add(Host.ADAPTER.decode(reader))
            3 -> domains.add(Domain.ADAPTER.decode(reader))
            4 -> dns.add(DNS.ADAPTER.decode(reader))
            5 -> udp.add(UDP.ADAPTER.decode(reader))
            6 -> tcp.add(TCP.ADAPTER.decode(reader))
            7 -> icmp.add(ICMP.ADAPTER.decode(reader))
            8 -> smtp.add(SMTP.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Each mutable list passes through immutableCopyOf in the constructor, so the returned
        // Network exposes read-only lists.
        return Network(
          http = http,
          hosts = hosts,
          domains = domains,
          dns = dns,
          udp = udp,
          tcp = tcp,
          icmp = icmp,
          smtp = smtp,
          unknownFields = unknownFields
        )
      }

      // Redacts element by element through each list's own adapter, so nested Process and Answer
      // messages lose their unknown bytes too, while every declared value stays.
      public override fun redact(`value`: Network): Network = value.copy(
        http = value.http.redactElements(HTTP.ADAPTER),
        hosts = value.hosts.redactElements(Host.ADAPTER),
        domains = value.domains.redactElements(Domain.ADAPTER),
        dns = value.dns.redactElements(DNS.ADAPTER),
        udp = value.udp.redactElements(UDP.ADAPTER),
        tcp = value.tcp.redactElements(TCP.ADAPTER),
        icmp = value.icmp.redactElements(ICMP.ADAPTER),
        smtp = value.smtp.redactElements(SMTP.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of Network.
     */
    private const val serialVersionUID: Long = 0L
  }
}
