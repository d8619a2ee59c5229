/*
 * Defines a proto2 message that carries URL, hash, network, certificate, timing and image-match
 * fields, along with the nested messages and enums it uses. Each message class is immutable and
 * has two companions: a Builder for building it step by step, and an ADAPTER that computes sizes,
 * encodes, decodes and redacts it. Bytes enter through ADAPTER.decode and reach the constructor,
 * and they leave through encodedSize and encode. Tags that a class does not declare are kept in
 * unknownFields, so decoding and then re-encoding keeps them. Tag numbers must agree across the
 * WireField annotations, encodedSize, encode and decode, and constructor parameter order must
 * match the positional calls in copy.
 */
package com.avast.analytics.payload.dod

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every singular field is nullable, and null means the field is absent on the wire. Repeated
 * fields arrive as plain constructor parameters and become body properties further down.
 * unknownFields holds the raw bytes of tags this class does not declare and goes to the Message
 * base together with ADAPTER. The ${'$'} inside the adapter strings is the Kotlin escape for a
 * literal dollar sign, which gives the JVM binary name of the nested class.
 */
class AnglerSushiResult(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val input_url: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val result_url: String? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.payload.dod.PhishingFeatures#ADAPTER")
    @JvmField
    val phishing_features: PhishingFeatures? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val html_hash: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val img_hash: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val url_hash: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val har_hash: String? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val ip_address: String? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val port: Int? = null,
    @field:WireField(tag = 10,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}Confidence#ADAPTER")
    @JvmField
    val confidence: AnglerSushiResult.Confidence? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val referrer: String? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val url: String? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val protocol: String? = null,
    image_candidates: List<AnglerSushiResult.ImageCandidate> = emptyList(),
    @field:WireField(tag = 15,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}CertificateBasicInfo#ADAPTER")
    @JvmField
    val leaf_certificate: AnglerSushiResult.CertificateBasicInfo? = null,
    @field:WireField(tag = 16, adapter = "com.avast.analytics.payload.dod.OtherClassifiers#ADAPTER")
    @JvmField
    val other_classifiers: OtherClassifiers? = null,
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val ts_matcher: Long? = null,
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val ts_screenshot: Long? = null,
    @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val ts_urlinfo: Long? = null,
    @field:WireField(tag = 20,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}ImageMatcher#ADAPTER")
    @JvmField
    val matcher_info: AnglerSushiResult.ImageMatcher? = null,
    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val tag: String? = null,
    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val target: String? = null,
    certificate_hash: List<String> = emptyList(),
    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val twitter_user: String? = null,
    http_headers: List<KeyValue> = emptyList(),
    cookies: List<Cookie> = emptyList(),
    @field:WireField(tag = 27, adapter = "com.avast.analytics.payload.dod.HAR#ADAPTER")
    @JvmField
    val har: HAR? = null,
    @field:WireField(tag = 28, adapter = "com.avast.analytics.payload.dod.WhoIs#ADAPTER")
    @JvmField
    val whois: WhoIs? = null,
    @field:WireField(tag = 29, adapter = "com.avast.analytics.payload.dod.ScreenshotMetadata#ADAPTER")
    @JvmField
    val screenshot_metadata: ScreenshotMetadata? = null,
    sushi_results: List<AnglerSushiResult.SushiResult> = emptyList(),
    @field:WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val tlsh_html: String? = null,
    @field:WireField(tag = 32, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val img_hash_orca: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AnglerSushiResult, AnglerSushiResult.Builder>(ADAPTER, unknownFields) {
  // This repeated field is declared in the body rather than the constructor so that the caller's
  // list can pass through immutableCopyOf before it is stored. The REPEATED label makes it a list
  // on the wire, with one tag-14 entry per element.
  @field:WireField(tag = 14,
      adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}ImageCandidate#ADAPTER",
      label = WireField.Label.REPEATED)
  @JvmField
  val image_candidates: List<AnglerSushiResult.ImageCandidate> =
      immutableCopyOf("image_candidates", image_candidates)

  // Same pattern for tag 23: each hash string is written as its own tag-23 entry, in list order.
  @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED)
  @JvmField
  val certificate_hash: List<String> = immutableCopyOf("certificate_hash", certificate_hash)

  // Header entries keep their list order, and duplicates stay as separate elements because nothing
  // here removes them.
  @field:WireField(tag = 25, adapter = "com.avast.analytics.payload.dod.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED)
  @JvmField
  val http_headers: List<KeyValue> = immutableCopyOf("http_headers", http_headers)

  // Cookies are stored the same way; an empty list writes no bytes and is left out of toString.
  @field:WireField(tag = 26, adapter = "com.avast.analytics.payload.dod.Cookie#ADAPTER",
      label = WireField.Label.REPEATED)
  @JvmField
  val cookies: List<Cookie> = immutableCopyOf("cookies", cookies)

  // Each element is a SushiResult message, written as one length-delimited tag-30 entry.
  @field:WireField(tag = 30,
      adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}SushiResult#ADAPTER",
      label = WireField.Label.REPEATED)
  @JvmField
  val sushi_results: List<AnglerSushiResult.SushiResult> =
      immutableCopyOf("sushi_results", sushi_results)

  // Returns a mutable Builder preloaded with every field and the unknown bytes, so a caller can
  // change a few fields and call build to get a new message. Lists are handed over as they are,
  // and build sends them back through the constructor.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.input_url = input_url
    builder.result_url = result_url
    builder.phishing_features = phishing_features
    builder.html_hash = html_hash
    builder.img_hash = img_hash
    builder.url_hash = url_hash
    builder.har_hash = har_hash
    builder.ip_address = ip_address
    builder.port = port
    builder.confidence = confidence
    builder.referrer = referrer
    builder.url = url
    builder.protocol = protocol
    builder.image_candidates = image_candidates
    builder.leaf_certificate = leaf_certificate
    builder.other_classifiers = other_classifiers
    builder.ts_matcher = ts_matcher
    builder.ts_screenshot = ts_screenshot
    builder.ts_urlinfo = ts_urlinfo
    builder.matcher_info = matcher_info
    builder.tag = tag
    builder.target = target
    builder.certificate_hash = certificate_hash
    builder.twitter_user = twitter_user
    builder.http_headers = http_headers
    builder.cookies = cookies
    builder.har = har
    builder.whois = whois
    builder.screenshot_metadata = screenshot_metadata
    builder.sushi_results = sushi_results
    builder.tlsh_html = tlsh_html
    builder.img_hash_orca = img_hash_orca
    // Unknown fields are carried over so that a rebuilt message keeps tags this class does not
    // declare.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when they share this class, have the same unknown bytes and hold
  // equal values in every field. Lists compare element by element in order, so the same items in a
  // different order are unequal.
  override fun equals(other: Any?): Boolean {
    // The reference check is a shortcut for comparing a message with itself.
    if (other === this) return true
    // Anything that is not an AnglerSushiResult, including null, is unequal.
    if (other !is AnglerSushiResult) return false
    // Unknown bytes are compared first, so two messages with equal declared fields but different
    // unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (input_url != other.input_url) return false
    if (result_url != other.result_url) return false
    if (phishing_features != other.phishing_features) return false
    if (html_hash != other.html_hash) return false
    if (img_hash != other.img_hash) return false
    if (url_hash != other.url_hash) return false
    if (har_hash != other.har_hash) return false
    if (ip_address != other.ip_address) return false
    if (port != other.port) return false
    if (confidence != other.confidence) return false
    if (referrer != other.referrer) return false
    if (url != other.url) return false
    if (protocol != other.protocol) return false
    if (image_candidates != other.image_candidates) return false
    if (leaf_certificate != other.leaf_certificate) return false
    if (other_classifiers != other.other_classifiers) return false
    if (ts_matcher != other.ts_matcher) return false
    if (ts_screenshot != other.ts_screenshot) return false
    if (ts_urlinfo != other.ts_urlinfo) return false
    if (matcher_info != other.matcher_info) return false
    if (tag != other.tag) return false
    if (target != other.target) return false
    if (certificate_hash != other.certificate_hash) return false
    if (twitter_user != other.twitter_user) return false
    if (http_headers != other.http_headers) return false
    if (cookies != other.cookies) return false
    if (har != other.har) return false
    if (whois != other.whois) return false
    if (screenshot_metadata != other.screenshot_metadata) return false
    if (sushi_results != other.sushi_results) return false
    if (tlsh_html != other.tlsh_html) return false
    if (img_hash_orca != other.img_hash_orca) return false
    return true
  }

  // Combines the unknown bytes and every field in declaration order with a multiplier of 37, using
  // 0 for an absent field, and caches the result in the inherited hashCode field. For example, if
  // the running value is 5 and the next field hashes to 2, the new value is 5 * 37 + 2 = 187.
  // Larger values wrap around under Int arithmetic.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cache as empty, so a message whose combined hash is exactly 0 recomputes it
    // on every call. Each call still yields the same number because the fields never change.
    if (result == 0) {
      result = unknownFields.hashCode()
      // An absent field contributes 0, so a null field and a field whose own hash is 0 add the
      // same amount.
      result = result * 37 + (input_url?.hashCode() ?: 0)
      result = result * 37 + (result_url?.hashCode() ?: 0)
      result = result * 37 + (phishing_features?.hashCode() ?: 0)
      result = result * 37 + (html_hash?.hashCode() ?: 0)
      result = result * 37 + (img_hash?.hashCode() ?: 0)
      result = result * 37 + (url_hash?.hashCode() ?: 0)
      result = result * 37 + (har_hash?.hashCode() ?: 0)
      result = result * 37 + (ip_address?.hashCode() ?: 0)
      result = result * 37 + (port?.hashCode() ?: 0)
      result = result * 37 + (confidence?.hashCode() ?: 0)
      result = result * 37 + (referrer?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (protocol?.hashCode() ?: 0)
      // Lists are never null, so their own hashCode is used directly; an empty list contributes
      // its list hash rather than 0.
      result = result * 37 + image_candidates.hashCode()
      result = result * 37 + (leaf_certificate?.hashCode() ?: 0)
      result = result * 37 + (other_classifiers?.hashCode() ?: 0)
      result = result * 37 + (ts_matcher?.hashCode() ?: 0)
      result = result * 37 + (ts_screenshot?.hashCode() ?: 0)
      result = result * 37 + (ts_urlinfo?.hashCode() ?: 0)
      result = result * 37 + (matcher_info?.hashCode() ?: 0)
      result = result * 37 + (tag?.hashCode() ?: 0)
      result = result * 37 + (target?.hashCode() ?: 0)
      result = result * 37 + certificate_hash.hashCode()
      result = result * 37 + (twitter_user?.hashCode() ?: 0)
      result = result * 37 + http_headers.hashCode()
      result = result * 37 + cookies.hashCode()
      result = result * 37 + (har?.hashCode() ?: 0)
      result = result * 37 + (whois?.hashCode() ?: 0)
      result = result * 37 + (screenshot_metadata?.hashCode() ?: 0)
      result = result * 37 + sushi_results.hashCode()
      result = result * 37 + (tlsh_html?.hashCode() ?: 0)
      result = result * 37 + (img_hash_orca?.hashCode() ?: 0)
      // Storing the value lets later calls skip the recomputation.
      hashCode = result
    }
    return result
  }

  // Builds a one-line description that lists only the fields that are set, in tag order. For
  // example, a message holding only port 443 and confidence HIGH_RECALL prints
  // AnglerSushiResult{port=443, confidence=HIGH_RECALL}, and a message with nothing set prints
  // AnglerSushiResult{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize before printing; numbers, enums and nested messages use
    // their own toString.
    if (input_url != null) result += """input_url=${sanitize(input_url)}"""
    if (result_url != null) result += """result_url=${sanitize(result_url)}"""
    // Nested messages print through their own toString, which also lists only their set fields.
    if (phishing_features != null) result += """phishing_features=$phishing_features"""
    if (html_hash != null) result += """html_hash=${sanitize(html_hash)}"""
    if (img_hash != null) result += """img_hash=${sanitize(img_hash)}"""
    if (url_hash != null) result += """url_hash=${sanitize(url_hash)}"""
    if (har_hash != null) result += """har_hash=${sanitize(har_hash)}"""
    if (ip_address != null) result += """ip_address=${sanitize(ip_address)}"""
    if (port != null) result += """port=$port"""
    if (confidence != null) result += """confidence=$confidence"""
    if (referrer != null) result += """referrer=${sanitize(referrer)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (protocol != null) result += """protocol=${sanitize(protocol)}"""
    // Repeated fields are printed only when non-empty, so an empty list and a list that was never
    // set look the same in the output.
    if (image_candidates.isNotEmpty()) result += """image_candidates=$image_candidates"""
    if (leaf_certificate != null) result += """leaf_certificate=$leaf_certificate"""
    if (other_classifiers != null) result += """other_classifiers=$other_classifiers"""
    if (ts_matcher != null) result += """ts_matcher=$ts_matcher"""
    if (ts_screenshot != null) result += """ts_screenshot=$ts_screenshot"""
    if (ts_urlinfo != null) result += """ts_urlinfo=$ts_urlinfo"""
    if (matcher_info != null) result += """matcher_info=$matcher_info"""
    if (tag != null) result += """tag=${sanitize(tag)}"""
    if (target != null) result += """target=${sanitize(target)}"""
    // The whole list of strings is passed to sanitize at once rather than element by element.
    if (certificate_hash.isNotEmpty()) result += """certificate_hash=${sanitize(certificate_hash)}"""
    if (twitter_user != null) result += """twitter_user=${sanitize(twitter_user)}"""
    if (http_headers.isNotEmpty()) result += """http_headers=$http_headers"""
    if (cookies.isNotEmpty()) result += """cookies=$cookies"""
    if (har != null) result += """har=$har"""
    if (whois != null) result += """whois=$whois"""
    if (screenshot_metadata != null) result += """screenshot_metadata=$screenshot_metadata"""
    if (sushi_results.isNotEmpty()) result += """sushi_results=$sushi_results"""
    if (tlsh_html != null) result += """tlsh_html=${sanitize(tlsh_html)}"""
    if (img_hash_orca != null) result += """img_hash_orca=${sanitize(img_hash_orca)}"""
    // unknownFields never appears in the output, so two messages that differ only in unknown tags
    // print the same text.
    return result.joinToString(prefix = "AnglerSushiResult{", separator = ", ", postfix = "}")
  }

  // Returns a new message with the named arguments replaced and every other field taken from this
  // one. The body passes arguments by position, so the parameter order here must stay the same as
  // in the constructor. Any list passed in goes through the constructor's immutableCopyOf again.
  fun copy(
    input_url: String? = this.input_url,
    result_url: String? = this.result_url,
    phishing_features: PhishingFeatures? = this.phishing_features,
    html_hash: String? = this.html_hash,
    img_hash: String? = this.img_hash,
    url_hash: String? = this.url_hash,
    har_hash: String? = this.har_hash,
    ip_address: String? = this.ip_address,
    port: Int? = this.port,
    confidence: AnglerSushiResult.Confidence? = this.confidence,
    referrer: String? = this.referrer,
    url: String? = this.url,
    protocol: String? = this.protocol,
    image_candidates: List<AnglerSushiResult.ImageCandidate> = this.image_candidates,
    leaf_certificate: AnglerSushiResult.CertificateBasicInfo? = this.leaf_certificate,
    other_classifiers: OtherClassifiers? = this.other_classifiers,
    ts_matcher: Long? = this.ts_matcher,
    ts_screenshot: Long? = this.ts_screenshot,
    ts_urlinfo: Long? = this.ts_urlinfo,
    matcher_info: AnglerSushiResult.ImageMatcher? = this.matcher_info,
    tag: String? = this.tag,
    target: String? = this.target,
    certificate_hash: List<String> = this.certificate_hash,
    twitter_user: String? = this.twitter_user,
    http_headers: List<KeyValue> = this.http_headers,
    cookies: List<Cookie> = this.cookies,
    har: HAR? = this.har,
    whois: WhoIs? = this.whois,
    screenshot_metadata: ScreenshotMetadata? = this.screenshot_metadata,
    sushi_results: List<AnglerSushiResult.SushiResult> = this.sushi_results,
    tlsh_html: String? = this.tlsh_html,
    img_hash_orca: String? = this.img_hash_orca,
    unknownFields: ByteString = this.unknownFields
  ): AnglerSushiResult = AnglerSushiResult(input_url, result_url, phishing_features, html_hash,
      img_hash, url_hash, har_hash, ip_address, port, confidence, referrer, url, protocol,
      image_candidates, leaf_certificate, other_classifiers, ts_matcher, ts_screenshot, ts_urlinfo,
      matcher_info, tag, target, certificate_hash, twitter_user, http_headers, cookies, har, whois,
      screenshot_metadata, sushi_results, tlsh_html, img_hash_orca, unknownFields)

  // Holds the shared ADAPTER, which the Message base uses for encoding and which other messages
  // name in their field annotations.
  companion object {
    // LENGTH_DELIMITED tells a containing message to write this one as a length-prefixed entry,
    // and PROTO_2 selects proto2 rules for the adapter.
    @JvmField
    val ADAPTER: ProtoAdapter<AnglerSushiResult> = object : ProtoAdapter<AnglerSushiResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnglerSushiResult::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.AnglerSushiResult", 
      PROTO_2, 
      null
    ) {
      // Returns the exact number of bytes that encode will write: the unknown bytes plus, for each
      // field, its key, any length prefix and its payload. encodedSizeWithTag adds 0 for a null
      // field or an empty list. For port = 443, the key is 9 shl 3 or 0 = 72, which takes one
      // byte, and 443 takes two varint bytes, so that field adds 3.
      override fun encodedSize(value: AnglerSushiResult): Int {
        // Unknown bytes are written back unchanged, so their raw length counts as it is.
        var size = value.unknownFields.size
        // A string costs a key byte, a length varint and its UTF-8 bytes; "abc" under tag 1 adds 1
        // + 1 + 3 = 5.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.input_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_url)
        size += PhishingFeatures.ADAPTER.encodedSizeWithTag(3, value.phishing_features)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.html_hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.img_hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.url_hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.har_hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.ip_address)
        // Negative INT32 values are sign-extended on the wire and take 10 bytes, so a negative
        // port costs more than a large positive one.
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.port)
        size += AnglerSushiResult.Confidence.ADAPTER.encodedSizeWithTag(10, value.confidence)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.referrer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.protocol)
        // Repeated messages are not packed: each element adds its own key, length prefix and body.
        size += AnglerSushiResult.ImageCandidate.ADAPTER.asRepeated().encodedSizeWithTag(14,
            value.image_candidates)
        size += AnglerSushiResult.CertificateBasicInfo.ADAPTER.encodedSizeWithTag(15,
            value.leaf_certificate)
        // Tags from 16 upward need a two-byte key. For this field, 16 shl 3 or 2 = 130, which does
        // not fit in a single varint byte.
        size += OtherClassifiers.ADAPTER.encodedSizeWithTag(16, value.other_classifiers)
        // INT64 values use varint encoding, so small positive values take few bytes and any
        // negative value takes 10.
        size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.ts_matcher)
        size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.ts_screenshot)
        size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.ts_urlinfo)
        size += AnglerSushiResult.ImageMatcher.ADAPTER.encodedSizeWithTag(20, value.matcher_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.tag)
        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.target)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(23, value.certificate_hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.twitter_user)
        size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(25, value.http_headers)
        size += Cookie.ADAPTER.asRepeated().encodedSizeWithTag(26, value.cookies)
        size += HAR.ADAPTER.encodedSizeWithTag(27, value.har)
        size += WhoIs.ADAPTER.encodedSizeWithTag(28, value.whois)
        size += ScreenshotMetadata.ADAPTER.encodedSizeWithTag(29, value.screenshot_metadata)
        size += AnglerSushiResult.SushiResult.ADAPTER.asRepeated().encodedSizeWithTag(30,
            value.sushi_results)
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.tlsh_html)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.img_hash_orca)
        // A containing message writes this total as the length prefix before calling encode. If a
        // field is added to encode but not here, the prefix no longer matches the bytes that
        // follow.
        return size
      }

      // Writes fields in ascending tag order, skipping null fields and empty lists, then appends
      // the unknown bytes last. The tags used here must match those in encodedSize and decode.
      override fun encode(writer: ProtoWriter, value: AnglerSushiResult) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.input_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_url)
        PhishingFeatures.ADAPTER.encodeWithTag(writer, 3, value.phishing_features)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.html_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.img_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.har_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ip_address)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.port)
        AnglerSushiResult.Confidence.ADAPTER.encodeWithTag(writer, 10, value.confidence)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.referrer)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.protocol)
        // Each list element is written as a separate tag-14 entry, in list order, and decode
        // rebuilds the list in that same order.
        AnglerSushiResult.ImageCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 14,
            value.image_candidates)
        AnglerSushiResult.CertificateBasicInfo.ADAPTER.encodeWithTag(writer, 15,
            value.leaf_certificate)
        OtherClassifiers.ADAPTER.encodeWithTag(writer, 16, value.other_classifiers)
        ProtoAdapter.INT64.encodeWithTag(writer, 17, value.ts_matcher)
        ProtoAdapter.INT64.encodeWithTag(writer, 18, value.ts_screenshot)
        ProtoAdapter.INT64.encodeWithTag(writer, 19, value.ts_urlinfo)
        AnglerSushiResult.ImageMatcher.ADAPTER.encodeWithTag(writer, 20, value.matcher_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.tag)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.target)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 23, value.certificate_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.twitter_user)
        KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.http_headers)
        Cookie.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.cookies)
        HAR.ADAPTER.encodeWithTag(writer, 27, value.har)
        WhoIs.ADAPTER.encodeWithTag(writer, 28, value.whois)
        ScreenshotMetadata.ADAPTER.encodeWithTag(writer, 29, value.screenshot_metadata)
        AnglerSushiResult.SushiResult.ADAPTER.asRepeated().encodeWithTag(writer, 30,
            value.sushi_results)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.tlsh_html)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.img_hash_orca)
        // Unknown bytes go after all known fields. After a round trip, a tag this class does not
        // declare therefore moves to the end, even if it came earlier in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the end of the message, keeping one local per field. A singular field
      // takes the last value seen if its tag repeats, a repeated field appends every entry, and
      // unlisted tags are kept as the unknown bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): AnglerSushiResult {
        // Every singular local starts as null, so a field missing from the input stays null in the
        // result.
        var input_url: String? = null
        var result_url: String? = null
        var phishing_features: PhishingFeatures? = null
        var html_hash: String? = null
        var img_hash: String? = null
        var url_hash: String? = null
        var har_hash: String? = null
        var ip_address: String? = null
        var port: Int? = null
        var confidence: AnglerSushiResult.Confidence? = null
        var referrer: String? = null
        var url: String? = null
        var protocol: String? = null
        // Lists start empty and grow with each matching tag; the constructor then passes them
        // through immutableCopyOf.
        val image_candidates = mutableListOf<AnglerSushiResult.ImageCandidate>()
        var leaf_certificate: AnglerSushiResult.CertificateBasicInfo? = null
        var other_classifiers: OtherClassifiers? = null
        var ts_matcher: Long? = null
        var ts_screenshot: Long? = null
        var ts_urlinfo: Long? = null
        var matcher_info: AnglerSushiResult.ImageMatcher? = null
        var tag: String? = null
        var target: String? = null
        val certificate_hash = mutableListOf<String>()
        var twitter_user: String? = null
        val http_headers = mutableListOf<KeyValue>()
        val cookies = mutableListOf<Cookie>()
        var har: HAR? = null
        var whois: WhoIs? = null
        var screenshot_metadata: ScreenshotMetadata? = null
        val sushi_results = mutableListOf<AnglerSushiResult.SushiResult>()
        var tlsh_html: String? = null
        var img_hash_orca: String? = null
        // The lambda parameter is named nextTag because a local named tag already holds field 21.
        val unknownFields = reader.forEachTag { nextTag ->
          when (nextTag) {
            // If tag 1 appears twice, the second assignment replaces the first, which gives the
            // last-value-wins rule.
            1 -> input_url = ProtoAdapter.STRING.decode(reader)
            2 -> result_url = ProtoAdapter.STRING.decode(reader)
            3 -> phishing_features = PhishingFeatures.ADAPTER.decode(reader)
            4 -> html_hash = ProtoAdapter.STRING.decode(reader)
            5 -> img_hash = ProtoAdapter.STRING.decode(reader)
            6 -> url_hash = ProtoAdapter.STRING.decode(reader)
            7 -> har_hash = ProtoAdapter.STRING.decode(reader)
            8 -> ip_address = ProtoAdapter.STRING.decode(reader)
            9 -> port = ProtoAdapter.INT32.decode(reader)
            // An enum number that Confidence does not know makes the adapter throw
            // EnumConstantNotFoundException. The catch keeps the raw number instead of failing the
            // whole decode.
            10 -> try {
              confidence = AnglerSushiResult.Confidence.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The number is stored as a varint under tag 10 in unknownFields, and confidence
              // stays null. For an input value of 7, confidence ends up null, and encode later
              // writes tag 10 with 7 after the known fields, so the value survives a round trip.
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> referrer = ProtoAdapter.STRING.decode(reader)
            12 -> url = ProtoAdapter.STRING.decode(reader)
            13 -> protocol = ProtoAdapter.STRING.decode(reader)
            // Each tag-14 entry is a complete ImageCandidate, decoded by its own adapter from the
            // bytes covered by its length prefix.
            14 -> image_candidates.add(AnglerSushiResult.ImageCandidate.ADAPTER.decode(reader))
            15 -> leaf_certificate =
                AnglerSushiResult.CertificateBasicInfo.ADAPTER.decode(reader)
            16 -> other_classifiers = OtherClassifiers.ADAPTER.decode(reader)
            17 -> ts_matcher = ProtoAdapter.INT64.decode(reader)
            18 -> ts_screenshot = ProtoAdapter.INT64.decode(reader)
            19 -> ts_urlinfo = ProtoAdapter.INT64.decode(reader)
            20 -> matcher_info = AnglerSushiResult.ImageMatcher.ADAPTER.decode(reader)
            21 -> tag = ProtoAdapter.STRING.decode(reader)
            22 -> target = ProtoAdapter.STRING.decode(reader)
            // One string is appended per tag-23 occurrence, and duplicates are kept.
            23 -> certificate_hash.add(ProtoAdapter.STRING.decode(reader))
            24 -> twitter_user = ProtoAdapter.STRING.decode(reader)
            25 -> http_headers.add(KeyValue.ADAPTER.decode(reader))
            26 -> cookies.add(Cookie.ADAPTER.decode(reader))
            27 -> har = HAR.ADAPTER.decode(reader)
            28 -> whois = WhoIs.ADAPTER.decode(reader)
            29 -> screenshot_metadata = ScreenshotMetadata.ADAPTER.decode(reader)
            30 -> sushi_results.add(AnglerSushiResult.SushiResult.ADAPTER.decode(reader))
            31 -> tlsh_html = ProtoAdapter.STRING.decode(reader)
            32 -> img_hash_orca = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(nextTag)
          }
        }
        // Named arguments let the decoded values reach the right parameters whatever the
        // constructor order is.
        return AnglerSushiResult(
          input_url = input_url,
          result_url = result_url,
          phishing_features = phishing_features,
          html_hash = html_hash,
          img_hash = img_hash,
          url_hash = url_hash,
          har_hash = har_hash,
          ip_address = ip_address,
          port = port,
          confidence = confidence,
          referrer = referrer,
          url = url,
          protocol = protocol,
          image_candidates = image_candidates,
          leaf_certificate = leaf_certificate,
          other_classifiers = other_classifiers,
          ts_matcher = ts_matcher,
          ts_screenshot = ts_screenshot,
          ts_urlinfo = ts_urlinfo,
          matcher_info = matcher_info,
          tag = tag,
          target = target,
          certificate_hash = certificate_hash,
          twitter_user = twitter_user,
          http_headers = http_headers,
          cookies = cookies,
          har = har,
          whois = whois,
          screenshot_metadata = screenshot_metadata,
          sushi_results = sushi_results,
          tlsh_html = tlsh_html,
          img_hash_orca = img_hash_orca,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which every nested message, whether single or in a list, is redacted by
      // its own adapter, and unknownFields is emptied. String, number and enum fields stay
      // unchanged, and null nested fields stay null because the let calls skip them.
      override fun redact(value: AnglerSushiResult): AnglerSushiResult = value.copy(
        phishing_features = value.phishing_features?.let {
            PhishingFeatures.ADAPTER.redact(it) },
        image_candidates = value.image_candidates.redactElements(AnglerSushiResult.ImageCandidate.ADAPTER),
        leaf_certificate = value.leaf_certificate?.let {
            AnglerSushiResult.CertificateBasicInfo.ADAPTER.redact(it) },
        other_classifiers = value.other_classifiers?.let {
            OtherClassifiers.ADAPTER.redact(it) },
        matcher_info = value.matcher_info?.let { AnglerSushiResult.ImageMatcher.ADAPTER.redact(it) },
        http_headers = value.http_headers.redactElements(KeyValue.ADAPTER),
        cookies = value.cookies.redactElements(Cookie.ADAPTER),
        har = value.har?.let { HAR.ADAPTER.redact(it) },
        whois = value.whois?.let { WhoIs.ADAPTER.redact(it) },
        screenshot_metadata = value.screenshot_metadata?.let { ScreenshotMetadata.ADAPTER.redact(it) },
        sushi_results = value.sushi_results.redactElements(AnglerSushiResult.SushiResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version used by Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }

  // Mutable counterpart used to assemble a message field by field. Its fields are public through
  // JvmField and start absent or empty. build can be called more than once, and each call produces
  // a new immutable message.
  class Builder : Message.Builder<AnglerSushiResult, Builder>() {
    /**
     * Null means the field will be absent from the built message and skipped by encode.
     */
    @JvmField
    var input_url: String? = null

    @JvmField
    var result_url: String? = null

    @JvmField
    var phishing_features: PhishingFeatures? = null

    @JvmField
    var html_hash: String? = null

    @JvmField
    var img_hash: String? = null

    @JvmField
    var url_hash: String? = null

    @JvmField
    var har_hash: String? = null

    @JvmField
    var ip_address: String? = null

    @JvmField
    var port: Int? = null

    @JvmField
    var confidence: AnglerSushiResult.Confidence? = null

    @JvmField
    var referrer: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var protocol: String? = null

    /**
     * The builder stores whatever list is assigned without copying it; the constructor's
     * immutableCopyOf runs only when build is called.
     */
    @JvmField
    var image_candidates: List<AnglerSushiResult.ImageCandidate> = emptyList()

    @JvmField
    var leaf_certificate: AnglerSushiResult.CertificateBasicInfo? = null

    @JvmField
    var other_classifiers: OtherClassifiers? = null

    @JvmField
    var ts_matcher: Long? = null

    @JvmField
    var ts_screenshot: Long? = null

    @JvmField
    var ts_urlinfo: Long? = null

    @JvmField
    var matcher_info: AnglerSushiResult.ImageMatcher? = null

    @JvmField
    var tag: String? = null

    @JvmField
    var target: String? = null

    @JvmField
    var certificate_hash: List<String> = emptyList()

    @JvmField
    var twitter_user: String? = null

    @JvmField
    var http_headers: List<KeyValue> = emptyList()

    @JvmField
    var cookies: List<Cookie> = emptyList()

    @JvmField
    var har: HAR? = null

    @JvmField
    var whois: WhoIs? = null

    @JvmField
    var screenshot_metadata: ScreenshotMetadata? = null

    @JvmField
    var sushi_results: List<AnglerSushiResult.SushiResult> = emptyList()

    @JvmField
    var tlsh_html: String? = null

    @JvmField
    var img_hash_orca: String? = null

    /**
     * Passes every builder field to the constructor by name, together with the unknown fields
     * gathered through addUnknownFields, as returned by buildUnknownFields.
     */
    override fun build(): AnglerSushiResult = AnglerSushiResult(
      input_url = input_url,
      result_url = result_url,
      phishing_features = phishing_features,
      html_hash = html_hash,
      img_hash = img_hash,
      url_hash = url_hash,
      har_hash = har_hash,
      ip_address = ip_address,
      port = port,
      confidence = confidence,
      referrer = referrer,
      url = url,
      protocol = protocol,
      image_candidates = image_candidates,
      leaf_certificate = leaf_certificate,
      other_classifiers = other_classifiers,
      ts_matcher = ts_matcher,
      ts_screenshot = ts_screenshot,
      ts_urlinfo = ts_urlinfo,
      matcher_info = matcher_info,
      tag = tag,
      target = target,
      certificate_hash = certificate_hash,
      twitter_user = twitter_user,
      http_headers = http_headers,
      cookies = cookies,
      har = har,
      whois = whois,
      screenshot_metadata = screenshot_metadata,
      sushi_results = sushi_results,
      tlsh_html = tlsh_html,
      img_hash_orca = img_hash_orca,
      unknownFields = buildUnknownFields()
    )
  }

  // Message holding a list of Array rows under tag 1, used by ImageCandidate for its homography,
  // shifts and boxes fields. Nothing here enforces equal row lengths or a fixed number of rows.
  class Matrix(
    coordinate: List<AnglerSushiResult.Array> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Matrix, Matrix.Builder>(ADAPTER, unknownFields) {
    /**
     * Rows are kept in order: a coordinate list with two rows of three floats each decodes back to
     * the same two rows in the same order.
     */
    @field:WireField(tag = 1,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}Array#ADAPTER",
        label = WireField.Label.REPEATED)
    @JvmField
    val coordinate: List<AnglerSushiResult.Array> = immutableCopyOf("coordinate", coordinate)

    /**
     * Copies the rows and unknown bytes into a new Builder so that a changed Matrix can be built
     * from this one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.coordinate = coordinate
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Two matrices are equal when their unknown bytes match and their rows are equal in order,
     * with each row comparing its floats element by element.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Matrix) return false
      if (unknownFields != other.unknownFields) return false
      if (coordinate != other.coordinate) return false
      return true
    }

    /**
     * Uses the same cached hash with multiplier 37 as the outer message, over the unknown bytes
     * and the row list.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + coordinate.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints Matrix{coordinate=[...]} using each row's own toString, or Matrix{} when there are no
     * rows.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (coordinate.isNotEmpty()) result += """coordinate=$coordinate"""
      return result.joinToString(prefix = "Matrix{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new Matrix with the given rows or unknown bytes, defaulting to this one's.
     */
    fun copy(
      coordinate: List<AnglerSushiResult.Array> = this.coordinate,
      unknownFields: ByteString = this.unknownFields
    ): Matrix = Matrix(coordinate, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Matrix> = object : ProtoAdapter<Matrix>(
        FieldEncoding.LENGTH_DELIMITED, 
        Matrix::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.AnglerSushiResult.Matrix", 
        PROTO_2, 
        null
      ) {
        // Each row adds its key byte, a length prefix and the row's own encoded size, because rows
        // are not packed together.
        override fun encodedSize(value: Matrix): Int {
          var size = value.unknownFields.size
          size += AnglerSushiResult.Array.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coordinate)
          return size
        }

        // Writes each row as a tag-1 entry, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Matrix) {
          AnglerSushiResult.Array.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coordinate)
          writer.writeBytes(value.unknownFields)
        }

        // Appends one row per tag-1 entry and keeps any other tag as unknown bytes.
        override fun decode(reader: ProtoReader): Matrix {
          val coordinate = mutableListOf<AnglerSushiResult.Array>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> coordinate.add(AnglerSushiResult.Array.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the Matrix from the decoded rows using named arguments.
          return Matrix(
            coordinate = coordinate,
            unknownFields = unknownFields
          )
        }

        // Redacts each row through the Array adapter and drops the unknown bytes.
        override fun redact(value: Matrix): Matrix = value.copy(
          coordinate = value.coordinate.redactElements(AnglerSushiResult.Array.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Builder for Matrix; the assigned row list is stored as it is until build.
     */
    class Builder : Message.Builder<Matrix, Builder>() {
      @JvmField
      var coordinate: List<AnglerSushiResult.Array> = emptyList()

      /**
       * Builds a Matrix from the current rows and the collected unknown fields.
       */
      override fun build(): Matrix = Matrix(
        coordinate = coordinate,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Message holding one list of floats under tag 1, used as a row inside Matrix.
  class Array(
    element: List<Float> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Array, Array.Builder>(ADAPTER, unknownFields) {
    /**
     * Each float is a FLOAT on the wire, four fixed bytes. An absent list and an empty list cannot
     * be told apart after decoding.
     */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.REPEATED)
    @JvmField
    val element: List<Float> = immutableCopyOf("element", element)

    /**
     * Copies the float list and unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.element = element
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Array) return false
      if (unknownFields != other.unknownFields) return false
      if (element != other.element) return false
      return true
    }

    /**
     * Combines the unknown bytes with the list's hash, using the same cached multiplier of 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + element.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints Array{element=[...]}, or Array{} when the list is empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (element.isNotEmpty()) result += """element=$element"""
      return result.joinToString(prefix = "Array{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new Array with the given values, with defaults taken from this instance.
     */
    fun copy(element: List<Float> = this.element, unknownFields: ByteString = this.unknownFields):
        Array = Array(element, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Array> = object : ProtoAdapter<Array>(
        FieldEncoding.LENGTH_DELIMITED, 
        Array::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.AnglerSushiResult.Array", 
        PROTO_2, 
        null
      ) {
        // Floats are written unpacked, each with its own key. For element = [1.0, 2.0], the key is
        // 1 shl 3 or 5 = 13, which takes one byte, plus four bytes per float, so the field adds 10
        // bytes.
        override fun encodedSize(value: Array): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.FLOAT.asRepeated().encodedSizeWithTag(1, value.element)
          return size
        }

        // Writes each float as a separate tag-1 entry in list order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Array) {
          ProtoAdapter.FLOAT.asRepeated().encodeWithTag(writer, 1, value.element)
          writer.writeBytes(value.unknownFields)
        }

        // Appends one float per tag-1 entry; other tags become unknown bytes.
        override fun decode(reader: ProtoReader): Array {
          val element = mutableListOf<Float>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> element.add(ProtoAdapter.FLOAT.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Array(
            element = element,
            unknownFields = unknownFields
          )
        }

        // Array has no nested messages, so only the unknown bytes are dropped and the floats stay.
        override fun redact(value: Array): Array = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Builder for Array; the assigned list goes through the constructor when build is called.
     */
    class Builder : Message.Builder<Array, Builder>() {
      @JvmField
      var element: List<Float> = emptyList()

      override fun build(): Array = Array(
        element = element,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Message with five optional strings under tags 1 to 5, which the outer message holds as
  // leaf_certificate. validFrom and validTo are plain strings, so no date format is checked here.
  class CertificateBasicInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val issuer: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val protocol: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val subjectName: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val validFrom: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val validTo: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CertificateBasicInfo, CertificateBasicInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all five strings and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.issuer = issuer
      builder.protocol = protocol
      builder.subjectName = subjectName
      builder.validFrom = validFrom
      builder.validTo = validTo
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equal when the unknown bytes and all five strings match, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CertificateBasicInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (issuer != other.issuer) return false
      if (protocol != other.protocol) return false
      if (subjectName != other.subjectName) return false
      if (validFrom != other.validFrom) return false
      if (validTo != other.validTo) return false
      return true
    }

    /**
     * Cached hash over the unknown bytes and the five strings, with 0 for each absent one.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (issuer?.hashCode() ?: 0)
        result = result * 37 + (protocol?.hashCode() ?: 0)
        result = result * 37 + (subjectName?.hashCode() ?: 0)
        result = result * 37 + (validFrom?.hashCode() ?: 0)
        result = result * 37 + (validTo?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the strings that are set, each through sanitize, inside
     * CertificateBasicInfo{...}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (issuer != null) result += """issuer=${sanitize(issuer)}"""
      if (protocol != null) result += """protocol=${sanitize(protocol)}"""
      if (subjectName != null) result += """subjectName=${sanitize(subjectName)}"""
      if (validFrom != null) result += """validFrom=${sanitize(validFrom)}"""
      if (validTo != null) result += """validTo=${sanitize(validTo)}"""
      return result.joinToString(prefix = "CertificateBasicInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance; the parameters are passed on by position, so their order must match
     * the constructor.
     */
    fun copy(
      issuer: String? = this.issuer,
      protocol: String? = this.protocol,
      subjectName: String? = this.subjectName,
      validFrom: String? = this.validFrom,
      validTo: String? = this.validTo,
      unknownFields: ByteString = this.unknownFields
    ): CertificateBasicInfo = CertificateBasicInfo(issuer, protocol, subjectName, validFrom, validTo,
        unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CertificateBasicInfo> = object : ProtoAdapter<CertificateBasicInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        CertificateBasicInfo::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.AnglerSushiResult.CertificateBasicInfo", 
        PROTO_2, 
        null
      ) {
        // Each present string adds a one-byte key, a length varint and its bytes; absent strings
        // add nothing.
        override fun encodedSize(value: CertificateBasicInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.issuer)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.protocol)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subjectName)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.validFrom)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.validTo)
          return size
        }

        // Writes the strings in tag order 1 to 5, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: CertificateBasicInfo) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.issuer)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.protocol)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subjectName)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.validFrom)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.validTo)
          writer.writeBytes(value.unknownFields)
        }

        // A later occurrence of a tag overwrites an earlier one; unlisted tags go to the unknown
        // bytes.
        override fun decode(reader: ProtoReader): CertificateBasicInfo {
          var issuer: String? = null
          var protocol: String? = null
          var subjectName: String? = null
          var validFrom: String? = null
          var validTo: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> issuer = ProtoAdapter.STRING.decode(reader)
              2 -> protocol = ProtoAdapter.STRING.decode(reader)
              3 -> subjectName = ProtoAdapter.STRING.decode(reader)
              4 -> validFrom = ProtoAdapter.STRING.decode(reader)
              5 -> validTo = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CertificateBasicInfo(
            issuer = issuer,
            protocol = protocol,
            subjectName = subjectName,
            validFrom = validFrom,
            validTo = validTo,
            unknownFields = unknownFields
          )
        }

        // Drops only the unknown bytes and leaves every string as it was.
        override fun redact(value: CertificateBasicInfo): CertificateBasicInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Builder for CertificateBasicInfo, with one nullable field per string.
     */
    class Builder : Message.Builder<CertificateBasicInfo, Builder>() {
      @JvmField
      var issuer: String? = null

      @JvmField
      var protocol: String? = null

      @JvmField
      var subjectName: String? = null

      @JvmField
      var validFrom: String? = null

      @JvmField
      var validTo: String? = null

      /**
       * Builds from the five strings and the collected unknown fields.
       */
      override fun build(): CertificateBasicInfo = CertificateBasicInfo(
        issuer = issuer,
        protocol = protocol,
        subjectName = subjectName,
        validFrom = validFrom,
        validTo = validTo,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Message with nineteen optional fields: a Confidence, floats, 64-bit integers, one double, two
  // strings and three Matrix values in homography, shifts and boxes. Each instance is one element
  // of the outer image_candidates list.
  class ImageCandidate(
    @field:WireField(tag = 1,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}Confidence#ADAPTER")
    @JvmField
    val confidence: AnglerSushiResult.Confidence? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val criteria: Float? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val good_hits: Float? = null,
    @field:WireField(tag = 4,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}Matrix#ADAPTER")
    @JvmField
    val homography: AnglerSushiResult.Matrix? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val img_hash: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val jaccard: Float? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val keypoints_after_pruning: Long? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val keypoints_candidate: Float? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val keypoints_query: Long? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val rotation: Double? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val scHash: Long? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val EMD: Float? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val scale_x: Float? = null,
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val scale_y: Float? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val data_set: String? = null,
    @field:WireField(tag = 16,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}Matrix#ADAPTER")
    @JvmField
    val shifts: AnglerSushiResult.Matrix? = null,
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val translate_x: Float? = null,
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val translate_y: Float? = null,
    @field:WireField(tag = 19,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}Matrix#ADAPTER")
    @JvmField
    val boxes: AnglerSushiResult.Matrix? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImageCandidate, ImageCandidate.Builder>(ADAPTER, unknownFields) {
    // Copies every field, including the three Matrix references, into a new Builder.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.confidence = confidence
      builder.criteria = criteria
      builder.good_hits = good_hits
      builder.homography = homography
      builder.img_hash = img_hash
      builder.jaccard = jaccard
      builder.keypoints_after_pruning = keypoints_after_pruning
      builder.keypoints_candidate = keypoints_candidate
      builder.keypoints_query = keypoints_query
      builder.rotation = rotation
      builder.scHash = scHash
      builder.EMD = EMD
      builder.scale_x = scale_x
      builder.scale_y = scale_y
      builder.data_set = data_set
      builder.shifts = shifts
      builder.translate_x = translate_x
      builder.translate_y = translate_y
      builder.boxes = boxes
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Equal when the unknown bytes and every field match; the Matrix fields compare through their
    // own equals, row by row.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImageCandidate) return false
      if (unknownFields != other.unknownFields) return false
      if (confidence != other.confidence) return false
      // The float and double fields are nullable, so null matches only null and a set value
      // compares as a number.
      if (criteria != other.criteria) return false
      if (good_hits != other.good_hits) return false
      if (homography != other.homography) return false
      if (img_hash != other.img_hash) return false
      if (jaccard != other.jaccard) return false
      if (keypoints_after_pruning != other.keypoints_after_pruning) return false
      if (keypoints_candidate != other.keypoints_candidate) return false
      if (keypoints_query != other.keypoints_query) return false
      if (rotation != other.rotation) return false
      if (scHash != other.scHash) return false
      if (EMD != other.EMD) return false
      if (scale_x != other.scale_x) return false
      if (scale_y != other.scale_y) return false
      if (data_set != other.data_set) return false
      if (shifts != other.shifts) return false
      if (translate_x != other.translate_x) return false
      if (translate_y != other.translate_y) return false
      if (boxes != other.boxes) return false
      return true
    }

    // Cached hash over the unknown bytes and all nineteen fields in tag order, with 0 for each
    // absent one.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (confidence?.hashCode() ?: 0)
        result = result * 37 + (criteria?.hashCode() ?: 0)
        result = result * 37 + (good_hits?.hashCode() ?: 0)
        result = result * 37 + (homography?.hashCode() ?: 0)
        result = result * 37 + (img_hash?.hashCode() ?: 0)
        result = result * 37 + (jaccard?.hashCode() ?: 0)
        result = result * 37 + (keypoints_after_pruning?.hashCode() ?: 0)
        result = result * 37 + (keypoints_candidate?.hashCode() ?: 0)
        result = result * 37 + (keypoints_query?.hashCode() ?: 0)
        result = result * 37 + (rotation?.hashCode() ?: 0)
        result = result * 37 + (scHash?.hashCode() ?: 0)
        result = result * 37 + (EMD?.hashCode() ?: 0)
        result = result * 37 + (scale_x?.hashCode() ?: 0)
        result = result * 37 + (scale_y?.hashCode() ?: 0)
        result = result * 37 + (data_set?.hashCode() ?: 0)
        result = result * 37 + (shifts?.hashCode() ?: 0)
        result = result * 37 + (translate_x?.hashCode() ?: 0)
        result = result * 37 + (translate_y?.hashCode() ?: 0)
        result = result * 37 + (boxes?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Prints only the set fields. img_hash and data_set pass through sanitize, and the Matrix
    // fields print through Matrix.toString.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (confidence != null) result += """confidence=$confidence"""
      if (criteria != null) result += """criteria=$criteria"""
      if (good_hits != null) result += """good_hits=$good_hits"""
      if (homography != null) result += """homography=$homography"""
      if (img_hash != null) result += """img_hash=${sanitize(img_hash)}"""
      if (jaccard != null) result += """jaccard=$jaccard"""
      if (keypoints_after_pruning != null) result +=
          """keypoints_after_pruning=$keypoints_after_pruning"""
      if (keypoints_candidate != null) result +=
          """keypoints_candidate=$keypoints_candidate"""
      if (keypoints_query != null) result += """keypoints_query=$keypoints_query"""
      if (rotation != null) result += """rotation=$rotation"""
      if (scHash != null) result += """scHash=$scHash"""
      if (EMD != null) result += """EMD=$EMD"""
      if (scale_x != null) result += """scale_x=$scale_x"""
      if (scale_y != null) result += """scale_y=$scale_y"""
      if (data_set != null) result += """data_set=${sanitize(data_set)}"""
      if (shifts != null) result += """shifts=$shifts"""
      if (translate_x != null) result += """translate_x=$translate_x"""
      if (translate_y != null) result += """translate_y=$translate_y"""
      if (boxes != null) result += """boxes=$boxes"""
      return result.joinToString(prefix = "ImageCandidate{", separator = ", ", postfix = "}")
    }

    // Returns a new ImageCandidate; the positional call below means the parameter order must stay
    // aligned with the constructor.
    fun copy(
      confidence: AnglerSushiResult.Confidence? = this.confidence,
      criteria: Float? = this.criteria,
      good_hits: Float? = this.good_hits,
      homography: AnglerSushiResult.Matrix? = this.homography,
      img_hash: String? = this.img_hash,
      jaccard: Float? = this.jaccard,
      keypoints_after_pruning: Long? = this.keypoints_after_pruning,
      keypoints_candidate: Float? = this.keypoints_candidate,
      keypoints_query: Long? = this.keypoints_query,
      rotation: Double? = this.rotation,
      scHash: Long? = this.scHash,
      EMD: Float? = this.EMD,
      scale_x: Float? = this.scale_x,
      scale_y: Float? = this.scale_y,
      data_set: String? = this.data_set,
      shifts: AnglerSushiResult.Matrix? = this.shifts,
      translate_x: Float? = this.translate_x,
      translate_y: Float? = this.translate_y,
      boxes: AnglerSushiResult.Matrix? = this.boxes,
      unknownFields: ByteString = this.unknownFields
    ): ImageCandidate = ImageCandidate(confidence, criteria, good_hits, homography, img_hash,
        jaccard, keypoints_after_pruning, keypoints_candidate, keypoints_query, rotation, scHash,
        EMD, scale_x, scale_y, data_set, shifts, translate_x, translate_y, boxes, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImageCandidate> = object : ProtoAdapter<ImageCandidate>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImageCandidate::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.AnglerSushiResult.ImageCandidate", 
        PROTO_2, 
        null
      ) {
        // Sums the tagged sizes. Each float costs a key plus 4 bytes. The double rotation costs a
        // key plus 8: its key is 10 shl 3 or 1 = 81, one byte, so 9 bytes in all. INT64 values
        // cost a key plus a varint, and each Matrix costs a key, a length prefix and its body.
        override fun encodedSize(value: ImageCandidate): Int {
          var size = value.unknownFields.size
          size += AnglerSushiResult.Confidence.ADAPTER.encodedSizeWithTag(1, value.confidence)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.criteria)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.good_hits)
          size += AnglerSushiResult.Matrix.ADAPTER.encodedSizeWithTag(4, value.homography)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.img_hash)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.jaccard)
          // keypoints_after_pruning is INT64, while keypoints_candidate below is FLOAT; each
          // adapter must match the Kotlin type declared for its field.
          size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.keypoints_after_pruning)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.keypoints_candidate)
          size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.keypoints_query)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.rotation)
          size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.scHash)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.EMD)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.scale_x)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.scale_y)
          size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.data_set)
          size += AnglerSushiResult.Matrix.ADAPTER.encodedSizeWithTag(16, value.shifts)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(17, value.translate_x)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(18, value.translate_y)
          size += AnglerSushiResult.Matrix.ADAPTER.encodedSizeWithTag(19, value.boxes)
          return size
        }

        // Writes the fields in tag order 1 to 19, skipping null ones, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: ImageCandidate) {
          AnglerSushiResult.Confidence.ADAPTER.encodeWithTag(writer, 1, value.confidence)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.criteria)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.good_hits)
          AnglerSushiResult.Matrix.ADAPTER.encodeWithTag(writer, 4, value.homography)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.img_hash)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.jaccard)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.keypoints_after_pruning)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.keypoints_candidate)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.keypoints_query)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.rotation)
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.scHash)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.EMD)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.scale_x)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.scale_y)
          ProtoAdapter.STRING.encodeWithTag(writer, 15, value.data_set)
          AnglerSushiResult.Matrix.ADAPTER.encodeWithTag(writer, 16, value.shifts)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 17, value.translate_x)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 18, value.translate_y)
          AnglerSushiResult.Matrix.ADAPTER.encodeWithTag(writer, 19, value.boxes)
          writer.writeBytes(value.unknownFields)
        }

        // Follows the same scheme as the outer decode: nullable locals, the last value wins per
        // tag, and unknown tags are kept.
        override fun decode(reader: ProtoReader): ImageCandidate {
          var confidence: AnglerSushiResult.Confidence? = null
          var criteria: Float? = null
          var good_hits: Float? = null
          var homography: AnglerSushiResult.Matrix? = null
          var img_hash: String? = null
          var jaccard: Float? = null
          var keypoints_after_pruning: Long? = null
          var keypoints_candidate: Float? = null
          var keypoints_query: Long? = null
          var rotation: Double? = null
          var scHash: Long? = null
          var EMD: Float? = null
          var scale_x: Float? = null
          var scale_y: Float? = null
          var data_set: String? = null
          var shifts: AnglerSushiResult.Matrix? = null
          var translate_x: Float? = null
          var translate_y: Float? = null
          var boxes: AnglerSushiResult.Matrix? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognised Confidence number is caught here instead of failing the decode.
              1 -> try {
                confidence = AnglerSushiResult.Confidence.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Keeps the raw number as a varint under tag 1 in unknownFields, so confidence is
                // null but the number is written back on encode.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> criteria = ProtoAdapter.FLOAT.decode(reader)
              3 -> good_hits = ProtoAdapter.FLOAT.decode(reader)
              // Each nested Matrix is decoded by the Matrix adapter from the bytes covered by its
              // length prefix.
              4 -> homography = AnglerSushiResult.Matrix.ADAPTER.decode(reader)
              5 -> img_hash = ProtoAdapter.STRING.decode(reader)
              6 -> jaccard = ProtoAdapter.FLOAT.decode(reader)
              7 -> keypoints_after_pruning = ProtoAdapter.INT64.decode(reader)
              8 -> keypoints_candidate = ProtoAdapter.FLOAT.decode(reader)
              9 -> keypoints_query = ProtoAdapter.INT64.decode(reader)
              10 -> rotation = ProtoAdapter.DOUBLE.decode(reader)
              11 -> scHash = ProtoAdapter.INT64.decode(reader)
              12 -> EMD = ProtoAdapter.FLOAT.decode(reader)
              13 -> scale_x = ProtoAdapter.FLOAT.decode(reader)
              14 -> scale_y = ProtoAdapter.FLOAT.decode(reader)
              15 -> data_set = ProtoAdapter.STRING.decode(reader)
              16 -> shifts = AnglerSushiResult.Matrix.ADAPTER.decode(reader)
              17 -> translate_x = ProtoAdapter.FLOAT.decode(reader)
              18 -> translate_y = ProtoAdapter.FLOAT.decode(reader)
              19 -> boxes = AnglerSushiResult.Matrix.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the candidate from the decoded locals using named arguments.
          return ImageCandidate(
            confidence = confidence,
            criteria = criteria,
            good_hits = good_hits,
            homography = homography,
            img_hash = img_hash,
            jaccard = jaccard,
            keypoints_after_pruning = keypoints_after_pruning,
            keypoints_candidate = keypoints_candidate,
            keypoints_query = keypoints_query,
            rotation = rotation,
            scHash = scHash,
            EMD = EMD,
            scale_x = scale_x,
            scale_y = scale_y,
            data_set = data_set,
            shifts = shifts,
            translate_x = translate_x,
            translate_y = translate_y,
            boxes = boxes,
            unknownFields = unknownFields
          )
        }

        // Redacts the three Matrix fields through the Matrix adapter and drops the unknown bytes;
        // numeric and string fields stay unchanged.
        override fun redact(value: ImageCandidate): ImageCandidate = value.copy(
          homography = value.homography?.let { AnglerSushiResult.Matrix.ADAPTER.redact(it) },
          shifts = value.shifts?.let { AnglerSushiResult.Matrix.ADAPTER.redact(it) },
          boxes = value.boxes?.let { AnglerSushiResult.Matrix.ADAPTER.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    // Builder for ImageCandidate, with one nullable field per message field.
    class Builder : Message.Builder<ImageCandidate, Builder>() {
      @JvmField
      var confidence: AnglerSushiResult.Confidence? = null

      @JvmField
      var criteria: Float? = null

      @JvmField
      var good_hits: Float? = null

      @JvmField
      var homography: AnglerSushiResult.Matrix? = null

      @JvmField
      var img_hash: String? = null

      @JvmField
      var jaccard: Float? = null

      @JvmField
      var keypoints_after_pruning: Long? = null

      @JvmField
      var keypoints_candidate: Float? = null

      @JvmField
      var keypoints_query: Long? = null

      @JvmField
      var rotation: Double? = null

      @JvmField
      var scHash: Long? = null

      @JvmField
      var EMD: Float? = null

      @JvmField
      var scale_x: Float? = null

      @JvmField
      var scale_y: Float? = null

      @JvmField
      var data_set: String? = null

      @JvmField
      var shifts: AnglerSushiResult.Matrix? = null

      @JvmField
      var translate_x: Float? = null

      @JvmField
      var translate_y: Float? = null

      @JvmField
      var boxes: AnglerSushiResult.Matrix? = null

      /**
       * Builds a new ImageCandidate from the builder's fields and the collected unknown fields.
       */
      override fun build(): ImageCandidate = ImageCandidate(
        confidence = confidence,
        criteria = criteria,
        good_hits = good_hits,
        homography = homography,
        img_hash = img_hash,
        jaccard = jaccard,
        keypoints_after_pruning = keypoints_after_pruning,
        keypoints_candidate = keypoints_candidate,
        keypoints_query = keypoints_query,
        rotation = rotation,
        scHash = scHash,
        EMD = EMD,
        scale_x = scale_x,
        scale_y = scale_y,
        data_set = data_set,
        shifts = shifts,
        translate_x = translate_x,
        translate_y = translate_y,
        boxes = boxes,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Enum stored on the wire as a varint of its value, used by both the outer confidence field and
  // ImageCandidate.confidence.
  enum class Confidence : WireEnum {
    /**
     * Wire values start at 1. No constant has 0, so a 0 on the wire is treated as unknown.
     */
    HIGH_PRECISION(1),
    HIGH_RECALL(2),
    NO_MATCH(3),
    ;

    /**
     * The number written on the wire, fixed for each constant by the constructor.
     */
    override val value: Int

    constructor(value: Int) {
      this.value = value
    }

    /**
     * Holds the enum adapter and the lookup from number to constant.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AnglerSushiResult.Confidence> = object : EnumAdapter<AnglerSushiResult.Confidence>(
        AnglerSushiResult.Confidence::class, 
        PROTO_2
      ) {
        // The enum adapter delegates to fromValue. A null result makes its decode throw
        // EnumConstantNotFoundException, which the message decoders catch.
        override fun fromValue(value: Int): AnglerSushiResult.Confidence? =
            AnglerSushiResult.Confidence.fromValue(value)
      }

      /**
       * Maps 1, 2 and 3 to their constants and any other number to null, so adding a constant also
       * needs a branch here.
       */
      @JvmStatic
      fun fromValue(value: Int): AnglerSushiResult.Confidence? = 
          when(value) {
        1 -> HIGH_PRECISION
        2 -> HIGH_RECALL
        3 -> NO_MATCH
        else -> null
      }
    }
  }

  // Message pairing two optional ResultValue messages, label under tag 1 and target under tag 2;
  // its instances form the outer sushi_results list.
  class SushiResult(
    @field:WireField(tag = 1,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}SushiResult${'$'}ResultValue#ADAPTER")
    @JvmField
    val label: AnglerSushiResult.SushiResult.ResultValue? = null,
    @field:WireField(tag = 2,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}SushiResult${'$'}ResultValue#ADAPTER")
    @JvmField
    val target: AnglerSushiResult.SushiResult.ResultValue? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SushiResult, SushiResult.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both values and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.label = label
      builder.target = target
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equal when the unknown bytes and both ResultValue fields match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SushiResult) return false
      if (unknownFields != other.unknownFields) return false
      if (label != other.label) return false
      if (target != other.target) return false
      return true
    }

    /**
     * Cached hash over the unknown bytes, label and target.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (label?.hashCode() ?: 0)
        result = result * 37 + (target?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints SushiResult{label=..., target=...}, including only the fields that are set.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (label != null) result += """label=$label"""
      if (target != null) result += """target=$target"""
      return result.joinToString(prefix = "SushiResult{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new SushiResult with the given label, target or unknown bytes.
     */
    fun copy(
      label: AnglerSushiResult.SushiResult.ResultValue? = this.label,
      target: AnglerSushiResult.SushiResult.ResultValue? = this.target,
      unknownFields: ByteString = this.unknownFields
    ): SushiResult = SushiResult(label, target, unknownFields)

    /**
     * Nested message with an INT32 id, a string name and a FLOAT value, used for both the label
     * and the target of SushiResult.
     */
    class ResultValue(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
      @JvmField
      val id: Int? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val name: String? = null,
      @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
      @JvmField
      val value: Float? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ResultValue, ResultValue.Builder>(ADAPTER, unknownFields) {
      // Copies the fields into a new Builder, putting the message's value into the builder field
      // named value_.
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.name = name
        // The builder names this field value_ and build maps it back to value, so the two names
        // must stay paired.
        builder.value_ = value
        builder.addUnknownFields(unknownFields)
        return builder
      }

      // Equal when the unknown bytes, id, name and value all match.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResultValue) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
      }

      // Cached hash over the unknown bytes, id, name and value.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (value?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      // Prints only the set fields; name passes through sanitize.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=$id"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (value != null) result += """value=$value"""
        return result.joinToString(prefix = "ResultValue{", separator = ", ", postfix = "}")
      }

      // Returns a new ResultValue, with defaults taken from this instance's fields.
      fun copy(
        id: Int? = this.id,
        name: String? = this.name,
        value: Float? = this.value,
        unknownFields: ByteString = this.unknownFields
      ): ResultValue = ResultValue(id, name, value, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResultValue> = object : ProtoAdapter<ResultValue>(
          FieldEncoding.LENGTH_DELIMITED, 
          ResultValue::class, 
          "type.googleapis.com/com.avast.analytics.payload.dod.AnglerSushiResult.SushiResult.ResultValue", 
          PROTO_2, 
          null
        ) {
          // id costs a key plus a varint (10 bytes if negative), name costs a key, a length and
          // its bytes, and value costs a key plus 4 bytes.
          override fun encodedSize(value: ResultValue): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.value)
            return size
          }

          // Writes id, name and value in tag order, then the unknown bytes. The parameter named
          // value here is the whole message, and value.value is its float field.
          override fun encode(writer: ProtoWriter, value: ResultValue) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.value)
            writer.writeBytes(value.unknownFields)
          }

          // Reads the three fields with the last-value-wins rule and keeps other tags as unknown
          // bytes.
          override fun decode(reader: ProtoReader): ResultValue {
            var id: Int? = null
            var name: String? = null
            var value: Float? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.INT32.decode(reader)
                2 -> name = ProtoAdapter.STRING.decode(reader)
                // The local named value holds the float field, not the whole message.
                3 -> value = ProtoAdapter.FLOAT.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ResultValue(
              id = id,
              name = name,
              value = value,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are dropped; id, name and value stay.
          override fun redact(value: ResultValue): ResultValue = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }

      // Builder for ResultValue.
      class Builder : Message.Builder<ResultValue, Builder>() {
        @JvmField
        var id: Int? = null

        @JvmField
        var name: String? = null

        /**
         * Named value_, and mapped to the message's value field in both build and newBuilder.
         */
        @JvmField
        var value_: Float? = null

        /**
         * Builds a ResultValue, passing value_ as value together with the collected unknown
         * fields.
         */
        override fun build(): ResultValue = ResultValue(
          id = id,
          name = name,
          value = value_,
          unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * Holds the SushiResult adapter.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SushiResult> = object : ProtoAdapter<SushiResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        SushiResult::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.AnglerSushiResult.SushiResult", 
        PROTO_2, 
        null
      ) {
        // Each present ResultValue adds a one-byte key, a length prefix and its own encoded size.
        override fun encodedSize(value: SushiResult): Int {
          var size = value.unknownFields.size
          size +=
              AnglerSushiResult.SushiResult.ResultValue.ADAPTER.encodedSizeWithTag(1, value.label)
          size +=
              AnglerSushiResult.SushiResult.ResultValue.ADAPTER.encodedSizeWithTag(2, value.target)
          return size
        }

        // Writes label, then target, as length-delimited entries, followed by the unknown bytes.
        override fun encode(writer: ProtoWriter, value: SushiResult) {
          AnglerSushiResult.SushiResult.ResultValue.ADAPTER.encodeWithTag(writer, 1, value.label)
          AnglerSushiResult.SushiResult.ResultValue.ADAPTER.encodeWithTag(writer, 2, value.target)
          writer.writeBytes(value.unknownFields)
        }

        // Decodes each ResultValue with its own adapter; if a tag repeats, the last value wins.
        override fun decode(reader: ProtoReader): SushiResult {
          var label: AnglerSushiResult.SushiResult.ResultValue? = null
          var target: AnglerSushiResult.SushiResult.ResultValue? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> label = AnglerSushiResult.SushiResult.ResultValue.ADAPTER.decode(reader)
              2 -> target = AnglerSushiResult.SushiResult.ResultValue.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SushiResult(
            label = label,
            target = target,
            unknownFields = unknownFields
          )
        }

        // Redacts label and target through the ResultValue adapter when they are present, and
        // drops the unknown bytes.
        override fun redact(value: SushiResult): SushiResult = value.copy(
          label = value.label?.let { AnglerSushiResult.SushiResult.ResultValue.ADAPTER.redact(it) },
          target = value.target?.let { AnglerSushiResult.SushiResult.ResultValue.ADAPTER.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Builder for SushiResult, with nullable label and target.
     */
    class Builder : Message.Builder<SushiResult, Builder>() {
      @JvmField
      var label: AnglerSushiResult.SushiResult.ResultValue? = null

      @JvmField
      var target: AnglerSushiResult.SushiResult.ResultValue? = null

      /**
       * Builds a SushiResult from label, target and the collected unknown fields.
       */
      override fun build(): SushiResult = SushiResult(
        label = label,
        target = target,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Message holding a MatcherType enum plus two optional strings, matcher_version and model_url;
  // the outer message holds it as matcher_info.
  class ImageMatcher(
    @field:WireField(tag = 1,
        adapter = "com.avast.analytics.payload.dod.AnglerSushiResult${'$'}ImageMatcher${'$'}MatcherType#ADAPTER")
    @JvmField
    val matcher_type: AnglerSushiResult.ImageMatcher.MatcherType? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val matcher_version: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val model_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ImageMatcher, ImageMatcher.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the three fields and the unknown bytes into a new Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.matcher_type = matcher_type
      builder.matcher_version = matcher_version
      builder.model_url = model_url
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equal when the unknown bytes and all three fields match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImageMatcher) return false
      if (unknownFields != other.unknownFields) return false
      if (matcher_type != other.matcher_type) return false
      if (matcher_version != other.matcher_version) return false
      if (model_url != other.model_url) return false
      return true
    }

    /**
     * Cached hash over the unknown bytes and the three fields.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (matcher_type?.hashCode() ?: 0)
        result = result * 37 + (matcher_version?.hashCode() ?: 0)
        result = result * 37 + (model_url?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the set fields, with the strings passed through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (matcher_type != null) result += """matcher_type=$matcher_type"""
      if (matcher_version != null) result += """matcher_version=${sanitize(matcher_version)}"""
      if (model_url != null) result += """model_url=${sanitize(model_url)}"""
      return result.joinToString(prefix = "ImageMatcher{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new ImageMatcher with the given fields replaced.
     */
    fun copy(
      matcher_type: AnglerSushiResult.ImageMatcher.MatcherType? = this.matcher_type,
      matcher_version: String? = this.matcher_version,
      model_url: String? = this.model_url,
      unknownFields: ByteString = this.unknownFields
    ): ImageMatcher = ImageMatcher(matcher_type, matcher_version, model_url, unknownFields)

    /**
     * Enum written as a varint of its value; the constants take the numbers 1 to 4.
     */
    enum class MatcherType : WireEnum {
      ANGLER(1),
      SUSHI(2),
      ORCA(3),
      CONTENT_DETECTION(4),
      ;

      // The number written on the wire for this constant.
      override val value: Int

      constructor(value: Int) {
        this.value = value
      }

      // Holds the adapter and the lookup for MatcherType.
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AnglerSushiResult.ImageMatcher.MatcherType> =
            object : EnumAdapter<AnglerSushiResult.ImageMatcher.MatcherType>(
          AnglerSushiResult.ImageMatcher.MatcherType::class, 
          PROTO_2
        ) {
          // Delegates to fromValue; a null result makes the enum adapter's decode throw
          // EnumConstantNotFoundException.
          override fun fromValue(value: Int): AnglerSushiResult.ImageMatcher.MatcherType? =
              AnglerSushiResult.ImageMatcher.MatcherType.fromValue(value)
        }

        /**
         * Maps 1 to 4 to their constants and anything else, including 0, to null.
         */
        @JvmStatic
        fun fromValue(value: Int): AnglerSushiResult.ImageMatcher.MatcherType? = 
            when(value) {
          1 -> ANGLER
          2 -> SUSHI
          3 -> ORCA
          4 -> CONTENT_DETECTION
          else -> null
        }
      }
    }

    /**
     * Holds the ImageMatcher adapter.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ImageMatcher> = object : ProtoAdapter<ImageMatcher>(
        FieldEncoding.LENGTH_DELIMITED, 
        ImageMatcher::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.AnglerSushiResult.ImageMatcher", 
        PROTO_2, 
        null
      ) {
        // The enum costs a key byte plus the varint of its number; each string costs a key, a
        // length and its bytes when present.
        override fun encodedSize(value: ImageMatcher): Int {
          var size = value.unknownFields.size
          size +=
              AnglerSushiResult.ImageMatcher.MatcherType.ADAPTER.encodedSizeWithTag(1, value.matcher_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.matcher_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model_url)
          return size
        }

        // Writes the three fields in tag order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: ImageMatcher) {
          AnglerSushiResult.ImageMatcher.MatcherType.ADAPTER.encodeWithTag(writer, 1, value.matcher_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.matcher_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model_url)
          writer.writeBytes(value.unknownFields)
        }

        // Decodes the three fields and keeps unknown tags; an unrecognised matcher type number is
        // handled below.
        override fun decode(reader: ProtoReader): ImageMatcher {
          var matcher_type: AnglerSushiResult.ImageMatcher.MatcherType? = null
          var matcher_version: String? = null
          var model_url: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A number with no MatcherType constant, such as 5, throws inside the adapter and is
              // caught here so the rest of the message still decodes.
              1 -> try {
                matcher_type =
                    AnglerSushiResult.ImageMatcher.MatcherType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Stores the raw number as a tag-1 varint in unknownFields and leaves matcher_type
                // null; encode writes it back after the known fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> matcher_version = ProtoAdapter.STRING.decode(reader)
              3 -> model_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ImageMatcher(
            matcher_type = matcher_type,
            matcher_version = matcher_version,
            model_url = model_url,
            unknownFields = unknownFields
          )
        }

        // ImageMatcher has no nested messages, so only the unknown bytes are dropped.
        override fun redact(value: ImageMatcher): ImageMatcher = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Builder for ImageMatcher, with one nullable field per message field.
     */
    class Builder : Message.Builder<ImageMatcher, Builder>() {
      @JvmField
      var matcher_type: AnglerSushiResult.ImageMatcher.MatcherType? = null

      @JvmField
      var matcher_version: String? = null

      @JvmField
      var model_url: String? = null

      /**
       * Builds an ImageMatcher from the three fields and the collected unknown fields.
       */
      override fun build(): ImageMatcher = ImageMatcher(
        matcher_type = matcher_type,
        matcher_version = matcher_version,
        model_url = model_url,
        unknownFields = buildUnknownFields()
      )
    }
  }
}
