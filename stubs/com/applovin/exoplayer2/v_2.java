// Stand-in for ExoPlayer's Format (obfuscated v_2): an empty value type.
package com.applovin.exoplayer2;

public class v_2 {
}
