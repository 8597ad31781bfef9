// Stand-in for RxEasyHttp's IDiskConverter (RxEasyHttp is not served): the disk converter type.
package com.zhouyou.http.cache.converter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/** Reads and writes the cached objects of the HTTP cache on disk. */
public interface IDiskConverter {

    /** The object stored in source, as type; null if it can't be read. */
    <T> T load(InputStream source, Type type);

    /** Stores data into sink; false if it can't be written. */
    boolean writer(OutputStream sink, Object data);
}
