/*
 * Three outcomes of a language install: in progress, done, or failed.
 */
package com.avast.android.cleaner.fragment.viewmodel

enum class LanguageInstallState {
    INSTALLING,
    INSTALLED,
    FAILED
}
