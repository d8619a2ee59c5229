/*
 * Holds one cross-sell statistics message made of five optional protobuf fields, and converts it
 * to and from the proto2 wire format through the ADAPTER in its companion. decode walks the input
 * tags and fills local variables, and the constructor then fixes them into an immutable instance.
 * encode and encodedSize walk the same tags 1 to 5 in order and must agree byte for byte. Builder
 * and newBuilder carry the fields and any unknown fields back and forth, so a value can be edited
 * and rebuilt without losing tags this class does not recognise.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means the tag is absent, so it is skipped when encoding.
 * Fields typed UINT32 are held in a signed Int, so wire values of 2^31 or more read back as
 * negative numbers.
 */
class CrossSellStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val app_id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_download_callback_params: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val mode: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val product_id: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val result: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CrossSellStats, CrossSellStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the unknown-field bytes, so calling build() on an unchanged builder
   * gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_id = app_id
    builder.license_download_callback_params = license_download_callback_params
    builder.mode = mode
    builder.product_id = product_id
    builder.result = result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CrossSellStats) return false
    // Unknown fields count toward equality: two messages with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
        if (app_id != other.app_id) return false
    if (license_download_callback_params != other.license_download_callback_params) return false
    if (mode != other.mode) return false
    if (product_id != other.product_id) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the message once computed.
    var hash = super.hashCode
    // Zero also serves as the "not yet computed" marker, so a message whose real hash is 0
    // recomputes it on every call and still returns the same value.
    if (hash == 0) {
      hash = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the field's hash, using 0 for null. With
        // unknown-field hash h and only app_id = 5 set, the result is h*37^5 + 5*37^4 = h*69343957
        // + 9370805.
        hash = hash * 37 + (app_id?.hashCode() ?: 0)
      hash = hash * 37 + (license_download_callback_params?.hashCode() ?: 0)
      hash = hash * 37 + (mode?.hashCode() ?: 0)
      hash = hash * 37 + (product_id?.hashCode() ?: 0)
      hash = hash * 37 + (result?.hashCode() ?: 0)
      super.hashCode = hash
    }
    return hash
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
        // Only non-null fields are listed, so a message with no fields set prints as
        // CrossSellStats{}.
        if (app_id != null) result += """app_id=$app_id"""
    if (license_download_callback_params != null) result += """license_download_callback_params=${sanitize(license_download_callback_params)}"""
    if (mode != null) result += """mode=$mode"""
    if (product_id != null) result += """product_id=$product_id"""
    // this.result is needed because the local list called result hides the field.
    if (this.result != null) result += """result=${sanitize(this.result)}"""
    return result.joinToString(prefix = "CrossSellStats{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to its current value, so passing null clears that field rather than
   * keeping it.
   */
  fun copy(
    app_id: Int? = this.app_id,
    license_download_callback_params: String? = this.license_download_callback_params,
    mode: Int? = this.mode,
    product_id: Int? = this.product_id,
    result: String? = this.result,
    unknownFields: ByteString = this.unknownFields
  ): CrossSellStats = CrossSellStats(app_id, license_download_callback_params, mode, product_id, result,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CrossSellStats> = object : ProtoAdapter<CrossSellStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      CrossSellStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.CrossSellStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 bytes, so the total counts only the tags that are present plus the raw
      // unknown-field bytes.
      override fun encodedSize(value: CrossSellStats): Int = value.unknownFields.size + 
          ProtoAdapter.UINT32.encodedSizeWithTag(1, value.app_id) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.license_download_callback_params) +
          ProtoAdapter.UINT32.encodedSizeWithTag(3, value.mode) +
          ProtoAdapter.UINT32.encodedSizeWithTag(4, value.product_id) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.result)

      override fun encode(writer: ProtoWriter, value: CrossSellStats) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.license_download_callback_params)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.mode)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.result)
        // Unknown fields are written last, after the known tags in numeric order.
        writer.writeBytes(value.unknownFields)
      }

      // No field is marked for redaction, so all five values are kept and only the unknown fields
      // are dropped.
      @Suppress("DEPRECATION")
      override fun redact(value: CrossSellStats): CrossSellStats = value.copy(
                unknownFields = ByteString.EMPTY
      )

      override fun decode(reader: ProtoReader): CrossSellStats {
        var app_id: Int? = null
        var license_download_callback_params: String? = null
        var mode: Int? = null
        var product_id: Int? = null
        var result: String? = null
        // forEachTag runs the lambda once per tag and returns the bytes of the tags that were
        // passed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            1 -> app_id = ProtoAdapter.UINT32.decode(reader)
            2 -> license_download_callback_params = ProtoAdapter.STRING.decode(reader)
            3 -> mode = ProtoAdapter.UINT32.decode(reader)
            4 -> product_id = ProtoAdapter.UINT32.decode(reader)
            5 -> result = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CrossSellStats(
                    app_id = app_id,
          license_download_callback_params = license_download_callback_params,
          mode = mode,
          product_id = product_id,
          result = result,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * This is the mutable counterpart. Set the public fields directly, then call build(), which
   * attaches any unknown fields collected through addUnknownFields.
   */
  class Builder : Message.Builder<CrossSellStats, Builder>() {
      @JvmField
      var app_id: Int? = null

    @JvmField
    var license_download_callback_params: String? = null

    @JvmField
    var mode: Int? = null

    @JvmField
    var product_id: Int? = null

    @JvmField
    var result: String? = null

    override fun build(): CrossSellStats {
      return CrossSellStats(
                app_id = app_id,
        license_download_callback_params = license_download_callback_params,
        mode = mode,
        product_id = product_id,
        result = result,
        unknownFields = buildUnknownFields()
      )
    }
  }
}
