/*
 * Exposes a fragment that reuses EntryPointFragment as is and only supplies an
 * EntryPointFragmentConfig built from the string "CoBranding".
 */
package com.avast.cleaner.billing.impl.cobranding

import com.avast.cleaner.billing.impl.entryPoint.EntryPointFragment
import com.avast.cleaner.billing.impl.entryPoint.EntryPointFragmentConfig

class CobrandingFragment : EntryPointFragment() {
    override val config: EntryPointFragmentConfig = EntryPointFragmentConfig("CoBranding")
}
