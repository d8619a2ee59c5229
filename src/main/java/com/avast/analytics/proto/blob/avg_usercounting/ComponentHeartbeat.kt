/*
 * Holds an immutable proto2 message of optional device, license, product and screen values,
 * together with the Wire adapter that turns it into protobuf bytes and back. Instances come from
 * the constructor, from Builder.build(), from copy() or from ADAPTER.decode(). Every field is
 * nullable, and null means the field is absent, so it is neither encoded nor printed.
 * ADAPTER.encodedSize and ADAPTER.encode walk the same fields in tag order and must stay in step.
 * ADAPTER.decode fills locals tag by tag and keeps unrecognised tags as raw bytes in
 * unknownFields, so they survive a decode and re-encode.
 */
package com.avast.analytics.proto.blob.avg_usercounting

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
 * The heartbeat token sent by avg component to indicate, it is still active
 */
class ComponentHeartbeat(
  hmid: String? = null,
  ext_product_id: Int? = null,
  ext_product_version: String? = null,
  license_type_id: Int? = null,
  oem_code_id: Int? = null,
  ext_action_id: Int? = null,
  usage_cnt: Long? = null,
  err_msg: String? = null,
  device_model: String? = null,
  device_manufacturer: String? = null,
  carrier: String? = null,
  os_info: String? = null,
  license_number: String? = null,
  marketing_id: String? = null,
  country_code: String? = null,
  ext_component: String? = null,
  ip_sha256: ByteString? = null,
  zip_code: String? = null,
  protocol_version: Int? = null,
  expired: Boolean? = null,
  app_sig: String? = null,
  cpu_type: String? = null,
  gpu_type: String? = null,
  cpu_cores: Int? = null,
  total_memory_bytes: Long? = null,
  screen_height: Int? = null,
  screen_width: Int? = null,
  screen_size_inches: Float? = null,
  screen_ppi: Float? = null,
  is_eula_accepted: Boolean? = null,
  referer: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ComponentHeartbeat, ComponentHeartbeat.Builder>(ADAPTER, unknownFields) {
  /**
   * Field number 1 is a length-delimited string. No field in this class uses number 2, so a field
   * 2 arriving on the wire is not matched by decode and ends up among the unknown fields.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hmid: String? = hmid

  /**
   * The ID of external product the component belongs to
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val ext_product_id: Int? = ext_product_id

  /**
   * The version of external product the component belongs to
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ext_product_version: String? = ext_product_version

  /**
   * The type of license
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val license_type_id: Int? = license_type_id

  /**
   * The id related to OEM code
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val oem_code_id: Int? = oem_code_id

  /**
   * The action ID
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val ext_action_id: Int? = ext_action_id

  /**
   * The number of usages
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  /**
   * INT64 is written as a plain varint, so small non-negative counts are cheap, but any negative
   * count always costs ten value bytes. For example, usage_cnt = 3 takes 1 key byte plus 1 value
   * byte, while usage_cnt = -1 takes 1 plus 10.
   */
  @JvmField
  val usage_cnt: Long? = usage_cnt

  /**
   * The error message string
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val err_msg: String? = err_msg

  /**
   * The device information: model
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_model: String? = device_model

  /**
   * The device information: manufacturer
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_manufacturer: String? = device_manufacturer

  /**
   * The device information: carrier
   */
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val carrier: String? = carrier

  /**
   * The OS information
   */
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val os_info: String? = os_info

  /**
   * The license number
   */
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_number: String? = license_number

  /**
   * The marketing ID
   */
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val marketing_id: String? = marketing_id

  /**
   * The country code of this user
   */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country_code: String? = country_code

  /**
   * The additional information about component
   */
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ext_component: String? = ext_component

  /**
   * The sha256 of IP
   */
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  /**
   * Raw bytes are written length-delimited and compared by content in equals. toString prints them
   * through ByteString's own formatting instead of Internal.sanitize. A non-null but empty
   * ByteString is still encoded, as a key and a zero length.
   */
  @JvmField
  val ip_sha256: ByteString? = ip_sha256

  /**
   * The zip code of this user
   */
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val zip_code: String? = zip_code

  /**
   * The numeric representation of the version of communication protocol
   */
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val protocol_version: Int? = protocol_version

  /**
   * Are credentials reported as expired?
   */
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  /**
   * In proto2 a non-null false is still written, as a key plus one value byte, while null writes
   * nothing. Readers can therefore tell "reported false" apart from "not reported", and both cases
   * survive a round trip.
   */
  @JvmField
  val expired: Boolean? = expired

  /**
   * The application signature of the client component sending heartbeat
   */
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val app_sig: String? = app_sig

  /**
   * The CPU type of end product's system
   */
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cpu_type: String? = cpu_type

  /**
   * The GPU type of end product's system
   */
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val gpu_type: String? = gpu_type

  /**
   * The number of CPU cores
   */
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val cpu_cores: Int? = cpu_cores

  /**
   * The size of total memory in bytes
   */
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val total_memory_bytes: Long? = total_memory_bytes

  /**
   * The height of screen
   */
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val screen_height: Int? = screen_height

  /**
   * The width of screen
   */
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val screen_width: Int? = screen_width

  /**
   * The size of screen in inches
   */
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  /**
   * FLOAT uses fixed 32-bit encoding, so the value always takes 4 bytes whatever its size. Because
   * the field number is above 15 its key needs 2 bytes: tag 29 with wire type 5 gives key 237,
   * which needs two varint bytes, so a set value costs 6 bytes.
   */
  @JvmField
  val screen_size_inches: Float? = screen_size_inches

  /**
   * The PPI (Pixels Per Inch - display pixel density)
   */
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val screen_ppi: Float? = screen_ppi

  /**
   * The EULA accepted status
   */
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_eula_accepted: Boolean? = is_eula_accepted

  /**
   * Tag 32 is the highest field number used. Its key (32 << 3 | 2 = 258) is a two-byte varint, so
   * referer = "x" encodes as 2 key bytes, 1 length byte and 1 data byte.
   */
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val referer: String? = referer

  /**
   * Starts from an empty Builder and copies every field plus the unknown bytes into it. Later
   * changes to the builder never reach this message, and calling build() on it produces a new
   * instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hmid = hmid
    builder.ext_product_id = ext_product_id
    builder.ext_product_version = ext_product_version
    builder.license_type_id = license_type_id
    builder.oem_code_id = oem_code_id
    builder.ext_action_id = ext_action_id
    builder.usage_cnt = usage_cnt
    builder.err_msg = err_msg
    builder.device_model = device_model
    builder.device_manufacturer = device_manufacturer
    builder.carrier = carrier
    builder.os_info = os_info
    builder.license_number = license_number
    builder.marketing_id = marketing_id
    builder.country_code = country_code
    builder.ext_component = ext_component
    builder.ip_sha256 = ip_sha256
    builder.zip_code = zip_code
    builder.protocol_version = protocol_version
    builder.expired = expired
    builder.app_sig = app_sig
    builder.cpu_type = cpu_type
    builder.gpu_type = gpu_type
    builder.cpu_cores = cpu_cores
    builder.total_memory_bytes = total_memory_bytes
    builder.screen_height = screen_height
    builder.screen_width = screen_width
    builder.screen_size_inches = screen_size_inches
    builder.screen_ppi = screen_ppi
    builder.is_eula_accepted = is_eula_accepted
    builder.referer = referer
    // The builder starts with no unknown data, so appending here leaves it holding exactly this
    // message's unknown bytes. Without this step a rebuilt message would silently drop any fields
    // decode did not recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so a caller names only the fields to change.
   * unknownFields is carried over too unless it is passed explicitly, as redact does. Passing null
   * for a parameter clears that field, so it is omitted from the next encoding.
   */
  fun copy(
    hmid: String? = this.hmid,
    ext_product_id: Int? = this.ext_product_id,
    ext_product_version: String? = this.ext_product_version,
    license_type_id: Int? = this.license_type_id,
    oem_code_id: Int? = this.oem_code_id,
    ext_action_id: Int? = this.ext_action_id,
    usage_cnt: Long? = this.usage_cnt,
    err_msg: String? = this.err_msg,
    device_model: String? = this.device_model,
    device_manufacturer: String? = this.device_manufacturer,
    carrier: String? = this.carrier,
    os_info: String? = this.os_info,
    license_number: String? = this.license_number,
    marketing_id: String? = this.marketing_id,
    country_code: String? = this.country_code,
    ext_component: String? = this.ext_component,
    ip_sha256: ByteString? = this.ip_sha256,
    zip_code: String? = this.zip_code,
    protocol_version: Int? = this.protocol_version,
    expired: Boolean? = this.expired,
    app_sig: String? = this.app_sig,
    cpu_type: String? = this.cpu_type,
    gpu_type: String? = this.gpu_type,
    cpu_cores: Int? = this.cpu_cores,
    total_memory_bytes: Long? = this.total_memory_bytes,
    screen_height: Int? = this.screen_height,
    screen_width: Int? = this.screen_width,
    screen_size_inches: Float? = this.screen_size_inches,
    screen_ppi: Float? = this.screen_ppi,
    is_eula_accepted: Boolean? = this.is_eula_accepted,
    referer: String? = this.referer,
    unknownFields: ByteString = this.unknownFields
  ): ComponentHeartbeat = ComponentHeartbeat(hmid, ext_product_id, ext_product_version, license_type_id,
      oem_code_id, ext_action_id, usage_cnt, err_msg, device_model, device_manufacturer, carrier,
      os_info, license_number, marketing_id, country_code, ext_component, ip_sha256, zip_code,
      protocol_version, expired, app_sig, cpu_type, gpu_type, cpu_cores, total_memory_bytes,
      screen_height, screen_width, screen_size_inches, screen_ppi, is_eula_accepted, referer,
      unknownFields)

  /**
   * Two messages are equal only when they have the same class and every field matches, including
   * unknownFields. As a result, a message that carried an unrecognised tag is not equal to one
   * built from the same known values alone.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ComponentHeartbeat) return false
    // Comparing the unknown bytes first lets messages whose extra wire data differs fail fast,
    // before any of the field-by-field comparisons run.
    if (unknownFields != other.unknownFields) return false
    if (hmid != other.hmid) return false
    if (ext_product_id != other.ext_product_id) return false
    if (ext_product_version != other.ext_product_version) return false
    if (license_type_id != other.license_type_id) return false
    if (oem_code_id != other.oem_code_id) return false
    if (ext_action_id != other.ext_action_id) return false
    if (usage_cnt != other.usage_cnt) return false
    if (err_msg != other.err_msg) return false
    if (device_model != other.device_model) return false
    if (device_manufacturer != other.device_manufacturer) return false
    if (carrier != other.carrier) return false
    if (os_info != other.os_info) return false
    if (license_number != other.license_number) return false
    if (marketing_id != other.marketing_id) return false
    if (country_code != other.country_code) return false
    if (ext_component != other.ext_component) return false
    if (ip_sha256 != other.ip_sha256) return false
    if (zip_code != other.zip_code) return false
    if (protocol_version != other.protocol_version) return false
    if (expired != other.expired) return false
    if (app_sig != other.app_sig) return false
    if (cpu_type != other.cpu_type) return false
    if (gpu_type != other.gpu_type) return false
    if (cpu_cores != other.cpu_cores) return false
    if (total_memory_bytes != other.total_memory_bytes) return false
    if (screen_height != other.screen_height) return false
    if (screen_width != other.screen_width) return false
    if (screen_size_inches != other.screen_size_inches) return false
    if (screen_ppi != other.screen_ppi) return false
    if (is_eula_accepted != other.is_eula_accepted) return false
    if (referer != other.referer) return false
    return true
  }

  /**
   * Folds unknownFields and all 31 fields into one Int and caches the result in the hashCode
   * property inherited from Message. Since 0 marks "not yet computed", a message whose hash really
   * works out to 0 is recomputed on every call, though the result never changes.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, and a
      // null field adds 0. Position therefore matters: if result is 2 before this line and hmid is
      // null, it becomes 2 * 37 + 0 = 74. Int overflow simply wraps around.
      result = result * 37 + (hmid?.hashCode() ?: 0)
      result = result * 37 + (ext_product_id?.hashCode() ?: 0)
      result = result * 37 + (ext_product_version?.hashCode() ?: 0)
      result = result * 37 + (license_type_id?.hashCode() ?: 0)
      result = result * 37 + (oem_code_id?.hashCode() ?: 0)
      result = result * 37 + (ext_action_id?.hashCode() ?: 0)
      result = result * 37 + (usage_cnt?.hashCode() ?: 0)
      result = result * 37 + (err_msg?.hashCode() ?: 0)
      result = result * 37 + (device_model?.hashCode() ?: 0)
      result = result * 37 + (device_manufacturer?.hashCode() ?: 0)
      result = result * 37 + (carrier?.hashCode() ?: 0)
      result = result * 37 + (os_info?.hashCode() ?: 0)
      result = result * 37 + (license_number?.hashCode() ?: 0)
      result = result * 37 + (marketing_id?.hashCode() ?: 0)
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (ext_component?.hashCode() ?: 0)
      result = result * 37 + (ip_sha256?.hashCode() ?: 0)
      result = result * 37 + (zip_code?.hashCode() ?: 0)
      result = result * 37 + (protocol_version?.hashCode() ?: 0)
      result = result * 37 + (expired?.hashCode() ?: 0)
      result = result * 37 + (app_sig?.hashCode() ?: 0)
      result = result * 37 + (cpu_type?.hashCode() ?: 0)
      result = result * 37 + (gpu_type?.hashCode() ?: 0)
      result = result * 37 + (cpu_cores?.hashCode() ?: 0)
      result = result * 37 + (total_memory_bytes?.hashCode() ?: 0)
      result = result * 37 + (screen_height?.hashCode() ?: 0)
      result = result * 37 + (screen_width?.hashCode() ?: 0)
      result = result * 37 + (screen_size_inches?.hashCode() ?: 0)
      result = result * 37 + (screen_ppi?.hashCode() ?: 0)
      result = result * 37 + (is_eula_accepted?.hashCode() ?: 0)
      result = result * 37 + (referer?.hashCode() ?: 0)
      // Storing the result is only worthwhile because every field is immutable. A later call
      // therefore returns the cached value without walking the fields again.
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in tag order, as name=value pairs inside
   * "ComponentHeartbeat{...}". Unknown fields are never printed. A message with every field null
   * prints as "ComponentHeartbeat{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values pass through Internal.sanitize, which escapes characters such as commas and
    // braces. Without it, a value containing ", " or "}" could not be told apart from the
    // separators and closing brace added by joinToString.
    if (hmid != null) result += """hmid=${sanitize(hmid)}"""
    if (ext_product_id != null) result += """ext_product_id=$ext_product_id"""
    if (ext_product_version != null) result +=
        """ext_product_version=${sanitize(ext_product_version)}"""
    if (license_type_id != null) result += """license_type_id=$license_type_id"""
    if (oem_code_id != null) result += """oem_code_id=$oem_code_id"""
    if (ext_action_id != null) result += """ext_action_id=$ext_action_id"""
    if (usage_cnt != null) result += """usage_cnt=$usage_cnt"""
    if (err_msg != null) result += """err_msg=${sanitize(err_msg)}"""
    if (device_model != null) result += """device_model=${sanitize(device_model)}"""
    if (device_manufacturer != null) result +=
        """device_manufacturer=${sanitize(device_manufacturer)}"""
    if (carrier != null) result += """carrier=${sanitize(carrier)}"""
    if (os_info != null) result += """os_info=${sanitize(os_info)}"""
    if (license_number != null) result += """license_number=${sanitize(license_number)}"""
    if (marketing_id != null) result += """marketing_id=${sanitize(marketing_id)}"""
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (ext_component != null) result += """ext_component=${sanitize(ext_component)}"""
    // Bytes are not sanitized. ByteString's own toString renders them in a bracketed form, so its
    // output never contains the raw bytes.
    if (ip_sha256 != null) result += """ip_sha256=$ip_sha256"""
    if (zip_code != null) result += """zip_code=${sanitize(zip_code)}"""
    if (protocol_version != null) result += """protocol_version=$protocol_version"""
    if (expired != null) result += """expired=$expired"""
    if (app_sig != null) result += """app_sig=${sanitize(app_sig)}"""
    if (cpu_type != null) result += """cpu_type=${sanitize(cpu_type)}"""
    if (gpu_type != null) result += """gpu_type=${sanitize(gpu_type)}"""
    if (cpu_cores != null) result += """cpu_cores=$cpu_cores"""
    if (total_memory_bytes != null) result += """total_memory_bytes=$total_memory_bytes"""
    if (screen_height != null) result += """screen_height=$screen_height"""
    if (screen_width != null) result += """screen_width=$screen_width"""
    if (screen_size_inches != null) result += """screen_size_inches=$screen_size_inches"""
    if (screen_ppi != null) result += """screen_ppi=$screen_ppi"""
    if (is_eula_accepted != null) result += """is_eula_accepted=$is_eula_accepted"""
    if (referer != null) result += """referer=${sanitize(referer)}"""
    // An empty list still gets the prefix and postfix, so callers always receive a braced string
    // and never an empty one.
    return result.joinToString(prefix = "ComponentHeartbeat{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area whose fields mirror the message one for one. It is usually obtained from
   * newBuilder() or created empty, then turned into an immutable message by build().
   */
  class Builder : Message.Builder<ComponentHeartbeat, Builder>() {
    /**
     * All builder fields start as null, meaning "absent". Setting one back to null before build()
     * removes that field from the resulting message.
     */
    @JvmField
    var hmid: String? = null

    @JvmField
    var ext_product_id: Int? = null

    @JvmField
    var ext_product_version: String? = null

    @JvmField
    var license_type_id: Int? = null

    @JvmField
    var oem_code_id: Int? = null

    @JvmField
    var ext_action_id: Int? = null

    @JvmField
    var usage_cnt: Long? = null

    @JvmField
    var err_msg: String? = null

    @JvmField
    var device_model: String? = null

    @JvmField
    var device_manufacturer: String? = null

    @JvmField
    var carrier: String? = null

    @JvmField
    var os_info: String? = null

    @JvmField
    var license_number: String? = null

    @JvmField
    var marketing_id: String? = null

    @JvmField
    var country_code: String? = null

    @JvmField
    var ext_component: String? = null

    @JvmField
    var ip_sha256: ByteString? = null

    @JvmField
    var zip_code: String? = null

    @JvmField
    var protocol_version: Int? = null

    @JvmField
    var expired: Boolean? = null

    @JvmField
    var app_sig: String? = null

    @JvmField
    var cpu_type: String? = null

    @JvmField
    var gpu_type: String? = null

    @JvmField
    var cpu_cores: Int? = null

    @JvmField
    var total_memory_bytes: Long? = null

    @JvmField
    var screen_height: Int? = null

    @JvmField
    var screen_width: Int? = null

    @JvmField
    var screen_size_inches: Float? = null

    @JvmField
    var screen_ppi: Float? = null

    @JvmField
    var is_eula_accepted: Boolean? = null

    @JvmField
    var referer: String? = null

    /**
     * Passes every field in constructor order plus the unknown bytes gathered by the builder. No
     * field is required and no value is checked, so build() succeeds even when every field is
     * still null.
     */
    override fun build(): ComponentHeartbeat = ComponentHeartbeat(
      hmid,
      ext_product_id,
      ext_product_version,
      license_type_id,
      oem_code_id,
      ext_action_id,
      usage_cnt,
      err_msg,
      device_model,
      device_manufacturer,
      carrier,
      os_info,
      license_number,
      marketing_id,
      country_code,
      ext_component,
      ip_sha256,
      zip_code,
      protocol_version,
      expired,
      app_sig,
      cpu_type,
      gpu_type,
      cpu_cores,
      total_memory_bytes,
      screen_height,
      screen_width,
      screen_size_inches,
      screen_ppi,
      is_eula_accepted,
      referer,
      buildUnknownFields()
    )
  }

  /**
   * Holds the shared adapter that the constructor passes to Message. That adapter is what encodes,
   * decodes and redacts every instance of this class.
   */
  companion object {
    /**
     * The adapter is declared LENGTH_DELIMITED, so when this message is nested in another one it
     * is written with a length prefix. The type URL is the name used when the message is packed
     * into a google.protobuf.Any, and PROTO_2 selects proto2 rules, where any non-null value is
     * written even if it equals the default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ComponentHeartbeat> = object : ProtoAdapter<ComponentHeartbeat>(
      FieldEncoding.LENGTH_DELIMITED, 
      ComponentHeartbeat::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.avg_usercounting.ComponentHeartbeat", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes encode writes for the same value. Callers use it
      // to size buffers and length prefixes, and a mismatch would corrupt any output that nests
      // this message. Each encodedSizeWithTag call returns 0 for a null value.
      override fun encodedSize(value: ComponentHeartbeat): Int {
        // Unknown bytes are counted as they are because encode copies them out unchanged.
        var size = value.unknownFields.size
        // For example, hmid = "ab" adds 4 bytes: 1 key byte (tag 1, wire type 2), 1 length byte
        // and 2 UTF-8 bytes. A two-byte string in another script could need more, because the
        // count is in encoded bytes, not characters.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hmid)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.ext_product_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ext_product_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.license_type_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.oem_code_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.ext_action_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.usage_cnt)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.err_msg)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.device_model)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.device_manufacturer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.carrier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.os_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.license_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.marketing_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.ext_component)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(18, value.ip_sha256)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.zip_code)
        size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.protocol_version)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.expired)
        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.app_sig)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.cpu_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.gpu_type)
        // A field number of 16 or higher needs a two-byte key, so cpu_cores = 8 costs 3 bytes: 2
        // for the key (25 << 3 = 200) and 1 for the value.
        size += ProtoAdapter.INT32.encodedSizeWithTag(25, value.cpu_cores)
        size += ProtoAdapter.INT64.encodedSizeWithTag(26, value.total_memory_bytes)
        size += ProtoAdapter.INT32.encodedSizeWithTag(27, value.screen_height)
        size += ProtoAdapter.INT32.encodedSizeWithTag(28, value.screen_width)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(29, value.screen_size_inches)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(30, value.screen_ppi)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(31, value.is_eula_accepted)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.referer)
        return size
      }

      // Writes fields in ascending tag order and skips any null value. Protobuf readers accept
      // fields in any order, but this fixed order keeps the output deterministic for equal
      // messages.
      override fun encode(writer: ProtoWriter, value: ComponentHeartbeat) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hmid)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ext_product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ext_product_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.license_type_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.oem_code_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.ext_action_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.usage_cnt)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.err_msg)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.device_model)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.device_manufacturer)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.carrier)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.os_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.license_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.marketing_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.ext_component)
        ProtoAdapter.BYTES.encodeWithTag(writer, 18, value.ip_sha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.zip_code)
        ProtoAdapter.INT32.encodeWithTag(writer, 20, value.protocol_version)
        ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.expired)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.app_sig)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.cpu_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.gpu_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 25, value.cpu_cores)
        ProtoAdapter.INT64.encodeWithTag(writer, 26, value.total_memory_bytes)
        ProtoAdapter.INT32.encodeWithTag(writer, 27, value.screen_height)
        ProtoAdapter.INT32.encodeWithTag(writer, 28, value.screen_width)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 29, value.screen_size_inches)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 30, value.screen_ppi)
        ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.is_eula_accepted)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.referer)
        // Unknown bytes go last, after every known field. A message that is decoded and then
        // re-encoded therefore keeps its unrecognised data, but that data may move relative to
        // where it first appeared.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and assigns values only for tags actually present in the input.
      // With proto2 and no declared defaults, an absent field stays null, and empty input yields a
      // message with every field null.
      override fun decode(reader: ProtoReader): ComponentHeartbeat {
        var hmid: String? = null
        var ext_product_id: Int? = null
        var ext_product_version: String? = null
        var license_type_id: Int? = null
        var oem_code_id: Int? = null
        var ext_action_id: Int? = null
        var usage_cnt: Long? = null
        var err_msg: String? = null
        var device_model: String? = null
        var device_manufacturer: String? = null
        var carrier: String? = null
        var os_info: String? = null
        var license_number: String? = null
        var marketing_id: String? = null
        var country_code: String? = null
        var ext_component: String? = null
        var ip_sha256: ByteString? = null
        var zip_code: String? = null
        var protocol_version: Int? = null
        var expired: Boolean? = null
        var app_sig: String? = null
        var cpu_type: String? = null
        var gpu_type: String? = null
        var cpu_cores: Int? = null
        var total_memory_bytes: Long? = null
        var screen_height: Int? = null
        var screen_width: Int? = null
        var screen_size_inches: Float? = null
        var screen_ppi: Float? = null
        var is_eula_accepted: Boolean? = null
        var referer: String? = null
        // forEachTag reads tag after tag until the message ends and returns the bytes collected by
        // readUnknownField, which becomes unknownFields. Any tag not listed here, including 2 and
        // anything above 32, is kept in those bytes rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A plain assignment means that when a tag appears more than once, the last occurrence
            // wins. For example, two hmid entries "a" then "b" decode to hmid = "b".
            1 -> hmid = ProtoAdapter.STRING.decode(reader)
            3 -> ext_product_id = ProtoAdapter.INT32.decode(reader)
            4 -> ext_product_version = ProtoAdapter.STRING.decode(reader)
            5 -> license_type_id = ProtoAdapter.INT32.decode(reader)
            6 -> oem_code_id = ProtoAdapter.INT32.decode(reader)
            7 -> ext_action_id = ProtoAdapter.INT32.decode(reader)
            8 -> usage_cnt = ProtoAdapter.INT64.decode(reader)
            9 -> err_msg = ProtoAdapter.STRING.decode(reader)
            10 -> device_model = ProtoAdapter.STRING.decode(reader)
            11 -> device_manufacturer = ProtoAdapter.STRING.decode(reader)
            12 -> carrier = ProtoAdapter.STRING.decode(reader)
            13 -> os_info = ProtoAdapter.STRING.decode(reader)
            14 -> license_number = ProtoAdapter.STRING.decode(reader)
            15 -> marketing_id = ProtoAdapter.STRING.decode(reader)
            16 -> country_code = ProtoAdapter.STRING.decode(reader)
            17 -> ext_component = ProtoAdapter.STRING.decode(reader)
            18 -> ip_sha256 = ProtoAdapter.BYTES.decode(reader)
            19 -> zip_code = ProtoAdapter.STRING.decode(reader)
            20 -> protocol_version = ProtoAdapter.INT32.decode(reader)
            21 -> expired = ProtoAdapter.BOOL.decode(reader)
            22 -> app_sig = ProtoAdapter.STRING.decode(reader)
            23 -> cpu_type = ProtoAdapter.STRING.decode(reader)
            24 -> gpu_type = ProtoAdapter.STRING.decode(reader)
            25 -> cpu_cores = ProtoAdapter.INT32.decode(reader)
            26 -> total_memory_bytes = ProtoAdapter.INT64.decode(reader)
            27 -> screen_height = ProtoAdapter.INT32.decode(reader)
            28 -> screen_width = ProtoAdapter.INT32.decode(reader)
            29 -> screen_size_inches = ProtoAdapter.FLOAT.decode(reader)
            30 -> screen_ppi = ProtoAdapter.FLOAT.decode(reader)
            31 -> is_eula_accepted = ProtoAdapter.BOOL.decode(reader)
            32 -> referer = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its constructor parameter. This keeps the mapping
        // correct even if the parameter order changes, unlike the positional calls in copy and
        // build.
        return ComponentHeartbeat(
          hmid = hmid,
          ext_product_id = ext_product_id,
          ext_product_version = ext_product_version,
          license_type_id = license_type_id,
          oem_code_id = oem_code_id,
          ext_action_id = ext_action_id,
          usage_cnt = usage_cnt,
          err_msg = err_msg,
          device_model = device_model,
          device_manufacturer = device_manufacturer,
          carrier = carrier,
          os_info = os_info,
          license_number = license_number,
          marketing_id = marketing_id,
          country_code = country_code,
          ext_component = ext_component,
          ip_sha256 = ip_sha256,
          zip_code = zip_code,
          protocol_version = protocol_version,
          expired = expired,
          app_sig = app_sig,
          cpu_type = cpu_type,
          gpu_type = gpu_type,
          cpu_cores = cpu_cores,
          total_memory_bytes = total_memory_bytes,
          screen_height = screen_height,
          screen_width = screen_width,
          screen_size_inches = screen_size_inches,
          screen_ppi = screen_ppi,
          is_eula_accepted = is_eula_accepted,
          referer = referer,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No field here is marked as redacted, so every declared
      // value, including the license, location and hashed IP fields, is kept unchanged in the
      // redacted copy.
      override fun redact(value: ComponentHeartbeat): ComponentHeartbeat = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id at 0, so the serialized form does not depend on an
     * id the runtime would otherwise compute from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
