/*
 * Defines an immutable proto2 message of fifty optional scalar or repeated fields, on the Wire
 * runtime, along with its Builder and the ProtoAdapter that reads and writes its binary form.
 * Instances come from three routes: the constructor or copy, a Builder filled field by field and
 * then built, or ADAPTER.decode reading wire bytes. All three end in the same primary constructor.
 * ADAPTER.encode and encodedSize walk tags 1 to 50 in order and then append any unknown bytes kept
 * from decoding, so tags this class does not list survive a decode and encode round trip. equals,
 * hashCode and toString cover every field.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every scalar field is nullable, and null means the tag is absent. encode writes nothing for null
 * but does write a present zero, so 0L and null stay distinct after a round trip. The three list
 * fields, BuildName, OSVersion and FlashVersion, arrive as plain parameters and become properties
 * in the class body. The constructor hands ADAPTER and unknownFields to Message, which keeps the
 * unknown bytes and the hash cache. Tag 1 is exposed as com_avast_analytics_v4_proto_Product,
 * although its annotation's declaredName is Product. Tag 28 is exposed as ExpiringLincensesCount.
 * The Builder uses different lower-camel names for these.
 */
public class Part_1_50(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    declaredName = "Product"
  )
  @JvmField
  public val com_avast_analytics_v4_proto_Product: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ProductVersionPrimary: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ProductVersionSecondary: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ProductBuildNumber: Long? = null,
  BuildName: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val LicensesCount: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val LicenseSubscriptionLength: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val LicensingStage: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val RemainingDaysUntilExpiration: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val ProgramLanguageIsoCode: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val OSRegionalSettings: String? = null,
  OSVersion: List<Int> = emptyList(),
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ScreenResolutionWidth: Long? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ScreenResolutionHeight: Long? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val Element: Long? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val IsChromeInstalledByAvast: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val InstallationAge: Long? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val VirusesCount: Long? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val WebshieldVirusesCount: Long? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val OnDemandScansCount: Long? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val TrialPeriodLength: Long? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ProgramLanguage: Long? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val LicenseNumber: String? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val CreditAlertId: Long? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val CreditMonitor: String? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val UserEmail: String? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val IsConnectedToManagedConsole: Long? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ExpiringLincensesCount: Long? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val VirusName: String? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val ProcessName: String? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val BlockedObject: String? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val LicenseType: Long? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val WifiNetworkName: String? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ActionType: Long? = null,
  FlashVersion: List<Int> = emptyList(),
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val CreditAlertStatus: Long? = null,
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val BuildId: String? = null,
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ScannedFilesCount: Long? = null,
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val InfectedFilesCount: Long? = null,
  @field:WireField(
    tag = 40,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ScannedMailsCount: Long? = null,
  @field:WireField(
    tag = 41,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val InfectedMailsCount: Long? = null,
  @field:WireField(
    tag = 42,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ScannedWebsitesCount: Long? = null,
  @field:WireField(
    tag = 43,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val InfectedWebsitesCount: Long? = null,
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val IsMonthlyReportActive: Long? = null,
  @field:WireField(
    tag = 45,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val OnDemandScannedFilesCount: Long? = null,
  @field:WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val OnDemandInfectedFilesCount: Long? = null,
  @field:WireField(
    tag = 47,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SizeOfScannedFiles: Long? = null,
  @field:WireField(
    tag = 48,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val UserGroupId: String? = null,
  @field:WireField(
    tag = 49,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val RedirectUrl: String? = null,
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SoftTrialExpirationDate: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Part_1_50, Part_1_50.Builder>(ADAPTER, unknownFields) {
  // Tag 5 is a repeated string, not packed, so each element travels as its own tag-5 record, and
  // decode appends them in arrival order. The property is declared here rather than in the
  // constructor so that its initializer can pass the constructor parameter of the same name
  // through immutableCopyOf.
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Inside this initializer, BuildName means the constructor parameter, not the property being
  // defined. The string "BuildName" is only a label handed to immutableCopyOf. An empty list is
  // the absent state: encode writes no tag-5 record for it and toString omits it.
  @JvmField
  public val BuildName: List<String> = immutableCopyOf("BuildName", BuildName)

  // Tag 12 holds INT32 values with the PACKED label. This label must stay in step with the
  // INT32.asPacked() calls in encode and encodedSize, which write the whole list as one
  // length-delimited record.
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED
  )
  // As with BuildName, the constructor parameter OSVersion feeds the property of the same name
  // through immutableCopyOf. An empty list is neither written nor printed.
  @JvmField
  public val OSVersion: List<Int> = immutableCopyOf("OSVersion", OSVersion)

  // Tag 35 is a second packed INT32 list. It is encoded and sized by the same INT32.asPacked()
  // adapter as tag 12, so this label, encode, encodedSize and decode must all agree on it.
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED
  )
  // Here FlashVersion names the constructor parameter; callers see the value immutableCopyOf
  // returns for it. Decode appends to this list once per tag-35 value.
  @JvmField
  public val FlashVersion: List<Int> = immutableCopyOf("FlashVersion", FlashVersion)

  // Seeds a fresh Builder with every current value, so a caller can change a few fields and build
  // a new message while this one stays unchanged. Builder names differ from the message's. Tag 1
  // goes to product. The lists go to buildNames, osVersions and flashVersions.
  // ExpiringLincensesCount goes to expiringLicensesCount. A field added to the message but not
  // copied here would be lost by newBuilder().build().
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product = com_avast_analytics_v4_proto_Product
    builder.productVersionPrimary = ProductVersionPrimary
    builder.productVersionSecondary = ProductVersionSecondary
    builder.productBuildNumber = ProductBuildNumber
    // The list reference is assigned as it is, so the Builder starts out holding the list object
    // this message exposes. build passes whatever list the Builder holds back through the
    // constructor and immutableCopyOf.
    builder.buildNames = BuildName
    builder.licensesCount = LicensesCount
    builder.licenseSubscriptionLength = LicenseSubscriptionLength
    builder.licensingStage = LicensingStage
    builder.remainingDaysUntilExpiration = RemainingDaysUntilExpiration
    builder.programLanguageIsoCode = ProgramLanguageIsoCode
    builder.osRegionalSettings = OSRegionalSettings
    builder.osVersions = OSVersion
    builder.screenResolutionWidth = ScreenResolutionWidth
    builder.screenResolutionHeight = ScreenResolutionHeight
    builder.element = Element
    builder.isChromeInstalledByAvast = IsChromeInstalledByAvast
    builder.installationAge = InstallationAge
    builder.virusesCount = VirusesCount
    builder.webshieldVirusesCount = WebshieldVirusesCount
    builder.onDemandScansCount = OnDemandScansCount
    builder.trialPeriodLength = TrialPeriodLength
    builder.programLanguage = ProgramLanguage
    builder.licenseNumber = LicenseNumber
    builder.creditAlertId = CreditAlertId
    builder.creditMonitor = CreditMonitor
    builder.userEmail = UserEmail
    builder.isConnectedToManagedConsole = IsConnectedToManagedConsole
    // The names differ on purpose of mapping: the message property is ExpiringLincensesCount and
    // the Builder field is expiringLicensesCount. Copy them exactly as spelled when editing.
    builder.expiringLicensesCount = ExpiringLincensesCount
    builder.virusName = VirusName
    builder.processName = ProcessName
    builder.blockedObject = BlockedObject
    builder.licenseType = LicenseType
    builder.wifiNetworkName = WifiNetworkName
    builder.actionType = ActionType
    builder.flashVersions = FlashVersion
    builder.creditAlertStatus = CreditAlertStatus
    builder.buildId = BuildId
    builder.scannedFilesCount = ScannedFilesCount
    builder.infectedFilesCount = InfectedFilesCount
    builder.scannedMailsCount = ScannedMailsCount
    builder.infectedMailsCount = InfectedMailsCount
    builder.scannedWebsitesCount = ScannedWebsitesCount
    builder.infectedWebsitesCount = InfectedWebsitesCount
    builder.isMonthlyReportActive = IsMonthlyReportActive
    builder.onDemandScannedFilesCount = OnDemandScannedFilesCount
    builder.onDemandInfectedFilesCount = OnDemandInfectedFilesCount
    builder.sizeOfScannedFiles = SizeOfScannedFiles
    builder.userGroupId = UserGroupId
    builder.redirectUrl = RedirectUrl
    builder.softTrialExpirationDate = SoftTrialExpirationDate
    // Unknown fields are added last, so bytes kept from a decode carry through
    // newBuilder().build(). Without this call, the rebuilt message would drop them and would no
    // longer equal the original, because equals compares unknownFields.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Returns a new message in which each parameter defaults to the current value. For example,
  // copy(userEmail = null) differs from the original only in tag 26. The body calls the
  // constructor by position, so the argument order must match the primary constructor's parameter
  // order exactly. If a parameter were inserted in one list and not the other, later values would
  // shift into the wrong fields, and this would happen without a compile error wherever
  // neighbouring types match.
  public fun copy(
    product: Long? = this.com_avast_analytics_v4_proto_Product,
    productVersionPrimary: Long? = this.ProductVersionPrimary,
    productVersionSecondary: Long? = this.ProductVersionSecondary,
    productBuildNumber: Long? = this.ProductBuildNumber,
    buildNames: List<String> = this.BuildName,
    licensesCount: Long? = this.LicensesCount,
    licenseSubscriptionLength: Long? = this.LicenseSubscriptionLength,
    licensingStage: Long? = this.LicensingStage,
    remainingDaysUntilExpiration: Long? = this.RemainingDaysUntilExpiration,
    programLanguageIsoCode: String? = this.ProgramLanguageIsoCode,
    osRegionalSettings: String? = this.OSRegionalSettings,
    osVersions: List<Int> = this.OSVersion,
    screenResolutionWidth: Long? = this.ScreenResolutionWidth,
    screenResolutionHeight: Long? = this.ScreenResolutionHeight,
    element: Long? = this.Element,
    isChromeInstalledByAvast: String? = this.IsChromeInstalledByAvast,
    installationAge: Long? = this.InstallationAge,
    virusesCount: Long? = this.VirusesCount,
    webshieldVirusesCount: Long? = this.WebshieldVirusesCount,
    onDemandScansCount: Long? = this.OnDemandScansCount,
    trialPeriodLength: Long? = this.TrialPeriodLength,
    programLanguage: Long? = this.ProgramLanguage,
    licenseNumber: String? = this.LicenseNumber,
    creditAlertId: Long? = this.CreditAlertId,
    creditMonitor: String? = this.CreditMonitor,
    userEmail: String? = this.UserEmail,
    isConnectedToManagedConsole: Long? = this.IsConnectedToManagedConsole,
    expiringLicensesCount: Long? = this.ExpiringLincensesCount,
    virusName: String? = this.VirusName,
    processName: String? = this.ProcessName,
    blockedObject: String? = this.BlockedObject,
    licenseType: Long? = this.LicenseType,
    wifiNetworkName: String? = this.WifiNetworkName,
    actionType: Long? = this.ActionType,
    flashVersions: List<Int> = this.FlashVersion,
    creditAlertStatus: Long? = this.CreditAlertStatus,
    buildId: String? = this.BuildId,
    scannedFilesCount: Long? = this.ScannedFilesCount,
    infectedFilesCount: Long? = this.InfectedFilesCount,
    scannedMailsCount: Long? = this.ScannedMailsCount,
    infectedMailsCount: Long? = this.InfectedMailsCount,
    scannedWebsitesCount: Long? = this.ScannedWebsitesCount,
    infectedWebsitesCount: Long? = this.InfectedWebsitesCount,
    isMonthlyReportActive: Long? = this.IsMonthlyReportActive,
    onDemandScannedFilesCount: Long? = this.OnDemandScannedFilesCount,
    onDemandInfectedFilesCount: Long? = this.OnDemandInfectedFilesCount,
    sizeOfScannedFiles: Long? = this.SizeOfScannedFiles,
    userGroupId: String? = this.UserGroupId,
    redirectUrl: String? = this.RedirectUrl,
    softTrialExpirationDate: Long? = this.SoftTrialExpirationDate,
    unknownFields: ByteString = this.unknownFields
  ): Part_1_50 = Part_1_50(product, productVersionPrimary, productVersionSecondary,
      productBuildNumber, buildNames, licensesCount, licenseSubscriptionLength, licensingStage,
      remainingDaysUntilExpiration, programLanguageIsoCode, osRegionalSettings, osVersions,
      screenResolutionWidth, screenResolutionHeight, element, isChromeInstalledByAvast,
      installationAge, virusesCount, webshieldVirusesCount, onDemandScansCount, trialPeriodLength,
      programLanguage, licenseNumber, creditAlertId, creditMonitor, userEmail,
      isConnectedToManagedConsole, expiringLicensesCount, virusName, processName, blockedObject,
      licenseType, wifiNetworkName, actionType, flashVersions, creditAlertStatus, buildId,
      scannedFilesCount, infectedFilesCount, scannedMailsCount, infectedMailsCount,
      scannedWebsitesCount, infectedWebsitesCount, isMonthlyReportActive,
      onDemandScannedFilesCount, onDemandInfectedFilesCount, sizeOfScannedFiles, userGroupId,
      redirectUrl, softTrialExpirationDate, unknownFields)

  // Two messages are equal only when their unknown bytes match and every declared field matches.
  // Nullable scalars compare with equals, and lists compare element by element in order. So a
  // message decoded from bytes that carried an extra unknown tag never equals one built with the
  // same declared values.
  public override fun equals(other: Any?): Boolean {
    // A check for the same reference skips the field-by-field comparison. The type check then
    // rejects null and any other class.
    if (other === this) return true
    if (other !is Part_1_50) return false
    // unknownFields is compared before any declared field, and a mismatch there settles the result
    // whatever the fields hold.
    if (unknownFields != other.unknownFields) return false
    if (com_avast_analytics_v4_proto_Product != other.com_avast_analytics_v4_proto_Product) return false
    if (ProductVersionPrimary != other.ProductVersionPrimary) return false
    if (ProductVersionSecondary != other.ProductVersionSecondary) return false
    if (ProductBuildNumber != other.ProductBuildNumber) return false
    // List equality is order-sensitive: BuildName ["a", "b"] and ["b", "a"] are unequal. This
    // matches decode, which keeps repeated values in wire order.
    if (BuildName != other.BuildName) return false
    if (LicensesCount != other.LicensesCount) return false
    if (LicenseSubscriptionLength != other.LicenseSubscriptionLength) return false
    if (LicensingStage != other.LicensingStage) return false
    if (RemainingDaysUntilExpiration != other.RemainingDaysUntilExpiration) return false
    if (ProgramLanguageIsoCode != other.ProgramLanguageIsoCode) return false
    if (OSRegionalSettings != other.OSRegionalSettings) return false
    if (OSVersion != other.OSVersion) return false
    if (ScreenResolutionWidth != other.ScreenResolutionWidth) return false
    if (ScreenResolutionHeight != other.ScreenResolutionHeight) return false
    if (Element != other.Element) return false
    if (IsChromeInstalledByAvast != other.IsChromeInstalledByAvast) return false
    if (InstallationAge != other.InstallationAge) return false
    if (VirusesCount != other.VirusesCount) return false
    if (WebshieldVirusesCount != other.WebshieldVirusesCount) return false
    if (OnDemandScansCount != other.OnDemandScansCount) return false
    if (TrialPeriodLength != other.TrialPeriodLength) return false
    if (ProgramLanguage != other.ProgramLanguage) return false
    if (LicenseNumber != other.LicenseNumber) return false
    if (CreditAlertId != other.CreditAlertId) return false
    if (CreditMonitor != other.CreditMonitor) return false
    if (UserEmail != other.UserEmail) return false
    if (IsConnectedToManagedConsole != other.IsConnectedToManagedConsole) return false
    if (ExpiringLincensesCount != other.ExpiringLincensesCount) return false
    if (VirusName != other.VirusName) return false
    if (ProcessName != other.ProcessName) return false
    if (BlockedObject != other.BlockedObject) return false
    if (LicenseType != other.LicenseType) return false
    if (WifiNetworkName != other.WifiNetworkName) return false
    if (ActionType != other.ActionType) return false
    if (FlashVersion != other.FlashVersion) return false
    if (CreditAlertStatus != other.CreditAlertStatus) return false
    if (BuildId != other.BuildId) return false
    if (ScannedFilesCount != other.ScannedFilesCount) return false
    if (InfectedFilesCount != other.InfectedFilesCount) return false
    if (ScannedMailsCount != other.ScannedMailsCount) return false
    if (InfectedMailsCount != other.InfectedMailsCount) return false
    if (ScannedWebsitesCount != other.ScannedWebsitesCount) return false
    if (InfectedWebsitesCount != other.InfectedWebsitesCount) return false
    if (IsMonthlyReportActive != other.IsMonthlyReportActive) return false
    if (OnDemandScannedFilesCount != other.OnDemandScannedFilesCount) return false
    if (OnDemandInfectedFilesCount != other.OnDemandInfectedFilesCount) return false
    if (SizeOfScannedFiles != other.SizeOfScannedFiles) return false
    if (UserGroupId != other.UserGroupId) return false
    if (RedirectUrl != other.RedirectUrl) return false
    if (SoftTrialExpirationDate != other.SoftTrialExpirationDate) return false
    return true
  }

  // Combines the hash of the unknown bytes with each field's hash in tag order. The running value
  // is multiplied by 37 before each field is added. A null field adds 0, and each list adds its
  // own List hash. The result is stored in the base Message's hashCode slot and reused while it is
  // nonzero. A message whose hash truly comes out as 0 therefore recomputes it on every call.
  public override fun hashCode(): Int {
    // Reads the cached value. Because every field is a val, a hash cached once stays valid for the
    // life of the instance.
    var result = super.hashCode
    if (result == 0) {
      // Worked example: suppose unknownFields hashes to h and only ProductVersionPrimary is set,
      // to 5L. After tag 1 the value is h*37 + 0. After tag 2 it is (h*37)*37 + 5, since a Long of
      // 5 hashes to 5. Each later null field multiplies by 37 and adds 0. All arithmetic is Int
      // and wraps on overflow.
      result = unknownFields.hashCode()
      result = result * 37 + (com_avast_analytics_v4_proto_Product?.hashCode() ?: 0)
      result = result * 37 + (ProductVersionPrimary?.hashCode() ?: 0)
      result = result * 37 + (ProductVersionSecondary?.hashCode() ?: 0)
      result = result * 37 + (ProductBuildNumber?.hashCode() ?: 0)
      result = result * 37 + BuildName.hashCode()
      result = result * 37 + (LicensesCount?.hashCode() ?: 0)
      result = result * 37 + (LicenseSubscriptionLength?.hashCode() ?: 0)
      result = result * 37 + (LicensingStage?.hashCode() ?: 0)
      result = result * 37 + (RemainingDaysUntilExpiration?.hashCode() ?: 0)
      result = result * 37 + (ProgramLanguageIsoCode?.hashCode() ?: 0)
      result = result * 37 + (OSRegionalSettings?.hashCode() ?: 0)
      result = result * 37 + OSVersion.hashCode()
      result = result * 37 + (ScreenResolutionWidth?.hashCode() ?: 0)
      result = result * 37 + (ScreenResolutionHeight?.hashCode() ?: 0)
      result = result * 37 + (Element?.hashCode() ?: 0)
      result = result * 37 + (IsChromeInstalledByAvast?.hashCode() ?: 0)
      result = result * 37 + (InstallationAge?.hashCode() ?: 0)
      result = result * 37 + (VirusesCount?.hashCode() ?: 0)
      result = result * 37 + (WebshieldVirusesCount?.hashCode() ?: 0)
      result = result * 37 + (OnDemandScansCount?.hashCode() ?: 0)
      result = result * 37 + (TrialPeriodLength?.hashCode() ?: 0)
      result = result * 37 + (ProgramLanguage?.hashCode() ?: 0)
      result = result * 37 + (LicenseNumber?.hashCode() ?: 0)
      result = result * 37 + (CreditAlertId?.hashCode() ?: 0)
      result = result * 37 + (CreditMonitor?.hashCode() ?: 0)
      result = result * 37 + (UserEmail?.hashCode() ?: 0)
      result = result * 37 + (IsConnectedToManagedConsole?.hashCode() ?: 0)
      result = result * 37 + (ExpiringLincensesCount?.hashCode() ?: 0)
      result = result * 37 + (VirusName?.hashCode() ?: 0)
      result = result * 37 + (ProcessName?.hashCode() ?: 0)
      result = result * 37 + (BlockedObject?.hashCode() ?: 0)
      result = result * 37 + (LicenseType?.hashCode() ?: 0)
      result = result * 37 + (WifiNetworkName?.hashCode() ?: 0)
      result = result * 37 + (ActionType?.hashCode() ?: 0)
      result = result * 37 + FlashVersion.hashCode()
      result = result * 37 + (CreditAlertStatus?.hashCode() ?: 0)
      result = result * 37 + (BuildId?.hashCode() ?: 0)
      result = result * 37 + (ScannedFilesCount?.hashCode() ?: 0)
      result = result * 37 + (InfectedFilesCount?.hashCode() ?: 0)
      result = result * 37 + (ScannedMailsCount?.hashCode() ?: 0)
      result = result * 37 + (InfectedMailsCount?.hashCode() ?: 0)
      result = result * 37 + (ScannedWebsitesCount?.hashCode() ?: 0)
      result = result * 37 + (InfectedWebsitesCount?.hashCode() ?: 0)
      result = result * 37 + (IsMonthlyReportActive?.hashCode() ?: 0)
      result = result * 37 + (OnDemandScannedFilesCount?.hashCode() ?: 0)
      result = result * 37 + (OnDemandInfectedFilesCount?.hashCode() ?: 0)
      result = result * 37 + (SizeOfScannedFiles?.hashCode() ?: 0)
      result = result * 37 + (UserGroupId?.hashCode() ?: 0)
      result = result * 37 + (RedirectUrl?.hashCode() ?: 0)
      result = result * 37 + (SoftTrialExpirationDate?.hashCode() ?: 0)
      // The cache must cover exactly the fields that equals compares. A field added to equals but
      // not here would still give a consistent hash, but a field added here and not to equals
      // would not.
      super.hashCode = result
    }
    return result
  }

  // Builds a string from the set fields only, meaning non-null scalars and non-empty lists, as
  // name=value pairs in tag order inside Part_1_50{...}. For example, ProductVersionPrimary = 5
  // with OSVersion = [10, 0] prints Part_1_50{ProductVersionPrimary=5, OSVersion=[10, 0]}. A
  // message with nothing set prints Part_1_50{}. Unknown fields are never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Tag 1 prints under its property name com_avast_analytics_v4_proto_Product, not under the
    // declared name Product.
    if (com_avast_analytics_v4_proto_Product != null) result +=
        """com_avast_analytics_v4_proto_Product=$com_avast_analytics_v4_proto_Product"""
    if (ProductVersionPrimary != null) result +=
        """ProductVersionPrimary=$ProductVersionPrimary"""
    if (ProductVersionSecondary != null) result +=
        """ProductVersionSecondary=$ProductVersionSecondary"""
    if (ProductBuildNumber != null) result += """ProductBuildNumber=$ProductBuildNumber"""
    // String values and the string list go through sanitize before being added. Numeric scalars
    // and the INT32 lists use their plain toString, so OSVersion prints as [10, 0].
    if (BuildName.isNotEmpty()) result += """BuildName=${sanitize(BuildName)}"""
    if (LicensesCount != null) result += """LicensesCount=$LicensesCount"""
    if (LicenseSubscriptionLength != null) result +=
        """LicenseSubscriptionLength=$LicenseSubscriptionLength"""
    if (LicensingStage != null) result += """LicensingStage=$LicensingStage"""
    if (RemainingDaysUntilExpiration != null) result +=
        """RemainingDaysUntilExpiration=$RemainingDaysUntilExpiration"""
    if (ProgramLanguageIsoCode != null) result +=
        """ProgramLanguageIsoCode=${sanitize(ProgramLanguageIsoCode)}"""
    if (OSRegionalSettings != null) result += """OSRegionalSettings=${sanitize(OSRegionalSettings)}"""
    if (OSVersion.isNotEmpty()) result += """OSVersion=$OSVersion"""
    if (ScreenResolutionWidth != null) result += """ScreenResolutionWidth=$ScreenResolutionWidth"""
    if (ScreenResolutionHeight != null) result += """ScreenResolutionHeight=$ScreenResolutionHeight"""
    if (Element != null) result += """Element=$Element"""
    if (IsChromeInstalledByAvast != null) result +=
        """IsChromeInstalledByAvast=${sanitize(IsChromeInstalledByAvast)}"""
    if (InstallationAge != null) result += """InstallationAge=$InstallationAge"""
    if (VirusesCount != null) result += """VirusesCount=$VirusesCount"""
    if (WebshieldVirusesCount != null) result += """WebshieldVirusesCount=$WebshieldVirusesCount"""
    if (OnDemandScansCount != null) result += """OnDemandScansCount=$OnDemandScansCount"""
    if (TrialPeriodLength != null) result += """TrialPeriodLength=$TrialPeriodLength"""
    if (ProgramLanguage != null) result += """ProgramLanguage=$ProgramLanguage"""
    if (LicenseNumber != null) result += """LicenseNumber=${sanitize(LicenseNumber)}"""
    if (CreditAlertId != null) result += """CreditAlertId=$CreditAlertId"""
    if (CreditMonitor != null) result += """CreditMonitor=${sanitize(CreditMonitor)}"""
    if (UserEmail != null) result += """UserEmail=${sanitize(UserEmail)}"""
    if (IsConnectedToManagedConsole != null) result +=
        """IsConnectedToManagedConsole=$IsConnectedToManagedConsole"""
    if (ExpiringLincensesCount != null) result +=
        """ExpiringLincensesCount=$ExpiringLincensesCount"""
    if (VirusName != null) result += """VirusName=${sanitize(VirusName)}"""
    if (ProcessName != null) result += """ProcessName=${sanitize(ProcessName)}"""
    if (BlockedObject != null) result += """BlockedObject=${sanitize(BlockedObject)}"""
    if (LicenseType != null) result += """LicenseType=$LicenseType"""
    if (WifiNetworkName != null) result += """WifiNetworkName=${sanitize(WifiNetworkName)}"""
    if (ActionType != null) result += """ActionType=$ActionType"""
    if (FlashVersion.isNotEmpty()) result += """FlashVersion=$FlashVersion"""
    if (CreditAlertStatus != null) result += """CreditAlertStatus=$CreditAlertStatus"""
    if (BuildId != null) result += """BuildId=${sanitize(BuildId)}"""
    if (ScannedFilesCount != null) result += """ScannedFilesCount=$ScannedFilesCount"""
    if (InfectedFilesCount != null) result += """InfectedFilesCount=$InfectedFilesCount"""
    if (ScannedMailsCount != null) result += """ScannedMailsCount=$ScannedMailsCount"""
    if (InfectedMailsCount != null) result += """InfectedMailsCount=$InfectedMailsCount"""
    if (ScannedWebsitesCount != null) result += """ScannedWebsitesCount=$ScannedWebsitesCount"""
    if (InfectedWebsitesCount != null) result += """InfectedWebsitesCount=$InfectedWebsitesCount"""
    if (IsMonthlyReportActive != null) result += """IsMonthlyReportActive=$IsMonthlyReportActive"""
    if (OnDemandScannedFilesCount != null) result +=
        """OnDemandScannedFilesCount=$OnDemandScannedFilesCount"""
    if (OnDemandInfectedFilesCount != null) result +=
        """OnDemandInfectedFilesCount=$OnDemandInfectedFilesCount"""
    if (SizeOfScannedFiles != null) result += """SizeOfScannedFiles=$SizeOfScannedFiles"""
    if (UserGroupId != null) result += """UserGroupId=${sanitize(UserGroupId)}"""
    if (RedirectUrl != null) result += """RedirectUrl=${sanitize(RedirectUrl)}"""
    if (SoftTrialExpirationDate != null) result +=
        """SoftTrialExpirationDate=$SoftTrialExpirationDate"""
    // joinToString places separators only between entries, so there is no trailing comma, and an
    // empty result needs no special case.
    return result.joinToString(prefix = "Part_1_50{", separator = ", ", postfix = "}")
  }

  // Mutable holder with one public field per message field, used by newBuilder and by callers that
  // set values one at a time. build() reads the current fields each time it is called, so the same
  // Builder can produce several messages as its fields change. Storage for unknown fields comes
  // from Message.Builder and is filled through addUnknownFields.
  public class Builder : Message.Builder<Part_1_50, Builder>() {
    /**
     * Holds tag 1. build passes it to the constructor parameter
     * com_avast_analytics_v4_proto_Product, and newBuilder fills it from that property.
     */
    @JvmField
    public var product: Long? = null

    @JvmField
    public var productVersionPrimary: Long? = null

    @JvmField
    public var productVersionSecondary: Long? = null

    @JvmField
    public var productBuildNumber: Long? = null

    /**
     * A read-only List, replaced as a whole, for example buildNames = listOf("a", "b"). It is not
     * appended in place. Left empty, tag 5 is absent from the built message.
     */
    @JvmField
    public var buildNames: List<String> = emptyList()

    @JvmField
    public var licensesCount: Long? = null

    @JvmField
    public var licenseSubscriptionLength: Long? = null

    @JvmField
    public var licensingStage: Long? = null

    @JvmField
    public var remainingDaysUntilExpiration: Long? = null

    @JvmField
    public var programLanguageIsoCode: String? = null

    @JvmField
    public var osRegionalSettings: String? = null

    /**
     * Values for packed tag 12. An empty list is neither encoded nor printed in the built message.
     */
    @JvmField
    public var osVersions: List<Int> = emptyList()

    @JvmField
    public var screenResolutionWidth: Long? = null

    @JvmField
    public var screenResolutionHeight: Long? = null

    @JvmField
    public var element: Long? = null

    @JvmField
    public var isChromeInstalledByAvast: String? = null

    @JvmField
    public var installationAge: Long? = null

    @JvmField
    public var virusesCount: Long? = null

    @JvmField
    public var webshieldVirusesCount: Long? = null

    @JvmField
    public var onDemandScansCount: Long? = null

    @JvmField
    public var trialPeriodLength: Long? = null

    @JvmField
    public var programLanguage: Long? = null

    @JvmField
    public var licenseNumber: String? = null

    @JvmField
    public var creditAlertId: Long? = null

    @JvmField
    public var creditMonitor: String? = null

    @JvmField
    public var userEmail: String? = null

    @JvmField
    public var isConnectedToManagedConsole: Long? = null

    /**
     * Spelled expiringLicensesCount here, while the message property is ExpiringLincensesCount.
     * newBuilder, copy and build map between the two names by hand.
     */
    @JvmField
    public var expiringLicensesCount: Long? = null

    @JvmField
    public var virusName: String? = null

    @JvmField
    public var processName: String? = null

    @JvmField
    public var blockedObject: String? = null

    @JvmField
    public var licenseType: Long? = null

    @JvmField
    public var wifiNetworkName: String? = null

    @JvmField
    public var actionType: Long? = null

    /**
     * Values for tag 35, packed on the wire like osVersions. Replace the list as a whole to change
     * it.
     */
    @JvmField
    public var flashVersions: List<Int> = emptyList()

    @JvmField
    public var creditAlertStatus: Long? = null

    @JvmField
    public var buildId: String? = null

    @JvmField
    public var scannedFilesCount: Long? = null

    @JvmField
    public var infectedFilesCount: Long? = null

    @JvmField
    public var scannedMailsCount: Long? = null

    @JvmField
    public var infectedMailsCount: Long? = null

    @JvmField
    public var scannedWebsitesCount: Long? = null

    @JvmField
    public var infectedWebsitesCount: Long? = null

    @JvmField
    public var isMonthlyReportActive: Long? = null

    @JvmField
    public var onDemandScannedFilesCount: Long? = null

    @JvmField
    public var onDemandInfectedFilesCount: Long? = null

    @JvmField
    public var sizeOfScannedFiles: Long? = null

    @JvmField
    public var userGroupId: String? = null

    @JvmField
    public var redirectUrl: String? = null

    @JvmField
    public var softTrialExpirationDate: Long? = null

    /**
     * Calls the constructor with named arguments, so the order here does not matter, unlike in
     * copy. buildUnknownFields() supplies the bytes added through addUnknownFields. Any field
     * never set keeps its default of null or an empty list, so build() on a fresh Builder yields a
     * message with no declared fields present.
     */
    public override fun build(): Part_1_50 = Part_1_50(
      com_avast_analytics_v4_proto_Product = product,
      ProductVersionPrimary = productVersionPrimary,
      ProductVersionSecondary = productVersionSecondary,
      ProductBuildNumber = productBuildNumber,
      BuildName = buildNames,
      LicensesCount = licensesCount,
      LicenseSubscriptionLength = licenseSubscriptionLength,
      LicensingStage = licensingStage,
      RemainingDaysUntilExpiration = remainingDaysUntilExpiration,
      ProgramLanguageIsoCode = programLanguageIsoCode,
      OSRegionalSettings = osRegionalSettings,
      OSVersion = osVersions,
      ScreenResolutionWidth = screenResolutionWidth,
      ScreenResolutionHeight = screenResolutionHeight,
      Element = element,
      IsChromeInstalledByAvast = isChromeInstalledByAvast,
      InstallationAge = installationAge,
      VirusesCount = virusesCount,
      WebshieldVirusesCount = webshieldVirusesCount,
      OnDemandScansCount = onDemandScansCount,
      TrialPeriodLength = trialPeriodLength,
      ProgramLanguage = programLanguage,
      LicenseNumber = licenseNumber,
      CreditAlertId = creditAlertId,
      CreditMonitor = creditMonitor,
      UserEmail = userEmail,
      IsConnectedToManagedConsole = isConnectedToManagedConsole,
      ExpiringLincensesCount = expiringLicensesCount,
      VirusName = virusName,
      ProcessName = processName,
      BlockedObject = blockedObject,
      LicenseType = licenseType,
      WifiNetworkName = wifiNetworkName,
      ActionType = actionType,
      FlashVersion = flashVersions,
      CreditAlertStatus = creditAlertStatus,
      BuildId = buildId,
      ScannedFilesCount = scannedFilesCount,
      InfectedFilesCount = infectedFilesCount,
      ScannedMailsCount = scannedMailsCount,
      InfectedMailsCount = infectedMailsCount,
      ScannedWebsitesCount = scannedWebsitesCount,
      InfectedWebsitesCount = infectedWebsitesCount,
      IsMonthlyReportActive = isMonthlyReportActive,
      OnDemandScannedFilesCount = onDemandScannedFilesCount,
      OnDemandInfectedFilesCount = onDemandInfectedFilesCount,
      SizeOfScannedFiles = sizeOfScannedFiles,
      UserGroupId = userGroupId,
      RedirectUrl = redirectUrl,
      SoftTrialExpirationDate = softTrialExpirationDate,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the single ADAPTER instance and the serialization id. Every constructor call passes
  // ADAPTER to Message, and callers use the same ADAPTER to encode and decode.
  public companion object {
    /**
     * The arguments are as follows. LENGTH_DELIMITED is the encoding used when this message sits
     * inside another. The class reference and the type URL identify the message type. PROTO_2
     * records that this schema keeps null and zero distinct for scalars.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Part_1_50> = object : ProtoAdapter<Part_1_50>(
      FieldEncoding.LENGTH_DELIMITED,
      Part_1_50::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.Part_1_50",
      Syntax.PROTO_2,
      null
    ) {
      // Reads one message from the reader's current position. Each field starts as null or as an
      // empty mutable list. forEachTag visits the field records in the order they appear. A scalar
      // tag seen twice keeps its last value, and a list tag appends every value. No tag is
      // required, so any subset of tags, including none, yields a message.
      public override fun decode(reader: ProtoReader): Part_1_50 {
        var product: Long? = null
        var productVersionPrimary: Long? = null
        var productVersionSecondary: Long? = null
        var productBuildNumber: Long? = null
        // Mutable lists gather repeated values during the loop and are handed to the constructor
        // at the end, where immutableCopyOf runs on them.
        val buildNames = mutableListOf<String>()
        var licensesCount: Long? = null
        var licenseSubscriptionLength: Long? = null
        var licensingStage: Long? = null
        var remainingDaysUntilExpiration: Long? = null
        var programLanguageIsoCode: String? = null
        var osRegionalSettings: String? = null
        val osVersions = mutableListOf<Int>()
        var screenResolutionWidth: Long? = null
        var screenResolutionHeight: Long? = null
        var element: Long? = null
        var isChromeInstalledByAvast: String? = null
        var installationAge: Long? = null
        var virusesCount: Long? = null
        var webshieldVirusesCount: Long? = null
        var onDemandScansCount: Long? = null
        var trialPeriodLength: Long? = null
        var programLanguage: Long? = null
        var licenseNumber: String? = null
        var creditAlertId: Long? = null
        var creditMonitor: String? = null
        var userEmail: String? = null
        var isConnectedToManagedConsole: Long? = null
        var expiringLicensesCount: Long? = null
        var virusName: String? = null
        var processName: String? = null
        var blockedObject: String? = null
        var licenseType: Long? = null
        var wifiNetworkName: String? = null
        var actionType: Long? = null
        val flashVersions = mutableListOf<Int>()
        var creditAlertStatus: Long? = null
        var buildId: String? = null
        var scannedFilesCount: Long? = null
        var infectedFilesCount: Long? = null
        var scannedMailsCount: Long? = null
        var infectedMailsCount: Long? = null
        var scannedWebsitesCount: Long? = null
        var infectedWebsitesCount: Long? = null
        var isMonthlyReportActive: Long? = null
        var onDemandScannedFilesCount: Long? = null
        var onDemandInfectedFilesCount: Long? = null
        var sizeOfScannedFiles: Long? = null
        var userGroupId: String? = null
        var redirectUrl: String? = null
        var softTrialExpirationDate: Long? = null
        // forEachTag drives the loop and returns the unknown bytes it gathered. Each branch must
        // consume its field's value with exactly one decode call, or the reader would misread the
        // following records.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product = ProtoAdapter.INT64.decode(reader)
            2 -> productVersionPrimary = ProtoAdapter.INT64.decode(reader)
            3 -> productVersionSecondary = ProtoAdapter.INT64.decode(reader)
            4 -> productBuildNumber = ProtoAdapter.INT64.decode(reader)
            // Repeated string: each tag-5 record adds one element, so two records carrying "a"
            // then "b" give BuildName ["a", "b"].
            5 -> buildNames.add(ProtoAdapter.STRING.decode(reader))
            6 -> licensesCount = ProtoAdapter.INT64.decode(reader)
            7 -> licenseSubscriptionLength = ProtoAdapter.INT64.decode(reader)
            8 -> licensingStage = ProtoAdapter.INT64.decode(reader)
            9 -> remainingDaysUntilExpiration = ProtoAdapter.INT64.decode(reader)
            10 -> programLanguageIsoCode = ProtoAdapter.STRING.decode(reader)
            11 -> osRegionalSettings = ProtoAdapter.STRING.decode(reader)
            // Each decode call yields one INT32, appended in order. For example, values 10 then 0
            // under tag 12 give OSVersion [10, 0].
            12 -> osVersions.add(ProtoAdapter.INT32.decode(reader))
            13 -> screenResolutionWidth = ProtoAdapter.INT64.decode(reader)
            14 -> screenResolutionHeight = ProtoAdapter.INT64.decode(reader)
            15 -> element = ProtoAdapter.INT64.decode(reader)
            16 -> isChromeInstalledByAvast = ProtoAdapter.STRING.decode(reader)
            17 -> installationAge = ProtoAdapter.INT64.decode(reader)
            18 -> virusesCount = ProtoAdapter.INT64.decode(reader)
            19 -> webshieldVirusesCount = ProtoAdapter.INT64.decode(reader)
            20 -> onDemandScansCount = ProtoAdapter.INT64.decode(reader)
            21 -> trialPeriodLength = ProtoAdapter.INT64.decode(reader)
            22 -> programLanguage = ProtoAdapter.INT64.decode(reader)
            23 -> licenseNumber = ProtoAdapter.STRING.decode(reader)
            24 -> creditAlertId = ProtoAdapter.INT64.decode(reader)
            25 -> creditMonitor = ProtoAdapter.STRING.decode(reader)
            26 -> userEmail = ProtoAdapter.STRING.decode(reader)
            27 -> isConnectedToManagedConsole = ProtoAdapter.INT64.decode(reader)
            28 -> expiringLicensesCount = ProtoAdapter.INT64.decode(reader)
            29 -> virusName = ProtoAdapter.STRING.decode(reader)
            30 -> processName = ProtoAdapter.STRING.decode(reader)
            31 -> blockedObject = ProtoAdapter.STRING.decode(reader)
            32 -> licenseType = ProtoAdapter.INT64.decode(reader)
            33 -> wifiNetworkName = ProtoAdapter.STRING.decode(reader)
            34 -> actionType = ProtoAdapter.INT64.decode(reader)
            // Tag 35 fills flashVersions the same way tag 12 fills osVersions, one INT32 per
            // decode call, kept in order.
            35 -> flashVersions.add(ProtoAdapter.INT32.decode(reader))
            36 -> creditAlertStatus = ProtoAdapter.INT64.decode(reader)
            37 -> buildId = ProtoAdapter.STRING.decode(reader)
            38 -> scannedFilesCount = ProtoAdapter.INT64.decode(reader)
            39 -> infectedFilesCount = ProtoAdapter.INT64.decode(reader)
            40 -> scannedMailsCount = ProtoAdapter.INT64.decode(reader)
            41 -> infectedMailsCount = ProtoAdapter.INT64.decode(reader)
            42 -> scannedWebsitesCount = ProtoAdapter.INT64.decode(reader)
            43 -> infectedWebsitesCount = ProtoAdapter.INT64.decode(reader)
            44 -> isMonthlyReportActive = ProtoAdapter.INT64.decode(reader)
            45 -> onDemandScannedFilesCount = ProtoAdapter.INT64.decode(reader)
            46 -> onDemandInfectedFilesCount = ProtoAdapter.INT64.decode(reader)
            47 -> sizeOfScannedFiles = ProtoAdapter.INT64.decode(reader)
            48 -> userGroupId = ProtoAdapter.STRING.decode(reader)
            49 -> redirectUrl = ProtoAdapter.STRING.decode(reader)
            // Tag 50 is the highest tag listed. Any other tag, for example 51, falls to the else
            // branch below, where readUnknownField keeps its bytes for unknownFields instead of
            // failing the decode.
            50 -> softTrialExpirationDate = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Every field is passed by name. unknownFields here is the local returned by forEachTag,
        // and encode later writes those bytes back.
        return Part_1_50(
          com_avast_analytics_v4_proto_Product = product,
          ProductVersionPrimary = productVersionPrimary,
          ProductVersionSecondary = productVersionSecondary,
          ProductBuildNumber = productBuildNumber,
          BuildName = buildNames,
          LicensesCount = licensesCount,
          LicenseSubscriptionLength = licenseSubscriptionLength,
          LicensingStage = licensingStage,
          RemainingDaysUntilExpiration = remainingDaysUntilExpiration,
          ProgramLanguageIsoCode = programLanguageIsoCode,
          OSRegionalSettings = osRegionalSettings,
          OSVersion = osVersions,
          ScreenResolutionWidth = screenResolutionWidth,
          ScreenResolutionHeight = screenResolutionHeight,
          Element = element,
          IsChromeInstalledByAvast = isChromeInstalledByAvast,
          InstallationAge = installationAge,
          VirusesCount = virusesCount,
          WebshieldVirusesCount = webshieldVirusesCount,
          OnDemandScansCount = onDemandScansCount,
          TrialPeriodLength = trialPeriodLength,
          ProgramLanguage = programLanguage,
          LicenseNumber = licenseNumber,
          CreditAlertId = creditAlertId,
          CreditMonitor = creditMonitor,
          UserEmail = userEmail,
          IsConnectedToManagedConsole = isConnectedToManagedConsole,
          ExpiringLincensesCount = expiringLicensesCount,
          VirusName = virusName,
          ProcessName = processName,
          BlockedObject = blockedObject,
          LicenseType = licenseType,
          WifiNetworkName = wifiNetworkName,
          ActionType = actionType,
          FlashVersion = flashVersions,
          CreditAlertStatus = creditAlertStatus,
          BuildId = buildId,
          ScannedFilesCount = scannedFilesCount,
          InfectedFilesCount = infectedFilesCount,
          ScannedMailsCount = scannedMailsCount,
          InfectedMailsCount = infectedMailsCount,
          ScannedWebsitesCount = scannedWebsitesCount,
          InfectedWebsitesCount = infectedWebsitesCount,
          IsMonthlyReportActive = isMonthlyReportActive,
          OnDemandScannedFilesCount = onDemandScannedFilesCount,
          OnDemandInfectedFilesCount = onDemandInfectedFilesCount,
          SizeOfScannedFiles = sizeOfScannedFiles,
          UserGroupId = userGroupId,
          RedirectUrl = redirectUrl,
          SoftTrialExpirationDate = softTrialExpirationDate,
          unknownFields = unknownFields
        )
      }

      // Writes each field with its tag, in ascending order from 1 to 50. encodeWithTag writes
      // nothing for a null scalar, and the repeated and packed adapters write nothing for an empty
      // list, so only set fields reach the output. The kept unknown bytes go last, after tag 50. A
      // field that arrived unknown is therefore re-emitted after all known ones rather than at its
      // original position.
      public override fun encode(writer: ProtoWriter, `value`: Part_1_50) {
        // A present zero is still written: 0L under tag 1 costs a one-byte key and a one-byte
        // value, while null costs nothing.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, `value`.com_avast_analytics_v4_proto_Product)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, `value`.ProductVersionPrimary)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, `value`.ProductVersionSecondary)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, `value`.ProductBuildNumber)
        // asRepeated writes one tag-5 record per string, each with its own key and length prefix.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, `value`.BuildName)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, `value`.LicensesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, `value`.LicenseSubscriptionLength)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, `value`.LicensingStage)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, `value`.RemainingDaysUntilExpiration)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, `value`.ProgramLanguageIsoCode)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, `value`.OSRegionalSettings)
        // asPacked writes all OSVersion values as a single tag-12 record holding a length and then
        // the varints back to back.
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 12, `value`.OSVersion)
        ProtoAdapter.INT64.encodeWithTag(writer, 13, `value`.ScreenResolutionWidth)
        ProtoAdapter.INT64.encodeWithTag(writer, 14, `value`.ScreenResolutionHeight)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, `value`.Element)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, `value`.IsChromeInstalledByAvast)
        ProtoAdapter.INT64.encodeWithTag(writer, 17, `value`.InstallationAge)
        ProtoAdapter.INT64.encodeWithTag(writer, 18, `value`.VirusesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 19, `value`.WebshieldVirusesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 20, `value`.OnDemandScansCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 21, `value`.TrialPeriodLength)
        ProtoAdapter.INT64.encodeWithTag(writer, 22, `value`.ProgramLanguage)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, `value`.LicenseNumber)
        ProtoAdapter.INT64.encodeWithTag(writer, 24, `value`.CreditAlertId)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, `value`.CreditMonitor)
        ProtoAdapter.STRING.encodeWithTag(writer, 26, `value`.UserEmail)
        ProtoAdapter.INT64.encodeWithTag(writer, 27, `value`.IsConnectedToManagedConsole)
        ProtoAdapter.INT64.encodeWithTag(writer, 28, `value`.ExpiringLincensesCount)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, `value`.VirusName)
        ProtoAdapter.STRING.encodeWithTag(writer, 30, `value`.ProcessName)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, `value`.BlockedObject)
        ProtoAdapter.INT64.encodeWithTag(writer, 32, `value`.LicenseType)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, `value`.WifiNetworkName)
        ProtoAdapter.INT64.encodeWithTag(writer, 34, `value`.ActionType)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 35, `value`.FlashVersion)
        ProtoAdapter.INT64.encodeWithTag(writer, 36, `value`.CreditAlertStatus)
        ProtoAdapter.STRING.encodeWithTag(writer, 37, `value`.BuildId)
        ProtoAdapter.INT64.encodeWithTag(writer, 38, `value`.ScannedFilesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 39, `value`.InfectedFilesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 40, `value`.ScannedMailsCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 41, `value`.InfectedMailsCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 42, `value`.ScannedWebsitesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 43, `value`.InfectedWebsitesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 44, `value`.IsMonthlyReportActive)
        ProtoAdapter.INT64.encodeWithTag(writer, 45, `value`.OnDemandScannedFilesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 46, `value`.OnDemandInfectedFilesCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 47, `value`.SizeOfScannedFiles)
        ProtoAdapter.STRING.encodeWithTag(writer, 48, `value`.UserGroupId)
        ProtoAdapter.STRING.encodeWithTag(writer, 49, `value`.RedirectUrl)
        ProtoAdapter.INT64.encodeWithTag(writer, 50, `value`.SoftTrialExpirationDate)
        // The unknown bytes are already complete records, so they are written out unchanged, with
        // no tag or length added.
        writer.writeBytes(`value`.unknownFields)
      }

      // Returns the exact number of bytes encode will produce. It sums the same adapters over the
      // same fields, plus the length of the raw unknown bytes. The two methods must stay
      // field-for-field identical, or a buffer or length prefix sized from this value would
      // disagree with the bytes written.
      public override fun encodedSize(`value`: Part_1_50): Int {
        var size = `value`.unknownFields.size
        // Tags 1 to 15 need a one-byte key and tags 16 to 50 need a two-byte key. For example,
        // ProductVersionPrimary = 300 adds 3 bytes: a one-byte key plus a two-byte varint.
        // SoftTrialExpirationDate = 1 also adds 3 bytes: a two-byte key plus one value byte. A
        // negative INT64 always takes a ten-byte varint.
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, `value`.com_avast_analytics_v4_proto_Product)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, `value`.ProductVersionPrimary)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, `value`.ProductVersionSecondary)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, `value`.ProductBuildNumber)
        // For BuildName ["ab", "c"], each element costs a key, a length byte and its bytes: 1+1+2
        // plus 1+1+1, giving 7.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, `value`.BuildName)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, `value`.LicensesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, `value`.LicenseSubscriptionLength)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, `value`.LicensingStage)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, `value`.RemainingDaysUntilExpiration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, `value`.ProgramLanguageIsoCode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, `value`.OSRegionalSettings)
        // For OSVersion [10, 0], the packed size is 1 key byte, 1 length byte and 2 value bytes, 4
        // in all. An empty list adds 0.
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(12, `value`.OSVersion)
        size += ProtoAdapter.INT64.encodedSizeWithTag(13, `value`.ScreenResolutionWidth)
        size += ProtoAdapter.INT64.encodedSizeWithTag(14, `value`.ScreenResolutionHeight)
        size += ProtoAdapter.INT64.encodedSizeWithTag(15, `value`.Element)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, `value`.IsChromeInstalledByAvast)
        size += ProtoAdapter.INT64.encodedSizeWithTag(17, `value`.InstallationAge)
        size += ProtoAdapter.INT64.encodedSizeWithTag(18, `value`.VirusesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(19, `value`.WebshieldVirusesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(20, `value`.OnDemandScansCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(21, `value`.TrialPeriodLength)
        size += ProtoAdapter.INT64.encodedSizeWithTag(22, `value`.ProgramLanguage)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, `value`.LicenseNumber)
        size += ProtoAdapter.INT64.encodedSizeWithTag(24, `value`.CreditAlertId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, `value`.CreditMonitor)
        size += ProtoAdapter.STRING.encodedSizeWithTag(26, `value`.UserEmail)
        size += ProtoAdapter.INT64.encodedSizeWithTag(27, `value`.IsConnectedToManagedConsole)
        size += ProtoAdapter.INT64.encodedSizeWithTag(28, `value`.ExpiringLincensesCount)
        size += ProtoAdapter.STRING.encodedSizeWithTag(29, `value`.VirusName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(30, `value`.ProcessName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, `value`.BlockedObject)
        size += ProtoAdapter.INT64.encodedSizeWithTag(32, `value`.LicenseType)
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, `value`.WifiNetworkName)
        size += ProtoAdapter.INT64.encodedSizeWithTag(34, `value`.ActionType)
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(35, `value`.FlashVersion)
        size += ProtoAdapter.INT64.encodedSizeWithTag(36, `value`.CreditAlertStatus)
        size += ProtoAdapter.STRING.encodedSizeWithTag(37, `value`.BuildId)
        size += ProtoAdapter.INT64.encodedSizeWithTag(38, `value`.ScannedFilesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(39, `value`.InfectedFilesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(40, `value`.ScannedMailsCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(41, `value`.InfectedMailsCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(42, `value`.ScannedWebsitesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(43, `value`.InfectedWebsitesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(44, `value`.IsMonthlyReportActive)
        size += ProtoAdapter.INT64.encodedSizeWithTag(45, `value`.OnDemandScannedFilesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(46, `value`.OnDemandInfectedFilesCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(47, `value`.SizeOfScannedFiles)
        size += ProtoAdapter.STRING.encodedSizeWithTag(48, `value`.UserGroupId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(49, `value`.RedirectUrl)
        size += ProtoAdapter.INT64.encodedSizeWithTag(50, `value`.SoftTrialExpirationDate)
        return size
      }

      // Produces the redacted form through copy. Every declared field keeps its value, including
      // the three lists passed explicitly, and only unknownFields is replaced by ByteString.EMPTY.
      // So redact(m) equals m exactly when m carries no unknown bytes.
      public override fun redact(`value`: Part_1_50): Part_1_50 = `value`.copy(
        buildNames = `value`.BuildName,
        osVersions = `value`.OSVersion,
        flashVersions = `value`.FlashVersion,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id at 0L, so the runtime does not derive an id from the
     * class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
