/*
 * Static helpers that settle a CompletableFuture with a value or an error, plus a lookup of a
 * system pointer icon.
 */
package retrofit2;

import android.content.Context;
import android.view.PointerIcon;

import java.util.concurrent.CompletableFuture;

public abstract class FutureCompleter {
    // 1002 is the system hand pointer type.
    public static PointerIcon createSystemIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }

    public static void completeWith(CompletableFuture future, Object value) {
        future.complete(value);
    }

    public static void failWith(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    /**
     * Same as failWith, but the parameter type accepts only HttpException.
     */
    public static void failWithHttp(CompletableFuture future, HttpException error) {
        future.completeExceptionally(error);
    }
}
