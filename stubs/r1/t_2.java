// Stand-in for Glide's RecyclableBufferedInputStream (shrunk name t_2): a plain BufferedInputStream.
package r1;

import java.io.BufferedInputStream;
import java.io.InputStream;

import l1.b_2;

/**
 * mark and reset work as in BufferedInputStream; the array pool is not used.
 */
public class t_2 extends BufferedInputStream {

    public t_2(InputStream in, b_2 arrayPool) {
        super(in);
    }
}
