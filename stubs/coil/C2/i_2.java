/* Stand-in for Coil's ImageResult.Metadata under a scrambled name: the memory cache key. */
package C2;

public class i_2 {
    public final String memoryCacheKey;

    public i_2(String memoryCacheKey) {
        this.memoryCacheKey = memoryCacheKey;
    }
}
