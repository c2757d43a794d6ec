/*
 * Handles one controller message per instance, and the kind fixed at construction picks the work.
 * Kinds 0, 4, 5 and 6 build a JsonStore and reply through the event's respond call at once. The
 * other kinds hand the work to posted tasks, the executor, the shared registry or a global
 * setting, and they send nothing here. Kind 2 matches an event payload against the registry's
 * schema rules and stores it. Any kind above 8 takes the default branch.
 */
package ads.container;

import ads.dispatch.MultiTaskRunnable;
import android.content.ContentValues;

import com.adcolony.sdk.JsonUtils;
import com.adcolony.sdk.AdColonySdk;

import java.util.Iterator;
import java.util.zip.CRC32;

import json.JsonArrayWrapper;
import logging.Logger;
import transforms.OdtResultCallback;

public final class CommandHandler implements ControllerMessageHandler {
    // Selects which command this instance handles.
    public final int kind;

    public CommandHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void handle(AdContainerEvent event) {
        switch (this.kind) {
            case 0:
                // Kind 0 is a plain acknowledgement: the reply always carries success true and
                // nothing taken from the request.
                JsonStore jsonStore = new JsonStore();
                JsonUtils.putBoolean(jsonStore, "success", true);
                event.respond(jsonStore).send();
                return;
            case 1:
                // Kind 1 defers the reply, and DeferredTask kind 0 later echoes the request data
                // back as the response.
                AsyncUtil.post(new DeferredTask(event, 0));
                return;
            case 2:
                SpatializerRegistry instance = SpatializerRegistry.getInstance();
                // If no schema is loaded or the message has no data, the event is dropped without
                // a reply.
                if (((EventSchema) instance.lock) == null || event.data == null) {
                    return;
                }
                JsonStore payload = event.data.getObjectOrNull("payload");
                if (payload == null) {
                    return;
                }
                String requestType = payload.optString("request_type");
                EventSchema eventSchema = (EventSchema) instance.lock;
                eventSchema.getClass();
                EventRule eventRule = null;
                // An empty request type skips the search, so the rule stays null and nothing is
                // stored.
                if (!requestType.isEmpty()) {
                    // Rules are tried in schema order, and within each rule its primary types are
                    // checked before its alternates. The first rule naming the type wins: a rule
                    // that lists it only as an alternate still beats a later rule that lists it as
                    // a primary type.
                    Iterator it = eventSchema.schemas.iterator();
                    while (it.hasNext()) {
                        EventRule rule = (EventRule) it.next();
                        String[] types = rule.types;
                        int length = types.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                String[] altTypes = rule.altTypes;
                                int length2 = altTypes.length;
                                int i2 = 0;
                                while (true) {
                                    if (i2 >= length2) {
                                        break;
                                    } else if (requestType.equals(altTypes[i2])) {
                                        eventRule = rule;
                                        break;
                                    } else {
                                        i2++;
                                    }
                                }
                                break;
                            } else if (requestType.equals(types[i])) {
                                eventRule = rule;
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (eventRule != null) {
                            break;
                        }
                    }
                }
                if (eventRule != null) {
                    try {
                        // The payload is converted with the matched rule, inserted into that
                        // rule's table, then passed to update with the same values. The
                        // initialized flag is cleared only after both calls return.
                        ContentValues contentValues = SpatializerRegistry.toContentValues(payload, eventRule);
                        EventDatabase.instance().insert(eventRule.table, contentValues);
                        EventDatabase.instance().update(eventRule, contentValues);
                        instance.initialized = false;
                        return;
                    } catch (NumberFormatException | NullPointerException e) {
                        e.printStackTrace();
                        Logger.log("Error parsing event:" + requestType + " " + payload.toString()
                                + "Schema version: " + ((EventSchema) instance.lock).version + " "
                                + " e: " + e.toString(), 0, 1, true);
                        return;
                    }
                }
                return;
            case 3:
                LogSettings.level = event.data.getIntOrZero("level");
                return;
            case 4:
                JsonStore jsonStore2 = new JsonStore();
                String optString2 = event.data.optString("data");
                CRC32 crc32 = new CRC32();
                int length3 = optString2.length();
                for (int i3 = 0; i3 < length3; i3++) {
                    // CRC32.update(int) takes only the low eight bits of its argument, so each
                    // char adds just its low byte: 'A' (65) and U+0141 (321) feed the same byte.
                    crc32.update(optString2.charAt(i3));
                }
                // getValue returns the unsigned 32-bit checksum in a long, and the int cast keeps
                // its bits, so a checksum of 0xFFFFFFFF is sent as -1.
                JsonUtils.putInt((int) crc32.getValue(), jsonStore2, "crc32");
                event.respond(jsonStore2).send();
                return;
            case 5:
                JsonStore jsonStore3 = new JsonStore();
                String optString3 = event.data.optString("data");
                JsonUtils.putString(jsonStore3, "sha1", AsyncUtil.sha1(optString3));
                event.respond(jsonStore3).send();
                return;
            case 6:
                int count = event.data.getIntOrZero("number");
                JsonStore jsonStore4 = new JsonStore();
                JsonArrayWrapper uuids = new JsonArrayWrapper(6);
                // A count of zero or less leaves the uuids array empty.
                for (int i4 = 0; i4 < count; i4++) {
                    uuids.add(AsyncUtil.randomUuid());
                }
                JsonUtils.putArray(jsonStore4, "uuids", uuids);
                event.respond(jsonStore4).send();
                return;
            case 7:
                SpatializerRegistry.getInstance().calculateFeatureVectors(new OdtResultCallback(7), -1L);
                return;
            case 8:
                String optString4 = event.data.optString("type");
                // Kind 8 forwards the type and message to a posted task and sends no reply itself.
                AsyncUtil.post(new MultiTaskRunnable(21, optString4, event.data.optString("message")));
                return;
            default:
                DeferredTask deferredTask = new DeferredTask(event, 1);
                // submit reports whether the executor accepted the task. A refusal is treated as
                // fatal: it logs an error and calls the shutdown routine instead of answering.
                if (AsyncUtil.submit(AsyncUtil.executor, deferredTask)) {
                    return;
                }
                AdColonySdk.controller().logger().error("Error retrieving device info, disabling AdColony.", 0, 0, true);
                AdColonyShutdown.shutdown();
                return;
        }
    }
}
