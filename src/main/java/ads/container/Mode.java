/*
 * Pairs an int value with a boolean flag, with two shared instances for 0 and 1 that both have the
 * flag set.
 */
package ads.container;

public final class Mode {
    public static final Mode ONE = new Mode(1, true);
    public static final Mode ZERO = new Mode(0, true);

    public final boolean flag;
    public final int value;


    public Mode(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
