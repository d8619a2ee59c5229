/*
 * Stores, reads and removes two JWS strings, one for the license and one for the product instance.
 * Each has its own fixed key, and every call is passed to a suspend method of Provider.instance,
 * so the class keeps no state of its own.
 */
package com.pritario.license.genrepo.data

import com.pritario.license.genrepo.Provider

class SecurePreferences {
    suspend fun saveLicenseJws(jws: String) {
        Provider.instance.renewLicense("key_license_jws", jws)
    }

    suspend fun saveProductInstanceJws(jws: String) {
        Provider.instance.renewLicense("key_product_instance_jws", jws)
    }

    suspend fun deleteLicenseJws() {
        Provider.instance.removeLicense("key_license_jws")
    }

    suspend fun deleteProductInstanceJws() {
        Provider.instance.removeLicense("key_product_instance_jws")
    }

    /**
     * Reads pass the key plus a second argument: null here, and an empty string in the
     * product-instance getter.
     */
    suspend fun getLicenseJws(): String? = Provider.instance.checkAccount("key_license_jws", null)

    suspend fun getProductInstanceJws(): String? =
        Provider.instance.checkAccount("key_product_instance_jws", "")

    companion object
}
