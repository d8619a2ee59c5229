/*
 * Defines a proto2 Wire message that describes an Android device: seven optional scalar fields
 * plus a repeated list of nested `AndroidSupportedPaymentProvider` messages. `ADAPTER` turns bytes
 * into instances and instances back into bytes. `Builder` is the mutable way to assemble an
 * instance, and `newBuilder` and `copy` derive new instances from existing ones. Tags the decoder
 * does not recognise are kept as `unknownFields` and written back out on encode, so a
 * decode-then-encode round trip keeps them. Instances are immutable, which is why `hashCode` can
 * cache its result in the base class.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every scalar is nullable, and null means the field is absent on the wire. The provider list
 * parameter is not stored directly; it is copied into the immutable body property declared below.
 */
public class AndroidDeviceInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val hw_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val package_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val locale: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val mobile_country_code: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val mobile_network_code: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val api_level_info: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val sdk_build: String? = null,
  supportedPaymentProviders: List<AndroidSupportedPaymentProvider> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidDeviceInfo, AndroidDeviceInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * This property is declared in the class body so that the caller's list is wrapped by
   * `immutableCopyOf`, and later changes to that list cannot alter the message. Tag 8 is repeated,
   * so an empty list means the field is absent.
   */
  @field:WireField(
    tag = 8,
    adapter =
        "com.avast.analytics.proto.blob.alpha.AndroidSupportedPaymentProvider#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val supportedPaymentProviders: List<AndroidSupportedPaymentProvider> =
      immutableCopyOf("supportedPaymentProviders", supportedPaymentProviders)

  /**
   * Transfers every field and the unknown fields, so calling `build()` with no edits yields a
   * message equal to this one. The immutable list is handed over as is.
   */
  override public fun newBuilder(): Builder {
    val builder = Builder()
    builder.hwId = hw_id
    builder.packageName = package_name
    builder.locale = locale
    builder.mobileCountryCode = mobile_country_code
    builder.mobileNetworkCode = mobile_network_code
    builder.apiLevelInfo = api_level_info
    builder.sdkBuild = sdk_build
    builder.supportedPaymentProviders = supportedPaymentProviders
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value. The constructor runs again, so the list passed
   * in is copied once more.
   */
  public fun copy(
    hw_id: String? = this.hw_id,
    package_name: String? = this.package_name,
    locale: String? = this.locale,
    mobile_country_code: Int? = this.mobile_country_code,
    mobile_network_code: Int? = this.mobile_network_code,
    api_level_info: Int? = this.api_level_info,
    sdk_build: String? = this.sdk_build,
    supportedPaymentProviders: List<AndroidSupportedPaymentProvider> =
        this.supportedPaymentProviders,
    unknownFields: ByteString = this.unknownFields,
  ): AndroidDeviceInfo = AndroidDeviceInfo(hw_id, package_name, locale, mobile_country_code,
      mobile_network_code, api_level_info, sdk_build, supportedPaymentProviders, unknownFields)

  /**
   * Unknown fields take part in equality. Two messages with the same known fields but different
   * unrecognised tags are therefore not equal.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidDeviceInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (hw_id != other.hw_id) return false
    if (package_name != other.package_name) return false
    if (locale != other.locale) return false
    if (mobile_country_code != other.mobile_country_code) return false
    if (mobile_network_code != other.mobile_network_code) return false
    if (api_level_info != other.api_level_info) return false
    if (sdk_build != other.sdk_build) return false
    if (supportedPaymentProviders != other.supportedPaymentProviders) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed". Each field is folded in with a multiplier of 37,
   * and null contributes 0. If the combined hash itself comes out as 0, nothing is cached and it
   * is recomputed on every call.
   */
  override public fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hw_id?.hashCode() ?: 0)
      result = result * 37 + (package_name?.hashCode() ?: 0)
      result = result * 37 + (locale?.hashCode() ?: 0)
      result = result * 37 + (mobile_country_code?.hashCode() ?: 0)
      result = result * 37 + (mobile_network_code?.hashCode() ?: 0)
      result = result * 37 + (api_level_info?.hashCode() ?: 0)
      result = result * 37 + (sdk_build?.hashCode() ?: 0)
      result = result * 37 + supportedPaymentProviders.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out null fields and an empty provider list, so a message with only `locale` set prints
   * as `AndroidDeviceInfo{locale=...}`. String values go through `sanitize`, while integers are
   * printed as they are.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    if (hw_id != null) result += """hw_id=${sanitize(hw_id)}"""
    if (package_name != null) result += """package_name=${sanitize(package_name)}"""
    if (locale != null) result += """locale=${sanitize(locale)}"""
    if (mobile_country_code != null) result += """mobile_country_code=$mobile_country_code"""
    if (mobile_network_code != null) result += """mobile_network_code=$mobile_network_code"""
    if (api_level_info != null) result += """api_level_info=$api_level_info"""
    if (sdk_build != null) result += """sdk_build=${sanitize(sdk_build)}"""
    if (supportedPaymentProviders.isNotEmpty())
        result += """supportedPaymentProviders=$supportedPaymentProviders"""
    return result.joinToString(prefix = "AndroidDeviceInfo{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart with camel-case field names. It is not thread-safe to share while it is
   * being filled in.
   */
  public class Builder : Message.Builder<AndroidDeviceInfo, Builder>() {
    @JvmField
    public var hwId: String? = null

    @JvmField
    public var packageName: String? = null

    @JvmField
    public var locale: String? = null

    @JvmField
    public var mobileCountryCode: Int? = null

    @JvmField
    public var mobileNetworkCode: Int? = null

    @JvmField
    public var apiLevelInfo: Int? = null

    @JvmField
    public var sdkBuild: String? = null

    @JvmField
    public var supportedPaymentProviders: List<AndroidSupportedPaymentProvider> = emptyList()

    /**
     * `buildUnknownFields()` collects any unknown fields added through `addUnknownFields`, for
     * example those carried over by `newBuilder`.
     */
    public override fun build(): AndroidDeviceInfo = AndroidDeviceInfo(
          hwId,
          packageName,
          locale,
          mobileCountryCode,
          mobileNetworkCode,
          apiLevelInfo,
          sdkBuild,
          supportedPaymentProviders,
          buildUnknownFields()
        )
  }

  public companion object {
    /**
     * Uses the length-delimited encoding because the message is embedded in other messages as a
     * byte string. The type URL identifies it inside `Any`-style wrappers.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidDeviceInfo> = object :
        ProtoAdapter<AndroidDeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidDeviceInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.AndroidDeviceInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with `encode`, because writers use this value to size the length
      // prefix. Null scalars and an empty list add 0. Each list element adds its own tag, length
      // prefix and body.
      override fun encodedSize(`value`: AndroidDeviceInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hw_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.package_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.locale)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.mobile_country_code)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.mobile_network_code)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.api_level_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.sdk_build)
        size += AndroidSupportedPaymentProvider.ADAPTER.asRepeated().encodedSizeWithTag(8,
            value.supportedPaymentProviders)
        return size
      }

      // Known fields are written in ascending tag order and the saved unknown bytes last. A
      // re-encoded message can therefore differ in byte order from its source while still carrying
      // the same fields.
      override fun encode(writer: ProtoWriter, `value`: AndroidDeviceInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hw_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locale)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.mobile_country_code)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.mobile_network_code)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.api_level_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sdk_build)
        AndroidSupportedPaymentProvider.ADAPTER.asRepeated().encodeWithTag(writer, 8,
            value.supportedPaymentProviders)
        writer.writeBytes(value.unknownFields)
      }

      // If a scalar tag appears more than once, the last value wins. Each tag 8 occurrence appends
      // one element, so two such entries give a list of size two. Unrecognised tags are stored by
      // `readUnknownField` and returned as a `ByteString` from `forEachTag`.
      override fun decode(reader: ProtoReader): AndroidDeviceInfo {
        var hw_id: String? = null
        var package_name: String? = null
        var locale: String? = null
        var mobile_country_code: Int? = null
        var mobile_network_code: Int? = null
        var api_level_info: Int? = null
        var sdk_build: String? = null
        val supportedPaymentProviders = mutableListOf<AndroidSupportedPaymentProvider>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hw_id = ProtoAdapter.STRING.decode(reader)
            2 -> package_name = ProtoAdapter.STRING.decode(reader)
            3 -> locale = ProtoAdapter.STRING.decode(reader)
            4 -> mobile_country_code = ProtoAdapter.INT32.decode(reader)
            5 -> mobile_network_code = ProtoAdapter.INT32.decode(reader)
            6 -> api_level_info = ProtoAdapter.INT32.decode(reader)
            7 -> sdk_build = ProtoAdapter.STRING.decode(reader)
            8 -> supportedPaymentProviders.add(AndroidSupportedPaymentProvider.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidDeviceInfo(
          hw_id = hw_id,
          package_name = package_name,
          locale = locale,
          mobile_country_code = mobile_country_code,
          mobile_network_code = mobile_network_code,
          api_level_info = api_level_info,
          sdk_build = sdk_build,
          supportedPaymentProviders = supportedPaymentProviders,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar, redacts each nested provider through its own adapter, and drops the
      // unknown fields.
      override fun redact(`value`: AndroidDeviceInfo): AndroidDeviceInfo = value.copy(
        supportedPaymentProviders =
            value.supportedPaymentProviders.redactElements(AndroidSupportedPaymentProvider.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 so that the serialised form of the class stays stable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
