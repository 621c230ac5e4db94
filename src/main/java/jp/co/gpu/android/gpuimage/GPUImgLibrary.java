/*
 * Empty initialisation hook; calling it has no effect and needs no ordering.
 */
package jp.co.gpu.android.gpuimage;

import android.content.Context;

/**
 * Start hook of the filter library. The filters compute on the CPU, so there is nothing to load.
 */
public class GPUImgLibrary {

    public static void initGpuLib(Context context) {
    }
}
