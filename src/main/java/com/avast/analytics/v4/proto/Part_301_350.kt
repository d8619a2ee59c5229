/*
 * Holds one proto2 message of optional analytics attributes numbered 301 to 350 and converts it to
 * and from the protobuf wire format through the Wire library. Instances are immutable. Callers
 * create them with the constructor, copy() or the nested Builder, and newBuilder() turns an
 * instance back into a Builder. The companion ADAPTER does all byte work: encodedSize and encode
 * must walk the same fields in the same tag order, and decode gathers values by tag before calling
 * the constructor once. Bytes for tags this class does not declare survive decode in unknownFields
 * and are written back at the end of encode, so a round trip keeps them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every attribute is optional. Scalars default to null, meaning absent on the wire, and the two
 * repeated string fields default to empty lists. The parameter order here is also the positional
 * order Builder.build() relies on, so inserting or moving a parameter must be mirrored there.
 * unknownFields carries the raw bytes of unrecognised tags and is handed to the Message base class
 * together with ADAPTER, which the base class uses to serialise this type.
 */
class Part_301_350(
  InstalledAndroidPackages: List<String> = listOf(),
  GoogleAdvertisingLimitedTrackingEnabled: Boolean? = null,
  BusinessConsoleHelpID: String? = null,
  SecureLineExpiringLincensesCount: Long? = null,
  DisableCookies: Boolean? = null,
  ActiveAV: String? = null,
  Autoregistration: Long? = null,
  ConfigurationName: String? = null,
  ConfigurationVersion: Long? = null,
  UpdateRepoId: String? = null,
  MobileHardwareId: String? = null,
  TimeSinceLastSalesMesage: Long? = null,
  SecureLineRiskySitesTrigger: Long? = null,
  DaysSinceSmartScan: Long? = null,
  MobilePartnerID: String? = null,
  OfferwallVersion: String? = null,
  AddonsRemoved: Long? = null,
  AddonsIgnored: Long? = null,
  MarketingVersion: String? = null,
  InternalVersion: Long? = null,
  SafeZonePartnerId: String? = null,
  ApplicationId: String? = null,
  ThumbnailRequested: Boolean? = null,
  GfVersion: Long? = null,
  GfLastScanTime: Long? = null,
  RetargetingUrl: String? = null,
  MarketingTestId: String? = null,
  BusinessConsoleTotalNumberOfDevices: Long? = null,
  BusinessConsoleTotalUnapprovedDevices: Long? = null,
  BusinessConsoleFreeApprovedDevices: Long? = null,
  BusinessConsoleServerApprovedDevices: Long? = null,
  BusinessConsoleTrialDevices: Long? = null,
  BusinessConsolePremiumDevices: Long? = null,
  BusinessConsoleTrialAvailable: Long? = null,
  BusinessConsoleSlTrialAvailable: Long? = null,
  BusinessConsoleSlTrialActive: Long? = null,
  BusinessConsoleSlSubscriptionActive: Long? = null,
  BusinessConsoleMacDevices: Long? = null,
  BusinessConsoleSubcriptionType: List<String> = listOf(),
  BusinessConsoleCreationDateTimestamp: Long? = null,
  BusinessConsolePremiumSubscriptionTimestamp: Long? = null,
  BusinessConsoleRemainingDaysUntilExpiration: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Part_301_350, Part_301_350.Builder>(ADAPTER, unknownFields) {
  // Tag 301 is a repeated string field, so each list element is written as its own tag-and-length
  // record rather than as one packed block, because string fields cannot be packed in protobuf. An
  // empty list writes nothing at all.
  @WireField(
    tag = 301,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // The incoming list goes through immutableCopyOf, so a message never exposes the caller's
  // mutable list. Decode, for example, passes its own mutableListOf here and keeps no hold on the
  // result.
  @JvmField
  val InstalledAndroidPackages: List<String> =
      immutableCopyOf("InstalledAndroidPackages", InstalledAndroidPackages)

  // Tag 302 holds a proto2 BOOL, written as a one-byte varint 0 or 1 after a two-byte key. Any tag
  // from 16 to 2047 needs two key bytes: 302 shifted left by three bits is 2416, which does not
  // fit in one varint byte.
  @WireField(
    tag = 302,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  // @JvmField exposes the property as a public Java field without a getter, so Java callers read
  // it directly. The same holds for every field of this class and of its Builder.
  @JvmField
  val GoogleAdvertisingLimitedTrackingEnabled: Boolean? =
      GoogleAdvertisingLimitedTrackingEnabled

  // Tag 303 is a length-delimited UTF-8 string. A value of abc costs six bytes: two for the key
  // (303 times 8 plus wire type 2 is 2426), one for the length 3 and three for the characters.
  @WireField(
    tag = 303,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val BusinessConsoleHelpID: String? = BusinessConsoleHelpID

  // Tags 304 and 305 are not declared in this class, so if they arrive, decode hands them to
  // readUnknownField and keeps them in unknownFields. Tag 306 is an INT64: the value 5 costs three
  // bytes (two key bytes plus one value byte), while any negative value takes ten value bytes
  // because INT64 varints sign-extend to 64 bits.
  @WireField(
    tag = 306,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val SecureLineExpiringLincensesCount: Long? = SecureLineExpiringLincensesCount

  // Tag 307 is another optional BOOL. false is written as a value byte of 0, so false and unset
  // stay distinct.
  @WireField(
    tag = 307,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val DisableCookies: Boolean? = DisableCookies

  @WireField(
    tag = 308,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ActiveAV: String? = ActiveAV

  // Tags 309 to 311 are absent from this class and round-trip only as unknown fields. Tag 312 is
  // another optional INT64, where null, not zero, means the value was never set.
  @WireField(
    tag = 312,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val Autoregistration: Long? = Autoregistration

  @WireField(
    tag = 313,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ConfigurationName: String? = ConfigurationName

  @WireField(
    tag = 314,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ConfigurationVersion: Long? = ConfigurationVersion

  @WireField(
    tag = 315,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val UpdateRepoId: String? = UpdateRepoId

  @WireField(
    tag = 316,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val MobileHardwareId: String? = MobileHardwareId

  @WireField(
    tag = 317,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val TimeSinceLastSalesMesage: Long? = TimeSinceLastSalesMesage

  @WireField(
    tag = 318,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val SecureLineRiskySitesTrigger: Long? = SecureLineRiskySitesTrigger

  // Tag 319 is skipped, so tag 320 follows 318. An incoming 319 is preserved as an unknown field
  // rather than dropped.
  @WireField(
    tag = 320,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val DaysSinceSmartScan: Long? = DaysSinceSmartScan

  // Tag 321 is likewise undeclared. MobilePartnerID takes 322 and is written only when non-null.
  @WireField(
    tag = 322,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val MobilePartnerID: String? = MobilePartnerID

  @WireField(
    tag = 323,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val OfferwallVersion: String? = OfferwallVersion

  @WireField(
    tag = 324,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val AddonsRemoved: Long? = AddonsRemoved

  @WireField(
    tag = 325,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val AddonsIgnored: Long? = AddonsIgnored

  @WireField(
    tag = 326,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val MarketingVersion: String? = MarketingVersion

  @WireField(
    tag = 327,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val InternalVersion: Long? = InternalVersion

  @WireField(
    tag = 328,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val SafeZonePartnerId: String? = SafeZonePartnerId

  @WireField(
    tag = 329,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ApplicationId: String? = ApplicationId

  @WireField(
    tag = 330,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val ThumbnailRequested: Boolean? = ThumbnailRequested

  @WireField(
    tag = 331,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val GfVersion: Long? = GfVersion

  @WireField(
    tag = 332,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val GfLastScanTime: Long? = GfLastScanTime

  // Tag 333 is undeclared here, so RetargetingUrl jumps from 332 to 334. The value is an ordinary
  // string, and this class applies no URL validation to it.
  @WireField(
    tag = 334,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val RetargetingUrl: String? = RetargetingUrl

  @WireField(
    tag = 335,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val MarketingTestId: String? = MarketingTestId

  // Tags 336 through 346 form an unbroken run of optional INT64 values. Each is encoded, sized and
  // decoded independently. A zero value is still written, because only null is treated as absent
  // in proto2.
  @WireField(
    tag = 336,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleTotalNumberOfDevices: Long? = BusinessConsoleTotalNumberOfDevices

  @WireField(
    tag = 337,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleTotalUnapprovedDevices: Long? = BusinessConsoleTotalUnapprovedDevices

  @WireField(
    tag = 338,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleFreeApprovedDevices: Long? = BusinessConsoleFreeApprovedDevices

  @WireField(
    tag = 339,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleServerApprovedDevices: Long? = BusinessConsoleServerApprovedDevices

  @WireField(
    tag = 340,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleTrialDevices: Long? = BusinessConsoleTrialDevices

  @WireField(
    tag = 341,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsolePremiumDevices: Long? = BusinessConsolePremiumDevices

  @WireField(
    tag = 342,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleTrialAvailable: Long? = BusinessConsoleTrialAvailable

  @WireField(
    tag = 343,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleSlTrialAvailable: Long? = BusinessConsoleSlTrialAvailable

  @WireField(
    tag = 344,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleSlTrialActive: Long? = BusinessConsoleSlTrialActive

  @WireField(
    tag = 345,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleSlSubscriptionActive: Long? = BusinessConsoleSlSubscriptionActive

  @WireField(
    tag = 346,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleMacDevices: Long? = BusinessConsoleMacDevices

  // Tag 347 is the second repeated string field. Decode appends in arrival order, so the list
  // keeps the order of the records on the wire, and duplicates are kept as separate entries.
  @WireField(
    tag = 347,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Copied through immutableCopyOf just like InstalledAndroidPackages, so lists coming from the
  // Builder or from decode cannot change it after construction.
  @JvmField
  val BusinessConsoleSubcriptionType: List<String> =
      immutableCopyOf("BusinessConsoleSubcriptionType", BusinessConsoleSubcriptionType)

  @WireField(
    tag = 348,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleCreationDateTimestamp: Long? = BusinessConsoleCreationDateTimestamp

  @WireField(
    tag = 349,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsolePremiumSubscriptionTimestamp: Long? =
      BusinessConsolePremiumSubscriptionTimestamp

  // Tag 350 is the highest tag declared here, so any later tag decodes into unknownFields.
  @WireField(
    tag = 350,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleRemainingDaysUntilExpiration: Long? =
      BusinessConsoleRemainingDaysUntilExpiration

  // Creates a mutable Builder preloaded with every field of this message, so callers can change a
  // few values and call build() to get a new instance. Lists are assigned by reference. This
  // causes no trouble because the message's lists are immutable and build() passes them through
  // the constructor's copy again.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.InstalledAndroidPackages = InstalledAndroidPackages
    builder.GoogleAdvertisingLimitedTrackingEnabled = GoogleAdvertisingLimitedTrackingEnabled
    builder.`BusinessConsoleHelpID` = BusinessConsoleHelpID
    builder.SecureLineExpiringLincensesCount = SecureLineExpiringLincensesCount
    builder.DisableCookies = DisableCookies
    builder.ActiveAV = ActiveAV
    builder.Autoregistration = Autoregistration
    builder.ConfigurationName = ConfigurationName
    builder.ConfigurationVersion = ConfigurationVersion
    builder.UpdateRepoId = UpdateRepoId
    builder.MobileHardwareId = MobileHardwareId
    builder.TimeSinceLastSalesMesage = TimeSinceLastSalesMesage
    builder.SecureLineRiskySitesTrigger = SecureLineRiskySitesTrigger
    builder.DaysSinceSmartScan = DaysSinceSmartScan
    builder.MobilePartnerID = MobilePartnerID
    builder.OfferwallVersion = OfferwallVersion
    builder.AddonsRemoved = AddonsRemoved
    builder.AddonsIgnored = AddonsIgnored
    builder.MarketingVersion = MarketingVersion
    builder.InternalVersion = InternalVersion
    builder.SafeZonePartnerId = SafeZonePartnerId
    builder.ApplicationId = ApplicationId
    builder.ThumbnailRequested = ThumbnailRequested
    builder.GfVersion = GfVersion
    builder.GfLastScanTime = GfLastScanTime
    builder.RetargetingUrl = RetargetingUrl
    builder.MarketingTestId = MarketingTestId
    builder.BusinessConsoleTotalNumberOfDevices = BusinessConsoleTotalNumberOfDevices
    builder.BusinessConsoleTotalUnapprovedDevices = BusinessConsoleTotalUnapprovedDevices
    builder.BusinessConsoleFreeApprovedDevices = BusinessConsoleFreeApprovedDevices
    builder.BusinessConsoleServerApprovedDevices = BusinessConsoleServerApprovedDevices
    builder.BusinessConsoleTrialDevices = BusinessConsoleTrialDevices
    builder.BusinessConsolePremiumDevices = BusinessConsolePremiumDevices
    builder.BusinessConsoleTrialAvailable = BusinessConsoleTrialAvailable
    builder.BusinessConsoleSlTrialAvailable = BusinessConsoleSlTrialAvailable
    builder.BusinessConsoleSlTrialActive = BusinessConsoleSlTrialActive
    builder.BusinessConsoleSlSubscriptionActive = BusinessConsoleSlSubscriptionActive
    builder.BusinessConsoleMacDevices = BusinessConsoleMacDevices
    builder.BusinessConsoleSubcriptionType = BusinessConsoleSubcriptionType
    builder.BusinessConsoleCreationDateTimestamp = BusinessConsoleCreationDateTimestamp
    builder.BusinessConsolePremiumSubscriptionTimestamp = BusinessConsolePremiumSubscriptionTimestamp
    builder.BusinessConsoleRemainingDaysUntilExpiration =
        BusinessConsoleRemainingDaysUntilExpiration
    // Without this step, unknown tags read by decode would be lost when the builder is rebuilt,
    // because build() gets them only from buildUnknownFields().
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Returns a new instance where each parameter defaults to this message's current value.
  // copy(AddonsRemoved = 4) therefore changes only that field and keeps all others, unknownFields
  // included. Passing null clears an optional field, and an empty list clears a repeated one.
  // redact in ADAPTER relies on this by overriding only unknownFields.
  fun copy(
    InstalledAndroidPackages: List<String> = this.InstalledAndroidPackages,
    GoogleAdvertisingLimitedTrackingEnabled: Boolean? =
        this.GoogleAdvertisingLimitedTrackingEnabled,
    BusinessConsoleHelpID: String? = this.BusinessConsoleHelpID,
    SecureLineExpiringLincensesCount: Long? = this.SecureLineExpiringLincensesCount,
    DisableCookies: Boolean? = this.DisableCookies,
    ActiveAV: String? = this.ActiveAV,
    Autoregistration: Long? = this.Autoregistration,
    ConfigurationName: String? = this.ConfigurationName,
    ConfigurationVersion: Long? = this.ConfigurationVersion,
    UpdateRepoId: String? = this.UpdateRepoId,
    MobileHardwareId: String? = this.MobileHardwareId,
    TimeSinceLastSalesMesage: Long? = this.TimeSinceLastSalesMesage,
    SecureLineRiskySitesTrigger: Long? = this.SecureLineRiskySitesTrigger,
    DaysSinceSmartScan: Long? = this.DaysSinceSmartScan,
    MobilePartnerID: String? = this.MobilePartnerID,
    OfferwallVersion: String? = this.OfferwallVersion,
    AddonsRemoved: Long? = this.AddonsRemoved,
    AddonsIgnored: Long? = this.AddonsIgnored,
    MarketingVersion: String? = this.MarketingVersion,
    InternalVersion: Long? = this.InternalVersion,
    SafeZonePartnerId: String? = this.SafeZonePartnerId,
    ApplicationId: String? = this.ApplicationId,
    ThumbnailRequested: Boolean? = this.ThumbnailRequested,
    GfVersion: Long? = this.GfVersion,
    GfLastScanTime: Long? = this.GfLastScanTime,
    RetargetingUrl: String? = this.RetargetingUrl,
    MarketingTestId: String? = this.MarketingTestId,
    BusinessConsoleTotalNumberOfDevices: Long? = this.BusinessConsoleTotalNumberOfDevices,
    BusinessConsoleTotalUnapprovedDevices: Long? = this.BusinessConsoleTotalUnapprovedDevices,
    BusinessConsoleFreeApprovedDevices: Long? = this.BusinessConsoleFreeApprovedDevices,
    BusinessConsoleServerApprovedDevices: Long? = this.BusinessConsoleServerApprovedDevices,
    BusinessConsoleTrialDevices: Long? = this.BusinessConsoleTrialDevices,
    BusinessConsolePremiumDevices: Long? = this.BusinessConsolePremiumDevices,
    BusinessConsoleTrialAvailable: Long? = this.BusinessConsoleTrialAvailable,
    BusinessConsoleSlTrialAvailable: Long? = this.BusinessConsoleSlTrialAvailable,
    BusinessConsoleSlTrialActive: Long? = this.BusinessConsoleSlTrialActive,
    BusinessConsoleSlSubscriptionActive: Long? = this.BusinessConsoleSlSubscriptionActive,
    BusinessConsoleMacDevices: Long? = this.BusinessConsoleMacDevices,
    BusinessConsoleSubcriptionType: List<String> = this.BusinessConsoleSubcriptionType,
    BusinessConsoleCreationDateTimestamp: Long? = this.BusinessConsoleCreationDateTimestamp,
    BusinessConsolePremiumSubscriptionTimestamp: Long? =
        this.BusinessConsolePremiumSubscriptionTimestamp,
    BusinessConsoleRemainingDaysUntilExpiration: Long? =
        this.BusinessConsoleRemainingDaysUntilExpiration,
    unknownFields: ByteString = this.unknownFields
  ): Part_301_350 = Part_301_350(
    InstalledAndroidPackages = InstalledAndroidPackages,
    GoogleAdvertisingLimitedTrackingEnabled = GoogleAdvertisingLimitedTrackingEnabled,
    BusinessConsoleHelpID = BusinessConsoleHelpID,
    SecureLineExpiringLincensesCount = SecureLineExpiringLincensesCount,
    DisableCookies = DisableCookies,
    ActiveAV = ActiveAV,
    Autoregistration = Autoregistration,
    ConfigurationName = ConfigurationName,
    ConfigurationVersion = ConfigurationVersion,
    UpdateRepoId = UpdateRepoId,
    MobileHardwareId = MobileHardwareId,
    TimeSinceLastSalesMesage = TimeSinceLastSalesMesage,
    SecureLineRiskySitesTrigger = SecureLineRiskySitesTrigger,
    DaysSinceSmartScan = DaysSinceSmartScan,
    MobilePartnerID = MobilePartnerID,
    OfferwallVersion = OfferwallVersion,
    AddonsRemoved = AddonsRemoved,
    AddonsIgnored = AddonsIgnored,
    MarketingVersion = MarketingVersion,
    InternalVersion = InternalVersion,
    SafeZonePartnerId = SafeZonePartnerId,
    ApplicationId = ApplicationId,
    ThumbnailRequested = ThumbnailRequested,
    GfVersion = GfVersion,
    GfLastScanTime = GfLastScanTime,
    RetargetingUrl = RetargetingUrl,
    MarketingTestId = MarketingTestId,
    BusinessConsoleTotalNumberOfDevices = BusinessConsoleTotalNumberOfDevices,
    BusinessConsoleTotalUnapprovedDevices = BusinessConsoleTotalUnapprovedDevices,
    BusinessConsoleFreeApprovedDevices = BusinessConsoleFreeApprovedDevices,
    BusinessConsoleServerApprovedDevices = BusinessConsoleServerApprovedDevices,
    BusinessConsoleTrialDevices = BusinessConsoleTrialDevices,
    BusinessConsolePremiumDevices = BusinessConsolePremiumDevices,
    BusinessConsoleTrialAvailable = BusinessConsoleTrialAvailable,
    BusinessConsoleSlTrialAvailable = BusinessConsoleSlTrialAvailable,
    BusinessConsoleSlTrialActive = BusinessConsoleSlTrialActive,
    BusinessConsoleSlSubscriptionActive = BusinessConsoleSlSubscriptionActive,
    BusinessConsoleMacDevices = BusinessConsoleMacDevices,
    BusinessConsoleSubcriptionType = BusinessConsoleSubcriptionType,
    BusinessConsoleCreationDateTimestamp = BusinessConsoleCreationDateTimestamp,
    BusinessConsolePremiumSubscriptionTimestamp = BusinessConsolePremiumSubscriptionTimestamp,
    BusinessConsoleRemainingDaysUntilExpiration = BusinessConsoleRemainingDaysUntilExpiration,
    unknownFields = unknownFields
  )

  // Two messages are equal only when they are the same class and every field matches, including
  // the raw unknownFields bytes. A decoded message carrying an extra unknown tag is therefore
  // unequal to one built with the same known values. Nullable values compare with Kotlin ==
  // semantics, so null equals null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Part_301_350) return false
    // Checked first, though the order of checks affects only how soon a mismatch returns, not the
    // result.
    if (unknownFields != other.unknownFields) return false
    // Lists are compared element by element and in order, so the same strings in a different order
    // make the messages unequal.
    if (InstalledAndroidPackages != other.InstalledAndroidPackages) return false
    if (GoogleAdvertisingLimitedTrackingEnabled !=
        other.GoogleAdvertisingLimitedTrackingEnabled) return false
    if (BusinessConsoleHelpID != other.BusinessConsoleHelpID) return false
    if (SecureLineExpiringLincensesCount != other.SecureLineExpiringLincensesCount) return false
    if (DisableCookies != other.DisableCookies) return false
    if (ActiveAV != other.ActiveAV) return false
    if (Autoregistration != other.Autoregistration) return false
    if (ConfigurationName != other.ConfigurationName) return false
    if (ConfigurationVersion != other.ConfigurationVersion) return false
    if (UpdateRepoId != other.UpdateRepoId) return false
    if (MobileHardwareId != other.MobileHardwareId) return false
    if (TimeSinceLastSalesMesage != other.TimeSinceLastSalesMesage) return false
    if (SecureLineRiskySitesTrigger != other.SecureLineRiskySitesTrigger) return false
    if (DaysSinceSmartScan != other.DaysSinceSmartScan) return false
    if (MobilePartnerID != other.MobilePartnerID) return false
    if (OfferwallVersion != other.OfferwallVersion) return false
    if (AddonsRemoved != other.AddonsRemoved) return false
    if (AddonsIgnored != other.AddonsIgnored) return false
    if (MarketingVersion != other.MarketingVersion) return false
    if (InternalVersion != other.InternalVersion) return false
    if (SafeZonePartnerId != other.SafeZonePartnerId) return false
    if (ApplicationId != other.ApplicationId) return false
    if (ThumbnailRequested != other.ThumbnailRequested) return false
    if (GfVersion != other.GfVersion) return false
    if (GfLastScanTime != other.GfLastScanTime) return false
    if (RetargetingUrl != other.RetargetingUrl) return false
    if (MarketingTestId != other.MarketingTestId) return false
    if (BusinessConsoleTotalNumberOfDevices != other.BusinessConsoleTotalNumberOfDevices) return false
    if (BusinessConsoleTotalUnapprovedDevices != other.BusinessConsoleTotalUnapprovedDevices) return false
    if (BusinessConsoleFreeApprovedDevices != other.BusinessConsoleFreeApprovedDevices) return false
    if (BusinessConsoleServerApprovedDevices != other.BusinessConsoleServerApprovedDevices) return false
    if (BusinessConsoleTrialDevices != other.BusinessConsoleTrialDevices) return false
    if (BusinessConsolePremiumDevices != other.BusinessConsolePremiumDevices) return false
    if (BusinessConsoleTrialAvailable != other.BusinessConsoleTrialAvailable) return false
    if (BusinessConsoleSlTrialAvailable != other.BusinessConsoleSlTrialAvailable) return false
    if (BusinessConsoleSlTrialActive != other.BusinessConsoleSlTrialActive) return false
    if (BusinessConsoleSlSubscriptionActive != other.BusinessConsoleSlSubscriptionActive) return false
    if (BusinessConsoleMacDevices != other.BusinessConsoleMacDevices) return false
    if (BusinessConsoleSubcriptionType != other.BusinessConsoleSubcriptionType) return false
    if (BusinessConsoleCreationDateTimestamp != other.BusinessConsoleCreationDateTimestamp) return false
    if (BusinessConsolePremiumSubscriptionTimestamp !=
        other.BusinessConsolePremiumSubscriptionTimestamp) return false
    if (BusinessConsoleRemainingDaysUntilExpiration !=
        other.BusinessConsoleRemainingDaysUntilExpiration) return false
    return true
  }

  // Computes the hash once and stores it in the hashCode property inherited from Message, so later
  // calls return the stored value. The mix folds in unknownFields and then every field in
  // constructor order with the factor 37. It reads exactly the values equals compares, so equal
  // messages hash alike.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks a hash that has not yet been computed. The message is immutable, so a stored
    // value never goes stale.
    if (result == 0) {
      // The fold starts from the unknown bytes, so two messages that differ only there usually
      // hash differently, in line with equals.
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, wrapping on Int overflow, and a
      // null field contributes 0. For instance, if result is 10 and a field hashes to 5, the step
      // gives 10 times 37 plus 5, which is 375.
      result = result * 37 + InstalledAndroidPackages.hashCode()
      result = result * 37 +
          (GoogleAdvertisingLimitedTrackingEnabled?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleHelpID?.hashCode() ?: 0)
      result = result * 37 + (SecureLineExpiringLincensesCount?.hashCode() ?: 0)
      result = result * 37 + (DisableCookies?.hashCode() ?: 0)
      result = result * 37 + (ActiveAV?.hashCode() ?: 0)
      result = result * 37 + (Autoregistration?.hashCode() ?: 0)
      result = result * 37 + (ConfigurationName?.hashCode() ?: 0)
      result = result * 37 + (ConfigurationVersion?.hashCode() ?: 0)
      result = result * 37 + (UpdateRepoId?.hashCode() ?: 0)
      result = result * 37 + (MobileHardwareId?.hashCode() ?: 0)
      result = result * 37 + (TimeSinceLastSalesMesage?.hashCode() ?: 0)
      result = result * 37 + (SecureLineRiskySitesTrigger?.hashCode() ?: 0)
      result = result * 37 + (DaysSinceSmartScan?.hashCode() ?: 0)
      result = result * 37 + (MobilePartnerID?.hashCode() ?: 0)
      result = result * 37 + (OfferwallVersion?.hashCode() ?: 0)
      result = result * 37 + (AddonsRemoved?.hashCode() ?: 0)
      result = result * 37 + (AddonsIgnored?.hashCode() ?: 0)
      result = result * 37 + (MarketingVersion?.hashCode() ?: 0)
      result = result * 37 + (InternalVersion?.hashCode() ?: 0)
      result = result * 37 + (SafeZonePartnerId?.hashCode() ?: 0)
      result = result * 37 + (ApplicationId?.hashCode() ?: 0)
      result = result * 37 + (ThumbnailRequested?.hashCode() ?: 0)
      result = result * 37 + (GfVersion?.hashCode() ?: 0)
      result = result * 37 + (GfLastScanTime?.hashCode() ?: 0)
      result = result * 37 + (RetargetingUrl?.hashCode() ?: 0)
      result = result * 37 + (MarketingTestId?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleTotalNumberOfDevices?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleTotalUnapprovedDevices?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleFreeApprovedDevices?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleServerApprovedDevices?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleTrialDevices?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsolePremiumDevices?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleTrialAvailable?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleSlTrialAvailable?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleSlTrialActive?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleSlSubscriptionActive?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleMacDevices?.hashCode() ?: 0)
      // Repeated fields are never null, so their list hash is used directly without the null
      // fallback.
      result = result * 37 + BusinessConsoleSubcriptionType.hashCode()
      result = result * 37 + (BusinessConsoleCreationDateTimestamp?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsolePremiumSubscriptionTimestamp?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleRemainingDaysUntilExpiration?.hashCode() ?: 0)
      // Stored only after the full fold. A reader that still sees zero just recomputes the same
      // value.
      hashCode = result
    }
    return result
  }

  // Builds a readable form listing only the fields that are set, leaving out null scalars and
  // empty lists. A message with AddonsRemoved 3, GfVersion 7 and nothing else prints
  // Part_301_350{AddonsRemoved=3, GfVersion=7}, and an empty one prints Part_301_350{}.
  // unknownFields are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Repeated fields are tested with isNotEmpty because they are never null. String values pass
    // through sanitize before being embedded, while numbers and booleans are printed as they are.
    if (InstalledAndroidPackages.isNotEmpty()) result +=
        """InstalledAndroidPackages=${sanitize(InstalledAndroidPackages)}"""
    if (GoogleAdvertisingLimitedTrackingEnabled != null) result +=
        """GoogleAdvertisingLimitedTrackingEnabled=$GoogleAdvertisingLimitedTrackingEnabled"""
    if (BusinessConsoleHelpID != null) result +=
        """BusinessConsoleHelpID=${sanitize(BusinessConsoleHelpID)}"""
    if (SecureLineExpiringLincensesCount != null) result +=
        """SecureLineExpiringLincensesCount=$SecureLineExpiringLincensesCount"""
    if (DisableCookies != null) result += """DisableCookies=$DisableCookies"""
    if (ActiveAV != null) result += """ActiveAV=${sanitize(ActiveAV)}"""
    if (Autoregistration != null) result += """Autoregistration=$Autoregistration"""
    if (ConfigurationName != null) result += """ConfigurationName=${sanitize(ConfigurationName)}"""
    if (ConfigurationVersion != null) result += """ConfigurationVersion=$ConfigurationVersion"""
    if (UpdateRepoId != null) result += """UpdateRepoId=${sanitize(UpdateRepoId)}"""
    if (MobileHardwareId != null) result += """MobileHardwareId=${sanitize(MobileHardwareId)}"""
    if (TimeSinceLastSalesMesage != null) result +=
        """TimeSinceLastSalesMesage=$TimeSinceLastSalesMesage"""
    if (SecureLineRiskySitesTrigger != null) result +=
        """SecureLineRiskySitesTrigger=$SecureLineRiskySitesTrigger"""
    if (DaysSinceSmartScan != null) result += """DaysSinceSmartScan=$DaysSinceSmartScan"""
    if (MobilePartnerID != null) result += """MobilePartnerID=${sanitize(MobilePartnerID)}"""
    if (OfferwallVersion != null) result += """OfferwallVersion=${sanitize(OfferwallVersion)}"""
    if (AddonsRemoved != null) result += """AddonsRemoved=$AddonsRemoved"""
    if (AddonsIgnored != null) result += """AddonsIgnored=$AddonsIgnored"""
    if (MarketingVersion != null) result += """MarketingVersion=${sanitize(MarketingVersion)}"""
    if (InternalVersion != null) result += """InternalVersion=$InternalVersion"""
    if (SafeZonePartnerId != null) result += """SafeZonePartnerId=${sanitize(SafeZonePartnerId)}"""
    if (ApplicationId != null) result += """ApplicationId=${sanitize(ApplicationId)}"""
    if (ThumbnailRequested != null) result += """ThumbnailRequested=$ThumbnailRequested"""
    if (GfVersion != null) result += """GfVersion=$GfVersion"""
    if (GfLastScanTime != null) result += """GfLastScanTime=$GfLastScanTime"""
    if (RetargetingUrl != null) result += """RetargetingUrl=${sanitize(RetargetingUrl)}"""
    if (MarketingTestId != null) result += """MarketingTestId=${sanitize(MarketingTestId)}"""
    if (BusinessConsoleTotalNumberOfDevices != null) result +=
        """BusinessConsoleTotalNumberOfDevices=$BusinessConsoleTotalNumberOfDevices"""
    if (BusinessConsoleTotalUnapprovedDevices != null) result +=
        """BusinessConsoleTotalUnapprovedDevices=$BusinessConsoleTotalUnapprovedDevices"""
    if (BusinessConsoleFreeApprovedDevices != null) result +=
        """BusinessConsoleFreeApprovedDevices=$BusinessConsoleFreeApprovedDevices"""
    if (BusinessConsoleServerApprovedDevices != null) result +=
        """BusinessConsoleServerApprovedDevices=$BusinessConsoleServerApprovedDevices"""
    if (BusinessConsoleTrialDevices != null) result +=
        """BusinessConsoleTrialDevices=$BusinessConsoleTrialDevices"""
    if (BusinessConsolePremiumDevices != null) result +=
        """BusinessConsolePremiumDevices=$BusinessConsolePremiumDevices"""
    if (BusinessConsoleTrialAvailable != null) result +=
        """BusinessConsoleTrialAvailable=$BusinessConsoleTrialAvailable"""
    if (BusinessConsoleSlTrialAvailable != null) result +=
        """BusinessConsoleSlTrialAvailable=$BusinessConsoleSlTrialAvailable"""
    if (BusinessConsoleSlTrialActive != null) result +=
        """BusinessConsoleSlTrialActive=$BusinessConsoleSlTrialActive"""
    if (BusinessConsoleSlSubscriptionActive != null) result +=
        """BusinessConsoleSlSubscriptionActive=$BusinessConsoleSlSubscriptionActive"""
    if (BusinessConsoleMacDevices != null) result +=
        """BusinessConsoleMacDevices=$BusinessConsoleMacDevices"""
    if (BusinessConsoleSubcriptionType.isNotEmpty()) result +=
        """BusinessConsoleSubcriptionType=${sanitize(BusinessConsoleSubcriptionType)}"""
    if (BusinessConsoleCreationDateTimestamp != null) result +=
        """BusinessConsoleCreationDateTimestamp=$BusinessConsoleCreationDateTimestamp"""
    if (BusinessConsolePremiumSubscriptionTimestamp != null) result +=
        """BusinessConsolePremiumSubscriptionTimestamp=$BusinessConsolePremiumSubscriptionTimestamp"""
    if (BusinessConsoleRemainingDaysUntilExpiration != null) result +=
        """BusinessConsoleRemainingDaysUntilExpiration=$BusinessConsoleRemainingDaysUntilExpiration"""
    // Entries keep the declaration order above and are joined with a comma and a space inside the
    // braces.
    return result.joinToString(prefix = "Part_301_350{", separator = ", ", postfix = "}")
  }

  // Mutable helper for building messages field by field. Its fields are plain public vars with no
  // checks, so nothing is validated until build(), where the constructor copies the lists. Unknown
  // bytes are gathered through the base builder's addUnknownFields and read back by
  // buildUnknownFields().
  class Builder : Message.Builder<Part_301_350, Builder>() {
    /**
     * Defaults to an empty list, so an untouched builder produces a message with no entries for
     * tag 301.
     */
    @JvmField
    var InstalledAndroidPackages: List<String> = listOf()

    @JvmField
    var GoogleAdvertisingLimitedTrackingEnabled: Boolean? = null

    @JvmField
    var BusinessConsoleHelpID: String? = null

    @JvmField
    var SecureLineExpiringLincensesCount: Long? = null

    @JvmField
    var DisableCookies: Boolean? = null

    @JvmField
    var ActiveAV: String? = null

    @JvmField
    var Autoregistration: Long? = null

    @JvmField
    var ConfigurationName: String? = null

    @JvmField
    var ConfigurationVersion: Long? = null

    @JvmField
    var UpdateRepoId: String? = null

    @JvmField
    var MobileHardwareId: String? = null

    @JvmField
    var TimeSinceLastSalesMesage: Long? = null

    @JvmField
    var SecureLineRiskySitesTrigger: Long? = null

    @JvmField
    var DaysSinceSmartScan: Long? = null

    @JvmField
    var MobilePartnerID: String? = null

    @JvmField
    var OfferwallVersion: String? = null

    @JvmField
    var AddonsRemoved: Long? = null

    @JvmField
    var AddonsIgnored: Long? = null

    @JvmField
    var MarketingVersion: String? = null

    @JvmField
    var InternalVersion: Long? = null

    @JvmField
    var SafeZonePartnerId: String? = null

    @JvmField
    var ApplicationId: String? = null

    @JvmField
    var ThumbnailRequested: Boolean? = null

    @JvmField
    var GfVersion: Long? = null

    @JvmField
    var GfLastScanTime: Long? = null

    @JvmField
    var RetargetingUrl: String? = null

    @JvmField
    var MarketingTestId: String? = null

    @JvmField
    var BusinessConsoleTotalNumberOfDevices: Long? = null

    @JvmField
    var BusinessConsoleTotalUnapprovedDevices: Long? = null

    @JvmField
    var BusinessConsoleFreeApprovedDevices: Long? = null

    @JvmField
    var BusinessConsoleServerApprovedDevices: Long? = null

    @JvmField
    var BusinessConsoleTrialDevices: Long? = null

    @JvmField
    var BusinessConsolePremiumDevices: Long? = null

    @JvmField
    var BusinessConsoleTrialAvailable: Long? = null

    @JvmField
    var BusinessConsoleSlTrialAvailable: Long? = null

    @JvmField
    var BusinessConsoleSlTrialActive: Long? = null

    @JvmField
    var BusinessConsoleSlSubscriptionActive: Long? = null

    @JvmField
    var BusinessConsoleMacDevices: Long? = null

    /**
     * Same empty default for tag 347. Assigning a new list replaces any earlier value rather than
     * appending to it.
     */
    @JvmField
    var BusinessConsoleSubcriptionType: List<String> = listOf()

    @JvmField
    var BusinessConsoleCreationDateTimestamp: Long? = null

    @JvmField
    var BusinessConsolePremiumSubscriptionTimestamp: Long? = null

    @JvmField
    var BusinessConsoleRemainingDaysUntilExpiration: Long? = null

    /**
     * Passes the values positionally, so their order must match the primary constructor's
     * parameters exactly. Many neighbouring parameters share the type Long?, and swapping two of
     * them would still compile while moving values to other tags.
     */
    override fun build(): Part_301_350 = Part_301_350(
      InstalledAndroidPackages,
      GoogleAdvertisingLimitedTrackingEnabled,
      BusinessConsoleHelpID,
      SecureLineExpiringLincensesCount,
      DisableCookies,
      ActiveAV,
      Autoregistration,
      ConfigurationName,
      ConfigurationVersion,
      UpdateRepoId,
      MobileHardwareId,
      TimeSinceLastSalesMesage,
      SecureLineRiskySitesTrigger,
      DaysSinceSmartScan,
      MobilePartnerID,
      OfferwallVersion,
      AddonsRemoved,
      AddonsIgnored,
      MarketingVersion,
      InternalVersion,
      SafeZonePartnerId,
      ApplicationId,
      ThumbnailRequested,
      GfVersion,
      GfLastScanTime,
      RetargetingUrl,
      MarketingTestId,
      BusinessConsoleTotalNumberOfDevices,
      BusinessConsoleTotalUnapprovedDevices,
      BusinessConsoleFreeApprovedDevices,
      BusinessConsoleServerApprovedDevices,
      BusinessConsoleTrialDevices,
      BusinessConsolePremiumDevices,
      BusinessConsoleTrialAvailable,
      BusinessConsoleSlTrialAvailable,
      BusinessConsoleSlTrialActive,
      BusinessConsoleSlSubscriptionActive,
      BusinessConsoleMacDevices,
      BusinessConsoleSubcriptionType,
      BusinessConsoleCreationDateTimestamp,
      BusinessConsolePremiumSubscriptionTimestamp,
      BusinessConsoleRemainingDaysUntilExpiration,
      buildUnknownFields()
    )
  }

  // Holds the single shared adapter and the serialization id.
  companion object {
    /**
     * The ProtoAdapter for this type. It is marked LENGTH_DELIMITED because a nested message is
     * written as a length prefix followed by its bytes, and it is registered with this message's
     * type URL and PROTO_2 syntax. It keeps no per-call state, so one instance serves every encode
     * and decode. The Message base class receives it through the constructor.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Part_301_350> = object : ProtoAdapter<Part_301_350>(
      FieldEncoding.LENGTH_DELIMITED, 
      Part_301_350::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Part_301_350", 
      Syntax.PROTO_2, 
      null
    ) {
      // Returns the exact byte count encode will write: the unknown bytes plus each field's size.
      // The Wire helpers return 0 for a null value or an empty list, so absent fields cost
      // nothing. This must stay in step with encode, since an outer writer uses it as the length
      // prefix when this message is nested. Example: with only DisableCookies true and GfVersion 7
      // set and no unknown bytes, the size is 3 plus 3, that is two key bytes and one value byte
      // for each.
      override fun encodedSize(`value`: Part_301_350): Int = value.unknownFields.size +
          ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(301, value.InstalledAndroidPackages) +
          ProtoAdapter.BOOL.encodedSizeWithTag(302, value.GoogleAdvertisingLimitedTrackingEnabled) +
          ProtoAdapter.STRING.encodedSizeWithTag(303, value.BusinessConsoleHelpID) +
          ProtoAdapter.INT64.encodedSizeWithTag(306, value.SecureLineExpiringLincensesCount) +
          ProtoAdapter.BOOL.encodedSizeWithTag(307, value.DisableCookies) +
          ProtoAdapter.STRING.encodedSizeWithTag(308, value.ActiveAV) +
          ProtoAdapter.INT64.encodedSizeWithTag(312, value.Autoregistration) +
          ProtoAdapter.STRING.encodedSizeWithTag(313, value.ConfigurationName) +
          ProtoAdapter.INT64.encodedSizeWithTag(314, value.ConfigurationVersion) +
          ProtoAdapter.STRING.encodedSizeWithTag(315, value.UpdateRepoId) +
          ProtoAdapter.STRING.encodedSizeWithTag(316, value.MobileHardwareId) +
          ProtoAdapter.INT64.encodedSizeWithTag(317, value.TimeSinceLastSalesMesage) +
          ProtoAdapter.INT64.encodedSizeWithTag(318, value.SecureLineRiskySitesTrigger) +
          ProtoAdapter.INT64.encodedSizeWithTag(320, value.DaysSinceSmartScan) +
          ProtoAdapter.STRING.encodedSizeWithTag(322, value.MobilePartnerID) +
          ProtoAdapter.STRING.encodedSizeWithTag(323, value.OfferwallVersion) +
          ProtoAdapter.INT64.encodedSizeWithTag(324, value.AddonsRemoved) +
          ProtoAdapter.INT64.encodedSizeWithTag(325, value.AddonsIgnored) +
          ProtoAdapter.STRING.encodedSizeWithTag(326, value.MarketingVersion) +
          ProtoAdapter.INT64.encodedSizeWithTag(327, value.InternalVersion) +
          ProtoAdapter.STRING.encodedSizeWithTag(328, value.SafeZonePartnerId) +
          ProtoAdapter.STRING.encodedSizeWithTag(329, value.ApplicationId) +
          ProtoAdapter.BOOL.encodedSizeWithTag(330, value.ThumbnailRequested) +
          ProtoAdapter.INT64.encodedSizeWithTag(331, value.GfVersion) +
          ProtoAdapter.INT64.encodedSizeWithTag(332, value.GfLastScanTime) +
          ProtoAdapter.STRING.encodedSizeWithTag(334, value.RetargetingUrl) +
          ProtoAdapter.STRING.encodedSizeWithTag(335, value.MarketingTestId) +
          ProtoAdapter.INT64.encodedSizeWithTag(336, value.BusinessConsoleTotalNumberOfDevices) +
          ProtoAdapter.INT64.encodedSizeWithTag(337, value.BusinessConsoleTotalUnapprovedDevices) +
          ProtoAdapter.INT64.encodedSizeWithTag(338, value.BusinessConsoleFreeApprovedDevices) +
          ProtoAdapter.INT64.encodedSizeWithTag(339, value.BusinessConsoleServerApprovedDevices) +
          ProtoAdapter.INT64.encodedSizeWithTag(340, value.BusinessConsoleTrialDevices) +
          ProtoAdapter.INT64.encodedSizeWithTag(341, value.BusinessConsolePremiumDevices) +
          ProtoAdapter.INT64.encodedSizeWithTag(342, value.BusinessConsoleTrialAvailable) +
          ProtoAdapter.INT64.encodedSizeWithTag(343, value.BusinessConsoleSlTrialAvailable) +
          ProtoAdapter.INT64.encodedSizeWithTag(344, value.BusinessConsoleSlTrialActive) +
          ProtoAdapter.INT64.encodedSizeWithTag(345, value.BusinessConsoleSlSubscriptionActive) +
          ProtoAdapter.INT64.encodedSizeWithTag(346, value.BusinessConsoleMacDevices) +
          ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(347, value.BusinessConsoleSubcriptionType) +
          ProtoAdapter.INT64.encodedSizeWithTag(348, value.BusinessConsoleCreationDateTimestamp) +
          ProtoAdapter.INT64.encodedSizeWithTag(349, value.BusinessConsolePremiumSubscriptionTimestamp) +
          ProtoAdapter.INT64.encodedSizeWithTag(350, value.BusinessConsoleRemainingDaysUntilExpiration)

      // Writes fields in ascending tag order, each through its type's adapter. encodeWithTag
      // writes nothing for null, so only set fields reach the output. Decoding does not depend on
      // this order, but a fixed order makes the bytes of equal messages identical.
      override fun encode(writer: ProtoWriter, `value`: Part_301_350) {
        // Each list element becomes its own tag-301 record, so a list of two strings yields two
        // records sharing the same key.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 301, value.InstalledAndroidPackages)
        ProtoAdapter.BOOL.encodeWithTag(writer, 302, value.GoogleAdvertisingLimitedTrackingEnabled)
        ProtoAdapter.STRING.encodeWithTag(writer, 303, value.BusinessConsoleHelpID)
        ProtoAdapter.INT64.encodeWithTag(writer, 306, value.SecureLineExpiringLincensesCount)
        ProtoAdapter.BOOL.encodeWithTag(writer, 307, value.DisableCookies)
        ProtoAdapter.STRING.encodeWithTag(writer, 308, value.ActiveAV)
        ProtoAdapter.INT64.encodeWithTag(writer, 312, value.Autoregistration)
        ProtoAdapter.STRING.encodeWithTag(writer, 313, value.ConfigurationName)
        ProtoAdapter.INT64.encodeWithTag(writer, 314, value.ConfigurationVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 315, value.UpdateRepoId)
        ProtoAdapter.STRING.encodeWithTag(writer, 316, value.MobileHardwareId)
        ProtoAdapter.INT64.encodeWithTag(writer, 317, value.TimeSinceLastSalesMesage)
        ProtoAdapter.INT64.encodeWithTag(writer, 318, value.SecureLineRiskySitesTrigger)
        ProtoAdapter.INT64.encodeWithTag(writer, 320, value.DaysSinceSmartScan)
        ProtoAdapter.STRING.encodeWithTag(writer, 322, value.MobilePartnerID)
        ProtoAdapter.STRING.encodeWithTag(writer, 323, value.OfferwallVersion)
        ProtoAdapter.INT64.encodeWithTag(writer, 324, value.AddonsRemoved)
        ProtoAdapter.INT64.encodeWithTag(writer, 325, value.AddonsIgnored)
        ProtoAdapter.STRING.encodeWithTag(writer, 326, value.MarketingVersion)
        ProtoAdapter.INT64.encodeWithTag(writer, 327, value.InternalVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 328, value.SafeZonePartnerId)
        ProtoAdapter.STRING.encodeWithTag(writer, 329, value.ApplicationId)
        ProtoAdapter.BOOL.encodeWithTag(writer, 330, value.ThumbnailRequested)
        ProtoAdapter.INT64.encodeWithTag(writer, 331, value.GfVersion)
        ProtoAdapter.INT64.encodeWithTag(writer, 332, value.GfLastScanTime)
        ProtoAdapter.STRING.encodeWithTag(writer, 334, value.RetargetingUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 335, value.MarketingTestId)
        ProtoAdapter.INT64.encodeWithTag(writer, 336, value.BusinessConsoleTotalNumberOfDevices)
        ProtoAdapter.INT64.encodeWithTag(writer, 337, value.BusinessConsoleTotalUnapprovedDevices)
        ProtoAdapter.INT64.encodeWithTag(writer, 338, value.BusinessConsoleFreeApprovedDevices)
        ProtoAdapter.INT64.encodeWithTag(writer, 339, value.BusinessConsoleServerApprovedDevices)
        ProtoAdapter.INT64.encodeWithTag(writer, 340, value.BusinessConsoleTrialDevices)
        ProtoAdapter.INT64.encodeWithTag(writer, 341, value.BusinessConsolePremiumDevices)
        ProtoAdapter.INT64.encodeWithTag(writer, 342, value.BusinessConsoleTrialAvailable)
        ProtoAdapter.INT64.encodeWithTag(writer, 343, value.BusinessConsoleSlTrialAvailable)
        ProtoAdapter.INT64.encodeWithTag(writer, 344, value.BusinessConsoleSlTrialActive)
        ProtoAdapter.INT64.encodeWithTag(writer, 345, value.BusinessConsoleSlSubscriptionActive)
        ProtoAdapter.INT64.encodeWithTag(writer, 346, value.BusinessConsoleMacDevices)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 347, value.BusinessConsoleSubcriptionType)
        ProtoAdapter.INT64.encodeWithTag(writer, 348, value.BusinessConsoleCreationDateTimestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 349, value.BusinessConsolePremiumSubscriptionTimestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 350, value.BusinessConsoleRemainingDaysUntilExpiration)
        // Unknown bytes are appended verbatim after the known fields. This is how tags such as 304
        // or 333 read by decode survive a round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Reads one message by collecting values into locals while looping over its tags, then
      // builds the immutable instance once at the end. Any field whose tag never appears stays
      // null or empty.
      override fun decode(reader: ProtoReader): Part_301_350 {
        // Repeated fields start as mutable lists that the loop appends to. The constructor then
        // copies them into immutable lists.
        val InstalledAndroidPackages = mutableListOf<String>()
        var GoogleAdvertisingLimitedTrackingEnabled: Boolean? = null
        var BusinessConsoleHelpID: String? = null
        var SecureLineExpiringLincensesCount: Long? = null
        var DisableCookies: Boolean? = null
        var ActiveAV: String? = null
        var Autoregistration: Long? = null
        var ConfigurationName: String? = null
        var ConfigurationVersion: Long? = null
        var UpdateRepoId: String? = null
        var MobileHardwareId: String? = null
        var TimeSinceLastSalesMesage: Long? = null
        var SecureLineRiskySitesTrigger: Long? = null
        var DaysSinceSmartScan: Long? = null
        var MobilePartnerID: String? = null
        var OfferwallVersion: String? = null
        var AddonsRemoved: Long? = null
        var AddonsIgnored: Long? = null
        var MarketingVersion: String? = null
        var InternalVersion: Long? = null
        var SafeZonePartnerId: String? = null
        var ApplicationId: String? = null
        var ThumbnailRequested: Boolean? = null
        var GfVersion: Long? = null
        var GfLastScanTime: Long? = null
        var RetargetingUrl: String? = null
        var MarketingTestId: String? = null
        var BusinessConsoleTotalNumberOfDevices: Long? = null
        var BusinessConsoleTotalUnapprovedDevices: Long? = null
        var BusinessConsoleFreeApprovedDevices: Long? = null
        var BusinessConsoleServerApprovedDevices: Long? = null
        var BusinessConsoleTrialDevices: Long? = null
        var BusinessConsolePremiumDevices: Long? = null
        var BusinessConsoleTrialAvailable: Long? = null
        var BusinessConsoleSlTrialAvailable: Long? = null
        var BusinessConsoleSlTrialActive: Long? = null
        var BusinessConsoleSlSubscriptionActive: Long? = null
        var BusinessConsoleMacDevices: Long? = null
        val BusinessConsoleSubcriptionType = mutableListOf<String>()
        var BusinessConsoleCreationDateTimestamp: Long? = null
        var BusinessConsolePremiumSubscriptionTimestamp: Long? = null
        var BusinessConsoleRemainingDaysUntilExpiration: Long? = null
        // forEachTag walks every tag until the end of this message's bytes. It returns the bytes
        // of the tags sent to readUnknownField, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-301 record adds one element, so values spread over many records collect
            // into one list in order.
            301 -> InstalledAndroidPackages.add(ProtoAdapter.STRING.decode(reader))
            // Singular fields are plain assignments, so if a tag appears twice the later value
            // replaces the earlier one.
            302 -> GoogleAdvertisingLimitedTrackingEnabled = ProtoAdapter.BOOL.decode(reader)
            303 -> BusinessConsoleHelpID = ProtoAdapter.STRING.decode(reader)
            306 -> SecureLineExpiringLincensesCount = ProtoAdapter.INT64.decode(reader)
            307 -> DisableCookies = ProtoAdapter.BOOL.decode(reader)
            308 -> ActiveAV = ProtoAdapter.STRING.decode(reader)
            312 -> Autoregistration = ProtoAdapter.INT64.decode(reader)
            313 -> ConfigurationName = ProtoAdapter.STRING.decode(reader)
            314 -> ConfigurationVersion = ProtoAdapter.INT64.decode(reader)
            315 -> UpdateRepoId = ProtoAdapter.STRING.decode(reader)
            316 -> MobileHardwareId = ProtoAdapter.STRING.decode(reader)
            317 -> TimeSinceLastSalesMesage = ProtoAdapter.INT64.decode(reader)
            318 -> SecureLineRiskySitesTrigger = ProtoAdapter.INT64.decode(reader)
            320 -> DaysSinceSmartScan = ProtoAdapter.INT64.decode(reader)
            322 -> MobilePartnerID = ProtoAdapter.STRING.decode(reader)
            323 -> OfferwallVersion = ProtoAdapter.STRING.decode(reader)
            324 -> AddonsRemoved = ProtoAdapter.INT64.decode(reader)
            325 -> AddonsIgnored = ProtoAdapter.INT64.decode(reader)
            326 -> MarketingVersion = ProtoAdapter.STRING.decode(reader)
            327 -> InternalVersion = ProtoAdapter.INT64.decode(reader)
            328 -> SafeZonePartnerId = ProtoAdapter.STRING.decode(reader)
            329 -> ApplicationId = ProtoAdapter.STRING.decode(reader)
            330 -> ThumbnailRequested = ProtoAdapter.BOOL.decode(reader)
            331 -> GfVersion = ProtoAdapter.INT64.decode(reader)
            332 -> GfLastScanTime = ProtoAdapter.INT64.decode(reader)
            334 -> RetargetingUrl = ProtoAdapter.STRING.decode(reader)
            335 -> MarketingTestId = ProtoAdapter.STRING.decode(reader)
            336 -> BusinessConsoleTotalNumberOfDevices = ProtoAdapter.INT64.decode(reader)
            337 -> BusinessConsoleTotalUnapprovedDevices = ProtoAdapter.INT64.decode(reader)
            338 -> BusinessConsoleFreeApprovedDevices = ProtoAdapter.INT64.decode(reader)
            339 -> BusinessConsoleServerApprovedDevices = ProtoAdapter.INT64.decode(reader)
            340 -> BusinessConsoleTrialDevices = ProtoAdapter.INT64.decode(reader)
            341 -> BusinessConsolePremiumDevices = ProtoAdapter.INT64.decode(reader)
            342 -> BusinessConsoleTrialAvailable = ProtoAdapter.INT64.decode(reader)
            343 -> BusinessConsoleSlTrialAvailable = ProtoAdapter.INT64.decode(reader)
            344 -> BusinessConsoleSlTrialActive = ProtoAdapter.INT64.decode(reader)
            345 -> BusinessConsoleSlSubscriptionActive = ProtoAdapter.INT64.decode(reader)
            346 -> BusinessConsoleMacDevices = ProtoAdapter.INT64.decode(reader)
            // Same append rule as tag 301, applied to the second repeated field.
            347 -> BusinessConsoleSubcriptionType.add(ProtoAdapter.STRING.decode(reader))
            348 -> BusinessConsoleCreationDateTimestamp = ProtoAdapter.INT64.decode(reader)
            349 -> BusinessConsolePremiumSubscriptionTimestamp = ProtoAdapter.INT64.decode(reader)
            // Any tag not matched above, including the undeclared numbers inside the 301 to 350
            // range, falls to the else branch and is kept as an unknown field.
            350 -> BusinessConsoleRemainingDaysUntilExpiration = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments map each local to its parameter, so this call does not depend on
        // parameter order the way Builder.build() does.
        return Part_301_350(
          InstalledAndroidPackages = InstalledAndroidPackages,
          GoogleAdvertisingLimitedTrackingEnabled = GoogleAdvertisingLimitedTrackingEnabled,
          BusinessConsoleHelpID = BusinessConsoleHelpID,
          SecureLineExpiringLincensesCount = SecureLineExpiringLincensesCount,
          DisableCookies = DisableCookies,
          ActiveAV = ActiveAV,
          Autoregistration = Autoregistration,
          ConfigurationName = ConfigurationName,
          ConfigurationVersion = ConfigurationVersion,
          UpdateRepoId = UpdateRepoId,
          MobileHardwareId = MobileHardwareId,
          TimeSinceLastSalesMesage = TimeSinceLastSalesMesage,
          SecureLineRiskySitesTrigger = SecureLineRiskySitesTrigger,
          DaysSinceSmartScan = DaysSinceSmartScan,
          MobilePartnerID = MobilePartnerID,
          OfferwallVersion = OfferwallVersion,
          AddonsRemoved = AddonsRemoved,
          AddonsIgnored = AddonsIgnored,
          MarketingVersion = MarketingVersion,
          InternalVersion = InternalVersion,
          SafeZonePartnerId = SafeZonePartnerId,
          ApplicationId = ApplicationId,
          ThumbnailRequested = ThumbnailRequested,
          GfVersion = GfVersion,
          GfLastScanTime = GfLastScanTime,
          RetargetingUrl = RetargetingUrl,
          MarketingTestId = MarketingTestId,
          BusinessConsoleTotalNumberOfDevices = BusinessConsoleTotalNumberOfDevices,
          BusinessConsoleTotalUnapprovedDevices = BusinessConsoleTotalUnapprovedDevices,
          BusinessConsoleFreeApprovedDevices = BusinessConsoleFreeApprovedDevices,
          BusinessConsoleServerApprovedDevices = BusinessConsoleServerApprovedDevices,
          BusinessConsoleTrialDevices = BusinessConsoleTrialDevices,
          BusinessConsolePremiumDevices = BusinessConsolePremiumDevices,
          BusinessConsoleTrialAvailable = BusinessConsoleTrialAvailable,
          BusinessConsoleSlTrialAvailable = BusinessConsoleSlTrialAvailable,
          BusinessConsoleSlTrialActive = BusinessConsoleSlTrialActive,
          BusinessConsoleSlSubscriptionActive = BusinessConsoleSlSubscriptionActive,
          BusinessConsoleMacDevices = BusinessConsoleMacDevices,
          BusinessConsoleSubcriptionType = BusinessConsoleSubcriptionType,
          BusinessConsoleCreationDateTimestamp = BusinessConsoleCreationDateTimestamp,
          BusinessConsolePremiumSubscriptionTimestamp = BusinessConsolePremiumSubscriptionTimestamp,
          BusinessConsoleRemainingDaysUntilExpiration = BusinessConsoleRemainingDaysUntilExpiration,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields emptied. No field here carries a redaction marker, so
      // every declared value is kept unchanged.
      override fun redact(`value`: Part_301_350): Part_301_350 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
