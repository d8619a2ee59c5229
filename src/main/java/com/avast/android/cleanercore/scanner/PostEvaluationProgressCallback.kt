/*
 * Declares an empty marker interface with no members to implement.
 */
package com.avast.android.cleanercore.scanner

@Deprecated("even though the interface is not really deprecated, we had to add the annotation so that proguard doesnt think it is never used")
interface PostEvaluationProgressCallback
