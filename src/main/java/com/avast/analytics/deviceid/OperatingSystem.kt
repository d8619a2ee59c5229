/*
 * Message of the Device.os field. No caller reads or sets its fields, so it declares none: its
 * content is kept as read (unknown fields survive re-encoding).
 */
package com.avast.analytics.deviceid

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class OperatingSystem(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OperatingSystem, OperatingSystem.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OperatingSystem) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "OperatingSystem{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OperatingSystem = OperatingSystem(unknownFields)

  class Builder : Message.Builder<OperatingSystem, Builder>() {
    override fun build(): OperatingSystem = OperatingSystem(
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Enum of the IdentificationResultV2.os_family, NetworkClassificationGatewayCPE.os_family
   * fields. No caller names a constant, so it lists none: every number read is kept as an unknown
   * field and written back unchanged.
   */
  enum class Family(
    override val `value`: Int
  ) : WireEnum {
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Family> = object : EnumAdapter<Family>(
        Family::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(`value`: Int): Family? = Family.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Family? = when (`value`) {
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OperatingSystem> = object : ProtoAdapter<OperatingSystem>(
      FieldEncoding.LENGTH_DELIMITED,
      OperatingSystem::class,
      "type.googleapis.com/com.avast.analytics.deviceid.OperatingSystem",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: OperatingSystem): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OperatingSystem) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OperatingSystem {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return OperatingSystem(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: OperatingSystem): OperatingSystem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
