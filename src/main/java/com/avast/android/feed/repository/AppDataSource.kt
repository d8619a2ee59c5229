/*
 * External data source of the host app: it handles card keys of the app's own cards, builds their
 * content, and may supply card variables (texts and drawables) through its CardVariableProvider.
 */
package com.avast.android.feed.repository

abstract class AppDataSource : ExternalDataSource<String> {
    abstract val cardVariableProvider: CardVariableProvider?
}
