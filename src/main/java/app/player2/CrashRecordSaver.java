/*
 * Runnable whose action picks the work. Actions 0 and 1 treat owner as an AbstractVideoPlayer and
 * pass key and timestamp to the primary view as onVideoSize or onProgress. Any other action treats
 * owner as an H and works only when H.a(store) is not empty. It then finds or creates an E record
 * in the map H.b(store), keyed by key and then by that string, and sets the record's d to
 * timestamp. Finally it merges the record into the list from H.a(store, key) and writes the list
 * back with H.a(store, key, records).
 */
package app.player2;

import android.text.TextUtils;

import com.tencent.bugly.proguard.E;
import com.tencent.bugly.proguard.H;
import com.tencent.bugly.proguard.aa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CrashRecordSaver implements Runnable {

    public final int action;
    public final Object owner;
    public final int key;
    public final int timestamp;


    public CrashRecordSaver(Object owner, int key, int timestamp, int action) {
        this.action = action;
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
    }

    public final void run() {
        int action = this.action;
        int timestamp = this.timestamp;
        int key = this.key;
        Object owner = this.owner;

        switch (action) {
            case 0:
                AbstractVideoPlayer player = (AbstractVideoPlayer) owner;
                if (player.getPrimaryView() != null) {
                    player.getPrimaryView().onVideoSize(key, timestamp);
                }
                break;
            case 1:

                player = (AbstractVideoPlayer) owner;
                if (player.getPrimaryView() != null) {
                    player.getPrimaryView().onProgress(key, timestamp);
                }
                break;
            default:
                try {
                    H store = (H) owner;
                    if (!TextUtils.isEmpty(H.a(store))) {
                        List records = H.a(store, key);
                        // A null list is replaced by an empty one so the merge below can add to
                        // it.
                        if (records == null) {
                            records = new ArrayList();
                        }
                        // The inner map for key is created on first use, so the lookups below
                        // never see null.
                        if (H.b(store).get(key) == null) {
                            HashMap recordMap = new HashMap();
                            H.b(store).put(key, recordMap);
                        }

                        E record;
                        // A new record gets key, H.b, the H.a(store) string, two values read from
                        // a_2.n(), the current time in c and timestamp in d; an existing record
                        // only has d updated.
                        if (((Map) H.b(store).get(key)).get(H.a(store)) == null) {
                            record = new E();
                            record.a = key;
                            record.g = H.b;
                            record.b = H.a(store);
                            record.f = com.tencent.bugly.crashreport.common.info.a_2.n().F;
                            record.e = com.tencent.bugly.crashreport.common.info.a_2.n().l;
                            record.c = System.currentTimeMillis();
                            record.d = timestamp;
                            ((Map) H.b(store).get(key)).put(H.a(store), record);
                        } else {
                            record = (E) ((Map) H.b(store).get(key)).get(H.a(store));
                            record.d = timestamp;
                        }

                        ArrayList staleRecords = new ArrayList();
                        // Each entry that H.a(e, record) matches takes the new d and sets found.
                        // Entries matching H.b(e, record) are gathered and removed after the loop,
                        // so the list is not changed while it is being iterated.
                        Iterator iterator = records.iterator();
                        boolean found = false;
                        while (iterator.hasNext()) {
                            E e = (E) iterator.next();
                            if (H.a(e, record)) {
                                e.d = record.d;
                                found = true;
                            }
                            if (H.b(e, record)) {
                                staleRecords.add(e);
                            }
                        }

                        records.removeAll(staleRecords);
                        // The record is appended only when no entry matched H.a(e, record).
                        if (!found) {
                            records.add(record);
                        }

                        H.a(store, key, records);
                    }
                } catch (Exception e) {
                    // Any exception in this branch, including a failed cast of owner, is caught
                    // and a fixed message is passed to aa.b.
                    aa.b("saveCrashRecord failed");
                }
        }
    }
}
