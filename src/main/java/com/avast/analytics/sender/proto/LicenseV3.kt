/*
 * The licence a record is sent under: the generic licence details and the platform stack.
 */
package com.avast.analytics.sender.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class LicenseV3(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.sender.proto.GenLicenseV3#ADAPTER"
  )
  @JvmField
  val gen_license: GenLicenseV3? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.sender.proto.PlatformStackV3#ADAPTER"
  )
  @JvmField
  val stack: PlatformStackV3? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicenseV3, LicenseV3.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.gen_license = gen_license
    builder.stack = stack
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicenseV3) return false
    if (unknownFields != other.unknownFields) return false
    if (gen_license != other.gen_license) return false
    if (stack != other.stack) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (gen_license?.hashCode() ?: 0)
      result = result * 37 + (stack?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (gen_license != null) result += """gen_license=$gen_license"""
    if (stack != null) result += """stack=$stack"""
    return result.joinToString(prefix = "LicenseV3{", separator = ", ", postfix = "}")
  }

  fun copy(
    gen_license: GenLicenseV3? = this.gen_license,
    stack: PlatformStackV3? = this.stack,
    unknownFields: ByteString = this.unknownFields
  ): LicenseV3 = LicenseV3(gen_license, stack, unknownFields)

  class Builder : Message.Builder<LicenseV3, Builder>() {
    @JvmField
    var gen_license: GenLicenseV3? = null

    @JvmField
    var stack: PlatformStackV3? = null

    fun gen_license(gen_license: GenLicenseV3?): Builder {
      this.gen_license = gen_license
      return this
    }

    fun stack(stack: PlatformStackV3?): Builder {
      this.stack = stack
      return this
    }

    override fun build(): LicenseV3 = LicenseV3(
      gen_license = gen_license,
      stack = stack,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicenseV3> = object : ProtoAdapter<LicenseV3>(
      FieldEncoding.LENGTH_DELIMITED,
      LicenseV3::class,
      "type.googleapis.com/com.avast.analytics.sender.proto.LicenseV3",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: LicenseV3): Int {
        var size = value.unknownFields.size
        size += GenLicenseV3.ADAPTER.encodedSizeWithTag(1, value.gen_license)
        size += PlatformStackV3.ADAPTER.encodedSizeWithTag(2, value.stack)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LicenseV3) {
        GenLicenseV3.ADAPTER.encodeWithTag(writer, 1, value.gen_license)
        PlatformStackV3.ADAPTER.encodeWithTag(writer, 2, value.stack)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LicenseV3 {
        var gen_license: GenLicenseV3? = null
        var stack: PlatformStackV3? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gen_license = GenLicenseV3.ADAPTER.decode(reader)
            2 -> try {
              stack = PlatformStackV3.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LicenseV3(
          gen_license = gen_license,
          stack = stack,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: LicenseV3): LicenseV3 = value.copy(
        gen_license = value.gen_license?.let(GenLicenseV3.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
