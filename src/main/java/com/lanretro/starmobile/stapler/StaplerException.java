/*
 * Checked exception that carries an integer error code. Constructors without a code use 2, while
 * the shown callers pass 4 for an invalid classifiers directory and 1 for a classifier that is
 * already enabled.
 */
package com.lanretro.starmobile.stapler;

public class StaplerException extends Exception {

    /**
     * Set once in each constructor and read through getErrorCode.
     */
    private final int errorCode;
    
    public StaplerException(String detailMessage) {
        super(detailMessage);
        errorCode = 2;
    }

    public StaplerException(String detailMessage, int errorCode){
        super(detailMessage);
        this.errorCode = errorCode;
    }
    public StaplerException(String detailMessage, Throwable throwable, int errorCode) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }

    public StaplerException(Throwable throwable) {
        super(throwable);
        errorCode = 2;
    }

    public StaplerException(Throwable throwable, int errorCode) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
