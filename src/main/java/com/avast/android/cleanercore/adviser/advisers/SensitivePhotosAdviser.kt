/*
 * Produces the sensitive-photos advice from its group with a minimum item count of 2, but only
 * when the GDPR service reports that consent is needed. The service is resolved lazily from the
 * adviser entry point of the DI component.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.gdpr.GdprService
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.adviser.advices.SensitivePhotosAdvice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.group.impl.adviser.SensitivePhotosGroup
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class SensitivePhotosAdviser : AbstractAdviser() {
    override val groupClass: Class<*> = SensitivePhotosGroup::class.java
    override val minItemCount: Int = 2

    /**
     * Because this is lazy, the lookup runs on the first advise call rather than at construction.
     * If no component is registered, error throws IllegalStateException at that moment.
     */
    private val gdprService: GdprService by lazy {
        // Looks the adviser entry point up in the registered DI component
        EntryPoints.checkEntryPoint(AdviserEntryPoint::class.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for ${AdviserEntryPoint::class.simpleName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[AdviserEntryPoint::class] as AdviserEntryPoint).getGdprService()
    }

    override fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice {
        return SensitivePhotosAdvice(group)
    }

    override fun advise(input: AdviserInput): Advice? {
        // When needsConsent returns false, null is returned and the base advise is never reached.
        if (gdprService.needsConsent()) return super.advise(input)
        return null
    }

    companion object
}
