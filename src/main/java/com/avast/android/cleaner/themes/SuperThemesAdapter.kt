/*
 * Shows one card per super theme in a RecyclerView and tracks which theme package is selected and
 * which variant type (light, dark or system) the cards preview. `onBindViewHolder` works out
 * whether a card is selected and hands the current type and listener to `ViewHolder.bindTheme`.
 * `bindTheme` picks the variant for that type, tints the accent circle with the variant's own
 * theme colour, and shows a lock for pro themes the user cannot use. `setSelectedPackage` and
 * `setThemeType` change the shared state and then rebind every row. `setThemeType` can also move
 * the selection and report it through the click listener.
 */
package com.avast.android.cleaner.themes

import android.content.Context
import android.graphics.PorterDuff
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.avast.android.cleaner.R
import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.di.entryPoints.SettingsEntryPoint
import com.avast.android.cleaner.fragment.settings.ThemesSettingsFragment.SuperTheme
import com.avast.android.cleaner.ktextensions.ClickContentDescription
import com.avast.android.cleaner.ktextensions.setAccessibilityDescription
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.cleaner.util.ThemeUtil
import com.avast.android.cleaner.util.ThemeUtil.ThemeType

import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.entryPoint.EntryPoints

class SuperThemesAdapter(
    private val context: Context,
    private val superThemes: List<SuperTheme>
) : RecyclerView.Adapter<SuperThemesAdapter.ViewHolder>() {

    /**
     * Stays null until `setSelectedPackage` is called, so no card is highlighted before then.
     */
    private var selectedPackage: ThemePackage? = null
    private var clickListener: IThemesClickListener? = null
    /**
     * Decides which variant every card previews and reports when clicked; it is the same for all
     * rows.
     */
    private var themeType = ThemeType.LIGHT

    override fun getItemCount(): Int = superThemes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val theme = superThemes[position]

        // A card counts as selected if the selected package is any of its three variants. For
        // example, with `themeDark` selected and the type LIGHT, the card stays highlighted while
        // it previews `themeLight`.
        holder.bindTheme(
            context, theme, themeType,
            selected = theme.themeDark == selectedPackage || theme.themeLight == selectedPackage || theme.themeSystem == selectedPackage,
            listener = clickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.superThemeItem, parent, false)
        return ViewHolder(view)
    }

    /**
     * Does not rebind rows, and each bound card keeps the listener it was given. A new listener
     * reaches existing cards only when they are bound again.
     */
    fun setClickListener(listener: IThemesClickListener?) {
        this.clickListener = listener
    }

    fun setSelectedPackage(themePackage: ThemePackage) {
        this.selectedPackage = themePackage

        // Rebinds every row, because the rows of the old and new selection are not tracked
        // separately.
        notifyDataSetChanged()
    }

    fun setThemeType(type: ThemeType, changeClickedTheme: Boolean) {
        themeType = type
        // Needs a selected package that belongs to one of the super themes, because `first` throws
        // when no item matches, and that includes a null selection.
        if (changeClickedTheme) {
            // Move the selection to the variant of the new type within the currently selected super theme.
            val superTheme = superThemes.first {
                it.themeLight == selectedPackage
                        || it.themeDark == selectedPackage
                        || it.themeSystem == selectedPackage
            }
            selectedPackage = when (type) {
                ThemeType.LIGHT -> superTheme.themeLight
                ThemeType.DARK -> superTheme.themeDark
                ThemeType.SYSTEM -> superTheme.themeSystem
            }
            // Reports the newly chosen variant to the listener as if the user had clicked it, so
            // the caller can apply it.
            selectedPackage?.let { clickListener?.onThemeClick(it) }
        }
        // Rebinds even when the selection is unchanged, because every card's preview and click
        // target depend on `themeType`.
        notifyDataSetChanged()
    }

    interface IThemesClickListener {
        fun onThemeClick(themePackage: ThemePackage)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var cardTheme: CardView
        private var cardCircleAccentColor: ImageView
        private var cardLock: ImageView

        // Resolved lazily from the application component's entry points.
        private val settings: AppSettingsService by lazy {
            val entryPointClass = SettingsEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(SettingsEntryPoint::class)
                ?: error("Component for ${SettingsEntryPoint::class.qualifiedName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            (component.injectionMap[entryPointClass] as SettingsEntryPoint).getAppSettingsService()
        }
        private val premiumService: PremiumService by lazy {
            val entryPointClass = PremiumEntryPoint::class
            EntryPoints.checkEntryPoint(entryPointClass.java)
            val component = ComponentHolder.findAppComponent(PremiumEntryPoint::class)
                ?: error("Component for ${PremiumEntryPoint::class.qualifiedName} was not found. Did you forget to annotate the entry point with @EntryPoint?")
            (component.injectionMap[entryPointClass] as PremiumEntryPoint).getPremiumService()
        }

        init {
            cardTheme = itemView.findViewById(R.id.cardTheme)
            cardCircleAccentColor = itemView.findViewById(R.id.cardCircleAccentColor)
            cardLock = itemView.findViewById(R.id.cardLock)
        }

        fun bindTheme(
            context: Context,
            superTheme: SuperTheme,
            selectedThemeType: ThemeType,
            selected: Boolean,
            listener: IThemesClickListener?
        ) {
            // The variant comes from the current type, not from the selection, so the card
            // previews and reports this package.
            val selectedPackage = when (selectedThemeType) {
                ThemeType.LIGHT -> superTheme.themeLight
                ThemeType.DARK -> superTheme.themeDark
                ThemeType.SYSTEM -> superTheme.themeSystem
            }
            // Wrapping the context in the variant's style lets the accent attribute resolve to
            // that theme's value rather than the screen's current one. SRC_IN then replaces the
            // circle's colour with it.
            val wrapper = ContextThemeWrapper(context, selectedPackage.getThemeRes())
            val accentColor =
                AttrUtil.resolveThemeData(wrapper, com.avast.android.ui.R.attr.ﹺ)

            cardCircleAccentColor.setColorFilter(
                accentColor,
                PorterDuff.Mode.SRC_IN
            )
            // The lock shows only for a pro package while no trial is active and the package has
            // not been unlocked. INVISIBLE keeps the card's layout space.
            cardLock.visibility =
                if (selectedPackage.isPro && !premiumService.isTrialActive() && !settings.isThemeUnlocked(
                        selectedPackage
                    ))
                    View.VISIBLE
                else
                    View.INVISIBLE

            cardTheme.foreground = ContextCompat.getDrawable(
                context,
                if (selected) R.drawable.drawableThird else R.drawable.drawableFourth
            )

            cardTheme.run {
                // The click handler captures this bind's variant, so after a type change the card
                // reports the new variant only once it is rebound.
                cardTheme.setOnClickListener {
                    listener?.onThemeClick(selectedPackage)
                }
                cardTheme.setAccessibilityDescription(ClickContentDescription.SelectItem())
                // The spoken description names the colour label of the package's resolved theme.
                cardTheme.contentDescription = resources.getString(
                    com.avast.android.cleaner.translations.R.string.themeItemDescription,
                    resources.getString(ThemeUtil.resolveTheme(selectedPackage).color)
                )
            }
        }
    }
}
