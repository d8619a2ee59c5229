/*
 * Decides whether a scanned group earns a piece of advice and builds it. Subclasses pick the group
 * through groupClass and build the advice in createAdvice. Both advise and adviseForced fetch that
 * group and go through adviseInternal, which either checks the count and size thresholds in
 * shouldAdvise or skips them.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class AbstractAdviser {

    /**
     * Resolved on first access and throws IllegalStateException when no component holds
     * SettingsEntryPoint.
     */
    protected val settingsService: AppSettingsService by lazy {
        // Look up the settings entry point from its component
        val entryPointClass = SettingsEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
            ?: error("Component for " + SettingsEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
    }

    /**
     * By default a group needs at least 4 counted items and a counted size of at least 1, and
     * subclasses can lower or raise these thresholds.
     */
    protected open val minItemCount: Int
        get() = 4

    protected open val minTotalSize: Long
        get() = 1L

    protected abstract val groupClass: Class<*>

    private fun adviseInternal(
        input: AdviserInput,
        force: Boolean
    ): Advice? {

        val group = input.groups.getGroup(groupClass)

        if (force) {
            return createAdvice(input, group)
        } else {
            if (shouldAdvise(group, input, minItemCount, minTotalSize)) {
                return createAdvice(input, group)
            }
        }

        return null
    }

    protected abstract fun createAdvice(input: AdviserInput, group: AbstractGroup): Advice

    open fun advise(input: AdviserInput): Advice? {
        return adviseInternal(input, force = false)
    }

    /**
     * Skips shouldAdvise, and because it calls adviseInternal directly it also skips any checks a
     * subclass adds in its advise override.
     */
    fun adviseForced(input: AdviserInput): Advice? = adviseInternal(input, force = true)

    companion object {
        fun getFormattedString(resId: Int, vararg formatArgs: Any?): String =
            ProjectApp.instance.getString(resId, *formatArgs)

        fun shouldAdvise(
            group: AbstractGroup,
            input: AdviserInput,
            minCount: Int,
            minSize: Long
        ): Boolean {
            val size = group.getSizeExcluding(35)
            val count = group.getCountExcluding(35)

            // A forced input passes whatever the group holds. Otherwise, with the defaults, 3
            // items fail on count, and 4 items with a total size of 0 fail on size.
            return input.isForced || (count >= minCount && size >= minSize && count > 0 && size > 0)
        }

    }

}
