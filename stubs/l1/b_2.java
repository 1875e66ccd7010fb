// Stand-in for Glide's ArrayPool (obfuscated b_2): pools nothing.
package l1;

public class b_2 {
}
