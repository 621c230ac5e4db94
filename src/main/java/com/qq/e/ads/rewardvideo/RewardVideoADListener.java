/*
 * Declares a one-method callback interface; implementers receive an AdError through its single
 * method.
 */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {

  /**
   * 错误回调
   */
  void a(AdError error);
}
