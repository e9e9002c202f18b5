package app.upgrade.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class UpgradeUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void downloadedApkPassesTheMd5CheckOnlyWithItsOwnDigest() throws Exception {
        File apk = tmp.newFile("update.apk");
        Files.write(apk.toPath(), "abc".getBytes("UTF-8"));
        // MD5("abc")
        assertTrue(UpgradeUtils.checkFileMd5(apk.getPath(), "900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(UpgradeUtils.checkFileMd5(apk.getPath(), "00000000000000000000000000000000"));
        assertFalse(UpgradeUtils.checkFileMd5(new File(tmp.getRoot(), "missing.apk").getPath(),
                "900150983cd24fb0d6963f7d28e17f72"));
    }
}
