/*
 * Defines the ClientInfo protobuf message (proto2) with its Wire adapter for binary encoding,
 * decoding and redaction. Instances are immutable; changes go through copy() or through
 * newBuilder(), which hands fields to a mutable Builder whose build() calls the constructor again.
 * The companion ADAPTER turns messages into bytes and back, field by field using tags 1 to 14, and
 * keeps unrecognized tags as raw unknownFields so they are written back unchanged. equals,
 * hashCode and toString all cover every field, and the hash is cached after its first computation.
 */
package com.avast.analytics.proto.blob.alpha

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
 * Contains information about application's client
 */
public class ClientInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.alpha.Platform#ADAPTER"
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.alpha.ClientParameters#ADAPTER"
  )
  @JvmField
  public val client_parameters: ClientParameters? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val guid: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val oem_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.alpha.AndroidDeviceInfo#ADAPTER"
  )
  @JvmField
  public val android_info: AndroidDeviceInfo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.alpha.IosDeviceInfo#ADAPTER"
  )
  @JvmField
  public val ios_info: IosDeviceInfo? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.alpha.MacDeviceInfo#ADAPTER"
  )
  @JvmField
  public val mac_info: MacDeviceInfo? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.alpha.LinuxDeviceInfo#ADAPTER"
  )
  @JvmField
  public val linux_info: LinuxDeviceInfo? = null,
  identities: List<Identity> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val product_family: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val product_edition: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val used_wallet_key: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val used_container_id: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val ab_testing_flag: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {
  // Tag 9 is the only repeated field, so it is declared in the class body rather than as a
  // constructor property; the constructor parameter of the same name only feeds this initializer.
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.alpha.Identity#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // The list is copied into one the message owns, so later changes to the list a caller passed in,
  // such as a Builder's list, do not alter this message.
  @JvmField
  public val identities: List<Identity> = immutableCopyOf("identities", identities)

  // Fills a fresh Builder with every current field, including unknown fields, so that build()
  // without edits yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.platform = platform
    builder.clientParameters = client_parameters
    builder.guid = guid
    builder.oemId = oem_id
    builder.androidInfo = android_info
    builder.iosInfo = ios_info
    builder.macInfo = mac_info
    builder.linuxInfo = linux_info
    // The Builder receives the message's own list reference; build() copies it again through the
    // constructor, so reassigning builder.identities never touches this message.
    builder.identities = identities
    builder.productFamily = product_family
    builder.productEdition = product_edition
    builder.usedWalletKey = used_wallet_key
    builder.usedContainerId = used_container_id
    builder.abTestingFlag = ab_testing_flag
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Every parameter defaults to the current value, so copy(guid = "x") changes only guid and keeps
  // all other fields and the unknown bytes; it goes through the constructor, so identities is
  // copied again.
  public fun copy(
    platform: Platform? = this.platform,
    client_parameters: ClientParameters? = this.client_parameters,
    guid: String? = this.guid,
    oem_id: String? = this.oem_id,
    android_info: AndroidDeviceInfo? = this.android_info,
    ios_info: IosDeviceInfo? = this.ios_info,
    mac_info: MacDeviceInfo? = this.mac_info,
    linux_info: LinuxDeviceInfo? = this.linux_info,
    identities: List<Identity> = this.identities,
    product_family: String? = this.product_family,
    product_edition: String? = this.product_edition,
    used_wallet_key: String? = this.used_wallet_key,
    used_container_id: String? = this.used_container_id,
    ab_testing_flag: String? = this.ab_testing_flag,
    unknownFields: ByteString = this.unknownFields
  ): ClientInfo = ClientInfo(platform, client_parameters, guid, oem_id, android_info, ios_info,
      mac_info, linux_info, identities, product_family, product_edition, used_wallet_key,
      used_container_id, ab_testing_flag, unknownFields)

  // Two messages are equal only if every known field and the raw unknown bytes match; identities
  // compare element by element in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientInfo) return false
    // Unknown bytes are compared first, so messages that decode to the same known fields but carry
    // different unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (platform != other.platform) return false
    if (client_parameters != other.client_parameters) return false
    if (guid != other.guid) return false
    if (oem_id != other.oem_id) return false
    if (android_info != other.android_info) return false
    if (ios_info != other.ios_info) return false
    if (mac_info != other.mac_info) return false
    if (linux_info != other.linux_info) return false
    if (identities != other.identities) return false
    if (product_family != other.product_family) return false
    if (product_edition != other.product_edition) return false
    if (used_wallet_key != other.used_wallet_key) return false
    if (used_container_id != other.used_container_id) return false
    if (ab_testing_flag != other.ab_testing_flag) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
  // that really works out to 0 is computed again on each call, with the same result.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so the same
      // values in different fields give different hashes; a null field adds 0.
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (client_parameters?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (oem_id?.hashCode() ?: 0)
      result = result * 37 + (android_info?.hashCode() ?: 0)
      result = result * 37 + (ios_info?.hashCode() ?: 0)
      result = result * 37 + (mac_info?.hashCode() ?: 0)
      result = result * 37 + (linux_info?.hashCode() ?: 0)
      result = result * 37 + identities.hashCode()
      result = result * 37 + (product_family?.hashCode() ?: 0)
      result = result * 37 + (product_edition?.hashCode() ?: 0)
      result = result * 37 + (used_wallet_key?.hashCode() ?: 0)
      result = result * 37 + (used_container_id?.hashCode() ?: 0)
      result = result * 37 + (ab_testing_flag?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Builds a readable form listing only fields that are set, for example ClientInfo{guid=abc,
  // identities=[...]}; nested messages use their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (platform != null) result += """platform=$platform"""
    if (client_parameters != null) result += """client_parameters=$client_parameters"""
    // String values go through sanitize, which escapes characters that would make the output
    // ambiguous, so text containing commas or braces cannot pass for extra fields.
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (oem_id != null) result += """oem_id=${sanitize(oem_id)}"""
    if (android_info != null) result += """android_info=$android_info"""
    if (ios_info != null) result += """ios_info=$ios_info"""
    if (mac_info != null) result += """mac_info=$mac_info"""
    if (linux_info != null) result += """linux_info=$linux_info"""
    // An empty identities list is left out, just like a null single field.
    if (identities.isNotEmpty()) result += """identities=$identities"""
    if (product_family != null) result += """product_family=${sanitize(product_family)}"""
    if (product_edition != null) result += """product_edition=${sanitize(product_edition)}"""
    if (used_wallet_key != null) result += """used_wallet_key=${sanitize(used_wallet_key)}"""
    if (used_container_id != null) result += """used_container_id=${sanitize(used_container_id)}"""
    if (ab_testing_flag != null) result += """ab_testing_flag=${sanitize(ab_testing_flag)}"""
    // Unknown fields are never shown; with no fields set the output is ClientInfo{}.
    return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
  }

  // Mutable staging area whose properties use camelCase names for the snake_case constructor
  // parameters; build() maps them back one to one.
  public class Builder : Message.Builder<ClientInfo, Builder>() {
    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var clientParameters: ClientParameters? = null

    @JvmField
    public var guid: String? = null

    @JvmField
    public var oemId: String? = null

    @JvmField
    public var androidInfo: AndroidDeviceInfo? = null

    @JvmField
    public var iosInfo: IosDeviceInfo? = null

    @JvmField
    public var macInfo: MacDeviceInfo? = null

    @JvmField
    public var linuxInfo: LinuxDeviceInfo? = null

    /**
     * Starts as an empty list, matching the constructor default, so a new Builder produces a
     * message with no identities.
     */
    @JvmField
    public var identities: List<Identity> = listOf()

    @JvmField
    public var productFamily: String? = null

    @JvmField
    public var productEdition: String? = null

    @JvmField
    public var usedWalletKey: String? = null

    @JvmField
    public var usedContainerId: String? = null

    @JvmField
    public var abTestingFlag: String? = null

    /**
     * Unknown fields gathered through addUnknownFields are turned into bytes by
     * buildUnknownFields() and stored in the new message.
     */
    public override fun build(): ClientInfo {
      return ClientInfo(
        platform = platform,
        client_parameters = clientParameters,
        guid = guid,
        oem_id = oemId,
        android_info = androidInfo,
        ios_info = iosInfo,
        mac_info = macInfo,
        linux_info = linuxInfo,
        identities = identities,
        product_family = productFamily,
        product_edition = productEdition,
        used_wallet_key = usedWalletKey,
        used_container_id = usedContainerId,
        ab_testing_flag = abTestingFlag,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    /**
     * Single shared adapter; the constructor hands it to Message, and the WireField annotations
     * refer to the nested types' adapters by name.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.ClientInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged size of each field plus the raw unknown bytes; null fields and an empty
      // identities list add 0. For example, guid "abc" adds 5 bytes: one key byte for tag 3 with
      // length-delimited type, one length byte and three data bytes.
      public override fun encodedSize(value: ClientInfo): Int = 
        Platform.ADAPTER.encodedSizeWithTag(1, value.platform) +
        ClientParameters.ADAPTER.encodedSizeWithTag(2, value.client_parameters) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.guid) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.oem_id) +
        AndroidDeviceInfo.ADAPTER.encodedSizeWithTag(5, value.android_info) +
        IosDeviceInfo.ADAPTER.encodedSizeWithTag(6, value.ios_info) +
        MacDeviceInfo.ADAPTER.encodedSizeWithTag(7, value.mac_info) +
        LinuxDeviceInfo.ADAPTER.encodedSizeWithTag(8, value.linux_info) +
        Identity.ADAPTER.asRepeated().encodedSizeWithTag(9, value.identities) +
        ProtoAdapter.STRING.encodedSizeWithTag(10, value.product_family) +
        ProtoAdapter.STRING.encodedSizeWithTag(11, value.product_edition) +
        ProtoAdapter.STRING.encodedSizeWithTag(12, value.used_wallet_key) +
        ProtoAdapter.STRING.encodedSizeWithTag(13, value.used_container_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(14, value.ab_testing_flag) +
        value.unknownFields.size

      // Writes fields in ascending tag order and skips null ones; the output must match
      // encodedSize, which gives the length prefix when this message sits inside another.
      public override fun encode(writer: ProtoWriter, value: ClientInfo) {
        Platform.ADAPTER.encodeWithTag(writer, 1, value.platform)
        ClientParameters.ADAPTER.encodeWithTag(writer, 2, value.client_parameters)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.oem_id)
        AndroidDeviceInfo.ADAPTER.encodeWithTag(writer, 5, value.android_info)
        IosDeviceInfo.ADAPTER.encodeWithTag(writer, 6, value.ios_info)
        MacDeviceInfo.ADAPTER.encodeWithTag(writer, 7, value.mac_info)
        LinuxDeviceInfo.ADAPTER.encodeWithTag(writer, 8, value.linux_info)
        // Each identity is written as its own tag 9 entry in list order, so decode rebuilds the
        // same order.
        Identity.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.identities)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.product_family)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.product_edition)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.used_wallet_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.used_container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ab_testing_flag)
        // Unknown fields kept from decoding are appended after all known fields, so data from tags
        // this class lacks survives a decode and encode round trip, though it ends up at the end.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at its default and fills it as tags arrive in any order; when a
      // singular tag occurs twice, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): ClientInfo {
        var platform: Platform? = null
        var client_parameters: ClientParameters? = null
        var guid: String? = null
        var oem_id: String? = null
        var android_info: AndroidDeviceInfo? = null
        var ios_info: IosDeviceInfo? = null
        var mac_info: MacDeviceInfo? = null
        var linux_info: LinuxDeviceInfo? = null
        // A mutable list collects repeated tag 9 entries; the constructor later makes its own
        // copy.
        val identities = mutableListOf<Identity>()
        var product_family: String? = null
        var product_edition: String? = null
        var used_wallet_key: String? = null
        var used_container_id: String? = null
        var ab_testing_flag: String? = null
        // forEachTag reads tags until this message's bytes end and returns the bytes set aside
        // with addUnknownField or readUnknownField as a ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Platform is an enum, and a number with no matching constant throws instead of giving
            // a value.
            1 -> try {
              platform = Platform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognized enum number is kept as a varint unknown field under tag 1, so
              // platform stays null here but the number is written out again by encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> client_parameters = ClientParameters.ADAPTER.decode(reader)
            3 -> guid = ProtoAdapter.STRING.decode(reader)
            4 -> oem_id = ProtoAdapter.STRING.decode(reader)
            5 -> android_info = AndroidDeviceInfo.ADAPTER.decode(reader)
            6 -> ios_info = IosDeviceInfo.ADAPTER.decode(reader)
            7 -> mac_info = MacDeviceInfo.ADAPTER.decode(reader)
            8 -> linux_info = LinuxDeviceInfo.ADAPTER.decode(reader)
            // Entries are added rather than assigned, so three tag 9 entries yield a list of three
            // identities.
            9 -> identities.add(Identity.ADAPTER.decode(reader))
            10 -> product_family = ProtoAdapter.STRING.decode(reader)
            11 -> product_edition = ProtoAdapter.STRING.decode(reader)
            12 -> used_wallet_key = ProtoAdapter.STRING.decode(reader)
            13 -> used_container_id = ProtoAdapter.STRING.decode(reader)
            14 -> ab_testing_flag = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result through the public constructor, so the same list copy and defaults
        // apply as for any caller.
        return ClientInfo(
          platform = platform,
          client_parameters = client_parameters,
          guid = guid,
          oem_id = oem_id,
          android_info = android_info,
          ios_info = ios_info,
          mac_info = mac_info,
          linux_info = linux_info,
          identities = identities,
          product_family = product_family,
          product_edition = product_edition,
          used_wallet_key = used_wallet_key,
          used_container_id = used_container_id,
          ab_testing_flag = ab_testing_flag,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with nested messages and each identity passed through their own adapters'
      // redact, and with unknown fields dropped; platform and the string fields are copied
      // unchanged, and null nested fields stay null.
      public override fun redact(value: ClientInfo): ClientInfo = value.copy(
        client_parameters = value.client_parameters?.let(ClientParameters.ADAPTER::redact),
        android_info = value.android_info?.let(AndroidDeviceInfo.ADAPTER::redact),
        ios_info = value.ios_info?.let(IosDeviceInfo.ADAPTER::redact),
        mac_info = value.mac_info?.let(MacDeviceInfo.ADAPTER::redact),
        linux_info = value.linux_info?.let(LinuxDeviceInfo.ADAPTER::redact),
        identities = value.identities.redactElements(Identity.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
