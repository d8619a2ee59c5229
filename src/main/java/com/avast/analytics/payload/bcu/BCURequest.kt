/*
 * Holds a proto2 message with a repeated list of BCUBrowserRequest entries, an optional nested
 * GlobalStat, an optional byte-string hash and an optional BrowserType value, plus unrecognized
 * fields kept as raw bytes. Instances are immutable and are changed only through copy() or the
 * Builder. The companion ADAPTER encodes tags 1 to 4 and then the unknown bytes. While decoding,
 * it keeps an enum number that BrowserType does not define as an unknown field instead of failing.
 * Redaction is handed down to the nested messages' own adapters.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class BCURequest(
  browser_list: List<BCUBrowserRequest> = emptyList(),
  statistic: GlobalStat? = null,
  last_data_hash: ByteString? = null,
  default_browser: BrowserType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BCURequest, BCURequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter =
        "com.avast.analytics.payload.bcu.BCUBrowserRequest#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Copied into an immutable list, so later changes to the caller's list are not seen here.
   */
  public val browser_list: List<BCUBrowserRequest> = immutableCopyOf("browser_list", browser_list)

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.bcu.GlobalStat#ADAPTER"
  )
  public val statistic: GlobalStat? = statistic

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public val last_data_hash: ByteString? = last_data_hash

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.bcu.BrowserType#ADAPTER"
  )
  /**
   * Holds only a defined BrowserType. An undefined number read from the wire ends up in
   * unknownFields instead.
   */
  public val default_browser: BrowserType? = default_browser

  /**
   * The immutable list is shared, and the nested statistic is passed by reference.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.browser_list = browser_list
    builder.statistic = statistic
    builder.last_data_hash = last_data_hash
    builder.default_browser = default_browser
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    browser_list: List<BCUBrowserRequest> = this.browser_list,
    statistic: GlobalStat? = this.statistic,
    last_data_hash: ByteString? = this.last_data_hash,
    default_browser: BrowserType? = this.default_browser,
    unknownFields: ByteString = this.unknownFields
  ): BCURequest = BCURequest(browser_list, statistic, last_data_hash, default_browser, unknownFields)

  /**
   * The nested statistic is compared with its own equals, and unknownFields must match too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BCURequest) return false
    if (unknownFields != other.unknownFields) return false
    if (browser_list != other.browser_list) return false
    if (statistic != other.statistic) return false
    if (last_data_hash != other.last_data_hash) return false
    if (default_browser != other.default_browser) return false
    return true
  }

  /**
   * Cached in the base-class field, where 0 means not yet computed, so a hash that really is 0 is
   * recomputed each call. Null fields add 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + browser_list.hashCode()
      result = result * 37 + (statistic?.hashCode() ?: 0)
      result = result * 37 + (last_data_hash?.hashCode() ?: 0)
      result = result * 37 + (default_browser?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed. For example, just a statistic set gives
   * "BCURequest{statistic=...}" with the nested message's own text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (browser_list.isNotEmpty()) result += """browser_list=$browser_list"""
    if (statistic != null) result += """statistic=$statistic"""
    if (last_data_hash != null) result += """last_data_hash=$last_data_hash"""
    if (default_browser != null) result += """default_browser=$default_browser"""
    return result.joinToString(prefix = "BCURequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BCURequest, Builder>() {
    @JvmField
    public var browser_list: List<BCUBrowserRequest> = emptyList()

    @JvmField
    public var statistic: GlobalStat? = null

    @JvmField
    public var last_data_hash: ByteString? = null

    @JvmField
    public var default_browser: BrowserType? = null

    /**
     * buildUnknownFields() collects any bytes added through addUnknownFields, including those
     * copied in by newBuilder().
     */
    override fun build(): BCURequest = BCURequest(
      browser_list = browser_list,
      statistic = statistic,
      last_data_hash = last_data_hash,
      default_browser = default_browser,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BCURequest> = object : ProtoAdapter<BCURequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BCURequest::class, 
      "type.googleapis.com/com.avast.analytics.payload.bcu.BCURequest", 
      PROTO_2, 
      null
    ) {
      // Must agree with encode: null fields and an empty list add 0, and the nested GlobalStat
      // counts with its tag and length prefix.
      override fun encodedSize(value: BCURequest): Int {
        var size = value.unknownFields.size
        size += BCUBrowserRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.browser_list)
        size += GlobalStat.ADAPTER.encodedSizeWithTag(2, value.statistic)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.last_data_hash)
        size += BrowserType.ADAPTER.encodedSizeWithTag(4, value.default_browser)
        return size
      }

      // Unknown bytes go last, so an unrecognized enum number saved during decode is written back
      // out under tag 4.
      override fun encode(writer: ProtoWriter, value: BCURequest) {
        BCUBrowserRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.browser_list)
        GlobalStat.ADAPTER.encodeWithTag(writer, 2, value.statistic)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.last_data_hash)
        BrowserType.ADAPTER.encodeWithTag(writer, 4, value.default_browser)
        writer.writeBytes(value.unknownFields)
      }

      // Tag-1 records append in wire order. A repeated tag 2, 3 or 4 overwrites the earlier value,
      // so the last one wins.
      override fun decode(reader: ProtoReader): BCURequest {
        var browser_list: MutableList<BCUBrowserRequest> = mutableListOf()
        var statistic: GlobalStat? = null
        var last_data_hash: ByteString? = null
        var default_browser: BrowserType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> browser_list.add(BCUBrowserRequest.ADAPTER.decode(reader))
            2 -> statistic = GlobalStat.ADAPTER.decode(reader)
            3 -> last_data_hash = ProtoAdapter.BYTES.decode(reader)
            // When the varint names no BrowserType constant, the exception carries the raw number,
            // which is stored as an unknown varint under tag 4. In that case default_browser keeps
            // any earlier value. For example, a lone value of 99 leaves default_browser null and
            // is re-encoded as tag 4 with value 99.
            4 -> try {
              default_browser = BrowserType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BCURequest(
          browser_list = browser_list,
          statistic = statistic,
          last_data_hash = last_data_hash,
          default_browser = default_browser,
          unknownFields = unknownFields
        )
      }

      // Browser entries and a non-null statistic are redacted by their adapters, and a null
      // statistic stays null. The hash and default_browser are kept. Dropping unknownFields also
      // loses any unrecognized browser number.
      override fun redact(value: BCURequest): BCURequest = value.copy(
        browser_list = value.browser_list.redactElements(BCUBrowserRequest.ADAPTER),
        statistic = value.statistic?.let(GlobalStat.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
