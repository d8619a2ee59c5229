/*
 * Defines an immutable proto2 message and the Wire adapter that turns it into bytes and back. Each
 * field is nullable, and null means the field is absent. Instances come from the constructor, from
 * `copy`, from `Builder.build`, or from `ADAPTER.decode`. The adapter writes fields in ascending
 * tag order and then appends the retained unknown-field bytes. Decoding reverses this process and
 * keeps unrecognized tags and unrecognized enum numbers, so a message survives a decode and
 * re-encode cycle without losing data.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The `WireField` tag numbers are the wire identity of each property. Renaming a property is
 * harmless on the wire, but changing a tag or an adapter breaks compatibility with bytes that have
 * already been encoded. `unknownFields` holds raw tagged bytes that this class does not model.
 */
public class Activation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val database_index: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val license_key: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val debug_license: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val activation_timestamp: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val activation_success: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.piriform.ActivationResult#ADAPTER"
  )
  @JvmField
  public val result: ActivationResult? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val machine_key: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.proto.blob.piriform.ProductType#ADAPTER"
  )
  @JvmField
  public val product_type: ProductType? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val is_trial: Boolean? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.avast.analytics.proto.blob.piriform.BrandType#ADAPTER"
  )
  @JvmField
  public val brand_type: BrandType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Activation, Activation.Builder>(ADAPTER, unknownFields) {
  // Copies every field, plus the unknown bytes, into a fresh mutable builder. Calling `build()`
  // without changes therefore yields a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.database_index = database_index
    builder.license_key = license_key
    builder.debug_license = debug_license
    builder.activation_timestamp = activation_timestamp
    builder.activation_success = activation_success
    builder.result = result
    builder.machine_key = machine_key
    builder.product_type = product_type
    builder.is_trial = is_trial
    builder.brand_type = brand_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Activation) return false
    // The unknown bytes take part in equality. Two messages with identical known fields but
    // different retained unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (database_index != other.database_index) return false
    if (license_key != other.license_key) return false
    if (debug_license != other.debug_license) return false
    if (activation_timestamp != other.activation_timestamp) return false
    if (activation_success != other.activation_success) return false
    if (result != other.result) return false
    if (machine_key != other.machine_key) return false
    if (product_type != other.product_type) return false
    if (is_trial != other.is_trial) return false
    if (brand_type != other.brand_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the hash cached in the inherited `hashCode` property. A stored 0 means the hash has
    // not been computed yet, so a hash that really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field into the running value as `result * 37 + fieldHash`, and a null field
      // contributes 0. For example, starting from u, a `database_index` of 5 gives `u*37 + 5`, and
      // each later field multiplies by 37 again before adding its own hash.
      result = result * 37 + (database_index?.hashCode() ?: 0)
      result = result * 37 + (license_key?.hashCode() ?: 0)
      result = result * 37 + (debug_license?.hashCode() ?: 0)
      result = result * 37 + (activation_timestamp?.hashCode() ?: 0)
      result = result * 37 + (activation_success?.hashCode() ?: 0)
      // Needs `this.` because the local variable `result` shadows the property of the same name.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (machine_key?.hashCode() ?: 0)
      result = result * 37 + (product_type?.hashCode() ?: 0)
      result = result * 37 + (is_trial?.hashCode() ?: 0)
      result = result * 37 + (brand_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (database_index != null) result +=
        """database_index=$database_index"""
    // String fields go through `sanitize` before being embedded, while the numeric, boolean and
    // enum fields are printed directly.
    if (license_key != null) result += """license_key=${sanitize(license_key)}"""
    if (debug_license != null) result += """debug_license=$debug_license"""
    if (activation_timestamp != null) result +=
        """activation_timestamp=$activation_timestamp"""
    if (activation_success != null) result +=
        """activation_success=$activation_success"""
    if (this.result != null) result += """result=${this.result}"""
    if (machine_key != null) result += """machine_key=${sanitize(machine_key)}"""
    if (product_type != null) result += """product_type=$product_type"""
    if (is_trial != null) result += """is_trial=$is_trial"""
    if (brand_type != null) result += """brand_type=$brand_type"""
    // Only non-null fields appear, in tag order. Setting `database_index = 3` and `is_trial =
    // true` prints `Activation{database_index=3, is_trial=true}`, and a message with no fields set
    // prints `Activation{}`.
    return result.joinToString(prefix = "Activation{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers name only the fields they want to
  // change. Unknown bytes are carried over unless `unknownFields` is passed explicitly.
  public fun copy(
    database_index: Int? = this.database_index,
    license_key: String? = this.license_key,
    debug_license: Boolean? = this.debug_license,
    activation_timestamp: Long? = this.activation_timestamp,
    activation_success: Boolean? = this.activation_success,
    result: ActivationResult? = this.result,
    machine_key: String? = this.machine_key,
    product_type: ProductType? = this.product_type,
    is_trial: Boolean? = this.is_trial,
    brand_type: BrandType? = this.brand_type,
    unknownFields: ByteString = this.unknownFields
  ): Activation = Activation(database_index, license_key, debug_license,
      activation_timestamp, activation_success, result, machine_key, product_type, is_trial,
      brand_type, unknownFields)

  // Holds mutable copies of every field for step-by-step construction. Nothing is validated, and
  // any field left untouched stays null in the built message.
  public class Builder : Message.Builder<Activation, Builder>() {
    @JvmField
    public var database_index: Int? = null

    @JvmField
    public var license_key: String? = null

    @JvmField
    public var debug_license: Boolean? = null

    @JvmField
    public var activation_timestamp: Long? = null

    @JvmField
    public var activation_success: Boolean? = null

    @JvmField
    public var result: ActivationResult? = null

    @JvmField
    public var machine_key: String? = null

    @JvmField
    public var product_type: ProductType? = null

    @JvmField
    public var is_trial: Boolean? = null

    @JvmField
    public var brand_type: BrandType? = null

    // `buildUnknownFields()` packages whatever was handed to `addUnknownFields`, such as the bytes
    // copied in by `newBuilder`.
    public override fun build(): Activation = Activation(
      database_index = database_index,
      license_key = license_key,
      debug_license = debug_license,
      activation_timestamp = activation_timestamp,
      activation_success = activation_success,
      result = result,
      machine_key = machine_key,
      product_type = product_type,
      is_trial = is_trial,
      brand_type = brand_type,
      unknownFields = buildUnknownFields()
      )
  }

  public companion object {
    /**
     * Declares the message as length-delimited proto2 under the given type URL. Every encode,
     * decode and redact operation for this type goes through this adapter instance.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Activation> = object : ProtoAdapter<Activation>(
      FieldEncoding.LENGTH_DELIMITED, 
      Activation::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.piriform.Activation", 
      Syntax.PROTO_2, 
      null
    ) {
      // This method must count exactly the bytes that `encode` writes, field for field and tag for
      // tag. A null field contributes nothing, so a message with no fields set measures only the
      // length of its unknown bytes.
      public override fun encodedSize(`value`: Activation): Int {
        var size = value.unknownFields.size
        size += INT32.encodedSizeWithTag(1, value.database_index)
        size += STRING.encodedSizeWithTag(2, value.license_key)
        size += BOOL.encodedSizeWithTag(3, value.debug_license)
        size += INT64.encodedSizeWithTag(4, value.activation_timestamp)
        size += BOOL.encodedSizeWithTag(5, value.activation_success)
        size += ActivationResult.ADAPTER.encodedSizeWithTag(6, value.result)
        size += STRING.encodedSizeWithTag(18, value.machine_key)
        size += ProductType.ADAPTER.encodedSizeWithTag(19, value.product_type)
        size += BOOL.encodedSizeWithTag(20, value.is_trial)
        size += BrandType.ADAPTER.encodedSizeWithTag(21, value.brand_type)
        return size
      }

      // Writes known fields in ascending tag order and appends the unknown bytes last. After a
      // round trip, retained unknown data therefore always sits after the known fields, whatever
      // its original position.
      public override fun encode(writer: ProtoWriter, `value`: Activation) {
        INT32.encodeWithTag(writer, 1, value.database_index)
        STRING.encodeWithTag(writer, 2, value.license_key)
        BOOL.encodeWithTag(writer, 3, value.debug_license)
        INT64.encodeWithTag(writer, 4, value.activation_timestamp)
        BOOL.encodeWithTag(writer, 5, value.activation_success)
        ActivationResult.ADAPTER.encodeWithTag(writer, 6, value.result)
        STRING.encodeWithTag(writer, 18, value.machine_key)
        ProductType.ADAPTER.encodeWithTag(writer, 19, value.product_type)
        BOOL.encodeWithTag(writer, 20, value.is_trial)
        BrandType.ADAPTER.encodeWithTag(writer, 21, value.brand_type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Activation {
        var database_index: Int? = null
        var license_key: String? = null
        var debug_license: Boolean? = null
        var activation_timestamp: Long? = null
        var activation_success: Boolean? = null
        var result: ActivationResult? = null
        var machine_key: String? = null
        var product_type: ProductType? = null
        var is_trial: Boolean? = null
        var brand_type: BrandType? = null
        // `forEachTag` visits each tag in stream order and returns the unknown bytes it has
        // gathered. Because each branch simply assigns a value, a tag that appears more than once
        // keeps its last value. Any tag not listed here falls through to `readUnknownField`, so
        // its bytes are kept rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> database_index = INT32.decode(reader)
            2 -> license_key = STRING.decode(reader)
            3 -> debug_license = BOOL.decode(reader)
            4 -> activation_timestamp = INT64.decode(reader)
            5 -> activation_success = BOOL.decode(reader)
            // An enum number that the adapter does not recognize does not fail the decode. The
            // number is re-recorded as an unknown varint under the same tag and the field is left
            // null, so re-encoding still emits it. Tags 19 and 21 below follow the same rule.
            6 -> try {
              result = ActivationResult.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            18 -> machine_key = STRING.decode(reader)
            19 -> try {
              product_type = ProductType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            20 -> is_trial = BOOL.decode(reader)
            21 -> try {
              brand_type = BrandType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // This is the only point where decoded values become a message. Any field whose tag never
        // appeared in the input stays null here.
        return Activation(
          database_index = database_index,
          license_key = license_key,
          debug_license = debug_license,
          activation_timestamp = activation_timestamp,
          activation_success = activation_success,
          result = result,
          machine_key = machine_key,
          product_type = product_type,
          is_trial = is_trial,
          brand_type = brand_type,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips the unknown bytes. Every known field, including both string fields,
      // is returned unchanged.
      public override fun redact(`value`: Activation): Activation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version at 0, so serialized instances stay readable as long as the
     * class shape remains compatible.
     */
    private const val serialVersionUID: Long = 0L
  }
}
