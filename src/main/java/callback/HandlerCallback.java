package callback;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler callback of a PersistentValue (type 3); kind names the owner's role. It
 * consumes no message, so the Handler's own handling runs.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
