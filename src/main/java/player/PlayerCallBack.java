package player;

/**
 * The screen hosting CommonPlayer; told whenever another item of the list starts.
 */
public interface PlayerCallBack {
    void updateTitle();
}
