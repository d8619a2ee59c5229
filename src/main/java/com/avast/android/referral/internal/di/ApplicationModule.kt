/*
 * Declares a Dagger module interface that contributes no bindings to the graph.
 */
package com.avast.android.referral.internal.di

import dagger.Module

@Module
internal interface ApplicationModule {

}
