package model;

/** Where an adapter row lies: its group and, for an item row, its index in the group (-1 for a header). */
public class ItemPosition {
    public int groupIndex;
    public int childIndex = -1;
}
