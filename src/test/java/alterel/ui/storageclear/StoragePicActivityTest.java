package alterel.ui.storageclear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import alterel.loader.FakeMediaStore;
import alterel.ui.TestApps;

import app.model.NamedEntry;

import com.welsalor.alteRel.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import storage.StorageType;
import store.CleanDataStore;

@RunWith(RobolectricTestRunner.class)
public class StoragePicActivityTest {

    @Test
    public void selectAllAndDeleteRemovesThePictures() throws Exception {
        FakeMediaStore.install();
        File root = Environment.getExternalStorageDirectory();
        File a = StorageClearActivityTest.file(root, "DCIM/Camera/a.jpg", 300);
        File b = StorageClearActivityTest.file(root, "DCIM/Camera/b.jpg", 400);
        FakeMediaStore.add("images", 7, a, "DCIM/Camera/", "Camera");
        FakeMediaStore.add("images", 8, b, "DCIM/Camera/", "Camera");
        NamedEntry camera = new NamedEntry();
        camera.key = "DCIM/Camera/";
        camera.label = "Camera";
        camera.children.add("content://media/external/images/media/7");
        camera.children.add("content://media/external/images/media/8");
        ArrayList<NamedEntry> folders = new ArrayList<>();
        folders.add(camera);
        CleanDataStore.state.results.put(StorageType.PIC, folders);

        StoragePicActivity activity = Robolectric.buildActivity(StoragePicActivity.class,
                new Intent().putExtra("title", "图片")).setup().get();
        assertEquals(2, activity.adapter.getItemCount());
        activity.findViewById(R.id.delet_select).performClick();
        assertEquals(2, activity.adapter.selectedPaths.size());
        activity.findViewById(R.id.clean_delet_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.runUntil(() -> camera.children.isEmpty());

        assertFalse(a.exists());
        assertFalse(b.exists());
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(activity.adapter.selectedPaths.isEmpty());
    }
}
