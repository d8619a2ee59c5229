/*
 * Builds static parameters for an Android device: the label and description come from the
 * MachineIdentifier singleton's machineId and androidIdHash, while identifier and sdkParameters
 * pass straight through. The constructor calls getMachineIdentifier twice, so init runs twice per
 * instance.
 */
package com.rendavia.mobile.params

import android.content.Context
import com.lanretro.android.machineidentifier.MachineIdentifier

class AndroidStaticParameters(
    override val identifier: Long? = null,
    private val context: Context,
    override val sdkParameters: SdkParameters? = null,
) : StaticParameters(
    identifier = identifier,
    label = getMachineIdentifier(context).machineId,
    description = getMachineIdentifier(context).androidIdHash,
    sdkParameters = sdkParameters,
) {
    companion object {
        /**
         * Calls init before every getInstance, so the identifier is set up whenever it is fetched.
         */
        fun getMachineIdentifier(context: Context): MachineIdentifier {
            MachineIdentifier.init(context)
            return MachineIdentifier.getInstance()
        }
    }

    override fun toString(): String {
        return "AndroidStaticParameters(" +
            "burgerProductId=$identifier, " +
            "endpointId=$label, " +
            "fingerprint=$description, " +
            "context=$context" +
            ")"
    }
}
