/*
 * Holds one protobuf message whose fields use tags 801 to 849, and converts it between Kotlin
 * objects and the binary wire format through the Wire runtime. Every field is an optional Long,
 * Boolean or String, except one repeated string list. Absent values stay null or empty instead of
 * taking proto defaults. Reading goes through ADAPTER.decode, which gathers fields into locals and
 * then calls the constructor. Writing goes through encodedSize and encode, which walk the same
 * fields, in the same tag order, with the same adapters. Builder, newBuilder and copy derive
 * changed instances, while equals, hashCode and toString cover every declared field, and equals
 * and hashCode also cover the preserved unknown bytes.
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

/**
 * Every property is a val set once by the constructor, which is what lets hashCode cache its
 * result safely. Tags that decode cannot map travel in unknownFields, and encode writes them back,
 * so a message passing through this class keeps fields it does not declare. The base Message
 * receives ADAPTER here, which ties each instance to the codec defined in the companion object.
 */
public class Part_801_850(
  @field:WireField(
    tag = 801,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SecureLineDataTransferred: Long? = null,
  @field:WireField(
    tag = 802,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SecureLineSecuredConnectionTime: Long? = null,
  @field:WireField(
    tag = 803,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SecureLineConnectionsCountLastThirtyDays: Long? = null,
  @field:WireField(
    tag = 804,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SecureLineDataTransferredLastThirtyDays: Long? = null,
  @field:WireField(
    tag = 805,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SecureLineSecuredConnectionTimeLastThirtyDays: Long? = null,
  @field:WireField(
    tag = 808,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val SecureLineConnectionError: String? = null,
  @field:WireField(
    tag = 809,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SecureLineSeatsNumber: Long? = null,
  @field:WireField(
    tag = 810,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val SmartScanSteps: String? = null,
  @field:WireField(
    tag = 811,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val DocumentPath: String? = null,
  @field:WireField(
    tag = 812,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val DataSource: String? = null,
  @field:WireField(
    tag = 813,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val DocumentTitle: String? = null,
  @field:WireField(
    tag = 814,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val EventAction: String? = null,
  @field:WireField(
    tag = 815,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val EventCategory: String? = null,
  @field:WireField(
    tag = 816,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val HitLabel: String? = null,
  @field:WireField(
    tag = 819,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DriverUpdaterLicenseStatusStandalone: Long? = null,
  @field:WireField(
    tag = 820,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val DriverUpdaterLicenseType: Boolean? = null,
  @field:WireField(
    tag = 821,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DriverUpdaterExpirationDaysRemaining: Long? = null,
  @field:WireField(
    tag = 822,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val DriverUpdaterLicenseNumber: String? = null,
  @field:WireField(
    tag = 823,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DriverUpdaterSeatsNumber: Long? = null,
  @field:WireField(
    tag = 824,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DriversOutdatedInLastSixtyDays: Long? = null,
  @field:WireField(
    tag = 825,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DriversOutdatedInLastYear: Long? = null,
  @field:WireField(
    tag = 826,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DriversUpdatedInLastSixtyDays: Long? = null,
  @field:WireField(
    tag = 827,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DriversUpdatedInLastYear: Long? = null,
  @field:WireField(
    tag = 828,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val SoftwareUpdaterMode: Boolean? = null,
  @field:WireField(
    tag = 829,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val Component: String? = null,
  @field:WireField(
    tag = 830,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val TrialSource: Long? = null,
  @field:WireField(
    tag = 833,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val PromoboxHost: Long? = null,
  @field:WireField(
    tag = 834,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DaysSinceChromeLaunched: Long? = null,
  @field:WireField(
    tag = 835,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val AntivirusProductId: Long? = null,
  @field:WireField(
    tag = 838,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val AndroidAvSdkApiKey: String? = null,
  @field:WireField(
    tag = 839,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val AndroidAatSdkApiKey: String? = null,
  @field:WireField(
    tag = 840,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val AndroidHnsSdkApiKey: String? = null,
  @field:WireField(
    tag = 841,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val AndroidAwfSdkApiKey: String? = null,
  @field:WireField(
    tag = 842,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val AndroidFeedSdkApiKey: String? = null,
  @field:WireField(
    tag = 843,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val AndroidUrlInfoSdkApiKey: String? = null,
  @field:WireField(
    tag = 844,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val WindowsStoreOffer: Long? = null,
  @field:WireField(
    tag = 845,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val WindowsStoreBuild: String? = null,
  PreviousEditions: List<String> = listOf(),
  @field:WireField(
    tag = 847,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val DaysSinceLastVpnOffer: Long? = null,
  @field:WireField(
    tag = 848,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val CleanupMemoryRamUsage: Long? = null,
  @field:WireField(
    tag = 849,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val InterstitialIdOpm: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Part_801_850, Part_801_850.Builder>(ADAPTER, unknownFields) {
  // PreviousEditions is the one repeated field, so its annotation carries label REPEATED. It is
  // declared in the body rather than as a constructor val, because the constructor parameter of
  // the same name is only the input to the immutableCopyOf call below.
  @field:WireField(
    tag = 846,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // The stored value is the result of Wire's immutableCopyOf, not the caller's list itself. This
  // stored list is what equals, hashCode, encode and toString read. An empty list, the default, is
  // the absent state, and no tag 846 record is produced for it.
  @JvmField
  public val PreviousEditions: List<String> = immutableCopyOf("PreviousEditions", PreviousEditions)

  // Transfers every property, the list and the unknown bytes into a fresh Builder, so a caller can
  // change a few fields and call build. The message itself is never modified. A field that is null
  // here stays null in the builder, and so stays absent after build unless the caller sets it.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The assignments follow declaration order only for readability. Each one is independent, so
    // their order has no effect on the builder's state.
    builder.SecureLineDataTransferred = SecureLineDataTransferred
    builder.SecureLineSecuredConnectionTime = SecureLineSecuredConnectionTime
    builder.SecureLineConnectionsCountLastThirtyDays = SecureLineConnectionsCountLastThirtyDays
    builder.SecureLineDataTransferredLastThirtyDays = SecureLineDataTransferredLastThirtyDays
    builder.SecureLineSecuredConnectionTimeLastThirtyDays = SecureLineSecuredConnectionTimeLastThirtyDays
    builder.SecureLineConnectionError = SecureLineConnectionError
    builder.SecureLineSeatsNumber = SecureLineSeatsNumber
    builder.SmartScanSteps = SmartScanSteps
    builder.DocumentPath = DocumentPath
    builder.DataSource = DataSource
    builder.DocumentTitle = DocumentTitle
    builder.EventAction = EventAction
    builder.EventCategory = EventCategory
    builder.HitLabel = HitLabel
    builder.DriverUpdaterLicenseStatusStandalone = DriverUpdaterLicenseStatusStandalone
    // Boolean fields keep their nullability in the builder, so a builder taken from a message
    // without tag 820 still holds null rather than false.
    builder.DriverUpdaterLicenseType = DriverUpdaterLicenseType
    builder.DriverUpdaterExpirationDaysRemaining = DriverUpdaterExpirationDaysRemaining
    builder.DriverUpdaterLicenseNumber = DriverUpdaterLicenseNumber
    builder.DriverUpdaterSeatsNumber = DriverUpdaterSeatsNumber
    builder.DriversOutdatedInLastSixtyDays = DriversOutdatedInLastSixtyDays
    builder.DriversOutdatedInLastYear = DriversOutdatedInLastYear
    builder.DriversUpdatedInLastSixtyDays = DriversUpdatedInLastSixtyDays
    builder.DriversUpdatedInLastYear = DriversUpdatedInLastYear
    builder.SoftwareUpdaterMode = SoftwareUpdaterMode
    builder.Component = Component
    builder.TrialSource = TrialSource
    builder.PromoboxHost = PromoboxHost
    builder.DaysSinceChromeLaunched = DaysSinceChromeLaunched
    builder.AntivirusProductId = AntivirusProductId
    builder.AndroidAvSdkApiKey = AndroidAvSdkApiKey
    builder.AndroidAatSdkApiKey = AndroidAatSdkApiKey
    builder.AndroidHnsSdkApiKey = AndroidHnsSdkApiKey
    builder.AndroidAwfSdkApiKey = AndroidAwfSdkApiKey
    builder.AndroidFeedSdkApiKey = AndroidFeedSdkApiKey
    builder.AndroidUrlInfoSdkApiKey = AndroidUrlInfoSdkApiKey
    builder.WindowsStoreOffer = WindowsStoreOffer
    builder.WindowsStoreBuild = WindowsStoreBuild
    // The builder gets this list as it is. Whatever list the builder holds when build runs is
    // passed to the constructor, which wraps it again with immutableCopyOf.
    builder.PreviousEditions = PreviousEditions
    builder.DaysSinceLastVpnOffer = DaysSinceLastVpnOffer
    builder.CleanupMemoryRamUsage = CleanupMemoryRamUsage
    builder.InterstitialIdOpm = InterstitialIdOpm
    // Without this call, a rebuilt message would lose the tags that decode could not map, and
    // re-encoding it would leave those bytes out of the output.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Field-by-field equality that also counts unknownFields. Two messages with identical declared
  // fields but different preserved unknown bytes are therefore not equal. Boxed Long and Boolean
  // values compare by value through Kotlin's ==, and null equals only null, so an absent field
  // differs from one set to 0 or false.
  public override fun equals(other: Any?): Boolean {
    // The same reference returns true before any field is read.
    if (other === this) return true
    // Any other type returns false, including a Builder holding the same values. After this check
    // the smart cast lets the remaining lines read other's fields directly.
    if (other !is Part_801_850) return false
    // Unknown bytes are compared first, as ByteString content. A message built in code and one
    // decoded with extra tags can thus differ here even when every declared field matches.
    if (unknownFields != other.unknownFields) return false
    if (SecureLineDataTransferred != other.SecureLineDataTransferred) return false
    if (SecureLineSecuredConnectionTime != other.SecureLineSecuredConnectionTime) return false
    if (SecureLineConnectionsCountLastThirtyDays != other.SecureLineConnectionsCountLastThirtyDays) return false
    if (SecureLineDataTransferredLastThirtyDays != other.SecureLineDataTransferredLastThirtyDays) return false
    if (SecureLineSecuredConnectionTimeLastThirtyDays != other.SecureLineSecuredConnectionTimeLastThirtyDays) return false
    if (SecureLineConnectionError != other.SecureLineConnectionError) return false
    if (SecureLineSeatsNumber != other.SecureLineSeatsNumber) return false
    if (SmartScanSteps != other.SmartScanSteps) return false
    if (DocumentPath != other.DocumentPath) return false
    if (DataSource != other.DataSource) return false
    if (DocumentTitle != other.DocumentTitle) return false
    if (EventAction != other.EventAction) return false
    if (EventCategory != other.EventCategory) return false
    if (HitLabel != other.HitLabel) return false
    if (DriverUpdaterLicenseStatusStandalone != other.DriverUpdaterLicenseStatusStandalone) return false
    // Boolean? comparison treats null, false and true as three distinct states.
    if (DriverUpdaterLicenseType != other.DriverUpdaterLicenseType) return false
    if (DriverUpdaterExpirationDaysRemaining != other.DriverUpdaterExpirationDaysRemaining) return false
    if (DriverUpdaterLicenseNumber != other.DriverUpdaterLicenseNumber) return false
    if (DriverUpdaterSeatsNumber != other.DriverUpdaterSeatsNumber) return false
    if (DriversOutdatedInLastSixtyDays != other.DriversOutdatedInLastSixtyDays) return false
    if (DriversOutdatedInLastYear != other.DriversOutdatedInLastYear) return false
    if (DriversUpdatedInLastSixtyDays != other.DriversUpdatedInLastSixtyDays) return false
    if (DriversUpdatedInLastYear != other.DriversUpdatedInLastYear) return false
    if (SoftwareUpdaterMode != other.SoftwareUpdaterMode) return false
    if (Component != other.Component) return false
    if (TrialSource != other.TrialSource) return false
    if (PromoboxHost != other.PromoboxHost) return false
    if (DaysSinceChromeLaunched != other.DaysSinceChromeLaunched) return false
    if (AntivirusProductId != other.AntivirusProductId) return false
    if (AndroidAvSdkApiKey != other.AndroidAvSdkApiKey) return false
    if (AndroidAatSdkApiKey != other.AndroidAatSdkApiKey) return false
    if (AndroidHnsSdkApiKey != other.AndroidHnsSdkApiKey) return false
    if (AndroidAwfSdkApiKey != other.AndroidAwfSdkApiKey) return false
    if (AndroidFeedSdkApiKey != other.AndroidFeedSdkApiKey) return false
    if (AndroidUrlInfoSdkApiKey != other.AndroidUrlInfoSdkApiKey) return false
    if (WindowsStoreOffer != other.WindowsStoreOffer) return false
    if (WindowsStoreBuild != other.WindowsStoreBuild) return false
    // List equality is ordered, so [a, b] and [b, a] differ. This matches decode, which appends
    // repeated tag 846 values in the order they are read.
    if (PreviousEditions != other.PreviousEditions) return false
    if (DaysSinceLastVpnOffer != other.DaysSinceLastVpnOffer) return false
    if (CleanupMemoryRamUsage != other.CleanupMemoryRamUsage) return false
    if (InterstitialIdOpm != other.InterstitialIdOpm) return false
    return true
  }

  // Computes the hash once and stores it in the base class's hashCode field, which is sound
  // because no property can change after construction. Fields are folded in the same order that
  // equals checks them, and equal fields give equal hashes, so equal messages always hash alike.
  public override fun hashCode(): Int {
    // A stored value of 0 means not yet computed. If the folded result itself happens to be 0, it
    // is stored as 0 again, so that message simply recomputes on every call and still returns the
    // right value.
    var result = super.hashCode
    if (result == 0) {
      // Starting from the unknown bytes' hash lets messages that differ only in preserved unknown
      // fields usually hash apart, as equals also tells them apart.
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null, in Int
      // arithmetic that wraps silently on overflow. For example, a running result of 2 followed by
      // a Long field set to 5 gives 2 * 37 + 5 = 79, because Long.hashCode of 5 is 5. A null field
      // in that position gives 74 instead.
      result = result * 37 + (SecureLineDataTransferred?.hashCode() ?: 0)
      result = result * 37 + (SecureLineSecuredConnectionTime?.hashCode() ?: 0)
      result = result * 37 + (SecureLineConnectionsCountLastThirtyDays?.hashCode() ?: 0)
      result = result * 37 + (SecureLineDataTransferredLastThirtyDays?.hashCode() ?: 0)
      result = result * 37 + (SecureLineSecuredConnectionTimeLastThirtyDays?.hashCode() ?: 0)
      result = result * 37 + (SecureLineConnectionError?.hashCode() ?: 0)
      result = result * 37 + (SecureLineSeatsNumber?.hashCode() ?: 0)
      result = result * 37 + (SmartScanSteps?.hashCode() ?: 0)
      result = result * 37 + (DocumentPath?.hashCode() ?: 0)
      result = result * 37 + (DataSource?.hashCode() ?: 0)
      result = result * 37 + (DocumentTitle?.hashCode() ?: 0)
      result = result * 37 + (EventAction?.hashCode() ?: 0)
      result = result * 37 + (EventCategory?.hashCode() ?: 0)
      result = result * 37 + (HitLabel?.hashCode() ?: 0)
      result = result * 37 + (DriverUpdaterLicenseStatusStandalone?.hashCode() ?: 0)
      // Boolean.hashCode is a fixed non-zero value for each of true and false, so both differ from
      // the 0 used for null.
      result = result * 37 + (DriverUpdaterLicenseType?.hashCode() ?: 0)
      result = result * 37 + (DriverUpdaterExpirationDaysRemaining?.hashCode() ?: 0)
      result = result * 37 + (DriverUpdaterLicenseNumber?.hashCode() ?: 0)
      result = result * 37 + (DriverUpdaterSeatsNumber?.hashCode() ?: 0)
      result = result * 37 + (DriversOutdatedInLastSixtyDays?.hashCode() ?: 0)
      result = result * 37 + (DriversOutdatedInLastYear?.hashCode() ?: 0)
      result = result * 37 + (DriversUpdatedInLastSixtyDays?.hashCode() ?: 0)
      result = result * 37 + (DriversUpdatedInLastYear?.hashCode() ?: 0)
      result = result * 37 + (SoftwareUpdaterMode?.hashCode() ?: 0)
      result = result * 37 + (Component?.hashCode() ?: 0)
      result = result * 37 + (TrialSource?.hashCode() ?: 0)
      result = result * 37 + (PromoboxHost?.hashCode() ?: 0)
      result = result * 37 + (DaysSinceChromeLaunched?.hashCode() ?: 0)
      result = result * 37 + (AntivirusProductId?.hashCode() ?: 0)
      result = result * 37 + (AndroidAvSdkApiKey?.hashCode() ?: 0)
      result = result * 37 + (AndroidAatSdkApiKey?.hashCode() ?: 0)
      result = result * 37 + (AndroidHnsSdkApiKey?.hashCode() ?: 0)
      result = result * 37 + (AndroidAwfSdkApiKey?.hashCode() ?: 0)
      result = result * 37 + (AndroidFeedSdkApiKey?.hashCode() ?: 0)
      result = result * 37 + (AndroidUrlInfoSdkApiKey?.hashCode() ?: 0)
      result = result * 37 + (WindowsStoreOffer?.hashCode() ?: 0)
      result = result * 37 + (WindowsStoreBuild?.hashCode() ?: 0)
      // The list is never null, so its hash is used directly. An empty list contributes 1, the
      // standard hash of an empty List.
      result = result * 37 + PreviousEditions.hashCode()
      result = result * 37 + (DaysSinceLastVpnOffer?.hashCode() ?: 0)
      result = result * 37 + (CleanupMemoryRamUsage?.hashCode() ?: 0)
      result = result * 37 + (InterstitialIdOpm?.hashCode() ?: 0)
      // Writing back into the base class field makes later calls skip the whole fold.
      super.hashCode = result
    }
    return result
  }

  // Builds a readable form listing only the fields that are present: null scalars and an empty
  // PreviousEditions are skipped, and unknownFields is never printed. For a message with only
  // TrialSource = 3 and Component = "x", the output is Part_801_850{Component=x, TrialSource=3}.
  // Entries follow declaration order, not the order in which fields were set.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Numbers and Booleans print through plain string templates. Only strings and the string list
    // go through sanitize.
    if (SecureLineDataTransferred != null) result += """SecureLineDataTransferred=$SecureLineDataTransferred"""
    if (SecureLineSecuredConnectionTime != null) result +=
        """SecureLineSecuredConnectionTime=$SecureLineSecuredConnectionTime"""
    if (SecureLineConnectionsCountLastThirtyDays != null) result +=
        """SecureLineConnectionsCountLastThirtyDays=$SecureLineConnectionsCountLastThirtyDays"""
    if (SecureLineDataTransferredLastThirtyDays != null) result +=
        """SecureLineDataTransferredLastThirtyDays=$SecureLineDataTransferredLastThirtyDays"""
    if (SecureLineSecuredConnectionTimeLastThirtyDays != null) result +=
        """SecureLineSecuredConnectionTimeLastThirtyDays=$SecureLineSecuredConnectionTimeLastThirtyDays"""
    // String values go through Wire's sanitize before they are joined, so text containing commas
    // or braces does not run straight into the surrounding layout.
    if (SecureLineConnectionError != null) result +=
        """SecureLineConnectionError=${sanitize(SecureLineConnectionError)}"""
    if (SecureLineSeatsNumber != null) result += """SecureLineSeatsNumber=$SecureLineSeatsNumber"""
    if (SmartScanSteps != null) result += """SmartScanSteps=${sanitize(SmartScanSteps)}"""
    if (DocumentPath != null) result += """DocumentPath=${sanitize(DocumentPath)}"""
    if (DataSource != null) result += """DataSource=${sanitize(DataSource)}"""
    if (DocumentTitle != null) result += """DocumentTitle=${sanitize(DocumentTitle)}"""
    if (EventAction != null) result += """EventAction=${sanitize(EventAction)}"""
    if (EventCategory != null) result += """EventCategory=${sanitize(EventCategory)}"""
    if (HitLabel != null) result += """HitLabel=${sanitize(HitLabel)}"""
    if (DriverUpdaterLicenseStatusStandalone != null) result +=
        """DriverUpdaterLicenseStatusStandalone=$DriverUpdaterLicenseStatusStandalone"""
    if (DriverUpdaterLicenseType != null) result += """DriverUpdaterLicenseType=$DriverUpdaterLicenseType"""
    if (DriverUpdaterExpirationDaysRemaining != null) result +=
        """DriverUpdaterExpirationDaysRemaining=$DriverUpdaterExpirationDaysRemaining"""
    if (DriverUpdaterLicenseNumber != null) result +=
        """DriverUpdaterLicenseNumber=${sanitize(DriverUpdaterLicenseNumber)}"""
    if (DriverUpdaterSeatsNumber != null) result += """DriverUpdaterSeatsNumber=$DriverUpdaterSeatsNumber"""
    if (DriversOutdatedInLastSixtyDays != null) result +=
        """DriversOutdatedInLastSixtyDays=$DriversOutdatedInLastSixtyDays"""
    if (DriversOutdatedInLastYear != null) result += """DriversOutdatedInLastYear=$DriversOutdatedInLastYear"""
    if (DriversUpdatedInLastSixtyDays != null) result +=
        """DriversUpdatedInLastSixtyDays=$DriversUpdatedInLastSixtyDays"""
    if (DriversUpdatedInLastYear != null) result += """DriversUpdatedInLastYear=$DriversUpdatedInLastYear"""
    if (SoftwareUpdaterMode != null) result += """SoftwareUpdaterMode=$SoftwareUpdaterMode"""
    if (Component != null) result += """Component=${sanitize(Component)}"""
    if (TrialSource != null) result += """TrialSource=$TrialSource"""
    if (PromoboxHost != null) result += """PromoboxHost=$PromoboxHost"""
    if (DaysSinceChromeLaunched != null) result += """DaysSinceChromeLaunched=$DaysSinceChromeLaunched"""
    if (AntivirusProductId != null) result += """AntivirusProductId=$AntivirusProductId"""
    // The SdkApiKey strings print in full, like any other string field.
    if (AndroidAvSdkApiKey != null) result += """AndroidAvSdkApiKey=${sanitize(AndroidAvSdkApiKey)}"""
    if (AndroidAatSdkApiKey != null) result += """AndroidAatSdkApiKey=${sanitize(AndroidAatSdkApiKey)}"""
    if (AndroidHnsSdkApiKey != null) result += """AndroidHnsSdkApiKey=${sanitize(AndroidHnsSdkApiKey)}"""
    if (AndroidAwfSdkApiKey != null) result += """AndroidAwfSdkApiKey=${sanitize(AndroidAwfSdkApiKey)}"""
    if (AndroidFeedSdkApiKey != null) result += """AndroidFeedSdkApiKey=${sanitize(AndroidFeedSdkApiKey)}"""
    if (AndroidUrlInfoSdkApiKey != null) result +=
        """AndroidUrlInfoSdkApiKey=${sanitize(AndroidUrlInfoSdkApiKey)}"""
    if (WindowsStoreOffer != null) result += """WindowsStoreOffer=$WindowsStoreOffer"""
    if (WindowsStoreBuild != null) result += """WindowsStoreBuild=${sanitize(WindowsStoreBuild)}"""
    // The list is tested with isNotEmpty rather than a null check, because it defaults to an empty
    // list. The whole list goes through sanitize as one value.
    if (PreviousEditions.isNotEmpty()) result += """PreviousEditions=${sanitize(PreviousEditions)}"""
    if (DaysSinceLastVpnOffer != null) result += """DaysSinceLastVpnOffer=$DaysSinceLastVpnOffer"""
    if (CleanupMemoryRamUsage != null) result += """CleanupMemoryRamUsage=$CleanupMemoryRamUsage"""
    if (InterstitialIdOpm != null) result += """InterstitialIdOpm=${sanitize(InterstitialIdOpm)}"""
    // A message with nothing set yields Part_801_850{}, because joinToString still adds the prefix
    // and postfix to an empty list.
    return result.joinToString(prefix = "Part_801_850{", separator = ", ", postfix = "}")
  }

  // Returns a new message with the named arguments replaced and every other field taken from this
  // instance. Because the defaults are the current values, omitting an argument keeps that field
  // and passing null clears it. For example, copy(TrialSource = null) removes tag 830 from later
  // encodes. The list goes through the constructor again, and redact relies on this method to
  // replace only unknownFields.
  public fun copy(
    SecureLineDataTransferred: Long? = this.SecureLineDataTransferred,
    SecureLineSecuredConnectionTime: Long? = this.SecureLineSecuredConnectionTime,
    SecureLineConnectionsCountLastThirtyDays: Long? = this.SecureLineConnectionsCountLastThirtyDays,
    SecureLineDataTransferredLastThirtyDays: Long? = this.SecureLineDataTransferredLastThirtyDays,
    SecureLineSecuredConnectionTimeLastThirtyDays: Long? = this.SecureLineSecuredConnectionTimeLastThirtyDays,
    SecureLineConnectionError: String? = this.SecureLineConnectionError,
    SecureLineSeatsNumber: Long? = this.SecureLineSeatsNumber,
    SmartScanSteps: String? = this.SmartScanSteps,
    DocumentPath: String? = this.DocumentPath,
    DataSource: String? = this.DataSource,
    DocumentTitle: String? = this.DocumentTitle,
    EventAction: String? = this.EventAction,
    EventCategory: String? = this.EventCategory,
    HitLabel: String? = this.HitLabel,
    DriverUpdaterLicenseStatusStandalone: Long? = this.DriverUpdaterLicenseStatusStandalone,
    DriverUpdaterLicenseType: Boolean? = this.DriverUpdaterLicenseType,
    DriverUpdaterExpirationDaysRemaining: Long? = this.DriverUpdaterExpirationDaysRemaining,
    DriverUpdaterLicenseNumber: String? = this.DriverUpdaterLicenseNumber,
    DriverUpdaterSeatsNumber: Long? = this.DriverUpdaterSeatsNumber,
    DriversOutdatedInLastSixtyDays: Long? = this.DriversOutdatedInLastSixtyDays,
    DriversOutdatedInLastYear: Long? = this.DriversOutdatedInLastYear,
    DriversUpdatedInLastSixtyDays: Long? = this.DriversUpdatedInLastSixtyDays,
    DriversUpdatedInLastYear: Long? = this.DriversUpdatedInLastYear,
    SoftwareUpdaterMode: Boolean? = this.SoftwareUpdaterMode,
    Component: String? = this.Component,
    TrialSource: Long? = this.TrialSource,
    PromoboxHost: Long? = this.PromoboxHost,
    DaysSinceChromeLaunched: Long? = this.DaysSinceChromeLaunched,
    AntivirusProductId: Long? = this.AntivirusProductId,
    AndroidAvSdkApiKey: String? = this.AndroidAvSdkApiKey,
    AndroidAatSdkApiKey: String? = this.AndroidAatSdkApiKey,
    AndroidHnsSdkApiKey: String? = this.AndroidHnsSdkApiKey,
    AndroidAwfSdkApiKey: String? = this.AndroidAwfSdkApiKey,
    AndroidFeedSdkApiKey: String? = this.AndroidFeedSdkApiKey,
    AndroidUrlInfoSdkApiKey: String? = this.AndroidUrlInfoSdkApiKey,
    WindowsStoreOffer: Long? = this.WindowsStoreOffer,
    WindowsStoreBuild: String? = this.WindowsStoreBuild,
    PreviousEditions: List<String> = this.PreviousEditions,
    DaysSinceLastVpnOffer: Long? = this.DaysSinceLastVpnOffer,
    CleanupMemoryRamUsage: Long? = this.CleanupMemoryRamUsage,
    InterstitialIdOpm: String? = this.InterstitialIdOpm,
    unknownFields: ByteString = this.unknownFields
  ): Part_801_850 = Part_801_850(SecureLineDataTransferred, SecureLineSecuredConnectionTime,
      SecureLineConnectionsCountLastThirtyDays, SecureLineDataTransferredLastThirtyDays,
      SecureLineSecuredConnectionTimeLastThirtyDays, SecureLineConnectionError,
      SecureLineSeatsNumber, SmartScanSteps, DocumentPath, DataSource, DocumentTitle, EventAction,
      EventCategory, HitLabel, DriverUpdaterLicenseStatusStandalone, DriverUpdaterLicenseType,
      DriverUpdaterExpirationDaysRemaining, DriverUpdaterLicenseNumber, DriverUpdaterSeatsNumber,
      DriversOutdatedInLastSixtyDays, DriversOutdatedInLastYear, DriversUpdatedInLastSixtyDays,
      DriversUpdatedInLastYear, SoftwareUpdaterMode, Component, TrialSource, PromoboxHost,
      DaysSinceChromeLaunched, AntivirusProductId, AndroidAvSdkApiKey, AndroidAatSdkApiKey,
      AndroidHnsSdkApiKey, AndroidAwfSdkApiKey, AndroidFeedSdkApiKey, AndroidUrlInfoSdkApiKey,
      WindowsStoreOffer, WindowsStoreBuild, PreviousEditions, DaysSinceLastVpnOffer,
      CleanupMemoryRamUsage, InterstitialIdOpm, unknownFields)

  // Mutable counterpart of the message. Each public var mirrors one field, starts null or empty,
  // and can be set in any order before build. Unknown bytes live in the Message.Builder base
  // class: addUnknownFields in newBuilder fills them, and buildUnknownFields in build reads them
  // back. Each build call constructs a new message from whatever the vars hold at that moment.
  public class Builder : Message.Builder<Part_801_850, Builder>() {
    // JvmField exposes these vars as plain Java fields, so Java callers assign
    // builder.SecureLineDataTransferred directly instead of through setters. The same holds for
    // every var below.
    @JvmField
    public var SecureLineDataTransferred: Long? = null

    @JvmField
    public var SecureLineSecuredConnectionTime: Long? = null

    @JvmField
    public var SecureLineConnectionsCountLastThirtyDays: Long? = null

    @JvmField
    public var SecureLineDataTransferredLastThirtyDays: Long? = null

    @JvmField
    public var SecureLineSecuredConnectionTimeLastThirtyDays: Long? = null

    @JvmField
    public var SecureLineConnectionError: String? = null

    @JvmField
    public var SecureLineSeatsNumber: Long? = null

    @JvmField
    public var SmartScanSteps: String? = null

    @JvmField
    public var DocumentPath: String? = null

    @JvmField
    public var DataSource: String? = null

    @JvmField
    public var DocumentTitle: String? = null

    @JvmField
    public var EventAction: String? = null

    @JvmField
    public var EventCategory: String? = null

    @JvmField
    public var HitLabel: String? = null

    @JvmField
    public var DriverUpdaterLicenseStatusStandalone: Long? = null

    // Boolean? lets the builder hold null, false or true. These compare unequal in the built
    // message's equals, so leaving this unset is not the same as setting false.
    @JvmField
    public var DriverUpdaterLicenseType: Boolean? = null

    @JvmField
    public var DriverUpdaterExpirationDaysRemaining: Long? = null

    @JvmField
    public var DriverUpdaterLicenseNumber: String? = null

    @JvmField
    public var DriverUpdaterSeatsNumber: Long? = null

    @JvmField
    public var DriversOutdatedInLastSixtyDays: Long? = null

    @JvmField
    public var DriversOutdatedInLastYear: Long? = null

    @JvmField
    public var DriversUpdatedInLastSixtyDays: Long? = null

    @JvmField
    public var DriversUpdatedInLastYear: Long? = null

    @JvmField
    public var SoftwareUpdaterMode: Boolean? = null

    @JvmField
    public var Component: String? = null

    @JvmField
    public var TrialSource: Long? = null

    @JvmField
    public var PromoboxHost: Long? = null

    @JvmField
    public var DaysSinceChromeLaunched: Long? = null

    @JvmField
    public var AntivirusProductId: Long? = null

    @JvmField
    public var AndroidAvSdkApiKey: String? = null

    @JvmField
    public var AndroidAatSdkApiKey: String? = null

    @JvmField
    public var AndroidHnsSdkApiKey: String? = null

    @JvmField
    public var AndroidAwfSdkApiKey: String? = null

    @JvmField
    public var AndroidFeedSdkApiKey: String? = null

    @JvmField
    public var AndroidUrlInfoSdkApiKey: String? = null

    @JvmField
    public var WindowsStoreOffer: Long? = null

    @JvmField
    public var WindowsStoreBuild: String? = null

    // To change the repeated field, assign a whole new list. The default is an empty list, and
    // build passes whatever list is here to the constructor, which wraps it with immutableCopyOf.
    @JvmField
    public var PreviousEditions: List<String> = listOf()

    @JvmField
    public var DaysSinceLastVpnOffer: Long? = null

    @JvmField
    public var CleanupMemoryRamUsage: Long? = null

    @JvmField
    public var InterstitialIdOpm: String? = null

    // Creates the message with named arguments, so the long argument list cannot pair a value with
    // the wrong field. buildUnknownFields supplies whatever unknown bytes were added to this
    // builder, such as those copied over by newBuilder.
    public override fun build(): Part_801_850 = Part_801_850(
      SecureLineDataTransferred = SecureLineDataTransferred, SecureLineSecuredConnectionTime =
          SecureLineSecuredConnectionTime, SecureLineConnectionsCountLastThirtyDays =
          SecureLineConnectionsCountLastThirtyDays, SecureLineDataTransferredLastThirtyDays =
          SecureLineDataTransferredLastThirtyDays, SecureLineSecuredConnectionTimeLastThirtyDays =
          SecureLineSecuredConnectionTimeLastThirtyDays, SecureLineConnectionError =
          SecureLineConnectionError, SecureLineSeatsNumber = SecureLineSeatsNumber, SmartScanSteps =
          SmartScanSteps, DocumentPath = DocumentPath, DataSource = DataSource, DocumentTitle =
          DocumentTitle, EventAction = EventAction, EventCategory = EventCategory, HitLabel =
          HitLabel, DriverUpdaterLicenseStatusStandalone = DriverUpdaterLicenseStatusStandalone,
          DriverUpdaterLicenseType = DriverUpdaterLicenseType,
          DriverUpdaterExpirationDaysRemaining = DriverUpdaterExpirationDaysRemaining,
          DriverUpdaterLicenseNumber = DriverUpdaterLicenseNumber, DriverUpdaterSeatsNumber =
          DriverUpdaterSeatsNumber, DriversOutdatedInLastSixtyDays =
          DriversOutdatedInLastSixtyDays, DriversOutdatedInLastYear = DriversOutdatedInLastYear,
          DriversUpdatedInLastSixtyDays = DriversUpdatedInLastSixtyDays,
          DriversUpdatedInLastYear = DriversUpdatedInLastYear, SoftwareUpdaterMode =
          SoftwareUpdaterMode, Component = Component, TrialSource = TrialSource, PromoboxHost =
          PromoboxHost, DaysSinceChromeLaunched = DaysSinceChromeLaunched, AntivirusProductId =
          AntivirusProductId, AndroidAvSdkApiKey = AndroidAvSdkApiKey, AndroidAatSdkApiKey =
          AndroidAatSdkApiKey, AndroidHnsSdkApiKey = AndroidHnsSdkApiKey, AndroidAwfSdkApiKey =
          AndroidAwfSdkApiKey, AndroidFeedSdkApiKey = AndroidFeedSdkApiKey,
          AndroidUrlInfoSdkApiKey = AndroidUrlInfoSdkApiKey, WindowsStoreOffer = WindowsStoreOffer,
          WindowsStoreBuild = WindowsStoreBuild, PreviousEditions = PreviousEditions,
          DaysSinceLastVpnOffer = DaysSinceLastVpnOffer, CleanupMemoryRamUsage =
          CleanupMemoryRamUsage, InterstitialIdOpm = InterstitialIdOpm, unknownFields =
          buildUnknownFields())
  }

  // Holds the single ADAPTER shared by all instances, together with the serialization constant.
  // Each instance receives ADAPTER in its base constructor call.
  public companion object {
    /**
     * LENGTH_DELIMITED is the encoding this message takes when nested inside another message. The
     * type URL names the message in the googleapis style used for packing into Any. PROTO_2
     * records that absent fields stay null instead of taking defaults.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Part_801_850> = object : ProtoAdapter<Part_801_850>(
      FieldEncoding.LENGTH_DELIMITED, 
      Part_801_850::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Part_801_850", 
      Syntax.PROTO_2, 
      null
    ) {
      // Returns the exact byte count that encode will write. It walks the fields in the same
      // order, with the same adapters, so the two methods must change together whenever a field is
      // added. Each call counts the varint key, made of field number and wire type, plus the
      // value. For tag 801 holding 5, the key (801 << 3) | 0 = 6408 needs two varint bytes and the
      // value one, giving 3. A negative INT64 value always takes ten value bytes.
      public override fun encodedSize(`value`: Part_801_850): Int {
        // Starts from the preserved unknown bytes, which encode appends unchanged after the
        // declared fields.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(801, value.SecureLineDataTransferred)
        size += ProtoAdapter.INT64.encodedSizeWithTag(802, value.SecureLineSecuredConnectionTime)
        size += ProtoAdapter.INT64.encodedSizeWithTag(803,
            value.SecureLineConnectionsCountLastThirtyDays)
        size += ProtoAdapter.INT64.encodedSizeWithTag(804,
            value.SecureLineDataTransferredLastThirtyDays)
        size += ProtoAdapter.INT64.encodedSizeWithTag(805,
            value.SecureLineSecuredConnectionTimeLastThirtyDays)
        // A string costs its key, a length prefix and its UTF-8 bytes. The tag 808 key is (808 <<
        // 3) | 2 = 6466, which takes two bytes, so "abc" adds 2 + 1 + 3 = 6.
        size += ProtoAdapter.STRING.encodedSizeWithTag(808, value.SecureLineConnectionError)
        size += ProtoAdapter.INT64.encodedSizeWithTag(809, value.SecureLineSeatsNumber)
        size += ProtoAdapter.STRING.encodedSizeWithTag(810, value.SmartScanSteps)
        size += ProtoAdapter.STRING.encodedSizeWithTag(811, value.DocumentPath)
        size += ProtoAdapter.STRING.encodedSizeWithTag(812, value.DataSource)
        size += ProtoAdapter.STRING.encodedSizeWithTag(813, value.DocumentTitle)
        size += ProtoAdapter.STRING.encodedSizeWithTag(814, value.EventAction)
        size += ProtoAdapter.STRING.encodedSizeWithTag(815, value.EventCategory)
        size += ProtoAdapter.STRING.encodedSizeWithTag(816, value.HitLabel)
        size += ProtoAdapter.INT64.encodedSizeWithTag(819,
            value.DriverUpdaterLicenseStatusStandalone)
        // A BOOL value is a one-byte varint, so with a two-byte key a set flag adds 3 bytes,
        // whether it is true or false.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(820, value.DriverUpdaterLicenseType)
        size += ProtoAdapter.INT64.encodedSizeWithTag(821,
            value.DriverUpdaterExpirationDaysRemaining)
        size += ProtoAdapter.STRING.encodedSizeWithTag(822, value.DriverUpdaterLicenseNumber)
        size += ProtoAdapter.INT64.encodedSizeWithTag(823, value.DriverUpdaterSeatsNumber)
        size += ProtoAdapter.INT64.encodedSizeWithTag(824, value.DriversOutdatedInLastSixtyDays)
        size += ProtoAdapter.INT64.encodedSizeWithTag(825, value.DriversOutdatedInLastYear)
        size += ProtoAdapter.INT64.encodedSizeWithTag(826, value.DriversUpdatedInLastSixtyDays)
        size += ProtoAdapter.INT64.encodedSizeWithTag(827, value.DriversUpdatedInLastYear)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(828, value.SoftwareUpdaterMode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(829, value.Component)
        // Every tag in this message is at least 801, so every key here takes two varint bytes.
        // Only the value part of each field varies in length.
        size += ProtoAdapter.INT64.encodedSizeWithTag(830, value.TrialSource)
        size += ProtoAdapter.INT64.encodedSizeWithTag(833, value.PromoboxHost)
        size += ProtoAdapter.INT64.encodedSizeWithTag(834, value.DaysSinceChromeLaunched)
        size += ProtoAdapter.INT64.encodedSizeWithTag(835, value.AntivirusProductId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(838, value.AndroidAvSdkApiKey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(839, value.AndroidAatSdkApiKey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(840, value.AndroidHnsSdkApiKey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(841, value.AndroidAwfSdkApiKey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(842, value.AndroidFeedSdkApiKey)
        size += ProtoAdapter.STRING.encodedSizeWithTag(843, value.AndroidUrlInfoSdkApiKey)
        size += ProtoAdapter.INT64.encodedSizeWithTag(844, value.WindowsStoreOffer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(845, value.WindowsStoreBuild)
        // Repeated strings are never packed, so each element gets its own key. Editions "a" and
        // "bc" cost (2 + 1 + 1) + (2 + 1 + 2) = 9 bytes for tag 846, and an empty list costs
        // nothing.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(846, value.PreviousEditions)
        size += ProtoAdapter.INT64.encodedSizeWithTag(847, value.DaysSinceLastVpnOffer)
        size += ProtoAdapter.INT64.encodedSizeWithTag(848, value.CleanupMemoryRamUsage)
        size += ProtoAdapter.STRING.encodedSizeWithTag(849, value.InterstitialIdOpm)
        // The total must match what encode writes; a message nested in another has its length
        // prefix taken from this number.
        return size
      }

      // Writes the fields in ascending tag order, with the same adapter per field as encodedSize,
      // then appends the unknown bytes. decode accepts tags in any order, but this fixed order
      // means equal messages encode to identical bytes.
      public override fun encode(writer: ProtoWriter, `value`: Part_801_850): Unit {
        ProtoAdapter.INT64.encodeWithTag(writer, 801, value.SecureLineDataTransferred)
        ProtoAdapter.INT64.encodeWithTag(writer, 802, value.SecureLineSecuredConnectionTime)
        ProtoAdapter.INT64.encodeWithTag(writer, 803,
            value.SecureLineConnectionsCountLastThirtyDays)
        ProtoAdapter.INT64.encodeWithTag(writer, 804,
            value.SecureLineDataTransferredLastThirtyDays)
        ProtoAdapter.INT64.encodeWithTag(writer, 805,
            value.SecureLineSecuredConnectionTimeLastThirtyDays)
        // STRING writes the UTF-8 bytes behind a length prefix, and decode reads them back with
        // STRING at tag 808.
        ProtoAdapter.STRING.encodeWithTag(writer, 808, value.SecureLineConnectionError)
        ProtoAdapter.INT64.encodeWithTag(writer, 809, value.SecureLineSeatsNumber)
        ProtoAdapter.STRING.encodeWithTag(writer, 810, value.SmartScanSteps)
        ProtoAdapter.STRING.encodeWithTag(writer, 811, value.DocumentPath)
        ProtoAdapter.STRING.encodeWithTag(writer, 812, value.DataSource)
        ProtoAdapter.STRING.encodeWithTag(writer, 813, value.DocumentTitle)
        ProtoAdapter.STRING.encodeWithTag(writer, 814, value.EventAction)
        ProtoAdapter.STRING.encodeWithTag(writer, 815, value.EventCategory)
        ProtoAdapter.STRING.encodeWithTag(writer, 816, value.HitLabel)
        ProtoAdapter.INT64.encodeWithTag(writer, 819,
            value.DriverUpdaterLicenseStatusStandalone)
        ProtoAdapter.BOOL.encodeWithTag(writer, 820, value.DriverUpdaterLicenseType)
        ProtoAdapter.INT64.encodeWithTag(writer, 821,
            value.DriverUpdaterExpirationDaysRemaining)
        ProtoAdapter.STRING.encodeWithTag(writer, 822, value.DriverUpdaterLicenseNumber)
        ProtoAdapter.INT64.encodeWithTag(writer, 823, value.DriverUpdaterSeatsNumber)
        ProtoAdapter.INT64.encodeWithTag(writer, 824, value.DriversOutdatedInLastSixtyDays)
        ProtoAdapter.INT64.encodeWithTag(writer, 825, value.DriversOutdatedInLastYear)
        ProtoAdapter.INT64.encodeWithTag(writer, 826, value.DriversUpdatedInLastSixtyDays)
        ProtoAdapter.INT64.encodeWithTag(writer, 827, value.DriversUpdatedInLastYear)
        ProtoAdapter.BOOL.encodeWithTag(writer, 828, value.SoftwareUpdaterMode)
        ProtoAdapter.STRING.encodeWithTag(writer, 829, value.Component)
        ProtoAdapter.INT64.encodeWithTag(writer, 830, value.TrialSource)
        ProtoAdapter.INT64.encodeWithTag(writer, 833, value.PromoboxHost)
        ProtoAdapter.INT64.encodeWithTag(writer, 834, value.DaysSinceChromeLaunched)
        ProtoAdapter.INT64.encodeWithTag(writer, 835, value.AntivirusProductId)
        ProtoAdapter.STRING.encodeWithTag(writer, 838, value.AndroidAvSdkApiKey)
        ProtoAdapter.STRING.encodeWithTag(writer, 839, value.AndroidAatSdkApiKey)
        ProtoAdapter.STRING.encodeWithTag(writer, 840, value.AndroidHnsSdkApiKey)
        ProtoAdapter.STRING.encodeWithTag(writer, 841, value.AndroidAwfSdkApiKey)
        ProtoAdapter.STRING.encodeWithTag(writer, 842, value.AndroidFeedSdkApiKey)
        ProtoAdapter.STRING.encodeWithTag(writer, 843, value.AndroidUrlInfoSdkApiKey)
        ProtoAdapter.INT64.encodeWithTag(writer, 844, value.WindowsStoreOffer)
        ProtoAdapter.STRING.encodeWithTag(writer, 845, value.WindowsStoreBuild)
        // Each list element becomes its own tag 846 record, in list order, which is the order
        // decode rebuilds.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 846, value.PreviousEditions)
        ProtoAdapter.INT64.encodeWithTag(writer, 847, value.DaysSinceLastVpnOffer)
        ProtoAdapter.INT64.encodeWithTag(writer, 848, value.CleanupMemoryRamUsage)
        ProtoAdapter.STRING.encodeWithTag(writer, 849, value.InterstitialIdOpm)
        // Unknown fields always go last. A message decoded and then re-encoded may therefore place
        // them after the known tags even if they came first in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tag-value pairs until the current message ends, keeping each declared field in a
      // local var and calling the constructor only at the end. A partly read message is never
      // exposed. A scalar tag seen twice keeps its last value, because the assignment overwrites
      // it; tag 846 appends instead. Tags 806, 807, 817, 818, 831, 832, 836, 837, 850 and any
      // others without a branch go to readUnknownField.
      public override fun decode(reader: ProtoReader): Part_801_850 {
        // Every local starts as null, so a field missing from the input stays null in the result
        // rather than becoming 0, false or an empty string.
        var SecureLineDataTransferred: Long? = null
        var SecureLineSecuredConnectionTime: Long? = null
        var SecureLineConnectionsCountLastThirtyDays: Long? = null
        var SecureLineDataTransferredLastThirtyDays: Long? = null
        var SecureLineSecuredConnectionTimeLastThirtyDays: Long? = null
        var SecureLineConnectionError: String? = null
        var SecureLineSeatsNumber: Long? = null
        var SmartScanSteps: String? = null
        var DocumentPath: String? = null
        var DataSource: String? = null
        var DocumentTitle: String? = null
        var EventAction: String? = null
        var EventCategory: String? = null
        var HitLabel: String? = null
        var DriverUpdaterLicenseStatusStandalone: Long? = null
        var DriverUpdaterLicenseType: Boolean? = null
        var DriverUpdaterExpirationDaysRemaining: Long? = null
        var DriverUpdaterLicenseNumber: String? = null
        var DriverUpdaterSeatsNumber: Long? = null
        var DriversOutdatedInLastSixtyDays: Long? = null
        var DriversOutdatedInLastYear: Long? = null
        var DriversUpdatedInLastSixtyDays: Long? = null
        var DriversUpdatedInLastYear: Long? = null
        var SoftwareUpdaterMode: Boolean? = null
        var Component: String? = null
        var TrialSource: Long? = null
        var PromoboxHost: Long? = null
        var DaysSinceChromeLaunched: Long? = null
        var AntivirusProductId: Long? = null
        var AndroidAvSdkApiKey: String? = null
        var AndroidAatSdkApiKey: String? = null
        var AndroidHnsSdkApiKey: String? = null
        var AndroidAwfSdkApiKey: String? = null
        var AndroidFeedSdkApiKey: String? = null
        var AndroidUrlInfoSdkApiKey: String? = null
        var WindowsStoreOffer: Long? = null
        var WindowsStoreBuild: String? = null
        // A val MutableList, because repeated values arrive one record at a time. It is handed to
        // the constructor at the end, where immutableCopyOf wraps it.
        val PreviousEditions: MutableList<String> = mutableListOf()
        var DaysSinceLastVpnOffer: Long? = null
        var CleanupMemoryRamUsage: Long? = null
        var InterstitialIdOpm: String? = null
        // forEachTag drives the loop, calling the lambda once per tag. After the last tag it
        // returns the bytes that readUnknownField kept, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch reads one value with the adapter its tag uses in encode and encodedSize.
            // Tag 801, for example, is INT64 in all three places.
            801 -> SecureLineDataTransferred = ProtoAdapter.INT64.decode(reader)
            802 -> SecureLineSecuredConnectionTime = ProtoAdapter.INT64.decode(reader)
            803 -> SecureLineConnectionsCountLastThirtyDays = ProtoAdapter.INT64.decode(reader)
            804 -> SecureLineDataTransferredLastThirtyDays = ProtoAdapter.INT64.decode(reader)
            805 -> SecureLineSecuredConnectionTimeLastThirtyDays = ProtoAdapter.INT64.decode(reader)
            808 -> SecureLineConnectionError = ProtoAdapter.STRING.decode(reader)
            809 -> SecureLineSeatsNumber = ProtoAdapter.INT64.decode(reader)
            810 -> SmartScanSteps = ProtoAdapter.STRING.decode(reader)
            811 -> DocumentPath = ProtoAdapter.STRING.decode(reader)
            812 -> DataSource = ProtoAdapter.STRING.decode(reader)
            813 -> DocumentTitle = ProtoAdapter.STRING.decode(reader)
            814 -> EventAction = ProtoAdapter.STRING.decode(reader)
            815 -> EventCategory = ProtoAdapter.STRING.decode(reader)
            816 -> HitLabel = ProtoAdapter.STRING.decode(reader)
            819 -> DriverUpdaterLicenseStatusStandalone = ProtoAdapter.INT64.decode(reader)
            // Tags 820 and 828 are read with BOOL, matching the Boolean? type of their properties
            // and the BOOL adapter used when writing them.
            820 -> DriverUpdaterLicenseType = ProtoAdapter.BOOL.decode(reader)
            821 -> DriverUpdaterExpirationDaysRemaining = ProtoAdapter.INT64.decode(reader)
            822 -> DriverUpdaterLicenseNumber = ProtoAdapter.STRING.decode(reader)
            823 -> DriverUpdaterSeatsNumber = ProtoAdapter.INT64.decode(reader)
            824 -> DriversOutdatedInLastSixtyDays = ProtoAdapter.INT64.decode(reader)
            825 -> DriversOutdatedInLastYear = ProtoAdapter.INT64.decode(reader)
            826 -> DriversUpdatedInLastSixtyDays = ProtoAdapter.INT64.decode(reader)
            827 -> DriversUpdatedInLastYear = ProtoAdapter.INT64.decode(reader)
            828 -> SoftwareUpdaterMode = ProtoAdapter.BOOL.decode(reader)
            829 -> Component = ProtoAdapter.STRING.decode(reader)
            830 -> TrialSource = ProtoAdapter.INT64.decode(reader)
            833 -> PromoboxHost = ProtoAdapter.INT64.decode(reader)
            834 -> DaysSinceChromeLaunched = ProtoAdapter.INT64.decode(reader)
            835 -> AntivirusProductId = ProtoAdapter.INT64.decode(reader)
            838 -> AndroidAvSdkApiKey = ProtoAdapter.STRING.decode(reader)
            839 -> AndroidAatSdkApiKey = ProtoAdapter.STRING.decode(reader)
            840 -> AndroidHnsSdkApiKey = ProtoAdapter.STRING.decode(reader)
            841 -> AndroidAwfSdkApiKey = ProtoAdapter.STRING.decode(reader)
            842 -> AndroidFeedSdkApiKey = ProtoAdapter.STRING.decode(reader)
            843 -> AndroidUrlInfoSdkApiKey = ProtoAdapter.STRING.decode(reader)
            844 -> WindowsStoreOffer = ProtoAdapter.INT64.decode(reader)
            845 -> WindowsStoreBuild = ProtoAdapter.STRING.decode(reader)
            // The repeated tag appends rather than assigns, so three records a, b, a give [a, b,
            // a], keeping both order and duplicates.
            846 -> PreviousEditions.add(ProtoAdapter.STRING.decode(reader))
            847 -> DaysSinceLastVpnOffer = ProtoAdapter.INT64.decode(reader)
            848 -> CleanupMemoryRamUsage = ProtoAdapter.INT64.decode(reader)
            849 -> InterstitialIdOpm = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments map each local to its property. unknownFields carries the preserved
        // bytes so that encode can write them back.
        return Part_801_850(
          SecureLineDataTransferred = SecureLineDataTransferred,
          SecureLineSecuredConnectionTime = SecureLineSecuredConnectionTime,
          SecureLineConnectionsCountLastThirtyDays = SecureLineConnectionsCountLastThirtyDays,
          SecureLineDataTransferredLastThirtyDays = SecureLineDataTransferredLastThirtyDays,
          SecureLineSecuredConnectionTimeLastThirtyDays = SecureLineSecuredConnectionTimeLastThirtyDays,
          SecureLineConnectionError = SecureLineConnectionError,
          SecureLineSeatsNumber = SecureLineSeatsNumber,
          SmartScanSteps = SmartScanSteps,
          DocumentPath = DocumentPath,
          DataSource = DataSource,
          DocumentTitle = DocumentTitle,
          EventAction = EventAction,
          EventCategory = EventCategory,
          HitLabel = HitLabel,
          DriverUpdaterLicenseStatusStandalone = DriverUpdaterLicenseStatusStandalone,
          DriverUpdaterLicenseType = DriverUpdaterLicenseType,
          DriverUpdaterExpirationDaysRemaining = DriverUpdaterExpirationDaysRemaining,
          DriverUpdaterLicenseNumber = DriverUpdaterLicenseNumber,
          DriverUpdaterSeatsNumber = DriverUpdaterSeatsNumber,
          DriversOutdatedInLastSixtyDays = DriversOutdatedInLastSixtyDays,
          DriversOutdatedInLastYear = DriversOutdatedInLastYear,
          DriversUpdatedInLastSixtyDays = DriversUpdatedInLastSixtyDays,
          DriversUpdatedInLastYear = DriversUpdatedInLastYear,
          SoftwareUpdaterMode = SoftwareUpdaterMode,
          Component = Component,
          TrialSource = TrialSource,
          PromoboxHost = PromoboxHost,
          DaysSinceChromeLaunched = DaysSinceChromeLaunched,
          AntivirusProductId = AntivirusProductId,
          AndroidAvSdkApiKey = AndroidAvSdkApiKey,
          AndroidAatSdkApiKey = AndroidAatSdkApiKey,
          AndroidHnsSdkApiKey = AndroidHnsSdkApiKey,
          AndroidAwfSdkApiKey = AndroidAwfSdkApiKey,
          AndroidFeedSdkApiKey = AndroidFeedSdkApiKey,
          AndroidUrlInfoSdkApiKey = AndroidUrlInfoSdkApiKey,
          WindowsStoreOffer = WindowsStoreOffer,
          WindowsStoreBuild = WindowsStoreBuild,
          PreviousEditions = PreviousEditions,
          DaysSinceLastVpnOffer = DaysSinceLastVpnOffer,
          CleanupMemoryRamUsage = CleanupMemoryRamUsage,
          InterstitialIdOpm = InterstitialIdOpm,
          unknownFields = unknownFields
        )
      }

      // None of the WireField annotations here sets redacted. redact therefore drops only the
      // unknown bytes and returns every declared field unchanged, the SdkApiKey strings included.
      // It goes through copy, so PreviousEditions is wrapped again by the constructor.
      public override fun redact(`value`: Part_801_850): Part_801_850 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialVersionUID for Java serialization of these messages. Changing it would make
     * instances serialized earlier unreadable by the new class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
