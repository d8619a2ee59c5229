/*
 * Mutable holder for a scope string and three long trigger values (limit, max and unit), which
 * stay zero or null until set.
 */
package com.lanretro.android.lifecycle;

class OutputParameters {

    private long triggerLimit;
    private long triggerMax;
    private long triggerUnit;
    private String scope;



    /**
     * All three long setters name their parameter tl; each one stores only its own field.
     */
    void setTriggerLimit(long tl) {
        this.triggerLimit = tl;

    }
    void setTriggerMax(long tl) {
        this.triggerMax = tl;

    }
    void setTriggerUnit(long tl) {
        this.triggerUnit = tl;

    }
    void setScope(String scope) {
        this.scope = scope;

    }
    String getScope() {
        return scope ;

    }
    long getTriggerLimit() {
        return triggerLimit ;

    }
    long getTriggerMax() {
        return triggerMax ;

    }
    long getTriggerUnit() {
        return triggerUnit ;

    }
}
