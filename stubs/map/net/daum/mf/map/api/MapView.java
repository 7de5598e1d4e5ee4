/*
 * Stand-in for the Daum Maps Android API's map view, which is not served here: it takes the app
 * key, a centre and markers, and draws them plainly (each marker a dot with its name, placed
 * around the centre by its coordinates). Only the members the app's map screens call.
 */
package net.daum.mf.map.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	private String apiKey;
	private MapPoint center;
	private final List<MapPOIItem> items = new ArrayList<MapPOIItem>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(232, 240, 226));
	}

	public void setDaumMapApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getDaumMapApiKey() {
		return apiKey;
	}

	public void setMapCenterPoint(MapPoint point, boolean animated) {
		center = point;
		invalidate();
	}

	public MapPoint getMapCenterPoint() {
		return center;
	}

	public void addPOIItem(MapPOIItem item) {
		items.add(item);
		invalidate();
	}

	public void removeAllPOIItems() {
		items.clear();
		invalidate();
	}

	public MapPOIItem[] getPOIItems() {
		return items.toArray(new MapPOIItem[0]);
	}

	/** Each marker at its offset from the centre, 100 000 pixels a degree. */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (center == null) return;
		paint.setTextSize(36);
		for (MapPOIItem item : items) {
			MapPoint.GeoCoordinate c = center.getMapPointGeoCoord(), p = item.getMapPoint().getMapPointGeoCoord();
			float x = getWidth() / 2f + (float) ((p.longitude - c.longitude) * 100000);
			float y = getHeight() / 2f - (float) ((p.latitude - c.latitude) * 100000);
			paint.setColor(Color.RED);
			canvas.drawCircle(x, y, 16, paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(item.getItemName(), x + 20, y + 12, paint);
		}
	}
}
