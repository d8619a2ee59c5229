/*
 * Lists lifecycle submission kinds, each carrying a fixed operation ID.
 */
package com.lanretro.android.lifecycle;

enum Submission {
    SYSTEM_BOOTSTRAP(0),
    PRODUCT_BOOTSTRAP(1),
    /**
     * Ordinal 2 but ID 5; the IDs skip declaration order, so ordinal() cannot stand in for
     * getOperationId.
     */
    SYSTEM_STATE_CHANGE(5),
    PRODUCT_STATE_CHANGE(2),
    HEARTBEAT(3),
    REFRESH_SYSTEM(4),
    REFRESH_PRODUCT(6);

    private int operationId;

    Submission(int i) {
        operationId = i;
    }

    public int getOperationId() {
        return operationId;
    }
}
