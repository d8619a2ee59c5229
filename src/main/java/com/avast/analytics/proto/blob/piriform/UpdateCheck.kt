/*
 * Holds one update-check record as an immutable protobuf message with eleven optional fields, and
 * converts it to and from the proto2 wire format through the Wire library. Instances are made by
 * the constructor, by copy, or by filling a Builder and calling build; newBuilder goes the other
 * way, so edits run message to builder to message. The companion ADAPTER does all encoding,
 * decoding and size counting, and the base Message class uses it for serialization. Bytes under
 * tags the adapter does not know, and enum numbers it cannot map, are kept in unknownFields and
 * written back out on encode.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning absent on the wire; no field is required,
 * so an all-null instance is valid and encodes to just its unknown bytes.
 */
class UpdateCheck(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.piriform.ProductType#ADAPTER"
  )
  @JvmField
  val product_type: ProductType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val language_code: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_key: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.piriform.OS#ADAPTER"
  )
  @JvmField
  val os: OS? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.piriform.OsType#ADAPTER"
  )
  @JvmField
  val os_type: OsType? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val cpu_64_bit: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.piriform.AutoUpdate#ADAPTER"
  )
  @JvmField
  val auto_update: AutoUpdate? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val machine_key: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_trial: Boolean? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.avast.analytics.proto.blob.piriform.BrandType#ADAPTER"
  )
  @JvmField
  val brand_type: BrandType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateCheck, UpdateCheck.Builder>(ADAPTER, unknownFields) {

  // Copies every field and the retained unknown bytes, so build on an untouched builder gives a
  // message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_type = product_type
    builder.version = version
    builder.language_code = language_code
    builder.license_key = license_key
    builder.os = os
    builder.os_type = os_type
    builder.cpu_64_bit = cpu_64_bit
    builder.auto_update = auto_update
    builder.machine_key = machine_key
    builder.is_trial = is_trial
    builder.brand_type = brand_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so only named arguments change; passing null
  // explicitly clears that field.
  fun copy(
    productType: ProductType? = product_type,
    version: String? = this.version,
    languageCode: Int? = language_code,
    licenseKey: String? = license_key,
    os: OS? = this.os,
    osType: OsType? = os_type,
    cpu64Bit: Boolean? = cpu_64_bit,
    autoUpdate: AutoUpdate? = auto_update,
    machineKey: String? = this.machine_key,
    isTrial: Boolean? = is_trial,
    brandType: BrandType? = brand_type,
    unknownFields: ByteString = this.unknownFields
  ): UpdateCheck = UpdateCheck(productType, version, languageCode, licenseKey, os, osType, cpu64Bit, autoUpdate, machineKey, isTrial, brandType, unknownFields)

  // Unknown bytes take part in equality, so two messages with the same known fields but different
  // unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateCheck) return false
    if (unknownFields != other.unknownFields) return false
    if (product_type != other.product_type) return false
    if (version != other.version) return false
    if (language_code != other.language_code) return false
    if (license_key != other.license_key) return false
    if (os != other.os) return false
    if (os_type != other.os_type) return false
    if (cpu_64_bit != other.cpu_64_bit) return false
    if (auto_update != other.auto_update) return false
    if (machine_key != other.machine_key) return false
    if (is_trial != other.is_trial) return false
    if (brand_type != other.brand_type) return false
    return true
  }

  // The result is cached in the base class field hashCode, with 0 meaning not yet computed; a hash
  // that really comes out 0 is simply recomputed on each call. Each step multiplies by 37 before
  // adding, and a null field adds 0, so field order changes the result.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_type?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (language_code?.hashCode() ?: 0)
      result = result * 37 + (license_key?.hashCode() ?: 0)
      result = result * 37 + (os?.hashCode() ?: 0)
      result = result * 37 + (os_type?.hashCode() ?: 0)
      result = result * 37 + (cpu_64_bit?.hashCode() ?: 0)
      result = result * 37 + (auto_update?.hashCode() ?: 0)
      result = result * 37 + (machine_key?.hashCode() ?: 0)
      result = result * 37 + (is_trial?.hashCode() ?: 0)
      result = result * 37 + (brand_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null fields are left out and string values go through sanitize; for example, a message with
  // only language_code = 9 prints as UpdateCheck{language_code=9}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_type != null) result += """product_type=$product_type"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (language_code != null) result += """language_code=$language_code"""
    if (license_key != null) result += """license_key=${sanitize(license_key)}"""
    if (os != null) result += """os=$os"""
    if (os_type != null) result += """os_type=$os_type"""
    if (cpu_64_bit != null) result += """cpu_64_bit=$cpu_64_bit"""
    if (auto_update != null) result += """auto_update=$auto_update"""
    if (machine_key != null) result += """machine_key=${sanitize(machine_key)}"""
    if (is_trial != null) result += """is_trial=$is_trial"""
    if (brand_type != null) result += """brand_type=$brand_type"""
    return result.joinToString(prefix = "UpdateCheck{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart of the message; all fields start null and build performs no checks.
  class Builder : Message.Builder<UpdateCheck, Builder>() {
    @JvmField
    var product_type: ProductType? = null

    @JvmField
    var version: String? = null

    @JvmField
    var language_code: Int? = null

    @JvmField
    var license_key: String? = null

    @JvmField
    var os: OS? = null

    @JvmField
    var os_type: OsType? = null

    @JvmField
    var cpu_64_bit: Boolean? = null

    @JvmField
    var auto_update: AutoUpdate? = null

    @JvmField
    var machine_key: String? = null

    @JvmField
    var is_trial: Boolean? = null

    @JvmField
    var brand_type: BrandType? = null

    /**
     * buildUnknownFields gathers whatever addUnknownFields received, which newBuilder fills from
     * the source message.
     */
    override fun build(): UpdateCheck = UpdateCheck(
      product_type = product_type,
      version = version,
      language_code = language_code,
      license_key = license_key,
      os = os,
      os_type = os_type,
      cpu_64_bit = cpu_64_bit,
      auto_update = auto_update,
      machine_key = machine_key,
      is_trial = is_trial,
      brand_type = brand_type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested in another, and PROTO_2
     * keeps null as a distinct absent state rather than a default value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateCheck> = object : ProtoAdapter<UpdateCheck>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateCheck::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.piriform.UpdateCheck", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes. encodedSizeWithTag returns 0 for a null value, so
      // absent fields cost nothing. Tags 18 to 20 need a two-byte key, because 18 shifted left by
      // 3 is 144, above the 127 a one-byte varint holds; tags 1 to 8 need one byte. A negative
      // language_code takes 10 value bytes, since INT32 sign-extends to 64 bits.
      override fun encodedSize(value: UpdateCheck): Int {
        var size = value.unknownFields.size
        size += ProductType.ADAPTER.encodedSizeWithTag(1, value.product_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.language_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.license_key)
        size += OS.ADAPTER.encodedSizeWithTag(5, value.os)
        size += OsType.ADAPTER.encodedSizeWithTag(6, value.os_type)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.cpu_64_bit)
        size += AutoUpdate.ADAPTER.encodedSizeWithTag(8, value.auto_update)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.machine_key)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.is_trial)
        size += BrandType.ADAPTER.encodedSizeWithTag(20, value.brand_type)
        return size
      }

      // Known fields are written in ascending tag order and the unknown bytes are appended last,
      // so a decoded and re-encoded message may order its bytes differently from the input while
      // carrying the same data.
      override fun encode(writer: ProtoWriter, value: UpdateCheck) {
        ProductType.ADAPTER.encodeWithTag(writer, 1, value.product_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.language_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.license_key)
        OS.ADAPTER.encodeWithTag(writer, 5, value.os)
        OsType.ADAPTER.encodeWithTag(writer, 6, value.os_type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.cpu_64_bit)
        AutoUpdate.ADAPTER.encodeWithTag(writer, 8, value.auto_update)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.machine_key)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.is_trial)
        BrandType.ADAPTER.encodeWithTag(writer, 20, value.brand_type)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start null, so any tag missing from the input leaves its field absent. If a tag
      // repeats, the later assignment wins.
      override fun decode(reader: ProtoReader): UpdateCheck {
        var product_type: ProductType? = null
        var version: String? = null
        var language_code: Int? = null
        var license_key: String? = null
        var os: OS? = null
        var os_type: OsType? = null
        var cpu_64_bit: Boolean? = null
        var auto_update: AutoUpdate? = null
        var machine_key: String? = null
        var is_trial: Boolean? = null
        var brand_type: BrandType? = null
        // forEachTag runs the block once per field key and returns the bytes of every field
        // recorded as unknown along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant throws EnumConstantNotFoundException; it is
            // caught and the raw number is stored as an unknown varint under the same tag. The
            // field stays null, yet the value survives a later encode.
            1 -> try {
              product_type = ProductType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> language_code = ProtoAdapter.INT32.decode(reader)
            4 -> license_key = ProtoAdapter.STRING.decode(reader)
            5 -> try {
              os = OS.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              os_type = OsType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> cpu_64_bit = ProtoAdapter.BOOL.decode(reader)
            8 -> try {
              auto_update = AutoUpdate.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            18 -> machine_key = ProtoAdapter.STRING.decode(reader)
            19 -> is_trial = ProtoAdapter.BOOL.decode(reader)
            20 -> try {
              brand_type = BrandType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Decoding ends here only after forEachTag has consumed every field; a malformed input
        // stops inside it with an exception from ProtoReader.
        return UpdateCheck(
          product_type = product_type,
          version = version,
          language_code = language_code,
          license_key = license_key,
          os = os,
          os_type = os_type,
          cpu_64_bit = cpu_64_bit,
          auto_update = auto_update,
          machine_key = machine_key,
          is_trial = is_trial,
          brand_type = brand_type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; every declared field, the string fields included,
      // passes through unchanged.
      override fun redact(value: UpdateCheck): UpdateCheck = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
