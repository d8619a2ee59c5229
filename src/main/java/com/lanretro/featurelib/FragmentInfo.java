/*
 * Describes one fragment a feature contributes: its class, a priority used for ordering, a title
 * and optional arguments. compareTo orders instances by ascending priority. createFragment builds
 * a new fragment from the stored class name and arguments.
 */
package com.lanretro.featurelib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * An Fragment info is a metadata class for a fragment. It includes a fragment class name and several metadata.
 */
public class FragmentInfo implements Comparable {


    /**
     * Raw Comparable, so the argument is cast and must be a FragmentInfo. A negative result means
     * this entry sorts before o.
     */
    @Override
    public int compareTo(Object o) {
        return comparePriority((FragmentInfo) o);
    }

    private Class<?> fragmentClass;
    private int priority;
    private String title;
    private Bundle args;

    public FragmentInfo(Class<? extends FeatureFragment> fragmentClass, int priority, String title, Bundle args) {
        this.fragmentClass = fragmentClass;
        this.priority = priority;
        this.title = title;
        this.args = args;
    }

    public FragmentInfo(Class<? extends FeatureFragment> fragmentClass, int priority) {
        // Without a title, the class's fully qualified name serves as one, and the arguments stay
        // null.
        this(fragmentClass, priority, fragmentClass.getName(), null);
    }

    public String getFragmentClassName() {
        return fragmentClass.getName();
    }

    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public Fragment createFragment(Context context) {
        // Fragment.instantiate needs the class to have a public no-argument constructor. args,
        // which may be null, become the new fragment's arguments.
        return Fragment.instantiate(context, getFragmentClassName(), args);
    }

    public int comparePriority(FragmentInfo fragmentInfo) {
        // Difference of the two priorities. For example, 3 against 7 gives -4, so the lower
        // priority sorts first.
        return getPriority() - fragmentInfo.getPriority();
    }
}
