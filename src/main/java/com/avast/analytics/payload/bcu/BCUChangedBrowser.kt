/*
 * Models one proto2 message describing a browser's state: its browser type, a list of changed
 * extensions, homepage and search provider strings, a default flag and two reset status integers.
 * Instances are immutable, so changes go through newBuilder or copy, and both end in the primary
 * constructor. The companion ADAPTER converts instances to and from the wire format. Decoding
 * gathers each tag into local variables before calling the constructor once, while encoding writes
 * tags 1 through 8 in order and then any unknown fields kept from the input. equals, hashCode and
 * toString all cover the same eight fields plus unknownFields.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The repeated fields arrive as plain parameters so the class body can store defensive copies of
 * them. unknownFields holds the raw bytes of tags this class does not declare, so decoding and
 * re-encoding keeps them instead of dropping them.
 */
class BCUChangedBrowser(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.bcu.BrowserType#ADAPTER"
  )
  @JvmField
  val browser: BrowserType? = null,
  extension_list: List<BCUChangedExtensions> = emptyList(),
  homepage: List<String> = emptyList(),
  search_provider: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val search_provider_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_default: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val reset_status_sp: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
  @JvmField
  val reset_status_hp: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BCUChangedBrowser, BCUChangedBrowser.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.bcu.BCUChangedExtensions#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do not show
   * here. This matters for the mutable lists that decode passes in.
   */
  @JvmField
  val extension_list: List<BCUChangedExtensions> = immutableCopyOf("extension_list", extension_list)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val homepage: List<String> = immutableCopyOf("homepage", homepage)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val search_provider: List<String> = immutableCopyOf("search_provider", search_provider)

  /**
   * The lists are handed over as the same unmodifiable instances. A builder changes them by
   * assigning a new list, never by mutating the old one in place.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.browser = browser
    builder.extension_list = extension_list
    builder.homepage = homepage
    builder.search_provider = search_provider
    builder.search_provider_id = search_provider_id
    builder.is_default = is_default
    builder.reset_status_sp = reset_status_sp
    builder.reset_status_hp = reset_status_hp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Because copy goes through the constructor, any list passed in is copied again and cannot alias
   * the caller's list.
   */
  fun copy(
      browser: BrowserType? = this.browser,
      extension_list: List<BCUChangedExtensions> = this.extension_list,
      homepage: List<String> = this.homepage,
      search_provider: List<String> = this.search_provider,
      search_provider_id: String? = this.search_provider_id,
      is_default: Boolean? = this.is_default,
      reset_status_sp: Int? = this.reset_status_sp,
      reset_status_hp: Int? = this.reset_status_hp,
      unknownFields: ByteString = this.unknownFields
  ): BCUChangedBrowser = BCUChangedBrowser(browser, extension_list, homepage, search_provider, search_provider_id, is_default, reset_status_sp, reset_status_hp, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BCUChangedBrowser) return false
    // unknownFields is compared as well, so two messages with equal known fields but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (browser != other.browser) return false
    if (extension_list != other.extension_list) return false
    if (homepage != other.homepage) return false
    if (search_provider != other.search_provider) return false
    if (search_provider_id != other.search_provider_id) return false
    if (is_default != other.is_default) return false
    if (reset_status_sp != other.reset_status_sp) return false
    if (reset_status_hp != other.reset_status_hp) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means "not yet computed". Caching
    // is sound only because every field is immutable. A hash that really is 0 is simply recomputed
    // on each call, with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // contributing 0. For example, a running value of 2 with browser null becomes 74.
      result = result * 37 + (browser?.hashCode() ?: 0)
      result = result * 37 + extension_list.hashCode()
      result = result * 37 + homepage.hashCode()
      result = result * 37 + search_provider.hashCode()
      result = result * 37 + (search_provider_id?.hashCode() ?: 0)
      result = result * 37 + (is_default?.hashCode() ?: 0)
      result = result * 37 + (reset_status_sp?.hashCode() ?: 0)
      result = result * 37 + (reset_status_hp?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null and empty fields are left out, so a message holding only is_default=true prints
   * BCUChangedBrowser{is_default=true}, and an empty one prints BCUChangedBrowser{}. String values
   * go through sanitize before joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (browser != null) result += """browser=$browser"""
    if (extension_list.isNotEmpty()) result += """extension_list=$extension_list"""
    if (homepage.isNotEmpty()) result += """homepage=${sanitize(homepage)}"""
    if (search_provider.isNotEmpty()) result += """search_provider=${sanitize(search_provider)}"""
    if (search_provider_id != null) result += """search_provider_id=${sanitize(search_provider_id)}"""
    if (is_default != null) result += """is_default=$is_default"""
    if (reset_status_sp != null) result += """reset_status_sp=$reset_status_sp"""
    if (reset_status_hp != null) result += """reset_status_hp=$reset_status_hp"""
    return result.joinToString(prefix = "BCUChangedBrowser{", separator = ", ", postfix = "}")
  }

  /**
   * All fields are optional, so build performs no checks. The constructor copies the lists at that
   * point, so the builder may keep reusing its own lists afterwards.
   */
  class Builder : Message.Builder<BCUChangedBrowser, Builder>() {
    @JvmField
    var browser: BrowserType? = null

    @JvmField
    var extension_list: List<BCUChangedExtensions> = emptyList()

    @JvmField
    var homepage: List<String> = emptyList()

    @JvmField
    var search_provider: List<String> = emptyList()

    @JvmField
    var search_provider_id: String? = null

    @JvmField
    var is_default: Boolean? = null

    @JvmField
    var reset_status_sp: Int? = null

    @JvmField
    var reset_status_hp: Int? = null

    /**
     * buildUnknownFields returns whatever was added through addUnknownFields, which is how
     * newBuilder carries unknown fields across a round trip.
     */
    override fun build(): BCUChangedBrowser = BCUChangedBrowser(
        browser,
        extension_list,
        homepage,
        search_provider,
        search_provider_id,
        is_default,
        reset_status_sp,
        reset_status_hp,
        buildUnknownFields()
    )
  }

  companion object {

    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested inside another message as
     * a field, such as the elements of extension_list elsewhere. The type URL identifies the
     * message when it is packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BCUChangedBrowser> = object : ProtoAdapter<BCUChangedBrowser>(
        FieldEncoding.LENGTH_DELIMITED, 
        BCUChangedBrowser::class, 
        "type.googleapis.com/com.avast.analytics.payload.bcu.BCUChangedBrowser", 
        Syntax.PROTO_2, 
        null
    ) {
      // This must agree byte for byte with encode, because writers rely on it for length prefixes.
      // Null scalars and empty lists add 0.
      override fun encodedSize(value: BCUChangedBrowser): Int = value.unknownFields.size + BrowserType.ADAPTER.encodedSizeWithTag(1, value.browser) + BCUChangedExtensions.ADAPTER.asRepeated().encodedSizeWithTag(2, value.extension_list) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.homepage) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.search_provider) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.search_provider_id) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_default) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.reset_status_sp) + ProtoAdapter.INT32.encodedSizeWithTag(8, value.reset_status_hp)

      // Tags are written in ascending order, with unknown bytes appended last. Each repeated
      // element is written as its own tagged record, so a homepage list of two strings produces
      // two tag-3 entries.
      override fun encode(writer: ProtoWriter, value: BCUChangedBrowser) {
        BrowserType.ADAPTER.encodeWithTag(writer, 1, value.browser)
        BCUChangedExtensions.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.extension_list)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.homepage)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.search_provider)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.search_provider_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_default)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.reset_status_sp)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.reset_status_hp)
        writer.writeBytes(value.unknownFields)
      }

      // Tags may arrive in any order and any number of times. A repeated tag appends on each
      // occurrence, while a later occurrence of a scalar tag overwrites the earlier one, so the
      // last value wins.
      override fun decode(reader: ProtoReader): BCUChangedBrowser {
        var browser: BrowserType? = null
        val extension_list = mutableListOf<BCUChangedExtensions>()
        val homepage = mutableListOf<String>()
        val search_provider = mutableListOf<String>()
        var search_provider_id: String? = null
        var is_default: Boolean? = null
        var reset_status_sp: Int? = null
        var reset_status_hp: Int? = null
        // forEachTag loops until the message ends and returns the bytes of every tag passed to
        // readUnknownField or addUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              browser = BrowserType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no BrowserType constant leaves browser null and is kept as a
              // varint under tag 1. For example, 42 is stored this way, and encode writes tag 1
              // with value 42 back out after the known fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> extension_list.add(BCUChangedExtensions.ADAPTER.decode(reader))
            3 -> homepage.add(ProtoAdapter.STRING.decode(reader))
            4 -> search_provider.add(ProtoAdapter.STRING.decode(reader))
            5 -> search_provider_id = ProtoAdapter.STRING.decode(reader)
            6 -> is_default = ProtoAdapter.BOOL.decode(reader)
            7 -> reset_status_sp = ProtoAdapter.INT32.decode(reader)
            8 -> reset_status_hp = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BCUChangedBrowser(
          browser = browser,
          extension_list = extension_list,
          homepage = homepage,
          search_provider = search_provider,
          search_provider_id = search_provider_id,
          is_default = is_default,
          reset_status_sp = reset_status_sp,
          reset_status_hp = reset_status_hp,
          unknownFields = unknownFields
        )
      }

      // Only the extension elements are redacted, through their own adapter, and unknown bytes are
      // cleared. The other fields pass through unchanged because none of them is marked for
      // redaction here.
      override fun redact(value: BCUChangedBrowser): BCUChangedBrowser = value.copy(
        extension_list = value.extension_list.redactElements(BCUChangedExtensions.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is Serializable, and this fixes the serial form's version identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
