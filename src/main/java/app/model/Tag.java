/*
 * An immutable holder for a single string value.
 */
package app.model;

public final class Tag {
    public final String value;

    public Tag(String value) {
        this.value = value;
    }
}
