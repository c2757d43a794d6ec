/*
 * Stand-in for an InMobi SDK internal (see y7). The ad network is not rebuilt.
 */
package com.inmobi.media;

public class X6_2 {}
