/*
 * Pairs an operator with an integer value; equals and hashCode compare both fields, so equal pairs
 * can serve as map or set keys.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.definitionsfiles.PropertyOperator;

public final class OperatorValuePair {
    PropertyOperator operator;
    int value;

    public OperatorValuePair(PropertyOperator operator, int value) {
        this.operator = operator;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        OperatorValuePair other = (OperatorValuePair) obj;
        if (operator != other.operator) {
            return false;
        }
        return (value == other.value);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null operator hashes to 0, which agrees with equals, since two null operators compare
        // equal by reference.
        result = prime * result + (operator == null ? 0 : operator.hashCode());
        result = prime * result + value;
        return result;
    }
}
