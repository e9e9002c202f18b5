package app.upgrade2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.tencent.upgrade.bean.HttpResult;
import com.tencent.upgrade.bean.UpgradeStrategy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.upgrade.util.UpgradeUtils;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckRulesTest {
    @Before
    public void setUp() {
        UpgradeUtils.appContext = RuntimeEnvironment.getApplication();
        NoDisturbHelper.startTimeStampStore.setValue(null);
    }

    @Test
    public void checksInsideTheNoDisturbWindowAreSkippedAndAfterItAreNot() {
        NoDisturbHelper.Config config = new NoDisturbHelper.Config();
        config.periodMillis = 60_000L;
        assertFalse(NoDisturbHelper.isInNoDisturbPeriod(config));

        NoDisturbHelper.startTimeStampStore.setValue(System.currentTimeMillis() - 1_000L);
        assertTrue(NoDisturbHelper.isInNoDisturbPeriod(config));

        NoDisturbHelper.startTimeStampStore.setValue(System.currentTimeMillis() - 61_000L);
        assertFalse(NoDisturbHelper.isInNoDisturbPeriod(config));
    }

    @Test
    public void cachedStrategyParsesIntoAnUpgradeStrategy() {
        String json = UpgradeUtils.convertRDConfigToUpgradeResponse("{\"versionCode\":7,\"buildNo\":2}");
        HttpResult result = new Gson().fromJson(json, new UpgradeConfigImpl().getType());
        assertEquals(0, result.getCode());
        UpgradeStrategy strategy = (UpgradeStrategy) result.getData();
        assertTrue(strategy.isLaterThan(6, 9, "1.0"));
        assertFalse(strategy.isLaterThan(7, 2, "1.0"));
    }
}
