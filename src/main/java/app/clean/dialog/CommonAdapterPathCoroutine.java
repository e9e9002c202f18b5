package app.clean.dialog;

import alterel.ui.specialappclean.commonadapter.commonAdapter;

import app.common.MediaItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.upgrade.util.UpgradeUtils;

// Deletes the file of the selected bean at the current index.
public final class CommonAdapterPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final commonAdapter adapter;
   /**
    * The index holder is shared with the caller, so each run reads its current value.
    */
   public final Ref.IntRef index;

   public CommonAdapterPathCoroutine(commonAdapter adapter, Ref.IntRef index, Continuation continuation) {
      super(2, continuation);
      this.adapter = adapter;
      this.index = index;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value is ignored. The copy shares the same adapter and index holder.
      return new CommonAdapterPathCoroutine(this.adapter, this.index, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CommonAdapterPathCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   protected final Object invokeSuspend(Object result) {
      UpgradeUtils.throwOnFailure(result);
      // index.element must be a valid position in selectedBeans, or get throws. The bean's title is
      // passed as the file path, and the delete result is returned unchanged.
      return UpgradeUtils.deleteFileByPath(((MediaItem) this.adapter.selectedBeans.get(this.index.element)).title);
   }
}
