/*
 * Defines a family of immutable proto2 Protocol Buffers message classes for the Wire runtime,
 * rooted at MacAVWebshieldEvent. The root holds up to three single nested records and a repeated
 * list of IMAP fetch records, and those nest fetches, fetch items, body items and capability
 * items. Each message class pairs an immutable value type with a mutable Builder, a copy function
 * and a companion ADAPTER. The adapter's encodedSize and encode walk the fields tag by tag, and
 * decode rebuilds an instance from a ProtoReader. Parent adapters call the nested adapters, so
 * encoding the root recurses down to ImapBodyItem and the enum adapters. Bytes for tags a class
 * does not know are kept in unknownFields and written back unchanged, while redact drops them
 * throughout the tree.
 */
package com.avast.analytics.proto.blob.macav

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class MacAVWebshieldEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}SslErrorRecord#ADAPTER"
  )
  @JvmField
  val ssl_error_record: SslErrorRecord? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}RepeatedMailDetection#ADAPTER"
  )
  @JvmField
  val repeated_mail_detection: RepeatedMailDetection? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}SextKilled#ADAPTER"
  )
  @JvmField
  val sext_killed: SextKilled? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapFetchClientServerRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val imap_fetches: List<ImapFetchClientServerRecord> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MacAVWebshieldEvent, MacAVWebshieldEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Moves every field into a fresh Builder, mapping the snake_case properties to the camelCase
   * builder fields. It also re-adds the unknown field bytes, so calling build() on the untouched
   * builder yields an instance equal to this one. The list is assigned by reference, so assigning
   * a new list on the builder leaves this message unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sslErrorRecord = ssl_error_record
    builder.repeatedMailDetection = repeated_mail_detection
    builder.sextKilled = sext_killed
    builder.imapFetches = imap_fetches
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(sext_killed = null) changes only that
   * field and keeps the other three fields and the unknown bytes. The adapter's redact relies on
   * this by overriding just the nested fields and unknownFields.
   */
  fun copy(
    ssl_error_record: SslErrorRecord? = this.ssl_error_record,
    repeated_mail_detection: RepeatedMailDetection? = this.repeated_mail_detection,
    sext_killed: SextKilled? = this.sext_killed,
    imap_fetches: List<ImapFetchClientServerRecord> = this.imap_fetches,
    unknownFields: ByteString = this.unknownFields
  ): MacAVWebshieldEvent = MacAVWebshieldEvent(ssl_error_record, repeated_mail_detection,
      sext_killed, imap_fetches.toList(), unknownFields)

  /**
   * Compares unknownFields first, so two events with identical known fields still differ if one
   * carries extra bytes from a newer schema. Nested records and the list use their own equals,
   * which makes the comparison deep, and the order of list elements matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacAVWebshieldEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (ssl_error_record != other.ssl_error_record) return false
    if (repeated_mail_detection != other.repeated_mail_detection) return false
    if (sext_killed != other.sext_killed) return false
    if (imap_fetches != other.imap_fetches) return false
    return true
  }

  /**
   * Caches the combined hash in the inherited hashCode field, using 0 to mean "not yet computed".
   * An instance whose hash really comes out as 0 recomputes it on each call, with the same result.
   * Fields are folded in the same order as in equals by multiplying by 37 and adding, with null
   * contributing 0 and Int arithmetic wrapping on overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null record adds 0, so the same nested value lands at a different power of 37 depending
      // on its field. With unknown-bytes hash U and one record hashing to h, setting only
      // ssl_error_record gives U*37^4 + h*37^3. Setting only sext_killed gives U*37^4 + h*37.
      result = result * 37 + (ssl_error_record?.hashCode() ?: 0)
      result = result * 37 + (repeated_mail_detection?.hashCode() ?: 0)
      result = result * 37 + (sext_killed?.hashCode() ?: 0)
      // List.hashCode combines element hashes in order and is 1 for an empty list, so an event
      // with no fetches adds 1 in this slot, not 0.
      result = result * 37 + imap_fetches.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set; null records and an empty imap_fetches are skipped. A
   * default instance prints MacAVWebshieldEvent{}, and one with just sext_killed prints
   * MacAVWebshieldEvent{sext_killed=SextKilled{...}}. Nested values print through their own
   * toString, and unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ssl_error_record != null) result += """ssl_error_record=$ssl_error_record"""
    if (repeated_mail_detection != null) result +=
        """repeated_mail_detection=$repeated_mail_detection"""
    if (sext_killed != null) result += """sext_killed=$sext_killed"""
    if (imap_fetches.isNotEmpty()) result += """imap_fetches=$imap_fetches"""
    return result.joinToString(prefix = "MacAVWebshieldEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used from Java and by newBuilder. Fields start at null or an empty list,
   * and build() may be called with any of them unset, since no field here is required.
   */
  class Builder : Message.Builder<MacAVWebshieldEvent, Builder>() {
    @JvmField
    var sslErrorRecord: SslErrorRecord? = null

    @JvmField
    var repeatedMailDetection: RepeatedMailDetection? = null

    @JvmField
    var sextKilled: SextKilled? = null

    @JvmField
    var imapFetches: List<ImapFetchClientServerRecord> = emptyList()

    /**
     * buildUnknownFields returns the bytes added through addUnknownFields on the base builder, so
     * unknown data survives a newBuilder then build round trip.
     */
    override fun build(): MacAVWebshieldEvent = MacAVWebshieldEvent(sslErrorRecord,
        repeatedMailDetection, sextKilled, imapFetches.toList(), buildUnknownFields())
  }

  companion object {
    /**
     * The single shared adapter for this message, passed to the Message base in the constructor,
     * so serialization of any instance routes through it. LENGTH_DELIMITED means the message is
     * written with a byte-length prefix when nested in another message. The type URL string
     * identifies the type when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MacAVWebshieldEvent> = object : ProtoAdapter<MacAVWebshieldEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MacAVWebshieldEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent", 
      PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because a parent writes this count as the length
      // prefix before calling encode. Each encodedSizeWithTag returns 0 for null and otherwise the
      // key plus the payload. For example, a 4-byte SslErrorRecord at tag 1 adds 1 key byte, 1
      // length byte and 4 bytes of payload, 6 in total.
      override fun encodedSize(value: MacAVWebshieldEvent): Int {
        var size = value.unknownFields.size
        size += SslErrorRecord.ADAPTER.encodedSizeWithTag(1, value.ssl_error_record)
        size += RepeatedMailDetection.ADAPTER.encodedSizeWithTag(2, value.repeated_mail_detection)
        size += SextKilled.ADAPTER.encodedSizeWithTag(3, value.sext_killed)
        // asRepeated writes one tagged entry per element, so three fetch records cost three keys
        // and three length prefixes on top of their contents; an empty list adds 0.
        size += ImapFetchClientServerRecord.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.imap_fetches)
        return size
      }

      // Writes the known fields in tag order, then appends unknownFields verbatim, so fields from
      // a newer schema pass through this class intact. Null fields and empty lists write nothing
      // at all.
      override fun encode(writer: ProtoWriter, value: MacAVWebshieldEvent) {
        SslErrorRecord.ADAPTER.encodeWithTag(writer, 1, value.ssl_error_record)
        RepeatedMailDetection.ADAPTER.encodeWithTag(writer, 2, value.repeated_mail_detection)
        SextKilled.ADAPTER.encodeWithTag(writer, 3, value.sext_killed)
        ImapFetchClientServerRecord.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.imap_fetches)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads keys until the end of this message's bytes, calls the lambda once per
      // field and returns the bytes of every field passed to readUnknownField. Fields may arrive
      // in any order. For tags 1 to 3 a later occurrence overwrites an earlier one, while tag 4
      // appends, preserving arrival order.
      override fun decode(reader: ProtoReader): MacAVWebshieldEvent {
        var ssl_error_record: SslErrorRecord? = null
        var repeated_mail_detection: RepeatedMailDetection? = null
        var sext_killed: SextKilled? = null
        // A fresh list is created for each decode, so separate decodes never share list contents.
        val imap_fetches = mutableListOf<ImapFetchClientServerRecord>()
        // Every branch consumes its field's payload, either through an adapter's decode or through
        // readUnknownField; otherwise the reader would not be positioned at the next key.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ssl_error_record = SslErrorRecord.ADAPTER.decode(reader)
            2 -> repeated_mail_detection = RepeatedMailDetection.ADAPTER.decode(reader)
            3 -> sext_killed = SextKilled.ADAPTER.decode(reader)
            4 -> imap_fetches.add(ImapFetchClientServerRecord.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MacAVWebshieldEvent(
          ssl_error_record = ssl_error_record,
          repeated_mail_detection = repeated_mail_detection,
          sext_killed = sext_killed,
          imap_fetches = imap_fetches,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields cleared at this level and, through each nested adapter's
      // redact, at every level below. Known field values are kept, because no field here is marked
      // as redacted. A null record stays null through the safe call, and redactElements maps each
      // list element through the element adapter.
      override fun redact(value: MacAVWebshieldEvent): MacAVWebshieldEvent = value.copy(
        ssl_error_record = value.ssl_error_record?.let(SslErrorRecord.ADAPTER::redact),
        repeated_mail_detection =
            value.repeated_mail_detection?.let(RepeatedMailDetection.ADAPTER::redact),
        sext_killed = value.sext_killed?.let(SextKilled.ADAPTER::redact),
        imap_fetches = value.imap_fetches.redactElements(ImapFetchClientServerRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Two optional strings, host under tag 1 and type under tag 2, both null by default. An empty
   * string counts as set and is encoded, whereas null writes nothing.
   */
  class SslErrorRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val host: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SslErrorRecord, SslErrorRecord.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.host = host
      builder.type = type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      host: String? = this.host,
      type: String? = this.type,
      unknownFields: ByteString = this.unknownFields
    ): SslErrorRecord = SslErrorRecord(host, type, unknownFields)

    /**
     * Strings compare by content, so two records decoded from separate buffers with the same host
     * and type are equal, provided their unknown bytes also match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SslErrorRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (host != other.host) return false
      if (type != other.type) return false
      return true
    }

    /**
     * With unknown-bytes hash U, host hash h and type null, the result is (U*37 + h)*37 + 0.
     * Swapping the two strings between host and type changes the result, because each slot has its
     * own multiplier.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (host?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * host and type pass through sanitize before printing. A record with only type set prints
     * SslErrorRecord{type=...}, and one with neither set prints SslErrorRecord{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (host != null) result += """host=${sanitize(host)}"""
      if (type != null) result += """type=${sanitize(type)}"""
      return result.joinToString(prefix = "SslErrorRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Java code creates a record with only some fields filled by setting host or type directly and
     * calling build().
     */
    class Builder : Message.Builder<SslErrorRecord, Builder>() {
      @JvmField
      var host: String? = null

      @JvmField
      var type: String? = null

      override fun build(): SslErrorRecord = SslErrorRecord(host, type, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SslErrorRecord> = object : ProtoAdapter<SslErrorRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        SslErrorRecord::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.SslErrorRecord", 
        PROTO_2, 
        null
      ) {
        // Strings are sized by UTF-8 byte length, not character count. A host of 11 ASCII
        // characters contributes 1 key byte, 1 length byte and 11, which is 13. A 200-byte type
        // needs a 2-byte length varint, so it contributes 1 + 2 + 200 = 203.
        override fun encodedSize(value: SslErrorRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.host)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
          return size
        }

        // The decoder does not depend on the order in which fields are written here; this order
        // only fixes the exact byte layout.
        override fun encode(writer: ProtoWriter, value: SslErrorRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.host)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
          writer.writeBytes(value.unknownFields)
        }

        // An unknown tag, for instance one added by a later schema, is skipped through
        // readUnknownField, and its bytes end up in unknownFields instead of being dropped.
        override fun decode(reader: ProtoReader): SslErrorRecord {
          var host: String? = null
          var type: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> host = ProtoAdapter.STRING.decode(reader)
              2 -> type = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SslErrorRecord(
            host = host,
            type = type,
            unknownFields = unknownFields
          )
        }

        // This record has no nested messages, so redaction only empties unknownFields and returns
        // host and type as they are.
        override fun redact(value: SslErrorRecord): SslErrorRecord = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nine optional singular fields plus a repeated MailInfection list at tag 4, spread over tags 1
   * to 10. det_count is a signed 64-bit value. clean and failed_to_remove are nullable Booleans,
   * so false and absent are distinct states.
   */
  class RepeatedMailDetection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hash: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val det_count: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val info: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}MailInfection#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val infections: List<MailInfection> = emptyList(),
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val clean: Boolean? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val failed_to_remove: Boolean? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val mime_structure: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val what: String? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val request_description: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val app_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RepeatedMailDetection, RepeatedMailDetection.Builder>(ADAPTER, unknownFields) {
    // Note the renames: det_count becomes detCount, failed_to_remove becomes failedToRemove,
    // mime_structure becomes mimeStructure, request_description becomes requestDescription and
    // app_name becomes appName. A new field must be added here and also in copy, build, equals,
    // hashCode, toString and all four adapter methods, or it will silently drop out on that path.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.hash = hash
      builder.detCount = det_count
      builder.info = info
      builder.infections = infections
      builder.clean = clean
      builder.failedToRemove = failed_to_remove
      builder.mimeStructure = mime_structure
      builder.what = what
      builder.requestDescription = request_description
      builder.appName = app_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // The body's positional arguments follow the constructor's parameter order exactly. Reordering
    // the constructor parameters without updating this call would silently shuffle values between
    // fields of the same type, such as the six String fields.
    fun copy(
      hash: String? = this.hash,
      det_count: Long? = this.det_count,
      info: String? = this.info,
      infections: List<MailInfection> = this.infections,
      clean: Boolean? = this.clean,
      failed_to_remove: Boolean? = this.failed_to_remove,
      mime_structure: String? = this.mime_structure,
      what: String? = this.what,
      request_description: String? = this.request_description,
      app_name: String? = this.app_name,
      unknownFields: ByteString = this.unknownFields
    ): RepeatedMailDetection = RepeatedMailDetection(hash, det_count, info, infections, clean,
        failed_to_remove, mime_structure, what, request_description, app_name, unknownFields)

    // The infections list compares element by element in order, so the same infections in a
    // different order make two detections unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RepeatedMailDetection) return false
      if (unknownFields != other.unknownFields) return false
      if (hash != other.hash) return false
      if (det_count != other.det_count) return false
      if (info != other.info) return false
      if (infections != other.infections) return false
      if (clean != other.clean) return false
      if (failed_to_remove != other.failed_to_remove) return false
      if (mime_structure != other.mime_structure) return false
      if (what != other.what) return false
      if (request_description != other.request_description) return false
      if (app_name != other.app_name) return false
      return true
    }

    // Eleven slots are folded, so the unknown-bytes hash is multiplied by 37 ten times and wraps
    // around Int overflow. The only promise is that equal objects give equal hashes.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (hash?.hashCode() ?: 0)
        // Long.hashCode folds the high and low 32 bits together, so det_count=5 adds 5 in this
        // slot.
        result = result * 37 + (det_count?.hashCode() ?: 0)
        result = result * 37 + (info?.hashCode() ?: 0)
        result = result * 37 + infections.hashCode()
        // Booleans hash to 1231 for true and 1237 for false, so clean=false still hashes
        // differently from an absent clean, which adds 0.
        result = result * 37 + (clean?.hashCode() ?: 0)
        result = result * 37 + (failed_to_remove?.hashCode() ?: 0)
        result = result * 37 + (mime_structure?.hashCode() ?: 0)
        result = result * 37 + (what?.hashCode() ?: 0)
        result = result * 37 + (request_description?.hashCode() ?: 0)
        result = result * 37 + (app_name?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // det_count, clean and failed_to_remove print raw and every String field goes through
    // sanitize. infections prints as a bracketed list of MailInfection{...} entries, and only when
    // the list is non-empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (hash != null) result += """hash=${sanitize(hash)}"""
      if (det_count != null) result += """det_count=$det_count"""
      if (info != null) result += """info=${sanitize(info)}"""
      if (infections.isNotEmpty()) result += """infections=$infections"""
      if (clean != null) result += """clean=$clean"""
      if (failed_to_remove != null) result += """failed_to_remove=$failed_to_remove"""
      if (mime_structure != null) result += """mime_structure=${sanitize(mime_structure)}"""
      if (what != null) result += """what=${sanitize(what)}"""
      if (request_description != null) result +=
          """request_description=${sanitize(request_description)}"""
      if (app_name != null) result += """app_name=${sanitize(app_name)}"""
      return result.joinToString(prefix = "RepeatedMailDetection{", separator = ", ", postfix = "}")
    }

    // infections defaults to an empty list. Assigning a list replaces it wholesale, because this
    // builder has no method for adding one element.
    class Builder : Message.Builder<RepeatedMailDetection, Builder>() {
      @JvmField
      var hash: String? = null

      @JvmField
      var detCount: Long? = null

      @JvmField
      var info: String? = null

      @JvmField
      var infections: List<MailInfection> = emptyList()

      @JvmField
      var clean: Boolean? = null

      @JvmField
      var failedToRemove: Boolean? = null

      @JvmField
      var mimeStructure: String? = null

      @JvmField
      var what: String? = null

      @JvmField
      var requestDescription: String? = null

      @JvmField
      var appName: String? = null

      /**
       * Uses named arguments, so unlike copy it does not depend on the constructor's parameter
       * order.
       */
      override fun build(): RepeatedMailDetection = RepeatedMailDetection(
        hash = hash,
        det_count = detCount,
        info = info,
        infections = infections,
        clean = clean,
        failed_to_remove = failedToRemove,
        mime_structure = mimeStructure,
        what = what,
        request_description = requestDescription,
        app_name = appName,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RepeatedMailDetection> = object :
          ProtoAdapter<RepeatedMailDetection>(
        FieldEncoding.LENGTH_DELIMITED, 
        RepeatedMailDetection::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.RepeatedMailDetection", 
        PROTO_2, 
        null
      ) {
        // INT64 sizes det_count as a varint: det_count=3 costs 2 bytes with its key. Any negative
        // value costs 1 + 10 bytes, because the sign bits fill the full 64-bit varint. Each set
        // Boolean costs exactly 2 bytes.
        override fun encodedSize(value: RepeatedMailDetection): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.det_count)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.info)
          size += MailInfection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.infections)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.clean)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.failed_to_remove)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.mime_structure)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.what)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.request_description)
          // All ten tags are below 16, so every key in this message fits in a single byte.
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.app_name)
          return size
        }

        // Infections are written between info and clean, at their tag position, and each element
        // carries its own tag 4 key and length prefix.
        override fun encode(writer: ProtoWriter, value: RepeatedMailDetection) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.det_count)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.info)
          MailInfection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.infections)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.clean)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.failed_to_remove)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mime_structure)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.what)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.request_description)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.app_name)
          writer.writeBytes(value.unknownFields)
        }

        // infections grows with every tag 4 occurrence, even when other fields are interleaved
        // between them, while each singular field keeps only the last value read.
        override fun decode(reader: ProtoReader): RepeatedMailDetection {
          var hash: String? = null
          var det_count: Long? = null
          var info: String? = null
          val infections = mutableListOf<MailInfection>()
          var clean: Boolean? = null
          var failed_to_remove: Boolean? = null
          var mime_structure: String? = null
          var what: String? = null
          var request_description: String? = null
          var app_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> hash = ProtoAdapter.STRING.decode(reader)
              2 -> det_count = ProtoAdapter.INT64.decode(reader)
              3 -> info = ProtoAdapter.STRING.decode(reader)
              4 -> infections.add(MailInfection.ADAPTER.decode(reader))
              5 -> clean = ProtoAdapter.BOOL.decode(reader)
              6 -> failed_to_remove = ProtoAdapter.BOOL.decode(reader)
              7 -> mime_structure = ProtoAdapter.STRING.decode(reader)
              8 -> what = ProtoAdapter.STRING.decode(reader)
              9 -> request_description = ProtoAdapter.STRING.decode(reader)
              10 -> app_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RepeatedMailDetection(
            hash = hash,
            det_count = det_count,
            info = info,
            infections = infections,
            clean = clean,
            failed_to_remove = failed_to_remove,
            mime_structure = mime_structure,
            what = what,
            request_description = request_description,
            app_name = app_name,
            unknownFields = unknownFields
          )
        }

        // Only infections holds nested messages, so each element is redacted and this level's
        // unknown bytes are dropped. hash, info and the other strings pass through unchanged.
        override fun redact(value: RepeatedMailDetection): RepeatedMailDetection = value.copy(
          infections = value.infections.redactElements(MailInfection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds an optional Boolean followup_report under tag 1 and a signed 32-bit state under tag 2.
   * state is a plain Int rather than an enum, so any number round-trips without going through a
   * fromValue lookup.
   */
  class SextKilled(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val followup_report: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val state: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SextKilled, SextKilled.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.followupReport = followup_report
      builder.state = state
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      followup_report: Boolean? = this.followup_report,
      state: Int? = this.state,
      unknownFields: ByteString = this.unknownFields
    ): SextKilled = SextKilled(followup_report, state, unknownFields)

    /**
     * state is an Int?, which != compares by value, so two instances with state 300 are equal even
     * if their boxed objects differ.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SextKilled) return false
      if (unknownFields != other.unknownFields) return false
      if (followup_report != other.followup_report) return false
      if (state != other.state) return false
      return true
    }

    /**
     * With unknown-bytes hash U, followup_report=true and state=2, the result is (U*37 + 1231)*37
     * + 2.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (followup_report?.hashCode() ?: 0)
        result = result * 37 + (state?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * With state=2 and followup_report unset, this prints SextKilled{state=2}. Neither field is
     * sanitized, because neither is a String.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (followup_report != null) result += """followup_report=$followup_report"""
      if (state != null) result += """state=$state"""
      return result.joinToString(prefix = "SextKilled{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SextKilled, Builder>() {
      @JvmField
      var followupReport: Boolean? = null

      @JvmField
      var state: Int? = null

      override fun build(): SextKilled = SextKilled(followupReport, state, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SextKilled> = object : ProtoAdapter<SextKilled>(
        FieldEncoding.LENGTH_DELIMITED, 
        SextKilled::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.SextKilled", 
        PROTO_2, 
        null
      ) {
        // INT32 encodes a negative state sign-extended to 64 bits, so state=-1 takes 1 key byte
        // plus 10 bytes, while state=2 takes 2 bytes in total. followup_report adds 2 bytes when
        // set.
        override fun encodedSize(value: SextKilled): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.followup_report)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.state)
          return size
        }

        override fun encode(writer: ProtoWriter, value: SextKilled) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.followup_report)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.state)
          writer.writeBytes(value.unknownFields)
        }

        // Tags other than 1 and 2 are preserved in unknownFields, and a repeated tag 2 keeps the
        // last state read.
        override fun decode(reader: ProtoReader): SextKilled {
          var followup_report: Boolean? = null
          var state: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> followup_report = ProtoAdapter.BOOL.decode(reader)
              2 -> state = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SextKilled(
            followup_report = followup_report,
            state = state,
            unknownFields = unknownFields
          )
        }

        // With no nested messages, redaction only empties unknownFields and keeps both values.
        override fun redact(value: SextKilled): SextKilled = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Leaf message of two optional strings, path under tag 1 and name under tag 2, used as the
   * element type of RepeatedMailDetection.infections.
   */
  class MailInfection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val path: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MailInfection, MailInfection.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.path = path
      builder.name = name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * copy(name = null) clears only the name and keeps path and any unknown bytes.
     */
    fun copy(
      path: String? = this.path,
      name: String? = this.name,
      unknownFields: ByteString = this.unknownFields
    ): MailInfection = MailInfection(path, name, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MailInfection) return false
      if (unknownFields != other.unknownFields) return false
      if (path != other.path) return false
      if (name != other.name) return false
      return true
    }

    /**
     * path and name fill separate slots, so an infection whose path is x and whose name is unset
     * hashes differently from one whose name is x and whose path is unset.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (path?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * An infection with both strings set prints MailInfection{path=..., name=...}, with each
     * string passed through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (path != null) result += """path=${sanitize(path)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      return result.joinToString(prefix = "MailInfection{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<MailInfection, Builder>() {
      @JvmField
      var path: String? = null

      @JvmField
      var name: String? = null

      override fun build(): MailInfection = MailInfection(path, name, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MailInfection> = object : ProtoAdapter<MailInfection>(
        FieldEncoding.LENGTH_DELIMITED, 
        MailInfection::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.MailInfection", 
        PROTO_2, 
        null
      ) {
        // A path of 300 UTF-8 bytes needs a 2-byte length varint, so it contributes 1 + 2 + 300 =
        // 303 bytes; an unset name contributes 0.
        override fun encodedSize(value: MailInfection): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          return size
        }

        override fun encode(writer: ProtoWriter, value: MailInfection) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag 1 or 2 replaces the earlier string, so the last value read wins.
        override fun decode(reader: ProtoReader): MailInfection {
          var path: String? = null
          var name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> path = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MailInfection(
            path = path,
            name = name,
            unknownFields = unknownFields
          )
        }

        // Leaf message: redaction empties unknownFields and returns path and name untouched.
        override fun redact(value: MailInfection): MailInfection = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Declares its constructor parameters as client_path, server_sni, the two capability lists (tags
   * 4 and 5) and then fetches (tag 3). Positional calls such as the one in copy must follow this
   * order rather than tag order. All three lists default to empty and keep their elements in
   * arrival order.
   */
  class ImapFetchClientServerRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val client_path: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val server_sni: String? = null,
    @field:WireField(
      tag = 4,
      adapter =
          "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapCapabilityItem#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val capability_response_capabilities: List<ImapCapabilityItem> = emptyList(),
    @field:WireField(
      tag = 5,
      adapter =
          "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapCapabilityItem#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val enable_request_capabilities: List<ImapCapabilityItem> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapFetch#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val fetches: List<ImapFetch> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImapFetchClientServerRecord, ImapFetchClientServerRecord.Builder>(ADAPTER,
      unknownFields) {
    /**
     * Assigns fetches before the two capability lists. The order of these assignments has no
     * effect, since each targets its own builder field.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.clientPath = client_path
      builder.serverSni = server_sni
      builder.fetches = fetches
      builder.capabilityResponseCapabilities = capability_response_capabilities
      builder.enableRequestCapabilities = enable_request_capabilities
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The constructor call in the body is positional and mirrors the declaration order, with
     * fetches fifth. The two capability lists share the element type ImapCapabilityItem, so
     * swapping them would compile and silently exchange the response capabilities with the request
     * capabilities.
     */
    fun copy(
      client_path: String? = this.client_path,
      server_sni: String? = this.server_sni,
      capability_response_capabilities: List<ImapCapabilityItem> =
          this.capability_response_capabilities,
      enable_request_capabilities: List<ImapCapabilityItem> = this.enable_request_capabilities,
      fetches: List<ImapFetch> = this.fetches,
      unknownFields: ByteString = this.unknownFields
    ): ImapFetchClientServerRecord = ImapFetchClientServerRecord(client_path, server_sni,
        capability_response_capabilities, enable_request_capabilities, fetches, unknownFields)

    /**
     * Checks fetches before the capability lists, an order that differs from hashCode. The order
     * only affects how early a mismatch is found, not the result.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImapFetchClientServerRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (client_path != other.client_path) return false
      if (server_sni != other.server_sni) return false
      if (fetches != other.fetches) return false
      if (capability_response_capabilities != other.capability_response_capabilities) return false
      if (enable_request_capabilities != other.enable_request_capabilities) return false
      return true
    }

    /**
     * Folds capability_response_capabilities, then enable_request_capabilities, then fetches. The
     * two ImapCapabilityItem lists occupy distinct slots, so the same list placed in the other
     * field gives a different hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (client_path?.hashCode() ?: 0)
        result = result * 37 + (server_sni?.hashCode() ?: 0)
        result = result * 37 + capability_response_capabilities.hashCode()
        result = result * 37 + enable_request_capabilities.hashCode()
        result = result * 37 + fetches.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Empty lists are skipped entirely, so a record holding only server_sni prints
     * ImapFetchClientServerRecord{server_sni=...}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (client_path != null) result += """client_path=${sanitize(client_path)}"""
      if (server_sni != null) result += """server_sni=${sanitize(server_sni)}"""
      if (capability_response_capabilities.isNotEmpty()) result +=
          """capability_response_capabilities=$capability_response_capabilities"""
      if (enable_request_capabilities.isNotEmpty()) result +=
          """enable_request_capabilities=$enable_request_capabilities"""
      if (fetches.isNotEmpty()) result += """fetches=$fetches"""
      return result.joinToString(prefix = "ImapFetchClientServerRecord{", separator = ", ",
          postfix = "}")
    }

    class Builder : Message.Builder<ImapFetchClientServerRecord, Builder>() {
      @JvmField
      var clientPath: String? = null

      @JvmField
      var serverSni: String? = null

      @JvmField
      var fetches: List<ImapFetch> = emptyList()

      @JvmField
      var capabilityResponseCapabilities: List<ImapCapabilityItem> = emptyList()

      @JvmField
      var enableRequestCapabilities: List<ImapCapabilityItem> = emptyList()

      /**
       * Named arguments keep each list in its own field regardless of the constructor order.
       */
      override fun build(): ImapFetchClientServerRecord = ImapFetchClientServerRecord(
        client_path = clientPath,
        server_sni = serverSni,
        fetches = fetches,
        capability_response_capabilities = capabilityResponseCapabilities,
        enable_request_capabilities = enableRequestCapabilities,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImapFetchClientServerRecord> = object :
          ProtoAdapter<ImapFetchClientServerRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImapFetchClientServerRecord::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.ImapFetchClientServerRecord", 
        PROTO_2, 
        null
      ) {
        // Sizes the fields in tag order 1 to 5, while encode writes tags 4 and 5 before 3. The sum
        // is the same either way, because each field's size does not depend on its position.
        override fun encodedSize(value: ImapFetchClientServerRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_path)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.server_sni)
          size += ImapFetch.ADAPTER.asRepeated().encodedSizeWithTag(3, value.fetches)
          size +=
              ImapCapabilityItem.ADAPTER.asRepeated().encodedSizeWithTag(4,
              value.capability_response_capabilities)
          size +=
              ImapCapabilityItem.ADAPTER.asRepeated().encodedSizeWithTag(5,
              value.enable_request_capabilities)
          return size
        }

        // Writes client_path and server_sni, then the capability lists (tags 4 and 5) and only
        // then the fetches (tag 3). The decoder dispatches on each tag, so this order does not
        // change the decoded result. It does fix the exact byte layout, so equal values always
        // encode to identical bytes.
        override fun encode(writer: ProtoWriter, value: ImapFetchClientServerRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_path)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.server_sni)
          ImapCapabilityItem.ADAPTER.asRepeated().encodeWithTag(writer, 4,
              value.capability_response_capabilities)
          ImapCapabilityItem.ADAPTER.asRepeated().encodeWithTag(writer, 5,
              value.enable_request_capabilities)
          ImapFetch.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.fetches)
          writer.writeBytes(value.unknownFields)
        }

        // Each of the three list tags appends to its own list. Entries under tags 3, 4 and 5 can
        // be interleaved in the input and still land in the right list, each keeping its relative
        // order.
        override fun decode(reader: ProtoReader): ImapFetchClientServerRecord {
          var client_path: String? = null
          var server_sni: String? = null
          val fetches = mutableListOf<ImapFetch>()
          val capability_response_capabilities = mutableListOf<ImapCapabilityItem>()
          val enable_request_capabilities = mutableListOf<ImapCapabilityItem>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> client_path = ProtoAdapter.STRING.decode(reader)
              2 -> server_sni = ProtoAdapter.STRING.decode(reader)
              3 -> fetches.add(ImapFetch.ADAPTER.decode(reader))
              4 -> 
                  capability_response_capabilities.add(ImapCapabilityItem.ADAPTER.decode(reader))
              5 -> 
                  enable_request_capabilities.add(ImapCapabilityItem.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return ImapFetchClientServerRecord(
            client_path = client_path,
            server_sni = server_sni,
            fetches = fetches,
            capability_response_capabilities = capability_response_capabilities,
            enable_request_capabilities = enable_request_capabilities,
            unknownFields = unknownFields
          )
        }

        // Redacts every fetch and both capability lists element by element and clears this level's
        // unknown bytes; client_path and server_sni are kept.
        override fun redact(value: ImapFetchClientServerRecord): ImapFetchClientServerRecord =
            value.copy(
          fetches = value.fetches.redactElements(ImapFetch.ADAPTER),
          capability_response_capabilities =
              value.capability_response_capabilities.redactElements(ImapCapabilityItem.ADAPTER),
          enable_request_capabilities =
              value.enable_request_capabilities.redactElements(ImapCapabilityItem.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Seven optional UINT64 counters under tags 1 to 7, a Boolean last under tag 8 and a repeated
   * ImapFetchItem list under tag 9. The counters are Kotlin Long, so an unsigned value of 2^63 or
   * more decodes as a negative Long and is re-encoded to the same bits.
   */
  class ImapFetch(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val inexact_sequence_req: Long? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val uncachable_req: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val uncachable_items: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val from_cache_req: Long? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val from_cache_items: Long? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val download_req: Long? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val download_items: Long? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val last: Boolean? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapFetchItem#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val items: List<ImapFetchItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImapFetch, ImapFetch.Builder>(ADAPTER, unknownFields) {
    // Copies all nine fields plus the unknown bytes; the items list is shared with the builder
    // until the builder's field is reassigned.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.inexactSequenceReq = inexact_sequence_req
      builder.uncachableReq = uncachable_req
      builder.uncachableItems = uncachable_items
      builder.fromCacheReq = from_cache_req
      builder.fromCacheItems = from_cache_items
      builder.downloadReq = download_req
      builder.downloadItems = download_items
      builder.last = last
      builder.items = items
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Seven adjacent Long? parameters make positional mistakes invisible to the compiler. The
    // body's positional call matches the constructor order field for field.
    fun copy(
      inexact_sequence_req: Long? = this.inexact_sequence_req,
      uncachable_req: Long? = this.uncachable_req,
      uncachable_items: Long? = this.uncachable_items,
      from_cache_req: Long? = this.from_cache_req,
      from_cache_items: Long? = this.from_cache_items,
      download_req: Long? = this.download_req,
      download_items: Long? = this.download_items,
      last: Boolean? = this.last,
      items: List<ImapFetchItem> = this.items,
      unknownFields: ByteString = this.unknownFields
    ): ImapFetch = ImapFetch(inexact_sequence_req, uncachable_req, uncachable_items, from_cache_req,
        from_cache_items, download_req, download_items, last, items, unknownFields)

    // items compares in order, so two fetches with the same counters but their items in a
    // different order are unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImapFetch) return false
      if (unknownFields != other.unknownFields) return false
      if (inexact_sequence_req != other.inexact_sequence_req) return false
      if (uncachable_req != other.uncachable_req) return false
      if (uncachable_items != other.uncachable_items) return false
      if (from_cache_req != other.from_cache_req) return false
      if (from_cache_items != other.from_cache_items) return false
      if (download_req != other.download_req) return false
      if (download_items != other.download_items) return false
      if (last != other.last) return false
      if (items != other.items) return false
      return true
    }

    // A counter holding -1L, which is 2^64-1 on the wire, hashes through Long.hashCode to 0, the
    // same as an absent counter in that slot. equals still tells the two apart.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (inexact_sequence_req?.hashCode() ?: 0)
        result = result * 37 + (uncachable_req?.hashCode() ?: 0)
        result = result * 37 + (uncachable_items?.hashCode() ?: 0)
        result = result * 37 + (from_cache_req?.hashCode() ?: 0)
        result = result * 37 + (from_cache_items?.hashCode() ?: 0)
        result = result * 37 + (download_req?.hashCode() ?: 0)
        result = result * 37 + (download_items?.hashCode() ?: 0)
        result = result * 37 + (last?.hashCode() ?: 0)
        result = result * 37 + items.hashCode()
        hashCode = result
      }
      return result
    }

    // Counters print as signed Long values, so an unsigned counter above Long.MAX_VALUE appears
    // negative here.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (inexact_sequence_req != null) result +=
          """inexact_sequence_req=$inexact_sequence_req"""
      if (uncachable_req != null) result += """uncachable_req=$uncachable_req"""
      if (uncachable_items != null) result += """uncachable_items=$uncachable_items"""
      if (from_cache_req != null) result += """from_cache_req=$from_cache_req"""
      if (from_cache_items != null) result += """from_cache_items=$from_cache_items"""
      if (download_req != null) result += """download_req=$download_req"""
      if (download_items != null) result += """download_items=$download_items"""
      if (last != null) result += """last=$last"""
      if (items.isNotEmpty()) result += """items=$items"""
      return result.joinToString(prefix = "ImapFetch{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ImapFetch, Builder>() {
      @JvmField
      var inexactSequenceReq: Long? = null

      @JvmField
      var uncachableReq: Long? = null

      @JvmField
      var uncachableItems: Long? = null

      @JvmField
      var fromCacheReq: Long? = null

      @JvmField
      var fromCacheItems: Long? = null

      @JvmField
      var downloadReq: Long? = null

      @JvmField
      var downloadItems: Long? = null

      @JvmField
      var last: Boolean? = null

      @JvmField
      var items: List<ImapFetchItem> = emptyList()

      /**
       * Named arguments map each camelCase builder field to its snake_case property, so the order
       * of the seven counters cannot be mixed up here.
       */
      override fun build(): ImapFetch = ImapFetch(
        inexact_sequence_req = inexactSequenceReq,
        uncachable_req = uncachableReq,
        uncachable_items = uncachableItems,
        from_cache_req = fromCacheReq,
        from_cache_items = fromCacheItems,
        download_req = downloadReq,
        download_items = downloadItems,
        last = last,
        items = items,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImapFetch> = object : ProtoAdapter<ImapFetch>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImapFetch::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.ImapFetch", 
        PROTO_2, 
        null
      ) {
        // A UINT64 varint takes one byte per 7 bits of magnitude. from_cache_items=100 costs 1 + 1
        // bytes, 1000 costs 1 + 2, and a Long with its top bit set costs 1 + 10. Each tag 9 item
        // is length-prefixed like any other nested message.
        override fun encodedSize(value: ImapFetch): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.inexact_sequence_req)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.uncachable_req)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.uncachable_items)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.from_cache_req)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.from_cache_items)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.download_req)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.download_items)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.last)
          size += ImapFetchItem.ADAPTER.asRepeated().encodedSizeWithTag(9, value.items)
          return size
        }

        // Writes counters 1 to 7, then last, then each item under tag 9, and ends with the unknown
        // bytes, so in this encoding unknown data always follows the known fields.
        override fun encode(writer: ProtoWriter, value: ImapFetch) {
          ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.inexact_sequence_req)
          ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.uncachable_req)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.uncachable_items)
          ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.from_cache_req)
          ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.from_cache_items)
          ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.download_req)
          ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.download_items)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.last)
          ImapFetchItem.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.items)
          writer.writeBytes(value.unknownFields)
        }

        // Items accumulate with each tag 9 occurrence, while last and each counter keep the final
        // value read.
        override fun decode(reader: ProtoReader): ImapFetch {
          var inexact_sequence_req: Long? = null
          var uncachable_req: Long? = null
          var uncachable_items: Long? = null
          var from_cache_req: Long? = null
          var from_cache_items: Long? = null
          var download_req: Long? = null
          var download_items: Long? = null
          var last: Boolean? = null
          val items = mutableListOf<ImapFetchItem>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> inexact_sequence_req = ProtoAdapter.UINT64.decode(reader)
              2 -> uncachable_req = ProtoAdapter.UINT64.decode(reader)
              3 -> uncachable_items = ProtoAdapter.UINT64.decode(reader)
              4 -> from_cache_req = ProtoAdapter.UINT64.decode(reader)
              5 -> from_cache_items = ProtoAdapter.UINT64.decode(reader)
              6 -> download_req = ProtoAdapter.UINT64.decode(reader)
              7 -> download_items = ProtoAdapter.UINT64.decode(reader)
              8 -> last = ProtoAdapter.BOOL.decode(reader)
              9 -> items.add(ImapFetchItem.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return ImapFetch(
            inexact_sequence_req = inexact_sequence_req,
            uncachable_req = uncachable_req,
            uncachable_items = uncachable_items,
            from_cache_req = from_cache_req,
            from_cache_items = from_cache_items,
            download_req = download_req,
            download_items = download_items,
            last = last,
            items = items,
            unknownFields = unknownFields
          )
        }

        // Only items are nested messages; the counters and last are plain values and are returned
        // unchanged.
        override fun redact(value: ImapFetch): ImapFetch = value.copy(
          items = value.items.redactElements(ImapFetchItem.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One fetch item: an enum type (tag 1), a signed type_raw (tag 2), a nested ImapBodyItem body
   * (tag 3) and the string unknown_fetch_item_string (tag 4). The constructor lists tag 4 before
   * tag 3. type and type_raw are independent fields, and this class does not check them against
   * each other.
   */
  class ImapFetchItem(
    @field:WireField(
      tag = 1,
      adapter =
          "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapFetchItemType#ADAPTER"
    )
    @JvmField
    val type: ImapFetchItemType? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val type_raw: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val unknown_fetch_item_string: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapBodyItem#ADAPTER"
    )
    @JvmField
    val body: ImapBodyItem? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImapFetchItem, ImapFetchItem.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.typeRaw = type_raw
      builder.unknownFetchItemString = unknown_fetch_item_string
      builder.body = body
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The positional order is type, type_raw, unknown_fetch_item_string, body, which matches the
     * constructor rather than the tag numbers.
     */
    fun copy(
      type: ImapFetchItemType? = this.type,
      type_raw: Int? = this.type_raw,
      unknown_fetch_item_string: String? = this.unknown_fetch_item_string,
      body: ImapBodyItem? = this.body,
      unknownFields: ByteString = this.unknownFields
    ): ImapFetchItem = ImapFetchItem(type, type_raw, unknown_fetch_item_string, body, unknownFields)

    /**
     * type compares by enum constant. An unrecognized type number read by decode leaves type null
     * and sits in unknownFields, so it still takes part in equality through the unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImapFetchItem) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (type_raw != other.type_raw) return false
      if (unknown_fetch_item_string != other.unknown_fetch_item_string) return false
      if (body != other.body) return false
      return true
    }

    /**
     * An enum's hashCode is identity-based and can differ between JVM runs, so this value must not
     * be persisted; within one run, equal items still hash equally.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (type_raw?.hashCode() ?: 0)
        result = result * 37 + (unknown_fetch_item_string?.hashCode() ?: 0)
        result = result * 37 + (body?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * type prints as the constant name, type_raw as a number and body through ImapBodyItem's own
     * toString. Only unknown_fetch_item_string is sanitized.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=$type"""
      if (type_raw != null) result += """type_raw=$type_raw"""
      if (unknown_fetch_item_string != null) result +=
          """unknown_fetch_item_string=${sanitize(unknown_fetch_item_string)}"""
      if (body != null) result += """body=$body"""
      return result.joinToString(prefix = "ImapFetchItem{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ImapFetchItem, Builder>() {
      @JvmField
      var type: ImapFetchItemType? = null

      @JvmField
      var typeRaw: Int? = null

      @JvmField
      var unknownFetchItemString: String? = null

      @JvmField
      var body: ImapBodyItem? = null

      override fun build(): ImapFetchItem = ImapFetchItem(
        type = type,
        type_raw = typeRaw,
        unknown_fetch_item_string = unknownFetchItemString,
        body = body,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImapFetchItem> = object : ProtoAdapter<ImapFetchItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImapFetchItem::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.ImapFetchItem", 
        PROTO_2, 
        null
      ) {
        // Sizes tag 4 before tag 3, following the declaration order, as encode does. A set type
        // costs its key byte plus the varint of its number, so RFC822_SIZE (7) costs 2 bytes.
        override fun encodedSize(value: ImapFetchItem): Int {
          var size = value.unknownFields.size
          size += ImapFetchItemType.ADAPTER.encodedSizeWithTag(1, value.type)
          // type_raw is INT32, so a negative value takes 10 payload bytes, while small positive
          // values take 1.
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.type_raw)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.unknown_fetch_item_string)
          size += ImapBodyItem.ADAPTER.encodedSizeWithTag(3, value.body)
          return size
        }

        // Tag 4 is written before tag 3, so the byte layout does not follow tag order. Because the
        // decoder reads by tag, the decoded result is the same either way.
        override fun encode(writer: ProtoWriter, value: ImapFetchItem) {
          ImapFetchItemType.ADAPTER.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type_raw)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.unknown_fetch_item_string)
          ImapBodyItem.ADAPTER.encodeWithTag(writer, 3, value.body)
          writer.writeBytes(value.unknownFields)
        }

        // The body under tag 3 is decoded by the nested adapter, which reads its length prefix and
        // stops at its end, so the fields that follow are read from the right position.
        override fun decode(reader: ProtoReader): ImapFetchItem {
          var type: ImapFetchItemType? = null
          var type_raw: Int? = null
          var unknown_fetch_item_string: String? = null
          var body: ImapBodyItem? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // EnumAdapter throws EnumConstantNotFoundException when fromValue returns null.
              // Catching it keeps decoding going: type stays null, and the raw number is stored
              // under tag 1 as a varint unknown field, so re-encoding writes the same number back.
              // For example, a type of 42 decodes to type=null with 42 under tag 1 in
              // unknownFields.
              1 -> try {
                type = ImapFetchItemType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> type_raw = ProtoAdapter.INT32.decode(reader)
              3 -> body = ImapBodyItem.ADAPTER.decode(reader)
              4 -> unknown_fetch_item_string = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ImapFetchItem(
            type = type,
            type_raw = type_raw,
            unknown_fetch_item_string = unknown_fetch_item_string,
            body = body,
            unknownFields = unknownFields
          )
        }

        // body is redacted through ImapBodyItem's adapter when present. Clearing unknownFields
        // also drops any unrecognized type number that decode stored there.
        override fun redact(value: ImapFetchItem): ImapFetchItem = value.copy(
          body = value.body?.let(ImapBodyItem.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Seven optional fields: a Boolean peek, an enum type with a separate UINT32 type_raw under tag
   * 7, the two strings fields and section, and the two UINT32 numbers substring_size and
   * substring_offset. The UINT32 values are held in Kotlin Int, so numbers of 2^31 and above read
   * as negative Ints.
   */
  class ImapBodyItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val peek: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter =
          "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapBodyItemType#ADAPTER"
    )
    @JvmField
    val type: ImapBodyItemType? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val type_raw: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val fields: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val section: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val substring_size: Int? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val substring_offset: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImapBodyItem, ImapBodyItem.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.peek = peek
      builder.type = type
      builder.typeRaw = type_raw
      builder.fields = fields
      builder.section = section
      builder.substringSize = substring_size
      builder.substringOffset = substring_offset
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * type_raw is the third positional argument even though its tag is 7.
     */
    fun copy(
      peek: Boolean? = this.peek,
      type: ImapBodyItemType? = this.type,
      type_raw: Int? = this.type_raw,
      fields: String? = this.fields,
      section: String? = this.section,
      substring_size: Int? = this.substring_size,
      substring_offset: Int? = this.substring_offset,
      unknownFields: ByteString = this.unknownFields
    ): ImapBodyItem = ImapBodyItem(peek, type, type_raw, fields, section, substring_size,
        substring_offset, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImapBodyItem) return false
      if (unknownFields != other.unknownFields) return false
      if (peek != other.peek) return false
      if (type != other.type) return false
      if (type_raw != other.type_raw) return false
      if (fields != other.fields) return false
      if (section != other.section) return false
      if (substring_size != other.substring_size) return false
      if (substring_offset != other.substring_offset) return false
      return true
    }

    /**
     * substring_size and substring_offset are both Int but occupy different slots. A size of 10
     * with an offset of 0 adds 10*37 + 0, while a size of 0 with an offset of 10 adds 0*37 + 10,
     * so the two hash differently.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (peek?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (type_raw?.hashCode() ?: 0)
        result = result * 37 + (fields?.hashCode() ?: 0)
        result = result * 37 + (section?.hashCode() ?: 0)
        result = result * 37 + (substring_size?.hashCode() ?: 0)
        result = result * 37 + (substring_offset?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * fields and section are sanitized. peek, type, type_raw and the two substring numbers print
     * raw, with UINT32 values above Int.MAX_VALUE appearing negative.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (peek != null) result += """peek=$peek"""
      if (type != null) result += """type=$type"""
      if (type_raw != null) result += """type_raw=$type_raw"""
      if (fields != null) result += """fields=${sanitize(fields)}"""
      if (section != null) result += """section=${sanitize(section)}"""
      if (substring_size != null) result += """substring_size=$substring_size"""
      if (substring_offset != null) result += """substring_offset=$substring_offset"""
      return result.joinToString(prefix = "ImapBodyItem{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ImapBodyItem, Builder>() {
      @JvmField
      var peek: Boolean? = null

      @JvmField
      var type: ImapBodyItemType? = null

      @JvmField
      var typeRaw: Int? = null

      @JvmField
      var fields: String? = null

      @JvmField
      var section: String? = null

      @JvmField
      var substringSize: Int? = null

      @JvmField
      var substringOffset: Int? = null

      override fun build(): ImapBodyItem = ImapBodyItem(
        peek = peek,
        type = type,
        type_raw = typeRaw,
        fields = fields,
        section = section,
        substring_size = substringSize,
        substring_offset = substringOffset,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImapBodyItem> = object : ProtoAdapter<ImapBodyItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImapBodyItem::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.ImapBodyItem", 
        PROTO_2, 
        null
      ) {
        // Sizes type_raw (tag 7) right after type, in declaration order. UINT32 treats the Int as
        // unsigned, so a negative Int, standing for 2^31 or more, takes 5 payload bytes rather
        // than 10. substring_offset=0 still costs 2 bytes, because a set zero is written.
        override fun encodedSize(value: ImapBodyItem): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.peek)
          size += ImapBodyItemType.ADAPTER.encodedSizeWithTag(2, value.type)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.type_raw)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fields)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.section)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.substring_size)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.substring_offset)
          return size
        }

        // The resulting layout is tag 1, 2, 7, 3, 4, 5 and 6, followed by the unknown bytes.
        override fun encode(writer: ProtoWriter, value: ImapBodyItem) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.peek)
          ImapBodyItemType.ADAPTER.encodeWithTag(writer, 2, value.type)
          ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.type_raw)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fields)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.section)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.substring_size)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.substring_offset)
          writer.writeBytes(value.unknownFields)
        }

        // Tag 7 is matched last in the when, but it may appear anywhere in the input.
        override fun decode(reader: ProtoReader): ImapBodyItem {
          var peek: Boolean? = null
          var type: ImapBodyItemType? = null
          var type_raw: Int? = null
          var fields: String? = null
          var section: String? = null
          var substring_size: Int? = null
          var substring_offset: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> peek = ProtoAdapter.BOOL.decode(reader)
              // An out-of-range body item type is kept under tag 2 as a varint unknown field
              // instead of failing the decode. type_raw, if present, is decoded separately and is
              // not affected.
              2 -> try {
                type = ImapBodyItemType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> fields = ProtoAdapter.STRING.decode(reader)
              4 -> section = ProtoAdapter.STRING.decode(reader)
              5 -> substring_size = ProtoAdapter.UINT32.decode(reader)
              6 -> substring_offset = ProtoAdapter.UINT32.decode(reader)
              7 -> type_raw = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ImapBodyItem(
            peek = peek,
            type = type,
            type_raw = type_raw,
            fields = fields,
            section = section,
            substring_size = substring_size,
            substring_offset = substring_offset,
            unknownFields = unknownFields
          )
        }

        // Leaf message: redaction only drops the unknown bytes, including any unrecognized type
        // number kept under tag 2.
        override fun redact(value: ImapBodyItem): ImapBodyItem = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Numbers 1 to 5, with no constant for 0. Its adapter passes null as the third EnumAdapter
   * argument, where ImapCapability passes WSCAPA_UNKNOWN.
   */
  enum class ImapBodyItemType(
    override val `value`: Int
  ) : WireEnum {
    HEADER(1),
    HEADER_FIELDS(2),
    HEADER_FIELDS_NOT(3),
    MIME(4),
    TEXT(5);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImapBodyItemType> = object : EnumAdapter<ImapBodyItemType>(
        ImapBodyItemType::class, 
        PROTO_2, 
        null
      ) {
        // Delegates to the companion fromValue. A null result here is what makes the adapter raise
        // EnumConstantNotFoundException during decode.
        override fun fromValue(`value`: Int): ImapBodyItemType? = ImapBodyItemType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ImapBodyItemType? = when (value) {
        1 -> HEADER
        2 -> HEADER_FIELDS
        3 -> HEADER_FIELDS_NOT
        4 -> MIME
        5 -> TEXT
        else -> null
      }
    }
  }

  /**
   * Numbers 0 to 85 in an unbroken range, with WSCAPA_UNKNOWN at 0. Each constant's value must
   * match its branch in fromValue below.
   */
  enum class ImapCapability(
    override val `value`: Int
  ) : WireEnum {
    WSCAPA_UNKNOWN(0),
    WSCAPA_ACL(1),
    WSCAPA_ANNOTATE_EXPERIMENT_1(2),
    WSCAPA_APPENDLIMIT(3),
    WSCAPA_AUTH_(4),
    WSCAPA_BINARY(5),
    WSCAPA_CATENATE(6),
    WSCAPA_CHILDREN(7),
    WSCAPA_COMPRESS_DEFLATE(8),
    WSCAPA_CONDSTORE(9),
    WSCAPA_CONTEXT_SEARCH(10),
    WSCAPA_CONTEXT_SORT(11),
    WSCAPA_CONVERT(12),
    WSCAPA_CREATE_SPECIAL_USE(13),
    WSCAPA_ENABLE(14),
    WSCAPA_ESEARCH(15),
    WSCAPA_ESORT(16),
    WSCAPA_FILTERS(17),
    WSCAPA_I18NLEVEL_1(18),
    WSCAPA_I18NLEVEL_2(19),
    WSCAPA_ID(20),
    WSCAPA_IDLE(21),
    WSCAPA_IMAP4REV1(22),
    WSCAPA_IMAP4REV2(23),
    WSCAPA_IMAPSIEVE_(24),
    WSCAPA_LANGUAGE(25),
    WSCAPA_LIST_EXTENDED(26),
    WSCAPA_LIST_MYRIGHTS(27),
    WSCAPA_LIST_STATUS(28),
    WSCAPA_LITERAL_PLUS(29),
    WSCAPA_LITERAL_MINUS(30),
    WSCAPA_LOGIN_REFERRALS(31),
    WSCAPA_LOGINDISABLED(32),
    WSCAPA_MAILBOX_REFERRALS(33),
    WSCAPA_METADATA(34),
    WSCAPA_METADATA_SERVER(35),
    WSCAPA_MOVE(36),
    WSCAPA_MULTIAPPEND(37),
    WSCAPA_MULTISEARCH(38),
    WSCAPA_NAMESPACE(39),
    WSCAPA_NOTIFY(40),
    WSCAPA_OBJECTID(41),
    WSCAPA_PREVIEW(42),
    WSCAPA_QRESYNC(43),
    WSCAPA_QUOTA(44),
    WSCAPA_QUOTA_EQUAL(45),
    WSCAPA_QUOTASET(46),
    WSCAPA_REPLACE(47),
    WSCAPA_RIGHTS_(48),
    WSCAPA_SASL_IR(49),
    WSCAPA_SAVEDATE(50),
    WSCAPA_SEARCH_FUZZY(51),
    WSCAPA_SEARCHRES(52),
    WSCAPA_SORT(53),
    WSCAPA_SORT_DISPLAY(54),
    WSCAPA_SPECIAL_USE(55),
    WSCAPA_STARTTLS(56),
    WSCAPA_STATUS_SIZE(57),
    WSCAPA_THREAD_(58),
    WSCAPA_UIDPLUS(59),
    WSCAPA_UNAUTHENTICATE(60),
    WSCAPA_UNSELECT(61),
    WSCAPA_URL_PARTIAL(62),
    WSCAPA_URLAUTH(63),
    WSCAPA_URLAUTH_BINARY(64),
    WSCAPA_UTF8_ACCEPT(65),
    WSCAPA_UTF8_ALL(66),
    WSCAPA_UTF8_APPEND(67),
    WSCAPA_UTF8_ONLY(68),
    WSCAPA_UTF8_USER(69),
    WSCAPA_WITHIN(70),
    WSCAPA_XLIST(71),
    WSCAPA_X_GM_EXT_1(72),
    WSCAPA_XYZZY(73),
    WSCAPA_XAPPLEPUSHSERVICE(74),
    WSCAPA_XAPPLELITERAL(75),
    WSCAPA_X_SUN_SORT(76),
    WSCAPA_X_UNAUTHENTICATE(77),
    WSCAPA_X_SUN_IMAP(78),
    WSCAPA_XUM1(79),
    WSCAPA_X_APPLE_REMOTE_LINKS(80),
    WSCAPA_XMSEARCH(81),
    WSCAPA_IMAP4(82),
    WSCAPA_CLIENTACCESSRULES(83),
    WSCAPA_CLIENTNETWORKPRESENCELOCATION(84),
    WSCAPA_BACKENDAUTHENTICATE(85);

    companion object {
      /**
       * Unlike the other two enums, this adapter passes WSCAPA_UNKNOWN, the constant at 0, as the
       * third EnumAdapter argument.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ImapCapability> = object : EnumAdapter<ImapCapability>(
        ImapCapability::class, 
        PROTO_2, 
        ImapCapability.WSCAPA_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): ImapCapability? = ImapCapability.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ImapCapability? = when (value) {
        0 -> WSCAPA_UNKNOWN
        1 -> WSCAPA_ACL
        2 -> WSCAPA_ANNOTATE_EXPERIMENT_1
        3 -> WSCAPA_APPENDLIMIT
        4 -> WSCAPA_AUTH_
        5 -> WSCAPA_BINARY
        6 -> WSCAPA_CATENATE
        7 -> WSCAPA_CHILDREN
        8 -> WSCAPA_COMPRESS_DEFLATE
        9 -> WSCAPA_CONDSTORE
        10 -> WSCAPA_CONTEXT_SEARCH
        11 -> WSCAPA_CONTEXT_SORT
        12 -> WSCAPA_CONVERT
        13 -> WSCAPA_CREATE_SPECIAL_USE
        14 -> WSCAPA_ENABLE
        15 -> WSCAPA_ESEARCH
        16 -> WSCAPA_ESORT
        17 -> WSCAPA_FILTERS
        18 -> WSCAPA_I18NLEVEL_1
        19 -> WSCAPA_I18NLEVEL_2
        20 -> WSCAPA_ID
        21 -> WSCAPA_IDLE
        22 -> WSCAPA_IMAP4REV1
        23 -> WSCAPA_IMAP4REV2
        24 -> WSCAPA_IMAPSIEVE_
        25 -> WSCAPA_LANGUAGE
        26 -> WSCAPA_LIST_EXTENDED
        27 -> WSCAPA_LIST_MYRIGHTS
        28 -> WSCAPA_LIST_STATUS
        29 -> WSCAPA_LITERAL_PLUS
        30 -> WSCAPA_LITERAL_MINUS
        31 -> WSCAPA_LOGIN_REFERRALS
        32 -> WSCAPA_LOGINDISABLED
        33 -> WSCAPA_MAILBOX_REFERRALS
        34 -> WSCAPA_METADATA
        35 -> WSCAPA_METADATA_SERVER
        36 -> WSCAPA_MOVE
        37 -> WSCAPA_MULTIAPPEND
        38 -> WSCAPA_MULTISEARCH
        39 -> WSCAPA_NAMESPACE
        40 -> WSCAPA_NOTIFY
        41 -> WSCAPA_OBJECTID
        42 -> WSCAPA_PREVIEW
        43 -> WSCAPA_QRESYNC
        44 -> WSCAPA_QUOTA
        45 -> WSCAPA_QUOTA_EQUAL
        46 -> WSCAPA_QUOTASET
        47 -> WSCAPA_REPLACE
        48 -> WSCAPA_RIGHTS_
        49 -> WSCAPA_SASL_IR
        50 -> WSCAPA_SAVEDATE
        51 -> WSCAPA_SEARCH_FUZZY
        52 -> WSCAPA_SEARCHRES
        53 -> WSCAPA_SORT
        54 -> WSCAPA_SORT_DISPLAY
        55 -> WSCAPA_SPECIAL_USE
        56 -> WSCAPA_STARTTLS
        57 -> WSCAPA_STATUS_SIZE
        58 -> WSCAPA_THREAD_
        59 -> WSCAPA_UIDPLUS
        60 -> WSCAPA_UNAUTHENTICATE
        61 -> WSCAPA_UNSELECT
        62 -> WSCAPA_URL_PARTIAL
        63 -> WSCAPA_URLAUTH
        64 -> WSCAPA_URLAUTH_BINARY
        65 -> WSCAPA_UTF8_ACCEPT
        66 -> WSCAPA_UTF8_ALL
        67 -> WSCAPA_UTF8_APPEND
        68 -> WSCAPA_UTF8_ONLY
        69 -> WSCAPA_UTF8_USER
        70 -> WSCAPA_WITHIN
        71 -> WSCAPA_XLIST
        72 -> WSCAPA_X_GM_EXT_1
        73 -> WSCAPA_XYZZY
        74 -> WSCAPA_XAPPLEPUSHSERVICE
        75 -> WSCAPA_XAPPLELITERAL
        76 -> WSCAPA_X_SUN_SORT
        77 -> WSCAPA_X_UNAUTHENTICATE
        78 -> WSCAPA_X_SUN_IMAP
        79 -> WSCAPA_XUM1
        80 -> WSCAPA_X_APPLE_REMOTE_LINKS
        81 -> WSCAPA_XMSEARCH
        82 -> WSCAPA_IMAP4
        83 -> WSCAPA_CLIENTACCESSRULES
        84 -> WSCAPA_CLIENTNETWORKPRESENCELOCATION
        85 -> WSCAPA_BACKENDAUTHENTICATE
        else -> null
      }
    }
  }

  /**
   * Pairs an optional parsed capability (tag 1) with its raw text capability_raw (tag 2) and two
   * UINT64 counters, count and last_encountered. capability and capability_raw are separate
   * fields, so either may be set without the other.
   */
  class ImapCapabilityItem(
    @field:WireField(
      tag = 1,
      adapter =
          "com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent${'$'}ImapCapability#ADAPTER"
    )
    @JvmField
    val capability: ImapCapability? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val capability_raw: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val count: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val last_encountered: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImapCapabilityItem, ImapCapabilityItem.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.capability = capability
      builder.capabilityRaw = capability_raw
      builder.count = count
      builder.lastEncountered = last_encountered
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      capability: ImapCapability? = this.capability,
      capability_raw: String? = this.capability_raw,
      count: Long? = this.count,
      last_encountered: Long? = this.last_encountered,
      unknownFields: ByteString = this.unknownFields
    ): ImapCapabilityItem = ImapCapabilityItem(capability, capability_raw, count, last_encountered,
        unknownFields)

    /**
     * capability compares by constant, so WSCAPA_UNKNOWN differs from null. An explicit 0 on the
     * wire decodes to WSCAPA_UNKNOWN, while a missing tag 1 leaves the field null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImapCapabilityItem) return false
      if (unknownFields != other.unknownFields) return false
      if (capability != other.capability) return false
      if (capability_raw != other.capability_raw) return false
      if (count != other.count) return false
      if (last_encountered != other.last_encountered) return false
      return true
    }

    /**
     * Long.hashCode folds the counters: count=1 adds 1 in its slot. The enum slot uses identity
     * hashing, so this value holds only within one JVM run.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (capability?.hashCode() ?: 0)
        result = result * 37 + (capability_raw?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        result = result * 37 + (last_encountered?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * capability prints as the constant name, for example capability=WSCAPA_IDLE, while
     * capability_raw goes through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (capability != null) result += """capability=$capability"""
      if (capability_raw != null) result += """capability_raw=${sanitize(capability_raw)}"""
      if (count != null) result += """count=$count"""
      if (last_encountered != null) result += """last_encountered=$last_encountered"""
      return result.joinToString(prefix = "ImapCapabilityItem{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ImapCapabilityItem, Builder>() {
      @JvmField
      var capability: ImapCapability? = null

      @JvmField
      var capabilityRaw: String? = null

      @JvmField
      var count: Long? = null

      @JvmField
      var lastEncountered: Long? = null

      override fun build(): ImapCapabilityItem = ImapCapabilityItem(
        capability = capability,
        capability_raw = capabilityRaw,
        count = count,
        last_encountered = lastEncountered,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImapCapabilityItem> = object :
          ProtoAdapter<ImapCapabilityItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImapCapabilityItem::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVWebshieldEvent.ImapCapabilityItem", 
        PROTO_2, 
        null
      ) {
        // Every capability number up to 85 fits in a one-byte varint, so a set capability costs 2
        // bytes. A last_encountered value needing 35 bits costs 1 + 5 bytes.
        override fun encodedSize(value: ImapCapabilityItem): Int {
          var size = value.unknownFields.size
          size += ImapCapability.ADAPTER.encodedSizeWithTag(1, value.capability)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.capability_raw)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.count)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.last_encountered)
          return size
        }

        // Writes capability before capability_raw, and both may be present at once; the unknown
        // bytes follow the two counters.
        override fun encode(writer: ProtoWriter, value: ImapCapabilityItem) {
          ImapCapability.ADAPTER.encodeWithTag(writer, 1, value.capability)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.capability_raw)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.count)
          ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.last_encountered)
          writer.writeBytes(value.unknownFields)
        }

        // capability_raw and the counters are read regardless of whether tag 1 was recognized.
        override fun decode(reader: ProtoReader): ImapCapabilityItem {
          var capability: ImapCapability? = null
          var capability_raw: String? = null
          var count: Long? = null
          var last_encountered: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A capability number above 85 leaves capability null and is kept under tag 1 as a
              // varint in unknownFields. That lets a value from a newer sender survive a decode
              // and re-encode through this class.
              1 -> try {
                capability = ImapCapability.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> capability_raw = ProtoAdapter.STRING.decode(reader)
              3 -> count = ProtoAdapter.UINT64.decode(reader)
              4 -> last_encountered = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ImapCapabilityItem(
            capability = capability,
            capability_raw = capability_raw,
            count = count,
            last_encountered = last_encountered,
            unknownFields = unknownFields
          )
        }

        // Leaf message: redaction drops the unknown bytes, including any capability number that
        // fromValue did not recognize.
        override fun redact(value: ImapCapabilityItem): ImapCapabilityItem = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Numbers 1 to 18, with no constant for 0. UNKNOWN_FETCH_ITEM is an ordinary constant at 17,
   * distinct from the null that fromValue returns for numbers outside that range.
   */
  enum class ImapFetchItemType(
    override val `value`: Int
  ) : WireEnum {
    BODYSTRUCTURE(1),
    ENVELOPE(2),
    INTERNALDATE(3),
    FLAGS(4),
    UID(5),
    RFC822(6),
    RFC822_SIZE(7),
    RFC822_HEADER(8),
    RFC822_TEXT(9),
    BODY(10),
    MSGID(11),
    THRID(12),
    LABELS(13),
    EMAILID(14),
    THREADID(15),
    SAVEDATE(16),
    UNKNOWN_FETCH_ITEM(17),
    MODSEQ(18);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImapFetchItemType> = object : EnumAdapter<ImapFetchItemType>(
        ImapFetchItemType::class, 
        PROTO_2, 
        null
      ) {
        override fun fromValue(`value`: Int): ImapFetchItemType? = ImapFetchItemType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ImapFetchItemType? = when (value) {
        1 -> BODYSTRUCTURE
        2 -> ENVELOPE
        3 -> INTERNALDATE
        4 -> FLAGS
        5 -> UID
        6 -> RFC822
        7 -> RFC822_SIZE
        8 -> RFC822_HEADER
        9 -> RFC822_TEXT
        10 -> BODY
        11 -> MSGID
        12 -> THRID
        13 -> LABELS
        14 -> EMAILID
        15 -> THREADID
        16 -> SAVEDATE
        17 -> UNKNOWN_FETCH_ITEM
        18 -> MODSEQ
        else -> null
      }
    }
  }
}
