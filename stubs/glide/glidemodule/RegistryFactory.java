/* Stand-in for Glide's RegistryFactory.createAndInitRegistry (package-private in Glide): the
 * registry of the given Glide. */
package glidemodule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public final class RegistryFactory {
    private RegistryFactory() {}

    public static Registry createAndInitRegistry(Glide glide, java.util.List modules, Object appModule) {
        // Ignores modules and appModule and returns the existing registry, while Glide builds a
        // new registry and lets each module register its components.
        return glide.getRegistry();
    }
}
