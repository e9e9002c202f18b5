/*
 * Builds and owns the delivery pipeline for one setting. The PersistentValue slots first to fourth
 * supply the net interface, storage factory, task executor and logging source. The constructor
 * creates the logger, runs initComponents, catches and logs any failure, and then queues a startup
 * report with the success flag and elapsed time. initComponents sets up common storage, schedules
 * crash setup, chooses a DataManager variant, attaches listeners, builds the RequestManager and
 * remote client, and queues disk loading. requestRemoteData and getDataManager need the fields
 * that initComponents assigns, and throw the lateinit error when those are still null.
 */
package app.delivery;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.adapter.PrefsStore;
import app.callback.UpgradeCallback;
import app.core.PersistentValue;
import app.diagnostics.RequestManager;
import app.diagnostics.RequestRecord;
import app.garlaria.data.DataManager;
import app.garlaria.data.LoadDiskDataTask;
import app.garlaria.data.GarlaRiaUtils;
import app.garlaria.data.SecondaryDataManager;
import app.scan.AdCallbackHandler;
import app.threading.ThreadExecutor;
import app.upgrade.util.UpgradeUtils;
import app.upgrade2.GarlaRiaConfigListener;

import report.RDeliveryHolder;

import net.NetInterface;

import task.TaskExecutor;

import client.RDeliveryClient;

import pool.ArrayPool;

/**
 * Wires storage, the data manager, request dispatch and the remote client for one
 * GarlaRiaSetting.
 */
public final class DeliveryManager {

    public final AdCallbackHandler logger;

    public final Context context;

    public final GarlaRiaSetting setting;

    public final InitFinishCallback listener;
    public DataManager dataManager;
    public final ReentrantReadWriteLock lock;
    public RequestManager requestManager;
    public RDeliveryClient callback;

    public final CopyOnWriteArrayList listeners;
    public final ManagerHolder listener2;

    public final ConcurrentHashMap cache;
    public final PersistentValue serviceLocator;

    public DeliveryManager(Context context, GarlaRiaSetting setting, PersistentValue serviceLocator, GarlaRiaConfigListener listener) {
        this.lock = new ReentrantReadWriteLock();
        // Type 0 makes this callback treat its data as this manager, so onInitFinish reaches the
        // remote client below.
        this.listener = new InitFinishCallback(0, this);
        this.listeners = new CopyOnWriteArrayList();
        this.listener2 = new ManagerHolder(this);
        this.cache = new ConcurrentHashMap();
        new CopyOnWriteArrayList();
        this.context = context;
        this.setting = setting;
        this.serviceLocator = serviceLocator;
        this.logger = new AdCallbackHandler(26, (UpgradeUtils) this.serviceLocator.fourth);
        this.logger.logDebug(UpgradeUtils.buildLogTag("GarlaRia", this.setting.cacheKey), "init start", true);
        // The setting shares this logger, so components built afterwards log through the same
        // handler and cache-key tag.
        this.setting.logger = this.logger;
        // uptimeMillis is monotonic, so the reported cost is not skewed by wall-clock changes.
        long beginTime = SystemClock.uptimeMillis();
        boolean initSuccess = false;

        try {
            this.initComponents(listener);
            initSuccess = true;
        } catch (Exception e) {
            if (this.logger != null) {
                this.logger.logException(UpgradeUtils.buildLogTag("GarlaRia", this.setting.cacheKey), "init failed", e);
            }
        }
        long cost = SystemClock.uptimeMillis() - beginTime;
        TaskExecutor delegate = (TaskExecutor) this.serviceLocator.third;

        StartUpReportTask reportTask = new StartUpReportTask(this.context, this.setting, initSuccess, cost);
        ((ThreadExecutor) delegate).execute(1, reportTask);
        if (this.logger != null) {
            this.logger.logDebug(UpgradeUtils.buildLogTag("GarlaRia", this.setting.cacheKey), "init end cost = " + cost + ",initSuccess = " + initSuccess, true);
        }
    }

    /**
     * Wraps one key in a single-element request. When the dispatcher's limit for the request's
     * limit key is hit, the callback receives req_freq_limit and nothing is queued. Otherwise the
     * hit is recorded and the request goes to the data handler.
     */
    public final void requestRemoteData(String key, UpgradeCallback callback) {

        UpgradeUtils.checkNotNullParameter(key, "key");
        RequestManager manager = this.requestManager;
        if (manager == null) {
            UpgradeUtils.throwLateinitError("requestManager");
            throw null;
        }
        List keys = UpgradeUtils.singletonList2(key);
        manager.ensureUuid();
        RequestRecord request = RequestRecord.create(manager.setting, keys, callback);
        // Requests that hit the frequency limit are rejected.
        synchronized (manager.taskDispatcher) {
            if (manager.taskDispatcher.isLimited(request.limitKey)) {
                UpgradeCallback resultCallback = request.callback;
                if (resultCallback != null) {
                    resultCallback.onMessage("req_freq_limit");
                }
                GarlaRiaSetting managerSetting = manager.setting;
                AdCallbackHandler handler = managerSetting.logger;
                if (handler != null) {
                    handler.logDebug(UpgradeUtils.buildLogTag("GarlaRia_RequestManager", managerSetting.cacheKey),
                        "requestMultiRemoteData limited, return", true);
                }
                return;
            }
            // The check and the record happen under the same lock, so two concurrent requests
            // cannot both pass a limit that has room for only one.
            manager.taskDispatcher.record(request.limitKey);
        }
        // Enqueued before dispatch so this run includes it; InitFinishCallback also calls dispatch
        // once the handler is marked initialized.
        manager.dataHandler.enqueue(request);
        manager.dataHandler.dispatch();
    }

    /**
     * Reads dataManager under the read lock and throws the lateinit error if it is still null, for
     * example after initComponents failed.
     */
    public final DataManager getDataManager() {

        ReentrantReadWriteLock lock = this.lock;
        lock.readLock().lock();

        DataManager current;
        try {
            current = this.dataManager;
            if (null == current) {
                UpgradeUtils.throwLateinitError("dataManager");
                throw null;
            }
        } finally {
            lock.readLock().unlock();
        }
        return current;

    }

    /**
     * Order matters here. Common storage must be on the setting before BuglyInitTask publishes it.
     * The data manager must exist before listeners attach and before the RequestManager is built.
     * Disk loading is queued last, so the init callback is already registered when loading
     * finishes.
     */
    public final void initComponents(GarlaRiaConfigListener configListener) {

        PersistentValue sl = this.serviceLocator;
        NetInterface netInterfaceObj = (NetInterface) sl.first;
        Context context = this.context;

        UpgradeUtils.checkNotNullParameter(context, "ctx");
        UpgradeUtils.checkNotNullParameter(netInterfaceObj, "netInterface");
        // Stored in a static field of RDeliveryHolder, so the value is shared by every manager in
        // the process and the last manager built sets it.
        RDeliveryHolder.netInterface = netInterfaceObj;

        ArrayPool storageFactory = (ArrayPool) sl.second;
        storageFactory.getClass();
        GarlaRiaSetting setting = this.setting;
        setting.storage = new PrefsStore("garlaria_common_storage");

        TaskExecutor executor = (TaskExecutor) sl.third;
        BuglyInitTask task = new BuglyInitTask(context, setting);
        ((ThreadExecutor) executor).execute(3, task);

        // Concatenating a null reference yields the text null, so tenant t, app a and user u give
        // t_a_null_u; a non-zero mode appends _ plus its scope name.
        String dataId = setting.tenantId + "_"
            + setting.appId + "_"
            + null + "_"
            + setting.sdkUserId;
        int modeValue = setting.mode;
        if (modeValue != 0) {
            dataId = dataId + "_" + GarlaRiaUtils.scopeName(modeValue);
        }
        AdCallbackHandler handler = setting.logger;
        if (null != handler) {
            handler.logDebug(UpgradeUtils.buildLogTag("GarlaRiaSetting", setting.cacheKey),
                "generateDataStorageId " + dataId, setting.strictMode);
        }

        storageFactory.getClass();
        UpgradeUtils.checkNotNullParameter(dataId, "storageId");

        PrefsStore source = new PrefsStore(dataId);
        // configVersion 2 selects SecondaryDataManager; any other value uses the base DataManager.
        if (this.setting.configVersion == 2) {
            TaskExecutor executor1 = (TaskExecutor) sl.third;
            this.dataManager = new SecondaryDataManager(source, executor1, this.setting);
        } else {
            TaskExecutor executor1 = (TaskExecutor) sl.third;
            this.dataManager = new DataManager(source, executor1, this.setting);
        }

        DataManager dataManager = this.dataManager;
        InitFinishCallback initListener = this.listener;
        UpgradeUtils.checkNotNullParameter(initListener, "listener");
        // The data manager holds the type-0 InitFinishCallback, whose onInitFinish calls back into
        // this manager.
        dataManager.listeners.add(initListener);

        ManagerHolder holder = this.listener2;
        UpgradeUtils.checkNotNullParameter(holder, "listener");
        this.listeners.add(holder);
        // The same holder is kept in this manager's listeners and in the data manager's holders;
        // this read goes through the locked getter.
        DataManager dm = this.getDataManager();

        dm.getClass();
        dm.holders.add(holder);

        GarlaRiaSetting currentSetting = this.setting;
        DataManager manager1 = this.dataManager;
        if (null == manager1) {
            UpgradeUtils.throwLateinitError("dataManager");
            throw null;
        }

        NetInterface netInterface = (NetInterface) sl.first;
        TaskExecutor executor1 = (TaskExecutor) sl.third;
        RequestManager rm = new RequestManager(currentSetting, manager1, netInterface, executor1, this.context);
        this.requestManager = rm;

        TaskExecutor executor2 = (TaskExecutor) sl.third;

        // The remote client shares the RequestManager built just above, so it must be created
        // after it.
        RDeliveryClient downloader = new RDeliveryClient(context, setting, executor2, rm);
        this.callback = downloader;

        DataManager dataManager1 = this.dataManager;
        if (null == dataManager1) {
            UpgradeUtils.throwLateinitError("dataManager");
            throw null;
        }

        // Disk loading runs on the data manager's own executor and receives the caller's config
        // listener.
        LoadDiskDataTask delegate = new LoadDiskDataTask(dataManager1, configListener);
        TaskExecutor executor3 = dataManager1.taskExecutor;
        ThreadExecutor tex = (ThreadExecutor) executor3;
        tex.execute(3, delegate);
    }
}
