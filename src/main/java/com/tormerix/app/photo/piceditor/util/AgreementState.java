/*
 * Holds three process-wide Boolean LiveData holders in static fields; they start with no value, so
 * observers receive nothing until a value is set or posted.
 */
package com.tormerix.app.photo.piceditor.util;

import android.arch.lifecycle.MutableLiveData;

public class AgreementState {
    public static MutableLiveData<Boolean> liveData;
    public static MutableLiveData<Boolean> declined;
    public static MutableLiveData<Boolean> showing;

    static {
        // Created once at class load; getLiveData returns whatever liveData currently holds.
        liveData = new MutableLiveData<>();
        declined = new MutableLiveData<>();
        showing = new MutableLiveData<>();
    }

    public static MutableLiveData<Boolean> getLiveData() {
        return liveData;
    }
}
