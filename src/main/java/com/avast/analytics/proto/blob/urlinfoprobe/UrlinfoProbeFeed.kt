/*
 * Defines the protocol-buffer message types for a feed of URL probe records, and the Wire adapters
 * that turn them to and from the proto2 wire format. A UrlinfoProbeFeed holds a list of Entry
 * records plus a version number. Each Entry carries request, response, process and certificate
 * details, can hold DnsInfo and DirtyHydraRuleHit children, and uses four enums for coded fields.
 * Every message is immutable: changes go through newBuilder or copy, which build a fresh instance,
 * and repeated fields are stored as immutable copies. Encoding starts at the top-level ADAPTER and
 * goes down through each nested adapter, writing known fields in tag order and then any unknown
 * bytes kept from decoding. Decoding reverses this and routes unrecognized tags and unmapped enum
 * numbers into unknownFields, so a decode followed by an encode keeps them.
 */
package com.avast.analytics.proto.blob.urlinfoprobe

import com.avast.analytics.proto.blob.Webcert.CertInfo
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Top-level message. entries is a plain parameter so the body can store an immutable copy, while
 * vps_version is stored as given. unknownFields holds raw bytes of fields this code does not
 * recognize, and ADAPTER is handed to the Message base class, which uses it when the message
 * encodes itself.
 */
class UrlinfoProbeFeed(
  entries: List<Entry> = emptyList(),
  @field:WireField(
    tag = 10001,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val vps_version: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UrlinfoProbeFeed, UrlinfoProbeFeed.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 10000 gives a three-byte key: (10000 << 3) | 2 = 80002, which needs three 7-bit varint
   * groups. REPEATED means each Entry is written as its own tag-length-value record, and decode
   * appends one Entry per record found.
   */
  @field:WireField(
    tag = 10000,
    adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}Entry#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf stores a read-only copy, so a list the caller or builder changes later cannot
   * alter this message. The first argument names the field for error reporting.
   */
  @JvmField
  val entries: List<Entry> = immutableCopyOf("entries", entries)

  /**
   * Seeds a Builder with this feed's values and unknown bytes, so calling build() on an untouched
   * builder yields an equal feed. The builder receives the same immutable entries list, so to
   * change entries, assign a new list instead of mutating it.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.entries = entries
    builder.vps_version = vps_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknown bytes first, so two feeds with the same entries and version but different
   * retained unknown fields are not equal. entries compares element by element in order, through
   * Entry.equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlinfoProbeFeed) return false
    if (unknownFields != other.unknownFields) return false
    if (entries != other.entries) return false
    if (vps_version != other.vps_version) return false
    return true
  }

  /**
   * Folds the fields in the same order that equals checks them: each step multiplies by 37 and
   * adds the next hash, with null counted as 0. Caching works because every field is a val and the
   * lists are immutable.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    // The base-class slot starts at 0, which means "not computed". A feed whose hash really works
    // out to 0 is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + entries.hashCode()
      result = result * 37 + (vps_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set: a null version and an empty list are skipped, so an empty
   * feed prints UrlinfoProbeFeed{}. A feed with one entry and vps_version 7 prints
   * UrlinfoProbeFeed{entries=[Entry{...}], vps_version=7}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (entries.isNotEmpty()) result += """entries=$entries"""
    if (vps_version != null) result += """vps_version=$vps_version"""
    return result.joinToString(prefix = "UrlinfoProbeFeed{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(vps_version = 8) changes only the
   * version. The constructor runs immutableCopyOf again on entries, so the list stays read-only.
   */
  fun copy(
    entries: List<Entry> = this.entries,
    vps_version: Int? = this.vps_version,
    unknownFields: ByteString = this.unknownFields,
  ): UrlinfoProbeFeed = UrlinfoProbeFeed(entries, vps_version, unknownFields)

  /**
   * Nested message with three optional numbers, each null when absent from the input.
   * resolve_count is read as an unsigned 32-bit varint into Int; first_seen and last_seen are read
   * as unsigned 64-bit varints into Long. It has no repeated fields, so the constructor stores its
   * parameters directly.
   */
  class DnsInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val resolve_count: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val first_seen: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val last_seen: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DnsInfo, DnsInfo.Builder>(ADAPTER, unknownFields) {
    // Copies the three values and the unknown bytes into a fresh Builder, so building it unchanged
    // gives an equal DnsInfo.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.resolve_count = resolve_count
      builder.first_seen = first_seen
      builder.last_seen = last_seen
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Compares field by field with unknown bytes included. Two DnsInfo values that have only
    // first_seen set, to the same number, are equal however they were created.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DnsInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (resolve_count != other.resolve_count) return false
      if (first_seen != other.first_seen) return false
      if (last_seen != other.last_seen) return false
      return true
    }

    // Uses the same cached scheme with multiplier 37 as the feed. Nulls contribute 0, so a DnsInfo
    // with all fields null and no unknown bytes hashes the same as DnsInfo().
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (resolve_count?.hashCode() ?: 0)
        result = result * 37 + (first_seen?.hashCode() ?: 0)
        result = result * 37 + (last_seen?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Prints only non-null fields: resolve_count 5 alone gives DnsInfo{resolve_count=5}. The
    // values are numbers, so no sanitizing is applied.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (resolve_count != null) result += """resolve_count=$resolve_count"""
      if (first_seen != null) result += """first_seen=$first_seen"""
      if (last_seen != null) result += """last_seen=$last_seen"""
      return result.joinToString(prefix = "DnsInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
      resolve_count: Int? = this.resolve_count,
      first_seen: Long? = this.first_seen,
      last_seen: Long? = this.last_seen,
      unknownFields: ByteString = this.unknownFields,
    ): DnsInfo = DnsInfo(resolve_count, first_seen, last_seen, unknownFields)

    // Mutable holder used by newBuilder and by callers assembling a DnsInfo. Its fields start
    // null, meaning absent, and build() takes a snapshot of them together with any unknown bytes
    // added through addUnknownFields.
    public class Builder : Message.Builder<DnsInfo, Builder>() {
      @JvmField
      public var resolve_count: Int? = null

      @JvmField
      public var first_seen: Long? = null

      @JvmField
      public var last_seen: Long? = null

      public override fun build(): DnsInfo = DnsInfo(
        resolve_count = resolve_count,
        first_seen = first_seen,
        last_seen = last_seen,
        unknownFields = buildUnknownFields()
      )
    }

    // ADAPTER is the one codec for DnsInfo. Entry's adapter calls it for tag 36, and the Message
    // base uses it to encode a standalone DnsInfo.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DnsInfo> = object : ProtoAdapter<DnsInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        DnsInfo::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed.DnsInfo",
        Syntax.PROTO_2,
        null
      ) {
        // Adds the retained unknown bytes to the key and varint of each present field; a null
        // field adds 0. Example: resolve_count 5 costs 1+1 and first_seen 300 costs 1+2, because
        // 300 needs two varint bytes, so the total is 5 bytes with no unknown fields.
        public override fun encodedSize(`value`: DnsInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.resolve_count)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.first_seen)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.last_seen)
          return size
        }

        // Writes the fields in tag order and skips nulls. It must write exactly what encodedSize
        // counted, because the enclosing Entry writes that size as the length prefix before
        // calling this.
        public override fun encode(writer: ProtoWriter, `value`: DnsInfo) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.resolve_count)
          ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.first_seen)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.last_seen)
          // Unknown bytes go out last, already in wire form, so fields this schema does not know
          // survive a decode and re-encode.
          writer.writeBytes(value.unknownFields)
        }

        // Reads tag by tag until this message ends. A tag seen twice keeps its last value, and any
        // tag other than 1 to 3 is moved into unknownFields instead of causing a failure.
        public override fun decode(reader: ProtoReader): DnsInfo {
          var resolve_count: Int? = null
          var first_seen: Long? = null
          var last_seen: Long? = null
          // forEachTag returns the bytes gathered by readUnknownField, and those become the new
          // message's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> resolve_count = ProtoAdapter.UINT32.decode(reader)
              2 -> first_seen = ProtoAdapter.UINT64.decode(reader)
              3 -> last_seen = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DnsInfo(
            resolve_count = resolve_count,
            first_seen = first_seen,
            last_seen = last_seen,
            unknownFields = unknownFields
          )
        }

        // No DnsInfo field is marked redacted, so redaction only drops the unknown bytes, whose
        // contents cannot be inspected. Entry's redact calls this for dns_info.
        public override fun redact(`value`: DnsInfo): DnsInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Builder for the feed. entries defaults to an empty read-only list, so to add an entry, assign
   * a new list such as entries + e before calling build().
   */
  public class Builder : Message.Builder<UrlinfoProbeFeed, Builder>() {
    @JvmField
    public var vps_version: Int? = null

    @JvmField
    public var entries: List<Entry> = listOf()

    /**
     * entries passes through the constructor, where immutableCopyOf detaches it from the builder.
     * A builder reused and changed later leaves feeds already built unchanged.
     */
    public override fun build(): UrlinfoProbeFeed = UrlinfoProbeFeed(
      entries = entries,
      vps_version = vps_version,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Coded rule identifiers carried on the wire as varints 0 to 29. value is the wire number, not
   * the ordinal, although the two coincide here. A new constant also needs a matching fromValue
   * branch; without one, decoding its number still falls into unknown fields.
   */
  public enum class DirtyHydraRule(
    override val `value`: Int,
  ) : WireEnum {
    NONE(0),
    SUSP_TLD(1),
    SUSP_DOMAIN(2),
    HOST_IS_IP(3),
    SUBDOMAIN_COUNT(4),
    DOMAIN_LENGTH(5),
    ENTROPY(6),
    REGEX(7),
    IEXPLORE(8),
    VW(9),
    PAYPAL_PHISHING(10),
    IP_EXFILTRATION(11),
    EXCHANGE_AUTODISCOVER(12),
    PARKED_DOMAIN(13),
    SUSP_INFRA(14),
    UKR_CRISIS_SCAM(15),
    SUSP_TRACKER(16),
    PHISHKIT(17),
    C2(18),
    PHISHING_DETECTIVE(19),
    GROUPRULE(20),
    GENERIC_ESHOP(21),
    STEALER(22),
    FINGERPRINTING(23),
    GEOIP(24),
    NEW_DOMAIN(25),
    VIDEO_SCAM(26),
    ETHERHIDING(27),
    VIDEO_AUTO_DUBBED(28),
    VIDEO_AI_GENERATED(29),
    ;

    public companion object {
      /**
       * EnumAdapter writes a constant as its value varint. On decode it calls fromValue, and a
       * null result makes it throw EnumConstantNotFoundException carrying the raw number, which
       * the message decoders catch. NONE is passed as the adapter's identity constant.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<DirtyHydraRule> = object : EnumAdapter<DirtyHydraRule>(
        DirtyHydraRule::class, 
        Syntax.PROTO_2, 
        NONE
      ) {
        public override fun fromValue(`value`: Int): DirtyHydraRule? = DirtyHydraRule.fromValue(value)
      }

      /**
       * Maps a wire number back to its constant: 18 gives C2 and 30 gives null. The when must list
       * every constant declared above.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): DirtyHydraRule? = when (value) {
        0 -> NONE
        1 -> SUSP_TLD
        2 -> SUSP_DOMAIN
        3 -> HOST_IS_IP
        4 -> SUBDOMAIN_COUNT
        5 -> DOMAIN_LENGTH
        6 -> ENTROPY
        7 -> REGEX
        8 -> IEXPLORE
        9 -> VW
        10 -> PAYPAL_PHISHING
        11 -> IP_EXFILTRATION
        12 -> EXCHANGE_AUTODISCOVER
        13 -> PARKED_DOMAIN
        14 -> SUSP_INFRA
        15 -> UKR_CRISIS_SCAM
        16 -> SUSP_TRACKER
        17 -> PHISHKIT
        18 -> C2
        19 -> PHISHING_DETECTIVE
        20 -> GROUPRULE
        21 -> GENERIC_ESHOP
        22 -> STEALER
        23 -> FINGERPRINTING
        24 -> GEOIP
        25 -> NEW_DOMAIN
        26 -> VIDEO_SCAM
        27 -> ETHERHIDING
        28 -> VIDEO_AUTO_DUBBED
        29 -> VIDEO_AI_GENERATED
        else -> null
      }
    }
  }

  /**
   * Nested message for one rule hit. id is a DirtyHydraRule code, extra_info a string, fraction an
   * unsigned 32-bit varint, and enhanced_info a repeated string list. The three scalars are null
   * when absent, while enhanced_info is empty rather than null.
   */
  public class DirtyHydraRuleHit(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}DirtyHydraRule#ADAPTER",
    )
    @JvmField
    val id: DirtyHydraRule? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val extra_info: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val fraction: Int? = null,
    enhanced_info: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DirtyHydraRuleHit, DirtyHydraRuleHit.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 4 is unpacked: each string is its own record, and decode appends them in the order read,
     * so the list order matches the wire order.
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val enhanced_info: List<String> = immutableCopyOf("enhanced_info", enhanced_info)

    /**
     * Copies all four fields and the unknown bytes. enhanced_info is shared as the same immutable
     * list, so replace it on the builder rather than mutating it.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.extra_info = extra_info
      builder.fraction = fraction
      builder.enhanced_info = enhanced_info
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * id compares by enum constant. enhanced_info compares as an ordered list, so the same strings
     * in a different order make two hits unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DirtyHydraRuleHit) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (extra_info != other.extra_info) return false
      if (fraction != other.fraction) return false
      if (enhanced_info != other.enhanced_info) return false
      return true
    }

    /**
     * enhanced_info contributes its list hash, which depends on element order just as equals does.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (extra_info?.hashCode() ?: 0)
        result = result * 37 + (fraction?.hashCode() ?: 0)
        result = result * 37 + enhanced_info.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Strings pass through sanitize, which escapes characters such as commas and braces so a value
     * cannot blur the field boundaries in the output. The enum prints by its constant name.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=$id"""
      if (extra_info != null) result += """extra_info=${sanitize(extra_info)}"""
      if (fraction != null) result += """fraction=$fraction"""
      if (enhanced_info.isNotEmpty()) result += """enhanced_info=${sanitize(enhanced_info)}"""
      return result.joinToString(prefix = "DirtyHydraRuleHit{", separator = ", ", postfix = "}")
    }

    fun copy(
      id: DirtyHydraRule? = this.id,
      extra_info: String? = this.extra_info,
      fraction: Int? = this.fraction,
      enhanced_info: List<String> = this.enhanced_info,
      unknownFields: ByteString = this.unknownFields,
    ): DirtyHydraRuleHit = DirtyHydraRuleHit(id, extra_info, fraction, enhanced_info, unknownFields)

    /**
     * Mutable counterpart of the hit. enhanced_info starts as an empty read-only list and has to
     * be replaced, not mutated, to add strings.
     */
    public class Builder : Message.Builder<DirtyHydraRuleHit, Builder>() {
      @JvmField
      public var id: DirtyHydraRule? = null

      @JvmField
      public var extra_info: String? = null

      @JvmField
      public var fraction: Int? = null

      @JvmField
      public var enhanced_info: List<String> = listOf()

      public override fun build(): DirtyHydraRuleHit = DirtyHydraRuleHit(
        id = id,
        extra_info = extra_info,
        fraction = fraction,
        enhanced_info = enhanced_info,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the codec that Entry uses for each tag 29 record and that this class's base uses for
     * standalone encoding.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DirtyHydraRuleHit> = object : ProtoAdapter<DirtyHydraRuleHit>(
        FieldEncoding.LENGTH_DELIMITED, 
        DirtyHydraRuleHit::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed.DirtyHydraRuleHit",
        Syntax.PROTO_2,
        null
      ) {
        // Adds the unknown bytes to each present field's cost; the repeated adapter counts a key
        // and a length for every string. Example: enhanced_info ["ab", "c"] costs (1+1+2) +
        // (1+1+1) = 7 bytes, and an id of 17 adds 1 + 1 = 2.
        public override fun encodedSize(`value`: DirtyHydraRuleHit): Int {
          var size = value.unknownFields.size
          size += DirtyHydraRule.ADAPTER.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.extra_info)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.fraction)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.enhanced_info)
          return size
        }

        // Writes tags 1 to 4 in order, skipping null scalars and writing nothing for an empty
        // list. The output must match encodedSize byte for byte.
        public override fun encode(writer: ProtoWriter, `value`: DirtyHydraRuleHit) {
          DirtyHydraRule.ADAPTER.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extra_info)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.fraction)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.enhanced_info)
          // Unknown bytes, including an unmapped id caught during decode, are appended after the
          // known fields.
          writer.writeBytes(value.unknownFields)
        }

        // Collects values into locals and builds the hit once at the end. enhanced_info is mutable
        // here, and the constructor then copies it into an immutable list.
        public override fun decode(reader: ProtoReader): DirtyHydraRuleHit {
          var id: DirtyHydraRule? = null
          var extra_info: String? = null
          var fraction: Int? = null
          val enhanced_info = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An id number with no constant, say 40, makes the enum adapter throw. Catching it
              // lets the rest of the hit decode: id stays null and the raw number is stored as an
              // unknown varint under tag 1, so re-encoding writes it back.
              1 -> try {
                id = DirtyHydraRule.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> extra_info = ProtoAdapter.STRING.decode(reader)
              3 -> fraction = ProtoAdapter.UINT32.decode(reader)
              // Each tag 4 record appends one string, whereas a repeated scalar tag overwrites the
              // earlier value.
              4 -> enhanced_info.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return DirtyHydraRuleHit(
            id = id,
            extra_info = extra_info,
            fraction = fraction,
            enhanced_info = enhanced_info,
            unknownFields = unknownFields
          )
        }

        // Nothing in the hit is marked redacted, so only the unknown bytes are dropped; extra_info
        // and enhanced_info are kept as they are.
        public override fun redact(`value`: DirtyHydraRuleHit): DirtyHydraRuleHit = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Three-valued code for Entry.interception_type (tag 23), with wire numbers 0 to 2. An
   * unrecognized number is kept in the entry's unknown fields, not mapped to a constant.
   */
  public enum class UrlscanInterceptionType(
    override val `value`: Int,
  ) : WireEnum {
    INTERCEPTION_PLAINTEXT(0),
    INTERCEPTION_TLS_MITM(1),
    INTERCEPTION_TLS_MASTER_SECRET(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UrlscanInterceptionType> = object : EnumAdapter<UrlscanInterceptionType>(
        UrlscanInterceptionType::class, 
        Syntax.PROTO_2, 
        INTERCEPTION_PLAINTEXT
      ) {
        public override fun fromValue(`value`: Int): UrlscanInterceptionType? = UrlscanInterceptionType.fromValue(value)
      }

      /**
       * Returns null for anything but 0, 1 or 2, and the adapter turns that null into
       * EnumConstantNotFoundException.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): UrlscanInterceptionType? = when (value) {
        0 -> INTERCEPTION_PLAINTEXT
        1 -> INTERCEPTION_TLS_MITM
        2 -> INTERCEPTION_TLS_MASTER_SECRET
        else -> null
      }
    }
  }

  /**
   * Code shared by two Entry fields, request_length_type (tag 12) and response_length_type (tag
   * 15), with wire numbers 0 to 3. UNKNOWN is the constant for 0, a real value that differs from
   * the field being absent (null).
   */
  public enum class UrlscanLengthType(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),
    FIXED(1),
    VARIABLE(2),
    CONNECTION_CLOSED(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UrlscanLengthType> = object : EnumAdapter<UrlscanLengthType>(
        UrlscanLengthType::class, 
        Syntax.PROTO_2, 
        UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): UrlscanLengthType? = UrlscanLengthType.fromValue(value)
      }

      /**
       * 3 gives CONNECTION_CLOSED; 4 and above give null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): UrlscanLengthType? = when (value) {
        0 -> UNKNOWN
        1 -> FIXED
        2 -> VARIABLE
        3 -> CONNECTION_CLOSED
        else -> null
      }
    }
  }

  /**
   * Code for Entry.protocol (tag 25), with wire numbers 0 to 4. HTTP_1X is both the constant for 0
   * and the adapter's identity constant.
   */
  public enum class UrlscanProtocol(
    override val `value`: Int,
  ) : WireEnum {
    HTTP_1X(0),
    HTTP_2(1),
    HTTP_3(2),
    SPDY(3),
    QUIC(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UrlscanProtocol> = object : EnumAdapter<UrlscanProtocol>(
        UrlscanProtocol::class, 
        Syntax.PROTO_2, 
        HTTP_1X
      ) {
        public override fun fromValue(`value`: Int): UrlscanProtocol? = UrlscanProtocol.fromValue(value)
      }

      /**
       * A protocol field absent from the input stays null in Entry; only an explicit 0 on the wire
       * decodes to HTTP_1X.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): UrlscanProtocol? = when (value) {
        0 -> HTTP_1X
        1 -> HTTP_2
        2 -> HTTP_3
        3 -> SPDY
        4 -> QUIC
        else -> null
      }
    }
  }

  /**
   * One probe record with 36 tagged fields. Scalars are nullable, and null means the field was
   * absent. The five repeated fields (tags 20, 21, 26, 28, 29) are constructor parameters without
   * val, so the body can store immutable copies. Parameters are declared in tag order, and copy()
   * depends on that order because it calls this constructor positionally.
   */
  public class Entry(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val referer: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val timestamp: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val host_ip: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val host: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val http_method: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val relative_path: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val response_code: Int? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val content_type: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val url_block: Boolean? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val process_name: String? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}UrlscanLengthType#ADAPTER",
    )
    @JvmField
    val request_length_type: UrlscanLengthType? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val request_content_length: Long? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val request_content_type: String? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}UrlscanLengthType#ADAPTER",
    )
    @JvmField
    val response_length_type: UrlscanLengthType? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val response_content_length: Long? = null,
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val response_content_type: String? = null,
    @field:WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val response_cache_control: String? = null,
    @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    val file_sha256: ByteString? = null,
    request_header_keys: List<String> = emptyList(),
    response_header_keys: List<String> = emptyList(),
    @field:WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val precise_timestamp: Long? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}UrlscanInterceptionType#ADAPTER",
    )
    @JvmField
    val interception_type: UrlscanInterceptionType? = null,
    @field:WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val response_location: String? = null,
    @field:WireField(
      tag = 25,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}UrlscanProtocol#ADAPTER",
    )
    @JvmField
    val protocol: UrlscanProtocol? = null,
    certificates: List<CertInfo> = emptyList(),
    @field:WireField(
      tag = 27,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}DirtyHydraRule#ADAPTER",
    )
    @JvmField
    val dirty_hydra_rule: DirtyHydraRule? = null,
    dirty_hydra_rules: List<DirtyHydraRule> = emptyList(),
    dirty_hydra_hits: List<DirtyHydraRuleHit> = emptyList(),
    @field:WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val parent_process_name: String? = null,
    @field:WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val command_line: String? = null,
    @field:WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    val response_sha256: ByteString? = null,
    @field:WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val proxy: Boolean? = null,
    @field:WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val alert_id: String? = null,
    @field:WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val remote_port: Int? = null,
    @field:WireField(
      tag = 36,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}DnsInfo#ADAPTER",
    )
    @JvmField
    val dns_info: DnsInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Entry, Entry.Builder>(ADAPTER, unknownFields) {
    // Tags 20 and 21 are header-key lists written unpacked, one record per string. Tags from 16 up
    // need a two-byte key: for tag 20, (20 << 3) | 2 = 162, which is more than one varint byte
    // holds.
    @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val request_header_keys: List<String> = immutableCopyOf("request_header_keys", request_header_keys)

    @field:WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val response_header_keys: List<String> = immutableCopyOf("response_header_keys", response_header_keys)

    // Certificate records are encoded and decoded by CertInfo.ADAPTER, with each element becoming
    // its own length-delimited record under tag 26.
    @field:WireField(
      tag = 26,
      adapter = "com.avast.analytics.proto.blob.Webcert.CertInfo#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val certificates: List<CertInfo> = immutableCopyOf("certificates", certificates)

    // Tag 28 holds repeated enum codes, one varint record per value. Tag 27 holds a single code,
    // and the two fields are stored independently of each other.
    @field:WireField(
      tag = 28,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}DirtyHydraRule#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val dirty_hydra_rules: List<DirtyHydraRule> = immutableCopyOf("dirty_hydra_rules", dirty_hydra_rules)

    // Each hit is a nested DirtyHydraRuleHit message under tag 29, carrying its own unknown fields
    // and redaction.
    @field:WireField(
      tag = 29,
      adapter = "com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed${'$'}DirtyHydraRuleHit#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val dirty_hydra_hits: List<DirtyHydraRuleHit> = immutableCopyOf("dirty_hydra_hits", dirty_hydra_hits)

    // Copies all 36 fields and the unknown bytes. List fields share the message's immutable lists,
    // so builder users replace them rather than adding to them.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url = url
      builder.referer = referer
      builder.timestamp = timestamp
      builder.host_ip = host_ip
      builder.host = host
      builder.http_method = http_method
      builder.relative_path = relative_path
      builder.response_code = response_code
      builder.content_type = content_type
      builder.url_block = url_block
      builder.process_name = process_name
      builder.request_length_type = request_length_type
      builder.request_content_length = request_content_length
      builder.request_content_type = request_content_type
      builder.response_length_type = response_length_type
      builder.response_content_length = response_content_length
      builder.response_content_type = response_content_type
      builder.response_cache_control = response_cache_control
      builder.file_sha256 = file_sha256
      builder.request_header_keys = request_header_keys
      builder.response_header_keys = response_header_keys
      builder.precise_timestamp = precise_timestamp
      builder.interception_type = interception_type
      builder.response_location = response_location
      builder.protocol = protocol
      builder.certificates = certificates
      builder.dirty_hydra_rule = dirty_hydra_rule
      builder.dirty_hydra_rules = dirty_hydra_rules
      builder.dirty_hydra_hits = dirty_hydra_hits
      builder.parent_process_name = parent_process_name
      builder.command_line = command_line
      builder.response_sha256 = response_sha256
      builder.proxy = proxy
      builder.alert_id = alert_id
      builder.remote_port = remote_port
      builder.dns_info = dns_info
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Checks unknown bytes first, then each field in tag order, and returns at the first
    // difference. Nested values (certificates, dirty_hydra_hits, dns_info) compare through their
    // own equals, so unknown bytes inside them count as well.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Entry) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (referer != other.referer) return false
      if (timestamp != other.timestamp) return false
      if (host_ip != other.host_ip) return false
      if (host != other.host) return false
      if (http_method != other.http_method) return false
      if (relative_path != other.relative_path) return false
      if (response_code != other.response_code) return false
      if (content_type != other.content_type) return false
      if (url_block != other.url_block) return false
      if (process_name != other.process_name) return false
      if (request_length_type != other.request_length_type) return false
      if (request_content_length != other.request_content_length) return false
      if (request_content_type != other.request_content_type) return false
      if (response_length_type != other.response_length_type) return false
      if (response_content_length != other.response_content_length) return false
      if (response_content_type != other.response_content_type) return false
      if (response_cache_control != other.response_cache_control) return false
      if (file_sha256 != other.file_sha256) return false
      if (request_header_keys != other.request_header_keys) return false
      if (response_header_keys != other.response_header_keys) return false
      if (precise_timestamp != other.precise_timestamp) return false
      if (interception_type != other.interception_type) return false
      if (response_location != other.response_location) return false
      if (protocol != other.protocol) return false
      if (certificates != other.certificates) return false
      if (dirty_hydra_rule != other.dirty_hydra_rule) return false
      if (dirty_hydra_rules != other.dirty_hydra_rules) return false
      if (dirty_hydra_hits != other.dirty_hydra_hits) return false
      if (parent_process_name != other.parent_process_name) return false
      if (command_line != other.command_line) return false
      if (response_sha256 != other.response_sha256) return false
      if (proxy != other.proxy) return false
      if (alert_id != other.alert_id) return false
      if (remote_port != other.remote_port) return false
      if (dns_info != other.dns_info) return false
      return true
    }

    // Folds every field with the 37 multiplier, in the same order as equals, and caches the result
    // with 0 meaning "not computed". Any field hashed here must also be checked by equals; hashing
    // a field that equals ignores would give equal entries different hashes.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (referer?.hashCode() ?: 0)
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        result = result * 37 + (host_ip?.hashCode() ?: 0)
        result = result * 37 + (host?.hashCode() ?: 0)
        result = result * 37 + (http_method?.hashCode() ?: 0)
        result = result * 37 + (relative_path?.hashCode() ?: 0)
        result = result * 37 + (response_code?.hashCode() ?: 0)
        result = result * 37 + (content_type?.hashCode() ?: 0)
        result = result * 37 + (url_block?.hashCode() ?: 0)
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (request_length_type?.hashCode() ?: 0)
        result = result * 37 + (request_content_length?.hashCode() ?: 0)
        result = result * 37 + (request_content_type?.hashCode() ?: 0)
        result = result * 37 + (response_length_type?.hashCode() ?: 0)
        result = result * 37 + (response_content_length?.hashCode() ?: 0)
        result = result * 37 + (response_content_type?.hashCode() ?: 0)
        result = result * 37 + (response_cache_control?.hashCode() ?: 0)
        result = result * 37 + (file_sha256?.hashCode() ?: 0)
        result = result * 37 + request_header_keys.hashCode()
        result = result * 37 + response_header_keys.hashCode()
        result = result * 37 + (precise_timestamp?.hashCode() ?: 0)
        result = result * 37 + (interception_type?.hashCode() ?: 0)
        result = result * 37 + (response_location?.hashCode() ?: 0)
        result = result * 37 + (protocol?.hashCode() ?: 0)
        result = result * 37 + certificates.hashCode()
        result = result * 37 + (dirty_hydra_rule?.hashCode() ?: 0)
        result = result * 37 + dirty_hydra_rules.hashCode()
        result = result * 37 + dirty_hydra_hits.hashCode()
        result = result * 37 + (parent_process_name?.hashCode() ?: 0)
        result = result * 37 + (command_line?.hashCode() ?: 0)
        result = result * 37 + (response_sha256?.hashCode() ?: 0)
        result = result * 37 + (proxy?.hashCode() ?: 0)
        result = result * 37 + (alert_id?.hashCode() ?: 0)
        result = result * 37 + (remote_port?.hashCode() ?: 0)
        result = result * 37 + (dns_info?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Strings pass through sanitize, while numbers, booleans, enums, byte strings and nested
    // messages print as they are; nulls and empty lists are left out. An entry with only url and
    // response_code 200 set prints as Entry{url=..., response_code=200}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=${sanitize(url)}"""
      if (referer != null) result += """referer=${sanitize(referer)}"""
      if (timestamp != null) result += """timestamp=$timestamp"""
      if (host_ip != null) result += """host_ip=${sanitize(host_ip)}"""
      if (host != null) result += """host=${sanitize(host)}"""
      if (http_method != null) result += """http_method=${sanitize(http_method)}"""
      if (relative_path != null) result += """relative_path=${sanitize(relative_path)}"""
      if (response_code != null) result += """response_code=$response_code"""
      if (content_type != null) result += """content_type=${sanitize(content_type)}"""
      if (url_block != null) result += """url_block=$url_block"""
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (request_length_type != null) result += """request_length_type=$request_length_type"""
      if (request_content_length != null) result += """request_content_length=$request_content_length"""
      if (request_content_type != null) result += """request_content_type=${sanitize(request_content_type)}"""
      if (response_length_type != null) result += """response_length_type=$response_length_type"""
      if (response_content_length != null) result += """response_content_length=$response_content_length"""
      if (response_content_type != null) result += """response_content_type=${sanitize(response_content_type)}"""
      if (response_cache_control != null) result += """response_cache_control=${sanitize(response_cache_control)}"""
      // file_sha256 is a ByteString and prints through its own toString rather than sanitize, as
      // response_sha256 does further down.
      if (file_sha256 != null) result += """file_sha256=$file_sha256"""
      if (request_header_keys.isNotEmpty()) result += """request_header_keys=${sanitize(request_header_keys)}"""
      if (response_header_keys.isNotEmpty()) result += """response_header_keys=${sanitize(response_header_keys)}"""
      if (precise_timestamp != null) result += """precise_timestamp=$precise_timestamp"""
      if (interception_type != null) result += """interception_type=$interception_type"""
      if (response_location != null) result += """response_location=${sanitize(response_location)}"""
      if (protocol != null) result += """protocol=$protocol"""
      if (certificates.isNotEmpty()) result += """certificates=$certificates"""
      if (dirty_hydra_rule != null) result += """dirty_hydra_rule=$dirty_hydra_rule"""
      if (dirty_hydra_rules.isNotEmpty()) result += """dirty_hydra_rules=$dirty_hydra_rules"""
      if (dirty_hydra_hits.isNotEmpty()) result += """dirty_hydra_hits=$dirty_hydra_hits"""
      if (parent_process_name != null) result += """parent_process_name=${sanitize(parent_process_name)}"""
      if (command_line != null) result += """command_line=${sanitize(command_line)}"""
      if (response_sha256 != null) result += """response_sha256=$response_sha256"""
      if (proxy != null) result += """proxy=$proxy"""
      if (alert_id != null) result += """alert_id=${sanitize(alert_id)}"""
      if (remote_port != null) result += """remote_port=$remote_port"""
      if (dns_info != null) result += """dns_info=$dns_info"""
      return result.joinToString(prefix = "Entry{", separator = ", ", postfix = "}")
    }

    // Calls the constructor positionally, so every argument must stay in the constructor's
    // declared order, which follows the tag numbers. Many neighbours share a type (url and referer
    // are both String?), so a swap would still compile but put values in the wrong fields.
    fun copy(
      url: String? = this.url,
      referer: String? = this.referer,
      timestamp: Int? = this.timestamp,
      host_ip: String? = this.host_ip,
      host: String? = this.host,
      http_method: String? = this.http_method,
      relative_path: String? = this.relative_path,
      response_code: Int? = this.response_code,
      content_type: String? = this.content_type,
      url_block: Boolean? = this.url_block,
      process_name: String? = this.process_name,
      request_length_type: UrlscanLengthType? = this.request_length_type,
      request_content_length: Long? = this.request_content_length,
      request_content_type: String? = this.request_content_type,
      response_length_type: UrlscanLengthType? = this.response_length_type,
      response_content_length: Long? = this.response_content_length,
      response_content_type: String? = this.response_content_type,
      response_cache_control: String? = this.response_cache_control,
      file_sha256: ByteString? = this.file_sha256,
      request_header_keys: List<String> = this.request_header_keys,
      response_header_keys: List<String> = this.response_header_keys,
      precise_timestamp: Long? = this.precise_timestamp,
      interception_type: UrlscanInterceptionType? = this.interception_type,
      response_location: String? = this.response_location,
      protocol: UrlscanProtocol? = this.protocol,
      certificates: List<CertInfo> = this.certificates,
      dirty_hydra_rule: DirtyHydraRule? = this.dirty_hydra_rule,
      dirty_hydra_rules: List<DirtyHydraRule> = this.dirty_hydra_rules,
      dirty_hydra_hits: List<DirtyHydraRuleHit> = this.dirty_hydra_hits,
      parent_process_name: String? = this.parent_process_name,
      command_line: String? = this.command_line,
      response_sha256: ByteString? = this.response_sha256,
      proxy: Boolean? = this.proxy,
      alert_id: String? = this.alert_id,
      remote_port: Int? = this.remote_port,
      dns_info: DnsInfo? = this.dns_info,
      unknownFields: ByteString = this.unknownFields,
    ): Entry = Entry(url, referer, timestamp, host_ip, host, http_method, relative_path, response_code,
        content_type, url_block, process_name, request_length_type, request_content_length,
        request_content_type, response_length_type, response_content_length, response_content_type,
        response_cache_control, file_sha256, request_header_keys, response_header_keys,
        precise_timestamp, interception_type, response_location, protocol, certificates,
        dirty_hydra_rule, dirty_hydra_rules, dirty_hydra_hits, parent_process_name, command_line,
        response_sha256, proxy, alert_id, remote_port, dns_info, unknownFields)

    // Mutable counterpart with one var per field, null or an empty list by default. build() passes
    // the lists through immutableCopyOf, so later builder changes do not reach an Entry already
    // built.
    public class Builder : Message.Builder<Entry, Builder>() {
      @JvmField
      public var url: String? = null

      @JvmField
      public var referer: String? = null

      @JvmField
      public var timestamp: Int? = null

      @JvmField
      public var host_ip: String? = null

      @JvmField
      public var host: String? = null

      @JvmField
      public var http_method: String? = null

      @JvmField
      public var relative_path: String? = null

      @JvmField
      public var response_code: Int? = null

      @JvmField
      public var content_type: String? = null

      @JvmField
      public var url_block: Boolean? = null

      @JvmField
      public var process_name: String? = null

      @JvmField
      public var request_length_type: UrlscanLengthType? = null

      @JvmField
      public var request_content_length: Long? = null

      @JvmField
      public var request_content_type: String? = null

      @JvmField
      public var response_length_type: UrlscanLengthType? = null

      @JvmField
      public var response_content_length: Long? = null

      @JvmField
      public var response_content_type: String? = null

      @JvmField
      public var response_cache_control: String? = null

      @JvmField
      public var file_sha256: ByteString? = null

      @JvmField
      public var request_header_keys: List<String> = listOf()

      @JvmField
      public var response_header_keys: List<String> = listOf()

      @JvmField
      public var precise_timestamp: Long? = null

      @JvmField
      public var interception_type: UrlscanInterceptionType? = null

      @JvmField
      public var response_location: String? = null

      @JvmField
      public var protocol: UrlscanProtocol? = null

      @JvmField
      public var certificates: List<CertInfo> = listOf()

      @JvmField
      public var dirty_hydra_rule: DirtyHydraRule? = null

      @JvmField
      public var dirty_hydra_rules: List<DirtyHydraRule> = listOf()

      @JvmField
      public var dirty_hydra_hits: List<DirtyHydraRuleHit> = listOf()

      @JvmField
      public var parent_process_name: String? = null

      @JvmField
      public var command_line: String? = null

      @JvmField
      public var response_sha256: ByteString? = null

      @JvmField
      public var proxy: Boolean? = null

      @JvmField
      public var alert_id: String? = null

      @JvmField
      public var remote_port: Int? = null

      @JvmField
      public var dns_info: DnsInfo? = null

      // Uses named arguments, so unlike copy this call does not depend on the constructor's
      // parameter order.
      public override fun build(): Entry = Entry(
        url = url,
        referer = referer,
        timestamp = timestamp,
        host_ip = host_ip,
        host = host,
        http_method = http_method,
        relative_path = relative_path,
        response_code = response_code,
        content_type = content_type,
        url_block = url_block,
        process_name = process_name,
        request_length_type = request_length_type,
        request_content_length = request_content_length,
        request_content_type = request_content_type,
        response_length_type = response_length_type,
        response_content_length = response_content_length,
        response_content_type = response_content_type,
        response_cache_control = response_cache_control,
        file_sha256 = file_sha256,
        request_header_keys = request_header_keys,
        response_header_keys = response_header_keys,
        precise_timestamp = precise_timestamp,
        interception_type = interception_type,
        response_location = response_location,
        protocol = protocol,
        certificates = certificates,
        dirty_hydra_rule = dirty_hydra_rule,
        dirty_hydra_rules = dirty_hydra_rules,
        dirty_hydra_hits = dirty_hydra_hits,
        parent_process_name = parent_process_name,
        command_line = command_line,
        response_sha256 = response_sha256,
        proxy = proxy,
        alert_id = alert_id,
        remote_port = remote_port,
        dns_info = dns_info,
        unknownFields = buildUnknownFields()
      )
    }

    // ADAPTER is used by the feed for every element of entries, and by Entry's base class for
    // standalone encoding.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Entry> = object : ProtoAdapter<Entry>(
        FieldEncoding.LENGTH_DELIMITED, 
        Entry::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed.Entry",
        Syntax.PROTO_2,
        null
      ) {
        // Adds the unknown bytes to the key and payload of every present field; tags 1 to 15 have
        // one-byte keys and tags 16 to 36 two-byte keys. Example: url "a.b" costs 1 + 1 + 3 = 5
        // bytes, and response_code 200 costs 1 + 2 = 3, since 200 needs two varint bytes.
        public override fun encodedSize(`value`: Entry): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.referer)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.timestamp)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.host_ip)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.host)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.http_method)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.relative_path)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.response_code)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.content_type)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.url_block)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.process_name)
          size += UrlscanLengthType.ADAPTER.encodedSizeWithTag(12, value.request_length_type)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(13, value.request_content_length)
          size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.request_content_type)
          size += UrlscanLengthType.ADAPTER.encodedSizeWithTag(15, value.response_length_type)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(16, value.response_content_length)
          size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.response_content_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.response_cache_control)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(19, value.file_sha256)
          // Repeated adapters add a full key-length-value record for each element, so two 4-byte
          // header keys under tag 20 cost 2 × (2 + 1 + 4) = 14 bytes.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.request_header_keys)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(21, value.response_header_keys)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(22, value.precise_timestamp)
          size += UrlscanInterceptionType.ADAPTER.encodedSizeWithTag(23, value.interception_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.response_location)
          size += UrlscanProtocol.ADAPTER.encodedSizeWithTag(25, value.protocol)
          size += CertInfo.ADAPTER.asRepeated().encodedSizeWithTag(26, value.certificates)
          size += DirtyHydraRule.ADAPTER.encodedSizeWithTag(27, value.dirty_hydra_rule)
          size += DirtyHydraRule.ADAPTER.asRepeated().encodedSizeWithTag(28, value.dirty_hydra_rules)
          size += DirtyHydraRuleHit.ADAPTER.asRepeated().encodedSizeWithTag(29, value.dirty_hydra_hits)
          size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.parent_process_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.command_line)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(32, value.response_sha256)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(33, value.proxy)
          size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.alert_id)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(35, value.remote_port)
          // A present dns_info counts its two-byte key, a length prefix, and DnsInfo's own
          // encodedSize.
          size += DnsInfo.ADAPTER.encodedSizeWithTag(36, value.dns_info)
          return size
        }

        // Writes the fields in tag order, skipping nulls and empty lists. The bytes written must
        // total exactly encodedSize, because the feed writes that value as this entry's length
        // prefix first.
        public override fun encode(writer: ProtoWriter, `value`: Entry) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.referer)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.timestamp)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.host_ip)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.host)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.http_method)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.relative_path)
          ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.response_code)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.content_type)
          ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.url_block)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.process_name)
          UrlscanLengthType.ADAPTER.encodeWithTag(writer, 12, value.request_length_type)
          ProtoAdapter.UINT64.encodeWithTag(writer, 13, value.request_content_length)
          ProtoAdapter.STRING.encodeWithTag(writer, 14, value.request_content_type)
          UrlscanLengthType.ADAPTER.encodeWithTag(writer, 15, value.response_length_type)
          ProtoAdapter.UINT64.encodeWithTag(writer, 16, value.response_content_length)
          ProtoAdapter.STRING.encodeWithTag(writer, 17, value.response_content_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 18, value.response_cache_control)
          ProtoAdapter.BYTES.encodeWithTag(writer, 19, value.file_sha256)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.request_header_keys)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 21, value.response_header_keys)
          ProtoAdapter.UINT64.encodeWithTag(writer, 22, value.precise_timestamp)
          UrlscanInterceptionType.ADAPTER.encodeWithTag(writer, 23, value.interception_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 24, value.response_location)
          UrlscanProtocol.ADAPTER.encodeWithTag(writer, 25, value.protocol)
          // Each CertInfo is written by its own adapter as a nested length-delimited record.
          CertInfo.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.certificates)
          DirtyHydraRule.ADAPTER.encodeWithTag(writer, 27, value.dirty_hydra_rule)
          DirtyHydraRule.ADAPTER.asRepeated().encodeWithTag(writer, 28, value.dirty_hydra_rules)
          DirtyHydraRuleHit.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.dirty_hydra_hits)
          ProtoAdapter.STRING.encodeWithTag(writer, 30, value.parent_process_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 31, value.command_line)
          ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.response_sha256)
          ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.proxy)
          ProtoAdapter.STRING.encodeWithTag(writer, 34, value.alert_id)
          ProtoAdapter.UINT32.encodeWithTag(writer, 35, value.remote_port)
          DnsInfo.ADAPTER.encodeWithTag(writer, 36, value.dns_info)
          // Unknown bytes, including unmapped enum numbers caught during decode, are appended
          // after all known fields, so their original position among the known fields is not kept.
          writer.writeBytes(value.unknownFields)
        }

        // Accepts tags in any order: a repeated scalar tag keeps its last value, list tags append,
        // and unrecognized tags go into unknown fields.
        public override fun decode(reader: ProtoReader): Entry {
          var url: String? = null
          var referer: String? = null
          var timestamp: Int? = null
          var host_ip: String? = null
          var host: String? = null
          var http_method: String? = null
          var relative_path: String? = null
          var response_code: Int? = null
          var content_type: String? = null
          var url_block: Boolean? = null
          var process_name: String? = null
          var request_length_type: UrlscanLengthType? = null
          var request_content_length: Long? = null
          var request_content_type: String? = null
          var response_length_type: UrlscanLengthType? = null
          var response_content_length: Long? = null
          var response_content_type: String? = null
          var response_cache_control: String? = null
          var file_sha256: ByteString? = null
          // The lists are mutable only while decoding, and the Entry constructor turns them into
          // immutable copies.
          val request_header_keys = mutableListOf<String>()
          val response_header_keys = mutableListOf<String>()
          var precise_timestamp: Long? = null
          var interception_type: UrlscanInterceptionType? = null
          var response_location: String? = null
          var protocol: UrlscanProtocol? = null
          val certificates = mutableListOf<CertInfo>()
          var dirty_hydra_rule: DirtyHydraRule? = null
          val dirty_hydra_rules = mutableListOf<DirtyHydraRule>()
          val dirty_hydra_hits = mutableListOf<DirtyHydraRuleHit>()
          var parent_process_name: String? = null
          var command_line: String? = null
          var response_sha256: ByteString? = null
          var proxy: Boolean? = null
          var alert_id: String? = null
          var remote_port: Int? = null
          var dns_info: DnsInfo? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> referer = ProtoAdapter.STRING.decode(reader)
              3 -> timestamp = ProtoAdapter.UINT32.decode(reader)
              4 -> host_ip = ProtoAdapter.STRING.decode(reader)
              5 -> host = ProtoAdapter.STRING.decode(reader)
              6 -> http_method = ProtoAdapter.STRING.decode(reader)
              7 -> relative_path = ProtoAdapter.STRING.decode(reader)
              8 -> response_code = ProtoAdapter.UINT32.decode(reader)
              9 -> content_type = ProtoAdapter.STRING.decode(reader)
              10 -> url_block = ProtoAdapter.BOOL.decode(reader)
              11 -> process_name = ProtoAdapter.STRING.decode(reader)
              // For all five single enum fields, an unmapped number is caught and stored as an
              // unknown varint under the same tag. The field stays null, but the number is kept
              // for re-encoding.
              12 -> try {
                request_length_type = UrlscanLengthType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              13 -> request_content_length = ProtoAdapter.UINT64.decode(reader)
              14 -> request_content_type = ProtoAdapter.STRING.decode(reader)
              15 -> try {
                response_length_type = UrlscanLengthType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              16 -> response_content_length = ProtoAdapter.UINT64.decode(reader)
              17 -> response_content_type = ProtoAdapter.STRING.decode(reader)
              18 -> response_cache_control = ProtoAdapter.STRING.decode(reader)
              19 -> file_sha256 = ProtoAdapter.BYTES.decode(reader)
              20 -> request_header_keys.add(ProtoAdapter.STRING.decode(reader))
              21 -> response_header_keys.add(ProtoAdapter.STRING.decode(reader))
              22 -> precise_timestamp = ProtoAdapter.UINT64.decode(reader)
              23 -> try {
                interception_type = UrlscanInterceptionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              24 -> response_location = ProtoAdapter.STRING.decode(reader)
              25 -> try {
                protocol = UrlscanProtocol.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Each tag 26 record is a nested CertInfo decoded by its adapter. Nothing here
              // catches its errors, so an exception from that adapter ends the whole decode.
              26 -> certificates.add(CertInfo.ADAPTER.decode(reader))
              27 -> try {
                dirty_hydra_rule = DirtyHydraRule.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // In this list case an unmapped value drops out of dirty_hydra_rules while its
              // neighbours stay. Wire values 3, 99, 5 decode to [HOST_IS_IP, DOMAIN_LENGTH], and
              // 99 is kept in unknownFields.
              28 -> try {
                dirty_hydra_rules.add(DirtyHydraRule.ADAPTER.decode(reader))
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // Each tag 29 record decodes a full DirtyHydraRuleHit, which keeps an unmapped rule
              // id in its own unknown fields.
              29 -> dirty_hydra_hits.add(DirtyHydraRuleHit.ADAPTER.decode(reader))
              30 -> parent_process_name = ProtoAdapter.STRING.decode(reader)
              31 -> command_line = ProtoAdapter.STRING.decode(reader)
              32 -> response_sha256 = ProtoAdapter.BYTES.decode(reader)
              33 -> proxy = ProtoAdapter.BOOL.decode(reader)
              34 -> alert_id = ProtoAdapter.STRING.decode(reader)
              35 -> remote_port = ProtoAdapter.UINT32.decode(reader)
              // A second tag 36 record replaces the earlier DnsInfo; the two are not merged.
              36 -> dns_info = DnsInfo.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Entry(
            url = url,
            referer = referer,
            timestamp = timestamp,
            host_ip = host_ip,
            host = host,
            http_method = http_method,
            relative_path = relative_path,
            response_code = response_code,
            content_type = content_type,
            url_block = url_block,
            process_name = process_name,
            request_length_type = request_length_type,
            request_content_length = request_content_length,
            request_content_type = request_content_type,
            response_length_type = response_length_type,
            response_content_length = response_content_length,
            response_content_type = response_content_type,
            response_cache_control = response_cache_control,
            file_sha256 = file_sha256,
            request_header_keys = request_header_keys,
            response_header_keys = response_header_keys,
            precise_timestamp = precise_timestamp,
            interception_type = interception_type,
            response_location = response_location,
            protocol = protocol,
            certificates = certificates,
            dirty_hydra_rule = dirty_hydra_rule,
            dirty_hydra_rules = dirty_hydra_rules,
            dirty_hydra_hits = dirty_hydra_hits,
            parent_process_name = parent_process_name,
            command_line = command_line,
            response_sha256 = response_sha256,
            proxy = proxy,
            alert_id = alert_id,
            remote_port = remote_port,
            dns_info = dns_info,
            unknownFields = unknownFields
          )
        }

        // Drops the entry's unknown bytes and redacts the nested messages: each certificate
        // through CertInfo.ADAPTER, each hit through its own adapter, and dns_info when present.
        // Scalar fields such as url and command_line are left as they are, since none is marked
        // redacted.
        public override fun redact(`value`: Entry): Entry = value.copy(
          certificates = value.certificates.redactElements(CertInfo.ADAPTER),
          dirty_hydra_hits = value.dirty_hydra_hits.redactElements(DirtyHydraRuleHit.ADAPTER),
          dns_info = value.dns_info?.let(DnsInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds the feed's codec, the entry point for encoding or decoding a whole feed.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UrlinfoProbeFeed> = object :
        ProtoAdapter<UrlinfoProbeFeed>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlinfoProbeFeed::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.urlinfoprobe.UrlinfoProbeFeed",
      Syntax.PROTO_2,
      null
    ) {
      // Example: one entry whose encoded size is 5, plus vps_version 300, gives (3 + 1 + 5) + (3 +
      // 2) = 14 bytes. Tags 10000 and 10001 both take three-byte keys, and 300 takes two varint
      // bytes.
      public override fun encodedSize(`value`: UrlinfoProbeFeed): Int {
        var size = value.unknownFields.size
        size += Entry.ADAPTER.asRepeated().encodedSizeWithTag(10000, value.entries)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(10001, value.vps_version)
        return size
      }

      // Writes every entry, then the version, then the retained unknown bytes. An empty entries
      // list with a null version writes only the unknown bytes, which may be nothing.
      public override fun encode(writer: ProtoWriter, `value`: UrlinfoProbeFeed) {
        Entry.ADAPTER.asRepeated().encodeWithTag(writer, 10000, value.entries)
        ProtoAdapter.UINT32.encodeWithTag(writer, 10001, value.vps_version)
        writer.writeBytes(value.unknownFields)
      }

      // The when lists 10001 before 10000, but matching is by value, so the branch order has no
      // effect. entries keep the order in which their records appear in the input.
      public override fun decode(reader: ProtoReader): UrlinfoProbeFeed {
        var vps_version: Int? = null
        val entries = mutableListOf<Entry>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10001 -> vps_version = ProtoAdapter.UINT32.decode(reader)
            10000 -> entries.add(Entry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable entries list collected above is copied into an immutable one by the
        // constructor.
        return UrlinfoProbeFeed(
          entries = entries,
          vps_version = vps_version,
          unknownFields = unknownFields
        )
      }

      // Redacts each entry through Entry.ADAPTER and drops the feed's unknown bytes, keeping
      // vps_version as it is.
      public override fun redact(`value`: UrlinfoProbeFeed): UrlinfoProbeFeed = value.copy(
        entries = value.entries.redactElements(Entry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
