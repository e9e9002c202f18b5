/*
 * A labeled entry with children whose equality and hash depend only on key. Entries with the same
 * key match each other in lists and hash sets, whatever their label or children.
 */
package app.model;

import app.upgrade.util.UpgradeUtils;

import java.util.ArrayList;

public final class NamedEntry {
    public String label;
    public String key;
    public ArrayList children = new ArrayList();

    @Override
    public final boolean equals(Object other) {
        try {
            NamedEntry n = (NamedEntry) other;
            return UpgradeUtils.areEqual(this.key, n.key);
        } catch (ClassCastException var4) {
            // If the other object is not a NamedEntry, equals falls back to identity comparison
            // after printing the cast failure.
            var4.printStackTrace();
            return super.equals(other);
        }
    }

    @Override
    public final int hashCode() {
        return this.key == null ? 0 : this.key.hashCode();
    }
}
