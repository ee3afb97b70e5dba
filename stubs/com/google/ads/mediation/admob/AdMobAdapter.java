// Stand-in for the AdMob mediation adapter (an ad service, not rebuilt here): the class that keys
// the extras bundle of a request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
