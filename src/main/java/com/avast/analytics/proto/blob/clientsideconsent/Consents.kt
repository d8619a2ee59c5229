/*
 * The user's consent choices as set on the device: analytics, advertising id, additional consent
 * and ads.
 */
package com.avast.analytics.proto.blob.clientsideconsent

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class Consents(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val enabled: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val adIdEnabled: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val additionalConsent: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val adEnabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Consents, Consents.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.enabled = enabled
    builder.adIdEnabled = adIdEnabled
    builder.additionalConsent = additionalConsent
    builder.adEnabled = adEnabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Consents) return false
    if (unknownFields != other.unknownFields) return false
    if (enabled != other.enabled) return false
    if (adIdEnabled != other.adIdEnabled) return false
    if (additionalConsent != other.additionalConsent) return false
    if (adEnabled != other.adEnabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (enabled?.hashCode() ?: 0)
      result = result * 37 + (adIdEnabled?.hashCode() ?: 0)
      result = result * 37 + (additionalConsent?.hashCode() ?: 0)
      result = result * 37 + (adEnabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (enabled != null) result += """enabled=$enabled"""
    if (adIdEnabled != null) result += """adIdEnabled=$adIdEnabled"""
    if (additionalConsent != null) result += """additionalConsent=$additionalConsent"""
    if (adEnabled != null) result += """adEnabled=$adEnabled"""
    return result.joinToString(prefix = "Consents{", separator = ", ", postfix = "}")
  }

  fun copy(
    enabled: Boolean? = this.enabled,
    adIdEnabled: Boolean? = this.adIdEnabled,
    additionalConsent: Boolean? = this.additionalConsent,
    adEnabled: Boolean? = this.adEnabled,
    unknownFields: ByteString = this.unknownFields
  ): Consents = Consents(enabled, adIdEnabled, additionalConsent, adEnabled, unknownFields)

  class Builder : Message.Builder<Consents, Builder>() {
    @JvmField
    var enabled: Boolean? = null

    @JvmField
    var adIdEnabled: Boolean? = null

    @JvmField
    var additionalConsent: Boolean? = null

    @JvmField
    var adEnabled: Boolean? = null

    fun enabled(enabled: Boolean?): Builder {
      this.enabled = enabled
      return this
    }

    fun adIdEnabled(adIdEnabled: Boolean?): Builder {
      this.adIdEnabled = adIdEnabled
      return this
    }

    fun additionalConsent(additionalConsent: Boolean?): Builder {
      this.additionalConsent = additionalConsent
      return this
    }

    fun adEnabled(adEnabled: Boolean?): Builder {
      this.adEnabled = adEnabled
      return this
    }

    override fun build(): Consents = Consents(
      enabled = enabled,
      adIdEnabled = adIdEnabled,
      additionalConsent = additionalConsent,
      adEnabled = adEnabled,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Consents> = object : ProtoAdapter<Consents>(
      FieldEncoding.LENGTH_DELIMITED,
      Consents::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.clientsideconsent.Consents",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Consents): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.adIdEnabled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.additionalConsent)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.adEnabled)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Consents) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.adIdEnabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.additionalConsent)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.adEnabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Consents {
        var enabled: Boolean? = null
        var adIdEnabled: Boolean? = null
        var additionalConsent: Boolean? = null
        var adEnabled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enabled = ProtoAdapter.BOOL.decode(reader)
            2 -> adIdEnabled = ProtoAdapter.BOOL.decode(reader)
            3 -> additionalConsent = ProtoAdapter.BOOL.decode(reader)
            4 -> adEnabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Consents(
          enabled = enabled,
          adIdEnabled = adIdEnabled,
          additionalConsent = additionalConsent,
          adEnabled = adEnabled,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Consents): Consents = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
