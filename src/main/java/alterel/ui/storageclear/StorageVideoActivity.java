/*
 * Shows the storage_media_activity layout and nothing more: onCreate sets the content view but
 * wires no views, data or listeners.
 */
package alterel.ui.storageclear;

import android.os.Bundle;

import alterel.base.BaseActivity;

import com.welsalor.alteRel.R;

import java.util.LinkedHashMap;

public final class StorageVideoActivity extends BaseActivity {
    public StorageVideoActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_media_activity);
    }
}
