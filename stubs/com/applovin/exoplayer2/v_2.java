// Stand-in for ExoPlayer's Format (shrunk name v_2): an empty value type.
package com.applovin.exoplayer2;

public class v_2 {
}
