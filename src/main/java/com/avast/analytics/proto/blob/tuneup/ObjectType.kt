/*
 * Enumerates the object kinds an ObjectCounter can carry, each tied to a fixed wire number from 0
 * to 8, with an adapter and a number-to-constant lookup.
 */
package com.avast.analytics.proto.blob.tuneup

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ObjectType(
    override val `value`: Int,
) : WireEnum {
    FILE(0),
    SHORTCUT(1),
    RESCUE_CENTER_BACKUP(2),
    FIX_PROBLEMS_ISSUE(3),
    REG_KEY(4),
    REG_VALUE(5),
    PROGRAM(6),
    COOKIES(7),
    DISK(8),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ObjectType> = object :
                EnumAdapter<ObjectType>(ObjectType::class, Syntax.PROTO_2, ObjectType.FILE) {
            public override fun fromValue(`value`: Int): ObjectType? = ObjectType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ObjectType? = when (value) {
            0 -> FILE
            1 -> SHORTCUT
            2 -> RESCUE_CENTER_BACKUP
            3 -> FIX_PROBLEMS_ISSUE
            4 -> REG_KEY
            5 -> REG_VALUE
            6 -> PROGRAM
            7 -> COOKIES
            8 -> DISK
            else -> null
        }
    }
}
