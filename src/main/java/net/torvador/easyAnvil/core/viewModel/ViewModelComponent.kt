package net.torvador.easyAnvil.core.viewModel

import dev.zacsweers.metro.Provider
import kotlin.reflect.KClass

/**
 * A component that exposes a map of all objects that can be instantiated within the
 * `ViewModel`'s graph.
 */
interface ViewModelComponent {

  /**
   * This property is a map of all objects that can be instantiated in the graph. It maps classes to
   * their instance providers. It will be used by the [ViewModelFactory] delegate to have the
   * ability to instantiate `ViewModels`.
   */
  val bindings: Map<KClass<*>, Provider<*>>

}
