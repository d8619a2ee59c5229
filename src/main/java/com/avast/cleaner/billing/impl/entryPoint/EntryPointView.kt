/*
 * Hosts a Fragment inside Compose. EntryPointView builds a FragmentContainerView with a generated
 * id. On each update it adds the factory's fragment through the activity's supportFragmentManager,
 * unless a fragment with the remembered tag already sits in this container, and it removes that
 * fragment when it leaves the composition. In inspection mode it draws a bordered placeholder
 * naming the fragment class instead.
 */
package com.avast.cleaner.billing.impl.entryPoint

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.avast.android.ui.compose.UiTheme

private fun createFragmentContainer(
    id: Int,
    ctx: Context,
): FragmentContainerView {
    return FragmentContainerView(ctx).apply {
        this.id = id
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
    }
}

// Adds the fragment only once; later updates find it by its tag. A fragment restored into an older
// container is replaced.
private fun commitFragment(
    manager: FragmentManager,
    tag: String,
    fragmentFactory: () -> Fragment,
    containerView: FragmentContainerView,
) {
    val existing = manager.findFragmentByTag(tag)
    if (existing == null || existing.id != containerView.id) {
        val transaction = manager.beginTransaction()
        if (existing != null) transaction.remove(existing)
        transaction
            .add(containerView.id, fragmentFactory(), tag)
            .commit()
    }
}

@Composable
private fun EntryPointViewForPreview(
    fragmentFactory: () -> Fragment,
    modifier: Modifier,
) {
    Box(
        modifier =
            modifier
                .border(width = 1.dp, color = UiTheme.colors.borderSubtle)
                .padding(16.dp),
    ) {
        // The factory is called here only to read the fragment's class name for the label.
        Text("[${fragmentFactory().javaClass.simpleName} Preview Placeholder]")
    }
}

@Composable
fun EntryPointView(
    modifier: Modifier,
    fragmentFactory: () -> Fragment,
) {
    val isInspectionMode = LocalInspectionMode.current
    if (isInspectionMode) {
        EntryPointViewForPreview(fragmentFactory, modifier)
        return
    }

    val context = LocalContext.current
    // The context must be a FragmentActivity; any other context throws an IllegalStateException
    // through error.
    val manager =
        remember(context) {
            (context as? FragmentActivity)?.supportFragmentManager
                ?: error("No FragmentManager found for $context")
        }

    // The id and tag are remembered so that recompositions reuse the same container and find the
    // same fragment; for example, id 42 gives the tag "entry_point_fragment_42".
    val id = remember { View.generateViewId() }
    val tag = rememberSaveable { "entry_point_fragment_$id" }

    DisposableEffect(manager, tag) {
        onDispose {
            manager.findFragmentByTag(tag)?.let { fragment ->
                manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
        }
    }

    // The factory creates the container once, and update runs after it and again whenever the
    // remembered lambda changes. The tag check in commitFragment keeps repeated updates from
    // adding duplicate fragments.
    AndroidView(
        modifier = modifier,
        factory = remember { { ctx: Context -> createFragmentContainer(id, ctx) } },
        update =
            remember(manager, fragmentFactory) {
                { containerView: FragmentContainerView ->
                    commitFragment(manager, tag, fragmentFactory, containerView)
                }
            },
    )
}
