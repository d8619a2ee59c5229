/*
 * Runs classification on a single target, or on a list of targets while returning the collected
 * attributes.
 */
package com.lanretro.starmobile.stapler;

import java.util.List;

public interface ClassificationProcessor {
    void process(ScanTarget target);
    List<ClassifierAttributes> processAll(List<ScanTarget> targets);
}
