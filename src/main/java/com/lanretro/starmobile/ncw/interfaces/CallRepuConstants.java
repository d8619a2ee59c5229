/*
 * Maps call response kinds to stable integer codes 0 to 5 and back again.
 */
package com.lanretro.starmobile.ncw.interfaces;

public interface CallRepuConstants {
    enum CallResponseType {
        UNKNOWN(0), ACCEPTED(1), REJECTED(2), BLOCKED(3), MISSED(4), SMART_BLOCKED(5);

        private int value;

        CallResponseType (int value) {
            this.value = value;
        }

        /**
         * Searches the constants in order: valueOf(3) gives BLOCKED, while any code without a
         * match, such as 9, falls back to UNKNOWN.
         */
        public static CallResponseType valueOf(int value) {
            for (CallResponseType classifier: values()) {
                if (classifier.getValue() == value) {
                    return classifier;
                }
            }
            return CallResponseType.UNKNOWN;
        }

        public int getValue() {
            return value;
        }
    }
}
