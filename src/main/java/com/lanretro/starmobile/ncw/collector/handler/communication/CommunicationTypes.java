package com.lanretro.starmobile.ncw.collector.handler.communication;

public final class CommunicationTypes {

    public static enum CollectType {

        UNKNOWN_COLLECT_TYPE(0),
        /**
         * collect communication due to user feedback
         */
        USER_FEEDBACK(1),
        /**
         * collect communication due to call blocked
         */
        CALL_BLOCKED(2),
        /**
         * collect communication due to classification
         */
        CLASSIFICATION(3);

        /**
         * Numeric code for each collect type. 0 marks an unknown type.
         */
        private int code;

        CollectType(int code) {
            this.code = code;
        }

        /**
         * Returns a separate copy, so callers may change the array freely.
         */
        public static CollectType[] allValues() {
            return values().clone();
        }
    }
}
