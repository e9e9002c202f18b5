/*
 * Declares an activity with no members of its own on top of BaseActivity.
 */
package alterel.ui.splash;

import alterel.base.BaseActivity;

public class SplashADActivity extends BaseActivity {

}
