/*
 * Stand-in for Google Mobile Ads' AdRequest (play-services-ads, served only by Google's Maven
 * repository). It holds only the members the app calls and carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
