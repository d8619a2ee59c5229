/*
 * Lists license actions, each paired with the string id it carries.
 */
package com.pritario.license.genclient.model

/**
 * Values: PURCHASE,RENEW,UPGRADE,CROSSSELL,CROSSGRADE
 */

enum class XlsAction(val id: String) {

    PURCHASE("PURCHASE"),

    RENEW("RENEW"),

    UPGRADE("UPGRADE"),

    /**
     * The id adds an underscore that the constant name lacks.
     */
    CROSSSELL("CROSS_SELL"),

    CROSSGRADE("CROSSGRADE"),;
}
