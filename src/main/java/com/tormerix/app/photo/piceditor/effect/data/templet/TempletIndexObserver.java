/*
 * Calls invalidate on the held TempletListLiveData whenever a table it was registered for changes,
 * so that live data recomputes.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class TempletIndexObserver extends InvalidationTracker.Observer {
  @Override
  public void onInvalidated(Set<String> tables) {
    dao.invalidate();
  }

  final TempletListLiveData dao;

  TempletIndexObserver(final TempletListLiveData dao,
      final String firstTable, final String... rest) {
    super(firstTable, rest);
    this.dao = dao;
  }
}
