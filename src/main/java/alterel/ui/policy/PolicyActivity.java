package alterel.ui.policy;

import android.os.Bundle;
import android.widget.TextView;

import alterel.base.BaseActivity;

import app.junk.ui.ActionClickListener;

import com.welsalor.alteRel.R;

/**
 * Shows the user agreement or the privacy policy; the titleName extra picks which.
 */
public class PolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_activity);
        String title = getIntent().getStringExtra("titleName");
        ((TextView) findViewById(R.id.policy_title)).setText(title);
        ((TextView) findViewById(R.id.policy_content)).setText(
                getString(R.string.user_service).equals(title) ? R.string.user_service_content : R.string.private_policy_content);
        findViewById(R.id.policy_back).setOnClickListener(new ActionClickListener(12, this));
    }
}
