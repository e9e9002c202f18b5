/*
 * Clickable span on the splash text that opens PolicyActivity with a title chosen from the regex
 * that matched the link. A matcher whose pattern equals the user-service label, ignoring case,
 * passes the user_service string as titleName; a matcher with any other pattern passes the
 * private_policy string.
 */
package app.splash;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import alterel.ui.policy.PolicyActivity;
import alterel.ui.splash.SplashActivity;

import com.welsalor.alteRel.R;

import java.util.regex.Matcher;

public final class PolicyLinkSpan extends ClickableSpan {
    public final SplashActivity activity;
    public final Matcher matcher;

    public PolicyLinkSpan(SplashActivity splashActivity, Matcher matcher) {
        super();
        this.activity = splashActivity;
        this.matcher = matcher;
    }

    @Override
    public final void onClick(View view) {
        // The comparison uses the regex source text, not the matched text, so it succeeds only
        // when the pattern was compiled from exactly that label, letter case aside.
        String pattern = this.matcher.pattern().toString();
        SplashActivity splashActivity = this.activity;
        if (pattern.equalsIgnoreCase(splashActivity.getResources().getString(R.string.splash_permission_user_service))) {
            String string = splashActivity.getResources().getString(R.string.user_service);
            Intent intent = new Intent(splashActivity, PolicyActivity.class);
            intent.putExtra("titleName", string);
            splashActivity.startActivity(intent);
            return;
        }
        String policyTitle = splashActivity.getResources().getString(R.string.private_policy);
        Intent policyIntent = new Intent(splashActivity, PolicyActivity.class);
        policyIntent.putExtra("titleName", policyTitle);
        splashActivity.startActivity(policyIntent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super is not called, so besides dropping the underline the span leaves the text colour
        // as it is instead of applying the link colour.
        textPaint.setUnderlineText(false);
    }
}
