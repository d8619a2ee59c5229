/*
 * Models a proto2 message tree on the Wire runtime: a Suricata holds a repeated list of
 * SuricataHit, and each hit holds an optional Signature and an optional Connection. Every message
 * is immutable and keeps the bytes of unrecognized fields in unknownFields, so decoding and then
 * re-encoding does not drop them. New values come from each nested Builder or from copy. Each
 * companion ADAPTER does the wire work: decode walks tags and passes nested records to the child
 * adapter, encode writes known fields in tag order and then appends the unknown bytes, and
 * encodedSize must add up to exactly what encode writes. Redaction runs top-down and clears the
 * unknown bytes at every level.
 */
package com.avast.analytics.payload.dyna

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
import okio.ByteString

class Suricata(
  hits: List<SuricataHit> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Suricata, Suricata.Builder>(ADAPTER, unknownFields) {
  /**
   * The ${'$'} template produces a literal dollar sign, so this string names the nested class by
   * its JVM binary name, Suricata$SuricataHit, followed by its ADAPTER field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dyna.Suricata${'$'}SuricataHit#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Stored through immutableCopyOf, so the message keeps an unmodifiable list rather than the
   * caller's mutable one.
   */
  @JvmField
  val hits: List<SuricataHit> = immutableCopyOf("hits", hits)

  /**
   * The builder gets the same immutable list, so callers should assign a new list to it rather
   * than try to mutate it. Copying the unknown fields lets build() emit them again.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.hits = hits
    it.addUnknownFields(unknownFields)
  }

  fun copy(hits: List<SuricataHit> = this.hits, unknownFields: ByteString = this.unknownFields): Suricata =
      Suricata(hits, unknownFields)

  /**
   * unknownFields are compared as well, so two messages with identical hits that decoded different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Suricata) return false
    if (unknownFields != other.unknownFields) return false
    if (hits != other.hits) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A message
   * whose hash happens to be 0 is therefore recomputed on every call. This is correct only because
   * the message is immutable.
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
   * An empty hits list is left out, so an empty message prints as Suricata{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hits.isNotEmpty()) result += """hits=$hits"""
    return result.joinToString(prefix = "Suricata{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable accumulator. Its list starts empty, never null, which matches the non-null hits of
   * the message.
   */
  class Builder : Message.Builder<Suricata, Builder>() {
    @JvmField
    var hits: List<SuricataHit> = listOf()

    /**
     * buildUnknownFields turns whatever addUnknownFields collected into the ByteString that the
     * new message carries.
     */
    override fun build(): Suricata = Suricata(
      hits = hits,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Both children are nullable, and null means the field was absent on the wire. A hit with
   * neither child encodes as just its unknown bytes.
   */
  class SuricataHit(
    @field:JvmField
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.payload.dyna.Suricata${'$'}SuricataHit${'$'}Signature#ADAPTER",
    )
    val signature: Signature? = null,
    @field:JvmField
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.dyna.Suricata${'$'}SuricataHit${'$'}Connection#ADAPTER",
    )
    val connection: Connection? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SuricataHit, SuricataHit.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder = Builder().also {
      it.signature = signature
      it.connection = connection
      it.addUnknownFields(unknownFields)
    }

    fun copy(
      signature: Signature? = this.signature,
      connection: Connection? = this.connection,
      unknownFields: ByteString = this.unknownFields,
    ): SuricataHit = SuricataHit(signature, connection, unknownFields)

    /**
     * Nested messages are compared with their own equals, so equality is deep and includes the
     * children's unknown bytes.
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
     * A missing child contributes 0. For example, a hit with only a connection yields (u*37 +
     * 0)*37 + c, where u and c are the unknownFields and connection hashes. Int arithmetic wraps
     * on overflow.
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
     * Children print through their own toString. A hit with only a signature shows
     * SuricataHit{signature=Signature{...}}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (signature != null) result += """signature=$signature"""
      if (connection != null) result += """connection=$connection"""
      return result.joinToString(prefix = "SuricataHit{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SuricataHit, Builder>() {
      @JvmField
      var signature: Signature? = null

      @JvmField
      var connection: Connection? = null

      override fun build(): SuricataHit = SuricataHit(
        signature = signature,
        connection = connection,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Every field is nullable because proto2 tracks presence, so a null sid is absent from the
     * output while sid = 0 is encoded and decoded back as 0.
     */
    class Signature(
      @field:JvmField
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val name: String? = null,
      @field:JvmField
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
      )
      val rev: Long? = null,
      @field:JvmField
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
      )
      val sid: Long? = null,
      @field:JvmField
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
      )
      val gid: Long? = null,
      @field:JvmField
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
      )
      val severity: Long? = null,
      @field:JvmField
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val category: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Signature, Signature.Builder>(ADAPTER, unknownFields) {
      /**
       * The builder starts with the same values, so building it unchanged yields a message equal
       * to this one.
       */
      override fun newBuilder(): Builder = Builder().also {
        it.name = name
        it.rev = rev
        it.sid = sid
        it.gid = gid
        it.severity = severity
        it.category = category
        it.addUnknownFields(unknownFields)
      }

      fun copy(
        name: String? = this.name,
        rev: Long? = this.rev,
        sid: Long? = this.sid,
        gid: Long? = this.gid,
        severity: Long? = this.severity,
        category: String? = this.category,
        unknownFields: ByteString = this.unknownFields,
      ): Signature = Signature(name, rev, sid, gid, severity, category, unknownFields)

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
       * Each present field folds in as result*37 + hash, and a null field folds in 0.
       * Long.hashCode of a small non-negative value is the value itself, so sid = 7 adds 7 at its
       * step.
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
       * Fields that are null are skipped, and the strings go through sanitize before joining. For
       * example, sid = 7 and severity = 2 alone print as Signature{sid=7, severity=2}.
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
       * Unset builder fields stay null and become absent fields in the built message.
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
          name = name,
          rev = rev,
          sid = sid,
          gid = gid,
          severity = severity,
          category = category,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Proto2, length-delimited. The type URL string identifies this message type, for example
       * when it is packed inside a protobuf Any.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Signature> = object : ProtoAdapter<Signature>(
          FieldEncoding.LENGTH_DELIMITED, 
          Signature::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna.Suricata.SuricataHit.Signature", 
          Syntax.PROTO_2, 
          null
        ) {
          // Adds key plus payload for each present field. For example, rev = 150 at tag 2 costs
          // one key byte and two varint bytes, 3 in all. A negative INT64 always takes ten varint
          // bytes. This sum must match encode, or a parent's length prefix will be wrong.
          override fun encodedSize(`value`: Signature): Int {
            var size = value.unknownFields.size
            if (value.name != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            if (value.rev != null) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.rev)
            if (value.sid != null) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.sid)
            if (value.gid != null) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.gid)
            if (value.severity != null) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.severity)
            if (value.category != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.category)
            return size
          }

          // Known fields are written in tag order and the unknown bytes go last, so after a round
          // trip unknown fields may sit after known ones that they once preceded.
          override fun encode(writer: ProtoWriter, `value`: Signature) {
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (value.rev != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rev)
            if (value.sid != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.sid)
            if (value.gid != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.gid)
            if (value.severity != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.severity)
            if (value.category != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.category)
            writer.writeBytes(value.unknownFields)
          }

          // If a tag repeats on the wire, each assignment overwrites the last one, so the final
          // occurrence wins.
          override fun decode(reader: ProtoReader): Signature {
            var name: String? = null
            var rev: Long? = null
            var sid: Long? = null
            var gid: Long? = null
            var severity: Long? = null
            var category: String? = null
            // forEachTag reads tags until the record ends and returns the bytes that
            // readUnknownField saved for unmatched tags.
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

          // No field here is marked redacted, so only the unknown bytes are cleared and all six
          // values are kept.
          override fun redact(`value`: Signature): Signature = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Message is Serializable, and this fixes the serialized form's version.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Has the same presence rules as Signature: null fields are absent, and port values are INT64
     * varints, not fixed-width fields.
     */
    class Connection(
      @field:JvmField
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val src: String? = null,
      @field:JvmField
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
      )
      val sport: Long? = null,
      @field:JvmField
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val dst: String? = null,
      @field:JvmField
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
      )
      val dport: Long? = null,
      @field:JvmField
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val prot: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Connection, Connection.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder = Builder().also {
        it.src = src
        it.sport = sport
        it.dst = dst
        it.dport = dport
        it.prot = prot
        it.addUnknownFields(unknownFields)
      }

      fun copy(
        src: String? = this.src,
        sport: Long? = this.sport,
        dst: String? = this.dst,
        dport: Long? = this.dport,
        prot: String? = this.prot,
        unknownFields: ByteString = this.unknownFields,
      ): Connection = Connection(src, sport, dst, dport, prot, unknownFields)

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
       * For example, with only sport = 5 this gives ((((u*37 + 0)*37 + 5)*37 + 0)*37 + 0), where u
       * is the unknownFields hash.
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
       * The three string fields go through sanitize and the two numbers print raw. A connection
       * with only dport = 80 prints as Connection{dport=80}.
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
          src = src,
          sport = sport,
          dst = dst,
          dport = dport,
          prot = prot,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Connection> = object : ProtoAdapter<Connection>(
          FieldEncoding.LENGTH_DELIMITED, 
          Connection::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna.Suricata.SuricataHit.Connection", 
          Syntax.PROTO_2, 
          null
        ) {
          // This has the same structure as encode below. A field added to one method must be added
          // to the other at the same tag.
          override fun encodedSize(`value`: Connection): Int {
            var size = value.unknownFields.size
            if (value.src != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.src)
            if (value.sport != null) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.sport)
            if (value.dst != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.dst)
            if (value.dport != null) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.dport)
            if (value.prot != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.prot)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Connection) {
            if (value.src != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.src)
            if (value.sport != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sport)
            if (value.dst != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.dst)
            if (value.dport != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.dport)
            if (value.prot != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.prot)
            writer.writeBytes(value.unknownFields)
          }

          // Unmatched tags are kept rather than rejected, so newer senders that add fields still
          // decode here.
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

          // Only the unknown bytes are dropped. src, dst and the ports survive redaction
          // unchanged.
          override fun redact(`value`: Connection): Connection = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * The hit adapter delegates to the child adapters for tags 1 and 2, each of which writes its
     * own length-prefixed record.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SuricataHit> = object : ProtoAdapter<SuricataHit>(
        FieldEncoding.LENGTH_DELIMITED, 
        SuricataHit::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.Suricata.SuricataHit", 
        Syntax.PROTO_2, 
        null
      ) {
        // No null check is needed here, because encodedSizeWithTag returns 0 for a null value, so
        // an absent child adds nothing.
        override fun encodedSize(`value`: SuricataHit): Int {
          var size = value.unknownFields.size
          size += Signature.ADAPTER.encodedSizeWithTag(1, value.signature)
          size += Connection.ADAPTER.encodedSizeWithTag(2, value.connection)
          return size
        }

        // encodeWithTag writes nothing for a null value, so a missing signature or connection is
        // simply left out.
        override fun encode(writer: ProtoWriter, `value`: SuricataHit) {
          Signature.ADAPTER.encodeWithTag(writer, 1, value.signature)
          Connection.ADAPTER.encodeWithTag(writer, 2, value.connection)
          writer.writeBytes(value.unknownFields)
        }

        // Each child is decoded from its own length-delimited record. A second tag-1 record
        // replaces the first signature instead of merging with it.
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

        // Redaction recurses: each present child is passed through its own adapter's redact, and
        // null children stay null.
        override fun redact(`value`: SuricataHit): SuricataHit = value.copy(
          signature = value.signature?.let(Signature.ADAPTER::redact),
          connection = value.connection?.let(Connection.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Top-level adapter. Its only known field is the repeated hits at tag 1.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Suricata> = object : ProtoAdapter<Suricata>(
      FieldEncoding.LENGTH_DELIMITED, 
      Suricata::class, 
      "type.googleapis.com/com.avast.analytics.payload.dyna.Suricata", 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated treats each hit as a separate tag-1 record, so the size is the sum over hits of
      // key, length prefix and body. An empty list adds 0.
      override fun encodedSize(`value`: Suricata): Int {
        var size = value.unknownFields.size
        size += SuricataHit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.hits)
        return size
      }

      // Hits are written in list order. That order is preserved on decode because decode appends.
      override fun encode(writer: ProtoWriter, `value`: Suricata) {
        SuricataHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hits)
        writer.writeBytes(value.unknownFields)
      }

      // Tag-1 records may be interleaved with unknown tags on the wire. Each one is appended, so
      // list order follows wire order.
      override fun decode(reader: ProtoReader): Suricata {
        val hits = mutableListOf<SuricataHit>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hits.add(SuricataHit.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Suricata(
          hits = hits,
          unknownFields = unknownFields
        )
      }

      // redactElements applies SuricataHit.ADAPTER.redact to every hit, producing a new list. The
      // top-level unknown bytes are cleared as well.
      override fun redact(`value`: Suricata): Suricata = value.copy(
        hits = value.hits.redactElements(SuricataHit.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This is the Serializable version marker for Suricata itself.
     */
    private const val serialVersionUID: Long = 0L
  }
}
