// Stand-in for ExoPlayer's VideoSize (shrunk name o_2): an empty value type.
package com.applovin.exoplayer2.m;

public class o_2 {
}
