/*
 * Orders File objects by their path strings with Kotlin's compareValues. Every kind value,
 * including 0, runs the same comparison.
 */
package app.features;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PathComparator implements Comparator
{
    public final int kind;
    
    @Override
    public int compare(final Object obj1, final Object obj2) {
        switch( kind )
        {
            case 0:
                 // Both arguments must be File instances; anything else fails the cast with
                 // ClassCastException.
                 final File file1 = (File)obj1;
                 final String path1 = file1.getPath();
                 final String path2 = ((File)obj2).getPath();
                 return ComparisonsKt.compareValues(path1, path2);
             
            default:
                 final File file3 = (File)obj1;
                 final String path3 = file3.getPath();
                 final String path4 = ((File)obj2).getPath();
                 return ComparisonsKt.compareValues(path3, path4);
        }
    }

    public PathComparator(int kind) {
        this.kind = kind;
    }
}
