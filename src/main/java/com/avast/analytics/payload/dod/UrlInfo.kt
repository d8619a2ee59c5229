/*
 * Defines a proto2 message that holds up to nine optional sub-messages, each under its own tag,
 * and every field may be absent as null. The companion ADAPTER does the serialization. encodedSize
 * and encode walk tags 1 to 9 in order and then append preserved unknown bytes. decode gathers the
 * tags into locals and constructs a new instance. Builder mirrors the fields under camelCase
 * names, with newBuilder filling it from an instance and build turning it back, and unknown bytes
 * are kept across that round trip.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Tags 3 and 9 both carry a Blocker, so blocker and blocker_pe share one adapter and differ only
 * by tag. unknownFields keeps bytes for unrecognized tags so they are written back out on
 * re-encoding.
 */
class UrlInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dod.Webrep#ADAPTER"
  )
  @JvmField
  val webrep: Webrep? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.dod.Phishing#ADAPTER"
  )
  @JvmField
  val phishing: Phishing? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.dod.Blocker#ADAPTER"
  )
  @JvmField
  val blocker: Blocker? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.dod.Typo#ADAPTER"
  )
  @JvmField
  val typo: Typo? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.dod.SafeShop#ADAPTER"
  )
  @JvmField
  val safeshop: SafeShop? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.dod.Categories#ADAPTER"
  )
  @JvmField
  val categories: Categories? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.dod.Ajax#ADAPTER"
  )
  @JvmField
  val ajax: Ajax? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.dod.IotBotnet#ADAPTER"
  )
  @JvmField
  val iot_botnet: IotBotnet? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.payload.dod.Blocker#ADAPTER"
  )
  @JvmField
  val blocker_pe: Blocker? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlInfo, UrlInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, mapping iot_botnet to iotBotnet
   * and blocker_pe to blockerPe, so renaming a field means updating both this method and build.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.webrep = webrep
    builder.phishing = phishing
    builder.blocker = blocker
    builder.typo = typo
    builder.safeshop = safeshop
    builder.categories = categories
    builder.ajax = ajax
    builder.iotBotnet = iot_botnet
    builder.blockerPe = blocker_pe
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared before the known fields, so two messages with equal sub-messages
   * but different unrecognized tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (webrep != other.webrep) return false
    if (phishing != other.phishing) return false
    if (blocker != other.blocker) return false
    if (typo != other.typo) return false
    if (safeshop != other.safeshop) return false
    if (categories != other.categories) return false
    if (ajax != other.ajax) return false
    if (iot_botnet != other.iot_botnet) return false
    if (blocker_pe != other.blocker_pe) return false
    return true
  }

  /**
   * Caches the result in the hashCode field inherited from Message, where zero means not yet
   * computed, so a result that really is zero is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, with null counting as 0. For
      // example, a running value of 2 and a webrep hash of 5 give 2 * 37 + 5 = 79, so swapping two
      // fields' values changes the result.
      result = result * 37 + (webrep?.hashCode() ?: 0)
      result = result * 37 + (phishing?.hashCode() ?: 0)
      result = result * 37 + (blocker?.hashCode() ?: 0)
      result = result * 37 + (typo?.hashCode() ?: 0)
      result = result * 37 + (safeshop?.hashCode() ?: 0)
      result = result * 37 + (categories?.hashCode() ?: 0)
      result = result * 37 + (ajax?.hashCode() ?: 0)
      result = result * 37 + (iot_botnet?.hashCode() ?: 0)
      result = result * 37 + (blocker_pe?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in tag order and never shows unknown bytes. An instance with just
   * typo set prints UrlInfo{typo=...}, and one with nothing set prints UrlInfo{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (webrep != null) result += """webrep=$webrep"""
    if (phishing != null) result += """phishing=$phishing"""
    if (blocker != null) result += """blocker=$blocker"""
    if (typo != null) result += """typo=$typo"""
    if (safeshop != null) result += """safeshop=$safeshop"""
    if (categories != null) result += """categories=$categories"""
    if (ajax != null) result += """ajax=$ajax"""
    if (iot_botnet != null) result += """iot_botnet=$iot_botnet"""
    if (blocker_pe != null) result += """blocker_pe=$blocker_pe"""
    return result.joinToString(prefix = "UrlInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(typo = null) clears one field and keeps
   * the rest, including the unknown bytes.
   */
  fun copy(
    webrep: Webrep? = this.webrep,
    phishing: Phishing? = this.phishing,
    blocker: Blocker? = this.blocker,
    typo: Typo? = this.typo,
    safeshop: SafeShop? = this.safeshop,
    categories: Categories? = this.categories,
    ajax: Ajax? = this.ajax,
    iot_botnet: IotBotnet? = this.iot_botnet,
    blocker_pe: Blocker? = this.blocker_pe,
    unknownFields: ByteString = this.unknownFields
  ): UrlInfo = UrlInfo(webrep, phishing, blocker, typo, safeshop, categories, ajax, iot_botnet,
      blocker_pe, unknownFields)

  class Builder : Message.Builder<UrlInfo, Builder>() {
    @JvmField
    var webrep: Webrep? = null

    @JvmField
    var phishing: Phishing? = null

    @JvmField
    var blocker: Blocker? = null

    @JvmField
    var typo: Typo? = null

    @JvmField
    var safeshop: SafeShop? = null

    @JvmField
    var categories: Categories? = null

    @JvmField
    var ajax: Ajax? = null

    @JvmField
    var iotBotnet: IotBotnet? = null

    @JvmField
    var blockerPe: Blocker? = null

    // buildUnknownFields returns the bytes added through addUnknownFields, which is how newBuilder
    // carries them forward.
    override fun build(): UrlInfo = UrlInfo(
      webrep = webrep,
      phishing = phishing,
      blocker = blocker,
      typo = typo,
      safeshop = safeshop,
      categories = categories,
      ajax = ajax,
      iot_botnet = iotBotnet,
      blocker_pe = blockerPe,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlInfo> = object : ProtoAdapter<UrlInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.UrlInfo",
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag gives 0 for null, so absent fields add nothing. For example, an
      // instance with only phishing set costs that field's tagged size plus the unknown bytes.
      override fun encodedSize(value: UrlInfo): Int = Webrep.ADAPTER.encodedSizeWithTag(1, value.webrep) +
          Phishing.ADAPTER.encodedSizeWithTag(2, value.phishing) +
          Blocker.ADAPTER.encodedSizeWithTag(3, value.blocker) +
          Typo.ADAPTER.encodedSizeWithTag(4, value.typo) +
          SafeShop.ADAPTER.encodedSizeWithTag(5, value.safeshop) +
          Categories.ADAPTER.encodedSizeWithTag(6, value.categories) +
          Ajax.ADAPTER.encodedSizeWithTag(7, value.ajax) +
          IotBotnet.ADAPTER.encodedSizeWithTag(8, value.iot_botnet) +
          Blocker.ADAPTER.encodedSizeWithTag(9, value.blocker_pe) +
          value.unknownFields.size

      // Writes fields in ascending tag order, skipping nulls, then appends the unknown bytes raw.
      // encodedSize must add up exactly these pieces, because it supplies the length written ahead
      // of this message when it is nested in another.
      override fun encode(writer: ProtoWriter, value: UrlInfo) {
        Webrep.ADAPTER.encodeWithTag(writer, 1, value.webrep)
        Phishing.ADAPTER.encodeWithTag(writer, 2, value.phishing)
        Blocker.ADAPTER.encodeWithTag(writer, 3, value.blocker)
        Typo.ADAPTER.encodeWithTag(writer, 4, value.typo)
        SafeShop.ADAPTER.encodeWithTag(writer, 5, value.safeshop)
        Categories.ADAPTER.encodeWithTag(writer, 6, value.categories)
        Ajax.ADAPTER.encodeWithTag(writer, 7, value.ajax)
        IotBotnet.ADAPTER.encodeWithTag(writer, 8, value.iot_botnet)
        Blocker.ADAPTER.encodeWithTag(writer, 9, value.blocker_pe)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts null, so a tag missing from the input leaves that field absent.
      override fun decode(reader: ProtoReader): UrlInfo {
        var webrep: Webrep? = null
        var phishing: Phishing? = null
        var blocker: Blocker? = null
        var typo: Typo? = null
        var safeshop: SafeShop? = null
        var categories: Categories? = null
        var ajax: Ajax? = null
        var iot_botnet: IotBotnet? = null
        var blocker_pe: Blocker? = null
        // forEachTag runs the block once per field in the input and returns the bytes that
        // readUnknownField gathered for unrecognized tags. If a known tag appears twice, the later
        // decode replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> webrep = Webrep.ADAPTER.decode(reader)
            2 -> phishing = Phishing.ADAPTER.decode(reader)
            3 -> blocker = Blocker.ADAPTER.decode(reader)
            4 -> typo = Typo.ADAPTER.decode(reader)
            5 -> safeshop = SafeShop.ADAPTER.decode(reader)
            6 -> categories = Categories.ADAPTER.decode(reader)
            7 -> ajax = Ajax.ADAPTER.decode(reader)
            8 -> iot_botnet = IotBotnet.ADAPTER.decode(reader)
            9 -> blocker_pe = Blocker.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlInfo(
          webrep = webrep,
          phishing = phishing,
          blocker = blocker,
          typo = typo,
          safeshop = safeshop,
          categories = categories,
          ajax = ajax,
          iot_botnet = iot_botnet,
          blocker_pe = blocker_pe,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message through its own adapter, leaves absent ones null, and
      // drops all unknown bytes.
      override fun redact(value: UrlInfo): UrlInfo = value.copy(
        webrep = value.webrep?.let(Webrep.ADAPTER::redact),
        phishing = value.phishing?.let(Phishing.ADAPTER::redact),
        blocker = value.blocker?.let(Blocker.ADAPTER::redact),
        typo = value.typo?.let(Typo.ADAPTER::redact),
        safeshop = value.safeshop?.let(SafeShop.ADAPTER::redact),
        categories = value.categories?.let(Categories.ADAPTER::redact),
        ajax = value.ajax?.let(Ajax.ADAPTER::redact),
        iot_botnet = value.iot_botnet?.let(IotBotnet.ADAPTER::redact),
        blocker_pe = value.blocker_pe?.let(Blocker.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
