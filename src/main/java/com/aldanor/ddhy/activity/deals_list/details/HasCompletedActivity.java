/*
 * Shows the detail of a finished bid, looked up by mID, including the driver and vehicle assigned
 * to it. initViews delegates to init, which opens a progress dialog and starts requestNetwork on a
 * background thread. The fetched response is posted to askForSuccess on the UI thread, which calls
 * showDetails on success or reports the server message otherwise. The progress dialog is dismissed
 * on each path out of the fetch: no network, an exception, and any response. Besides the cargo and
 * quote fields, this screen also shows licence plate, driver name and driver phone from the bid.
 */
package com.aldanor.ddhy.activity.deals_list.details;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.model.CargoInfo;
import com.aldanor.ddhy.model.VehicleWays;
import com.aldanor.ddhy.remote.GetBidDetailResp;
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

@EActivity(R.layout.deals_list_hascompleted_activity)
public class HasCompletedActivity extends BaseActivity  {
    /**
     * Bid id from the launching intent's extras, sent as is to getBidDetail.
     */
    @Extra
    long mID;

    @ViewById(R.id.text_supplyInformationTradelista)
    public TextView text_supplyInformation;//详情状态
    @ViewById(R.id.text_nameOfGoodsTradelista)
    public TextView text_nameOfGoods;//货物名称

    @ViewById(R.id.text_OriginTradelista)
    public TextView text_Origin;//装货城市

    @ViewById(R.id.text_DestinationTradelista)
    public TextView text_Destination;//卸货城市

    @ViewById(R.id.text_weightTradelista)
    public TextView text_weight;//重量

    @ViewById(R.id.text_volumeTradelista)
    TextView text_volume;//体积

    @ViewById(R.id.text_loadingTimeTradelista)
    public TextView text_loadingTime;//装货时间

    @ViewById(R.id.text_departureTimeTradelista)
    public TextView text_departureTime;//发车时间

    @ViewById(R.id.text_whenLongTradelista)
    public TextView text_whenLong;//运送时效

    @ViewById(R.id.text_freightTypeTradelista)
    public TextView text_intentFreight;//期望运费

    @ViewById(R.id.text_toBeConfirmedTradelista)
    public TextView text_bidStatus;//详情状态

    @ViewById(R.id.tv_driverPhone)
    TextView mtvDriverPhone;//司机联系方式

    @ViewById(R.id.tv_note)
    TextView mtvNote;//备注

    @ViewById(R.id.tv_LicensePlateNumber)
    TextView mtvLicensePlateNumber;//车牌号码

    @ViewById(R.id.tv_expiryDate)
    TextView mtvExpiryDate;//截止竞价

    @ViewById(R.id.tv_driverName)
    TextView mtvDriverName;//司机姓名

    @ViewById(R.id.text_WhetherTradelista_B)
    public TextView text_provideInvoice;//是否开发票

    @ViewById(R.id.text_QuoteTradelista)
    public TextView text_Quote;//报价

    @ViewById(R.id.text_OriginSupplylistb)
    TextView origin;//出发

    @ViewById(R.id.text_DestinationSupplylistb)
    TextView destination;//目的地


    @ViewById(R.id.lv_vehicleWays) //到货地点
    ListView mlvVehicleWays;

    @ViewById(R.id.text_whetherToInvoiceTradelista)
    public TextView text_whetherToInvoice;//报价后是否有发票

    @AfterViews
    void initViews(){
        // All setup lives in the public init. Each call to it opens a new dialog and issues a
        // fresh request.
        init();
    }

    public void init() {
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));
        initHeader(getString(R.string.textA_D), 0);
        showProgressDialog();
        requestNetwork();
    }

    @Background
    void requestNetwork() {
        // Offline: the message is toasted and the dialog closed, leaving the fields as laid out.
        if (!NetworkUtils.checkNetworkAvailable(this)) {
            showToastUi(getString(R.string.textD));
            dismissProgressDialog();
            return;
        }

        try {
            GetBidDetailResp resp = mRemoteService.getBidDetail(mID);
            askForSuccess(resp);
        } catch (BusinessException be) {
            // The business error's own message is shown; other exceptions show getMessage instead.
            showToastUi(be.getErrMsg());
            dismissProgressDialog();
        } catch (Exception e) {
            showToastUi(e.getMessage());
            dismissProgressDialog();
        }
    }

    @UiThread
    void askForSuccess(GetBidDetailResp resp) {
        // Closed before the response is inspected, so the dialog never outlives the request, even
        // when the response is null.
        dismissProgressDialog();

        if (resp != null) {
            if (resp.isSuccess()) {
                showDetails(resp);
            } else {
                // A failed response's message appears both in a dialog and in a toast.
                dialogShowUi(resp.getMsg());
                showToastUi(resp.getMsg());
            }
        }
    }

    /**
     * Copies the response into the views. Everything sits in one try block, so the first
     * exception, for example from a null cargo info or bid, ends the method with only the fields
     * set so far updated.
     */
    public void showDetails(GetBidDetailResp resp) {
        try {
            CargoInfo cargoInfo = resp.getCargoInfo();
            String loadAddress = null;
            // When the load province name matches one of six string resources, the city part is
            // dropped. For example, province P, city C, county K and address A give PKA on a match
            // and PCKA otherwise.
            if (getString(R.string.textE_M).equals(cargoInfo.getLoadProName()) || getString(R.string.textE_N).equals(cargoInfo.getLoadProName())  || getString(R.string.textE_O).equals(cargoInfo.getLoadProName()) || getString(R.string.textE_P).equals(cargoInfo.getLoadProName())  || getString(R.string.textE_Q).equals(cargoInfo.getLoadProName()) || getString(R.string.textE_R).equals(cargoInfo.getLoadProName())) {
                loadAddress =  cargoInfo.getLoadProName() + cargoInfo.getLoadCountyName() + cargoInfo.getLoadAddress();
            }else {
                loadAddress =  cargoInfo.getLoadProName() + cargoInfo.getLoadCityName() + cargoInfo.getLoadCountyName() + cargoInfo.getLoadAddress();
            }
            String unloadAddress = null;
            // The unload address follows the same rule, based on its own province name.
            if (getString(R.string.textE_M).equals(cargoInfo.getUnloadProName()) || getString(R.string.textE_N).equals(cargoInfo.getUnloadProName())  || getString(R.string.textE_O).equals(cargoInfo.getUnloadProName()) || getString(R.string.textE_P).equals(cargoInfo.getUnloadProName())  || getString(R.string.textE_Q).equals(cargoInfo.getUnloadProName()) || getString(R.string.textE_R).equals(cargoInfo.getUnloadProName())) {
                unloadAddress = cargoInfo.getUnloadProName() +  cargoInfo.getUnloadCountyName() + cargoInfo.getUnloadAddress();
            }else {
                unloadAddress = cargoInfo.getUnloadProName() +  cargoInfo.getUnloadCityName() + cargoInfo.getUnloadCountyName() + cargoInfo.getUnloadAddress();
            }
        // Status name and cargo type pass through makeNonNull before being shown, and the status
        // is wrapped in parentheses.
        text_supplyInformation.setText("(" +StringUtils.makeNonNull(resp.getCargoInfo().getInfoStatusName())+ ")");
        text_nameOfGoods.setText(StringUtils.makeNonNull(resp.getCargoInfo().getCargoType()));
        //装货城市
        text_Origin.setText( resp.getCargoInfo().getLoadCityName());
        //卸货城市
        text_Destination.setText(StringUtils.makeNonNull(resp.getCargoInfo().getUnloadCityName()));
        origin.setText(StringUtils.makeNonNull(loadAddress));
        // Route stops are listed only when present; otherwise the list view is hidden.
        if (cargoInfo.getVehicleWays() != null && cargoInfo.getVehicleWays().size() > 0) {
            mlvVehicleWays.setVisibility(View.VISIBLE);
            List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
            try {
                for (VehicleWays vehicleWays : cargoInfo.getVehicleWays()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Every stop keeps its city, whatever its province.
                    String strVehicleWays = vehicleWays.getProName() + vehicleWays.getCityName() + vehicleWays.getCountyName() + vehicleWays.getAddress();
                    map.put("vehicleWays", strVehicleWays);
                    data.add(map);
                }
                // The from key vehicleWays names the map entry whose value fills tv_VehicleWays in
                // each row.
                SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.deals_list_supplylist_details_item, new String[]{"vehicleWays"}, new int[]{R.id.tv_VehicleWays});
                mlvVehicleWays.setAdapter(simpleAdapter);
            } catch (Exception e) {
                // Errors while building rows are logged, and the rest of the screen is still
                // filled.
                e.printStackTrace();
            }
        }else {
            mlvVehicleWays.setVisibility(View.GONE);
        }
        destination.setText(StringUtils.makeNonNull(unloadAddress));
        //货物重量
        text_weight.setText(resp.getCargoInfo().getCargoWeight()+"");
        //货物体积
        text_volume.setText(resp.getCargoInfo().getCargoVolume()+"");
        //装货时间
        text_loadingTime.setText(StringUtils.makeNonNull(resp.getCargoInfo().getLoadTime()));
        //发车时间
        text_departureTime.setText(StringUtils.makeNonNull(resp.getCargoInfo().getDepartureTime()));
        //运送时效
        text_whenLong.setText(StringUtils.makeNonNull(resp.getCargoInfo().getAging()));
        //期望运费
        text_intentFreight.setText(resp.getCargoInfo().getIntentFreight()+"");
        // From here on every value is read from the bid, so a null bid throws at this line and
        // none of the bid fields below are set.
        text_bidStatus.setText("(" +resp.getBid().getBidStatusName()+ ")");
        // Plate, deadline, driver name and driver phone are passed through makeNonNull before
        // display.
        mtvLicensePlateNumber.setText(StringUtils.makeNonNull(resp.getBid().getVehicleNo()));//车牌号
        mtvExpiryDate.setText(StringUtils.makeNonNull(resp.getBid().getExpiredTime()));//截止竞价
        mtvDriverName.setText(StringUtils.makeNonNull(resp.getBid().getDriverName()));//司机姓名
        mtvDriverPhone.setText(StringUtils.makeNonNull(resp.getBid().getDriverPhone()));//联系方式
        mtvNote.setText(StringUtils.makeNonNull(resp.getBid().getRemark()));
        text_bidStatus.setText("("+resp.getBid().getBidStatusName()+")");
        //是否开发票
        if ("YES".equals(resp.getBid().getProvideInvoice())) {
            // Only an exact YES selects the invoice labels; any other value, null included, gives
            // the no labels.
            text_provideInvoice.setText("是");
            text_whetherToInvoice.setText("(要开发票 )");
        }else {
            text_provideInvoice.setText("否");
            text_whetherToInvoice.setText("(不开发票 )");
        }
        //报价
        text_Quote.setText(resp.getBid().getBidPrice()+"");
        } catch (Exception e) {
        }
    }

    /**
     * The back button finishes this screen.
     */
    @Click(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
