/*
 * Defines an immutable proto2 message, Network, made of eight repeated fields, one for each nested
 * record type: HTTP, Host, Domain, DNS (which nests Answer), UDP, TCP, ICMP and SMTP. Each type is
 * built the same way: nullable or list fields fixed at construction, a mutable Builder that
 * newBuilder fills and build turns back into a message, copy for replacing single fields, and a
 * companion ADAPTER. The adapter's encodedSize, encode, decode and redact work on fixed numeric
 * tags. Network's adapter hands every list element to that element type's adapter, and DNS does
 * the same for its answers. Bytes for unrecognised tags are kept in unknownFields, written back
 * after the known fields, counted by equals and hashCode, and dropped by redact.
 */
package com.avast.analytics.payload.dyna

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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each of the eight list arguments defaults to empty, so Network() is a valid message whose
 * encoding holds nothing beyond its unknownFields. unknownFields carries the raw bytes of tags
 * this code does not model. It is passed to the Message base class together with ADAPTER, which
 * every instance shares.
 */
class Network(
  http: List<Network.HTTP> = emptyList(),
  hosts: List<Network.Host> = emptyList(),
  domains: List<Network.Domain> = emptyList(),
  dns: List<Network.DNS> = emptyList(),
  udp: List<Network.UDP> = emptyList(),
  tcp: List<Network.TCP> = emptyList(),
  icmp: List<Network.ICMP> = emptyList(),
  smtp: List<Network.SMTP> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Network, Network.Builder>(ADAPTER, unknownFields) {
  /**
   * Metadata for reflective use: tag 1, elements handled by the named ADAPTER, and any number of
   * occurrences. ${'$'} is a Kotlin template that yields a literal dollar sign, so the string
   * names the nested class in JVM binary form. The companion ADAPTER below encodes tag 1 by hand,
   * so any change to the tag here must be made there as well.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dyna.Network${'$'}HTTP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stores what immutableCopyOf returns for the constructor argument, not the argument itself, so
   * the public field is typed as a read-only List. The string names the field for the helper.
   */
  @JvmField
  val http: List<HTTP> = immutableCopyOf("http", http)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.dyna.Network${'$'}Host#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Tag 2. In this list and the other seven, elements keep the order in which they were given or
   * decoded, and that order counts in equals and hashCode.
   */
  @JvmField
  val hosts: List<Host> = immutableCopyOf("hosts", hosts)

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.dyna.Network${'$'}Domain#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val domains: List<Domain> = immutableCopyOf("domains", domains)

  /**
   * Tag 4 holds DNS records, which nest their own repeated Answer list. It is the only field here
   * with two levels of embedded messages.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.dyna.Network${'$'}DNS#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val dns: List<DNS> = immutableCopyOf("dns", dns)

  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.dyna.Network${'$'}UDP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val udp: List<UDP> = immutableCopyOf("udp", udp)

  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.dyna.Network${'$'}TCP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tcp: List<TCP> = immutableCopyOf("tcp", tcp)

  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.dyna.Network${'$'}ICMP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val icmp: List<ICMP> = immutableCopyOf("icmp", icmp)

  /**
   * Tag 8 is the highest tag Network knows. Input carrying tag 9 or above does not fail; its bytes
   * go into unknownFields.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.dyna.Network${'$'}SMTP#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val smtp: List<SMTP> = immutableCopyOf("smtp", smtp)

  /**
   * Returns a Builder seeded with this message's state. The lists are assigned by reference, and
   * because they are read-only, changing the builder means assigning a whole new list.
   * addUnknownFields carries the unrecognised bytes over so that build() reproduces them.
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
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new Network with only the named arguments replaced. For example, copy(smtp =
   * emptyList()) keeps the other seven lists and unknownFields. The result goes through the
   * primary constructor, so every list passes through immutableCopyOf again.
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
   * Identical references return at once. unknownFields is compared before the known lists, so two
   * messages with equal lists but different unrecognised bytes are unequal. Lists compare element
   * by element in order, so [a, b] and [b, a] differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Network) return false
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
   * Caches the combined hash in the base class's hashCode field, where 0 means not yet computed.
   * With unknownFields hash u and list hashes h1 to h8, the result is ((u*37 + h1)*37 + h2)...*37
   * + h8, wrapping on Int overflow. A total that works out to exactly 0 is never kept and is
   * recomputed on every call. Reusing the cache relies on every field being a val.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + http.hashCode()
      result = result * 37 + hosts.hashCode()
      result = result * 37 + domains.hashCode()
      result = result * 37 + dns.hashCode()
      result = result * 37 + udp.hashCode()
      result = result * 37 + tcp.hashCode()
      result = result * 37 + icmp.hashCode()
      result = result * 37 + smtp.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints only the non-empty lists, in tag order, as Network{name=[...], ...}; a message with all
   * lists empty prints Network{}. Elements print through their own toString, and unknownFields
   * never appears.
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

    /**
     * Can be called more than once. Each call constructs a fresh Network from the values the
     * fields hold at that moment, plus the collected unknown bytes.
     */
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
   * Record of eleven optional fields: eight strings, a 64-bit count and two 32-bit ports. A null
   * field means its tag was never set. The data_ parameter carries declaredName = "data", so the
   * schema field is named data while Kotlin code and toString use data_.
   */
  public class HTTP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val uri: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val user_agent: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val method: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val host: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val body: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    public val count: Long? = null,
    @field:WireField(
      tag = 7,
      declaredName = "data",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val data_: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val path: String? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val version: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val port: Int? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val sport: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<HTTP, HTTP.Builder>(ADAPTER, unknownFields) {
    // Copies all eleven values and the unknown bytes into a fresh Builder. Builder and message
    // share no mutable state, because every value is an immutable String, Long or Int.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uri = uri
      builder.user_agent = user_agent
      builder.method = method
      builder.host = host
      builder.body = body
      builder.count = count
      builder.data_ = data_
      builder.path = path
      builder.version = version
      builder.port = port
      builder.sport = sport
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Replaces only the named fields; for example, copy(port = 8080) keeps uri, method and the
    // rest. Passing null explicitly clears a field, since null is a legal value rather than a
    // request to keep the old one.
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
      unknownFields: ByteString = this.unknownFields
    ): HTTP = HTTP(uri, user_agent, method, host, body, count, data_, path, version, port, sport,
        unknownFields)

    // Compares unknownFields first, then each field with ==. For nullable values, null equals
    // null, and null against any value is unequal.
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
      return true
    }

    // Each null field adds 0 after the multiply. For a record with only port = 80 and
    // unknownFields hash u: nine steps of *37 give u*37^9, the port step adds 80, and the sport
    // step multiplies once more, giving u*37^11 + 80*37 modulo 2^32.
    public override fun hashCode(): Int {
      var result = hashCode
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
        hashCode = result
      }
      return result
    }

    // String fields go through sanitize before printing, while count, port and sport print as
    // plain numbers. A record with only port = 80 and sport = 5000 prints HTTP{port=80,
    // sport=5000}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (uri != null) result += """uri=${sanitize(uri)}"""
      if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
      if (method != null) result += """method=${sanitize(method)}"""
      if (host != null) result += """host=${sanitize(host)}"""
      if (body != null) result += """body=${sanitize(body)}"""
      if (count != null) result += """count=$count"""
      if (data_ != null) result += """data_=${sanitize(data_)}"""
      if (path != null) result += """path=${sanitize(path)}"""
      if (version != null) result += """version=${sanitize(version)}"""
      if (port != null) result += """port=$port"""
      if (sport != null) result += """sport=$sport"""
      return result.joinToString(prefix = "HTTP{", separator = ", ", postfix = "}")
    }

    // Every field starts null. Set only what is known; build() leaves the others unset.
    public class Builder : Message.Builder<HTTP, Builder>() {
      @JvmField
      public var uri: String? = null

      @JvmField
      public var user_agent: String? = null

      @JvmField
      public var method: String? = null

      @JvmField
      public var host: String? = null

      @JvmField
      public var body: String? = null

      @JvmField
      public var count: Long? = null

      @JvmField
      public var data_: String? = null

      @JvmField
      public var path: String? = null

      @JvmField
      public var version: String? = null

      @JvmField
      public var port: Int? = null

      @JvmField
      public var sport: Int? = null

      /**
       * Passes each field through unchanged and attaches buildUnknownFields(), so unknown bytes
       * added from an earlier message survive a newBuilder/build round trip.
       */
      public override fun build(): HTTP = HTTP(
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
        unknownFields = buildUnknownFields()
      )
    }

    // Holds the single shared ADAPTER. It is referenced both by the Message superclass constructor
    // and by Network's adapter for tag 1.
    public companion object {
      /**
       * Length-delimited because an HTTP record is always embedded as a sized submessage. PROTO_2
       * marks the schema syntax.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<HTTP> = object : ProtoAdapter<HTTP>(
        FieldEncoding.LENGTH_DELIMITED, 
        HTTP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Network.HTTP", 
        PROTO_2, 
        null
      ) {
        // Sums each field's tagged size plus the raw unknown bytes. The result must match what
        // encode writes byte for byte, because a parent writes it as this record's length prefix.
        // Example: port = 443 alone costs 3 bytes, one key byte for tag 10 and a two-byte varint
        // for 443.
        public override fun encodedSize(value: HTTP): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.uri) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_agent) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.method) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.host) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.body) +
          ProtoAdapter.INT64.encodedSizeWithTag(6, value.count) +
          ProtoAdapter.STRING.encodedSizeWithTag(7, value.data_) +
          ProtoAdapter.STRING.encodedSizeWithTag(8, value.path) +
          ProtoAdapter.STRING.encodedSizeWithTag(9, value.version) +
          ProtoAdapter.INT32.encodedSizeWithTag(10, value.port) +
          ProtoAdapter.INT32.encodedSizeWithTag(11, value.sport) +
          value.unknownFields.size

        // Writes the known fields in ascending tag order, then the preserved unknown bytes
        // unchanged. After a decode and re-encode, fields this code does not model are kept but
        // now sit after the known ones.
        public override fun encode(writer: ProtoWriter, value: HTTP) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_agent)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.host)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.body)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.count)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.data_)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.path)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.version)
          // port and sport are INT32 varints, so a negative value takes ten bytes on the wire and
          // decodes back to the same Int.
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.port)
          ProtoAdapter.INT32.encodeWithTag(writer, 11, value.sport)
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts null and is set only when its tag is read. If a tag appears twice,
        // the later value wins, because each branch simply assigns.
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
          // forEachTag walks the tags of this record's bytes. It returns the bytes gathered by
          // readUnknownField for any tag outside 1 to 11.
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
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the record through the ordinary constructor, attaching the collected unknown
          // bytes.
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
            unknownFields = unknownFields
          )
        }

        // No HTTP field is marked as redacted, so redact keeps uri, body, data_ and every other
        // value and clears only unknownFields.
        public override fun redact(value: HTTP): HTTP = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version identifier for Java serialization of this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Three optional strings at tags 1 to 3. ip travels as plain text, and nothing here checks its
   * format.
   */
  public class Host(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val ip: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val hostname: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val country_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Host, Host.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the three strings and the unknown bytes into a new Builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ip = ip
      builder.hostname = hostname
      builder.country_name = country_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * copy(hostname = null) clears only the hostname; ip, country_name and unknownFields stay as
     * they were.
     */
    public fun copy(
      ip: String? = this.ip,
      hostname: String? = this.hostname,
      country_name: String? = this.country_name,
      unknownFields: ByteString = this.unknownFields
    ): Host = Host(ip, hostname, country_name, unknownFields)

    /**
     * Two Host records with the same three strings but different unknown bytes compare unequal,
     * because unknownFields is checked first.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Host) return false
      if (unknownFields != other.unknownFields) return false
      if (ip != other.ip) return false
      if (hostname != other.hostname) return false
      if (country_name != other.country_name) return false
      return true
    }

    /**
     * With unknownFields hash u and the hashes i, h and c of the three strings, the result is
     * ((u*37 + i)*37 + h)*37 + c; a null string contributes 0 at its step.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ip?.hashCode() ?: 0)
        result = result * 37 + (hostname?.hashCode() ?: 0)
        result = result * 37 + (country_name?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Omits null fields, so a Host with only country_name set prints just that one entry inside
     * Host{...}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (ip != null) result += """ip=${sanitize(ip)}"""
      if (hostname != null) result += """hostname=${sanitize(hostname)}"""
      if (country_name != null) result += """country_name=${sanitize(country_name)}"""
      return result.joinToString(prefix = "Host{", separator = ", ", postfix = "}")
    }

    /**
     * All three fields start null and are assigned directly before build().
     */
    public class Builder : Message.Builder<Host, Builder>() {
      @JvmField
      public var ip: String? = null

      @JvmField
      public var hostname: String? = null

      @JvmField
      public var country_name: String? = null

      /**
       * Each call returns a new Host that carries the builder's collected unknown bytes.
       */
      public override fun build(): Host = Host(
        ip = ip,
        hostname = hostname,
        country_name = country_name,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Shared adapter, used by Network for every element under tag 2.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Host> = object : ProtoAdapter<Host>(
        FieldEncoding.LENGTH_DELIMITED, 
        Host::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Network.Host", 
        PROTO_2, 
        null
      ) {
        // Each string costs a key byte, a varint length and its UTF-8 bytes. A 10-character ASCII
        // hostname therefore adds 1 + 1 + 10 = 12 bytes.
        public override fun encodedSize(value: Host): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.hostname) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.country_name) +
          value.unknownFields.size

        // Writes ip, hostname and country_name in tag order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, value: Host) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hostname)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country_name)
          writer.writeBytes(value.unknownFields)
        }

        // Fields the input never mentions stay null. Tags other than 1 to 3 are kept as unknown
        // bytes rather than rejected.
        public override fun decode(reader: ProtoReader): Host {
          var ip: String? = null
          var hostname: String? = null
          var country_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ip = ProtoAdapter.STRING.decode(reader)
              2 -> hostname = ProtoAdapter.STRING.decode(reader)
              3 -> country_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Host(
            ip = ip,
            hostname = hostname,
            country_name = country_name,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields; all three strings are returned unchanged.
        public override fun redact(value: Host): Host = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Pairs a domain string with an ip string, both optional and both plain text on the wire.
   */
  public class Domain(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val domain: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val ip: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Domain, Domain.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves both strings and the unknown bytes into a Builder so single fields can be changed
     * before build().
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.domain = domain
      builder.ip = ip
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new Domain; arguments left out keep their current values.
     */
    public fun copy(
      domain: String? = this.domain,
      ip: String? = this.ip,
      unknownFields: ByteString = this.unknownFields
    ): Domain = Domain(domain, ip, unknownFields)

    /**
     * Equal only when unknownFields, domain and ip all match, with null matching only null.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Domain) return false
      if (unknownFields != other.unknownFields) return false
      if (domain != other.domain) return false
      if (ip != other.ip) return false
      return true
    }

    /**
     * With unknownFields hash u and string hashes d and i, the result is (u*37 + d)*37 + i. If ip
     * is null, the last step adds 0, giving (u*37 + d)*37.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (domain?.hashCode() ?: 0)
        result = result * 37 + (ip?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * A Domain with both fields null prints Domain{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (domain != null) result += """domain=${sanitize(domain)}"""
      if (ip != null) result += """ip=${sanitize(ip)}"""
      return result.joinToString(prefix = "Domain{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Domain, Builder>() {
      @JvmField
      public var domain: String? = null

      @JvmField
      public var ip: String? = null

      public override fun build(): Domain = Domain(
        domain = domain,
        ip = ip,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Domain> = object : ProtoAdapter<Domain>(
        FieldEncoding.LENGTH_DELIMITED, 
        Domain::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Network.Domain", 
        PROTO_2, 
        null
      ) {
        // Two string fields plus unknown bytes. A record with only an ip of 7 ASCII characters
        // costs 1 + 1 + 7 = 9 bytes.
        public override fun encodedSize(value: Domain): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip) +
          value.unknownFields.size

        // domain is written before ip no matter which was set first; the unknown bytes come last.
        public override fun encode(writer: ProtoWriter, value: Domain) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags 1 and 2 in any order; a repeated tag keeps its last value.
        public override fun decode(reader: ProtoReader): Domain {
          var domain: String? = null
          var ip: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> domain = ProtoAdapter.STRING.decode(reader)
              2 -> ip = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Domain(
            domain = domain,
            ip = ip,
            unknownFields = unknownFields
          )
        }

        // Leaves domain and ip in place and clears only the unknown bytes.
        public override fun redact(value: Domain): Domain = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Two optional strings, type and request, plus a repeated list of Answer records under tag 3.
   * Unlike the other leaf records, DNS embeds further messages.
   */
  public class DNS(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val request: String? = null,
    answers: List<Answer> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DNS, DNS.Builder>(ADAPTER, unknownFields) {
    /**
     * The adapter string joins three class names with ${'$'}, that is, Network, DNS and Answer in
     * JVM binary form. It must stay in step with Answer.ADAPTER used below.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.dyna.Network${'$'}DNS${'$'}Answer#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Stores the immutableCopyOf result for the answers argument, exposed as a read-only List.
     */
    @JvmField
    public val answers: List<Answer> = immutableCopyOf("answers", answers)

    /**
     * The answers list goes to the builder by reference. To change it, assign a new list rather
     * than editing the existing one.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.request = request
      builder.answers = answers
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * copy(answers = ...) replaces the whole list; one answer cannot be added without supplying a
     * new list.
     */
    public fun copy(
      type: String? = this.type,
      request: String? = this.request,
      answers: List<Answer> = this.answers,
      unknownFields: ByteString = this.unknownFields
    ): DNS {
      return DNS(type, request, answers, unknownFields)
    }

    /**
     * answers compare element by element in order, so the same answers in another order make the
     * records unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DNS) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (request != other.request) return false
      if (answers != other.answers) return false
      return true
    }

    /**
     * answers.hashCode() folds in each Answer's own hash in list order, so reordering the answers
     * changes the result.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (request?.hashCode() ?: 0)
        result = result * 37 + answers.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * answers print only when non-empty, each element through Answer's toString. A record with one
     * answer prints DNS{answers=[Answer{...}]}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=${sanitize(type)}"""
      if (request != null) result += """request=${sanitize(request)}"""
      if (answers.isNotEmpty()) result += """answers=$answers"""
      return result.joinToString(prefix = "DNS{", separator = ", ", postfix = "}")
    }

    /**
     * answers starts as an empty list, so a built DNS with no answers set has an empty list, not
     * null.
     */
    public class Builder : Message.Builder<DNS, Builder>() {
      @JvmField
      public var type: String? = null

      @JvmField
      public var request: String? = null

      @JvmField
      public var answers: List<Answer> = emptyList()

      /**
       * Passes the three fields and the collected unknown bytes into the constructor.
       */
      public override fun build(): DNS {
        return DNS(
          type = type,
          request = request,
          answers = answers,
          unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * Two optional strings, type and answer. Tags 1 and 2 here number Answer's own fields and are
     * unrelated to DNS's tags 1 and 2.
     */
    public class Answer(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      public val type: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      public val answer: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Answer, Answer.Builder>(ADAPTER, unknownFields) {
      /**
       * Carries both strings and the unknown bytes into a new Builder.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.type = type
        builder.answer = answer
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Returns a new Answer; omitted arguments keep the current values.
       */
      public fun copy(
        type: String? = this.type,
        answer: String? = this.answer,
        unknownFields: ByteString = this.unknownFields
      ): Answer {
        return Answer(type, answer, unknownFields)
      }

      /**
       * Equal only if unknownFields, type and answer all match.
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
       * With unknownFields hash u and string hashes t and a, the result is (u*37 + t)*37 + a, with
       * null strings adding 0.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (answer?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints the set strings in tag order inside Answer{...}.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=${sanitize(type)}"""
        if (answer != null) result += """answer=${sanitize(answer)}"""
        return result.joinToString(prefix = "Answer{", separator = ", ", postfix = "}")
      }

      /**
       * Both fields start null.
       */
      public class Builder : Message.Builder<Answer, Builder>() {
        @JvmField
        public var type: String? = null

        @JvmField
        public var answer: String? = null

        /**
         * Builds a new Answer with the builder's collected unknown bytes.
         */
        public override fun build(): Answer {
          return Answer(
            type = type,
            answer = answer,
            unknownFields = buildUnknownFields()
          )
        }
      }

      public companion object {
        /**
         * Adapter for one Answer, used by DNS's adapter for every tag-3 element.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Answer> = object : ProtoAdapter<Answer>(
          FieldEncoding.LENGTH_DELIMITED, 
          Answer::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna.Network.DNS.Answer", 
          PROTO_2, 
          null
        ) {
          // Starts from the unknown-byte count and adds each field; addition order does not affect
          // the total. An Answer with type "x" and a 7-character answer costs 3 + 9 = 12 bytes.
          public override fun encodedSize(value: Answer): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.answer)
            return size
          }

          // Writes type, then answer, then the unknown bytes.
          public override fun encode(writer: ProtoWriter, value: Answer) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.answer)
            writer.writeBytes(value.unknownFields)
          }

          // A missing tag leaves its field null; tags other than 1 and 2 become unknown bytes.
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

          // Clears only unknownFields; both strings are kept.
          public override fun redact(value: Answer): Answer {
            return value.copy(unknownFields = ByteString.EMPTY)
          }
        }

        /**
         * Fixed version identifier for Java serialization of Answer.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      /**
       * Adapter for one DNS record, used by Network under tag 4 and shared by every DNS instance.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<DNS> = object : ProtoAdapter<DNS>(
        FieldEncoding.LENGTH_DELIMITED, 
        DNS::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Network.DNS", 
        PROTO_2, 
        null
      ) {
        // Each answer costs a key byte, a varint length and the answer's own encodedSize. The
        // 12-byte Answer from the example above costs 1 + 1 + 12 = 14 bytes here, on top of any
        // type, request and unknown bytes.
        public override fun encodedSize(value: DNS): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request)
          size += Answer.ADAPTER.asRepeated().encodedSizeWithTag(3, value.answers)
          return size
        }

        // Writes one tag-3 entry per answer in list order, after type and request and before the
        // unknown bytes.
        public override fun encode(writer: ProtoWriter, value: DNS) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request)
          Answer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.answers)
          writer.writeBytes(value.unknownFields)
        }

        // Answers accumulate in a mutable list that the constructor then stores through
        // immutableCopyOf, so the caller only ever sees the read-only field.
        public override fun decode(reader: ProtoReader): DNS {
          var type: String? = null
          var request: String? = null
          val answers = mutableListOf<Answer>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type = ProtoAdapter.STRING.decode(reader)
              2 -> request = ProtoAdapter.STRING.decode(reader)
              // Each tag-3 occurrence is one complete Answer; the nested decode reads only that
              // element's length-prefixed bytes. Answers stay in wire order even when type or
              // request tags appear between them.
              3 -> answers.add(Answer.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return DNS(
            type = type,
            request = request,
            answers = answers,
            unknownFields = unknownFields
          )
        }

        // Unlike the leaf records, DNS also runs every answer through Answer.ADAPTER's redact, so
        // unknown bytes are cleared at both levels while every string stays.
        public override fun redact(value: DNS): DNS = value.copy(
          answers = value.answers.redactElements(Answer.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Six optional fields at tags 1 to 6: ports as INT32 varints, offset as an INT64 varint, dst and
   * src as strings, and time as a fixed 8-byte double.
   */
  public class UDP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val dport: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val dst: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    public val offset: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val sport: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val src: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    public val time: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UDP, UDP.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six values and the unknown bytes into a new Builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dport = dport
      builder.dst = dst
      builder.offset = offset
      builder.sport = sport
      builder.src = src
      builder.time = time
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new UDP; for example, copy(time = null) removes only the time.
     */
    public fun copy(
      dport: Int? = this.dport,
      dst: String? = this.dst,
      offset: Long? = this.offset,
      sport: Int? = this.sport,
      src: String? = this.src,
      time: Double? = this.time,
      unknownFields: ByteString = this.unknownFields
    ): UDP = UDP(dport, dst, offset, sport, src, time, unknownFields)

    /**
     * Checks unknownFields first, then the six fields in tag order, stopping at the first
     * difference.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UDP) return false
      if (unknownFields != other.unknownFields) return false
      if (dport != other.dport) return false
      if (dst != other.dst) return false
      if (offset != other.offset) return false
      if (sport != other.sport) return false
      if (src != other.src) return false
      if (time != other.time) return false
      return true
    }

    /**
     * Each non-null field adds its own hashCode after the multiply by 37; time uses Double's
     * hashCode.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dport?.hashCode() ?: 0)
        result = result * 37 + (dst?.hashCode() ?: 0)
        result = result * 37 + (offset?.hashCode() ?: 0)
        result = result * 37 + (sport?.hashCode() ?: 0)
        result = result * 37 + (src?.hashCode() ?: 0)
        result = result * 37 + (time?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Numbers print raw and strings go through sanitize. A UDP with only dport = 53 and time = 1.5
     * prints UDP{dport=53, time=1.5}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dport != null) result += """dport=$dport"""
      if (dst != null) result += """dst=${sanitize(dst)}"""
      if (offset != null) result += """offset=$offset"""
      if (sport != null) result += """sport=$sport"""
      if (src != null) result += """src=${sanitize(src)}"""
      if (time != null) result += """time=$time"""
      return result.joinToString(prefix = "UDP{", separator = ", ", postfix = "}")
    }

    /**
     * All six fields start null; set only the ones known for a flow.
     */
    public class Builder : Message.Builder<UDP, Builder>() {
      @JvmField
      public var dport: Int? = null

      @JvmField
      public var dst: String? = null

      @JvmField
      public var offset: Long? = null

      @JvmField
      public var sport: Int? = null

      @JvmField
      public var src: String? = null

      @JvmField
      public var time: Double? = null

      /**
       * Builds a new UDP from the six fields and the collected unknown bytes.
       */
      public override fun build(): UDP = UDP(
        dport = dport,
        dst = dst,
        offset = offset,
        sport = sport,
        src = src,
        time = time,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Adapter for one UDP record, used by Network under tag 5.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<UDP> = object : ProtoAdapter<UDP>(
        FieldEncoding.LENGTH_DELIMITED, 
        UDP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Network.UDP", 
        PROTO_2, 
        null
      ) {
        // time always costs 9 bytes when set, one key byte and 8 fixed bytes, whatever its value.
        // A record with dport = 53 (2 bytes) and time = 1.5 therefore has size 11 before any
        // unknown bytes.
        public override fun encodedSize(value: UDP): Int = 
          ProtoAdapter.INT32.encodedSizeWithTag(1, value.dport) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.dst) +
          ProtoAdapter.INT64.encodedSizeWithTag(3, value.offset) +
          ProtoAdapter.INT32.encodedSizeWithTag(4, value.sport) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.src) +
          ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.time) +
          value.unknownFields.size

        // Writes the fields in tag order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, value: UDP) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dport)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dst)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.offset)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sport)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.src)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.time)
          writer.writeBytes(value.unknownFields)
        }

        // A tag met twice keeps its later value; tags outside 1 to 6 go to unknownFields.
        public override fun decode(reader: ProtoReader): UDP {
          var dport: Int? = null
          var dst: String? = null
          var offset: Long? = null
          var sport: Int? = null
          var src: String? = null
          var time: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dport = ProtoAdapter.INT32.decode(reader)
              2 -> dst = ProtoAdapter.STRING.decode(reader)
              3 -> offset = ProtoAdapter.INT64.decode(reader)
              4 -> sport = ProtoAdapter.INT32.decode(reader)
              5 -> src = ProtoAdapter.STRING.decode(reader)
              6 -> time = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UDP(
            dport = dport,
            dst = dst,
            offset = offset,
            sport = sport,
            src = src,
            time = time,
            unknownFields = unknownFields
          )
        }

        // Keeps all six fields and clears only unknownFields.
        public override fun redact(value: UDP): UDP = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Has the same six tags and wire types as UDP, so bytes from one would decode as the other. The
   * two are told apart only by which Network field, tag 5 or tag 6, holds them.
   */
  public class TCP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val dport: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val dst: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    public val offset: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val sport: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val src: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    public val time: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TCP, TCP.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six values and the unknown bytes into a Builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dport = dport
      builder.dst = dst
      builder.offset = offset
      builder.sport = sport
      builder.src = src
      builder.time = time
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new TCP with only the given arguments changed.
     */
    public fun copy(
      dport: Int? = this.dport,
      dst: String? = this.dst,
      offset: Long? = this.offset,
      sport: Int? = this.sport,
      src: String? = this.src,
      time: Double? = this.time,
      unknownFields: ByteString = this.unknownFields
    ): TCP = TCP(dport, dst, offset, sport, src, time, unknownFields)

    /**
     * Equal only when unknownFields and all six fields match. A TCP is never equal to a UDP with
     * the same values, because of the type check.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TCP) return false
      if (unknownFields != other.unknownFields) return false
      if (dport != other.dport) return false
      if (dst != other.dst) return false
      if (offset != other.offset) return false
      if (sport != other.sport) return false
      if (src != other.src) return false
      if (time != other.time) return false
      return true
    }

    /**
     * Same 37-based chain as UDP over dport, dst, offset, sport, src and time. Equal field values
     * give equal hashes across the two types, but equals still separates them.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dport?.hashCode() ?: 0)
        result = result * 37 + (dst?.hashCode() ?: 0)
        result = result * 37 + (offset?.hashCode() ?: 0)
        result = result * 37 + (sport?.hashCode() ?: 0)
        result = result * 37 + (src?.hashCode() ?: 0)
        result = result * 37 + (time?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints set fields in tag order inside TCP{...}, with strings passed through sanitize.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dport != null) result += """dport=$dport"""
      if (dst != null) result += """dst=${sanitize(dst)}"""
      if (offset != null) result += """offset=$offset"""
      if (sport != null) result += """sport=$sport"""
      if (src != null) result += """src=${sanitize(src)}"""
      if (time != null) result += """time=$time"""
      return result.joinToString(prefix = "TCP{", separator = ", ", postfix = "}")
    }

    /**
     * All six fields start null.
     */
    public class Builder : Message.Builder<TCP, Builder>() {
      @JvmField
      public var dport: Int? = null

      @JvmField
      public var dst: String? = null

      @JvmField
      public var offset: Long? = null

      @JvmField
      public var sport: Int? = null

      @JvmField
      public var src: String? = null

      @JvmField
      public var time: Double? = null

      /**
       * Builds a new TCP with the builder's collected unknown bytes.
       */
      public override fun build(): TCP = TCP(
        dport = dport,
        dst = dst,
        offset = offset,
        sport = sport,
        src = src,
        time = time,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Adapter for one TCP record, used by Network under tag 6.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<TCP> = object : ProtoAdapter<TCP>(
        FieldEncoding.LENGTH_DELIMITED, 
        TCP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Network.TCP", 
        PROTO_2, 
        null
      ) {
        // Example: sport = 50000 alone costs 4 bytes, one key byte for tag 4 and a three-byte
        // varint, since 50000 lies between 16384 and 2097151.
        public override fun encodedSize(value: TCP): Int = 
          ProtoAdapter.INT32.encodedSizeWithTag(1, value.dport) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.dst) +
          ProtoAdapter.INT64.encodedSizeWithTag(3, value.offset) +
          ProtoAdapter.INT32.encodedSizeWithTag(4, value.sport) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.src) +
          ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.time) +
          value.unknownFields.size

        // Writes the fields in tag order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, value: TCP) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dport)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dst)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.offset)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sport)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.src)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.time)
          writer.writeBytes(value.unknownFields)
        }

        // Missing fields stay null; unexpected tags are kept as unknown bytes.
        public override fun decode(reader: ProtoReader): TCP {
          var dport: Int? = null
          var dst: String? = null
          var offset: Long? = null
          var sport: Int? = null
          var src: String? = null
          var time: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dport = ProtoAdapter.INT32.decode(reader)
              2 -> dst = ProtoAdapter.STRING.decode(reader)
              3 -> offset = ProtoAdapter.INT64.decode(reader)
              4 -> sport = ProtoAdapter.INT32.decode(reader)
              5 -> src = ProtoAdapter.STRING.decode(reader)
              6 -> time = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TCP(
            dport = dport,
            dst = dst,
            offset = offset,
            sport = sport,
            src = src,
            time = time,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields.
        public override fun redact(value: TCP): TCP = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Four optional fields: data_ (schema name data), dst and src as strings, and type as an INT32.
   * ICMP's type is a number, unlike the string type fields in DNS and Answer.
   */
  public class ICMP(
    @field:WireField(
      tag = 1,
      declaredName = "data",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val data_: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val dst: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val src: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    public val type: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ICMP, ICMP.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the four values and the unknown bytes into a Builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.data_ = data_
      builder.dst = dst
      builder.src = src
      builder.type = type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new ICMP; omitted arguments keep their current values.
     */
    public fun copy(
      data_: String? = this.data_,
      dst: String? = this.dst,
      src: String? = this.src,
      type: Int? = this.type,
      unknownFields: ByteString = this.unknownFields
    ): ICMP = ICMP(data_, dst, src, type, unknownFields)

    /**
     * Equal only if unknownFields and all four fields match.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ICMP) return false
      if (unknownFields != other.unknownFields) return false
      if (data_ != other.data_) return false
      if (dst != other.dst) return false
      if (src != other.src) return false
      if (type != other.type) return false
      return true
    }

    /**
     * With unknownFields hash u, the result is (((u*37 + d)*37 + ds)*37 + s)*37 + t, taking 0 for
     * each null field.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (data_?.hashCode() ?: 0)
        result = result * 37 + (dst?.hashCode() ?: 0)
        result = result * 37 + (src?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Labels the first field data_, the Kotlin name rather than the schema name. type prints as a
     * plain number.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (data_ != null) result += """data_=${sanitize(data_)}"""
      if (dst != null) result += """dst=${sanitize(dst)}"""
      if (src != null) result += """src=${sanitize(src)}"""
      if (type != null) result += """type=$type"""
      return result.joinToString(prefix = "ICMP{", separator = ", ", postfix = "}")
    }

    /**
     * All four fields start null.
     */
    public class Builder : Message.Builder<ICMP, Builder>() {
      @JvmField
      public var data_: String? = null

      @JvmField
      public var dst: String? = null

      @JvmField
      public var src: String? = null

      @JvmField
      public var type: Int? = null

      /**
       * Builds a new ICMP with the collected unknown bytes.
       */
      public override fun build(): ICMP = ICMP(
        data_ = data_,
        dst = dst,
        src = src,
        type = type,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Adapter for one ICMP record, used by Network under tag 7.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ICMP> = object : ProtoAdapter<ICMP>(
        FieldEncoding.LENGTH_DELIMITED, 
        ICMP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Network.ICMP", 
        PROTO_2, 
        null
      ) {
        // type = 8 alone costs 2 bytes, one key byte and one varint byte. A data_ string of 100
        // ASCII characters costs 1 + 1 + 100 = 102, since a length of 100 still fits in one varint
        // byte.
        public override fun encodedSize(value: ICMP): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.data_) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.dst) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.src) +
          ProtoAdapter.INT32.encodedSizeWithTag(4, value.type) +
          value.unknownFields.size

        // Writes data_, dst, src and type in tag order, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, value: ICMP) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.data_)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.dst)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.src)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.type)
          writer.writeBytes(value.unknownFields)
        }

        // Tag 1 fills data_, matching the declaredName mapping above.
        public override fun decode(reader: ProtoReader): ICMP {
          var data_: String? = null
          var dst: String? = null
          var src: String? = null
          var type: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> data_ = ProtoAdapter.STRING.decode(reader)
              2 -> dst = ProtoAdapter.STRING.decode(reader)
              3 -> src = ProtoAdapter.STRING.decode(reader)
              4 -> type = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ICMP(
            data_ = data_,
            dst = dst,
            src = src,
            type = type,
            unknownFields = unknownFields
          )
        }

        // Keeps all four fields and clears only unknownFields.
        public override fun redact(value: ICMP): ICMP = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Two optional strings, dst and raw. raw may hold text of any length, and its size is counted in
   * full by encodedSize.
   */
  public class SMTP(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val dst: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val raw: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SMTP, SMTP.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies dst, raw and the unknown bytes into a new Builder.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dst = dst
      builder.raw = raw
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new SMTP with only the given arguments replaced.
     */
    public fun copy(
      dst: String? = this.dst,
      raw: String? = this.raw,
      unknownFields: ByteString = this.unknownFields
    ): SMTP = SMTP(dst, raw, unknownFields)

    /**
     * Equal only when unknownFields, dst and raw all match.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SMTP) return false
      if (unknownFields != other.unknownFields) return false
      if (dst != other.dst) return false
      if (raw != other.raw) return false
      return true
    }

    /**
     * With unknownFields hash u and string hashes d and r, the result is (u*37 + d)*37 + r. The
     * hash of a long raw string is computed once by String and then reused here through the cache.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dst?.hashCode() ?: 0)
        result = result * 37 + (raw?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints the set strings inside SMTP{...}; raw is passed through sanitize like every other
     * string field.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dst != null) result += """dst=${sanitize(dst)}"""
      if (raw != null) result += """raw=${sanitize(raw)}"""
      return result.joinToString(prefix = "SMTP{", separator = ", ", postfix = "}")
    }

    /**
     * Both fields start null.
     */
    public class Builder : Message.Builder<SMTP, Builder>() {
      @JvmField
      public var dst: String? = null

      @JvmField
      public var raw: String? = null

      /**
       * Builds a new SMTP with the collected unknown bytes.
       */
      public override fun build(): SMTP = SMTP(
        dst = dst,
        raw = raw,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Adapter for one SMTP record, used by Network under tag 8.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SMTP> = object : ProtoAdapter<SMTP>(
        FieldEncoding.LENGTH_DELIMITED, 
        SMTP::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Network.SMTP", 
        PROTO_2, 
        null
      ) {
        // A raw string of 200 ASCII characters needs a two-byte length varint, so it costs 1 + 2 +
        // 200 = 203 bytes.
        public override fun encodedSize(value: SMTP): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.dst) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.raw) +
          value.unknownFields.size

        // Writes dst, then raw, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, value: SMTP) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dst)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.raw)
          writer.writeBytes(value.unknownFields)
        }

        // Missing tags leave fields null; any tag other than 1 or 2 is kept as unknown bytes.
        public override fun decode(reader: ProtoReader): SMTP {
          var dst: String? = null
          var raw: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dst = ProtoAdapter.STRING.decode(reader)
              2 -> raw = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SMTP(
            dst = dst,
            raw = raw,
            unknownFields = unknownFields
          )
        }

        // Keeps dst and raw and clears only unknownFields.
        public override fun redact(value: SMTP): SMTP = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Top-level adapter; other code encodes or decodes a whole Network through it. It reaches each
     * element's bytes only through the nested types' adapters.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Network> = object : ProtoAdapter<Network>(
      FieldEncoding.LENGTH_DELIMITED, 
      Network::class, 
      "type.googleapis.com/com.avast.analytics.payload.dyna.Network", 
      PROTO_2, 
      null
    ) {
      // Each element costs a key byte, a varint length and its own encodedSize. Example: one SMTP
      // with a 9-character dst has size 11, so under tag 8 it adds 1 + 1 + 11 = 13 bytes.
      public override fun encodedSize(value: Network): Int = 
        HTTP.ADAPTER.asRepeated().encodedSizeWithTag(1, value.http) +
        Host.ADAPTER.asRepeated().encodedSizeWithTag(2, value.hosts) +
        Domain.ADAPTER.asRepeated().encodedSizeWithTag(3, value.domains) +
        DNS.ADAPTER.asRepeated().encodedSizeWithTag(4, value.dns) +
        UDP.ADAPTER.asRepeated().encodedSizeWithTag(5, value.udp) +
        TCP.ADAPTER.asRepeated().encodedSizeWithTag(6, value.tcp) +
        ICMP.ADAPTER.asRepeated().encodedSizeWithTag(7, value.icmp) +
        SMTP.ADAPTER.asRepeated().encodedSizeWithTag(8, value.smtp) +
        value.unknownFields.size

      // Writes whole lists in tag order, so every HTTP element comes before any Host, and so on,
      // with list order kept within each tag. Unknown bytes come last.
      public override fun encode(writer: ProtoWriter, value: Network) {
        HTTP.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.http)
        Host.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.hosts)
        Domain.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.domains)
        DNS.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.dns)
        UDP.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.udp)
        TCP.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.tcp)
        ICMP.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.icmp)
        SMTP.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.smtp)
        writer.writeBytes(value.unknownFields)
      }

      // Elements of different types may be interleaved in the input; each is appended to the list
      // for its tag, so the order within each type is kept even though the order across types is
      // lost.
      public override fun decode(reader: ProtoReader): Network {
        val http = mutableListOf<HTTP>()
        val hosts = mutableListOf<Host>()
        val domains = mutableListOf<Domain>()
        val dns = mutableListOf<DNS>()
        val udp = mutableListOf<UDP>()
        val tcp = mutableListOf<TCP>()
        val icmp = mutableListOf<ICMP>()
        val smtp = mutableListOf<SMTP>()
        // Reads until this message's bytes end; tags other than 1 to 8 are kept in the returned
        // unknown bytes.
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
        // The mutable lists go through the constructor, which stores them via immutableCopyOf.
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

      // Passes every element of every list through its type's redact, then clears Network's own
      // unknownFields. None of the nested types marks any field as redacted, so the only effect is
      // removing unknown bytes at every level, down to DNS answers.
      public override fun redact(value: Network): Network = value.copy(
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
     * Fixed version identifier for Java serialization of Network.
     */
    private const val serialVersionUID: Long = 0L
  }
}
