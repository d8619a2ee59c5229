/*
 * Lists the path kinds a PathRecord can carry, together with their wire numbers, and supplies the
 * enum adapter used to encode and decode them.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class PathType(
  override val `value`: Int
) : WireEnum {
  NONE_PATH_TYPE(0),

  PATH_TYPE_UNCHANGED(1),

  PATH_TYPE_NORMALIZED(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PathType> = object : EnumAdapter<PathType>(
      PathType::class, 
      Syntax.PROTO_2, 
      NONE_PATH_TYPE
    ) {
      public override fun fromValue(`value`: Int): PathType? = PathType.fromValue(`value`)
    }

    /**
     * Maps a wire number to its constant and returns null for any other number. A null here is
     * what makes ADAPTER throw the exception that PathRecord.decode catches.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PathType? = when (`value`) {
      0 -> NONE_PATH_TYPE
      1 -> PATH_TYPE_UNCHANGED
      2 -> PATH_TYPE_NORMALIZED
      else -> null
    }
  }
}
