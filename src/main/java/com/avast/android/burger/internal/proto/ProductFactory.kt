/*
 * Builds the Product part of every record from the config: product code, versions, partner,
 * platform, variant and language. The version bytes are the numeric parts of the product version
 * ("6.12.3" gives 6, 12, 3).
 */
package com.avast.android.burger.internal.proto

import android.content.Context
import com.avast.analytics.sender.proto.Product
import com.avast.android.burger.BurgerConfig
import okio.ByteString.Companion.toByteString

object ProductFactory {
    @JvmStatic
    fun create(context: Context, config: BurgerConfig): Product = Product(
        code = config.productCode,
        build_variant = config.buildVariant,
        internal_version = config.internalVersion,
        partner_id = config.partnerId,
        platform_version = config.platformVersion,
        variant = config.variant,
        product_language = config.productLanguage,
        version = versionBytes(config.productVersion),
    )

    private fun versionBytes(version: String?): okio.ByteString? =
        version?.split('.')?.mapNotNull { it.toIntOrNull()?.toByte() }
            ?.takeIf { it.isNotEmpty() }?.toByteArray()?.toByteString()
}
