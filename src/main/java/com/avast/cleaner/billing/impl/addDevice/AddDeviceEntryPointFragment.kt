/*
 * Entry-point fragment whose only customization is a config built from the single key "AddDevice".
 */
package com.avast.cleaner.billing.impl.addDevice

import com.avast.cleaner.billing.impl.entryPoint.EntryPointFragment
import com.avast.cleaner.billing.impl.entryPoint.EntryPointFragmentConfig

class AddDeviceEntryPointFragment : EntryPointFragment() {

    override val config: EntryPointFragmentConfig = EntryPointFragmentConfig(
        "AddDevice",
    )
}
