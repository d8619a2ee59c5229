/*
 * A boolean test over any Object; equals is redeclared from Object.
 */
package com.avast.utils.google.common.base;

public interface Predicate<T> {
   boolean apply(Object input);

   @Override
   boolean equals(Object object);
}
