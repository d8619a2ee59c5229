/*
 * Describes each supported browser as a singleton that holds its package name, the activity to
 * open, and its string and array resource ids. The two Google subtypes share one activity name and
 * expose one label and one array id each, while Opera exposes one label and five array ids.
 * getSupportedBrowsers returns a fixed list of these singletons.
 */
package com.avast.android.cleanercore2.accessibility.support

import com.avast.android.cleaner.accessibility.R

sealed class BrowserType {

    abstract val packageName: String

    abstract val activityName: String

    /**
     * Returns the bare class name, so each object logs under its own name instead of the default
     * name-plus-hash form.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    sealed class Google : BrowserType() {

        abstract val labelResId: Int

        abstract val arrayResId: Int

        /**
         * Both Google subtypes inherit this, so each one only sets its package and resources.
         */
        override val activityName = "ManageSpaceActivity"

        object Chrome : Google() {
            override val packageName = "com.android.chrome"

            override val labelResId = R.string.stringNinth

            override val arrayResId: Int = R.array.arrayNine
        }

        object GoogleSearch : Google() {
            override val packageName = "com.google.android.googlequicksearchbox"

            override val labelResId = R.string.stringTenth

            override val arrayResId: Int = R.array.arrayOne
        }
    }

    object Opera : BrowserType() {
        override val packageName = "com.opera.browser"

        override val activityName = "StorageActivity"

        val firstArrayResId: Int = R.array.arrayFour
        val secondArrayResId: Int = R.array.arrayFifteen
        val thirdArrayResId: Int = R.array.arrayNineteen
        val labelResId: Int = R.string.stringThirteenth
        val fourthArrayResId: Int = R.array.arrayThree
        val fifthArrayResId: Int = R.array.arrayFive
    }

    companion object {
        fun getSupportedBrowsers(): List<BrowserType> {
            // The order is fixed, with the two Google entries first and Opera last; a new subtype
            // only appears here if it is added by hand.
            return listOf(Google.Chrome, Google.GoogleSearch, Opera)
        }
    }
}
