/*
 * Creates OfflineDetailScreenViewModel, which has no dependencies, so the factory holds no
 * providers. create() returns one shared factory held lazily in InstanceHolder, while get() builds
 * a new view model on every call.
 */
package com.norvilio.excursions.ui.excursion_detail.ui;

import dagger.internal.Factory;

public final class OfflineDetailScreenViewModel_Factory implements Factory<OfflineDetailScreenViewModel> {
  @Override
  public OfflineDetailScreenViewModel get() {
    return newInstance();
  }

  public static OfflineDetailScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineDetailScreenViewModel newInstance() {
    return new OfflineDetailScreenViewModel();
  }

  private static final class InstanceHolder {
    static final OfflineDetailScreenViewModel_Factory INSTANCE = new OfflineDetailScreenViewModel_Factory();
  }
}
