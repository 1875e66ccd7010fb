// Stand-in for AppLovin's MaxAd: an empty marker type; no ad ever exists.
package com.applovin.mediation;

public interface MaxAd {
}
