package com.lanretro.starmobile.stapler;

/**
 * Helper functions for Jobs.
 */
public final class JobHelper {

    /**
     * Make a string to help identify an instance job.
     * Job ID will identify the job uniquely, always keep it visible.
     * Other, optional short fields, such as content type, etc.
     * @param job ScanTarget target to describe.
     * @return description string.
     */
    public static String describeJob(ScanTarget job) {
        // A missing tag prints as "null" through string concatenation.
        Long id = job.getId();
        StringTransformer payload = (StringTransformer) job.getPayload();
        String type = payload.transform("type");
        String scan = payload.transform("scan");

        return "#ID " + id + ", #type " + type + ", #scan " + scan;
    }

    /**
     * Verifies the job is valid for classifying.
     * Validating mandatory payload tags : "scan", "type"
     * And allows at most one of : "exclude_classifier", "include_classifier"
     * @param job A sample job to be classified.
     * @throws StaplerException when job is invalid.
     */
    public static void validateJob(ScanTarget job) throws StaplerException {
        // type and scan are required because JobTracker's constructor calls equals on both.
        if (job == null) {
            throw new StaplerException("Job is null", 1);
        }
        StringTransformer payload = (StringTransformer) job.getPayload();

        String type = payload.transform("type");
        if (type == null) {
            throw new StaplerException("Invalid job type", 1);
        }
        String scan = payload.transform("scan");
        if (scan == null) {
            throw new StaplerException("Invalid job scan", 1);
        }

        String exclude = payload.transform("exclude_classifier");
        String include = payload.transform("include_classifier");
        // JobTracker applies only one of the two filters, so specifying both is rejected here.
        if (exclude != null && include != null) {
            throw new StaplerException("Cannot specify include/exclude tags at same time.", 1);
        }
    }
}
