/*
 * Creates an activity's graph extension; the activity is bound in it.
 */
package net.torvador.easyAnvil.core.activity

import androidx.activity.ComponentActivity
import dev.zacsweers.metro.Provides

interface ActivityComponentFactory {
    fun createComponent(@Provides activity: ComponentActivity): ActivityComponent
}
