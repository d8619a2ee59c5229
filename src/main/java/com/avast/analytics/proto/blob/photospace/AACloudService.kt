/*
 * Defines a proto2 enum with wire numbers 1 to 4. AAAppConfig decodes its packed tag-6 list
 * through ADAPTER, which looks numbers up with fromValue.
 */
package com.avast.analytics.proto.blob.photospace

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class AACloudService(
  override val value: Int
) : WireEnum {
  DROPBOX(1),

  GOOGLE_DRIVE(2),

  ONE_DRIVE(3),

  ITUNES(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AACloudService> = object : EnumAdapter<AACloudService>(
        AACloudService::class, Syntax.PROTO_2, null) {
      override fun fromValue(value: Int): AACloudService? = AACloudService.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): AACloudService? = when (value) {
      1 -> DROPBOX
      2 -> GOOGLE_DRIVE
      3 -> ONE_DRIVE
      4 -> ITUNES
      else -> null
    }
  }
}
