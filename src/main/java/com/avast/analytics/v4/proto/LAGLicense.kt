/*
 * Immutable proto2 message holding an optional license id under tag 1 and a list of ModularLicense
 * entries under tag 2, plus any wire bytes it did not recognize. The companion ADAPTER does all
 * wire work: decode gathers fields into locals and calls the constructor, and encode writes tag 1,
 * then each list element under tag 2, then the raw unknown bytes. Builder, newBuilder and copy all
 * go back through the constructor, so the list is always re-wrapped as an immutable copy. Equality
 * and the cached hash cover both fields and the unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class LAGLicense(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_id: String? = null,
  licensed_subscriptions: List<ModularLicense> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LAGLicense, LAGLicense.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body, not as a constructor property, so that the incoming list first passes
   * through immutableCopyOf and later changes to a caller's mutable list cannot reach this
   * message.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.ModularLicense#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val licensed_subscriptions: List<ModularLicense> = immutableCopyOf("licensed_subscriptions",
      licensed_subscriptions)

  /**
   * The builder gets the same immutable list reference, so to change the entries a caller assigns
   * a new list rather than editing this one.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.licenseId = license_id
    it.licensedSubscriptions = licensed_subscriptions
    it.addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LAGLicense) return false
    // Unknown bytes take part in equality, so two messages with identical known fields but
    // different unread data compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (license_id != other.license_id) return false
    if (licensed_subscriptions != other.licensed_subscriptions) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and stored in the base class field, with zero meaning not yet computed, so a
    // message whose real hash is zero recomputes on every call; the value is (unknownHash * 37 +
    // idHash) * 37 + listHash, with a null id counting as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (license_id?.hashCode() ?: 0)
      result = result * 37 + licensed_subscriptions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the id text, and null or empty fields are left out, so a default instance
    // prints as LAGLicense{}.
    if (license_id != null) result += """license_id=${sanitize(license_id)}"""
    if (licensed_subscriptions.isNotEmpty()) result += """licensed_subscriptions=$licensed_subscriptions"""
    return result.joinToString(prefix = "LAGLicense{", separator = ", ", postfix = "}")
  }

  fun copy(
    license_id: String? = this.license_id,
    licensed_subscriptions: List<ModularLicense> = this.licensed_subscriptions,
    unknownFields: ByteString = this.unknownFields
  ): LAGLicense = LAGLicense(license_id, licensed_subscriptions, unknownFields)

  class Builder : Message.Builder<LAGLicense, Builder>() {
    @JvmField
    var licenseId: String? = null

    @JvmField
    var licensedSubscriptions: List<ModularLicense> = emptyList()

    // Unknown fields gathered through addUnknownFields are merged into one ByteString here.
    override fun build(): LAGLicense = LAGLicense(licenseId, licensedSubscriptions,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LAGLicense> = object : ProtoAdapter<LAGLicense>(
      FieldEncoding.LENGTH_DELIMITED, 
      LAGLicense::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.LAGLicense", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null id and an empty list each add no bytes, so a default instance with no unknown bytes
      // has size 0.
      override fun encodedSize(`value`: LAGLicense): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.license_id) +
          ModularLicense.ADAPTER.asRepeated().encodedSizeWithTag(2, `value`.licensed_subscriptions) +
          `value`.unknownFields.size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: LAGLicense) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.license_id)
        ModularLicense.ADAPTER.asRepeated().encodeWithTag(writer, 2, `value`.licensed_subscriptions)
        writer.writeBytes(`value`.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LAGLicense {
        var license_id: String? = null
        val licensed_subscriptions = mutableListOf<ModularLicense>()
        // forEachTag returns the bytes of every unrecognized tag, which are kept so that
        // re-encoding preserves them; a repeated tag 1 keeps the last value, and tag 2 entries are
        // appended in wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> license_id = ProtoAdapter.STRING.decode(reader)
            2 -> licensed_subscriptions.add(ModularLicense.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LAGLicense(
          license_id = license_id,
          licensed_subscriptions = licensed_subscriptions,
          unknownFields = unknownFields
        )
      }

      // Keeps license_id as it is, redacts each list element with its own adapter, and drops the
      // unknown bytes because their content cannot be checked.
      override fun redact(`value`: LAGLicense): LAGLicense = value.copy(
        licensed_subscriptions = value.licensed_subscriptions.redactElements(ModularLicense.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
