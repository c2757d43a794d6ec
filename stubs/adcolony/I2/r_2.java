/* Stand-in for the AdColony SDK's ad holder under a scrambled name: its ad (a) and whether the ad
 * handles its own session (m). */
package I2;

public class r_2 {
    public Ad a;
    public boolean m;

    public interface Ad {
        void o(r_2 holder);

        void s(r_2 holder);
    }
}
