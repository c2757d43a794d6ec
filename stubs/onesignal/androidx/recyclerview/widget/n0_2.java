/* Stand-in for the OneSignal SDK's in-app-message display options under a scrambled name in the
 * recyclerview package (no such class in the served recyclerview): c is the options object. */
package androidx.recyclerview.widget;

public class n0_2 {
    public final Object c;

    public n0_2(Object options) {
        this.c = options;
    }
}
