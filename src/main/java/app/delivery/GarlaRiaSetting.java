/*
 * Holds one delivery configuration copied from an AppInfoHolder, plus shared mutable state: a
 * per-key DeliveryData cache, a listener list and a device UUID. The constructor copies the
 * builder fields and derives cacheKey from tenantId, appId and mode. cacheIfAbsent keeps the first
 * value seen for each allowed key. initUUID reads and writes the UUID through storage, falling
 * back to legacy shared preferences, so storage must be assigned before the call for the UUID to
 * persist.
 */
package app.delivery;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adapter.PrefsStore;
import app.garlaria.data.DeliveryData;
import app.garlaria.data.GarlaRiaUtils;
import app.scan.AdCallbackHandler;
import app.storage.KeyValueStorage;
import app.upgrade.UpgradeReporter;
import app.upgrade.util.UpgradeUtils;

public final class GarlaRiaSetting {
  public final String appId;
  public final boolean debugEnabled;
  public volatile boolean inited;
  public AdCallbackHandler logger;

  public final UpgradeReporter fetcher;
  public final String clientId;
  public final boolean trackEnabled;
  public final boolean strictMode;
  public final String tenantId;
  public final int retryCount;
  public final Map extras;
  public final Set allowedKeys;
  public final String cacheKey;
  public final String sdkVersion;
  public final int configVersion;
  public final Boolean retry;
  public final Boolean timeout;
  public final int versionCode;
  public final int mode;
  public final String region;
  public final String scene;
  public final String env;
  public final String channel;

  /**
   * Guarded by synchronizing on the map itself in cacheIfAbsent.
   */
  public final HashMap cache;
  public final CopyOnWriteArrayList listeners;

  public String sdkUserId;
  /**
   * Empty until initUUID fills it; once non-empty, initUUID returns early.
   */
  public String uuid;
  /**
   * Cast to PrefsStore wherever it is used, so any other KeyValueStorage implementation fails
   * there with ClassCastException.
   */
  public KeyValueStorage storage;

  public GarlaRiaSetting(AppInfoHolder builder) {
    this.tenantId = builder.appKey;
    this.clientId = builder.appVersion;
    this.sdkVersion = builder.channel;
    this.appId = builder.bundleId;
    // Overwritten with the builder's deviceId near the end of the constructor.
    this.sdkUserId = "";
    String userId = builder.deviceId;
    this.extras = builder.extraParams;
    this.allowedKeys = builder.allowedKeys;
    this.inited = true;
    this.env = builder.env;
    this.channel = builder.channelName;
    this.region = builder.region;
    this.scene = builder.scene;
    this.mode = builder.mode;
    this.fetcher = builder.config;
    this.versionCode = builder.versionCode;
    this.retry = builder.retry;
    this.timeout = builder.timeout;
    // Boolean.TRUE.equals treats a null builder value as false.
    this.debugEnabled = Boolean.TRUE.equals(builder.debugEnabled);
    this.strictMode = Boolean.TRUE.equals(builder.strictMode);
    this.trackEnabled = builder.trackEnabled;
    this.configVersion = builder.configVersion;
    this.cache = new HashMap();
    this.listeners = new CopyOnWriteArrayList();
    this.sdkUserId = userId;
    this.retryCount = builder.retryCount;
    // Runs after tenantId, appId and mode are assigned, since buildCacheKey reads them.
    this.cacheKey = buildCacheKey();
  }

  public final String buildCacheKey() {
    String key = tenantId + "_" + appId + "_";
    // Example: tenantId "t", appId "a" and mode 0 give "t_a_"; a nonzero mode appends another
    // underscore plus the scope name, giving "t_a__" followed by it.
    if (mode != 0) {
      key = key + "_" + GarlaRiaUtils.scopeName(mode);
    }
    return key;
  }

  public final boolean isSpecialChannel() {
    return UpgradeUtils.areEqual(appId, "10013") && !TextUtils.isEmpty(channel);
  }

  public final DeliveryData cacheIfAbsent(String key, DeliveryData value) {
    UpgradeUtils.checkParameterIsNotNull(key, "key");
    // Keys outside allowedKeys skip the cache and get their own value back unchanged.
    if (!allowedKeys.contains(key)) {
      return value;
    }
    synchronized (cache) {
      // The first value stored for a key wins; later calls with the same key get that stored
      // value, and their argument is dropped.
      if (cache.containsKey(key)) {
        return (DeliveryData) cache.get(key);
      } else {
        cache.put(key, value);
        return value;
      }
    }
  }

  /**
   * Reads the UUID from storage, then from the legacy shared preferences,
   * and generates and stores a new one when both are empty.
   */
  public final synchronized void initUUID(Context context) {
    UpgradeUtils.checkParameterIsNotNull(context, "context");
    // The method is synchronized, so concurrent callers cannot both pass this check and generate
    // two different UUIDs.
    if (!TextUtils.isEmpty(uuid)) {
      AdCallbackHandler log = this.logger;
      if (log != null) {
        log.logDebug("GarlaRiaSetting", "initUUID return for inited", true);
      }
      return;
    }
    String value = "";
    KeyValueStorage storage = this.storage;
    if (storage == null || (value = ((PrefsStore) storage).getString("GarlariaUuid", "")) == null) {
      value = "";
    }
    String id = value;
    if (UpgradeUtils.areEqual(id, "")) {
      // Mode 4 is Context.MODE_MULTI_PROCESS; this legacy file is read only when storage yields
      // nothing.
      String id2 = context.getSharedPreferences("garlaria_sp_file", 4)
          .getString("garlaria_uuid", "");
      if (id2 == null) {
        id2 = "";
      }
      id = id2;
      // A legacy value found here is copied into storage, so later lookups through storage find it
      // there.
      if (!TextUtils.isEmpty(id)) {
        KeyValueStorage currentStorage = this.storage;
        if (currentStorage != null) {
          ((PrefsStore) currentStorage).putString("GarlariaUuid", id);
        }
      }
      AdCallbackHandler log = this.logger;
      if (log != null) {
        log.logDebug("GarlaRiaSetting", "initUUID id from sp: " + id, true);
      }
    }
    if (UpgradeUtils.areEqual(id, "")) {
      AdCallbackHandler log = this.logger;
      if (log != null) {
        log.logDebug("GarlaRiaSetting", "initUUID id is empty", true);
      }
      // With no storage, the new id lives only in this object's uuid field.
      id = UUID.randomUUID().toString();
      UpgradeUtils.checkNotNullWithMessage(id, "UUID.randomUUID().toString()");
      KeyValueStorage currentStorage = this.storage;
      if (currentStorage != null) {
        ((PrefsStore) currentStorage).putString("GarlariaUuid", id);
      }
    }
    uuid = id;
    AdCallbackHandler log = this.logger;
    if (log != null) {
      log.logInfo("GarlaRiaSetting", "initUUID uuid = " + uuid, true);
    }
  }

}
