/* Stand-in for the AdColony SDK's ODT query result: the query name and its rows. */
package ads.container;

public class QueryRow {
    public final String name;
    public final app.dispatch.TaggedHolder rows;

    public QueryRow(String name, app.dispatch.TaggedHolder rows) {
        this.name = name;
        this.rows = rows;
    }
}
