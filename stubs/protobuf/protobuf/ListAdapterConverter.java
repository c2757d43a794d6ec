/* Stand-in for protobuf-lite's Internal.ListAdapter.Converter. */
package protobuf;

public interface ListAdapterConverter {
    Object convert(Object value);
}
