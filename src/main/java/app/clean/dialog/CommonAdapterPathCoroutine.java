package app.clean.dialog;

import alterel.ui.specialappclean.commonadapter.commonAdapter;

import app.common.MediaItem;
import app.coroutine.SuspendContinuation;
import app.function.BinaryFunction;
import app.job.CoroutineScopeOwner;
import app.lang.UnitValue;
import app.ref.IntHolder;
import app.upgrade.util.SuspendBlock;
import app.upgrade.util.UpgradeUtils;

// Deletes the file of the selected bean at the current index.
public final class CommonAdapterPathCoroutine extends SuspendBlock implements BinaryFunction {
   public final commonAdapter adapter;
   /**
    * The index holder is shared with the caller, so each run reads its current value.
    */
   public final IntHolder index;

   public CommonAdapterPathCoroutine(commonAdapter adapter, IntHolder index, SuspendContinuation continuation) {
      super(continuation);
      this.adapter = adapter;
      this.index = index;
   }

   @Override
   public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
      // The value is ignored. The copy shares the same adapter and index holder.
      return new CommonAdapterPathCoroutine(this.adapter, this.index, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CommonAdapterPathCoroutine) this.create((CoroutineScopeOwner) scope, (SuspendContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UpgradeUtils.throwOnFailure(result);
      // index.value must be a valid position in selectedBeans, or get throws. The bean's title is
      // passed as the file path, and the delete result is returned unchanged.
      return UpgradeUtils.deleteFileByPath(((MediaItem) this.adapter.selectedBeans.get(this.index.value)).title);
   }
}
