package com.lanretro.starmobile.ncw.collector.storage;

public final class RecordTypes {
    /** A telemetry record with its option, data and type */
    public static final class Record {
        public String option;
        public byte[] data;
        public String type;

        /**
         * Argument order is data, option, type, which differs from the field order.
         */
        public Record(byte[] data, String option, String type) {
            this.option = option;
            this.data = data;
            this.type = type;
        }
    }
}
