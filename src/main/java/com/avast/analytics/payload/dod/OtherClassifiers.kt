/*
 * Defines OtherClassifiers, an immutable proto2 message for the Wire runtime that bundles up to
 * eight optional nested result messages and a language string. Each type follows one pattern:
 * constructor properties hold the values, a Builder mirrors them for step-by-step assembly, copy
 * returns changed instances, and a companion ProtoAdapter converts between instances and bytes.
 * Encoding runs top-down: the outer adapter asks each nested adapter for a size, writes that size
 * as a length prefix, then asks for the bytes. Decoding loops over tags and sends each one to the
 * matching nested adapter. Unrecognized tags are kept as raw bytes and written back after the
 * known fields, so they survive a decode-encode round trip.
 */
package com.avast.analytics.payload.dod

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

class OtherClassifiers(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}CleansetResult#ADAPTER"
  )
  @JvmField
  val cleanset: CleansetResult? = null,

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.dod.UrlInfoResponse#ADAPTER"
  )
  @JvmField
  val urlinfo: UrlInfoResponse? = null,

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}GSBResult#ADAPTER"
  )
  @JvmField
  val gsb: GSBResult? = null,

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}PingPongResult#ADAPTER"
  )
  @JvmField
  val ping_pong: PingPongResult? = null,

  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}PostHocWhiteset#ADAPTER"
  )
  @JvmField
  val whiteset: PostHocWhiteset? = null,

  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}UrlClassification#ADAPTER"
  )
  @JvmField
  val url_classification: UrlClassification? = null,

  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}ScavBlockResult#ADAPTER"
  )
  @JvmField
  val scav: ScavBlockResult? = null,

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val language: String? = null,

  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}AvastContentDetection#ADAPTER"
  )
  @JvmField
  val content_detection: AvastContentDetection? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OtherClassifiers, OtherClassifiers.Builder>(ADAPTER, unknownFields) {
  // Copies every field reference into a fresh Builder, and passes the kept unknown bytes through
  // addUnknownFields. Calling build() on the untouched builder therefore yields an instance equal
  // to this one. Nested messages are shared rather than cloned. The nested types declared in this
  // class have only val properties, so sharing them cannot leak changes back into this instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cleanset = cleanset
    builder.urlinfo = urlinfo
    builder.gsb = gsb
    builder.ping_pong = ping_pong
    builder.whiteset = whiteset
    builder.url_classification = url_classification
    builder.scav = scav
    builder.language = language
    builder.content_detection = content_detection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so callers name only what changes. For example,
  // copy(language = null) drops the language but keeps the other eight fields and the unknown
  // bytes. The result is a new instance built through the primary constructor, with its own hash
  // that is not yet computed.
  fun copy(
    cleanset: CleansetResult? = this.cleanset,
    urlinfo: UrlInfoResponse? = this.urlinfo,
    gsb: GSBResult? = this.gsb,
    ping_pong: PingPongResult? = this.ping_pong,
    whiteset: PostHocWhiteset? = this.whiteset,
    url_classification: UrlClassification? = this.url_classification,
    scav: ScavBlockResult? = this.scav,
    language: String? = this.language,
    content_detection: AvastContentDetection? = this.content_detection,
    unknownFields: ByteString = this.unknownFields
  ) = OtherClassifiers(cleanset, urlinfo, gsb, ping_pong, whiteset, url_classification, scav, language, content_detection, unknownFields)

  // Compares the unknown bytes first, then each field with ==. Two instances decoded from streams
  // that differ only in an unrecognized field are therefore unequal. Nested results compare
  // through their own equals, which also includes their unknown bytes, so the comparison is deep.
  // The order of the checks affects only how soon a mismatch returns, never the outcome.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OtherClassifiers) return false
    if (unknownFields != other.unknownFields) return false
    if (cleanset != other.cleanset) return false
    if (urlinfo != other.urlinfo) return false
    if (gsb != other.gsb) return false
    if (ping_pong != other.ping_pong) return false
    if (whiteset != other.whiteset) return false
    if (url_classification != other.url_classification) return false
    if (scav != other.scav) return false
    if (language != other.language) return false
    if (content_detection != other.content_detection) return false
    return true
  }

  // Caches the value in the hashCode property inherited from Message, where 0 means not yet
  // computed. A hash that really comes out as 0 is recomputed on every call and gives the same
  // value each time. Each step multiplies by 37 and adds the next field's hash, null adds 0, and
  // Int overflow simply wraps. Caching holds because every property is a val. The fields folded
  // here must be exactly those compared in equals.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (cleanset?.hashCode() ?: 0)
      result = result * 37 + (urlinfo?.hashCode() ?: 0)
      result = result * 37 + (gsb?.hashCode() ?: 0)
      result = result * 37 + (ping_pong?.hashCode() ?: 0)
      result = result * 37 + (whiteset?.hashCode() ?: 0)
      result = result * 37 + (url_classification?.hashCode() ?: 0)
      result = result * 37 + (scav?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (content_detection?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, in tag order, so an instance with nothing set prints
  // OtherClassifiers{}. The language string goes through sanitize, which escapes characters that
  // would clash with the brace, comma and bracket layout. Nested messages print through their own
  // toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (cleanset != null) result += """cleanset=$cleanset"""
    if (urlinfo != null) result += """urlinfo=$urlinfo"""
    if (gsb != null) result += """gsb=$gsb"""
    if (ping_pong != null) result += """ping_pong=$ping_pong"""
    if (whiteset != null) result += """whiteset=$whiteset"""
    if (url_classification != null) result += """url_classification=$url_classification"""
    if (scav != null) result += """scav=$scav"""
    if (language != null) result += """language=${sanitize(language)}"""
    if (content_detection != null) result += """content_detection=$content_detection"""
    return result.joinToString(prefix = "OtherClassifiers{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble an instance field by field. Its properties are public JVM
  // fields with no validation. build() may be called at any time, and anything not assigned stays
  // null. Unknown bytes added through the inherited addUnknownFields are collected by
  // buildUnknownFields when build() runs.
  class Builder : Message.Builder<OtherClassifiers, Builder>() {
    @JvmField
    var cleanset: CleansetResult? = null

    @JvmField
    var urlinfo: UrlInfoResponse? = null

    @JvmField
    var gsb: GSBResult? = null

    @JvmField
    var ping_pong: PingPongResult? = null

    @JvmField
    var whiteset: PostHocWhiteset? = null

    @JvmField
    var url_classification: UrlClassification? = null

    @JvmField
    var scav: ScavBlockResult? = null

    @JvmField
    var language: String? = null

    @JvmField
    var content_detection: AvastContentDetection? = null

    /**
     * Arguments are positional, so they must follow the constructor's parameter order exactly.
     * Here every field has a different type, so a wrong order would fail to compile rather than
     * silently swap values.
     */
    override fun build() = OtherClassifiers(cleanset, urlinfo, gsb, ping_pong, whiteset,
        url_classification, scav, language, content_detection, buildUnknownFields())
  }

  // Holds an INT64 count under tag 1 and two repeated string lists under tags 2 and 3. The lists
  // arrive as plain constructor parameters rather than properties, because the class body stores
  // immutable copies of them in the properties declared below.
  class CleansetResult(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val hits: Long? = null,
    types: List<String> = emptyList(),
    urls: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CleansetResult, CleansetResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Stored through immutableCopyOf, so later changes to the list that was passed in cannot alter
     * this message. That list may be the decoder's mutable list or a builder's list. The first
     * argument names the field in any error the copy step raises.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val types: List<String> = immutableCopyOf("types", types)

    /**
     * Uses the same copying rule as types. In proto2 a repeated string is written as one tag-3
     * record per element, so an empty list costs zero bytes and decodes back as an empty list,
     * never null.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val urls: List<String> = immutableCopyOf("urls", urls)

    /**
     * Hands the already immutable lists to the builder by reference. A caller who wants to add an
     * element must assign a new list to the builder property, because the List type offers no way
     * to change the shared one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.hits = hits
      builder.types = types
      builder.urls = urls
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Passing a new list runs immutableCopyOf again in the constructor, so copy(types =
     * someMutableList) still stores a copy that is detached from the caller's list.
     */
    fun copy(
      hits: Long? = this.hits,
      types: List<String> = this.types,
      urls: List<String> = this.urls,
      unknownFields: ByteString = this.unknownFields
    ) = CleansetResult(hits, types, urls, unknownFields)

    /**
     * List comparison is element by element and depends on order. For example, types [a, b] and
     * [b, a] make two results unequal even when hits and urls match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CleansetResult) return false
      if (unknownFields != other.unknownFields) return false
      if (hits != other.hits) return false
      if (types != other.types) return false
      if (urls != other.urls) return false
      return true
    }

    /**
     * Lists always contribute through their own hashCode and never fall back to 0 the way a null
     * hits does; an empty list hashes to 1 under the List contract. For example, with
     * unknown-bytes hash u, hits = 3 and both lists empty, the result is ((u·37 + 3)·37 + 1)·37 +
     * 1.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (hits?.hashCode() ?: 0)
        result = result * 37 + types.hashCode()
        result = result * 37 + urls.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Empty lists are skipped just like null scalars. A non-empty string list goes through the
     * list form of sanitize as a whole and prints in brackets, with each element escaped.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (hits != null) result += """hits=$hits"""
      if (types.isNotEmpty()) result += """types=${sanitize(types)}"""
      if (urls.isNotEmpty()) result += """urls=${sanitize(urls)}"""
      return result.joinToString(prefix = "CleansetResult{", separator = ", ", postfix = "}")
    }

    /**
     * Lists start as emptyList() rather than null, which matches the message's own defaults.
     * build() passes whatever list is assigned to the constructor, which copies it.
     */
    class Builder : Message.Builder<CleansetResult, Builder>() {
      @JvmField
      var hits: Long? = null

      @JvmField
      var types: List<String> = emptyList()

      @JvmField
      var urls: List<String> = emptyList()

      override fun build() = CleansetResult(hits, types, urls, buildUnknownFields())
    }

    companion object {
      /**
       * ADAPTER is the one codec for this type: the constructor hands it to Message, and the outer
       * message's annotation and adapter refer to it. LENGTH_DELIMITED means that, inside a
       * parent, this message travels as a length-prefixed block of bytes. PROTO_2 means any
       * non-null field is written even when it holds a default such as 0.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CleansetResult> = object : ProtoAdapter<CleansetResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        CleansetResult::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.CleansetResult", 
        Syntax.PROTO_2, 
        null
      ) {
        // Adds each field's tagged size to the size of the unknown bytes; a null field or an empty
        // list adds 0. For hits = 300, types [ab] and no urls: the tag-1 key takes 1 byte and the
        // varint 300 takes 2, giving 3. Tag 2 takes 1 key byte, 1 length byte and 2 characters,
        // giving 4. The total is 7 plus the unknown bytes. A parent writes this figure as the
        // length prefix, so it must equal exactly what encode writes.
        override fun encodedSize(value: CleansetResult): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.hits)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.types)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.urls)
          return size
        }

        // Writes known fields in ascending tag order, then the kept unknown bytes as they are.
        // After a round trip the unknown fields therefore always come after the known ones, even
        // if they were interleaved before. The repeated adapter writes one tag-2 record per
        // element: types [a, b] becomes two separate tag-2 strings.
        override fun encode(writer: ProtoWriter, value: CleansetResult) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.hits)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.types)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.urls)
          writer.writeBytes(value.unknownFields)
        }

        // Starts from null and empty lists. forEachTag then reads one field per pass until the end
        // of this message and returns the bytes that readUnknownField set aside. A repeated tag
        // appends in arrival order. A second tag-1 value overwrites the first, so the last hits on
        // the wire wins.
        override fun decode(reader: ProtoReader): CleansetResult {
          var hits: Long? = null
          val types = mutableListOf<String>()
          val urls = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> hits = ProtoAdapter.INT64.decode(reader)
              2 -> types.add(ProtoAdapter.STRING.decode(reader))
              3 -> urls.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The decoder's mutable lists go to the constructor, where immutableCopyOf detaches
          // them. Nothing the decoder still holds can change the returned message.
          return CleansetResult(
            hits = hits,
            types = types,
            urls = urls,
            unknownFields = unknownFields
          )
        }

        // Keeps every known field, since none is marked as redacted in its annotation, and drops
        // only the unknown bytes. The outer adapter's redact reaches this method through
        // CleansetResult.ADAPTER::redact.
        override fun redact(value: CleansetResult): CleansetResult = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins this class's Java serialization identifier to 0 instead of letting the JVM derive one
       * from the shape of the class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Pairs a result string under tag 1 with a repeated list of GSBDetailInfo messages under tag 3.
  // No property uses tag 2, so a tag-2 field that arrives on the wire is kept among the unknown
  // bytes rather than dropped.
  class GSBResult(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val result: String? = null,
    detailed_info: List<GSBDetailInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<GSBResult, GSBResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Each element is a whole nested message, written as its own length-prefixed tag-3 record.
     * immutableCopyOf detaches the stored list from the one the caller passed.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}GSBResult${'$'}GSBDetailInfo#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val detailed_info: List<GSBDetailInfo> = immutableCopyOf("detailed_info", detailed_info)

    /**
     * The detail list is shared by reference with the builder. Its elements are immutable
     * messages, so the builder and this instance cannot change each other through it.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.result = result
      builder.detailed_info = detailed_info
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * For example, copy(detailed_info = emptyList()) clears the details but keeps result and the
     * unknown bytes.
     */
    fun copy(
      result: String? = this.result,
      detailed_info: List<GSBDetailInfo> = this.detailed_info,
      unknownFields: ByteString = this.unknownFields
    ) = GSBResult(result, detailed_info, unknownFields)

    /**
     * detailed_info compares element by element through GSBDetailInfo.equals, which includes each
     * element's own unknown bytes, so the comparison is deep and depends on order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GSBResult) return false
      if (unknownFields != other.unknownFields) return false
      if (result != other.result) return false
      if (detailed_info != other.detailed_info) return false
      return true
    }

    /**
     * The local variable named result hides the property of the same name, which is why the field
     * line says this.result. Without the this. prefix, the running hash would be folded into
     * itself in place of the field's value.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (this.result?.hashCode() ?: 0)
        result = result * 37 + detailed_info.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * this.result is needed again because the local list is also named result. detailed_info
     * prints inside brackets, each element through GSBDetailInfo.toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (this.result != null) result += """result=${sanitize(this.result)}"""
      if (detailed_info.isNotEmpty()) result += """detailed_info=$detailed_info"""
      return result.joinToString(prefix = "GSBResult{", separator = ", ", postfix = "}")
    }

    /**
     * Holds three optional strings under tags 1, 3 and 4. Tag 2 has no property, so a tag-2 value
     * on the wire ends up in the unknown bytes and is written back after tag 4.
     */
    class GSBDetailInfo(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val detected_part: String? = null,

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val platform: String? = null,

      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val threat_type: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<GSBDetailInfo, GSBDetailInfo.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the three strings and the unknown bytes, so building without changes gives an
       * element equal to this one.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.detected_part = detected_part
        builder.platform = platform
        builder.threat_type = threat_type
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        detected_part: String? = this.detected_part,
        platform: String? = this.platform,
        threat_type: String? = this.threat_type,
        unknownFields: ByteString = this.unknownFields
      ) = GSBDetailInfo(detected_part, platform, threat_type, unknownFields)

      /**
       * All three strings and the unknown bytes must match. Two elements that differ only in an
       * unrecognized tag-2 value are unequal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GSBDetailInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (detected_part != other.detected_part) return false
        if (platform != other.platform) return false
        if (threat_type != other.threat_type) return false
        return true
      }

      /**
       * For example, with unknown-bytes hash u and only platform = "x" set, the fold is ((u·37 +
       * 0)·37 + 120)·37 + 0 = u·37³ + 4440, since "x".hashCode() is 120.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (detected_part?.hashCode() ?: 0)
          result = result * 37 + (platform?.hashCode() ?: 0)
          result = result * 37 + (threat_type?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Every string goes through sanitize, so a value containing a comma or a brace cannot be
       * mistaken for the start of another field in the printed form.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (detected_part != null) result += """detected_part=${sanitize(detected_part)}"""
        if (platform != null) result += """platform=${sanitize(platform)}"""
        if (threat_type != null) result += """threat_type=${sanitize(threat_type)}"""
        return result.joinToString(prefix = "GSBDetailInfo{", separator = ", ", postfix = "}")
      }

      /**
       * build() may be called with nothing set. That gives an element whose encoded size is only
       * its unknown bytes, yet it still takes a tag-3 record in the parent list.
       */
      class Builder : Message.Builder<GSBDetailInfo, Builder>() {
        @JvmField
        var detected_part: String? = null

        @JvmField
        var platform: String? = null

        @JvmField
        var threat_type: String? = null

        override fun build() = GSBDetailInfo(detected_part, platform, threat_type,
            buildUnknownFields())
      }

      companion object {
        /**
         * GSBResult's tag-3 annotation names this adapter by path, and GSBResult's own adapter
         * calls it directly to size, encode, decode and redact each list element.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GSBDetailInfo> = object : ProtoAdapter<GSBDetailInfo>(
          FieldEncoding.LENGTH_DELIMITED, 
          GSBDetailInfo::class, 
          "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.GSBResult.GSBDetailInfo", 
          Syntax.PROTO_2, 
          null
        ) {
          // Each set string costs 1 key byte, a varint length and its UTF-8 bytes. threat_type =
          // "abc" alone costs 1 + 1 + 3 = 5 bytes. A 200-byte string needs a 2-byte length, giving
          // 203.
          override fun encodedSize(value: GSBDetailInfo): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detected_part)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.platform)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.threat_type)
            return size
          }

          // Writes tags 1, 3 and 4 in ascending order, then the unknown bytes, which are where any
          // tag-2 value from the input ends up.
          override fun encode(writer: ProtoWriter, value: GSBDetailInfo) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detected_part)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.threat_type)
            writer.writeBytes(value.unknownFields)
          }

          // A tag-2 field, or any other tag not listed, goes to readUnknownField. When a listed
          // tag appears more than once, the last value is kept.
          override fun decode(reader: ProtoReader): GSBDetailInfo {
            var detected_part: String? = null
            var platform: String? = null
            var threat_type: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> detected_part = ProtoAdapter.STRING.decode(reader)
                3 -> platform = ProtoAdapter.STRING.decode(reader)
                4 -> threat_type = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return GSBDetailInfo(
              detected_part = detected_part,
              platform = platform,
              threat_type = threat_type,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes. All three strings stay, because no field carries a
          // redaction mark.
          override fun redact(value: GSBDetailInfo): GSBDetailInfo = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Pins the Java serialization identifier of this nested class to 0.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * detailed_info starts as an empty list. Assigning a list here does not copy it until build(),
     * when the constructor does.
     */
    class Builder : Message.Builder<GSBResult, Builder>() {
      @JvmField
      var result: String? = null

      @JvmField
      var detailed_info: List<GSBDetailInfo> = emptyList()

      override fun build() = GSBResult(result, detailed_info, buildUnknownFields())
    }

    companion object {
      /**
       * Encodes this message's own fields. The detail elements go through GSBDetailInfo.ADAPTER,
       * so a change to the element layout belongs there, not here.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<GSBResult> = object : ProtoAdapter<GSBResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        GSBResult::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.GSBResult", 
        Syntax.PROTO_2, 
        null
      ) {
        // The repeated adapter adds, for each element, a tag key, the element's length prefix and
        // the element's own encodedSize. An empty list adds 0. For example, one element holding
        // only threat_type = "abc" costs 1 + 1 + 5 = 7 bytes.
        override fun encodedSize(value: GSBResult): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.result)
          size += GSBDetailInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.detailed_info)
          return size
        }

        // Writes result, then each detail element as its own tag-3 record in list order, then the
        // unknown bytes.
        override fun encode(writer: ProtoWriter, value: GSBResult) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result)
          GSBDetailInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.detailed_info)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag-3 occurrence decodes one GSBDetailInfo as a nested message bounded by its
        // length prefix, then appends it, so the list order follows the wire order.
        override fun decode(reader: ProtoReader): GSBResult {
          var result: String? = null
          val detailed_info = mutableListOf<GSBDetailInfo>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> result = ProtoAdapter.STRING.decode(reader)
              3 -> detailed_info.add(GSBDetailInfo.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return GSBResult(
            result = result,
            detailed_info = detailed_info,
            unknownFields = unknownFields
          )
        }

        // Redacts each detail element through GSBDetailInfo.ADAPTER, which strips the elements'
        // unknown bytes too, and then clears this message's own unknown bytes. The result string
        // is kept as it is.
        override fun redact(value: GSBResult): GSBResult = value.copy(
          detailed_info = value.detailed_info.redactElements(GSBDetailInfo.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds four optional INT32 counters under tags 1 to 4. null means the counter was never sent,
  // which is distinct from an explicit 0.
  class PingPongResult(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val already_detected_avast: Int? = null,

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val blocked_GSB: Int? = null,

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val not_detected: Int? = null,

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val sent_to_process: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PingPongResult, PingPongResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the four counters and the unknown bytes into a new builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.already_detected_avast = already_detected_avast
      builder.blocked_GSB = blocked_GSB
      builder.not_detected = not_detected
      builder.sent_to_process = sent_to_process
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unnamed counters keep their values. For example, copy(not_detected = 0) records an explicit
     * zero, which is then written on the wire.
     */
    fun copy(
      already_detected_avast: Int? = this.already_detected_avast,
      blocked_GSB: Int? = this.blocked_GSB,
      not_detected: Int? = this.not_detected,
      sent_to_process: Int? = this.sent_to_process,
      unknownFields: ByteString = this.unknownFields
    ) = PingPongResult(already_detected_avast, blocked_GSB, not_detected, sent_to_process,
        unknownFields)

    /**
     * Counters compare as boxed Int? values with ==, so null and 0 are different and make two
     * results unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PingPongResult) return false
      if (unknownFields != other.unknownFields) return false
      if (already_detected_avast != other.already_detected_avast) return false
      if (blocked_GSB != other.blocked_GSB) return false
      if (not_detected != other.not_detected) return false
      if (sent_to_process != other.sent_to_process) return false
      return true
    }

    /**
     * For example, with unknown-bytes hash u and only not_detected = 5 set: tags 1 and 2 add 0,
     * tag 3 gives u·37³ + 5, and tag 4 gives u·37⁴ + 185. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (already_detected_avast?.hashCode() ?: 0)
        result = result * 37 + (blocked_GSB?.hashCode() ?: 0)
        result = result * 37 + (not_detected?.hashCode() ?: 0)
        result = result * 37 + (sent_to_process?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Counters print as plain numbers without sanitize, since they cannot contain separator
     * characters. The first branch is split over two lines only because of its length.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (already_detected_avast != null) result +=
          """already_detected_avast=$already_detected_avast"""
      if (blocked_GSB != null) result += """blocked_GSB=$blocked_GSB"""
      if (not_detected != null) result += """not_detected=$not_detected"""
      if (sent_to_process != null) result += """sent_to_process=$sent_to_process"""
      return result.joinToString(prefix = "PingPongResult{", separator = ", ", postfix = "}")
    }

    /**
     * The builder counters start as null, so build() on a new builder gives a message whose body
     * is empty apart from any unknown bytes.
     */
    class Builder : Message.Builder<PingPongResult, Builder>() {
      @JvmField
      var already_detected_avast: Int? = null

      @JvmField
      var blocked_GSB: Int? = null

      @JvmField
      var not_detected: Int? = null

      @JvmField
      var sent_to_process: Int? = null

      /**
       * Arguments are positional and all four counters share the type Int?. Reordering the
       * constructor without updating this call would silently swap counters instead of failing to
       * compile.
       */
      override fun build() = PingPongResult(already_detected_avast, blocked_GSB, not_detected,
          sent_to_process, buildUnknownFields())
    }

    companion object {
      /**
       * This adapter is used by the outer message for tag 4. A PingPongResult with no counters set
       * is still written there as an empty block, which distinguishes it from a null ping_pong.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PingPongResult> = object : ProtoAdapter<PingPongResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        PingPongResult::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.PingPongResult", 
        Syntax.PROTO_2, 
        null
      ) {
        // INT32 values are varints. A value from 0 to 127 takes 1 byte plus 1 key byte. A negative
        // value is sign-extended to a 10-byte varint, as protobuf requires for int32, so
        // not_detected = -1 costs 11 bytes.
        override fun encodedSize(value: PingPongResult): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.already_detected_avast)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.blocked_GSB)
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.not_detected)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.sent_to_process)
          return size
        }

        // Writes the counters in tag order 1 to 4, then the unknown bytes. Null counters are
        // skipped entirely.
        override fun encode(writer: ProtoWriter, value: PingPongResult) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.already_detected_avast)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.blocked_GSB)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.not_detected)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sent_to_process)
          writer.writeBytes(value.unknownFields)
        }

        // All four counters start as null, and a tag that never arrives leaves its counter null.
        // When a tag repeats, the last value wins.
        override fun decode(reader: ProtoReader): PingPongResult {
          var already_detected_avast: Int? = null
          var blocked_GSB: Int? = null
          var not_detected: Int? = null
          var sent_to_process: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> already_detected_avast = ProtoAdapter.INT32.decode(reader)
              2 -> blocked_GSB = ProtoAdapter.INT32.decode(reader)
              3 -> not_detected = ProtoAdapter.INT32.decode(reader)
              4 -> sent_to_process = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PingPongResult(
            already_detected_avast = already_detected_avast,
            blocked_GSB = blocked_GSB,
            not_detected = not_detected,
            sent_to_process = sent_to_process,
            unknownFields = unknownFields
          )
        }

        // Drops only the unknown bytes. The counters are kept, since none is marked for redaction.
        override fun redact(value: PingPongResult): PingPongResult = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds two optional strings: result under tag 1 and definition under tag 2.
  class ScavBlockResult(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val result: String? = null,

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val definition: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ScavBlockResult, ScavBlockResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both strings and the unknown bytes, so building without changes gives an equal
     * instance.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.result = result
      builder.definition = definition
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      result: String? = this.result,
      definition: String? = this.definition,
      unknownFields: ByteString = this.unknownFields
    ) = ScavBlockResult(result, definition, unknownFields)

    /**
     * Both strings and the unknown bytes must match. A null string differs from an empty one.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScavBlockResult) return false
      if (unknownFields != other.unknownFields) return false
      if (result != other.result) return false
      if (definition != other.definition) return false
      return true
    }

    /**
     * this.result is needed because the local Int also named result hides the property.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (this.result?.hashCode() ?: 0)
        result = result * 37 + (definition?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Both strings are sanitized. this.result reads the property, while the bare result is the
     * local list being filled.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (this.result != null) result += """result=${sanitize(this.result)}"""
      if (definition != null) result += """definition=${sanitize(definition)}"""
      return result.joinToString(prefix = "ScavBlockResult{", separator = ", ", postfix = "}")
    }

    /**
     * Both builder fields start as null, so build() with nothing assigned encodes to only the
     * unknown bytes.
     */
    class Builder : Message.Builder<ScavBlockResult, Builder>() {
      @JvmField
      var result: String? = null

      @JvmField
      var definition: String? = null

      /**
       * The two strings share a type, so swapping the positional arguments here would compile and
       * silently exchange result and definition.
       */
      override fun build() = ScavBlockResult(result, definition, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ScavBlockResult> = object : ProtoAdapter<ScavBlockResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScavBlockResult::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.ScavBlockResult", 
        Syntax.PROTO_2, 
        null
      ) {
        // For example, result = "ok" alone costs 1 + 1 + 2 = 4 bytes, and an empty string still
        // costs 2 bytes because it is non-null.
        override fun encodedSize(value: ScavBlockResult): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.result)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.definition)
          return size
        }

        // Writes tag 1, then tag 2, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: ScavBlockResult) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.definition)
          writer.writeBytes(value.unknownFields)
        }

        // A tag other than 1 or 2 goes to readUnknownField and is kept for re-encoding.
        override fun decode(reader: ProtoReader): ScavBlockResult {
          var result: String? = null
          var definition: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> result = ProtoAdapter.STRING.decode(reader)
              2 -> definition = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ScavBlockResult(
            result = result,
            definition = definition,
            unknownFields = unknownFields
          )
        }

        // Clears only the unknown bytes and leaves both strings as they are.
        override fun redact(value: ScavBlockResult): ScavBlockResult = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds four optional strings and three optional booleans under tags 1 to 7. The tag-1 property
  // is data_, while its declaredName is data; toString prints it as data_. Because proto2 keeps
  // presence, a Boolean? set to false is written and read back as false, which differs from null,
  // and null is not written at all. Nothing here ties blacklisted, whitelisted and result to one
  // another, so any combination may be set.
  class PostHocWhiteset(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      declaredName = "data"
    )
    @JvmField
    val data_: String? = null,

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain: String? = null,

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hostname: String? = null,

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val blacklisted: Boolean? = null,

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val whitelisted: Boolean? = null,

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val result: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PostHocWhiteset, PostHocWhiteset.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all seven fields and the unknown bytes into the builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.data_ = data_
      builder.domain = domain
      builder.url = url
      builder.hostname = hostname
      builder.blacklisted = blacklisted
      builder.whitelisted = whitelisted
      builder.result = result
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * For example, copy(whitelisted = null) removes the flag from the output entirely, while
     * copy(whitelisted = false) keeps it as an explicit false.
     */
    fun copy(
      data_: String? = this.data_,
      domain: String? = this.domain,
      url: String? = this.url,
      hostname: String? = this.hostname,
      blacklisted: Boolean? = this.blacklisted,
      whitelisted: Boolean? = this.whitelisted,
      result: Boolean? = this.result,
      unknownFields: ByteString = this.unknownFields
    ) = PostHocWhiteset(data_, domain, url, hostname, blacklisted, whitelisted, result,
        unknownFields)

    /**
     * Compares all seven fields and the unknown bytes. A false flag and a null flag are different.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PostHocWhiteset) return false
      if (unknownFields != other.unknownFields) return false
      if (data_ != other.data_) return false
      if (domain != other.domain) return false
      if (url != other.url) return false
      if (hostname != other.hostname) return false
      if (blacklisted != other.blacklisted) return false
      if (whitelisted != other.whitelisted) return false
      if (result != other.result) return false
      return true
    }

    /**
     * Boolean hashes are fixed JVM constants, while null adds 0, so false and null hash
     * differently. The last line needs this.result because the local Int named result hides the
     * Boolean property.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (data_?.hashCode() ?: 0)
        result = result * 37 + (domain?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (hostname?.hashCode() ?: 0)
        result = result * 37 + (blacklisted?.hashCode() ?: 0)
        result = result * 37 + (whitelisted?.hashCode() ?: 0)
        result = result * 37 + (this.result?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Strings are sanitized; booleans print as true or false. The last line uses ${this.result}
     * because the bare result names the local list.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (data_ != null) result += """data_=${sanitize(data_)}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      if (url != null) result += """url=${sanitize(url)}"""
      if (hostname != null) result += """hostname=${sanitize(hostname)}"""
      if (blacklisted != null) result += """blacklisted=$blacklisted"""
      if (whitelisted != null) result += """whitelisted=$whitelisted"""
      if (this.result != null) result += """result=${this.result}"""
      return result.joinToString(prefix = "PostHocWhiteset{", separator = ", ", postfix = "}")
    }

    /**
     * All seven builder fields start as null. No check stops a builder from marking both
     * blacklisted and whitelisted as true.
     */
    class Builder : Message.Builder<PostHocWhiteset, Builder>() {
      @JvmField
      var data_: String? = null

      @JvmField
      var domain: String? = null

      @JvmField
      var url: String? = null

      @JvmField
      var hostname: String? = null

      @JvmField
      var blacklisted: Boolean? = null

      @JvmField
      var whitelisted: Boolean? = null

      @JvmField
      var result: Boolean? = null

      /**
       * Four strings and three booleans go in by position. Swapping two same-typed arguments, such
       * as domain and hostname or blacklisted and whitelisted, would compile and silently mislabel
       * the data.
       */
      override fun build() = PostHocWhiteset(data_, domain, url, hostname, blacklisted, whitelisted,
          result, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PostHocWhiteset> = object : ProtoAdapter<PostHocWhiteset>(
        FieldEncoding.LENGTH_DELIMITED, 
        PostHocWhiteset::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.PostHocWhiteset", 
        Syntax.PROTO_2, 
        null
      ) {
        // Each set BOOL costs 2 bytes, 1 key byte and 1 value byte, whether it is true or false.
        // For example, url = "a" plus result = true costs 3 + 2 = 5 bytes.
        override fun encodedSize(value: PostHocWhiteset): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.data_)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.hostname)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.blacklisted)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.whitelisted)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.result)
          return size
        }

        // Writes tags 1 to 7 in order, then the unknown bytes. The tag-1 value comes from data_
        // but goes on the wire under the declared name data.
        override fun encode(writer: ProtoWriter, value: PostHocWhiteset) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.data_)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hostname)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.blacklisted)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.whitelisted)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.result)
          writer.writeBytes(value.unknownFields)
        }

        // Each of the seven locals starts as null and is set only by its own tag. A repeated tag
        // keeps the last value, and an unlisted tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): PostHocWhiteset {
          var data_: String? = null
          var domain: String? = null
          var url: String? = null
          var hostname: String? = null
          var blacklisted: Boolean? = null
          var whitelisted: Boolean? = null
          var result: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> data_ = ProtoAdapter.STRING.decode(reader)
              2 -> domain = ProtoAdapter.STRING.decode(reader)
              3 -> url = ProtoAdapter.STRING.decode(reader)
              4 -> hostname = ProtoAdapter.STRING.decode(reader)
              5 -> blacklisted = ProtoAdapter.BOOL.decode(reader)
              6 -> whitelisted = ProtoAdapter.BOOL.decode(reader)
              7 -> result = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PostHocWhiteset(
            data_ = data_,
            domain = domain,
            url = url,
            hostname = hostname,
            blacklisted = blacklisted,
            whitelisted = whitelisted,
            result = result,
            unknownFields = unknownFields
          )
        }

        // Drops only the unknown bytes. The strings and flags stay, because none is marked for
        // redaction.
        override fun redact(value: PostHocWhiteset): PostHocWhiteset = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds two verdict strings, a detection flag and a url under tags 1 to 4, and two repeated
  // nested lists: UrlClass under tag 5 and UrlDetection under tag 6. The lists arrive as
  // constructor parameters and are stored as immutable copies below.
  class UrlClassification(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain_rep_verdict: String? = null,

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_url_detected: Boolean? = null,

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val regex_match_verdict: String? = null,

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    url_classes: List<UrlClass> = emptyList(),
    url_detections: List<UrlDetection> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UrlClassification, UrlClassification.Builder>(ADAPTER, unknownFields) {
    /**
     * Each UrlClass is written as its own length-prefixed tag-5 record. immutableCopyOf detaches
     * the stored list from the caller's.
     */
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}UrlClassification${'$'}UrlClass#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val url_classes: List<UrlClass> = immutableCopyOf("url_classes", url_classes)

    /**
     * Same copying rule as url_classes. Each element is a separate tag-6 record, and an empty list
     * writes nothing.
     */
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}UrlClassification${'$'}UrlDetection#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val url_detections: List<UrlDetection> = immutableCopyOf("url_detections", url_detections)

    /**
     * Both lists go to the builder by reference. They are immutable, so changing them means
     * assigning new lists on the builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.domain_rep_verdict = domain_rep_verdict
      builder.is_url_detected = is_url_detected
      builder.regex_match_verdict = regex_match_verdict
      builder.url = url
      builder.url_classes = url_classes
      builder.url_detections = url_detections
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Passing a new list for either repeated field runs immutableCopyOf again in the constructor,
     * so the caller keeps no handle that could change the result.
     */
    fun copy(
      domain_rep_verdict: String? = this.domain_rep_verdict,
      is_url_detected: Boolean? = this.is_url_detected,
      regex_match_verdict: String? = this.regex_match_verdict,
      url: String? = this.url,
      url_classes: List<UrlClass> = this.url_classes,
      url_detections: List<UrlDetection> = this.url_detections,
      unknownFields: ByteString = this.unknownFields
    ) = UrlClassification(domain_rep_verdict, is_url_detected, regex_match_verdict, url,
        url_classes, url_detections, unknownFields)

    /**
     * Both lists compare element by element, depending on order and deeply, through the elements'
     * own equals, which includes their unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UrlClassification) return false
      if (unknownFields != other.unknownFields) return false
      if (domain_rep_verdict != other.domain_rep_verdict) return false
      if (is_url_detected != other.is_url_detected) return false
      if (regex_match_verdict != other.regex_match_verdict) return false
      if (url != other.url) return false
      if (url_classes != other.url_classes) return false
      if (url_detections != other.url_detections) return false
      return true
    }

    /**
     * Lists always contribute their own hash, 1 when empty under the List contract, while null
     * scalars add 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (domain_rep_verdict?.hashCode() ?: 0)
        result = result * 37 + (is_url_detected?.hashCode() ?: 0)
        result = result * 37 + (regex_match_verdict?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + url_classes.hashCode()
        result = result * 37 + url_detections.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Verdicts and url are sanitized. The flag prints as a plain boolean, and non-empty lists
     * print in brackets through each element's toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (domain_rep_verdict != null) result +=
          """domain_rep_verdict=${sanitize(domain_rep_verdict)}"""
      if (is_url_detected != null) result += """is_url_detected=$is_url_detected"""
      if (regex_match_verdict != null) result +=
          """regex_match_verdict=${sanitize(regex_match_verdict)}"""
      if (url != null) result += """url=${sanitize(url)}"""
      if (url_classes.isNotEmpty()) result += """url_classes=$url_classes"""
      if (url_detections.isNotEmpty()) result += """url_detections=$url_detections"""
      return result.joinToString(prefix = "UrlClassification{", separator = ", ", postfix = "}")
    }

    /**
     * Holds four optional strings under tags 1 to 4 and describes one element of the url_classes
     * list.
     */
    class UrlClass(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val category: String? = null,

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val cyber_capture_type: String? = null,

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val malware_type: String? = null,

      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val name: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<UrlClass, UrlClass.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the four strings and the unknown bytes into the builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.category = category
        builder.cyber_capture_type = cyber_capture_type
        builder.malware_type = malware_type
        builder.name = name
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        category: String? = this.category,
        cyber_capture_type: String? = this.cyber_capture_type,
        malware_type: String? = this.malware_type,
        name: String? = this.name,
        unknownFields: ByteString = this.unknownFields
      ) = UrlClass(category, cyber_capture_type, malware_type, name, unknownFields)

      /**
       * All four strings and the unknown bytes must match for two elements to be equal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UrlClass) return false
        if (unknownFields != other.unknownFields) return false
        if (category != other.category) return false
        if (cyber_capture_type != other.cyber_capture_type) return false
        if (malware_type != other.malware_type) return false
        if (name != other.name) return false
        return true
      }

      /**
       * Folds the unknown-bytes hash and then the four strings in tag order; each null adds 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (category?.hashCode() ?: 0)
          result = result * 37 + (cyber_capture_type?.hashCode() ?: 0)
          result = result * 37 + (malware_type?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Each set string is sanitized, so commas inside a category name cannot split the printed
       * field.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (category != null) result += """category=${sanitize(category)}"""
        if (cyber_capture_type != null) result +=
            """cyber_capture_type=${sanitize(cyber_capture_type)}"""
        if (malware_type != null) result += """malware_type=${sanitize(malware_type)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "UrlClass{", separator = ", ", postfix = "}")
      }

      /**
       * All builder fields start as null. Four same-typed strings mean that the positional order
       * in build() matters.
       */
      class Builder : Message.Builder<UrlClass, Builder>() {
        @JvmField
        var category: String? = null

        @JvmField
        var cyber_capture_type: String? = null

        @JvmField
        var malware_type: String? = null

        @JvmField
        var name: String? = null

        override fun build() = UrlClass(category, cyber_capture_type, malware_type, name,
            buildUnknownFields())
      }

      companion object {
        /**
         * The url_classes annotation names this adapter by path, and the parent adapter uses it to
         * size, encode, decode and redact each element.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UrlClass> = object : ProtoAdapter<UrlClass>(
          FieldEncoding.LENGTH_DELIMITED, 
          UrlClass::class, 
          "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.UrlClassification.UrlClass", 
          Syntax.PROTO_2, 
          null
        ) {
          // For example, name = "abc" alone costs 5 bytes, and an element with nothing set costs 0
          // bytes for its body, but still 2 bytes as a tag-5 record in the parent.
          override fun encodedSize(value: UrlClass): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cyber_capture_type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.malware_type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            return size
          }

          // Writes tags 1 to 4 in order, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: UrlClass) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cyber_capture_type)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.malware_type)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            writer.writeBytes(value.unknownFields)
          }

          // Unlisted tags are kept as unknown bytes. When a listed tag repeats, its last value
          // wins.
          override fun decode(reader: ProtoReader): UrlClass {
            var category: String? = null
            var cyber_capture_type: String? = null
            var malware_type: String? = null
            var name: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> category = ProtoAdapter.STRING.decode(reader)
                2 -> cyber_capture_type = ProtoAdapter.STRING.decode(reader)
                3 -> malware_type = ProtoAdapter.STRING.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return UrlClass(
              category = category,
              cyber_capture_type = cyber_capture_type,
              malware_type = malware_type,
              name = name,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes; all four strings stay.
          override fun redact(value: UrlClass): UrlClass = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Holds two optional strings under tags 1 and 2 and describes one element of the
     * url_detections list.
     */
    class UrlDetection(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val detection_name: String? = null,

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val list: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<UrlDetection, UrlDetection.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies both strings and the unknown bytes.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.detection_name = detection_name
        builder.list = list
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        detection_name: String? = this.detection_name,
        list: String? = this.list,
        unknownFields: ByteString = this.unknownFields
      ) = UrlDetection(detection_name, list, unknownFields)

      /**
       * Both strings and the unknown bytes must match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UrlDetection) return false
        if (unknownFields != other.unknownFields) return false
        if (detection_name != other.detection_name) return false
        if (list != other.list) return false
        return true
      }

      /**
       * For example, with unknown-bytes hash u and only list = "x" set, the result is (u·37 +
       * 0)·37 + 120 = u·1369 + 120.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (detection_name?.hashCode() ?: 0)
          result = result * 37 + (list?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Both strings are sanitized before printing.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
        if (list != null) result += """list=${sanitize(list)}"""
        return result.joinToString(prefix = "UrlDetection{", separator = ", ", postfix = "}")
      }

      /**
       * Both builder fields start as null. Swapping the two same-typed arguments in build() would
       * compile and silently exchange them.
       */
      class Builder : Message.Builder<UrlDetection, Builder>() {
        @JvmField
        var detection_name: String? = null

        @JvmField
        var list: String? = null

        override fun build() = UrlDetection(detection_name, list, buildUnknownFields())
      }

      companion object {
        /**
         * The url_detections annotation names this adapter by path, and the parent adapter calls
         * it for each element.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UrlDetection> = object : ProtoAdapter<UrlDetection>(
          FieldEncoding.LENGTH_DELIMITED, 
          UrlDetection::class, 
          "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.UrlClassification.UrlDetection", 
          Syntax.PROTO_2, 
          null
        ) {
          // Each set string costs a key byte, a varint length and its UTF-8 bytes.
          override fun encodedSize(value: UrlDetection): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.list)
            return size
          }

          // Writes tag 1, then tag 2, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: UrlDetection) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_name)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.list)
            writer.writeBytes(value.unknownFields)
          }

          // Any tag other than 1 or 2 is kept as unknown bytes. When a tag repeats, the last value
          // wins.
          override fun decode(reader: ProtoReader): UrlDetection {
            var detection_name: String? = null
            var list: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> detection_name = ProtoAdapter.STRING.decode(reader)
                2 -> list = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return UrlDetection(
              detection_name = detection_name,
              list = list,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes and leaves both strings.
          override fun redact(value: UrlDetection): UrlDetection = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Both lists start as emptyList(), matching the message defaults, and the constructor copies
     * them when build() runs.
     */
    class Builder : Message.Builder<UrlClassification, Builder>() {
      @JvmField
      var domain_rep_verdict: String? = null

      @JvmField
      var is_url_detected: Boolean? = null

      @JvmField
      var regex_match_verdict: String? = null

      @JvmField
      var url: String? = null

      @JvmField
      var url_classes: List<UrlClass> = emptyList()

      @JvmField
      var url_detections: List<UrlDetection> = emptyList()

      /**
       * The positional arguments must follow the constructor order. Three of them are String?, so
       * a swap among them would compile and silently mislabel values.
       */
      override fun build() = UrlClassification(domain_rep_verdict, is_url_detected,
          regex_match_verdict, url, url_classes, url_detections, buildUnknownFields())
    }

    companion object {
      /**
       * Encodes this message's own fields. The two list element types each go through their own
       * adapter.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<UrlClassification> = object : ProtoAdapter<UrlClassification>(
        FieldEncoding.LENGTH_DELIMITED, 
        UrlClassification::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.UrlClassification", 
        Syntax.PROTO_2, 
        null
      ) {
        // Each repeated adapter adds a tag key, a length prefix and the body size for every
        // element. For example, two UrlDetection elements holding only list = "x" add 2 × (1 + 1 +
        // 3) = 10 bytes.
        override fun encodedSize(value: UrlClassification): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain_rep_verdict)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_url_detected)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.regex_match_verdict)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
          size += UrlClass.ADAPTER.asRepeated().encodedSizeWithTag(5, value.url_classes)
          size += UrlDetection.ADAPTER.asRepeated().encodedSizeWithTag(6, value.url_detections)
          return size
        }

        // Writes tags 1 to 4, then every url_classes element as a tag-5 record, then every
        // url_detections element as a tag-6 record, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: UrlClassification) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain_rep_verdict)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_url_detected)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.regex_match_verdict)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
          UrlClass.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.url_classes)
          UrlDetection.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.url_detections)
          writer.writeBytes(value.unknownFields)
        }

        // Tags 5 and 6 each append one decoded element, so the two lists keep the wire order of
        // their own tags, even when tags 5 and 6 were interleaved.
        override fun decode(reader: ProtoReader): UrlClassification {
          var domain_rep_verdict: String? = null
          var is_url_detected: Boolean? = null
          var regex_match_verdict: String? = null
          var url: String? = null
          val url_classes = mutableListOf<UrlClass>()
          val url_detections = mutableListOf<UrlDetection>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> domain_rep_verdict = ProtoAdapter.STRING.decode(reader)
              2 -> is_url_detected = ProtoAdapter.BOOL.decode(reader)
              3 -> regex_match_verdict = ProtoAdapter.STRING.decode(reader)
              4 -> url = ProtoAdapter.STRING.decode(reader)
              5 -> url_classes.add(UrlClass.ADAPTER.decode(reader))
              6 -> url_detections.add(UrlDetection.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return UrlClassification(
            domain_rep_verdict = domain_rep_verdict,
            is_url_detected = is_url_detected,
            regex_match_verdict = regex_match_verdict,
            url = url,
            url_classes = url_classes,
            url_detections = url_detections,
            unknownFields = unknownFields
          )
        }

        // Redacts every element of both lists through their own adapters, which strips the
        // elements' unknown bytes, and then clears this message's unknown bytes. The scalar fields
        // stay unchanged.
        override fun redact(value: UrlClassification): UrlClassification = value.copy(
          url_classes = value.url_classes.redactElements(UrlClass.ADAPTER),
          url_detections = value.url_detections.redactElements(UrlDetection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds an INT64 vps_version under tag 1 and a repeated list of Detection messages under tag 2.
  // The list is stored as an immutable copy below.
  class AvastContentDetection(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val vps_version: Long? = null,
    detections: List<Detection> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AvastContentDetection, AvastContentDetection.Builder>(ADAPTER, unknownFields) {
    /**
     * Each Detection is written as its own length-prefixed tag-2 record. immutableCopyOf detaches
     * the list from the caller's.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.dod.OtherClassifiers${'$'}AvastContentDetection${'$'}Detection#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val detections: List<Detection> = immutableCopyOf("detections", detections)

    /**
     * vps_version and the shared immutable list go to the builder, together with the unknown
     * bytes.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.vps_version = vps_version
      builder.detections = detections
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * For example, copy(detections = emptyList()) keeps vps_version and the unknown bytes but
     * removes every detection.
     */
    fun copy(
      vps_version: Long? = this.vps_version,
      detections: List<Detection> = this.detections,
      unknownFields: ByteString = this.unknownFields
    ) = AvastContentDetection(vps_version, detections, unknownFields)

    /**
     * vps_version compares as a boxed Long?, and the list compares element by element and depends
     * on order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AvastContentDetection) return false
      if (unknownFields != other.unknownFields) return false
      if (vps_version != other.vps_version) return false
      if (detections != other.detections) return false
      return true
    }

    /**
     * vps_version adds its Long hash, or 0 when null; the list always adds its own hash, which is
     * 1 when empty.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (vps_version?.hashCode() ?: 0)
        result = result * 37 + detections.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * vps_version prints as a plain number, and non-empty detections print in brackets through
     * Detection.toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (vps_version != null) result += """vps_version=$vps_version"""
      if (detections.isNotEmpty()) result += """detections=$detections"""
      return result.joinToString(prefix = "AvastContentDetection{", separator = ", ", postfix = "}")
    }

    /**
     * Holds four optional strings under tags 1 to 4 and describes one element of the detections
     * list.
     */
    class Detection(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val path: String? = null,

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val detection_name: String? = null,

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val detection_type: String? = null,

      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val detection_details: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Detection, Detection.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the four strings and the unknown bytes into the builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.path = path
        builder.detection_name = detection_name
        builder.detection_type = detection_type
        builder.detection_details = detection_details
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        path: String? = this.path,
        detection_name: String? = this.detection_name,
        detection_type: String? = this.detection_type,
        detection_details: String? = this.detection_details,
        unknownFields: ByteString = this.unknownFields
      ) = Detection(path, detection_name, detection_type, detection_details, unknownFields)

      /**
       * All four strings and the unknown bytes must match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Detection) return false
        if (unknownFields != other.unknownFields) return false
        if (path != other.path) return false
        if (detection_name != other.detection_name) return false
        if (detection_type != other.detection_type) return false
        if (detection_details != other.detection_details) return false
        return true
      }

      /**
       * Folds the unknown-bytes hash, then path, detection_name, detection_type and
       * detection_details in tag order; a null adds 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (path?.hashCode() ?: 0)
          result = result * 37 + (detection_name?.hashCode() ?: 0)
          result = result * 37 + (detection_type?.hashCode() ?: 0)
          result = result * 37 + (detection_details?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * All four strings are sanitized. The last branch is split over two lines only because of
       * its length.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (path != null) result += """path=${sanitize(path)}"""
        if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
        if (detection_type != null) result += """detection_type=${sanitize(detection_type)}"""
        if (detection_details != null) result +=
            """detection_details=${sanitize(detection_details)}"""
        return result.joinToString(prefix = "Detection{", separator = ", ", postfix = "}")
      }

      /**
       * All builder fields start as null. The four same-typed strings make the positional order in
       * build() significant.
       */
      class Builder : Message.Builder<Detection, Builder>() {
        @JvmField
        var path: String? = null

        @JvmField
        var detection_name: String? = null

        @JvmField
        var detection_type: String? = null

        @JvmField
        var detection_details: String? = null

        override fun build() = Detection(path, detection_name, detection_type,
            detection_details, buildUnknownFields())
      }

      companion object {
        /**
         * The parent's tag-2 annotation names this adapter by path, and the parent adapter calls
         * it for each list element.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Detection> = object : ProtoAdapter<Detection>(
          FieldEncoding.LENGTH_DELIMITED, 
          Detection::class, 
          "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.AvastContentDetection.Detection", 
          Syntax.PROTO_2, 
          null
        ) {
          // For example, path = "ab" and detection_name = "c" cost (1 + 1 + 2) + (1 + 1 + 1) = 7
          // bytes.
          override fun encodedSize(value: Detection): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.path)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detection_name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.detection_type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.detection_details)
            return size
          }

          // Writes tags 1 to 4 in order, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: Detection) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detection_name)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detection_type)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.detection_details)
            writer.writeBytes(value.unknownFields)
          }

          // Unlisted tags go to readUnknownField. When a listed tag repeats, its last value wins.
          override fun decode(reader: ProtoReader): Detection {
            var path: String? = null
            var detection_name: String? = null
            var detection_type: String? = null
            var detection_details: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> path = ProtoAdapter.STRING.decode(reader)
                2 -> detection_name = ProtoAdapter.STRING.decode(reader)
                3 -> detection_type = ProtoAdapter.STRING.decode(reader)
                4 -> detection_details = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Detection(
              path = path,
              detection_name = detection_name,
              detection_type = detection_type,
              detection_details = detection_details,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes; every string stays.
          override fun redact(value: Detection): Detection = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * detections starts as emptyList(), and build() copies whatever list is assigned through the
     * constructor.
     */
    class Builder : Message.Builder<AvastContentDetection, Builder>() {
      @JvmField
      var vps_version: Long? = null

      @JvmField
      var detections: List<Detection> = emptyList()

      override fun build() = AvastContentDetection(vps_version, detections, buildUnknownFields())
    }

    companion object {
      /**
       * Encodes this message's own fields and hands each Detection element to Detection.ADAPTER.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<AvastContentDetection> = object : ProtoAdapter<AvastContentDetection>(
        FieldEncoding.LENGTH_DELIMITED, 
        AvastContentDetection::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers.AvastContentDetection", 
        Syntax.PROTO_2, 
        null
      ) {
        // vps_version is an INT64 varint. A value up to 127 costs 2 bytes with its key, and a
        // negative value costs 11, because the varint takes 10 bytes.
        override fun encodedSize(value: AvastContentDetection): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.vps_version)
          size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.detections)
          return size
        }

        // Writes vps_version, then each detection as a tag-2 record in list order, then the
        // unknown bytes.
        override fun encode(writer: ProtoWriter, value: AvastContentDetection) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.vps_version)
          Detection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.detections)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag 1 keeps the last vps_version. Each tag-2 record appends one decoded
        // Detection in arrival order.
        override fun decode(reader: ProtoReader): AvastContentDetection {
          var vps_version: Long? = null
          val detections = mutableListOf<Detection>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> vps_version = ProtoAdapter.INT64.decode(reader)
              2 -> detections.add(Detection.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return AvastContentDetection(
            vps_version = vps_version,
            detections = detections,
            unknownFields = unknownFields
          )
        }

        // Redacts every Detection through its adapter, which strips each element's unknown bytes,
        // and clears this message's unknown bytes; vps_version is kept.
        override fun redact(value: AvastContentDetection): AvastContentDetection = value.copy(
          detections = value.detections.redactElements(Detection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Top-level codec that delegates each nested field to that type's own adapter. Any change to a
     * nested type's layout therefore shows up here without edits.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OtherClassifiers> = object : ProtoAdapter<OtherClassifiers>(
      FieldEncoding.LENGTH_DELIMITED, 
      OtherClassifiers::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.OtherClassifiers", 
      Syntax.PROTO_2, 
      null
    ) {
      // A set nested message costs 1 key byte, a varint length and its body. For example,
      // ping_pong with only not_detected = 5 has a 2-byte body, so it costs 1 + 1 + 2 = 4 bytes. A
      // ping_pong with nothing set still costs 2 bytes, while a null one costs 0.
      override fun encodedSize(value: OtherClassifiers): Int {
        var size = value.unknownFields.size
        size += CleansetResult.ADAPTER.encodedSizeWithTag(1, value.cleanset)
        size += UrlInfoResponse.ADAPTER.encodedSizeWithTag(2, value.urlinfo)
        size += GSBResult.ADAPTER.encodedSizeWithTag(3, value.gsb)
        size += PingPongResult.ADAPTER.encodedSizeWithTag(4, value.ping_pong)
        size += PostHocWhiteset.ADAPTER.encodedSizeWithTag(5, value.whiteset)
        size += UrlClassification.ADAPTER.encodedSizeWithTag(6, value.url_classification)
        size += ScavBlockResult.ADAPTER.encodedSizeWithTag(7, value.scav)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.language)
        size += AvastContentDetection.ADAPTER.encodedSizeWithTag(9, value.content_detection)
        return size
      }

      // Writes tags 1 to 9 in order, each nested message as its own length-prefixed block, then
      // the unknown bytes. Each nested encodeWithTag relies on the matching encodedSize for its
      // prefix.
      override fun encode(writer: ProtoWriter, value: OtherClassifiers) {
        CleansetResult.ADAPTER.encodeWithTag(writer, 1, value.cleanset)
        UrlInfoResponse.ADAPTER.encodeWithTag(writer, 2, value.urlinfo)
        GSBResult.ADAPTER.encodeWithTag(writer, 3, value.gsb)
        PingPongResult.ADAPTER.encodeWithTag(writer, 4, value.ping_pong)
        PostHocWhiteset.ADAPTER.encodeWithTag(writer, 5, value.whiteset)
        UrlClassification.ADAPTER.encodeWithTag(writer, 6, value.url_classification)
        ScavBlockResult.ADAPTER.encodeWithTag(writer, 7, value.scav)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.language)
        AvastContentDetection.ADAPTER.encodeWithTag(writer, 9, value.content_detection)
        writer.writeBytes(value.unknownFields)
      }

      // Each nested tag decodes a whole sub-message bounded by its length prefix. When a tag
      // repeats, the later block replaces the earlier one entirely, and no merging of fields
      // happens. Unlisted tags are kept as unknown bytes.
      override fun decode(reader: ProtoReader): OtherClassifiers {
        var cleanset: CleansetResult? = null
        var urlinfo: UrlInfoResponse? = null
        var gsb: GSBResult? = null
        var ping_pong: PingPongResult? = null
        var whiteset: PostHocWhiteset? = null
        var url_classification: UrlClassification? = null
        var scav: ScavBlockResult? = null
        var language: String? = null
        var content_detection: AvastContentDetection? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cleanset = CleansetResult.ADAPTER.decode(reader)
            2 -> urlinfo = UrlInfoResponse.ADAPTER.decode(reader)
            3 -> gsb = GSBResult.ADAPTER.decode(reader)
            4 -> ping_pong = PingPongResult.ADAPTER.decode(reader)
            5 -> whiteset = PostHocWhiteset.ADAPTER.decode(reader)
            6 -> url_classification = UrlClassification.ADAPTER.decode(reader)
            7 -> scav = ScavBlockResult.ADAPTER.decode(reader)
            8 -> language = ProtoAdapter.STRING.decode(reader)
            9 -> content_detection = AvastContentDetection.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result through named arguments, so the order of the fields here does not need
        // to match the constructor.
        return OtherClassifiers(
          cleanset = cleanset,
          urlinfo = urlinfo,
          gsb = gsb,
          ping_pong = ping_pong,
          whiteset = whiteset,
          url_classification = url_classification,
          scav = scav,
          language = language,
          content_detection = content_detection,
          unknownFields = unknownFields
        )
      }

      // Redacts each non-null nested message through its own adapter, which clears unknown bytes
      // at every level, and leaves null fields null. The language string is not listed, so copy
      // keeps it unchanged. This instance's unknown bytes are cleared.
      override fun redact(value: OtherClassifiers): OtherClassifiers = value.copy(
        cleanset = value.cleanset?.let(CleansetResult.ADAPTER::redact),
        urlinfo = value.urlinfo?.let(UrlInfoResponse.ADAPTER::redact),
        gsb = value.gsb?.let(GSBResult.ADAPTER::redact),
        ping_pong = value.ping_pong?.let(PingPongResult.ADAPTER::redact),
        whiteset = value.whiteset?.let(PostHocWhiteset.ADAPTER::redact),
        url_classification = value.url_classification?.let(UrlClassification.ADAPTER::redact),
        scav = value.scav?.let(ScavBlockResult.ADAPTER::redact),
        content_detection = value.content_detection?.let(AvastContentDetection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization identifier of the outer class to 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
