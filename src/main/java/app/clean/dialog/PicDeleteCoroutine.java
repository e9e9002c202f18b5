/*
 * Runs as a coroutine body that deletes one picture from a commonPicAdapter: the item at
 * index.element in its selected list. create builds a new instance with the same adapter and
 * shared index for each run, and invoke runs invokeSuspend with Unit. The result is one of three
 * things: the row count from the content resolver on Android 10 and later, null if there is no
 * activity or resolver, or the value deleteFileByPath returns for the item's title.
 */
package app.clean.dialog;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;

import alterel.ui.specialappclean.commonadapter.commonPicAdapter;

import app.common.MediaItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.upgrade.util.UpgradeUtils;
import java.util.List;

public final class PicDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final commonPicAdapter adapter;
   /**
    * The index is a shared Ref.IntRef, and element is read when invokeSuspend runs, not when the
    * coroutine is created.
    */
   public final Ref.IntRef index;

   public PicDeleteCoroutine(commonPicAdapter adapter, Ref.IntRef index, Continuation continuation) {
      super(2, continuation);
      this.adapter = adapter;
      this.index = index;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PicDeleteCoroutine(this.adapter, this.index, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PicDeleteCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   protected final Object invokeSuspend(Object result) {
      UpgradeUtils.throwOnFailure(result);
      int sdkInt = Build.VERSION.SDK_INT;
      Ref.IntRef index = this.index;
      commonPicAdapter adapter = this.adapter;
      Object deleted;
      // From Android 10 on, the item is deleted through the content resolver by its uri.
      if (sdkInt >= 29) {
         Context context = adapter.activity;
         // The result stays null when the activity or its resolver is missing, so null means no
         // delete was tried.
         deleted = null;
         if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
               List data = adapter.selected;
               UpgradeUtils.checkNotNull(data);
               // index.element must be a valid position in the list read here, or get throws.
               int count = contentResolver.delete(((MediaItem) data.get(index.element)).uri, null, null);
               deleted = Integer.valueOf(count);
            }
         }
      } else {
         // Below Android 10 the item's title is used as the file path.
         deleted = UpgradeUtils.deleteFileByPath(((MediaItem) adapter.selected.get(index.element)).title);
      }
      return deleted;
   }
}
