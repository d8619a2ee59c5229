/*
 * Defines a proto2 message holding a repeated list of BCUChangedBrowser messages, an optional
 * nested GlobalStat, a rule id string, a byte-string hash and a boolean flag, along with its
 * Builder and ProtoAdapter. The nested types are sized, encoded, decoded and redacted through
 * their own ADAPTER objects, and this adapter only frames them under tags 1 and 2. Decoding
 * collects values tag by tag and builds one instance. Encoding writes tags 1 to 5 in order,
 * followed by any retained unknown fields.
 */
package com.avast.analytics.payload.bcu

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
 * browser_list here is a plain constructor parameter rather than a property; the stored field is
 * declared in the class body so that it can be passed through immutableCopyOf.
 */
class BCUChangedRequest(
  browser_list: List<BCUChangedBrowser> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.bcu.GlobalStat#ADAPTER"
  )
  @JvmField
  val statistic: GlobalStat? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val rule_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val last_data_hash: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val use_corporate: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUChangedRequest, BCUChangedRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The list is never null and defaults to empty; an empty list writes no tag 1 entries and is
   * left out of toString.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.bcu.BCUChangedBrowser#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val browser_list: List<BCUChangedBrowser> = immutableCopyOf("browser_list", browser_list)

  /**
   * Hands the message's own list to the builder, and build passes it back through the constructor.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.browserList = browser_list
    builder.statistic = statistic
    builder.ruleId = rule_id
    builder.lastDataHash = last_data_hash
    builder.useCorporate = use_corporate
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BCUChangedRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (browser_list != other.browser_list) return false
    if (statistic != other.statistic) return false
    if (rule_id != other.rule_id) return false
    if (last_data_hash != other.last_data_hash) return false
    if (use_corporate != other.use_corporate) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list adds its hash with no null check because it cannot be null, while each absent
      // nullable field adds 0.
      result = result * 37 + browser_list.hashCode()
      result = result * 37 + (statistic?.hashCode() ?: 0)
      result = result * 37 + (rule_id?.hashCode() ?: 0)
      result = result * 37 + (last_data_hash?.hashCode() ?: 0)
      result = result * 37 + (use_corporate?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages print through their own toString, only rule_id goes through sanitize, and
    // last_data_hash prints through ByteString's toString.
    if (browser_list.isNotEmpty()) result += """browser_list=$browser_list"""
    if (statistic != null) result += """statistic=$statistic"""
    if (rule_id != null) result += """rule_id=${sanitize(rule_id)}"""
    if (last_data_hash != null) result += """last_data_hash=$last_data_hash"""
    if (use_corporate != null) result += """use_corporate=$use_corporate"""
    return result.joinToString(prefix = "BCUChangedRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep every current value, which lets redact replace only the list, the statistic and
   * the unknown fields.
   */
  fun copy(
    browser_list: List<BCUChangedBrowser> = this.browser_list,
    statistic: GlobalStat? = this.statistic,
    rule_id: String? = this.rule_id,
    last_data_hash: ByteString? = this.last_data_hash,
    use_corporate: Boolean? = this.use_corporate,
    unknownFields: ByteString = this.unknownFields
  ): BCUChangedRequest = BCUChangedRequest(browser_list, statistic, rule_id, last_data_hash, use_corporate,
      unknownFields)

  /**
   * browserList is a read-only List, so callers replace it as a whole rather than adding to it.
   */
  class Builder : Message.Builder<BCUChangedRequest, Builder>() {
    @JvmField
    var browserList: List<BCUChangedBrowser> = emptyList()

    @JvmField
    var statistic: GlobalStat? = null

    @JvmField
    var ruleId: String? = null

    @JvmField
    var lastDataHash: ByteString? = null

    @JvmField
    var useCorporate: Boolean? = null

    override fun build(): BCUChangedRequest = BCUChangedRequest(browserList, statistic, ruleId, lastDataHash,
        useCorporate, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BCUChangedRequest> = object : ProtoAdapter<BCUChangedRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        BCUChangedRequest::class,
        "type.googleapis.com/com.avast.analytics.payload.bcu.BCUChangedRequest",
        Syntax.PROTO_2,
        null
    ) {
      // asRepeated sizes each element as its own tag 1 record, so three browsers add three tagged,
      // length-prefixed entries; absent optional fields add 0.
      override fun encodedSize(value: BCUChangedRequest): Int = value.unknownFields.size +
          BCUChangedBrowser.ADAPTER.asRepeated().encodedSizeWithTag(1, value.browser_list) +
          GlobalStat.ADAPTER.encodedSizeWithTag(2, value.statistic) + STRING.encodedSizeWithTag(3, value.rule_id) +
          BYTES.encodedSizeWithTag(4, value.last_data_hash) + BOOL.encodedSizeWithTag(5, value.use_corporate)

      override fun encode(writer: ProtoWriter, value: BCUChangedRequest) {
        BCUChangedBrowser.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.browser_list)
        GlobalStat.ADAPTER.encodeWithTag(writer, 2, value.statistic)
        STRING.encodeWithTag(writer, 3, value.rule_id)
        BYTES.encodeWithTag(writer, 4, value.last_data_hash)
        BOOL.encodeWithTag(writer, 5, value.use_corporate)
        // Unknown bytes always go last, after all known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BCUChangedRequest {
        val browserList = mutableListOf<BCUChangedBrowser>()
        var statistic: GlobalStat? = null
        var ruleId: String? = null
        var lastDataHash: ByteString? = null
        var useCorporate: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record decodes one browser and appends it, so the element order follows
            // the input.
            1 -> browserList.add(BCUChangedBrowser.ADAPTER.decode(reader))
            // Single-valued tags keep only their last occurrence, so a second tag 2 replaces the
            // statistic read earlier.
            2 -> statistic = GlobalStat.ADAPTER.decode(reader)
            3 -> ruleId = STRING.decode(reader)
            4 -> lastDataHash = BYTES.decode(reader)
            5 -> useCorporate = BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BCUChangedRequest(
          browser_list = browserList,
          statistic = statistic,
          rule_id = ruleId,
          last_data_hash = lastDataHash,
          use_corporate = useCorporate,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: every browser and the statistic, if present, are redacted by their own
      // adapters, and the unknown fields are dropped, while rule_id, last_data_hash and
      // use_corporate are kept as they are.
      override fun redact(value: BCUChangedRequest): BCUChangedRequest = value.copy(
        browser_list = value.browser_list.redactElements(BCUChangedBrowser.ADAPTER),
        statistic = value.statistic?.let(GlobalStat.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
