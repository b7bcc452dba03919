/*
 * Lets the user build and keep a list of map locations for one item. Saved locations are loaded
 * from LocationDao into a list and shown as draggable markers, and new ones are added by
 * reverse-geocoding the map centre. Map touches, the buttons and the location client send requests
 * to GeoCoder and PoiSearch, whose results come back later in onGetReverseGeoCodeResult and
 * onGetPoiResult. The locations list, the adapter and the markers list are kept in the same order,
 * so one index names the same place in all three.
 */
package com.mivilor.zbk.mkt.map;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.mivilor.zbk.view.MessageDialog;
import com.mivilor.zbk.wbl60.R;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaiduMapActivity extends FragmentActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

	private Button addressView;
	private View popContainer;
	MapView mapView;

	// 定位相关
	private LocationClient locationClient;

	private BitmapDescriptor markerIcon;
	private PositionAdapter positionAdapter;
	private ListView positionList;
	private TextView selectionCountView;
	private long itemId;
	/**
	 * Markers in the same order as locations: entry i is the marker of location i, which
	 * removeLocation relies on.
	 */
	private ArrayList markers = new ArrayList();
	private SupportMapFragment mapFragment;

	private GeoCoder geoCoder = null;
	private PoiSearch poiSearch = null;

	BaiduMap baiduMap = null;
	/**
	 * Backing list of positionAdapter; ArrayAdapter add and remove change this same list, so its
	 * size is the selection count.
	 */
	List<Model$tbLocation> locations = new ArrayList<Model$tbLocation>();
	
	/**
	 * Page index sent with the next city search; the search button resets it to 0.
	 */
	private int pageNum = 0;
	public MyLocationListener locationListener = new MyLocationListener(this);
	private View.OnDragListener dragListener = new MapDragListener(this);
	private AdapterView.OnItemClickListener itemClickListener =  new PositionClickListener(this);
	/**
	 * Tag of the latest reverse-geocode request (0x38EA, 0xB314 or 1254), matched in
	 * onGetReverseGeoCodeResult.
	 */
	private int requestType;

	  private View.OnTouchListener touchListener=  new MapTouchListener(this);

	  @Override
	  public void onCreate(Bundle savedInstanceState){
	      // Is -1 when the intent has no "iid"; it keys both the query of saved locations and
	      // every new location.
	      itemId =  getIntent().getLongExtra("iid", -1);
	      super.onCreate(savedInstanceState);
		  // The map SDK is initialised before setContentView inflates the layout that holds the
		  // map fragment.
		  SDKInitializer.initialize(getApplicationContext());  

	      markerIcon =  BitmapDescriptorFactory.fromResource(R.drawable.iconmarka_spread);

	      setContentView(R.layout.map_view);
	      
	      addressView =  (Button)findViewById(R.id.tv_adress);
	      popContainer =  findViewById(R.id.pop_container);
	      selectionCountView =  (TextView)findViewById(R.id.selectionNum);
	      // 初始化搜索模块，注册事件监听
	      poiSearch  = PoiSearch.newInstance();
	      poiSearch.setOnGetPoiSearchResultListener(this);
	      geoCoder = GeoCoder.newInstance();
	      geoCoder.setOnGetGeoCodeResultListener(this);

	      mapFragment =  (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
	      // The MapView is taken as the first child of the fragment's root view so that listeners
	      // can be set on it.
	      mapView =  (MapView)((ViewGroup)mapFragment.getView()).getChildAt(0);
	      // Touching or dragging the map shows the address of its centre.
	      mapView.setOnTouchListener(touchListener);
	      mapView.setOnDragListener(dragListener);

	      baiduMap =  mapFragment.getBaiduMap();
	      // 开启定位图层
	      baiduMap.setMyLocationEnabled(true); 

	      locationClient = new LocationClient(this);
	      locationClient.registerLocationListener(locationListener); // 注册监听函数

	      LocationClientOption option =  new LocationClientOption();
	      option.setOpenGps(true);
	      option.setCoorType("bd09ll"); // 设置坐标类型
	      // Asks for a fix every 1000 ms once started; the client is started only from the
	      // start_position button.
	      option.setScanSpan(1000);
	      locationClient.setLocOption(option);
	      
	      // Saved locations get markers in list order, which sets up the index match between
	      // locations and markers.
	      locations = new LocationDao(this,  true).queryByItemId(itemId);
	      if(locations.size() > 0){
	    	  for(Model$tbLocation loc : locations){
	    		  LatLng point =  new LatLng(loc.latitude, loc.longtitude);
	    		  MarkerOptions options = new MarkerOptions().position(point).icon(markerIcon).zIndex(9).draggable(true); 
	    		  Marker marker  = (Marker) baiduMap.addOverlay(options);
	    		  markers.add(marker); 
	    	  }
	      }

	      positionList =  (ListView)findViewById(R.id.list_spread_position);
	      positionAdapter =  new PositionAdapter(this, this, R.layout.position_item, locations);
	      positionList.setAdapter(positionAdapter);
	      // 设置列表点击事件处理函数
	      positionList.setOnItemClickListener(itemClickListener);
          updateCount();
	    
	  }

	  /**
	   * Only one tag is kept, so a result is handled under the tag of the latest request.
	   */
	  void reverseGeocodeAt(LatLng point, int type)
	  {
	      requestType = type;
	      geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
	  }

	  /**
	   * Accepts a location only if its name is not blank and it is not inside the isTooClose box
	   * of any chosen one. The adapter add also appends it to locations, and the row is then
	   * stored, keeping the id from the insert. Otherwise it returns false and changes nothing,
	   * apart from the toast isTooClose may show.
	   */
	  private boolean addLocation(Model$tbLocation loc)
	  {
	      if (! isBlankText(loc.name) && ! isTooClose(loc))
	      {
	          positionAdapter.add(loc);
	          loc.num = 20;
	          LocationDao dao = new LocationDao(this, true);
	          loc.id = dao.insert(loc);
	          // 更新数目
	          updateCount();
	          return true;
	      }
	      return false;
	  }


	  private boolean isBlankText(String input)
	  {
	      // Blank means null, empty, spaces only, or the text "null": "" and "   " are blank, " a"
	      // is not.
	      return input == null || input.matches(" *") || input.equals("null");
	  }

	  /*
	   * 判断是否距离已选中的 POI 点太近
	   */
	  private boolean isTooClose(Model$tbLocation loc)
	  {
	      for(Iterator it=this.locations.iterator(); it.hasNext();){
	    	  Model$tbLocation _loc = ( Model$tbLocation) it.next();
	          // Both coordinates must differ by less than 0.0009018. A point at (30.0005,
	          // 120.0005) near (30.0000, 120.0000) differs by 0.0005 each way and is rejected; a
	          // difference of 0.001 in either one is accepted.
	          if (Math.abs( loc.latitude -  _loc.latitude) < 0.0009018  
	           && Math.abs( loc.longtitude -  _loc.longtitude) < 0.0009018)
	          {
	              Toast
	                  .makeText(this, "与已选地点的距离太小，请重选", Toast.LENGTH_LONG)
	                  .show();

	              return true;
	          }
	      }

	      return false;
	  }
	  
	  /**
	   * A keyword is required. With no city, the map centre is reverse-geocoded under tag 1254,
	   * whose result fills the city field and then starts the search.
	   */
	  private void searchFromInput()
	  {
	      EditText city = (EditText)findViewById(R.id.edit_city);
	      EditText key = (EditText)findViewById(R.id.edit_key);
	      String cityStr = city.getText().toString();
	      String keyStr = key.getText().toString(); 
	      if (keyStr.matches(" *"))
	      {
	    	  MessageDialog dialog = new MessageDialog(this);
	    	  dialog.setMessageRes(R.string.fill_address_first);
	    	  dialog.show();
	      }
	      else if (cityStr.matches(" *"))
	      {
	          Point center =  new Point(this.mapView.getWidth() / 2, this.mapView.getHeight() / 2);
	          LatLng point =  baiduMap.getProjection().fromScreenLocation(center);
	          this.reverseGeocodeAt(point, 1254);
	      }
	      else
	      {
	          this.searchButtonProcess(null);
	      }
	  }

	  /**
	   * Adds the place at the map centre: tag 0x38EA sends the geocode result through addLocation
	   * and gives it a marker.
	   */
	  private void searchAtMapCenter()
	  {
	      Point center =  new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
	      LatLng point =  baiduMap.getProjection().fromScreenLocation(center);
	      this.reverseGeocodeAt(point, 0x38EA);
	  }


	  private void updateCount()
	  {
	      // Concatenating with "" turns the int into text; setText(int) would read it as a
	      // resource id.
	      this.selectionCountView.setText("" + locations.size());
	  }

	  public void removeLocation(Model$tbLocation loc)
	  {
	      // The index is read before the adapter removes the entry, because removal shifts later
	      // items down. The marker at that same index is then removed from the map and from
	      // markers. Nothing changes if the database delete fails.
	      int idx =  locations.indexOf(loc); 
	      LocationDao dao = new LocationDao(this, true);
	      if (dao.delete(loc))
	      {
	          // 从列表和地图中删除
	          positionAdapter.remove(loc);
	          ((Marker) markers.get(idx)).remove();
	          markers.remove(idx);

	          // 更新数目显示
	          updateCount();	          
	      }
	  }

	  public void goToNextPage(View v)
	  {
	      // Searches again with the current fields; pageNum already points past the last page
	      // asked for.
	      searchButtonProcess(null);
	  }

	  public void onClick(View v)
	  {
	      switch (v.getId())
	      {
	      case R.id.back:
	    	  finish();
	    	  break;
	      case R.id.start_position:
	          // 重新开始定位
	          this.firstLocate = true;
	          locationClient.start();
	          break;
          case R.id.nav_right:
          	popContainer.setVisibility(popContainer.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
          	break;
	      case R.id.img_logo:
	      case R.id.tv_adress:
	          this.searchAtMapCenter();
	          break;

	      case R.id.btn_search:
	          // A new search starts again at the first page.
	          pageNum = 0;
	          searchFromInput();
	          break;
	      }
	  }
	  
	  /**
	   * Read and cleared by MyLocationListener; true means the next fix moves the camera.
	   */
	  boolean firstLocate =  true;      

	  @Override
	  protected void onDestroy() {
	      // Stops location updates and releases both search objects before the activity is torn
	      // down.
	      locationClient.stop();
	      geoCoder.destroy();
	      poiSearch.destroy();
	      super.onDestroy();
	  }

	  @Override
	  public void onGetGeoCodeResult(GeoCodeResult result) {
		  
	  }

	  @Override
	  public void onGetPoiDetailResult(PoiDetailResult result) {
	      if (result.error != SearchResult.ERRORNO.NO_ERROR)
	      {
	          Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
	             .show();
	      }
	      else
	      {
	          Toast.makeText(this,
	              result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT)
	              .show();
	      }
	  }

	  @Override
	  public void onGetPoiResult(PoiResult result) {

	      // No result, or nothing found, ends quietly; any error not handled below shows nothing
	      // either.
	      if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND )
	      {
	    	  return;
	      }
	      if ( result.error == SearchResult.ERRORNO.NO_ERROR ) 
	      {
	    	  // clear removes every overlay, location markers included, before the POI results are
	    	  // drawn. The overlay becomes the marker click handler, so taps reach
	    	  // PoiResultOverlay.onPoiClick.
	    	  baiduMap.clear();
	          PoiOverlay overlay =  new PoiResultOverlay(this, baiduMap);
	          baiduMap.setOnMarkerClickListener(overlay);
	          overlay.setData(result);
	          overlay.addToMap();
	          overlay.zoomToSpan();
	          
	          return;
	      }	      
	      if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

	          // 当输入关键字在本市找不到，但在其他城市找到时，返回包含该关键字信息的城市列表
	          String strInfo = "在";
	          // Suggested cities A and B give "在A,B,找到结果", with a trailing comma.
	          for (CityInfo cityInfo : result.getSuggestCityList()) {
	              strInfo += cityInfo.city;
	              strInfo += ",";
	          }
	          strInfo += "找到结果";
	          Toast.makeText(this, strInfo, Toast.LENGTH_LONG).show();
	      }
	  }

	  @Override
	  public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
	  {
	      if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
	      {
	          Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
	          return;
	      }

	      AddressComponent addr =  result.getAddressDetail();
	      switch (this.requestType)
	      {
	      case 0x38EA:
	          LatLng point =  result.getLocation();
	          
	          // The point comes from the geocoder's result, and the full address becomes the
	          // location's name.
	          Model$tbLocation loc = new Model$tbLocation(
	              this.itemId, result.getAddress(), point.latitude, point.longitude); 

	          // 只有地点被接受时才添加标记，使标记与列表一一对应
	          if (this.addLocation(loc))
	          {
	              MarkerOptions options = new MarkerOptions().position(point).icon(markerIcon).zIndex(9).draggable(true);
	              Marker marker = (Marker) baiduMap.addOverlay(options);
	              this.markers.add(marker); 
	          }
	          break;
	          
	      case 0xB314:
	          this.addressView.setText(result.getAddress());
	          View layout =  findViewById(R.id.tv_adress_layout);
	          // The address bar is hidden when the address is blank by isBlankText.
	          layout.setVisibility(isBlankText(result.getAddress()) ? View.INVISIBLE : View.VISIBLE);
	          break;
		case 1254:
			((EditText)findViewById(R.id.edit_city)).setText(addr.city.replace("市", ""));
			searchButtonProcess(null);
			break;
	      }
	  }

	  @Override
	  protected void onPause()
	  {
	      super.onPause();
	  }

	  @Override
	  protected void onRestoreInstanceState(Bundle savedInstanceState)
	  {
	      super.onRestoreInstanceState(savedInstanceState);
	  }

	  @Override
	  protected void onResume()
	  {
	      super.onResume();
	  }

	  @Override
	  protected void onSaveInstanceState(Bundle outState)
	  {
	      super.onSaveInstanceState(outState);
	  }

	  /**
	   * Starts an asynchronous city search whose results arrive in onGetPoiResult; unlike
	   * searchFromInput, it does not check for blank fields.
	   */
	  public void searchButtonProcess(View v) {
	       EditText city = (EditText) findViewById(R.id.edit_city);
	       EditText key = (EditText) findViewById(R.id.edit_key);
	       // Sends the current page number and then advances it, so "next page" asks for the
	       // following page; the search button sets it back to 0 first.
	       poiSearch.searchInCity((new PoiCitySearchOption())
	           .city(city.getText().toString())
	           .keyword(key.getText().toString())
	           .pageNum(pageNum++));
	  }
}
