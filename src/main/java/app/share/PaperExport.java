/*
 * Builds the printable export as a coroutine body. The card bytes, title, page texts and
 * orientation are captured at construction. invokeSuspend hands them, with the current date, to
 * the core's paper builder and returns its bytes. invoke clones the task through create onto the
 * supplied continuation and runs it straight away without suspending.
 */
package app.share;

import com.dornerix.core.Airgap_coreKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.ResultKt;

/**
 * Builds the paper export in the core, stamped with today's date (yyyy-MM-dd).
 */
public final class PaperExport extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super byte[]>, Object> {
    public final byte[] $card;
    public final boolean $landscape;
    public final List<String> $pages;
    public final String $title;

    public PaperExport(byte[] card, String title, List<String> pages, boolean landscape, Continuation continuation) {
        super(2, continuation);
        this.$card = card;
        this.$title = title;
        this.$pages = pages;
        this.$landscape = landscape;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // All four captured values are shared by reference with the copy; the date is not
        // captured, so it is taken when the copy runs.
        return new PaperExport(this.$card, this.$title, this.$pages, this.$landscape, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super byte[]> continuation) {
        return ((PaperExport) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Locale.US keeps the digits ASCII whatever the device language, and the formatter uses
        // the device's default time zone, so near midnight the stamp can differ from the UTC date.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        byte[] card = this.$card;
        String title = this.$title;
        List<String> pages = this.$pages;
        boolean landscape = this.$landscape;
        // The arguments go in a fixed order, with the date placed between the pages and the
        // orientation flag.
        return Airgap_coreKt.makePaper(card, title, pages, format, landscape);
    }
}
