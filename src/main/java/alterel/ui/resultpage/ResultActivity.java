package alterel.ui.resultpage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import alterel.base.BaseActivity;

import app.junk.ui.ActionClickListener;
import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;

/**
 * Result page shown when a clean or boost has finished. The title comes in the "titleName" extra.
 */
public class ResultActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        String titleName = getIntent().getStringExtra("titleName");
        if (titleName == null) {
            titleName = "";
        }
        ((TextView) findViewById(R.id.title_bar_text)).setText(titleName);
        ((TextView) findViewById(R.id.result_text_title)).setText(getString(R.string.result_done, titleName));
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(13, this));
    }

    @Override
    public final void onBackPressed() {
        // The screen that started the job has already finished, so this returns to the main screen.
        finish();
    }
}
