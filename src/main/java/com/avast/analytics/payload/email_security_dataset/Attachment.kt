/*
 * Defines two protobuf messages: an email attachment that holds optional Metadata and raw content
 * bytes, and the Metadata message that describes it, which includes a disposition enum. Each
 * message is immutable, and changes go through copy() or through newBuilder(), which copies every
 * field and the unknown bytes into a mutable Builder. Each type's companion ADAPTER does the wire
 * work: encodedSize and encode walk the fields in tag order, and decode collects them by tag, with
 * Attachment's adapter passing tag 1 to Metadata.ADAPTER. Bytes under tags the code does not
 * recognise are kept as unknownFields, written back after the known fields, compared in equals and
 * dropped by redact.
 */
package com.avast.analytics.payload.email_security_dataset

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both fields are optional and default to null, and Wire's encodeWithTag leaves a null field out
 * of the encoded bytes entirely.
 */
class Attachment(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.email_security_dataset.Attachment${'$'}Metadata#ADAPTER"
  )
  @JvmField
  val metadata: Metadata? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val content: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Attachment, Attachment.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so calling build() on the unchanged builder yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.metadata = metadata
    builder.content = content
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so a call such as copy(content = null) replaces
   * only that field and keeps metadata and unknownFields.
   */
  fun copy(
    metadata: Metadata? = this.metadata,
    content: ByteString? = this.content,
    unknownFields: ByteString = this.unknownFields
  ): Attachment = Attachment(metadata, content, unknownFields)

  /**
   * Unknown fields are compared first, so two attachments with the same metadata and content but
   * different unrecognised bytes are unequal. Metadata is compared through Metadata.equals and
   * content by its byte contents.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Attachment) return false
    if (unknownFields != other.unknownFields) return false
    if (metadata != other.metadata) return false
    if (content != other.content) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, so a
   * hash that really is 0 is recomputed on every call. Each field folds in as result*37+hash, with
   * null counting as 0; with both fields null the result is unknownFields.hashCode()*37*37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + (content?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed; an attachment with only metadata set prints as
   * Attachment{metadata=Metadata{...}}, and content appears through ByteString's own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (metadata != null) result += """metadata=$metadata"""
    if (content != null) result += """content=$content"""
    return result.joinToString(prefix = "Attachment{", separator = ", ", postfix = "}")
  }

  /**
   * The public fields are set directly; build() also bundles any bytes added through
   * addUnknownFields into the new message.
   */
  class Builder : Message.Builder<Attachment, Builder>() {
    @JvmField
    var metadata: Metadata? = null

    @JvmField
    var content: ByteString? = null

    /**
     * buildUnknownFields gathers whatever unknown bytes were added, including those copied over by
     * newBuilder.
     */
    override fun build(): Attachment = Attachment(
      metadata = metadata,
      content = content,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Descriptive header data for an attachment; all six fields are optional, and the strings are
   * carried exactly as given.
   */
  class Metadata(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val content_type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.email_security_dataset.Attachment${'$'}Metadata${'$'}MIMEContentDisposition#ADAPTER"
    )
    @JvmField
    val content_disposition: MIMEContentDisposition? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val filename: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sha256: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val content_type_charset: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six fields plus the unknown bytes, so an unchanged builder rebuilds an equal
     * Metadata.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.content_type = content_type
      builder.content_disposition = content_disposition
      builder.name = name
      builder.filename = filename
      builder.sha256 = sha256
      builder.content_type_charset = content_type_charset
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      content_type: String? = this.content_type,
      content_disposition: MIMEContentDisposition? = this.content_disposition,
      name: String? = this.name,
      filename: String? = this.filename,
      sha256: String? = this.sha256,
      content_type_charset: String? = this.content_type_charset,
      unknownFields: ByteString = this.unknownFields
    ): Metadata = Metadata(content_type, content_disposition, name, filename, sha256,
        content_type_charset, unknownFields)

    /**
     * Compares unknown bytes first and then the fields in declaration order, stopping at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Metadata) return false
      if (unknownFields != other.unknownFields) return false
      if (content_type != other.content_type) return false
      if (content_disposition != other.content_disposition) return false
      if (name != other.name) return false
      if (filename != other.filename) return false
      if (sha256 != other.sha256) return false
      if (content_type_charset != other.content_type_charset) return false
      return true
    }

    /**
     * Uses the same caching scheme as Attachment.hashCode but folds in six fields in declaration
     * order, so swapping the values of name and filename generally changes the hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (content_type?.hashCode() ?: 0)
        result = result * 37 + (content_disposition?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (filename?.hashCode() ?: 0)
        result = result * 37 + (sha256?.hashCode() ?: 0)
        result = result * 37 + (content_type_charset?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * String fields go through sanitize before they are joined, content_disposition prints as its
     * constant name, and null fields are omitted.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (content_type != null) result += """content_type=${sanitize(content_type)}"""
      if (content_disposition != null) result += """content_disposition=$content_disposition"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (filename != null) result += """filename=${sanitize(filename)}"""
      if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
      if (content_type_charset != null) result += """content_type_charset=${sanitize(content_type_charset)}"""
      return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Metadata, Builder>() {
      @JvmField
      var content_type: String? = null

      @JvmField
      var content_disposition: MIMEContentDisposition? = null

      @JvmField
      var name: String? = null

      @JvmField
      var filename: String? = null

      @JvmField
      var sha256: String? = null

      @JvmField
      var content_type_charset: String? = null

      override fun build(): Metadata = Metadata(
        content_type = content_type,
        content_disposition = content_disposition,
        name = name,
        filename = filename,
        sha256 = sha256,
        content_type_charset = content_type_charset,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the values 0 to 2. fromValue returns null for any other value, which makes the enum
     * adapter throw EnumConstantNotFoundException, and Metadata's decode catches that exception.
     */
    enum class MIMEContentDisposition(override val `value`: Int) : WireEnum {
      MIME_CONTENT_DISPOSITION_UNSPECIFIED(0),
      MIME_CONTENT_DISPOSITION_INLINE(1),
      MIME_CONTENT_DISPOSITION_ATTACHMENT(2),
      ;

      companion object {
        /**
         * MIME_CONTENT_DISPOSITION_UNSPECIFIED is passed as this adapter's identity value, whereas
         * OfferApplicationStatus passes null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MIMEContentDisposition> = object : EnumAdapter<MIMEContentDisposition>(
            MIMEContentDisposition::class,
            Syntax.PROTO_2,
            MIME_CONTENT_DISPOSITION_UNSPECIFIED
        ) {
          override fun fromValue(`value`: Int): MIMEContentDisposition? = MIMEContentDisposition.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): MIMEContentDisposition? = when (value) {
          0 -> MIME_CONTENT_DISPOSITION_UNSPECIFIED
          1 -> MIME_CONTENT_DISPOSITION_INLINE
          2 -> MIME_CONTENT_DISPOSITION_ATTACHMENT
          else -> null
        }
      }
    }

    companion object {
      /**
       * This is a length-delimited adapter under the given type URL. encodedSize must count
       * exactly the bytes that encode writes, because Wire writes that count as the length prefix
       * when Metadata is nested as tag 1 of an Attachment.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
        FieldEncoding.LENGTH_DELIMITED, 
        Metadata::class, 
        "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.Attachment.Metadata", 
        Syntax.PROTO_2, 
        null
      ) {
        // Starts from the stored unknown bytes and adds each field's tag plus payload size; a null
        // field adds 0.
        override fun encodedSize(value: Metadata): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content_type)
          size += MIMEContentDisposition.ADAPTER.encodedSizeWithTag(2, value.content_disposition)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.filename)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sha256)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.content_type_charset)
          return size
        }

        // Fields are written in tag order 1 to 6 and the unknown bytes follow verbatim, so after a
        // decode and re-encode, unknown fields that sat between known ones come out after them.
        override fun encode(writer: ProtoWriter, value: Metadata) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content_type)
          MIMEContentDisposition.ADAPTER.encodeWithTag(writer, 2, value.content_disposition)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.filename)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sha256)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content_type_charset)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the message ends. A repeated tag keeps only its last value, and tags
        // outside 1 to 6 are collected by readUnknownField into the returned unknownFields.
        override fun decode(reader: ProtoReader): Metadata {
          var content_type: String? = null
          var content_disposition: MIMEContentDisposition? = null
          var name: String? = null
          var filename: String? = null
          var sha256: String? = null
          var content_type_charset: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> content_type = ProtoAdapter.STRING.decode(reader)
              // A disposition of 7, for example, leaves content_disposition null but is re-added
              // as an unknown varint under tag 2, so it is written back when the message is
              // encoded again.
              2 -> try {
                content_disposition = MIMEContentDisposition.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> filename = ProtoAdapter.STRING.decode(reader)
              5 -> sha256 = ProtoAdapter.STRING.decode(reader)
              6 -> content_type_charset = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Metadata(
            content_type = content_type,
            content_disposition = content_disposition,
            name = name,
            filename = filename,
            sha256 = sha256,
            content_type_charset = content_type_charset,
            unknownFields = unknownFields
          )
        }

        // No declared field is cleared here; only the unknown bytes are dropped.
        override fun redact(value: Metadata): Metadata = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * This adapter handles the outer message. Its sizes and bytes include the nested Metadata,
     * which it gets by calling Metadata.ADAPTER for tag 1.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Attachment> = object : ProtoAdapter<Attachment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Attachment::class, 
      "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.Attachment", 
      Syntax.PROTO_2, 
      null
    ) {
      // For a Metadata field, encodedSizeWithTag counts the tag, the length prefix and
      // Metadata.ADAPTER.encodedSize, so both adapters must agree.
      override fun encodedSize(value: Attachment): Int {
        var size = value.unknownFields.size
        size += Metadata.ADAPTER.encodedSizeWithTag(1, value.metadata)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.content)
        return size
      }

      // Writes metadata, then content, then the unknown bytes, in the same order as encodedSize
      // counts them.
      override fun encode(writer: ProtoWriter, value: Attachment) {
        Metadata.ADAPTER.encodeWithTag(writer, 1, value.metadata)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 1 is decoded as a whole nested Metadata message. A second tag 1 or tag 2 replaces the
      // earlier value rather than combining with it.
      override fun decode(reader: ProtoReader): Attachment {
        var metadata: Metadata? = null
        var content: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> metadata = Metadata.ADAPTER.decode(reader)
            2 -> content = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Attachment(
          metadata = metadata,
          content = content,
          unknownFields = unknownFields
        )
      }

      // Recurses into metadata so that its unknown bytes are removed as well; content is kept as
      // it is.
      override fun redact(value: Attachment): Attachment = value.copy(
        metadata = value.metadata?.let(Metadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
