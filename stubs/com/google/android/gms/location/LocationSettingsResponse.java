/* Stand-in for Google Play services' LocationSettingsResponse: the settings are satisfied. */
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
