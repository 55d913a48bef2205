/*
 * Static helpers let Java code call Compose runtime and coroutine functions with the argument
 * lists those functions expect, filling in default values and bit masks. The composable helpers
 * forward the caller's Composer, most with a $changed of 0, so they must run inside an active
 * composition. launch and plus only combine coroutine contexts and need no Composer.
 */
package com.dornerix.link;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Bridges that call composable functions (Kotlin allows that only from composables) or Kotlin-internal
 * classes, with the arguments that R8 dropped or reordered put back.
 */
public final class RuntimeBridges {
    /**
     * The class holds only static helpers and is never instantiated.
     */
    private RuntimeBridges() {
    }

    /** ComposerImpl.end(isNode). */
    public static void end(Composer composer, boolean isNode) {
        // The flag must match the start call that opened the group: a node group is closed with
        // endNode, and anything else with endReplaceGroup.
        if (isNode) composer.endNode();
        else composer.endReplaceGroup();
    }

    public static Object empty() {
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that holds
        // nothing yet.
        return Composer.Companion.getEmpty();
    }

    public static ComposableLambdaImpl composableLambda(int key, Object block, boolean tracked) {
        // The constructor's order is key, tracked, block, so the last two arguments are swapped
        // here.
        return new ComposableLambdaImpl(key, tracked, block);
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        // Always tracked (true) and passed $changed 0; the composer remembers the lambda under
        // key, so the same instance is kept across recompositions.
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void launchedEffect(Object key, Composer composer, Function2 block) {
        // The block runs in a coroutine when the effect enters composition, and is cancelled and
        // restarted whenever key changes.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MutableState collectAsState(Object flow, Composer composer) {
        // Default mask 1 marks the context as defaulted, so the null context becomes the empty
        // context and the flow's current value seeds the state.
        return (MutableState) SnapshotStateKt.collectAsState((StateFlow) flow, null, composer, 0, 1);
    }

    /** rememberSaveable without its key (R8 dropped it; bit 2 of the mask says it is defaulted). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int mask) {
        Function0<Object> value = init;
        // changed and mask pass through unchanged, so the caller's mask decides which of inputs,
        // saver and the key count as defaulted.
        return RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, ?>) saver, null, value, composer, changed, mask);
    }

    /** launch with R8's unboxed CoroutineStart (0: the default) and Kotlin's default mask (bit 0: no context). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // Example: mask 1 or a null context both give EmptyCoroutineContext, so the job runs on
        // the scope's context alone; otherwise context is added on top of it.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        // Elements of second replace the elements of first that have the same key.
        return first.plus(second);
    }
}
