package cache;

import com.zhouyou.http.cache.converter.IDiskConverter;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Stateless helpers of the caches: the HTTP cache's disk converter (Java serialisation) and the
 * video cache's file names (MD5 of the URL, keeping its extension).
 */
public final class CacheHelpers implements IDiskConverter {

    /** Notes that the platform has no MD5 digest to name a generated file with. */
    public static void reportError() {
        android.util.Log.e("CacheHelpers", "no MD5 digest");
    }

    @Override
    public <T> T load(InputStream source, Type type) {
        try {
            return (T) new ObjectInputStream(source).readObject();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean writer(OutputStream sink, Object data) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(sink);
            out.writeObject(data);
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String generate(String url) {
        String path = url.replaceAll("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5)) + extension;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
