/*
 * A single-method interface, so a lambda can implement it.
 */
package callbacks;

/**
 * Receives the position of a clicked list item.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
