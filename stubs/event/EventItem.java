// Stand-in for Bugly's event-type item, built only by app.common.UnitList(kind != 1); it keeps its
// two numbers and records nothing.
package event;

public final class EventItem {
    public final int type;
    public final int value;

    public EventItem(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
