/*
 * Persists and reads templet data through three Room DAOs taken from the shared TempletDatabase,
 * and hands out one process-wide instance. Writes are queued on the AppExecutors network executor,
 * so they return at once. The LiveData reads come straight from the DAOs, and findTemplet runs on
 * the caller's thread.
 */
package com.tormerix.app.photo.piceditor.effect.data;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.tormerix.app.photo.piceditor.effect.DataSource;
import com.tormerix.app.photo.piceditor.effect.c.TempletResponse;
import com.tormerix.app.photo.piceditor.effect.d.AppExecutors;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletDao;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletGroupDao;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletIndexDao;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletGroupItem;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletKey;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletTag;

import java.util.List;

public class TempletDataSource implements DataSource {
    /**
     * getInstance publishes this with double-checked locking, and volatile makes the fully built
     * instance visible to threads that skip the lock.
     */
    private static volatile TempletDataSource instance;
    private static final Object LOCK = new Object();
    private TempletDao templetDao;
    /**
     * indexDao holds the TempletGroupDao from db.getIndexDao(), and groupDao holds the
     * TempletIndexDao from db.getGroupDao(). getInstance passes them to the constructor in exactly
     * that pairing.
     */
    private TempletGroupDao indexDao;
    private TempletIndexDao groupDao;
    private AppExecutors executor;

    private TempletDataSource(AppExecutors executor, TempletIndexDao groupDao, TempletDao templetDao, TempletGroupDao indexDao) {
        this.executor = executor;
        this.groupDao = groupDao;
        this.templetDao = templetDao;
        this.indexDao = indexDao;
    }

    public static TempletDataSource getInstance(Application application) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    TempletDatabase db = TempletDatabase.getInstance(application);
                    // The data source gets its own AppExecutors, and later getInstance calls reuse
                    // it.
                    AppExecutors executor = new AppExecutors();
                    instance = new TempletDataSource(executor, db.getGroupDao(), db.getTempletDao(), db.getIndexDao());
                }
            }
        }
        return instance;
    }

    public void saveAll(TempletResponse response) {
        // One task runs three inserts in order: templets, then index infos, then groups, each a
        // separate DAO call. No transaction spans them here, so if a later call throws, this code
        // does not undo the earlier inserts.
        executor.getNetworkIO().execute(() -> {
            // toArray fills this exactly sized array; for example, 3 templets give a Templet[3].
            // The list is read when the task runs, not when saveAll is called.
            Templet[] data = new Templet[response.getTemplets().size()];
            templetDao.insertAll(response.getTemplets().toArray(data));
            TempletKey[] indexes = new TempletKey[response.getConfigs().size()];
            // Configs are written as TempletKey rows through the TempletIndexDao held in groupDao.
            groupDao.insertIndexInfos(response.getConfigs().toArray(indexes));
            TempletTag[] tags = new TempletTag[response.getGroups().size()];
            // Groups are written as TempletTag rows through the TempletGroupDao held in indexDao.
            indexDao.insertGroups(response.getGroups().toArray(tags));
        });
    }

    public LiveData<List<TempletGroupItem>> getGroups () {
        return groupDao.getGroupsWithIndexes();
    }

    public void saveTemplet(Templet templet) {
        // The update runs off the calling thread, and the caller gets no signal when it has
        // finished.
        executor.getNetworkIO().execute(() -> {
            templetDao.update(templet);
        });
    }

    public LiveData<List<Templet>> getTemplets() {
        return templetDao.getRecommendTemplets();
    }

    public LiveData<List<Templet>> getVisibleTemplets() {
        return templetDao.getHomeCells();
    }

    /**
     * Unlike the saves, this lookup runs on the calling thread and returns the row directly.
     */
    public Templet findTemplet(String uniqId) {
        return templetDao.findByUniqId(uniqId);
    }

}
