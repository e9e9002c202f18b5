// Stands in for the TXT reader library's HwTxtPlayActivity (library not served by any registry):
// opens the file given as "FilePath", shows its name on top and its text in pages; a tap in the
// middle shows the menus (bold, text size, page-switch style).
package com.eltetec.txtreaderlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.loader.LoadCallback;
import app.reader.layout.Page;
import app.reader.layout.ReaderError;
import app.reader.layout.TxtChar;

import com.eltetec.txtreaderlib.main.TxtReaderView;
import com.welsalor.alteRel.R;

import java.io.File;

public class HwTxtPlayActivity extends AppCompatActivity {
    public boolean fileExist;
    public TxtReaderView txtReaderView;
    public View topMenu;
    public View bottomMenu;
    public TextView titleText;
    public TextView progressText;
    public TextView textSizeText;
    public View boldButton;
    public View[] switchButtons;

    public static void loadTxtFile(Context context, String path) {
        Intent intent = new Intent(context, HwTxtPlayActivity.class);
        intent.putExtra("FilePath", path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwtxtpaly);
        String path = getIntent().getStringExtra("FilePath");
        fileExist = path != null && new File(path).isFile();
        txtReaderView = findViewById(R.id.activity_hwTxtPlay_readerView);
        topMenu = findViewById(R.id.activity_hwTxtPlay_top);
        bottomMenu = findViewById(R.id.activity_hwTxtPlay_bottom);
        titleText = findViewById(R.id.txtReader_menu_title);
        progressText = findViewById(R.id.activity_hwTxtPlay_progress_text);
        textSizeText = findViewById(R.id.txtRead_menu_textSize);
        boldButton = findViewById(R.id.txtRead_menu_textSetting1_bold);
        switchButtons = new View[]{findViewById(R.id.txtRead_menu_textSetting2_cover),
                findViewById(R.id.txtRead_menu_textSetting2_translate), findViewById(R.id.txtRead_menu_textSetting2_shear)};
        findViewById(R.id.activity_hwTxtPlay_back).setOnClickListener(v -> finish());
        // The same steps as the tree's merged menu handlers (ActionClickListener 22,
        // StorageItemClickListener mode 1), which belong to multi-role classes of other screens.
        boldButton.setOnClickListener(v -> {
            if (fileExist) {
                boolean bold = txtReaderView.getTxtReaderContext().getPrefs().bold;
                txtReaderView.setTextBold(!bold);
                onTextSettingUi(!bold);
            }
        });
        switchButtons[0].setOnClickListener(v -> switchPage(1));
        switchButtons[1].setOnClickListener(v -> switchPage(2));
        switchButtons[2].setOnClickListener(v -> switchPage(3));
        findViewById(R.id.txtRead_menu_textsize_del).setOnClickListener(v -> changeTextSize(-2));
        findViewById(R.id.txtRead_menu_textSize_add).setOnClickListener(v -> changeTextSize(2));
        txtReaderView.centerClickListener = this::toggleMenu;
        txtReaderView.pageChangeListener = this::showProgress;
        if (!fileExist) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        titleText.setText(new File(path).getName());
        txtReaderView.loadTxtFile(path, new LoadCallback() {
            @Override
            public void onError(String str) {
            }

            @Override
            public void onResult(ReaderError readerError) {
                Toast.makeText(HwTxtPlayActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                onTextSettingUi(txtReaderView.getTxtReaderContext().getPrefs().bold);
                onPageSwitchSettingUi(txtReaderView.getTxtReaderContext().getPrefs().pageSwitchMode);
                textSizeText.setText(String.valueOf(txtReaderView.getTxtReaderContext().getPrefs().textSize));
                showProgress();
                txtReaderView.invalidate();
            }
        });
    }

    private void switchPage(int mode) {
        if (fileExist) {
            if (mode == 1) {
                txtReaderView.setPageSwitchByCover();
            } else if (mode == 2) {
                txtReaderView.setPageSwitchByTranslate();
            } else {
                txtReaderView.setPageSwitchByShear();
            }
            onPageSwitchSettingUi(mode);
        }
    }

    private void changeTextSize(int step) {
        if (fileExist) {
            txtReaderView.setTextSize(txtReaderView.getTxtReaderContext().getPrefs().textSize + step);
            textSizeText.setText(String.valueOf(txtReaderView.getTxtReaderContext().getPrefs().textSize));
        }
    }

    private void toggleMenu() {
        int visibility = topMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        topMenu.setVisibility(visibility);
        bottomMenu.setVisibility(visibility);
    }

    /** Shows how far into the file the current page starts, in percent of its paragraphs. */
    private void showProgress() {
        Page page = txtReaderView.getCurrentPage();
        int count = txtReaderView.getTxtReaderContext().paragraphs.size();
        if (page == null || count == 0) {
            return;
        }
        TxtChar first = page.firstChar();
        int percent = txtReaderView.hasNextPage() ? first.paragraphIndex * 100 / count : 100;
        progressText.setText(percent + "%");
    }

    public void onTextSettingUi(boolean bold) {
        boldButton.setSelected(bold);
    }

    public void onPageSwitchSettingUi(int mode) {
        for (int i = 0; i < switchButtons.length; i++) {
            switchButtons[i].setSelected(i + 1 == mode);
        }
    }
}
