/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.lanretro.featurelib;

public interface FeatureHost {
}
