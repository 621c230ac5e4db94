/*
 * Holds one picked image: a media store id, file path, display name and a count. Equality and
 * hashing use only the path, so two entries with the same path match whatever their id or count.
 */
package com.tormerix.app.photo.piceditor.model;

import android.net.Uri;
import android.provider.MediaStore;

public class SelectedImage {
    String mediaId;
    String path;
    String displayName;
    /**
     * Starts at 1 and can be raised by incrementCount or replaced through setCount.
     */
    int count = 1;

    public void incrementCount() {
        count++;
    }

    public int getCount() {
        return count;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPath() {
        return path;
    }

    /**
     * Appends the id from setMediaId to the external images content URI; an id of 42 gives that
     * base URI followed by /42.
     */
    public Uri getUri() {
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return Uri.withAppendedPath(baseUri, mediaId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || SelectedImage.class != obj.getClass()) {
            return false;
        }

        SelectedImage so = (SelectedImage) obj;

        // Two null paths count as equal, which agrees with hashCode returning 0 for a null path.
        if (path != null) {
            return path.equals(so.path);
        } else if (so.path != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        if (path != null) {
            return path.hashCode();
        }
        return 0;
    }

    public void setCount(int estimateCount) {
        this.count = estimateCount;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
