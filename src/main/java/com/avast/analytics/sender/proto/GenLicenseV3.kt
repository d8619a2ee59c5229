/*
 * Defines an immutable proto2 license-state message for the Wire runtime. It holds string
 * identifiers, a partner number, a license mode, an active flag, a grace flag and an inactive
 * reason and subreason. A Builder gathers values and build() freezes them, while newBuilder() and
 * copy() go the other way. The companion ADAPTER encodes by sizing first and then writing each
 * tagged field followed by preserved unknown bytes. Decoding loops over tags, mapping the nested
 * enums through their own adapters and keeping unrecognised tags and unrecognised enum numbers as
 * unknown fields.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional and nullable, and null means the field is absent on the wire. The tag
 * numbers are not contiguous and must not change, since they are what the encoded bytes carry.
 * unknownFields keeps the raw bytes of tags this class does not model, so they survive a decode
 * and re-encode.
 */
class GenLicenseV3(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val psn: String? = null,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val skup: String? = null,
  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val replaced_psn: String? = null,
  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val partner_id: Long? = null,
  @WireField(
    tag = 16,
    adapter = "com.avast.analytics.sender.proto.GenLicenseV3${'$'}ModeTypeV3#ADAPTER"
  )
  @JvmField
  val license_type: GenLicenseV3.ModeTypeV3? = null,
  @WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val account_id: String? = null,
  @WireField(
    tag = 23,
    adapter = "com.avast.analytics.sender.proto.GenLicenseV3${'$'}ActiveLicenseV3#ADAPTER"
  )
  @JvmField
  val active: GenLicenseV3.ActiveLicenseV3? = null,
  @WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val active_grace_flag: Boolean? = null,
  @WireField(
    tag = 25,
    adapter = "com.avast.analytics.sender.proto.GenLicenseV3${'$'}InactiveSubcriptionReasonV3#ADAPTER"
  )
  @JvmField
  val inactive_reason: GenLicenseV3.InactiveSubcriptionReasonV3? = null,
  @WireField(
    tag = 26,
    adapter = "com.avast.analytics.sender.proto.GenLicenseV3${'$'}InactiveSubscriptionSubreasonV3#ADAPTER"
  )
  @JvmField
  val inactive_subreason: GenLicenseV3.InactiveSubscriptionSubreasonV3? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GenLicenseV3, GenLicenseV3.Builder>(ADAPTER, unknownFields) {


  // Copies every field plus unknownFields, so calling build() on an untouched builder gives a
  // message equal to this one. A new field has to be added here and also in copy, equals,
  // hashCode, toString, Builder, build and the three adapter methods.
  override fun newBuilder(): GenLicenseV3.Builder {
    val builder = Builder()
    builder.psn = psn
    builder.skup = skup
    builder.replaced_psn = replaced_psn
    builder.partner_id = partner_id
    builder.license_type = license_type
    builder.account_id = account_id
    builder.active = active
    builder.active_grace_flag = active_grace_flag
    builder.inactive_reason = inactive_reason
    builder.inactive_subreason = inactive_subreason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so a caller names only what changes. Passing
  // ByteString.EMPTY for unknownFields drops the preserved bytes, which is exactly what redact
  // does.
  fun copy(
    psn: String? = this.psn,
    skup: String? = this.skup,
    replaced_psn: String? = this.replaced_psn,
    partner_id: Long? = this.partner_id,
    license_type: GenLicenseV3.ModeTypeV3? = this.license_type,
    account_id: String? = this.account_id,
    active: GenLicenseV3.ActiveLicenseV3? = this.active,
    active_grace_flag: Boolean? = this.active_grace_flag,
    inactive_reason: GenLicenseV3.InactiveSubcriptionReasonV3? = this.inactive_reason,
    inactive_subreason: GenLicenseV3.InactiveSubscriptionSubreasonV3? = this.inactive_subreason,
    unknownFields: ByteString = this.unknownFields
  ): GenLicenseV3 = GenLicenseV3(psn, skup, replaced_psn, partner_id, license_type, account_id,
      active, active_grace_flag, inactive_reason, inactive_subreason, unknownFields)

  // unknownFields is compared first, so two messages with identical known fields are still unequal
  // if their leftover bytes differ. Enum fields compare by constant identity.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenLicenseV3) return false
    if (unknownFields != other.unknownFields) return false
    if (psn != other.psn) return false
    if (skup != other.skup) return false
    if (replaced_psn != other.replaced_psn) return false
    if (partner_id != other.partner_id) return false
    if (license_type != other.license_type) return false
    if (account_id != other.account_id) return false
    if (active != other.active) return false
    if (active_grace_flag != other.active_grace_flag) return false
    if (inactive_reason != other.inactive_reason) return false
    if (inactive_subreason != other.inactive_subreason) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
  // message whose hash truly comes out as 0 is simply recomputed on every call. Each step
  // multiplies by 37 and adds the next field's hash or 0 when null. For example, with
  // unknownFields hashing to u and only skup set with hash h, the result is (u*1369 + h)
  // multiplied by 37 eight more times, and Int overflow just wraps.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (psn?.hashCode() ?: 0)
      result = result * 37 + (skup?.hashCode() ?: 0)
      result = result * 37 + (replaced_psn?.hashCode() ?: 0)
      result = result * 37 + (partner_id?.hashCode() ?: 0)
      result = result * 37 + (license_type?.hashCode() ?: 0)
      result = result * 37 + (account_id?.hashCode() ?: 0)
      result = result * 37 + (active?.hashCode() ?: 0)
      result = result * 37 + (active_grace_flag?.hashCode() ?: 0)
      result = result * 37 + (inactive_reason?.hashCode() ?: 0)
      result = result * 37 + (inactive_subreason?.hashCode() ?: 0)
      // The message is immutable, so threads that compute the hash concurrently all store the same
      // value.
      hashCode = result
    }
    return result
  }

  // Only non-null fields appear, and string fields pass through Internal.sanitize first. For
  // example, a message with partner_id 7 and active ACTIVE prints GenLicenseV3{partner_id=7,
  // active=ACTIVE}, with enum names coming from the constants.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (psn != null) result += """psn=${sanitize(psn)}"""
    if (skup != null) result += """skup=${sanitize(skup)}"""
    if (replaced_psn != null) result += """replaced_psn=${sanitize(replaced_psn)}"""
    if (partner_id != null) result += """partner_id=$partner_id"""
    if (license_type != null) result += """license_type=$license_type"""
    if (account_id != null) result += """account_id=${sanitize(account_id)}"""
    if (active != null) result += """active=$active"""
    if (active_grace_flag != null) result += """active_grace_flag=$active_grace_flag"""
    if (inactive_reason != null) result += """inactive_reason=$inactive_reason"""
    if (inactive_subreason != null) result += """inactive_subreason=$inactive_subreason"""
    return result.joinToString(prefix = "GenLicenseV3{", separator = ", ", postfix = "}")
  }

  // The fields are public through @JvmField, so Java code can assign them directly, and each
  // setter returns this for chaining. Nothing is validated: build() never fails for a missing
  // value, because every field is optional.
  class Builder : Message.Builder<GenLicenseV3, Builder>() {
    @JvmField
    var psn: String? = null

    @JvmField
    var skup: String? = null

    @JvmField
    var replaced_psn: String? = null

    @JvmField
    var partner_id: Long? = null

    @JvmField
    var license_type: GenLicenseV3.ModeTypeV3? = null

    @JvmField
    var account_id: String? = null

    @JvmField
    var active: GenLicenseV3.ActiveLicenseV3? = null

    @JvmField
    var active_grace_flag: Boolean? = null

    @JvmField
    var inactive_reason: GenLicenseV3.InactiveSubcriptionReasonV3? = null

    @JvmField
    var inactive_subreason: GenLicenseV3.InactiveSubscriptionSubreasonV3? = null

    fun psn(psn: String?): Builder {
      this.psn = psn
      return this
    }

    fun skup(skup: String?): Builder {
      this.skup = skup
      return this
    }

    fun replaced_psn(replaced_psn: String?): Builder {
      this.replaced_psn = replaced_psn
      return this
    }

    fun partner_id(partner_id: Long?): Builder {
      this.partner_id = partner_id
      return this
    }

    fun license_type(license_type: GenLicenseV3.ModeTypeV3?): Builder {
      this.license_type = license_type
      return this
    }

    fun account_id(account_id: String?): Builder {
      this.account_id = account_id
      return this
    }

    fun active(active: GenLicenseV3.ActiveLicenseV3?): Builder {
      this.active = active
      return this
    }

    fun active_grace_flag(active_grace_flag: Boolean?): Builder {
      this.active_grace_flag = active_grace_flag
      return this
    }

    fun inactive_reason(inactive_reason: GenLicenseV3.InactiveSubcriptionReasonV3?): Builder {
      this.inactive_reason = inactive_reason
      return this
    }

    fun inactive_subreason(inactive_subreason: GenLicenseV3.InactiveSubscriptionSubreasonV3?): Builder {
      this.inactive_subreason = inactive_subreason
      return this
    }

    /**
     * buildUnknownFields() returns whatever bytes were added through addUnknownFields, for example
     * those carried over by newBuilder().
     */
    override fun build(): GenLicenseV3 = GenLicenseV3(
        psn = psn, 
        skup = skup, 
        replaced_psn = replaced_psn, 
        partner_id = partner_id, 
        license_type = license_type, 
        account_id = account_id, 
        active = active, 
        active_grace_flag = active_grace_flag, 
        inactive_reason = inactive_reason, 
        inactive_subreason = inactive_subreason, 
        unknownFields = buildUnknownFields()
    )
  }

  // value is the number written on the wire.
  enum class ActiveLicenseV3(
    override val value: Int
  ) : WireEnum {
    ACTIVE(1),

    INACTIVE(2);

    /**
     * The adapter's third argument is null, so this enum has no identity constant, whereas
     * ModeTypeV3 passes UNSUPPORTED there.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ActiveLicenseV3> = object : EnumAdapter<ActiveLicenseV3>(
        ActiveLicenseV3::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): GenLicenseV3.ActiveLicenseV3? = ActiveLicenseV3.fromValue(value)
      }

      /**
       * Any number other than 1 or 2 yields null, which the adapter turns into
       * EnumConstantNotFoundException; the message decoder catches that exception.
       */
      @JvmStatic
      fun fromValue(value: Int): ActiveLicenseV3? = when (value) {
        1 -> ACTIVE
        2 -> INACTIVE
        else -> null
      }
    }
  }

  // Only 1 to 4 are mapped; 0 and anything higher decode as unknown.
  enum class InactiveSubcriptionReasonV3(
    override val value: Int
  ) : WireEnum {
    EXPIRED(1),

    BILLING(2),

    DISABLED(3),

    PARTNER(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<InactiveSubcriptionReasonV3> = object : EnumAdapter<InactiveSubcriptionReasonV3>(
        InactiveSubcriptionReasonV3::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): GenLicenseV3.InactiveSubcriptionReasonV3? = InactiveSubcriptionReasonV3.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): InactiveSubcriptionReasonV3? = when (value) {
        1 -> EXPIRED
        2 -> BILLING
        3 -> DISABLED
        4 -> PARTNER
        else -> null
      }
    }
  }

  // Numbers 1 to 19 are mapped. Nothing in this class ties a subreason to inactive_reason, so any
  // pairing, such as reason EXPIRED with subreason PARTNER_CANCELED, encodes and decodes without
  // complaint.
  enum class InactiveSubscriptionSubreasonV3(
    override val value: Int
  ) : WireEnum {
    BILLING_PAUSED(1),

    BILLING_ON_HOLD(2),

    DISABLED_SEAT(3),

    DISABLED_EXCHANGED(4),

    DISABLED_REPLACED(5),

    DISABLED_ACCOUNT_PURGED(6),

    DISABLED_ABUSE(7),

    DISABLED_EMBARGOED(8),

    DISABLED_FRAUD(9),

    DISABLED_REFUNDED(10),

    PARTNER_NO_LONGER_CUSTOMER(11),

    PARTNER_CANCELED(12),

    PARTNER_USER_CANCELED(13),

    PARTNER_ON_HOLD(14),

    PARTNER_NO_LONGER_SUPPORTED(15),

    PARTNER_CHANGE_COVERAGE(16),

    PARTNER_ON_EXPIRATION(17),

    PARTNER_REPLACED(18),

    PARTNER_FULFILLMENT_FAILURE(19);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<InactiveSubscriptionSubreasonV3> = object : EnumAdapter<InactiveSubscriptionSubreasonV3>(
        InactiveSubscriptionSubreasonV3::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): GenLicenseV3.InactiveSubscriptionSubreasonV3? = InactiveSubscriptionSubreasonV3.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): InactiveSubscriptionSubreasonV3? = when (value) {
        1 -> BILLING_PAUSED
        2 -> BILLING_ON_HOLD
        3 -> DISABLED_SEAT
        4 -> DISABLED_EXCHANGED
        5 -> DISABLED_REPLACED
        6 -> DISABLED_ACCOUNT_PURGED
        7 -> DISABLED_ABUSE
        8 -> DISABLED_EMBARGOED
        9 -> DISABLED_FRAUD
        10 -> DISABLED_REFUNDED
        11 -> PARTNER_NO_LONGER_CUSTOMER
        12 -> PARTNER_CANCELED
        13 -> PARTNER_USER_CANCELED
        14 -> PARTNER_ON_HOLD
        15 -> PARTNER_NO_LONGER_SUPPORTED
        16 -> PARTNER_CHANGE_COVERAGE
        17 -> PARTNER_ON_EXPIRATION
        18 -> PARTNER_REPLACED
        19 -> PARTNER_FULFILLMENT_FAILURE
        else -> null
      }
    }
  }

  // This is the only enum here with a constant for 0.
  enum class ModeTypeV3(
    override val value: Int
  ) : WireEnum {
    UNSUPPORTED(0),

    NO_LICENSE(1),

    FREE(2),

    TRIAL(3),

    PAID(4),

    OEM(5),

    PRE_AUTH_TRIAL(6),

    BETA(7),

    FREEMIUM(8),

    TRIAL_HARDCODED(9);

    companion object {
      /**
       * UNSUPPORTED is passed as the identity constant, unlike the other enums, which pass null.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ModeTypeV3> = object : EnumAdapter<ModeTypeV3>(
        ModeTypeV3::class,
        Syntax.PROTO_2,
        ModeTypeV3.UNSUPPORTED
      ) {
        override fun fromValue(value: Int): GenLicenseV3.ModeTypeV3? = ModeTypeV3.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ModeTypeV3? = when (value) {
        0 -> UNSUPPORTED
        1 -> NO_LICENSE
        2 -> FREE
        3 -> TRIAL
        4 -> PAID
        5 -> OEM
        6 -> PRE_AUTH_TRIAL
        7 -> BETA
        8 -> FREEMIUM
        9 -> TRIAL_HARDCODED
        else -> null
      }
    }
  }

  companion object {
    /**
     * A fixed serial version keeps Java-serialised forms of this class compatible as long as the
     * fields keep their shape.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested inside another message.
     * The type URL string identifies the message when it is packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GenLicenseV3> = object : ProtoAdapter<GenLicenseV3>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenLicenseV3::class, 
      "type.googleapis.com/com.avast.analytics.sender.proto.GenLicenseV3", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly the number of bytes encode writes, because callers use it to size
      // buffers and length prefixes. Null fields add nothing, and unknownFields adds its raw byte
      // length. For example, psn "ab" costs 4 bytes: a 1-byte key for tag 1, a 1-byte length and 2
      // bytes of data. license_type PAID costs 3 bytes, because the key for tag 16 needs two
      // varint bytes and the value 4 needs one.
      override fun encodedSize(value: GenLicenseV3): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.psn)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.skup)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.replaced_psn)
        size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.partner_id)
        size += GenLicenseV3.ModeTypeV3.ADAPTER.encodedSizeWithTag(16, value.license_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.account_id)
        size += GenLicenseV3.ActiveLicenseV3.ADAPTER.encodedSizeWithTag(23, value.active)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(24, value.active_grace_flag)
        size += GenLicenseV3.InactiveSubcriptionReasonV3.ADAPTER.encodedSizeWithTag(25, value.inactive_reason)
        size += GenLicenseV3.InactiveSubscriptionSubreasonV3.ADAPTER.encodedSizeWithTag(26,
            value.inactive_subreason)
        return size
      }

      // Known fields are written in ascending tag order and the preserved unknown bytes come last.
      // A decoded message whose unknown tags sat between known ones therefore re-encodes with
      // different byte order but the same content.
      override fun encode(writer: ProtoWriter, value: GenLicenseV3) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.psn)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.skup)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.replaced_psn)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, value.partner_id)
        GenLicenseV3.ModeTypeV3.ADAPTER.encodeWithTag(writer, 16, value.license_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.account_id)
        GenLicenseV3.ActiveLicenseV3.ADAPTER.encodeWithTag(writer, 23, value.active)
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.active_grace_flag)
        GenLicenseV3.InactiveSubcriptionReasonV3.ADAPTER.encodeWithTag(writer, 25, value.inactive_reason)
        GenLicenseV3.InactiveSubscriptionSubreasonV3.ADAPTER.encodeWithTag(writer, 26,
            value.inactive_subreason)
        writer.writeBytes(value.unknownFields)
      }

      // All locals start as null, so a tag missing from the input leaves that field null. If a tag
      // appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): GenLicenseV3 {
        var psn: String? = null
        var skup: String? = null
        var replaced_psn: String? = null
        var partner_id: Long? = null
        var license_type: GenLicenseV3.ModeTypeV3? = null
        var account_id: String? = null
        var active: GenLicenseV3.ActiveLicenseV3? = null
        var active_grace_flag: Boolean? = null
        var inactive_reason: GenLicenseV3.InactiveSubcriptionReasonV3? = null
        var inactive_subreason: GenLicenseV3.InactiveSubscriptionSubreasonV3? = null
        // forEachTag returns the bytes gathered from readUnknownField and addUnknownField calls,
        // and these become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> psn = ProtoAdapter.STRING.decode(reader)
            5 -> skup = ProtoAdapter.STRING.decode(reader)
            13 -> replaced_psn = ProtoAdapter.STRING.decode(reader)
            15 -> partner_id = ProtoAdapter.INT64.decode(reader)
            // For an unmapped number, for example license_type 12, fromValue returns null and the
            // adapter throws. The number is then kept as a varint unknown field under tag 16 while
            // license_type stays null, so re-encoding writes 12 back instead of losing it.
            16 -> try {
              license_type = GenLicenseV3.ModeTypeV3.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            17 -> account_id = ProtoAdapter.STRING.decode(reader)
            // Unmapped active values, anything but 1 or 2, are preserved the same way under tag
            // 23.
            23 -> try {
              active = GenLicenseV3.ActiveLicenseV3.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            24 -> active_grace_flag = ProtoAdapter.BOOL.decode(reader)
            // Unmapped reason numbers, outside 1 to 4, are kept under tag 25.
            25 -> try {
              inactive_reason = GenLicenseV3.InactiveSubcriptionReasonV3.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Unmapped subreason numbers, outside 1 to 19, are kept under tag 26.
            26 -> try {
              inactive_subreason = GenLicenseV3.InactiveSubscriptionSubreasonV3.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GenLicenseV3(
          psn = psn,
          skup = skup,
          replaced_psn = replaced_psn,
          partner_id = partner_id,
          license_type = license_type,
          account_id = account_id,
          active = active,
          active_grace_flag = active_grace_flag,
          inactive_reason = inactive_reason,
          inactive_subreason = inactive_subreason,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; no field is marked for redaction, so every known value,
      // including account_id and psn, is returned unchanged.
      override fun redact(value: GenLicenseV3): GenLicenseV3 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
