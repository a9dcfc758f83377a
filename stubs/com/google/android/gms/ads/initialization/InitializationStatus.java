// Stand-in for Google Mobile Ads, which no registry here serves: only the members this app calls, and no ad network.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
