/*
 * Lists the operation codes a header can carry, each bound to a fixed integer returned by
 * getValue.
 */
package com.lanretro.netutil.dns;

class Header {

    public static enum OpCodes {
        QUERY(0),
        IQUERY(1),
        STATUS(2);
        private int value;
        OpCodes(int i) {
            value = i;
        }
        public int getValue() {
            return value;
        }
    }
}
