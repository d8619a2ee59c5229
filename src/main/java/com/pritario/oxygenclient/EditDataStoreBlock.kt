/*
 * Runs a caller's edits against the bound machine, then commits and uploads them. It returns false
 * only when the client is unbound or has no machine loaded.
 */
package com.pritario.oxygenclient

/**
 * Coroutine body that edits the data store of the bound machine of [OxygenClientImpl].
 */
internal class EditDataStoreBlock(private val impl: OxygenClientImpl, private val transform: OxygenDataStoreEditor.() -> Unit) {
    /**
     * Executes the block.
     *
     * @return `true` if the data store was edited successfully, `false` otherwise.
     */
    suspend fun run(): Boolean {
        // Only an explicit false stops here; a null status, before init finishes, falls through to
        // the machine check.
        if (impl.statusLiveData.value == false) {
            LH.logger.debugLazy { "editDataStore: device is not bound" }
            return false
        }
        if (impl.boundMachine == null) {
            LH.logger.debugLazy { "editDataStore: bound machine is null" }
            return false
        }
        transform(OxygenDataStoreEditor(impl.boundMachine!!))
        // Commit and upload results are only logged, so true means the transform ran, not that the
        // upload succeeded.
        val isCommitChangeSuccess = impl.boundMachine!!.commitChanges()
        LH.logger.debugLazy { "editDataStore: finished committing changes, status=$isCommitChangeSuccess" }
        val uploadChangeResponse = impl.boundMachine!!.uploadChanges2()
        if (uploadChangeResponse != null) {
            LH.logger.debugLazy { "editDataStore: finished upload changes, status=$uploadChangeResponse" }
        }
        return true
    }
}
