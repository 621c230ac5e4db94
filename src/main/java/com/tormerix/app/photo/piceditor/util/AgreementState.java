package com.tormerix.app.photo.piceditor.util;

import android.arch.lifecycle.v;

public class AgreementState {
    public static v<Boolean> agreed;
    public static v<Boolean> declined;
    public static v<Boolean> showing;

    static {
        // Created once at class load; getAgreed returns whatever agreed currently holds.
        agreed = new v<>();
        declined = new v<>();
        showing = new v<>();
    }

    public static v<Boolean> getAgreed() {
        return agreed;
    }
}
