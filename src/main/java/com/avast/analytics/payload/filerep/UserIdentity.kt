/*
 * Holds one proto2 message of seventeen optional fields, mostly byte strings, integers and two
 * strings, and keeps any fields it does not recognise as raw unknown bytes. The companion ADAPTER
 * links the class to the wire format. decode reads tags into locals and then builds an instance,
 * encode writes each present field by tag and then the unknown bytes, and encodedSize must add up
 * exactly what encode writes. Builder, newBuilder and copy are the ways to derive a changed
 * instance, since every field is a read-only val. The nested BrowserType enum maps wire numbers to
 * constants, and an unmapped number is kept as an unknown field rather than failing the decode.
 */
package com.avast.analytics.payload.filerep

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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Every field is nullable and defaults to null, which means absent; Wire skips null fields when
 * sizing and encoding. The tag number and adapter in each WireField annotation must match the tag
 * and adapter used for that field in ADAPTER's encode, encodedSize and decode, or reflection-based
 * and hand-written paths will disagree.
 */
class UserIdentity(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val guid: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val uuid: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val token: ByteString? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val auid: ByteString? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.filerep.UserIdentity${'$'}BrowserType#ADAPTER"
    )
    @JvmField
    val browserType: BrowserType? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32"
    )
    @JvmField
    val token_verified: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val ip_address: ByteString? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val userid: ByteString? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val vps_version: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val program_version: ByteString? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val program_internal_version: Int? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val program_variant: Int? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val program_build_variant: Int? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os_version: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val os_build: Int? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_locale: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val midex: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserIdentity, UserIdentity.Builder>(ADAPTER, unknownFields) {
  // Copies every field into the Builder's camelCase counterpart, for example token_verified into
  // tokenVerified, so that newBuilder().build() yields an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.uuid = uuid
    builder.token = token
    builder.auid = auid
    builder.browserType = browserType
    builder.tokenVerified = token_verified
    builder.ipAddress = ip_address
    builder.userid = userid
    builder.vpsVersion = vps_version
    builder.programVersion = program_version
    builder.programInternalVersion = program_internal_version
    builder.programVariant = program_variant
    builder.programBuildVariant = program_build_variant
    builder.osVersion = os_version
    builder.osBuild = os_build
    builder.userLocale = user_locale
    builder.midex = midex
    // Without this step, bytes read under unrecognised tags would be dropped on rebuild, and the
    // rebuilt message would be unequal to this one and would encode shorter.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(os_build = 5) changes only os_build. The
  // constructor call is positional, and eleven parameters share the types ByteString? or Int?, so
  // reordering either list would silently swap values without a compile error.
  fun copy(
    guid: ByteString? = this.guid,
    uuid: ByteString? = this.uuid,
    token: ByteString? = this.token,
    auid: ByteString? = this.auid,
    browserType: BrowserType? = this.browserType,
    token_verified: Int? = this.token_verified,
    ip_address: ByteString? = this.ip_address,
    userid: ByteString? = this.userid,
    vps_version: Int? = this.vps_version,
    program_version: ByteString? = this.program_version,
    program_internal_version: Int? = this.program_internal_version,
    program_variant: Int? = this.program_variant,
    program_build_variant: Int? = this.program_build_variant,
    os_version: String? = this.os_version,
    os_build: Int? = this.os_build,
    user_locale: String? = this.user_locale,
    midex: ByteString? = this.midex,
    unknownFields: ByteString = this.unknownFields
  ): UserIdentity =
      UserIdentity(guid, uuid, token, auid, browserType, token_verified, ip_address, userid,
      vps_version, program_version, program_internal_version, program_variant,
      program_build_variant, os_version, os_build, user_locale, midex, unknownFields)

  // unknownFields is part of equality, so two messages with identical declared fields but
  // different unrecognised bytes are unequal. ByteString and String compare by content, and two
  // nulls compare equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserIdentity) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (uuid != other.uuid) return false
    if (token != other.token) return false
    if (auid != other.auid) return false
    if (browserType != other.browserType) return false
    if (token_verified != other.token_verified) return false
    if (ip_address != other.ip_address) return false
    if (userid != other.userid) return false
    if (vps_version != other.vps_version) return false
    if (program_version != other.program_version) return false
    if (program_internal_version != other.program_internal_version) return false
    if (program_variant != other.program_variant) return false
    if (program_build_variant != other.program_build_variant) return false
    if (os_version != other.os_version) return false
    if (os_build != other.os_build) return false
    if (user_locale != other.user_locale) return false
    if (midex != other.midex) return false
    return true
  }

  // The result is cached in the hashCode property inherited from Message, with 0 meaning not yet
  // computed; a value that truly hashes to 0 is recomputed on every call but stays correct.
  // Caching is valid because every field is a val.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 when null, wrapping on Int
      // overflow. For example, with only guid set (hash h) and unknown hash u, the result is (u*37
      // + h) multiplied by 37 sixteen more times.
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + (auid?.hashCode() ?: 0)
      result = result * 37 + (browserType?.hashCode() ?: 0)
      result = result * 37 + (token_verified?.hashCode() ?: 0)
      result = result * 37 + (ip_address?.hashCode() ?: 0)
      result = result * 37 + (userid?.hashCode() ?: 0)
      result = result * 37 + (vps_version?.hashCode() ?: 0)
      result = result * 37 + (program_version?.hashCode() ?: 0)
      result = result * 37 + (program_internal_version?.hashCode() ?: 0)
      result = result * 37 + (program_variant?.hashCode() ?: 0)
      result = result * 37 + (program_build_variant?.hashCode() ?: 0)
      result = result * 37 + (os_version?.hashCode() ?: 0)
      result = result * 37 + (os_build?.hashCode() ?: 0)
      result = result * 37 + (user_locale?.hashCode() ?: 0)
      result = result * 37 + (midex?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields in tag order. A message with just os_build = 5 prints as
  // UserIdentity{os_build=5}, and an all-null message prints as UserIdentity{}. Byte fields print
  // through ByteString's own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=$guid"""
    if (uuid != null) result += """uuid=$uuid"""
    if (token != null) result += """token=$token"""
    if (auid != null) result += """auid=$auid"""
    if (browserType != null) result += """browserType=$browserType"""
    if (token_verified != null) result += """token_verified=$token_verified"""
    if (ip_address != null) result += """ip_address=$ip_address"""
    if (userid != null) result += """userid=$userid"""
    if (vps_version != null) result += """vps_version=$vps_version"""
    if (program_version != null) result += """program_version=$program_version"""
    if (program_internal_version != null) result +=
        """program_internal_version=$program_internal_version"""
    if (program_variant != null) result += """program_variant=$program_variant"""
    if (program_build_variant != null) result +=
        """program_build_variant=$program_build_variant"""
    // The two String fields go through Internal.sanitize before printing, unlike the byte and
    // integer fields.
    if (os_version != null) result += """os_version=${sanitize(os_version)}"""
    if (os_build != null) result += """os_build=$os_build"""
    if (user_locale != null) result += """user_locale=${sanitize(user_locale)}"""
    if (midex != null) result += """midex=$midex"""
    return result.joinToString(prefix = "UserIdentity{", separator = ", ", postfix = "}")
  }

  // Mutable and unvalidated: any mix of fields may be left null, and build() with nothing set
  // gives an all-null message.
  class Builder : Message.Builder<UserIdentity, Builder>() {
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

    /**
     * This camelCase name maps to token_verified; the same renaming applies to ipAddress,
     * vpsVersion and the program, os and locale fields, in both newBuilder and build.
     */
    @JvmField
    var tokenVerified: Int? = null

    @JvmField
    var ipAddress: ByteString? = null

    @JvmField
    var userid: ByteString? = null

    @JvmField
    var vpsVersion: Int? = null

    @JvmField
    var programVersion: ByteString? = null

    @JvmField
    var programInternalVersion: Int? = null

    @JvmField
    var programVariant: Int? = null

    @JvmField
    var programBuildVariant: Int? = null

    @JvmField
    var osVersion: String? = null

    @JvmField
    var osBuild: Int? = null

    @JvmField
    var userLocale: String? = null

    @JvmField
    var midex: ByteString? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, for example those
     * carried over by newBuilder.
     */
    override fun build(): UserIdentity = UserIdentity(
      guid = guid,
      uuid = uuid,
      token = token,
      auid = auid,
      browserType = browserType,
      token_verified = tokenVerified,
      ip_address = ipAddress,
      userid = userid,
      vps_version = vpsVersion,
      program_version = programVersion,
      program_internal_version = programInternalVersion,
      program_variant = programVariant,
      program_build_variant = programBuildVariant,
      os_version = osVersion,
      os_build = osBuild,
      user_locale = userLocale,
      midex = midex,
      unknownFields = buildUnknownFields()
    )
  }

  // value is the number written on the wire for each constant, and fromValue must list the same
  // pairs.
  enum class BrowserType(
    override val value: Int
  ) : WireEnum {
    CHROME(0),

    FIREFOX(1),

    IE(2),

    OPERA(3),

    SAFAR(4),

    PRODUCTS(5),

    VIDEO(6);

    companion object {
      /**
       * Decoding goes through fromValue. When a number maps to no constant, Wire's EnumAdapter
       * throws EnumConstantNotFoundException, which the message decoder catches at tag 5.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<BrowserType> = object : EnumAdapter<BrowserType>(
        BrowserType::class, Syntax.PROTO_2, CHROME) {
        override fun fromValue(value: Int): BrowserType? = BrowserType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): BrowserType? = when (value) {
        0 -> CHROME
        1 -> FIREFOX
        2 -> IE
        3 -> OPERA
        4 -> SAFAR
        5 -> PRODUCTS
        6 -> VIDEO
        else -> null
      }
    }
  }

  companion object {
    /**
     * Encoded as LENGTH_DELIMITED because a message nested in another is written as a
     * length-prefixed block. The type URL, PROTO_2 syntax and null source file are passed to the
     * ProtoAdapter constructor.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UserIdentity> = object : ProtoAdapter<UserIdentity>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserIdentity::class, 
      "type.googleapis.com/com.avast.analytics.payload.filerep.UserIdentity", 
      Syntax.PROTO_2, 
      null
    ) {
      // Starts from the byte count of the unknown fields. encodedSizeWithTag counts the tag and
      // the value, and returns 0 for null. Any field added to encode must be added here too, or
      // the length prefix of an enclosing message will be wrong.
      override fun encodedSize(`value`: UserIdentity): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.uuid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.token)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.auid)
        size += UserIdentity.BrowserType.ADAPTER.encodedSizeWithTag(5, value.browserType)
        // SINT32 uses zigzag encoding, so -1 is written as the varint 1 in one byte. Under INT32,
        // used for tags 11 to 13 and 15, a negative value takes ten bytes.
        size += ProtoAdapter.SINT32.encodedSizeWithTag(6, value.token_verified)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.ip_address)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(8, value.userid)
        // UINT32 writes the Int's 32 bits as an unsigned varint, so a negative Int is written as a
        // large unsigned number in five bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.vps_version)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(10, value.program_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.program_internal_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.program_variant)
        size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.program_build_variant)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.os_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.os_build)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.user_locale)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(17, value.midex)
        return size
      }

      // Writes present fields in ascending tag order. Null fields emit nothing, so an all-null
      // message with no unknown fields encodes to zero bytes.
      override fun encode(writer: ProtoWriter, `value`: UserIdentity) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.uuid)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.token)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.auid)
        UserIdentity.BrowserType.ADAPTER.encodeWithTag(writer, 5, value.browserType)
        ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.token_verified)
        ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.ip_address)
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.userid)
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.vps_version)
        ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.program_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.program_internal_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.program_variant)
        ProtoAdapter.INT32.encodeWithTag(writer, 13, value.program_build_variant)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.os_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.os_build)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.user_locale)
        ProtoAdapter.BYTES.encodeWithTag(writer, 17, value.midex)
        // The raw unknown bytes are appended last and unchanged, so fields this class does not
        // recognise survive a decode followed by an encode.
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, so a tag that never appears leaves its field absent. If a tag
      // appears twice, the later value overwrites the earlier one. forEachTag reads tags until the
      // end of the message and returns the unknown fields collected through addUnknownField and
      // readUnknownField.
      override fun decode(reader: ProtoReader): UserIdentity {
        var guid: ByteString? = null
        var uuid: ByteString? = null
        var token: ByteString? = null
        var auid: ByteString? = null
        var browserType: UserIdentity.BrowserType? = null
        var token_verified: Int? = null
        var ip_address: ByteString? = null
        var userid: ByteString? = null
        var vps_version: Int? = null
        var program_version: ByteString? = null
        var program_internal_version: Int? = null
        var program_variant: Int? = null
        var program_build_variant: Int? = null
        var os_version: String? = null
        var os_build: Int? = null
        var user_locale: String? = null
        var midex: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.BYTES.decode(reader)
            2 -> uuid = ProtoAdapter.BYTES.decode(reader)
            3 -> token = ProtoAdapter.BYTES.decode(reader)
            4 -> auid = ProtoAdapter.BYTES.decode(reader)
            // An out-of-range number does not fail the decode. A 9 under tag 5, for example,
            // leaves browserType null and keeps 9 as a VARINT unknown field, which encode later
            // writes back unchanged.
            5 -> try {
              browserType = UserIdentity.BrowserType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> token_verified = ProtoAdapter.SINT32.decode(reader)
            7 -> ip_address = ProtoAdapter.BYTES.decode(reader)
            8 -> userid = ProtoAdapter.BYTES.decode(reader)
            9 -> vps_version = ProtoAdapter.UINT32.decode(reader)
            10 -> program_version = ProtoAdapter.BYTES.decode(reader)
            11 -> program_internal_version = ProtoAdapter.INT32.decode(reader)
            12 -> program_variant = ProtoAdapter.INT32.decode(reader)
            13 -> program_build_variant = ProtoAdapter.INT32.decode(reader)
            14 -> os_version = ProtoAdapter.STRING.decode(reader)
            15 -> os_build = ProtoAdapter.INT32.decode(reader)
            16 -> user_locale = ProtoAdapter.STRING.decode(reader)
            17 -> midex = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserIdentity(
          guid = guid,
          uuid = uuid,
          token = token,
          auid = auid,
          browserType = browserType,
          token_verified = token_verified,
          ip_address = ip_address,
          userid = userid,
          vps_version = vps_version,
          program_version = program_version,
          program_internal_version = program_internal_version,
          program_variant = program_variant,
          program_build_variant = program_build_variant,
          os_version = os_version,
          os_build = os_build,
          user_locale = user_locale,
          midex = midex,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with only the unknown fields cleared; every declared field, including all
      // byte and string values, is carried over as is.
      override fun redact(`value`: UserIdentity): UserIdentity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number used by Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
