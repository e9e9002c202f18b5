package junk;

/** Told when a group header of the legacy junk list is tapped. */
public interface GroupToggleListener {
    void toggleGroup(int adapterPosition);
}
