/*
 * Runs a store-locator map screen. It keeps a full store list and a displayed list, and rebuilds
 * the displayed list either by distance from a point or by the stores' own sort order. It draws
 * one marker per usable store plus a marker for the user's point, then moves the camera to frame
 * them. The drawing paths do nothing until setGoogleMap supplies the map. The user's point is
 * saved to UserStore in destroy and read back in setGoogleMap to pick the starting view, and
 * pickup-store changes go through a use case whose observer reports results and loading state to
 * the view.
 */
package com.seldetra.core.android.base_ui.presenter;

import J9.MainThreadProvider;

import P5.IMapDelegate;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.GoogleMap;
import b6.OnMapLoadedCallback;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.StoreLocatorMapView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.StateConverterUtil;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import d6.LatLngBoundsBuilder;
import d6.MapMarker;

import com.google.android.gms.maps.CameraUpdate;

import ga.ThreadExecutorProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import m2.MapUtils;

import K5.IObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper.Stub;

public class StoreLocatorMapPresenter implements BasePresenter {

  /**
   * Displayed list, replaced wholesale by sortStoreList. Its items are the same objects as in
   * fullStoreLocator, so distances set on them also show through the full list.
   */
  StoreLocator mapStoreLocator;
  StoreLocator fullStoreLocator;
  StoreLocatorMapView storeLocatorMapView;
  MapMarker currLocationMarker;
  GoogleMap mMap;
  /**
   * Positions of the store markers drawn by the last showStorePointAndMainPointInZenter call, used
   * later to frame the camera.
   */
  ArrayList<LatLng> latLngs;
  private final ChangePickUpStoreUseCase changePickUpStoreUseCase;
  private final ErrorHandler errorHandler;

  /**
   * The error handler and the use case's service both come from the activity; the use case is
   * disposed in destroy.
   */
  public StoreLocatorMapPresenter(
      StoreLocatorMapView storeLocatorMapView,
      StoreLocator mapStoreLocator,
      StoreLocator fullStoreLocator,
      BaseActivity activity) {
    this.storeLocatorMapView = storeLocatorMapView;
    this.mapStoreLocator = mapStoreLocator;
    this.fullStoreLocator = fullStoreLocator;
    errorHandler = activity.getErrorHandler();

    this.changePickUpStoreUseCase =
        new ChangePickUpStoreUseCase(
            ThreadExecutorProvider.get(),
            MainThreadProvider.get(),
            activity.provideOldMagentoService());
  }

  public StoreLocator getFullStoreLocator() {
    return fullStoreLocator;
  }

  public void setGoogleMap(GoogleMap googleMap, Context context) {
    mMap = googleMap;
    Double latitude = UserStore.getLastLatitude();
    Double longitude = UserStore.getLastLongitude();
    // Both coordinates being zero is treated as no saved point, so stores are ordered by sort
    // order with no user marker. Otherwise the displayed list is drawn as given, without
    // re-sorting.
    if (latitude == 0 && longitude == 0) {
      sortStoreList(null, false, context);
    } else {
      LatLng point = new LatLng(latitude, longitude);
      showStorePointAndMainPointInZenter(mapStoreLocator, point, context);
    }
  }

  /**
   * Returns without drawing when the full list or its items are null. With a point, it keeps items
   * that have coordinates, sets each one's distance, optionally drops far stores, and sorts
   * nearest first. Without a point, it copies the list minus nulls, zeroes every distance and
   * sorts by sort order.
   */
  public void sortStoreList(LatLng currentupdatedLatlog, boolean isFilter, Context context) {
    if (fullStoreLocator == null) {
      return;
    }
    if (fullStoreLocator.getStoreLocators() == null) {
      return;
    }
    LatLng currentLatlog = currentupdatedLatlog;
    if (currentLatlog != null) {
      final ArrayList<StoreLocatorItems> tmpList =
          new ArrayList<>(); // create an empty array list to store radius based locations
      for (StoreLocatorItems storeLocatorItem : fullStoreLocator.getStoreLocators()) {
        if (storeLocatorItem == null) continue;
        if (storeLocatorItem.getLatitude() == null || storeLocatorItem.getLongitude() == null)
          continue;
        LatLng latLog = new LatLng(currentLatlog.a, currentLatlog.b);
        // Sets the distance that the comparator below orders by.
        storeLocatorItem.setDistanceByUser(latLog);
        if (isFilter) { // filter or not filter
          LatLng locationPoint =
              new LatLng(storeLocatorItem.getLatitude(), storeLocatorItem.getLongitude());
          double distanceKm = UtilFunction.getDistanceInKm(currentLatlog, locationPoint);
          // Filtering keeps only stores within the fixed radius in kilometres, e.g. a store 50 km
          // away is kept and one 120 km away is dropped.
          if (distanceKm <= 96.5606) {
            tmpList.add(storeLocatorItem);
          }
        } else {
          tmpList.add(storeLocatorItem);
        }
      }
      // update mapStore locator with filter locations
      mapStoreLocator.setStoreLocators(tmpList);
      // Sort by distance
      Collections.sort(
          mapStoreLocator.getStoreLocators(),
          new Comparator<StoreLocatorItems>() {
            @Override
            public int compare(StoreLocatorItems storeLocatorItems, StoreLocatorItems t1) {
              // Equal distances return 0, and Collections.sort is stable, so tied stores keep
              // their order from the full list.
              if (storeLocatorItems.getDistanceByUser() < t1.getDistanceByUser()) {
                return -1;
              } else if (storeLocatorItems.getDistanceByUser() > t1.getDistanceByUser()) {
                return 1;
              }
              return 0;
            }
          });
    } else { // does not have current point - so sort by sort order
      ArrayList<StoreLocatorItems> sortList = new ArrayList<>(fullStoreLocator.getStoreLocators());
      // Removes every null entry so the loop and comparator below never see a null item. Unlike
      // the point branch, items without coordinates stay in the list here and are skipped only
      // when drawing.
      sortList.removeAll(Collections.singleton(null));
      mapStoreLocator.setStoreLocators(sortList);
      // update distance
      for (StoreLocatorItems storeLocatorItems : mapStoreLocator.getStoreLocators()) {
        storeLocatorItems.setDistanceByUser(0f);
      }

      Collections.sort(
          mapStoreLocator.getStoreLocators(),
          new Comparator<StoreLocatorItems>() {
            @Override
            public int compare(StoreLocatorItems storeLocatorItems, StoreLocatorItems t1) {
              if ((storeLocatorItems.getSortorder()) < (t1.getSortorder())) {
                return -1;
              } else if ((storeLocatorItems.getSortorder()) > (t1.getSortorder())) {
                return 1;
              }
              return 0;
            }
          });
    }
    // Show filter and sort data
    showStorePointAndMainPointInZenter(mapStoreLocator, currentLatlog, context);
  }

  /**
   * Clears the map first. It then adds a marker for each item that has latitude, longitude and
   * store name, adds the user marker if a point is given, and frames the camera once at the end.
   */
  public void showStorePointAndMainPointInZenter(
      StoreLocator storeLocator, LatLng point, Context context) {
    if (mMap != null) {
      // clear everything currently drawn on the map
      try {
        IMapDelegate delegate = mMap.delegate;
        delegate.transactAndReadException(delegate.obtainData(), 14);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      // Built locally and assigned to the field only after every marker is added.
      ArrayList<LatLng> latLngs = new ArrayList<>();
      for (StoreLocatorItems storeLocatorItem : storeLocator.getStoreLocators()) {
        if (storeLocatorItem == null) continue;
        if (storeLocatorItem.getLatitude() == null
            || storeLocatorItem.getLongitude() == null
            || storeLocatorItem.getStoreName() == null) continue;
        LatLng shopLatLng =
            new LatLng(storeLocatorItem.getLatitude(), storeLocatorItem.getLongitude());

        StateConverterUtil util = new StateConverterUtil();
        String state = util.getState(storeLocatorItem.getState());
        // E.g. address "1 Main St", city "Springfield" and zip "62701" give "1 Main
        // St\nSpringfield, <converted state> 62701\n".
        String snippet =
            storeLocatorItem.getAddress()
                + "\n"
                + storeLocatorItem.getCity()
                + ", "
                + state
                + " "
                + storeLocatorItem.getZipcode()
                + "\n";
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.a = shopLatLng;
        markerOptions.b = storeLocatorItem.getStoreName();
        markerOptions.c = snippet;
        markerOptions.d = MapUtils.markerIcon(240f);
        // Tagging the marker with its item lets the store behind a tapped marker be recovered.
        mMap.addMarker(markerOptions).setTag(storeLocatorItem);

        latLngs.add(shopLatLng);
      }
      this.latLngs = latLngs;
      if (point != null) {
        // Passes false so the camera is framed only once, by the call below, not twice.
        showCurrentPoint(point.a, point.b, false, context);
      }

      showCurrentMarkerAndShopBounds(context);
    }
  }

  /**
   * Removes the previous user marker first, so at most one exists; that removal happens even if
   * the map is not set. With animatePoint, the camera centres on the point and is then reframed.
   */
  public void showCurrentPoint(
      Double latitude, Double longitude, boolean animatePoint, Context context) {
    // Replace the current location marker
    if (currLocationMarker != null) {
      currLocationMarker.remove();
    }
    if (mMap != null) {
      LatLng currentLocation = new LatLng(latitude, longitude);
      // add local marker on map
      MarkerOptions markerOptions = new MarkerOptions();
      markerOptions.a = currentLocation;
      markerOptions.b = "Your position";
      markerOptions.d = MapUtils.markerIcon(120f);
      currLocationMarker = mMap.addMarker(markerOptions);

      if (animatePoint) {
        mMap.moveCamera(CameraUpdateFactory.newCenter(currentLocation));
        showCurrentMarkerAndShopBounds(context);
      }
    }
  }

  /**
   * Leaves the camera untouched when no store positions are known. With a user marker, the bounds
   * hold only that marker and the nearest store, e.g. with stores 2 and 5 units away, the 2-unit
   * one. Without a marker, the bounds hold every store.
   */
  private void showCurrentMarkerAndShopBounds(Context context) {
    if (mMap == null) {
      return;
    }

    if (latLngs != null
        && !latLngs.isEmpty()
        && currLocationMarker != null) { // show nearest shop markers

      LatLngBoundsBuilder builder = new LatLngBoundsBuilder();
      float minDistance = Float.MAX_VALUE;
      // Starts at the user position, but any finite distance beats Float.MAX_VALUE, so the first
      // store always replaces it.
      LatLng closestLatLng = currLocationMarker.getPosition();
      for (LatLng latLng : latLngs) {
        float distance = UtilFunction.getDistance(currLocationMarker.getPosition(), latLng);
        if (distance < minDistance) {
          minDistance = distance;
          closestLatLng = latLng;
        }
      }
      builder.include(closestLatLng);
      builder.include(currLocationMarker.getPosition());

      // Padding comes from a dimension resource, so the framed markers are not drawn on the map
      // edge.
      CameraUpdate cu =
          CameraUpdateFactory.newLatLngBounds(
              builder.build(),
              context.getResources().getDimensionPixelSize(R.dimen.home_map_padding));
      mMap.moveCamera(cu);

    } else if (latLngs != null && !latLngs.isEmpty()) { // show all shop available markers
      LatLngBoundsBuilder builder = new LatLngBoundsBuilder();
      for (LatLng latLng : latLngs) {
        if (latLng == null) continue;
        builder.include(latLng);
      }

      CameraUpdate cu =
          CameraUpdateFactory.newLatLngBounds(
              builder.build(),
              context.getResources().getDimensionPixelSize(R.dimen.home_map_padding));
      mMap.moveCamera(cu);
    }
  }

  /**
   * Match ignores case and the loop does not stop, so every item with a matching name triggers a
   * detail call.
   */
  public void openDetail(String clickStoreName) {
    for (StoreLocatorItems storeLocatorItem : mapStoreLocator.getStoreLocators()) {
      if (storeLocatorItem == null || storeLocatorItem.getStoreName() == null) continue;
      if (storeLocatorItem.getStoreName().equalsIgnoreCase(clickStoreName)) {
        storeLocatorMapView.showStorePointDetails(
            storeLocatorItem, mapStoreLocator, fullStoreLocator);
      }
    }
  }

  /**
   * The camera move is deferred until the map reports it has loaded, using the point captured
   * here.
   */
  public void moveToPoint(LatLng point) {
    if (mMap == null) {
      return;
    }
    mMap.setOnMapLoadedCallback(
        new OnMapLoadedCallback() {
          @Override
          public void onMapLoaded() {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(point));
          }
        });
  }

  public void addCircleOnMap(LatLng currentLocation) {}

  /**
   * Everything runs in the map-loaded callback, so a null latLng raises IllegalArgumentException
   * at load time, not when this method is called. It adds a marker, centres on the point, reads
   * the maximum zoom from the map delegate and then zooms to it.
   */
  public void showPoint(LatLng latLng, final String pointName) {
    if (mMap == null) {
      return;
    }
    mMap.setOnMapLoadedCallback(
        new OnMapLoadedCallback() {
          @Override
          public void onMapLoaded() {
            MarkerOptions markerOptions = new MarkerOptions();
            if (latLng == null) {
              throw new IllegalArgumentException(
                  "latlng cannot be null - a position is required.");
            }
            markerOptions.a = latLng;
            markerOptions.b = pointName;
            mMap.addMarker(markerOptions);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

            // read the map's maximum zoom level
            float maxZoomLevel;
            try {
              IMapDelegate delegate = mMap.delegate;
              Parcel reply = delegate.transactAndReadReply(delegate.obtainData(), 2);
              maxZoomLevel = reply.readFloat();
              // The reply parcel is recycled only after its float has been read.
              reply.recycle();
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            // build a camera update that zooms to that level
            CameraUpdate zoomUpdate;
            try {
              IMapDelegate factoryDelegate = CameraUpdateFactory.delegate;
              // Fails with this message if the factory delegate was never set, before any parcel
              // is obtained.
              MapUtils.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized");
              Parcel data = factoryDelegate.obtainData();
              data.writeFloat(maxZoomLevel);
              Parcel reply = factoryDelegate.transactAndReadReply(data, 4);
              // The binder read from the reply is wrapped and becomes the CameraUpdate applied
              // below.
              IObjectWrapper wrapper = Stub.asInterface(reply.readStrongBinder());
              reply.recycle();
              zoomUpdate = new CameraUpdate(wrapper);
            } catch (RemoteException e) {
              // RemoteException is rethrown unchecked, since the callback cannot declare it.
              throw new RuntimeRemoteException(e);
            }
            // Zooming is applied after the centring move above.
            mMap.moveCamera(zoomUpdate);
          }
        });
  }

  /**
   * Loading shown here is hidden in the observer's onComplete or onError.
   */
  public void changeMyStore(String storeCode) {
    storeLocatorMapView.showLoading();
    changePickUpStoreUseCase.execute(
        new ChangeMyStoreObserver(), ChangePickUpStoreUseCase.ChangePickUpStoreParams.forStoreCode(storeCode));
  }

  @Override
  public void resume() {}

  @Override
  public void pause() {}

  /**
   * Saves the user marker's position for the next setGoogleMap call, and disposes the use case
   * before dropping the view reference.
   */
  @Override
  public void destroy() {
    if (currLocationMarker != null) {
      UserStore.setLastLatLng(
          currLocationMarker.getPosition().a, currLocationMarker.getPosition().b);
    }
    changePickUpStoreUseCase.dispose();
    storeLocatorMapView = null;
  }

  /**
   * Inner class, so it reads the presenter's current view and error handler each time it is
   * called.
   */
  public final class ChangeMyStoreObserver extends DefaultObserver<StoreLocator> {
    @Override
    public void onNext(StoreLocator storeLocator) {
      storeLocatorMapView.showChangeMyStoreResult(storeLocator);
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return errorHandler;
    }

    @Override
    public BaseLoadDataView getView() {
      return storeLocatorMapView;
    }

    @Override
    public void onComplete() {
      storeLocatorMapView.hideLoading();
      // After hiding loading, the view receives null, following any non-null result delivered
      // earlier by onNext.
      storeLocatorMapView.showChangeMyStoreResult(null);
    }

    @Override
    public void onError(Throwable throwable) {
      // The base handling runs first, using the error handler and view from the getters above.
      super.onError(throwable);
      storeLocatorMapView.hideLoading();
    }
  }
}
