/*
 * Runs as a coroutine body that writes a received pack's contents into a new folder inside a
 * user-chosen document tree, and returns a readable path to that folder. It first unpacks
 * packBytes with Airgap_coreKt.unpackPackTo into a fresh cache directory. It then copies that
 * directory into a newly named child of the tree through DocumentTreeWriter. A finally block
 * removes the cache directory afterwards. The folder name comes from the decoded manifest's name,
 * or from exporter.describe when that name is null.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

import app.storage.DocumentTreeWriter;
import com.dornerix.core.Airgap_coreKt;
import com.dornerix.core.FfiDecoded;

import java.io.File;
import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import com.dornerix.link.LibBridgesKt;
import kotlin.io.FilesKt;

public final class PackUnpacker extends SuspendLambdaBase implements Function2 {

    public final SendViewModel exporter;
    public final byte[] packBytes;

    public final Uri tree;

    public final FfiDecoded decoded;

    public PackUnpacker(
            SendViewModel exporter,
            byte[] packBytes,
            Uri tree,
            FfiDecoded decoded,
            Continuation completion) {
        super(2, completion);
        this.exporter = exporter;
        this.packBytes = packBytes;
        this.tree = tree;
        this.decoded = decoded;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new PackUnpacker(this.exporter, this.packBytes, this.tree, this.decoded, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Binds a fresh instance to the completion and runs its body at once, with Unit as the
        // resumed result.
        return ((PackUnpacker) a((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure; nothing below suspends, so the body runs
        // straight through to its return.
        ResultKt.throwOnFailure(result);
        Context ctx =exporter.appContext();
        String fallback =decoded.getManifest().getName();
        if (fallback == null) {
            fallback = this.exporter.describe(this.decoded);
        }
        // Unpack into a cache folder, then copy it into a new folder under the chosen tree.
        File staging = new File(ctx.getCacheDir(), "recv-" + System.currentTimeMillis());
        staging.mkdirs();
        try {
            Airgap_coreKt.unpackPackTo(this.packBytes, staging.getAbsolutePath());
            h0.t_2 root = h0.t_2.k(ctx, this.tree);
            // The name is derived from the sanitised fallback and checked against root, so it
            // depends on what root already contains.
            String folderName = DocumentTreeWriter.uniqueName(root, DocumentTreeWriter.safeName(fallback));
            h0.t_2 folder = root.i(folderName);
            // A null child means the folder could not be made; the exception leaves after the
            // finally block has removed the staging directory.
            if (folder == null) {
                throw new IllegalStateException("Could not create a folder there");
            }
            DocumentTreeWriter.copyInto(ctx, staging, folder);
            String rootName = LibBridgesKt.queryColumn((Context) root.M, (Uri) root.N, "_display_name");
            // Falls back to "folder" when the root has no display name, so a child named "Photos"
            // yields "folder/Photos".
            return (rootName == null ? "folder" : rootName) + "/" + folderName;
        } finally {
            // Runs whether the copy returned or threw, so the unpacked files are not left in the
            // cache by this call.
            FilesKt.deleteRecursively(staging);
        }
    }
}
