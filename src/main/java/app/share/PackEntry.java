/*
 * Final-field record of one pack: the pack object, its version, name, folder and description. pack
 * and name go through checkNotNullParameter, while folder and description are stored as given.
 */
package app.share;

import com.dornerix.core.FfiPack;

import java.io.File;
import com.dornerix.link.BridgesKt;

public final class PackEntry {
    public final FfiPack pack;
    public final int version;
    public final String name;
    public final File folder;
    public final String description;

    public PackEntry(FfiPack ffiPack, int version, String name, File file, String description) {
        BridgesKt.checkNotNullParameter("pack", ffiPack);
        BridgesKt.checkNotNullParameter("name", name);
        this.pack = ffiPack;
        this.version = version;
        this.name = name;
        this.folder = file;
        this.description = description;
    }
}
