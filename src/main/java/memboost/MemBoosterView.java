package memboost;

/** The memory boost screen, as its presenter sees it. */
public interface MemBoosterView {
}
