// The plain stand-in of the phone's gallery (MediaStore, a part of the device), for runs under Robolectric.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's store: a new entry is a file of its own, which the app writes through the entry's
 * URI; each entry reads back its file's path (_data), and a whole collection its entries' paths.
 * Keeps the files in the order made.
 */
public final class Gallery extends ContentProvider {
    private final List<File> files = new ArrayList<>();
    /** The collection (images, video, audio, ...) each file was saved into. */
    private final List<Uri> collections = new ArrayList<>();

    /** The gallery, empty, where MediaStore is looked up. */
    public static Gallery install() {
        return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The files saved to the gallery, in order. */
    public List<File> files() {
        return new ArrayList<>(files);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File file = new File(getContext().getCacheDir(), "gallery/" + (files.size() + 1));
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.add(file);
        collections.add(uri);
        return ContentUris.withAppendedId(uri, files.size());
    }

    private File file(Uri uri) throws FileNotFoundException {
        int n = (int) ContentUris.parseId(uri);
        if (n < 1 || n > files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return files.get(n - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
        if (!uri.getLastPathSegment().matches("\\d+")) {
            // a whole collection: the files saved into it
            for (int i = 0; i < files.size(); i++) {
                if (collections.get(i).equals(uri)) {
                    cursor.addRow(new Object[] {files.get(i).getPath()});
                }
            }
            return cursor;
        }
        try {
            cursor.addRow(new Object[] {file(uri).getPath()});
        } catch (FileNotFoundException e) {
            // no such entry: an empty answer
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
