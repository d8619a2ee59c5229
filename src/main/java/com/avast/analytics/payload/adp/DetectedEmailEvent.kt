/*
 * Models an event record about one email as immutable proto2 messages on the Wire runtime: a
 * top-level event with optional user and sender records, scalar metadata, and repeated attachments
 * and detections, where each attachment carries its own detections. Every message class pairs with
 * a mutable nested Builder, reached through newBuilder and finished by build, and a companion
 * ADAPTER that sizes, writes, reads and redacts it. Encoding walks fields in ascending tag order
 * and hands nested values to UserInfo.ADAPTER, Sender.ADAPTER, Attachment.ADAPTER and
 * Detection.ADAPTER. Decoding reverses this and keeps unrecognised tags as raw bytes in
 * unknownFields, which equals, hashCode, encode, copy and newBuilder all carry along.
 */
package com.avast.analytics.payload.adp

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

/**
 * Top-level event message whose fields are all optional, defaulting to null or an empty list.
 * user_info and sender are constructor properties while the rest are assigned in the body; this
 * has no effect on the wire, because the adapter, not declaration order, fixes the tag order.
 * unknownFields keeps bytes for tags this class does not know, so a decode then encode round trip
 * does not lose them.
 */
class DetectedEmailEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.adp.DetectedEmailEvent${'$'}UserInfo#ADAPTER"
    )
    @JvmField
    val user_info: UserInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.adp.DetectedEmailEvent${'$'}Sender#ADAPTER"
    )
    @JvmField
    val sender: Sender? = null,
    subject: String? = null,
    attachments: List<Attachment> = emptyList(),
    detections: List<Detection> = emptyList(),
    basic_email_hash: String? = null,
    received_timestamp_ms: Long? = null,
    email_id: String? = null,
    anti_scam_enabled: Boolean? = null,
    connector: String? = null,
    message_id_hash: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectedEmailEvent, DetectedEmailEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3, a length-delimited UTF-8 string; null means the field is absent, and the adapter writes
   * nothing for it.
   */
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val subject: String? = subject

  /**
   * Tag 6; tags 4 and 5 belong to the list fields declared further down, so the gap exists only in
   * declaration order, not in the encoded bytes.
   */
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val basic_email_hash: String? = basic_email_hash

  /**
   * Tag 7, an INT64 varint with key byte 7<<3|0 = 56. A non-negative value costs that key byte
   * plus up to 9 bytes, while any negative value always costs 10 varint bytes because INT64 is not
   * zigzag-encoded.
   */
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val received_timestamp_ms: Long? = received_timestamp_ms

  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email_id: String? = email_id

  /**
   * Tag 9, a BOOL varint; when set it always costs 2 bytes (key byte 72, then 0 or 1), and null,
   * meaning absent, stays distinct from false.
   */
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val anti_scam_enabled: Boolean? = anti_scam_enabled

  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val connector: String? = connector

  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val message_id_hash: String? = message_id_hash

  /**
   * Repeated tag 4: each attachment is written as its own tag-4 length-delimited record in list
   * order, and an empty list writes nothing. immutableCopyOf stores a read-only copy, so later
   * edits to the caller's list do not reach this message.
   */
  @field:WireField(
      tag = 4,
      adapter =
          "com.avast.analytics.payload.adp.DetectedEmailEvent${'$'}Attachment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val attachments: List<Attachment> = immutableCopyOf("attachments", attachments)

  /**
   * Repeated tag 5, written the same way as attachments but through Detection.ADAPTER; these
   * event-level detections are separate from the per-attachment lists in Attachment.detections.
   */
  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.payload.adp.Detection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val detections: List<Detection> = immutableCopyOf("detections", detections)

  /**
   * Copies every field, including the unknown bytes, into a fresh Builder so a caller can change a
   * few fields and build a new event. The lists are passed by reference, which is harmless because
   * they are read-only and build copies them again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.userInfo = user_info
    builder.sender = sender
    builder.subject = subject
    builder.attachments = attachments
    builder.detections = detections
    builder.basicEmailHash = basic_email_hash
    builder.receivedTimestampMs = received_timestamp_ms
    builder.emailId = email_id
    builder.antiScamEnabled = anti_scam_enabled
    builder.connector = connector
    builder.messageIdHash = message_id_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Value equality over every field plus the unknown bytes, so two events that differ only in an
   * unrecognised tag compare unequal; list comparison is element by element and depends on order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectedEmailEvent) return false
    return unknownFields == other.unknownFields
        && user_info == other.user_info
        && sender == other.sender
        && subject == other.subject
        && attachments == other.attachments
        && detections == other.detections
        && basic_email_hash == other.basic_email_hash
        && received_timestamp_ms == other.received_timestamp_ms
        && email_id == other.email_id
        && anti_scam_enabled == other.anti_scam_enabled
        && connector == other.connector
        && message_id_hash == other.message_id_hash
  }

  /**
   * Computes the hash lazily and caches it in the inherited hashCode field, with 0 meaning "not
   * yet computed". A hash that really is 0 is therefore recomputed on each call, but it still
   * gives the same answer. Each step is result*37 plus the field's hash, with null adding 0:
   * starting from 1, a null user_info gives 37 and a null sender then gives 1369. Int overflow
   * wraps silently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_info?.hashCode() ?: 0)
      result = result * 37 + (sender?.hashCode() ?: 0)
      result = result * 37 + (subject?.hashCode() ?: 0)
      result = result * 37 + attachments.hashCode()
      result = result * 37 + detections.hashCode()
      result = result * 37 + (basic_email_hash?.hashCode() ?: 0)
      result = result * 37 + (received_timestamp_ms?.hashCode() ?: 0)
      result = result * 37 + (email_id?.hashCode() ?: 0)
      result = result * 37 + (anti_scam_enabled?.hashCode() ?: 0)
      result = result * 37 + (connector?.hashCode() ?: 0)
      result = result * 37 + (message_id_hash?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only set fields (non-null scalars and non-empty lists), so an event with nothing set
   * prints as DetectedEmailEvent{}. String values go through sanitize before joining, and nested
   * messages and lists use their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user_info != null) result += """user_info=$user_info"""
    if (sender != null) result += """sender=$sender"""
    if (subject != null) result += """subject=${sanitize(subject)}"""
    if (attachments.isNotEmpty()) result += """attachments=$attachments"""
    if (detections.isNotEmpty()) result += """detections=$detections"""
    if (basic_email_hash != null) result += """basic_email_hash=${sanitize(basic_email_hash)}"""
    if (received_timestamp_ms != null) result += """received_timestamp_ms=$received_timestamp_ms"""
    if (email_id != null) result += """email_id=${sanitize(email_id)}"""
    if (anti_scam_enabled != null) result += """anti_scam_enabled=$anti_scam_enabled"""
    if (connector != null) result += """connector=${sanitize(connector)}"""
    if (message_id_hash != null) result += """message_id_hash=${sanitize(message_id_hash)}"""
    return result.joinToString(prefix = "DetectedEmailEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new event in which each argument defaults to this message's value, and the lists pass
   * through immutableCopyOf again in the constructor. Unlike redact, it keeps unknownFields unless
   * a new value is passed.
   */
  fun copy(
    user_info: UserInfo? = this.user_info,
    sender: Sender? = this.sender,
    subject: String? = this.subject,
    attachments: List<Attachment> = this.attachments,
    detections: List<Detection> = this.detections,
    basic_email_hash: String? = this.basic_email_hash,
    received_timestamp_ms: Long? = this.received_timestamp_ms,
    email_id: String? = this.email_id,
    anti_scam_enabled: Boolean? = this.anti_scam_enabled,
    connector: String? = this.connector,
    message_id_hash: String? = this.message_id_hash,
    unknownFields: ByteString = this.unknownFields
  ): DetectedEmailEvent = DetectedEmailEvent(user_info, sender, subject, attachments, detections,
      basic_email_hash, received_timestamp_ms, email_id, anti_scam_enabled, connector, message_id_hash,
      unknownFields)

  /**
   * Mutable accumulator whose public fields mirror the message in camelCase. Nothing is checked
   * when fields are set, and each call to build creates a separate message from the current field
   * values.
   */
  class Builder : Message.Builder<DetectedEmailEvent, Builder>() {
    @JvmField
    var basicEmailHash: String? = null

    @JvmField
    var receivedTimestampMs: Long? = null

    @JvmField
    var emailId: String? = null

    @JvmField
    var messageIdHash: String? = null

    @JvmField
    var userInfo: UserInfo? = null

    @JvmField
    var sender: Sender? = null

    @JvmField
    var subject: String? = null

    @JvmField
    var antiScamEnabled: Boolean? = null

    @JvmField
    var connector: String? = null

    // Builder lists are held exactly as assigned; the immutable copy is taken only in build, so
    // edits to an assigned mutable list before build do show up in the result.
    @JvmField
    var attachments: List<Attachment> = emptyList()

    @JvmField
    var detections: List<Detection> = emptyList()

    // Maps the camelCase builder fields back to the snake_case constructor parameters;
    // buildUnknownFields returns whatever unknown bytes were added through addUnknownFields, or
    // empty bytes if none were.
    override fun build(): DetectedEmailEvent {
      return DetectedEmailEvent(
          user_info = userInfo,
          sender = sender,
          subject = subject,
          attachments = attachments,
          detections = detections,
          basic_email_hash = basicEmailHash,
          received_timestamp_ms = receivedTimestampMs,
          email_id = emailId,
          anti_scam_enabled = antiScamEnabled,
          connector = connector,
          message_id_hash = messageIdHash,
          unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Nested user record with three optional strings at tags 1 to 3; inside the event it is written
   * as one length-delimited field under tag 1.
   */
  class UserInfo(
    id_sha256: String? = null,
    country: String? = null,
    brand: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UserInfo, UserInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * User identifier hashed by SHA-256
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id_sha256: String? = id_sha256

    /**
     * Tag 2, an optional string written only when non-null.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country: String? = country

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val brand: String? = brand

    /**
     * Copies the three strings and the unknown bytes into a new Builder, mirroring the event's
     * newBuilder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.idSha256 = id_sha256
      builder.country = country
      builder.brand = brand
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equal only when all three strings and the unknown bytes match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UserInfo) return false
      return unknownFields == other.unknownFields
          && id_sha256 == other.id_sha256
          && country == other.country
          && brand == other.brand
    }

    /**
     * Uses the same lazy, 37-multiplier caching scheme as the event hash, seeded with the unknown
     * bytes' hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id_sha256?.hashCode() ?: 0)
        result = result * 37 + (country?.hashCode() ?: 0)
        result = result * 37 + (brand?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only non-null fields, each value passed through sanitize, for example
     * UserInfo{country=...} when only country is set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id_sha256 != null) result += """id_sha256=${sanitize(id_sha256)}"""
      if (country != null) result += """country=${sanitize(country)}"""
      if (brand != null) result += """brand=${sanitize(brand)}"""
      return result.joinToString(prefix = "UserInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
      id_sha256: String? = this.id_sha256,
      country: String? = this.country,
      brand: String? = this.brand,
      unknownFields: ByteString = this.unknownFields
    ): UserInfo = UserInfo(id_sha256, country, brand, unknownFields)

    /**
     * Mutable counterpart of UserInfo; build may be called repeatedly, each time producing a new
     * message.
     */
    class Builder : Message.Builder<UserInfo, Builder>() {
      @JvmField
      var idSha256: String? = null

      @JvmField
      var country: String? = null

      @JvmField
      var brand: String? = null

      override fun build(): UserInfo {
        return UserInfo(
            id_sha256 = idSha256,
            country = country,
            brand = brand,
            unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * ADAPTER is the single codec that the event adapter and the Message base class use for this
     * type; it declares length-delimited encoding and proto2 syntax.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UserInfo> = object : ProtoAdapter<UserInfo>(
          FieldEncoding.LENGTH_DELIMITED, 
          UserInfo::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna.DetectedEmailEvent.UserInfo", 
          Syntax.PROTO_2, 
          null
      ) {
        // The count must match exactly what encode writes, because a parent adapter uses it as
        // this record's length prefix. A set string costs one key byte, a length varint and its
        // UTF-8 bytes, so country "ab" under tag 2 costs 1+1+2 = 4 bytes; null fields add 0.
        override fun encodedSize(`value`: UserInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id_sha256)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.country)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.brand)
          return size
        }

        // Writes the known tags in ascending order and then appends the raw unknown bytes, so they
        // survive re-encoding, though they end up after the known fields.
        override fun encode(writer: ProtoWriter, `value`: UserInfo) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id_sha256)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.country)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.brand)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads tags until this record ends and returns the bytes that readUnknownField
        // collected. If a tag appears twice, the later value overwrites the earlier one.
        override fun decode(reader: ProtoReader): UserInfo {
          var id_sha256: String? = null
          var country: String? = null
          var brand: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id_sha256 = ProtoAdapter.STRING.decode(reader)
              2 -> country = ProtoAdapter.STRING.decode(reader)
              3 -> brand = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UserInfo(
            id_sha256 = id_sha256,
            country = country,
            brand = brand,
            unknownFields = unknownFields
          )
        }

        // No field here is marked for redaction, so redacting only drops unknownFields and leaves
        // all three strings in place.
        override fun redact(`value`: UserInfo): UserInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
      
      /**
       * Fixed serial version for Java serialization of this message type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested sender record with two optional strings; inside the event it is written as one
   * length-delimited field under tag 2.
   */
  class Sender(
    sender_email_address_sha256: String? = null,
    domain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Sender, Sender.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1, an optional string written only when non-null.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sender_email_address_sha256: String? = sender_email_address_sha256

    /**
     * The domain of the sender's email address
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain: String? = domain

    /**
     * Copies both strings and the unknown bytes into a fresh Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.senderEmailAddressSha256 = sender_email_address_sha256
      builder.domain = domain
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equality covers both strings and the unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Sender) return false
      return unknownFields == other.unknownFields
          && sender_email_address_sha256 == other.sender_email_address_sha256
          && domain == other.domain
    }

    /**
     * Same cached 37-multiplier hash as the other messages, over two fields.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (sender_email_address_sha256?.hashCode() ?: 0)
        result = result * 37 + (domain?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Omits null fields and passes each string through sanitize; a sender with nothing set prints
     * as Sender{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (sender_email_address_sha256 != null) result +=
          """sender_email_address_sha256=${sanitize(sender_email_address_sha256)}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      return result.joinToString(prefix = "Sender{", separator = ", ", postfix = "}")
    }

    fun copy(
      sender_email_address_sha256: String? = this.sender_email_address_sha256,
      domain: String? = this.domain,
      unknownFields: ByteString = this.unknownFields
    ): Sender = Sender(sender_email_address_sha256, domain, unknownFields)

    /**
     * Mutable counterpart of Sender with no checks on its fields.
     */
    class Builder : Message.Builder<Sender, Builder>() {
      @JvmField
      var senderEmailAddressSha256: String? = null

      @JvmField
      var domain: String? = null

      override fun build(): Sender {
        return Sender(
            sender_email_address_sha256 = senderEmailAddressSha256,
            domain = domain,
            unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Sender> = object : ProtoAdapter<Sender>(
          FieldEncoding.LENGTH_DELIMITED, 
          Sender::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna.DetectedEmailEvent.Sender", 
          Syntax.PROTO_2, 
          null
      ) {
        // Same sizing rule as UserInfo: domain "x.io" under tag 2 costs a key byte, a length byte
        // and 4 bytes, 6 in total.
        override fun encodedSize(`value`: Sender): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sender_email_address_sha256)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
          return size
        }

        // Writes tag 1 then tag 2, skipping nulls, and appends the unknown bytes last.
        override fun encode(writer: ProtoWriter, `value`: Sender) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sender_email_address_sha256)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag keeps its last value, and any tag other than 1 or 2 is kept as unknown
        // bytes.
        override fun decode(reader: ProtoReader): Sender {
          var sender_email_address_sha256: String? = null
          var domain: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> sender_email_address_sha256 = ProtoAdapter.STRING.decode(reader)
              2 -> domain = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Sender(
            sender_email_address_sha256 = sender_email_address_sha256,
            domain = domain,
            unknownFields = unknownFields
          )
        }

        // Like UserInfo, only the unknown bytes are dropped; both strings are kept.
        override fun redact(`value`: Sender): Sender = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
      
      /**
       * Fixed serial version for Java serialization of this message type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested attachment record whose tags start at 2, so an incoming tag 1 is not recognised and
   * ends up in unknownFields. Inside the event, each attachment is one tag-4 element of the
   * attachments list.
   */
  class Attachment(
    filename: String? = null,
    sha256: String? = null,
    detections: List<Detection> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Attachment, Attachment.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val filename: String? = filename

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sha256: String? = sha256

    /**
     * Repeated tag 4 of the attachment, holding that attachment's own detections, stored as a
     * read-only copy just as in the event.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.adp.Detection#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val detections: List<Detection> = immutableCopyOf("detections", detections)

    /**
     * Copies the fields and unknown bytes into a Builder; the detections list is shared by
     * reference and copied again on build.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.filename = filename
      builder.sha256 = sha256
      builder.detections = detections
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equality includes the detections list, compared in order, and the unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Attachment) return false
      return unknownFields == other.unknownFields
          && filename == other.filename
          && sha256 == other.sha256
          && detections == other.detections
    }

    /**
     * Cached hash in which the list contributes its own hash and is never null.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (filename?.hashCode() ?: 0)
        result = result * 37 + (sha256?.hashCode() ?: 0)
        result = result * 37 + detections.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * An empty detections list is left out of the text, just like a null string.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (filename != null) result += """filename=${sanitize(filename)}"""
      if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
      if (detections.isNotEmpty()) result += """detections=$detections"""
      return result.joinToString(prefix = "Attachment{", separator = ", ", postfix = "}")
    }

    fun copy(
      filename: String? = this.filename,
      sha256: String? = this.sha256,
      detections: List<Detection> = this.detections,
      unknownFields: ByteString = this.unknownFields
    ): Attachment = Attachment(filename, sha256, detections, unknownFields)

    /**
     * Mutable counterpart of Attachment; its list is copied into an immutable list only when build
     * runs.
     */
    class Builder : Message.Builder<Attachment, Builder>() {
      @JvmField
      var filename: String? = null

      @JvmField
      var sha256: String? = null

      @JvmField
      var detections: List<Detection> = emptyList()

      override fun build(): Attachment {
        return Attachment(
            filename = filename,
            sha256 = sha256,
            detections = detections,
            unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Attachment> = object : ProtoAdapter<Attachment>(
          FieldEncoding.LENGTH_DELIMITED, 
          Attachment::class, 
          "type.googleapis.com/com.avast.analytics.payload.dyna.DetectedEmailEvent.Attachment", 
          Syntax.PROTO_2, 
          null
      ) {
        // asRepeated sums each element's tagged size: every detection adds one key byte, a length
        // varint and its own encoded size, so two detections of 10 bytes each add 2*(1+1+10) = 24
        // bytes.
        override fun encodedSize(`value`: Attachment): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.filename)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sha256)
          size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.detections)
          return size
        }

        // Writes filename, hash and then each detection as its own tag-4 record, followed by the
        // unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Attachment) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.filename)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sha256)
          Detection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.detections)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag-4 occurrence appends one Detection, so input order and duplicates are kept; the
        // constructor then copies the mutable list into an immutable one.
        override fun decode(reader: ProtoReader): Attachment {
          var filename: String? = null
          var sha256: String? = null
          val detections = mutableListOf<Detection>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> filename = ProtoAdapter.STRING.decode(reader)
              3 -> sha256 = ProtoAdapter.STRING.decode(reader)
              4 -> detections.add(Detection.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Attachment(
            filename = filename,
            sha256 = sha256,
            detections = detections,
            unknownFields = unknownFields
          )
        }

        // Besides clearing the unknown bytes, this redacts each detection through
        // Detection.ADAPTER, element by element.
        override fun redact(`value`: Attachment): Attachment = value.copy(
          detections = value.detections.redactElements(Detection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
      
      /**
       * Fixed serial version for Java serialization of this message type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * ADAPTER is the top-level codec that the Message base class uses; it declares length-delimited
   * encoding and proto2 syntax.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetectedEmailEvent> = object : ProtoAdapter<DetectedEmailEvent>(
        FieldEncoding.LENGTH_DELIMITED, 
        DetectedEmailEvent::class, 
        "type.googleapis.com/com.avast.analytics.payload.dyna.DetectedEmailEvent", 
        Syntax.PROTO_2, 
        null
    ) {
      // Nested messages are sized through their own adapters, which include their length prefixes.
      // An event with only subject "abc" and anti_scam_enabled = true costs (1+1+3) + (1+1) = 7
      // bytes.
      override fun encodedSize(`value`: DetectedEmailEvent): Int {
        var size = value.unknownFields.size
        size += UserInfo.ADAPTER.encodedSizeWithTag(1, value.user_info)
        size += Sender.ADAPTER.encodedSizeWithTag(2, value.sender)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subject)
        size += Attachment.ADAPTER.asRepeated().encodedSizeWithTag(4, value.attachments)
        size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(5, value.detections)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.basic_email_hash)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.received_timestamp_ms)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.email_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.anti_scam_enabled)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.connector)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.message_id_hash)
        return size
      }

      // Writes tags 1 to 11 in ascending order, with the two lists at 4 and 5, skipping nulls and
      // empty lists, then appends the unknown bytes; the output must agree with encodedSize.
      override fun encode(writer: ProtoWriter, `value`: DetectedEmailEvent) {
        UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user_info)
        Sender.ADAPTER.encodeWithTag(writer, 2, value.sender)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subject)
        Attachment.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.attachments)
        Detection.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.detections)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.basic_email_hash)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.received_timestamp_ms)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.email_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.anti_scam_enabled)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.connector)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.message_id_hash)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start as null or empty so that absent tags map to the constructor defaults. For
      // tags 1 and 2, a later occurrence replaces the earlier nested message instead of merging
      // with it, while the lists grow by one element per occurrence.
      override fun decode(reader: ProtoReader): DetectedEmailEvent {
        var user_info: UserInfo? = null
        var sender: Sender? = null
        var subject: String? = null
        val attachments = mutableListOf<Attachment>()
        val detections = mutableListOf<Detection>()
        var basic_email_hash: String? = null
        var received_timestamp_ms: Long? = null
        var email_id: String? = null
        var anti_scam_enabled: Boolean? = null
        var connector: String? = null
        var message_id_hash: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_info = UserInfo.ADAPTER.decode(reader)
            2 -> sender = Sender.ADAPTER.decode(reader)
            3 -> subject = ProtoAdapter.STRING.decode(reader)
            4 -> attachments.add(Attachment.ADAPTER.decode(reader))
            5 -> detections.add(Detection.ADAPTER.decode(reader))
            6 -> basic_email_hash = ProtoAdapter.STRING.decode(reader)
            7 -> received_timestamp_ms = ProtoAdapter.INT64.decode(reader)
            8 -> email_id = ProtoAdapter.STRING.decode(reader)
            9 -> anti_scam_enabled = ProtoAdapter.BOOL.decode(reader)
            10 -> connector = ProtoAdapter.STRING.decode(reader)
            11 -> message_id_hash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectedEmailEvent(
          user_info = user_info,
          sender = sender,
          subject = subject,
          attachments = attachments,
          detections = detections,
          basic_email_hash = basic_email_hash,
          received_timestamp_ms = received_timestamp_ms,
          email_id = email_id,
          anti_scam_enabled = anti_scam_enabled,
          connector = connector,
          message_id_hash = message_id_hash,
          unknownFields = unknownFields
        )
      }

      // Redacts nested messages recursively: user_info and sender go through their own adapters
      // only when non-null, and the lists are redacted element by element. Scalar fields are kept,
      // and the unknown bytes are dropped at every level.
      override fun redact(`value`: DetectedEmailEvent): DetectedEmailEvent = value.copy(
        user_info = value.user_info?.let(UserInfo.ADAPTER::redact),
        sender = value.sender?.let(Sender.ADAPTER::redact),
        attachments = value.attachments.redactElements(Attachment.ADAPTER),
        detections = value.detections.redactElements(Detection.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
    
    /**
     * Fixed serial version for Java serialization of the event message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
