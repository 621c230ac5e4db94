/*
 * Forwards Room invalidation events to RecommendTempletLiveData: a change in a watched table calls
 * invalidate, so the recommended list is queried again.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class RecommendTempletObserver extends InvalidationTracker.Observer {
  @Override
  public void onInvalidated(Set<String> tables) {
    liveData.invalidate();
  }

  final RecommendTempletLiveData liveData;

  RecommendTempletObserver(final RecommendTempletLiveData liveData,
      final String firstTable, final String... rest) {
    super(firstTable, rest);
    this.liveData = liveData;
  }
}
