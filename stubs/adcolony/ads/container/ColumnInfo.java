/* Stand-in for the AdColony SDK's ODT query column (not served here): index, name and SQLite type. */
package ads.container;

public class ColumnInfo {
    public final int index;
    public final String name;
    public final int type;

    public ColumnInfo(int index, String name, int type) {
        this.index = index;
        this.name = name;
        this.type = type;
    }
}
