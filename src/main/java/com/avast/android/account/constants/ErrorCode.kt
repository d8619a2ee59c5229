/*
 * Declares a member-less annotation kept only in source, never seen at runtime.
 */
package com.avast.android.account.constants

@Retention(AnnotationRetention.SOURCE)
annotation class ErrorCode {
    companion object
}
