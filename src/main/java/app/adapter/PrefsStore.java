/*
 * Holds several unrelated roles in one class, picked by the integer kind and the two untyped slots
 * target and extra, which each role casts to its own types. Kind 9 keeps a circular doubly linked
 * list of grouped entries around a head sentinel in target, with a map in extra for lookup. Kind
 * 16 wraps a lazily created MMKV store, and other instances wrap SharedPreferences, a JSON
 * response converter, a reflective constructor, image decode callbacks, reader page callbacks or
 * upgrade download callbacks. Each method is only valid on an instance whose target and extra hold
 * the types it casts to, so a call on the wrong kind fails with a ClassCastException.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.imageload.pool.GroupedEntry;
import app.imageload.pool.PoolableKey;
import com.bumptech.glide.util.MultiClassKey;
import app.io.stream.PooledStream;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import app.json.escape.JsonEscaper;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.loader.LoadCallback;
import app.garlaria.data.GarlaRiaUtils;
import app.reader.layout.Page;
import app.reader.layout.ReaderError;
import wrapper.ApkInfoWrapper;
import app.reader.task.PageNextTask;
import app.reader.task.PageTaskRunnable;
import app.storage.KeyValueStorage;
import app.threading.LazyMmkv;
import app.upgrade.util.UpgradeUtils;
import app.upgrade2.ApkInfoHandler;
import app.upgrade2.ApkInfoHolder;
import app.upgrade2.InstallHandler;
import app.upgrade2.StatusInfo;
import app.upgrade2.UpdateStage;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.aa;
import com.tencent.bugly.proguard.ua;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import retrofit2.Converter;

public final class PrefsStore implements KeyValueStore, LoadCallback, Downsampler.DecodeCallbacks, ObjectConstructor, com.tencent.bugly.proguard.T, KeyValueStorage, Converter {
    /**
     * Shared kind 0 instance, created on first use by getInstance.
     */
    public static PrefsStore instance;
    /**
     * Second role-specific slot; for the preference role it caches the editor that putValue and
     * removeValue create on first use.
     */
    public Object extra;
    // Selects which role this instance plays; see the constructors and toString()
    public final int kind;
    /**
     * First role-specific slot, cast by each method to the type its role expects.
     */
    public Object target;

    public PrefsStore(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Double-checked creation: the unsynchronized test skips the lock once the instance exists,
     * and the test inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static PrefsStore getInstance() {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(0);
                }
            }
        }
        return instance;
    }

    // Encodes each name as a quoted JSON string and builds selectable options from the encoded forms
    public static PrefsStore optionsOf(String... names) {
        // One encoded form per name, in the same order as names, so an option index maps back to
        // its name in the cloned array.
        ByteString[] encoded = new ByteString[names.length];
        Buffer buffer = new Buffer();
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            String[] replacements = JsonEscaper.replacements;
            // Writes the opening quote, then copies runs of plain characters and inserts a
            // replacement for each character that needs one.
            buffer.writeByte(34);
            int length = name.length();
            int last = 0;
            for (int j = 0; j < length; j++) {
                char ch = name.charAt(j);
                String replacement;
                // ASCII characters look up the shared replacement table, and a null entry means
                // the character is copied as is; of the characters at or above 0x80 only U+2028
                // and U+2029 are escaped.
                if (ch < '\u0080') {
                    replacement = replacements[ch];
                    if (replacement == null) {
                        continue;
                    }
                } else if (ch == '\u2028') {
                    replacement = "\\u2028";
                } else {
                    if (ch != '\u2029') {
                        continue;
                    }
                    replacement = "\\u2029";
                }
                // Flushes the plain run between the previous replacement and this character before
                // writing the replacement.
                if (last < j) {
                    buffer.writeUtf8(name, last, j);
                }
                buffer.writeUtf8(replacement);
                last = j + 1;
            }
            if (last < length) {
                buffer.writeUtf8(name, last, length);
            }
            buffer.writeByte(34);
            buffer.readByte();
            encoded[i] = buffer.readByteString();
        }
        // Kind 1 keeps a copy of the names in target and the built options in extra.
        return new PrefsStore(1, names.clone(), Options.of(encoded));
    }

    public final void onProgress(int progress) {}

    @Override
    public final void onDecodeComplete(BitmapPool callback, Bitmap bitmap) throws IOException {
        // The pooled stream in extra records an IOException seen while reading instead of throwing
        // it during the decode.
        IOException exception = ((PooledStream) this.extra).exception;
        if (exception != null) {
            // Hands the decoded bitmap back to the pool before failing, so it is not leaked when
            // the decode is rejected.
            if (bitmap != null) {
                callback.put(bitmap);
            }
            // The helper declares no checked exception, so the IOException propagates unwrapped.
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final void onSuccess() {
        // Reader-page role: extra holds the task whose page view is refreshed; a runnable is then
        // posted to the view's thread with this instance.
        PageNextTask task = (PageNextTask) this.extra;
        task.pageView.updatePages();
        task.pageView.redraw();
        task.pageView.post(new PageTaskRunnable(this, 1));
    }

    @Override
    public final void onError(String str) {
        PageNextTask task = (PageNextTask) this.extra;
        // Both failure callbacks set the view's load state to 1 and log the message or error under
        // the view's tag.
        task.pageView.loadState = 1;
        UpgradeUtils.logDebug(task.pageView.logTag + "PageNextTask",
                "PageNextTask onMessage".concat(str));
    }

    @Override
    public final void onResult(ReaderError error) {
        PageNextTask task = (PageNextTask) this.extra;
        task.pageView.loadState = 1;
        UpgradeUtils.logDebug(task.pageView.logTag + "PageNextTask",
                "PageNextTask onFail" + error);
    }

    /**
     * Upgrade role: target holds the APK info holder and extra the install handler.
     */
    public final void onDownloadFailed(Exception exc) {
        UpgradeUtils.logError("FullPkgHandler", "downloadFullApk onFail " + Log.getStackTraceString(exc), null);
        GarlaRiaUtils.checkNull(((ApkInfoHolder) this.target).networkCallback);
        // Clears the downloading flag before reporting, then records a status of code 11 with
        // false and the exception's message at the end-of-full-download stage.
        UpgradeUtils.setDownloading(false);
        StatusInfo statusInfo = new StatusInfo(11, false);
        statusInfo.errString = exc.getMessage();
        ApkInfoHolder holder = (ApkInfoHolder) this.target;
        ApkInfoHandler.updateStatus(holder, UpdateStage.DOWNLOAD_FULL_FILE_END, statusInfo);
        ((InstallHandler) this.extra).reportProcess((ApkInfoHolder) this.target);
    }

    @Override
    public final synchronized void putValue(Object obj, String str) {
        if (this.extra == null) {
            this.extra = ((SharedPreferences) this.target).edit();
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.extra;
        String simpleName = obj.getClass().getSimpleName();
        if ("String".equals(simpleName)) {
            editor.putString(str, (String) obj);
        } else if ("Integer".equals(simpleName)) {
            editor.putInt(str, (Integer) obj);
        } else if ("Boolean".equals(simpleName)) {
            editor.putBoolean(str, (Boolean) obj);
        } else if ("Float".equals(simpleName)) {
            editor.putFloat(str, (Float) obj);
        } else if ("Long".equals(simpleName)) {
            editor.putLong(str, (Long) obj);
        } else if (obj instanceof Serializable) {
            editor.putString(str, new Gson().toJson(obj));
        } else {
            throw new IllegalArgumentException(obj.getClass().getName() + " 必须实现Serializable接口!");
        }
        // commit writes synchronously; the method is synchronized so two callers never share the
        // cached editor at the same time.
        editor.commit();
    }

    @Override
    public final synchronized void removeValue(String str) {
        if (this.extra == null) {
            this.extra = ((SharedPreferences) this.target).edit();
        }
        ((SharedPreferences.Editor) this.extra).remove(str);
        ((SharedPreferences.Editor) this.extra).commit();
    }

    @Override
    public final Object getValue(Object var, String key) {
        // A null default is rejected because its class is needed to pick the getter.
        if (var == null) {
            throw new IllegalArgumentException("\u9ed8\u8ba4\u503c\u4e0d\u80fd\u4e3anull!");
        }
        String simpleName = var.getClass().getSimpleName();
        if ("String".equals(simpleName)) {
            return ((SharedPreferences) this.target).getString(key, (String) var);
        }
        if ("Integer".equals(simpleName)) {
            return ((SharedPreferences) this.target).getInt(key, (Integer) var);
        }
        if ("Boolean".equals(simpleName)) {
            return ((SharedPreferences) this.target).getBoolean(key, (Boolean) var);
        }
        if ("Float".equals(simpleName)) {
            return Float.valueOf(((SharedPreferences) this.target).getFloat(key, (Float) var));
        }
        if ("Long".equals(simpleName)) {
            return ((SharedPreferences) this.target).getLong(key, (Long) var);
        }
        // Other types are read back as a JSON string and parsed into the default's class; the
        // default itself is never returned on this path, and unparsable JSON gives null.
        Object parse = null;
        String string = ((SharedPreferences) this.target).getString(key, "");
        Gson gson = new Gson();
        try {
            parse = gson.fromJson(string, var.getClass());
        } catch (IllegalStateException | JsonSyntaxException e) {
            // unreadable stored JSON yields null
        }
        return parse;
    }

    @Override
    public final Object construct() {
        try {
            return ((Constructor) this.target).newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + this.target + " with no args", e);
        } catch (InvocationTargetException e2) {
            // Unwraps the exception thrown by the constructor itself so the cause shows the real
            // failure.
            throw new RuntimeException("Failed to invoke " + this.target + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new AssertionError(e3);
        }
    }

    /**
     * Builds role state from the kind: 2 gets a three-slot page array with per-slot values of 1, 9
     * a head sentinel and a hash map, 12 an atomic reference and an ArrayMap, and any other kind
     * leaves both slots null.
     */
    public PrefsStore(int var) {
        this.kind = var;
        if (var != 2) {
            if (var == 9) {
                this.target = new GroupedEntry(null);
                this.extra = new HashMap<>();
                return;
            } else if (var != 12) {
                this.target = null;
                this.extra = null;
            } else {
                this.target = new AtomicReference<>();
                this.extra = new ArrayMap<>();
            }
        } else {
            this.target = new Page[3];
            this.extra = new int[]{1, 1, 1};
        }
    }

    /**
     * Same as the first constructor with the arguments in a different order.
     */
    public PrefsStore(Object extra, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final String toString() {
        // Only kind 9 has a custom form; it walks from the entry after the head back round to the
        // head, printing each key and its value count.
        switch (this.kind) {
            case 9:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                GroupedEntry entry = ((GroupedEntry) this.target).next;
                boolean hasAtLeastOneItem = false;
                while (!entry.equals((GroupedEntry) this.target)) {
                    hasAtLeastOneItem = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList arrayList = entry.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                }
                // Removes the trailing comma and space, so two entries give GroupedLinkedMap(
                // {a:2}, {b:0} ).
                if (hasAtLeastOneItem) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Adds a value under its key; a new key's entry is linked just before the head, the end
     * evictOldest reads first.
     */
    public final void putEntry(PoolableKey key, Object value) {
        GroupedEntry entry = (GroupedEntry) ((Map) extra).get(key);
        if (entry == null) {
            entry = new GroupedEntry(key);

            // unlink, then insert just before the head (the tail of the list)
            GroupedEntry prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            GroupedEntry head = (GroupedEntry) target;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;

            ((Map) this.extra).put(key, entry);
        } else {
            // The key already has an entry, so the passed key is handed to offer() rather than
            // stored.
            key.offer();
        }
        // The value list is created on first use and values are appended, so the last one added is
        // returned first.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Takes the most recently added value for the key and moves the entry to just after the head,
     * away from the eviction end.
     */
    public final Object pollEntry(PoolableKey key) {
        GroupedEntry entry = (GroupedEntry) ((Map) extra).get(key);
        // A missing key still gets an entry, registered in the map, even though it holds no value
        // yet.
        if (entry == null) {
            entry = new GroupedEntry(key);
            ((Map) extra).put(key, entry);
        } else {
            key.offer();
        }
        // unlink, then insert right after the head
        GroupedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        GroupedEntry head = (GroupedEntry) target;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        ArrayList arrayList = entry.values;
        int size = arrayList != null ? arrayList.size() : 0;
        Object obj = null;
        // Returns null when the entry has no values.
        if (size > 0) {
            obj = entry.values.remove(size - 1);
        }
        return obj;
    }

    /**
     * Walks from the entry before the head toward the head and returns the last value of the first
     * entry that still has one.
     */
    public final Object evictOldest() {
        GroupedEntry entry = ((GroupedEntry) target).prev;
        while (!entry.equals((GroupedEntry) target)) {
            Object obj = null;
            ArrayList arrayList = entry.values;
            int size = arrayList != null ? arrayList.size() : 0;
            if (size > 0) {
                obj = entry.values.remove(size - 1);
            }
            if (obj != null) {
                return obj;
            }
            // An empty entry is unlinked, dropped from the map and its key offered; entry.prev is
            // still set after unlinking, so the walk continues backward.
            GroupedEntry prev = entry.prev;
            prev.next = entry.next;
            entry.next.prev = prev;
            Object key = entry.key;
            ((Map) extra).remove(key);
            ((PoolableKey) key).offer();
            entry = entry.prev;
        }
        // Reached when every entry was empty, at which point all of them have been removed.
        return null;
    }

    @Override
    public final void a(int var2, ua var1, long var4, long var6, boolean var7, String var8) {
        // Only when the boolean flag is true is each bean in target stamped with the current time
        // in field f and passed together with extra to the static call.
        if (var7) {
            aa.a("[UserInfo] Successfully uploaded user info.");
            long currentTimeMillis = System.currentTimeMillis();
            for (UserInfoBean userInfo : (List<UserInfoBean>) target) {
                userInfo.f = currentTimeMillis;
                com.tencent.bugly.crashreport.biz.c.a((com.tencent.bugly.crashreport.biz.c) extra, userInfo, true);
            }
        }
    }

    @Override
    public final Object convert(Object p0) throws IOException {
        ResponseBody resp = (ResponseBody) p0;
        JsonReader reader = ((Gson) target).newJsonReader(resp.charStream());
        Object result;
        try {
            result = ((TypeAdapter) extra).read(reader);
            // Any token other than END_DOCUMENT after the value means trailing content, and the conversion
            // fails.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether the read succeeds, fails to parse, or has trailing
            // content.
            resp.close();
        }
        return result;
    }

    /**
     * Kind 4 gets its own single-thread executor in target and keeps the wrapper in extra.
     */
    public PrefsStore(ApkInfoWrapper info) {
        this.kind = 4;
        this.target = Executors.newSingleThreadExecutor();
        this.extra = info;
    }

    /**
     * Reads the orientation through the parser using the array pool in extra.
     */
    public final int decodeStream(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation((InputStream) this.target, (ArrayPool) this.extra);
        } finally {
            ((InputStream) this.target).reset();
        }
    }

    @Override
    public final void onObtainBounds() {
        // Widens the mark limit to the whole current buffer, under the stream's own lock.
        ((RecyclableBufferedInputStream) this.target).fixMarkLimit();
    }

    /**
     * Resolved through the Lazy on every call. The synchronized accessors below serialize
     * access per instance and reject null keys.
     */
    public final MMKV getMmkv() {
        return (MMKV) ((Lazy) this.target).getValue();
    }

    /**
     * Each accessor resolves the store through getMmkv, and the key accessors check the key for
     * null before touching it.
     */
    public final synchronized String[] getAllKeys() {
        return getMmkv().allKeys();
    }

    public final synchronized void lockStorage() {
        getMmkv().lock();
    }

    public final synchronized void unlockStorage() {
        getMmkv().unlock();
    }

    public final synchronized void remove(String key) {
        UpgradeUtils.checkNotNull(key, "key");
        getMmkv().remove(key);
    }

    public final synchronized void putString(String key, String str) {
        UpgradeUtils.checkNotNull(key, "key");
        getMmkv().encode(key, str);
    }

    public final synchronized String getString(String key, String str) {
        UpgradeUtils.checkNotNull(key, "key");
        return getMmkv().decodeString(key, str);
    }

    public final synchronized long getLong(String key) {
        UpgradeUtils.checkNotNull(key, "key");
        return getMmkv().decodeLong(key);
    }

    public final synchronized void putLong(String key, long j) {
        UpgradeUtils.checkNotNull(key, "key");
        getMmkv().encode(key, j);
    }

    /**
     * Kind 16 checks the id first, keeps it in extra, and wraps the store creation in a Lazy, so
     * the MMKV instance is only opened on the first getMmkv call.
     */
    public PrefsStore(String mmvkId) {
        kind = 16;
        UpgradeUtils.checkNotNull(mmvkId, "mmvkId");
        extra = mmvkId;
        LazyMmkv lazy = new LazyMmkv(this);
        target = LazyKt.lazy(lazy);
    }

    /**
     * Kind 12 role: locks the ArrayMap in extra so concurrent registrations do not corrupt it; a
     * later list for the same three classes replaces the earlier one.
     */
    public final void registerLoader(Class cla, Class cla2, Class cla3, List list) {
        synchronized ((ArrayMap) extra) {
            ((ArrayMap) extra).put(new MultiClassKey(cla, cla2, cla3), list);
        }
    }

    /**
     * Kind 2 role: returns the middle of the three page slots, which may still be null.
     */
    public final Page getSecondSlot() {
        return ((Page[]) target)[1];
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
