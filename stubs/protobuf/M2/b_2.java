/* Stand-in for protobuf-lite's Internal.ListAdapter.Converter under a scrambled name. */
package M2;

public interface b_2 {
    Object convert(Object value);
}
