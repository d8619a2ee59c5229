/*
 * Holds a proto2 message of eight optional settings and converts it to and from wire bytes through
 * the companion ADAPTER. A caller sizes a value with encodedSize, then encode writes each non-null
 * field by tag and appends the unknown bytes. decode reads tags into locals and builds a new
 * immutable instance. Builder and newBuilder convert between the immutable message and a mutable
 * form, and carry unknown fields both ways.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is null when its tag is absent. The two UINT32 fields are held in a signed Int, so
 * wire values of 2^31 and above read back negative.
 */
class Preferences(
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val unsecured_wifi: Int? = null,
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val notification_show: Boolean? = null,
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val startup_comp: Boolean? = null,
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val sratup_app: Boolean? = null,
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val openvpn_tcp: Boolean? = null,
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val ip_shuffle: Int? = null,
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val kill_switch: Boolean? = null,
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val app_lng: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Preferences, Preferences.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an untouched builder yields an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unsecuredWifi = unsecured_wifi
    builder.notificationShow = notification_show
    builder.startupComp = startup_comp
    builder.sratupApp = sratup_app
    builder.openvpnTcp = openvpn_tcp
    builder.ipShuffle = ip_shuffle
    builder.killSwitch = kill_switch
    builder.appLng = app_lng
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(kill_switch = true) changes only that
   * field; redact relies on this.
   */
  fun copy(
    unsecured_wifi: Int? = this.unsecured_wifi,
    notification_show: Boolean? = this.notification_show,
    startup_comp: Boolean? = this.startup_comp,
    sratup_app: Boolean? = this.sratup_app,
    openvpn_tcp: Boolean? = this.openvpn_tcp,
    ip_shuffle: Int? = this.ip_shuffle,
    kill_switch: Boolean? = this.kill_switch,
    app_lng: String? = this.app_lng,
    unknownFields: ByteString = this.unknownFields
  ): Preferences = Preferences(unsecured_wifi, notification_show, startup_comp, sratup_app, openvpn_tcp,
      ip_shuffle, kill_switch, app_lng, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Preferences) return false
    // Unknown fields are compared first, so messages whose known fields match but whose
    // unrecognized bytes differ are unequal.
    if (unknownFields != other.unknownFields) return false
    if (unsecured_wifi != other.unsecured_wifi) return false
    if (notification_show != other.notification_show) return false
    if (startup_comp != other.startup_comp) return false
    if (sratup_app != other.sratup_app) return false
    if (openvpn_tcp != other.openvpn_tcp) return false
    if (ip_shuffle != other.ip_shuffle) return false
    if (kill_switch != other.kill_switch) return false
    if (app_lng != other.app_lng) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in Message's hashCode field, where 0 means not yet computed, so a
    // message whose hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step computes result*37 + fieldHash, with null counting as 0; for example, result 2
      // and unsecured_wifi = 5 give 79.
      result = result * 37 + (unsecured_wifi?.hashCode() ?: 0)
      result = result * 37 + (notification_show?.hashCode() ?: 0)
      result = result * 37 + (startup_comp?.hashCode() ?: 0)
      result = result * 37 + (sratup_app?.hashCode() ?: 0)
      result = result * 37 + (openvpn_tcp?.hashCode() ?: 0)
      result = result * 37 + (ip_shuffle?.hashCode() ?: 0)
      result = result * 37 + (kill_switch?.hashCode() ?: 0)
      result = result * 37 + (app_lng?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so an empty message prints as Preferences{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unsecured_wifi != null) result += """unsecured_wifi=$unsecured_wifi"""
    if (notification_show != null) result += """notification_show=$notification_show"""
    if (startup_comp != null) result += """startup_comp=$startup_comp"""
    if (sratup_app != null) result += """sratup_app=$sratup_app"""
    if (openvpn_tcp != null) result += """openvpn_tcp=$openvpn_tcp"""
    if (ip_shuffle != null) result += """ip_shuffle=$ip_shuffle"""
    if (kill_switch != null) result += """kill_switch=$kill_switch"""
    // The string goes through Internal.sanitize so that commas or braces inside it don't blur the
    // printed field list.
    if (app_lng != null) result += """app_lng=${sanitize(app_lng)}"""
    return result.joinToString(prefix = "Preferences{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Preferences, Builder>() {
    @JvmField
    var unsecuredWifi: Int? = null

    @JvmField
    var notificationShow: Boolean? = null

    @JvmField
    var startupComp: Boolean? = null

    @JvmField
    var sratupApp: Boolean? = null

    @JvmField
    var openvpnTcp: Boolean? = null

    @JvmField
    var ipShuffle: Int? = null

    @JvmField
    var killSwitch: Boolean? = null

    @JvmField
    var appLng: String? = null

    /**
     * Creates a new immutable message on each call; buildUnknownFields supplies bytes added
     * through addUnknownFields, such as those newBuilder copies in.
     */
    override fun build(): Preferences = Preferences(
        unsecured_wifi = unsecuredWifi,
        notification_show = notificationShow,
        startup_comp = startupComp,
        sratup_app = sratupApp,
        openvpn_tcp = openvpnTcp,
        ip_shuffle = ipShuffle,
        kill_switch = killSwitch,
        app_lng = appLng,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is used because the message is written length-prefixed inside a parent such
     * as ProductSpecific. A parent writes encodedSize as that prefix before it calls encode, so
     * the two must agree byte for byte.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Preferences> = object : ProtoAdapter<Preferences>(
        FieldEncoding.LENGTH_DELIMITED, 
        Preferences::class, 
        "type.googleapis.com/com.avast.vpn.analytics.client.Preferences", 
        Syntax.PROTO_2, 
        null
    ) {
      override fun encodedSize(value: Preferences): Int {
        var size = value.unknownFields.size
        // A null value adds 0. A UINT32 of 300 at tag 1 costs 3 bytes: 1 tag byte and 2 varint
        // bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.unsecured_wifi)
        // A non-null BOOL costs 2 bytes: 1 tag byte and 1 value byte.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.notification_show)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.startup_comp)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.sratup_app)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.openvpn_tcp)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.ip_shuffle)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.kill_switch)
        // A STRING costs its tag, a length varint and the UTF-8 bytes, so a 5-byte string at tag 8
        // costs 7.
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.app_lng)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Preferences) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.unsecured_wifi)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.notification_show)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.startup_comp)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.sratup_app)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.openvpn_tcp)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.ip_shuffle)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.kill_switch)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.app_lng)
        // Unknown fields are written after every known tag, so re-encoding moves them to the end
        // whatever their original position.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Preferences {
        var unsecured_wifi: Int? = null
        var notification_show: Boolean? = null
        var startup_comp: Boolean? = null
        var sratup_app: Boolean? = null
        var openvpn_tcp: Boolean? = null
        var ip_shuffle: Int? = null
        var kill_switch: Boolean? = null
        var app_lng: String? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // collected; a tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unsecured_wifi = ProtoAdapter.UINT32.decode(reader)
            2 -> notification_show = ProtoAdapter.BOOL.decode(reader)
            3 -> startup_comp = ProtoAdapter.BOOL.decode(reader)
            4 -> sratup_app = ProtoAdapter.BOOL.decode(reader)
            5 -> openvpn_tcp = ProtoAdapter.BOOL.decode(reader)
            6 -> ip_shuffle = ProtoAdapter.UINT32.decode(reader)
            7 -> kill_switch = ProtoAdapter.BOOL.decode(reader)
            8 -> app_lng = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Preferences(
            unsecured_wifi = unsecured_wifi,
            notification_show = notification_show,
            startup_comp = startup_comp,
            sratup_app = sratup_app,
            openvpn_tcp = openvpn_tcp,
            ip_shuffle = ip_shuffle,
            kill_switch = kill_switch,
            app_lng = app_lng,
            unknownFields = unknownFields
        )
      }

      // Keeps every known field and drops only the unknown bytes, so the result equals the input
      // only when the input had none.
      override fun redact(value: Preferences): Preferences = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
