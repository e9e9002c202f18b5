package tools;

import scan.ScanType;

/** Receives the type of the tool item the user clicked. */
public interface ToolClickListener {
    void onToolClick(ScanType type);
}
