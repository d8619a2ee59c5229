/*
 * Holds one proto2 login-flow message: an optional FlowType, an optional entry-point string and a
 * list of feature-flag strings, plus the raw bytes of any fields it does not recognise. The
 * companion ADAPTER turns bytes into an instance through decode, and back through encodedSize and
 * encode, which must agree field by field. Instances are immutable, so Kotlin callers change them
 * with copy and Java callers go through newBuilder and Builder.build. Unknown fields are carried
 * through decode, copy, the builder and encode, and only redact drops them.
 */
package com.avast.analytics.proto.blob.mobile.loginflow

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

public class FlowContext(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.mobile.loginflow.FlowContext${'$'}FlowType#ADAPTER"
  )
  @JvmField
  public val type: FlowType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val entry_point: String? = null,
  feature_flags: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FlowContext, FlowContext.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val feature_flags: List<String> = immutableCopyOf("feature_flags", feature_flags)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin, which uses copy instead; it copies every field, including the unknown
   * fields, so calling build() on an untouched builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.entryPoint = entry_point
    builder.featureFlags = feature_flags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FlowContext) return false
    // Unknown fields take part in equality, so two messages with the same type, entry point and
    // flags but different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (entry_point != other.entry_point) return false
    if (feature_flags != other.feature_flags) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // step multiplies by 37 and adds the next field, and a null adds 0. With only type set the
    // result is ((u * 37 + t) * 37) * 37 + 1, because an empty list hashes to 1.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (entry_point?.hashCode() ?: 0)
      result = result * 37 + feature_flags.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    // Strings are printed through sanitize, and null fields, an empty flag list and unknown fields
    // are left out, so an empty message prints FlowContext{}.
    if (entry_point != null) result += """entry_point=${sanitize(entry_point)}"""
    if (feature_flags.isNotEmpty()) result += """feature_flags=${sanitize(feature_flags)}"""
    return result.joinToString(prefix = "FlowContext{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: FlowType? = this.type,
    entry_point: String? = this.entry_point,
    feature_flags: List<String> = this.feature_flags,
    unknownFields: ByteString = this.unknownFields
  ): FlowContext = FlowContext(type, entry_point, feature_flags, unknownFields)

  public class Builder : Message.Builder<FlowContext, Builder>() {
    @JvmField
    public var type: FlowType? = null

    @JvmField
    public var entryPoint: String? = null

    @JvmField
    public var featureFlags: List<String> = listOf()

    override fun build(): FlowContext = FlowContext(
      type = type,
      entry_point = entryPoint,
      feature_flags = featureFlags,
      unknownFields = buildUnknownFields()
    )
  }

  public enum class FlowType(
    override val `value`: Int
  ) : WireEnum {
    FLOW_UNSPECIFIED(0),
    LOGIN(1),
    REGISTER(2),
    REFRESH_SUBSCRIPTION(3),
    GET_REGISTERED_LICENSE(4),
    UPDATE_LICENSE(5),
    MIGRATE_LICENSE(6),
    GET_STORE_LICENSE(7),
    GET_FREE_LICENSE(8),
    GET_CC_KEY_LICENSE(9),
    GET_WALLET_KEY_LICENSE(10),
    GET_PRODUCT_KEY_LICENSE(11),
    GET_PARTNER_CODE_LICENSE(12),
    GET_PSN_LICENSE(13),
    REACTIVATE_PARTNER_LICENSE(14),
    ADD_DEVICE(15),
    SETUP_VPN(16);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FlowType> = object : EnumAdapter<FlowType>(
        FlowType::class,
        PROTO_2,
        FLOW_UNSPECIFIED
      ) {
        // Returning null for an unlisted number makes EnumAdapter decoding throw
        // EnumConstantNotFoundException, which FlowContext's decode catches.
        override fun fromValue(`value`: Int): FlowType? = FlowType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): FlowType? = when (value) {
        0 -> FLOW_UNSPECIFIED
        1 -> LOGIN
        2 -> REGISTER
        3 -> REFRESH_SUBSCRIPTION
        4 -> GET_REGISTERED_LICENSE
        5 -> UPDATE_LICENSE
        6 -> MIGRATE_LICENSE
        7 -> GET_STORE_LICENSE
        8 -> GET_FREE_LICENSE
        9 -> GET_CC_KEY_LICENSE
        10 -> GET_WALLET_KEY_LICENSE
        11 -> GET_PRODUCT_KEY_LICENSE
        12 -> GET_PARTNER_CODE_LICENSE
        13 -> GET_PSN_LICENSE
        14 -> REACTIVATE_PARTNER_LICENSE
        15 -> ADD_DEVICE
        16 -> SETUP_VPN
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FlowContext> = object : ProtoAdapter<FlowContext>(
      FieldEncoding.LENGTH_DELIMITED, 
      FlowContext::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.mobile.loginflow.FlowContext", 
      PROTO_2, 
      null
    ) {
      // Sums the tagged sizes of the three fields and the raw unknown bytes, where a null type or
      // entry point adds 0. The total must equal what encode writes.
      override fun encodedSize(`value`: FlowContext): Int {
        var size = value.unknownFields.size
        size += FlowType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.entry_point)
        // Each flag is counted as its own tag-3 field, so an empty list adds nothing and ["a",
        // "b"] adds two tagged, length-prefixed strings.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.feature_flags)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FlowContext) {
        FlowType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.entry_point)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.feature_flags)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FlowContext {
        var type: FlowType? = null
        var entry_point: String? = null
        val feature_flags = mutableListOf<String>()
        // forEachTag runs the block once per field read and returns the bytes recorded by
        // readUnknownField and addUnknownField as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = FlowType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> entry_point = ProtoAdapter.STRING.decode(reader)
            // Every tag-3 occurrence appends one flag, which keeps the input order.
            3 -> feature_flags.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FlowContext(
          type = type,
          entry_point = entry_point,
          feature_flags = feature_flags,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; type, entry point and flags are kept unchanged.
      override fun redact(`value`: FlowContext): FlowContext = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
