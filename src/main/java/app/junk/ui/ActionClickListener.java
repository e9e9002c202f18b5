/*
 * Routes a view click to one of many screens or helpers, using an int code fixed at construction
 * that decides both how target is cast and what is done with it. Most codes close the target
 * activity through onBackPressed. Some dismiss a dialog held by an adapter or session, and others
 * start a screen, start a scan, explode the tapped view, toggle bold text in a reader or skip an
 * ad video. The listener keeps no state beyond its two final fields, so one instance always does
 * the same thing to the same object. A code paired with the wrong target class fails with
 * ClassCastException at click time.
 */
package app.junk.ui;

import android.content.Intent;
import android.view.View;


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
import com.welsalor.alteRel.R;

import app.mireria.JunkScanSession;
import app.mireria.ScanRunnable;


import videojava.video.GSYADVideoPlayer;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Branch selector, fixed for the listener's lifetime.
   */
  public final int type;
  /**
   * Object the chosen branch acts on; its runtime class must match that branch's cast, e.g. type 3
   * needs a CleanAdapter and type 20 a ToolFragment.
   */
  public final Object target;

  public ActionClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Types 0–22 have their own branches. Any other value reaches the default branch, which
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
        ((CleanAdapter) target).progressDialog.dismiss();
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
          // getClass() throws NullPointerException when target is null, so a missing activity
          // fails here before any scan thread is created.
          mireRiaActivity.getClass();
          // The new thread replaces whatever scanThread held before; ScanRunnable receives the
          // activity and code 0.
          mireRiaActivity.scanThread = new Thread(new ScanRunnable(mireRiaActivity, 0));
          mireRiaActivity.scanThread.start();
          // The system usage-access settings screen opens while the scan thread runs; its outcome
          // returns to the activity's onActivityResult under request code 2.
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
        // The localized private-policy title is passed to PolicyActivity as the titleName extra.
        String titleName = ((ToolFragment) target).getResources().getString(R.string.private_policy);
        Intent intent = new Intent(((ToolFragment) target).getActivity(), PolicyActivity.class);
        intent.putExtra("titleName", titleName);
        ((ToolFragment) target).startActivity(intent);
        break;
      case 21:
        ((ExplosionField) target).explode(view);
        break;
      case 22:
        // Without a loaded file nothing happens; otherwise the current bold preference is inverted
        // and applied to both the reader view and the settings UI, e.g. bold true leads to
        // setTextBold(false) and onTextSettingUi(false).
        if (((HwTxtPlayActivity) this.target).fileExist) {
          Boolean bold = ((HwTxtPlayActivity) this.target).txtReaderView.getTxtReaderContext().getPrefs().bold;
          ((HwTxtPlayActivity) this.target).txtReaderView.setTextBold(!bold);
          ((HwTxtPlayActivity) this.target).onTextSettingUi(!bold);
        }
        break;
      default:
        // The ad's skip: the playing view gets its completion.
        if (((GSYADVideoPlayer) target).getGSYVideoManager().getPrimaryView() != null) {
          ((GSYADVideoPlayer) target).getGSYVideoManager().getPrimaryView().onVideoComplete();
        }
        break;
    }
  }
}
