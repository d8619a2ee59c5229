/*
 * Contract for a pluggable classifier found by ServiceLoader. init gives it a context and a data
 * directory, accepts and canClassify decide whether it runs, classify returns attributes, and
 * getAttribute supplies settings such as Disabled and CacheSize.
 */
package com.lanretro.starmobile.stapler;

import android.content.Context;

import java.io.File;
import java.util.List;

public interface IClassifier extends ClassifierInfo {
    boolean accepts(ScanTarget target);
    boolean canClassify(ScanTarget target, List<ClassifierAttributes> existingData);
    ClassificationProcessor getProcessor();
    List<ClassifierAttributes> classify(ScanTarget target, List<ClassifierAttributes> existingData);
    Object getAttribute(String attributeName) throws StaplerException;
    void init(Context context, File dataDir) throws StaplerException;
    List<String> getNames();
}
