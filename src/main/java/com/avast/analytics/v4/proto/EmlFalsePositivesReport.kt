/*
 * Holds a proto2 report as a tree of immutable Wire messages. The top level has a millisecond
 * timestamp, two strings and an optional ReScanResults, which holds MaliciousUrl (with Detection
 * entries), MaliciousAvScan and SsdScan lists. A message comes from its constructor or from a
 * Builder's build(), and newBuilder() turns it back into an editable Builder. Each companion
 * ADAPTER converts between message and bytes: encodedSize must count exactly what encode writes,
 * and decode reads tags until the end and rebuilds the message. Unknown tags are kept as raw bytes
 * and written back, and redact strips them through the whole tree.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable with a null default, so a proto2 field that never appeared on the wire
 * reads as null rather than as 0 or an empty string. The unknownFields bytes are handed to the
 * Message base class, which owns them for equals, hashCode, encoding and the Builder.
 */
class EmlFalsePositivesReport(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val received_timestamp_ms: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uri_to_eml: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.EmlFalsePositivesReport${'$'}ReScanResults#ADAPTER"
  )
  @JvmField
  val re_scan_results: ReScanResults? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmlFalsePositivesReport, EmlFalsePositivesReport.Builder>(ADAPTER, unknownFields) {
  /**
   * Each Builder field gets the current value, so build() on an untouched builder gives back a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.receivedTimestampMs = received_timestamp_ms
    builder.emailId = email_id
    builder.uriToEml = uri_to_eml
    builder.reScanResults = re_scan_results
    // Without this step, fields this code does not know would be lost on a round trip through the
    // builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so copy(email_id = "x") replaces one field and
   * keeps the rest, unknownFields included. redact depends on this when it replaces only
   * unknownFields.
   */
  fun copy(
    received_timestamp_ms: Long? = this.received_timestamp_ms,
    email_id: String? = this.email_id,
    uri_to_eml: String? = this.uri_to_eml,
    re_scan_results: ReScanResults? = this.re_scan_results,
    unknownFields: ByteString = this.unknownFields
  ): EmlFalsePositivesReport = EmlFalsePositivesReport(received_timestamp_ms, email_id, uri_to_eml,
      re_scan_results, unknownFields)

  /**
   * The identity check comes first. Then unknownFields are compared, so two reports with the same
   * known fields but different unknown bytes are not equal. Each field is then compared with ==,
   * where two nulls match and a null never matches a value.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmlFalsePositivesReport) return false
    if (unknownFields != other.unknownFields) return false
    if (received_timestamp_ms != other.received_timestamp_ms) return false
    if (email_id != other.email_id) return false
    if (uri_to_eml != other.uri_to_eml) return false
    if (re_scan_results != other.re_scan_results) return false
    return true
  }

  /**
   * The hash is kept in the inherited hashCode field, where 0 means not yet computed. The first
   * call computes it and later calls return it directly, which holds because every field is
   * immutable. A report whose hash really is 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0. With
      // only email_id set to e and unknown hash u, the result is ((u*37+0)*37+e.hashCode())*37*37.
      result = result * 37 + (received_timestamp_ms?.hashCode() ?: 0)
      result = result * 37 + (email_id?.hashCode() ?: 0)
      result = result * 37 + (uri_to_eml?.hashCode() ?: 0)
      result = result * 37 + (re_scan_results?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed. A report with just received_timestamp_ms = 5 prints as
   * EmlFalsePositivesReport{received_timestamp_ms=5}, and an empty one prints as
   * EmlFalsePositivesReport{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (received_timestamp_ms != null) result += """received_timestamp_ms=${received_timestamp_ms}"""
    // String values pass through sanitize before being joined, while the timestamp and the nested
    // message are printed directly through their own toString.
    if (email_id != null) result += """email_id=${sanitize(email_id)}"""
    if (uri_to_eml != null) result += """uri_to_eml=${sanitize(uri_to_eml)}"""
    if (re_scan_results != null) result += """re_scan_results=$re_scan_results"""
    return result.joinToString(prefix = "EmlFalsePositivesReport{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable staging area with camelCase field names that map one-to-one to the snake_case
   * message fields. Unknown fields come from the base Builder through addUnknownFields.
   */
  class Builder : Message.Builder<EmlFalsePositivesReport, Builder>() {
    @JvmField
    var receivedTimestampMs: Long? = null

    @JvmField
    var emailId: String? = null

    @JvmField
    var uriToEml: String? = null

    @JvmField
    var reScanResults: ReScanResults? = null

    /**
     * Named arguments pair each camelCase builder field with its snake_case parameter.
     * buildUnknownFields() supplies whatever unknown bytes were added to the builder.
     */
    override fun build(): EmlFalsePositivesReport = EmlFalsePositivesReport(
      received_timestamp_ms = receivedTimestampMs,
      email_id = emailId,
      uri_to_eml = uriToEml,
      re_scan_results = reScanResults,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Only decision and reason are optional scalars. The six list parameters default to empty lists
   * and are not stored directly: each is kept through an annotated property below, so a missing
   * repeated field reads as an empty list and never as null.
   */
  class ReScanResults(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val decision: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val reason: String? = null,
    detection_names: List<String> = emptyList(),
    taxonomies: List<String> = emptyList(),
    taxonomy_names: List<String> = emptyList(),
    malicious_urls: List<MaliciousUrl> = emptyList(),
    malicious_av_scan: List<MaliciousAvScan> = emptyList(),
    ssd_scan: List<SsdScan> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReScanResults, ReScanResults.Builder>(ADAPTER, unknownFields) {
    /**
     * REPEATED means each element is written as its own tag-3 entry, and decoding collects those
     * entries in the order they appear on the wire.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    /**
     * The caller's list, for decode a mutable list, is kept only after passing through
     * immutableCopyOf, with the field name given for that call.
     */
    @JvmField
    val detection_names: List<String> = immutableCopyOf("detection_names", detection_names)

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val taxonomies: List<String> = immutableCopyOf("taxonomies", taxonomies)

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val taxonomy_names: List<String> = immutableCopyOf("taxonomy_names", taxonomy_names)

    /**
     * Each MaliciousUrl is embedded as a length-delimited sub-message under tag 6, one entry per
     * list element, and is read and written by MaliciousUrl.ADAPTER.
     */
    @field:WireField(
      tag = 6,
      adapter =
          "com.avast.analytics.v4.proto.EmlFalsePositivesReport${'$'}MaliciousUrl#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val malicious_urls: List<MaliciousUrl> = immutableCopyOf("malicious_urls", malicious_urls)

    @field:WireField(
      tag = 7,
      adapter =
          "com.avast.analytics.v4.proto.EmlFalsePositivesReport${'$'}MaliciousAvScan#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val malicious_av_scan: List<MaliciousAvScan> = immutableCopyOf("malicious_av_scan",
        malicious_av_scan)

    @field:WireField(
      tag = 8,
      adapter =
          "com.avast.analytics.v4.proto.EmlFalsePositivesReport${'$'}SsdScan#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val ssd_scan: List<SsdScan> = immutableCopyOf("ssd_scan", ssd_scan)

    /**
     * Lists go into the builder as they are. Replacing a builder list therefore leaves this
     * message unchanged, and build() passes the lists through immutableCopyOf again.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.decision = decision
      builder.reason = reason
      builder.detectionNames = detection_names
      builder.taxonomies = taxonomies
      builder.taxonomyNames = taxonomy_names
      builder.maliciousUrls = malicious_urls
      builder.maliciousAvScan = malicious_av_scan
      builder.ssdScan = ssd_scan
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The defaults keep every current field, including the six lists, so redact can swap out just
     * the message lists and unknownFields.
     */
    fun copy(
      decision: String? = this.decision,
      reason: String? = this.reason,
      detection_names: List<String> = this.detection_names,
      taxonomies: List<String> = this.taxonomies,
      taxonomy_names: List<String> = this.taxonomy_names,
      malicious_urls: List<MaliciousUrl> = this.malicious_urls,
      malicious_av_scan: List<MaliciousAvScan> = this.malicious_av_scan,
      ssd_scan: List<SsdScan> = this.ssd_scan,
      unknownFields: ByteString = this.unknownFields
    ): ReScanResults = ReScanResults(decision, reason, detection_names, taxonomies, taxonomy_names,
        malicious_urls, malicious_av_scan, ssd_scan, unknownFields)

    /**
     * List fields are compared with List equality, which is element by element in order: ["a","b"]
     * and ["b","a"] are different. An empty list equals any other empty list.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReScanResults) return false
      if (unknownFields != other.unknownFields) return false
      if (decision != other.decision) return false
      if (reason != other.reason) return false
      // The three string lists are compared separately, so moving a value from taxonomies to
      // taxonomy_names makes the messages unequal.
      if (detection_names != other.detection_names) return false
      if (taxonomies != other.taxonomies) return false
      if (taxonomy_names != other.taxonomy_names) return false
      if (malicious_urls != other.malicious_urls) return false
      if (malicious_av_scan != other.malicious_av_scan) return false
      if (ssd_scan != other.ssd_scan) return false
      return true
    }

    /**
     * Uses the same cache rule as the outer report. List hashes depend on element order and add no
     * null case, since the lists are never null.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (decision?.hashCode() ?: 0)
        result = result * 37 + (reason?.hashCode() ?: 0)
        result = result * 37 + detection_names.hashCode()
        result = result * 37 + taxonomies.hashCode()
        result = result * 37 + taxonomy_names.hashCode()
        result = result * 37 + malicious_urls.hashCode()
        result = result * 37 + malicious_av_scan.hashCode()
        result = result * 37 + ssd_scan.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Empty lists are left out just like null scalars, so a message holding only a decision prints
     * as ReScanResults{decision=...}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (decision != null) result += """decision=${sanitize(decision)}"""
      if (reason != null) result += """reason=${sanitize(reason)}"""
      // String lists go through sanitize as a whole list, while message lists below print through
      // each element's toString.
      if (detection_names.isNotEmpty()) result += """detection_names=${sanitize(detection_names)}"""
      if (taxonomies.isNotEmpty()) result += """taxonomies=${sanitize(taxonomies)}"""
      if (taxonomy_names.isNotEmpty()) result +=
          """taxonomy_names=${sanitize(taxonomy_names)}"""
      // Nested messages print inline in their own Type{...} form, so a MaliciousUrl with one
      // Detection appears nested two levels deep.
      if (malicious_urls.isNotEmpty()) result += """malicious_urls=$malicious_urls"""
      if (malicious_av_scan.isNotEmpty()) result += """malicious_av_scan=$malicious_av_scan"""
      if (ssd_scan.isNotEmpty()) result += """ssd_scan=$ssd_scan"""
      return result.joinToString(prefix = "ReScanResults{", separator = ", ", postfix = "}")
    }

    /**
     * The list fields start as emptyList(), so build() on a fresh builder gives the same empty
     * lists as the constructor defaults.
     */
    class Builder : Message.Builder<ReScanResults, Builder>() {
      @JvmField
      var decision: String? = null

      @JvmField
      var reason: String? = null

      @JvmField
      var detectionNames: List<String> = emptyList()

      @JvmField
      var taxonomies: List<String> = emptyList()

      @JvmField
      var taxonomyNames: List<String> = emptyList()

      @JvmField
      var maliciousUrls: List<MaliciousUrl> = emptyList()

      @JvmField
      var maliciousAvScan: List<MaliciousAvScan> = emptyList()

      @JvmField
      var ssdScan: List<SsdScan> = emptyList()

      /**
       * Arguments are positional and must follow the constructor's order: decision, reason, the
       * three string lists, the three message lists, then the unknown bytes.
       */
      override fun build(): ReScanResults = ReScanResults(decision, reason, detectionNames, taxonomies,
          taxonomyNames, maliciousUrls, maliciousAvScan, ssdScan, buildUnknownFields())
    }

    /**
     * Holds the shared adapter that the constructor passes to the Message base, and that
     * ReScanResults-typed fields elsewhere in the tree use for encoding.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReScanResults> = object : ProtoAdapter<ReScanResults>(
        FieldEncoding.LENGTH_DELIMITED, 
        ReScanResults::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.EmlFalsePositivesReport.ReScanResults", 
        PROTO_2, 
        null
      ) {
        // Starts from the size of the kept unknown bytes and adds each field's size with its tag.
        // A null scalar or an empty list adds 0. A decision of "ok" adds 4 bytes: one tag byte
        // (1<<3|2 = 10), one length byte and two content bytes.
        override fun encodedSize(`value`: ReScanResults): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.decision)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
          // A repeated string counts one tag and one length prefix per element: ["ab","c"] under
          // tag 3 gives (1+1+2)+(1+1+1) = 7 bytes.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.detection_names)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.taxonomies)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.taxonomy_names)
          size += MaliciousUrl.ADAPTER.asRepeated().encodedSizeWithTag(6, value.malicious_urls)
          size += MaliciousAvScan.ADAPTER.asRepeated().encodedSizeWithTag(7, value.malicious_av_scan)
          size += SsdScan.ADAPTER.asRepeated().encodedSizeWithTag(8, value.ssd_scan)
          return size
        }

        // Writes fields in tag order 1 to 8. This must match encodedSize field for field, because
        // an enclosing message writes the length prefix from encodedSize before calling encode.
        override fun encode(writer: ProtoWriter, `value`: ReScanResults) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.decision)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
          // A list with n elements writes n separate tag-3 entries, and an empty list writes
          // nothing.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.detection_names)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.taxonomies)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.taxonomy_names)
          MaliciousUrl.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.malicious_urls)
          MaliciousAvScan.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.malicious_av_scan)
          SsdScan.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.ssd_scan)
          // Unknown bytes always come after the known fields, so on re-encoding they move to the
          // end even if they were interleaved in the input.
          writer.writeBytes(value.unknownFields)
        }

        // Scalars start as null and lists as empty mutable lists, so fields missing from the input
        // end up null or empty in the result.
        override fun decode(reader: ProtoReader): ReScanResults {
          var decision: String? = null
          var reason: String? = null
          val detection_names = mutableListOf<String>()
          val taxonomies = mutableListOf<String>()
          val taxonomy_names = mutableListOf<String>()
          val malicious_urls = mutableListOf<MaliciousUrl>()
          val malicious_av_scan = mutableListOf<MaliciousAvScan>()
          val ssd_scan = mutableListOf<SsdScan>()
          // forEachTag calls the block once per field until the message ends, and returns the
          // bytes saved by readUnknownField for tags other than 1 to 8.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> decision = ProtoAdapter.STRING.decode(reader)
              2 -> reason = ProtoAdapter.STRING.decode(reader)
              // Each tag-3 entry appends one element, so input holding "x", then a tag-4 entry,
              // then "y" under tag 3 decodes to detection_names = ["x","y"]. For scalars such as
              // tag 1, a later entry overwrites an earlier one.
              3 -> detection_names.add(ProtoAdapter.STRING.decode(reader))
              4 -> taxonomies.add(ProtoAdapter.STRING.decode(reader))
              5 -> taxonomy_names.add(ProtoAdapter.STRING.decode(reader))
              6 -> malicious_urls.add(MaliciousUrl.ADAPTER.decode(reader))
              7 -> malicious_av_scan.add(MaliciousAvScan.ADAPTER.decode(reader))
              8 -> ssd_scan.add(SsdScan.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable lists are handed to the constructor, which passes each through
          // immutableCopyOf before storing it.
          return ReScanResults(
            decision = decision,
            reason = reason,
            detection_names = detection_names,
            taxonomies = taxonomies,
            taxonomy_names = taxonomy_names,
            malicious_urls = malicious_urls,
            malicious_av_scan = malicious_av_scan,
            ssd_scan = ssd_scan,
            unknownFields = unknownFields
          )
        }

        // decision, reason and the three string lists are kept as they are. Each message list goes
        // through redactElements with its element adapter, so every nested MaliciousUrl,
        // MaliciousAvScan and SsdScan is redacted too, and this message's unknown bytes are
        // dropped.
        override fun redact(`value`: ReScanResults): ReScanResults = value.copy(
          malicious_urls = value.malicious_urls.redactElements(MaliciousUrl.ADAPTER),
          malicious_av_scan = value.malicious_av_scan.redactElements(MaliciousAvScan.ADAPTER),
          ssd_scan = value.ssd_scan.redactElements(SsdScan.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Pairs one optional url with a list of Detection sub-messages. The list is stored through an
   * annotated property, like the lists of ReScanResults.
   */
  class MaliciousUrl(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    detection: List<Detection> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MaliciousUrl, MaliciousUrl.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter =
          "com.avast.analytics.v4.proto.EmlFalsePositivesReport${'$'}Detection#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * The detection list goes through immutableCopyOf before it is kept, and a missing tag 2
     * leaves it empty rather than null.
     */
    @JvmField
    val detection: List<Detection> = immutableCopyOf("detection", detection)

    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url = url
      builder.detection = detection
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      url: String? = this.url,
      detection: List<Detection> = this.detection,
      unknownFields: ByteString = this.unknownFields
    ): MaliciousUrl = MaliciousUrl(url, detection, unknownFields)

    /**
     * Detections are compared in order by their own equals, which includes each Detection's
     * unknownFields.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MaliciousUrl) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (detection != other.detection) return false
      return true
    }

    /**
     * Uses the cached-hash rule of the other messages: 0 in the inherited field means the hash is
     * computed on this call and stored.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + detection.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=${sanitize(url)}"""
      if (detection.isNotEmpty()) result += """detection=$detection"""
      return result.joinToString(prefix = "MaliciousUrl{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<MaliciousUrl, Builder>() {
      @JvmField
      var url: String? = null

      @JvmField
      var detection: List<Detection> = emptyList()

      /**
       * Arguments follow the constructor order: url, detection list, unknown bytes.
       */
      override fun build(): MaliciousUrl = MaliciousUrl(url, detection, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MaliciousUrl> = object : ProtoAdapter<MaliciousUrl>(
        FieldEncoding.LENGTH_DELIMITED, 
        MaliciousUrl::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.EmlFalsePositivesReport.MaliciousUrl", 
        PROTO_2, 
        null
      ) {
        // Each Detection is counted with its own tag and length prefix. A Detection whose encoded
        // body is 5 bytes adds 1+1+5 = 7 bytes under tag 2.
        override fun encodedSize(`value`: MaliciousUrl): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          // The size of each nested Detection comes from Detection.ADAPTER, so any change to
          // Detection's fields changes this size too.
          size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.detection)
          return size
        }

        // The url is written before the detections and the unknown bytes come last, the same order
        // encodedSize counts them in.
        override fun encode(writer: ProtoWriter, `value`: MaliciousUrl) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          Detection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.detection)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag 1 leaves only the last url, and every tag-2 entry adds one Detection in
        // input order.
        override fun decode(reader: ProtoReader): MaliciousUrl {
          var url: String? = null
          val detection = mutableListOf<Detection>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              // Detection.ADAPTER.decode reads exactly one length-delimited sub-message, then
              // control returns to this tag loop.
              2 -> detection.add(Detection.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return MaliciousUrl(
            url = url,
            detection = detection,
            unknownFields = unknownFields
          )
        }

        // The url is kept. Each Detection is redacted through its adapter, and this message's
        // unknown bytes are cleared.
        override fun redact(`value`: MaliciousUrl): MaliciousUrl = value.copy(
          detection = value.detection.redactElements(Detection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A leaf message with three optional strings and no nested messages or lists, so encoding it
   * needs only the STRING adapter.
   */
  class Detection(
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
    val taxonomy_id: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val finding: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Detection, Detection.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.detectionName = detection_name
      builder.taxonomyId = taxonomy_id
      builder.finding = finding
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      detection_name: String? = this.detection_name,
      taxonomy_id: String? = this.taxonomy_id,
      finding: String? = this.finding,
      unknownFields: ByteString = this.unknownFields
    ): Detection = Detection(detection_name, taxonomy_id, finding, unknownFields)

    /**
     * Compares unknownFields first, then the three strings. Equal strings with different unknown
     * bytes make two detections unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Detection) return false
      if (unknownFields != other.unknownFields) return false
      if (detection_name != other.detection_name) return false
      if (taxonomy_id != other.taxonomy_id) return false
      if (finding != other.finding) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (detection_name?.hashCode() ?: 0)
        result = result * 37 + (taxonomy_id?.hashCode() ?: 0)
        result = result * 37 + (finding?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Each non-null string is sanitized and listed in tag order, and a Detection with no fields
     * prints as Detection{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
      if (taxonomy_id != null) result += """taxonomy_id=${sanitize(taxonomy_id)}"""
      if (finding != null) result += """finding=${sanitize(finding)}"""
      return result.joinToString(prefix = "Detection{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Detection, Builder>() {
      @JvmField
      var detectionName: String? = null

      @JvmField
      var taxonomyId: String? = null

      @JvmField
      var finding: String? = null

      override fun build(): Detection = Detection(detectionName, taxonomyId, finding, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Detection> = object : ProtoAdapter<Detection>(
        FieldEncoding.LENGTH_DELIMITED, 
        Detection::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.EmlFalsePositivesReport.Detection", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: Detection): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.taxonomy_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.finding)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Detection) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.taxonomy_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.finding)
          writer.writeBytes(value.unknownFields)
        }

        // Tags 1 to 3 are read as strings, a repeated tag overwrites the earlier value, and any
        // other tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): Detection {
          var detection_name: String? = null
          var taxonomy_id: String? = null
          var finding: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> detection_name = ProtoAdapter.STRING.decode(reader)
              2 -> taxonomy_id = ProtoAdapter.STRING.decode(reader)
              3 -> finding = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Detection(
            detection_name = detection_name,
            taxonomy_id = taxonomy_id,
            finding = finding,
            unknownFields = unknownFields
          )
        }

        // Detection has no nested messages, so redacting only drops unknown bytes and keeps all
        // three strings.
        override fun redact(`value`: Detection): Detection = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The repeated infected_paths is tag 2, between the scalar tags 1 and 3, and the constructor
   * parameters follow that tag order. Positional calls such as copy and Builder.build must keep
   * this exact order.
   */
  class MaliciousAvScan(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_name: String? = null,
    infected_paths: List<String> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val warning_id: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val warning: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val taxonomy_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MaliciousAvScan, MaliciousAvScan.Builder>(ADAPTER, unknownFields) {
    /**
     * Each path is written as a separate tag-2 string entry, and decoding appends them in wire
     * order.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val infected_paths: List<String> = immutableCopyOf("infected_paths", infected_paths)

    /**
     * The builder gets the same list object as infected_paths, since only the list reference is
     * assigned.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.detectionName = detection_name
      builder.infectedPaths = infected_paths
      builder.warningId = warning_id
      builder.warning = warning
      builder.taxonomyId = taxonomy_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Defaults keep every field, so redact's copy changes only unknownFields.
     */
    fun copy(
      detection_name: String? = this.detection_name,
      infected_paths: List<String> = this.infected_paths,
      warning_id: String? = this.warning_id,
      warning: String? = this.warning,
      taxonomy_id: String? = this.taxonomy_id,
      unknownFields: ByteString = this.unknownFields
    ): MaliciousAvScan = MaliciousAvScan(detection_name, infected_paths, warning_id, warning,
        taxonomy_id, unknownFields)

    /**
     * infected_paths is compared in order, so the same paths in a different order make two scans
     * unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MaliciousAvScan) return false
      if (unknownFields != other.unknownFields) return false
      if (detection_name != other.detection_name) return false
      if (infected_paths != other.infected_paths) return false
      if (warning_id != other.warning_id) return false
      if (warning != other.warning) return false
      if (taxonomy_id != other.taxonomy_id) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (detection_name?.hashCode() ?: 0)
        // The list's hash is folded in at its tag position, so the order of steps matches the
        // field order.
        result = result * 37 + infected_paths.hashCode()
        result = result * 37 + (warning_id?.hashCode() ?: 0)
        result = result * 37 + (warning?.hashCode() ?: 0)
        result = result * 37 + (taxonomy_id?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
      if (infected_paths.isNotEmpty()) result += """infected_paths=${sanitize(infected_paths)}"""
      if (warning_id != null) result += """warning_id=${sanitize(warning_id)}"""
      if (warning != null) result += """warning=${sanitize(warning)}"""
      if (taxonomy_id != null) result += """taxonomy_id=${sanitize(taxonomy_id)}"""
      return result.joinToString(prefix = "MaliciousAvScan{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<MaliciousAvScan, Builder>() {
      @JvmField
      var detectionName: String? = null

      @JvmField
      var infectedPaths: List<String> = emptyList()

      @JvmField
      var warningId: String? = null

      @JvmField
      var warning: String? = null

      @JvmField
      var taxonomyId: String? = null

      override fun build(): MaliciousAvScan = MaliciousAvScan(detectionName, infectedPaths, warningId,
          warning, taxonomyId, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MaliciousAvScan> = object : ProtoAdapter<MaliciousAvScan>(
        FieldEncoding.LENGTH_DELIMITED, 
        MaliciousAvScan::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.EmlFalsePositivesReport.MaliciousAvScan", 
        PROTO_2, 
        null
      ) {
        // Adds sizes in tag order, with infected_paths costing a tag and length prefix per path.
        // Two paths "a" and "bc" add 3+4 = 7 bytes.
        override fun encodedSize(`value`: MaliciousAvScan): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_name)
          // An empty path list adds 0, the same as a null scalar.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.infected_paths)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.warning_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.warning)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.taxonomy_id)
          return size
        }

        // The write order 1 through 5 matches encodedSize. Unknown bytes follow so the length
        // prefix computed by an outer message stays exact.
        override fun encode(writer: ProtoWriter, `value`: MaliciousAvScan) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_name)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.infected_paths)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.warning_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.warning)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.taxonomy_id)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): MaliciousAvScan {
          var detection_name: String? = null
          val infected_paths = mutableListOf<String>()
          var warning_id: String? = null
          var warning: String? = null
          var taxonomy_id: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> detection_name = ProtoAdapter.STRING.decode(reader)
              // Each tag-2 entry adds one path, while tags 1, 3, 4 and 5 keep only their last
              // value.
              2 -> infected_paths.add(ProtoAdapter.STRING.decode(reader))
              3 -> warning_id = ProtoAdapter.STRING.decode(reader)
              4 -> warning = ProtoAdapter.STRING.decode(reader)
              5 -> taxonomy_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MaliciousAvScan(
            detection_name = detection_name,
            infected_paths = infected_paths,
            warning_id = warning_id,
            warning = warning,
            taxonomy_id = taxonomy_id,
            unknownFields = unknownFields
          )
        }

        // Holds no nested messages, so only the unknown bytes are cleared and all strings and
        // paths stay as they are.
        override fun redact(`value`: MaliciousAvScan): MaliciousAvScan = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The smallest nested message: two optional strings under tags 1 and 2, read and written by
   * STRING adapters only.
   */
  class SsdScan(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val taxonomy_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SsdScan, SsdScan.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.detectionId = detection_id
      builder.taxonomyId = taxonomy_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      detection_id: String? = this.detection_id,
      taxonomy_id: String? = this.taxonomy_id,
      unknownFields: ByteString = this.unknownFields
    ): SsdScan = SsdScan(detection_id, taxonomy_id, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SsdScan) return false
      if (unknownFields != other.unknownFields) return false
      if (detection_id != other.detection_id) return false
      if (taxonomy_id != other.taxonomy_id) return false
      return true
    }

    /**
     * With both strings null the cached value is unknownFields.hashCode()*37*37.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (detection_id?.hashCode() ?: 0)
        result = result * 37 + (taxonomy_id?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (detection_id != null) result += """detection_id=${sanitize(detection_id)}"""
      if (taxonomy_id != null) result += """taxonomy_id=${sanitize(taxonomy_id)}"""
      return result.joinToString(prefix = "SsdScan{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SsdScan, Builder>() {
      @JvmField
      var detectionId: String? = null

      @JvmField
      var taxonomyId: String? = null

      /**
       * Arguments follow the constructor order: detection_id, taxonomy_id, unknown bytes.
       */
      override fun build(): SsdScan = SsdScan(detectionId, taxonomyId, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SsdScan> = object : ProtoAdapter<SsdScan>(
        FieldEncoding.LENGTH_DELIMITED, 
        SsdScan::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.EmlFalsePositivesReport.SsdScan", 
        PROTO_2, 
        null
      ) {
        // Each non-null string costs a tag byte, a length varint and its UTF-8 bytes. A null one
        // costs 0, so an SsdScan with no fields and no unknown bytes encodes to 0 bytes.
        override fun encodedSize(`value`: SsdScan): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.taxonomy_id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: SsdScan) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.taxonomy_id)
          writer.writeBytes(value.unknownFields)
        }

        // A later tag 1 or 2 overwrites an earlier one, and unknown tags are collected by
        // forEachTag.
        override fun decode(reader: ProtoReader): SsdScan {
          var detection_id: String? = null
          var taxonomy_id: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> detection_id = ProtoAdapter.STRING.decode(reader)
              2 -> taxonomy_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SsdScan(
            detection_id = detection_id,
            taxonomy_id = taxonomy_id,
            unknownFields = unknownFields
          )
        }

        // Only unknown bytes are dropped, and both identifiers are kept.
        override fun redact(`value`: SsdScan): SsdScan = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The top-level adapter, passed to the constructor's Message base. Its methods call the nested
   * adapters for field 4.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmlFalsePositivesReport> = object :
        ProtoAdapter<EmlFalsePositivesReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmlFalsePositivesReport::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.EmlFalsePositivesReport", 
      PROTO_2, 
      null
    ) {
      // A timestamp of 1000 costs 3 bytes: tag byte 8 (1<<3|0) plus a two-byte varint. Any
      // negative INT64 takes a ten-byte varint, so 11 bytes in all.
      override fun encodedSize(`value`: EmlFalsePositivesReport): Int {
        var size = value.unknownFields.size
        // A null timestamp adds nothing, so an unset field costs no bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.received_timestamp_ms)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uri_to_eml)
        // For a non-null re_scan_results this counts tag byte 34 (4<<3|2), a varint holding the
        // nested size, and the nested size itself from ReScanResults.ADAPTER.encodedSize.
        size += ReScanResults.ADAPTER.encodedSizeWithTag(4, value.re_scan_results)
        return size
      }

      // Writes the fields in tag order, skipping any that are null, and must match encodedSize so
      // that outer length prefixes stay right.
      override fun encode(writer: ProtoWriter, `value`: EmlFalsePositivesReport) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.received_timestamp_ms)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uri_to_eml)
        ReScanResults.ADAPTER.encodeWithTag(writer, 4, value.re_scan_results)
        // The kept unknown bytes are appended unchanged after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Fields missing from the input stay null, and no field is required.
      override fun decode(reader: ProtoReader): EmlFalsePositivesReport {
        var received_timestamp_ms: Long? = null
        var email_id: String? = null
        var uri_to_eml: String? = null
        var re_scan_results: ReScanResults? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read is the one kept.
            1 -> received_timestamp_ms = ProtoAdapter.INT64.decode(reader)
            2 -> email_id = ProtoAdapter.STRING.decode(reader)
            3 -> uri_to_eml = ProtoAdapter.STRING.decode(reader)
            // A second tag-4 entry replaces the first ReScanResults rather than merging with it.
            4 -> re_scan_results = ReScanResults.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmlFalsePositivesReport(
          received_timestamp_ms = received_timestamp_ms,
          email_id = email_id,
          uri_to_eml = uri_to_eml,
          re_scan_results = re_scan_results,
          unknownFields = unknownFields
        )
      }

      // Runs ReScanResults.ADAPTER.redact on a present re_scan_results, which goes on down the
      // whole tree. A null stays null through ?.let. The timestamp and both strings are kept, and
      // the top-level unknown bytes are cleared.
      override fun redact(`value`: EmlFalsePositivesReport): EmlFalsePositivesReport = value.copy(
        re_scan_results = value.re_scan_results?.let(ReScanResults.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed value for Java serialization of this message class, matching the nested companions.
     */
    private const val serialVersionUID: Long = 0L
  }
}
