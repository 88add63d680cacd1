// Stand-in for AppLovin's AdMob mediation adapter (ApplovinAdapter): only the key under which an
// AdMob AdRequest keeps the AppLovin network extras.
package com.applovin.mediation;

public final class ApplovinAdapter {
}
