/*
 * A Cache subclass that stores a size limit, which must be positive and is checked once in the
 * constructor.
 */
package cache;

public final class MaxSizeCache extends Cache {
    public final long maxSize;

    public MaxSizeCache(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }

        this.maxSize = maxSize;
    }

}
