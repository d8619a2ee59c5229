/*
 * Adds a single-app gate in front of the shared thresholds. advise copies the group's apps, sorts
 * them with the category's comparator, and goes on only when the top app belongs to the category
 * or the input is forced. The sorted list stays in appItems so subclasses can pass it into their
 * advice.
 */
package com.avast.android.cleanercore.adviser.advisers

import com.avast.android.cleaner.di.entryPoints.AdviserEntryPoint
import com.avast.android.cleaner.singleapp.SingleAppCategory
import com.avast.android.cleaner.singleapp.SingleAppManager
import com.avast.android.cleanercore.adviser.AdviserInput
import com.avast.android.cleanercore.adviser.advices.Advice
import com.avast.android.cleanercore.scanner.model.AppItem
import java.util.Collections
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

abstract class AbstractSingleAppAdviser : AbstractAdviser() {

    /**
     * Replaced on every advise call. Only advise fills it, so adviseForced reaches createAdvice
     * with whatever an earlier advise left, or with an empty list.
     */
    protected var appItems: MutableList<AppItem> = mutableListOf()
        private set

    protected val singleAppManager: SingleAppManager by lazy {
        // Look up the adviser entry point from its component
        val entryPointClass = AdviserEntryPoint::class
        EntryPoints.checkEntryPoint(entryPointClass.java)
        val component = ComponentHolder.findAppComponent(AdviserEntryPoint::class)
            ?: error("Component for " + AdviserEntryPoint::class.simpleName + " was not found. Did you forget to annotate the entry point with @EntryPoint?")
        (component.injectionMap[entryPointClass] as AdviserEntryPoint).getSingleAppManager()
    }

    protected abstract val category: SingleAppCategory


    override fun advise(input: AdviserInput): Advice? {
        val group = input.groups.getGroup(groupClass)
        // Making a copy keeps the sort below from reordering the group's own list.
        appItems = ArrayList(group.items.filterIsInstance<AppItem>())

        if (appItems.isEmpty()) {
            return null
        }

        Collections.sort(appItems, singleAppManager.getComparator(category))
        // The list is sorted first, so only the top-ranked app has to pass isInCategory.
        if (!singleAppManager.isInCategory(category, appItems[0]) && !input.isForced) {
            return null
        }

        return super.advise(input)
    }
}
