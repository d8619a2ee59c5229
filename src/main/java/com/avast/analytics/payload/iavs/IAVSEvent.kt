/*
 * Holds one analytics event as an immutable proto2 message and converts it to and from protobuf
 * bytes with the Wire library. Values enter in three ways: through the constructor or copy,
 * through a Builder that is filled field by field and closed with build, or through ADAPTER.decode
 * reading bytes. ADAPTER.encode and encodedSize write the values back out. Every named field is
 * nullable, except the three repeated string fields, which are lists that default to empty, so an
 * absent value and a missing tag mean the same thing. Tags the decoder does not recognise are kept
 * as raw bytes in unknownFields and written back after the known fields. Each field appears in
 * many places: the constructor, copy, newBuilder, equals, hashCode, toString, Builder, build,
 * encodedSize, encode and decode. A field added to or removed from one of these must be changed in
 * all of them.
 */
package com.avast.analytics.payload.iavs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter carries its proto tag and adapter in a WireField annotation. The tag,
 * not the parameter position, is what goes on the wire, so tags must stay unique and unchanged for
 * older bytes to keep decoding. Tags run from 1 to 61 with gaps. The superclass receives ADAPTER
 * together with unknownFields, which ties every instance to the companion codec below.
 */
class IAVSEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val midex: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val midex1: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val statsSendTime: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val logdate: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val wan_addr: String? = null,
  /**
   * Country
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country_maxmind: String? = null,
  /**
   * Region
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val region_maxmind: String? = null,
  /**
   * City
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val city_maxmind: String? = null,
  /**
   * Verze statistiky
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val statver: String? = null,
  /**
   * Verze OS
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val os: Int? = null,
  /**
   * Verze major
   */
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val osMajor: Int? = null,
  /**
   * Verze minor
   */
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val osMinor: Int? = null,
  /**
   * Verze SP
   */
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val osSp: Int? = null,
  /**
   * Architektura
   */
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val osArchitecture: Int? = null,
  /**
   * Text OsOrigin
   */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val osOrig: String? = null,
  /**
   * Edice
   */
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val edition: Int? = null,
  /**
   * Uchovava informace o operaci, jakou sfx dela.
   */
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val operation: Int? = null,
  /**
   * Skupina eventu
   */
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event: String? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val licType2: Int? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val serial: String? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val SfxName: String? = null,
  /**
   * Verze sfx instalatoru
   */
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val SfxVersion: String? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val SfxCreated: Long? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val SfxSize: Int? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val version: Int? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val build: Int? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val edition_next: Int? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val stat_session: String? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val uupdate: Int? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val patch: Int? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val backupver: String? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cookie: String? = null,
  WscAV: List<String> = emptyList(),
  RunningAVsNames: List<String> = emptyList(),
  RunningAVsProcs: List<String> = emptyList(),
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val RegistryData: String? = null,
  @field:WireField(
    tag = 45,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val avg_id: String? = null,
  @field:WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val avg_hw_id: String? = null,
  /**
   * Nastaveni instalacniho balicku
   */
  @field:WireField(
    tag = 48,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val build_setup: String? = null,
  /**
   * Nastaveni instalacniho balicku pluginu
   */
  @field:WireField(
    tag = 49,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val build_bav_plugin: String? = null,
  /**
   * Microstub verze
   */
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val MicrostubVersion: String? = null,
  @field:WireField(
    tag = 51,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val status_microstub: String? = null,
  @field:WireField(
    tag = 52,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val remediation_identifier: String? = null,
  @field:WireField(
    tag = 53,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val remediation_description: String? = null,
  /**
   * Verze exe souboru
   */
  @field:WireField(
    tag = 54,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val exe_version: String? = null,
  /**
   * Volne misto na disku
   */
  @field:WireField(
    tag = 55,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val free_disk_space: String? = null,
  /**
   * Dodatecne parametry k eventu
   */
  @field:WireField(
    tag = 56,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_param: String? = null,
  /**
   * Status automatickeho updatu
   */
  @field:WireField(
    tag = 57,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val emupdate: String? = null,
  /**
   * Verze kompilatoru, kterym je postaveny setup
   */
  @field:WireField(
    tag = 58,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cc_version: String? = null,
  /**
   * Verze dodatecneho parametru eventu
   */
  @field:WireField(
    tag = 59,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val svc_state: String? = null,
  /**
   * Zda updaty probehly pres Default, Override VPS nebo kombinaci
   */
  @field:WireField(
    tag = 60,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val svc_vps: String? = null,
  /**
   * Settings of program update
   */
  @field:WireField(
    tag = 61,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val program_update_settings: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IAVSEvent, IAVSEvent.Builder>(ADAPTER, unknownFields) {
  // The repeated fields are declared in the body rather than in the constructor so that the
  // incoming argument can be passed through immutableCopyOf before it is stored. In the
  // initializer, the right-hand WscAV is the constructor parameter, not this property. The
  // REPEATED label tells Wire that tag 35 may occur many times.
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val WscAV: List<String> = immutableCopyOf("WscAV", WscAV)

  // Same pattern as WscAV, for tag 36. The string passed to immutableCopyOf must name this field,
  // matching the property.
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val RunningAVsNames: List<String> = immutableCopyOf("RunningAVsNames", RunningAVsNames)

  // Same pattern for tag 37. Elements keep the order in which they were supplied or decoded.
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val RunningAVsProcs: List<String> = immutableCopyOf("RunningAVsProcs", RunningAVsProcs)

  // Puts every field into a fresh Builder, with the three lists assigned by reference, so build()
  // on an unchanged builder yields a message equal to this one. Later assignments to the builder
  // cannot change this instance, because all its properties are vals.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.midex = midex
    builder.midex1 = midex1
    builder.statsSendTime = statsSendTime
    builder.logdate = logdate
    builder.wan_addr = wan_addr
    builder.country_maxmind = country_maxmind
    builder.region_maxmind = region_maxmind
    builder.city_maxmind = city_maxmind
    builder.statver = statver
    builder.os = os
    builder.osMajor = osMajor
    builder.osMinor = osMinor
    builder.osSp = osSp
    builder.osArchitecture = osArchitecture
    builder.osOrig = osOrig
    builder.edition = edition
    builder.operation = operation
    builder.event = event
    builder.licType2 = licType2
    builder.serial = serial
    builder.SfxName = SfxName
    builder.SfxVersion = SfxVersion
    builder.SfxCreated = SfxCreated
    builder.SfxSize = SfxSize
    builder.version = version
    builder.build = build
    builder.edition_next = edition_next
    builder.stat_session = stat_session
    builder.uupdate = uupdate
    builder.patch = patch
    builder.backupver = backupver
    builder.cookie = cookie
    builder.WscAV = WscAV
    builder.RunningAVsNames = RunningAVsNames
    builder.RunningAVsProcs = RunningAVsProcs
    builder.RegistryData = RegistryData
    builder.avg_id = avg_id
    builder.avg_hw_id = avg_hw_id
    builder.build_setup = build_setup
    builder.build_bav_plugin = build_bav_plugin
    builder.MicrostubVersion = MicrostubVersion
    builder.status_microstub = status_microstub
    builder.remediation_identifier = remediation_identifier
    builder.remediation_description = remediation_description
    builder.exe_version = exe_version
    builder.free_disk_space = free_disk_space
    builder.event_param = event_param
    builder.emupdate = emupdate
    builder.cc_version = cc_version
    builder.svc_state = svc_state
    builder.svc_vps = svc_vps
    builder.program_update_settings = program_update_settings
    // Re-adds the raw bytes of tags this class has no property for. Without this step, a decode,
    // newBuilder, build, encode cycle would drop them and the re-encoded bytes would be shorter
    // than the input.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Every parameter defaults to the current value, so copy(guid = "x") changes one field and keeps
  // the rest, including unknownFields. The constructor call below is positional, so its argument
  // order must match the constructor's parameter order exactly. Swapping two neighbours of the
  // same type, such as osMajor and osMinor or avg_id and avg_hw_id, would still compile and would
  // silently exchange their values.
  fun copy(
    guid: String? = this.guid,
    midex: ByteString? = this.midex,
    midex1: String? = this.midex1,
    statsSendTime: Long? = this.statsSendTime,
    logdate: Long? = this.logdate,
    wan_addr: String? = this.wan_addr,
    country_maxmind: String? = this.country_maxmind,
    region_maxmind: String? = this.region_maxmind,
    city_maxmind: String? = this.city_maxmind,
    statver: String? = this.statver,
    os: Int? = this.os,
    osMajor: Int? = this.osMajor,
    osMinor: Int? = this.osMinor,
    osSp: Int? = this.osSp,
    osArchitecture: Int? = this.osArchitecture,
    osOrig: String? = this.osOrig,
    edition: Int? = this.edition,
    operation: Int? = this.operation,
    event: String? = this.event,
    licType2: Int? = this.licType2,
    serial: String? = this.serial,
    SfxName: String? = this.SfxName,
    SfxVersion: String? = this.SfxVersion,
    SfxCreated: Long? = this.SfxCreated,
    SfxSize: Int? = this.SfxSize,
    version: Int? = this.version,
    build: Int? = this.build,
    edition_next: Int? = this.edition_next,
    stat_session: String? = this.stat_session,
    uupdate: Int? = this.uupdate,
    patch: Int? = this.patch,
    backupver: String? = this.backupver,
    cookie: String? = this.cookie,
    WscAV: List<String> = this.WscAV,
    RunningAVsNames: List<String> = this.RunningAVsNames,
    RunningAVsProcs: List<String> = this.RunningAVsProcs,
    RegistryData: String? = this.RegistryData,
    avg_id: String? = this.avg_id,
    avg_hw_id: String? = this.avg_hw_id,
    build_setup: String? = this.build_setup,
    build_bav_plugin: String? = this.build_bav_plugin,
    MicrostubVersion: String? = this.MicrostubVersion,
    status_microstub: String? = this.status_microstub,
    remediation_identifier: String? = this.remediation_identifier,
    remediation_description: String? = this.remediation_description,
    exe_version: String? = this.exe_version,
    free_disk_space: String? = this.free_disk_space,
    event_param: String? = this.event_param,
    emupdate: String? = this.emupdate,
    cc_version: String? = this.cc_version,
    svc_state: String? = this.svc_state,
    svc_vps: String? = this.svc_vps,
    program_update_settings: String? = this.program_update_settings,
    unknownFields: ByteString = this.unknownFields
  ) = IAVSEvent(guid, midex, midex1, statsSendTime, logdate, wan_addr, country_maxmind,
      region_maxmind, city_maxmind, statver, os, osMajor, osMinor, osSp, osArchitecture, osOrig,
      edition, operation, event, licType2, serial, SfxName, SfxVersion, SfxCreated, SfxSize,
      version, build, edition_next, stat_session, uupdate, patch, backupver, cookie, WscAV,
      RunningAVsNames, RunningAVsProcs, RegistryData, avg_id, avg_hw_id, build_setup,
      build_bav_plugin, MicrostubVersion, status_microstub, remediation_identifier,
      remediation_description, exe_version, free_disk_space, event_param, emupdate, cc_version,
      svc_state, svc_vps, program_update_settings, unknownFields)

  // Checks identity first, then type, then unknownFields, then each field in declaration order,
  // and returns false at the first mismatch. Nullable values compare with Kotlin ==, so two nulls
  // are equal, and null differs from any value, including an empty string or zero. midex compares
  // as a ByteString by content. Lists compare element by element in order, so ["a","b"] and
  // ["b","a"] are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IAVSEvent) return false
    // Unknown bytes take part in equality. A message decoded from bytes that carry an extra tag is
    // therefore unequal to one built locally with the same named fields.
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (midex != other.midex) return false
    if (midex1 != other.midex1) return false
    if (statsSendTime != other.statsSendTime) return false
    if (logdate != other.logdate) return false
    if (wan_addr != other.wan_addr) return false
    if (country_maxmind != other.country_maxmind) return false
    if (region_maxmind != other.region_maxmind) return false
    if (city_maxmind != other.city_maxmind) return false
    if (statver != other.statver) return false
    if (os != other.os) return false
    if (osMajor != other.osMajor) return false
    if (osMinor != other.osMinor) return false
    if (osSp != other.osSp) return false
    if (osArchitecture != other.osArchitecture) return false
    if (osOrig != other.osOrig) return false
    if (edition != other.edition) return false
    if (operation != other.operation) return false
    if (event != other.event) return false
    if (licType2 != other.licType2) return false
    if (serial != other.serial) return false
    if (SfxName != other.SfxName) return false
    if (SfxVersion != other.SfxVersion) return false
    if (SfxCreated != other.SfxCreated) return false
    if (SfxSize != other.SfxSize) return false
    if (version != other.version) return false
    if (build != other.build) return false
    if (edition_next != other.edition_next) return false
    if (stat_session != other.stat_session) return false
    if (uupdate != other.uupdate) return false
    if (patch != other.patch) return false
    if (backupver != other.backupver) return false
    if (cookie != other.cookie) return false
    if (WscAV != other.WscAV) return false
    if (RunningAVsNames != other.RunningAVsNames) return false
    if (RunningAVsProcs != other.RunningAVsProcs) return false
    if (RegistryData != other.RegistryData) return false
    if (avg_id != other.avg_id) return false
    if (avg_hw_id != other.avg_hw_id) return false
    if (build_setup != other.build_setup) return false
    if (build_bav_plugin != other.build_bav_plugin) return false
    if (MicrostubVersion != other.MicrostubVersion) return false
    if (status_microstub != other.status_microstub) return false
    if (remediation_identifier != other.remediation_identifier) return false
    if (remediation_description != other.remediation_description) return false
    if (exe_version != other.exe_version) return false
    if (free_disk_space != other.free_disk_space) return false
    if (event_param != other.event_param) return false
    if (emupdate != other.emupdate) return false
    if (cc_version != other.cc_version) return false
    if (svc_state != other.svc_state) return false
    if (svc_vps != other.svc_vps) return false
    if (program_update_settings != other.program_update_settings) return false
    return true
  }

  // Caches the result in the inherited hashCode field, which is valid because the message is
  // immutable. Zero means not yet computed, so a message whose hash really works out to 0 is
  // recomputed on every call, which costs time but stays correct. Each step multiplies the running
  // value by 37 and adds the next field's hash. A null field adds 0 through Kotlin's nullable
  // hashCode, so a running value of 2 becomes 74 when guid is null. Int overflow simply wraps.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + guid.hashCode()
      result = result * 37 + midex.hashCode()
      result = result * 37 + midex1.hashCode()
      result = result * 37 + statsSendTime.hashCode()
      result = result * 37 + logdate.hashCode()
      result = result * 37 + wan_addr.hashCode()
      result = result * 37 + country_maxmind.hashCode()
      result = result * 37 + region_maxmind.hashCode()
      result = result * 37 + city_maxmind.hashCode()
      result = result * 37 + statver.hashCode()
      result = result * 37 + os.hashCode()
      result = result * 37 + osMajor.hashCode()
      result = result * 37 + osMinor.hashCode()
      result = result * 37 + osSp.hashCode()
      result = result * 37 + osArchitecture.hashCode()
      result = result * 37 + osOrig.hashCode()
      result = result * 37 + edition.hashCode()
      result = result * 37 + operation.hashCode()
      result = result * 37 + event.hashCode()
      result = result * 37 + licType2.hashCode()
      result = result * 37 + serial.hashCode()
      result = result * 37 + SfxName.hashCode()
      result = result * 37 + SfxVersion.hashCode()
      result = result * 37 + SfxCreated.hashCode()
      result = result * 37 + SfxSize.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + build.hashCode()
      result = result * 37 + edition_next.hashCode()
      result = result * 37 + stat_session.hashCode()
      result = result * 37 + uupdate.hashCode()
      result = result * 37 + patch.hashCode()
      result = result * 37 + backupver.hashCode()
      result = result * 37 + cookie.hashCode()
      // List.hashCode mixes elements in order, which matches the order-sensitive list comparison
      // in equals.
      result = result * 37 + WscAV.hashCode()
      result = result * 37 + RunningAVsNames.hashCode()
      result = result * 37 + RunningAVsProcs.hashCode()
      result = result * 37 + RegistryData.hashCode()
      result = result * 37 + avg_id.hashCode()
      result = result * 37 + avg_hw_id.hashCode()
      result = result * 37 + build_setup.hashCode()
      result = result * 37 + build_bav_plugin.hashCode()
      result = result * 37 + MicrostubVersion.hashCode()
      result = result * 37 + status_microstub.hashCode()
      result = result * 37 + remediation_identifier.hashCode()
      result = result * 37 + remediation_description.hashCode()
      result = result * 37 + exe_version.hashCode()
      result = result * 37 + free_disk_space.hashCode()
      result = result * 37 + event_param.hashCode()
      result = result * 37 + emupdate.hashCode()
      result = result * 37 + cc_version.hashCode()
      result = result * 37 + svc_state.hashCode()
      result = result * 37 + svc_vps.hashCode()
      result = result * 37 + program_update_settings.hashCode()
      // The cache is written only once the full sum is built. Another thread therefore reads
      // either 0 and recomputes, or the finished value, never a partial one.
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, meaning non-null scalars and non-empty lists, joined by ",
  // " inside IAVSEvent{...}. A message with nothing set prints IAVSEvent{}. With guid "g" and os
  // 7, the output is IAVSEvent{guid=g, os=7}. Strings and string lists pass through sanitize,
  // while numbers are interpolated directly.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=${sanitize(guid)}"""
    // midex is a ByteString, so its own toString decides the text here rather than sanitize.
    if (midex != null) result += """midex=$midex"""
    if (midex1 != null) result += """midex1=${sanitize(midex1)}"""
    if (statsSendTime != null) result += """statsSendTime=$statsSendTime"""
    if (logdate != null) result += """logdate=$logdate"""
    if (wan_addr != null) result += """wan_addr=${sanitize(wan_addr)}"""
    if (country_maxmind != null) result += """country_maxmind=${sanitize(country_maxmind)}"""
    if (region_maxmind != null) result += """region_maxmind=${sanitize(region_maxmind)}"""
    if (city_maxmind != null) result += """city_maxmind=${sanitize(city_maxmind)}"""
    if (statver != null) result += """statver=${sanitize(statver)}"""
    if (os != null) result += """os=$os"""
    if (osMajor != null) result += """osMajor=$osMajor"""
    if (osMinor != null) result += """osMinor=$osMinor"""
    if (osSp != null) result += """osSp=$osSp"""
    if (osArchitecture != null) result += """osArchitecture=$osArchitecture"""
    if (osOrig != null) result += """osOrig=${sanitize(osOrig)}"""
    if (edition != null) result += """edition=$edition"""
    if (operation != null) result += """operation=$operation"""
    if (event != null) result += """event=${sanitize(event)}"""
    if (licType2 != null) result += """licType2=$licType2"""
    if (serial != null) result += """serial=${sanitize(serial)}"""
    if (SfxName != null) result += """SfxName=${sanitize(SfxName)}"""
    if (SfxVersion != null) result += """SfxVersion=${sanitize(SfxVersion)}"""
    if (SfxCreated != null) result += """SfxCreated=$SfxCreated"""
    if (SfxSize != null) result += """SfxSize=$SfxSize"""
    if (version != null) result += """version=$version"""
    if (build != null) result += """build=$build"""
    if (edition_next != null) result += """edition_next=$edition_next"""
    if (stat_session != null) result += """stat_session=${sanitize(stat_session)}"""
    if (uupdate != null) result += """uupdate=$uupdate"""
    if (patch != null) result += """patch=$patch"""
    if (backupver != null) result += """backupver=${sanitize(backupver)}"""
    if (cookie != null) result += """cookie=${sanitize(cookie)}"""
    // An empty list is left out in the same way as a null scalar. Neither this output nor the wire
    // format can tell an empty list from one never set.
    if (WscAV.isNotEmpty()) result += """WscAV=${sanitize(WscAV)}"""
    if (RunningAVsNames.isNotEmpty()) result += """RunningAVsNames=${sanitize(RunningAVsNames)}"""
    if (RunningAVsProcs.isNotEmpty()) result += """RunningAVsProcs=${sanitize(RunningAVsProcs)}"""
    if (RegistryData != null) result += """RegistryData=${sanitize(RegistryData)}"""
    if (avg_id != null) result += """avg_id=${sanitize(avg_id)}"""
    if (avg_hw_id != null) result += """avg_hw_id=${sanitize(avg_hw_id)}"""
    if (build_setup != null) result += """build_setup=${sanitize(build_setup)}"""
    if (build_bav_plugin != null) result += """build_bav_plugin=${sanitize(build_bav_plugin)}"""
    if (MicrostubVersion != null) result += """MicrostubVersion=${sanitize(MicrostubVersion)}"""
    if (status_microstub != null) result += """status_microstub=${sanitize(status_microstub)}"""
    if (remediation_identifier != null) result += """remediation_identifier=${sanitize(remediation_identifier)}"""
    if (remediation_description != null) result += """remediation_description=${sanitize(remediation_description)}"""
    if (exe_version != null) result += """exe_version=${sanitize(exe_version)}"""
    if (free_disk_space != null) result += """free_disk_space=${sanitize(free_disk_space)}"""
    if (event_param != null) result += """event_param=${sanitize(event_param)}"""
    if (emupdate != null) result += """emupdate=${sanitize(emupdate)}"""
    if (cc_version != null) result += """cc_version=${sanitize(cc_version)}"""
    if (svc_state != null) result += """svc_state=${sanitize(svc_state)}"""
    if (svc_vps != null) result += """svc_vps=${sanitize(svc_vps)}"""
    if (program_update_settings != null) result += """program_update_settings=${sanitize(program_update_settings)}"""
    return result.joinToString(prefix = "IAVSEvent{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart with one public var per field, each starting unset: null, or an empty list
  // for the repeated ones. Nothing is checked on assignment. A builder can be reused, and each
  // build call makes a new message from its current values.
  class Builder : Message.Builder<IAVSEvent, Builder>() {
   @JvmField
    var guid: String? = null

   /**
    * Holds raw bytes rather than text, and is encoded with the BYTES adapter under tag 2.
    */
   @JvmField
    var midex: ByteString? = null

   @JvmField
    var midex1: String? = null

   @JvmField
    var statsSendTime: Long? = null

   @JvmField
    var logdate: Long? = null

   @JvmField
    var wan_addr: String? = null

   @JvmField
    var country_maxmind: String? = null

   @JvmField
    var region_maxmind: String? = null

   @JvmField
    var city_maxmind: String? = null

   @JvmField
    var statver: String? = null

   @JvmField
    var os: Int? = null

   @JvmField
    var osMajor: Int? = null

   @JvmField
    var osMinor: Int? = null

   @JvmField
    var osSp: Int? = null

   @JvmField
    var osArchitecture: Int? = null

   @JvmField
    var osOrig: String? = null

   @JvmField
    var edition: Int? = null

   @JvmField
    var operation: Int? = null

   @JvmField
    var event: String? = null

   @JvmField
    var licType2: Int? = null

   @JvmField
    var serial: String? = null

   @JvmField
    var SfxName: String? = null

   @JvmField
    var SfxVersion: String? = null

   @JvmField
    var SfxCreated: Long? = null

   @JvmField
    var SfxSize: Int? = null

   @JvmField
    var version: Int? = null

   @JvmField
    var build: Int? = null

   @JvmField
    var edition_next: Int? = null

   @JvmField
    var stat_session: String? = null

   @JvmField
    var uupdate: Int? = null

   @JvmField
    var patch: Int? = null

   @JvmField
    var backupver: String? = null

   @JvmField
    var cookie: String? = null

   /**
    * Typed as List, not MutableList, so to add an element, assign a whole new list. build hands
    * the list to the message constructor, which runs it through immutableCopyOf.
    */
   @JvmField
    var WscAV: List<String> = emptyList()

   @JvmField
    var RunningAVsNames: List<String> = emptyList()

   @JvmField
    var RunningAVsProcs: List<String> = emptyList()

   @JvmField
    var RegistryData: String? = null

   @JvmField
    var avg_id: String? = null

   @JvmField
    var avg_hw_id: String? = null

   @JvmField
    var build_setup: String? = null

   @JvmField
    var build_bav_plugin: String? = null

   @JvmField
    var MicrostubVersion: String? = null

   @JvmField
    var status_microstub: String? = null

   @JvmField
    var remediation_identifier: String? = null

   @JvmField
    var remediation_description: String? = null

   @JvmField
    var exe_version: String? = null

   @JvmField
    var free_disk_space: String? = null

   @JvmField
    var event_param: String? = null

   @JvmField
    var emupdate: String? = null

   @JvmField
    var cc_version: String? = null

   @JvmField
    var svc_state: String? = null

   @JvmField
    var svc_vps: String? = null

   /**
    * Last builder field. Any field added to the message needs a var here, a line in newBuilder,
    * and an argument in build.
    */
   @JvmField
    var program_update_settings: String? = null

    /**
     * Uses named arguments, unlike copy, so argument order does not matter here. A field left out
     * of this call would fall back to the constructor default and be lost without a compile error.
     * buildUnknownFields returns whatever addUnknownFields gathered on this builder.
     */
    override fun build() = IAVSEvent(
      guid = guid,
      midex = midex,
      midex1 = midex1,
      statsSendTime = statsSendTime,
      logdate = logdate,
      wan_addr = wan_addr,
      country_maxmind = country_maxmind,
      region_maxmind = region_maxmind,
      city_maxmind = city_maxmind,
      statver = statver,
      os = os,
      osMajor = osMajor,
      osMinor = osMinor,
      osSp = osSp,
      osArchitecture = osArchitecture,
      osOrig = osOrig,
      edition = edition,
      operation = operation,
      event = event,
      licType2 = licType2,
      serial = serial,
      SfxName = SfxName,
      SfxVersion = SfxVersion,
      SfxCreated = SfxCreated,
      SfxSize = SfxSize,
      version = version,
      build = build,
      edition_next = edition_next,
      stat_session = stat_session,
      uupdate = uupdate,
      patch = patch,
      backupver = backupver,
      cookie = cookie,
      WscAV = WscAV,
      RunningAVsNames = RunningAVsNames,
      RunningAVsProcs = RunningAVsProcs,
      RegistryData = RegistryData,
      avg_id = avg_id,
      avg_hw_id = avg_hw_id,
      build_setup = build_setup,
      build_bav_plugin = build_bav_plugin,
      MicrostubVersion = MicrostubVersion,
      status_microstub = status_microstub,
      remediation_identifier = remediation_identifier,
      remediation_description = remediation_description,
      exe_version = exe_version,
      free_disk_space = free_disk_space,
      event_param = event_param,
      emupdate = emupdate,
      cc_version = cc_version,
      svc_state = svc_state,
      svc_vps = svc_vps,
      program_update_settings = program_update_settings,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the codec that the class header passes to the superclass, plus the serialization
  // constant.
  companion object {
    /**
     * The single codec for this type. LENGTH_DELIMITED is the wire type used when this message is
     * embedded in another. The type URL string names the type for protobuf Any packing. PROTO_2
     * keeps absence distinct from default values, which is why every scalar here is nullable
     * rather than zero.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IAVSEvent> = object : ProtoAdapter<IAVSEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      IAVSEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.iavs.IAVSEvent", 
      PROTO_2, 
      null
    ) {
      // Adds up the byte size of every tag and value, plus the raw unknownFields bytes. It must
      // match encode exactly, with the same fields, tags and adapters, because a length prefix
      // built from this number precedes the encoded body. If the two disagree, readers of the
      // output lose their place. Repeated fields use STRING.asRepeated, so each element counts
      // with its own tag: three names in RunningAVsNames count as three tag-36 records.
      override fun encodedSize(value: IAVSEvent): Int = 
        STRING.encodedSizeWithTag(1, value.guid) +
        BYTES.encodedSizeWithTag(2, value.midex) +
        STRING.encodedSizeWithTag(3, value.midex1) +
        INT64.encodedSizeWithTag(4, value.statsSendTime) +
        INT64.encodedSizeWithTag(5, value.logdate) +
        STRING.encodedSizeWithTag(6, value.wan_addr) +
        STRING.encodedSizeWithTag(7, value.country_maxmind) +
        STRING.encodedSizeWithTag(8, value.region_maxmind) +
        STRING.encodedSizeWithTag(9, value.city_maxmind) +
        STRING.encodedSizeWithTag(10, value.statver) +
        INT32.encodedSizeWithTag(11, value.os) +
        INT32.encodedSizeWithTag(12, value.osMajor) +
        INT32.encodedSizeWithTag(13, value.osMinor) +
        INT32.encodedSizeWithTag(14, value.osSp) +
        INT32.encodedSizeWithTag(15, value.osArchitecture) +
        STRING.encodedSizeWithTag(16, value.osOrig) +
        INT32.encodedSizeWithTag(17, value.edition) +
        INT32.encodedSizeWithTag(18, value.operation) +
        STRING.encodedSizeWithTag(19, value.event) +
        INT32.encodedSizeWithTag(20, value.licType2) +
        STRING.encodedSizeWithTag(21, value.serial) +
        STRING.encodedSizeWithTag(22, value.SfxName) +
        STRING.encodedSizeWithTag(23, value.SfxVersion) +
        INT64.encodedSizeWithTag(24, value.SfxCreated) +
        INT32.encodedSizeWithTag(25, value.SfxSize) +
        INT32.encodedSizeWithTag(26, value.version) +
        INT32.encodedSizeWithTag(28, value.build) +
        INT32.encodedSizeWithTag(29, value.edition_next) +
        STRING.encodedSizeWithTag(30, value.stat_session) +
        INT32.encodedSizeWithTag(31, value.uupdate) +
        INT32.encodedSizeWithTag(32, value.patch) +
        STRING.encodedSizeWithTag(33, value.backupver) +
        STRING.encodedSizeWithTag(34, value.cookie) +
        STRING.asRepeated().encodedSizeWithTag(35, value.WscAV) +
        STRING.asRepeated().encodedSizeWithTag(36, value.RunningAVsNames) +
        STRING.asRepeated().encodedSizeWithTag(37, value.RunningAVsProcs) +
        STRING.encodedSizeWithTag(38, value.RegistryData) +
        STRING.encodedSizeWithTag(45, value.avg_id) +
        STRING.encodedSizeWithTag(46, value.avg_hw_id) +
        STRING.encodedSizeWithTag(48, value.build_setup) +
        STRING.encodedSizeWithTag(49, value.build_bav_plugin) +
        STRING.encodedSizeWithTag(50, value.MicrostubVersion) +
        STRING.encodedSizeWithTag(51, value.status_microstub) +
        STRING.encodedSizeWithTag(52, value.remediation_identifier) +
        STRING.encodedSizeWithTag(53, value.remediation_description) +
        STRING.encodedSizeWithTag(54, value.exe_version) +
        STRING.encodedSizeWithTag(55, value.free_disk_space) +
        STRING.encodedSizeWithTag(56, value.event_param) +
        STRING.encodedSizeWithTag(57, value.emupdate) +
        STRING.encodedSizeWithTag(58, value.cc_version) +
        STRING.encodedSizeWithTag(59, value.svc_state) +
        STRING.encodedSizeWithTag(60, value.svc_vps) +
        STRING.encodedSizeWithTag(61, value.program_update_settings) +
        value.unknownFields.size

      // Writes the known fields in ascending tag order, then appends unknownFields unchanged.
      // Those appended bytes already contain their own tags, so a later decode reads them back
      // into unknownFields again. Reordering these lines would change the byte layout but not the
      // decoded result.
      override fun encode(writer: ProtoWriter, value: IAVSEvent) {
        STRING.encodeWithTag(writer, 1, value.guid)
        BYTES.encodeWithTag(writer, 2, value.midex)
        STRING.encodeWithTag(writer, 3, value.midex1)
        INT64.encodeWithTag(writer, 4, value.statsSendTime)
        INT64.encodeWithTag(writer, 5, value.logdate)
        STRING.encodeWithTag(writer, 6, value.wan_addr)
        STRING.encodeWithTag(writer, 7, value.country_maxmind)
        STRING.encodeWithTag(writer, 8, value.region_maxmind)
        STRING.encodeWithTag(writer, 9, value.city_maxmind)
        STRING.encodeWithTag(writer, 10, value.statver)
        INT32.encodeWithTag(writer, 11, value.os)
        INT32.encodeWithTag(writer, 12, value.osMajor)
        INT32.encodeWithTag(writer, 13, value.osMinor)
        INT32.encodeWithTag(writer, 14, value.osSp)
        INT32.encodeWithTag(writer, 15, value.osArchitecture)
        STRING.encodeWithTag(writer, 16, value.osOrig)
        INT32.encodeWithTag(writer, 17, value.edition)
        INT32.encodeWithTag(writer, 18, value.operation)
        STRING.encodeWithTag(writer, 19, value.event)
        INT32.encodeWithTag(writer, 20, value.licType2)
        STRING.encodeWithTag(writer, 21, value.serial)
        STRING.encodeWithTag(writer, 22, value.SfxName)
        STRING.encodeWithTag(writer, 23, value.SfxVersion)
        INT64.encodeWithTag(writer, 24, value.SfxCreated)
        INT32.encodeWithTag(writer, 25, value.SfxSize)
        INT32.encodeWithTag(writer, 26, value.version)
        INT32.encodeWithTag(writer, 28, value.build)
        INT32.encodeWithTag(writer, 29, value.edition_next)
        STRING.encodeWithTag(writer, 30, value.stat_session)
        INT32.encodeWithTag(writer, 31, value.uupdate)
        INT32.encodeWithTag(writer, 32, value.patch)
        STRING.encodeWithTag(writer, 33, value.backupver)
        STRING.encodeWithTag(writer, 34, value.cookie)
        // Each list element is written as a separate tag-35 record in list order. decode rebuilds
        // the same list by appending records in the order it meets them.
        STRING.asRepeated().encodeWithTag(writer, 35, value.WscAV)
        STRING.asRepeated().encodeWithTag(writer, 36, value.RunningAVsNames)
        STRING.asRepeated().encodeWithTag(writer, 37, value.RunningAVsProcs)
        STRING.encodeWithTag(writer, 38, value.RegistryData)
        STRING.encodeWithTag(writer, 45, value.avg_id)
        STRING.encodeWithTag(writer, 46, value.avg_hw_id)
        STRING.encodeWithTag(writer, 48, value.build_setup)
        STRING.encodeWithTag(writer, 49, value.build_bav_plugin)
        STRING.encodeWithTag(writer, 50, value.MicrostubVersion)
        STRING.encodeWithTag(writer, 51, value.status_microstub)
        STRING.encodeWithTag(writer, 52, value.remediation_identifier)
        STRING.encodeWithTag(writer, 53, value.remediation_description)
        STRING.encodeWithTag(writer, 54, value.exe_version)
        STRING.encodeWithTag(writer, 55, value.free_disk_space)
        STRING.encodeWithTag(writer, 56, value.event_param)
        STRING.encodeWithTag(writer, 57, value.emupdate)
        STRING.encodeWithTag(writer, 58, value.cc_version)
        STRING.encodeWithTag(writer, 59, value.svc_state)
        STRING.encodeWithTag(writer, 60, value.svc_vps)
        STRING.encodeWithTag(writer, 61, value.program_update_settings)
        // Unknown bytes go last and are not re-parsed. They leave exactly as they arrived,
        // including any tags that would otherwise clash.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field unset. forEachTag then calls the lambda once for each tag found in the
      // input, in wire order. For a scalar tag that appears twice, the later assignment wins.
      // Repeated tags append instead. forEachTag returns the bytes of every tag handed to
      // readUnknownField, and those become unknownFields. Empty input therefore yields a message
      // with every field unset and no unknown bytes.
      override fun decode(reader: ProtoReader): IAVSEvent {
        var guid: String? = null
        var midex: ByteString? = null
        var midex1: String? = null
        var statsSendTime: Long? = null
        var logdate: Long? = null
        var wan_addr: String? = null
        var country_maxmind: String? = null
        var region_maxmind: String? = null
        var city_maxmind: String? = null
        var statver: String? = null
        var os: Int? = null
        var osMajor: Int? = null
        var osMinor: Int? = null
        var osSp: Int? = null
        var osArchitecture: Int? = null
        var osOrig: String? = null
        var edition: Int? = null
        var operation: Int? = null
        var event: String? = null
        var licType2: Int? = null
        var serial: String? = null
        var SfxName: String? = null
        var SfxVersion: String? = null
        var SfxCreated: Long? = null
        var SfxSize: Int? = null
        var version: Int? = null
        var build: Int? = null
        var edition_next: Int? = null
        var stat_session: String? = null
        var uupdate: Int? = null
        var patch: Int? = null
        var backupver: String? = null
        var cookie: String? = null
        // These lists are mutable only while reading. Once passed to the constructor, they are
        // wrapped by immutableCopyOf like any caller-supplied list.
        val WscAV = mutableListOf<String>()
        val RunningAVsNames = mutableListOf<String>()
        val RunningAVsProcs = mutableListOf<String>()
        var RegistryData: String? = null
        var avg_id: String? = null
        var avg_hw_id: String? = null
        var build_setup: String? = null
        var build_bav_plugin: String? = null
        var MicrostubVersion: String? = null
        var status_microstub: String? = null
        var remediation_identifier: String? = null
        var remediation_description: String? = null
        var exe_version: String? = null
        var free_disk_space: String? = null
        var event_param: String? = null
        var emupdate: String? = null
        var cc_version: String? = null
        var svc_state: String? = null
        var svc_vps: String? = null
        var program_update_settings: String? = null
        // Worked example: an input with records tag 1 "a", tag 36 "x", tag 1 "b" and tag 36 "y"
        // ends with guid "b" and RunningAVsNames ["x","y"]. The first guid is overwritten, while
        // both names are kept in order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch must use the same adapter that encode uses for that tag. Reading a
            // STRING tag with INT32, for example, would misread the bytes or throw.
            1 -> guid = STRING.decode(reader)
            2 -> midex = BYTES.decode(reader)
            3 -> midex1 = STRING.decode(reader)
            4 -> statsSendTime = INT64.decode(reader)
            5 -> logdate = INT64.decode(reader)
            6 -> wan_addr = STRING.decode(reader)
            7 -> country_maxmind = STRING.decode(reader)
            8 -> region_maxmind = STRING.decode(reader)
            9 -> city_maxmind = STRING.decode(reader)
            10 -> statver = STRING.decode(reader)
            11 -> os = INT32.decode(reader)
            12 -> osMajor = INT32.decode(reader)
            13 -> osMinor = INT32.decode(reader)
            14 -> osSp = INT32.decode(reader)
            15 -> osArchitecture = INT32.decode(reader)
            16 -> osOrig = STRING.decode(reader)
            17 -> edition = INT32.decode(reader)
            18 -> operation = INT32.decode(reader)
            19 -> event = STRING.decode(reader)
            20 -> licType2 = INT32.decode(reader)
            21 -> serial = STRING.decode(reader)
            22 -> SfxName = STRING.decode(reader)
            23 -> SfxVersion = STRING.decode(reader)
            24 -> SfxCreated = INT64.decode(reader)
            25 -> SfxSize = INT32.decode(reader)
            26 -> version = INT32.decode(reader)
            // Tag 27 has no branch, so a record with that number falls to readUnknownField, the
            // same as 39 to 44, 47, and any tag above 61. Its bytes survive in unknownFields.
            28 -> build = INT32.decode(reader)
            29 -> edition_next = INT32.decode(reader)
            30 -> stat_session = STRING.decode(reader)
            31 -> uupdate = INT32.decode(reader)
            32 -> patch = INT32.decode(reader)
            33 -> backupver = STRING.decode(reader)
            34 -> cookie = STRING.decode(reader)
            // Appends rather than assigns, because tag 35 is repeated. Every occurrence in the
            // input adds one element.
            35 -> WscAV.add(STRING.decode(reader))
            36 -> RunningAVsNames.add(STRING.decode(reader))
            37 -> RunningAVsProcs.add(STRING.decode(reader))
            38 -> RegistryData = STRING.decode(reader)
            45 -> avg_id = STRING.decode(reader)
            46 -> avg_hw_id = STRING.decode(reader)
            48 -> build_setup = STRING.decode(reader)
            49 -> build_bav_plugin = STRING.decode(reader)
            50 -> MicrostubVersion = STRING.decode(reader)
            51 -> status_microstub = STRING.decode(reader)
            52 -> remediation_identifier = STRING.decode(reader)
            53 -> remediation_description = STRING.decode(reader)
            54 -> exe_version = STRING.decode(reader)
            55 -> free_disk_space = STRING.decode(reader)
            56 -> event_param = STRING.decode(reader)
            57 -> emupdate = STRING.decode(reader)
            58 -> cc_version = STRING.decode(reader)
            59 -> svc_state = STRING.decode(reader)
            60 -> svc_vps = STRING.decode(reader)
            61 -> program_update_settings = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds through the constructor with named arguments, so the decoded lists pass through
        // immutableCopyOf just as lists from callers do.
        return IAVSEvent(
          guid = guid,
          midex = midex,
          midex1 = midex1,
          statsSendTime = statsSendTime,
          logdate = logdate,
          wan_addr = wan_addr,
          country_maxmind = country_maxmind,
          region_maxmind = region_maxmind,
          city_maxmind = city_maxmind,
          statver = statver,
          os = os,
          osMajor = osMajor,
          osMinor = osMinor,
          osSp = osSp,
          osArchitecture = osArchitecture,
          osOrig = osOrig,
          edition = edition,
          operation = operation,
          event = event,
          licType2 = licType2,
          serial = serial,
          SfxName = SfxName,
          SfxVersion = SfxVersion,
          SfxCreated = SfxCreated,
          SfxSize = SfxSize,
          version = version,
          build = build,
          edition_next = edition_next,
          stat_session = stat_session,
          uupdate = uupdate,
          patch = patch,
          backupver = backupver,
          cookie = cookie,
          WscAV = WscAV,
          RunningAVsNames = RunningAVsNames,
          RunningAVsProcs = RunningAVsProcs,
          RegistryData = RegistryData,
          avg_id = avg_id,
          avg_hw_id = avg_hw_id,
          build_setup = build_setup,
          build_bav_plugin = build_bav_plugin,
          MicrostubVersion = MicrostubVersion,
          status_microstub = status_microstub,
          remediation_identifier = remediation_identifier,
          remediation_description = remediation_description,
          exe_version = exe_version,
          free_disk_space = free_disk_space,
          event_param = event_param,
          emupdate = emupdate,
          cc_version = cc_version,
          svc_state = svc_state,
          svc_vps = svc_vps,
          program_update_settings = program_update_settings,
          unknownFields = unknownFields
        )
      }

      // Returns a copy that differs from value only in having unknownFields emptied. Every named
      // field, scalar or list, is carried over through copy's default parameters.
      override fun redact(value: IAVSEvent): IAVSEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization reads a constant of this name as the class version. Leaving it at 0 keeps
     * that version the same when fields change.
     */
    private const val serialVersionUID: Long = 0L
  }
}
