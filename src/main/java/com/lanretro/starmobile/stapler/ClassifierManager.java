/*
 * Public face of the classification engine: initialize it, classify a target, set keyed string
 * data and enable a classifier by name. StaplerFactory obtains it through Stapler.getInstance.
 */
package com.lanretro.starmobile.stapler;

public interface ClassifierManager extends ClassifierInfo {
    void classify(ScanTarget target) throws StaplerException;

    void initialize() throws StaplerException;

    void setClassifierData(String key, String value) throws StaplerException;

    void enableClassifier(String classifierName) throws StaplerException;
}
