/*
 * Lets a LifecycleSubmitter report whether its submission succeeded.
 */
package com.lanretro.android.lifecycle;

interface SubmissionCallback
{
	public abstract void onSubmissionComplete(LifecycleSubmitter lifecycleSubmitter, boolean succeeded);
}
