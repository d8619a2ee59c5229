/*
 * Holds one error report as an immutable proto2 message built on Wire: HTTP and CEF error codes, a
 * description, a URL, nested client parameters, a repeated list of plain URL parameters and a view
 * type. The companion ADAPTER turns instances into bytes and back, newBuilder and Builder.build
 * round-trip through a mutable form, and copy makes changed instances in one call. Tags the
 * decoder does not recognise are kept in unknownFields and written back on encode, so equality,
 * hashing and re-encoding all take them into account.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IPMErrorData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val http_error_code: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val cef_error_code: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_description: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.ClientParameterParts#ADAPTER"
  )
  @JvmField
  val params: ClientParameterParts? = null,
  plain_params: List<IPMPlainUrlParams> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.IPMErrorData${'$'}IPMViewType#ADAPTER"
  )
  @JvmField
  val view_type: IPMViewType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IPMErrorData, IPMErrorData.Builder>(ADAPTER, unknownFields) {
  /**
   * The repeated field is declared here rather than as a constructor val because the constructor
   * argument must first be turned into an immutable list in init.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.v4.proto.IPMPlainUrlParams#ADAPTER",
    label = WireField.Label.REPEATED
    )
  @JvmField
  val plain_params: List<IPMPlainUrlParams>

  /**
   * Wire's immutableCopyOf receives the field name so any error it raises can name plain_params;
   * afterwards the message's list cannot be changed through this property.
   */
  init {
    this.plain_params = immutableCopyOf("plain_params", plain_params)
  }

  /**
   * Copies every field, including unknownFields, so building the returned Builder unchanged gives
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.http_error_code = http_error_code
    builder.cef_error_code = cef_error_code
    builder.error_description = error_description
    builder.url = url
    builder.params = params
    builder.plain_params = plain_params
    builder.view_type = view_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Defaults to the current values, so only the named arguments change; the list still passes
   * through init again, and redact below relies on this.
   */
  fun copy(
    http_error_code: Long? = this.http_error_code,
    cef_error_code: Long? = this.cef_error_code,
    error_description: String? = this.error_description,
    url: String? = this.url,
    params: ClientParameterParts? = this.params,
    plain_params: List<IPMPlainUrlParams> = this.plain_params,
    view_type: IPMViewType? = this.view_type,
    unknownFields: ByteString = this.unknownFields
  ): IPMErrorData = IPMErrorData(http_error_code, cef_error_code, error_description, url, params,
      plain_params, view_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IPMErrorData) return false
    // unknownFields is compared first, so two messages with the same known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (http_error_code != other.http_error_code) return false
    if (cef_error_code != other.cef_error_code) return false
    if (error_description != other.error_description) return false
    if (url != other.url) return false
    if (params != other.params) return false
    if (plain_params != other.plain_params) return false
    if (view_type != other.view_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose real hash is 0 is therefore recomputed on every call, which is harmless because all
   * fields are immutable.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
      // field order matters and matches the order used in equals.
      result = result * 37 + (http_error_code?.hashCode() ?: 0)
      result = result * 37 + (cef_error_code?.hashCode() ?: 0)
      result = result * 37 + (error_description?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (params?.hashCode() ?: 0)
      result = result * 37 + plain_params.hashCode()
      result = result * 37 + (view_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear: nulls and an empty plain_params are skipped, so a message with just
   * url set prints as IPMErrorData{url=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (http_error_code != null) result += """http_error_code=$http_error_code"""
    if (cef_error_code != null) result += """cef_error_code=$cef_error_code"""
    // The free-text string fields go through Wire's sanitize, while numbers, nested messages and
    // the enum are printed as they are.
    if (error_description != null) result += """error_description=${sanitize(error_description)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (params != null) result += """params=$params"""
    if (plain_params.isNotEmpty()) result += """plain_params=$plain_params"""
    if (view_type != null) result += """view_type=$view_type"""
    return result.joinToString(prefix = "IPMErrorData{", separator = ", ", postfix = "}")
  }

  /**
   * The numbers are the wire values written for view_type under tag 3; fromValue must map exactly
   * the same numbers back.
   */
  enum class IPMViewType(
    override val `value`: Int
  ) : WireEnum {
    NONE(0),
    TOASTER(1),
    NAG(2),
    INTERSTITIAL(3),
    BANNER(4);

    companion object {
      /**
       * The EnumAdapter receives NONE as the enum's identity value, and its own fromValue
       * delegates to the companion function below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<IPMViewType> = object : EnumAdapter<IPMViewType>(
        IPMViewType::class,
        Syntax.PROTO_2,
        NONE
      ) {
        override fun fromValue(`value`: Int): IPMViewType? = IPMViewType.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 4, for example 7; the adapter turns that null
       * into the EnumConstantNotFoundException that decode catches.
       */
      @JvmStatic
      fun fromValue(`value`: Int): IPMViewType? = when (value) {
        0 -> NONE
        1 -> TOASTER
        2 -> NAG
        3 -> INTERSTITIAL
        4 -> BANNER
        else -> null
      }
    }
  }

  /**
   * Mutable counterpart of the message; fields start unset (null or an empty list) and are only
   * checked when build runs the constructor.
   */
  class Builder : Message.Builder<IPMErrorData, Builder>() {
    @JvmField
    var http_error_code: Long? = null

    @JvmField
    var cef_error_code: Long? = null

    @JvmField
    var error_description: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var params: ClientParameterParts? = null

    /**
     * Assigning a new list replaces the old one; build passes it to the constructor, which stores
     * an immutable version.
     */
    @JvmField
    var plain_params: List<IPMPlainUrlParams> = emptyList()

    @JvmField
    var view_type: IPMViewType? = null

    /**
     * buildUnknownFields collects whatever was added through addUnknownFields, such as the bytes
     * copied in by newBuilder.
     */
    override fun build(): IPMErrorData = IPMErrorData(
      http_error_code = http_error_code,
      cef_error_code = cef_error_code,
      error_description = error_description,
      url = url,
      params = params,
      plain_params = plain_params,
      view_type = view_type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Length-delimited because the message nests inside others; the type URL names it for
     * Any-style lookup.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<IPMErrorData> = object : ProtoAdapter<IPMErrorData>(
      FieldEncoding.LENGTH_DELIMITED, 
      IPMErrorData::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IPMErrorData", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly the bytes encode writes; null fields and an empty list add nothing
      // through encodedSizeWithTag, and the preserved unknown bytes count in full.
      override fun encodedSize(value: IPMErrorData): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.http_error_code)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.cef_error_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_description)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.url)
        size += ClientParameterParts.ADAPTER.encodedSizeWithTag(10, value.params)
        // asRepeated sizes each element as its own tag-11 entry rather than as one packed block.
        size += IPMPlainUrlParams.ADAPTER.asRepeated().encodedSizeWithTag(11, value.plain_params)
        size += IPMViewType.ADAPTER.encodedSizeWithTag(3, value.view_type)
        return size
      }

      // Fields are written in declaration order, so view_type (tag 3) comes after tag 11; protobuf
      // readers accept fields in any order.
      override fun encode(writer: ProtoWriter, value: IPMErrorData) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.http_error_code)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cef_error_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_description)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.url)
        ClientParameterParts.ADAPTER.encodeWithTag(writer, 10, value.params)
        IPMPlainUrlParams.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.plain_params)
        IPMViewType.ADAPTER.encodeWithTag(writer, 3, value.view_type)
        // Unknown bytes go last, after all known fields, so tags this class cannot read still
        // reach the next reader.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends; a singular tag that appears twice keeps its last value,
      // while tag 11 adds one element per occurrence.
      override fun decode(reader: ProtoReader): IPMErrorData {
        var http_error_code: Long? = null
        var cef_error_code: Long? = null
        var error_description: String? = null
        var url: String? = null
        var params: ClientParameterParts? = null
        // Collected in a mutable list here and made immutable when the constructor runs.
        val plain_params = mutableListOf<IPMPlainUrlParams>()
        var view_type: IPMViewType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> http_error_code = ProtoAdapter.INT64.decode(reader)
            2 -> cef_error_code = ProtoAdapter.INT64.decode(reader)
            4 -> error_description = ProtoAdapter.STRING.decode(reader)
            9 -> url = ProtoAdapter.STRING.decode(reader)
            10 -> params = ClientParameterParts.ADAPTER.decode(reader)
            11 -> plain_params.add(IPMPlainUrlParams.ADAPTER.decode(reader))
            // A view_type number with no enum constant, such as 9, is not dropped: it is stored as
            // an unknown varint under tag 3 and is re-emitted on encode while view_type stays
            // null.
            3 -> try {
              view_type = IPMViewType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IPMErrorData(
          http_error_code = http_error_code,
          cef_error_code = cef_error_code,
          error_description = error_description,
          url = url,
          params = params,
          plain_params = plain_params,
          view_type = view_type,
          unknownFields = unknownFields
        )
      }

      // Nested messages go through their own adapters' redact and unknown bytes are dropped; the
      // codes, description, URL and view type are kept unchanged.
      override fun redact(value: IPMErrorData): IPMErrorData = value.copy(
        params = value.params?.let{ClientParameterParts.ADAPTER.redact(it)},
        plain_params = value.plain_params.redactElements(IPMPlainUrlParams.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
