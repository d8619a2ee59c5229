/*
 * Enum of the BCUBrowserRequest.browser, BCUBrowserResponse.browser, BCUChangedBrowser.browser
 * fields. No caller names a constant, so it lists none: every number read is kept as an unknown
 * field and written back unchanged.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class BrowserType(
  override val `value`: Int
) : WireEnum {
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BrowserType> = object : EnumAdapter<BrowserType>(
      BrowserType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): BrowserType? = BrowserType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): BrowserType? = when (`value`) {
      else -> null
    }
  }
}
