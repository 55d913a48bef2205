/*
 * Runs one task chosen by kind each time it is invoked as a Kotlin Function0. The tasks are:
 * packing pasted text; copying picked URIs or a document tree into a fresh cache folder and
 * packing it; navigating; launching a one-time purchase billing flow; updating Compose state;
 * opening a URI or a file; calling a callback; and saving a device name. The pack cases return a
 * PackEntry built as (pack, count, name, folder, text), and every other case returns Unit. The try
 * around the switch hands any throwable to sneakyThrow, which rethrows it as it was.
 */
package app.share;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.dornerix.ui.ScreenHelpers;
import app.features.DocumentCopier;
import app.features.ProViewModel;

import com.dornerix.core.Airgap_coreKt;
import com.dornerix.core.FfiPack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.dornerix.link.BridgesKt;
import kotlin.io.ByteStreamsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import com.dornerix.link.UiBridgesKt;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingClient;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.dornerix.link.ProductDetailsParamsFields;
import com.dornerix.link.LibBridgesKt;
import com.android.billingclient.api.BillingFlowParams;
import com.dornerix.link.BillingFlowFields;
import com.google.android.gms.internal.play_billing.zzco;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

/**
 * Work item whose kind picks the task. Subject and target are cast per case, so they must match
 * the kind. Exceptions, checked ones included, leave invoke() unwrapped.
 */
public final class BackgroundTaskAction implements Function0 {
    /**
     * Cases 0 through 9 each have their own branch, and any other value falls to the default
     * branch, which opens a file.
     */
    public final int kind;

    /**
     * Expected type by kind: 0 a paste kind string; 1 and 2 a SendViewModel; 3 a help topic; 4 a
     * Context; 5 a Function0; 6 a string value; 7 a URI string; 8 a string argument; 9 a
     * SettingsStore; default a Context.
     */
    public final Object subject;

    /**
     * Expected type by kind: 0 the pasted text; 1 a List of Uri; 2 a tree Uri; 3 and 5 a
     * NavHostController; 4 a SendViewModel; 6 and 9 a MutableState; 7 a Context; 8 a Function1;
     * default a File.
     */
    public final Object target;

    public BackgroundTaskAction(Object subject, int kind, Object target) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
    }

    /**
     * Stores the same three fields as the other constructor, but takes its arguments in a
     * different order and requires a String subject.
     */
    public BackgroundTaskAction(Object target, String subject, int kind) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        try {
            // In kind 1, i serves as the index for the directory listing loop, and list stays null
            // until that listing succeeds.
            int i = 0;
            List list = null;
            Unit unit = Unit.INSTANCE;
            Object obj = this.target;
            Object obj2 = this.subject;
            switch (this.kind) {
                case 0:
                    String kind = (String) obj2;
                    String text = (String) obj;
                    // Kind 0 puts 0 in the count slot, the kind string in the name slot, null in
                    // the folder slot, and the pasted text in the last slot.
                    FfiPack packPaste = Airgap_coreKt.packPaste(kind, text, true);
                    return new PackEntry(packPaste, 0, kind, null, text);
                case 1:
                    Set set = DocumentCopier.ignoredNames;
                    Context context = ((SendViewModel) obj2).appContext();
                    List<Uri> list2 = (List) obj;
                    BridgesKt.checkNotNullParameter("uris", list2);
                    File cacheDir = context.getCacheDir();
                    StringBuilder dirName = new StringBuilder("send-");
                    dirName.append(System.currentTimeMillis());
                    // Each run copies into a new folder under the app cache dir, named "send-"
                    // followed by the current time in milliseconds.
                    File file2 = new File(cacheDir, dirName.toString());
                    file2.mkdirs();
                    int skipped = 0;
                    for (Uri uri : list2) {
                        Set set2 = DocumentCopier.ignoredNames;
                        ContentResolver contentResolver = context.getContentResolver();
                        BridgesKt.checkNotNullExpressionValue("getContentResolver(...)", contentResolver);
                        String displayName = DocumentCopier.getDisplayName(contentResolver, uri);
                        if (displayName != null) {
                            // getName() keeps only the last path segment, so a display name such
                            // as "a/b/c.txt" is written as "c.txt" directly inside the send
                            // folder.
                            displayName = new File(displayName).getName();
                        }
                        if (displayName == null || displayName.isEmpty() || displayName.equals(".") || displayName.equals("..")) {
                            // Missing, empty, "." and ".." names all fall back to payload.bin.
                            displayName = "payload.bin";
                        }
                        // An ignored name, or a URI whose input stream is null, skips the copy and
                        // falls through to skipped++.
                        if (!DocumentCopier.isIgnored(displayName)) {
                            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                            if (openInputStream != null) {
                                try {
                                    File file3 = new File(file2, displayName);
                                    // A name already taken gets " (2)", " (3)", ... before its
                                    // extension, so no copy replaces an earlier one.
                                    int dot = displayName.lastIndexOf('.');
                                    // Example: if "photo.jpg" exists, the copy tries "photo
                                    // (2).jpg", then "photo (3).jpg", and so on. Because the check
                                    // is dot > 0, ".bashrc" has no extension split and becomes
                                    // ".bashrc (2)".
                                    for (int n = 2; file3.exists(); n++) {
                                        file3 = new File(file2, dot > 0 ? displayName.substring(0, dot) + " (" + n + ")" + displayName.substring(dot) : displayName + " (" + n + ")");
                                    }
                                    FileOutputStream outputStream = new FileOutputStream(file3);
                                    try {
                                        // Copies with an 8192-byte buffer. On failure the output
                                        // stream is closed and the original throwable is rethrown,
                                        // which also reaches the outer handler that closes the
                                        // input stream.
                                        ByteStreamsKt.copyTo(openInputStream, outputStream, 8192);
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } finally {
                                            ScreenHelpers.closeWithSuppressed(outputStream, th);
                                        }
                                    }
                                    // The output stream is always closed before the input stream,
                                    // on both the success path and the failure path.
                                    ScreenHelpers.closeWithSuppressed(outputStream, null);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        ScreenHelpers.closeWithSuppressed(openInputStream, th);
                                    }
                                }
                                ScreenHelpers.closeWithSuppressed(openInputStream, null);
                                // continue skips the skipped++ below, so only URIs that were not
                                // copied are counted.
                                continue;
                            }
                        }
                        // Counts entries that were ignored or could not be opened
                        skipped++;
                    }
                    // The file count comes from the directory listing, not from the URIs. Only
                    // regular files count.
                    File[] listFiles = file2.listFiles();
                    // listFiles() returns null when the folder cannot be listed, which leaves list
                    // null and turns it into an empty list below.
                    if (listFiles != null) {
                        List arrayList = new ArrayList();
                        int length = listFiles.length;
                        while (i < length) {
                            File entry = listFiles[i];
                            // Subfolders are left out, so only regular files count toward the
                            // single-file check.
                            if (entry.isFile()) {
                                arrayList.add(entry);
                            }
                            i++;
                        }
                        list = arrayList;
                    }
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    // Exactly one file packs that file on its own, while zero or several files
                    // pack the whole folder. Example: two URIs with one of them ignored leave one
                    // file, which gives a file pack.
                    FfiPack pack = list.size() == 1 ? Airgap_coreKt.packFilePath(((File) CollectionsKt.first(list)).getAbsolutePath(), true) : Airgap_coreKt.packFolderPath(file2.getAbsolutePath(), true);
                    String name = file2.getName();
                    // In this case the count slot carries the number of skipped URIs.
                    return new PackEntry(pack, skipped, name, file2, null);
                case 2:
                    Set set3 = DocumentCopier.ignoredNames;
                    Application application = ((SendViewModel) obj2).appContext();
                    Uri uri2 = (Uri) obj;
                    BridgesKt.checkNotNullParameter("tree", uri2);
                    h0.t_2 tree = h0.t_2.k(application, uri2);
                    File cacheDir2 = application.getCacheDir();
                    StringBuilder dirName2 = new StringBuilder("send-");
                    dirName2.append(System.currentTimeMillis());
                    File file5 = new File(cacheDir2, dirName2.toString());
                    file5.mkdirs();
                    // Unlike kind 1, copyTree's return value goes into the count slot, and the
                    // folder is always packed as a folder, even when it holds a single file.
                    int copied = DocumentCopier.copyTree(application, tree, file5);
                    FfiPack pack2 = Airgap_coreKt.packFolderPath(file5.getAbsolutePath(), true);
                    String name2 = file5.getName();
                    return new PackEntry(pack2, copied, name2, file5, null);
                case 3:
                    // The topic is appended to "help?topic=" exactly as given, without URL
                    // encoding.
                    UiBridgesKt.navigate((NavHostController) obj, "help?topic=".concat((String) obj2), null, 6);
                    return unit;
                case 4:
                    Context context2 = (Context) obj2;
                    // Only an Activity can launch the billing flow, so with any other Context this
                    // case does nothing and returns Unit.
                    Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
                    if (activity != null) {
                        SendViewModel sendViewModel = (SendViewModel) obj;
                        ProViewModel proViewModel = sendViewModel.fileStore;
                        proViewModel.getClass();
                        ProductDetails productDetails = proViewModel.pendingQuery;
                        BillingClient billingClient = proViewModel.billingClient;
                        boolean z = true;
                        boolean z2 = billingClient.isReady();
                        MutableStateFlow errorFlow = proViewModel.errorFlow;
                        // Billing counts as ready when either read of the client's isReady() returns
                        // true, the same test BillingRefreshAction uses.
                        if (z2 ? false : !billingClient.isReady()) {
                            z = false;
                        }
                        // The flow runs only when the client is ready and product details are
                        // loaded. Otherwise the not-ready message is shown and purchases are
                        // refreshed.
                        if (z && productDetails != null) {
                            // Clears any earlier error before the new purchase attempt starts.
                            errorFlow.setValue(null);
                            ProductDetailsParamsFields paramsBuilder = new ProductDetailsParamsFields(15, false);
                            paramsBuilder.M = productDetails;
                            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                productDetails.getOneTimePurchaseOfferDetails().getClass();
                                String str3 = productDetails.getOneTimePurchaseOfferDetails().zzb();
                                if (str3 != null) {
                                    // The offer token is used only when getOneTimePurchaseOfferDetails()
                                    // and its zzb() are both non-null.
                                    paramsBuilder.N = str3;
                                }
                            }
                            // M was just set from a non-null productDetails, so execution
                            // continues into the flow setup rather than the NullPointerException
                            // branch.
                            if (((ProductDetails) paramsBuilder.M) != null) {
                                List paramsList = CollectionsKt.listOf(LibBridgesKt.productDetailsParams(paramsBuilder));
                                ArrayList arrayList2 = new ArrayList(paramsList);
                                // The list built above holds exactly one params object, so neither
                                // the empty check nor the null-element check throws here.
                                boolean isEmpty = arrayList2.isEmpty();
                                if (isEmpty) {
                                    throw new IllegalArgumentException("Details of the products must be provided.");
                                }
                                Iterator it = arrayList2.iterator();
                                while (it.hasNext()) {
                                    if (((BillingFlowParams.ProductDetailsParams) it.next()) != null) {
                                    } else {
                                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                    }
                                }
                                BillingFlowFields flowParams = new BillingFlowFields();
                                flowParams.a = (isEmpty || ((BillingFlowParams.ProductDetailsParams) arrayList2.get(0)).zza().zza().isEmpty()) ? false : true;
                                // Every value passed to isEmpty here is null, so hasOldPurchase is
                                // false and the exception below is not thrown.
                                boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                                boolean noExternalId = TextUtils.isEmpty(null);
                                if (hasOldPurchase && !noExternalId) {
                                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                }
                                flowParams.c = LibBridgesKt.subscriptionUpdateParams(21);
                                flowParams.b = new ArrayList();
                                flowParams.d = zzco.zzk(arrayList2);
                                BillingResult result = LibBridgesKt.launchBillingFlow(billingClient, activity, flowParams);
                                BridgesKt.checkNotNullExpressionValue("launchBillingFlow(...)", result);
                                int responseCode = result.getResponseCode();
                                // Response code 7 is the Billing Library's ITEM_ALREADY_OWNED,
                                // which re-queries product details instead of showing an error.
                                // Code 0 (OK) shows nothing, and any other code puts its mapped
                                // message into errorFlow.
                                if (responseCode == 7) {
                                    proViewModel.queryProductDetails();
                                } else if (responseCode != 0) {
                                    errorFlow.setValue(ProViewModel.errorMessage(responseCode));
                                }
                            } else {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                        } else {
                            errorFlow.getClass();
                            // The not-ready message is set first, and then refreshPurchases is
                            // called to try to bring the billing state up.
                            BridgesKt.updateState(errorFlow, null, "Google Play is not ready yet. Try again in a moment.");
                            proViewModel.refreshPurchases();
                        }
                    }
                    return unit;
                case 5:
                    ((Function0) obj2).invoke();
                    // Navigation to settings happens only after the callback returns. If the
                    // callback throws, no navigation takes place.
                    UiBridgesKt.navigate((NavHostController) obj, "settings", null, 6);
                    return unit;
                case 6:
                    ((MutableState) obj).setValue((String) obj2);
                    return unit;
                case 7:
                    Uri parse = Uri.parse((String) obj2);
                    // startActivity throws ActivityNotFoundException when no app handles the URI,
                    // and that exception leaves invoke().
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    ((Context) obj).startActivity(intent);
                    return unit;
                case 8:
                    ((Function1) obj).invoke((String) obj2);
                    return unit;
                case 9:
                    String deviceName = (String) ((MutableState) obj).getValue();
                    app.util.SettingsStore settingsStore = (app.util.SettingsStore) obj2;
                    settingsStore.getClass();
                    BridgesKt.checkNotNullParameter("v", deviceName);
                    // The name is trimmed, cut by take(32, ...), and stored under "device_name".
                    // apply() commits the edit in the background without waiting.
                    settingsStore.sharedPreferences.edit().putString("device_name", BridgesKt.take(32, StringsKt.trim(deviceName).toString())).apply();
                    return unit;
                default:
                    // The default case covers every kind outside 0 through 9.
                    AppScreens.openFile((Context) obj2, (File) obj);
                    return unit;
            }
        } catch (Throwable th) {
            // The throwable escapes unchanged, so callers see the same exception type the task
            // threw.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause. The
        // method never returns, and its return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
