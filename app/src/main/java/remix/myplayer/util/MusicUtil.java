package remix.myplayer.util;

import android.content.Intent;

import org.koin.java.KoinJavaComponent;

import remix.myplayer.repo.SongRepository;

public abstract class MusicUtil {
  public static final int initialized;

  /**
   * Both extras are always set; whatever handles "remix.myplayer.cmd" must read these same keys.
   */
  public static Intent makeCmdIntent(int command, boolean shuffle) {
    return new Intent("remix.myplayer.cmd")
        .putExtra("command", command)
        .putExtra("shuffle", shuffle);
  }

  static {
    initialized = 0;
    // Resolves the song repository from Koin as soon as the class is loaded
    SongRepository repository = (SongRepository) KoinJavaComponent.get(SongRepository.class);
  }
}
