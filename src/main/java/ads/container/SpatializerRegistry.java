/*
 * Four untyped fields (lock, primary, secondary, initialized) are reused as different state
 * depending on which constructor built the instance. Each group of methods casts them back to the
 * types its constructor stored. The groups cover an HTTP-like response with headers, spatial audio
 * checks, a disk cache editor, lazy Glide registry creation, messaging auto-init state, a serial
 * task queue, and executor-backed feature calculation. Calling a method on an instance built for
 * another group fails on its first cast. Within the queue and auto-init groups, `initialized`
 * doubles as a busy or done flag guarded by a lock.
 */
package ads.container;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.BaseBundle;
import android.os.Trace;

import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzh;

import diskcache.CacheEditor;
import diskcache.CacheEntry;
import events.TaskScheduler;
import glidemodule.ComponentFactory;
import logging.Logger;
import mediacommon.AudioAttributesHolder;
import mediacommon.AudioFormatInfo;
import mediautil.ChannelMapper;
import network.HeaderEntry;
import sequential.QueuedTask;
import spherical.RotationQueue;
import tasks.SettingsCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class SpatializerRegistry implements suppliers.ListenerSource {
    public Object lock;
    public boolean initialized;
    public Object primary;
    public Object secondary;

    public SpatializerRegistry() {
    }

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile SpatializerRegistry instance;

    // The kind of instance to build is selected by the given mode.
    public SpatializerRegistry(int mode) {
        switch (mode) {
            // Mode 2 starts in the released state, with a Dispatcher in lock that release later
            // shuts down.
            case 2:
                this.initialized = true;
                this.lock = new Dispatcher(this, 12);
                return;
            case 3:
                this.lock = new float[16];
                this.primary = new float[16];
                this.secondary = new RotationQueue();
                return;
            // Mode 12 backs execute and runNextTask: lock guards the deque of pending tasks.
            case 12:
                this.lock = new Object();
                this.primary = new ArrayDeque<>();
                this.secondary = new AtomicReference<>();
                return;
            default:
                // Default (mode 0, used by getInstance) keeps an executor for
                // calculateFeatureVectors, with no cached result yet.
                this.primary = ThreadUtils.newExecutor();
                this.secondary = null;
                this.initialized = false;
                return;
        }
    }

    public SpatializerRegistry(network.HeaderSource headerSource) {
        this.initialized = false;
        this.lock = null;
        this.primary = null;
        this.secondary = headerSource;
    }

    /**
     * A null map yields a null header list, and an empty map yields an empty one.
     */
    public SpatializerRegistry(byte[] data, Map map) {
        this(data, map, toHeaderList(map), false);
    }

    public SpatializerRegistry(Context context, String name, app.dispatch.TaggedHolder taggedHolder, boolean enabled) {
        this.lock = context;
        this.primary = name;
        this.secondary = taggedHolder;
        this.initialized = enabled;
    }

    /**
     * The mode does not change the result: initialized records whether the spatializer reports any
     * immersive level other than NONE.
     */
    public SpatializerRegistry(Spatializer spatializer, int mode) {
        switch (mode) {
            case 9:
                this.lock = spatializer;
                this.initialized = spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
                break;
            default:
                this.lock = spatializer;
                this.initialized = spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
                break;
        }
    }

    public SpatializerRegistry(diskcache.CacheEditor entry, diskcache.CacheEntry cacheEntry) {
        this.secondary = entry;
        this.lock = cacheEntry;
        // One written-flag per cache value is kept only while the entry is not yet readable;
        // getFile sets slot 0.
        this.primary = cacheEntry.readable ? null : new boolean[entry.valueCount];
    }

    public SpatializerRegistry(byte[] data, boolean notModified, List list) {
        this(data, toHeaderMap(list), list, notModified);
    }

    public SpatializerRegistry(byte[] data, Map map, List list, boolean notModified) {
        this.lock = data;
        this.primary = map;
        // The list is wrapped read-only, but the map is stored as given.
        this.secondary = list == null ? null : Collections.unmodifiableList(list);
        this.initialized = notModified;
    }

    // Header names are looked up case-insensitively.
    private static Map toHeaderMap(List list) {
        // Null stays null, so callers can tell absent headers from an empty set.
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return Collections.emptyMap();
        }
        // A repeated name in any case overwrites the earlier value but keeps the first key. For
        // example, "ETag: a" then "etag: b" gives one entry "ETag" → "b".
        TreeMap headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (HeaderEntry headerEntry : (List<HeaderEntry>) list) {
            headers.put(headerEntry.name, headerEntry.value);
        }
        return headers;
    }

    private static List toHeaderList(Map map) {
        if (map == null) {
            return null;
        }
        if (map.isEmpty()) {
            return Collections.emptyList();
        }
        // Entries follow the map's own iteration order.
        ArrayList headers = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            headers.add(new HeaderEntry((String) entry.getKey(), (String) entry.getValue()));
        }
        return headers;
    }

    /**
     * Copies each schema column's value from the JSON store. Null values and types other than
     * Boolean, Number or String are left out of the result.
     */
    public static ContentValues toContentValues(JsonStore json, ColumnSchema schema) {
        ContentValues contentValues = new ContentValues();
        Iterator it = schema.columns.iterator();
        while (it.hasNext()) {
            ColumnField field = (ColumnField) it.next();
            Object value = json.getValue(field.name);
            if (value != null) {
                String column = field.name;
                if (value instanceof Boolean) {
                    contentValues.put(column, (Boolean) value);
                } else if (value instanceof Long) {
                    contentValues.put(column, (Long) value);
                } else if (value instanceof Double) {
                    contentValues.put(column, (Double) value);
                } else if (value instanceof Number) {
                    Number number = (Number) value;
                    // Other numbers, such as Integer or Float, become Long only when they are
                    // whole and the column type is INTEGER. For example, Integer 5 in an INTEGER
                    // column gives 5L, but 5.0 in a REAL column, while Float 2.5 always gives 2.5.
                    if (number.doubleValue() == number.longValue() && "INTEGER".equalsIgnoreCase(field.type)) {
                        contentValues.put(column, Long.valueOf(number.longValue()));
                    } else {
                        contentValues.put(column, Double.valueOf(number.doubleValue()));
                    }
                } else if (value instanceof String) {
                    contentValues.put(column, (String) value);
                }
            }
        }
        return contentValues;
    }

    public static SpatializerRegistry getInstance() {
        if (instance == null) {
            synchronized (SpatializerRegistry.class) {
                if (instance == null) {
                    instance = new SpatializerRegistry(0);
                }
            }
        }
        return instance;
    }

    /**
     * Resets the output to identity, then fills only elements 0, 2, 8 and 10 with a rotation about
     * the y axis. That rotation comes from input elements 8 and 10, normalised by their length.
     * For example, rotation[10]=3 and rotation[8]=4 give a length of 5, so matrix[0]=0.6,
     * matrix[2]=0.8, matrix[8]=-0.8 and matrix[10]=0.6.
     */
    public static void setRotationMatrix(float[] matrix, float[] rotation) {
        Matrix.setIdentityM(matrix, 0);
        float sqrt = (float) Math.sqrt((rotation[10] * rotation[10]) + (rotation[8] * rotation[8]));
        float m10 = rotation[10];
        matrix[0] = m10 / sqrt;
        float m8 = rotation[8];
        matrix[2] = m8 / sqrt;
        matrix[8] = (-m8) / sqrt;
        matrix[10] = m10 / sqrt;
    }

    /**
     * Without a session in lock, the callback gets null at once. Once initialized, it gets the
     * cached result from secondary. Otherwise a FeatureTask runs on the executor in primary and
     * answers the callback later.
     */
    public void calculateFeatureVectors(FeatureCallback callback, long timestamp) {
        QueryBatch session = (QueryBatch) this.lock;
        if (session == null) {
            callback.onResult(null);
            return;
        }
        Object cached = this.secondary;
        if (initialized) {
            callback.onResult((OmidSession) cached);
        } else {
            // If the executor refuses the task, the failure is logged and the callback gets
            // null, as with no session.
            if (ThreadUtils.tryExecute((ThreadPoolExecutor) this.primary, new FeatureTask(this, callback, timestamp, 0))) {
                return;
            }
            Logger.log("Execute ADCOdtEventsListener.calculateFeatureVectors failed", 0, 0, true);
            callback.onResult(null);
        }
    }

    public void release() {
        // The flag is set before shutdown, so calculateFeatureVectors-style checks see the
        // instance as done.
        this.initialized = true;
        Dispatcher workerHandler = (Dispatcher) this.lock;
        ThreadUtils.shutdown(workerHandler);
        ExecutorHolder threadHolder = (ExecutorHolder) this.primary;
        ThreadUtils.shutdown(threadHolder);
        this.primary = null;
    }

    public void flush() throws IOException {
        // Passes this editor back to the cache with false as the final argument.
        CacheEditor.completeEdit((CacheEditor) this.secondary, this, false);
    }

    public boolean canBeSpatialized(AudioAttributesHolder audioAttributes, AudioFormatInfo audioFormat) {
        // A 16-channel "audio/eac3-joc" format is checked as 12 channels, and other formats use
        // their own count. A mask of 0 means the count has no channel layout, so the answer is
        // false.
        int mask = ChannelMapper.getChannelMask("audio/eac3-joc".equals(audioFormat.mimeType) && audioFormat.channelCount == 16 ? 12 : audioFormat.channelCount);
        if (mask == 0) {
            return false;
        }
        // A sample rate of -1 means unknown and leaves the builder's default.
        AudioFormat.Builder formatBuilder = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(mask);
        int sampleRate = audioFormat.sampleRate;
        if (sampleRate != -1) {
            formatBuilder.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.lock).canBeSpatialized((AudioAttributes) audioAttributes.platformAttributes().attributes, formatBuilder.build());
    }

    @Override
    public Object get() {
        // The flag marks a creation in progress. A nested call during creation throws, and the
        // finally clears the flag so later calls, even after an exception, can build again.
        if (!this.initialized) {
            Trace.beginSection("Glide registry");
            this.initialized = true;
            try {
                return glidemodule.RegistryFactory.createAndInitRegistry((com.bumptech.glide.Glide) this.lock, (List) this.primary, (ComponentFactory) this.secondary);
            } finally {
                this.initialized = false;
                Trace.endSection();
            }
        }
        throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
    }

    /**
     * Only the cache entry's current editor may get the file. For a not-yet-readable entry it
     * records that value 0 was written, and it creates the cache directory if needed.
     */
    public File getFile() {
        File file;
        synchronized (((CacheEditor) this.secondary)) {
            CacheEntry real = (CacheEntry) this.lock;
            if (real.currentEditor == this) {
                if (!real.readable) {
                    ((boolean[]) this.primary)[0] = true;
                }
                file = real.dirtyFiles[0];
                ((CacheEditor) this.secondary).directory.mkdirs();
            } else {
                throw new IllegalStateException();
            }
        }
        return file;
    }

    /**
     * The auto-init flag is read once. A null flag, meaning no explicit setting, subscribes a
     * handler on the task host's executor.
     */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        this.primary = readAutoInitFlag();
        if (((Boolean) this.primary) == null) {
            TaskScheduler taskHost = (TaskScheduler) this.lock;
            taskHost.subscribe(taskHost.executor, new fcm.AutoInitHandler(17));
        }
        initialized = true;
    }

    public synchronized boolean isAutoInitEnabled() {
        initialize();
        // An explicit setting from preferences or the manifest wins; otherwise the installation
        // state's enabled value is read under that state's own lock.
        Boolean bool = (Boolean) this.primary;
        if (bool != null) {
            return bool.booleanValue();
        }
        appcore.AppHolder app = ((FirebaseMessaging) this.secondary).a;
        app.checkNotDeleted();
        datacollection.InstallationState state = (datacollection.InstallationState) app.configStorage.get();
        boolean enabled;
        synchronized (state) {
            enabled = state.enabled;
        }
        return enabled;
    }

    /**
     * Checks the "auto_init" preference first, then the manifest meta-data key. It returns null
     * when neither is set, when the package manager or application info is missing, or when the
     * package is not found.
     */
    public Boolean readAutoInitFlag() {
        appcore.AppHolder firebaseApp = ((FirebaseMessaging) this.secondary).a;
        firebaseApp.checkNotDeleted();
        Context applicationContext = firebaseApp.context;
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        PackageManager packageManager = applicationContext.getPackageManager();
        try {
            if (packageManager != null) {
                // Without GET_META_DATA, metaData would not be filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Serial queue: initialized means a task is running or scheduled. The first call while idle
     * claims the flag and schedules directly, while later calls only enqueue until runNextTask
     * drains them.
     */
    public void execute(Runnable command, Executor executor) {
        synchronized (this.lock) {
            if (initialized) {
                ((ArrayDeque) this.primary).add(new QueuedTask(command, executor));
                return;
            }
            initialized = true;
        }
        // Scheduling happens outside the lock so the executor call cannot block other callers.
        scheduleRunnable(command, executor);
    }

    public void runNextTask() {
        QueuedTask queuedTask;
        synchronized (this.lock) {
            // An empty queue clears the busy flag, so the next execute call schedules directly
            // again.
            if (((ArrayDeque) this.primary).isEmpty()) {
                initialized = false;
                return;
            }
            queuedTask = (QueuedTask) ((ArrayDeque) this.primary).remove();
        }
        // The dequeued task is scheduled outside the lock, as in execute.
        scheduleRunnable(queuedTask.runnable, queuedTask.executor);
    }

    public void scheduleRunnable(Runnable runnable, Executor executor) {
        // The task is wrapped together with this queue before it goes to the executor.
        SettingsCache task = new SettingsCache(9, this, runnable);
        try {
            executor.execute(task);
        } catch (RejectedExecutionException unused) {
            // A rejected task is skipped and the queue moves on, so the busy flag is not left set
            // with tasks stranded.
            runNextTask();
        }
    }

    /**
     * Same check as canBeSpatialized, for the other format and attribute types.
     */
    public boolean canSpatializeFormat(zzaf format, zzh audioAttributes) {
        int mask = zzet.zzh("audio/eac3-joc".equals(format.zzm) && format.zzz == 16 ? 12 : format.zzz);
        if (mask == 0) {
            return false;
        }
        AudioFormat.Builder formatBuilder = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(mask);
        int sampleRate = format.zzA;
        if (sampleRate != -1) {
            formatBuilder.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.lock).canBeSpatialized(audioAttributes.zza().zza, formatBuilder.build());
    }
}
