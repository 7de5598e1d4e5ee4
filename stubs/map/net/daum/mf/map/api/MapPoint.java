/*
 * Stand-in for the Daum Maps Android API's map point: a latitude and a longitude.
 */
package net.daum.mf.map.api;

public class MapPoint {

	public static class GeoCoordinate {
		public final double latitude, longitude;

		GeoCoordinate(double latitude, double longitude) {
			this.latitude = latitude;
			this.longitude = longitude;
		}
	}

	private final GeoCoordinate coord;

	private MapPoint(double latitude, double longitude) {
		coord = new GeoCoordinate(latitude, longitude);
	}

	public static MapPoint mapPointWithGeoCoord(double latitude, double longitude) {
		return new MapPoint(latitude, longitude);
	}

	public GeoCoordinate getMapPointGeoCoord() {
		return coord;
	}
}
