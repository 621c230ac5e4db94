/*
 * Declares a one-method callback interface; implementers receive an AdError through its single
 * method.
 */
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {


    /**
     * 错误回调
     */
    void a(AdError error);


}
