/*
 * Creates VideoViewModel objects whose only dependency is a FileUtil drawn from a provider.
 */
package com.cyveDex.ui.main.video;

import com.cyveDex.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<FileUtil> fileUtilProvider;

  private VideoViewModel_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Gives a new view model on every call, and the FileUtil is looked up each time rather than
   * cached here.
   */
  @Override
  public VideoViewModel get() {
    return newInstance(fileUtilProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<FileUtil> fileUtilProvider) {
    return new VideoViewModel_Factory(fileUtilProvider);
  }

  public static VideoViewModel newInstance(FileUtil fileUtil) {
    return new VideoViewModel(fileUtil);
  }
}
