package net.torvador.easyAnvil.core.viewModel

/**
 * Scope marker for `ViewModel` graphs.
 */
abstract class ViewModelScope
