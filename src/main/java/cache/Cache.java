package cache;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk usage of a cache folder: files used least recently are deleted once the folder is over its
 * size.
 */
public abstract class Cache {

    public void touch(File file) {
        file.setLastModified(System.currentTimeMillis());
        long limit = this instanceof MaxSizeCache ? ((MaxSizeCache) this).maxSize : Long.MAX_VALUE;
        File[] files = file.getParentFile().listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > limit && !f.equals(file)) {
                total -= f.length();
                f.delete();
            }
        }
    }
}
