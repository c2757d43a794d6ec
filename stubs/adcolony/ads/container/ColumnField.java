/* Stand-in for the AdColony SDK's ODT column (not served here): name and SQL type. */
package ads.container;

public class ColumnField {
    public final String name;
    public final String type;

    public ColumnField(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
