/*
 * Answers greyware property conditions for one scanned package, acting as a ConditionContext. The
 * first query of a property kind collects every matching rule id from the package metadata into
 * matchSet, using the parser's propertyIds table, and then records the kind in
 * evaluatedProperties. Each query after that only tests the bit for the condition's id. It keeps
 * no default value: getDefaultValue always returns null and setDefaultValue discards its argument,
 * so compound conditions cannot record a priority here.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.utils.ApkException;
import com.lanretro.starmobile.common.utils.PackageProperties;
import com.lanretro.starmobile.definitionsfiles.GreywareProperty;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.HashSet;

/**
 * Greyware checking context for evaluating conditions against grayware.
 */
public final class GreywareChecker implements ConditionContext {

    ApkScanContext metadata;
    /**
     * The initial capacity is about four thirds of the enum size plus one, so every kind fits
     * under the 0.75 load factor without a rehash.
     */
    HashSet<Integer> evaluatedProperties = new HashSet<Integer>((GreywareProperty.values().length << 2) / 3 + 1, 0.75f);
    IntBitSet matchSet;
    private GreywarePropertyParser packageIndex;

    /**
     * Constructs a new greyware checker.
     *
     * @param packageIndex
     *            Greyware index containing the rules to use for evaluation.
     * @param metadata
     *            Current package metadata to evaluate.
     */
    public GreywareChecker(GreywarePropertyParser packageIndex, ApkScanContext metadata) {
        this.metadata = metadata;
        this.packageIndex = packageIndex;
        // There is one bit per rule id, so ids are expected to be below the parser's nextId.
        this.matchSet = new IntBitSet(packageIndex.nextId);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanretro.starmobile.detection.ConditionContext#getDefaultValue()
     */
    @Override
    public final Integer getDefaultValue() {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanretro.starmobile.detection.ConditionContext#setDefaultValue(java.lang.Integer)
     */
    @Override
    public final void setDefaultValue(Integer value) {
    }

    /*
     * (non-Javadoc)
     *
     * @see com.lanretro.starmobile.detection.ConditionContext#evaluate(com.lanretro.starmobile.detection.
     * ConditionProperty)
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> boolean evaluate(ConditionProperty<T> condition) throws StaplerException {
        ConditionProperty<GreywareProperty> c = (ConditionProperty<GreywareProperty>) condition;
        GreywareProperty value = c.getValue();
        if (!this.evaluatedProperties.contains(value.getValue())) {
            try {
                switch (value) {
                case PERMISSION:
                    // Each requested permission that has an entry in propertyIds sets that rule
                    // id, and permissions with no entry are ignored.
                    for(String permission : this.metadata.get(PackageProperties.requestedPermissions))  {
                        Integer propertyId = this.packageIndex.propertyIds.get(permission);
                        if (propertyId != null) {
                            this.matchSet.set(propertyId);
                        }
                    }
                    break;

                // Other kinds set no bits but are still marked as evaluated, so their conditions
                // answer false.
                default:
                    break;
                }
                // This is reached only when the metadata read succeeds, so after an ApkException
                // the kind stays unmarked and the next query reads it again.
                this.evaluatedProperties.add(value.getValue());
            } catch (ApkException e) {
                throw new StaplerException(e.getMessage(), e, 2);
            }
        }
        return this.matchSet.isSet(c.getValueType());
    }
}
