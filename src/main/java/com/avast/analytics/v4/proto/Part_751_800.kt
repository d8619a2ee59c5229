/*
 * Defines one proto2 message with twenty-two optional fields numbered 775 to 800, plus the Wire
 * code to build, compare, print and serialize it. Values live in immutable constructor properties.
 * newBuilder copies them into a mutable Builder whose build makes a fresh instance, and copy does
 * the same in one call. The companion ADAPTER converts instances to bytes and back: encodedSize
 * and encode walk the fields in tag order, skip nulls, then append unknownFields, while decode
 * loops over tags and routes unrecognized ones into unknownFields. A null field always means the
 * field is absent on the wire.
 */
package com.avast.analytics.v4.proto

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
 * Immutable message value in which every field defaults to null, so Part_751_800() is a valid
 * empty message. The tags skip 779, 785, 789 and 791, so bytes carrying those numbers survive only
 * inside unknownFields. The unknownFields bytes are handed to the Message base and travel with the
 * instance through copy, newBuilder, equality and encoding.
 */
class Part_751_800(
  @field:WireField(
    tag = 775,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val PerformedCleansTotalNumber: Long? = null,
  @field:WireField(
    tag = 776,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SecureBrowserCampaignId: Long? = null,
  @field:WireField(
    tag = 777,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val BrowserWithExtension: Long? = null,
  @field:WireField(
    tag = 778,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val CampaignMarker: String? = null,
  @field:WireField(
    tag = 780,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val QuickCleanMode: Boolean? = null,
  @field:WireField(
    tag = 781,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val VersionType: String? = null,
  @field:WireField(
    tag = 782,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val TimeSinceLastTaskbarNotification: Long? = null,
  @field:WireField(
    tag = 783,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val TimeSinceLastTaskbarNotificationUserClick: Long? = null,
  @field:WireField(
    tag = 784,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val InstalledProductName: String? = null,
  @field:WireField(
    tag = 786,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val UserBusinessScore: Long? = null,
  @field:WireField(
    tag = 787,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val AntiTrackTrackersDetected: Long? = null,
  @field:WireField(
    tag = 788,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ApplicationOffer: Long? = null,
  @field:WireField(
    tag = 790,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val AntivirusState: String? = null,
  @field:WireField(
    tag = 792,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val AntiTrackAutomaticCookieClearing: Long? = null,
  @field:WireField(
    tag = 793,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val NetworkDeviceCount: Long? = null,
  @field:WireField(
    tag = 794,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val NetworkIoTDeviceCount: Long? = null,
  @field:WireField(
    tag = 795,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val IsHomeNetwork: Long? = null,
  @field:WireField(
    tag = 796,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val IsParentalControlSuitable: Long? = null,
  @field:WireField(
    tag = 797,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val IsSmartHome: Long? = null,
  @field:WireField(
    tag = 798,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val IsVulnerableHome: Long? = null,
  @field:WireField(
    tag = 799,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ProtocolVersion: Long? = null,
  @field:WireField(
    tag = 800,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val SecureLineConnectionsCount: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Part_751_800, Part_751_800.Builder>(ADAPTER, unknownFields) {
  // Copies every property into a new Builder so the caller can change some of them and build
  // again, and the original instance is left untouched. Any field added to the constructor must be
  // copied here too, or a builder round trip would silently drop it.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.PerformedCleansTotalNumber = PerformedCleansTotalNumber
    builder.SecureBrowserCampaignId = SecureBrowserCampaignId
    builder.BrowserWithExtension = BrowserWithExtension
    builder.CampaignMarker = CampaignMarker
    builder.QuickCleanMode = QuickCleanMode
    builder.VersionType = VersionType
    builder.TimeSinceLastTaskbarNotification = TimeSinceLastTaskbarNotification
    builder.TimeSinceLastTaskbarNotificationUserClick =
            TimeSinceLastTaskbarNotificationUserClick
    builder.InstalledProductName = InstalledProductName
    builder.UserBusinessScore = UserBusinessScore
    builder.AntiTrackTrackersDetected = AntiTrackTrackersDetected
    builder.ApplicationOffer = ApplicationOffer
    builder.AntivirusState = AntivirusState
    builder.AntiTrackAutomaticCookieClearing = AntiTrackAutomaticCookieClearing
    builder.NetworkDeviceCount = NetworkDeviceCount
    builder.NetworkIoTDeviceCount = NetworkIoTDeviceCount
    builder.IsHomeNetwork = IsHomeNetwork
    builder.IsParentalControlSuitable = IsParentalControlSuitable
    builder.IsSmartHome = IsSmartHome
    builder.IsVulnerableHome = IsVulnerableHome
    builder.ProtocolVersion = ProtocolVersion
    builder.SecureLineConnectionsCount = SecureLineConnectionsCount
    // Carries unrecognized tags over as well, so a decode, newBuilder, build sequence keeps bytes
    // this class does not model.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(IsSmartHome = 3) changes one field and
  // keeps the rest. Passing null explicitly clears a field, and encode then leaves it out. The
  // arguments reach the constructor by position, so their order must match the constructor's
  // declaration order exactly; swapping two Long fields would still compile.
  public fun copy(
    PerformedCleansTotalNumber: Long? = this.PerformedCleansTotalNumber,
    SecureBrowserCampaignId: Long? = this.SecureBrowserCampaignId,
    BrowserWithExtension: Long? = this.BrowserWithExtension,
    CampaignMarker: String? = this.CampaignMarker,
    QuickCleanMode: Boolean? = this.QuickCleanMode,
    VersionType: String? = this.VersionType,
    TimeSinceLastTaskbarNotification: Long? = this.TimeSinceLastTaskbarNotification,
    TimeSinceLastTaskbarNotificationUserClick: Long? =
            this.TimeSinceLastTaskbarNotificationUserClick,
    InstalledProductName: String? = this.InstalledProductName,
    UserBusinessScore: Long? = this.UserBusinessScore,
    AntiTrackTrackersDetected: Long? = this.AntiTrackTrackersDetected,
    ApplicationOffer: Long? = this.ApplicationOffer,
    AntivirusState: String? = this.AntivirusState,
    AntiTrackAutomaticCookieClearing: Long? = this.AntiTrackAutomaticCookieClearing,
    NetworkDeviceCount: Long? = this.NetworkDeviceCount,
    NetworkIoTDeviceCount: Long? = this.NetworkIoTDeviceCount,
    IsHomeNetwork: Long? = this.IsHomeNetwork,
    IsParentalControlSuitable: Long? = this.IsParentalControlSuitable,
    IsSmartHome: Long? = this.IsSmartHome,
    IsVulnerableHome: Long? = this.IsVulnerableHome,
    ProtocolVersion: Long? = this.ProtocolVersion,
    SecureLineConnectionsCount: Long? = this.SecureLineConnectionsCount,
    unknownFields: ByteString = this.unknownFields
  ): Part_751_800 = Part_751_800(
    PerformedCleansTotalNumber, SecureBrowserCampaignId, BrowserWithExtension,
            CampaignMarker,
    QuickCleanMode, VersionType, TimeSinceLastTaskbarNotification,
            TimeSinceLastTaskbarNotificationUserClick, InstalledProductName,
            UserBusinessScore,
    AntiTrackTrackersDetected, ApplicationOffer, AntivirusState,
            AntiTrackAutomaticCookieClearing,
    NetworkDeviceCount, NetworkIoTDeviceCount, IsHomeNetwork,
            IsParentalControlSuitable, IsSmartHome,
    IsVulnerableHome, ProtocolVersion, SecureLineConnectionsCount,
            unknownFields
  )

  // Compares field by field with Kotlin's null-aware != on boxed Long, Boolean and String values.
  // Two absent fields are equal, and an absent field never equals a present zero.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Part_751_800) return false
    // Unknown bytes count toward equality, so two messages with identical known fields but
    // different unrecognized tags, or the same unknown tags in a different order, compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (PerformedCleansTotalNumber != other.PerformedCleansTotalNumber) return false
    if (SecureBrowserCampaignId != other.SecureBrowserCampaignId) return false
    if (BrowserWithExtension != other.BrowserWithExtension) return false
    if (CampaignMarker != other.CampaignMarker) return false
    if (QuickCleanMode != other.QuickCleanMode) return false
    if (VersionType != other.VersionType) return false
    if (TimeSinceLastTaskbarNotification != other.TimeSinceLastTaskbarNotification) return false
    if (TimeSinceLastTaskbarNotificationUserClick !=
            other.TimeSinceLastTaskbarNotificationUserClick) return false
    if (InstalledProductName != other.InstalledProductName) return false
    if (UserBusinessScore != other.UserBusinessScore) return false
    if (AntiTrackTrackersDetected != other.AntiTrackTrackersDetected) return false
    if (ApplicationOffer != other.ApplicationOffer) return false
    if (AntivirusState != other.AntivirusState) return false
    if (AntiTrackAutomaticCookieClearing != other.AntiTrackAutomaticCookieClearing) return false
    if (NetworkDeviceCount != other.NetworkDeviceCount) return false
    if (NetworkIoTDeviceCount != other.NetworkIoTDeviceCount) return false
    if (IsHomeNetwork != other.IsHomeNetwork) return false
    if (IsParentalControlSuitable != other.IsParentalControlSuitable) return false
    if (IsSmartHome != other.IsSmartHome) return false
    if (IsVulnerableHome != other.IsVulnerableHome) return false
    if (ProtocolVersion != other.ProtocolVersion) return false
    if (SecureLineConnectionsCount != other.SecureLineConnectionsCount) return false
    return true
  }

  // Computes the hash once and caches it in the base class's hashCode slot, which works because
  // every property is immutable. Zero doubles as the not-yet-computed marker, so a message whose
  // hash really comes out as 0 is rehashed on every call, with the same result each time.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, with null counting as 0. For
      // example, a running value r followed by PerformedCleansTotalNumber = 5 gives r * 37 + 5.
      // Int overflow wraps silently. Every field compared in equals must also be mixed in here so
      // that equal messages hash alike.
      result = result * 37 + (PerformedCleansTotalNumber?.hashCode() ?: 0)
      result = result * 37 + (SecureBrowserCampaignId?.hashCode() ?: 0)
      result = result * 37 + (BrowserWithExtension?.hashCode() ?: 0)
      result = result * 37 + (CampaignMarker?.hashCode() ?: 0)
      result = result * 37 + (QuickCleanMode?.hashCode() ?: 0)
      result = result * 37 + (VersionType?.hashCode() ?: 0)
      result = result * 37 + (TimeSinceLastTaskbarNotification?.hashCode() ?: 0)
      result = result * 37 + (TimeSinceLastTaskbarNotificationUserClick?.hashCode() ?: 0)
      result = result * 37 + (InstalledProductName?.hashCode() ?: 0)
      result = result * 37 + (UserBusinessScore?.hashCode() ?: 0)
      result = result * 37 + (AntiTrackTrackersDetected?.hashCode() ?: 0)
      result = result * 37 + (ApplicationOffer?.hashCode() ?: 0)
      result = result * 37 + (AntivirusState?.hashCode() ?: 0)
      result = result * 37 + (AntiTrackAutomaticCookieClearing?.hashCode() ?: 0)
      result = result * 37 + (NetworkDeviceCount?.hashCode() ?: 0)
      result = result * 37 + (NetworkIoTDeviceCount?.hashCode() ?: 0)
      result = result * 37 + (IsHomeNetwork?.hashCode() ?: 0)
      result = result * 37 + (IsParentalControlSuitable?.hashCode() ?: 0)
      result = result * 37 + (IsSmartHome?.hashCode() ?: 0)
      result = result * 37 + (IsVulnerableHome?.hashCode() ?: 0)
      result = result * 37 + (ProtocolVersion?.hashCode() ?: 0)
      result = result * 37 + (SecureLineConnectionsCount?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields as name=value pairs, so an empty message prints as Part_751_800{}.
  // Setting PerformedCleansTotalNumber = 5 and QuickCleanMode = true prints
  // Part_751_800{PerformedCleansTotalNumber=5, QuickCleanMode=true}. Unknown fields are never
  // printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (PerformedCleansTotalNumber != null) result +=
            """PerformedCleansTotalNumber=$PerformedCleansTotalNumber"""
    if (SecureBrowserCampaignId != null) result +=
            """SecureBrowserCampaignId=$SecureBrowserCampaignId"""
    if (BrowserWithExtension != null) result +=
            """BrowserWithExtension=$BrowserWithExtension"""
    // String fields go through Wire's sanitize helper instead of being interpolated raw, so commas
    // or braces inside the text are escaped and cannot be mistaken for the list's own separators.
    // Numbers and booleans are printed as they are.
    if (CampaignMarker != null) result += """CampaignMarker=${sanitize(CampaignMarker)}"""
    if (QuickCleanMode != null) result += """QuickCleanMode=$QuickCleanMode"""
    if (VersionType != null) result += """VersionType=${sanitize(VersionType)}"""
    if (TimeSinceLastTaskbarNotification != null) result +=
            """TimeSinceLastTaskbarNotification=$TimeSinceLastTaskbarNotification"""
    if (TimeSinceLastTaskbarNotificationUserClick != null) result +=
            """TimeSinceLastTaskbarNotificationUserClick=$TimeSinceLastTaskbarNotificationUserClick"""
    if (InstalledProductName != null) result +=
            """InstalledProductName=${sanitize(InstalledProductName)}"""
    if (UserBusinessScore != null) result += """UserBusinessScore=$UserBusinessScore"""
    if (AntiTrackTrackersDetected != null) result +=
            """AntiTrackTrackersDetected=$AntiTrackTrackersDetected"""
    if (ApplicationOffer != null) result += """ApplicationOffer=$ApplicationOffer"""
    if (AntivirusState != null) result += """AntivirusState=${sanitize(AntivirusState)}"""
    if (AntiTrackAutomaticCookieClearing != null) result +=
            """AntiTrackAutomaticCookieClearing=$AntiTrackAutomaticCookieClearing"""
    if (NetworkDeviceCount != null) result += """NetworkDeviceCount=$NetworkDeviceCount"""
    if (NetworkIoTDeviceCount != null) result +=
            """NetworkIoTDeviceCount=$NetworkIoTDeviceCount"""
    if (IsHomeNetwork != null) result += """IsHomeNetwork=$IsHomeNetwork"""
    if (IsParentalControlSuitable != null) result +=
            """IsParentalControlSuitable=$IsParentalControlSuitable"""
    if (IsSmartHome != null) result += """IsSmartHome=$IsSmartHome"""
    if (IsVulnerableHome != null) result += """IsVulnerableHome=$IsVulnerableHome"""
    if (ProtocolVersion != null) result += """ProtocolVersion=$ProtocolVersion"""
    if (SecureLineConnectionsCount != null) result +=
            """SecureLineConnectionsCount=$SecureLineConnectionsCount"""
    // joinToString supplies the braces and the comma-space separator; with no entries, only the
    // prefix and postfix remain.
    return result.joinToString(prefix = "Part_751_800{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used by newBuilder and by Java callers. Every property is a public
  // nullable field with no validation, and build never rejects a missing value, because proto2
  // optional fields may all be absent. A Builder can be reused, since build reads the current
  // fields each time and leaves them set.
  public class Builder : Message.Builder<Part_751_800, Builder>() {
    @JvmField
    public var PerformedCleansTotalNumber: Long? = null

    @JvmField
    public var SecureBrowserCampaignId: Long? = null

    @JvmField
    public var BrowserWithExtension: Long? = null

    @JvmField
    public var CampaignMarker: String? = null

    /**
     * This is the only Boolean field. It is encoded with BOOL, so when present it costs a two-byte
     * key plus one value byte.
     */
    @JvmField
    public var QuickCleanMode: Boolean? = null

    @JvmField
    public var VersionType: String? = null

    @JvmField
    public var TimeSinceLastTaskbarNotification: Long? = null

    @JvmField
    public var TimeSinceLastTaskbarNotificationUserClick: Long? = null

    @JvmField
    public var InstalledProductName: String? = null

    @JvmField
    public var UserBusinessScore: Long? = null

    @JvmField
    public var AntiTrackTrackersDetected: Long? = null

    @JvmField
    public var ApplicationOffer: Long? = null

    @JvmField
    public var AntivirusState: String? = null

    @JvmField
    public var AntiTrackAutomaticCookieClearing: Long? = null

    @JvmField
    public var NetworkDeviceCount: Long? = null

    @JvmField
    public var NetworkIoTDeviceCount: Long? = null

    /**
     * Holds a Long rather than a Boolean, because the adapter encodes it as INT64. Callers
     * therefore store a number here, and the same holds for the other Is fields below.
     */
    @JvmField
    public var IsHomeNetwork: Long? = null

    @JvmField
    public var IsParentalControlSuitable: Long? = null

    @JvmField
    public var IsSmartHome: Long? = null

    @JvmField
    public var IsVulnerableHome: Long? = null

    @JvmField
    public var ProtocolVersion: Long? = null

    @JvmField
    public var SecureLineConnectionsCount: Long? = null

    /**
     * Passes the fields by position in constructor order, then buildUnknownFields for any bytes
     * added through addUnknownFields, such as those copied in by newBuilder.
     */
    public override fun build(): Part_751_800 = Part_751_800(
      PerformedCleansTotalNumber, SecureBrowserCampaignId, BrowserWithExtension,
      CampaignMarker,
      QuickCleanMode, VersionType, TimeSinceLastTaskbarNotification,
      TimeSinceLastTaskbarNotificationUserClick, InstalledProductName,
      UserBusinessScore,
      AntiTrackTrackersDetected, ApplicationOffer, AntivirusState,
      AntiTrackAutomaticCookieClearing,
      NetworkDeviceCount, NetworkIoTDeviceCount, IsHomeNetwork,
      IsParentalControlSuitable, IsSmartHome,
      IsVulnerableHome, ProtocolVersion, SecureLineConnectionsCount,
      buildUnknownFields()
    )
  }

  public companion object {
    /**
     * One shared codec, used by the Message base for encoding and decoding and by any enclosing
     * message that embeds this one. LENGTH_DELIMITED means that, when nested, the message is
     * written as a length prefix followed by its bytes. The string argument is the type URL used
     * when the message is packed into an Any, and PROTO_2 selects the optional, null-means-absent
     * field semantics.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Part_751_800> = object : ProtoAdapter<Part_751_800>(
      FieldEncoding.LENGTH_DELIMITED, 
      Part_751_800::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Part_751_800", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because the length prefix of a nested message is
      // sized from this result. Null fields add 0. Every tag from 775 to 800 needs a two-byte key:
      // 775 shifted left by 3 is 6200, above the one-byte limit of 127. So
      // PerformedCleansTotalNumber = 5 adds 2 + 1 = 3 bytes, CampaignMarker = "abc" adds 2 + 1
      // length byte + 3 = 6, and a negative INT64 such as -1 adds 2 + 10 = 12.
      @Suppress("DEPRECATION")
      public override fun encodedSize(value: Part_751_800): Int {
        // Starts from the raw length of the preserved unknown bytes, which encode writes out
        // unchanged at the end.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(775, value.PerformedCleansTotalNumber)
        size += ProtoAdapter.INT64.encodedSizeWithTag(776, value.SecureBrowserCampaignId)
        size += ProtoAdapter.INT64.encodedSizeWithTag(777, value.BrowserWithExtension)
        size += ProtoAdapter.STRING.encodedSizeWithTag(778, value.CampaignMarker)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(780, value.QuickCleanMode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(781, value.VersionType)
        size += ProtoAdapter.INT64.encodedSizeWithTag(782,
                value.TimeSinceLastTaskbarNotification)
        size += ProtoAdapter.INT64.encodedSizeWithTag(783,
                value.TimeSinceLastTaskbarNotificationUserClick)
        size += ProtoAdapter.STRING.encodedSizeWithTag(784, value.InstalledProductName)
        size += ProtoAdapter.INT64.encodedSizeWithTag(786, value.UserBusinessScore)
        size += ProtoAdapter.INT64.encodedSizeWithTag(787, value.AntiTrackTrackersDetected)
        size += ProtoAdapter.INT64.encodedSizeWithTag(788, value.ApplicationOffer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(790, value.AntivirusState)
        size += ProtoAdapter.INT64.encodedSizeWithTag(792,
                value.AntiTrackAutomaticCookieClearing)
        size += ProtoAdapter.INT64.encodedSizeWithTag(793, value.NetworkDeviceCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(794, value.NetworkIoTDeviceCount)
        size += ProtoAdapter.INT64.encodedSizeWithTag(795, value.IsHomeNetwork)
        size += ProtoAdapter.INT64.encodedSizeWithTag(796,
                value.IsParentalControlSuitable)
        size += ProtoAdapter.INT64.encodedSizeWithTag(797, value.IsSmartHome)
        size += ProtoAdapter.INT64.encodedSizeWithTag(798, value.IsVulnerableHome)
        size += ProtoAdapter.INT64.encodedSizeWithTag(799, value.ProtocolVersion)
        size += ProtoAdapter.INT64.encodedSizeWithTag(800,
                value.SecureLineConnectionsCount)
        return size
      }

      // Writes the known fields in ascending tag order. encodeWithTag writes nothing for null, so
      // absent fields cost no bytes. Adding or reordering a field here needs the matching change
      // in encodedSize and decode.
      @Suppress("DEPRECATION")
      public override fun encode(writer: ProtoWriter, value: Part_751_800): Unit {
        ProtoAdapter.INT64.encodeWithTag(writer, 775, value.PerformedCleansTotalNumber)
        ProtoAdapter.INT64.encodeWithTag(writer, 776, value.SecureBrowserCampaignId)
        ProtoAdapter.INT64.encodeWithTag(writer, 777, value.BrowserWithExtension)
        ProtoAdapter.STRING.encodeWithTag(writer, 778, value.CampaignMarker)
        ProtoAdapter.BOOL.encodeWithTag(writer, 780, value.QuickCleanMode)
        ProtoAdapter.STRING.encodeWithTag(writer, 781, value.VersionType)
        ProtoAdapter.INT64.encodeWithTag(writer, 782, value.TimeSinceLastTaskbarNotification)
        ProtoAdapter.INT64.encodeWithTag(writer, 783,
                value.TimeSinceLastTaskbarNotificationUserClick)
        ProtoAdapter.STRING.encodeWithTag(writer, 784, value.InstalledProductName)
        ProtoAdapter.INT64.encodeWithTag(writer, 786, value.UserBusinessScore)
        ProtoAdapter.INT64.encodeWithTag(writer, 787, value.AntiTrackTrackersDetected)
        ProtoAdapter.INT64.encodeWithTag(writer, 788, value.ApplicationOffer)
        ProtoAdapter.STRING.encodeWithTag(writer, 790, value.AntivirusState)
        ProtoAdapter.INT64.encodeWithTag(writer, 792, value.AntiTrackAutomaticCookieClearing)
        ProtoAdapter.INT64.encodeWithTag(writer, 793, value.NetworkDeviceCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 794, value.NetworkIoTDeviceCount)
        ProtoAdapter.INT64.encodeWithTag(writer, 795, value.IsHomeNetwork)
        ProtoAdapter.INT64.encodeWithTag(writer, 796, value.IsParentalControlSuitable)
        ProtoAdapter.INT64.encodeWithTag(writer, 797, value.IsSmartHome)
        ProtoAdapter.INT64.encodeWithTag(writer, 798, value.IsVulnerableHome)
        ProtoAdapter.INT64.encodeWithTag(writer, 799, value.ProtocolVersion)
        ProtoAdapter.INT64.encodeWithTag(writer, 800, value.SecureLineConnectionsCount)
        // Unknown bytes go last, so re-encoding a decoded message keeps them but moves them after
        // all known fields. The output can therefore differ byte-wise from the original input,
        // while decoding it again still gives an equal message.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and fills only those whose tags appear, so a missing field
      // stays null rather than becoming 0 or empty. The locals shadow the property names and are
      // passed by name into the constructor at the end.
      @Suppress("DEPRECATION")
      public override fun decode(reader: ProtoReader): Part_751_800 {
        var PerformedCleansTotalNumber: Long? = null
        var SecureBrowserCampaignId: Long? = null
        var BrowserWithExtension: Long? = null
        var CampaignMarker: String? = null
        var QuickCleanMode: Boolean? = null
        var VersionType: String? = null
        var TimeSinceLastTaskbarNotification: Long? = null
        var TimeSinceLastTaskbarNotificationUserClick: Long? = null
        var InstalledProductName: String? = null
        var UserBusinessScore: Long? = null
        var AntiTrackTrackersDetected: Long? = null
        var ApplicationOffer: Long? = null
        var AntivirusState: String? = null
        var AntiTrackAutomaticCookieClearing: Long? = null
        var NetworkDeviceCount: Long? = null
        var NetworkIoTDeviceCount: Long? = null
        var IsHomeNetwork: Long? = null
        var IsParentalControlSuitable: Long? = null
        var IsSmartHome: Long? = null
        var IsVulnerableHome: Long? = null
        var ProtocolVersion: Long? = null
        var SecureLineConnectionsCount: Long? = null
        // forEachTag reads key after key until the message ends and returns the bytes collected by
        // readUnknownField. A repeated tag overwrites the earlier value, so the last occurrence
        // wins. Tags not listed, including 779, 785, 789 and 791, are kept rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            775 -> PerformedCleansTotalNumber = ProtoAdapter.INT64.decode(reader)
            776 -> SecureBrowserCampaignId = ProtoAdapter.INT64.decode(reader)
            777 -> BrowserWithExtension = ProtoAdapter.INT64.decode(reader)
            778 -> CampaignMarker = ProtoAdapter.STRING.decode(reader)
            780 -> QuickCleanMode = ProtoAdapter.BOOL.decode(reader)
            781 -> VersionType = ProtoAdapter.STRING.decode(reader)
            782 -> TimeSinceLastTaskbarNotification = ProtoAdapter.INT64.decode(reader)
            783 -> TimeSinceLastTaskbarNotificationUserClick = ProtoAdapter.INT64.decode(reader)
            784 -> InstalledProductName = ProtoAdapter.STRING.decode(reader)
            786 -> UserBusinessScore = ProtoAdapter.INT64.decode(reader)
            787 -> AntiTrackTrackersDetected = ProtoAdapter.INT64.decode(reader)
            788 -> ApplicationOffer = ProtoAdapter.INT64.decode(reader)
            790 -> AntivirusState = ProtoAdapter.STRING.decode(reader)
            792 -> AntiTrackAutomaticCookieClearing = ProtoAdapter.INT64.decode(reader)
            793 -> NetworkDeviceCount = ProtoAdapter.INT64.decode(reader)
            794 -> NetworkIoTDeviceCount = ProtoAdapter.INT64.decode(reader)
            795 -> IsHomeNetwork = ProtoAdapter.INT64.decode(reader)
            796 -> IsParentalControlSuitable = ProtoAdapter.INT64.decode(reader)
            797 -> IsSmartHome = ProtoAdapter.INT64.decode(reader)
            798 -> IsVulnerableHome = ProtoAdapter.INT64.decode(reader)
            799 -> ProtocolVersion = ProtoAdapter.INT64.decode(reader)
            800 -> SecureLineConnectionsCount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments make this call independent of constructor order, unlike copy and build.
        return Part_751_800(
          PerformedCleansTotalNumber = PerformedCleansTotalNumber,
          SecureBrowserCampaignId = SecureBrowserCampaignId,
          BrowserWithExtension = BrowserWithExtension,
          CampaignMarker = CampaignMarker,
          QuickCleanMode = QuickCleanMode,
          VersionType = VersionType,
          TimeSinceLastTaskbarNotification = TimeSinceLastTaskbarNotification,
          TimeSinceLastTaskbarNotificationUserClick =
                  TimeSinceLastTaskbarNotificationUserClick,
          InstalledProductName = InstalledProductName,
          UserBusinessScore = UserBusinessScore,
          AntiTrackTrackersDetected = AntiTrackTrackersDetected,
          ApplicationOffer = ApplicationOffer,
          AntivirusState = AntivirusState,
          AntiTrackAutomaticCookieClearing = AntiTrackAutomaticCookieClearing,
          NetworkDeviceCount = NetworkDeviceCount,
          NetworkIoTDeviceCount = NetworkIoTDeviceCount,
          IsHomeNetwork = IsHomeNetwork,
          IsParentalControlSuitable = IsParentalControlSuitable,
          IsSmartHome = IsSmartHome,
          IsVulnerableHome = IsVulnerableHome,
          ProtocolVersion = ProtocolVersion,
          SecureLineConnectionsCount = SecureLineConnectionsCount,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so the result keeps every value and only clears
      // unknownFields. The copy is a new instance, and the input is unchanged.
      public override fun redact(value: Part_751_800): Part_751_800 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id at 0 rather than letting the JVM derive one from the
     * class shape, so adding members does not by itself change it.
     */
    private const val serialVersionUID: Long = 0L
  }
}
