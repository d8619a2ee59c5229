/*
 * Models a proto2 message for the Wire library with six optional nested fields, a mutable Builder,
 * the nested CType enum and a ProtoAdapter that does the binary encoding. Decoding reads tags in
 * whatever order they arrive into locals and then builds one immutable Client. Encoding writes
 * tags 1 to 6 in ascending order and then appends any retained unknown bytes. Because newBuilder,
 * copy, build and decode all carry unknownFields along, tags this class does not model survive a
 * decode and re-encode round trip.
 */
package com.avast.analytics.payload.clickstream

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * Every field defaults to null, and null means the tag is absent from the encoded bytes;
 * unknownFields holds the raw bytes of unmodelled tags.
 */
class Client(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.payload.clickstream.AvastIdentity#ADAPTER"
  )
  @JvmField
  val id: AvastIdentity? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.clickstream.Client${'$'}CType#ADAPTER"
  )
  @JvmField
  val type: CType? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.clickstream.BrowserExtInfo#ADAPTER"
  )
  @JvmField
  val browserExtInfo: BrowserExtInfo? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.payload.clickstream.MessageClientInfo#ADAPTER"
  )
  @JvmField
  val messageClientInfo: MessageClientInfo? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.payload.clickstream.BrowserCleanUpInfo#ADAPTER"
  )
  @JvmField
  val browserCleanUpInfo: BrowserCleanUpInfo? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.payload.clickstream.AvastMobileSecurityInfo#ADAPTER"
  )
  @JvmField
  val amsInfo: AvastMobileSecurityInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Client, Client.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build on the result without changes gives
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.type = type
    builder.browserExtInfo = browserExtInfo
    builder.messageClientInfo = messageClientInfo
    builder.browserCleanUpInfo = browserCleanUpInfo
    builder.amsInfo = amsInfo
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument that is left out keeps its current value, and passing null explicitly clears that
   * field.
   */
  fun copy(
    id: AvastIdentity? = this.id,
    type: CType? = this.type,
    browserExtInfo: BrowserExtInfo? = this.browserExtInfo,
    messageClientInfo: MessageClientInfo? = this.messageClientInfo,
    browserCleanUpInfo: BrowserCleanUpInfo? = this.browserCleanUpInfo,
    amsInfo: AvastMobileSecurityInfo? = this.amsInfo,
    unknownFields: ByteString = this.unknownFields
  ): Client = Client(id, type, browserExtInfo, messageClientInfo, browserCleanUpInfo, amsInfo,
      unknownFields)

  /**
   * unknownFields takes part in the comparison, so two messages that differ only in an
   * unrecognised tag are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Client) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (browserExtInfo != other.browserExtInfo) return false
    if (messageClientInfo != other.messageClientInfo) return false
    if (browserCleanUpInfo != other.browserCleanUpInfo) return false
    if (amsInfo != other.amsInfo) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed", so a
   * message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, with 0 for null, so the order of the fields changes the result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (browserExtInfo?.hashCode() ?: 0)
      result = result * 37 + (messageClientInfo?.hashCode() ?: 0)
      result = result * 37 + (browserCleanUpInfo?.hashCode() ?: 0)
      result = result * 37 + (amsInfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields is never shown, so a message with every
   * field null prints as Client{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (type != null) result += """type=$type"""
    if (browserExtInfo != null) result += """browserExtInfo=$browserExtInfo"""
    if (messageClientInfo != null) result += """messageClientInfo=$messageClientInfo"""
    if (browserCleanUpInfo != null) result += """browserCleanUpInfo=$browserCleanUpInfo"""
    if (amsInfo != null) result += """amsInfo=$amsInfo"""
    return result.joinToString(prefix = "Client{", separator = ", ", postfix = "}")
  }

  /**
   * Holds mutable, unvalidated state, and build can be called repeatedly; each call creates a new
   * Client from the current values.
   */
  class Builder : Message.Builder<Client, Builder>() {
    @JvmField
    var id: AvastIdentity? = null

    @JvmField
    var type: CType? = null

    @JvmField
    var browserExtInfo: BrowserExtInfo? = null

    @JvmField
    var messageClientInfo: MessageClientInfo? = null

    @JvmField
    var browserCleanUpInfo: BrowserCleanUpInfo? = null

    @JvmField
    var amsInfo: AvastMobileSecurityInfo? = null

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields, for example those
     * copied in by newBuilder.
     */
    override fun build(): Client = Client(
      id = id,
      type = type,
      browserExtInfo = browserExtInfo,
      messageClientInfo = messageClientInfo,
      browserCleanUpInfo = browserCleanUpInfo,
      amsInfo = amsInfo,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * value is the number written on the wire. The adapter below is given no default constant, and
   * no constant uses 0.
   */
  enum class CType(
    override val value: Int
  ) : WireEnum {
    TEST(1),
    AVAST(2),
    BROWSER_EXT(3),
    MESSAGE(4),
    PARTNER(5),
    WEBSITE(6),
    BROWSER_CLEANUP(7),
    BACKEND(8);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CType> = object : EnumAdapter<CType>(
        CType::class, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun fromValue(value: Int) = CType.fromValue(value)
      }

      /**
       * Numbers outside 1 to 8 return null, and EnumAdapter then throws
       * EnumConstantNotFoundException, which decode catches for tag 2.
       */
      @JvmStatic
      fun fromValue(value: Int): CType? = when (value) {
        1 -> TEST
        2 -> AVAST
        3 -> BROWSER_EXT
        4 -> MESSAGE
        5 -> PARTNER
        6 -> WEBSITE
        7 -> BROWSER_CLEANUP
        8 -> BACKEND
        else -> null
      }
    }
  }

  /**
   * The adapter is length-delimited because Client is a nested message, and the string is the type
   * URL that Wire uses to identify it.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Client> = object : ProtoAdapter<Client>(
      FieldEncoding.LENGTH_DELIMITED, 
      Client::class, 
      "type.googleapis.com/com.avast.analytics.payload.clickstream.Client", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing; this sum has
      // to stay in step with what encode writes.
      override fun encodedSize(value: Client): Int {
        var size = value.unknownFields.size
        size += AvastIdentity.ADAPTER.encodedSizeWithTag(1, value.id)
        size += CType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += BrowserExtInfo.ADAPTER.encodedSizeWithTag(3, value.browserExtInfo)
        size += MessageClientInfo.ADAPTER.encodedSizeWithTag(4, value.messageClientInfo)
        size += BrowserCleanUpInfo.ADAPTER.encodedSizeWithTag(5, value.browserCleanUpInfo)
        size += AvastMobileSecurityInfo.ADAPTER.encodedSizeWithTag(6, value.amsInfo)
        return size
      }

      // Null fields are skipped by encodeWithTag, and the unknown bytes are written last, after
      // every modelled tag.
      override fun encode(writer: ProtoWriter, value: Client) {
        AvastIdentity.ADAPTER.encodeWithTag(writer, 1, value.id)
        CType.ADAPTER.encodeWithTag(writer, 2, value.type)
        BrowserExtInfo.ADAPTER.encodeWithTag(writer, 3, value.browserExtInfo)
        MessageClientInfo.ADAPTER.encodeWithTag(writer, 4, value.messageClientInfo)
        BrowserCleanUpInfo.ADAPTER.encodeWithTag(writer, 5, value.browserCleanUpInfo)
        AvastMobileSecurityInfo.ADAPTER.encodeWithTag(writer, 6, value.amsInfo)
        writer.writeBytes(value.unknownFields)
      }

      // When a tag occurs more than once, each assignment overwrites the last, so the final
      // occurrence is the one kept.
      override fun decode(reader: ProtoReader): Client {
        var id: AvastIdentity? = null
        var type: CType? = null
        var browserExtInfo: BrowserExtInfo? = null
        var messageClientInfo: MessageClientInfo? = null
        var browserCleanUpInfo: BrowserCleanUpInfo? = null
        var amsInfo: AvastMobileSecurityInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = AvastIdentity.ADAPTER.decode(reader)
            // For an unlisted number such as 9, type stays null and the number is stored as a
            // varint unknown field under tag 2, so it is written out again on encode.
            2 -> try {
              type = CType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> browserExtInfo = BrowserExtInfo.ADAPTER.decode(reader)
            4 -> messageClientInfo = MessageClientInfo.ADAPTER.decode(reader)
            5 -> browserCleanUpInfo = BrowserCleanUpInfo.ADAPTER.decode(reader)
            6 -> amsInfo = AvastMobileSecurityInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Client(
          id = id,
          type = type,
          browserExtInfo = browserExtInfo,
          messageClientInfo = messageClientInfo,
          browserCleanUpInfo = browserCleanUpInfo,
          amsInfo = amsInfo,
          unknownFields = unknownFields
        )
      }

      // Each nested message is passed through its own adapter's redact, type is kept unchanged,
      // and all unknown bytes are dropped.
      override fun redact(value: Client): Client = value.copy(
        id = value.id?.let(AvastIdentity.ADAPTER::redact),
        browserExtInfo = value.browserExtInfo?.let(BrowserExtInfo.ADAPTER::redact),
        messageClientInfo = value.messageClientInfo?.let(MessageClientInfo.ADAPTER::redact),
        browserCleanUpInfo = value.browserCleanUpInfo?.let(BrowserCleanUpInfo.ADAPTER::redact),
        amsInfo = value.amsInfo?.let(AvastMobileSecurityInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
