/*
 * Defines a proto2 message that carries licensing, customer segment, flow and session context,
 * along with its Builder, three nested enums and the ProtoAdapter that reads and writes it.
 * Instances come from the constructor, from Builder.build or from ADAPTER.decode, and all three
 * paths end in the same constructor, which passes the repeated list through immutableCopyOf.
 * ADAPTER.encode writes the non-null fields in tag order and then the preserved unknown bytes.
 * encodedSize must add up exactly the same parts so that length prefixes match. An enum field
 * decoded with an unrecognized number is left null, and its raw value is kept in unknownFields so
 * that re-encoding does not lose it.
 */
package com.avast.analytics.v4.proto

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every scalar field is nullable, and null means the field was absent on the wire; nothing here
 * substitutes a proto default. The repeated field uses an empty list instead. unknownFields holds
 * bytes for tags this class does not model, so they survive a decode/encode round trip.
 */
class Common(
  previous_request_id: List<String> = emptyList(),
  element: Int? = null,
  license_type: Ipm.LicenseType? = null,
  licensing_stage: LicensingStage? = null,
  installation_age: Int? = null,
  customer_segment: CustomerSegment? = null,
  remaining_days_to_expiration: Int? = null,
  flow_id: String? = null,
  cohort_id: Int? = null,
  days_from_last_edition_change: Int? = null,
  brand_code: String? = null,
  original_flow_id: String? = null,
  ui_session_id: String? = null,
  simple_license_type: SimpleLicenseType? = null,
  num_smart_scans: Int? = null,
  is_paid_customer_segment: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Common, Common.Builder>(ADAPTER, unknownFields) {
  /**
   * Each WireField annotation ties a property to its tag number and to the adapter named by a
   * string. The tag, the adapter and the matching branches in encodedSize, encode and decode must
   * all change together.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val element: Int? = element

  /**
   * The adapter string uses ${'$'} to produce a literal dollar sign, which forms the JVM binary
   * name of the nested LicenseType enum inside Ipm.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Ipm${'$'}LicenseType#ADAPTER",
  )
  @JvmField
  val license_type: Ipm.LicenseType? = license_type

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Common${'$'}LicensingStage#ADAPTER",
  )
  @JvmField
  val licensing_stage: LicensingStage? = licensing_stage

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val installation_age: Int? = installation_age

  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Common${'$'}CustomerSegment#ADAPTER",
  )
  @JvmField
  val customer_segment: CustomerSegment? = customer_segment

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val remaining_days_to_expiration: Int? = remaining_days_to_expiration

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val flow_id: String? = flow_id

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val cohort_id: Int? = cohort_id

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val days_from_last_edition_change: Int? = days_from_last_edition_change

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val brand_code: String? = brand_code

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val original_flow_id: String? = original_flow_id

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val ui_session_id: String? = ui_session_id

  @field:WireField(
    tag = 14,
    adapter = "com.avast.analytics.v4.proto.Common${'$'}SimpleLicenseType#ADAPTER",
  )
  @JvmField
  val simple_license_type: SimpleLicenseType? = simple_license_type

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val num_smart_scans: Int? = num_smart_scans

  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val is_paid_customer_segment: Boolean? = is_paid_customer_segment

  /**
   * Tag 1 is declared last among the properties but is encoded first, because encode and
   * encodedSize run in tag order rather than in declaration order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  /**
   * Built through immutableCopyOf from the constructor argument, so the message exposes a
   * read-only List whichever path created it.
   */
  @JvmField
  val previous_request_id: List<String> = immutableCopyOf("previous_request_id",
      previous_request_id)

  /**
   * Hands the builder the same list reference and the same values, so editing the builder and
   * calling build gives a new message and leaves this one unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.previous_request_id = previous_request_id
    builder.element = element
    builder.license_type = license_type
    builder.licensing_stage = licensing_stage
    builder.installation_age = installation_age
    builder.customer_segment = customer_segment
    builder.remaining_days_to_expiration = remaining_days_to_expiration
    builder.flow_id = flow_id
    builder.cohort_id = cohort_id
    builder.days_from_last_edition_change = days_from_last_edition_change
    builder.brand_code = brand_code
    builder.original_flow_id = original_flow_id
    builder.ui_session_id = ui_session_id
    builder.simple_license_type = simple_license_type
    builder.num_smart_scans = num_smart_scans
    builder.is_paid_customer_segment = is_paid_customer_segment
    // Carries the unknown bytes over so that a message rebuilt from this builder still re-encodes
    // tags it does not model.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(flow_id = "x") changes only that field.
   * Passing null clears a field, and the result goes back through the constructor and its
   * immutableCopyOf step.
   */
  fun copy(
    previous_request_id: List<String> = this.previous_request_id,
    element: Int? = this.element,
    license_type: Ipm.LicenseType? = this.license_type,
    licensing_stage: LicensingStage? = this.licensing_stage,
    installation_age: Int? = this.installation_age,
    customer_segment: CustomerSegment? = this.customer_segment,
    remaining_days_to_expiration: Int? = this.remaining_days_to_expiration,
    flow_id: String? = this.flow_id,
    cohort_id: Int? = this.cohort_id,
    days_from_last_edition_change: Int? = this.days_from_last_edition_change,
    brand_code: String? = this.brand_code,
    original_flow_id: String? = this.original_flow_id,
    ui_session_id: String? = this.ui_session_id,
    simple_license_type: SimpleLicenseType? = this.simple_license_type,
    num_smart_scans: Int? = this.num_smart_scans,
    is_paid_customer_segment: Boolean? = this.is_paid_customer_segment,
    unknownFields: ByteString = this.unknownFields,
  ): Common = Common(previous_request_id, element, license_type, licensing_stage,
      installation_age, customer_segment, remaining_days_to_expiration, flow_id, cohort_id,
      days_from_last_edition_change, brand_code, original_flow_id, ui_session_id,
      simple_license_type, num_smart_scans, is_paid_customer_segment, unknownFields)

  /**
   * Two messages are equal only if every field matches and their unknownFields bytes also match.
   * As a result, two messages that differ only in tags this class does not understand are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Common) return false
    // unknownFields is compared first, before the per-field checks.
    if (unknownFields != other.unknownFields) return false
    if (previous_request_id != other.previous_request_id) return false
    if (element != other.element) return false
    if (license_type != other.license_type) return false
    if (licensing_stage != other.licensing_stage) return false
    if (installation_age != other.installation_age) return false
    if (customer_segment != other.customer_segment) return false
    if (remaining_days_to_expiration != other.remaining_days_to_expiration) return false
    if (flow_id != other.flow_id) return false
    if (cohort_id != other.cohort_id) return false
    if (days_from_last_edition_change != other.days_from_last_edition_change) return false
    if (brand_code != other.brand_code) return false
    if (original_flow_id != other.original_flow_id) return false
    if (ui_session_id != other.ui_session_id) return false
    if (simple_license_type != other.simple_license_type) return false
    if (num_smart_scans != other.num_smart_scans) return false
    if (is_paid_customer_segment != other.is_paid_customer_segment) return false
    return true
  }

  /**
   * The result is cached in the base Message's hashCode slot, and 0 marks it as not yet computed.
   * A message whose combined hash happens to be 0 is therefore recomputed on every call, which
   * still gives the same value because the fields never change.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    // The combination starts from the unknownFields hash and, for each field in tag order,
    // multiplies by 37 and adds the field's hash, using 0 for null. Int arithmetic wraps on
    // overflow, which is harmless for a hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + previous_request_id.hashCode()
      result = result * 37 + (element?.hashCode() ?: 0)
      result = result * 37 + (license_type?.hashCode() ?: 0)
      result = result * 37 + (licensing_stage?.hashCode() ?: 0)
      result = result * 37 + (installation_age?.hashCode() ?: 0)
      result = result * 37 + (customer_segment?.hashCode() ?: 0)
      result = result * 37 + (remaining_days_to_expiration?.hashCode() ?: 0)
      result = result * 37 + (flow_id?.hashCode() ?: 0)
      result = result * 37 + (cohort_id?.hashCode() ?: 0)
      result = result * 37 + (days_from_last_edition_change?.hashCode() ?: 0)
      result = result * 37 + (brand_code?.hashCode() ?: 0)
      result = result * 37 + (original_flow_id?.hashCode() ?: 0)
      result = result * 37 + (ui_session_id?.hashCode() ?: 0)
      result = result * 37 + (simple_license_type?.hashCode() ?: 0)
      result = result * 37 + (num_smart_scans?.hashCode() ?: 0)
      result = result * 37 + (is_paid_customer_segment?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set, so a message with every field null and an empty list
   * prints as Common{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values go through sanitize before printing, while numbers, booleans and enum
    // constants are printed directly.
    if (previous_request_id.isNotEmpty()) result += """previous_request_id=${sanitize(previous_request_id)}"""
    if (element != null) result += """element=$element"""
    if (license_type != null) result += """license_type=$license_type"""
    if (licensing_stage != null) result += """licensing_stage=$licensing_stage"""
    if (installation_age != null) result += """installation_age=$installation_age"""
    if (customer_segment != null) result += """customer_segment=$customer_segment"""
    if (remaining_days_to_expiration != null) result +=
        """remaining_days_to_expiration=$remaining_days_to_expiration"""
    if (flow_id != null) result += """flow_id=${sanitize(flow_id)}"""
    if (cohort_id != null) result += """cohort_id=$cohort_id"""
    if (days_from_last_edition_change != null) result +=
        """days_from_last_edition_change=$days_from_last_edition_change"""
    if (brand_code != null) result += """brand_code=${sanitize(brand_code)}"""
    if (original_flow_id != null) result += """original_flow_id=${sanitize(original_flow_id)}"""
    if (ui_session_id != null) result += """ui_session_id=${sanitize(ui_session_id)}"""
    if (simple_license_type != null) result += """simple_license_type=$simple_license_type"""
    if (num_smart_scans != null) result += """num_smart_scans=$num_smart_scans"""
    if (is_paid_customer_segment != null) result += """is_paid_customer_segment=$is_paid_customer_segment"""
    // For example, a message with only element=3 and flow_id set prints as Common{element=3,
    // flow_id=...}, with the fields joined by a comma and space in tag order.
    return result.joinToString(prefix = "Common{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable holder that mirrors every message field. Its public fields can be set in any order
   * before build, and build reads them all at once.
   */
  class Builder : Message.Builder<Common, Builder>() {
    /**
     * Starts as an empty list rather than null, which matches the message's default for the
     * repeated field.
     */
    @JvmField
    var previous_request_id: List<String> = listOf()

    @JvmField
    var element: Int? = null

    @JvmField
    var license_type: Ipm.LicenseType? = null

    @JvmField
    var licensing_stage: LicensingStage? = null

    @JvmField
    var installation_age: Int? = null

    @JvmField
    var customer_segment: CustomerSegment? = null

    @JvmField
    var remaining_days_to_expiration: Int? = null

    @JvmField
    var flow_id: String? = null

    @JvmField
    var cohort_id: Int? = null

    @JvmField
    var days_from_last_edition_change: Int? = null

    @JvmField
    var brand_code: String? = null

    @JvmField
    var original_flow_id: String? = null

    @JvmField
    var ui_session_id: String? = null

    @JvmField
    var simple_license_type: SimpleLicenseType? = null

    @JvmField
    var num_smart_scans: Int? = null

    @JvmField
    var is_paid_customer_segment: Boolean? = null

    /**
     * Collects the current values into a new message, and buildUnknownFields adds any unknown
     * bytes gathered through addUnknownFields. Calling build more than once yields separate but
     * equal messages as long as nothing changes in between.
     */
    override fun build(): Common = Common(
      previous_request_id = previous_request_id,
      element = element,
      license_type = license_type,
      licensing_stage = licensing_stage,
      installation_age = installation_age,
      customer_segment = customer_segment,
      remaining_days_to_expiration = remaining_days_to_expiration,
      flow_id = flow_id,
      cohort_id = cohort_id,
      days_from_last_edition_change = days_from_last_edition_change,
      brand_code = brand_code,
      original_flow_id = original_flow_id,
      ui_session_id = ui_session_id,
      simple_license_type = simple_license_type,
      num_smart_scans = num_smart_scans,
      is_paid_customer_segment = is_paid_customer_segment,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Wire numbers 0 to 6. LICENSED is the value for 0 and is passed to the EnumAdapter as this
   * enum's identity value.
   */
  enum class LicensingStage(
    override val value: Int,
  ) : WireEnum {
    LICENSED(0),
    EXPIRING(1),
    EXPIRED(2),
    TRIAL(3),
    TRIAL_EXPIRING(4),
    TRIAL_EXPIRED(5),
    SOFT_TRIAL_OR_BLACKLISTED(6),
    ;

    companion object {
      /**
       * The adapter turns a varint into a constant through fromValue. When fromValue returns null,
       * the decode branch in Common's ADAPTER catches the resulting EnumConstantNotFoundException.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<LicensingStage> = object :
          EnumAdapter<LicensingStage>(LicensingStage::class, Syntax.PROTO_2, LICENSED) {
        override fun fromValue(value: Int): LicensingStage? = LicensingStage.fromValue(value)
      }

      /**
       * Maps a wire number to its constant and returns null for any number outside 0 to 6, for
       * example 7 or a negative number.
       */
      @JvmStatic
      fun fromValue(value: Int): LicensingStage? = when (value) {
        0 -> LICENSED
        1 -> EXPIRING
        2 -> EXPIRED
        3 -> TRIAL
        4 -> TRIAL_EXPIRING
        5 -> TRIAL_EXPIRED
        6 -> SOFT_TRIAL_OR_BLACKLISTED
        else -> null
      }
    }
  }

  /**
   * Numbering starts at 1 and there is no constant for 0, so this enum has no identity value and
   * its adapter is built with null in that position.
   */
  enum class CustomerSegment(
    override val value: Int,
  ) : WireEnum {
    PE(1),
    PN(2),
    FF(3),
    FE(4),
    FN(5),
    ;

    companion object {
      /**
       * On decode, a value of 0 or anything above 5 leads to EnumConstantNotFoundException, and
       * the field is then kept as an unknown field.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CustomerSegment> = object :
          EnumAdapter<CustomerSegment>(CustomerSegment::class, Syntax.PROTO_2, null) {
        override fun fromValue(value: Int): CustomerSegment? = CustomerSegment.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): CustomerSegment? = when (value) {
        1 -> PE
        2 -> PN
        3 -> FF
        4 -> FE
        5 -> FN
        else -> null
      }
    }
  }

  /**
   * Wire numbers 0 to 5, with Free (0) as the identity value given to the adapter.
   */
  enum class SimpleLicenseType(
    override val value: Int,
  ) : WireEnum {
    Free(0),
    Trial(1),
    Paid(2),
    Oem(3),
    TrialPreAuth(4),
    Beta(5),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SimpleLicenseType> = object :
          EnumAdapter<SimpleLicenseType>(SimpleLicenseType::class, Syntax.PROTO_2, Free) {
        override fun fromValue(value: Int): SimpleLicenseType? = SimpleLicenseType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): SimpleLicenseType? = when (value) {
        0 -> Free
        1 -> Trial
        2 -> Paid
        3 -> Oem
        4 -> TrialPreAuth
        5 -> Beta
        else -> null
      }
    }
  }

  /**
   * Holds the message adapter that every serialization path uses, plus serialVersionUID.
   */
  companion object {
    /**
     * A length-delimited adapter, so when this message is nested in another one it is written as a
     * tag, then a length, then the encodedSize bytes. The type URL string identifies the message
     * type, for example when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Common> = object : ProtoAdapter<Common>(
      FieldEncoding.LENGTH_DELIMITED, 
      Common::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Common", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes encode writes. A field added to encode but not
      // here would make any enclosing length prefix wrong. As a worked example, element=5 costs 2
      // bytes (a one-byte key for tag 2 plus a one-byte varint), and flow_id="abc" costs 5 bytes
      // (key, length and 3 bytes of data).
      override fun encodedSize(value: Common): Int {
        // The unknown bytes are counted as they are, because encode writes them back unchanged.
        var size = value.unknownFields.size
        // Each list element is sized as its own tag-1 field, so an empty list adds 0. Null scalar
        // fields below add 0 as well.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.previous_request_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.element)
        size += Ipm.LicenseType.ADAPTER.encodedSizeWithTag(3, value.license_type)
        size += LicensingStage.ADAPTER.encodedSizeWithTag(4, value.licensing_stage)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.installation_age)
        size += CustomerSegment.ADAPTER.encodedSizeWithTag(6, value.customer_segment)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.remaining_days_to_expiration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.flow_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.cohort_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.days_from_last_edition_change)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.brand_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.original_flow_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.ui_session_id)
        size += SimpleLicenseType.ADAPTER.encodedSizeWithTag(14, value.simple_license_type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.num_smart_scans)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.is_paid_customer_segment)
        return size
      }

      // Writes fields in ascending tag order and skips null scalars. A negative int32 such as
      // remaining_days_to_expiration=-1 still encodes as a full 10-byte varint, as protobuf
      // requires.
      override fun encode(writer: ProtoWriter, value: Common) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.previous_request_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.element)
        Ipm.LicenseType.ADAPTER.encodeWithTag(writer, 3, value.license_type)
        LicensingStage.ADAPTER.encodeWithTag(writer, 4, value.licensing_stage)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.installation_age)
        CustomerSegment.ADAPTER.encodeWithTag(writer, 6, value.customer_segment)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.remaining_days_to_expiration)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.flow_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.cohort_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.days_from_last_edition_change)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.brand_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.original_flow_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ui_session_id)
        SimpleLicenseType.ADAPTER.encodeWithTag(writer, 14, value.simple_license_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.num_smart_scans)
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_paid_customer_segment)
        // Unknown fields are appended after all modeled tags, so their original position among the
        // known fields is not kept.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tag by tag into local variables, then builds one immutable message at the end. A tag
      // that appears more than once overwrites the earlier value for scalars, while tag 1 appends
      // instead.
      override fun decode(reader: ProtoReader): Common {
        // Starts out mutable so repeated occurrences of tag 1 can accumulate. The constructor then
        // turns it into the read-only list.
        val previous_request_id = mutableListOf<String>()
        var element: Int? = null
        var license_type: Ipm.LicenseType? = null
        var licensing_stage: LicensingStage? = null
        var installation_age: Int? = null
        var customer_segment: CustomerSegment? = null
        var remaining_days_to_expiration: Int? = null
        var flow_id: String? = null
        var cohort_id: Int? = null
        var days_from_last_edition_change: Int? = null
        var brand_code: String? = null
        var original_flow_id: String? = null
        var ui_session_id: String? = null
        var simple_license_type: SimpleLicenseType? = null
        var num_smart_scans: Int? = null
        var is_paid_customer_segment: Boolean? = null
        // forEachTag loops until the message's bytes are used up and returns the unknown fields
        // collected along the way as a ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 adds one string, so two tag-1 entries "a" then "b" decode
            // to the list [a, b].
            1 -> previous_request_id.add(ProtoAdapter.STRING.decode(reader))
            2 -> element = ProtoAdapter.INT32.decode(reader)
            // An unrecognized enum number does not fail the decode. The field stays null, and the
            // raw number is written into unknownFields as a varint under the same tag.
            3 -> try {
              license_type = Ipm.LicenseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // As a worked example, tag 4 carrying 9 gives licensing_stage=null, and
              // unknownFields then contains tag 4 with varint 9. Encoding the message again writes
              // that pair back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              licensing_stage = LicensingStage.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> installation_age = ProtoAdapter.INT32.decode(reader)
            6 -> try {
              customer_segment = CustomerSegment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> remaining_days_to_expiration = ProtoAdapter.INT32.decode(reader)
            8 -> flow_id = ProtoAdapter.STRING.decode(reader)
            9 -> cohort_id = ProtoAdapter.INT32.decode(reader)
            10 -> days_from_last_edition_change = ProtoAdapter.INT32.decode(reader)
            11 -> brand_code = ProtoAdapter.STRING.decode(reader)
            12 -> original_flow_id = ProtoAdapter.STRING.decode(reader)
            13 -> ui_session_id = ProtoAdapter.STRING.decode(reader)
            14 -> try {
              simple_license_type = SimpleLicenseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> num_smart_scans = ProtoAdapter.INT32.decode(reader)
            16 -> is_paid_customer_segment = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // All collected values, including the unknown bytes returned by forEachTag, pass through
        // the same constructor that the Builder uses.
        return Common(
          previous_request_id = previous_request_id,
          element = element,
          license_type = license_type,
          licensing_stage = licensing_stage,
          installation_age = installation_age,
          customer_segment = customer_segment,
          remaining_days_to_expiration = remaining_days_to_expiration,
          flow_id = flow_id,
          cohort_id = cohort_id,
          days_from_last_edition_change = days_from_last_edition_change,
          brand_code = brand_code,
          original_flow_id = original_flow_id,
          ui_session_id = ui_session_id,
          simple_license_type = simple_license_type,
          num_smart_scans = num_smart_scans,
          is_paid_customer_segment = is_paid_customer_segment,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes. No field here is marked for redaction, so every modeled
      // value is kept as it is.
      override fun redact(value: Common): Common = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0L for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
