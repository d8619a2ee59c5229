/*
 * The app's component: the key from which its Metro graph (AclComponent_GeneratedComponent) is
 * created and installed by initAclComponent.
 */
package com.avast.android.cleaner.di

import net.torvador.easyAnvil.core.annotations.Component

@Component
interface AclComponent
