package model;

/** Told when the check of the row at an adapter position is tapped (pinned header included). */
public interface JunkItemListener {
    void toggleCheck(int adapterPosition);
}
