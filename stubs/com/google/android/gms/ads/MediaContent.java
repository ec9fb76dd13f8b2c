// Stand-in for the AdMob SDK (ad service, not served here): the media of a native ad (type only; the stand-in loads no ads).
package com.google.android.gms.ads;

public interface MediaContent {
}
