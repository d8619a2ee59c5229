/*
 * Job names, each paired with its exact string value.
 */
package com.pritario.license.genclient.model

enum class CloudConnectJobName(val value: String) {
    CLEANUP("CLEANUP"),
    /**
     * The strings drop underscores, so LAUNCH_CCT_LOUD becomes LAUNCHCCTLOUD.
     */
    LAUNCH_CCT_LOUD("LAUNCHCCTLOUD"),
    LICENSE_SYNC("LICENSESYNC"),
    PROCESS_LICENSE("PROCESSLICENSE"),
    APPLY_PRODUCT_INSTANCE("APPLYPRODUCTINSTANCE"),
    OXYGEN_BIND("OXYGENBIND"),
    APPLY_SERVICE_RESPONSE("APPLYSERVICERESPONSE"),
    IDENTITY("IDENTITY"),
}
