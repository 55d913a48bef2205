/*
 * A Kotlin function object of arity 0 whose invoke always returns null, shared through the single
 * EMPTY instance.
 */
package app.executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyResult extends Lambda implements Function0 {
   public static final EmptyResult EMPTY = new EmptyResult(0);

   public EmptyResult(int arity) {
      super(arity);
   }

   @Override
   public Object invoke() {
      return null;
   }
}
