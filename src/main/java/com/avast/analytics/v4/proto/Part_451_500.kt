/*
 * Defines one immutable protobuf message (proto2) whose optional 64-bit integer, string and
 * boolean fields and three repeated string fields use tags from 451 to 500, together with its
 * mutable Builder and the Wire ProtoAdapter that serializes it. A value is made by the
 * constructor, by Builder.build(), by copy(), or by ADAPTER.decode(), and every path ends in the
 * primary constructor, so the repeated lists always pass through immutableCopyOf. ADAPTER writes
 * known fields in ascending tag order and then appends any unknown field bytes, and decode()
 * captures unrecognized tags back into unknownFields. equals, hashCode and toString all treat null
 * as "absent", and hashCode caches its result in the inherited hashCode field.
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
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is optional: a scalar left at null is absent and is neither written on the wire nor
 * shown in toString. Tag numbers are not contiguous; 453, 458, 459, 465, 466 and 475 to 479 have
 * no property here, so bytes carrying those tags are kept only as unknownFields. The three list
 * parameters are plain constructor parameters rather than vals because the class body re-declares
 * them as copied properties, and unknownFields is handed to the Message superclass together with
 * ADAPTER.
 */
class Part_451_500(
  @field:WireField(
      tag = 451,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val PasswordsRiskySitesTrigger: Long? = null,
  @field:WireField(
      tag = 452,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val NitroUI: Long? = null,
  AvailableTrials: List<String> = emptyList(),
  @field:WireField(
      tag = 455,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val DefaultSearchProviders: String? = null,
  @field:WireField(
      tag = 456,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val RewakeningAvailable: String? = null,
  LicensingSchema: List<String> = emptyList(),
  @field:WireField(
      tag = 460,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val PassiveAvMode: Long? = null,
  @field:WireField(
      tag = 461,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleVersionPrimary: Long? = null,
  @field:WireField(
      tag = 462,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BusinessConsoleVersionSecondary: Long? = null,
  @field:WireField(
      tag = 463,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ExpiringFeatureCount: Long? = null,
  @field:WireField(
      tag = 464,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ProductVersionUpdate: Long? = null,
  @field:WireField(
      tag = 467,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val VisitedDomain: String? = null,
  ActiveProducts: List<String> = emptyList(),
  @field:WireField(
      tag = 469,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val VpsTriggeredURL: String? = null,
  @field:WireField(
      tag = 470,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val CleanupRiskySitesTrigger: String? = null,
  @field:WireField(
      tag = 471,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val SafeZoneVersionFrom: String? = null,
  @field:WireField(
      tag = 472,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val SafeZoneVersionTo: String? = null,
  @field:WireField(
      tag = 473,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val PasswordsInBrowsersNumber: Long? = null,
  @field:WireField(
      tag = 474,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val AvgUpgrade: Long? = null,
  @field:WireField(
      tag = 480,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenNetworkConnectionStatus: String? = null,
  @field:WireField(
      tag = 481,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ZenSourceID: Long? = null,
  @field:WireField(
      tag = 482,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ZenDeviceCountWin: Long? = null,
  @field:WireField(
      tag = 483,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ZenDeviceCountMac: Long? = null,
  @field:WireField(
      tag = 484,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ZenDeviceCountAnd: Long? = null,
  @field:WireField(
      tag = 485,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ZenProductsRegistredToZenCount: Long? = null,
  @field:WireField(
      tag = 486,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenIdentifierZenId: String? = null,
  @field:WireField(
      tag = 487,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenIdentifierUserId: String? = null,
  @field:WireField(
      tag = 488,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenIdentifierMachineId: String? = null,
  @field:WireField(
      tag = 489,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenOperatingSystem: String? = null,
  @field:WireField(
      tag = 490,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenLanguage: String? = null,
  @field:WireField(
      tag = 491,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenVersion: String? = null,
  @field:WireField(
      tag = 492,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ZenDaysAfterInstallation: Long? = null,
  @field:WireField(
      tag = 493,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val ZenFrequencyLimit: Long? = null,
  @field:WireField(
      tag = 494,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenId: String? = null,
  @field:WireField(
      tag = 495,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ZenDeviceID: String? = null,
  @field:WireField(
      tag = 496,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val BavAppState: Boolean? = null,
  @field:WireField(
      tag = 497,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val BavLicState: String? = null,
  @field:WireField(
      tag = 498,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val BavLicType: String? = null,
  @field:WireField(
      tag = 499,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val BavDaysLicToExpire: Long? = null,
  @field:WireField(
      tag = 500,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val BavProductType: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Part_451_500, Part_451_500.Builder>(ADAPTER, unknownFields) {
  // The property deliberately shadows the constructor parameter of the same name: the right-hand
  // side reads the parameter and stores the result of immutableCopyOf, whose first argument names
  // the field for any error it raises. Because of this, a caller who later changes the list they
  // passed in does not change this message.
  @field:WireField(
      tag = 454,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val AvailableTrials: List<String> = immutableCopyOf("AvailableTrials", AvailableTrials)

  // Same shadowing as AvailableTrials: the LicensingSchema parameter is run through
  // immutableCopyOf and the result becomes the stored property for tag 457, so each element later
  // becomes its own tag-457 record when encoded.
  @field:WireField(
      tag = 457,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val LicensingSchema: List<String> = immutableCopyOf("LicensingSchema", LicensingSchema)

  // Same pattern for tag 468. Elements keep the order they were given in, which matters because
  // equals and hashCode compare lists element by element, so ["a", "b"] and ["b", "a"] give
  // unequal messages.
  @field:WireField(
      tag = 468,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val ActiveProducts: List<String> = immutableCopyOf("ActiveProducts", ActiveProducts)

  // Produces a Builder preloaded with every field of this message, so a caller can change a few
  // values and call build() to obtain a modified message while this instance stays untouched.
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Assignment is field for field with the same names; a field added to the class must also be
    // added here and in Builder, or newBuilder().build() silently drops it.
    builder.PasswordsRiskySitesTrigger = PasswordsRiskySitesTrigger
    builder.NitroUI = NitroUI
    // The builder receives the same list object this message holds, not a new one; build() later
    // passes it back through the constructor, which copies it again.
    builder.AvailableTrials = AvailableTrials
    builder.DefaultSearchProviders = DefaultSearchProviders
    builder.RewakeningAvailable = RewakeningAvailable
    builder.LicensingSchema = LicensingSchema
    builder.PassiveAvMode = PassiveAvMode
    builder.BusinessConsoleVersionPrimary = BusinessConsoleVersionPrimary
    builder.BusinessConsoleVersionSecondary = BusinessConsoleVersionSecondary
    builder.ExpiringFeatureCount = ExpiringFeatureCount
    builder.ProductVersionUpdate = ProductVersionUpdate
    builder.VisitedDomain = VisitedDomain
    builder.ActiveProducts = ActiveProducts
    builder.VpsTriggeredURL = VpsTriggeredURL
    builder.CleanupRiskySitesTrigger = CleanupRiskySitesTrigger
    builder.SafeZoneVersionFrom = SafeZoneVersionFrom
    builder.SafeZoneVersionTo = SafeZoneVersionTo
    builder.PasswordsInBrowsersNumber = PasswordsInBrowsersNumber
    builder.AvgUpgrade = AvgUpgrade
    builder.ZenNetworkConnectionStatus = ZenNetworkConnectionStatus
    builder.ZenSourceID = ZenSourceID
    builder.ZenDeviceCountWin = ZenDeviceCountWin
    builder.ZenDeviceCountMac = ZenDeviceCountMac
    builder.ZenDeviceCountAnd = ZenDeviceCountAnd
    builder.ZenProductsRegistredToZenCount = ZenProductsRegistredToZenCount
    builder.ZenIdentifierZenId = ZenIdentifierZenId
    builder.ZenIdentifierUserId = ZenIdentifierUserId
    builder.ZenIdentifierMachineId = ZenIdentifierMachineId
    builder.ZenOperatingSystem = ZenOperatingSystem
    builder.ZenLanguage = ZenLanguage
    builder.ZenVersion = ZenVersion
    builder.ZenDaysAfterInstallation = ZenDaysAfterInstallation
    builder.ZenFrequencyLimit = ZenFrequencyLimit
    builder.ZenId = ZenId
    builder.ZenDeviceID = ZenDeviceID
    builder.BavAppState = BavAppState
    builder.BavLicState = BavLicState
    builder.BavLicType = BavLicType
    builder.BavDaysLicToExpire = BavDaysLicToExpire
    builder.BavProductType = BavProductType
    // Carries the preserved unrecognized bytes into the builder, so buildUnknownFields() in
    // build() reproduces them and a round trip through the builder keeps tags such as 453 intact.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to this instance's current value, so copy(NitroUI = 2) changes only
  // NitroUI. The result is a new instance built through the primary constructor, so its lists are
  // copied again and its hash cache starts empty rather than inheriting this one's.
  fun copy(
    PasswordsRiskySitesTrigger: Long? = this.PasswordsRiskySitesTrigger,
    NitroUI: Long? = this.NitroUI,
    AvailableTrials: List<String> = this.AvailableTrials,
    DefaultSearchProviders: String? = this.DefaultSearchProviders,
    RewakeningAvailable: String? = this.RewakeningAvailable,
    LicensingSchema: List<String> = this.LicensingSchema,
    PassiveAvMode: Long? = this.PassiveAvMode,
    BusinessConsoleVersionPrimary: Long? = this.BusinessConsoleVersionPrimary,
    BusinessConsoleVersionSecondary: Long? = this.BusinessConsoleVersionSecondary,
    ExpiringFeatureCount: Long? = this.ExpiringFeatureCount,
    ProductVersionUpdate: Long? = this.ProductVersionUpdate,
    VisitedDomain: String? = this.VisitedDomain,
    ActiveProducts: List<String> = this.ActiveProducts,
    VpsTriggeredURL: String? = this.VpsTriggeredURL,
    CleanupRiskySitesTrigger: String? = this.CleanupRiskySitesTrigger,
    SafeZoneVersionFrom: String? = this.SafeZoneVersionFrom,
    SafeZoneVersionTo: String? = this.SafeZoneVersionTo,
    PasswordsInBrowsersNumber: Long? = this.PasswordsInBrowsersNumber,
    AvgUpgrade: Long? = this.AvgUpgrade,
    ZenNetworkConnectionStatus: String? = this.ZenNetworkConnectionStatus,
    ZenSourceID: Long? = this.ZenSourceID,
    ZenDeviceCountWin: Long? = this.ZenDeviceCountWin,
    ZenDeviceCountMac: Long? = this.ZenDeviceCountMac,
    ZenDeviceCountAnd: Long? = this.ZenDeviceCountAnd,
    ZenProductsRegistredToZenCount: Long? = this.ZenProductsRegistredToZenCount,
    ZenIdentifierZenId: String? = this.ZenIdentifierZenId,
    ZenIdentifierUserId: String? = this.ZenIdentifierUserId,
    ZenIdentifierMachineId: String? = this.ZenIdentifierMachineId,
    ZenOperatingSystem: String? = this.ZenOperatingSystem,
    ZenLanguage: String? = this.ZenLanguage,
    ZenVersion: String? = this.ZenVersion,
    ZenDaysAfterInstallation: Long? = this.ZenDaysAfterInstallation,
    ZenFrequencyLimit: Long? = this.ZenFrequencyLimit,
    ZenId: String? = this.ZenId,
    ZenDeviceID: String? = this.ZenDeviceID,
    BavAppState: Boolean? = this.BavAppState,
    BavLicState: String? = this.BavLicState,
    BavLicType: String? = this.BavLicType,
    BavDaysLicToExpire: Long? = this.BavDaysLicToExpire,
    BavProductType: String? = this.BavProductType,
    unknownFields: ByteString = this.unknownFields
  ): Part_451_500 = Part_451_500(PasswordsRiskySitesTrigger, NitroUI, AvailableTrials,
      DefaultSearchProviders, RewakeningAvailable, LicensingSchema, PassiveAvMode,
      BusinessConsoleVersionPrimary, BusinessConsoleVersionSecondary, ExpiringFeatureCount,
      ProductVersionUpdate, VisitedDomain, ActiveProducts, VpsTriggeredURL,
      CleanupRiskySitesTrigger, SafeZoneVersionFrom, SafeZoneVersionTo, PasswordsInBrowsersNumber,
      AvgUpgrade, ZenNetworkConnectionStatus, ZenSourceID, ZenDeviceCountWin, ZenDeviceCountMac,
      ZenDeviceCountAnd, ZenProductsRegistredToZenCount, ZenIdentifierZenId, ZenIdentifierUserId,
      ZenIdentifierMachineId, ZenOperatingSystem, ZenLanguage, ZenVersion, ZenDaysAfterInstallation,
      ZenFrequencyLimit, ZenId, ZenDeviceID, BavAppState, BavLicState, BavLicType,
      BavDaysLicToExpire, BavProductType, unknownFields)

  // Two messages are equal only when their unknown field bytes and all forty declared fields
  // match; the class type is checked, and no other structure is examined.
  override fun equals(other: Any?): Boolean {
    // Identity shortcut: comparing a message with itself returns true without touching any field.
    if (other === this) return true
    // This check also returns false for null, because null is not an instance of any type, and it
    // smart-casts other so the field comparisons below compile.
    if (other !is Part_451_500) return false
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // preserved tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (PasswordsRiskySitesTrigger != other.PasswordsRiskySitesTrigger) return false
    if (NitroUI != other.NitroUI) return false
    // Kotlin's != on lists uses List.equals, which compares size and then elements in order; a
    // null scalar equals only another null, so an absent field never equals a field set to 0 or an
    // empty string.
    if (AvailableTrials != other.AvailableTrials) return false
    if (DefaultSearchProviders != other.DefaultSearchProviders) return false
    if (RewakeningAvailable != other.RewakeningAvailable) return false
    if (LicensingSchema != other.LicensingSchema) return false
    if (PassiveAvMode != other.PassiveAvMode) return false
    if (BusinessConsoleVersionPrimary != other.BusinessConsoleVersionPrimary) return false
    if (BusinessConsoleVersionSecondary != other.BusinessConsoleVersionSecondary) return false
    if (ExpiringFeatureCount != other.ExpiringFeatureCount) return false
    if (ProductVersionUpdate != other.ProductVersionUpdate) return false
    if (VisitedDomain != other.VisitedDomain) return false
    if (ActiveProducts != other.ActiveProducts) return false
    if (VpsTriggeredURL != other.VpsTriggeredURL) return false
    if (CleanupRiskySitesTrigger != other.CleanupRiskySitesTrigger) return false
    if (SafeZoneVersionFrom != other.SafeZoneVersionFrom) return false
    if (SafeZoneVersionTo != other.SafeZoneVersionTo) return false
    if (PasswordsInBrowsersNumber != other.PasswordsInBrowsersNumber) return false
    if (AvgUpgrade != other.AvgUpgrade) return false
    if (ZenNetworkConnectionStatus != other.ZenNetworkConnectionStatus) return false
    if (ZenSourceID != other.ZenSourceID) return false
    if (ZenDeviceCountWin != other.ZenDeviceCountWin) return false
    if (ZenDeviceCountMac != other.ZenDeviceCountMac) return false
    if (ZenDeviceCountAnd != other.ZenDeviceCountAnd) return false
    if (ZenProductsRegistredToZenCount != other.ZenProductsRegistredToZenCount) return false
    if (ZenIdentifierZenId != other.ZenIdentifierZenId) return false
    if (ZenIdentifierUserId != other.ZenIdentifierUserId) return false
    if (ZenIdentifierMachineId != other.ZenIdentifierMachineId) return false
    if (ZenOperatingSystem != other.ZenOperatingSystem) return false
    if (ZenLanguage != other.ZenLanguage) return false
    if (ZenVersion != other.ZenVersion) return false
    if (ZenDaysAfterInstallation != other.ZenDaysAfterInstallation) return false
    if (ZenFrequencyLimit != other.ZenFrequencyLimit) return false
    if (ZenId != other.ZenId) return false
    if (ZenDeviceID != other.ZenDeviceID) return false
    if (BavAppState != other.BavAppState) return false
    if (BavLicState != other.BavLicState) return false
    if (BavLicType != other.BavLicType) return false
    if (BavDaysLicToExpire != other.BavDaysLicToExpire) return false
    if (BavProductType != other.BavProductType) return false
    return true
  }

  // Combines the unknown field bytes and every declared field into one hash with the multiplier
  // 37, in the same field order as equals, so equal messages always produce equal hashes.
  override fun hashCode(): Int {
    // Here hashCode is the cached Int property inherited from Message, not this function; it
    // starts at 0 for a new instance.
    var result = hashCode
    // Zero is the "not computed" marker; a message whose combined hash really comes out as 0
    // recomputes it on every call, but always gets the same value.
    if (result == 0) {
      // Seeding with the unknown bytes keeps the hash consistent with equals, which also compares
      // them.
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds one field's hash, with 0 standing
      // for a null field; for example, a running value of 5 and a null NitroUI give 5 * 37 + 0 =
      // 185 for the next step.
      result = result * 37 + (PasswordsRiskySitesTrigger?.hashCode() ?: 0)
      result = result * 37 + (NitroUI?.hashCode() ?: 0)
      // Lists are never null, so their own hashCode is used directly; it depends on element order,
      // matching the ordered comparison in equals.
      result = result * 37 + AvailableTrials.hashCode()
      result = result * 37 + (DefaultSearchProviders?.hashCode() ?: 0)
      result = result * 37 + (RewakeningAvailable?.hashCode() ?: 0)
      result = result * 37 + LicensingSchema.hashCode()
      result = result * 37 + (PassiveAvMode?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleVersionPrimary?.hashCode() ?: 0)
      result = result * 37 + (BusinessConsoleVersionSecondary?.hashCode() ?: 0)
      result = result * 37 + (ExpiringFeatureCount?.hashCode() ?: 0)
      result = result * 37 + (ProductVersionUpdate?.hashCode() ?: 0)
      result = result * 37 + (VisitedDomain?.hashCode() ?: 0)
      result = result * 37 + ActiveProducts.hashCode()
      result = result * 37 + (VpsTriggeredURL?.hashCode() ?: 0)
      result = result * 37 + (CleanupRiskySitesTrigger?.hashCode() ?: 0)
      result = result * 37 + (SafeZoneVersionFrom?.hashCode() ?: 0)
      result = result * 37 + (SafeZoneVersionTo?.hashCode() ?: 0)
      result = result * 37 + (PasswordsInBrowsersNumber?.hashCode() ?: 0)
      result = result * 37 + (AvgUpgrade?.hashCode() ?: 0)
      result = result * 37 + (ZenNetworkConnectionStatus?.hashCode() ?: 0)
      result = result * 37 + (ZenSourceID?.hashCode() ?: 0)
      result = result * 37 + (ZenDeviceCountWin?.hashCode() ?: 0)
      result = result * 37 + (ZenDeviceCountMac?.hashCode() ?: 0)
      result = result * 37 + (ZenDeviceCountAnd?.hashCode() ?: 0)
      result = result * 37 + (ZenProductsRegistredToZenCount?.hashCode() ?: 0)
      result = result * 37 + (ZenIdentifierZenId?.hashCode() ?: 0)
      result = result * 37 + (ZenIdentifierUserId?.hashCode() ?: 0)
      result = result * 37 + (ZenIdentifierMachineId?.hashCode() ?: 0)
      result = result * 37 + (ZenOperatingSystem?.hashCode() ?: 0)
      result = result * 37 + (ZenLanguage?.hashCode() ?: 0)
      result = result * 37 + (ZenVersion?.hashCode() ?: 0)
      result = result * 37 + (ZenDaysAfterInstallation?.hashCode() ?: 0)
      result = result * 37 + (ZenFrequencyLimit?.hashCode() ?: 0)
      result = result * 37 + (ZenId?.hashCode() ?: 0)
      result = result * 37 + (ZenDeviceID?.hashCode() ?: 0)
      result = result * 37 + (BavAppState?.hashCode() ?: 0)
      result = result * 37 + (BavLicState?.hashCode() ?: 0)
      result = result * 37 + (BavLicType?.hashCode() ?: 0)
      result = result * 37 + (BavDaysLicToExpire?.hashCode() ?: 0)
      result = result * 37 + (BavProductType?.hashCode() ?: 0)
      // Stores the result so later calls skip the loop; this is sound because every field is a val
      // and the message never changes after construction.
      hashCode = result
    }
    return result
  }

  // Builds a readable summary that lists only fields that are present: a null scalar or an empty
  // list is skipped entirely. For example, NitroUI = 3 and BavAppState = true with everything else
  // absent gives Part_451_500{NitroUI=3, BavAppState=true}, and a message with no fields set gives
  // Part_451_500{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Numeric and boolean values are interpolated as they are, since they cannot contain
    // characters that would confuse the comma-separated output.
    if (PasswordsRiskySitesTrigger != null) result += """PasswordsRiskySitesTrigger=$PasswordsRiskySitesTrigger"""
    if (NitroUI != null) result += """NitroUI=$NitroUI"""
    // String lists and single strings go through Wire's sanitize, which escapes their content
    // before it is joined, so a comma or brace inside a value cannot be misread as a separator.
    if (AvailableTrials.isNotEmpty()) result += """AvailableTrials=${sanitize(AvailableTrials)}"""
    // The expression continues on the next line; the += still applies only when the field is not
    // null.
    if (DefaultSearchProviders != null) result +=
        """DefaultSearchProviders=${sanitize(DefaultSearchProviders)}"""
    if (RewakeningAvailable != null) result +=
        """RewakeningAvailable=${sanitize(RewakeningAvailable)}"""
    if (LicensingSchema.isNotEmpty()) result += """LicensingSchema=${sanitize(LicensingSchema)}"""
    if (PassiveAvMode != null) result += """PassiveAvMode=$PassiveAvMode"""
    if (BusinessConsoleVersionPrimary != null) result +=
        """BusinessConsoleVersionPrimary=$BusinessConsoleVersionPrimary"""
    if (BusinessConsoleVersionSecondary != null) result +=
        """BusinessConsoleVersionSecondary=$BusinessConsoleVersionSecondary"""
    if (ExpiringFeatureCount != null) result += """ExpiringFeatureCount=$ExpiringFeatureCount"""
    if (ProductVersionUpdate != null) result += """ProductVersionUpdate=$ProductVersionUpdate"""
    if (VisitedDomain != null) result += """VisitedDomain=${sanitize(VisitedDomain)}"""
    if (ActiveProducts.isNotEmpty()) result += """ActiveProducts=${sanitize(ActiveProducts)}"""
    if (VpsTriggeredURL != null) result += """VpsTriggeredURL=${sanitize(VpsTriggeredURL)}"""
    if (CleanupRiskySitesTrigger != null) result +=
        """CleanupRiskySitesTrigger=${sanitize(CleanupRiskySitesTrigger)}"""
    if (SafeZoneVersionFrom != null) result +=
        """SafeZoneVersionFrom=${sanitize(SafeZoneVersionFrom)}"""
    if (SafeZoneVersionTo != null) result += """SafeZoneVersionTo=${sanitize(SafeZoneVersionTo)}"""
    if (PasswordsInBrowsersNumber != null) result +=
        """PasswordsInBrowsersNumber=$PasswordsInBrowsersNumber"""
    if (AvgUpgrade != null) result += """AvgUpgrade=$AvgUpgrade"""
    if (ZenNetworkConnectionStatus != null) result +=
        """ZenNetworkConnectionStatus=${sanitize(ZenNetworkConnectionStatus)}"""
    if (ZenSourceID != null) result += """ZenSourceID=$ZenSourceID"""
    if (ZenDeviceCountWin != null) result += """ZenDeviceCountWin=$ZenDeviceCountWin"""
    if (ZenDeviceCountMac != null) result += """ZenDeviceCountMac=$ZenDeviceCountMac"""
    if (ZenDeviceCountAnd != null) result += """ZenDeviceCountAnd=$ZenDeviceCountAnd"""
    if (ZenProductsRegistredToZenCount != null) result +=
        """ZenProductsRegistredToZenCount=$ZenProductsRegistredToZenCount"""
    if (ZenIdentifierZenId != null) result +=
        """ZenIdentifierZenId=${sanitize(ZenIdentifierZenId)}"""
    if (ZenIdentifierUserId != null) result +=
        """ZenIdentifierUserId=${sanitize(ZenIdentifierUserId)}"""
    if (ZenIdentifierMachineId != null) result +=
        """ZenIdentifierMachineId=${sanitize(ZenIdentifierMachineId)}"""
    if (ZenOperatingSystem != null) result += """ZenOperatingSystem=${sanitize(ZenOperatingSystem)}"""
    if (ZenLanguage != null) result += """ZenLanguage=${sanitize(ZenLanguage)}"""
    if (ZenVersion != null) result += """ZenVersion=${sanitize(ZenVersion)}"""
    if (ZenDaysAfterInstallation != null) result +=
        """ZenDaysAfterInstallation=$ZenDaysAfterInstallation"""
    if (ZenFrequencyLimit != null) result += """ZenFrequencyLimit=$ZenFrequencyLimit"""
    if (ZenId != null) result += """ZenId=${sanitize(ZenId)}"""
    if (ZenDeviceID != null) result += """ZenDeviceID=${sanitize(ZenDeviceID)}"""
    if (BavAppState != null) result += """BavAppState=$BavAppState"""
    if (BavLicState != null) result += """BavLicState=${sanitize(BavLicState)}"""
    if (BavLicType != null) result += """BavLicType=${sanitize(BavLicType)}"""
    if (BavDaysLicToExpire != null) result += """BavDaysLicToExpire=$BavDaysLicToExpire"""
    if (BavProductType != null) result += """BavProductType=${sanitize(BavProductType)}"""
    // Entries appear in declaration order, which is also ascending tag order, separated by a comma
    // and a space inside the class-name prefix and closing brace.
    return result.joinToString(prefix = "Part_451_500{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of the message with a public field for each property. build() performs no
  // validation, so it never fails for a field that was not set; such a field stays null or empty.
  // With every field left at its default, build() returns a message equal to Part_451_500().
  class Builder : Message.Builder<Part_451_500, Builder>() {
    @JvmField
    var PasswordsRiskySitesTrigger: Long? = null

    @JvmField
    var NitroUI: Long? = null

    /**
     * Defaults to an empty list, the same default the constructor uses, so an untouched builder
     * and a default-constructed message agree on equals and hashCode.
     */
    @JvmField
    var AvailableTrials: List<String> = emptyList()

    @JvmField
    var DefaultSearchProviders: String? = null

    @JvmField
    var RewakeningAvailable: String? = null

    @JvmField
    var LicensingSchema: List<String> = emptyList()

    @JvmField
    var PassiveAvMode: Long? = null

    @JvmField
    var BusinessConsoleVersionPrimary: Long? = null

    @JvmField
    var BusinessConsoleVersionSecondary: Long? = null

    @JvmField
    var ExpiringFeatureCount: Long? = null

    @JvmField
    var ProductVersionUpdate: Long? = null

    @JvmField
    var VisitedDomain: String? = null

    @JvmField
    var ActiveProducts: List<String> = emptyList()

    @JvmField
    var VpsTriggeredURL: String? = null

    @JvmField
    var CleanupRiskySitesTrigger: String? = null

    @JvmField
    var SafeZoneVersionFrom: String? = null

    @JvmField
    var SafeZoneVersionTo: String? = null

    @JvmField
    var PasswordsInBrowsersNumber: Long? = null

    @JvmField
    var AvgUpgrade: Long? = null

    @JvmField
    var ZenNetworkConnectionStatus: String? = null

    @JvmField
    var ZenSourceID: Long? = null

    @JvmField
    var ZenDeviceCountWin: Long? = null

    @JvmField
    var ZenDeviceCountMac: Long? = null

    @JvmField
    var ZenDeviceCountAnd: Long? = null

    @JvmField
    var ZenProductsRegistredToZenCount: Long? = null

    @JvmField
    var ZenIdentifierZenId: String? = null

    @JvmField
    var ZenIdentifierUserId: String? = null

    @JvmField
    var ZenIdentifierMachineId: String? = null

    @JvmField
    var ZenOperatingSystem: String? = null

    @JvmField
    var ZenLanguage: String? = null

    @JvmField
    var ZenVersion: String? = null

    @JvmField
    var ZenDaysAfterInstallation: Long? = null

    @JvmField
    var ZenFrequencyLimit: Long? = null

    @JvmField
    var ZenId: String? = null

    @JvmField
    var ZenDeviceID: String? = null

    @JvmField
    var BavAppState: Boolean? = null

    @JvmField
    var BavLicState: String? = null

    @JvmField
    var BavLicType: String? = null

    @JvmField
    var BavDaysLicToExpire: Long? = null

    @JvmField
    var BavProductType: String? = null

    /**
     * Passes every field to the primary constructor in declaration order, so the lists are copied
     * there, and attaches whatever unknown bytes were added through addUnknownFields.
     */
    override fun build(): Part_451_500 = Part_451_500(PasswordsRiskySitesTrigger, NitroUI,
        AvailableTrials, DefaultSearchProviders, RewakeningAvailable, LicensingSchema,
        PassiveAvMode, BusinessConsoleVersionPrimary, BusinessConsoleVersionSecondary,
        ExpiringFeatureCount, ProductVersionUpdate, VisitedDomain, ActiveProducts, VpsTriggeredURL,
        CleanupRiskySitesTrigger, SafeZoneVersionFrom, SafeZoneVersionTo, PasswordsInBrowsersNumber,
        AvgUpgrade, ZenNetworkConnectionStatus, ZenSourceID, ZenDeviceCountWin, ZenDeviceCountMac,
        ZenDeviceCountAnd, ZenProductsRegistredToZenCount, ZenIdentifierZenId, ZenIdentifierUserId,
        ZenIdentifierMachineId, ZenOperatingSystem, ZenLanguage, ZenVersion,
        ZenDaysAfterInstallation, ZenFrequencyLimit, ZenId, ZenDeviceID, BavAppState, BavLicState,
        BavLicType, BavDaysLicToExpire, BavProductType, buildUnknownFields())
  }

  // Holds the serialization adapter. It must exist before any instance is created, because the
  // class header passes ADAPTER to the Message superclass.
  companion object {
    /**
     * Instance methods that Message provides for encoding route through this adapter. The
     * length-delimited encoding means that when this message is a field of another message it is
     * written as a length prefix followed by these bytes, and the type URL is the name used when
     * the message is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Part_451_500> = object : ProtoAdapter<Part_451_500>(
      FieldEncoding.LENGTH_DELIMITED, 
      Part_451_500::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Part_451_500", 
      Syntax.PROTO_2, 
      null
    ) {
      // Computes the exact byte count that encode writes for value. The two must stay in step,
      // because a length prefix computed from a wrong size would make the enclosing message
      // unreadable.
      override fun encodedSize(value: Part_451_500): Int {
        // Unknown bytes are counted as they are because encode writes them back verbatim.
        var size = value.unknownFields.size
        // A null field adds 0. A set field adds its key plus its varint. Every tag from 451 to 500
        // needs a 2-byte key (451 shifted left by 3 is 3608, which is below 16384), so
        // PasswordsRiskySitesTrigger = 5 costs 2 + 1 = 3 bytes, while a negative value such as -1
        // takes a 10-byte varint and costs 12.
        size += ProtoAdapter.INT64.encodedSizeWithTag(451, value.PasswordsRiskySitesTrigger)
        size += ProtoAdapter.INT64.encodedSizeWithTag(452, value.NitroUI)
        // Repeated strings are not packed: each element counts its own key, length and bytes, so
        // ["a", "b"] costs (2 + 1 + 1) * 2 = 8 bytes and an empty list costs 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(454, value.AvailableTrials)
        // A set string field costs the key, a varint length and its UTF-8 bytes; "abc" at tag 455
        // is 2 + 1 + 3 = 6 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(455, value.DefaultSearchProviders)
        size += ProtoAdapter.STRING.encodedSizeWithTag(456, value.RewakeningAvailable)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(457, value.LicensingSchema)
        size += ProtoAdapter.INT64.encodedSizeWithTag(460, value.PassiveAvMode)
        size += ProtoAdapter.INT64.encodedSizeWithTag(461, value.BusinessConsoleVersionPrimary)
        size += ProtoAdapter.INT64.encodedSizeWithTag(462, value.BusinessConsoleVersionSecondary)
        size += ProtoAdapter.INT64.encodedSizeWithTag(463, value.ExpiringFeatureCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(464, value.ProductVersionUpdate)
        size += ProtoAdapter.STRING.encodedSizeWithTag(467, value.VisitedDomain)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(468, value.ActiveProducts)
        size += ProtoAdapter.STRING.encodedSizeWithTag(469, value.VpsTriggeredURL)
        size += ProtoAdapter.STRING.encodedSizeWithTag(470, value.CleanupRiskySitesTrigger)
        size += ProtoAdapter.STRING.encodedSizeWithTag(471, value.SafeZoneVersionFrom)
        size += ProtoAdapter.STRING.encodedSizeWithTag(472, value.SafeZoneVersionTo)
        size += ProtoAdapter.INT64.encodedSizeWithTag(473, value.PasswordsInBrowsersNumber)
        size += ProtoAdapter.INT64.encodedSizeWithTag(474, value.AvgUpgrade)
        size += ProtoAdapter.STRING.encodedSizeWithTag(480, value.ZenNetworkConnectionStatus)
        size += ProtoAdapter.INT64.encodedSizeWithTag(481, value.ZenSourceID)
        size += ProtoAdapter.INT64.encodedSizeWithTag(482, value.ZenDeviceCountWin)
        size += ProtoAdapter.INT64.encodedSizeWithTag(483, value.ZenDeviceCountMac)
        size += ProtoAdapter.INT64.encodedSizeWithTag(484, value.ZenDeviceCountAnd)
        size += ProtoAdapter.INT64.encodedSizeWithTag(485,
            value.ZenProductsRegistredToZenCount)
        size += ProtoAdapter.STRING.encodedSizeWithTag(486, value.ZenIdentifierZenId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(487, value.ZenIdentifierUserId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(488, value.ZenIdentifierMachineId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(489, value.ZenOperatingSystem)
        size += ProtoAdapter.STRING.encodedSizeWithTag(490, value.ZenLanguage)
        size += ProtoAdapter.STRING.encodedSizeWithTag(491, value.ZenVersion)
        size += ProtoAdapter.INT64.encodedSizeWithTag(492, value.ZenDaysAfterInstallation)
        size += ProtoAdapter.INT64.encodedSizeWithTag(493, value.ZenFrequencyLimit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(494, value.ZenId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(495, value.ZenDeviceID)
        // A present boolean is a 2-byte key plus a 1-byte varint, 3 bytes in all, whether it is
        // true or false.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(496, value.BavAppState)
        size += ProtoAdapter.STRING.encodedSizeWithTag(497, value.BavLicState)
        size += ProtoAdapter.STRING.encodedSizeWithTag(498, value.BavLicType)
        size += ProtoAdapter.INT64.encodedSizeWithTag(499, value.BavDaysLicToExpire)
        size += ProtoAdapter.STRING.encodedSizeWithTag(500, value.BavProductType)
        // The total equals the number of bytes encode produces for value, including the trailing
        // unknown fields.
        return size
      }

      // Writes the present fields in ascending tag order and then the unknown bytes; the writer's
      // IOException propagates to the caller unchanged.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Part_451_500) {
        // Null fields are skipped, so only set values reach the output; a field set to 0 is still
        // written, which keeps "set to zero" distinguishable from "absent" under proto2.
        ProtoAdapter.INT64.encodeWithTag(writer, 451, value.PasswordsRiskySitesTrigger)
        ProtoAdapter.INT64.encodeWithTag(writer, 452, value.NitroUI)
        // Writes one tag-454 record per element, in list order; an empty list writes nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 454, value.AvailableTrials)
        ProtoAdapter.STRING.encodeWithTag(writer, 455, value.DefaultSearchProviders)
        ProtoAdapter.STRING.encodeWithTag(writer, 456, value.RewakeningAvailable)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 457, value.LicensingSchema)
        ProtoAdapter.INT64.encodeWithTag(writer, 460, value.PassiveAvMode)
        ProtoAdapter.INT64.encodeWithTag(writer, 461, value.BusinessConsoleVersionPrimary)
        ProtoAdapter.INT64.encodeWithTag(writer, 462, value.BusinessConsoleVersionSecondary)
        ProtoAdapter.INT64.encodeWithTag(writer, 463, value.ExpiringFeatureCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 464, value.ProductVersionUpdate)
        ProtoAdapter.STRING.encodeWithTag(writer, 467, value.VisitedDomain)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 468, value.ActiveProducts)
        ProtoAdapter.STRING.encodeWithTag(writer, 469, value.VpsTriggeredURL)
        ProtoAdapter.STRING.encodeWithTag(writer, 470, value.CleanupRiskySitesTrigger)
        ProtoAdapter.STRING.encodeWithTag(writer, 471, value.SafeZoneVersionFrom)
        ProtoAdapter.STRING.encodeWithTag(writer, 472, value.SafeZoneVersionTo)
        ProtoAdapter.INT64.encodeWithTag(writer, 473, value.PasswordsInBrowsersNumber)
        ProtoAdapter.INT64.encodeWithTag(writer, 474, value.AvgUpgrade)
        ProtoAdapter.STRING.encodeWithTag(writer, 480, value.ZenNetworkConnectionStatus)
        ProtoAdapter.INT64.encodeWithTag(writer, 481, value.ZenSourceID)
        ProtoAdapter.INT64.encodeWithTag(writer, 482, value.ZenDeviceCountWin)
        ProtoAdapter.INT64.encodeWithTag(writer, 483, value.ZenDeviceCountMac)
        ProtoAdapter.INT64.encodeWithTag(writer, 484, value.ZenDeviceCountAnd)
        ProtoAdapter.INT64.encodeWithTag(writer, 485, value.ZenProductsRegistredToZenCount)
        ProtoAdapter.STRING.encodeWithTag(writer, 486, value.ZenIdentifierZenId)
        ProtoAdapter.STRING.encodeWithTag(writer, 487, value.ZenIdentifierUserId)
        ProtoAdapter.STRING.encodeWithTag(writer, 488, value.ZenIdentifierMachineId)
        ProtoAdapter.STRING.encodeWithTag(writer, 489, value.ZenOperatingSystem)
        ProtoAdapter.STRING.encodeWithTag(writer, 490, value.ZenLanguage)
        ProtoAdapter.STRING.encodeWithTag(writer, 491, value.ZenVersion)
        ProtoAdapter.INT64.encodeWithTag(writer, 492, value.ZenDaysAfterInstallation)
        ProtoAdapter.INT64.encodeWithTag(writer, 493, value.ZenFrequencyLimit)
        ProtoAdapter.STRING.encodeWithTag(writer, 494, value.ZenId)
        ProtoAdapter.STRING.encodeWithTag(writer, 495, value.ZenDeviceID)
        ProtoAdapter.BOOL.encodeWithTag(writer, 496, value.BavAppState)
        ProtoAdapter.STRING.encodeWithTag(writer, 497, value.BavLicState)
        ProtoAdapter.STRING.encodeWithTag(writer, 498, value.BavLicType)
        ProtoAdapter.INT64.encodeWithTag(writer, 499, value.BavDaysLicToExpire)
        ProtoAdapter.STRING.encodeWithTag(writer, 500, value.BavProductType)
        // Unrecognized bytes always go last, so a decoded message that had an unknown tag between
        // known ones re-encodes with that tag moved to the end; the field content is the same, but
        // the byte order can differ from the input.
        writer.writeBytes(value.unknownFields)
      }

      // Reads one message from reader, filling locals as tags arrive and building the instance
      // only at the end; malformed input surfaces as an IOException from the reader.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Part_451_500 {
        // Scalars start as null and stay null when their tag never appears, which is how absence
        // survives a round trip.
        var PasswordsRiskySitesTrigger: Long? = null
        var NitroUI: Long? = null
        var DefaultSearchProviders: String? = null
        var RewakeningAvailable: String? = null
        var PassiveAvMode: Long? = null
        var BusinessConsoleVersionPrimary: Long? = null
        var BusinessConsoleVersionSecondary: Long? = null
        var ExpiringFeatureCount: Long? = null
        var ProductVersionUpdate: Long? = null
        var VisitedDomain: String? = null
        var VpsTriggeredURL: String? = null
        var CleanupRiskySitesTrigger: String? = null
        var SafeZoneVersionFrom: String? = null
        var SafeZoneVersionTo: String? = null
        var PasswordsInBrowsersNumber: Long? = null
        var AvgUpgrade: Long? = null
        var ZenNetworkConnectionStatus: String? = null
        var ZenSourceID: Long? = null
        var ZenDeviceCountWin: Long? = null
        var ZenDeviceCountMac: Long? = null
        var ZenDeviceCountAnd: Long? = null
        var ZenProductsRegistredToZenCount: Long? = null
        var ZenIdentifierZenId: String? = null
        var ZenIdentifierUserId: String? = null
        var ZenIdentifierMachineId: String? = null
        var ZenOperatingSystem: String? = null
        var ZenLanguage: String? = null
        var ZenVersion: String? = null
        var ZenDaysAfterInstallation: Long? = null
        var ZenFrequencyLimit: Long? = null
        var ZenId: String? = null
        var ZenDeviceID: String? = null
        var BavAppState: Boolean? = null
        var BavLicState: String? = null
        var BavLicType: String? = null
        var BavDaysLicToExpire: Long? = null
        var BavProductType: String? = null
        // Repeated fields collect into mutable lists here; the constructor call below copies them.
        val AvailableTrials = mutableListOf<String>()
        val LicensingSchema = mutableListOf<String>()
        val ActiveProducts = mutableListOf<String>()
        // forEachTag calls the block once for each field key until the message ends and returns
        // the bytes collected by readUnknownField as a ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Assignment means the last occurrence wins: if tag 451 arrives first with 1 and later
            // with 7, the result holds 7.
            451 -> PasswordsRiskySitesTrigger = ProtoAdapter.INT64.decode(reader)
            452 -> NitroUI = ProtoAdapter.INT64.decode(reader)
            // Each tag-454 record appends one element, so records spread anywhere in the input are
            // gathered in the order they were read.
            454 -> AvailableTrials.add(ProtoAdapter.STRING.decode(reader))
            455 -> DefaultSearchProviders = ProtoAdapter.STRING.decode(reader)
            456 -> RewakeningAvailable = ProtoAdapter.STRING.decode(reader)
            457 -> LicensingSchema.add(ProtoAdapter.STRING.decode(reader))
            460 -> PassiveAvMode = ProtoAdapter.INT64.decode(reader)
            461 -> BusinessConsoleVersionPrimary = ProtoAdapter.INT64.decode(reader)
            462 -> BusinessConsoleVersionSecondary = ProtoAdapter.INT64.decode(reader)
            463 -> ExpiringFeatureCount = ProtoAdapter.INT64.decode(reader)
            464 -> ProductVersionUpdate = ProtoAdapter.INT64.decode(reader)
            467 -> VisitedDomain = ProtoAdapter.STRING.decode(reader)
            468 -> ActiveProducts.add(ProtoAdapter.STRING.decode(reader))
            469 -> VpsTriggeredURL = ProtoAdapter.STRING.decode(reader)
            470 -> CleanupRiskySitesTrigger = ProtoAdapter.STRING.decode(reader)
            471 -> SafeZoneVersionFrom = ProtoAdapter.STRING.decode(reader)
            472 -> SafeZoneVersionTo = ProtoAdapter.STRING.decode(reader)
            473 -> PasswordsInBrowsersNumber = ProtoAdapter.INT64.decode(reader)
            474 -> AvgUpgrade = ProtoAdapter.INT64.decode(reader)
            480 -> ZenNetworkConnectionStatus = ProtoAdapter.STRING.decode(reader)
            481 -> ZenSourceID = ProtoAdapter.INT64.decode(reader)
            482 -> ZenDeviceCountWin = ProtoAdapter.INT64.decode(reader)
            483 -> ZenDeviceCountMac = ProtoAdapter.INT64.decode(reader)
            484 -> ZenDeviceCountAnd = ProtoAdapter.INT64.decode(reader)
            485 -> ZenProductsRegistredToZenCount = ProtoAdapter.INT64.decode(reader)
            486 -> ZenIdentifierZenId = ProtoAdapter.STRING.decode(reader)
            487 -> ZenIdentifierUserId = ProtoAdapter.STRING.decode(reader)
            488 -> ZenIdentifierMachineId = ProtoAdapter.STRING.decode(reader)
            489 -> ZenOperatingSystem = ProtoAdapter.STRING.decode(reader)
            490 -> ZenLanguage = ProtoAdapter.STRING.decode(reader)
            491 -> ZenVersion = ProtoAdapter.STRING.decode(reader)
            492 -> ZenDaysAfterInstallation = ProtoAdapter.INT64.decode(reader)
            493 -> ZenFrequencyLimit = ProtoAdapter.INT64.decode(reader)
            494 -> ZenId = ProtoAdapter.STRING.decode(reader)
            495 -> ZenDeviceID = ProtoAdapter.STRING.decode(reader)
            496 -> BavAppState = ProtoAdapter.BOOL.decode(reader)
            497 -> BavLicState = ProtoAdapter.STRING.decode(reader)
            498 -> BavLicType = ProtoAdapter.STRING.decode(reader)
            499 -> BavDaysLicToExpire = ProtoAdapter.INT64.decode(reader)
            500 -> BavProductType = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments map each local to the constructor parameter of the same name, so the
        // argument order here cannot mix fields up; the lists are copied by the constructor, so
        // these mutable locals are not kept.
        return Part_451_500(
          PasswordsRiskySitesTrigger = PasswordsRiskySitesTrigger,
          NitroUI = NitroUI,
          AvailableTrials = AvailableTrials,
          DefaultSearchProviders = DefaultSearchProviders,
          RewakeningAvailable = RewakeningAvailable,
          LicensingSchema = LicensingSchema,
          PassiveAvMode = PassiveAvMode,
          BusinessConsoleVersionPrimary = BusinessConsoleVersionPrimary,
          BusinessConsoleVersionSecondary = BusinessConsoleVersionSecondary,
          ExpiringFeatureCount = ExpiringFeatureCount,
          ProductVersionUpdate = ProductVersionUpdate,
          VisitedDomain = VisitedDomain,
          ActiveProducts = ActiveProducts,
          VpsTriggeredURL = VpsTriggeredURL,
          CleanupRiskySitesTrigger = CleanupRiskySitesTrigger,
          SafeZoneVersionFrom = SafeZoneVersionFrom,
          SafeZoneVersionTo = SafeZoneVersionTo,
          PasswordsInBrowsersNumber = PasswordsInBrowsersNumber,
          AvgUpgrade = AvgUpgrade,
          ZenNetworkConnectionStatus = ZenNetworkConnectionStatus,
          ZenSourceID = ZenSourceID,
          ZenDeviceCountWin = ZenDeviceCountWin,
          ZenDeviceCountMac = ZenDeviceCountMac,
          ZenDeviceCountAnd = ZenDeviceCountAnd,
          ZenProductsRegistredToZenCount = ZenProductsRegistredToZenCount,
          ZenIdentifierZenId = ZenIdentifierZenId,
          ZenIdentifierUserId = ZenIdentifierUserId,
          ZenIdentifierMachineId = ZenIdentifierMachineId,
          ZenOperatingSystem = ZenOperatingSystem,
          ZenLanguage = ZenLanguage,
          ZenVersion = ZenVersion,
          ZenDaysAfterInstallation = ZenDaysAfterInstallation,
          ZenFrequencyLimit = ZenFrequencyLimit,
          ZenId = ZenId,
          ZenDeviceID = ZenDeviceID,
          BavAppState = BavAppState,
          BavLicState = BavLicState,
          BavLicType = BavLicType,
          BavDaysLicToExpire = BavDaysLicToExpire,
          BavProductType = BavProductType,
          unknownFields = unknownFields
        )
      }

      // Returns a copy that keeps every declared field and drops only the unknown bytes, because
      // no field here is marked as redacted.
      override fun redact(value: Part_451_500): Part_451_500 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Java serialization support that Message provides.
     */
    private const val serialVersionUID: Long = 0L
  }
}
