/*
 * Declares a Dagger module with no bindings that BurgerComponent still lists among its modules.
 */
package com.avast.android.burger.internal.dagger

import dagger.Module

@Module
internal interface BindingsModule
