/*
 * Provides the common base for the app's fragments. onCreateView inflates the layout given to the
 * constructor, and onAttach runs injection when the fragment is flagged for it. A fragment that is
 * also a LifecycleObserver observes its own lifecycle from attach to detach. Every public progress
 * call goes through withProgressView. It builds a ProgressStatusView overlay on first use, or
 * reuses the one created by initProgressContainer, then forwards to ProgressStatusView.
 */
package com.avast.android.cleaner.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.avast.android.cleaner.activity.BaseActivity
import com.avast.android.cleaner.activity.ScreenRequirements
import com.avast.android.cleaner.ktextensions.applyEdgeToEdgeInsets
import com.avast.android.cleaner.ui.R
import eu.inmite.android.fw.DebugLog
import eu.inmite.android.fw.view.ProgressStatusView
import net.torvador.easyAnvil.core.injectors.injectFragment
import net.torvador.easyAnvil.core.utils.isFragmentInjected

abstract class BaseFragment(
    @LayoutRes private val layoutId: Int
) : Fragment(), ScreenRequirements {

    private var applyInsets: Boolean = false
    private var backPressEnabled: Boolean = false
    /**
     * Set in onAttach. Reading it before attach throws, because it is lateinit.
     */
    protected lateinit var appContext: Context
    /**
     * Assigned only by inflateProgressView. Callers check isInitialized before using it, so no
     * container is built until progress is first needed.
     */
    private lateinit var progressView: ProgressStatusView

    /**
     * Throws if the fragment is not attached, or if its activity is not a BaseActivity.
     */
    private fun requireBaseActivity() = activity as BaseActivity

    /**
     * Creates a new FrameLayout that is added to [content] and returned as the container for the progress view.
     *
     * If the root view is a ScrollView or NestedScrollView, its only child is first wrapped in a new FrameLayout
     * and the new container is added to that wrapper instead.
     */
    private fun createContentContainer(content: ViewGroup): ViewGroup {
        var container = content
        // The scroll-view check looks at content itself.
        val rootContentView = content
        // Case the root is a ScrollView or NestedScrollView
        if (rootContentView is ScrollView || rootContentView is NestedScrollView) {
            // Cast it into ViewGroup
            // If it is NestedScrollView, cast it
            val scrollContainer: ViewGroup = if (rootContentView is ScrollView) {
                // ScrollView extends FrameLayout, so this cast always succeeds inside this branch.
                rootContentView as FrameLayout
            } else {
                rootContentView as NestedScrollView
            }

            // It should have only one child, get it and cast it to ViewGroup
            val child = scrollContainer.getChildAt(0) as ViewGroup

            // Use Match_Parent LayoutParams for the child
            child.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Remove the child from the parent view
            scrollContainer.removeAllViews()

            // Create new FrameLayout
            val newLayout = FrameLayout(requireActivity())
            // Match the parent width and wrap the content height
            newLayout.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Add the child to the newLayout
            newLayout.addView(child)
            // Add the new layout to the scrollable parent
            scrollContainer.addView(newLayout)
            // Continue with the new layout
            container = scrollContainer.getChildAt(0) as FrameLayout
        }
        // Create the last FrameLayout in which the progress view will be inflated
        val lastContainer = FrameLayout(requireActivity())
        lastContainer.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Add it to the container
        container.addView(lastContainer)
        // The returned layout fills its parent, so the progress view can cover the content.
        return lastContainer
    }

    private fun hideProgressView() {
        progressView.hide()
    }

    /**
     * With attachToRoot true, inflate returns the container itself. That is why the progress view
     * is then found by id inside it.
     */
    private fun inflateProgressView(container: ViewGroup) {
        requireActivity().layoutInflater
            .inflate(R.layout.progress_status_view, container, true)
            .let { (it as ViewGroup).findViewById<View>(R.id.progress_status_view) as ProgressStatusView }
            .also { progressView = it }
    }

    /**
     * On the first call, this builds a container under the fragment view's root and inflates the
     * progress view, then runs body. Later calls run body directly. If there is no view, or its
     * root is not a ViewGroup, body is skipped silently.
     */
    private fun withProgressView(body: () -> Unit) {
        if (this::progressView.isInitialized) {
            body()
        } else {
            (view?.rootView as? ViewGroup)?.let {
                val newContainer = createContentContainer(it)
                inflateProgressView(newContainer)
                body()
            }
        }
    }

    private fun showProgressMessage(progressText: String) {
        progressView.let {
            it.reset()
            it.showText(progressText, 0)
        }
    }

    private fun resetProgressView() {
        progressView.reset()
    }

    private fun showProgressErrorView(errorMsg: String) {
        progressView.showError(errorMsg)
    }

    private fun showMessageView(message: String?) {
        progressView.showMessage(message)
    }

    private fun showProgressContentView(progressText: String) {
        progressView.showContent(progressText)
    }

    private fun setProgressPercentView(percent: Int) {
        progressView.setPercent(percent)
    }

    /**
     * onViewCreated applies window insets to the root view only when this returns true. Subclasses
     * override it to opt in.
     */
    protected open fun isEdgeToEdgeEnabled(): Boolean = applyInsets

    open fun isImpressionTracked(): Boolean = backPressEnabled

    override fun onAttach(context: Context) {
        DebugLog.d("BaseFragment.onAttach() - $this")
        super.onAttach(context)
        // Injection runs before appContext is set and before the lifecycle observer is added.
        if (isFragmentInjected()) {
            injectFragment()
        }
        appContext = context.applicationContext
        // Paired with removeObserver in onDetach, so the fragment observes its own lifecycle only
        // while attached.
        if (this is LifecycleObserver) {
            lifecycle.addObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets every subclass take part in options-menu callbacks.
        setHasOptionsMenu(true)
    }

    protected fun hideKeyboard() {
        requireBaseActivity().hideKeyboard()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = LayoutInflater.from(requireActivity())
        .inflate(layoutId, container, false)

    override fun onDetach() {
        DebugLog.d("BaseFragment.onDetach() - $this")
        super.onDetach()
        if (this is LifecycleObserver) {
            lifecycle.removeObserver(this)
        }
    }

    override fun onResume() {
        DebugLog.d("BaseFragment.onResume() - ${javaClass.simpleName}")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isEdgeToEdgeEnabled()) {
            view.applyEdgeToEdgeInsets()
        }
    }

    open fun hideProgress() {
        // Only acts once a progress view exists, so calling it first never builds an empty
        // overlay.
        if (this::progressView.isInitialized) {
            withProgressView(::hideProgressView)
        }
    }

    /**
     * @param viewGroup id of the view in [content] in which the progress view is placed;
     * if there is no such view, a new container is created
     */
    protected fun initProgressContainer(content: ViewGroup, @IdRes viewGroup: Int) {
        // If no view in content has this id, findViewById returns null and a new FrameLayout
        // container is created instead. Calling this again inflates another progress view, and the
        // new one replaces the stored reference.
        val container = content.findViewById<ViewGroup>(viewGroup) ?: createContentContainer(content)
        if (container is RelativeLayout || container is FrameLayout) {
            inflateProgressView((container as ViewGroup))
        } else {
            // For example, an id that points to a LinearLayout ends up here.
            throw IllegalStateException("Container for progress must be FrameLayout or RelativeLayout")
        }
    }

    open fun onBackPressed(fromSystem: Boolean): Boolean = false

    fun showProgress(progressText: String) {
        withProgressView { showProgressMessage(progressText) }
    }

    /**
     * Acts on the activity's own progress, not on this fragment's progressView.
     */
    protected fun hideActivityProgress() {
        requireBaseActivity().hideProgress()
    }

    open fun showProgress() {
        withProgressView(::resetProgressView)
    }

    open fun showProgressError(errorMsg: String) {
        withProgressView { showProgressErrorView(errorMsg) }
    }

    fun showMessage(message: String?) {
        withProgressView { showMessageView(message) }
    }

    /**
     * With no argument, an empty string is passed to showContent.
     */
    fun showProgressWithContent(progressText: String = "") {
        withProgressView { showProgressContentView(progressText) }
    }

    fun setProgressPercent(percent: Int) {
        withProgressView { setProgressPercentView(percent) }
    }
}
