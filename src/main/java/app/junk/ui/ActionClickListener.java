package app.junk.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuItemImpl;

import alterel.ui.appmanager.AppManagerActivity;
import alterel.ui.batterysave.BatterySaveActivity;
import alterel.ui.boosterall.BoosterActivity;
import alterel.ui.clean.CleanAdapter;
import alterel.ui.compass.ComPassActivity;
import alterel.ui.cpucool.CpuCoolActivity;
import alterel.ui.gamebooster.GameBooster;
import alterel.ui.mireria.MireRiaActivity;
import alterel.ui.main.MainFragment;
import alterel.ui.membooster.MemBoosterActivity;
import alterel.ui.photoview.PhotoViewActivity;
import alterel.ui.policy.PolicyActivity;
import alterel.ui.resultpage.ResultActivity;
import alterel.ui.soundmeter.SoundActivity;
import alterel.ui.specialappclean.GuidcleanActivity;
import alterel.ui.specialappclean.commonadapter.commonAdapter;
import alterel.ui.specialappclean.commonadapter.commonPicAdapter;
import alterel.ui.specialappclean.commontwo.CommonTwoActivity;
import alterel.ui.drarebex.DrareBexAdapter;
import alterel.ui.toolfragment.ToolFragment;
import alterel.view.viewexplosion.ExplosionField;

import com.eltetec.txtreaderlib.ui.HwTxtPlayActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.welsalor.alteRel.R;

import app.mireria.JunkScanSession;
import app.mireria.ScanRunnable;

import l4.o_2;

import videojava.video.GSYADVideoPlayer;

/**
 * One listener class serves many screens. type selects the action, and target must be the type
 * that action casts to, or the click throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public ActionClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Types 0–28 have their own branches. Any other value reaches the default branch, which
    // expects a GSYADVideoPlayer target.
    switch (this.type) {
      case 0:
        ((AppManagerActivity) target).onBackPressed();
        break;
      case 1:
        ((BatterySaveActivity) target).onBackPressed();
        break;
      case 2:
        ((BoosterActivity) target).onBackPressed();
        break;
      case 3:
        ((CleanAdapter) target).dialog.dismiss();
        break;
      case 4:
        ((ComPassActivity) target).onBackPressed();
        break;
      case 5:
        ((CpuCoolActivity) target).onBackPressed();
        break;
      case 6:
        ((GameBooster) target).onBackPressed();
        break;
      case 7:
        {
          MireRiaActivity mireRiaActivity = (MireRiaActivity) target;
          // getClass() throws NullPointerException on a null target, so a null target fails before
          // any thread is created.
          mireRiaActivity.getClass();
          // The scan thread starts before the usage-access settings screen opens, so scanning runs
          // while that screen is up. Request code 2 identifies the result when it returns.
          mireRiaActivity.scanThread = new Thread(new ScanRunnable(mireRiaActivity, 0));
          mireRiaActivity.scanThread.start();
          mireRiaActivity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 2);
        }
        break;
      case 8:
        ((JunkScanSession) target).dialog.dismiss();
        break;
      case 9:
        ((MainFragment) target).startActivity(new Intent(((MainFragment) target).getActivity(), alterel.ui.boosterall.BoosterActivity.class));
        break;
      case 10:
        ((MemBoosterActivity) target).onBackPressed();
        break;
      case 11:
        ((PhotoViewActivity) target).onBackPressed();
        break;
      case 12:
        ((PolicyActivity) target).onBackPressed();
        break;
      case 13:
        ((ResultActivity) target).onBackPressed();
        break;
      case 14:
        ((SoundActivity) target).onBackPressed();
        break;
      case 15:
        ((GuidcleanActivity) target).onBackPressed();
        break;
      case 16:
        ((commonAdapter) this.target).getDialog().dismiss();
        break;
      case 17:
        ((commonPicAdapter) this.target).getDialog().dismiss();
        break;
      case 18:
        ((CommonTwoActivity) target).onBackPressed();
        break;
      case 19:
        ((DrareBexAdapter) target).getDialog().dismiss();
        break;
      case 20:
        // The title is read from resources at click time and reaches PolicyActivity under the
        // "titleName" extra.
        String titleName = ((ToolFragment) target).getResources().getString(R.string.private_policy);
        Intent intent = new Intent(((ToolFragment) target).getActivity(), PolicyActivity.class);
        intent.putExtra("titleName", titleName);
        ((ToolFragment) target).startActivity(intent);
        break;
      case 21:
        ((ExplosionField) target).explode(view);
        break;
      case 22:
        if (((HwTxtPlayActivity) this.target).b) {
          // The negated value is computed once and passed to both calls, so both receive the same
          // new state.
          Boolean bold = ((HwTxtPlayActivity) this.target).m.getTxtReaderContext().d().k;
          ((HwTxtPlayActivity) this.target).m.setTextBold(!bold);
          ((HwTxtPlayActivity) this.target).o(!bold);
        }
        break;
      case 23:
        BottomSheetDialog bottomSheetDialog = ((BottomSheetDialog) this.target);
        // Nothing happens unless flag c is set and the dialog is showing.
        if (bottomSheetDialog.c && bottomSheetDialog.isShowing()) {
          if (!bottomSheetDialog.e) {
            // windowCloseOnTouchOutside is read from the theme only on the first pass; e then
            // stays true and d is reused. A theme without the attribute counts as true.
            TypedArray a = bottomSheetDialog.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowCloseOnTouchOutside });
            bottomSheetDialog.d = a.getBoolean(0, true);
            // recycle() must come after getBoolean, because the TypedArray can't be read once
            // recycled.
            a.recycle();
            bottomSheetDialog.e = true;
          }
          if (bottomSheetDialog.d) {
            bottomSheetDialog.cancel();
          }
        }
        break;
      case 24:
        // Only the values 2 and 1 swap with each other; any other value of e leaves the calendar
        // unchanged.
        if (((MaterialCalendar) target).e == 2) {
          ((MaterialCalendar) target).d(1);
        } else if (((MaterialCalendar) target).e == 1) {
          ((MaterialCalendar) target).d(2);
        }
        break;
      case 25:
        boolean dispatchSelection;
        d4.f_2 listener;
        // listener.c is set true before performItemAction and back to false after it, so it
        // brackets the dispatch. Both reads re-fetch e and allow null.
        listener = ((NavigationMenuPresenter) target).e;
        if (listener != null) {
          listener.c = true;
        }
        MenuItemImpl item = (((NavigationMenuItemView) view).getItemData());
        dispatchSelection = ((NavigationMenuPresenter) target).d.performItemAction(item, (((NavigationMenuPresenter) target)), 0);
        // Only a handled, checkable item is passed to e.b and triggers a menu-view refresh.
        // Otherwise dispatchSelection is cleared so no update runs.
        if (item != null && item.isCheckable() && dispatchSelection) {
          ((NavigationMenuPresenter) target).e.b(item);
        } else {
          dispatchSelection = false;
        }
        listener = ((NavigationMenuPresenter) target).e;
        if (listener != null) {
          listener.c = false;
        }
        if (dispatchSelection) {
          ((NavigationMenuPresenter) target).updateMenuView(false);
        }
        break;
      case 26:
        (((l4.e_2) target).a.getEditText()).setText(null);
        break;
      case 27:
      {
        final com.google.android.material.textfield.c delegate = (com.google.android.material.textfield.c) target;
        com.google.android.material.textfield.c.d(delegate, (AutoCompleteTextView) delegate.a.getEditText());
        break;
      }
      case 28:
        EditText editText;
        editText = ((o_2) this.target).a.getEditText();
        if (editText != null) {
          // The selection end is captured before the transformation method changes and restored
          // afterwards. A negative value means no selection and is not restored.
          int input = editText.getSelectionEnd();
          // When o_2.c returns true the text is shown plain; otherwise it is masked.
          if (o_2.c((o_2) target)) {
            editText.setTransformationMethod(null);
          } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          if (input >= 0) {
            editText.setSelection(input);
          }
        }
        break;
      default:
        if (((h7.g_2) ((GSYADVideoPlayer) target).getGSYVideoManager()).b() != null) {
          ((h7.g_2) ((GSYADVideoPlayer) target).getGSYVideoManager()).b().d();
        }
        break;
    }
  }
}
