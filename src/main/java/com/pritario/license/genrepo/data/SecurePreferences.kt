/*
 * Stores, reads and removes two JWS strings, one for the license and one for the product instance.
 * Each has its own fixed key, and every call is passed to a suspend method of Provider.instance,
 * so the class keeps no state of its own.
 */
package com.pritario.license.genrepo.data

import com.pritario.license.genrepo.Provider

class SecurePreferences {
    suspend fun saveLicenseJws(jws: String) {
        Provider.saveSecureString("key_license_jws", jws)
    }

    suspend fun saveProductInstanceJws(jws: String) {
        Provider.saveSecureString("key_product_instance_jws", jws)
    }

    suspend fun deleteLicenseJws() {
        Provider.removeSecureKey("key_license_jws")
    }

    suspend fun deleteProductInstanceJws() {
        Provider.removeSecureKey("key_product_instance_jws")
    }

    /**
     * Reads pass the key plus a second argument: null here, and an empty string in the
     * product-instance getter.
     */
    suspend fun getLicenseJws(): String? = Provider.checkAccount("key_license_jws", null)

    suspend fun getProductInstanceJws(): String? =
        Provider.checkAccount("key_product_instance_jws", "")

    companion object
}
