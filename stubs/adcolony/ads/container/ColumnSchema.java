/* Stand-in for the AdColony SDK's ODT table schema (not served here): its columns. */
package ads.container;

import java.util.ArrayList;
import java.util.List;

public class ColumnSchema {
    public final List<ColumnField> columns = new ArrayList<>();
}
