/*
 * Test support for the app's Compose screens without a Compose test rule: reads the semantics tree
 * of the window's Compose roots, finds a node by its text and performs its click or text input, and
 * reads the positions list rows announce and where a tagged node is drawn.
 */
package com.avast.android.cleaner.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

private fun View.composeRoots(): List<RootForTest> = when {
    this is RootForTest -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
    else -> emptyList()
}

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

private fun Activity.nodes(): List<SemanticsNode> =
    window.decorView.composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** Every text that the activity's Compose screens show. */
internal fun Activity.composeTexts(): List<String> = nodes().flatMap { it.texts() }

/** The positions that the list rows of the activity's Compose screens announce, top to bottom. */
internal fun Activity.composeRowIndexes(): List<Int> =
    nodes().mapNotNull { node -> node.config.getOrNull(SemanticsProperties.CollectionItemInfo)?.let { node.boundsInRoot.top to it.rowIndex } }
        .sortedBy { it.first }.map { it.second }

/** Where the node with the test tag is drawn in its Compose root, moved by its layers and unclipped. */
internal fun Activity.composeTagPosition(tag: String): Offset =
    nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.positionInRoot

private fun SemanticsNode.clickable(): SemanticsNode? {
    var node: SemanticsNode? = this
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node
}

/**
 * Clicks the clickable node that shows text (itself or an ancestor holding the click action);
 * occurrence picks among several such nodes, counting from the end when negative.
 */
internal fun Activity.clickComposeText(text: String, occurrence: Int = 0) {
    val targets = nodes().filter { text in it.texts() }.mapNotNull { it.clickable() }.distinctBy { it.id }
    val node = if (occurrence < 0) targets[targets.size + occurrence] else targets[occurrence]
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types text into the first text field. */
internal fun Activity.typeIntoComposeField(text: String) {
    val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** Whether the node that shows text is enabled. */
internal fun Activity.isComposeTextEnabled(text: String): Boolean =
    nodes().first { text in it.texts() }.clickable()!!.config.getOrNull(SemanticsProperties.Disabled) == null

/**
 * Whether the node that shows text is drawn where the user sees it: the screen, drawn, differs
 * within the node's bounds on it (a node faded out or moved off the screen leaves them plain).
 */
internal fun Activity.isComposeTextDrawn(text: String): Boolean {
    val screen = drawnScreen()
    val bounds = nodes().first { text in it.texts() }.boundsInWindow
    val xs = bounds.left.toInt().coerceAtLeast(0) until bounds.right.toInt().coerceAtMost(screen.width)
    val ys = bounds.top.toInt().coerceAtLeast(0) until bounds.bottom.toInt().coerceAtMost(screen.height)
    return xs.flatMap { x -> ys.map { y -> screen.getPixel(x, y) } }.distinct().size > 1
}

/** Whether a node that shows text is laid out with a size, as the user sees it. */
internal fun Activity.isComposeTextSized(text: String): Boolean =
    nodes().any { text in it.texts() && it.size.width > 0 && it.size.height > 0 }
