/*
 * Holds one proto2 record of per-engine detection strings, engine categories, last-analysis
 * counters, page details and vote counts, along with three nested message types and two enums, all
 * on the Wire runtime. Bytes come in through the companion ADAPTER's decode, which walks the tags
 * into local variables and then calls the constructor. Bytes go out through encodedSize and
 * encode, which have to agree field for field. Builder and newBuilder give a mutable round trip,
 * copy changes fields in one call, and redact clears unknown fields here and in every nested list
 * element.
 */
package com.avast.analytics.payload.urlrefinery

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
import okio.ByteString

/**
 * Every scalar property is nullable, so an absent field (null) stays apart from one sent with a
 * zero or empty value. Lists default to empty instead of null. Repeated fields come in as plain
 * parameters and become properties in the body. unknownFields goes to the Message superclass along
 * with ADAPTER, so bytes for tags not listed here survive a decode-then-encode round trip. Tag
 * numbers appear in the annotations, in encodedSize, in encode and in the decode switch, so a
 * renumbering must touch all four.
 */
class VirusTotal(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val vt_engines: Int? = null,
  vt_avira_detections: List<String> = emptyList(),
  vt_bitdefender_detections: List<String> = emptyList(),
  vt_drweb_detections: List<String> = emptyList(),
  vt_kaspersky_detections: List<String> = emptyList(),
  vt_microsoft_detections: List<String> = emptyList(),
  vt_nod32_detections: List<String> = emptyList(),
  vt_symantec_detections: List<String> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.payload.urlrefinery.VirusTotal${'$'}VTType#ADAPTER"
  )
  @JvmField
  val vt_type: VTType? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_category_engines_count: Int? = null,
  vt_categories: List<VTEngineCategory> = emptyList(),
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vt_favicon_dhash: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vt_favicon_raw_md5: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val vt_has_content: Boolean? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vt_html_title: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val vt_first_seen: Long? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val vt_last_seen: Long? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val vt_last_analysis_date: Long? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_last_analysis_harmless_count: Int? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_last_analysis_malicious_count: Int? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_last_analysis_suspicious_count: Int? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_last_analysis_undetected_count: Int? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_last_analysis_timeout_count: Int? = null,
  vt_last_analysis_result: List<VTAnalysisResult> = emptyList(),
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vt_last_final_url: String? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_last_http_response_code: Int? = null,
  vt_targeted_brands: List<VTTargetedBrand> = emptyList(),
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_reputation: Int? = null,
  vt_tags: List<String> = emptyList(),
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_total_votes_harmless_count: Int? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val vt_total_votes_malicious_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VirusTotal, VirusTotal.Builder>(ADAPTER, unknownFields) {
  // Repeated properties live in the body and not the constructor so that each can be built from
  // its parameter through immutableCopyOf. The REPEATED label here matches how the adapter writes
  // and reads this list, one record per element.
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // The constructor parameter of the same name feeds immutableCopyOf, and the field name string is
  // passed along with it.
  @JvmField
  val vt_avira_detections: List<String> = immutableCopyOf("vt_avira_detections", vt_avira_detections)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Order is kept: decode appends each tag-3 string in the order met, and equals compares lists
  // element by element, so the same strings in another order give an unequal message.
  @JvmField
  val vt_bitdefender_detections: List<String> = immutableCopyOf("vt_bitdefender_detections",
      vt_bitdefender_detections)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Duplicates are kept, because decode appends every occurrence, so a string sent twice under tag
  // 4 shows up twice here.
  @JvmField
  val vt_drweb_detections: List<String> = immutableCopyOf("vt_drweb_detections", vt_drweb_detections)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // An empty list writes no bytes, adds nothing to encodedSize and is left out of toString, so
  // after a round trip empty and never-set cannot be told apart.
  @JvmField
  val vt_kaspersky_detections: List<String> = immutableCopyOf("vt_kaspersky_detections",
      vt_kaspersky_detections)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Each element goes out as its own tag-6 length-delimited record. Strings are never packed, so a
  // list of n strings repeats the key n times.
  @JvmField
  val vt_microsoft_detections: List<String> = immutableCopyOf("vt_microsoft_detections",
      vt_microsoft_detections)

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Example of the size rule: the element "abc" under tag 7 costs a one-byte key (7 shl 3 or 2 =
  // 58, below 128), one length byte and three data bytes, 5 bytes in all.
  @JvmField
  val vt_nod32_detections: List<String> = immutableCopyOf("vt_nod32_detections", vt_nod32_detections)

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Tag 8 follows the same one-byte-key rule as tags 2 to 7, since keys stay one byte up to tag
  // 15.
  @JvmField
  val vt_symantec_detections: List<String> = immutableCopyOf("vt_symantec_detections",
      vt_symantec_detections)

  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.payload.urlrefinery.VirusTotal${'$'}VTEngineCategory#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // Elements are nested messages. Each is written as a length-delimited record whose body comes
  // from VTEngineCategory.ADAPTER, and redact replaces each element with its redacted form.
  @JvmField
  val vt_categories: List<VTEngineCategory> = immutableCopyOf("vt_categories", vt_categories)

  @field:WireField(
    tag = 24,
    adapter = "com.avast.analytics.payload.urlrefinery.VirusTotal${'$'}VTAnalysisResult#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // Each element can carry its own unknown fields, including an enum number for category that
  // VTCategory does not know, so those bytes travel inside the element and not on this message.
  @JvmField
  val vt_last_analysis_result: List<VTAnalysisResult> = immutableCopyOf("vt_last_analysis_result",
      vt_last_analysis_result)

  @field:WireField(
    tag = 27,
    adapter = "com.avast.analytics.payload.urlrefinery.VirusTotal${'$'}VTTargetedBrand#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // Tag 27 elements are nested VTTargetedBrand messages, and redact clears each one's unknown
  // fields separately.
  @JvmField
  val vt_targeted_brands: List<VTTargetedBrand> = immutableCopyOf("vt_targeted_brands",
      vt_targeted_brands)

  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Tag 29 needs a two-byte key because 29 shl 3 or 2 = 234 is at least 128, so the tag "x" costs
  // 2 + 1 + 1 = 4 bytes. Every tag from 16 upward pays this extra key byte.
  @JvmField
  val vt_tags: List<String> = immutableCopyOf("vt_tags", vt_tags)

  // Moves every property into a fresh Builder, dropping the vt_ prefix and switching to camelCase
  // names. The list fields get the same list objects this message holds, not new ones.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.engines = vt_engines
    builder.aviraDetections = vt_avira_detections
    builder.bitdefenderDetections = vt_bitdefender_detections
    builder.drwebDetections = vt_drweb_detections
    builder.kasperskyDetections = vt_kaspersky_detections
    builder.microsoftDetections = vt_microsoft_detections
    builder.nod32Detections = vt_nod32_detections
    builder.symantecDetections = vt_symantec_detections
    builder.type = vt_type
    builder.categoryEnginesCount = vt_category_engines_count
    builder.categories = vt_categories
    builder.faviconDhash = vt_favicon_dhash
    builder.faviconRawMd5 = vt_favicon_raw_md5
    builder.hasContent = vt_has_content
    builder.htmlTitle = vt_html_title
    builder.firstSeen = vt_first_seen
    builder.lastSeen = vt_last_seen
    builder.lastAnalysisDate = vt_last_analysis_date
    builder.lastAnalysisHarmlessCount = vt_last_analysis_harmless_count
    builder.lastAnalysisMaliciousCount = vt_last_analysis_malicious_count
    builder.lastAnalysisSuspiciousCount = vt_last_analysis_suspicious_count
    builder.lastAnalysisUndetectedCount = vt_last_analysis_undetected_count
    builder.lastAnalysisTimeoutCount = vt_last_analysis_timeout_count
    builder.lastAnalysisResult = vt_last_analysis_result
    builder.lastFinalUrl = vt_last_final_url
    builder.lastHttpResponseCode = vt_last_http_response_code
    builder.targetedBrands = vt_targeted_brands
    builder.reputation = vt_reputation
    builder.tags = vt_tags
    builder.totalVotesHarmlessCount = vt_total_votes_harmless_count
    builder.totalVotesMaliciousCount = vt_total_votes_malicious_count
    // Without this step, a message rebuilt from the builder would lose the bytes of any tag this
    // class does not recognize.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields first and then each property in tag order, returning at the first
  // difference. Two messages equal in every known field still differ if one kept bytes for an
  // unknown tag, for example tag 99, and the other did not.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VirusTotal) return false
    // Raw unknown bytes are compared as bytes, so the same unknown fields in a different order
    // count as different.
    if (unknownFields != other.unknownFields) return false
    if (vt_engines != other.vt_engines) return false
    if (vt_avira_detections != other.vt_avira_detections) return false
    if (vt_bitdefender_detections != other.vt_bitdefender_detections) return false
    if (vt_drweb_detections != other.vt_drweb_detections) return false
    if (vt_kaspersky_detections != other.vt_kaspersky_detections) return false
    if (vt_microsoft_detections != other.vt_microsoft_detections) return false
    if (vt_nod32_detections != other.vt_nod32_detections) return false
    if (vt_symantec_detections != other.vt_symantec_detections) return false
    if (vt_type != other.vt_type) return false
    if (vt_category_engines_count != other.vt_category_engines_count) return false
    if (vt_categories != other.vt_categories) return false
    if (vt_favicon_dhash != other.vt_favicon_dhash) return false
    if (vt_favicon_raw_md5 != other.vt_favicon_raw_md5) return false
    if (vt_has_content != other.vt_has_content) return false
    if (vt_html_title != other.vt_html_title) return false
    if (vt_first_seen != other.vt_first_seen) return false
    if (vt_last_seen != other.vt_last_seen) return false
    if (vt_last_analysis_date != other.vt_last_analysis_date) return false
    if (vt_last_analysis_harmless_count != other.vt_last_analysis_harmless_count) return false
    if (vt_last_analysis_malicious_count != other.vt_last_analysis_malicious_count) return false
    if (vt_last_analysis_suspicious_count != other.vt_last_analysis_suspicious_count) return false
    if (vt_last_analysis_undetected_count != other.vt_last_analysis_undetected_count) return false
    if (vt_last_analysis_timeout_count != other.vt_last_analysis_timeout_count) return false
    if (vt_last_analysis_result != other.vt_last_analysis_result) return false
    if (vt_last_final_url != other.vt_last_final_url) return false
    if (vt_last_http_response_code != other.vt_last_http_response_code) return false
    if (vt_targeted_brands != other.vt_targeted_brands) return false
    if (vt_reputation != other.vt_reputation) return false
    if (vt_tags != other.vt_tags) return false
    if (vt_total_votes_harmless_count != other.vt_total_votes_harmless_count) return false
    if (vt_total_votes_malicious_count != other.vt_total_votes_malicious_count) return false
    return true
  }

  // The hash is cached in the superclass's hashCode field, where 0 means not yet computed. It
  // starts from the unknownFields hash, then for each property in tag order does result = result *
  // 37 + hash, counting null as 0. Int arithmetic wraps on overflow. If the true hash is 0 it is
  // recomputed on every call, with the same result each time.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vt_engines?.hashCode() ?: 0)
      result = result * 37 + vt_avira_detections.hashCode()
      result = result * 37 + vt_bitdefender_detections.hashCode()
      result = result * 37 + vt_drweb_detections.hashCode()
      result = result * 37 + vt_kaspersky_detections.hashCode()
      result = result * 37 + vt_microsoft_detections.hashCode()
      result = result * 37 + vt_nod32_detections.hashCode()
      result = result * 37 + vt_symantec_detections.hashCode()
      result = result * 37 + (vt_type?.hashCode() ?: 0)
      result = result * 37 + (vt_category_engines_count?.hashCode() ?: 0)
      result = result * 37 + vt_categories.hashCode()
      result = result * 37 + (vt_favicon_dhash?.hashCode() ?: 0)
      result = result * 37 + (vt_favicon_raw_md5?.hashCode() ?: 0)
      result = result * 37 + (vt_has_content?.hashCode() ?: 0)
      result = result * 37 + (vt_html_title?.hashCode() ?: 0)
      result = result * 37 + (vt_first_seen?.hashCode() ?: 0)
      result = result * 37 + (vt_last_seen?.hashCode() ?: 0)
      result = result * 37 + (vt_last_analysis_date?.hashCode() ?: 0)
      result = result * 37 + (vt_last_analysis_harmless_count?.hashCode() ?: 0)
      result = result * 37 + (vt_last_analysis_malicious_count?.hashCode() ?: 0)
      result = result * 37 + (vt_last_analysis_suspicious_count?.hashCode() ?: 0)
      result = result * 37 + (vt_last_analysis_undetected_count?.hashCode() ?: 0)
      result = result * 37 + (vt_last_analysis_timeout_count?.hashCode() ?: 0)
      result = result * 37 + vt_last_analysis_result.hashCode()
      result = result * 37 + (vt_last_final_url?.hashCode() ?: 0)
      result = result * 37 + (vt_last_http_response_code?.hashCode() ?: 0)
      result = result * 37 + vt_targeted_brands.hashCode()
      result = result * 37 + (vt_reputation?.hashCode() ?: 0)
      result = result * 37 + vt_tags.hashCode()
      result = result * 37 + (vt_total_votes_harmless_count?.hashCode() ?: 0)
      result = result * 37 + (vt_total_votes_malicious_count?.hashCode() ?: 0)
      // The cache stays valid because every property is a val, so nothing that feeds the hash can
      // change after construction.
      hashCode = result
    }
    return result
  }

  // Adds a "name=value" entry only for scalars that are not null and lists that are not empty, in
  // tag order. Unknown fields are never printed. A message with nothing set prints only the prefix
  // and the closing brace.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Numbers, booleans and enums print directly. Strings and string lists go through sanitize.
    if (vt_engines != null) result +=
        """vt_engines=$vt_engines"""
    if (vt_avira_detections.isNotEmpty()) result +=
        """vt_avira_detections=${sanitize(vt_avira_detections)}"""
    if (vt_bitdefender_detections.isNotEmpty()) result +=
        """vt_bitdefender_detections=${sanitize(vt_bitdefender_detections)}"""
    if (vt_drweb_detections.isNotEmpty()) result +=
        """vt_drweb_detections=${sanitize(vt_drweb_detections)}"""
    if (vt_kaspersky_detections.isNotEmpty()) result +=
        """vt_kaspersky_detections=${sanitize(vt_kaspersky_detections)}"""
    if (vt_microsoft_detections.isNotEmpty()) result +=
        """vt_microsoft_detections=${sanitize(vt_microsoft_detections)}"""
    if (vt_nod32_detections.isNotEmpty()) result +=
        """vt_nod32_detections=${sanitize(vt_nod32_detections)}"""
    if (vt_symantec_detections.isNotEmpty()) result +=
        """vt_symantec_detections=${sanitize(vt_symantec_detections)}"""
    // The enum prints by its constant name, such as TYPE_URL, not by its wire number.
    if (vt_type != null) result += """vt_type=$vt_type"""
    if (vt_category_engines_count != null) result +=
        """vt_category_engines_count=$vt_category_engines_count"""
    // Lists of nested messages are not sanitized here. Each element prints through its own
    // toString, which sanitizes its own strings.
    if (vt_categories.isNotEmpty()) result += """vt_categories=$vt_categories"""
    if (vt_favicon_dhash != null) result += """vt_favicon_dhash=${sanitize(vt_favicon_dhash)}"""
    if (vt_favicon_raw_md5 != null) result += """vt_favicon_raw_md5=${sanitize(vt_favicon_raw_md5)}"""
    if (vt_has_content != null) result += """vt_has_content=$vt_has_content"""
    if (vt_html_title != null) result += """vt_html_title=${sanitize(vt_html_title)}"""
    if (vt_first_seen != null) result += """vt_first_seen=$vt_first_seen"""
    if (vt_last_seen != null) result += """vt_last_seen=$vt_last_seen"""
    if (vt_last_analysis_date != null) result +=
        """vt_last_analysis_date=$vt_last_analysis_date"""
    if (vt_last_analysis_harmless_count != null) result +=
        """vt_last_analysis_harmless_count=$vt_last_analysis_harmless_count"""
    if (vt_last_analysis_malicious_count != null) result +=
        """vt_last_analysis_malicious_count=$vt_last_analysis_malicious_count"""
    if (vt_last_analysis_suspicious_count != null) result +=
        """vt_last_analysis_suspicious_count=$vt_last_analysis_suspicious_count"""
    if (vt_last_analysis_undetected_count != null) result +=
        """vt_last_analysis_undetected_count=$vt_last_analysis_undetected_count"""
    if (vt_last_analysis_timeout_count != null) result +=
        """vt_last_analysis_timeout_count=$vt_last_analysis_timeout_count"""
    if (vt_last_analysis_result.isNotEmpty()) result +=
        """vt_last_analysis_result=$vt_last_analysis_result"""
    if (vt_last_final_url != null) result += """vt_last_final_url=${sanitize(vt_last_final_url)}"""
    if (vt_last_http_response_code != null) result +=
        """vt_last_http_response_code=$vt_last_http_response_code"""
    if (vt_targeted_brands.isNotEmpty()) result += """vt_targeted_brands=$vt_targeted_brands"""
    if (vt_reputation != null) result += """vt_reputation=$vt_reputation"""
    if (vt_tags.isNotEmpty()) result += """vt_tags=${sanitize(vt_tags)}"""
    if (vt_total_votes_harmless_count != null) result +=
        """vt_total_votes_harmless_count=$vt_total_votes_harmless_count"""
    if (vt_total_votes_malicious_count != null) result +=
        """vt_total_votes_malicious_count=$vt_total_votes_malicious_count"""
    // Entries are joined with a comma and space inside the class-name prefix and closing brace.
    return result.joinToString(prefix = "VirusTotal{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so only the named arguments change. The
  // arguments go to the constructor by position, so their order must match the constructor
  // exactly. Many neighbouring parameters share the type Int? or String?, so a swapped pair would
  // still compile. Lists pass through immutableCopyOf again on the way in.
  fun copy(
    vt_engines: Int? = this.vt_engines,
    vt_avira_detections: List<String> = this.vt_avira_detections,
    vt_bitdefender_detections: List<String> = this.vt_bitdefender_detections,
    vt_drweb_detections: List<String> = this.vt_drweb_detections,
    vt_kaspersky_detections: List<String> = this.vt_kaspersky_detections,
    vt_microsoft_detections: List<String> = this.vt_microsoft_detections,
    vt_nod32_detections: List<String> = this.vt_nod32_detections,
    vt_symantec_detections: List<String> = this.vt_symantec_detections,
    vt_type: VTType? = this.vt_type,
    vt_category_engines_count: Int? = this.vt_category_engines_count,
    vt_categories: List<VTEngineCategory> = this.vt_categories,
    vt_favicon_dhash: String? = this.vt_favicon_dhash,
    vt_favicon_raw_md5: String? = this.vt_favicon_raw_md5,
    vt_has_content: Boolean? = this.vt_has_content,
    vt_html_title: String? = this.vt_html_title,
    vt_first_seen: Long? = this.vt_first_seen,
    vt_last_seen: Long? = this.vt_last_seen,
    vt_last_analysis_date: Long? = this.vt_last_analysis_date,
    vt_last_analysis_harmless_count: Int? = this.vt_last_analysis_harmless_count,
    vt_last_analysis_malicious_count: Int? = this.vt_last_analysis_malicious_count,
    vt_last_analysis_suspicious_count: Int? = this.vt_last_analysis_suspicious_count,
    vt_last_analysis_undetected_count: Int? = this.vt_last_analysis_undetected_count,
    vt_last_analysis_timeout_count: Int? = this.vt_last_analysis_timeout_count,
    vt_last_analysis_result: List<VTAnalysisResult> = this.vt_last_analysis_result,
    vt_last_final_url: String? = this.vt_last_final_url,
    vt_last_http_response_code: Int? = this.vt_last_http_response_code,
    vt_targeted_brands: List<VTTargetedBrand> = this.vt_targeted_brands,
    vt_reputation: Int? = this.vt_reputation,
    vt_tags: List<String> = this.vt_tags,
    vt_total_votes_harmless_count: Int? = this.vt_total_votes_harmless_count,
    vt_total_votes_malicious_count: Int? = this.vt_total_votes_malicious_count,
    unknownFields: ByteString = this.unknownFields
  ): VirusTotal = VirusTotal(vt_engines, vt_avira_detections, vt_bitdefender_detections,
      vt_drweb_detections, vt_kaspersky_detections, vt_microsoft_detections, vt_nod32_detections,
      vt_symantec_detections, vt_type, vt_category_engines_count, vt_categories, vt_favicon_dhash,
      vt_favicon_raw_md5, vt_has_content, vt_html_title, vt_first_seen, vt_last_seen,
      vt_last_analysis_date, vt_last_analysis_harmless_count, vt_last_analysis_malicious_count,
      vt_last_analysis_suspicious_count, vt_last_analysis_undetected_count,
      vt_last_analysis_timeout_count, vt_last_analysis_result, vt_last_final_url,
      vt_last_http_response_code, vt_targeted_brands, vt_reputation, vt_tags,
      vt_total_votes_harmless_count, vt_total_votes_malicious_count, unknownFields)

  // Mutable counterpart of the message with public fields and no checks. Any field may stay null
  // or empty. Each build() call makes a new instance from the field values at that moment.
  class Builder : Message.Builder<VirusTotal, Builder>() {
    // Maps to vt_engines, which is tag 1 and carried as UINT32 on the wire.
    @JvmField
    var engines: Int? = null

    // List fields are replaced whole. There are no add helpers, so to append, assign a new list
    // that holds the old elements plus the new ones.
    @JvmField
    var aviraDetections: List<String> = emptyList()

    @JvmField
    var bitdefenderDetections: List<String> = emptyList()

    @JvmField
    var drwebDetections: List<String> = emptyList()

    @JvmField
    var kasperskyDetections: List<String> = emptyList()

    @JvmField
    var microsoftDetections: List<String> = emptyList()

    @JvmField
    var nod32Detections: List<String> = emptyList()

    @JvmField
    var symantecDetections: List<String> = emptyList()

    // Only known VTType constants can end up here. Enum numbers that decode could not map stay in
    // the unknown fields carried over by addUnknownFields.
    @JvmField
    var type: VTType? = null

    // Set on its own, this count is not checked against the size of the categories list.
    @JvmField
    var categoryEnginesCount: Int? = null

    // Elements are VTEngineCategory messages. Use their own builders or constructors to make them.
    @JvmField
    var categories: List<VTEngineCategory> = emptyList()

    @JvmField
    var faviconDhash: String? = null

    @JvmField
    var faviconRawMd5: String? = null

    // null means the field is absent, which is not the same as false. false is still written on
    // the wire.
    @JvmField
    var hasContent: Boolean? = null

    @JvmField
    var htmlTitle: String? = null

    // firstSeen, lastSeen and lastAnalysisDate are Long values written as INT64, with no
    // conversion in this class.
    @JvmField
    var firstSeen: Long? = null

    @JvmField
    var lastSeen: Long? = null

    @JvmField
    var lastAnalysisDate: Long? = null

    @JvmField
    var lastAnalysisHarmlessCount: Int? = null

    @JvmField
    var lastAnalysisMaliciousCount: Int? = null

    @JvmField
    var lastAnalysisSuspiciousCount: Int? = null

    @JvmField
    var lastAnalysisUndetectedCount: Int? = null

    @JvmField
    var lastAnalysisTimeoutCount: Int? = null

    // Elements are VTAnalysisResult messages. Setting this list does not update the separate count
    // fields.
    @JvmField
    var lastAnalysisResult: List<VTAnalysisResult> = emptyList()

    @JvmField
    var lastFinalUrl: String? = null

    @JvmField
    var lastHttpResponseCode: Int? = null

    // Elements are VTTargetedBrand messages, written under tag 27.
    @JvmField
    var targetedBrands: List<VTTargetedBrand> = emptyList()

    @JvmField
    var reputation: Int? = null

    // Maps to vt_tags, tag 29. Strings are stored as given, with no trimming or removal of
    // duplicates.
    @JvmField
    var tags: List<String> = emptyList()

    @JvmField
    var totalVotesHarmlessCount: Int? = null

    @JvmField
    var totalVotesMaliciousCount: Int? = null

    // Maps the camelCase builder fields back to the vt_ constructor names by name, so the order of
    // arguments here does not matter. The unknown bytes come from buildUnknownFields.
    override fun build(): VirusTotal = VirusTotal(
      vt_engines = engines,
      vt_avira_detections = aviraDetections,
      vt_bitdefender_detections = bitdefenderDetections,
      vt_drweb_detections = drwebDetections,
      vt_kaspersky_detections = kasperskyDetections,
      vt_microsoft_detections = microsoftDetections,
      vt_nod32_detections = nod32Detections,
      vt_symantec_detections = symantecDetections,
      vt_type = type,
      vt_category_engines_count = categoryEnginesCount,
      vt_categories = categories,
      vt_favicon_dhash = faviconDhash,
      vt_favicon_raw_md5 = faviconRawMd5,
      vt_has_content = hasContent,
      vt_html_title = htmlTitle,
      vt_first_seen = firstSeen,
      vt_last_seen = lastSeen,
      vt_last_analysis_date = lastAnalysisDate,
      vt_last_analysis_harmless_count = lastAnalysisHarmlessCount,
      vt_last_analysis_malicious_count = lastAnalysisMaliciousCount,
      vt_last_analysis_suspicious_count = lastAnalysisSuspiciousCount,
      vt_last_analysis_undetected_count = lastAnalysisUndetectedCount,
      vt_last_analysis_timeout_count = lastAnalysisTimeoutCount,
      vt_last_analysis_result = lastAnalysisResult,
      vt_last_final_url = lastFinalUrl,
      vt_last_http_response_code = lastHttpResponseCode,
      vt_targeted_brands = targetedBrands,
      vt_reputation = reputation,
      vt_tags = tags,
      vt_total_votes_harmless_count = totalVotesHarmlessCount,
      vt_total_votes_malicious_count = totalVotesMaliciousCount,
      unknownFields = buildUnknownFields()
    )
  }

  // The value property is the number written on the wire, and the constant name is what toString
  // shows.
  enum class VTType(
    override val value: Int
  ) : WireEnum {
    /**
     * 0 is also the value given to ADAPTER below as its identity constant.
     */
    TYPE_UNSPECIFIED(0),
    TYPE_URL(1),
    TYPE_DOMAIN(2),
    TYPE_IP(3);

    /**
     * EnumAdapter reads a varint and maps it through fromValue. When that returns null, the
     * adapter throws EnumConstantNotFoundException, which the message decoders catch.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VTType> = object : EnumAdapter<VTType>(
        VTType::class,
        PROTO_2,
        TYPE_UNSPECIFIED
      ) {
        // Delegates to the static lookup below, so the two cannot disagree.
        override fun fromValue(value: Int): VTType? = VTType.fromValue(value)
      }

      /**
       * Any number outside 0 to 3, for example 4 or -1, gives null. A new constant also needs a
       * new branch here, or it will decode as an unknown field.
       */
      @JvmStatic
      fun fromValue(value: Int): VTType? = when (value) {
        0 -> TYPE_UNSPECIFIED
        1 -> TYPE_URL
        2 -> TYPE_DOMAIN
        3 -> TYPE_IP
        else -> null
      }
    }
  }

  // Used only by VTAnalysisResult.category. VTEngineCategory.category is a plain String and does
  // not use this enum.
  enum class VTCategory(
    override val value: Int
  ) : WireEnum {
    CATEGORY_UNSPECIFIED(0),
    CATEGORY_HARMLESS(1),
    CATEGORY_SUSPICIOUS(2),
    CATEGORY_MALICIOUS(3),
    CATEGORY_UNDETECTED(4),
    CATEGORY_TIMEOUT(5);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VTCategory> = object : EnumAdapter<VTCategory>(
        VTCategory::class,
        PROTO_2,
        CATEGORY_UNSPECIFIED
      ) {
        override fun fromValue(value: Int): VTCategory? = VTCategory.fromValue(value)
      }

      /**
       * Numbers outside 0 to 5, for example 6, give null, and the decoder then keeps them as
       * unknown varints.
       */
      @JvmStatic
      fun fromValue(value: Int): VTCategory? = when (value) {
        0 -> CATEGORY_UNSPECIFIED
        1 -> CATEGORY_HARMLESS
        2 -> CATEGORY_SUSPICIOUS
        3 -> CATEGORY_MALICIOUS
        4 -> CATEGORY_UNDETECTED
        5 -> CATEGORY_TIMEOUT
        else -> null
      }
    }
  }

  // A pair of optional strings, engine and category, held as elements of the outer tag-11 list. It
  // keeps its own unknown fields apart from the outer message.
  class VTEngineCategory(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val engine: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val category: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<VTEngineCategory, VTEngineCategory.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so build() on an untouched builder returns the
     * same data.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.engine = engine
      builder.category = category
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown bytes are compared first, then engine, then category. A field that is null equals
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VTEngineCategory) return false
      if (unknownFields != other.unknownFields) return false
      if (engine != other.engine) return false
      if (category != other.category) return false
      return true
    }

    /**
     * With hashes U, E and C for the unknown bytes, engine and category, the result is (U * 37 +
     * E) * 37 + C, with a null field counting as 0. With both fields null, that is U * 1369.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (engine?.hashCode() ?: 0)
        result = result * 37 + (category?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * With engine set and category null, only the engine entry appears between the braces.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (engine != null) result += """engine=${sanitize(engine)}"""
      if (category != null) result += """category=${sanitize(category)}"""
      return result.joinToString(prefix = "VTEngineCategory{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments go to the constructor by position: engine, category, unknown bytes.
     */
    fun copy(
      engine: String? = this.engine,
      category: String? = this.category,
      unknownFields: ByteString = this.unknownFields
    ): VTEngineCategory = VTEngineCategory(engine, category, unknownFields)

    /**
     * Both fields start null, and build() passes them by name together with the unknown bytes
     * gathered so far.
     */
    class Builder : Message.Builder<VTEngineCategory, Builder>() {
      @JvmField
      var engine: String? = null

      @JvmField
      var category: String? = null

      override fun build(): VTEngineCategory = VTEngineCategory(
        engine = engine,
        category = category,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the adapter that ties this nested type to the wire format. The type URL string names
     * the message for packing into google.protobuf.Any.
     */
    companion object {
      /**
       * LENGTH_DELIMITED because the message is embedded in its parent as a length-prefixed byte
       * run.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<VTEngineCategory> = object : ProtoAdapter<VTEngineCategory>(
        FieldEncoding.LENGTH_DELIMITED, 
        VTEngineCategory::class, 
        "type.googleapis.com/com.avast.analytics.payload.urlrefinery.VirusTotal.VTEngineCategory", 
        PROTO_2, 
        null
      ) {
        // Must equal exactly what encode writes, since a length prefix taken from it would
        // otherwise disagree with the bytes that follow. For example, engine "ab" with category
        // null and no unknown bytes gives key 1 + length 1 + data 2 = 4 bytes.
        override fun encodedSize(`value`: VTEngineCategory): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.engine)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category)
          return size
        }

        // Null fields are skipped by encodeWithTag. Unknown bytes always go after the known
        // fields, whatever their position was in the input.
        override fun encode(writer: ProtoWriter, `value`: VTEngineCategory) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.engine)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads the fields until this message's end and returns the unknown ones as
        // bytes. If tag 1 or 2 appears more than once, the last value wins.
        override fun decode(reader: ProtoReader): VTEngineCategory {
          var engine: String? = null
          var category: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> engine = ProtoAdapter.STRING.decode(reader)
              2 -> category = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VTEngineCategory(
            engine = engine,
            category = category,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared, because neither string field is marked as redacted.
        override fun redact(`value`: VTEngineCategory): VTEngineCategory = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed Java serialization version for this class, which Wire messages support.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Per-engine outcome with an engine name, a result string and an optional VTCategory, stored in
  // the outer tag-24 list.
  class VTAnalysisResult(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val engine: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val result: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.urlrefinery.VirusTotal${'$'}VTCategory#ADAPTER"
    )
    @JvmField
    val category: VTCategory? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<VTAnalysisResult, VTAnalysisResult.Builder>(ADAPTER, unknownFields) {
    /**
     * The local builder fields share names with the properties, so each assignment copies the
     * property of the same name.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.engine = engine
      builder.result = result
      builder.category = category
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The category enum is compared by identity of its constants, while the strings are compared
     * by content.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VTAnalysisResult) return false
      if (unknownFields != other.unknownFields) return false
      if (engine != other.engine) return false
      if (result != other.result) return false
      if (category != other.category) return false
      return true
    }

    override fun hashCode(): Int {
      // The local result here hides the result property, so the property has to be reached through
      // the labelled this.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (engine?.hashCode() ?: 0)
        // Drop the label and this line would hash the local accumulator instead of the property.
        result = result * 37 + (this@VTAnalysisResult.result?.hashCode() ?: 0)
        result = result * 37 + (category?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (engine != null) result += """engine=${sanitize(engine)}"""
      // The labelled this is needed for the same reason as in hashCode, because the local list is
      // also named result.
      if (this@VTAnalysisResult.result != null) result += """result=${sanitize(this@VTAnalysisResult.result)}"""
      if (category != null) result += """category=$category"""
      return result.joinToString(prefix = "VTAnalysisResult{", separator = ", ", postfix = "}")
    }

    /**
     * The parameter result is the string field, and it goes to the constructor by position,
     * second.
     */
    fun copy(
      engine: String? = this.engine,
      result: String? = this.result,
      category: VTCategory? = this.category,
      unknownFields: ByteString = this.unknownFields
    ): VTAnalysisResult = VTAnalysisResult(engine, result, category, unknownFields)

    /**
     * All three fields start null. category only accepts known VTCategory constants.
     */
    class Builder : Message.Builder<VTAnalysisResult, Builder>() {
      @JvmField
      var engine: String? = null

      @JvmField
      var result: String? = null

      @JvmField
      var category: VTCategory? = null

      override fun build(): VTAnalysisResult = VTAnalysisResult(
        engine = engine,
        result = result,
        category = category,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Follows the same adapter pattern as VTEngineCategory, with a third, enum-typed field.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VTAnalysisResult> = object : ProtoAdapter<VTAnalysisResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        VTAnalysisResult::class, 
        "type.googleapis.com/com.avast.analytics.payload.urlrefinery.VirusTotal.VTAnalysisResult", 
        PROTO_2, 
        null
      ) {
        // The enum adds a key plus the varint size of its number. For example, CATEGORY_MALICIOUS
        // (3) under tag 3 costs 1 + 1 = 2 bytes.
        override fun encodedSize(`value`: VTAnalysisResult): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.engine)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.result)
          size += VTCategory.ADAPTER.encodedSizeWithTag(3, value.category)
          return size
        }

        // Writes the three fields in tag order, skipping nulls, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: VTAnalysisResult) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.engine)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result)
          VTCategory.ADAPTER.encodeWithTag(writer, 3, value.category)
          writer.writeBytes(value.unknownFields)
        }

        // Decoding an unknown category does not fail the whole message: the number is caught and
        // kept.
        override fun decode(reader: ProtoReader): VTAnalysisResult {
          var engine: String? = null
          var result: String? = null
          var category: VTCategory? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> engine = ProtoAdapter.STRING.decode(reader)
              2 -> result = ProtoAdapter.STRING.decode(reader)
              // Example: category number 9 makes fromValue return null, the adapter throws, and
              // the catch records tag 3 as a varint 9. category stays null, and re-encoding writes
              // 9 back from the unknown bytes.
              3 -> try {
                category = VTCategory.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // FieldEncoding.VARINT matches how enum numbers are sent, so the kept field
                // re-encodes in the same wire form.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return VTAnalysisResult(
            engine = engine,
            result = result,
            category = category,
            unknownFields = unknownFields
          )
        }

        // Clears only the unknown bytes, which also drops any unrecognized category number held
        // there.
        override fun redact(`value`: VTAnalysisResult): VTAnalysisResult = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed Java serialization version for this nested class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Pairs an engine name with a brand string. Both are optional and written under tags 1 and 2.
  class VTTargetedBrand(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val engine: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val brand: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<VTTargetedBrand, VTTargetedBrand.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.engine = engine
      builder.brand = brand
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares unknown bytes first, then engine, then brand, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VTTargetedBrand) return false
      if (unknownFields != other.unknownFields) return false
      if (engine != other.engine) return false
      if (brand != other.brand) return false
      return true
    }

    /**
     * Same 37-multiplier scheme as the other nested types, over the unknown bytes, engine and
     * brand.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (engine?.hashCode() ?: 0)
        result = result * 37 + (brand?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (engine != null) result += """engine=${sanitize(engine)}"""
      if (brand != null) result += """brand=${sanitize(brand)}"""
      return result.joinToString(prefix = "VTTargetedBrand{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments go to the constructor by position: engine, brand, unknown bytes.
     */
    fun copy(
      engine: String? = this.engine,
      brand: String? = this.brand,
      unknownFields: ByteString = this.unknownFields
    ): VTTargetedBrand = VTTargetedBrand(engine, brand, unknownFields)

    class Builder : Message.Builder<VTTargetedBrand, Builder>() {
      @JvmField
      var engine: String? = null

      @JvmField
      var brand: String? = null

      override fun build(): VTTargetedBrand = VTTargetedBrand(
        engine = engine,
        brand = brand,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VTTargetedBrand> = object : ProtoAdapter<VTTargetedBrand>(
        FieldEncoding.LENGTH_DELIMITED, 
        VTTargetedBrand::class, 
        "type.googleapis.com/com.avast.analytics.payload.urlrefinery.VirusTotal.VTTargetedBrand", 
        PROTO_2, 
        null
      ) {
        // For example, engine "a" and brand "bc" give (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes, plus
        // any unknown bytes.
        override fun encodedSize(`value`: VTTargetedBrand): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.engine)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: VTTargetedBrand) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.engine)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand)
          writer.writeBytes(value.unknownFields)
        }

        // Tags other than 1 and 2 are read and kept, so re-encoding keeps them in the unknown
        // bytes.
        override fun decode(reader: ProtoReader): VTTargetedBrand {
          var engine: String? = null
          var brand: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> engine = ProtoAdapter.STRING.decode(reader)
              2 -> brand = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VTTargetedBrand(
            engine = engine,
            brand = brand,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared, because neither field is marked as redacted.
        override fun redact(`value`: VTTargetedBrand): VTTargetedBrand = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed Java serialization version for this nested class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds the outer message's adapter. The constructor passes this ADAPTER to Message, so
  // serialization always goes through it.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VirusTotal> = object : ProtoAdapter<VirusTotal>(
      FieldEncoding.LENGTH_DELIMITED, 
      VirusTotal::class, 
      "type.googleapis.com/com.avast.analytics.payload.urlrefinery.VirusTotal", 
      PROTO_2, 
      null
    ) {
      // Adds the unknown bytes to the size of each field, in tag order. Null scalars and empty
      // lists add 0. For example, vt_engines = 300 costs a 1-byte key (8) plus a 2-byte varint,
      // because 300 is above 127 and below 16384, making 3 bytes. vt_has_content = true costs 1 +
      // 1 = 2.
      override fun encodedSize(`value`: VirusTotal): Int {
        var size = value.unknownFields.size
        // UINT32 treats a negative Int as unsigned and sizes it at 5 bytes. The INT32 fields below
        // sign-extend negatives to 10 bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.vt_engines)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.vt_avira_detections)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.vt_bitdefender_detections)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.vt_drweb_detections)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.vt_kaspersky_detections)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.vt_microsoft_detections)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.vt_nod32_detections)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.vt_symantec_detections)
        size += VTType.ADAPTER.encodedSizeWithTag(9, value.vt_type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.vt_category_engines_count)
        // Each element adds its key, a length varint and its own encodedSize.
        size += VTEngineCategory.ADAPTER.asRepeated().encodedSizeWithTag(11,
            value.vt_categories)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.vt_favicon_dhash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.vt_favicon_raw_md5)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.vt_has_content)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.vt_html_title)
        size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.vt_first_seen)
        size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.vt_last_seen)
        size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.vt_last_analysis_date)
        size += ProtoAdapter.INT32.encodedSizeWithTag(19, value.vt_last_analysis_harmless_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.vt_last_analysis_malicious_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.vt_last_analysis_suspicious_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(22, value.vt_last_analysis_undetected_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(23, value.vt_last_analysis_timeout_count)
        size += VTAnalysisResult.ADAPTER.asRepeated().encodedSizeWithTag(24,
            value.vt_last_analysis_result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.vt_last_final_url)
        size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.vt_last_http_response_code)
        size += VTTargetedBrand.ADAPTER.asRepeated().encodedSizeWithTag(27,
            value.vt_targeted_brands)
        size += ProtoAdapter.INT32.encodedSizeWithTag(28, value.vt_reputation)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(29, value.vt_tags)
        size += ProtoAdapter.INT32.encodedSizeWithTag(30, value.vt_total_votes_harmless_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(31, value.vt_total_votes_malicious_count)
        return size
      }

      // Writes in ascending tag order and then the unknown bytes. Any change to a field here has
      // to be mirrored in encodedSize, or the length prefixes written for this message will not
      // match its bytes.
      override fun encode(writer: ProtoWriter, `value`: VirusTotal) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.vt_engines)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.vt_avira_detections)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.vt_bitdefender_detections)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.vt_drweb_detections)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.vt_kaspersky_detections)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.vt_microsoft_detections)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.vt_nod32_detections)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.vt_symantec_detections)
        VTType.ADAPTER.encodeWithTag(writer, 9, value.vt_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.vt_category_engines_count)
        // Each category element is written as its own tag-11 record, and the body comes from the
        // nested adapter.
        VTEngineCategory.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.vt_categories)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.vt_favicon_dhash)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.vt_favicon_raw_md5)
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.vt_has_content)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.vt_html_title)
        ProtoAdapter.INT64.encodeWithTag(writer, 16, value.vt_first_seen)
        ProtoAdapter.INT64.encodeWithTag(writer, 17, value.vt_last_seen)
        ProtoAdapter.INT64.encodeWithTag(writer, 18, value.vt_last_analysis_date)
        ProtoAdapter.INT32.encodeWithTag(writer, 19, value.vt_last_analysis_harmless_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 20, value.vt_last_analysis_malicious_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 21, value.vt_last_analysis_suspicious_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 22, value.vt_last_analysis_undetected_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 23, value.vt_last_analysis_timeout_count)
        // Each element carries its own unknown fields, such as unrecognized category numbers,
        // inside its record.
        VTAnalysisResult.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.vt_last_analysis_result)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.vt_last_final_url)
        ProtoAdapter.INT32.encodeWithTag(writer, 26, value.vt_last_http_response_code)
        VTTargetedBrand.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.vt_targeted_brands)
        ProtoAdapter.INT32.encodeWithTag(writer, 28, value.vt_reputation)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 29, value.vt_tags)
        ProtoAdapter.INT32.encodeWithTag(writer, 30, value.vt_total_votes_harmless_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 31, value.vt_total_votes_malicious_count)
        // Unknown bytes go last, so fields from newer senders are kept, though not at their
        // original position.
        writer.writeBytes(value.unknownFields)
      }

      // Scalars start as null and lists as empty mutable lists. A field that is missing from the
      // input therefore stays null or empty.
      override fun decode(reader: ProtoReader): VirusTotal {
        var vt_engines: Int? = null
        val vt_avira_detections = mutableListOf<String>()
        val vt_bitdefender_detections = mutableListOf<String>()
        val vt_drweb_detections = mutableListOf<String>()
        val vt_kaspersky_detections = mutableListOf<String>()
        val vt_microsoft_detections = mutableListOf<String>()
        val vt_nod32_detections = mutableListOf<String>()
        val vt_symantec_detections = mutableListOf<String>()
        var vt_type: VTType? = null
        var vt_category_engines_count: Int? = null
        val vt_categories = mutableListOf<VTEngineCategory>()
        var vt_favicon_dhash: String? = null
        var vt_favicon_raw_md5: String? = null
        var vt_has_content: Boolean? = null
        var vt_html_title: String? = null
        var vt_first_seen: Long? = null
        var vt_last_seen: Long? = null
        var vt_last_analysis_date: Long? = null
        var vt_last_analysis_harmless_count: Int? = null
        var vt_last_analysis_malicious_count: Int? = null
        var vt_last_analysis_suspicious_count: Int? = null
        var vt_last_analysis_undetected_count: Int? = null
        var vt_last_analysis_timeout_count: Int? = null
        val vt_last_analysis_result = mutableListOf<VTAnalysisResult>()
        var vt_last_final_url: String? = null
        var vt_last_http_response_code: Int? = null
        val vt_targeted_brands = mutableListOf<VTTargetedBrand>()
        var vt_reputation: Int? = null
        val vt_tags = mutableListOf<String>()
        var vt_total_votes_harmless_count: Int? = null
        var vt_total_votes_malicious_count: Int? = null
        // forEachTag reads each key and runs the matching branch. Bytes for tags not listed are
        // collected and returned once the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The value is read into an Int, so an unsigned value above Int.MAX_VALUE comes out
            // negative. For example, 3000000000 reads as -1294967296.
            1 -> vt_engines = ProtoAdapter.UINT32.decode(reader)
            // Repeated tags append, so each tag-2 record adds one element, in input order.
            2 -> vt_avira_detections.add(ProtoAdapter.STRING.decode(reader))
            3 -> vt_bitdefender_detections.add(ProtoAdapter.STRING.decode(reader))
            4 -> vt_drweb_detections.add(ProtoAdapter.STRING.decode(reader))
            5 -> vt_kaspersky_detections.add(ProtoAdapter.STRING.decode(reader))
            6 -> vt_microsoft_detections.add(ProtoAdapter.STRING.decode(reader))
            7 -> vt_nod32_detections.add(ProtoAdapter.STRING.decode(reader))
            8 -> vt_symantec_detections.add(ProtoAdapter.STRING.decode(reader))
            // An unrecognized number, for example 7, is caught and stored as an unknown varint
            // under tag 9. vt_type keeps whatever value it had, null if tag 9 came only once.
            9 -> try {
              vt_type = VTType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Singular fields are overwritten, so when a tag repeats, the last occurrence wins.
            10 -> vt_category_engines_count = ProtoAdapter.INT32.decode(reader)
            // The nested adapter reads only within this record's length prefix, so a bad element
            // cannot consume the fields that follow it.
            11 -> vt_categories.add(VTEngineCategory.ADAPTER.decode(reader))
            12 -> vt_favicon_dhash = ProtoAdapter.STRING.decode(reader)
            13 -> vt_favicon_raw_md5 = ProtoAdapter.STRING.decode(reader)
            14 -> vt_has_content = ProtoAdapter.BOOL.decode(reader)
            15 -> vt_html_title = ProtoAdapter.STRING.decode(reader)
            16 -> vt_first_seen = ProtoAdapter.INT64.decode(reader)
            17 -> vt_last_seen = ProtoAdapter.INT64.decode(reader)
            18 -> vt_last_analysis_date = ProtoAdapter.INT64.decode(reader)
            19 -> vt_last_analysis_harmless_count = ProtoAdapter.INT32.decode(reader)
            20 -> vt_last_analysis_malicious_count = ProtoAdapter.INT32.decode(reader)
            21 -> vt_last_analysis_suspicious_count = ProtoAdapter.INT32.decode(reader)
            22 -> vt_last_analysis_undetected_count = ProtoAdapter.INT32.decode(reader)
            23 -> vt_last_analysis_timeout_count = ProtoAdapter.INT32.decode(reader)
            // Each tag-24 record becomes one VTAnalysisResult, whose own catch handles unknown
            // category numbers.
            24 -> vt_last_analysis_result.add(VTAnalysisResult.ADAPTER.decode(reader))
            25 -> vt_last_final_url = ProtoAdapter.STRING.decode(reader)
            26 -> vt_last_http_response_code = ProtoAdapter.INT32.decode(reader)
            // Each tag-27 record is decoded on its own by the nested adapter and appended in
            // order.
            27 -> vt_targeted_brands.add(VTTargetedBrand.ADAPTER.decode(reader))
            28 -> vt_reputation = ProtoAdapter.INT32.decode(reader)
            29 -> vt_tags.add(ProtoAdapter.STRING.decode(reader))
            30 -> vt_total_votes_harmless_count = ProtoAdapter.INT32.decode(reader)
            31 -> vt_total_votes_malicious_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are handed to the constructor, where immutableCopyOf is applied to
        // each.
        return VirusTotal(
          vt_engines = vt_engines,
          vt_avira_detections = vt_avira_detections,
          vt_bitdefender_detections = vt_bitdefender_detections,
          vt_drweb_detections = vt_drweb_detections,
          vt_kaspersky_detections = vt_kaspersky_detections,
          vt_microsoft_detections = vt_microsoft_detections,
          vt_nod32_detections = vt_nod32_detections,
          vt_symantec_detections = vt_symantec_detections,
          vt_type = vt_type,
          vt_category_engines_count = vt_category_engines_count,
          vt_categories = vt_categories,
          vt_favicon_dhash = vt_favicon_dhash,
          vt_favicon_raw_md5 = vt_favicon_raw_md5,
          vt_has_content = vt_has_content,
          vt_html_title = vt_html_title,
          vt_first_seen = vt_first_seen,
          vt_last_seen = vt_last_seen,
          vt_last_analysis_date = vt_last_analysis_date,
          vt_last_analysis_harmless_count = vt_last_analysis_harmless_count,
          vt_last_analysis_malicious_count = vt_last_analysis_malicious_count,
          vt_last_analysis_suspicious_count = vt_last_analysis_suspicious_count,
          vt_last_analysis_undetected_count = vt_last_analysis_undetected_count,
          vt_last_analysis_timeout_count = vt_last_analysis_timeout_count,
          vt_last_analysis_result = vt_last_analysis_result,
          vt_last_final_url = vt_last_final_url,
          vt_last_http_response_code = vt_last_http_response_code,
          vt_targeted_brands = vt_targeted_brands,
          vt_reputation = vt_reputation,
          vt_tags = vt_tags,
          vt_total_votes_harmless_count = vt_total_votes_harmless_count,
          vt_total_votes_malicious_count = vt_total_votes_malicious_count,
          unknownFields = unknownFields
        )
      }

      // Replaces the three nested lists with element-wise redacted copies, each element losing its
      // own unknown bytes, and clears the outer unknown bytes. All other fields are kept as they
      // are, since none is marked as redacted.
      override fun redact(`value`: VirusTotal): VirusTotal = value.copy(
        vt_categories = value.vt_categories.redactElements(VTEngineCategory.ADAPTER),
        vt_last_analysis_result = value.vt_last_analysis_result.redactElements(VTAnalysisResult.ADAPTER),
        vt_targeted_brands = value.vt_targeted_brands.redactElements(VTTargetedBrand.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the outer message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
