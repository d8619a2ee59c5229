/*
 * PreferencesProduct is an immutable Wire protobuf message whose only known content is a repeated
 * list of PreferencesProductFeature entries under tag 1; Preferences holds it as its config. The
 * constructor freezes the list, Builder offers a mutable route to a new instance, and the
 * companion ADAPTER converts between the message and its protobuf bytes, delegating each feature
 * to PreferencesProductFeature's adapter. Unknown tags met while decoding are kept and written
 * back after the features on encode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class PreferencesProduct(
  configuration: List<PreferencesProductFeature> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PreferencesProduct, PreferencesProduct.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.PreferencesProductFeature#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val configuration: List<PreferencesProductFeature> = immutableCopyOf("configuration", configuration)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.configuration = configuration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PreferencesProduct) return false
    // Lists compare element by element in order, and the unknown bytes must match as well.
    if (unknownFields != other.unknownFields) return false
    if (configuration != other.configuration) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + configuration.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no features the output is just PreferencesProduct{}, because the empty list is skipped.
    if (configuration.isNotEmpty()) result += """configuration=$configuration"""
    return result.joinToString(prefix = "PreferencesProduct{", separator = ", ", postfix = "}")
  }

  fun copy(
    configuration: List<PreferencesProductFeature> = this.configuration,
    unknownFields: ByteString = this.unknownFields
  ): PreferencesProduct = PreferencesProduct(configuration, unknownFields)

  class Builder : Message.Builder<PreferencesProduct, Builder>() {
    @JvmField
    var configuration: List<PreferencesProductFeature> = emptyList()

    override fun build(): PreferencesProduct = PreferencesProduct(
      configuration = configuration,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PreferencesProduct> = object : ProtoAdapter<PreferencesProduct>(
      FieldEncoding.LENGTH_DELIMITED, 
      PreferencesProduct::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.PreferencesProduct", 
      Syntax.PROTO_2, 
      null
    ) {
      // Only the feature list and the preserved unknown bytes add to the size, so an empty message
      // with no unknown fields encodes to 0 bytes.
      override fun encodedSize(`value`: PreferencesProduct): Int = 
        PreferencesProductFeature.ADAPTER.asRepeated().encodedSizeWithTag(1, value.configuration) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: PreferencesProduct) {
        PreferencesProductFeature.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configuration)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PreferencesProduct {
        // A fresh mutable list collects one feature per tag-1 occurrence. The constructor then
        // freezes it, so decode never hands out this mutable list.
        val configuration = mutableListOf<PreferencesProductFeature>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> configuration.add(PreferencesProductFeature.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PreferencesProduct(
          configuration = configuration,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each feature goes through PreferencesProductFeature's redact, and unknown bytes are
      // cleared because their content cannot be inspected.
      override fun redact(`value`: PreferencesProduct): PreferencesProduct = value.copy(
        configuration = value.configuration.redactElements(PreferencesProductFeature.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
