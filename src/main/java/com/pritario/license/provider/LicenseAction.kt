/*
 * Names the license operations a CallbackContext can carry, from store, key and partner licenses
 * to login, device addition and VPN setup.
 */
package com.pritario.license.provider

enum class LicenseAction {
    UPDATE_LICENSE,
    MIGRATE_LICENSE,
    GET_STORE_LICENSE,
    GET_FREE_LICENSE,
    GET_CC_KEY_LICENSE,
    GET_WALLET_KEY_LICENSE,
    GET_PRODUCT_KEY_LICENSE,
    GET_PARTNER_CODE_LICENSE,
    GET_PSN_LICENSE,
    REACTIVATE_PARTNER_LICENSE,
    GET_REGISTERED_LICENSE,
    REGISTER_LICENSE,
    LOGIN,
    ADD_DEVICE,
    SETUP_VPN,
}
