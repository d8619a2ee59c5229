/*
 * Defines the row models the settings adapter renders. Header carries only a string resource.
 * Switch and Checkbox hold a title, a subtitle, an initial checked state and a listener that
 * receives the row's payload object with each new checked state. OptionSelector keeps the selected
 * value from a fixed list and maps values to display titles.
 */
package com.avast.android.cleaner.tabSettings

sealed class TabSettingsItem {
    class Header(
        val textResId: Int
    ) : TabSettingsItem()

    class Switch<I>(
        val title: String,
        val subtitle: String,
        val item: Any,
        checked: Boolean,
        private val onCheckedChangeListener: (item: Any, checked: Boolean) -> Unit,
    ) : TabSettingsItem() {
        var checked: Boolean = checked
            private set

        /**
         * Hands the listener the payload object rather than the row, so it can tell which setting
         * changed.
         */
        fun notifyCheckedChanged(checked: Boolean) {
            onCheckedChangeListener.invoke(item, checked)
        }
    }

    class Checkbox<I>(
        val title: String,
        val subtitle: String,
        val item: Any,
        val iconResource: Int?,
        checked: Boolean,
        private val onCheckedChangeListener: (item: Any, checked: Boolean) -> Unit,
    ) : TabSettingsItem() {
        var checked: Boolean = checked
            private set

        fun notifyCheckedChanged(checked: Boolean) {
            onCheckedChangeListener.invoke(item, checked)
        }
    }

    class OptionSelector<I>(
        val title: String,
        private val values: List<Any>,
        initialValue: Any,
        val separatorVisible: Boolean,
        private val titleMapper: (option: Any) -> String,
        private val onValueChangeListener: (option: Any) -> Unit,
    ) : TabSettingsItem() {

        private var selectedValue: Any = initialValue

        /**
         * Stores the value at that index, then reports it. An index outside values throws before
         * the listener runs.
         */
        fun selectIndex(selectedIndex: Int) {
            selectedValue = values[selectedIndex]
            onValueChangeListener.invoke(selectedValue)
        }

        /**
         * Returns -1 if the selected value is not in values.
         */
        fun getSelectedIndex() = values.indexOf(selectedValue)

        fun getValueTitles() = values.map { titleMapper(it) }

        fun getSelectedTitle() = titleMapper(selectedValue)
    }
}
