/*
 * Defines a Wire protobuf message for password and local-authentication settings: a repeated list
 * of authentication policies, two optional enum settings and an optional int. Instances are
 * immutable. Builder and copy produce new instances through the same constructor. The companion
 * ADAPTER writes fields in tag order 1 to 4, followed by any preserved unknown bytes, and reads
 * them back. During reading, unrecognised enum numbers and unrecognised tags are kept as unknown
 * fields, so encoding again carries them through. Equality and hashing cover every field plus
 * those unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * The list parameter is a plain constructor argument rather than a property, so the stored field
 * below always goes through immutableCopyOf, whether the instance comes from a caller, copy,
 * Builder.build or decode.
 */
class PasswordSettings(
  local_authentication_policy: List<LocalAuthenticationPolicy> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.PasswordSettings${'$'}PasswordComplexitySettings#ADAPTER"
  )
  @JvmField
  val password_complexity_setting: PasswordComplexitySettings? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.PasswordSettings${'$'}AndroidPasswordComplexity#ADAPTER"
  )
  @JvmField
  val android_password_complexity: AndroidPasswordComplexity? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val osx_automatic_login: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY  ,
) : Message<PasswordSettings, PasswordSettings.Builder>(ADAPTER, unknownFields) {
  /**
   * The WireField annotation sits on the body property because that is where the list is actually
   * stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.PasswordSettings${'$'}LocalAuthenticationPolicy#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val local_authentication_policy: List<LocalAuthenticationPolicy> =
      immutableCopyOf("local_authentication_policy", local_authentication_policy)

  /**
   * The builder receives the same read-only list reference, so callers change it by assigning a
   * new list rather than editing it in place.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.local_authentication_policy = local_authentication_policy
    builder.password_complexity_setting = password_complexity_setting
    builder.android_password_complexity = android_password_complexity
    builder.osx_automatic_login = osx_automatic_login
    // Carrying unknownFields over lets build() reproduce bytes that this schema does not
    // recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(osx_automatic_login = 1) changes only
   * that field and keeps the policy list and unknown bytes.
   */
  fun copy(
    local_authentication_policy: List<LocalAuthenticationPolicy> = this.local_authentication_policy,
    password_complexity_setting: PasswordComplexitySettings? = this.password_complexity_setting,
    android_password_complexity: AndroidPasswordComplexity? = this.android_password_complexity,
    osx_automatic_login: Int? = this.osx_automatic_login,
    unknownFields: ByteString = this.unknownFields,
  ): PasswordSettings = PasswordSettings(local_authentication_policy, password_complexity_setting,
      android_password_complexity, osx_automatic_login, unknownFields)

  /**
   * unknownFields is part of equality, so two messages with identical known fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PasswordSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (local_authentication_policy != other.local_authentication_policy) return false
    if (password_complexity_setting != other.password_complexity_setting) return false
    if (android_password_complexity != other.android_password_complexity) return false
    if (osx_automatic_login != other.osx_automatic_login) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed. A message whose
   * combined hash happens to be exactly 0 is therefore recomputed on every call. Each step
   * multiplies by 37 and adds the next field's hash, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + local_authentication_policy.hashCode()
      result = result * 37 + (password_complexity_setting?.hashCode() ?: 0)
      result = result * 37 + (android_password_complexity?.hashCode() ?: 0)
      result = result * 37 + (osx_automatic_login?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists and null fields are skipped, and unknown fields are never printed. For example, a
   * message with only osx_automatic_login = 1 prints PasswordSettings{osx_automatic_login=1}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (local_authentication_policy.isNotEmpty())
        result += """local_authentication_policy=$local_authentication_policy"""
    if (password_complexity_setting != null)
        result += """password_complexity_setting=$password_complexity_setting"""
    if (android_password_complexity != null)
        result += """android_password_complexity=$android_password_complexity"""
    if (osx_automatic_login != null) result += """osx_automatic_login=$osx_automatic_login"""
    return result.joinToString(prefix = "PasswordSettings{", separator = ", ", postfix = "}")
  }

  /**
   * Fields are public and mutable. build() passes them to the constructor, which stores the list
   * through immutableCopyOf.
   */
  class Builder : Message.Builder<PasswordSettings, Builder>() {
    @JvmField
    var local_authentication_policy: List<LocalAuthenticationPolicy> = emptyList()

    @JvmField
    var password_complexity_setting: PasswordComplexitySettings? = null

    @JvmField
    var android_password_complexity: AndroidPasswordComplexity? = null

    @JvmField
    var osx_automatic_login: Int? = null

    /**
     * buildUnknownFields returns the bytes gathered by addUnknownFields calls on this builder.
     */
    override fun build(): PasswordSettings = PasswordSettings(local_authentication_policy,
        password_complexity_setting, android_password_complexity, osx_automatic_login,
        buildUnknownFields())
  }

  /**
   * Each constant's value is its wire number. The constant with value 0 is passed to the adapter
   * as its identity value.
   */
  enum class PasswordComplexitySettings(
    override val `value`: Int,
  ) : WireEnum {
    UNDEFINED_PW_COMPLEXITY(0),
    ENABLED_PW_COMPLEXITY(1),
    DISABLED_PW_COMPLEXITY(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PasswordComplexitySettings> = object :
          EnumAdapter<PasswordComplexitySettings>(
        PasswordComplexitySettings::class,
        Syntax.PROTO_2,
        UNDEFINED_PW_COMPLEXITY
      ) {
        override fun fromValue(`value`: Int): PasswordComplexitySettings? =
            PasswordComplexitySettings.fromValue(value)
      }

      /**
       * Returns null for any number without a constant. The message decoder relies on this to
       * route such numbers into unknown fields.
       */
      @JvmStatic
      fun fromValue(`value`: Int): PasswordComplexitySettings? = when (value) {
        0 -> UNDEFINED_PW_COMPLEXITY
        1 -> ENABLED_PW_COMPLEXITY
        2 -> DISABLED_PW_COMPLEXITY
        else -> null
      }
    }
  }

  /**
   * Wire numbers are 0 to 4; any other number decodes as unknown rather than as a constant.
   */
  enum class LocalAuthenticationPolicy(
    override val `value`: Int,
  ) : WireEnum {
    NONE_LOCAL_AUTH_POLICY(0),
    PASSCODE(1),
    BIOMETRICS(2),
    NEARBY_TRUSTED_DEVICE(3),
    PIN(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LocalAuthenticationPolicy> = object :
          EnumAdapter<LocalAuthenticationPolicy>(
        LocalAuthenticationPolicy::class,
        Syntax.PROTO_2,
        NONE_LOCAL_AUTH_POLICY
      ) {
        override fun fromValue(`value`: Int): LocalAuthenticationPolicy? =
            LocalAuthenticationPolicy.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): LocalAuthenticationPolicy? = when (value) {
        0 -> NONE_LOCAL_AUTH_POLICY
        1 -> PASSCODE
        2 -> BIOMETRICS
        3 -> NEARBY_TRUSTED_DEVICE
        4 -> PIN
        else -> null
      }
    }
  }

  /**
   * Wire numbers are 0 to 3; fromValue maps anything outside that range to null.
   */
  enum class AndroidPasswordComplexity(
    override val `value`: Int,
  ) : WireEnum {
    PW_COMPLEXITY_NONE(0),
    PW_COMPLEXITY_LOW(1),
    PW_COMPLEXITY_MEDIUM(2),
    PW_COMPLEXITY_HIGH(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AndroidPasswordComplexity> = object :
          EnumAdapter<AndroidPasswordComplexity>(
        AndroidPasswordComplexity::class,
        Syntax.PROTO_2,
        PW_COMPLEXITY_NONE
      ) {
        override fun fromValue(`value`: Int): AndroidPasswordComplexity? =
            AndroidPasswordComplexity.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): AndroidPasswordComplexity? = when (value) {
        0 -> PW_COMPLEXITY_NONE
        1 -> PW_COMPLEXITY_LOW
        2 -> PW_COMPLEXITY_MEDIUM
        3 -> PW_COMPLEXITY_HIGH
        else -> null
      }
    }
  }

  /**
   * Length-delimited encoding is used because this message is embedded as bytes. The type URL
   * identifies it when it is packed into an Any.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PasswordSettings> = object : ProtoAdapter<PasswordSettings>(
      FieldEncoding.LENGTH_DELIMITED,
      PasswordSettings::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.PasswordSettings",
      Syntax.PROTO_2,
      null
    ) {
      // The size must match exactly what encode writes. Null optional fields and an empty list add
      // 0. With asRepeated each list element gets its own tag, so the list [PASSCODE, PIN] costs 2
      // × (1 key byte + 1 value byte) = 4 bytes.
      override fun encodedSize(`value`: PasswordSettings): Int {
        var size = value.unknownFields.size
        size += LocalAuthenticationPolicy.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.local_authentication_policy)
        size += PasswordComplexitySettings.ADAPTER.encodedSizeWithTag(2,
            value.password_complexity_setting)
        size += AndroidPasswordComplexity.ADAPTER.encodedSizeWithTag(3,
            value.android_password_complexity)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.osx_automatic_login)
        return size
      }

      // Known fields are written first in tag order and preserved unknown bytes last. A decoded
      // message therefore re-encodes with its unknown fields moved after the known ones.
      override fun encode(writer: ProtoWriter, `value`: PasswordSettings) {
        LocalAuthenticationPolicy.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.local_authentication_policy)
        PasswordComplexitySettings.ADAPTER.encodeWithTag(writer, 2, value.password_complexity_setting)
        AndroidPasswordComplexity.ADAPTER.encodeWithTag(writer, 3,
            value.android_password_complexity)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.osx_automatic_login)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start empty or null. forEachTag loops over every field in the input and returns the
      // bytes of any field that was added or read as unknown. Repeated tag 1 entries accumulate in
      // arrival order, while for tags 2 to 4 the last occurrence wins.
      override fun decode(reader: ProtoReader): PasswordSettings {
        var local_authentication_policy: MutableList<LocalAuthenticationPolicy> = mutableListOf()
        var password_complexity_setting: PasswordComplexitySettings? = null
        var android_password_complexity: AndroidPasswordComplexity? = null
        var osx_automatic_login: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised number such as 9 is stored as an unknown varint under tag 1 instead
            // of failing the decode. It is absent from the list itself.
            1 -> try {
              local_authentication_policy.add(LocalAuthenticationPolicy.ADAPTER.decode(reader))
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              // For example, tag 2 carrying value 7 has no constant, so the exception delivers 7,
              // which is kept as an unknown varint field with tag 2.
              password_complexity_setting = PasswordComplexitySettings.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              android_password_complexity = AndroidPasswordComplexity.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // INT32 has no range of named values, so any number read here is stored as is.
            4 -> osx_automatic_login = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PasswordSettings(
          local_authentication_policy = local_authentication_policy,
          password_complexity_setting = password_complexity_setting,
          android_password_complexity = android_password_complexity,
          osx_automatic_login = osx_automatic_login,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared. No known field is marked for redaction, so all four
      // known values survive.
      override fun redact(`value`: PasswordSettings): PasswordSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
