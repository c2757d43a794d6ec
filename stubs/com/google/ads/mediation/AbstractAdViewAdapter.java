/*
 * Stand-in for a Google Mobile Ads mediation internal (see com.google.android.gms.ads.StandIn):
 * the app reaches it only through the dead mediation modes of its ad listeners. No ad is shown.
 */
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {}
