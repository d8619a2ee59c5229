/*
 * Defines an immutable protocol-buffer message for the Wire runtime that carries one record:
 * header scalars at tags 1 to 8, five optional nested sections at tags 15 to 19, and network and
 * location values at tags 100 to 108. Each message class is paired with a mutable Builder and a
 * companion ProtoAdapter. Bytes come in through ADAPTER.decode, which feeds the constructor, and
 * go out through encodedSize and then encode. The outer adapter hands tags 15 to 19 to the nested
 * classes' adapters, and redact follows the same path. A field change must be made alike in the
 * constructor, newBuilder, copy, equals, hashCode, toString, Builder, encodedSize, encode and
 * decode.
 */
package com.avast.analytics.payload.communityiq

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
 * Every property is nullable and defaults to null, so a tag that was absent and a value that was
 * never set look the same; proto2 presence is carried by null, not by a zero default. Each
 * WireField annotation records the tag and adapter of one property, and must agree with the tags
 * hard-coded in the companion ADAPTER. The trailing unknownFields holds the raw bytes of tags the
 * decoder did not recognise, so they survive a decode followed by a re-encode.
 */
class CommunityIQMac(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val msg_version: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val machine_guid: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val program_version: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vps_version: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val need_reboot: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_code: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cookie: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.payload.communityiq.CommunityIQMac${'$'}PersonalData#ADAPTER"
  )
  @JvmField
  val personal_data: CommunityIQMac.PersonalData? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.avast.analytics.payload.communityiq.CommunityIQMac${'$'}RepairData#ADAPTER"
  )
  @JvmField
  val repair_data: CommunityIQMac.RepairData? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.avast.analytics.payload.communityiq.CommunityIQMac${'$'}AlertData#ADAPTER"
  )
  @JvmField
  val alert_data: CommunityIQMac.AlertData? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.avast.analytics.payload.communityiq.CommunityIQMac${'$'}DownloadData#ADAPTER"
  )
  @JvmField
  val download_data: CommunityIQMac.DownloadData? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.payload.communityiq.CommunityIQMac${'$'}UpdateData#ADAPTER"
  )
  @JvmField
  val update_data: CommunityIQMac.UpdateData? = null,
  @field:WireField(
    tag = 100,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 101,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val logdate: Long? = null,
  @field:WireField(
    tag = 102,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val wanip: String? = null,
  @field:WireField(
    tag = 103,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country_maxmind: String? = null,
  @field:WireField(
    tag = 104,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val region_maxmind: String? = null,
  @field:WireField(
    tag = 105,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val city_maxmind: String? = null,
  @field:WireField(
    tag = 106,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val mm_latitude: Double? = null,
  @field:WireField(
    tag = 107,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val mm_longitude: Double? = null,
  @field:WireField(
    tag = 108,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val mm_timezone: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CommunityIQMac, CommunityIQMac.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder, then re-adds the stored unknown bytes, so build() on
  // an unchanged builder yields a message equal to this one. Nested sections are passed by
  // reference, which is sound because they are immutable too.
  public override fun newBuilder(): Builder = Builder().apply {
    msg_version = this@CommunityIQMac.msg_version
    machine_guid = this@CommunityIQMac.machine_guid
    event_id = this@CommunityIQMac.event_id
    program_version = this@CommunityIQMac.program_version
    vps_version = this@CommunityIQMac.vps_version
    need_reboot = this@CommunityIQMac.need_reboot
    product_code = this@CommunityIQMac.product_code
    cookie = this@CommunityIQMac.cookie
    personal_data = this@CommunityIQMac.personal_data
    repair_data = this@CommunityIQMac.repair_data
    alert_data = this@CommunityIQMac.alert_data
    download_data = this@CommunityIQMac.download_data
    update_data = this@CommunityIQMac.update_data
    guid = this@CommunityIQMac.guid
    logdate = this@CommunityIQMac.logdate
    wanip = this@CommunityIQMac.wanip
    country_maxmind = this@CommunityIQMac.country_maxmind
    region_maxmind = this@CommunityIQMac.region_maxmind
    city_maxmind = this@CommunityIQMac.city_maxmind
    mm_latitude = this@CommunityIQMac.mm_latitude
    mm_longitude = this@CommunityIQMac.mm_longitude
    mm_timezone = this@CommunityIQMac.mm_timezone
    addUnknownFields(unknownFields)
  }

  // Returns a new instance in which only the named arguments differ; omitted parameters default to
  // this instance's values. Passing null clears a field, e.g. copy(cookie = null) drops tag 8 from
  // the next encode. The companion's redact builds its result through this method.
  public fun copy(
    msg_version: Int? = this.msg_version,
    machine_guid: ByteString? = this.machine_guid,
    event_id: String? = this.event_id,
    program_version: String? = this.program_version,
    vps_version: String? = this.vps_version,
    need_reboot: Boolean? = this.need_reboot,
    product_code: String? = this.product_code,
    cookie: String? = this.cookie,
    personal_data: CommunityIQMac.PersonalData? = this.personal_data,
    repair_data: CommunityIQMac.RepairData? = this.repair_data,
    alert_data: CommunityIQMac.AlertData? = this.alert_data,
    download_data: CommunityIQMac.DownloadData? = this.download_data,
    update_data: CommunityIQMac.UpdateData? = this.update_data,
    guid: String? = this.guid,
    logdate: Long? = this.logdate,
    wanip: String? = this.wanip,
    country_maxmind: String? = this.country_maxmind,
    region_maxmind: String? = this.region_maxmind,
    city_maxmind: String? = this.city_maxmind,
    mm_latitude: Double? = this.mm_latitude,
    mm_longitude: Double? = this.mm_longitude,
    mm_timezone: String? = this.mm_timezone,
    unknownFields: ByteString = this.unknownFields
  ): CommunityIQMac = CommunityIQMac(msg_version, machine_guid, event_id, program_version,
      vps_version, need_reboot, product_code, cookie, personal_data, repair_data, alert_data,
      download_data, update_data, guid, logdate, wanip, country_maxmind, region_maxmind,
      city_maxmind, mm_latitude, mm_longitude, mm_timezone, unknownFields)

  // Checks unknownFields first, then each field in tag order, so two messages decoded from inputs
  // that differ only in an unrecognised tag are not equal. Nested sections compare through their
  // own equals, which recurses the same way. The order of checks affects only speed, never the
  // outcome.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommunityIQMac) return false
    if (unknownFields != other.unknownFields) return false
    if (msg_version != other.msg_version) return false
    if (machine_guid != other.machine_guid) return false
    if (event_id != other.event_id) return false
    if (program_version != other.program_version) return false
    if (vps_version != other.vps_version) return false
    if (need_reboot != other.need_reboot) return false
    if (product_code != other.product_code) return false
    if (cookie != other.cookie) return false
    if (personal_data != other.personal_data) return false
    if (repair_data != other.repair_data) return false
    if (alert_data != other.alert_data) return false
    if (download_data != other.download_data) return false
    if (update_data != other.update_data) return false
    if (guid != other.guid) return false
    if (logdate != other.logdate) return false
    if (wanip != other.wanip) return false
    if (country_maxmind != other.country_maxmind) return false
    if (region_maxmind != other.region_maxmind) return false
    if (city_maxmind != other.city_maxmind) return false
    if (mm_latitude != other.mm_latitude) return false
    if (mm_longitude != other.mm_longitude) return false
    if (mm_timezone != other.mm_timezone) return false
    return true
  }

  // Computes the hash lazily and caches it in the base class's hashCode slot; this works only
  // because instances never change after construction. Zero marks "not yet computed", so a hash
  // that happens to come out as 0 is recomputed on each call. Null fields add 0 through Kotlin's
  // nullable hashCode. The multiply-by-37 fold must cover the same fields that equals compares, or
  // two equal messages could hash differently.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + msg_version.hashCode()
      result = result * 37 + machine_guid.hashCode()
      result = result * 37 + event_id.hashCode()
      result = result * 37 + program_version.hashCode()
      result = result * 37 + vps_version.hashCode()
      result = result * 37 + need_reboot.hashCode()
      result = result * 37 + product_code.hashCode()
      result = result * 37 + cookie.hashCode()
      result = result * 37 + personal_data.hashCode()
      result = result * 37 + repair_data.hashCode()
      result = result * 37 + alert_data.hashCode()
      result = result * 37 + download_data.hashCode()
      result = result * 37 + update_data.hashCode()
      result = result * 37 + guid.hashCode()
      result = result * 37 + logdate.hashCode()
      result = result * 37 + wanip.hashCode()
      result = result * 37 + country_maxmind.hashCode()
      result = result * 37 + region_maxmind.hashCode()
      result = result * 37 + city_maxmind.hashCode()
      result = result * 37 + mm_latitude.hashCode()
      result = result * 37 + mm_longitude.hashCode()
      result = result * 37 + mm_timezone.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, as name=value pairs inside CommunityIQMac{...}; a
  // message with every field null prints CommunityIQMac{}. String values go through Wire's
  // sanitize, which escapes characters that would clash with the separators. Nested sections print
  // through their own toString. unknownFields are never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (msg_version != null) result += """msg_version=$msg_version"""
    // machine_guid is an okio ByteString, so it prints through ByteString's own toString, not as
    // decoded text.
    if (machine_guid != null) result += """machine_guid=$machine_guid"""
    if (event_id != null) result += """event_id=${sanitize(event_id)}"""
    if (program_version != null) result += """program_version=${sanitize(program_version)}"""
    if (vps_version != null) result += """vps_version=${sanitize(vps_version)}"""
    if (need_reboot != null) result += """need_reboot=$need_reboot"""
    if (product_code != null) result += """product_code=${sanitize(product_code)}"""
    if (cookie != null) result += """cookie=${sanitize(cookie)}"""
    if (personal_data != null) result += """personal_data=$personal_data"""
    if (repair_data != null) result += """repair_data=$repair_data"""
    if (alert_data != null) result += """alert_data=$alert_data"""
    if (download_data != null) result += """download_data=$download_data"""
    if (update_data != null) result += """update_data=$update_data"""
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (logdate != null) result += """logdate=$logdate"""
    if (wanip != null) result += """wanip=${sanitize(wanip)}"""
    if (country_maxmind != null) result += """country_maxmind=${sanitize(country_maxmind)}"""
    if (region_maxmind != null) result += """region_maxmind=${sanitize(region_maxmind)}"""
    if (city_maxmind != null) result += """city_maxmind=${sanitize(city_maxmind)}"""
    if (mm_latitude != null) result += """mm_latitude=$mm_latitude"""
    if (mm_longitude != null) result += """mm_longitude=$mm_longitude"""
    if (mm_timezone != null) result += """mm_timezone=${sanitize(mm_timezone)}"""
    // For a message with only msg_version = 3 and need_reboot = true, this yields
    // CommunityIQMac{msg_version=3, need_reboot=true}.
    return result.joinToString(prefix = "CommunityIQMac{", separator = ", ", postfix = "}")
  }

  // Mutable staging area for assembling a CommunityIQMac one field at a time. build() leaves the
  // vars untouched, so calling it twice gives two equal but separate messages, and the builder can
  // be edited further between calls.
  public class Builder : Message.Builder<CommunityIQMac, Builder>() {
    /**
     * Builder fields are public JvmField vars, so Java callers assign them directly. Each starts
     * at null, which means its tag is left out of the encoding.
     */
    @JvmField
    public var msg_version: Int? = null

    @JvmField
    public var machine_guid: ByteString? = null

    @JvmField
    public var event_id: String? = null

    @JvmField
    public var program_version: String? = null

    @JvmField
    public var vps_version: String? = null

    @JvmField
    public var need_reboot: Boolean? = null

    @JvmField
    public var product_code: String? = null

    @JvmField
    public var cookie: String? = null

    /**
     * Holds an already-built nested message. To change one of its values, call newBuilder on it,
     * edit that builder, build, and assign the result back here.
     */
    @JvmField
    public var personal_data: CommunityIQMac.PersonalData? = null

    @JvmField
    public var repair_data: CommunityIQMac.RepairData? = null

    @JvmField
    public var alert_data: CommunityIQMac.AlertData? = null

    @JvmField
    public var download_data: CommunityIQMac.DownloadData? = null

    @JvmField
    public var update_data: CommunityIQMac.UpdateData? = null

    @JvmField
    public var guid: String? = null

    @JvmField
    public var logdate: Long? = null

    @JvmField
    public var wanip: String? = null

    @JvmField
    public var country_maxmind: String? = null

    @JvmField
    public var region_maxmind: String? = null

    @JvmField
    public var city_maxmind: String? = null

    @JvmField
    public var mm_latitude: Double? = null

    @JvmField
    public var mm_longitude: Double? = null

    @JvmField
    public var mm_timezone: String? = null

    /**
     * Hands every var to the constructor and gathers any bytes added through addUnknownFields via
     * buildUnknownFields. No field is required, so build never fails for missing values, and an
     * untouched builder yields a message that encodes to zero bytes.
     */
    override public fun build(): CommunityIQMac = CommunityIQMac(
      msg_version = msg_version,
      machine_guid = machine_guid,
      event_id = event_id,
      program_version = program_version,
      vps_version = vps_version,
      need_reboot = need_reboot,
      product_code = product_code,
      cookie = cookie,
      personal_data = personal_data,
      repair_data = repair_data,
      alert_data = alert_data,
      download_data = download_data,
      update_data = update_data,
      guid = guid,
      logdate = logdate,
      wanip = wanip,
      country_maxmind = country_maxmind,
      region_maxmind = region_maxmind,
      city_maxmind = city_maxmind,
      mm_latitude = mm_latitude,
      mm_longitude = mm_longitude,
      mm_timezone = mm_timezone,
      unknownFields = buildUnknownFields()
    )
  }

  // Nested section carried at tag 15 of the outer message, with seven optional scalars and the
  // repeated usr_languages. It follows the outer pattern: immutable values, a Builder, and its own
  // ADAPTER, which the outer adapter calls for sizing, encoding, decoding and redaction.
  public class PersonalData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os_version: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os_type: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os_build: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val sys_uptime: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sys_arch: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val kern_arch: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val usr_id: Int? = null,
    usr_languages: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PersonalData, PersonalData.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body, not the constructor, so the incoming list can pass through
     * immutableCopyOf first; the caller's list, including the decoder's mutable one, cannot alter
     * the message afterwards. Empty means the tag is absent, because a repeated field has no
     * separate null state.
     */
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val usr_languages: List<String> = immutableCopyOf("usr_languages", usr_languages)

    /**
     * The builder receives the same read-only list. To change the languages, assign a new list to
     * the builder var, which build then copies again.
     */
    public override fun newBuilder(): Builder = Builder().apply {
      os_version = this@PersonalData.os_version
      os_type = this@PersonalData.os_type
      os_build = this@PersonalData.os_build
      sys_uptime = this@PersonalData.sys_uptime
      sys_arch = this@PersonalData.sys_arch
      kern_arch = this@PersonalData.kern_arch
      usr_id = this@PersonalData.usr_id
      usr_languages = this@PersonalData.usr_languages
      addUnknownFields(unknownFields)
    }

    /**
     * A list passed as usr_languages goes through the constructor and so is wrapped by
     * immutableCopyOf again; copy(usr_languages = emptyList()) removes every tag-8 entry.
     */
    public fun copy(
      os_version: String? = this.os_version,
      os_type: String? = this.os_type,
      os_build: String? = this.os_build,
      sys_uptime: Int? = this.sys_uptime,
      sys_arch: String? = this.sys_arch,
      kern_arch: String? = this.kern_arch,
      usr_id: Int? = this.usr_id,
      usr_languages: List<String> = this.usr_languages,
      unknownFields: ByteString = this.unknownFields
    ): PersonalData = PersonalData(os_version, os_type, os_build, sys_uptime, sys_arch, kern_arch,
        usr_id, usr_languages, unknownFields)

    /**
     * The list comparison runs element by element and depends on order, so ["en", "de"] and ["de",
     * "en"] make two unequal messages.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PersonalData) return false
      if (unknownFields != other.unknownFields) return false
      if (os_version != other.os_version) return false
      if (os_type != other.os_type) return false
      if (os_build != other.os_build) return false
      if (sys_uptime != other.sys_uptime) return false
      if (sys_arch != other.sys_arch) return false
      if (kern_arch != other.kern_arch) return false
      if (usr_id != other.usr_id) return false
      if (usr_languages != other.usr_languages) return false
      return true
    }

    /**
     * Same lazy, cached fold as the outer class. usr_languages adds the standard List hash, which
     * also depends on element order, keeping it consistent with equals.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + os_version.hashCode()
        result = result * 37 + os_type.hashCode()
        result = result * 37 + os_build.hashCode()
        result = result * 37 + sys_uptime.hashCode()
        result = result * 37 + sys_arch.hashCode()
        result = result * 37 + kern_arch.hashCode()
        result = result * 37 + usr_id.hashCode()
        result = result * 37 + usr_languages.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * usr_languages appears only when non-empty and prints through the list form of sanitize,
     * which escapes each element; os_type = "x" with languages ["en"] prints
     * PersonalData{os_type=x, usr_languages=[en]}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (os_version != null) result += """os_version=${sanitize(os_version)}"""
      if (os_type != null) result += """os_type=${sanitize(os_type)}"""
      if (os_build != null) result += """os_build=${sanitize(os_build)}"""
      if (sys_uptime != null) result += """sys_uptime=$sys_uptime"""
      if (sys_arch != null) result += """sys_arch=${sanitize(sys_arch)}"""
      if (kern_arch != null) result += """kern_arch=${sanitize(kern_arch)}"""
      if (usr_id != null) result += """usr_id=$usr_id"""
      if (usr_languages.isNotEmpty()) result += """usr_languages=${sanitize(usr_languages)}"""
      return result.joinToString(prefix = "PersonalData{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of PersonalData with one var per field; as with the outer builder,
     * build() does not reset anything.
     */
    public class Builder : Message.Builder<PersonalData, Builder>() {
      @JvmField
      public var os_version: String? = null

      @JvmField
      public var os_type: String? = null

      @JvmField
      public var os_build: String? = null

      @JvmField
      public var sys_uptime: Int? = null

      @JvmField
      public var sys_arch: String? = null

      @JvmField
      public var kern_arch: String? = null

      @JvmField
      public var usr_id: Int? = null

      /**
       * Defaults to an empty list, not null. build passes the current list to the constructor,
       * which wraps it, so editing a mutable list after assigning it here does not change messages
       * already built, though later builds will see the edits.
       */
      @JvmField
      public var usr_languages: List<String> = kotlin.collections.emptyList()

      override public fun build(): PersonalData = PersonalData(
        os_version = os_version,
        os_type = os_type,
        os_build = os_build,
        sys_uptime = sys_uptime,
        sys_arch = sys_arch,
        kern_arch = kern_arch,
        usr_id = usr_id,
        usr_languages = usr_languages,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * The adapter's type URL names this nested type, LENGTH_DELIMITED makes encoders write the
     * section as a length prefix followed by its bytes, and PROTO_2 with a null identity means no
     * value is treated as a default to drop, so only null fields are skipped.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PersonalData> = object :
          ProtoAdapter<PersonalData>(
        FieldEncoding.LENGTH_DELIMITED, 
        PersonalData::class, 
        "type.googleapis.com/com.avast.analytics.payload.communityiq.CommunityIQMac.PersonalData", 
        Syntax.PROTO_2, 
        null
      ) {
        // Adds each field's tag, length and payload bytes to the raw unknown bytes; a null field
        // adds 0. The total must match exactly what encode writes, since a ProtoWriter-based outer
        // encoder writes this number as the section's length prefix. Example: os_version = "13.1"
        // at tag 1 costs 1 tag byte, 1 length byte and 4 payload bytes, 6 in all.
        override fun encodedSize(value: PersonalData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.os_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.os_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.os_build)
          // UINT32 writes the Int's 32 bits as an unsigned varint, so a negative Int here costs 5
          // payload bytes, not 10.
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sys_uptime)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sys_arch)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.kern_arch)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.usr_id)
          // A repeated string is sized as one tagged entry per element, so an empty list adds 0
          // and ["en", "de"] adds (1 + 1 + 2) twice, 8 bytes.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.usr_languages)
          return size
        }

        // Writes fields in ascending tag order, skipping nulls, and then appends the unknown
        // bytes. Unrecognised tags that arrived among known ones therefore come out after tag 8
        // when re-encoded; field order carries no meaning in protobuf, so readers accept the
        // result.
        override fun encode(writer: ProtoWriter, value: PersonalData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.os_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.os_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.os_build)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sys_uptime)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sys_arch)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.kern_arch)
          ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.usr_id)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.usr_languages)
          writer.writeBytes(value.unknownFields)
        }

        // Starts every field at null or at an empty list and lets forEachTag walk the section
        // until its length is used up. A scalar tag seen twice keeps the last value read, while
        // each tag-8 entry appends one language. Any other tag goes to readUnknownField, and
        // forEachTag returns those collected bytes for the constructor.
        override fun decode(reader: ProtoReader): PersonalData {
          var os_version: String? = null
          var os_type: String? = null
          var os_build: String? = null
          var sys_uptime: Int? = null
          var sys_arch: String? = null
          var kern_arch: String? = null
          var usr_id: Int? = null
          val usr_languages = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> os_version = ProtoAdapter.STRING.decode(reader)
              2 -> os_type = ProtoAdapter.STRING.decode(reader)
              3 -> os_build = ProtoAdapter.STRING.decode(reader)
              // UINT32 decodes into a signed Int holding the same 32 bits, so a wire value of
              // 4294967295 reads back as -1 and encodes again to the same bytes; tag 7 behaves the
              // same way.
              4 -> sys_uptime = ProtoAdapter.UINT32.decode(reader)
              5 -> sys_arch = ProtoAdapter.STRING.decode(reader)
              6 -> kern_arch = ProtoAdapter.STRING.decode(reader)
              7 -> usr_id = ProtoAdapter.UINT32.decode(reader)
              8 -> usr_languages.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable usr_languages list is wrapped by the constructor, so the decoder's list is
          // never exposed through the message.
          return PersonalData(
            os_version = os_version,
            os_type = os_type,
            os_build = os_build,
            sys_uptime = sys_uptime,
            sys_arch = sys_arch,
            kern_arch = kern_arch,
            usr_id = usr_id,
            usr_languages = usr_languages,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields; every declared field, including os_version, usr_id and
        // usr_languages, is carried into the redacted copy unchanged.
        override fun redact(value: PersonalData): PersonalData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested section at tag 16 holding just a repeated list of strings. With an empty list and no
  // unknown bytes it sizes to 0, yet the outer encoder still writes the tag and a zero length when
  // repair_data is non-null, so an empty section stays distinct from an absent one after a round
  // trip.
  public class RepairData(
    components: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RepairData, RepairData.Builder>(ADAPTER, unknownFields) {
    /**
     * Passed through immutableCopyOf like the other repeated fields; elements keep the order in
     * which they were given or decoded, and duplicates are kept.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val components: List<String> = immutableCopyOf("components", components)

    /**
     * Shares the read-only components list with the builder and re-adds the unknown bytes, so an
     * unchanged build() equals this instance.
     */
    public override fun newBuilder(): Builder = Builder().apply {
      components = this@RepairData.components
      addUnknownFields(unknownFields)
    }

    /**
     * Positional order is components, then unknownFields, matching the constructor; a list passed
     * here is wrapped again by the constructor.
     */
    public fun copy(components: List<String> = this.components, unknownFields: ByteString =
        this.unknownFields): RepairData = RepairData(components, unknownFields)

    /**
     * Two sections match only when their lists hold the same strings in the same order and their
     * unknown bytes are identical.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RepairData) return false
      if (unknownFields != other.unknownFields) return false
      if (components != other.components) return false
      return true
    }

    /**
     * Cached like the other hashCode methods; the list's hash depends on order, agreeing with
     * equals.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + components.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * An empty list prints RepairData{}, so an empty section and one carrying only unknown bytes
     * print alike even though equals tells them apart.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (components.isNotEmpty()) result += """components=${sanitize(components)}"""
      return result.joinToString(prefix = "RepairData{", separator = ", ", postfix = "}")
    }

    /**
     * Holds one replaceable list; build pairs it with the bytes gathered by addUnknownFields.
     */
    public class Builder : Message.Builder<RepairData, Builder>() {
      @JvmField
      public var components: List<String> = kotlin.collections.emptyList()

      override public fun build(): RepairData = RepairData(
        components = components,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Same adapter settings as the other nested sections: length-delimited, proto2, null identity,
     * and a type URL naming this nested type.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<RepairData> = object : ProtoAdapter<RepairData>(
        FieldEncoding.LENGTH_DELIMITED, 
        RepairData::class, 
        "type.googleapis.com/com.avast.analytics.payload.communityiq.CommunityIQMac.RepairData", 
        Syntax.PROTO_2, 
        null
      ) {
        // Each element costs a tag byte, a length varint and its UTF-8 bytes; ["a", "bc"] gives (1
        // + 1 + 1) + (1 + 1 + 2) = 7.
        override fun encodedSize(value: RepairData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.components)
          return size
        }

        // One tagged entry per element, in list order, followed by any unknown bytes.
        override fun encode(writer: ProtoWriter, value: RepairData) {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.components)
          writer.writeBytes(value.unknownFields)
        }

        // Every tag-1 entry appends one string, so order and duplicates from the input are kept;
        // any other tag is preserved as unknown bytes.
        override fun decode(reader: ProtoReader): RepairData {
          val components = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> components.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return RepairData(
            components = components,
            unknownFields = unknownFields
          )
        }

        // There are no declared fields besides components, and those are kept; only the unknown
        // bytes are dropped.
        override fun redact(value: RepairData): RepairData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested section at tag 17 with one optional string; a non-null instance whose alert_reason is
  // null still encodes as the tag plus a zero length.
  public class AlertData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val alert_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AlertData, AlertData.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies alert_reason and the unknown bytes, so build() without edits returns an equal
     * section.
     */
    public override fun newBuilder(): Builder = Builder().apply {
      alert_reason = this@AlertData.alert_reason
      addUnknownFields(unknownFields)
    }

    /**
     * copy(alert_reason = null) keeps the section itself but empties it, which still encodes
     * differently from a null alert_data on the outer message.
     */
    public fun copy(alert_reason: String? = this.alert_reason, unknownFields: ByteString =
        this.unknownFields): AlertData = AlertData(alert_reason, unknownFields)

    /**
     * Equal only when alert_reason and the unknown bytes both match; a null reason equals only
     * another null.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AlertData) return false
      if (unknownFields != other.unknownFields) return false
      if (alert_reason != other.alert_reason) return false
      return true
    }

    /**
     * Cached on first call; a null alert_reason contributes 0 to the fold.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + alert_reason.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints AlertData{} when alert_reason is null; otherwise the escaped string appears after
     * alert_reason=.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (alert_reason != null) result += """alert_reason=${sanitize(alert_reason)}"""
      return result.joinToString(prefix = "AlertData{", separator = ", ", postfix = "}")
    }

    /**
     * Single-var builder; leaving alert_reason null builds an empty but non-null section.
     */
    public class Builder : Message.Builder<AlertData, Builder>() {
      @JvmField
      public var alert_reason: String? = null

      override public fun build(): AlertData = AlertData(
        alert_reason = alert_reason,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for the tag-17 section, set up like the other nested adapters.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AlertData> = object : ProtoAdapter<AlertData>(
        FieldEncoding.LENGTH_DELIMITED, 
        AlertData::class, 
        "type.googleapis.com/com.avast.analytics.payload.communityiq.CommunityIQMac.AlertData", 
        Syntax.PROTO_2, 
        null
      ) {
        // For alert_reason = "low" this is 1 tag byte + 1 length byte + 3 = 5; a null reason with
        // no unknown bytes gives 0.
        override fun encodedSize(value: AlertData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.alert_reason)
          return size
        }

        override fun encode(writer: ProtoWriter, value: AlertData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.alert_reason)
          writer.writeBytes(value.unknownFields)
        }

        // If tag 1 appears more than once, the last string read wins; other tags are kept as
        // unknown bytes.
        override fun decode(reader: ProtoReader): AlertData {
          var alert_reason: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> alert_reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AlertData(
            alert_reason = alert_reason,
            unknownFields = unknownFields
          )
        }

        // Keeps alert_reason and drops only the unknown bytes.
        override fun redact(value: AlertData): AlertData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested section at tag 18. Constructor parameters follow tag order 1 to 5, with the repeated
  // packages at tag 3 between the scalars, so positional calls to the constructor or copy must
  // keep that order.
  public class DownloadData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val old_version: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val new_version: String? = null,
    packages: List<String> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val update_server: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val failure_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DownloadData, DownloadData.Builder>(ADAPTER, unknownFields) {
    /**
     * Wrapped by immutableCopyOf like the other repeated fields; an empty list means tag 3 is
     * absent.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val packages: List<String> = immutableCopyOf("packages", packages)

    /**
     * Copies all five fields and the unknown bytes, so build() on an unchanged builder returns an
     * equal section.
     */
    public override fun newBuilder(): Builder = Builder().apply {
      old_version = this@DownloadData.old_version
      new_version = this@DownloadData.new_version
      packages = this@DownloadData.packages
      update_server = this@DownloadData.update_server
      failure_reason = this@DownloadData.failure_reason
      addUnknownFields(unknownFields)
    }

    /**
     * Positional order here is old_version, new_version, packages, update_server, failure_reason,
     * unknownFields, the same as the constructor it forwards to.
     */
    public fun copy(
      old_version: String? = this.old_version,
      new_version: String? = this.new_version,
      packages: List<String> = this.packages,
      update_server: String? = this.update_server,
      failure_reason: String? = this.failure_reason,
      unknownFields: ByteString = this.unknownFields
    ): DownloadData = DownloadData(old_version, new_version, packages, update_server, failure_reason,
        unknownFields)

    /**
     * packages compares element by element and in order; each scalar compares with null counted as
     * its own value.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DownloadData) return false
      if (unknownFields != other.unknownFields) return false
      if (old_version != other.old_version) return false
      if (new_version != other.new_version) return false
      if (packages != other.packages) return false
      if (update_server != other.update_server) return false
      if (failure_reason != other.failure_reason) return false
      return true
    }

    /**
     * Cached fold over the same five fields that equals compares, plus the unknown bytes.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + old_version.hashCode()
        result = result * 37 + new_version.hashCode()
        result = result * 37 + packages.hashCode()
        result = result * 37 + update_server.hashCode()
        result = result * 37 + failure_reason.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Null strings and an empty packages list are left out; present strings and every list element
     * are escaped by sanitize.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (old_version != null) result += """old_version=${sanitize(old_version)}"""
      if (new_version != null) result += """new_version=${sanitize(new_version)}"""
      if (packages.isNotEmpty()) result += """packages=${sanitize(packages)}"""
      if (update_server != null) result += """update_server=${sanitize(update_server)}"""
      if (failure_reason != null) result += """failure_reason=${sanitize(failure_reason)}"""
      return result.joinToString(prefix = "DownloadData{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of DownloadData; packages starts as an empty list, the scalars as null.
     */
    public class Builder : Message.Builder<DownloadData, Builder>() {
      @JvmField
      public var old_version: String? = null

      @JvmField
      public var new_version: String? = null

      @JvmField
      public var packages: List<String> = kotlin.collections.emptyList()

      @JvmField
      public var update_server: String? = null

      @JvmField
      public var failure_reason: String? = null

      /**
       * Passes the vars by name, so the order here does not matter, and the constructor wraps
       * packages.
       */
      override public fun build(): DownloadData = DownloadData(
        old_version = old_version,
        new_version = new_version,
        packages = packages,
        update_server = update_server,
        failure_reason = failure_reason,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for the tag-18 section, set up like the other nested adapters.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DownloadData> = object : ProtoAdapter<DownloadData>(
        FieldEncoding.LENGTH_DELIMITED, 
        DownloadData::class, 
        "type.googleapis.com/com.avast.analytics.payload.communityiq.CommunityIQMac.DownloadData", 
        Syntax.PROTO_2, 
        null
      ) {
        // Sums the five fields plus unknown bytes. Example: old_version = "1.0" (1 + 1 + 3 = 5)
        // and packages ["core"] (1 + 1 + 4 = 6) give 11 bytes.
        override fun encodedSize(value: DownloadData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.old_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.new_version)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.packages)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.update_server)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.failure_reason)
          return size
        }

        // Writes tags 1 to 5 in order, with one tag-3 entry per package, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: DownloadData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.old_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.new_version)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.packages)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.update_server)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.failure_reason)
          writer.writeBytes(value.unknownFields)
        }

        // A tag-3 entry may turn up anywhere among the others; each one appends to packages, so
        // the list keeps arrival order even when tags 4 or 5 come between entries. For scalar
        // tags, the last occurrence wins.
        override fun decode(reader: ProtoReader): DownloadData {
          var old_version: String? = null
          var new_version: String? = null
          val packages = mutableListOf<String>()
          var update_server: String? = null
          var failure_reason: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> old_version = ProtoAdapter.STRING.decode(reader)
              2 -> new_version = ProtoAdapter.STRING.decode(reader)
              3 -> packages.add(ProtoAdapter.STRING.decode(reader))
              4 -> update_server = ProtoAdapter.STRING.decode(reader)
              5 -> failure_reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DownloadData(
            old_version = old_version,
            new_version = new_version,
            packages = packages,
            update_server = update_server,
            failure_reason = failure_reason,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped; update_server, failure_reason and the rest stay as
        // they were.
        override fun redact(value: DownloadData): DownloadData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested section at tag 19 with two optional strings. It reuses the tag numbers and names of
  // DownloadData's first two fields but is a separate type, so equals never matches an UpdateData
  // with a DownloadData.
  public class UpdateData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val old_version: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val new_version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UpdateData, UpdateData.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both strings and the unknown bytes into a fresh builder.
     */
    public override fun newBuilder(): Builder = Builder().apply {
      old_version = this@UpdateData.old_version
      new_version = this@UpdateData.new_version
      addUnknownFields(unknownFields)
    }

    /**
     * Any argument left out keeps the current value; passing null clears that tag.
     */
    public fun copy(
      old_version: String? = this.old_version,
      new_version: String? = this.new_version,
      unknownFields: ByteString = this.unknownFields
    ): UpdateData = UpdateData(old_version, new_version, unknownFields)

    /**
     * Equal only when both strings and the unknown bytes match.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UpdateData) return false
      if (unknownFields != other.unknownFields) return false
      if (old_version != other.old_version) return false
      if (new_version != other.new_version) return false
      return true
    }

    /**
     * Cached on first use, like every hashCode in this class.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + old_version.hashCode()
        result = result * 37 + new_version.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints UpdateData{} when both strings are null.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (old_version != null) result += """old_version=${sanitize(old_version)}"""
      if (new_version != null) result += """new_version=${sanitize(new_version)}"""
      return result.joinToString(prefix = "UpdateData{", separator = ", ", postfix = "}")
    }

    /**
     * Two-var builder; build pairs them with the gathered unknown bytes.
     */
    public class Builder : Message.Builder<UpdateData, Builder>() {
      @JvmField
      public var old_version: String? = null

      @JvmField
      public var new_version: String? = null

      override public fun build(): UpdateData = UpdateData(
        old_version = old_version,
        new_version = new_version,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Adapter for the tag-19 section, set up like the other nested adapters.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UpdateData> = object : ProtoAdapter<UpdateData>(
        FieldEncoding.LENGTH_DELIMITED, 
        UpdateData::class, 
        "type.googleapis.com/com.avast.analytics.payload.communityiq.CommunityIQMac.UpdateData", 
        Syntax.PROTO_2, 
        null
      ) {
        // With old_version = "1" and new_version = "2" this is 3 + 3 = 6 bytes.
        override fun encodedSize(value: UpdateData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.old_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.new_version)
          return size
        }

        override fun encode(writer: ProtoWriter, value: UpdateData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.old_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.new_version)
          writer.writeBytes(value.unknownFields)
        }

        // Tags 1 and 2 each keep the last value read; anything else is stored as unknown bytes.
        override fun decode(reader: ProtoReader): UpdateData {
          var old_version: String? = null
          var new_version: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> old_version = ProtoAdapter.STRING.decode(reader)
              2 -> new_version = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UpdateData(
            old_version = old_version,
            new_version = new_version,
            unknownFields = unknownFields
          )
        }

        // Drops the unknown bytes and keeps both strings.
        override fun redact(value: UpdateData): UpdateData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Adapter for the outer message, with its type URL and the same length-delimited, proto2,
  // null-identity settings as the nested ones.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CommunityIQMac> = object : ProtoAdapter<CommunityIQMac>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommunityIQMac::class, 
      "type.googleapis.com/com.avast.analytics.payload.communityiq.CommunityIQMac", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up tag, length and payload bytes for each non-null field plus the raw unknown bytes;
      // it must stay in step with encode. A field key is the tag shifted left by 3 with the wire
      // type in the low bits, so tags 1 to 15 take one key byte and tags 16 to 108 take two.
      override fun encodedSize(value: CommunityIQMac): Int {
        var size = value.unknownFields.size
        // INT32 writes a negative Int sign-extended to 64 bits, so msg_version = -1 costs 1 key
        // byte + 10 varint bytes = 11, while 3 costs 2.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.msg_version)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.machine_guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.program_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.vps_version)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.need_reboot)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.product_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.cookie)
        // A nested section costs its key, a length varint and its own encodedSize: PersonalData
        // holding only os_version = "13.1" (6 bytes) totals 1 + 1 + 6 = 8 at tag 15.
        size += PersonalData.ADAPTER.encodedSizeWithTag(15, value.personal_data)
        // An empty but non-null RepairData still costs 3 bytes here: a 2-byte key for tag 16 and a
        // 1-byte zero length.
        size += RepairData.ADAPTER.encodedSizeWithTag(16, value.repair_data)
        size += AlertData.ADAPTER.encodedSizeWithTag(17, value.alert_data)
        size += DownloadData.ADAPTER.encodedSizeWithTag(18, value.download_data)
        size += UpdateData.ADAPTER.encodedSizeWithTag(19, value.update_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.guid)
        // INT64 is a plain varint, so a negative logdate always takes 10 payload bytes plus a
        // 2-byte key.
        size += ProtoAdapter.INT64.encodedSizeWithTag(101, value.logdate)
        size += ProtoAdapter.STRING.encodedSizeWithTag(102, value.wanip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(103, value.country_maxmind)
        size += ProtoAdapter.STRING.encodedSizeWithTag(104, value.region_maxmind)
        size += ProtoAdapter.STRING.encodedSizeWithTag(105, value.city_maxmind)
        // DOUBLE is fixed-width: 8 payload bytes plus a 2-byte key for tag 106, 10 in all,
        // whatever the value.
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(106, value.mm_latitude)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(107, value.mm_longitude)
        size += ProtoAdapter.STRING.encodedSizeWithTag(108, value.mm_timezone)
        return size
      }

      // Writes fields in ascending tag order, skipping nulls, then appends unknown bytes;
      // unrecognised tags from the input therefore come out after tag 108 when re-encoded.
      override fun encode(writer: ProtoWriter, value: CommunityIQMac) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.msg_version)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.machine_guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.program_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.vps_version)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.need_reboot)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.product_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.cookie)
        // For each non-null section, writes the key, then the length taken from the nested
        // encodedSize, then the nested encode; a mismatch between those two would corrupt
        // everything after it.
        PersonalData.ADAPTER.encodeWithTag(writer, 15, value.personal_data)
        RepairData.ADAPTER.encodeWithTag(writer, 16, value.repair_data)
        AlertData.ADAPTER.encodeWithTag(writer, 17, value.alert_data)
        DownloadData.ADAPTER.encodeWithTag(writer, 18, value.download_data)
        UpdateData.ADAPTER.encodeWithTag(writer, 19, value.update_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 100, value.guid)
        ProtoAdapter.INT64.encodeWithTag(writer, 101, value.logdate)
        ProtoAdapter.STRING.encodeWithTag(writer, 102, value.wanip)
        ProtoAdapter.STRING.encodeWithTag(writer, 103, value.country_maxmind)
        ProtoAdapter.STRING.encodeWithTag(writer, 104, value.region_maxmind)
        ProtoAdapter.STRING.encodeWithTag(writer, 105, value.city_maxmind)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 106, value.mm_latitude)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 107, value.mm_longitude)
        ProtoAdapter.STRING.encodeWithTag(writer, 108, value.mm_timezone)
        writer.writeBytes(value.unknownFields)
      }

      // Starts all 22 fields at null and lets forEachTag walk the input to its end. Every
      // recognised tag overwrites its variable, so for repeated scalar tags the last value wins.
      // Unrecognised tags are gathered by readUnknownField and returned by forEachTag.
      override fun decode(reader: ProtoReader): CommunityIQMac {
        var msg_version: Int? = null
        var machine_guid: ByteString? = null
        var event_id: String? = null
        var program_version: String? = null
        var vps_version: String? = null
        var need_reboot: Boolean? = null
        var product_code: String? = null
        var cookie: String? = null
        var personal_data: PersonalData? = null
        var repair_data: RepairData? = null
        var alert_data: AlertData? = null
        var download_data: DownloadData? = null
        var update_data: UpdateData? = null
        var guid: String? = null
        var logdate: Long? = null
        var wanip: String? = null
        var country_maxmind: String? = null
        var region_maxmind: String? = null
        var city_maxmind: String? = null
        var mm_latitude: Double? = null
        var mm_longitude: Double? = null
        var mm_timezone: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> msg_version = ProtoAdapter.INT32.decode(reader)
            2 -> machine_guid = ProtoAdapter.BYTES.decode(reader)
            3 -> event_id = ProtoAdapter.STRING.decode(reader)
            4 -> program_version = ProtoAdapter.STRING.decode(reader)
            5 -> vps_version = ProtoAdapter.STRING.decode(reader)
            6 -> need_reboot = ProtoAdapter.BOOL.decode(reader)
            7 -> product_code = ProtoAdapter.STRING.decode(reader)
            8 -> cookie = ProtoAdapter.STRING.decode(reader)
            // Nested sections are decoded by their own adapters; a second tag-15 entry replaces
            // the first one whole rather than merging into it, because the variable is just
            // reassigned. Tags 16 to 19 behave the same way.
            15 -> personal_data = PersonalData.ADAPTER.decode(reader)
            16 -> repair_data = RepairData.ADAPTER.decode(reader)
            17 -> alert_data = AlertData.ADAPTER.decode(reader)
            18 -> download_data = DownloadData.ADAPTER.decode(reader)
            19 -> update_data = UpdateData.ADAPTER.decode(reader)
            100 -> guid = ProtoAdapter.STRING.decode(reader)
            101 -> logdate = ProtoAdapter.INT64.decode(reader)
            102 -> wanip = ProtoAdapter.STRING.decode(reader)
            103 -> country_maxmind = ProtoAdapter.STRING.decode(reader)
            104 -> region_maxmind = ProtoAdapter.STRING.decode(reader)
            105 -> city_maxmind = ProtoAdapter.STRING.decode(reader)
            106 -> mm_latitude = ProtoAdapter.DOUBLE.decode(reader)
            107 -> mm_longitude = ProtoAdapter.DOUBLE.decode(reader)
            // Tags 9 to 14, 20 to 99 and anything above 108 have no case here and fall through to
            // readUnknownField below.
            108 -> mm_timezone = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Built through the constructor, so the unknown bytes and every nested section end up in
        // one immutable message.
        return CommunityIQMac(
          msg_version = msg_version,
          machine_guid = machine_guid,
          event_id = event_id,
          program_version = program_version,
          vps_version = vps_version,
          need_reboot = need_reboot,
          product_code = product_code,
          cookie = cookie,
          personal_data = personal_data,
          repair_data = repair_data,
          alert_data = alert_data,
          download_data = download_data,
          update_data = update_data,
          guid = guid,
          logdate = logdate,
          wanip = wanip,
          country_maxmind = country_maxmind,
          region_maxmind = region_maxmind,
          city_maxmind = city_maxmind,
          mm_latitude = mm_latitude,
          mm_longitude = mm_longitude,
          mm_timezone = mm_timezone,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested section through its own adapter and drops the outer unknown
      // bytes; ?.let keeps absent sections null. Top-level fields, including guid, wanip, logdate
      // and the location values at tags 103 to 108, are copied over unchanged, so the result still
      // carries them.
      override fun redact(value: CommunityIQMac): CommunityIQMac = value.copy(
        personal_data = value.personal_data?.let(PersonalData.ADAPTER::redact),
        repair_data = value.repair_data?.let(RepairData.ADAPTER::redact),
        alert_data = value.alert_data?.let(AlertData.ADAPTER::redact),
        download_data = value.download_data?.let(DownloadData.ADAPTER::redact),
        update_data = value.update_data?.let(UpdateData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
