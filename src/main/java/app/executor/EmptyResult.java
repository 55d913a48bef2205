package app.executor;

import functions.ValueSupplier;
import lang.BaseResult;

/**
 * Shared result of arity zero whose value is always null.
 */
public final class EmptyResult extends BaseResult implements ValueSupplier {
   public static final EmptyResult EMPTY = new EmptyResult(0);

   public EmptyResult(int arity) {
      super(arity);
   }

   @Override
   public Object getValue() {
      return null;
   }
}
