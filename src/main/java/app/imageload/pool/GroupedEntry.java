package app.imageload.pool;

import java.util.ArrayList;

/**
 * One group of PrefsStore's grouped map (kind 9): the values stored under key, linked in a
 * circular list; a new entry links to itself.
 */
public final class GroupedEntry {
    public final Object key;
    public ArrayList values;
    public GroupedEntry next;
    public GroupedEntry prev;

    public GroupedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
