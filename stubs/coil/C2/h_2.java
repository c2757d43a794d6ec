/* Stand-in for Coil's ImageRequest under a scrambled name: the data it loads. */
package C2;

public class h_2 {
    public final Object data;

    public h_2(Object data) {
        this.data = data;
    }
}
