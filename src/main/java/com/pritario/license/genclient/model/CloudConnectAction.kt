/*
 * Lists the cloud-connect actions, each paired with the exact string that stands for it.
 */
package com.pritario.license.genclient.model

enum class CloudConnectAction(val value: String) {
    ONBOARD("onboard"),
    RENEW("renew"),
    ENTER_KEY("enterkey"),
    ENTER_PARTNER_CODE("enterpartnercode"),
    REFRESH_SUBSCRIPTION("refreshsubscription"),
    REGISTER("register"),
    LOGIN("login"),
    ADD_DEVICE("adddevice"),
    /**
     * From here on the strings use mixed case, so any comparison against value must match case
     * exactly.
     */
    REFRESH_SERVICE_RESPONSE("RefreshServiceResponse"),
    UPGRADE("GenUpgrade"),
    REFRESH_PRODUCT_INSTANCE("RefreshProductInstance"),
    SEAT_TRANSFER("SeatTransfer"),
    ACTIVATE("Activate");
}
