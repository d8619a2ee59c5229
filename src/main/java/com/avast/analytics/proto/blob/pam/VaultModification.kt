/*
 * Carries one record made of shared CommonData, a uint32 value mp_strength, a
 * VaultModificationType and a PrimaryLogin, and converts it to and from protobuf bytes through the
 * companion ADAPTER. All four fields are nullable, and absent fields stay null. When decoding,
 * unrecognised tags and enum numbers outside either enum are kept as unknownFields bytes, which
 * encode writes back after the known fields. Builder, newBuilder, copy and the equality methods
 * all follow the same field order, tags 1 to 4.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * common and the two enum fields are read and written by their own types' ADAPTERs, while
 * mp_strength is a uint32 held in Int.
 */
class VaultModification(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
  )
  @JvmField
  val common: CommonData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val mp_strength: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.pam.VaultModificationType#ADAPTER"
  )
  @JvmField
  val event_type: VaultModificationType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.pam.PrimaryLogin#ADAPTER"
  )
  @JvmField
  val primary_login_type: PrimaryLogin? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VaultModification, VaultModification.Builder>(ADAPTER, unknownFields) {
  /**
   * Moves all four fields and the unknown bytes into a new Builder, so rebuilding without changes
   * gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.common = common
    builder.mpStrength = mp_strength
    builder.eventType = event_type
    builder.primaryLoginType = primary_login_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    common: CommonData? = this.common,
    mp_strength: Int? = this.mp_strength,
    event_type: VaultModificationType? = this.event_type,
    primary_login_type: PrimaryLogin? = this.primary_login_type,
    unknownFields: ByteString = this.unknownFields
  ): VaultModification = VaultModification(common, mp_strength, event_type, primary_login_type,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VaultModification) return false
    // Unknown bytes count toward equality, so an unrecognised enum number kept at decode makes two
    // otherwise equal messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (common != other.common) return false
    if (mp_strength != other.mp_strength) return false
    if (event_type != other.event_type) return false
    if (primary_login_type != other.primary_login_type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks an uncached hash. The value chains unknownFields and the four fields with
    // multiplier 37, with null counting as 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      result = result * 37 + (mp_strength?.hashCode() ?: 0)
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (primary_login_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (common != null) result += """common=$common"""
    if (mp_strength != null) result += """mp_strength=$mp_strength"""
    if (event_type != null) result += """event_type=$event_type"""
    if (primary_login_type != null) result += """primary_login_type=$primary_login_type"""
    // Lists only non-null fields, for example VaultModification{mp_strength=2}.
    return result.joinToString(prefix = "VaultModification{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart with camelCase names; any field left unset stays null after build().
   */
  class Builder : Message.Builder<VaultModification, Builder>() {
    @JvmField
    var common: CommonData? = null

    @JvmField
    var mpStrength: Int? = null

    @JvmField
    var eventType: VaultModificationType? = null

    @JvmField
    var primaryLoginType: PrimaryLogin? = null

    override fun build(): VaultModification = VaultModification(
      common,
      mpStrength,
      eventType,
      primaryLoginType,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Shared adapter for all instances, declared as a length-delimited proto2 message with its
     * type URL.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VaultModification> = object : ProtoAdapter<VaultModification>(
      FieldEncoding.LENGTH_DELIMITED,
      VaultModification::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.VaultModification",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal what encode writes, because enclosing messages use it as the length prefix;
      // null fields contribute 0 bytes.
      override fun encodedSize(value: VaultModification): Int = value.unknownFields.size +
          CommonData.ADAPTER.encodedSizeWithTag(1, value.common) +
          ProtoAdapter.UINT32.encodedSizeWithTag(2, value.mp_strength) +
          VaultModificationType.ADAPTER.encodedSizeWithTag(3, value.event_type) +
          PrimaryLogin.ADAPTER.encodedSizeWithTag(4, value.primary_login_type)

      override fun encode(writer: ProtoWriter, value: VaultModification) {
        CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.mp_strength)
        VaultModificationType.ADAPTER.encodeWithTag(writer, 3, value.event_type)
        PrimaryLogin.ADAPTER.encodeWithTag(writer, 4, value.primary_login_type)
        // Unknown bytes go last, including preserved enum numbers, so such a value returns after
        // tag 4 rather than in its original position.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VaultModification {
        var common: CommonData? = null
        var mpStrength: Int? = null
        var eventType: VaultModificationType? = null
        var primaryLoginType: PrimaryLogin? = null
        // A repeated tag overwrites the earlier value, and any tag other than 1 to 4 goes to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> common = CommonData.ADAPTER.decode(reader)
            2 -> mpStrength = ProtoAdapter.UINT32.decode(reader)
            // Enum values this build does not know are kept as unknown varint fields.
            3 -> try {
              eventType = VaultModificationType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // e.value is the number that was read, and it is stored under the same tag as a
              // varint. Meanwhile eventType keeps null or any value decoded earlier.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              primaryLoginType = PrimaryLogin.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return VaultModification(
          common = common,
          mp_strength = mpStrength,
          event_type = eventType,
          primary_login_type = primaryLoginType,
          unknownFields = unknownFields
        )
      }

      // Redacts common recursively and drops all unknown bytes, including preserved enum numbers;
      // mp_strength and both enums are kept.
      override fun redact(value: VaultModification): VaultModification {
        val common = value.common
        return value.copy(
          common = if (common != null) CommonData.ADAPTER.redact(common) else null,
          unknownFields = ByteString.EMPTY
        )
      }
    }

    /**
     * Fixed serialization version number of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
