/*
 * Defines an immutable proto2 Protocol Buffers message with twenty-three optional fields, three
 * nested enums, a mutable Builder and a ProtoAdapter, all built on the Wire library. An instance
 * is created in one of three ways: through the constructor or copy, through Builder.build, or
 * through ADAPTER.decode, which reads tags from a ProtoReader into locals and then calls the
 * constructor once. On output, ADAPTER.encodedSize and ADAPTER.encode walk the fields in tag order
 * 1 to 23 and then append the retained unknown-field bytes. Each enum's fromValue table is used
 * both by its own EnumAdapter and by direct callers. When decode meets an enum number that a table
 * rejects, it keeps that number as an unknown field instead of failing.
 */
package com.avast.analytics.payload.communityiq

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
 * Every field is nullable and defaults to null, and null means the field is absent. An absent
 * field is skipped by encoding, by toString and by the size count. The tag in each WireField
 * annotation must match the number used in encodedSize, encode and decode below. The adapter
 * string names the ProtoAdapter that Wire's reflection-based code uses for that field.
 * unknownFields holds the raw bytes of fields this class does not recognise, so they survive a
 * decode and re-encode round trip.
 */
class CommunityIQ(
  @field:JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val guid: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.communityiq.CommunityIQ${'$'}EventType#ADAPTER"
  )
  val eventType: EventType? = null,
  @field:JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val mobileSecurityVersion: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val antiTheftVersion: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val VPSVersion: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val firmwareInstalled: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val buildNumber: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val modelNumber: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val carrier: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.payload.communityiq.CommunityIQ${'$'}UpdateCheckResult#ADAPTER"
  )
  val updateCheckResult: UpdateCheckResult? = null,
  @field:JvmField
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.payload.communityiq.CommunityIQ${'$'}UpdateResult#ADAPTER"
  )
  val updateResult: UpdateResult? = null,
  @field:JvmField
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val brand: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val language: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val manufacturer: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val installationGuid: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val productBitmap: Long? = null,
  @field:JvmField
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val oemPartnerName: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val sender: Long? = null,
  @field:JvmField
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val backupVersion: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val secureLineVersion: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  val logdate: Long? = null,
  @field:JvmField
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val wanip: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val country_maxmind: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CommunityIQ, CommunityIQ.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder, including the unknown bytes, so calling build() on an
  // unchanged builder gives a message equal to this one. A field added to the constructor must
  // also be added here, to Builder and build, and to all three adapter methods. Otherwise it is
  // silently dropped whenever a message passes through a builder or the wire.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.eventType = eventType
    builder.mobileSecurityVersion = mobileSecurityVersion
    builder.antiTheftVersion = antiTheftVersion
    builder.VPSVersion = VPSVersion
    builder.firmwareInstalled = firmwareInstalled
    builder.buildNumber = buildNumber
    builder.modelNumber = modelNumber
    builder.carrier = carrier
    builder.updateCheckResult = updateCheckResult
    builder.updateResult = updateResult
    builder.brand = brand
    builder.language = language
    builder.manufacturer = manufacturer
    builder.installationGuid = installationGuid
    builder.productBitmap = productBitmap
    builder.oemPartnerName = oemPartnerName
    builder.sender = sender
    builder.backupVersion = backupVersion
    builder.secureLineVersion = secureLineVersion
    builder.logdate = logdate
    builder.wanip = wanip
    builder.country_maxmind = country_maxmind
    // Without this step, the unknown bytes captured during decode would be lost after a newBuilder
    // and build round trip. The rebuilt message would then no longer equal the original.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares field by field and returns false at the first difference. unknownFields is checked
  // first, so two messages with identical known fields but different retained bytes are not equal.
  // An example is one message decoded with an unrecognised value 9 at tag 2. Nullable equality
  // treats null as equal to null, and Long fields compare by value, not identity.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommunityIQ) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (eventType != other.eventType) return false
    if (mobileSecurityVersion != other.mobileSecurityVersion) return false
    if (antiTheftVersion != other.antiTheftVersion) return false
    if (VPSVersion != other.VPSVersion) return false
    if (firmwareInstalled != other.firmwareInstalled) return false
    if (buildNumber != other.buildNumber) return false
    if (modelNumber != other.modelNumber) return false
    if (carrier != other.carrier) return false
    if (updateCheckResult != other.updateCheckResult) return false
    if (updateResult != other.updateResult) return false
    if (brand != other.brand) return false
    if (language != other.language) return false
    if (manufacturer != other.manufacturer) return false
    if (installationGuid != other.installationGuid) return false
    if (productBitmap != other.productBitmap) return false
    if (oemPartnerName != other.oemPartnerName) return false
    if (sender != other.sender) return false
    if (backupVersion != other.backupVersion) return false
    if (secureLineVersion != other.secureLineVersion) return false
    if (logdate != other.logdate) return false
    if (wanip != other.wanip) return false
    if (country_maxmind != other.country_maxmind) return false
    return true
  }

  // Starts from the hash of unknownFields, then mixes in each field in declaration order with
  // multiplier 37, using 0 for a null field. The result is stored back in the message. Because the
  // stored value doubles as the not-computed marker, a message whose hash comes out as exactly 0
  // is hashed again on every call. Since the fields never change, the same value is returned each
  // time.
  override fun hashCode(): Int {
    // Cached in the message; 0 means not computed yet
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is r * 37 + h, where h is the field's hash or 0 if it is null. Kotlin Int
      // arithmetic wraps on overflow without raising an error, so long chains of fields still give
      // a valid Int.
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (eventType?.hashCode() ?: 0)
      result = result * 37 + (mobileSecurityVersion?.hashCode() ?: 0)
      result = result * 37 + (antiTheftVersion?.hashCode() ?: 0)
      result = result * 37 + (VPSVersion?.hashCode() ?: 0)
      result = result * 37 + (firmwareInstalled?.hashCode() ?: 0)
      result = result * 37 + (buildNumber?.hashCode() ?: 0)
      result = result * 37 + (modelNumber?.hashCode() ?: 0)
      result = result * 37 + (carrier?.hashCode() ?: 0)
      result = result * 37 + (updateCheckResult?.hashCode() ?: 0)
      result = result * 37 + (updateResult?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (manufacturer?.hashCode() ?: 0)
      result = result * 37 + (installationGuid?.hashCode() ?: 0)
      result = result * 37 + (productBitmap?.hashCode() ?: 0)
      result = result * 37 + (oemPartnerName?.hashCode() ?: 0)
      result = result * 37 + (sender?.hashCode() ?: 0)
      result = result * 37 + (backupVersion?.hashCode() ?: 0)
      result = result * 37 + (secureLineVersion?.hashCode() ?: 0)
      result = result * 37 + (logdate?.hashCode() ?: 0)
      result = result * 37 + (wanip?.hashCode() ?: 0)
      result = result * 37 + (country_maxmind?.hashCode() ?: 0)
      // Storing the result lets later calls on the same instance skip all twenty-four mixing
      // steps.
      super.hashCode = result
    }
    return result
  }

  // Collects a name=value entry for each non-null field, in tag order, and joins them. A message
  // with only eventType set prints as CommunityIQ{eventType=VPS_UPDATE}, and an all-null message
  // prints as CommunityIQ{}. String fields pass through Wire's sanitize helper, while enums and
  // Long values use their own toString. Unknown fields are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += "guid=${sanitize(guid)}"
    if (eventType != null) result += "eventType=$eventType"
    if (mobileSecurityVersion != null) result += "mobileSecurityVersion=${sanitize(mobileSecurityVersion)}"
    if (antiTheftVersion != null) result += "antiTheftVersion=${sanitize(antiTheftVersion)}"
    if (VPSVersion != null) result += "VPSVersion=${sanitize(VPSVersion)}"
    if (firmwareInstalled != null) result += "firmwareInstalled=${sanitize(firmwareInstalled)}"
    if (buildNumber != null) result += "buildNumber=${sanitize(buildNumber)}"
    if (modelNumber != null) result += "modelNumber=${sanitize(modelNumber)}"
    if (carrier != null) result += "carrier=${sanitize(carrier)}"
    if (updateCheckResult != null) result += "updateCheckResult=$updateCheckResult"
    if (updateResult != null) result += "updateResult=$updateResult"
    if (brand != null) result += "brand=${sanitize(brand)}"
    if (language != null) result += "language=${sanitize(language)}"
    if (manufacturer != null) result += "manufacturer=${sanitize(manufacturer)}"
    if (installationGuid != null) result += "installationGuid=${sanitize(installationGuid)}"
    if (productBitmap != null) result += "productBitmap=$productBitmap"
    if (oemPartnerName != null) result += "oemPartnerName=${sanitize(oemPartnerName)}"
    if (sender != null) result += "sender=$sender"
    if (backupVersion != null) result += "backupVersion=${sanitize(backupVersion)}"
    if (secureLineVersion != null) result += "secureLineVersion=${sanitize(secureLineVersion)}"
    if (logdate != null) result += "logdate=$logdate"
    if (wanip != null) result += "wanip=${sanitize(wanip)}"
    if (country_maxmind != null) result += "country_maxmind=${sanitize(country_maxmind)}"
    return result.joinToString(prefix = "CommunityIQ{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which each parameter defaults to this instance's current value, so
  // callers name only the fields to change, for example copy(logdate = 5L). To clear a field, the
  // caller must pass null explicitly. unknownFields is carried over unless replaced, and redact
  // relies on replacing it.
  fun copy(
    guid: String? = this.guid,
    eventType: EventType? = this.eventType,
    mobileSecurityVersion: String? = this.mobileSecurityVersion,
    antiTheftVersion: String? = this.antiTheftVersion,
    VPSVersion: String? = this.VPSVersion,
    firmwareInstalled: String? = this.firmwareInstalled,
    buildNumber: String? = this.buildNumber,
    modelNumber: String? = this.modelNumber,
    carrier: String? = this.carrier,
    updateCheckResult: UpdateCheckResult? = this.updateCheckResult,
    updateResult: UpdateResult? = this.updateResult,
    brand: String? = this.brand,
    language: String? = this.language,
    manufacturer: String? = this.manufacturer,
    installationGuid: String? = this.installationGuid,
    productBitmap: Long? = this.productBitmap,
    oemPartnerName: String? = this.oemPartnerName,
    sender: Long? = this.sender,
    backupVersion: String? = this.backupVersion,
    secureLineVersion: String? = this.secureLineVersion,
    logdate: Long? = this.logdate,
    wanip: String? = this.wanip,
    country_maxmind: String? = this.country_maxmind,
    unknownFields: ByteString = this.unknownFields
  ): CommunityIQ = CommunityIQ(guid, eventType, mobileSecurityVersion, antiTheftVersion, VPSVersion,
      firmwareInstalled, buildNumber, modelNumber, carrier, updateCheckResult, updateResult, brand,
      language, manufacturer, installationGuid, productBitmap, oemPartnerName, sender,
      backupVersion, secureLineVersion, logdate, wanip, country_maxmind, unknownFields)

  // Mutable counterpart of the message, in which each field is a public JvmField that Java callers
  // assign directly. No field is required, so build never rejects a builder. A builder can be
  // reused, because each build call copies the current values into a new immutable instance.
  class Builder : Message.Builder<CommunityIQ, Builder>() {
    // An unset builder field stays null and becomes an absent field in the built message.
    @JvmField
    var guid: String? = null

    @JvmField
    var eventType: EventType? = null

    @JvmField
    var mobileSecurityVersion: String? = null

    @JvmField
    var antiTheftVersion: String? = null

    @JvmField
    var VPSVersion: String? = null

    @JvmField
    var firmwareInstalled: String? = null

    @JvmField
    var buildNumber: String? = null

    @JvmField
    var modelNumber: String? = null

    @JvmField
    var carrier: String? = null

    @JvmField
    var updateCheckResult: UpdateCheckResult? = null

    @JvmField
    var updateResult: UpdateResult? = null

    @JvmField
    var brand: String? = null

    @JvmField
    var language: String? = null

    @JvmField
    var manufacturer: String? = null

    @JvmField
    var installationGuid: String? = null

    @JvmField
    var productBitmap: Long? = null

    @JvmField
    var oemPartnerName: String? = null

    @JvmField
    var sender: Long? = null

    @JvmField
    var backupVersion: String? = null

    @JvmField
    var secureLineVersion: String? = null

    @JvmField
    var logdate: Long? = null

    @JvmField
    var wanip: String? = null

    @JvmField
    var country_maxmind: String? = null

    // Fields are passed by name, so their order here does not matter. buildUnknownFields returns
    // any bytes added through addUnknownFields, such as those copied by newBuilder.
    override fun build(): CommunityIQ {
      return CommunityIQ(
            guid = guid,
            eventType = eventType,
            mobileSecurityVersion = mobileSecurityVersion,
            antiTheftVersion = antiTheftVersion,
            VPSVersion = VPSVersion,
            firmwareInstalled = firmwareInstalled,
            buildNumber = buildNumber,
            modelNumber = modelNumber,
            carrier = carrier,
            updateCheckResult = updateCheckResult,
            updateResult = updateResult,
            brand = brand,
            language = language,
            manufacturer = manufacturer,
            installationGuid = installationGuid,
            productBitmap = productBitmap,
            oemPartnerName = oemPartnerName,
            sender = sender,
            backupVersion = backupVersion,
            secureLineVersion = secureLineVersion,
            logdate = logdate,
            wanip = wanip,
            country_maxmind = country_maxmind,
            unknownFields = buildUnknownFields()
          )
    }
  }

  // Each constant carries the integer written on the wire, from 1 through 7. No constant has the
  // value 0, so an unset enum field stays null rather than falling back to a default constant.
  enum class UpdateResult(
    override val value: Int
  ) : WireEnum {
    UPDATE_RESULT_UP_TO_DATE(1),

    UPDATE_RESULT_UPDATED(2),

    UPDATE_RESULT_OLD_APPLICATION_VERSION(3),

    UPDATE_RESULT_CONNECTION_PROBLEMS(4),

    UPDATE_RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE(5),

    UPDATE_RESULT_INVALID_VPS(6),

    UPDATE_RESULT_UNKNOWN_ERROR(7)
    ;

    companion object {
      /**
       * EnumAdapter reads and writes the value as a varint and delegates the integer-to-constant
       * lookup to fromValue. When that lookup returns null, decoding throws
       * EnumConstantNotFoundException, which CommunityIQ's decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<UpdateResult> = object : EnumAdapter<UpdateResult>(
        UpdateResult::class, 
        Syntax.PROTO_2,
        null
      ) {
        // Routes the adapter's lookup through the companion's fromValue, so the adapter and direct
        // callers share one table.
        override fun fromValue(value: Int): UpdateResult? = UpdateResult.fromValue(value)
      }

      /**
       * Maps a wire integer to its constant and returns null for anything outside 1..7, such as 0
       * or 8. This table must stay in step with the constructor values above, since the adapter
       * depends on it to accept a value.
       */
      @JvmStatic
      fun fromValue(value: Int): UpdateResult? = when (value) {
        1 -> UPDATE_RESULT_UP_TO_DATE
        2 -> UPDATE_RESULT_UPDATED
        3 -> UPDATE_RESULT_OLD_APPLICATION_VERSION
        4 -> UPDATE_RESULT_CONNECTION_PROBLEMS
        5 -> UPDATE_RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE
        6 -> UPDATE_RESULT_INVALID_VPS
        7 -> UPDATE_RESULT_UNKNOWN_ERROR
        else -> null
      }
    }
  }

  // Uses the same scheme as UpdateResult with values 1 through 8. The constants named
  // UPDATE_CHECK_ERROR share one numbering space with the two UPDATE_CHECK_RESULT constants.
  enum class UpdateCheckResult(
    override val value: Int
  ) : WireEnum {
    UPDATE_CHECK_RESULT_UPDATE_AVAILABLE(1),

    UPDATE_CHECK_RESULT_UP_TO_DATE(2),

    UPDATE_CHECK_ERROR_OLD_APPLICATION_VERSION(3),

    UPDATE_CHECK_ERROR_CONNECTION_PROBLEMS(4),

    UPDATE_CHECK_ERROR_SIGNATURE_NOT_VALID(5),

    UPDATE_CHECK_ERROR_WRONG_PROTO_FILE(6),

    UPDATE_CHECK_ERROR_BROKEN_VERSION_STRINGS(7),

    UPDATE_CHECK_ERROR_CURRENT_VPS_INVALID(8)
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UpdateCheckResult> = object : EnumAdapter<UpdateCheckResult>(
        UpdateCheckResult::class, 
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): UpdateCheckResult? = UpdateCheckResult.fromValue(value)
      }

      /**
       * Returns null for any value outside 1..8. decode then keeps the raw number as an unknown
       * field under tag 10 and leaves updateCheckResult null.
       */
      @JvmStatic
      fun fromValue(value: Int): UpdateCheckResult? = when (value) {
        1 -> UPDATE_CHECK_RESULT_UPDATE_AVAILABLE
        2 -> UPDATE_CHECK_RESULT_UP_TO_DATE
        3 -> UPDATE_CHECK_ERROR_OLD_APPLICATION_VERSION
        4 -> UPDATE_CHECK_ERROR_CONNECTION_PROBLEMS
        5 -> UPDATE_CHECK_ERROR_SIGNATURE_NOT_VALID
        6 -> UPDATE_CHECK_ERROR_WRONG_PROTO_FILE
        7 -> UPDATE_CHECK_ERROR_BROKEN_VERSION_STRINGS
        8 -> UPDATE_CHECK_ERROR_CURRENT_VPS_INVALID
        else -> null
      }
    }
  }

  // Uses values 1 through 6, carried in the message at tag 2.
  enum class EventType(
    override val value: Int
  ) : WireEnum {
    MOBILE_SECURITY_INSTALL(1),

    MOBILE_SECURITY_UPDATE(2),

    ANTI_THEFT_INSTALL(3),

    ANTI_THEFT_UPDATE(4),

    VPS_UPDATE_CHECK(5),

    VPS_UPDATE(6)
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EventType> = object : EnumAdapter<EventType>(
        EventType::class, 
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): EventType? = EventType.fromValue(value)
      }

      /**
       * For example, a payload carrying 7 at tag 2 gets null here. The decoded eventType therefore
       * stays null, and the 7 is kept among the message's unknown fields.
       */
      @JvmStatic
      fun fromValue(value: Int): EventType? = when (value) {
        1 -> MOBILE_SECURITY_INSTALL
        2 -> MOBILE_SECURITY_UPDATE
        3 -> ANTI_THEFT_INSTALL
        4 -> ANTI_THEFT_UPDATE
        5 -> VPS_UPDATE_CHECK
        6 -> VPS_UPDATE
        else -> null
      }
    }
  }

  companion object {
    /**
     * Fixes the Java serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is how the message is framed when nested inside another message. The type
     * URL identifies this type when it is packed into a google.protobuf.Any. PROTO_2 selects
     * proto2 rules, under which absent optional fields are simply not written.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CommunityIQ> = object : ProtoAdapter<CommunityIQ>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommunityIQ::class, 
      "type.googleapis.com/com.avast.analytics.payload.communityiq.CommunityIQ", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the bytes that encode will produce, so the two methods must list the same fields with
      // the same tags and adapters. A null field contributes 0. For example, guid = "abc" costs 5
      // bytes: one key byte ((1 shl 3) or 2 = 10), one length byte and three UTF-8 bytes.
      override fun encodedSize(value: CommunityIQ): Int {
        // Starts from the unknown-field byte count because encode writes those bytes verbatim at
        // the end.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.guid)
        size += EventType.ADAPTER.encodedSizeWithTag(2, value.eventType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mobileSecurityVersion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.antiTheftVersion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.VPSVersion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.firmwareInstalled)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.buildNumber)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.modelNumber)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.carrier)
        size += UpdateCheckResult.ADAPTER.encodedSizeWithTag(10, value.updateCheckResult)
        size += UpdateResult.ADAPTER.encodedSizeWithTag(11, value.updateResult)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.language)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.manufacturer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.installationGuid)
        // From tag 16 on, the field key no longer fits in one byte: 16 shl 3 = 128 needs a
        // two-byte varint. A negative INT64 value always takes 10 bytes because it is written as
        // an unsigned 64-bit varint.
        size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.productBitmap)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.oemPartnerName)
        size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.sender)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.backupVersion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.secureLineVersion)
        size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.logdate)
        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.wanip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.country_maxmind)
        return size
      }

      // Writes the present fields in ascending tag order and leaves null ones out. It then appends
      // the unknown bytes exactly as they were read. A message decoded from a payload with extra
      // fields therefore re-encodes with those fields still present, though moved after the known
      // ones.
      override fun encode(writer: ProtoWriter, value: CommunityIQ) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guid)
        EventType.ADAPTER.encodeWithTag(writer, 2, value.eventType)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mobileSecurityVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.antiTheftVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.VPSVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.firmwareInstalled)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.buildNumber)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.modelNumber)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.carrier)
        UpdateCheckResult.ADAPTER.encodeWithTag(writer, 10, value.updateCheckResult)
        UpdateResult.ADAPTER.encodeWithTag(writer, 11, value.updateResult)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.manufacturer)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.installationGuid)
        ProtoAdapter.INT64.encodeWithTag(writer, 16, value.productBitmap)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.oemPartnerName)
        ProtoAdapter.INT64.encodeWithTag(writer, 18, value.sender)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.backupVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.secureLineVersion)
        ProtoAdapter.INT64.encodeWithTag(writer, 21, value.logdate)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.wanip)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.country_maxmind)
        // Unknown fields always come last, wherever their tags appeared in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Gathers each field into a local variable and calls the constructor once at the end, so no
      // partly filled instance is ever created. Optional fields that never appear in the input
      // stay null. If a tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): CommunityIQ {
        var guid: String? = null
        var eventType: EventType? = null
        var mobileSecurityVersion: String? = null
        var antiTheftVersion: String? = null
        var VPSVersion: String? = null
        var firmwareInstalled: String? = null
        var buildNumber: String? = null
        var modelNumber: String? = null
        var carrier: String? = null
        var updateCheckResult: UpdateCheckResult? = null
        var updateResult: UpdateResult? = null
        var brand: String? = null
        var language: String? = null
        var manufacturer: String? = null
        var installationGuid: String? = null
        var productBitmap: Long? = null
        var oemPartnerName: String? = null
        var sender: Long? = null
        var backupVersion: String? = null
        var secureLineVersion: String? = null
        var logdate: Long? = null
        var wanip: String? = null
        var country_maxmind: String? = null
        // forEachTag loops until the end of the current message. It returns the bytes gathered by
        // readUnknownField and addUnknownField as the unknownFields ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.STRING.decode(reader)
            // An enum number unknown to EventType.fromValue is not treated as an error. The
            // exception carries the raw value, which is stored as a VARINT unknown field under the
            // same tag, and eventType stays null. encode then writes that number back out
            // unchanged.
            2 -> try {
              eventType = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> mobileSecurityVersion = ProtoAdapter.STRING.decode(reader)
            4 -> antiTheftVersion = ProtoAdapter.STRING.decode(reader)
            5 -> VPSVersion = ProtoAdapter.STRING.decode(reader)
            6 -> firmwareInstalled = ProtoAdapter.STRING.decode(reader)
            7 -> buildNumber = ProtoAdapter.STRING.decode(reader)
            8 -> modelNumber = ProtoAdapter.STRING.decode(reader)
            9 -> carrier = ProtoAdapter.STRING.decode(reader)
            // Tag 10 uses the same recovery, so an unrecognised update-check value is preserved
            // rather than aborting the decode.
            10 -> try {
              updateCheckResult = UpdateCheckResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tag 11 uses the same recovery for UpdateResult numbers outside 1..7.
            11 -> try {
              updateResult = UpdateResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            12 -> brand = ProtoAdapter.STRING.decode(reader)
            13 -> language = ProtoAdapter.STRING.decode(reader)
            14 -> manufacturer = ProtoAdapter.STRING.decode(reader)
            15 -> installationGuid = ProtoAdapter.STRING.decode(reader)
            // INT64 reads a plain varint, and tags 16, 18 and 21 all use it. A 10-byte varint
            // decodes back to the negative Long that encode wrote.
            16 -> productBitmap = ProtoAdapter.INT64.decode(reader)
            17 -> oemPartnerName = ProtoAdapter.STRING.decode(reader)
            18 -> sender = ProtoAdapter.INT64.decode(reader)
            19 -> backupVersion = ProtoAdapter.STRING.decode(reader)
            20 -> secureLineVersion = ProtoAdapter.STRING.decode(reader)
            21 -> logdate = ProtoAdapter.INT64.decode(reader)
            22 -> wanip = ProtoAdapter.STRING.decode(reader)
            23 -> country_maxmind = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The collected unknownFields is passed in, so equals, hashCode and encode all see the
        // bytes this adapter did not recognise.
        return CommunityIQ(
          guid = guid,
          eventType = eventType,
          mobileSecurityVersion = mobileSecurityVersion,
          antiTheftVersion = antiTheftVersion,
          VPSVersion = VPSVersion,
          firmwareInstalled = firmwareInstalled,
          buildNumber = buildNumber,
          modelNumber = modelNumber,
          carrier = carrier,
          updateCheckResult = updateCheckResult,
          updateResult = updateResult,
          brand = brand,
          language = language,
          manufacturer = manufacturer,
          installationGuid = installationGuid,
          productBitmap = productBitmap,
          oemPartnerName = oemPartnerName,
          sender = sender,
          backupVersion = backupVersion,
          secureLineVersion = secureLineVersion,
          logdate = logdate,
          wanip = wanip,
          country_maxmind = country_maxmind,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field, since none is marked as redacted, and clears only unknownFields
      // through copy. The result is still a complete CommunityIQ with all its values visible.
      override fun redact(value: CommunityIQ): CommunityIQ = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
