/*
 * Defines the two error severity levels with their wire numbers, and an adapter that converts
 * between those numbers and the enum constants.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ErrorSeverity(
		override val value: Int
) : WireEnum {
	Blocker(1),

	Warning(2);

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<ErrorSeverity> = object : EnumAdapter<ErrorSeverity>(
				ErrorSeverity::class, 
				Syntax.PROTO_2, 
				null
		) {
			override fun fromValue(value: Int): ErrorSeverity? = ErrorSeverity.fromValue(value)
		}

		@JvmStatic
		fun fromValue(value: Int): ErrorSeverity? = when (value) {
			1 -> Blocker
			2 -> Warning
			else -> null
		}
	}
}
