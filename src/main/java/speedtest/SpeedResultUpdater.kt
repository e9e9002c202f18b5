/*
 * Runs MeasureTask on the IO dispatcher with two string holders for it to fill. Then shows their
 * contents in the delay and loss views and cancels the activity's animator and its upload and
 * download tasks.
 */
package speedtest

import android.widget.TextView
import alterel.ui.testnetspeed.TestNetSpeedActivity
import com.welsalor.alteRel.R
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpeedResultUpdater(private val activity: TestNetSpeedActivity) {

    suspend fun run() {
        val lostResult = ObjectRef<String>()
        // Starting empty means the views show blank text if MeasureTask sets nothing.
        lostResult.element = ""
        val delayResult = ObjectRef<String>()
        delayResult.element = ""

        withContext(Dispatchers.IO, MeasureTask(lostResult, delayResult))

        activity.findViewById<TextView>(R.id.delayNum)!!.text = delayResult.element
        activity.findViewById<TextView>(R.id.lostNum)!!.text = lostResult.element
        activity.animator?.cancel()
        activity.uploadTask?.cancel()
        activity.downloadTask?.cancel()
    }
}
