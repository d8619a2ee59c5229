/*
 * Defines a proto2 message describing one browser: its extensions, search providers in two forms,
 * homepages, type, version, default flag and rank. The constructor takes immutable snapshots of
 * the repeated lists. `Builder` collects values in mutable fields, and `build()` feeds them back
 * through that constructor. `ADAPTER` sizes, encodes, decodes and redacts the message, using tags
 * 1 to 8 the same way in every method. Tags it does not recognise are kept in `unknownFields`
 * during decoding and written back after the known fields, so a decode and encode round trip keeps
 * data this class does not model.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Repeated fields arrive as plain parameters and become properties only through the
 * `immutableCopyOf` snapshots below. Scalar fields are nullable, and null means the field is
 * absent on the wire, as proto2 optional fields require.
 */
class BCUBrowserRequest(
  extension_list: List<ExtensionRequest> = emptyList(),
  search_providers: List<String> = emptyList(),
  browser_homepages: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.bcu.BrowserType#ADAPTER"
  )
  @JvmField
  val browser: BrowserType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_default: Boolean? = null,
  search_providers2: List<SearchProvider> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val browser_rank: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUBrowserRequest, BCUBrowserRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Each decoded tag 1 entry is appended here in wire order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.bcu.ExtensionRequest#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Snapshotting means later changes to the caller's list cannot change this message, which the
   * cached `hashCode` relies on.
   */
  @JvmField
  val extension_list: List<ExtensionRequest> = immutableCopyOf("extension_list", extension_list)

  /**
   * Tags 2 and 3 hold plain strings, and `toString` passes them through `sanitize`.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val search_providers: List<String> = immutableCopyOf("search_providers", search_providers)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val browser_homepages: List<String> = immutableCopyOf("browser_homepages", browser_homepages)

  /**
   * Tag 7 holds structured `SearchProvider` messages and is encoded separately from the string
   * list at tag 2. Setting one does not fill the other.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.bcu.SearchProvider#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val search_providers2: List<SearchProvider> = immutableCopyOf("search_providers2", search_providers2)

  /**
   * Lists are handed to the builder by reference. This is harmless because they are immutable, and
   * `build()` copies them again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.extensionList = extension_list
    builder.searchProviders = search_providers
    builder.browserHomepages = browser_homepages
    builder.browser = browser
    builder.version = version
    builder.isDefault = is_default
    builder.searchProviders2 = search_providers2
    builder.browserRank = browser_rank
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * `unknownFields` is compared too, so two messages with equal known fields but different
   * retained unknown data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BCUBrowserRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (extension_list != other.extension_list) return false
    if (search_providers != other.search_providers) return false
    if (browser_homepages != other.browser_homepages) return false
    if (browser != other.browser) return false
    if (version != other.version) return false
    if (is_default != other.is_default) return false
    if (search_providers2 != other.search_providers2) return false
    if (browser_rank != other.browser_rank) return false
    return true
  }

  /**
   * The result is cached in the inherited `hashCode` field, where 0 means not yet computed. A real
   * hash of 0 is simply recomputed on every call, which is still correct. Each field is folded in
   * with a multiplier of 37, and absent scalars count as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + extension_list.hashCode()
      result = result * 37 + search_providers.hashCode()
      result = result * 37 + browser_homepages.hashCode()
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (is_default?.hashCode() ?: 0)
      result = result * 37 + search_providers2.hashCode()
      result = result * 37 + (browser_rank?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists and null scalars are left out. For example, a message with only `browser_rank` set
   * to 3 prints as `BCUBrowserRequest{browser_rank=3}`.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (extension_list.isNotEmpty()) result += """extension_list=$extension_list"""
    if (search_providers.isNotEmpty()) result +=
        """search_providers=${sanitize(search_providers)}"""
    if (browser_homepages.isNotEmpty()) result +=
        """browser_homepages=${sanitize(browser_homepages)}"""
    if (browser != null) result += """browser=$browser"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (is_default != null) result += """is_default=$is_default"""
    if (search_providers2.isNotEmpty()) result += """search_providers2=$search_providers2"""
    if (browser_rank != null) result += """browser_rank=$browser_rank"""
    return result.joinToString(prefix = "BCUBrowserRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values. Because the result goes through the constructor,
   * any list passed in is snapshotted again.
   */
  fun copy(
    extension_list: List<ExtensionRequest> = this.extension_list,
    search_providers: List<String> = this.search_providers,
    browser_homepages: List<String> = this.browser_homepages,
    browser: BrowserType? = this.browser,
    version: String? = this.version,
    is_default: Boolean? = this.is_default,
    search_providers2: List<SearchProvider> = this.search_providers2,
    browser_rank: Int? = this.browser_rank,
    unknownFields: ByteString = this.unknownFields
  ): BCUBrowserRequest = BCUBrowserRequest(extension_list, search_providers, browser_homepages,
      browser, version, is_default, search_providers2, browser_rank, unknownFields)

  /**
   * Every field starts empty or null, so `build()` on a fresh builder gives a message with nothing
   * set.
   */
  class Builder : Message.Builder<BCUBrowserRequest, Builder>() {
    @JvmField
    var extensionList: List<ExtensionRequest> = emptyList()

    @JvmField
    var searchProviders: List<String> = emptyList()

    @JvmField
    var browserHomepages: List<String> = emptyList()

    @JvmField
    var browser: BrowserType? = null

    @JvmField
    var version: String? = null

    @JvmField
    var isDefault: Boolean? = null

    @JvmField
    var searchProviders2: List<SearchProvider> = emptyList()

    @JvmField
    var browserRank: Int? = null

    // `buildUnknownFields()` returns whatever was added through `addUnknownFields`, for example by
    // `newBuilder()`.
    override fun build(): BCUBrowserRequest = BCUBrowserRequest(
      extension_list = extensionList,
      search_providers = searchProviders,
      browser_homepages = browserHomepages,
      browser = browser,
      version = version,
      is_default = isDefault,
      search_providers2 = searchProviders2,
      browser_rank = browserRank,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * `LENGTH_DELIMITED` is used because an embedded message is written as a length prefix
     * followed by its bytes. The type URL and `PROTO_2` describe this message to Wire.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BCUBrowserRequest> = object : ProtoAdapter<BCUBrowserRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BCUBrowserRequest::class, 
      "type.googleapis.com/com.avast.analytics.payload.bcu.BCUBrowserRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must give exactly the byte count that `encode` writes. Null scalars and empty lists
      // add 0, and `unknownFields` adds its raw length.
      override fun encodedSize(value: BCUBrowserRequest): Int {
        var size = value.unknownFields.size
        size += ExtensionRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.extension_list)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.search_providers)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.browser_homepages)
        size += BrowserType.ADAPTER.encodedSizeWithTag(4, value.browser)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.version)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_default)
        size += SearchProvider.ADAPTER.asRepeated().encodedSizeWithTag(7, value.search_providers2)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.browser_rank)
        return size
      }

      // Known fields are written in tag order and the retained unknown bytes last, matching the
      // total from `encodedSize`.
      override fun encode(writer: ProtoWriter, value: BCUBrowserRequest) {
        ExtensionRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.extension_list)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.search_providers)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.browser_homepages)
        BrowserType.ADAPTER.encodeWithTag(writer, 4, value.browser)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_default)
        SearchProvider.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.search_providers2)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.browser_rank)
        writer.writeBytes(value.unknownFields)
      }

      // Mutable accumulators collect values while the tags are read and are snapshotted by the
      // constructor at the end.
      override fun decode(reader: ProtoReader): BCUBrowserRequest {
        val extension_list = mutableListOf<ExtensionRequest>()
        val search_providers = mutableListOf<String>()
        val browser_homepages = mutableListOf<String>()
        var browser: BrowserType? = null
        var version: String? = null
        var is_default: Boolean? = null
        val search_providers2 = mutableListOf<SearchProvider>()
        var browser_rank: Int? = null
        // For repeated tags, each occurrence appends. For scalar tags, a later occurrence
        // overwrites an earlier one, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> extension_list.add(ExtensionRequest.ADAPTER.decode(reader))
            2 -> search_providers.add(ProtoAdapter.STRING.decode(reader))
            3 -> browser_homepages.add(ProtoAdapter.STRING.decode(reader))
            // A browser number with no matching enum constant does not fail the decode. `browser`
            // stays null and the raw number is stored as a varint unknown field, so re-encoding
            // writes it back under tag 4.
            4 -> try {
              browser = BrowserType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> version = ProtoAdapter.STRING.decode(reader)
            6 -> is_default = ProtoAdapter.BOOL.decode(reader)
            7 -> search_providers2.add(SearchProvider.ADAPTER.decode(reader))
            8 -> browser_rank = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor snapshots these mutable lists, so the returned message does not share
        // them with the decoder.
        return BCUBrowserRequest(
          extension_list = extension_list,
          search_providers = search_providers,
          browser_homepages = browser_homepages,
          browser = browser,
          version = version,
          is_default = is_default,
          search_providers2 = search_providers2,
          browser_rank = browser_rank,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted element by element by their own adapters, while strings and
      // scalars are copied unchanged. Unknown fields are dropped entirely, because their contents
      // cannot be inspected.
      override fun redact(value: BCUBrowserRequest): BCUBrowserRequest = value.copy(
        extension_list = value.extension_list.redactElements(ExtensionRequest.ADAPTER),
        search_providers2 = value.search_providers2.redactElements(SearchProvider.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
