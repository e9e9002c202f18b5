package alterel.jni;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ScanManagerTest {

    @Test
    public void typesFollowTheFirstMatchingExtension() {
        assertEquals(2, ScanManager.mediaType("clip.MP4"));
        assertEquals(3, ScanManager.mediaType("game.apk"));
        assertEquals(6, ScanManager.mediaType("pack.zip"));
        assertEquals(7, ScanManager.mediaType("app.log"));
        assertEquals(5, ScanManager.mediaType("scan.pdf.png"));
        assertEquals(1, ScanManager.mediaType("photo.jpg"));
        assertEquals(0, ScanManager.mediaType("data.bin"));
    }

    @Test
    public void foldersCarryTheirSizeAndEmptyFoldersAreKindTen() throws Exception {
        File root = Files.createTempDirectory("scan").toFile();
        new File(root, "sub/empty").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(root, "sub/a.log"))) {
            out.write(new byte[7]);
        }
        final Map<String, long[]> seen = new HashMap<>();
        ScanManager.getInstance().scanFiles(root.getPath(), true, new JniListener() {
            @Override
            public void callbackListener(String name, String path, String parent, int type, long time, long size) {
                seen.put(path, new long[]{type, size});
                assertEquals(new File(path).getName(), name);
                assertEquals(new File(path).getParent(), parent);
            }
        });
        assertEquals(4, seen.size());
        assertEquals(7, seen.get(new File(root, "sub/a.log").getPath())[0]);
        assertEquals(10, seen.get(new File(root, "sub/empty").getPath())[0]);
        assertEquals(9, seen.get(new File(root, "sub").getPath())[0]);
        assertEquals(7, seen.get(root.getPath())[1]);
    }
}
