/*
 * Wraps Compose's AndroidViewBinding so that a caller hook runs on each newly inflated binding,
 * while the other callbacks pass straight through.
 */
package com.avast.android.cleaner.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.viewbinding.ViewBinding

/**
 * The factory wrapper is remembered per factory and onInflate, so passing new lambdas on each
 * recomposition rebuilds it.
 */
@Composable
fun <T : ViewBinding> UiAndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    onInflate: T.() -> Unit = {},
    onReset: T.() -> Unit = {},
    onRelease: T.() -> Unit = {},
    update: T.() -> Unit = {}
) {
    // Runs onInflate on every binding the factory creates
    val memoizedFactory = remember(factory, onInflate) {
        { inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean ->
            factory(inflater, parent, attachToParent).also(onInflate)
        }
    }

    // onInflate has already run by the time update first sees a binding.
    AndroidViewBinding(
        factory = memoizedFactory,
        modifier = modifier,
        onReset = onReset,
        onRelease = onRelease,
        update = update
    )
}

/**
 * The same view under the parameter names the dashboard cards use: bindingBlock inflates, and on
 * every recomposition update styles the binding before bind fills it.
 */
@Composable
fun <T : ViewBinding> UiAndroidViewBinding(
    bindingBlock: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
    bind: T.() -> Unit,
) = UiAndroidViewBinding(
    factory = bindingBlock,
    modifier = modifier,
    update = {
        update()
        bind()
    },
)
