/*
 * Declares the write of TempletKey index rows and a live read that returns groups together with
 * their indexes.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.lifecycle.LiveData;

import com.tormerix.app.photo.piceditor.effect.data.model.TempletGroupItem;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletKey;

import java.util.List;

public interface TempletIndexDao {

    public void insertIndexInfos(TempletKey... indexInfos);

    LiveData<List<TempletGroupItem>> getGroupsWithIndexes();
}
