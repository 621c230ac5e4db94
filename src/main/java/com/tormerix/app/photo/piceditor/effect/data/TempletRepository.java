/*
 * Thin facade over TempletDataSource, created through getInstance, that passes each read and write
 * straight through. Threading therefore follows the data source: saves are queued on its executor,
 * LiveData results are observed, and findTemplet runs on the caller's thread.
 */
package com.tormerix.app.photo.piceditor.effect.data;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.tormerix.app.photo.piceditor.effect.DataSource;
import com.tormerix.app.photo.piceditor.effect.c.TempletResponse;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletGroupItem;

import java.util.List;

public class TempletRepository implements DataSource {
    private static volatile TempletRepository instance;
    private final TempletDataSource dataSource;

    private TempletRepository(TempletDataSource ds) {
        this.dataSource = ds;
    }

    public static TempletRepository getInstance(Application application) {
        if (instance == null) {
            synchronized (TempletRepository.class) {
                // Builds the data source on first use, and through it the database.
                TempletDataSource ds = TempletDataSource.getInstance(application);
                instance = new TempletRepository(ds);
            }
        }
        return instance;
    }

    public LiveData<List<Templet>> getTemplets () {
        return dataSource.getTemplets();
    }

    public LiveData<List<TempletGroupItem>> getGroups () {
        return dataSource.getGroups();
    }

    public void saveAll (TempletResponse response) {
        if (dataSource != null) {
            // The response is handed on as it is, and its lists are read later on the data
            // source's executor.
            dataSource.saveAll(response);
        }
    }

    public LiveData<List<Templet>> getVisibleTemplets() {
        return dataSource.getVisibleTemplets();
    }

    public void saveTemplet(Templet templet) {
        dataSource.saveTemplet(templet);
    }

    /**
     * Runs the lookup on the calling thread and returns the row directly.
     */
    public Templet findTemplet(String uniqId) {
        return dataSource.findTemplet(uniqId);
    }

}
