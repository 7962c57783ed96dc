/*
 * Shows the full detail of one cargo record, whose id arrives as an intent extra. After the views
 * are bound, init sets up the status bar and header, shows a progress dialog and starts
 * requestNetwork on a background thread. requestNetwork fetches the record through mRemoteService
 * and hands it to successOrNotUi on the UI thread, which keeps the contact phone and fills every
 * view through showDeliveryDetails. The progress dialog is closed either in successOrNotUi or at
 * the end of requestNetwork. The click handler later uses the stored phone for the dialer and
 * passes mID on to QuoteActivity_.
 */
package com.aldanor.ddhy.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.model.CargoInfo;
import com.aldanor.ddhy.model.VehicleWays;
import com.aldanor.ddhy.remote.GetCargoInfoDetailResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.StringUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Description: 供应货运 列表点击  跳转到详情界面
 */
@EActivity(R.layout.main_supplylist_details_activity)
public class SupplylistDetailsActivity extends BaseActivity {
	// 获取上一个界面传递过来的id
	@Extra
	long mID;

	private Long biddingID;

	@ViewById(R.id.text_hairDateSupplylistb)
	TextView publishDate;
	@ViewById(R.id.text_loadingTimeSupplylistb)
	TextView loadingTime;
	@ViewById(R.id.text_departureTimeSupplylistb)
	TextView departureTime;
	@ViewById(R.id.text_whenLongSupplylistb)
	TextView transitTime;
	@ViewById(R.id.text_OriginSupplylistb)
	TextView origin;
	@ViewById(R.id.lv_vehicleWays)
	ListView mlvVehicleWays;
	@ViewById(R.id.text_DestinationSupplylistb)
	TextView destination;
	@ViewById(R.id.text_nameOfGoodsSupplylistb)
	TextView nameOfGood;
	@ViewById(R.id.text_WeightSupplylistb)
	TextView weight;
	@ViewById(R.id.text_VolumeSupplylistb)
	TextView volume;
	@ViewById(R.id.text_ModelsSupplylistb)
	TextView models;
	@ViewById(R.id.text_theCommanderSupplylistb)
	TextView vehicleLength;
	@ViewById(R.id.text_Freight_Supplylistb)
	TextView freight;
	@ViewById(R.id.text_MessageSupplylistb)
	TextView message;

	// 电话号码
	private String mobilePhone = "";

	@AfterViews
	void initViews() {
		init();
	}

	/**
	 * Description: 初始化header
	 */
	public void init() {
		StatusBarUtil.setColorNoTranslucent(this,Color.parseColor("#2bb8aa"));

		super.initHeader(getString(R.string.textY), View.VISIBLE);
		// The dialog opened here must be closed on every outcome: successOrNotUi closes it after a
		// response, and the last line of requestNetwork closes it after any failure.
		showProgressDialog();
		requestNetwork();
	}
	/**
	 * 加载网络数据
	 */
	@Background void requestNetwork()
	{
		// Without a connection no request is sent; the user only gets a toast and the dialog is
		// closed.
		if (NetworkUtils.checkNetworkAvailable(this)) {
			try {
				GetCargoInfoDetailResp cargoInfoDetail = mRemoteService
						.getCargoInfoDetail(mID);
				// successOrNotUi is posted to the UI thread and closes the dialog itself, so the
				// return skips the dismiss call at the end of this method.
				successOrNotUi(cargoInfoDetail);
				return;
			} catch (BusinessException be) {
				// A BusinessException carries its own message, which is shown as is; any other
				// failure gets the generic resource text.
				showToastUi(be.getErrMsg());
			} catch (Exception e) {
				showToastUi(getString(R.string.textA_S));
			}
		} else {
			showToastUi(getString(R.string.textD));
		}
		dismissProgressDialog();
	}

	/**
	 * Handles the response on the UI thread. A null response falls into the catch and shows the
	 * load-failure toast. When the flag reports failure, the server message is shown both as a
	 * dialog and as a toast.
	 */
	@UiThread
	void successOrNotUi(GetCargoInfoDetailResp cargoInfoDetail) {
		dismissProgressDialog();
		try{
			if (cargoInfoDetail.isSuccess()) {
				CargoInfo cargoInfo = cargoInfoDetail.getCargoInfo();
				biddingID = cargoInfo.getId();
				// Until this runs, mobilePhone stays "", so pressing the phone button before the
				// data loads opens the dialer with an empty number.
				mobilePhone = cargoInfo.getStartcontactphone();
				showDeliveryDetails(cargoInfo);
			} else {
				dialogShowUi(cargoInfoDetail.getMsg());
				showToastUi(cargoInfoDetail.getMsg());
			}
		}	catch (Exception e) {
			showToastUi("加载数据失败");
		}
	}

	/**
	 * 获取网络数据并显示出来
	 */
	private void showDeliveryDetails(CargoInfo cargoInfo) {
		// Any exception stops filling at that point and only shows a toast; views already set keep
		// their new text.
		try {
			String strOrigin;

			// If the loading province name equals any of the six string resources, the city part
			// is left out. Example: province "A", city "B", county "C", address "D" gives "ACD"
			// when "A" matches and "ABCD" otherwise. A null part is concatenated as the text
			// "null".
			if (getString(R.string.textE_M).equals(cargoInfo.getLoadProName()) ||
					getString(R.string.textE_N).equals(cargoInfo.getLoadProName()) ||
					getString(R.string.textE_O).equals(cargoInfo.getLoadProName()) ||
					getString(R.string.textE_P).equals(cargoInfo.getLoadProName()) ||
					getString(R.string.textE_Q).equals(cargoInfo.getLoadProName()) ||
					getString(R.string.textE_R).equals(cargoInfo.getLoadProName())
					) {
				strOrigin = cargoInfo.getLoadProName() +
						cargoInfo.getLoadCountyName() +
						cargoInfo.getLoadAddress();
			} else {
				strOrigin = cargoInfo.getLoadProName() +
					cargoInfo.getLoadCityName() +
					cargoInfo.getLoadCountyName() +
					cargoInfo.getLoadAddress();
			}

			String strDestination;

			// Builds the destination by the same rule as the origin, using the unloading fields.
			if (getString(R.string.textE_M).equals(cargoInfo.getUnloadProName()) ||
					getString(R.string.textE_N).equals(cargoInfo.getUnloadProName()) ||
					getString(R.string.textE_O).equals(cargoInfo.getUnloadProName()) ||
					getString(R.string.textE_P).equals(cargoInfo.getUnloadProName()) ||
					getString(R.string.textE_Q).equals(cargoInfo.getUnloadProName()) ||
					getString(R.string.textE_R).equals(cargoInfo.getUnloadProName())
					) {
				strDestination = cargoInfo.getUnloadProName() +
						cargoInfo.getUnloadCountyName() +
						cargoInfo.getUnloadAddress();
			} else {
				strDestination = cargoInfo.getUnloadProName() +
					cargoInfo.getUnloadCityName() +
					cargoInfo.getUnloadCountyName() +
					cargoInfo.getUnloadAddress();
			}

			publishDate.setText(StringUtils.makeNonNull(cargoInfo
					.getCreateTime()));
			loadingTime.setText(StringUtils.makeNonNull(cargoInfo
					.getLoadTime()));
			departureTime.setText(StringUtils.makeNonNull(cargoInfo
					.getDepartureTime()));
			transitTime.setText(StringUtils.makeNonNull(cargoInfo
					.getAging()));
			origin.setText(StringUtils.makeNonNull(strOrigin));

			// The route list is shown only when there is at least one waypoint; otherwise it is
			// set to GONE so it takes no space.
			if(cargoInfo.getVehicleWays() != null && cargoInfo.getVehicleWays().size() > 0) {
				mlvVehicleWays.setVisibility(View.VISIBLE);

				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				try {
					for (VehicleWays vehicleWays : cargoInfo.getVehicleWays()) {
						Map<String, Object> map = new HashMap<String, Object>();
						// Waypoints always include the city name, unlike origin and destination.
						String strVehicleWays = vehicleWays.getProName() +
								vehicleWays.getCityName() +
								vehicleWays.getCountyName() +
								vehicleWays.getAddress();
						map.put("vehicleWays", strVehicleWays);
						list.add(map);
					}
					// SimpleAdapter binds the "vehicleWays" key of each map to tv_VehicleWays in
					// the item layout, so this key must match the one put into each map above.
					SimpleAdapter simpleAdapter = new SimpleAdapter(this
							, list
							, R.layout.main_supplylist_details_item
							, new String[]{"vehicleWays"}
							, new int[]{R.id.tv_VehicleWays}
					);

					mlvVehicleWays.setAdapter(simpleAdapter);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else {
				mlvVehicleWays.setVisibility(View.GONE);
			}

			destination.setText(StringUtils.makeNonNull(strDestination));
			nameOfGood.setText(StringUtils
					.makeNonNull(cargoInfo.getCargoType()));
			weight.setText(String.valueOf(cargoInfo.getCargoWeight()));
			volume.setText(String.valueOf(cargoInfo.getCargoVolume()));
			// Vehicle type and coach type are joined with no separator.
			models.setText(StringUtils.makeNonNull(cargoInfo
					.getVehicleType())
					+ StringUtils.makeNonNull(cargoInfo
					.getVehicleCoachType()));
			vehicleLength.setText(String.valueOf(cargoInfo
					.getVehicleLength()));
			freight.setText(String.valueOf(cargoInfo
					.getIntentFreight()));
			message.setText(StringUtils.makeNonNull(cargoInfo
					.getRemark()));
		} catch (Exception e) {
			showToastUi("加载数据失败");
		}
	}
	
	/**
	 * Handles three views: back, the phone button and the bid button.
	 */
	@Click({
		R.id.iv_back, R.id.button_pullUpThePhoneSupplylistb,
		R.id.button_BiddingSupplylistb
	})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.button_pullUpThePhoneSupplylistb:
			try{/* 拉起电话 */
				// ACTION_DIAL only opens the dialer with the number filled in and does not place a
				// call. An exception such as no app handling the intent shows the no-number toast.
				Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobilePhone));
				startActivity(intentPhone);
			}catch (Exception e){
				showToastUi("无电话号码");
			}
			break;
		// 跳转界面
		case R.id.button_BiddingSupplylistb:
			
			// Passes the incoming mID as mBiddingID, then finishes this screen so it is not left
			// on the back stack.
			QuoteActivity_.intent(this).mBiddingID(mID).start();
			finish();
			break;
		}
	}
}
