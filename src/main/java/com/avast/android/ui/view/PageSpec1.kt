/*
 * A scrolling page that inflates a fixed layout and shows a title, a list of label/value
 * subtitles, a list of link buttons, up to two logos and a footer. Each public property is
 * observable: assigning it pushes the value into a lazily found child view, or into a RecyclerView
 * adapter that swaps its whole list and redraws. The init block reads title, logos and footer from
 * XML attributes after inflating, so the lazy lookups find their children. Setting either logo
 * re-runs the logo sizing rule, since the bounds depend on both.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Px
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.R
import kotlin.jvm.JvmOverloads
import kotlin.properties.Delegates

class PageSpec1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Child lookups wait until first use, so they must not run before the layout is inflated in
     * init.
     */
    private val titleView: TextView by lazy(this::findTitleView)

    /**
     * The lookup also installs the adapter and spacing decoration, so these happen once per view.
     */
    private val subtitleListView: RecyclerView by lazy { findSubtitleListView(context) }

    private val linkListView: RecyclerView by lazy(this::findLinkListView)

    private val logo1View: ImageView by lazy(this::findLogo1View)

    private val logo2View: ImageView by lazy(this::findLogo2View)

    private val footerView: TextView by lazy(this::findFooterView)

    var title: String by Delegates.observable("") { _, _, newTitle -> titleView.text = newTitle }

    /**
     * The cast relies on the adapter installed by findSubtitleListView.
     */
    var subtitles: List<Subtitle> by Delegates.observable(emptyList()) { _, _, newSubtitles ->
        (subtitleListView.adapter as SubtitleListAdapter).setSubtitles(newSubtitles)
    }

    var links: List<Link> by Delegates.observable(emptyList()) { _, _, newLinks ->
        (linkListView.adapter as LinkListAdapter).setLinks(newLinks)
    }

    /**
     * A null logo sets the view to GONE, so it takes no space in the layout.
     */
    var logo1: Drawable? by Delegates.observable(null) { _, _, newLogo ->
        logo1View.isVisible = newLogo != null
        logo1View.setImageDrawable(newLogo)
        // observable fires after the value is stored, so refreshLogoSizes already sees the new
        // logo.
        refreshLogoSizes()
    }

    var logo2: Drawable? by Delegates.observable(null) { _, _, newLogo ->
        logo2View.isVisible = newLogo != null
        logo2View.setImageDrawable(newLogo)
        refreshLogoSizes()
    }

    var footer: String by Delegates.observable("") { _, _, newFooter ->
        footerView.text = newFooter
    }

    data class Link(val text: String, val onClicked: () -> Unit)

    data class Subtitle(val text: String, val value: String)

    init {
        /**
         * Stretches short content to fill the full height of the scroll view.
         */
        isFillViewport = true

        inflate(context, R.layout.page_spec, this)

        /**
         * Without attrs no setter runs, so the child views keep the text and images from the
         * layout itself.
         */
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.PageSpec1).apply {
                // A missing attribute becomes "", which still fires the observer and clears the
                // layout's text.
                title = getString(R.styleable.PageSpec1_title) ?: ""
                // logo1 is assigned while logo2 is still null, so it first gets single bounds; the
                // logo2 assignment then reapplies the pair bounds if a second logo exists.
                logo1 = getDrawable(R.styleable.PageSpec1_logo1)
                logo2 = getDrawable(R.styleable.PageSpec1_logo2)
                footer = getString(R.styleable.PageSpec1_footer) ?: ""

                // The TypedArray must be returned once all values are read.
                recycle()
            }
        }
    }

    // A single logo gets its own size bounds; two logos share the smaller pair bounds.
    private fun refreshLogoSizes() {
        // Only logo2 decides the case: if just logo2 is set, logo1 is hidden and logo2 keeps the
        // pair bounds.
        if (logo2 == null) {
            logo1View.maxHeight = resources.getDimensionPixelSize(R.dimen.page_spec_logo_single_max_height)
            logo1View.maxWidth = resources.getDimensionPixelSize(R.dimen.page_spec_logo_single_max_width)
        } else {
            listOf(logo1View, logo2View).forEach {
                it.maxHeight = resources.getDimensionPixelSize(R.dimen.page_spec_logo_pair_max_height)
                it.maxWidth = resources.getDimensionPixelSize(R.dimen.page_spec_logo_pair_max_width)
            }
        }
    }

    private fun findSubtitleListView(context: Context) = findViewById<RecyclerView>(R.id.page_spec_subtitle_list).apply {
        adapter = SubtitleListAdapter()

        val verticalSpacing = context.resources.getDimensionPixelSize(R.dimen.page_spec_subtitle_spacing)
        addItemDecoration(VerticalSpaceDecoration(verticalSpacing))
    }

    private fun findFooterView() = findViewById<TextView>(R.id.page_spec_footer)

    private fun findLogo2View() = findViewById<ImageView>(R.id.page_spec_logo2)

    private fun findLogo1View() = findViewById<ImageView>(R.id.page_spec_logo1)

    private fun findTitleView() = findViewById<TextView>(R.id.page_spec_title)

    private fun findLinkListView() = findViewById<RecyclerView>(R.id.page_spec_link_list).apply {
        adapter = LinkListAdapter()
    }

    /**
     * Holds the current subtitle list and redraws every row whenever the list is replaced.
     */
    class SubtitleListAdapter : RecyclerView.Adapter<SubtitleListAdapter.SubtitleViewHolder>() {

        private var subtitles: List<Subtitle> = emptyList()

        override fun getItemCount(): Int {
            return subtitles.size
        }

        override fun onBindViewHolder(holder: SubtitleViewHolder, position: Int) {
            holder.titleView.text = subtitles[position].text
            holder.subtitleView.text = subtitles[position].value
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtitleViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.page_spec_subtitle_item, parent, false)
            return SubtitleViewHolder(view)
        }

        fun setSubtitles(subtitles: List<Subtitle>) {
            this.subtitles = subtitles
            // A full refresh with no diffing, so each assignment rebinds all rows.
            notifyDataSetChanged()
        }

        class SubtitleViewHolder(private val view: View) :
            RecyclerView.ViewHolder(view) {

            /**
             * Cached per holder, so findViewById runs once per row view rather than on every bind.
             */
            val titleView: TextView by lazy { view.findTitleView() }

            val subtitleView: TextView by lazy { view.findSubtitleView() }

            private fun View.findTitleView() = findViewById<TextView>(R.id.subtitle_text)

            private fun View.findSubtitleView() = findViewById<TextView>(R.id.subtitle_value)
        }
    }

    class LinkListAdapter : RecyclerView.Adapter<LinkListAdapter.LinkViewHolder>() {

        private var links: List<Link> = emptyList()

        override fun getItemCount() = links.size

        override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
            holder.button.text = links[position].text
            // The click reads the adapter's list at click time, so after setLinks it may call the
            // new list's entry at that position.
            holder.button.setOnClickListener { links[position].onClicked() }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.page_spec_link_item, parent, false)
            return LinkViewHolder(view)
        }

        fun setLinks(links: List<Link>) {
            this.links = links
            notifyDataSetChanged()
        }

        class LinkViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

            val button: Button by lazy { view.findButton() }

            /**
             * The inflated item root must itself be a Button; any other view fails this cast on
             * first access.
             */
            private fun View.findButton() = this as Button
        }
    }

    /**
     * Adds the given pixel spacing under every item, the last one included.
     */
    class VerticalSpaceDecoration(
        @Px private val spacing: Int,
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Only the bottom edge is set, so items have no extra space above or at their sides.
            outRect.bottom = spacing
        }
    }
}
