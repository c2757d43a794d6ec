/* Stand-in for Coil's ImageRequest.Listener under a scrambled name: q start, s cancel, n error,
 * t success (with its metadata). */
package C2;

public interface g_2 {
    default void q(h_2 request) {}

    default void s(h_2 request) {}

    default void n(h_2 request, Throwable throwable) {}

    default void t(h_2 request, i_2 metadata) {}
}
