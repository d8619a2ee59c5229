/*
 * Discovers IClassifier implementations through ServiceLoader and readies each one for use. The
 * constructor checks the classifiers directory and wipes it when the stored migration version
 * differs. loadClassifiers then hands each discovered classifier to enableClassifier, which gives
 * it a data subdirectory, calls init and stores a ClassifierWrapper under its name. Construct the
 * loader before loading, because the constructor creates both maps.
 */
package com.lanretro.starmobile.stapler;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public final class ClassifierLoader {
    private final Context context;
    private final File classifiersDir;
    public Map<String,Class<? extends IClassifier>> classifierClasses;
    public Map<String,ClassifierWrapper> classifierWrappers;


    /**
     * Fails with error code 4 when the directory is null or not a directory, before any preference
     * is read.
     */
    public ClassifierLoader(final Context context, final File classifiersDir)
            throws StaplerException {
        this.context = context;
        this.classifiersDir = classifiersDir;

        // verify that all required dependencies are met
        if (classifiersDir == null ||
                !classifiersDir.isDirectory()) {
            throw new StaplerException("Classifiers directory is not valid.", 4);
        }

        this.classifierClasses = new HashMap<>();
        this.classifierWrappers = new HashMap<>();

        // if the stored migration version differs, dir contents are considered invalid. Clear them.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("stapler_preference", Context.MODE_PRIVATE);
        final int currentMigrationVersion = 1;
        // A fresh install reads the default 0, which differs from 1. The directory is therefore
        // cleared and 1 is stored, and later starts skip the wipe.
        if (currentMigrationVersion != sharedPreferences.getInt("classifiersMigrationVersion", 0)) {
            StarLog.info("Migrating from older version (or a new install). Clearing classifiers directory");
            FileUtils.clearDirectory(this.classifiersDir);
            sharedPreferences.edit().putInt("classifiersMigrationVersion", currentMigrationVersion).apply();
        }
    }

    /**
     *  Load the {@link IClassifier} instances that can be used for classification.  These are discovered using SPI
     *  and loaded using {@link java.util.ServiceLoader}
     */
    public void loadClassifiers() throws StaplerException {
        try {
            ServiceLoader<IClassifier> classifierLoader = ServiceLoader
                    .load(IClassifier.class, context.getClassLoader());
            // A failure on one classifier is logged and the loop moves on. Only errors outside the
            // loop body, such as those from ServiceLoader iteration, abort the load as a
            // StaplerException with code 2.
            for (final IClassifier classifier : classifierLoader) {
                try {
                    enableClassifier(classifier, true);
                    // This line is also reached for a classifier skipped as disabled, so
                    // classifierClasses can list names that have no entry in classifierWrappers.
                    classifierClasses.put(classifier.getName(), classifier.getClass());
                } catch (final Throwable t) {
                    StarLog.errorWithThrowable("Unable to initialize classifier  : "
                            + classifier.getName(), t);
                }
            }
        } catch (Throwable throwable) {
            StarLog.errorWithThrowable("Unable to load classifiers with ServiceLoader.", throwable);
            throw new StaplerException(throwable);
        }
    }

    /**
     * With precondition true, a classifier whose Disabled attribute is true is skipped; with
     * false, it is enabled regardless. A name that is already wrapped is rejected with error code
     * 1.
     */
    public void enableClassifier(final IClassifier classifier, boolean precondition) throws StaplerException {
        if (classifierWrappers.containsKey(classifier.getName())) {
            throw new StaplerException("Classifier already enabled", 1);
        }

        StarLog.info("Created classifier: %s, Version: %d",
                classifier.getName(), classifier.getVersion());
        // The attribute is unboxed, so a null or non-Boolean value throws; loadClassifiers catches
        // and logs that.
        boolean disabled = (boolean)classifier.getAttribute("Disabled");
        if (precondition  && disabled) {
            StarLog.info("Classifier %s is disabled by default.", classifier.getName());
            return;
        }

        // get data dir.
        String dirName = FileUtils.toDirectoryName(classifier.getName());
        File classifierDataDir = new File(classifiersDir, dirName);
        // The directory is created only when missing. A failed mkdirs raises a StaplerException
        // with error code 2.
        if (!classifierDataDir.exists() && !classifierDataDir.mkdirs()) {
            throw new StaplerException("Unable to create data directory for Classifier: " + classifierDataDir);
        }
        // init runs before the wrapper is stored, so a classifier whose init throws is never
        // registered.
        classifier.init(context, classifierDataDir);

        // store it
        ClassifierWrapper wrapper = new ClassifierWrapper(classifier);
        classifierWrappers.put(classifier.getName(), wrapper);
    }
}
