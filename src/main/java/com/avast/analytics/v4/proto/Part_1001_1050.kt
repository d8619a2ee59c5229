/*
 * Holds one immutable proto2 message of optional fields: strings, 64-bit integers, booleans and
 * two repeated string lists, with field tags from 1002 to 1049. There are three ways to make one:
 * call the constructor, fill a Builder and call build(), or decode bytes with ADAPTER. ADAPTER
 * encodes it back using the same tag-to-field mapping. A null field means the field is absent and
 * is not written. Bytes whose tags this code does not know are kept in unknownFields and written
 * out again, so a decode followed by an encode keeps them. The hash code is computed once and
 * stored in the base class.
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
 * Each scalar property carries its tag and adapter in WireField. The two list parameters have no
 * annotation here because the annotated properties in the class body take their values from them.
 * Every parameter defaults to null or to an empty list, so Part_1001_1050() is a valid message
 * with no fields set.
 */
public class Part_1001_1050(
  @field:WireField(
    tag = 1002,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val CPUArchitecture: String? = null,
  @field:WireField(
    tag = 1004,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val SkyAgentEngine: String? = null,
  @field:WireField(
    tag = 1005,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val DaysSinceLastEditionChange: Long? = null,
  @field:WireField(
    tag = 1006,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val IsAdminApplication: Boolean? = null,
  @field:WireField(
    tag = 1007,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val ChromeCriteriaChecker: Long? = null,
  @field:WireField(
    tag = 1010,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val DaysSinceLastChromeOffer: Long? = null,
  @field:WireField(
    tag = 1011,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val CohortId: Long? = null,
  @field:WireField(
    tag = 1013,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val DarkMode: Boolean? = null,
  @field:WireField(
    tag = 1014,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val SharedLicense: Boolean? = null,
  @field:WireField(
    tag = 1015,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val Segment: String? = null,
  @field:WireField(
    tag = 1016,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val DaysSinceLastKamoOffer: Long? = null,
  @field:WireField(
    tag = 1017,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val BreachGuardLicenseNumber: String? = null,
  @field:WireField(
    tag = 1021,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val PlacementName: String? = null,
  @field:WireField(
    tag = 1023,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val DarkWebMonitoringEmailEntered: Long? = null,
  MigrationTargetEditions: List<String> = emptyList(),
  ComponentsInstalled: List<String> = emptyList(),
  @field:WireField(
    tag = 1033,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val UIVisualStyle: String? = null,
  @field:WireField(
    tag = 1037,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val ActivationAge: Long? = null,
  @field:WireField(
    tag = 1038,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val DaysSinceLastBatterySaverOffer: Long? = null,
  @field:WireField(
    tag = 1039,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val BrokenShortcutsInLastSixtyDays: Long? = null,
  @field:WireField(
    tag = 1040,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val BrokenShortcutsInLastYear: Long? = null,
  @field:WireField(
    tag = 1041,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val BrokenShortcutsPotential: Long? = null,
  @field:WireField(
    tag = 1043,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val AndroidUrlInfoSdkVersion: String? = null,
  @field:WireField(
    tag = 1044,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val MobileAppAlphaLicenseType: String? = null,
  @field:WireField(
    tag = 1045,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val AvastOneAge: Long? = null,
  @field:WireField(
    tag = 1046,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val OutdatedApps: Long? = null,
  @field:WireField(
    tag = 1047,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val DriversOutdatedInLastScan: Long? = null,
  @field:WireField(
    tag = 1048,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val DriversScannedInLastScan: Long? = null,
  @field:WireField(
    tag = 1049,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val UiOpenedInLastThirtyDays: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Part_1001_1050, Part_1001_1050.Builder>(ADAPTER, unknownFields) {
  // Tag 1027 is marked REPEATED, so each element goes on the wire as its own field with this tag.
  // The property copies the constructor argument through immutableCopyOf, so the message does not
  // share a mutable list with its caller, and the string argument names the list.
  @field:WireField(
    tag = 1027,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val MigrationTargetEditions: List<String> = immutableCopyOf("MigrationTargetEditions",
      MigrationTargetEditions)

  // The same arrangement as MigrationTargetEditions, for tag 1030. The constructor parameter of
  // the same name is shadowed by this property inside the class body.
  @field:WireField(
    tag = 1030,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val ComponentsInstalled: List<String> = immutableCopyOf("ComponentsInstalled",
      ComponentsInstalled)

  // Moves every declared field and the unknown bytes into a fresh Builder. The result of
  // msg.newBuilder().build() therefore equals msg. The lists are handed over as they are, and
  // build() passes them through the constructor again.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.CPUArchitecture = CPUArchitecture
    builder.SkyAgentEngine = SkyAgentEngine
    builder.DaysSinceLastEditionChange = DaysSinceLastEditionChange
    builder.IsAdminApplication = IsAdminApplication
    builder.ChromeCriteriaChecker = ChromeCriteriaChecker
    builder.DaysSinceLastChromeOffer = DaysSinceLastChromeOffer
    builder.CohortId = CohortId
    builder.DarkMode = DarkMode
    builder.SharedLicense = SharedLicense
    builder.Segment = Segment
    builder.DaysSinceLastKamoOffer = DaysSinceLastKamoOffer
    builder.BreachGuardLicenseNumber = BreachGuardLicenseNumber
    builder.PlacementName = PlacementName
    builder.DarkWebMonitoringEmailEntered = DarkWebMonitoringEmailEntered
    builder.MigrationTargetEditions = MigrationTargetEditions
    builder.ComponentsInstalled = ComponentsInstalled
    builder.UIVisualStyle = UIVisualStyle
    builder.ActivationAge = ActivationAge
    builder.DaysSinceLastBatterySaverOffer = DaysSinceLastBatterySaverOffer
    builder.BrokenShortcutsInLastSixtyDays = BrokenShortcutsInLastSixtyDays
    builder.BrokenShortcutsInLastYear = BrokenShortcutsInLastYear
    builder.BrokenShortcutsPotential = BrokenShortcutsPotential
    builder.AndroidUrlInfoSdkVersion = AndroidUrlInfoSdkVersion
    builder.MobileAppAlphaLicenseType = MobileAppAlphaLicenseType
    builder.AvastOneAge = AvastOneAge
    builder.OutdatedApps = OutdatedApps
    builder.DriversOutdatedInLastScan = DriversOutdatedInLastScan
    builder.DriversScannedInLastScan = DriversScannedInLastScan
    builder.UiOpenedInLastThirtyDays = UiOpenedInLastThirtyDays
    // Without this step a message rebuilt from the builder would lose any fields it got from
    // decoding that this code does not declare.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when their unknown bytes and all 29 declared fields match. Null
  // equals only null, and the lists are compared element by element in order. Two decodes of the
  // same bytes are equal, but messages that differ only in unknown fields are not.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Part_1001_1050) return false
    if (unknownFields != other.unknownFields) return false
    if (CPUArchitecture != other.CPUArchitecture) return false
    if (SkyAgentEngine != other.SkyAgentEngine) return false
    if (DaysSinceLastEditionChange != other.DaysSinceLastEditionChange) return false
    if (IsAdminApplication != other.IsAdminApplication) return false
    if (ChromeCriteriaChecker != other.ChromeCriteriaChecker) return false
    if (DaysSinceLastChromeOffer != other.DaysSinceLastChromeOffer) return false
    if (CohortId != other.CohortId) return false
    if (DarkMode != other.DarkMode) return false
    if (SharedLicense != other.SharedLicense) return false
    if (Segment != other.Segment) return false
    if (DaysSinceLastKamoOffer != other.DaysSinceLastKamoOffer) return false
    if (BreachGuardLicenseNumber != other.BreachGuardLicenseNumber) return false
    if (PlacementName != other.PlacementName) return false
    if (DarkWebMonitoringEmailEntered != other.DarkWebMonitoringEmailEntered) return false
    if (MigrationTargetEditions != other.MigrationTargetEditions) return false
    if (ComponentsInstalled != other.ComponentsInstalled) return false
    if (UIVisualStyle != other.UIVisualStyle) return false
    if (ActivationAge != other.ActivationAge) return false
    if (DaysSinceLastBatterySaverOffer != other.DaysSinceLastBatterySaverOffer) return false
    if (BrokenShortcutsInLastSixtyDays != other.BrokenShortcutsInLastSixtyDays) return false
    if (BrokenShortcutsInLastYear != other.BrokenShortcutsInLastYear) return false
    if (BrokenShortcutsPotential != other.BrokenShortcutsPotential) return false
    if (AndroidUrlInfoSdkVersion != other.AndroidUrlInfoSdkVersion) return false
    if (MobileAppAlphaLicenseType != other.MobileAppAlphaLicenseType) return false
    if (AvastOneAge != other.AvastOneAge) return false
    if (OutdatedApps != other.OutdatedApps) return false
    if (DriversOutdatedInLastScan != other.DriversOutdatedInLastScan) return false
    if (DriversScannedInLastScan != other.DriversScannedInLastScan) return false
    if (UiOpenedInLastThirtyDays != other.UiOpenedInLastThirtyDays) return false
    return true
  }

  // Folds the fields into an Int in declaration order, multiplying by 37 at each step and adding
  // the field's hash, or 0 for an absent field. Position therefore matters. CohortId = 5L adds 5
  // at its step (the hash of the Long 5 is 5), and that amount is then multiplied by 37 once for
  // each of the 22 fields after it, with silent Int wraparound.
  public override fun hashCode(): Int {
    // The base class starts this cache at 0, so 0 means the hash has not been computed yet. A
    // message whose real hash comes out as 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (CPUArchitecture?.hashCode() ?: 0)
      result = result * 37 + (SkyAgentEngine?.hashCode() ?: 0)
      result = result * 37 + (DaysSinceLastEditionChange?.hashCode() ?: 0)
      result = result * 37 + (IsAdminApplication?.hashCode() ?: 0)
      result = result * 37 + (ChromeCriteriaChecker?.hashCode() ?: 0)
      result = result * 37 + (DaysSinceLastChromeOffer?.hashCode() ?: 0)
      result = result * 37 + (CohortId?.hashCode() ?: 0)
      result = result * 37 + (DarkMode?.hashCode() ?: 0)
      result = result * 37 + (SharedLicense?.hashCode() ?: 0)
      result = result * 37 + (Segment?.hashCode() ?: 0)
      result = result * 37 + (DaysSinceLastKamoOffer?.hashCode() ?: 0)
      result = result * 37 + (BreachGuardLicenseNumber?.hashCode() ?: 0)
      result = result * 37 + (PlacementName?.hashCode() ?: 0)
      result = result * 37 + (DarkWebMonitoringEmailEntered?.hashCode() ?: 0)
      result = result * 37 + MigrationTargetEditions.hashCode()
      result = result * 37 + ComponentsInstalled.hashCode()
      result = result * 37 + (UIVisualStyle?.hashCode() ?: 0)
      result = result * 37 + (ActivationAge?.hashCode() ?: 0)
      result = result * 37 + (DaysSinceLastBatterySaverOffer?.hashCode() ?: 0)
      result = result * 37 + (BrokenShortcutsInLastSixtyDays?.hashCode() ?: 0)
      result = result * 37 + (BrokenShortcutsInLastYear?.hashCode() ?: 0)
      result = result * 37 + (BrokenShortcutsPotential?.hashCode() ?: 0)
      result = result * 37 + (AndroidUrlInfoSdkVersion?.hashCode() ?: 0)
      result = result * 37 + (MobileAppAlphaLicenseType?.hashCode() ?: 0)
      result = result * 37 + (AvastOneAge?.hashCode() ?: 0)
      result = result * 37 + (OutdatedApps?.hashCode() ?: 0)
      result = result * 37 + (DriversOutdatedInLastScan?.hashCode() ?: 0)
      result = result * 37 + (DriversScannedInLastScan?.hashCode() ?: 0)
      result = result * 37 + (UiOpenedInLastThirtyDays?.hashCode() ?: 0)
      // Fields are read-only, so the stored value stays correct for the life of the message. Two
      // threads may both compute it, and they store the same number.
      super.hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, in declaration order. Strings and lists go through
  // sanitize, while numbers and booleans are printed as they are. Empty lists and unknown fields
  // are never shown. For example, CohortId = 5 and DarkMode = true give Part_1001_1050{CohortId=5,
  // DarkMode=true}, and a message with nothing set gives Part_1001_1050{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (CPUArchitecture != null) result += """CPUArchitecture=${sanitize(CPUArchitecture)}"""
    if (SkyAgentEngine != null) result += """SkyAgentEngine=${sanitize(SkyAgentEngine)}"""
    if (DaysSinceLastEditionChange != null) result +=
        """DaysSinceLastEditionChange=$DaysSinceLastEditionChange"""
    if (IsAdminApplication != null) result += """IsAdminApplication=$IsAdminApplication"""
    if (ChromeCriteriaChecker != null) result += """ChromeCriteriaChecker=$ChromeCriteriaChecker"""
    if (DaysSinceLastChromeOffer != null) result +=
        """DaysSinceLastChromeOffer=$DaysSinceLastChromeOffer"""
    if (CohortId != null) result += """CohortId=$CohortId"""
    if (DarkMode != null) result += """DarkMode=$DarkMode"""
    if (SharedLicense != null) result += """SharedLicense=$SharedLicense"""
    if (Segment != null) result += """Segment=${sanitize(Segment)}"""
    if (DaysSinceLastKamoOffer != null) result +=
        """DaysSinceLastKamoOffer=$DaysSinceLastKamoOffer"""
    if (BreachGuardLicenseNumber != null) result +=
        """BreachGuardLicenseNumber=${sanitize(BreachGuardLicenseNumber)}"""
    if (PlacementName != null) result += """PlacementName=${sanitize(PlacementName)}"""
    if (DarkWebMonitoringEmailEntered != null) result +=
        """DarkWebMonitoringEmailEntered=$DarkWebMonitoringEmailEntered"""
    if (MigrationTargetEditions.isNotEmpty()) result +=
        """MigrationTargetEditions=${sanitize(MigrationTargetEditions)}"""
    if (ComponentsInstalled.isNotEmpty()) result +=
        """ComponentsInstalled=${sanitize(ComponentsInstalled)}"""
    if (UIVisualStyle != null) result += """UIVisualStyle=${sanitize(UIVisualStyle)}"""
    if (ActivationAge != null) result += """ActivationAge=$ActivationAge"""
    if (DaysSinceLastBatterySaverOffer != null) result +=
        """DaysSinceLastBatterySaverOffer=$DaysSinceLastBatterySaverOffer"""
    if (BrokenShortcutsInLastSixtyDays != null) result +=
        """BrokenShortcutsInLastSixtyDays=$BrokenShortcutsInLastSixtyDays"""
    if (BrokenShortcutsInLastYear != null) result +=
        """BrokenShortcutsInLastYear=$BrokenShortcutsInLastYear"""
    if (BrokenShortcutsPotential != null) result +=
        """BrokenShortcutsPotential=$BrokenShortcutsPotential"""
    if (AndroidUrlInfoSdkVersion != null) result +=
        """AndroidUrlInfoSdkVersion=${sanitize(AndroidUrlInfoSdkVersion)}"""
    if (MobileAppAlphaLicenseType != null) result +=
        """MobileAppAlphaLicenseType=${sanitize(MobileAppAlphaLicenseType)}"""
    if (AvastOneAge != null) result += """AvastOneAge=$AvastOneAge"""
    if (OutdatedApps != null) result += """OutdatedApps=$OutdatedApps"""
    if (DriversOutdatedInLastScan != null) result +=
        """DriversOutdatedInLastScan=$DriversOutdatedInLastScan"""
    if (DriversScannedInLastScan != null) result +=
        """DriversScannedInLastScan=$DriversScannedInLastScan"""
    if (UiOpenedInLastThirtyDays != null) result +=
        """UiOpenedInLastThirtyDays=$UiOpenedInLastThirtyDays"""
    return result.joinToString(prefix = "Part_1001_1050{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so copy(DarkMode = false) changes one field and
  // keeps the rest, unknown bytes included. Passing null clears a field. The call goes through the
  // constructor, so lists given here are copied into immutable form as well.
  public fun copy(
    CPUArchitecture: String? = this.CPUArchitecture,
    SkyAgentEngine: String? = this.SkyAgentEngine,
    DaysSinceLastEditionChange: Long? = this.DaysSinceLastEditionChange,
    IsAdminApplication: Boolean? = this.IsAdminApplication,
    ChromeCriteriaChecker: Long? = this.ChromeCriteriaChecker,
    DaysSinceLastChromeOffer: Long? = this.DaysSinceLastChromeOffer,
    CohortId: Long? = this.CohortId,
    DarkMode: Boolean? = this.DarkMode,
    SharedLicense: Boolean? = this.SharedLicense,
    Segment: String? = this.Segment,
    DaysSinceLastKamoOffer: Long? = this.DaysSinceLastKamoOffer,
    BreachGuardLicenseNumber: String? = this.BreachGuardLicenseNumber,
    PlacementName: String? = this.PlacementName,
    DarkWebMonitoringEmailEntered: Long? = this.DarkWebMonitoringEmailEntered,
    MigrationTargetEditions: List<String> = this.MigrationTargetEditions,
    ComponentsInstalled: List<String> = this.ComponentsInstalled,
    UIVisualStyle: String? = this.UIVisualStyle,
    ActivationAge: Long? = this.ActivationAge,
    DaysSinceLastBatterySaverOffer: Long? = this.DaysSinceLastBatterySaverOffer,
    BrokenShortcutsInLastSixtyDays: Long? = this.BrokenShortcutsInLastSixtyDays,
    BrokenShortcutsInLastYear: Long? = this.BrokenShortcutsInLastYear,
    BrokenShortcutsPotential: Long? = this.BrokenShortcutsPotential,
    AndroidUrlInfoSdkVersion: String? = this.AndroidUrlInfoSdkVersion,
    MobileAppAlphaLicenseType: String? = this.MobileAppAlphaLicenseType,
    AvastOneAge: Long? = this.AvastOneAge,
    OutdatedApps: Long? = this.OutdatedApps,
    DriversOutdatedInLastScan: Long? = this.DriversOutdatedInLastScan,
    DriversScannedInLastScan: Long? = this.DriversScannedInLastScan,
    UiOpenedInLastThirtyDays: Long? = this.UiOpenedInLastThirtyDays,
    unknownFields: ByteString = this.unknownFields,
  ): Part_1001_1050 = Part_1001_1050(CPUArchitecture, SkyAgentEngine, DaysSinceLastEditionChange,
      IsAdminApplication, ChromeCriteriaChecker, DaysSinceLastChromeOffer, CohortId, DarkMode,
      SharedLicense, Segment, DaysSinceLastKamoOffer, BreachGuardLicenseNumber, PlacementName,
      DarkWebMonitoringEmailEntered, MigrationTargetEditions, ComponentsInstalled, UIVisualStyle,
      ActivationAge, DaysSinceLastBatterySaverOffer, BrokenShortcutsInLastSixtyDays,
      BrokenShortcutsInLastYear, BrokenShortcutsPotential, AndroidUrlInfoSdkVersion,
      MobileAppAlphaLicenseType, AvastOneAge, OutdatedApps, DriversOutdatedInLastScan,
      DriversScannedInLastScan, UiOpenedInLastThirtyDays, unknownFields)

  // A mutable counterpart of the message with public fields and no checks. Fields left untouched
  // stay null or empty, and build() reads whatever is in them at that moment. Unknown bytes are
  // collected separately by the base Builder through addUnknownFields.
  public class Builder : Message.Builder<Part_1001_1050, Builder>() {
    // Like every scalar builder field, this is null until set, and a null here gives an absent
    // field in the built message.
    @JvmField
    public var CPUArchitecture: String? = null

    @JvmField
    public var SkyAgentEngine: String? = null

    @JvmField
    public var DaysSinceLastEditionChange: Long? = null

    @JvmField
    public var IsAdminApplication: Boolean? = null

    @JvmField
    public var ChromeCriteriaChecker: Long? = null

    @JvmField
    public var DaysSinceLastChromeOffer: Long? = null

    @JvmField
    public var CohortId: Long? = null

    @JvmField
    public var DarkMode: Boolean? = null

    @JvmField
    public var SharedLicense: Boolean? = null

    @JvmField
    public var Segment: String? = null

    @JvmField
    public var DaysSinceLastKamoOffer: Long? = null

    @JvmField
    public var BreachGuardLicenseNumber: String? = null

    @JvmField
    public var PlacementName: String? = null

    @JvmField
    public var DarkWebMonitoringEmailEntered: Long? = null

    // Replace the whole list to change it. build() copies it through the constructor, so changing
    // a mutable list after build() does not affect messages already built.
    @JvmField
    public var MigrationTargetEditions: List<String> = emptyList()

    @JvmField
    public var ComponentsInstalled: List<String> = emptyList()

    @JvmField
    public var UIVisualStyle: String? = null

    @JvmField
    public var ActivationAge: Long? = null

    @JvmField
    public var DaysSinceLastBatterySaverOffer: Long? = null

    @JvmField
    public var BrokenShortcutsInLastSixtyDays: Long? = null

    @JvmField
    public var BrokenShortcutsInLastYear: Long? = null

    @JvmField
    public var BrokenShortcutsPotential: Long? = null

    @JvmField
    public var AndroidUrlInfoSdkVersion: String? = null

    @JvmField
    public var MobileAppAlphaLicenseType: String? = null

    @JvmField
    public var AvastOneAge: Long? = null

    @JvmField
    public var OutdatedApps: Long? = null

    @JvmField
    public var DriversOutdatedInLastScan: Long? = null

    @JvmField
    public var DriversScannedInLastScan: Long? = null

    @JvmField
    public var UiOpenedInLastThirtyDays: Long? = null

    // Named arguments tie each builder field to the constructor parameter of the same name.
    // buildUnknownFields() turns the bytes gathered by addUnknownFields into the message's unknown
    // fields, and gives an empty ByteString when none were added.
    public override fun build(): Part_1001_1050 = Part_1001_1050(
      CPUArchitecture = CPUArchitecture,
      SkyAgentEngine = SkyAgentEngine,
      DaysSinceLastEditionChange = DaysSinceLastEditionChange,
      IsAdminApplication = IsAdminApplication,
      ChromeCriteriaChecker = ChromeCriteriaChecker,
      DaysSinceLastChromeOffer = DaysSinceLastChromeOffer,
      CohortId = CohortId,
      DarkMode = DarkMode,
      SharedLicense = SharedLicense,
      Segment = Segment,
      DaysSinceLastKamoOffer = DaysSinceLastKamoOffer,
      BreachGuardLicenseNumber = BreachGuardLicenseNumber,
      PlacementName = PlacementName,
      DarkWebMonitoringEmailEntered = DarkWebMonitoringEmailEntered,
      MigrationTargetEditions = MigrationTargetEditions,
      ComponentsInstalled = ComponentsInstalled,
      UIVisualStyle = UIVisualStyle,
      ActivationAge = ActivationAge,
      DaysSinceLastBatterySaverOffer = DaysSinceLastBatterySaverOffer,
      BrokenShortcutsInLastSixtyDays = BrokenShortcutsInLastSixtyDays,
      BrokenShortcutsInLastYear = BrokenShortcutsInLastYear,
      BrokenShortcutsPotential = BrokenShortcutsPotential,
      AndroidUrlInfoSdkVersion = AndroidUrlInfoSdkVersion,
      MobileAppAlphaLicenseType = MobileAppAlphaLicenseType,
      AvastOneAge = AvastOneAge,
      OutdatedApps = OutdatedApps,
      DriversOutdatedInLastScan = DriversOutdatedInLastScan,
      DriversScannedInLastScan = DriversScannedInLastScan,
      UiOpenedInLastThirtyDays = UiOpenedInLastThirtyDays,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the single shared adapter that every message instance passes to its base class, plus the
  // serialization constant.
  public companion object {
    /**
     * The wire form is LENGTH_DELIMITED because the message is embedded as a length-prefixed field
     * when nested. The type URL string names the type when it is packed generically. Under PROTO_2
     * a field set to 0, false or an empty string is still written, because only null is skipped.
     * The last argument passes no identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Part_1001_1050> = object : ProtoAdapter<Part_1001_1050>(
      FieldEncoding.LENGTH_DELIMITED, 
      Part_1001_1050::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Part_1001_1050", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes that encode() writes, because a writer uses it as
      // the length prefix for nested messages. Every tag here is below 2048, so each field key is
      // a 2-byte varint. DarkMode = true costs 2 + 1 = 3 bytes, CohortId = 5 costs 3 bytes, and
      // CohortId = -1 costs 2 + 10 = 12 bytes, because negative int64 values use the full 10-byte
      // varint.
      public override fun encodedSize(`value`: Part_1001_1050): Int {
        // Unknown bytes are counted as they are, since encode() copies them unchanged to the
        // output.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1002, value.CPUArchitecture)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1004, value.SkyAgentEngine)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1005, value.DaysSinceLastEditionChange)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1006, value.IsAdminApplication)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1007, value.ChromeCriteriaChecker)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1010, value.DaysSinceLastChromeOffer)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1011, value.CohortId)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1013, value.DarkMode)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1014, value.SharedLicense)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1015, value.Segment)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1016, value.DaysSinceLastKamoOffer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1017, value.BreachGuardLicenseNumber)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1021, value.PlacementName)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1023, value.DarkWebMonitoringEmailEntered)
        // A repeated field is not packed: each element is a separate key, length and bytes. ["a",
        // "bc"] in ComponentsInstalled costs (2 + 1 + 1) + (2 + 1 + 2) = 9 bytes, and an empty
        // list costs 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1027,
            value.MigrationTargetEditions)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1030, value.ComponentsInstalled)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1033, value.UIVisualStyle)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1037, value.ActivationAge)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1038, value.DaysSinceLastBatterySaverOffer)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1039, value.BrokenShortcutsInLastSixtyDays)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1040, value.BrokenShortcutsInLastYear)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1041, value.BrokenShortcutsPotential)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1043, value.AndroidUrlInfoSdkVersion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1044, value.MobileAppAlphaLicenseType)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1045, value.AvastOneAge)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1046, value.OutdatedApps)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1047, value.DriversOutdatedInLastScan)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1048, value.DriversScannedInLastScan)
        size += ProtoAdapter.INT64.encodedSizeWithTag(1049, value.UiOpenedInLastThirtyDays)
        return size
      }

      // Writes the set fields in ascending tag order and then the unknown bytes. Unknown fields
      // that arrived between known ones therefore end up at the end after a re-encode. A new field
      // needs matching entries here, in encodedSize, in decode and in the constructor, or the size
      // and the bytes will disagree.
      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: Part_1001_1050): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1002, value.CPUArchitecture)
        ProtoAdapter.STRING.encodeWithTag(writer, 1004, value.SkyAgentEngine)
        ProtoAdapter.INT64.encodeWithTag(writer, 1005, value.DaysSinceLastEditionChange)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1006, value.IsAdminApplication)
        ProtoAdapter.INT64.encodeWithTag(writer, 1007, value.ChromeCriteriaChecker)
        ProtoAdapter.INT64.encodeWithTag(writer, 1010, value.DaysSinceLastChromeOffer)
        ProtoAdapter.INT64.encodeWithTag(writer, 1011, value.CohortId)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1013, value.DarkMode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1014, value.SharedLicense)
        ProtoAdapter.STRING.encodeWithTag(writer, 1015, value.Segment)
        ProtoAdapter.INT64.encodeWithTag(writer, 1016, value.DaysSinceLastKamoOffer)
        ProtoAdapter.STRING.encodeWithTag(writer, 1017, value.BreachGuardLicenseNumber)
        ProtoAdapter.STRING.encodeWithTag(writer, 1021, value.PlacementName)
        ProtoAdapter.INT64.encodeWithTag(writer, 1023, value.DarkWebMonitoringEmailEntered)
        // Lists are written in element order, and decode appends them in the order read, so the
        // order survives a round trip.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1027, value.MigrationTargetEditions)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1030, value.ComponentsInstalled)
        ProtoAdapter.STRING.encodeWithTag(writer, 1033, value.UIVisualStyle)
        ProtoAdapter.INT64.encodeWithTag(writer, 1037, value.ActivationAge)
        ProtoAdapter.INT64.encodeWithTag(writer, 1038, value.DaysSinceLastBatterySaverOffer)
        ProtoAdapter.INT64.encodeWithTag(writer, 1039, value.BrokenShortcutsInLastSixtyDays)
        ProtoAdapter.INT64.encodeWithTag(writer, 1040, value.BrokenShortcutsInLastYear)
        ProtoAdapter.INT64.encodeWithTag(writer, 1041, value.BrokenShortcutsPotential)
        ProtoAdapter.STRING.encodeWithTag(writer, 1043, value.AndroidUrlInfoSdkVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 1044, value.MobileAppAlphaLicenseType)
        ProtoAdapter.INT64.encodeWithTag(writer, 1045, value.AvastOneAge)
        ProtoAdapter.INT64.encodeWithTag(writer, 1046, value.OutdatedApps)
        ProtoAdapter.INT64.encodeWithTag(writer, 1047, value.DriversOutdatedInLastScan)
        ProtoAdapter.INT64.encodeWithTag(writer, 1048, value.DriversScannedInLastScan)
        ProtoAdapter.INT64.encodeWithTag(writer, 1049, value.UiOpenedInLastThirtyDays)
        // Written last so that the size computed above, with the unknown bytes counted first,
        // still matches the total.
        writer.writeBytes(value.unknownFields)
      }

      // Reads fields in any order until the message ends. A scalar tag that appears twice keeps
      // the later value. Fields that never appear stay null or empty. A malformed or truncated
      // input raises IOException from the reader, and no partial message is returned.
      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): Part_1001_1050 {
        // Locals carry a 1 suffix so they do not clash with the constructor's named parameters
        // used below.
        var CPUArchitecture1: String? = null
        var SkyAgentEngine1: String? = null
        var DaysSinceLastEditionChange1: Long? = null
        var IsAdminApplication1: Boolean? = null
        var ChromeCriteriaChecker1: Long? = null
        var DaysSinceLastChromeOffer1: Long? = null
        var CohortId1: Long? = null
        var DarkMode1: Boolean? = null
        var SharedLicense1: Boolean? = null
        var Segment1: String? = null
        var DaysSinceLastKamoOffer1: Long? = null
        var BreachGuardLicenseNumber1: String? = null
        var PlacementName1: String? = null
        var DarkWebMonitoringEmailEntered1: Long? = null
        // Repeated tags append here, one element per occurrence. The constructor then takes
        // immutable copies of these lists.
        val MigrationTargetEditions1 = mutableListOf<String>()
        val ComponentsInstalled1 = mutableListOf<String>()
        var UIVisualStyle1: String? = null
        var ActivationAge1: Long? = null
        var DaysSinceLastBatterySaverOffer1: Long? = null
        var BrokenShortcutsInLastSixtyDays1: Long? = null
        var BrokenShortcutsInLastYear1: Long? = null
        var BrokenShortcutsPotential1: Long? = null
        var AndroidUrlInfoSdkVersion1: String? = null
        var MobileAppAlphaLicenseType1: String? = null
        var AvastOneAge1: Long? = null
        var OutdatedApps1: Long? = null
        var DriversOutdatedInLastScan1: Long? = null
        var DriversScannedInLastScan1: Long? = null
        var UiOpenedInLastThirtyDays1: Long? = null
        // forEachTag calls the function once for each field key, and the function must consume
        // that field's value. The else branch does this with readUnknownField, which keeps the raw
        // bytes. Those bytes come back as the ByteString stored in unknownFields, so skipping them
        // would leave the reader out of step.
        val unknownFields = reader.forEachTag(fun(tag: Int) {
          when (tag) {
            1002 -> CPUArchitecture1 = ProtoAdapter.STRING.decode(reader)
            1004 -> SkyAgentEngine1 = ProtoAdapter.STRING.decode(reader)
            1005 -> DaysSinceLastEditionChange1 = ProtoAdapter.INT64.decode(reader)
            1006 -> IsAdminApplication1 = ProtoAdapter.BOOL.decode(reader)
            1007 -> ChromeCriteriaChecker1 = ProtoAdapter.INT64.decode(reader)
            1010 -> DaysSinceLastChromeOffer1 = ProtoAdapter.INT64.decode(reader)
            1011 -> CohortId1 = ProtoAdapter.INT64.decode(reader)
            1013 -> DarkMode1 = ProtoAdapter.BOOL.decode(reader)
            1014 -> SharedLicense1 = ProtoAdapter.BOOL.decode(reader)
            1015 -> Segment1 = ProtoAdapter.STRING.decode(reader)
            1016 -> DaysSinceLastKamoOffer1 = ProtoAdapter.INT64.decode(reader)
            1017 -> BreachGuardLicenseNumber1 = ProtoAdapter.STRING.decode(reader)
            1021 -> PlacementName1 = ProtoAdapter.STRING.decode(reader)
            1023 -> DarkWebMonitoringEmailEntered1 = ProtoAdapter.INT64.decode(reader)
            1027 -> MigrationTargetEditions1.add(ProtoAdapter.STRING.decode(reader))
            1030 -> ComponentsInstalled1.add(ProtoAdapter.STRING.decode(reader))
            1033 -> UIVisualStyle1 = ProtoAdapter.STRING.decode(reader)
            1037 -> ActivationAge1 = ProtoAdapter.INT64.decode(reader)
            1038 -> DaysSinceLastBatterySaverOffer1 = ProtoAdapter.INT64.decode(reader)
            1039 -> BrokenShortcutsInLastSixtyDays1 = ProtoAdapter.INT64.decode(reader)
            1040 -> BrokenShortcutsInLastYear1 = ProtoAdapter.INT64.decode(reader)
            1041 -> BrokenShortcutsPotential1 = ProtoAdapter.INT64.decode(reader)
            1043 -> AndroidUrlInfoSdkVersion1 = ProtoAdapter.STRING.decode(reader)
            1044 -> MobileAppAlphaLicenseType1 = ProtoAdapter.STRING.decode(reader)
            1045 -> AvastOneAge1 = ProtoAdapter.INT64.decode(reader)
            1046 -> OutdatedApps1 = ProtoAdapter.INT64.decode(reader)
            1047 -> DriversOutdatedInLastScan1 = ProtoAdapter.INT64.decode(reader)
            1048 -> DriversScannedInLastScan1 = ProtoAdapter.INT64.decode(reader)
            1049 -> UiOpenedInLastThirtyDays1 = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        })
        // Builds the message only after the whole input has been read, so the result reflects all
        // duplicates and repeats.
        return Part_1001_1050(
          CPUArchitecture = CPUArchitecture1,
          SkyAgentEngine = SkyAgentEngine1,
          DaysSinceLastEditionChange = DaysSinceLastEditionChange1,
          IsAdminApplication = IsAdminApplication1,
          ChromeCriteriaChecker = ChromeCriteriaChecker1,
          DaysSinceLastChromeOffer = DaysSinceLastChromeOffer1,
          CohortId = CohortId1,
          DarkMode = DarkMode1,
          SharedLicense = SharedLicense1,
          Segment = Segment1,
          DaysSinceLastKamoOffer = DaysSinceLastKamoOffer1,
          BreachGuardLicenseNumber = BreachGuardLicenseNumber1,
          PlacementName = PlacementName1,
          DarkWebMonitoringEmailEntered = DarkWebMonitoringEmailEntered1,
          MigrationTargetEditions = MigrationTargetEditions1,
          ComponentsInstalled = ComponentsInstalled1,
          UIVisualStyle = UIVisualStyle1,
          ActivationAge = ActivationAge1,
          DaysSinceLastBatterySaverOffer = DaysSinceLastBatterySaverOffer1,
          BrokenShortcutsInLastSixtyDays = BrokenShortcutsInLastSixtyDays1,
          BrokenShortcutsInLastYear = BrokenShortcutsInLastYear1,
          BrokenShortcutsPotential = BrokenShortcutsPotential1,
          AndroidUrlInfoSdkVersion = AndroidUrlInfoSdkVersion1,
          MobileAppAlphaLicenseType = MobileAppAlphaLicenseType1,
          AvastOneAge = AvastOneAge1,
          OutdatedApps = OutdatedApps1,
          DriversOutdatedInLastScan = DriversOutdatedInLastScan1,
          DriversScannedInLastScan = DriversScannedInLastScan1,
          UiOpenedInLastThirtyDays = UiOpenedInLastThirtyDays1,
          unknownFields = unknownFields
        )
      }

      // Strips only the unknown bytes, because no declared field here is marked for redaction.
      // Every declared value, including the lists, carries over through copy().
      public override fun redact(`value`: Part_1001_1050): Part_1001_1050 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version of 0 for Java serialization of the message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
