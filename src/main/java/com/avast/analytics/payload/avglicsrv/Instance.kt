/*
 * Defines an immutable proto2 message with 44 fields (43 required, one optional string) and the
 * Wire adapter that turns it into protobuf bytes and back. Decoding in ADAPTER collects each tag
 * into a nullable local and then builds an Instance, throwing if a required field never appeared.
 * Builder follows the same rule: null means unset, and build() refuses an unset required field.
 * Encoding writes the fields in ascending tag order and then the retained unknownFields, so bytes
 * for tags this class does not declare survive a decode and re-encode. newBuilder, copy and redact
 * each produce a new instance and leave the original untouched, while equals and hashCode cover
 * every field plus unknownFields.
 */
package com.avast.analytics.payload.avglicsrv

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is read-only. The UINT32 and UINT64 fields keep the wire's unsigned values in signed
 * Kotlin Int and Long, so a value above Int.MAX_VALUE or Long.MAX_VALUE reads as negative here;
 * for example, a UINT32 of 4294967295 is -1. No field has tag 14, so a tag 14 on the wire lands in
 * unknownFields. unknownFields defaults to empty for instances created directly in code.
 */
class Instance(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val id: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val previous_id: Long,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val true_previous_id: Long,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val device_id: Long,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val family_id: Long,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val fortime_ts: Long,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val created_ts: Long,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val seen_ts: Long,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val diag: Int,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val loc: Int,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val op: Int,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val updb: Int,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val updp: String,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val lic_ser: Int,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val lic_crc: Int,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val lic_prd: Int,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val lic_id: Int,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val num_events: Int,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val status: Int,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val source_id: Int,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val client: Int,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_date: String? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val msi: Int,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val lic_prep: Int,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val lic_varcode: Int,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val count: Int,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val product_version: String,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val avcore: Int,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val subpackage_id: Int,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val account_id: String,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val zen_device_id: String,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val ip: String,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val country: String,
  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val fips: String,
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val lng: String,
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val os: String,
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val machine_id: String,
  @field:WireField(
    tag = 39,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val flags1: Int,
  @field:WireField(
    tag = 40,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val alive_status: Int,
  @field:WireField(
    tag = 41,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val lic_type: Int,
  @field:WireField(
    tag = 42,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val true_previous_distance: Int,
  @field:WireField(
    tag = 43,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val have_gms: Boolean,
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val zen_status: Int,
  @field:WireField(
    tag = 45,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val product: Int,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Instance, Instance.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown-field bytes into a fresh Builder. Calling build() on it
  // without changes therefore yields an instance equal to this one. Later assignments on the
  // Builder never reach this instance, because its fields are vals.
  override fun newBuilder(): Builder {
    // A new Builder starts with every field null, so each assignment below is needed for build()
    // to succeed on it.
    val builder = Builder()
    builder.id = id
    builder.previous_id = previous_id
    builder.true_previous_id = true_previous_id
    builder.device_id = device_id
    builder.family_id = family_id
    builder.fortime_ts = fortime_ts
    builder.created_ts = created_ts
    builder.seen_ts = seen_ts
    builder.diag = diag
    builder.loc = loc
    builder.op = op
    builder.updb = updb
    builder.updp = updp
    builder.lic_ser = lic_ser
    builder.lic_crc = lic_crc
    builder.lic_prd = lic_prd
    builder.lic_id = lic_id
    builder.num_events = num_events
    builder.status = status
    builder.source_id = source_id
    builder.client = client
    // client_date may be null here, which the Builder's nullable field accepts and build() passes
    // through unchanged.
    builder.client_date = client_date
    builder.msi = msi
    builder.lic_prep = lic_prep
    builder.lic_varcode = lic_varcode
    builder.count = count
    builder.product_version = product_version
    builder.avcore = avcore
    builder.subpackage_id = subpackage_id
    builder.account_id = account_id
    builder.zen_device_id = zen_device_id
    builder.ip = ip
    builder.country = country
    builder.fips = fips
    builder.lng = lng
    builder.os = os
    builder.machine_id = machine_id
    builder.flags1 = flags1
    builder.alive_status = alive_status
    builder.lic_type = lic_type
    builder.true_previous_distance = true_previous_distance
    builder.have_gms = have_gms
    builder.zen_status = zen_status
    builder.product = product
    // Without this step, tags kept from decoding would be lost on rebuild, and equals would then
    // fail against the original because unknownFields is compared first.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Passes each argument straight to the constructor, so no missing-field check runs as it does in
  // Builder.build(). The non-null parameter types already force a value for every required field.
  // Arguments left out keep this instance's values, and unknownFields carries over unless one is
  // passed, which is how redact drops them.
  fun copy(
    id: Long = this.id,
    previous_id: Long = this.previous_id,
    true_previous_id: Long = this.true_previous_id,
    device_id: Long = this.device_id,
    family_id: Long = this.family_id,
    fortime_ts: Long = this.fortime_ts,
    created_ts: Long = this.created_ts,
    seen_ts: Long = this.seen_ts,
    diag: Int = this.diag,
    loc: Int = this.loc,
    op: Int = this.op,
    updb: Int = this.updb,
    updp: String = this.updp,
    lic_ser: Int = this.lic_ser,
    lic_crc: Int = this.lic_crc,
    lic_prd: Int = this.lic_prd,
    lic_id: Int = this.lic_id,
    num_events: Int = this.num_events,
    status: Int = this.status,
    source_id: Int = this.source_id,
    client: Int = this.client,
    client_date: String? = this.client_date,
    msi: Int = this.msi,
    lic_prep: Int = this.lic_prep,
    lic_varcode: Int = this.lic_varcode,
    count: Int = this.count,
    product_version: String = this.product_version,
    avcore: Int = this.avcore,
    subpackage_id: Int = this.subpackage_id,
    account_id: String = this.account_id,
    zen_device_id: String = this.zen_device_id,
    ip: String = this.ip,
    country: String = this.country,
    fips: String = this.fips,
    lng: String = this.lng,
    os: String = this.os,
    machine_id: String = this.machine_id,
    flags1: Int = this.flags1,
    alive_status: Int = this.alive_status,
    lic_type: Int = this.lic_type,
    true_previous_distance: Int = this.true_previous_distance,
    have_gms: Boolean = this.have_gms,
    zen_status: Int = this.zen_status,
    product: Int = this.product,
    unknownFields: ByteString = this.unknownFields
  ): Instance = Instance(id, previous_id, true_previous_id, device_id, family_id,
      fortime_ts, created_ts, seen_ts, diag, loc, op, updb, updp, lic_ser, lic_crc, lic_prd,
      lic_id, num_events, status, source_id, client, client_date, msi, lic_prep, lic_varcode,
      count, product_version, avcore, subpackage_id, account_id, zen_device_id, ip, country,
      fips, lng, os, machine_id, flags1, alive_status, lic_type, true_previous_distance,
      have_gms, zen_status, product, unknownFields)

  // Two instances are equal only when their unknown-field bytes and all 44 fields match. Strings
  // compare by content. Because unknownFields is checked first, two instances decoded from bytes
  // that differ only in unrecognised tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Only Instance passes this check, so comparing with a Builder or any other message type
    // always returns false.
    if (other !is Instance) return false
    // ByteString equality compares content, so two decodes of identical bytes give equal
    // unknownFields even though they are separate objects.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (previous_id != other.previous_id) return false
    if (true_previous_id != other.true_previous_id) return false
    if (device_id != other.device_id) return false
    if (family_id != other.family_id) return false
    if (fortime_ts != other.fortime_ts) return false
    if (created_ts != other.created_ts) return false
    if (seen_ts != other.seen_ts) return false
    // The Int fields compare as signed values, which matches bit-for-bit equality of the unsigned
    // wire values they hold.
    if (diag != other.diag) return false
    if (loc != other.loc) return false
    if (op != other.op) return false
    if (updb != other.updb) return false
    if (updp != other.updp) return false
    if (lic_ser != other.lic_ser) return false
    if (lic_crc != other.lic_crc) return false
    if (lic_prd != other.lic_prd) return false
    if (lic_id != other.lic_id) return false
    if (num_events != other.num_events) return false
    if (status != other.status) return false
    if (source_id != other.source_id) return false
    if (client != other.client) return false
    // client_date is the only nullable field. Two nulls are equal, and null never equals any
    // string value.
    if (client_date != other.client_date) return false
    if (msi != other.msi) return false
    if (lic_prep != other.lic_prep) return false
    if (lic_varcode != other.lic_varcode) return false
    if (count != other.count) return false
    if (product_version != other.product_version) return false
    if (avcore != other.avcore) return false
    if (subpackage_id != other.subpackage_id) return false
    if (account_id != other.account_id) return false
    if (zen_device_id != other.zen_device_id) return false
    if (ip != other.ip) return false
    if (country != other.country) return false
    if (fips != other.fips) return false
    if (lng != other.lng) return false
    if (os != other.os) return false
    if (machine_id != other.machine_id) return false
    if (flags1 != other.flags1) return false
    if (alive_status != other.alive_status) return false
    if (lic_type != other.lic_type) return false
    if (true_previous_distance != other.true_previous_distance) return false
    if (have_gms != other.have_gms) return false
    if (zen_status != other.zen_status) return false
    if (product != other.product) return false
    return true
  }

  // Uses the hashCode property inherited from Message as a cache, where zero means not yet
  // computed. The fold over the fields runs on the first call, and later calls return the stored
  // value. If the fold itself yields zero, it runs again on every call. Each step multiplies by 37
  // and adds the next field's hash, and Int overflow wraps silently. For example, a running value
  // of 5 followed by a field hash of 2 gives 5 * 37 + 2 = 187.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The seed is the unknown-field hash, so instances that equals accepts, which must share
      // those bytes, also share a starting value.
      result = unknownFields.hashCode()
      // A Long hash xors its high and low 32 bits, so two ids that differ only in the upper half
      // still give different contributions.
      result = result * 37 + id.hashCode()
      result = result * 37 + previous_id.hashCode()
      result = result * 37 + true_previous_id.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + family_id.hashCode()
      result = result * 37 + fortime_ts.hashCode()
      result = result * 37 + created_ts.hashCode()
      result = result * 37 + seen_ts.hashCode()
      result = result * 37 + diag.hashCode()
      result = result * 37 + loc.hashCode()
      result = result * 37 + op.hashCode()
      result = result * 37 + updb.hashCode()
      // String hashes depend on content, matching the content comparison in equals.
      result = result * 37 + updp.hashCode()
      result = result * 37 + lic_ser.hashCode()
      result = result * 37 + lic_crc.hashCode()
      result = result * 37 + lic_prd.hashCode()
      result = result * 37 + lic_id.hashCode()
      result = result * 37 + num_events.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + source_id.hashCode()
      result = result * 37 + client.hashCode()
      // A null client_date adds 0, which keeps the fold defined for the one optional field.
      result = result * 37 + (client_date?.hashCode() ?: 0)
      result = result * 37 + msi.hashCode()
      result = result * 37 + lic_prep.hashCode()
      result = result * 37 + lic_varcode.hashCode()
      result = result * 37 + count.hashCode()
      result = result * 37 + product_version.hashCode()
      result = result * 37 + avcore.hashCode()
      result = result * 37 + subpackage_id.hashCode()
      result = result * 37 + account_id.hashCode()
      result = result * 37 + zen_device_id.hashCode()
      result = result * 37 + ip.hashCode()
      result = result * 37 + country.hashCode()
      result = result * 37 + fips.hashCode()
      result = result * 37 + lng.hashCode()
      result = result * 37 + os.hashCode()
      result = result * 37 + machine_id.hashCode()
      result = result * 37 + flags1.hashCode()
      result = result * 37 + alive_status.hashCode()
      result = result * 37 + lic_type.hashCode()
      result = result * 37 + true_previous_distance.hashCode()
      result = result * 37 + have_gms.hashCode()
      result = result * 37 + zen_status.hashCode()
      result = result * 37 + product.hashCode()
      // The result is written to the cache only after the whole fold, and the instance is
      // immutable, so the cached value holds for the instance's lifetime.
      hashCode = result
    }
    return result
  }

  // Builds an Instance{name=value, ...} string with one entry per field in tag order.
  // unknownFields is never included. Integers print in signed form, so a UINT32 of 3000000000
  // shows as -1294967296.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=$id"
    result += "previous_id=$previous_id"
    result += "true_previous_id=$true_previous_id"
    result += "device_id=$device_id"
    result += "family_id=$family_id"
    result += "fortime_ts=$fortime_ts"
    result += "created_ts=$created_ts"
    result += "seen_ts=$seen_ts"
    result += "diag=$diag"
    result += "loc=$loc"
    result += "op=$op"
    result += "updb=$updb"
    // String values go through sanitize so that commas or brackets inside a value do not make the
    // listing ambiguous. Numeric and boolean fields need no such step.
    result += "updp=${sanitize(updp)}"
    result += "lic_ser=$lic_ser"
    result += "lic_crc=$lic_crc"
    result += "lic_prd=$lic_prd"
    result += "lic_id=$lic_id"
    result += "num_events=$num_events"
    result += "status=$status"
    result += "source_id=$source_id"
    result += "client=$client"
    // An unset client_date is left out entirely rather than printed as null, so entry counts
    // differ between instances.
    if (client_date != null) result += "client_date=${sanitize(client_date)}"
    result += "msi=$msi"
    result += "lic_prep=$lic_prep"
    result += "lic_varcode=$lic_varcode"
    result += "count=$count"
    result += "product_version=${sanitize(product_version)}"
    result += "avcore=$avcore"
    result += "subpackage_id=$subpackage_id"
    result += "account_id=${sanitize(account_id)}"
    result += "zen_device_id=${sanitize(zen_device_id)}"
    result += "ip=${sanitize(ip)}"
    result += "country=${sanitize(country)}"
    result += "fips=${sanitize(fips)}"
    result += "lng=${sanitize(lng)}"
    result += "os=${sanitize(os)}"
    result += "machine_id=${sanitize(machine_id)}"
    result += "flags1=$flags1"
    result += "alive_status=$alive_status"
    result += "lic_type=$lic_type"
    result += "true_previous_distance=$true_previous_distance"
    result += "have_gms=$have_gms"
    result += "zen_status=$zen_status"
    result += "product=$product"
    // Entries are joined with a comma and a space inside the Instance{ and } wrapper; with 43
    // required fields there are always at least 43 entries.
    return result.joinToString(prefix = "Instance{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart for assembling an Instance one field at a time. Every field is nullable,
  // even the required ones, so build() can tell a field that was never assigned from one set to
  // zero or false. build() reads the fields but does not clear them, so repeated calls give equal
  // instances until a field changes.
  class Builder : Message.Builder<Instance, Builder>() {
    /**
     * These are public JVM fields, so Java callers assign them directly, as in builder.id = 7L.
     * The class has no setter methods.
     */
    @JvmField
    var id: Long? = null

    @JvmField
    var previous_id: Long? = null

    @JvmField
    var true_previous_id: Long? = null

    @JvmField
    var device_id: Long? = null

    @JvmField
    var family_id: Long? = null

    @JvmField
    var fortime_ts: Long? = null

    @JvmField
    var created_ts: Long? = null

    @JvmField
    var seen_ts: Long? = null

    @JvmField
    var diag: Int? = null

    @JvmField
    var loc: Int? = null

    @JvmField
    var op: Int? = null

    @JvmField
    var updb: Int? = null

    /**
     * Unset until assigned. An empty string counts as set, because build() tests only for null.
     */
    @JvmField
    var updp: String? = null

    @JvmField
    var lic_ser: Int? = null

    @JvmField
    var lic_crc: Int? = null

    @JvmField
    var lic_prd: Int? = null

    @JvmField
    var lic_id: Int? = null

    @JvmField
    var num_events: Int? = null

    @JvmField
    var status: Int? = null

    @JvmField
    var source_id: Int? = null

    @JvmField
    var client: Int? = null

    /**
     * The only field build() accepts as null. Leaving it unset produces an Instance whose
     * client_date is null and whose encoding omits tag 23.
     */
    @JvmField
    var client_date: String? = null

    @JvmField
    var msi: Int? = null

    @JvmField
    var lic_prep: Int? = null

    @JvmField
    var lic_varcode: Int? = null

    @JvmField
    var count: Int? = null

    @JvmField
    var product_version: String? = null

    @JvmField
    var avcore: Int? = null

    @JvmField
    var subpackage_id: Int? = null

    @JvmField
    var account_id: String? = null

    @JvmField
    var zen_device_id: String? = null

    @JvmField
    var ip: String? = null

    @JvmField
    var country: String? = null

    @JvmField
    var fips: String? = null

    @JvmField
    var lng: String? = null

    @JvmField
    var os: String? = null

    @JvmField
    var machine_id: String? = null

    @JvmField
    var flags1: Int? = null

    @JvmField
    var alive_status: Int? = null

    @JvmField
    var lic_type: Int? = null

    @JvmField
    var true_previous_distance: Int? = null

    /**
     * Boolean? rather than Boolean, so that an explicit false can be told apart from never set.
     */
    @JvmField
    var have_gms: Boolean? = null

    @JvmField
    var zen_status: Int? = null

    @JvmField
    var product: Int? = null

    /**
     * Checks the required fields in argument order, which Kotlin evaluates as written, and throws
     * at the first one still null, naming only that field. If both updp and ip are unset, for
     * example, the error names updp because it comes earlier. Unknown fields added through
     * addUnknownFields are attached via buildUnknownFields().
     */
    override fun build(): Instance {
      return Instance(
        id = id ?: throw missingRequiredFields(id, "id"),
        previous_id = previous_id ?: throw missingRequiredFields(previous_id, "previous_id"),
        true_previous_id = true_previous_id ?: throw missingRequiredFields(true_previous_id, "true_previous_id"),
        device_id = device_id ?: throw missingRequiredFields(device_id, "device_id"),
        family_id = family_id ?: throw missingRequiredFields(family_id, "family_id"),
        fortime_ts = fortime_ts ?: throw missingRequiredFields(fortime_ts, "fortime_ts"),
        created_ts = created_ts ?: throw missingRequiredFields(created_ts, "created_ts"),
        seen_ts = seen_ts ?: throw missingRequiredFields(seen_ts, "seen_ts"),
        diag = diag ?: throw missingRequiredFields(diag, "diag"),
        loc = loc ?: throw missingRequiredFields(loc, "loc"),
        op = op ?: throw missingRequiredFields(op, "op"),
        updb = updb ?: throw missingRequiredFields(updb, "updb"),
        updp = updp ?: throw missingRequiredFields(updp, "updp"),
        lic_ser = lic_ser ?: throw missingRequiredFields(lic_ser, "lic_ser"),
        lic_crc = lic_crc ?: throw missingRequiredFields(lic_crc, "lic_crc"),
        lic_prd = lic_prd ?: throw missingRequiredFields(lic_prd, "lic_prd"),
        lic_id = lic_id ?: throw missingRequiredFields(lic_id, "lic_id"),
        num_events = num_events ?: throw missingRequiredFields(num_events, "num_events"),
        status = status ?: throw missingRequiredFields(status, "status"),
        source_id = source_id ?: throw missingRequiredFields(source_id, "source_id"),
        client = client ?: throw missingRequiredFields(client, "client"),
        client_date = client_date,
        msi = msi ?: throw missingRequiredFields(msi, "msi"),
        lic_prep = lic_prep ?: throw missingRequiredFields(lic_prep, "lic_prep"),
        lic_varcode = lic_varcode ?: throw missingRequiredFields(lic_varcode, "lic_varcode"),
        count = count ?: throw missingRequiredFields(count, "count"),
        product_version = product_version ?: throw missingRequiredFields(product_version, "product_version"),
        avcore = avcore ?: throw missingRequiredFields(avcore, "avcore"),
        subpackage_id = subpackage_id ?: throw missingRequiredFields(subpackage_id, "subpackage_id"),
        account_id = account_id ?: throw missingRequiredFields(account_id, "account_id"),
        zen_device_id = zen_device_id ?: throw missingRequiredFields(zen_device_id, "zen_device_id"),
        ip = ip ?: throw missingRequiredFields(ip, "ip"),
        country = country ?: throw missingRequiredFields(country, "country"),
        fips = fips ?: throw missingRequiredFields(fips, "fips"),
        lng = lng ?: throw missingRequiredFields(lng, "lng"),
        os = os ?: throw missingRequiredFields(os, "os"),
        machine_id = machine_id ?: throw missingRequiredFields(machine_id, "machine_id"),
        flags1 = flags1 ?: throw missingRequiredFields(flags1, "flags1"),
        alive_status = alive_status ?: throw missingRequiredFields(alive_status, "alive_status"),
        lic_type = lic_type ?: throw missingRequiredFields(lic_type, "lic_type"),
        true_previous_distance = true_previous_distance ?: throw missingRequiredFields(true_previous_distance, "true_previous_distance"),
        have_gms = have_gms ?: throw missingRequiredFields(have_gms, "have_gms"),
        zen_status = zen_status ?: throw missingRequiredFields(zen_status, "zen_status"),
        product = product ?: throw missingRequiredFields(product, "product"),
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Holds the adapter that every Instance shares, since the class constructor passes ADAPTER to
  // Message.
  companion object {
    /**
     * This single adapter serves encoding, decoding, size calculation and redaction for Instance.
     * LENGTH_DELIMITED is how an Instance is framed when it is nested inside another message. The
     * type URL and PROTO_2 describe the message to Wire, for example when it is packed into Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Instance> = object : ProtoAdapter<Instance>(
      FieldEncoding.LENGTH_DELIMITED, 
      Instance::class, 
      "type.googleapis.com/com.avast.analytics.payload.avglicsrv.Instance", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the unknown-field bytes and the tag-plus-value size of each field, and it must match
      // exactly what encode writes, because writers that precompute length prefixes rely on the
      // two agreeing. Tags 1 to 15 take a one-byte key and tags 16 to 45 a two-byte key. So id =
      // 300 costs 1 + 2 = 3 bytes, while count = 300 costs 2 + 2 = 4.
      override fun encodedSize(value: Instance): Int {
        var size = value.unknownFields.size
        // Required fields are counted even when zero, because proto2 keeps explicit presence. So
        // id = 0 still costs 2 bytes: the key plus a one-byte varint.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.previous_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.true_previous_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.device_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.family_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.fortime_ts)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.created_ts)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.seen_ts)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.diag)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.loc)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.op)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.updb)
        // A string costs its key, a varint length and its UTF-8 bytes. updp with three ASCII
        // characters at tag 13 is 1 + 1 + 3 = 5 bytes, and each non-ASCII character adds two to
        // four bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.updp)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.lic_ser)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.lic_crc)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(17, value.lic_prd)
        // lic_id is the one signed INT32, so any negative value is sign-extended to a 10-byte
        // varint. lic_id = -1 costs 2 + 10 = 12 bytes. The UINT32 fields treat their Int as
        // unsigned and never exceed 5 value bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.lic_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(19, value.num_events)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(20, value.status)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(21, value.source_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(22, value.client)
        // For a null client_date, encodedSizeWithTag adds nothing, so the unset optional field
        // costs zero bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.client_date)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(24, value.msi)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(25, value.lic_prep)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(26, value.lic_varcode)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(27, value.count)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.product_version)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(29, value.avcore)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(30, value.subpackage_id)
        // The same string rule applies at the two-byte-key tags. ip with three ASCII characters at
        // tag 33 is 2 + 1 + 3 = 6 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.account_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.zen_device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(35, value.fips)
        size += ProtoAdapter.STRING.encodedSizeWithTag(36, value.lng)
        size += ProtoAdapter.STRING.encodedSizeWithTag(37, value.os)
        size += ProtoAdapter.STRING.encodedSizeWithTag(38, value.machine_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(39, value.flags1)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(40, value.alive_status)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(41, value.lic_type)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(42, value.true_previous_distance)
        // have_gms always takes 3 bytes: a two-byte key for tag 43 and one byte for true or false.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(43, value.have_gms)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(44, value.zen_status)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(45, value.product)
        return size
      }

      // Writes the fields in ascending tag order and then the raw unknown-field bytes. Re-encoding
      // a decoded message therefore moves any unrecognised tags to the end, even if they arrived
      // between known ones. A field added here must also be added to encodedSize and decode with
      // the same tag and adapter, or sizes and round trips stop matching.
      override fun encode(writer: ProtoWriter, value: Instance) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.previous_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.true_previous_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.device_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.family_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.fortime_ts)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.created_ts)
        ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.seen_ts)
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.diag)
        ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.loc)
        ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.op)
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.updb)
        // Strings are written as UTF-8 with a length prefix. Unlike decode, nothing here checks
        // for an empty value, which is written as a key and a zero length.
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.updp)
        ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.lic_ser)
        ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.lic_crc)
        ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.lic_prd)
        ProtoAdapter.INT32.encodeWithTag(writer, 18, value.lic_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 19, value.num_events)
        ProtoAdapter.UINT32.encodeWithTag(writer, 20, value.status)
        ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.source_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.client)
        // For a null client_date, encodeWithTag writes nothing, so tag 23 is absent from the
        // output and decodes back to null.
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.client_date)
        ProtoAdapter.UINT32.encodeWithTag(writer, 24, value.msi)
        ProtoAdapter.UINT32.encodeWithTag(writer, 25, value.lic_prep)
        ProtoAdapter.UINT32.encodeWithTag(writer, 26, value.lic_varcode)
        ProtoAdapter.UINT32.encodeWithTag(writer, 27, value.count)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.product_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 29, value.avcore)
        ProtoAdapter.UINT32.encodeWithTag(writer, 30, value.subpackage_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.account_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.zen_device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 34, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 35, value.fips)
        ProtoAdapter.STRING.encodeWithTag(writer, 36, value.lng)
        ProtoAdapter.STRING.encodeWithTag(writer, 37, value.os)
        ProtoAdapter.STRING.encodeWithTag(writer, 38, value.machine_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 39, value.flags1)
        ProtoAdapter.UINT32.encodeWithTag(writer, 40, value.alive_status)
        ProtoAdapter.UINT32.encodeWithTag(writer, 41, value.lic_type)
        ProtoAdapter.UINT32.encodeWithTag(writer, 42, value.true_previous_distance)
        ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.have_gms)
        ProtoAdapter.UINT32.encodeWithTag(writer, 44, value.zen_status)
        ProtoAdapter.UINT32.encodeWithTag(writer, 45, value.product)
        // Unknown fields were captured with their own keys and lengths, so they are copied
        // verbatim with no tag added.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags in whatever order they arrive until the message ends, storing each value in the
      // matching nullable local. A local that is still null afterwards means its tag never
      // appeared. A repeated tag overwrites the earlier value, so the last occurrence wins.
      override fun decode(reader: ProtoReader): Instance {
        var id: Long? = null
        var previous_id: Long? = null
        var true_previous_id: Long? = null
        var device_id: Long? = null
        var family_id: Long? = null
        var fortime_ts: Long? = null
        var created_ts: Long? = null
        var seen_ts: Long? = null
        var diag: Int? = null
        var loc: Int? = null
        var op: Int? = null
        var updb: Int? = null
        var updp: String? = null
        var lic_ser: Int? = null
        var lic_crc: Int? = null
        var lic_prd: Int? = null
        var lic_id: Int? = null
        var num_events: Int? = null
        var status: Int? = null
        var source_id: Int? = null
        var client: Int? = null
        var client_date: String? = null
        var msi: Int? = null
        var lic_prep: Int? = null
        var lic_varcode: Int? = null
        var count: Int? = null
        var product_version: String? = null
        var avcore: Int? = null
        var subpackage_id: Int? = null
        var account_id: String? = null
        var zen_device_id: String? = null
        var ip: String? = null
        var country: String? = null
        var fips: String? = null
        var lng: String? = null
        var os: String? = null
        var machine_id: String? = null
        var flags1: Int? = null
        var alive_status: Int? = null
        var lic_type: Int? = null
        var true_previous_distance: Int? = null
        var have_gms: Boolean? = null
        var zen_status: Int? = null
        var product: Int? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField in the else branch,
        // and those bytes become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A UINT64 value above Long.MAX_VALUE arrives as a negative Long; the wire value 2^64
            // - 1, for example, becomes -1.
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            2 -> previous_id = ProtoAdapter.UINT64.decode(reader)
            3 -> true_previous_id = ProtoAdapter.UINT64.decode(reader)
            4 -> device_id = ProtoAdapter.UINT64.decode(reader)
            5 -> family_id = ProtoAdapter.UINT64.decode(reader)
            6 -> fortime_ts = ProtoAdapter.UINT64.decode(reader)
            7 -> created_ts = ProtoAdapter.UINT64.decode(reader)
            8 -> seen_ts = ProtoAdapter.UINT64.decode(reader)
            // A UINT32 value above Int.MAX_VALUE arrives as a negative Int in the same way, and
            // encode writes it back as the original unsigned value.
            9 -> diag = ProtoAdapter.UINT32.decode(reader)
            10 -> loc = ProtoAdapter.UINT32.decode(reader)
            11 -> op = ProtoAdapter.UINT32.decode(reader)
            12 -> updb = ProtoAdapter.UINT32.decode(reader)
            // A string tag decodes its length-prefixed bytes as UTF-8. A zero-length value gives a
            // non-null string, so it satisfies the required check below.
            13 -> updp = ProtoAdapter.STRING.decode(reader)
            15 -> lic_ser = ProtoAdapter.UINT32.decode(reader)
            16 -> lic_crc = ProtoAdapter.UINT32.decode(reader)
            17 -> lic_prd = ProtoAdapter.UINT32.decode(reader)
            // Only lic_id uses INT32. A 10-byte varint written for a negative value is read back
            // to the same negative Int.
            18 -> lic_id = ProtoAdapter.INT32.decode(reader)
            19 -> num_events = ProtoAdapter.UINT32.decode(reader)
            20 -> status = ProtoAdapter.UINT32.decode(reader)
            21 -> source_id = ProtoAdapter.UINT32.decode(reader)
            22 -> client = ProtoAdapter.UINT32.decode(reader)
            23 -> client_date = ProtoAdapter.STRING.decode(reader)
            24 -> msi = ProtoAdapter.UINT32.decode(reader)
            25 -> lic_prep = ProtoAdapter.UINT32.decode(reader)
            26 -> lic_varcode = ProtoAdapter.UINT32.decode(reader)
            27 -> count = ProtoAdapter.UINT32.decode(reader)
            28 -> product_version = ProtoAdapter.STRING.decode(reader)
            29 -> avcore = ProtoAdapter.UINT32.decode(reader)
            30 -> subpackage_id = ProtoAdapter.UINT32.decode(reader)
            31 -> account_id = ProtoAdapter.STRING.decode(reader)
            32 -> zen_device_id = ProtoAdapter.STRING.decode(reader)
            33 -> ip = ProtoAdapter.STRING.decode(reader)
            34 -> country = ProtoAdapter.STRING.decode(reader)
            35 -> fips = ProtoAdapter.STRING.decode(reader)
            36 -> lng = ProtoAdapter.STRING.decode(reader)
            37 -> os = ProtoAdapter.STRING.decode(reader)
            38 -> machine_id = ProtoAdapter.STRING.decode(reader)
            39 -> flags1 = ProtoAdapter.UINT32.decode(reader)
            40 -> alive_status = ProtoAdapter.UINT32.decode(reader)
            41 -> lic_type = ProtoAdapter.UINT32.decode(reader)
            42 -> true_previous_distance = ProtoAdapter.UINT32.decode(reader)
            // Wire's BOOL adapter maps 0 to false and 1 to true and rejects other varints, so a
            // malformed byte here aborts the whole decode.
            43 -> have_gms = ProtoAdapter.BOOL.decode(reader)
            44 -> zen_status = ProtoAdapter.UINT32.decode(reader)
            45 -> product = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Required fields are checked in tag order, and the exception names only the first one
        // missing. Input with tag 1 absent therefore fails on id even if other tags are missing
        // too. client_date alone may stay null.
        return Instance(
          id = id ?: throw missingRequiredFields(id, "id"),
          previous_id = previous_id ?: throw missingRequiredFields(previous_id, "previous_id"),
          true_previous_id = true_previous_id ?: throw missingRequiredFields(true_previous_id, "true_previous_id"),
          device_id = device_id ?: throw missingRequiredFields(device_id, "device_id"),
          family_id = family_id ?: throw missingRequiredFields(family_id, "family_id"),
          fortime_ts = fortime_ts ?: throw missingRequiredFields(fortime_ts, "fortime_ts"),
          created_ts = created_ts ?: throw missingRequiredFields(created_ts, "created_ts"),
          seen_ts = seen_ts ?: throw missingRequiredFields(seen_ts, "seen_ts"),
          diag = diag ?: throw missingRequiredFields(diag, "diag"),
          loc = loc ?: throw missingRequiredFields(loc, "loc"),
          op = op ?: throw missingRequiredFields(op, "op"),
          updb = updb ?: throw missingRequiredFields(updb, "updb"),
          updp = updp ?: throw missingRequiredFields(updp, "updp"),
          lic_ser = lic_ser ?: throw missingRequiredFields(lic_ser, "lic_ser"),
          lic_crc = lic_crc ?: throw missingRequiredFields(lic_crc, "lic_crc"),
          lic_prd = lic_prd ?: throw missingRequiredFields(lic_prd, "lic_prd"),
          lic_id = lic_id ?: throw missingRequiredFields(lic_id, "lic_id"),
          num_events = num_events ?: throw missingRequiredFields(num_events, "num_events"),
          status = status ?: throw missingRequiredFields(status, "status"),
          source_id = source_id ?: throw missingRequiredFields(source_id, "source_id"),
          client = client ?: throw missingRequiredFields(client, "client"),
          client_date = client_date,
          msi = msi ?: throw missingRequiredFields(msi, "msi"),
          lic_prep = lic_prep ?: throw missingRequiredFields(lic_prep, "lic_prep"),
          lic_varcode = lic_varcode ?: throw missingRequiredFields(lic_varcode, "lic_varcode"),
          count = count ?: throw missingRequiredFields(count, "count"),
          product_version = product_version ?: throw missingRequiredFields(product_version, "product_version"),
          avcore = avcore ?: throw missingRequiredFields(avcore, "avcore"),
          subpackage_id = subpackage_id ?: throw missingRequiredFields(subpackage_id, "subpackage_id"),
          account_id = account_id ?: throw missingRequiredFields(account_id, "account_id"),
          zen_device_id = zen_device_id ?: throw missingRequiredFields(zen_device_id, "zen_device_id"),
          ip = ip ?: throw missingRequiredFields(ip, "ip"),
          country = country ?: throw missingRequiredFields(country, "country"),
          fips = fips ?: throw missingRequiredFields(fips, "fips"),
          lng = lng ?: throw missingRequiredFields(lng, "lng"),
          os = os ?: throw missingRequiredFields(os, "os"),
          machine_id = machine_id ?: throw missingRequiredFields(machine_id, "machine_id"),
          flags1 = flags1 ?: throw missingRequiredFields(flags1, "flags1"),
          alive_status = alive_status ?: throw missingRequiredFields(alive_status, "alive_status"),
          lic_type = lic_type ?: throw missingRequiredFields(lic_type, "lic_type"),
          true_previous_distance = true_previous_distance ?: throw missingRequiredFields(true_previous_distance, "true_previous_distance"),
          have_gms = have_gms ?: throw missingRequiredFields(have_gms, "have_gms"),
          zen_status = zen_status ?: throw missingRequiredFields(zen_status, "zen_status"),
          product = product ?: throw missingRequiredFields(product, "product"),
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields emptied and every declared field unchanged, since no
      // field here is marked for redaction. Bytes from unrecognised tags are the only data this
      // removes.
      override fun redact(value: Instance): Instance = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version of this class to 0, so it is not computed from the
     * class's shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
