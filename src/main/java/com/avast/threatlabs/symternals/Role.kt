/*
 * Maps the numbers 1 and 2 carried by the role field of PeFile to enum constants and back.
 */
package com.avast.threatlabs.symternals

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum

enum class Role(
  override val value: Int
) : WireEnum {
  ntoskrnl(1),

  win32k(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Role> = object : EnumAdapter<Role>(
      Role::class,
      PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): Role? = Role.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Role? = when (value) {
      1 -> ntoskrnl
      2 -> win32k
      else -> null
    }
  }
}
