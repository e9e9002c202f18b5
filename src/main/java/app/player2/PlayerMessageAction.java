/*
 * Action that the player handler runs with the Android context and the incoming message.
 */
package app.player2;

import android.content.Context;
import android.os.Message;

/**
 * 回调信息处理包装类
 */
public abstract class PlayerMessageAction {
    public abstract void perform(Context context, Message message);
}
