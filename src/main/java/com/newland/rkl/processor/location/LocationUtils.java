/*
 * Produces a location string of one of two kinds: cell data as "mcc,mnc,lac,cid", or coordinates
 * as "longitude,latitude" with five decimals. The singleton keeps the Context passed on first
 * creation. For coordinates it picks an enabled provider and checks permissions, then
 * updateLocation either reads the last known fix or registers locationListener and blocks on lock
 * for up to 10 seconds until onLocationChanged stores a fix and notifies. The longitude and
 * latitude fields are shared between the listener and the waiting caller. Unsupported types, no
 * enabled provider or missing permission give an empty string.
 */
package com.newland.rkl.processor.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.newland.rkl.config.LocationType;

import java.util.List;
import java.util.Locale;

public class LocationUtils {
	private static volatile LocationUtils instance = null;
	private Context context;
	/**
	 * Start at 0 and keep the last stored fix, so a timed-out wait returns the previous or zero
	 * coordinates.
	 */
	private double longitude;
	private double latitude;
	private String provider = null;
	private final Object lock = new Object();
	private LocationManager locationManager;
	public static final int LOCATION_CODE = 301;

	private LocationUtils(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call's context is stored; contexts passed on later calls are ignored.
	 */
	public static LocationUtils getInstance(Context context) {
		if (instance == null)
			synchronized (LocationUtils.class) {
				if (instance == null) {
					instance = new LocationUtils(context);
				}
			}
		return instance;
	}

	public String getLocationInfo(LocationType locationType) {
		String locationInfo = "";
		// Any other value, null included, is logged and yields an empty string.
		if (locationType == LocationType.CELL_LOCATION) {
			locationInfo = getCellLocationInfo();
		} else if (locationType == LocationType.GPS) {
			locationInfo = getGpsLocationInfo();
		} else {
			Log.d("LocationUtils", String.format("Unsupported location type: %s", locationType));
		}
		return locationInfo;
	}

	public boolean hasSimCard(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = tm.getSimState();
		boolean res = false;
		// Only ABSENT and UNKNOWN give false; every other state, including PIN or PUK required,
		// counts as a SIM being present. NETWORK_LOCKED falls through into default, which sets the
		// same value.
		switch (simState) {
		case TelephonyManager.SIM_STATE_ABSENT:
			res = false;
			break;
		case TelephonyManager.SIM_STATE_UNKNOWN:
			res = false;
			break;
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			res = true;
			break;
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			res = true;
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			res = true;
		default:
			res = true;
		}
		Log.d("try", res ? "SIM card" : "no SIM card");
		return res;
	}

	private String getGpsLocationInfo() {
		this.locationManager = ((LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE));
		List<String> providers = this.locationManager.getProviders(true);
		// getProviders(true) lists only enabled providers; the network provider wins when both are
		// enabled.
		if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
			this.provider = LocationManager.NETWORK_PROVIDER;
			Log.d("LocationUtils", "Location provider: Network");
		} else if (providers.contains(LocationManager.GPS_PROVIDER)) {
			this.provider = LocationManager.GPS_PROVIDER;
			Log.d("LocationUtils", "Location provider: GPS");
		} else {
			Log.d("LocationUtils", "No available location provider.");
			return "";
		}
		// Both fine and coarse permission must be granted; if either is missing, no location is
		// read.
		if ((this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				|| (this.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
			Log.d("LocationUtils", "GPS permission required.");
			return "";
		}
		updateLocation(this.provider);
		// Locale.US keeps the decimal point, so the comma stays an unambiguous separator;
		// longitude 116.3975 and latitude 39.9087 give "116.39750,39.90870".
		String locationInfo = String.format(Locale.US, "%.5f,%.5f", this.longitude, this.latitude);
		// Stops updates requested in updateLocation so the listener does not keep running after
		// one reading.
		this.locationManager.removeUpdates(this.locationListener);
		return locationInfo;
	}

	private String getCellLocationInfo() {
		int mnc = 0;
		int cid = 0;
		int lac = 0;

		TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);

		// Without a SIM or operator string, mcc falls back to 460 and mnc stays 0.
		boolean hasSim = hasSimCard(this.context);
		int mcc;
		if (hasSim) {
			String operator = tm.getNetworkOperator();
			if ((operator != null) && (!operator.equals(""))) {
				// The first three characters are the mcc and the rest the mnc: "31026" gives 310
				// and 26. A string shorter than three characters or non-numeric throws out of this
				// method.
				mcc = Integer.parseInt(operator.substring(0, 3));
				mnc = Integer.parseInt(operator.substring(3));
			} else {
				mcc = 460;
			}
		} else {
			mcc = 460;
		}
		// Without permission the cell fields stay 0, but mcc and mnc are still reported.
		if ((this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				|| (this.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
			Log.d("LocationUtils", "Location permission required.");
		} else if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
			CdmaCellLocation location = (CdmaCellLocation) tm.getCellLocation();
			if (location != null) {
				cid = location.getBaseStationId();
				lac = location.getNetworkId();
				// On CDMA the mnc is replaced by the system id, the lac by the network id and the
				// cid by the base station id.
				mnc = location.getSystemId();
			}
		} else if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
			assert (tm != null);
			GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
			if (location != null) {
				cid = location.getCid();
				lac = location.getLac();
			}
		} else {
			Log.d("LocationUtils", "Unknown phone type.");
		}
		// Field order is mcc, mnc, lac, cid: mcc 310, mnc 26, lac 1234, cid 5678 give
		// "310,26,1234,5678".
		return String.format(Locale.US, "%d,%d,%d,%d", mcc, mnc, lac, cid);
	}

	private void updateLocation(String provider) {
		// A cached fix is used directly, however old, and no wait happens.
		Location lastKnownLocation = this.locationManager.getLastKnownLocation(provider);
		if (lastKnownLocation != null) {
			this.longitude = lastKnownLocation.getLongitude();
			this.latitude = lastKnownLocation.getLatitude();
		} else {
			Log.d("LocationUtils", "Location is null, requestLocationUpdates");
			List<String> providers = this.locationManager.getProviders(true);
			if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
				// Zero time and distance ask for every update; callbacks run on the main looper,
				// so they can only end the wait below when this runs on another thread, and on the
				// main thread the wait lasts the full 10 seconds.
				this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, this.locationListener,
						Looper.getMainLooper());

				Log.d("LocationUtils", "requestLocationUpdates: Network");
			}
			if (providers.contains(LocationManager.GPS_PROVIDER)) {
				this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, this.locationListener,
						Looper.getMainLooper());

				Log.d("LocationUtils", "requestLocationUpdates: GPS");
			}
			// Wait up to 10 seconds for the listener to deliver a location
			synchronized (this.lock) {
				try {
					// Returns on notify, timeout or interrupt; after a timeout the fields keep
					// their earlier values.
					this.lock.wait(10000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only onLocationChanged acts; it writes the coordinates before notifying, so the woken caller
	 * reads the new fix. Java requires holding the monitor to call notify.
	 */
	public LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			if (location != null) {
				LocationUtils.this.longitude = location.getLongitude();
				LocationUtils.this.latitude = location.getLatitude();
				synchronized (LocationUtils.this.lock) {
					LocationUtils.this.lock.notify();
				}
			}
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};
}
