package live.alist.mpv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "live.alist.mpv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
  public static final int VERSION_CODE = 1080;
  public static final String VERSION_NAME = "1.6.3";
  public static final boolean ENABLE_UMENG_ANALYTICS = true;
  public static final boolean ENABLE_UPDATE_FEATURE = true;
  public static final boolean SCOPED_STORAGE_ONLY = false;
  public static final String DANDANPLAY_APP_ID = "YOUR_DANDANPLAY_APP_ID";
  public static final String DANDANPLAY_APP_SECRET = "YOUR_DANDANPLAY_APP_SECRET";
  public static final String GIT_SHA = "fb37d022";
  public static final int GIT_COUNT = 1281;
  public static final boolean SUPPORT_SMB = false;
}
