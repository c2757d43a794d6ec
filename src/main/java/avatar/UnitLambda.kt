/*
 * Provides a shared do-nothing ImageLoader.Builder callback through INSTANCE, so callers need not
 * allocate one.
 */
package avatar

public class UnitLambda(arity: Int) : kotlin.jvm.internal.Lambda<Unit>(arity), (coil.ImageLoader.Builder) -> Unit {
    public companion object {
        @JvmField
        public val INSTANCE: UnitLambda = UnitLambda(1)
    }

    // Applies no configuration to the receiver.
    override fun invoke(p1: coil.ImageLoader.Builder) {
    }
}
