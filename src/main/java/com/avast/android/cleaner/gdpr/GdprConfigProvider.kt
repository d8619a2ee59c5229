/*
 * Turns GdprOptions into the config Bundle that the GDPR library reads, storing the consents under
 * "myConsents" and the license under "productLicense".
 */
package com.avast.android.cleaner.gdpr

import android.os.Bundle
import com.avast.android.my.MyAvastConsents
import com.avast.android.my.ProductLicense
import com.avast.android.utils.config.ConfigProvider
import eu.inmite.android.fw.DebugLog

class GdprConfigProvider : ConfigProvider<GdprConfigProvider.GdprOptions>() {

    override fun toBundle(newConfig: GdprOptions): Bundle {
        // This writes into the bundle held as configBundle and returns that same bundle.
        val bundle = this.bundle
        bundle.putParcelable("myConsents", newConfig.myAvastConsents)
        val license = bundle.getParcelable<ProductLicense>("productLicense")
        // The license is written only when it is non-null and differs from the stored one, so a
        // null license leaves any earlier license in place.
        newConfig.productLicense?.takeIf { it != license }?.let {
            bundle.putParcelable("productLicense", it)
        }
        DebugLog.v("GdprConfigProvider.createConfigBundle($bundle)")
        return bundle
    }

    data class GdprOptions(
        val myAvastConsents: MyAvastConsents,
        val productLicense: ProductLicense?,
    )
}
