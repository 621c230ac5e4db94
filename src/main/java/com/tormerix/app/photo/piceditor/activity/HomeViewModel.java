/*
 * Holds what a home screen observes: the repository's visible templet list and three
 * MutableLiveData slots for an index, a download result and a navigation event, which start with
 * no value until something posts to them. Building the model also starts a network group fetch
 * whose response goes to TempletResponseCallback with this model.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.tormerix.app.photo.piceditor.effect.DownloadState;
import com.tormerix.app.photo.piceditor.effect.NavigationEvent;
import com.tormerix.app.photo.piceditor.effect.c.TempletService;
import com.tormerix.app.photo.piceditor.effect.data.TempletRepository;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

import java.util.List;

public class HomeViewModel extends ViewModel
{
  private LiveData<List<Templet>> templets;
  TempletRepository repository;
  private MutableLiveData<Integer> indexLiveData = new MutableLiveData();
  private MutableLiveData<DownloadState> resultLiveData = new MutableLiveData();
  private MutableLiveData<NavigationEvent> dialogLiveData = new MutableLiveData();

  /**
   * The default ViewModelProvider factory needs a no-argument constructor, so this one has to be
   * created through a custom Factory that supplies the repository.
   */
  public HomeViewModel(TempletRepository repository)
  {
    this.repository = repository;
    this.templets = this.repository.getVisibleTemplets();
    TempletService.fetchGroups().enqueue(new TempletResponseCallback(this));
  }

  public MutableLiveData<Integer> getIndexLiveData()
  {
    return this.indexLiveData;
  }

  public LiveData<List<Templet>> getTemplets()
  {
    return this.templets;
  }

  public MutableLiveData<NavigationEvent> getDialogLiveData()
  {
    return this.dialogLiveData;
  }

  public MutableLiveData<DownloadState> getResultLiveData()
  {
    return this.resultLiveData;
  }

  public void selectTemplet(Templet templet)
  {
    // Selection goes straight to the repository; no LiveData in this model is set here.
    this.repository.saveTemplet(templet);
  }
}
