package app.executor;

import values.SafeValue;

public abstract class ExecutorHolder {
   /**
    * Starts out holding the shared empty result, whose value is null.
    */
   public static final SafeValue sharedExecutor = new SafeValue(EmptyResult.EMPTY);
}
