// Stand-in for RxEasyHttp's HttpParams (RxEasyHttp is not served): only the members this app calls.
package com.zhouyou.http.model;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of a request: text values, and files for a multipart upload. */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, FileWrapper> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /** The same as put; Kotlin writes it params[key] = value. */
    public void set(String key, String value) {
        put(key, value);
    }

    /** Each entry as text; entries without a value are left out. */
    public void put(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** A file part. The app passes no progress callback, so none is reported. */
    public void put(String key, File file, ProgressResponseCallBack responseCallBack) {
        fileParamsMap.put(key, new FileWrapper(file, file.getName()));
    }

    /** A file part made of bytes, named fileName. The app passes no progress callback. */
    public void put(String key, byte[] bytes, String fileName, ProgressResponseCallBack responseCallBack) {
        fileParamsMap.put(key, new FileWrapper(bytes, fileName));
    }

    /** A file part's content (a File or a byte[]) and its name. */
    public static class FileWrapper {
        public final Object file;
        public final String fileName;

        public FileWrapper(Object file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }
}
