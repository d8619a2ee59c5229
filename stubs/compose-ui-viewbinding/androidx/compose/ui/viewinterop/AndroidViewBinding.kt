/*
 * Stand-in for androidx.compose.ui:ui-viewbinding (not served here): AndroidViewBinding inflates a view
 * binding inside an AndroidView and hands the binding to the update, reset and release callbacks.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

private class BindingHost<T : ViewBinding>(context: Context) : FrameLayout(context) {
    lateinit var binding: T
}

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    onReset: (T.() -> Unit)? = null,
    onRelease: T.() -> Unit = {},
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            BindingHost<T>(context).apply {
                binding = factory(LayoutInflater.from(context), this, false)
                addView(binding.root)
            }
        },
        modifier = modifier,
        onReset = onReset?.let { reset -> { host: BindingHost<T> -> host.binding.reset() } },
        onRelease = { host -> host.binding.onRelease() },
        update = { host -> host.binding.update() },
    )
}
