package speedtest

import alterel.ui.testnetspeed.TestNetSpeedActivity
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.welsalor.alteRel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Kind 0: run the test (download, then upload, then delay and loss). Kind 1: back. */
class SpeedClickListener(private val activity: TestNetSpeedActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 1) {
            activity.onBackPressed()
            return
        }
        if (activity.animator?.isRunning == true) return
        for (id in intArrayOf(R.id.downloadSpeedText, R.id.upSpeedText, R.id.delayNum, R.id.lostNum)) {
            activity.findViewById<TextView>(id)!!.text = "--"
        }
        val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f)
        animator.duration = 600
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        activity.animator = animator
        activity.launch {
            activity.downloadTask = activity.launch(Dispatchers.IO) {
                FileDownloadTask(activity, SpeedSettings.downloadUrl()).run()
            }
            activity.downloadTask?.join()
            activity.uploadTask = activity.launch(Dispatchers.IO) {
                FileUploadTask(activity, SpeedSettings.uploadUrl()).run()
            }
            activity.uploadTask?.join()
            SpeedResultUpdater(activity).run()
        }
    }
}
