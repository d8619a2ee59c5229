/*
 * Models one VPN session record as an immutable proto2 message, with a mutable Builder and a
 * ProtoAdapter that converts it to and from wire bytes. A blob is created by the constructor, by
 * Builder.build() or by ADAPTER.decode, and it leaves through ADAPTER.encode, which must write
 * exactly the number of bytes that encodedSize predicts. Every field is optional and nullable, and
 * a null field is simply absent on the wire. Each field's tag number must stay the same across the
 * WireField annotations, encodedSize, encode and decode. Bytes under tags this class does not know
 * are kept as unknownFields and written back out, so they survive a decode followed by a
 * re-encode.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Session related information of a VPN connection
 * @property sessionId Session identifier
 * @property serverFqdn Gateway FQDN
 * @property locationId Location identifier
 * @property vpnName VPN name
 * @property vpnTechnology VPN technology
 * @property vpnTransportProtocol Transport protocol
 * @property locationKey Location key
 * @property virtualIp Virtual IP assigned to client
 * @property gatewayPublicIp Public gateway IP
 * @property clientIp IP address of the client
 * @property clientPort Port of the client
 * @property startTimestamp Session start timestamp
 * @property endTimestamp Session end timestamp
 * @property clientDownloadBytes Session download bytes
 * @property clientUploadBytes Session upload bytes
 * @property snatPortRange Assigned SNAT port range
 * @property licenseMode License mode
 * @property productId Product ID
 * @property licensingType Licensing type
 * @property last_authorization_result Result of the last authorization
 * @property license_subscription_id License subscription ID
 */
class SessionInformationBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sessionId: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val serverFqdn: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val locationId: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpnTechnology: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpnTransportProtocol: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val virtualIp: ByteString? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val gatewayPublicIp: ByteString? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val clientIp: ByteString? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val clientPort: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val startTimestamp: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val endTimestamp: Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val clientDownloadBytes: Long? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val clientUploadBytes: Long? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpnName: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.vpn.analytics.proto.PortRange#ADAPTER"
  )
  @JvmField
  val snatPortRange: PortRange? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val locationKey: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.avast.vpn.analytics.proto.LicenseMode#ADAPTER"
  )
  @JvmField
  val licenseMode: LicenseMode? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val productId: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.avast.vpn.analytics.proto.LicensingType#ADAPTER"
  )
  @JvmField
  val licensingType: LicensingType? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val last_authorization_result: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_subscription_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SessionInformationBlob, SessionInformationBlob.Builder>(ADAPTER, unknownFields) {
  // Returns a mutable Builder preloaded with every field and the unknown bytes of this instance,
  // so calling build() on an untouched builder yields a message equal to this one. A field added
  // to the class must also be copied here, or it silently resets to null.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sessionId = sessionId
    builder.serverFqdn = serverFqdn
    builder.locationId = locationId
    builder.vpnTechnology = vpnTechnology
    builder.vpnTransportProtocol = vpnTransportProtocol
    builder.virtualIp = virtualIp
    builder.gatewayPublicIp = gatewayPublicIp
    builder.clientIp = clientIp
    builder.clientPort = clientPort
    builder.startTimestamp = startTimestamp
    builder.endTimestamp = endTimestamp
    builder.clientDownloadBytes = clientDownloadBytes
    builder.clientUploadBytes = clientUploadBytes
    builder.vpnName = vpnName
    builder.snatPortRange = snatPortRange
    builder.locationKey = locationKey
    builder.licenseMode = licenseMode
    builder.productId = productId
    builder.licensingType = licensingType
    builder.last_authorization_result = last_authorization_result
    builder.license_subscription_id = license_subscription_id
    // The Builder starts with no unknown bytes, so without this step the next build() would drop
    // the unknown fields this message carries.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each argument defaults to the current value, so only the named ones change; for example,
  // copy(endTimestamp = 5L) keeps every other field and the unknown bytes. The arguments are
  // passed to the constructor by position and must follow its declared order, where
  // vpnTransportProtocol is fifth even though its tag is 15.
  fun copy(
    sessionId: String? = this.sessionId,
    serverFqdn: String? = this.serverFqdn,
    locationId: Int? = this.locationId,
    vpnTechnology: String? = this.vpnTechnology,
    vpnTransportProtocol: String? = this.vpnTransportProtocol,
    virtualIp: ByteString? = this.virtualIp,
    gatewayPublicIp: ByteString? = this.gatewayPublicIp,
    clientIp: ByteString? = this.clientIp,
    clientPort: Int? = this.clientPort,
    startTimestamp: Long? = this.startTimestamp,
    endTimestamp: Long? = this.endTimestamp,
    clientDownloadBytes: Long? = this.clientDownloadBytes,
    clientUploadBytes: Long? = this.clientUploadBytes,
    vpnName: String? = this.vpnName,
    snatPortRange: PortRange? = this.snatPortRange,
    locationKey: String? = this.locationKey,
    licenseMode: LicenseMode? = this.licenseMode,
    productId: String? = this.productId,
    licensingType: LicensingType? = this.licensingType,
    last_authorization_result: String? = this.last_authorization_result,
    license_subscription_id: String? = this.license_subscription_id,
    unknownFields: ByteString = this.unknownFields
  ): SessionInformationBlob = SessionInformationBlob(sessionId, serverFqdn, locationId,
      vpnTechnology, vpnTransportProtocol, virtualIp, gatewayPublicIp, clientIp, clientPort,
      startTimestamp, endTimestamp, clientDownloadBytes, clientUploadBytes, vpnName, snatPortRange,
      locationKey, licenseMode, productId, licensingType, last_authorization_result,
      license_subscription_id, unknownFields)

  // Two blobs are equal only when their unknown bytes and all 21 fields match, so instances with
  // identical known fields but different unknown tags are not equal. ByteString fields compare by
  // content.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SessionInformationBlob) return false
    if (unknownFields != other.unknownFields) return false
    if (sessionId != other.sessionId) return false
    if (serverFqdn != other.serverFqdn) return false
    if (locationId != other.locationId) return false
    if (vpnTechnology != other.vpnTechnology) return false
    if (vpnTransportProtocol != other.vpnTransportProtocol) return false
    if (virtualIp != other.virtualIp) return false
    if (gatewayPublicIp != other.gatewayPublicIp) return false
    if (clientIp != other.clientIp) return false
    if (clientPort != other.clientPort) return false
    if (startTimestamp != other.startTimestamp) return false
    if (endTimestamp != other.endTimestamp) return false
    if (clientDownloadBytes != other.clientDownloadBytes) return false
    if (clientUploadBytes != other.clientUploadBytes) return false
    if (vpnName != other.vpnName) return false
    if (snatPortRange != other.snatPortRange) return false
    if (locationKey != other.locationKey) return false
    if (licenseMode != other.licenseMode) return false
    if (productId != other.productId) return false
    if (licensingType != other.licensingType) return false
    if (last_authorization_result != other.last_authorization_result) return false
    if (license_subscription_id != other.license_subscription_id) return false
    return true
  }

  // Folds unknownFields and then each field, in declaration order, into result with a multiplier
  // of 37, and Kotlin's nullable hashCode gives 0 for a null field. The value is cached in the
  // inherited hashCode property, where 0 means "not yet computed", so a blob whose hash comes out
  // as 0 is recomputed on every call. Caching is sound only because all fields are read-only vals.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sessionId.hashCode()
      result = result * 37 + serverFqdn.hashCode()
      result = result * 37 + locationId.hashCode()
      result = result * 37 + vpnTechnology.hashCode()
      result = result * 37 + vpnTransportProtocol.hashCode()
      result = result * 37 + virtualIp.hashCode()
      result = result * 37 + gatewayPublicIp.hashCode()
      result = result * 37 + clientIp.hashCode()
      result = result * 37 + clientPort.hashCode()
      result = result * 37 + startTimestamp.hashCode()
      result = result * 37 + endTimestamp.hashCode()
      result = result * 37 + clientDownloadBytes.hashCode()
      result = result * 37 + clientUploadBytes.hashCode()
      result = result * 37 + vpnName.hashCode()
      result = result * 37 + snatPortRange.hashCode()
      result = result * 37 + locationKey.hashCode()
      result = result * 37 + licenseMode.hashCode()
      result = result * 37 + productId.hashCode()
      result = result * 37 + licensingType.hashCode()
      result = result * 37 + last_authorization_result.hashCode()
      result = result * 37 + license_subscription_id.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in declaration order, as name=value pairs inside
  // SessionInformationBlob{...}. A blob with only clientPort = 443 prints
  // SessionInformationBlob{clientPort=443}, and a blob with no fields set prints
  // SessionInformationBlob{}. String fields pass through Internal.sanitize, while numbers, enums,
  // byte strings and the nested PortRange use their own toString. Unknown fields are never
  // printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sessionId != null) result += """sessionId=${sanitize(sessionId)}"""
    if (serverFqdn != null) result += """serverFqdn=${sanitize(serverFqdn)}"""
    if (locationId != null) result += """locationId=$locationId"""
    if (vpnTechnology != null) result += """vpnTechnology=${sanitize(vpnTechnology)}"""
    if (vpnTransportProtocol != null) result +=
        """vpnTransportProtocol=${sanitize(vpnTransportProtocol)}"""
    if (virtualIp != null) result += """virtualIp=$virtualIp"""
    if (gatewayPublicIp != null) result += """gatewayPublicIp=$gatewayPublicIp"""
    if (clientIp != null) result += """clientIp=$clientIp"""
    if (clientPort != null) result += """clientPort=$clientPort"""
    if (startTimestamp != null) result += """startTimestamp=$startTimestamp"""
    if (endTimestamp != null) result += """endTimestamp=$endTimestamp"""
    if (clientDownloadBytes != null) result += """clientDownloadBytes=$clientDownloadBytes"""
    if (clientUploadBytes != null) result += """clientUploadBytes=$clientUploadBytes"""
    if (vpnName != null) result += """vpnName=${sanitize(vpnName)}"""
    if (snatPortRange != null) result += """snatPortRange=$snatPortRange"""
    if (locationKey != null) result += """locationKey=${sanitize(locationKey)}"""
    if (licenseMode != null) result += """licenseMode=$licenseMode"""
    if (productId != null) result += """productId=${sanitize(productId)}"""
    if (licensingType != null) result += """licensingType=$licensingType"""
    if (last_authorization_result != null) result +=
        """last_authorization_result=${sanitize(last_authorization_result)}"""
    if (license_subscription_id != null) result +=
        """license_subscription_id=${sanitize(license_subscription_id)}"""
    return result.joinToString(prefix = "SessionInformationBlob{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of the message: its public fields start null and can be set in any order
  // before build(). Each build() creates a new immutable blob from the current values, so one
  // builder can produce several blobs.
  class Builder : Message.Builder<SessionInformationBlob, Builder>() {
    /**
     * The builder fields mirror the message fields by name and type, and nothing checks their
     * values, so any Int is accepted for locationId or clientPort.
     */
    @JvmField
    var sessionId: String? = null

    @JvmField
    var serverFqdn: String? = null

    @JvmField
    var locationId: Int? = null

    @JvmField
    var vpnTechnology: String? = null

    @JvmField
    var vpnTransportProtocol: String? = null

    @JvmField
    var virtualIp: ByteString? = null

    @JvmField
    var gatewayPublicIp: ByteString? = null

    @JvmField
    var clientIp: ByteString? = null

    @JvmField
    var clientPort: Int? = null

    @JvmField
    var startTimestamp: Long? = null

    @JvmField
    var endTimestamp: Long? = null

    @JvmField
    var clientDownloadBytes: Long? = null

    @JvmField
    var clientUploadBytes: Long? = null

    @JvmField
    var vpnName: String? = null

    @JvmField
    var snatPortRange: PortRange? = null

    @JvmField
    var locationKey: String? = null

    @JvmField
    var licenseMode: LicenseMode? = null

    @JvmField
    var productId: String? = null

    @JvmField
    var licensingType: LicensingType? = null

    @JvmField
    var last_authorization_result: String? = null

    @JvmField
    var license_subscription_id: String? = null

    /**
     * Passes the fields by position in constructor order, along with the unknown bytes gathered
     * through inherited methods such as addUnknownFields.
     */
    override fun build(): SessionInformationBlob = SessionInformationBlob(sessionId, serverFqdn,
        locationId, vpnTechnology, vpnTransportProtocol, virtualIp, gatewayPublicIp, clientIp,
        clientPort, startTimestamp, endTimestamp, clientDownloadBytes, clientUploadBytes, vpnName,
        snatPortRange, locationKey, licenseMode, productId, licensingType,
        last_authorization_result, license_subscription_id, buildUnknownFields())
  }

  companion object {
    /**
     * Single shared adapter, also handed to the Message base constructor, that all sizing,
     * encoding, decoding and redaction of this type goes through. It declares length-delimited
     * encoding, which is how this message appears when nested in another. It also gives the type
     * URL that identifies it, for example inside a google.protobuf.Any, and proto2 syntax, with no
     * source file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SessionInformationBlob> = object :
        ProtoAdapter<SessionInformationBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      SessionInformationBlob::class, 
      "type.googleapis.com/com.avast.vpn.analytics.SessionInformationBlob", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the key and payload bytes that encode writes for each field, plus the raw length of
      // unknownFields; a null field adds 0. For example, sessionId "abc" at tag 1 costs 1 key
      // byte, 1 length byte and 3 data bytes, 5 in total. clientPort 443 at tag 8 costs 1 key byte
      // and a 2-byte varint, 3 in total. Keys for tags 16 to 21 take 2 bytes each, because (16 shl
      // 3) or 2 is 130, above the one-byte varint limit of 127.
      override fun encodedSize(`value`: SessionInformationBlob): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sessionId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serverFqdn)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.locationId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.vpnTechnology)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.vpnTransportProtocol)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.virtualIp)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.gatewayPublicIp)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.clientIp)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.clientPort)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.startTimestamp)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.endTimestamp)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.clientDownloadBytes)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(12, value.clientUploadBytes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.vpnName)
        size += PortRange.ADAPTER.encodedSizeWithTag(14, value.snatPortRange)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.locationKey)
        size += LicenseMode.ADAPTER.encodedSizeWithTag(17, value.licenseMode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.productId)
        size += LicensingType.ADAPTER.encodedSizeWithTag(19, value.licensingType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.last_authorization_result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.license_subscription_id)
        return size
      }

      // Writes the fields in declaration order rather than tag order, so tag 15 follows tag 4;
      // protobuf readers accept fields in any order, which is why decode still works.
      // encodeWithTag writes nothing for a null field. Unknown fields go last and unchanged, so
      // tags from a newer schema round-trip intact. The unsigned values are held in signed Int and
      // Long, so a value above Int.MAX_VALUE or Long.MAX_VALUE appears negative in Kotlin but
      // keeps its bit pattern on the wire.
      override fun encode(writer: ProtoWriter, `value`: SessionInformationBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sessionId)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serverFqdn)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.locationId)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.vpnTechnology)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.vpnTransportProtocol)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.virtualIp)
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.gatewayPublicIp)
        ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.clientIp)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.clientPort)
        ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.startTimestamp)
        ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.endTimestamp)
        ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.clientDownloadBytes)
        ProtoAdapter.UINT64.encodeWithTag(writer, 12, value.clientUploadBytes)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.vpnName)
        PortRange.ADAPTER.encodeWithTag(writer, 14, value.snatPortRange)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.locationKey)
        LicenseMode.ADAPTER.encodeWithTag(writer, 17, value.licenseMode)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.productId)
        LicensingType.ADAPTER.encodeWithTag(writer, 19, value.licensingType)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.last_authorization_result)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.license_subscription_id)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null, then lets forEachTag walk the input one tag at a time and
      // assign each recognized field; a field never seen stays null. An empty input yields a blob
      // with every field null and no unknown bytes. When a tag repeats, the later value replaces
      // the earlier one, and this includes the nested snatPortRange.
      override fun decode(reader: ProtoReader): SessionInformationBlob {
        var sessionId: String? = null
        var serverFqdn: String? = null
        var locationId: Int? = null
        var vpnTechnology: String? = null
        var vpnTransportProtocol: String? = null
        var virtualIp: ByteString? = null
        var gatewayPublicIp: ByteString? = null
        var clientIp: ByteString? = null
        var clientPort: Int? = null
        var startTimestamp: Long? = null
        var endTimestamp: Long? = null
        var clientDownloadBytes: Long? = null
        var clientUploadBytes: Long? = null
        var vpnName: String? = null
        var snatPortRange: PortRange? = null
        var locationKey: String? = null
        var licenseMode: LicenseMode? = null
        var productId: String? = null
        var licensingType: LicensingType? = null
        var last_authorization_result: String? = null
        var license_subscription_id: String? = null
        // forEachTag returns the bytes of every field routed to readUnknownField or
        // addUnknownField, and these become the unknownFields of the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sessionId = ProtoAdapter.STRING.decode(reader)
            2 -> serverFqdn = ProtoAdapter.STRING.decode(reader)
            3 -> locationId = ProtoAdapter.UINT32.decode(reader)
            4 -> vpnTechnology = ProtoAdapter.STRING.decode(reader)
            // Tag 15 appears here out of numeric order, which has no effect because when compares
            // each branch by value.
            15 -> vpnTransportProtocol = ProtoAdapter.STRING.decode(reader)
            5 -> virtualIp = ProtoAdapter.BYTES.decode(reader)
            6 -> gatewayPublicIp = ProtoAdapter.BYTES.decode(reader)
            7 -> clientIp = ProtoAdapter.BYTES.decode(reader)
            8 -> clientPort = ProtoAdapter.UINT32.decode(reader)
            9 -> startTimestamp = ProtoAdapter.UINT64.decode(reader)
            10 -> endTimestamp = ProtoAdapter.UINT64.decode(reader)
            11 -> clientDownloadBytes = ProtoAdapter.UINT64.decode(reader)
            12 -> clientUploadBytes = ProtoAdapter.UINT64.decode(reader)
            13 -> vpnName = ProtoAdapter.STRING.decode(reader)
            14 -> snatPortRange = PortRange.ADAPTER.decode(reader)
            16 -> locationKey = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching LicenseMode constant throws instead of decoding. The
            // catch keeps that number as an unknown varint under tag 17, so licenseMode stays null
            // but the number is written back on re-encode. Tag 19 handles LicensingType the same
            // way.
            17 -> try {
              licenseMode = LicenseMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            18 -> productId = ProtoAdapter.STRING.decode(reader)
            19 -> try {
              licensingType = LicensingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            20 -> last_authorization_result = ProtoAdapter.STRING.decode(reader)
            21 -> license_subscription_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the values by name, so the constructor's parameter order cannot mix fields up
        // here, unlike the calls by position in copy and build.
        return SessionInformationBlob(
          sessionId = sessionId,
          serverFqdn = serverFqdn,
          locationId = locationId,
          vpnTechnology = vpnTechnology,
          vpnTransportProtocol = vpnTransportProtocol,
          virtualIp = virtualIp,
          gatewayPublicIp = gatewayPublicIp,
          clientIp = clientIp,
          clientPort = clientPort,
          startTimestamp = startTimestamp,
          endTimestamp = endTimestamp,
          clientDownloadBytes = clientDownloadBytes,
          clientUploadBytes = clientUploadBytes,
          vpnName = vpnName,
          snatPortRange = snatPortRange,
          locationKey = locationKey,
          licenseMode = licenseMode,
          productId = productId,
          licensingType = licensingType,
          last_authorization_result = last_authorization_result,
          license_subscription_id = license_subscription_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the nested PortRange goes through its own redact and all unknown
      // bytes are dropped. Every other field, including the IP byte strings and the identifiers,
      // is kept unchanged.
      override fun redact(`value`: SessionInformationBlob): SessionInformationBlob = value.copy(
        snatPortRange = value.snatPortRange?.let(PortRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id at 0; serialized forms stay compatible only while
     * this value stays the same.
     */
    private const val serialVersionUID: Long = 0L
  }
}
