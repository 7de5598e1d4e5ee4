/*
 * Stand-in for the Daum Maps Android API's marker: a name at a map point.
 */
package net.daum.mf.map.api;

public class MapPOIItem {

	private String itemName = "";
	private MapPoint mapPoint;

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setMapPoint(MapPoint mapPoint) {
		this.mapPoint = mapPoint;
	}

	public MapPoint getMapPoint() {
		return mapPoint;
	}
}
