/*
 * Loads one bid by the id passed in the starting intent, shows its cargo and bid details, and lets
 * the user confirm it with a plate number, driver name and driver phone. Network calls run in
 * @Background methods, and their results come back through @UiThread methods that fill the views
 * or show messages. The bid field is set only after the details load. The confirm dialog and the
 * confirm request both read it, together with the three driver values that validateInput stores.
 * The order is: initViews, requestGetBidDetail, showBidDetail, then on click validateInput,
 * dialogShow and requestNetworkConfirm. On success, askForSuccessUi opens the deal list and closes
 * this screen.
 */
package com.aldanor.ddhy.activity.deals_list.details;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.activity.deals_list.DealListActivity_;
import com.aldanor.ddhy.model.Bid;
import com.aldanor.ddhy.model.CargoInfo;
import com.aldanor.ddhy.model.VehicleWays;
import com.aldanor.ddhy.remote.BaseMsgResp;
import com.aldanor.ddhy.remote.GetBidDetailResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.RegularExpressionUtils;
import com.aldanor.ddhy.util.StringUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.deals_list_pending_confirmation_activity)
public class PendingConfirmationActivity extends BaseActivity {
    @ViewById(R.id.lv_vehicleWays)//途经地
    ListView mlvVehicleWays;
    @ViewById(R.id.text_volumeTradelista)//方量
    TextView text_volume;
    @ViewById(R.id.text_DestinationTradelista)//目的地
    public TextView text_Destination;
    @ViewById(R.id.text_OriginTradelista)//出发地
    public TextView text_Origin;
    @ViewById(R.id.text_OriginSupplylistb)
    TextView origin;//详细出发地
    @ViewById(R.id.text_DestinationSupplylistb)
    TextView destination;//详细目的地
    @ViewById(R.id.text_nameOfGoodsTradelista)//货物名称
    public TextView text_nameOfGoods;
    @ViewById(R.id.text_weightTradelista)//重量
    public TextView text_weight;
    @ViewById(R.id.text_freightTypeTradelista)//期望运费
    public TextView text_intentFreight;
    @ViewById(R.id.text_QuoteTradelista)//报价
    public EditText text_Quote;
    @ViewById(R.id.text_loadingTimeTradelista)//需要/装车时间
    public TextView text_loadingTime;
    @ViewById(R.id.text_departureTimeTradelista)//发车时间
    public TextView text_departureTime;
    @ViewById(R.id.tv_WhetherTradelista_B)//是否开发票(是/否)
    public TextView text_provideInvoice;
    @ViewById(R.id.text_whenLongTradelista)//时长
    public TextView text_whenLong;
    @ViewById(R.id.text_whetherToInvoiceTradelista)//开发票(s-是 /否- )
    public TextView text_whetherToInvoice;
    @ViewById(R.id.text_supplyInformationTradelista)//货源信息状态
    public TextView text_supplyInformation;
    @ViewById(R.id.text_toBeConfirmedTradelista)//待确认
    public TextView text_bidStatus;
    @ViewById(R.id.tv_expiryDate)//有效期
    TextView mtvExpiryDate;

    @ViewById(R.id.et_LicensePlateNumber)//车牌号
    EditText metLicensePlateNumber;
    @ViewById(R.id.et_driverName)//司机姓名
    EditText metDriverName;
    @ViewById(R.id.et_driverPhone)//司机电话
    EditText metDriverPhone;
    @ViewById(R.id.tv_note)//备注
    TextView mtvNote;

    /**
     * The id of the bid to show, read from the starting intent and sent to getBidDetail.
     */
    @Extra
    long mID;
    /**
     * Null until showDetails runs, then the bid from the detail response; dialogShow and
     * requestNetworkConfirm both dereference it.
     */
    private Bid bid;
    /**
     * Filled only by validateInput, so they hold the trimmed text from the last confirm attempt
     * and not the live contents of the edit fields.
     */
    private String mDriverName, mDriverPhone;
    public String mLicensePlateNumber;

    /**
     * Runs once the views are injected. The progress dialog opened here is closed either by
     * showBidDetail or by the failure path at the end of requestGetBidDetail.
     */
    @AfterViews
    void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));
        initHeader(getString(R.string.textA_D), 0);
        showProgressDialog();
        requestGetBidDetail();
    }

    /**
     * Runs off the main thread, so the remote call does not block the UI.
     */
    @Background
    void requestGetBidDetail() {
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                GetBidDetailResp bidDetail = mRemoteService.getBidDetail(mID);
                showBidDetail(bidDetail);
                // Returning here skips the dismiss below, because showBidDetail dismisses
                // on the UI thread.
                return;
            } catch (BusinessException be) {
                // A BusinessException shows the server's own message, while any other exception
                // falls back to a generic string resource.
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
     * A null response only closes the progress dialog and leaves the screen empty with no message.
     * An unsuccessful one shows its message both as a dialog and as a toast.
     */
    @UiThread
    void showBidDetail(GetBidDetailResp bidDetail) {
        dismissProgressDialog();
        if (bidDetail != null) {
            if (bidDetail.isSuccess()) {
                showDetails(bidDetail);
                dismissProgressDialog();
            } else {
                dialogShowUi(bidDetail.getMsg());
                showToastUi(bidDetail.getMsg());
            }
        }
    }

    /**
     * Builds the two full address strings first and then fills every view. The whole body sits in
     * one try, so an exception such as a missing cargo or bid stops the filling partway and shows
     * a toast, leaving any views already set in place.
     */
    public void showDetails(GetBidDetailResp bidDetail) {
        try {
            bid=bidDetail.getBid();
            CargoInfo cargoInfo = bidDetail.getCargoInfo();
            String strOrigin;
            // If the loading province name equals any of six string resources, the city is left
            // out of the full origin. Otherwise all four parts are joined. For example, a matching
            // province gives province + county + address, while any other province gives province
            // + city + county + address.
            if(getString(R.string.textE_M).equals(cargoInfo.getLoadProName()) ||
                    getString(R.string.textE_N).equals(cargoInfo.getLoadProName())||
                    getString(R.string.textE_O).equals(cargoInfo.getLoadProName())||
                    getString(R.string.textE_P).equals(cargoInfo.getLoadProName())||
                    getString(R.string.textE_Q).equals(cargoInfo.getLoadProName())||
                    getString(R.string.textE_R).equals(cargoInfo.getLoadProName()))
            {
                strOrigin= cargoInfo.getLoadProName() +
                        cargoInfo.getLoadCountyName()+
                        cargoInfo.getLoadAddress();
            }else {
                strOrigin= cargoInfo.getLoadProName() +
                        cargoInfo.getLoadCityName()+
                        cargoInfo.getLoadCountyName()+
                        cargoInfo.getLoadAddress();
            }
            String strDestination;
            // Applies the same six-resource rule to the unloading side to build the full
            // destination.
            if(getString(R.string.textE_M).equals(cargoInfo.getUnloadProName()) ||
                    getString(R.string.textE_N).equals(cargoInfo.getUnloadProName())||
                    getString(R.string.textE_O).equals(cargoInfo.getUnloadProName())||
                    getString(R.string.textE_P).equals(cargoInfo.getUnloadProName())||
                    getString(R.string.textE_Q).equals(cargoInfo.getUnloadProName())||
                    getString(R.string.textE_R).equals(cargoInfo.getUnloadProName()))
            { strDestination= cargoInfo.getUnloadProName() +
                    cargoInfo.getUnloadCountyName()+
                    cargoInfo.getUnloadAddress();
            }else {
                strDestination= cargoInfo.getUnloadProName() +
                        cargoInfo.getUnloadCityName()+
                        cargoInfo.getUnloadCountyName()+
                        cargoInfo.getUnloadAddress();
            }
            // Status names are wrapped in parentheses, so a status text S is shown as "(S)".
            text_supplyInformation.setText("("+bidDetail.getCargoInfo().getInfoStatusName()+")");
            text_nameOfGoods.setText(bidDetail.getCargoInfo().getCargoType());//货物类型
            // The summary row shows only the city names, while the origin and destination rows
            // below show the full addresses.
            text_Origin.setText(bidDetail.getCargoInfo().getLoadCityName());
            text_Destination.setText(bidDetail.getCargoInfo().getUnloadCityName());
            origin.setText(StringUtils.makeNonNull(strOrigin));


            // The waypoint list is shown only when at least one waypoint exists and is hidden for
            // a null or empty list.
            if(cargoInfo.getVehicleWays()!=null&& cargoInfo.getVehicleWays().size()>0)
            {   mlvVehicleWays.setVisibility(View.VISIBLE);
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                try {
                    for (VehicleWays vehicleWays : cargoInfo.getVehicleWays()) {
                                Map<String, Object> map = new HashMap<>();
                                // Waypoints always include the city, with no province check as in
                                // the origin and destination rules.
                                String strVehicleWays = vehicleWays.getProName() +
                                        vehicleWays.getCityName() +
                                        vehicleWays.getCountyName() +
                                        vehicleWays.getAddress();
                                map.put("vehicleWays",strVehicleWays);
                                list.add(map);
                    }
                    // Each map holds a single key, vehicleWays, which SimpleAdapter binds to
                    // tv_VehicleWays in every row, giving one row per waypoint.
                    SimpleAdapter simpleAdapter = new SimpleAdapter(this, list, R.layout.deals_list_supplylist_details_item, new String[]{"vehicleWays"}, new int[]{R.id.tv_VehicleWays});
                    mlvVehicleWays.setAdapter(simpleAdapter);
                 }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                mlvVehicleWays.setVisibility(View.GONE);

            }
            destination.setText(StringUtils.makeNonNull(strDestination));
            // Concatenation with the empty string turns the value into text whatever its type.
            text_weight.setText(""+bidDetail.getCargoInfo().getCargoWeight());//货物重量
            text_volume.setText(""+bidDetail.getCargoInfo().getCargoVolume());//体积

            text_loadingTime.setText(bidDetail.getCargoInfo().getLoadTime());
            text_departureTime.setText(bidDetail.getCargoInfo().getDepartureTime());
            text_whenLong.setText(bidDetail.getCargoInfo().getAging());//时长
            text_intentFreight.setText(""+bidDetail.getCargoInfo().getIntentFreight());//意向运费
            text_bidStatus.setText("("+bidDetail.getBid().getBidStatusName()+")");
            mtvExpiryDate.setText(StringUtils.makeNonNull(bidDetail.getBid().getExpiredTime()));
            metDriverName.setText(StringUtils.makeNonNull(bidDetail.getBid().getDriverName()));
            metDriverPhone.setText(StringUtils.makeNonNull(bidDetail.getBid().getDriverPhone()));
            mtvNote.setText(StringUtils.makeNonNull(bidDetail.getBid().getRemark()));

            text_bidStatus.setText("("+bidDetail.getBid().getBidStatusName()+")");
            // Only the exact string YES selects the invoice labels. Any other value, including
            // null, shows the no-invoice labels.
            if("YES".equals(bidDetail.getBid().getProvideInvoice())){
                text_provideInvoice.setText("是");
                text_whetherToInvoice.setText(  "(要开发票 )");
            }else {
                text_provideInvoice.setText("否");
                text_whetherToInvoice.setText("(不开发票 )");
            }
            // The quote field is filled with the bid price. The confirm request sends only the
            // plate, name and phone, and the dialog reads its price from bid.
            text_Quote.setText(""+bidDetail.getBid().getBidPrice());
        }catch (Exception e){
            showToastUi("数据加载失败");
        }
    }
    /**
     * One handler serves both the back icon and the confirm button, and it branches on the clicked
     * view's id.
     */
    @Click({R.id.button_DetermineTradelista,R.id.iv_back})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back://退出当前页
                this.finish();
                break;
            case R.id.button_DetermineTradelista://确定
                // The network check comes before validation, so when offline the user gets only
                // the network toast and no field errors.
                if (NetworkUtils.checkNetworkAvailable(this)) {
                    // The confirm dialog opens only when validateInput reports valid input.
                    // Otherwise the toast it already showed is the only feedback.
                    if(validateInput()) {
                            dialogShow();
                    }
                } else {
                    showToastUi("请求检查网络是否连接...");
                }
                break;
        }
    }

    /**
     * Returns true only when every check passes. Fields are trimmed and
     * stored in members that the confirm dialog and the confirm request read later. Checks run in
     * order, and only the first failure shows a toast.
     */
    public boolean validateInput() {
        mLicensePlateNumber = metLicensePlateNumber.getText().toString().trim();
        mDriverName = metDriverName.getText().toString().trim();
        mDriverPhone = metDriverPhone.getText().toString().trim();
        // Matches exactly seven characters: one ideograph from the CJK range, one ASCII letter,
        // four letters, digits or underscores, then one final letter, digit, underscore or
        // ideograph. For example, 京A12345 matches: 京, then A, then 1234, then 5. An eighth
        // character fails at the $ anchor.
        String   regex = "^[\\u4e00-\\u9fa5]{1}[a-zA-Z]{1}[a-zA-Z_0-9]{4}[a-zA-Z_0-9_\\u4e00-\\u9fa5]$" ;//验证车牌号
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mLicensePlateNumber);

        boolean isInputValid = true;
        // The empty check comes before the pattern check, so an empty plate gets the more specific
        // prompt. The driver checks run only after the plate passes.
        if (StringUtils.isEmpty(mLicensePlateNumber)) {
            isInputValid = false;
            showToastUi("请输入车牌号");
        }  else if (!matcher.matches()) {
            isInputValid = false; //验证失败
            showToastUi("输入的车牌号不正确,请核对");
        }else if (StringUtils.isEmpty(mDriverName)) {
            isInputValid = false;
            showToastUi("请输入司机姓名");
        }else if (RegularExpressionUtils.isNotMobileNO(mDriverPhone)) {
            isInputValid = false;
            showToastUi("请输入正确的手机号");
        }
        return isInputValid;
    }

    /**
     * The plate, driver name and phone shown here are the trimmed values from validateInput. Expiry
     * and price come from the loaded bid. If details never loaded, bid is null, the exception is
     * printed and no dialog appears.
     */
    public void dialogShow(){
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view  = LayoutInflater.from(this).inflate(R.layout.dialogbox_b,null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            // The four zeros set the spacing around the custom view, so the dialog shows no
            // default padding around it.
            dialog.setView(view, 0, 0, 0, 0);

            TextView  licensePlateNumber = (TextView) view.findViewById(R.id.tv_licensePlateNumber);//车牌号
            TextView  expiryDate = (TextView) view.findViewById(R.id.tv_expiryDate);
            TextView  driverName = (TextView) view.findViewById(R.id.tv_driverName);
            TextView  driverPhone = (TextView) view.findViewById(R.id.tv_driverPhone);
            TextView  price = (TextView) view.findViewById(R.id.tv_price);
            licensePlateNumber.setText(mLicensePlateNumber);
            expiryDate.setText(StringUtils.makeNonNull(bid.getExpiredTime()));
            driverName.setText(StringUtils.makeNonNull(mDriverName));
            driverPhone.setText(StringUtils. makeNonNull(mDriverPhone));
            price.setText(String.valueOf(bid.getBidPrice()));


            Button buttonCancel = (Button) view.findViewById(R.id.dinglogboxButton_Cancel);
            Button buttonConfirm = (Button) view.findViewById(R.id.dinglogboxButton_Confirm);
            // Cancel only closes the dialog. The stored driver values stay as they are until the
            // next validateInput call.
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the dialog first, then shows progress, which requestNetworkConfirm or
                    // askForSuccessUi will close.
                    dialog.dismiss();
                   showProgressDialog();
                   requestNetworkConfirm();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Sends the loaded bid's id with the values captured by validateInput. Success returns before
    * the final dismiss, as in requestGetBidDetail.
    */
   @Background
    void requestNetworkConfirm() {
        // Every failure here, whether a business error, any other exception or no network, shows
        // the same generic string resource.
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                // Sends the id from the loaded bid, not mID, together with the values captured by
                // validateInput.
                BaseMsgResp confirmBid = mRemoteService.getConfirmBid(bid.getId(), mLicensePlateNumber, mDriverName, mDriverPhone);
                askForSuccessUi(confirmBid);
                return;
            } catch (BusinessException e) {
                showToastUi(getString(R.string.textA_S));
            } catch (Exception e) {
                showToastUi(getString(R.string.textA_S));
            }
        } else {
            showToastUi(getString(R.string.textA_S));
        }
        dismissProgressDialog();
    }

    /**
     * On success, the generated intent builder opens the deal list with mPosition set to 2 and
     * this screen finishes, so going back does not return to it. On failure, the response message
     * appears both as a dialog and as a toast, and the screen stays open so the user can try
     * again.
     */
    @UiThread
    void askForSuccessUi(BaseMsgResp confirmBid) {
        dismissProgressDialog();
        if (confirmBid.isSuccess()) {
            DealListActivity_.intent(this).mPosition(2).start();
            this.finish();
        } else {
            dialogShowUi(confirmBid.getMsg());
            showToastUi(confirmBid.getMsg());
        }
    }
}
