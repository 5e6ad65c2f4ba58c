/*
 * Declares an empty final class with no fields or methods.
 */
package com.pribera.android.saint_ad;

public final class AdsGoogleApiModel {
}
