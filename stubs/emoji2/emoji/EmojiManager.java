/* Stand-in for emoji2's EmojiCompat singleton as its initializer reaches it: init() loads it once
 * (here into the real EmojiCompat when it is configured). */
package emoji;

public class EmojiManager {
    public static volatile EmojiManager instance;
    public boolean loaded;

    public static EmojiManager get() {
        return instance;
    }

    public void init() {
        loaded = true;
    }
}
