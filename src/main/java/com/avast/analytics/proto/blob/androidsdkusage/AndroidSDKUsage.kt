/*
 * Holds one proto2 usage record (a package name, an API key string, a time range in two INT64
 * values, and up to three nested usage messages) and converts it to and from Protocol Buffers
 * bytes through the Wire library. The immutable message is created directly, through copy, or
 * through its mutable Builder, whose build() gathers the same seven fields plus any unknown
 * fields. The companion ADAPTER does all the wire work: encodedSize and encode must walk the same
 * fields with the same tags, decode rebuilds an instance from a reader, and redact strips nested
 * data. Every field is nullable, and null means the field is absent on the wire.
 */
package com.avast.analytics.proto.blob.androidsdkusage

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
 * The WireField tags 1 to 7 must match the numbers used in ADAPTER's encode, encodedSize and
 * decode. unknownFields keeps the bytes of tags this class does not model, so they survive a
 * decode followed by a re-encode.
 */
public class AndroidSDKUsage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val package_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val app_sdk_api_key: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val time_from: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val time_to: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.androidsdkusage.AVSDKUsage#ADAPTER",
  )
  @JvmField
  val av_sdk: AVSDKUsage? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.androidsdkusage.AUISDKUsage#ADAPTER",
  )
  @JvmField
  val ui_sdk: AUISDKUsage? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.androidsdkusage.AHNSSDKUsage#ADAPTER",
  )
  @JvmField
  val hns_sdk: AHNSSDKUsage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidSDKUsage, AndroidSDKUsage.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field into a fresh Builder, so editing the builder and calling build() yields a
   * new record and leaves this one unchanged.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.packageName = package_name
    builder.appSdkApiKey = app_sdk_api_key
    builder.timeFrom = time_from
    builder.timeTo = time_to
    builder.avSdk = av_sdk
    builder.uiSdk = ui_sdk
    builder.hnsSdk = hns_sdk
    // Without this step, tags that were read from the wire but are not modelled here would be lost
    // on the next build().
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(time_to = 20L) changes only time_to and
   * keeps the other fields and the unknown bytes.
   */
  public fun copy(
    package_name: String? = this.package_name,
    app_sdk_api_key: String? = this.app_sdk_api_key,
    time_from: Long? = this.time_from,
    time_to: Long? = this.time_to,
    av_sdk: AVSDKUsage? = this.av_sdk,
    ui_sdk: AUISDKUsage? = this.ui_sdk,
    hns_sdk: AHNSSDKUsage? = this.hns_sdk,
    unknownFields: ByteString = this.unknownFields,
  ): AndroidSDKUsage = AndroidSDKUsage(package_name, app_sdk_api_key, time_from, time_to, av_sdk,
      ui_sdk, hns_sdk, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidSDKUsage) return false
    // Unknown bytes count toward equality, so two records with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (package_name != other.package_name) return false
    if (app_sdk_api_key != other.app_sdk_api_key) return false
    if (time_from != other.time_from) return false
    if (time_to != other.time_to) return false
    if (av_sdk != other.av_sdk) return false
    if (ui_sdk != other.ui_sdk) return false
    if (hns_sdk != other.hns_sdk) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field. A cached 0 means "not yet computed,"
   * so a record whose hash really comes out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. Int
      // overflow simply wraps.
      result = result * 37 + (package_name?.hashCode() ?: 0)
      result = result * 37 + (app_sdk_api_key?.hashCode() ?: 0)
      result = result * 37 + (time_from?.hashCode() ?: 0)
      result = result * 37 + (time_to?.hashCode() ?: 0)
      result = result * 37 + (av_sdk?.hashCode() ?: 0)
      result = result * 37 + (ui_sdk?.hashCode() ?: 0)
      result = result * 37 + (hns_sdk?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, so a record with just time_from = 5 prints as
   * AndroidSDKUsage{time_from=5}. The two strings are passed through sanitize first.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (package_name != null) result += """package_name=${sanitize(package_name)}"""
    if (app_sdk_api_key != null) result +=
        """app_sdk_api_key=${sanitize(app_sdk_api_key)}"""
    if (time_from != null) result += """time_from=$time_from"""
    if (time_to != null) result += """time_to=$time_to"""
    if (av_sdk != null) result += """av_sdk=$av_sdk"""
    if (ui_sdk != null) result += """ui_sdk=$ui_sdk"""
    if (hns_sdk != null) result += """hns_sdk=$hns_sdk"""
    return result.joinToString(prefix = "AndroidSDKUsage{", separator = ", ", postfix = "}")
  }

  /**
   * All fields start as null, so calling build() on an untouched builder gives a record with every
   * field absent.
   */
  public class Builder : Message.Builder<AndroidSDKUsage, Builder>() {
    @JvmField
    public var packageName: String? = null

    @JvmField
    public var appSdkApiKey: String? = null

    @JvmField
    public var timeFrom: Long? = null

    @JvmField
    public var timeTo: Long? = null

    @JvmField
    public var avSdk: AVSDKUsage? = null

    @JvmField
    public var uiSdk: AUISDKUsage? = null

    @JvmField
    public var hnsSdk: AHNSSDKUsage? = null

    public override fun build(): AndroidSDKUsage = AndroidSDKUsage(
      package_name = packageName,
      app_sdk_api_key = appSdkApiKey,
      time_from = timeFrom,
      time_to = timeTo,
      av_sdk = avSdk,
      ui_sdk = uiSdk,
      hns_sdk = hnsSdk,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * A length-delimited proto2 adapter, which also lets other messages nest this one. The string
     * argument is the type URL it reports.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidSDKUsage> = object : ProtoAdapter<AndroidSDKUsage>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidSDKUsage::class, 
      "type.googleapis.com/com.avast.android.sdk.proto.AndroidSDKUsage", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must return exactly the number of bytes that encode writes. For time_from = 5, the
      // tag-3 key (3 shl 3 or 0 = 24) fits in one byte and the varint 5 in another, adding 2. A
      // negative INT64 takes 10 varint bytes plus the key.
      public override fun encodedSize(value: AndroidSDKUsage): Int {
        var size = value.unknownFields.size 
        size += value.package_name?.let{
            v -> ProtoAdapter.STRING::encodedSizeWithTag.invoke(1, v)
        } ?: 0
        size += value.app_sdk_api_key?.let{
            v -> ProtoAdapter.STRING::encodedSizeWithTag.invoke(2, v)
        } ?: 0
        size += value.time_from?.let{
            v -> ProtoAdapter.INT64::encodedSizeWithTag.invoke(3, v)
        } ?: 0
        size += value.time_to?.let{
            v -> ProtoAdapter.INT64::encodedSizeWithTag.invoke(4, v)
        } ?: 0
        size += value.av_sdk?.let{
            v -> AVSDKUsage.ADAPTER::encodedSizeWithTag.invoke(5, v)
        } ?: 0
        size += value.ui_sdk?.let{
            v -> AUISDKUsage.ADAPTER::encodedSizeWithTag.invoke(6, v)
        } ?: 0
        size += value.hns_sdk?.let{
            v -> AHNSSDKUsage.ADAPTER::encodedSizeWithTag.invoke(7, v)
        } ?: 0
        return size 
      }

      // Writes present fields in tag order and skips nulls, so an absent field costs no bytes.
      public override fun encode(writer: ProtoWriter, value: AndroidSDKUsage) {
        value.package_name?.let{
          v -> ProtoAdapter.STRING.encodeWithTag(writer, 1, v)
        }
        value.app_sdk_api_key?.let{
          v -> ProtoAdapter.STRING.encodeWithTag(writer, 2, v)
        }
        value.time_from?.let{
          v -> ProtoAdapter.INT64.encodeWithTag(writer, 3, v)
        }
        value.time_to?.let{
          v -> ProtoAdapter.INT64.encodeWithTag(writer, 4, v)
        }
        value.av_sdk?.let{
          v -> AVSDKUsage.ADAPTER.encodeWithTag(writer, 5, v)
        }
        value.ui_sdk?.let{
          v -> AUISDKUsage.ADAPTER.encodeWithTag(writer, 6, v)
        }
        value.hns_sdk?.let{
          v -> AHNSSDKUsage.ADAPTER.encodeWithTag(writer, 7, v)
        }
        // Unknown fields are written last, after all known tags, as the raw bytes kept from an
        // earlier decode.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so tags missing from the input stay absent in the result.
      public override fun decode(reader: ProtoReader): AndroidSDKUsage {
        var package_name: String? = null
        var app_sdk_api_key: String? = null
        var time_from: Long? = null
        var time_to: Long? = null
        var av_sdk: AVSDKUsage? = null
        var ui_sdk: AUISDKUsage? = null
        var hns_sdk: AHNSSDKUsage? = null
        // forEachTag runs this block once per field on the wire and returns the bytes collected by
        // readUnknownField. If a tag appears twice, the later value overwrites the earlier one,
        // including for the nested messages.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> package_name = ProtoAdapter.STRING.decode(reader)
            2 -> app_sdk_api_key = ProtoAdapter.STRING.decode(reader)
            3 -> time_from = ProtoAdapter.INT64.decode(reader)
            4 -> time_to = ProtoAdapter.INT64.decode(reader)
            5 -> av_sdk = AVSDKUsage.ADAPTER.decode(reader)
            6 -> ui_sdk = AUISDKUsage.ADAPTER.decode(reader)
            7 -> hns_sdk = AHNSSDKUsage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidSDKUsage(
          package_name = package_name,
          app_sdk_api_key = app_sdk_api_key,
          time_from = time_from,
          time_to = time_to,
          av_sdk = av_sdk,
          ui_sdk = ui_sdk,
          hns_sdk = hns_sdk,
          unknownFields = unknownFields
        )
      }

      // Replaces each nested message with its own adapter's redacted form and drops the unknown
      // bytes. The two strings and the two times are copied unchanged.
      public override fun redact(value: AndroidSDKUsage): AndroidSDKUsage = value.copy(
        av_sdk = value.av_sdk?.let(AVSDKUsage.ADAPTER::redact),
        ui_sdk = value.ui_sdk?.let(AUISDKUsage.ADAPTER::redact),
        hns_sdk = value.hns_sdk?.let(AHNSSDKUsage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed value for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
