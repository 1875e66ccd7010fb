// Stand-in for ExoPlayer's DecoderReuseEvaluation (shrunk name h_2): an empty value type.
package com.applovin.exoplayer2.c;

public class h_2 {
}
