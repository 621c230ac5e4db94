// A plain stand-in for the phone's media store (Robolectric has none): a small ContentProvider for
// the "media" authority that lists the image files under one folder as external images, with the
// columns the photo pickers read, and opens them by id. The start class and the tests register it
// (Robolectric.setupContentProvider(MediaProvider.class, "media")) after setting folder.
package local.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaProvider extends ContentProvider {
    /** The folder whose image files (subfolders included) are the device's pictures. */
    public static volatile File folder;

    private static final String[] COLUMNS = {
            MediaStore.Images.ImageColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.DATE_MODIFIED};

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The images sorted by path; an image's id is its place in this list plus one. */
    private static List<File> images() {
        // Ids follow this sorted list, so adding or removing a file renumbers later images, unlike
        // the fixed ids of the media store.
        List<File> list = new ArrayList<>();
        if (folder != null)
            collect(folder, list);
        Collections.sort(list);
        return list;
    }

    private static void collect(File dir, List<File> list) {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory())
                collect(f, list);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
                list.add(f);
        }
    }

    private static Object[] row(long id, File f) {
        File dir = f.getParentFile();
        // Orientation is always 0 here, where the media store reads it from the picture's EXIF
        // data.
        return new Object[]{id, f.getAbsolutePath(), String.valueOf(dir.getAbsolutePath().hashCode()), dir.getName(),
                0, f.length(), f.lastModified() / 1000};
    }

    /**
     * Rows of all images, or of one image when the uri ends in its id. The selections made, the
     * pickers' "bucket_id = ?" and the thumbnail lookup's "... image_id = ?" (an image is its own
     * thumbnail here), are honoured; the sort is by date_modified, newest first unless ASC.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<File> files = images();
        String only = uri.getLastPathSegment();
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            Object[] row = row(i + 1, files.get(i));
            if (only != null && only.matches("\\d+") && !only.equals(String.valueOf(i + 1)))
                continue;
            if (selection != null && selection.trim().startsWith("bucket_id") && args != null && !args[0].equals(row[2]))
                continue;
            if (selection != null && selection.contains("image_id = ?") && !args[0].equals(String.valueOf(row[0])))
                continue;
            rows.add(row);
        }
        boolean asc = sortOrder != null && sortOrder.toUpperCase().endsWith("ASC");
        Collections.sort(rows, (a, b) -> asc ? Long.compare((Long) a[6], (Long) b[6]) : Long.compare((Long) b[6], (Long) a[6]));
        String[] cols = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(cols);
        for (Object[] row : rows) {
            Object[] out = new Object[cols.length];
            for (int c = 0; c < cols.length; c++)
                for (int k = 0; k < COLUMNS.length; k++)
                    if (COLUMNS[k].equals(cols[c]))
                        out[c] = row[k];
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> files = images();
        String id = uri.getLastPathSegment();
        int i = id != null && id.matches("\\d+") ? Integer.parseInt(id) - 1 : -1;
        if (i < 0 || i >= files.size())
            throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(files.get(i), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored: insert gives null and delete and update touch no rows here, where the
        // media store adds and changes entries.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
