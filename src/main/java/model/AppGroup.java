package model;

import java.util.ArrayList;
import java.util.List;

/** One group of an expandable junk or app list: a header row and its items. */
public class AppGroup {
    public String title;
    public List items = new ArrayList();
    public int category;
    public long size;
    public boolean expanded;
}
