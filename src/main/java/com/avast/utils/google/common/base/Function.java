/*
 * apply takes and returns Object rather than the type parameters F and T.
 */
package com.avast.utils.google.common.base;

public interface Function<F, T> {
   Object apply(Object input);

   @Override
   boolean equals(Object object);
}
