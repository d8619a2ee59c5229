/*
 * Holds optional identifying values as an immutable proto2 message and converts it to and from
 * protobuf wire format through the Wire runtime. Instances are created directly, through copy, or
 * through the mutable Builder. Builder.build snapshots the Builder's fields into a new message,
 * and newBuilder goes the other way. The companion ADAPTER does all encoding and decoding and maps
 * each property to a fixed tag from 1 to 11. It keeps any tag or enum value it does not recognise
 * in unknownFields, so a decode followed by an encode still carries it. Every field is nullable,
 * and null means the field is absent on the wire.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Information to identify the user.
 */
class Identity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val guid: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val uuid: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val token: ByteString? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val auid: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.safeprice.BrowserType#ADAPTER",
  )
  @JvmField
  val browserType: BrowserType? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
  )
  @JvmField
  val token_verified: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val ip_address: ByteString? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val userid: ByteString? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val product: ByteString? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val version: ByteString? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val browserVersion: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Identity, Identity.Builder>(ADAPTER, unknownFields) {
  // Copies every property into a fresh Builder, renaming the snake_case message names to the
  // Builder's camelCase ones (token_verified to tokenVerified, ip_address to ipAddress, userid to
  // userId). Unknown fields are carried over so that build() reproduces an equal message.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.uuid = uuid
    builder.token = token
    builder.auid = auid
    builder.browserType = browserType
    builder.tokenVerified = token_verified
    builder.ipAddress = ip_address
    builder.userId = userid
    builder.product = product
    builder.version = version
    builder.browserVersion = browserVersion
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each omitted argument keeps this instance's value, while passing null explicitly clears that
  // field. The parameters use the message's own property names, not the Builder's.
  fun copy(
    guid: ByteString? = this.guid,
    uuid: ByteString? = this.uuid,
    token: ByteString? = this.token,
    auid: ByteString? = this.auid,
    browserType: BrowserType? = this.browserType,
    token_verified: Int? = this.token_verified,
    ip_address: ByteString? = this.ip_address,
    userid: ByteString? = this.userid,
    product: ByteString? = this.product,
    version: ByteString? = this.version,
    browserVersion: String? = this.browserVersion,
    unknownFields: ByteString = this.unknownFields,
  ) = Identity(guid, uuid, token, auid, browserType, token_verified, ip_address, userid, product, version, browserVersion, unknownFields)

  // Unknown fields take part in equality, so two messages with identical known fields still differ
  // if one carries extra unrecognised tags. ByteString fields compare by content.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Identity) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (uuid != other.uuid) return false
    if (token != other.token) return false
    if (auid != other.auid) return false
    if (browserType != other.browserType) return false
    if (token_verified != other.token_verified) return false
    if (ip_address != other.ip_address) return false
    if (userid != other.userid) return false
    if (product != other.product) return false
    if (version != other.version) return false
    if (browserVersion != other.browserVersion) return false
    return true
  }

  // Caches the result in the inherited hashCode field, with 0 meaning not yet computed. A message
  // whose hash really comes out as 0 is recomputed on every call, which still gives the same
  // answer. Absent fields contribute 0, and each step multiplies the running value by 37 in the
  // same field order that equals uses.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + (auid?.hashCode() ?: 0)
      result = result * 37 + (browserType?.hashCode() ?: 0)
      result = result * 37 + (token_verified?.hashCode() ?: 0)
      result = result * 37 + (ip_address?.hashCode() ?: 0)
      result = result * 37 + (userid?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (browserVersion?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, in tag order, so a message with nothing set prints as
  // Identity{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    guid?.let { result += """guid=$it""" }
    uuid?.let { result += """uuid=$it""" }
    token?.let { result += """token=$it""" }
    auid?.let { result += """auid=$it""" }
    browserType?.let { result += """browserType=$it""" }
    token_verified?.let { result += """token_verified=$it""" }
    ip_address?.let { result += """ip_address=$it""" }
    userid?.let { result += """userid=$it""" }
    product?.let { result += """product=$it""" }
    version?.let { result += """version=$it""" }
    // browserVersion is the only String field and the only value passed through Internal.sanitize
    // before joining. The ByteString fields print through their own toString.
    browserVersion?.let { result += """browserVersion=${sanitize(it)}""" }
    return result.joinToString(prefix = "Identity{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart for assembling a message field by field. Its fields start null and may be
  // set in any order before build().
  class Builder : Message.Builder<Identity, Builder>() {
    @JvmField
    var guid: ByteString? = null

    @JvmField
    var uuid: ByteString? = null

    @JvmField
    var token: ByteString? = null

    @JvmField
    var auid: ByteString? = null

    @JvmField
    var browserType: BrowserType? = null

    @JvmField
    var tokenVerified: Int? = null

    @JvmField
    var ipAddress: ByteString? = null

    @JvmField
    var userId: ByteString? = null

    @JvmField
    var product: ByteString? = null

    @JvmField
    var version: ByteString? = null

    @JvmField
    var browserVersion: String? = null

    /**
     * Passes the fields positionally in tag order, so the Builder's renamed properties land on
     * token_verified, ip_address and userid. buildUnknownFields supplies whatever was added
     * through addUnknownFields.
     */
    override fun build() = Identity(guid, uuid, token, auid, browserType, tokenVerified, ipAddress, userId, product, version, browserVersion, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding for a message embedded in another, where it is written as a
     * length-prefixed block. The type URL names this message type when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Identity> = object : ProtoAdapter<Identity>(
      FieldEncoding.LENGTH_DELIMITED, 
      Identity::class, 
      "type.googleapis.com/com.avast.analytics.payload.safeprice.Identity", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree exactly with encode, because a containing message writes this length prefix
      // before the fields themselves. A null field adds nothing. A 16-byte guid adds 18 bytes: one
      // key byte (tag 1 with wire type 2 gives 0x0A), one length byte and the 16 payload bytes.
      override fun encodedSize(value: Identity): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.uuid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.token)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.auid)
        size += BrowserType.ADAPTER.encodedSizeWithTag(5, value.browserType)
        // SINT32 uses zigzag encoding, so small negative numbers stay short. A token_verified of
        // -1 maps to 1 and a value of 1 maps to 2, and each takes one value byte after the
        // one-byte key for tag 6.
        size += ProtoAdapter.SINT32.encodedSizeWithTag(6, value.token_verified)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.ip_address)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(8, value.userid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(9, value.product)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(10, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.browserVersion)
        return size
      }

      // Writes the known fields in ascending tag order and skips the ones that are null.
      override fun encode(writer: ProtoWriter, value: Identity) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.uuid)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.token)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.auid)
        BrowserType.ADAPTER.encodeWithTag(writer, 5, value.browserType)
        ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.token_verified)
        ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.ip_address)
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.userid)
        ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.product)
        ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.browserVersion)
        // Unknown fields are appended after all known tags, so re-encoding a decoded message moves
        // them to the end but keeps their bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Identity {
        var guid: ByteString? = null
        var uuid: ByteString? = null
        var token: ByteString? = null
        var auid: ByteString? = null
        var browserType: BrowserType? = null
        var token_verified: Int? = null
        var ip_address: ByteString? = null
        var userid: ByteString? = null
        var product: ByteString? = null
        var version: ByteString? = null
        var browserVersion: String? = null
        // forEachTag walks every field in the input and returns the bytes of those passed to
        // readUnknownField or addUnknownField. If a tag appears more than once, the later value
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.BYTES.decode(reader)
            2 -> uuid = ProtoAdapter.BYTES.decode(reader)
            3 -> token = ProtoAdapter.BYTES.decode(reader)
            4 -> auid = ProtoAdapter.BYTES.decode(reader)
            // A number not defined in BrowserType makes the enum adapter throw. The value is then
            // stored as an unknown varint under tag 5, so browserType stays null while the
            // original number survives a later encode.
            5 -> try {
              browserType = BrowserType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> token_verified = ProtoAdapter.SINT32.decode(reader)
            7 -> ip_address = ProtoAdapter.BYTES.decode(reader)
            8 -> userid = ProtoAdapter.BYTES.decode(reader)
            9 -> product = ProtoAdapter.BYTES.decode(reader)
            10 -> version = ProtoAdapter.BYTES.decode(reader)
            11 -> browserVersion = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen in the input stay null instead of taking a default value.
        return Identity(
          guid = guid,
          uuid = uuid,
          token = token,
          auid = auid,
          browserType = browserType,
          token_verified = token_verified,
          ip_address = ip_address,
          userid = userid,
          product = product,
          version = version,
          browserVersion = browserVersion,
          unknownFields = unknownFields
        )
      }

      // Returns a copy that keeps every known field and drops only the unknown fields.
      override fun redact(value: Identity) = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used by Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
