/*
 * Models a protobuf (proto2) message that holds a list of hits, each hit pairing an optional
 * Signature record with an optional Connection record, and converts it to and from bytes. Every
 * message class keeps its fields immutable and has a mutable Builder; newBuilder and build move
 * values between the two. Each companion ADAPTER encodes, sizes, decodes and redacts its type, and
 * parents call their children's adapters for nested fields. Tags the decoders do not recognise are
 * kept as unknownFields bytes, written back after the known fields on encode, and counted in
 * equals and hashCode.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Top-level message. The superclass receives the companion ADAPTER, which Message uses for
 * serialization, together with any unknown-field bytes captured while decoding.
 */
class Suricata(
  hits: List<SuricataHit> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Suricata, Suricata.Builder>(ADAPTER, unknownFields) {
  /**
   * The adapter is named by a string that is resolved reflectively, so renaming or moving
   * SuricataHit means updating this string; the ${'$'} yields a literal dollar sign, as in JVM
   * nested-class names.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dyna_light.Suricata${'$'}SuricataHit#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The caller's list is copied into an unmodifiable one, so later changes to the list that was
   * passed in never reach this message.
   */
  @JvmField
  val hits: List<SuricataHit> = immutableCopyOf("hits", hits)

  /**
   * The builder gets the same immutable list reference, which is harmless because build copies it
   * again; unknown fields are carried over so a rebuilt message re-encodes them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hits = hits
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments left out keep this message's values, so copy(hits = emptyList()) keeps the unknown
   * fields and empties only the list.
   */
  fun copy(hits: List<SuricataHit> = this.hits, unknownFields: ByteString = this.unknownFields):
      Suricata = Suricata(hits, unknownFields)

  /**
   * Unknown fields are compared first, so two messages with equal hits but different unrecognised
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Suricata) return false
    if (unknownFields != other.unknownFields) return false
    if (hits != other.hits) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
   * that happens to come out as 0 is recomputed on every call. For unknown-field hash U and list
   * hash H the result is U * 37 + H, and Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hits.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty hits list is left out, giving "Suricata{}"; otherwise each hit prints through its own
   * toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hits.isNotEmpty()) result += """hits=$hits"""
    return result.joinToString(prefix = "Suricata{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable holder with no checks; build can be called repeatedly and each call makes a new
   * immutable message from the current values.
   */
  class Builder : Message.Builder<Suricata, Builder>() {
    @JvmField
    var hits: List<SuricataHit> = emptyList()

    /**
     * buildUnknownFields gathers whatever bytes were added through addUnknownFields, such as those
     * copied in by newBuilder.
     */
    override fun build(): Suricata = Suricata(hits, buildUnknownFields())
  }

  /**
   * One hit; both parts are nullable and default to null, which means absent and is written as
   * nothing on the wire.
   */
  class SuricataHit(
    @field:WireField(
      tag = 1,
      adapter =
          "com.avast.analytics.payload.dyna_light.Suricata${'$'}SuricataHit${'$'}Signature#ADAPTER"
    )
    @JvmField
    val signature: Signature? = null,
    @field:WireField(
      tag = 2,
      adapter =
          "com.avast.analytics.payload.dyna_light.Suricata${'$'}SuricataHit${'$'}Connection#ADAPTER"
    )
    @JvmField
    val connection: Connection? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SuricataHit, SuricataHit.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.signature = signature
      builder.connection = connection
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      signature: Signature? = this.signature,
      connection: Connection? = this.connection,
      unknownFields: ByteString = this.unknownFields
    ): SuricataHit = SuricataHit(signature, connection, unknownFields)

    /**
     * Nested messages are compared with their own equals, so equality checks the whole tree,
     * unknown fields at every level included.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SuricataHit) return false
      if (unknownFields != other.unknownFields) return false
      if (signature != other.signature) return false
      if (connection != other.connection) return false
      return true
    }

    /**
     * A null signature or connection contributes 0, so a hit with only a signature of hash S and
     * unknown-field hash U hashes to (U * 37 + S) * 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (signature?.hashCode() ?: 0)
        result = result * 37 + (connection?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only non-null parts are listed, so a hit with neither part prints "SuricataHit{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (signature != null) result += """signature=$signature"""
      if (connection != null) result += """connection=$connection"""
      return result.joinToString(prefix = "SuricataHit{", separator = ", ", postfix = "}")
    }

    /**
     * Nested values are held by reference; build does not copy the Signature or Connection
     * objects, which are immutable anyway.
     */
    class Builder : Message.Builder<SuricataHit, Builder>() {
      @JvmField
      var signature: Signature? = null

      @JvmField
      var connection: Connection? = null

      override fun build(): SuricataHit = SuricataHit(signature, connection, buildUnknownFields())
    }

    /**
     * Six optional scalars under tags 1 to 6; INT64 is a varint, so a negative Long still encodes
     * but takes ten bytes.
     */
    class Signature(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val name: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val rev: Long? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val sid: Long? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val gid: Long? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val severity: Long? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val category: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Signature, Signature.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.rev = rev
        builder.sid = sid
        builder.gid = gid
        builder.severity = severity
        builder.category = category
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        name: String? = this.name,
        rev: Long? = this.rev,
        sid: Long? = this.sid,
        gid: Long? = this.gid,
        severity: Long? = this.severity,
        category: String? = this.category,
        unknownFields: ByteString = this.unknownFields
      ): Signature = Signature(name, rev, sid, gid, severity, category, unknownFields)

      /**
       * Boxed Long fields compare by value through !=, so two separately decoded messages with the
       * same numbers are equal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Signature) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (rev != other.rev) return false
        if (sid != other.sid) return false
        if (gid != other.gid) return false
        if (severity != other.severity) return false
        if (category != other.category) return false
        return true
      }

      /**
       * Each non-null field is folded in with factor 37 in declaration order, so swapping the
       * values of sid and gid normally changes the hash even though the same numbers are present.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (rev?.hashCode() ?: 0)
          result = result * 37 + (sid?.hashCode() ?: 0)
          result = result * 37 + (gid?.hashCode() ?: 0)
          result = result * 37 + (severity?.hashCode() ?: 0)
          result = result * 37 + (category?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Fields print in declaration order whatever order they were set in, so a Signature with
       * only sid = 5 and rev = 2 prints "Signature{rev=2, sid=5}"; string fields pass through
       * sanitize before printing.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (rev != null) result += """rev=$rev"""
        if (sid != null) result += """sid=$sid"""
        if (gid != null) result += """gid=$gid"""
        if (severity != null) result += """severity=$severity"""
        if (category != null) result += """category=${sanitize(category)}"""
        return result.joinToString(prefix = "Signature{", separator = ", ", postfix = "}")
      }

      /**
       * Every field starts null, so building without setting anything gives a Signature that
       * encodes to zero bytes, apart from unknown fields.
       */
      class Builder : Message.Builder<Signature, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var rev: Long? = null

        @JvmField
        var sid: Long? = null

        @JvmField
        var gid: Long? = null

        @JvmField
        var severity: Long? = null

        @JvmField
        var category: String? = null

        override fun build(): Signature = Signature(
          name,
          rev,
          sid,
          gid,
          severity,
          category,
          buildUnknownFields()
        )
      }

      companion object {
        /**
         * Nested messages use length-delimited encoding: a parent writes this message's size
         * before its bytes, which is why encodedSize has to agree exactly with encode.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Signature> = object : ProtoAdapter<Signature>(
          FieldEncoding.LENGTH_DELIMITED, 
          Signature::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna_light.Suricata.SuricataHit.Signature",
          PROTO_2, 
          null
        ) {
          // The sum has to match what encode writes byte for byte; encodedSizeWithTag yields 0 for
          // a null field, so absent fields add nothing. A new field must be added here and in
          // encode together.
          override fun encodedSize(`value`: Signature): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.rev)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.sid)
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.gid)
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.severity)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.category)
            return size
          }

          // Fields are written in tag order and null values are skipped by encodeWithTag;
          // unrecognised bytes come last, so a decode and re-encode round trip keeps them but can
          // move them after the known fields.
          override fun encode(writer: ProtoWriter, `value`: Signature) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rev)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.sid)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.gid)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.severity)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.category)
            writer.writeBytes(value.unknownFields)
          }

          // Locals start as null so a tag missing from the input leaves the field absent rather
          // than set to a default value.
          override fun decode(reader: ProtoReader): Signature {
            var name: String? = null
            var rev: Long? = null
            var sid: Long? = null
            var gid: Long? = null
            var severity: Long? = null
            var category: String? = null
            // forEachTag reads tags until the message ends and returns the bytes that
            // readUnknownField stored; if a tag repeats, the later assignment replaces the earlier
            // value.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> rev = ProtoAdapter.INT64.decode(reader)
                3 -> sid = ProtoAdapter.INT64.decode(reader)
                4 -> gid = ProtoAdapter.INT64.decode(reader)
                5 -> severity = ProtoAdapter.INT64.decode(reader)
                6 -> category = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Signature(
              name = name,
              rev = rev,
              sid = sid,
              gid = gid,
              severity = severity,
              category = category,
              unknownFields = unknownFields
            )
          }

          // No field here is marked for redaction, so redact keeps every known value and clears
          // only the unknown-field bytes.
          override fun redact(`value`: Signature): Signature = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed value for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Five optional fields under tags 1 to 5: src, dst and prot are strings, sport and dport are
     * INT64 varints. Tag numbers rather than names decide the wire layout, so reordering the
     * parameters would not change the encoding.
     */
    class Connection(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val src: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val sport: Long? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val dst: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val dport: Long? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OPTIONAL
      )
      @JvmField
      val prot: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Connection, Connection.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.src = src
        builder.sport = sport
        builder.dst = dst
        builder.dport = dport
        builder.prot = prot
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        src: String? = this.src,
        sport: Long? = this.sport,
        dst: String? = this.dst,
        dport: Long? = this.dport,
        prot: String? = this.prot,
        unknownFields: ByteString = this.unknownFields
      ): Connection = Connection(src, sport, dst, dport, prot, unknownFields)

      /**
       * As in the other types, unknown fields take part in equality, and every field must match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Connection) return false
        if (unknownFields != other.unknownFields) return false
        if (src != other.src) return false
        if (sport != other.sport) return false
        if (dst != other.dst) return false
        if (dport != other.dport) return false
        if (prot != other.prot) return false
        return true
      }

      /**
       * Same cached scheme as Signature: start from the unknown-field hash and fold in each field
       * with factor 37, null counting as 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (src?.hashCode() ?: 0)
          result = result * 37 + (sport?.hashCode() ?: 0)
          result = result * 37 + (dst?.hashCode() ?: 0)
          result = result * 37 + (dport?.hashCode() ?: 0)
          result = result * 37 + (prot?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * All three string fields go through sanitize; sport and dport print as plain numbers.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (src != null) result += """src=${sanitize(src)}"""
        if (sport != null) result += """sport=$sport"""
        if (dst != null) result += """dst=${sanitize(dst)}"""
        if (dport != null) result += """dport=$dport"""
        if (prot != null) result += """prot=${sanitize(prot)}"""
        return result.joinToString(prefix = "Connection{", separator = ", ", postfix = "}")
      }

      /**
       * Mutable counterpart used through newBuilder; changing it never alters the Connection it
       * came from.
       */
      class Builder : Message.Builder<Connection, Builder>() {
        @JvmField
        var src: String? = null

        @JvmField
        var sport: Long? = null

        @JvmField
        var dst: String? = null

        @JvmField
        var dport: Long? = null

        @JvmField
        var prot: String? = null

        override fun build(): Connection = Connection(
          src,
          sport,
          dst,
          dport,
          prot,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Connection> = object : ProtoAdapter<Connection>(
          FieldEncoding.LENGTH_DELIMITED, 
          Connection::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna_light.Suricata.SuricataHit.Connection",
          PROTO_2, 
          null
        ) {
          // Strings and varints are sized with their tags; nulls count 0, and the unknown-field
          // size is added first.
          override fun encodedSize(`value`: Connection): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.src)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.sport)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.dst)
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.dport)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.prot)
            return size
          }

          // Write order follows tag numbers 1 to 5, and unknown fields are appended last as in the
          // other adapters.
          override fun encode(writer: ProtoWriter, `value`: Connection) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.src)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sport)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dst)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.dport)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.prot)
            writer.writeBytes(value.unknownFields)
          }

          // Each known tag is handed to the matching scalar adapter, which consumes exactly that
          // field's bytes from the reader.
          override fun decode(reader: ProtoReader): Connection {
            var src: String? = null
            var sport: Long? = null
            var dst: String? = null
            var dport: Long? = null
            var prot: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> src = ProtoAdapter.STRING.decode(reader)
                2 -> sport = ProtoAdapter.INT64.decode(reader)
                3 -> dst = ProtoAdapter.STRING.decode(reader)
                4 -> dport = ProtoAdapter.INT64.decode(reader)
                5 -> prot = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Connection(
              src = src,
              sport = sport,
              dst = dst,
              dport = dport,
              prot = prot,
              unknownFields = unknownFields
            )
          }

          // The known connection values stay as they are; only the unknown-field bytes are
          // dropped.
          override fun redact(`value`: Connection): Connection = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      /**
       * Adapter for a hit; it delegates the nested parts to Signature.ADAPTER and
       * Connection.ADAPTER, so their companions must be usable before a hit is encoded.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<SuricataHit> = object : ProtoAdapter<SuricataHit>(
        FieldEncoding.LENGTH_DELIMITED, 
        SuricataHit::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna_light.Suricata.SuricataHit",
        PROTO_2, 
        null
      ) {
        // A nested part's size includes its tag and length prefix, as computed by
        // encodedSizeWithTag on the child's adapter.
        override fun encodedSize(`value`: SuricataHit): Int {
          var size = value.unknownFields.size
          size += Signature.ADAPTER.encodedSizeWithTag(1, value.signature)
          size += Connection.ADAPTER.encodedSizeWithTag(2, value.connection)
          return size
        }

        // A null part is skipped, so a hit with neither part encodes only its unknown fields.
        override fun encode(writer: ProtoWriter, `value`: SuricataHit) {
          Signature.ADAPTER.encodeWithTag(writer, 1, value.signature)
          Connection.ADAPTER.encodeWithTag(writer, 2, value.connection)
          writer.writeBytes(value.unknownFields)
        }

        // A nested message under tag 1 or 2 is decoded whole by the child's adapter; if the same
        // tag appears twice, the second object replaces the first rather than merging into it.
        override fun decode(reader: ProtoReader): SuricataHit {
          var signature: Signature? = null
          var connection: Connection? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> signature = Signature.ADAPTER.decode(reader)
              2 -> connection = Connection.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SuricataHit(
            signature = signature,
            connection = connection,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses: each present part is passed through its own adapter's redact, and
        // unknown fields are cleared at this level too.
        override fun redact(`value`: SuricataHit): SuricataHit = value.copy(
          signature = value.signature?.let(Signature.ADAPTER::redact),
          connection = value.connection?.let(Connection.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Adapter for the top-level message; it treats SuricataHit.ADAPTER as a repeated field under
     * tag 1.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Suricata> = object : ProtoAdapter<Suricata>(
      FieldEncoding.LENGTH_DELIMITED, 
      Suricata::class, 
      "type.googleapis.com/com.avast.analytics.payload.dyna_light.Suricata",
      PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: Suricata): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each hit as its own tag-1 entry, so an empty list adds 0 and three hits
        // add three tagged length-delimited entries.
        size += SuricataHit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.hits)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Suricata) {
        // Hits are written in list order, one tag-1 entry per element; the unknown-field bytes
        // follow them.
        SuricataHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hits)
        writer.writeBytes(value.unknownFields)
      }

      // The mutable list collects hits in the order they appear in the input, and the constructor
      // then copies it into an immutable list.
      override fun decode(reader: ProtoReader): Suricata {
        val hits = mutableListOf<SuricataHit>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence adds one element, even when other tags sit in between, so the
            // order of the decoded hits matches the input.
            1 -> hits.add(SuricataHit.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Suricata(
          hits = hits,
          unknownFields = unknownFields
        )
      }

      // redactElements runs SuricataHit.ADAPTER.redact on each hit, which clears the unknown
      // fields at every nesting level while the hit count stays the same.
      override fun redact(`value`: Suricata): Suricata = value.copy(
        hits = value.hits.redactElements(SuricataHit.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed value for Java serialization, as in the nested types.
     */
    private const val serialVersionUID: Long = 0L
  }
}
