/*
 * Kind of id an experiment unit is counted by.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ExperimentUnitType(
  override val `value`: Int
) : WireEnum {
  GUID(1),
  CONTAINER_ID(2),
  ACCOUNT_UUID(3),
  PSN(4),
  ACCOUNT_ID(5),
  PURCHASE_FLOW(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExperimentUnitType> = object : EnumAdapter<ExperimentUnitType>(
      ExperimentUnitType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(`value`: Int): ExperimentUnitType? = ExperimentUnitType.fromValue(`value`)
    }

    @JvmStatic
    fun fromValue(`value`: Int): ExperimentUnitType? = when (`value`) {
      1 -> GUID
      2 -> CONTAINER_ID
      3 -> ACCOUNT_UUID
      4 -> PSN
      5 -> ACCOUNT_ID
      6 -> PURCHASE_FLOW
      else -> null
    }
  }
}
