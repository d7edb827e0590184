/*
 * Immutable pair of notification flags compared by value, so two instances built from the same
 * flags are equal and hash alike.
 */
package remix.myplayer.viewmodel.settings;

/**
 * Notification-related settings grouped together.
 */
public final class NotificationSettings {
    /** User setting: use classic notification */
    public final boolean classicNotify;
    /** User setting: use system background for the notification */
    public final boolean notifyUseSystemBackground;

    public NotificationSettings(boolean classicNotify, boolean notifyUseSystemBackground) {
        this.classicNotify = classicNotify;
        this.notifyUseSystemBackground = notifyUseSystemBackground;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationSettings)) return false;
        final NotificationSettings s = (NotificationSettings) o;
        // Returns on the first flag that differs before checking the second.
        if (this.classicNotify != s.classicNotify) return false;
        return this.notifyUseSystemBackground == s.notifyUseSystemBackground;
    }

    @Override
    public int hashCode() {
        // Uses the same two flags, in the same order, as equals; e.g. (true, false) gives 1231 *
        // 31 + 1237 = 39398.
        int result = Boolean.hashCode(classicNotify);
        result = 31 * result + Boolean.hashCode(notifyUseSystemBackground);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationSettings(classicNotify=" + this.classicNotify + ", notifyUseSystemBackground=" + this.notifyUseSystemBackground + ")";
    }
}
