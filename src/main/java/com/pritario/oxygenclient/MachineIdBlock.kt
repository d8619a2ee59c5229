/*
 * Returns the bound machine's ID, or null when status isn't true, no machine is loaded, or the
 * record has no ID set.
 */
package com.pritario.oxygenclient

/**
 * Looks up the ID of the machine bound to [OxygenClientImpl].
 */
internal class MachineIdBlock(private val impl: OxygenClientImpl) {
    suspend fun run(): Long? {
        val isMachineBound = impl.statusLiveData.value

        // A null status before init finishes also counts as not bound.
        if (isMachineBound != true) {
            LH.logger.debugLazy { "getMachineId: device not bound" }
            return null
        } else {
            val machine = impl.boundMachine?.machine ?: return null

            if (!machine.hasId()) {
                LH.logger.warnLazy { "Machine missing required ID field" }
                return null
            }
            LH.logger.debugLazy { "getMachineId: returning machine ID ${machine.id}" }
            return machine.id
        }
    }
}
