/* Stand-in for the AdColony SDK's ODT schema listener the database reports to (not served here):
 * it keeps the schema it is given. */
package effect;

import ads.container.EventSchema;

public class OdtSchemaListener {
    public EventSchema schema;

    public void apply(EventSchema schema) {
        this.schema = schema;
    }
}
