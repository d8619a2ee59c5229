/*
 * Builds a ConstraintLayout page from an inflated binding with these parts: an icon, a title, two
 * subtitles, primary and secondary buttons, an action bar with a title and close button, and a
 * step progress bar. The constructor inflates the layout first, then reads the XML attributes. It
 * routes each one through the same public setters that callers use later, so XML and code go
 * through one path. Text setters come in CharSequence and string-resource pairs. Margin setters
 * turn a dimension resource into a top margin. The binding is public, so callers can also reach
 * the child views directly.
 */
package com.avast.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.avast.android.ui.R
import com.avast.android.ui.databinding.UiLayoutPageSpec2Binding

class PageSpec2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflated and attached to this view before init runs, because Kotlin runs property
     * initializers and init blocks in declaration order. Every setter called from init reads this
     * binding, so init must stay below this line.
     */
    val binding: UiLayoutPageSpec2Binding = UiLayoutPageSpec2Binding.inflate(LayoutInflater.from(context), this, true)
    
    init {
        // Attributes come from the PageSpec2 styleable, with defStyleAttr as the default style and
        // no default style resource. The array is recycled at the end, so every read must happen
        // before ta.recycle().
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PageSpec2, defStyleAttr, 0)
        // Optional attributes use ?.also, so an absent value leaves the layout's own content as
        // inflated.
        ta.getDrawable(R.styleable.PageSpec2_icon)?.also { setIcon(it) }
        ta.getText(R.styleable.PageSpec2_title)?.also { setTitle(it) }
        ta.getText(R.styleable.PageSpec2_subTitle)?.also { setSubTitle(it) }
        ta.getText(R.styleable.PageSpec2_subTitle2)?.also { setSubTitle2Text(it) }
        ta.getText(R.styleable.PageSpec2_primaryButtonText)?.also { setPrimaryButtonText(it) }
        // Unlike the other texts, this setter is called even when the attribute is absent. A null
        // value hides the secondary button, so after construction the button shows only if XML
        // gave it non-empty text.
        setSecondaryButtonText(ta.getText(R.styleable.PageSpec2_secondaryButtonText))
        ta.getText(R.styleable.PageSpec2_actionBarTitleText)?.also { setActionBarTitleText(it) }
        // An absent attribute defaults to true, so the action bar title and close button are shown
        // unless XML turns them off.
        setActionBarVisibility(ta.getBoolean(R.styleable.PageSpec2_actionBarVisible, true))
        // Each margin attribute is read as a resource id and falls back to the library's own dimen
        // resource. The setter then resolves that id to pixels, so all five top margins are always
        // applied at construction.
        setTitleMarginTop(ta.getResourceId(R.styleable.PageSpec2_titleMarginTop, R.dimen.titleMarginTop))
        setSubTitleMarginTop(ta.getResourceId(R.styleable.PageSpec2_subTitleMarginTop, R.dimen.subTitleMarginTop))
        setSubTitle2MarginTop(ta.getResourceId(R.styleable.PageSpec2_subTitle2MarginTop, R.dimen.subTitle2MarginTop))
        setPrimaryButtonMarginTop(ta.getResourceId(R.styleable.PageSpec2_primaryButtonMarginTop, R.dimen.primaryButtonMarginTop))
        setSecondaryButtonMarginTop(ta.getResourceId(R.styleable.PageSpec2_secondaryButtonMarginTop, R.dimen.secondaryButtonMarginTop))
        ta.recycle()
    }

     /**
      * Sets the title text.
      * @param[text] title to be shown.
      */
    fun setTitle(text: CharSequence) {
        binding.title.text = text
    }
    
     /**
      * Sets the text to be shown on the Sub Title label.
      * @param[text] the text.
      */
    fun setSubTitle(text: CharSequence) {
        binding.subTitle.text = text
    }
           
    /**
     * Sets the text to be shown on the Sub Title2 label and makes the label visible.
     * @param[text] the text.
     */
    fun setSubTitle2Text(text: CharSequence) {
        // Visibility is set on every call, before the text, so any call leaves the second subtitle
        // shown.
        binding.subTitle2.visibility = View.VISIBLE
        binding.subTitle2.text = text
    }
           
    /**
     * Sets the text shown in the primary button.
     * @param[text] text shown in the primary button
     */
    fun setPrimaryButtonText(text: CharSequence) {
        binding.primaryButton.text = text
    }
           
    /**
     * Sets the text shown for the secondary button.
     * @param[text] the text in case this is null or empty the button will be gone.
     */
    fun setSecondaryButtonText(text: CharSequence?) {
        // Null and empty text end in the same state: the text is cleared and the button is GONE,
        // so it takes no space in the layout. For example, both "" and null hide the button, while
        // "Skip" shows it with that text.
        text?.let {
            if (text.isEmpty()) {
                binding.secondaryButton.text = ""
                binding.secondaryButton.visibility = View.GONE
            } else {
                binding.secondaryButton.text = it
                binding.secondaryButton.visibility = View.VISIBLE
            }
        } ?:let {
            binding.secondaryButton.text = ""
            binding.secondaryButton.visibility = View.GONE
        }
    }
           
    /**
     * Sets the text shown on the action bar.
     * @param[text] the text.
     */
    fun setActionBarTitleText(text: CharSequence) {
        binding.actionBarTitle.text = text
    }
          
    /**
     * Sets the icon shown on the widget.
     * @param[icon] The drawable that will be shown
     */
    fun setIcon(icon: Drawable) {
        binding.icon.setImageDrawable(icon)
    }
    
    /**
     * Sets the visibility of the step progress bar.
     * @param[visibility] The visibility, e.g. [View.VISIBLE] or [View.GONE].
     */
    fun setStepProgressBarVisibility(visibility: Int) {
        // Passes the raw int straight through, so any View visibility constant works and nothing
        // here checks the value.
        binding.stepProgressBar.visibility = visibility
    }
        
    /**
     * Each click-listener setter wraps the given listener in a lambda that forwards the clicked
     * view. Each call replaces any listener set earlier on that child.
     */
    fun setModalCloseButtonOnClickListener(listener: OnClickListener) {
        binding.modalCloseButton.setOnClickListener { view ->
            listener.onClick(view)
        }
    }
    
    fun setPrimaryButtonOnClickListener(listener: OnClickListener) {
        binding.primaryButton.setOnClickListener { view ->
            listener.onClick(view)
        }
    }
    
    fun setSecondaryButtonOnClickListener(listener: OnClickListener) {
        binding.secondaryButton.setOnClickListener { view ->
            listener.onClick(view)
        }
    }
    
    /**
     * Shows or hides the action bar title and the close button together. Hidden views use GONE, so
     * they take no space, and the close button keeps its listener either way.
     */
    fun setActionBarVisibility(visible: Boolean) {
        if (visible) {
            binding.actionBarTitle.visibility = View.VISIBLE
            binding.modalCloseButton.visibility = View.VISIBLE
        } else {
            binding.actionBarTitle.visibility = View.GONE
            binding.modalCloseButton.visibility = View.GONE
        }
    }
    
    /**
     * Set the title label margin top.
     * @param [widthRes] Dimens resource.
     */
    fun setTitleMarginTop(@DimenRes widthRes: Int) {
        // LayoutParams here is the nested class this view inherits from ConstraintLayout, so the
        // cast throws ClassCastException for any other params type. setMargins writes zero to
        // left, right and bottom, replacing any such margins from the layout XML. The params are
        // assigned back so the view is laid out again.
        val p: MarginLayoutParams = binding.title.layoutParams as LayoutParams
        // getDimensionPixelSize converts the dimension to whole pixels; for example, 16dp at
        // density 2.0 gives 32.
        p.setMargins(0, resources.getDimensionPixelSize(widthRes), 0, 0)
        binding.title.layoutParams = p
    }
      
    /**
     * Set the main description label margin top.
     * @param [widthRes] Dimens resource.
     */
    fun setSubTitleMarginTop(@DimenRes widthRes: Int) {
        // Same steps as setTitleMarginTop: only the top margin is kept, and the other three become
        // zero.
        val p: MarginLayoutParams = binding.subTitle.layoutParams as LayoutParams
        p.setMargins(0, resources.getDimensionPixelSize(widthRes), 0, 0)
        binding.subTitle.layoutParams = p
    }
         
    /**
     * Set the second description label margin top.
     * @param [widthRes] Dimens resource.
     */
    fun setSubTitle2MarginTop(@DimenRes widthRes: Int) {
        val p: MarginLayoutParams = binding.subTitle2.layoutParams as LayoutParams
        p.setMargins(0, resources.getDimensionPixelSize(widthRes), 0, 0)
        binding.subTitle2.layoutParams = p
    }
        
    /**
     * Set the main button margin top.
     * @param [widthRes] Dimens resource.
     */
    fun setPrimaryButtonMarginTop(@DimenRes widthRes: Int) {
        val p: MarginLayoutParams = binding.primaryButton.layoutParams as LayoutParams
        p.setMargins(0, resources.getDimensionPixelSize(widthRes), 0, 0)
        binding.primaryButton.layoutParams = p
    }
     
    /**
     * Set the second button margin top.
     * @param [widthRes] Dimens resource.
     */
    fun setSecondaryButtonMarginTop(@DimenRes widthRes: Int) {
        // The margin is applied even while the secondary button is GONE, so it is already in place
        // when the button is shown.
        val p: MarginLayoutParams = binding.secondaryButton.layoutParams as LayoutParams
        p.setMargins(0, resources.getDimensionPixelSize(widthRes), 0, 0)
        binding.secondaryButton.layoutParams = p
    }

      /**
       * Sets the text to be shown on the action bar.
       * @param[textRes] the string resource.
       */
    fun setActionBarTitleText(@StringRes textRes: Int) {
        // Resolved with getString, so the label gets a plain String. A bad id throws
        // Resources.NotFoundException.
        binding.actionBarTitle.text = resources.getString(textRes)
    }
    
    /**
     * Sets the text shown in the primary button.
     * @param[textRes] the string resource.
     */
    fun setPrimaryButtonText(@StringRes textRes: Int) {
        binding.primaryButton.text = resources.getString(textRes)
    }
    
     /**
      * Sets the text to be shown on the Sub Title label.
      * @param[textRes] the string resource.
      */
    fun setSubTitle(@StringRes textRes: Int) {
        binding.subTitle.text = resources.getString(textRes)
    }
    
     /**
      * Sets the text to be shown on the Sub Title2 label and makes the label visible.
      * @param[textRes] the string resource.
      */
    fun setSubTitle2Text(@StringRes textRes: Int) {
        // As in the CharSequence overload, the label is made visible on every call.
        binding.subTitle2.visibility = View.VISIBLE
        binding.subTitle2.text = resources.getString(textRes)
    }
    
     /**
      * Sets the title text.
      * @param[textRes] the string resource.
      */
    fun setTitle(@StringRes textRes: Int) {
        // Uses getString like the other resource overloads, so any styling spans in the resource
        // are not kept.
        binding.title.text = resources.getString(textRes)
    }
    
    /**
     * Use to define the steps with the completion.
     * @param[stateOfSteps] the state of each step.
     */
    fun setStepCompletionProgress(stateOfSteps: List<StepProgressBar.StepState>) {
        // The list is handed straight to StepProgressBar.setProgress, which decides how states map
        // onto steps.
        binding.stepProgressBar.setProgress(stateOfSteps)
    }
}
