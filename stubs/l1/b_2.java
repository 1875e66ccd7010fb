// Stand-in for Glide's ArrayPool (shrunk name b_2): pools nothing.
package l1;

public class b_2 {
}
