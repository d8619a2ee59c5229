/*
 * Maps the integer codes of the product field to named constants. The companion adapter decodes
 * wire values through fromValue, which returns null for any code it does not list. UNKNOWN_PRODUCT
 * (0) is the default value.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ScamAnalyzerProduct(
  override val `value`: Int,
) : WireEnum {
  /**
   * Unknown product - default value.
   */
  UNKNOWN_PRODUCT(0),
  EMAIL_GUARDIAN(1),
  GENIE(2),
  SMS_SECURITY(3),
  CYBER_SAFETY_ASSISTANT(4),
  SOCIAL_MEDIA_PROTECTION(5),
  SAFE_SOCIAL(6),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScamAnalyzerProduct> = object :
        EnumAdapter<ScamAnalyzerProduct>(ScamAnalyzerProduct::class, Syntax.PROTO_2, UNKNOWN_PRODUCT) {
      override fun fromValue(`value`: Int): ScamAnalyzerProduct? = ScamAnalyzerProduct.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ScamAnalyzerProduct? = when (value) {
      0 -> UNKNOWN_PRODUCT
      1 -> EMAIL_GUARDIAN
      2 -> GENIE
      3 -> SMS_SECURITY
      4 -> CYBER_SAFETY_ASSISTANT
      5 -> SOCIAL_MEDIA_PROTECTION
      6 -> SAFE_SOCIAL
      else -> null
    }
  }
}
