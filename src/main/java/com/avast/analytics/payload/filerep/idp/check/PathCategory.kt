/*
 * Names eight path categories with fixed proto2 wire numbers 0 through 7; ADAPTER writes a
 * constant's value and reads numbers back via fromValue, so both directions rely on the same
 * number table.
 */
package com.avast.analytics.payload.filerep.idp.check

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PathCategory(override val value: Int) : WireEnum {
  PATH_CATEGORY_NONE(0),
  PATH_CATEGORY_TEMP(1),
  PATH_CATEGORY_WINDOWS(2),
  PATH_CATEGORY_SYSTEM(3),
  PATH_CATEGORY_PROGRAM_FILES(4),
  PATH_CATEGORY_USER_PROFILE(5),
  PATH_CATEGORY_USER(6),
  PATH_CATEGORY_OTHER(7);

  companion object {
    /**
     * PATH_CATEGORY_NONE, number 0, is given to the adapter as the enum's identity constant.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PathCategory> = object : EnumAdapter<PathCategory>(
      PathCategory::class,
      Syntax.PROTO_2,
      PATH_CATEGORY_NONE
    ) {
      override fun fromValue(`value`: Int): PathCategory? = PathCategory.fromValue(`value`)
    }

    /**
     * Any number above 7 or below 0 yields null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PathCategory? = when (value) {
      0 -> PATH_CATEGORY_NONE
      1 -> PATH_CATEGORY_TEMP
      2 -> PATH_CATEGORY_WINDOWS
      3 -> PATH_CATEGORY_SYSTEM
      4 -> PATH_CATEGORY_PROGRAM_FILES
      5 -> PATH_CATEGORY_USER_PROFILE
      6 -> PATH_CATEGORY_USER
      7 -> PATH_CATEGORY_OTHER
      else -> null
    }
  }
}
