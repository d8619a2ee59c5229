/*
 * Holds one detection record as an immutable protobuf message with ten optional proto2 fields, and
 * converts it to and from the wire format through the ADAPTER in the companion object. Decoding
 * fills local variables tag by tag, then passes them to the constructor. Encoding writes the
 * fields in tag order, then appends any unknown fields kept from an earlier decode. The mutable
 * Builder and copy() are the two ways to derive a changed instance, and both carry unknownFields
 * along so that re-encoding loses nothing.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field defaults to null, which means the field is absent. An absent field is skipped on
 * encode and left out of toString, so a message built with no arguments encodes to nothing but its
 * unknownFields bytes.
 */
class OpswatDetection(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val detection_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val current_version: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val latest_version: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val signature_id: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val product_id: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val product: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val vendor_id: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val vendor: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.v4.proto.OpswatUpdateState#ADAPTER",
    )
    @JvmField
    val update_state: OpswatUpdateState? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.OpswatDetectionType#ADAPTER",
    )
    @JvmField
    val detection_type: OpswatDetectionType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OpswatDetection, OpswatDetection.Builder>(ADAPTER, unknownFields) {
  // Copies each field into a fresh Builder, unknown fields included, so build() on an unchanged
  // builder yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.detectionName = detection_name
    builder.currentVersion = current_version
    builder.latestVersion = latest_version
    builder.signatureId = signature_id
    builder.productId = product_id
    builder.product = product
    builder.vendorId = vendor_id
    builder.vendor = vendor
    builder.updateState = update_state
    builder.detectionType = detection_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value. For example, copy(vendor_id = 7) returns a new
  // message that differs only in that field. redact relies on this to drop just the unknownFields.
  fun copy(
    detection_name: String? = this.detection_name,
    current_version: String? = this.current_version,
    latest_version: String? = this.latest_version,
    signature_id: Int? = this.signature_id,
    product_id: Int? = this.product_id,
    product: String? = this.product,
    vendor_id: Int? = this.vendor_id,
    vendor: String? = this.vendor,
    update_state: OpswatUpdateState? = this.update_state,
    detection_type: OpswatDetectionType? = this.detection_type,
    unknownFields: ByteString = this.unknownFields,
  ): OpswatDetection = OpswatDetection(detection_name, current_version, latest_version, signature_id, product_id, product,
      vendor_id, vendor, update_state, detection_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpswatDetection) return false
    // Unknown fields are compared too, so two messages with identical known fields but different
    // preserved extra bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (detection_name != other.detection_name) return false
    if (current_version != other.current_version) return false
    if (latest_version != other.latest_version) return false
    if (signature_id != other.signature_id) return false
    if (product_id != other.product_id) return false
    if (product != other.product) return false
    if (vendor_id != other.vendor_id) return false
    if (vendor != other.vendor) return false
    if (update_state != other.update_state) return false
    if (detection_type != other.detection_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed.
    // Because all fields are immutable, the cached value stays valid. A message whose hash really
    // is 0 is simply recomputed on each call, with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, counting null
      // as 0. Because of this, field order matters, and the same value placed in a different field
      // gives a different hash.
      result = result * 37 + (detection_name?.hashCode() ?: 0)
      result = result * 37 + (current_version?.hashCode() ?: 0)
      result = result * 37 + (latest_version?.hashCode() ?: 0)
      result = result * 37 + (signature_id?.hashCode() ?: 0)
      result = result * 37 + (product_id?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (vendor_id?.hashCode() ?: 0)
      result = result * 37 + (vendor?.hashCode() ?: 0)
      result = result * 37 + (update_state?.hashCode() ?: 0)
      result = result * 37 + (detection_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Internal.sanitize before they are shown, while numbers and enums
    // print directly. Null fields are omitted, so a message with only vendor_id = 7 prints as
    // OpswatDetection{vendor_id=7}.
    if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
    if (current_version != null) result += """current_version=${sanitize(current_version)}"""
    if (latest_version != null) result += """latest_version=${sanitize(latest_version)}"""
    if (signature_id != null) result += """signature_id=$signature_id"""
    if (product_id != null) result += """product_id=$product_id"""
    if (product != null) result += """product=${sanitize(product)}"""
    if (vendor_id != null) result += """vendor_id=$vendor_id"""
    if (vendor != null) result += """vendor=${sanitize(vendor)}"""
    if (update_state != null) result += """update_state=$update_state"""
    if (detection_type != null) result += """detection_type=$detection_type"""
    return result.joinToString(prefix = "OpswatDetection{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used by newBuilder. Its camelCase properties map one to one onto the
  // message's snake_case fields, and build() snapshots them together with any unknown fields added
  // to the builder.
  class Builder : Message.Builder<OpswatDetection, Builder>() {
    @JvmField
    var detectionName: String? = null

    @JvmField
    var currentVersion: String? = null

    @JvmField
    var latestVersion: String? = null

    @JvmField
    var signatureId: Int? = null

    @JvmField
    var productId: Int? = null

    @JvmField
    var product: String? = null

    @JvmField
    var vendorId: Int? = null

    @JvmField
    var vendor: String? = null

    @JvmField
    var updateState: OpswatUpdateState? = null

    @JvmField
    var detectionType: OpswatDetectionType? = null

    override fun build(): OpswatDetection = OpswatDetection(
      detectionName,
      currentVersion,
      latestVersion,
      signatureId,
      productId,
      product,
      vendorId,
      vendor,
      updateState,
      detectionType,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single codec for this message. It uses LENGTH_DELIMITED because an embedded message is
     * written as a length-prefixed byte block, and proto2 syntax so that absent optional fields
     * stay null.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OpswatDetection> = object : ProtoAdapter<OpswatDetection>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpswatDetection::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OpswatDetection", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. It sums each field's tagged size, where a null field
      // contributes 0, plus the raw unknownFields length, so a caller can size the length prefix
      // before writing.
      override fun encodedSize(value: OpswatDetection): Int = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.detection_name) + STRING.encodedSizeWithTag(2, value.current_version) + STRING.encodedSizeWithTag(3, value.latest_version) + INT32.encodedSizeWithTag(4, value.signature_id) + INT32.encodedSizeWithTag(5, value.product_id) + STRING.encodedSizeWithTag(6, value.product) + INT32.encodedSizeWithTag(7, value.vendor_id) + STRING.encodedSizeWithTag(8, value.vendor) + OpswatUpdateState.ADAPTER.encodedSizeWithTag(9, value.update_state) + OpswatDetectionType.ADAPTER.encodedSizeWithTag(10, value.detection_type)

      // Writes fields in ascending tag order, and encodeWithTag writes nothing for a null value.
      // Unknown fields go last and are written verbatim, so they survive a decode-then-encode
      // round trip.
      override fun encode(writer: ProtoWriter, value: OpswatDetection) {
        STRING.encodeWithTag(writer, 1, value.detection_name)
        STRING.encodeWithTag(writer, 2, value.current_version)
        STRING.encodeWithTag(writer, 3, value.latest_version)
        INT32.encodeWithTag(writer, 4, value.signature_id)
        INT32.encodeWithTag(writer, 5, value.product_id)
        STRING.encodeWithTag(writer, 6, value.product)
        INT32.encodeWithTag(writer, 7, value.vendor_id)
        STRING.encodeWithTag(writer, 8, value.vendor)
        OpswatUpdateState.ADAPTER.encodeWithTag(writer, 9, value.update_state)
        OpswatDetectionType.ADAPTER.encodeWithTag(writer, 10, value.detection_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OpswatDetection {
        var detection_name: String? = null
        var current_version: String? = null
        var latest_version: String? = null
        var signature_id: Int? = null
        var product_id: Int? = null
        var product: String? = null
        var vendor_id: Int? = null
        var vendor: String? = null
        var update_state: OpswatUpdateState? = null
        var detection_type: OpswatDetectionType? = null
        // forEachTag reads tags until the message ends and returns the bytes of every field routed
        // to the unknown-field buffer. A tag that appears twice keeps its last decoded value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> detection_name = STRING.decode(reader)
            2 -> current_version = STRING.decode(reader)
            3 -> latest_version = STRING.decode(reader)
            4 -> signature_id = INT32.decode(reader)
            5 -> product_id = INT32.decode(reader)
            6 -> product = STRING.decode(reader)
            7 -> vendor_id = INT32.decode(reader)
            8 -> vendor = STRING.decode(reader)
            // An enum number with no matching constant throws EnumConstantNotFoundException.
            // Instead of failing the whole decode, the raw number is kept as a varint unknown
            // field. For example, a detection_type of 5 leaves the property null, yet the 5 is
            // still written back out on encode.
            9 -> try {
              update_state = OpswatUpdateState.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> try {
              detection_type = OpswatDetectionType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OpswatDetection(detection_name, current_version, latest_version, signature_id, product_id, product,
            vendor_id, vendor, update_state, detection_type, unknownFields)
      }

      // Returns a copy with unknownFields cleared and every known field left unchanged.
      override fun redact(value: OpswatDetection): OpswatDetection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
