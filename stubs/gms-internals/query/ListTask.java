/* Stand-in for a list query over a trigger registry (unidentified SDK). */
package query;

public class ListTask {
    public final int kind;
    public final Object registry;
    public final Object request;

    public ListTask(int kind, Object registry, Object request) {
        this.kind = kind;
        this.registry = registry;
        this.request = request;
    }
}
