/*
 * Activity-scoped state that the template screens share: the templet groups from the repository,
 * download progress, status, cancel flag and navigation events. Building it also starts a remote
 * fetch of the groups.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.tormerix.app.photo.piceditor.effect.c.TempletService;
import com.tormerix.app.photo.piceditor.effect.data.TempletRepository;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletGroupItem;

import java.util.List;

public class TemplateViewModel extends ViewModel {
    TempletRepository repository;
    // 进度
    private MutableLiveData<Integer> progressData = new MutableLiveData<>();
    private LiveData<List<TempletGroupItem>> templetsData;
    private MutableLiveData<DownloadState> statusData = new MutableLiveData<>();
    private MutableLiveData<NavigationEvent> navigationData = new MutableLiveData<>();
    private MutableLiveData<Boolean> cancelFlagData = new MutableLiveData<>();

    /**
     * Takes the groups LiveData from the repository and starts cancel as false, so the download
     * loop sees a non-null flag. It enqueues the group fetch with a listener that is given this
     * view model.
     */
    public TemplateViewModel(TempletRepository repository) {
        this.repository = repository;
        templetsData = this.repository.getGroups();
        cancelFlagData.setValue(false);
        TempletService.fetchGroups().enqueue(new TempletUpdateListener(this));
    }

    public MutableLiveData<Boolean> getCancelFlag() {
        return cancelFlagData;
    }

    public MutableLiveData<Integer> getProgress() {
        return progressData;
    }

    public MutableLiveData<NavigationEvent> getNavigation() { //在Activity中被观察 - 目的：实现fragment切换
        return navigationData;
    }

    public MutableLiveData<DownloadState> getStatus() {
        return statusData;
    }

    public LiveData<List<TempletGroupItem>> getTemplets() {
        return templetsData;
    }

    /**
     * Delegates to the repository; the download dialog calls it once status reaches success.
     */
    public void downloadTemplet(Templet templet) {
        repository.saveTemplet(templet);
    }
}
