/*
 * Models one chat-service analytics record as a proto2 message with eight optional nested
 * messages: seven context blocks on tags 1 to 7 and a ChatSession on tag 1000. The companion
 * ADAPTER sizes, writes, reads and redacts it, delegating each field to that field's own ADAPTER
 * and keeping unrecognized tags in unknownFields. Builder mirrors the fields for step-by-step
 * construction: newBuilder fills it from an instance, and build turns it back into one. All fields
 * default to null, and a null field is left out of the encoded bytes.
 */
package com.avast.analytics.v4.proto

import com.avast.analytics.v4.proto.scam_assistant.ChatSession
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The properties are declared in the constructor, so their order here fixes the positional
 * argument order that copy relies on, with unknownFields always last.
 */
class ChatServiceRecord(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  val installation: Installation? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
      tag = 1000,
      adapter = "com.avast.analytics.v4.proto.scam_assistant.ChatSession#ADAPTER"
  )
  @JvmField
  val chat_session: ChatSession? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ChatServiceRecord, ChatServiceRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    // The Builder names this property chatSession while the message keeps chat_session, so both
    // newBuilder here and build below must map between the two names.
    builder.chatSession = chat_session
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChatServiceRecord) return false
    // unknownFields is compared first, so two records with the same known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (chat_session != other.chat_session) return false
    return true
  }

  override fun hashCode(): Int {
    // The same caching rule applies here: 0 means not yet computed. Each of the nine values is
    // folded in as result*37+hash, with null counting as 0. Starting from an unknownFields hash of
    // 5 with only event set to hash 3, this gives 5*37+3=188, then 6956 after the null identity,
    // and one more multiplication by 37 for each null field through chat_session.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (chat_session?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order, so a record with every field null prints as
   * ChatServiceRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (chat_session != null) result += """chat_session=$chat_session"""
    return result.joinToString(prefix = "ChatServiceRecord{", separator = ", ", postfix = "}")
  }

  /**
   * The named arguments default to the current values, so copy(geo = null) returns the same
   * record, unknownFields included, with only geo absent.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    chat_session: ChatSession? = this.chat_session,
    unknownFields: ByteString = this.unknownFields
  ): ChatServiceRecord = ChatServiceRecord(event, identity, product, platform, geo, installation, license,
      chat_session, unknownFields)

  class Builder : com.squareup.wire.Message.Builder<ChatServiceRecord, Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var geo: Geo? = null

    @JvmField
    var installation: Installation? = null

    @JvmField
    var license: License? = null

    @JvmField
    var chatSession: ChatSession? = null

    // buildUnknownFields() is passed positionally after the named arguments and lands in
    // unknownFields, because that is the last constructor parameter.
    override fun build(): ChatServiceRecord = ChatServiceRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      chat_session = chatSession,
          buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChatServiceRecord> = object : ProtoAdapter<ChatServiceRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChatServiceRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ChatServiceRecord",
      Syntax.PROTO_2, 
      null
    ) {
      // For each present field, the size is the key bytes plus the length prefix plus the payload.
      // Tag 1000 needs a two-byte key because (1000 << 3) | 2 = 8002 exceeds 127. Tags 1 to 7 give
      // at most (7 << 3) | 2 = 58, which fits in one byte.
      override fun encodedSize(value: ChatServiceRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += ChatSession.ADAPTER.encodedSizeWithTag(1000, value.chat_session)
        return size
      }

      // Fields are written in tag order with chat_session last, followed by the unknown bytes.
      // encodedSize above must count exactly the same fields as are written here.
      override fun encode(writer: ProtoWriter, value: ChatServiceRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        ChatSession.ADAPTER.encodeWithTag(writer, 1000, value.chat_session)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ChatServiceRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var chatSession: ChatSession? = null
        // Every known tag overwrites its variable, so when a field occurs twice only the last copy
        // is kept. Other tags, including any from 8 to 999, go to readUnknownField and are kept as
        // raw bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> chatSession = ChatSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChatServiceRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          chat_session = chatSession,
              unknownFields = unknownFields
        )
      }

      // Each present field is replaced by its adapter's redacted form, and null fields stay null.
      // Unknown fields become empty bytes, so the redacted record re-encodes without them.
      override fun redact(value: ChatServiceRecord): ChatServiceRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        chat_session = value.chat_session?.let(ChatSession.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
