/*
 * Holds four untyped slots whose meaning is fixed by the constructor used, and each method reads
 * the slots with the types its constructor set. The key-based constructor makes a cached
 * persistent value: first is a KeyValueStore, second the key, third the default and fourth the
 * cached value, and get and set synchronize on this object. The int constructor builds executors,
 * paints or a main-thread handler. The constructor taking a ConstructorConstructor picks an
 * instance allocator for construct(). The other two constructors only store their arguments.
 */
package app.core;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import callback.HandlerCallback;
import dispatch.TaskDispatcher;
import net.NetInterface;
import pool.ArrayPool;
import app.adapter.KeyValueStore;
import task.TaskExecutor;
import app.upgrade.util.UpgradeUtils;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 按所用构造方法持有四个值：持久化对象、线程池集合、画笔或无参实例构造器等
 */
public final class PersistentValue implements ObjectConstructor<Object> {

    public static PersistentValue instance;

    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    public PersistentValue(NetInterface first, ArrayPool second, TaskExecutor third, UpgradeUtils fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Requires third to be a TaskExecutor, as the NetInterface constructor sets it; holding
     * first's monitor means dispatch calls sharing the same first object submit one at a time.
     */
    public void dispatch() {
        synchronized (first) {
            TaskDispatcher.submit((TaskExecutor) third);
        }
    }

    /** 读取缓存值，没有则返回默认值 */
    public synchronized Serializable get() {
        // A null cache falls back to the default in third: with default 0 and nothing read from
        // the store, get returns 0.
        if (fourth != null) {
            UpgradeUtils.logInfo("PersistenceObject",
                    "get " + second + "," + fourth.getClass().getSimpleName() + " : " + fourth.toString(), null);
        } else {
            UpgradeUtils.logInfo("PersistenceObject", "get default value : " + third.toString() + "," + second,
                    null);
        }
        Serializable value = (Serializable) fourth;
        return value == null ? (Serializable) third : value;
    }

    /** 写入值，传入 null 时清除已存的值 */
    public synchronized void set(Serializable value) {
        // The cache is written before the store, so a get right after sees the new value; null
        // both clears the cache, making get return the default, and removes the key from the
        // store.
        fourth = value;
        if (value != null) {
            UpgradeUtils.logInfo("PersistenceObject",
                    "set " + second + "," + value.getClass().getSimpleName() + " : " + value.toString(), null);
            ((KeyValueStore) first).putValue(value, (String) second);
        } else {
            UpgradeUtils.logInfo("PersistenceObject", "set clear cache," + second, null);
            ((KeyValueStore) first).removeValue((String) second);
        }
    }

    @Override
    public Object construct() {
        try {
            // Allocates the raw class in second with the allocator chosen at construction; any
            // failure, including the last-resort allocator's UnsupportedOperationException, is
            // rethrown as a RuntimeException naming the Type in third.
            return ((UnsafeAllocator) first).newInstance((Class<?>) second);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + third
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }

    /**
     * The store is read only here; get returns fourth afterwards, so store changes made by other
     * means are not seen by this object.
     */
    public PersistentValue(String key, Serializable defaultValue, KeyValueStore store) {
        second = key;
        third = defaultValue;
        first = store;
        try {
            fourth = (Serializable) store.getValue(defaultValue, key);
        } catch (ClassCastException e) {
            UpgradeUtils.logError("PersistenceObject", "classType = ".concat(defaultValue.getClass().getName()),
                    null);
            e.printStackTrace();
        }
    }

    public PersistentValue(CornerTreatment first, CornerTreatment second, EdgeTreatment third, EdgeTreatment fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Type 2 fills all four slots with new Paint objects; type 3 puts a lock object in first and a
     * main-looper Handler in second, leaving third and fourth null; any other value, such as the 0
     * ExecutorHolder passes, builds the executor set.
     */
    public PersistentValue(int type) {
        if (type != 2) {
            if (type != 3) {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Core and maximum sizes are equal and the queue is unbounded, so exactly one disk
                // thread runs and further tasks wait in order; the zero keep-alive does not affect
                // core threads.
                first = new ThreadPoolExecutor(1, 1, 0L, unit, new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("DiskIoThreadExecutor"));
                // Up to three network tasks run at once; a fourth waits in the queue until one
                // finishes.
                second = new ThreadPoolExecutor(3, 3, 0L, unit, new LinkedBlockingQueue<Runnable>(),
                        new NamedThreadFactory("NetworkIOExecutor"));
                third = new MainThreadExecutor();
                // One thread runs delayed and periodic tasks one after another.
                fourth = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("ScheduledExecutorService"));
                return;
            }
            first = new Object();
            second = new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
            return;
        }
        first = new Paint();
        second = new Paint();
        fourth = new Paint();
        third = new Paint();
    }

    public PersistentValue(ConstructorConstructor constructors, Class<?> rawType, Type type) {
        fourth = constructors;
        second = rawType;
        third = type;
        UnsafeAllocator allocator;
        // 依次尝试 Unsafe、ObjectStreamClass、ObjectInputStream 来不经构造方法创建实例
        try {
            // Any exception in a step, such as a missing class, field or method or refused access,
            // drops to the next strategy; only lookups happen here, so failures of the allocation
            // itself surface later in construct().
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeAllocator() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> T newInstance(Class<T> c) throws Exception {
                    return (T) allocateInstance.invoke(unsafe, c);
                }
            };
        } catch (Exception e) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The id belongs to Object's constructor, so allocated instances run only Object's
                // no-args constructor and none of the target class's own.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class
                        .getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                allocator = new UnsafeAllocator() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T> T newInstance(Class<T> c) throws Exception {
                        return (T) newInstance.invoke(null, c, constructorId);
                    }
                };
            } catch (Exception e2) {
                try {
                    Method newInstance = ObjectInputStream.class
                            .getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new UnsafeAllocator() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public <T> T newInstance(Class<T> c) throws Exception {
                            // Passing Object.class as the constructor class likewise runs only
                            // Object's constructor.
                            return (T) newInstance.invoke(null, c, Object.class);
                        }
                    };
                } catch (Exception e3) {
                    // When no strategy is available, construction still succeeds and each later
                    // construct() call throws instead.
                    allocator = new UnsafeAllocator() {
                        @Override
                        public <T> T newInstance(Class<T> c) {
                            throw new UnsupportedOperationException("Cannot allocate " + c);
                        }
                    };
                }
            }
        }
        first = allocator;
    }
}
