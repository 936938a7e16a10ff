package asia.hd.baby;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
