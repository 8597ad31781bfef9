package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The digest the app names its generated files with (MD5); null where the platform has none. */
public final class Crypto {
    public static MessageDigest messageDigest;

    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            messageDigest = null;
        }
    }

    private Crypto() {
    }
}
