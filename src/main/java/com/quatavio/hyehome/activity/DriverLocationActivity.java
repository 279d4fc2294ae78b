/*
 * Shows a driver's position on an AMap map. initMap reads the latitude and longitude extras and
 * places a marker and an 800 by 800 ground overlay at that point. onResume zooms to level 16,
 * centres the camera there and starts a reverse-geocode thread that reports to the handler.
 * Tapping the marker shows the custom info window and the overlay, and tapping the map hides both.
 * Each activity lifecycle callback is forwarded to the MapView, and onDestroy drops pending
 * handler messages.
 */
package com.quatavio.hyehome.activity;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.location.core.GeoPoint;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.GroundOverlay;
import com.amap.api.maps2d.model.GroundOverlayOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.quatavio.hyehome.R;

public class DriverLocationActivity extends BaseActivity implements
		AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnMapLoadedListener,
		AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {

	/**
	 * Parsed from the intent's string extras in initMap and read again by onResume to centre the
	 * camera.
	 */
	private double latitude, longitude;
	private TextView infoTextView;

	private MapView mapView;
	private AMap aMap;
	private GroundOverlay groundOverlay;

	Marker infoMarker;
	Geocoder geocoder;
	/**
	 * Text that getInfoWindow puts into the window each time it builds one; it starts empty.
	 */
	String infoText = "";
	private LatLng latLng;
	private GeoPoint geoPoint;
	/**
	 * Passed to the geocode thread on every onResume; its queued messages are removed in
	 * onDestroy.
	 */
	private Handler handler = new DriverLocationHandler(this);

	private void initTitleBar() {
		ImageButton closeButton = (ImageButton) findViewById(R.id.ib_title_back);
		TextView titleView = (TextView) findViewById(R.id.tv_title_content);
		closeButton.setOnClickListener(new DriverLocationCloseListener(this));
		titleView.setText("司机位置");
	}

	/**
	 * 初始化地图,并添加overlay
	 */
	private void initMap() {
		// getMap is called only while aMap is unset; after that the stored map is reused.
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 地图模式

		Intent intent = getIntent();
		try {
			// Extras arrive as strings, for example "113.26" becomes 113.26.
			longitude = Double.valueOf(intent.getStringExtra("Longitude"));
			latitude = Double.valueOf(intent.getStringExtra("Latitude"));
		} catch (NumberFormatException e) {
			// On an unparsable value the user is told and the activity is asked to finish, but
			// finish does not return from this method, so the rest of initMap still runs.
			showToast("抱歉司机没有上传坐标,暂时不能查看信息！");
			finish();
			e.printStackTrace();
		}

		// latLng keeps plain degrees for the marker, overlay and camera. The geoPoint built below
		// keeps integer microdegrees for reverse geocoding, for example 23.129 × 1E6 = 23129000.
		latLng = new LatLng(latitude, longitude);
		aMap.setOnMapClickListener(this); // 对amap添加单击地图事件监听器
		aMap.setOnMarkerClickListener(this); // 对amap添加单击marker事件监听器
		aMap.setOnInfoWindowClickListener(this); // 对amap添加单击infowindow事件监听器
		aMap.setInfoWindowAdapter(this); // 设置自定义InfoWindow样式
		aMap.setOnMapLoadedListener(this);

		geocoder = new Geocoder(this);
		// 位置坐标
		geoPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));

		// 锚点
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(latLng);
		markerOptions.visible(true);
		// Title and snippet are fixed strings; getInfoWindow does not read them and shows infoText
		// instead.
		markerOptions.title("广州市").snippet("hainan");
		markerOptions.draggable(false);
		markerOptions.icon(BitmapDescriptorFactory
				.fromResource(R.drawable.map_marker_icon));
		// Kept so the click handlers can show or hide this marker's window whichever marker was
		// tapped.
		infoMarker = aMap.addMarker(markerOptions);

		// 覆盖区域
		groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
				.image(BitmapDescriptorFactory
						.fromResource(R.drawable.map_marker_circle_icon))
				.position(latLng, 800f, 800f));

	}

	public void reverseGeocode(GeoPoint geoPoint, Handler handler) {
		new DriverLocationGeocodeThread(this, geoPoint, handler).start();
	}

	/**
	 * 对Marker的点击
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {

		// Hides the tapped marker's window first, then opens the driver marker's window, so only
		// that one stays open.
		marker.hideInfoWindow();
		infoMarker.showInfoWindow();
		groundOverlay.setVisible(true);

		// Returning true consumes the tap, so the map's default marker handling is skipped and
		// only the steps above apply.
		return true;
	}

	/**
	 * 监听amap地图加载成功事件回调
	 */
	@Override
	public void onMapLoaded() {
	}

	/**
	 * 对marker标注点点击响应事件
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	/**
	 * 监听自定义infowindow窗口的infocontents事件回调
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * 监听自定义infowindow窗口的infowindow事件回调
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		// A new view is inflated on each call, so infoTextView always points at the text view of
		// the latest window. Because a view is returned here, getInfoContents is not used for this
		// window.
		View view = getLayoutInflater()
				.inflate(R.layout.map_info_window, null);
		infoTextView = (TextView) view.findViewById(R.id.map_location);
		infoTextView.setText(infoText);

		return view;
	}

	/**
	 * 对地图加载点击回调事件
	 */
	@Override
	public void onMapClick(LatLng clickedPoint) {
		// Undoes onMarkerClick: closes the window and hides the overlay.
		infoMarker.hideInfoWindow();
		groundOverlay.setVisible(false);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_location);
		initTitleBar();

		mapView = (MapView) findViewById(R.id.driver_location_map);
		// The MapView must receive its own onCreate before initMap calls getMap.
		mapView.onCreate(savedInstanceState);
		// 初始化地图
		initMap();

	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		// The overlay is shown again on every resume, even after a map tap has hidden it.
		groundOverlay.setVisible(true);
		// Zoom is set first; the next call then moves the camera to the driver point and keeps
		// that zoom.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
		aMap.moveCamera(CameraUpdateFactory
				.changeLatLng(new LatLng(latitude, longitude)));
		// Runs on each resume, so coming back to this screen starts another geocode thread.
		reverseGeocode(geoPoint, handler);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Drops messages that the geocode thread may still post after the activity is gone.
		handler.removeCallbacksAndMessages(null);
	}

}
