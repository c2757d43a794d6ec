/* Stand-in for the AdColony SDK's ad session under a scrambled name: its listener and its p flag. */
package I2;

public class l_2 {
    public Listener listener;
    public boolean p;

    public interface Listener {
        void a();

        void c();
    }
}
