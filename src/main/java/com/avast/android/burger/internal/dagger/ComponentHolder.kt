/*
 * Keeps the one BurgerComponent for the process so that code Dagger does not build can reach the
 * graph.
 */
package com.avast.android.burger.internal.dagger

/**
 * A poor-man singleton holding the Dagger component.
 */
internal object ComponentHolder {
    private var component: BurgerComponent? = null

    @JvmStatic
    fun getComponent(): BurgerComponent? {
        return component
    }

    @JvmStatic
    fun setComponent(component: BurgerComponent) {
        // A second setComponent call throws, so the component is set once; until then getComponent
        // returns null.
        if (ComponentHolder.component != null) {
            throw IllegalStateException("ComponentHolder already initialized!")
        }

        synchronized(ComponentHolder::class.java) {
            ComponentHolder.component = component
        }
    }
}
