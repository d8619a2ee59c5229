/*
 * Defines an immutable proto2 message with seven optional fields, including a nested application
 * module and a five-value license-type enum, together with its Wire binary adapter. Values are
 * made through the constructor, Builder or copy. ADAPTER.encode writes the same fields that
 * encodedSize has summed, and ADAPTER.decode reads them back. Decode collects any tag it does not
 * know, and any enum number it cannot map, into unknownFields. Those bytes pass through
 * newBuilder, copy, equals and hashCode and are appended after the known fields on encode, so a
 * decode-then-encode round trip keeps data this class cannot interpret.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning absent on the wire; a null field is
 * neither encoded nor shown in toString.
 */
class ModularLicense(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.ApplicationModule#ADAPTER"
  )
  @JvmField
  val application_module: ApplicationModule? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val psn: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val skup: String? = null,
  @field:WireField(
    tag = 4,
    adapter =
        "com.avast.analytics.v4.proto.ModularLicense${'$'}SimpleLicenseType#ADAPTER"
  )
  @JvmField
  val license_type: SimpleLicenseType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val account_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val partner_id: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val partner_unit_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ModularLicense, ModularLicense.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.application_module = application_module
    builder.psn = psn
    builder.skup = skup
    builder.license_type = license_type
    builder.account_id = account_id
    builder.partner_id = partner_id
    builder.partner_unit_id = partner_unit_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only when all seven fields and the raw unknown bytes match, so licenses
   * that differ only in an unrecognized license_type number, which is kept in unknownFields,
   * compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModularLicense) return false
    if (unknownFields != other.unknownFields) return false
    if (application_module != other.application_module) return false
    if (psn != other.psn) return false
    if (skup != other.skup) return false
    if (license_type != other.license_type) return false
    if (account_id != other.account_id) return false
    if (partner_id != other.partner_id) return false
    if (partner_unit_id != other.partner_unit_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
   * message whose hash really works out to 0 is recomputed on every call, giving the same value
   * each time.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before each addition makes the same value in different fields produce
      // different hashes; a null field adds 0.
      result = result * 37 + (application_module?.hashCode() ?: 0)
      result = result * 37 + (psn?.hashCode() ?: 0)
      result = result * 37 + (skup?.hashCode() ?: 0)
      result = result * 37 + (license_type?.hashCode() ?: 0)
      result = result * 37 + (account_id?.hashCode() ?: 0)
      result = result * 37 + (partner_id?.hashCode() ?: 0)
      result = result * 37 + (partner_unit_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, and string fields pass through sanitize; unknownFields are never
   * shown, so an empty message prints as ModularLicense{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (application_module != null) result += """application_module=$application_module"""
    if (psn != null) result += """psn=${sanitize(psn)}"""
    if (skup != null) result += """skup=${sanitize(skup)}"""
    if (license_type != null) result += """license_type=$license_type"""
    if (account_id != null) result += """account_id=${sanitize(account_id)}"""
    if (partner_id != null) result += """partner_id=$partner_id"""
    if (partner_unit_id != null) result += """partner_unit_id=$partner_unit_id"""
    return result.joinToString(prefix = "ModularLicense{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value, including its unknown bytes; redact relies
   * on this to clear only unknownFields.
   */
  public fun copy(
    application_module: ApplicationModule? = this.application_module,
    psn: String? = this.psn,
    skup: String? = this.skup,
    license_type: SimpleLicenseType? = this.license_type,
    account_id: String? = this.account_id,
    partner_id: Long? = this.partner_id,
    partner_unit_id: Long? = this.partner_unit_id,
    unknownFields: ByteString = this.unknownFields
  ): ModularLicense = ModularLicense(application_module, psn, skup, license_type, account_id,
      partner_id, partner_unit_id, unknownFields)

  /**
   * Mutable staging object whose fields are assigned directly; build() passes the current values
   * to a new message, so later changes to the builder do not alter messages already built.
   */
  public class Builder : Message.Builder<ModularLicense, Builder>() {
    @JvmField
    public var application_module: ApplicationModule? = null

    @JvmField
    public var psn: String? = null

    @JvmField
    public var skup: String? = null

    @JvmField
    public var license_type: SimpleLicenseType? = null

    @JvmField
    public var account_id: String? = null

    @JvmField
    public var partner_id: Long? = null

    @JvmField
    public var partner_unit_id: Long? = null

    // Unknown bytes added through addUnknownFields, such as those copied by newBuilder, are folded
    // into the new message by buildUnknownFields.
    public override fun build(): ModularLicense = ModularLicense(
      application_module,
      psn,
      skup,
      license_type,
      account_id,
      partner_id,
      partner_unit_id,
      buildUnknownFields()
    )
  }

  /**
   * Wire enum whose value is the number written on the wire; UNSUPPORTED(0) is also given to the
   * adapter as its identity value.
   */
  public enum class SimpleLicenseType(
    override val `value`: Int
  ) : WireEnum {
    UNSUPPORTED(0),

    NO_LICENSE(1),

    FREE(2),

    TRIAL(3),

    PAID(4);

    public companion object {
      /**
       * Maps numbers to constants through fromValue; when that returns null, EnumAdapter throws
       * EnumConstantNotFoundException, which ModularLicense's decode turns into an unknown field.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<SimpleLicenseType> = object :
          EnumAdapter<SimpleLicenseType>(
          SimpleLicenseType::class,
          Syntax.PROTO_2,
          SimpleLicenseType.UNSUPPORTED
      ) {
        public override fun fromValue(`value`: Int): SimpleLicenseType? =
            SimpleLicenseType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): SimpleLicenseType? = when (value) {
        0 -> UNSUPPORTED
        1 -> NO_LICENSE
        2 -> FREE
        3 -> TRIAL
        4 -> PAID
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Encodes the message as a length-delimited proto2 message under the type URL shown.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ModularLicense> = object : ProtoAdapter<ModularLicense>(
        FieldEncoding.LENGTH_DELIMITED, 
        ModularLicense::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.ModularLicense", 
        Syntax.PROTO_2, 
        null
    ) {
      // Must sum exactly the fields that encode writes, because the writer uses this size as the
      // length prefix when the message is nested; encodedSizeWithTag adds 0 for a null field.
      public override fun encodedSize(`value`: ModularLicense): Int {
        var size = value.unknownFields.size
        size += ApplicationModule.ADAPTER.encodedSizeWithTag(1, value.application_module)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.psn)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.skup)
        size += SimpleLicenseType.ADAPTER.encodedSizeWithTag(4, value.license_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.account_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.partner_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.partner_unit_id)
        return size
      }

      // Writes the known fields in tag order 1 to 7, skipping nulls, then the saved unknown bytes
      // unchanged, so unknown tags always end up after the known ones.
      public override fun encode(writer: ProtoWriter, `value`: ModularLicense) {
        ApplicationModule.ADAPTER.encodeWithTag(writer, 1, value.application_module)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.psn)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.skup)
        SimpleLicenseType.ADAPTER.encodeWithTag(writer, 4, value.license_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.account_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.partner_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.partner_unit_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ModularLicense {
        var application_module: ApplicationModule? = null
        var psn: String? = null
        var skup: String? = null
        var license_type: SimpleLicenseType? = null
        var account_id: String? = null
        var partner_id: Long? = null
        var partner_unit_id: Long? = null
        // forEachTag reads each field until the message ends and returns the bytes of every field
        // passed to readUnknownField or addUnknownField; a tag that repeats on the wire overwrites
        // the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that ApplicationModule's adapter cannot map is saved as a varint
            // under tag 1 instead of failing the whole decode, and application_module stays null.
            1 -> try {
              application_module = ApplicationModule.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> psn = ProtoAdapter.STRING.decode(reader)
            3 -> skup = ProtoAdapter.STRING.decode(reader)
            // For example, a license_type of 9 makes fromValue return null and the adapter throw;
            // 9 is then stored as an unknown varint under tag 4, license_type stays null, and
            // re-encoding writes the 9 back.
            4 -> try {
              license_type = SimpleLicenseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> account_id = ProtoAdapter.STRING.decode(reader)
            6 -> partner_id = ProtoAdapter.INT64.decode(reader)
            7 -> partner_unit_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ModularLicense(
          application_module = application_module,
          psn = psn,
          skup = skup,
          license_type = license_type,
          account_id = account_id,
          partner_id = partner_id,
          partner_unit_id = partner_unit_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped and every known field kept unchanged.
      public override fun redact(`value`: ModularLicense): ModularLicense = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version ID for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
