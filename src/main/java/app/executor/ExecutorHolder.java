/*
 * Exposes a static Compose composition local whose default factory, EmptyResult.EMPTY, yields
 * null.
 */
package app.executor;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ExecutorHolder {
   public static final StaticProvidableCompositionLocal sharedExecutor = new StaticProvidableCompositionLocal(EmptyResult.EMPTY);
}
