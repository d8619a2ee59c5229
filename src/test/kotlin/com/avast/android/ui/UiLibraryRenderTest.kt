package com.avast.android.ui

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiHorizontalStepper
import com.avast.android.ui.compose.components.UiStepState
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.UiWidgetTextButton
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import com.avast.android.ui.compose.utils.LazyString
import com.avast.android.ui.databinding.UiLayoutNawCardSpec2Binding
import com.avast.android.ui.databinding.UiLayoutNawCardSpec3Binding
import com.avast.android.ui.databinding.UiLayoutNawCardSpec5Binding
import com.avast.android.ui.databinding.UiLayoutNawCardSpec6Binding
import com.avast.android.ui.databinding.UiLayoutNawTileSpec1Binding
import com.avast.android.ui.databinding.UiLayoutPageSpec2Binding
import com.avast.android.ui.databinding.UiLayoutPopupViewSpec3Binding
import com.avast.android.ui.databinding.UiViewRichCardBinding
import com.avast.android.ui.databinding.UiViewThreeStateSwitchBinding
import com.avast.android.ui.view.AnchoredButton
import com.avast.android.ui.view.CardListSpec4
import com.avast.android.ui.view.CardModelSpec4
import com.avast.android.ui.view.CircleImageView
import com.avast.android.ui.view.StepProgressBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class UiLibraryRenderTest {

    @Test
    fun `anchored button lays out and shows buttons from its attributes`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.UI_Theme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.orientation, "1")
            .addAttribute(R.attr.primaryButtonText, "Continue")
            .addAttribute(R.attr.secondaryButtonText, "Later")
            .addAttribute(R.attr.secondaryButtonVisible, "false")
            .build()

        val view = AnchoredButton(activity, attrs, 0)

        val primary = view.findViewById<Button>(R.id.primary_button)
        assertEquals("Continue", primary.text.toString())
        assertEquals(View.VISIBLE, primary.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.secondary_button).visibility)
        assertEquals(LinearLayout.VERTICAL, (view.getChildAt(0) as LinearLayout).orientation)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun `step progress bar is as tall as its 24dp step size`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.UI_Theme)

        val bar = StepProgressBar(activity)

        assertEquals((24 * activity.resources.displayMetrics.density).toInt(), bar.getChildAt(0).layoutParams.height)
    }

    @Test
    fun `written view bindings find every view in their layouts`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.UI_Theme)
        val inflater = LayoutInflater.from(activity)
        val parent = LinearLayout(activity)
        listOf<(LayoutInflater, ViewGroup) -> Any>(
            { i, p -> UiLayoutNawCardSpec2Binding.inflate(i, p, false) },
            { i, p -> UiLayoutNawCardSpec3Binding.inflate(i, p, false) },
            { i, p -> UiLayoutNawCardSpec5Binding.inflate(i, p, false) },
            { i, p -> UiLayoutNawCardSpec6Binding.inflate(i, p, false) },
            { i, p -> UiLayoutNawTileSpec1Binding.inflate(i, p, false) },
            { i, p -> UiLayoutPageSpec2Binding.inflate(i, p, false) },
            { i, p -> UiLayoutPopupViewSpec3Binding.inflate(i, p, false) },
            { i, p -> UiViewRichCardBinding.inflate(i, p, false) },
            { i, p -> UiViewThreeStateSwitchBinding.inflate(i, p, false) },
        ).forEach { inflate -> inflate(inflater, parent) }
    }

    @Test
    fun `spec4 card list shows the cards it is given and a circle image takes a plain colour`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.UI_Theme)
        val list = CardListSpec4(activity).apply { layoutManager = LinearLayoutManager(activity) }

        list.setItems(listOf(CardModelSpec4(0, "Photos", emptyList())))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        CircleImageView(activity, null).setImageDrawable(ColorDrawable(Color.RED))

        assertEquals("Photos", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun `ui button renders its text in the interop theme and reports clicks`() {
        var clicks = 0
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.UI_Theme)
        activity.setContent {
            UiThemeInterop {
                UiButton(text = "Start scan", onClick = { clicks++ })
            }
        }
        controller.start().resume().visible()
        ShadowLooper.idleMainLooper()

        val root = findComposeRoot(activity.window.decorView)
        val button = root.semanticsOwner.rootSemanticsNode.find {
            it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Start scan" } == true
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(1, clicks)
    }

    @Test
    fun `list item shows its title and subtitle and its end text button runs the item action`() {
        var clicks = 0
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.UI_Theme)
        activity.setContent {
            UiThemeInterop {
                UiListItem(
                    content = { uiWidgetTitleSubtitle(title = LazyString.Str("Photos"), subtitle = LazyString.Str("12 items")) },
                    end = { UiWidgetTextButton(text = "Clean") },
                    onClick = { clicks++ },
                )
            }
        }
        controller.start().resume().visible()
        ShadowLooper.idleMainLooper()

        val root = findComposeRoot(activity.window.decorView).semanticsOwner.rootSemanticsNode
        fun node(text: String) = root.find {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.equals(text, ignoreCase = true) } == true
        }
        assertEquals(true, node("Photos") != null && node("12 items") != null)
        node("Clean")!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(1, clicks)
    }

    @Test
    fun `horizontal stepper with its only step in progress shows a full progress line`() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.UI_Theme)
        activity.setContent {
            UiThemeInterop {
                UiHorizontalStepper(stateOfSteps = listOf(UiStepState.IN_PROGRESS))
            }
        }
        controller.start().resume().visible()
        ShadowLooper.idleMainLooper()

        val root = findComposeRoot(activity.window.decorView).semanticsOwner.rootSemanticsNode
        val line = root.find { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }

        assertEquals(1f, line!!.config[SemanticsProperties.ProgressBarRangeInfo].current, 0f)
    }

    private fun findComposeRoot(view: View): ViewRootForTest {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                runCatching { return findComposeRoot(view.getChildAt(i)) }
            }
        }
        throw AssertionError("no Compose root under $view")
    }

    private fun SemanticsNode.find(predicate: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (predicate(this)) this else children.firstNotNullOfOrNull { it.find(predicate) }
}
