/*
 * Builds one process-wide factory around the TempletRepository singleton and passes that
 * repository to each view model it creates. getInstance uses double-checked locking on the class,
 * and the volatile field makes the published instance visible to other threads. create matches the
 * requested class against three known view model types and otherwise falls back to
 * NewInstanceFactory's default creation.
 */
package com.tormerix.app.photo.piceditor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.tormerix.app.photo.piceditor.activity.EffectActivity;
import com.tormerix.app.photo.piceditor.activity.HomeViewModel;
import com.tormerix.app.photo.piceditor.effect.TemplateViewModel;
import com.tormerix.app.photo.piceditor.effect.data.TempletRepository;

/**
 * An implementation of {@link ViewModelProvider.Factory}
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final TempletRepository repository;

    private AppViewModelFactory(TempletRepository repository) {
        this.repository = repository;
    }

    /**
     * Only the Application passed on the first call builds the repository; later calls ignore
     * their argument and return the same instance.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class){
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(
                            TempletRepository.getInstance(application));
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(repository);
        } else if (modelClass.isAssignableFrom(TemplateViewModel.class)) {
            return (T) new TemplateViewModel(repository);
        } else if (modelClass.isAssignableFrom(EffectActivity.EffectViewModel.class)) {
            return (T) new EffectActivity.EffectViewModel(repository);
        }

        return super.create(modelClass);
    }

}
