// Stand-in for AppLovin's MaxError: an empty marker type; no error is ever reported.
package com.applovin.mediation;

public interface MaxError {
}
