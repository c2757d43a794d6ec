/*
 * Runs one of several unrelated background jobs picked by kind, casting the four Object slots to
 * the types that job expects. Kind 0 binds an ad's OMID session, 1 runs event queries and releases
 * a latch, 2 loads an event schema into the local database, and 3 lists storage contents into a
 * task. Kind 4 sets up a message WebView, 5 closes a submenu and opens an entry, and any other
 * kind stores worker progress. The constructors fill the slots in the layout their kind reads, so
 * a slot's meaning depends entirely on kind.
 */
package ads.container;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.onesignal.WebViewManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;


    /**
     * The arguments are stored one slot along: the first argument goes to fourth, the second to
     * first, the third to second and the fourth to third. Callers must pass values in the order
     * the chosen kind reads them through these fields.
     */
    public MultiTask(Object first, Object second, Object third, Object fourth, int kind) {{
            this.kind=kind;
            this.fourth=first;
            this.first =second;
            this.second=third;
            this.third=fourth;}
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                    final com.adcolony.sdk.AdColonyAdRegistry pluginRegistry = (com.adcolony.sdk.AdColonyAdRegistry) this.fourth;
                    String destroyAdViewId = (String) this.first;
                    try {
                        // The holder is consulted first. The session's OMID manager is used only
                        // when the holder is missing or has no session info.
                        AdHolder adHolder = (AdHolder) ((ConcurrentHashMap) pluginRegistry.adHolders).get(destroyAdViewId);
                        AdSession adSession = (AdSession) ((Map) pluginRegistry.adSessions).get(destroyAdViewId);
                        SessionInfo sessionInfo = null;
                        if (adHolder != null) {
                            sessionInfo = adHolder.sessionInfo;
                        }
                        if (sessionInfo == null && adSession != null) {
                            sessionInfo = adSession.getOmidManager();
                        }
                        // A state of -1 marks "no session". Binding happens only when the session
                        // is in state 2, so any other state leaves the view and container unbound.
                        int omidState = sessionInfo == null ? -1 : sessionInfo.state;
                        if (sessionInfo != null && omidState == 2) {
                                sessionInfo.bindWebView((WebViewModule) this.second);
                                sessionInfo.bindContainer((AdContainer) this.third);
                            }
                        } catch (IllegalArgumentException e) {
                            logging.Logger.log("IllegalArgumentException when creating omid session", 0, 0, true);
                        }
                    }
            return;
            // For each rule, every named query runs against the database. Non-empty results are
            // grouped per rule id in the OmidSession's results map, and the query name is kept
            // with each row set.
            case 1: {
                    for (Object ruleItem : ((EventSchema) this.first).rules) {
                        EventRule rule = (EventRule) ruleItem;
                        for (Map.Entry entry : (Set<Map.Entry>) rule.queries.entrySet()) {
                            String query = (String) entry.getValue();
                            SQLiteDatabase db= ((SQLiteDatabase)this.second);
                            app.dispatch.TaggedHolder toWrite = null;
                            // The cursor closes through try-with-resources. A query that fails or
                            // returns no rows leaves toWrite null and adds nothing for that query.
                            try (Cursor cursor = db.rawQuery(query, null)) {
                                if (cursor != null && cursor.moveToFirst()) {
                                    toWrite = new app.dispatch.TaggedHolder((byte) 0, 14);
                                    int i = 0;
                                    // Column descriptors are captured once from the first row
                                    // position before the do/while reads every row, including that
                                    // first one.
                                    while (i < cursor.getColumnCount()) {
                                        ((ArrayList) toWrite.first).add(new ColumnInfo(i, cursor.getColumnName(i), cursor.getType(i)));
                                        i++;
                                    }
                                    do {
                                         app.dispatch.TaggedHolder.readRow(toWrite, cursor);
                                    } while (cursor.moveToNext());
                                }
                            } catch (SQLException e) {
                                logging.Logger.log("SQLException on execute query: " + e.toString(), 0,0,true);
                            } catch (Throwable th) {
                                logging.Logger.log("Error on execute query: " + th.toString(),0,0,true);
                            }

                            if (toWrite != null) {
                                QueryRow queryRow = new QueryRow((String) entry.getKey(), toWrite);
                                ConcurrentHashMap results =  ((OmidSession)this.third).results;
                                String ruleId=rule.id;
                                // If a list already exists for the rule, the row is appended and
                                // continue skips the put. A missing or null list is replaced by a
                                // new one-element list.
                                if (results.containsKey(ruleId)) {
                                    ArrayList rows = (ArrayList) results.get(ruleId);
                                    if (rows != null) {
                                        rows.add(queryRow);
                                        continue;
                                    }
                                }
                                results.put(ruleId, new ArrayList(Collections.singletonList(queryRow)));
                            }
                        }
                    }
                    // The registry is marked initialized and the latch released only after all
                    // rules are processed, so a thread waiting on the latch sees complete results.
                    SpatializerRegistry spatializerRegistry = SpatializerRegistry.getInstance();
                    spatializerRegistry.secondary = ((OmidSession) this.third);
                    spatializerRegistry.initialized = true;
                    ((CountDownLatch)this.fourth).countDown();
                    return;
                }
            case 2: {
                EventSchema eventSchema;
                // A schema that fails to parse ends the task without touching the database.
                try {
                    eventSchema = new EventSchema(((JsonStore) this.first));
                } catch (JSONException e) {
                    eventSchema = null;
                }
                if (eventSchema != null) {
                    EventDatabase eventDatabase = (EventDatabase) this.fourth;
                    effect.OdtSchemaListener event = (effect.OdtSchemaListener) this.second;
                    Context context = ((Context) this.third);
                    // Locking on the database holder keeps concurrent schema loads from reopening
                    // or upgrading the same database at once.
                    synchronized (eventDatabase) {
                        try {
                            // The database is reopened when it was never opened or has since been
                            // closed.
                            if (eventDatabase.database == null || !((SQLiteDatabase) eventDatabase.database).isOpen()) {
                                eventDatabase.database = context.openOrCreateDatabase("adc_events_db", Context.MODE_PRIVATE, null);
                            }
                            if (((SQLiteDatabase) eventDatabase.database).needUpgrade(eventSchema.version)) {
                                // applySchema runs before the listener check, so the schema is
                                // applied even when no listener is set, but ready becomes true
                                // only when both hold. A successful upgrade clears the registry's
                                // initialized flag.
                                eventDatabase.ready = eventDatabase.applySchema(eventSchema) && eventDatabase.listener != null;
                                if (eventDatabase.ready) {
                                    SpatializerRegistry.getInstance().initialized = false;
                                }
                            } else {
                                eventDatabase.ready = true;
                            }
                            if (eventDatabase.ready) {
                                event.apply(eventSchema);
                            }

                        } catch (SQLiteException e) {
                            com.adcolony.sdk.AdColonySdk.controller().getLog().log(("Database cannot be opened" + e.toString()), 0, 1, true);
                        }
                    }
                    return;
                }
                return;
            }
            case 3: {
                com.google.firebase.storage.StorageLocation storageReference = (com.google.firebase.storage.StorageLocation) this.second;
                com.google.firebase.storage.StorageClient storage = storageReference.storage;
                requests.StorageRequest request = new requests.ListRequest(storageReference.getStorageUri(), storage.app, (String) this.first);
                fetch.DownloadUrlFetcher downloadUrlFetcher = (fetch.DownloadUrlFetcher) this.fourth;
                // The request is sent here on the running thread, and its outcome is read straight
                // after.
                downloadUrlFetcher.send(request, true);
                boolean successful = request.isSuccessful();
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                com.google.firebase.storage.ListPage listResult;
                // A body that cannot be parsed fails the task with HTTP code 0 and returns at
                // once, so the task is never completed twice.
                if (successful) {
                    try {
                        listResult = com.google.firebase.storage.ListPage.fromJson(storage, request.getResponseJson());
                    } catch (JSONException e) {
                        Log.e("ListTask", "Unable to parse response body. " + request.rawResponse, e);
                        taskCompletionSource.setException(com.google.firebase.storage.StorageException.fromExceptionAndHttpCode(e, 0));
                        return;
                    }
                } else {
                    listResult = null;
                }
                if (taskCompletionSource != null) {
                    IOException iOException = request.error;
                    // Success requires both a successful request and no recorded IOException.
                    // Otherwise the task fails with that exception and the response code.
                    if (request.isSuccessful() && iOException == null) {
                        taskCompletionSource.setResult(listResult);
                    } else {
                        taskCompletionSource.setException(com.google.firebase.storage.StorageException.fromExceptionAndHttpCode(iOException, request.responseCode));
                    }
                }
                return;
            }
            case 4: {
                try {
                    WebViewManager.setupWebView((WebViewManager) this.second, (Activity) this.third, (String) this.first, ((com.onesignal.MessageDisplayOptions) this.fourth).options);
                } catch (Exception e) {
                    // Only an exception whose message mentions a missing WebView is logged and
                    // swallowed. Every other exception, including one with no message, is
                    // rethrown.
                    if (e.getMessage() == null || !e.getMessage().contains("No WebView installed")) {
                        throw e;
                    }
                    com.onesignal.OneSignalLogger.log(3, "Error setting up WebView: ", e);
                }
                return;
            }
            case 5: {
                    menu.SubmenuInfo submenuInfo = (menu.SubmenuInfo) this.first;
                    if (submenuInfo != null) {
                        app.ads.webview.ProxyAdapter proxyAdapter = (app.ads.webview.ProxyAdapter) this.fourth;
                        ((menu.CascadePopup) proxyAdapter.target).closingImmediately = true;
                        submenuInfo.menu.close(false);
                        ((menu.CascadePopup) proxyAdapter.target).closingImmediately = false;
                    }
                    menu.MenuEntry menuEntry = (menu.MenuEntry) this.second;
                    // The entry's action runs only when it is enabled and has a submenu.
                    if (menuEntry.isEnabled() && menuEntry.hasSubMenu()) {
                        ((menu.MenuContainer) this.third).performEntryAction(menuEntry, null, 4);
                    }
                    return;
                }
            default: {
                final future.ResultFuture resultFuture = (future.ResultFuture) this.third;
                UUID uuid = (UUID) this.first;
                String workSpecId = uuid.toString();
                work.WorkLogger logger = work.WorkLogger.get();
                String tag = progress.ProgressUpdater.TAG;
                work.WorkData data = (work.WorkData) this.second;
                 logger.debug(tag, "Updating progress for " + uuid + " (" + data + ")");
                 progress.ProgressUpdater progressUpdater = (progress.ProgressUpdater) this.fourth;
                 WorkDatabase workDatabase = progressUpdater.workDatabase;
                // Every path through the try ends in workDatabase.f() from the finally block.
                // workDatabase.h() is reached only when no exception was thrown.
                workDatabase.c();
                try {
                    model.WorkSpecRecord workSpec = workDatabase.n().h(workSpecId);
                    // A missing work spec throws, and the catch below turns that into a failed
                    // future instead of an uncaught error.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Only a spec in state 2 gets its progress written. Any other state logs a
                    // warning, yet the future still completes with null.
                    if (workSpec.state == 2) {
                        model.ProgressRecord progressRecord = new model.ProgressRecord(workSpecId, data);
                         dao.ProgressDao workProgressDao = workDatabase.m();
                        persistence.BaseDatabase progressDatabase = (WorkDatabase_Impl) workProgressDao.database;
                       progressDatabase.b();
                       progressDatabase.c();
                        try {
                            ((model.ProgressWriter) workProgressDao.writer).insert(progressRecord);
                            progressDatabase.h();
                        } finally {
                            progressDatabase.f();
                        }
                    } else {
                        work.WorkLogger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    resultFuture.set(null);
                    workDatabase.h();
                } catch (Throwable th) {
                    work.WorkLogger.get().error(progress.ProgressUpdater.TAG, "Error updating Worker progress", new Throwable[]{th});
                    resultFuture.setException(th);
                } finally {
                    workDatabase.f();
                }
                return;
            }
         }
    }

    /**
     * Builds a kind 1 task, with the latch counted down once all rule queries have run.
     */
    public MultiTask(EventSchema eventSchema, SQLiteDatabase db, OmidSession omidSession, CountDownLatch latch) {
        this.kind = 1;
        this.first = eventSchema;
        this.second = db;
        this.third = omidSession;
        this.fourth = latch;
    }

    /**
     * Builds a kind 3 listing task. The storage reference and task source must be non-null, and
     * the fetcher is created now from the app context and any app-check token provider.
     */
    public MultiTask(final com.google.firebase.storage.StorageLocation storageReference, final String s,
                     final TaskCompletionSource taskCompletionSource) {
        this.kind= 3;
        Preconditions.checkNotNull(storageReference);
        Preconditions.checkNotNull(taskCompletionSource);
        this.second= storageReference;
        this.first= s;
        this.third= taskCompletionSource;
        final com.google.firebase.storage.StorageClient storage = storageReference.storage;
        final Object sharedState = fetch.DownloadUrlFetcher.sharedState;
        final core.AppHolder appHolder = storage.app;
        appHolder.ensureActive();

        final provider.WeakProvider authProvider = storage.authProvider;
        if (authProvider != null && authProvider.get() != null) {
            throw new ClassCastException();
        }
        final provider.WeakProvider tokenSource = storage.appCheckProvider;
        token.TokenProvider tokenProvider=null;
        if(tokenSource!=null)tokenProvider=(token.TokenProvider)tokenSource.get();
        this.fourth= new fetch.DownloadUrlFetcher(appHolder.context, tokenProvider, 600000L);
    }

    /**
     * Builds a kind 4 task that sets up a WebView for the activity with the given display options.
     */
    public MultiTask(WebViewManager webViewInstaller, Activity activity, String str, com.onesignal.MessageDisplayOptions n0_2) {
        this.kind = 4;
        this.second = webViewInstaller;
        this.third = activity;
        this.first = str;
        this.fourth = n0_2;
    }
}
