/*
 * Shows one cargo listing with the bid info returned for it and lets the user submit a price
 * quote. On start, a background request loads the cargo and bid by the id passed in as an extra,
 * and a UI-thread callback fills the views and preselects the invoice option from the stored rate.
 * Submitting first validates the inputs and stores trimmed values in fields, then a background
 * call sends them. The result appears on the UI thread as a dialog that either opens the deal list
 * or closes the screen. The radio-group listener keeps the invoice rate and the yes/no flag in
 * step with the checked button.
 */
package com.aldanor.ddhy.activity.main;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.aldanor.ddhy.R;
import com.aldanor.ddhy.activity.BaseActivity;
import com.aldanor.ddhy.activity.deals_list.DealListActivity_;
import com.aldanor.ddhy.model.Bid;
import com.aldanor.ddhy.model.CargoInfo;
import com.aldanor.ddhy.remote.BaseMsgResp;
import com.aldanor.ddhy.remote.GetUserBidInfoResp;
import com.aldanor.ddhy.shared.BusinessException;
import com.aldanor.ddhy.util.NetworkUtils;
import com.aldanor.ddhy.util.StringUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.main_quote_activity)
public class QuoteActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The same id is used to load the listing and to submit the bid.
     */
    @Extra
    public long mBiddingID;

    @ViewById(R.id.text_WhetherTradelista_quote)
    TextView infoStatus_quote;

    @ViewById(R.id.text_nameOfGoods_quote)
    TextView nameOfGoods_quote;

    @ViewById(R.id.text_originPoint_quote)
    TextView originPoint_quote;

    @ViewById(R.id.text_Destination_quote)
    TextView destination_quote;

    @ViewById(R.id.text_weightVolume_quote)
    TextView weightVolume_quote;

    @ViewById(R.id.text_loadingTime_quote)
    TextView loadingTime_quote;

    @ViewById(R.id.text_departureTime_quote)
    TextView departureTime_quote;

    @ViewById(R.id.text_needTime_quote)
    TextView needTime_quote;

    @ViewById(R.id.text_Freight_quote)
    TextView freight_quote;

    @ViewById(R.id.edit_Quote)
    EditText edit_quote;

    @ViewById(R.id.tv_vexpiryDate)
    TextView mtvExpiryDate;

    @ViewById(R.id.et_note)
    EditText metNote;

    @ViewById(R.id.button_Submit)
    Button button_Submit;

    public TimePickerView mTimePickerView;
    public String mExpiryDate;
    public String mNote;

    /**
     * Set by isInputComplete and read by biddingThread, so it holds the text as it was at the last
     * submit.
     */
    private String strQuote;

    @ViewById(R.id.rg_invoiceType)
    RadioGroup mRadioGroup;

    @ViewById(R.id.rb_vatInvoice)
    RadioButton vatInvoice;

    @ViewById(R.id.rb_commonInvoice)
    RadioButton commonInvoice;

    @ViewById(R.id.rb_noInvoice)
    RadioButton noInvoice;

    /**
     * Written only by onCheckedChanged, as "0", "6" or "11", paired with "NO" or "YES" in
     * whetherToProvideInvoices.
     */
    private String invoiceRate;
    private String whetherToProvideInvoices;

    private CargoInfo cargoInfo;

    @AfterViews
    void initViews() {
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#2bb8aa"));
        initHeader(getString(R.string.textA_E), View.VISIBLE);
        // Registered before the load starts, so that setChecked in showInformation fires
        // onCheckedChanged and fills the invoice fields for a preselected rate.
        mRadioGroup.setOnCheckedChangeListener(this);
        datePickers();
        // This dialog is closed by showGetUserBidInfo on a response, or at the end of
        // requestGetUserBidInfo when the call fails.
        showProgressDialog();
        requestGetUserBidInfo();
    }

    @Click({R.id.button_Submit, R.id.lv_vexpiryDate, R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Submit:
                // Submits only after validation passes. The dialog is closed by showSubmitResult or
                // by biddingThread's failure path.
                if(isInputComplete()){
                    showProgressDialog();
                    biddingThread();
                }
                break;
            case R.id.lv_vexpiryDate:
                mTimePickerView.show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void datePickers() {
        mTimePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Limits the wheel to the current calendar year and the next one.
        mTimePickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        //设置时间
        mTimePickerView.setTime(new Date());
        //是否循环滚动
        mTimePickerView.setCyclic(false);
        // 设置是否可以取消操作
        mTimePickerView.setCancelable(true);
        //时间选择后回调
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                long mCurrentTime = new Date().getTime();
                // Only a moment later than now is accepted; an earlier or equal pick leaves the
                // shown date unchanged and only toasts.
                if (mCurrentTime < date.getTime()) {
                    mtvExpiryDate.setText(getTime(date));
                } else {
                    showToastUi("有效时间大于当前时间");
                }
            }
        });
    }

    /**
     * Returns true only when every required field is set. Checks stop at the
     * first gap and toast it. Trimmed values are stored for biddingThread. The 200-character note
     * limit counts the untrimmed text. The invoice fields come from onCheckedChanged, so they stay
     * null until a radio button is checked.
     */
    public boolean isInputComplete() {
        boolean isOK = false;
        strQuote = edit_quote.getText().toString().trim();
        mExpiryDate = mtvExpiryDate.getText().toString().trim();
        mNote = metNote.getText().toString().trim();
        // Checks run in order: quote, expiry date, note length, rate, invoice flag; only the first
        // failure is toasted.
        if (StringUtils.isEmpty(strQuote)) {
            showToastUi("请输入报价");
        } else if (StringUtils.isEmpty(mExpiryDate)) {
            showToastUi("请选择有效期");
        } else if (!StringUtils.isEmpty(mNote) && metNote.length() > 200) {
            showToastUi("备注最多输入200字符");
        } else if (StringUtils.isEmpty(invoiceRate)) {
            showToastUi("请输入发票税率");
        } else if (StringUtils.isEmpty(whetherToProvideInvoices)) {
            showToastUi("请输入是否提供发票");
        } else {
            isOK = true;
        }
        return isOK;
    }

    @Background
    void requestGetUserBidInfo() {
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                GetUserBidInfoResp getUserBidInfo = mRemoteService.getUserBidInfo(mBiddingID);
                // Returning here skips the dismiss below, since showGetUserBidInfo closes the
                // dialog itself.
                showGetUserBidInfo(getUserBidInfo);
                return;
            }catch (BusinessException be){
                  showToastUi(be.getErrMsg());
            }catch (Exception e){
                showToastUi(getString(R.string.textA_S));
            }
        }else {
            showToastUi(getString(R.string.textD));
        }
        // Reached on every failure path, including no network, so the progress dialog never stays
        // open.
        dismissProgressDialog();
    }

    @UiThread
    void showGetUserBidInfo(GetUserBidInfoResp getUserBidInfo) {
        dismissProgressDialog();
        // On a failed response the server message is shown in a dialog, and a generic toast is
        // shown as well.
        if (getUserBidInfo.isSuccess()) {
            cargoInfo = getUserBidInfo.getCargoInfo();
            Bid bid = getUserBidInfo.getBid();
            showInformation(cargoInfo,bid);
        } else {
            dialogShowUi(getUserBidInfo.getMsg());
            showToastUi(getString(R.string.textA_S));
        }
    }

    private void showInformation(CargoInfo cargoInfo,Bid bid) {
        // Any exception while filling the views is swallowed, so the views after the failing line
        // stay as they were.
        try {
            infoStatus_quote.setText("(" + StringUtils.makeNonNull(cargoInfo.getInfoStatusName()) + ")");
            nameOfGoods_quote.setText(StringUtils.makeNonNull(cargoInfo.getCargoType()));
            originPoint_quote.setText(StringUtils.makeNonNull(cargoInfo.getLoadCityName()));
            destination_quote.setText(StringUtils.makeNonNull(cargoInfo.getUnloadCityName()));
            // Weight and volume are joined with ton and cubic-metre units, with no null handling.
            weightVolume_quote.setText((cargoInfo.getCargoWeight()) + "吨/" + (cargoInfo.getCargoVolume()) + "m³");
            loadingTime_quote.setText(StringUtils.makeNonNull((cargoInfo.getLoadTime())));
            departureTime_quote.setText(StringUtils.makeNonNull(cargoInfo.getDepartureTime()));
            needTime_quote.setText(StringUtils.makeNonNull(cargoInfo.getAging()));
            freight_quote.setText(String.valueOf(cargoInfo.getIntentFreight()));
            mtvExpiryDate.setText(StringUtils.makeNonNull(bid.getExpiredTime()));
            metNote.setText(StringUtils.makeNonNull(bid.getRemark()));
            if(bid != null){
                edit_quote.setText(String.valueOf(bid.getBidPrice()));
                // Rate 0 checks no invoice, 6 checks common and 11 checks VAT; any other rate
                // checks nothing, so the user must pick one before validation passes.
                if(bid.getInvoiceRate() == 0){
                    noInvoice.setChecked(true);
                }else if(bid.getInvoiceRate() == 6){
                    commonInvoice.setChecked(true);
                }else if(bid.getInvoiceRate() == 11){
                    vatInvoice.setChecked(true);
                }
            }
        }catch (Exception e){
        }
    }

    @Background
    void biddingThread() {
        // Sends the values captured by isInputComplete for the cargo this screen was opened
        // with.
        if (NetworkUtils.checkNetworkAvailable(this)) {
            try {
                // Argument order is id, expiry, note, invoice flag, rate, price; the values are
                // the ones captured by the last isInputComplete call.
                BaseMsgResp addBid = mRemoteService.addBidInfo(mBiddingID,mExpiryDate,mNote,whetherToProvideInvoices,invoiceRate,strQuote);
                showSubmitResult(addBid);
                // The dismiss below is skipped because showSubmitResult closes the dialog.
                return;
            }catch (BusinessException e){
                showToastUi(e.getErrMsg());
            }
        } else {
            showToastUi(getString(R.string.textA_S));
        }
        dismissProgressDialog();
    }

    @UiThread
    void showSubmitResult(BaseMsgResp baseMsgResp) {
        // Runs on the UI thread after the background submit, so the dialog shown in onClick is
        // closed here on every response.
        dismissProgressDialog();
        if (baseMsgResp.isSuccess()) {
            dialogShowQuoteSuccess();

        } else {
            // A rejected bid shows the server message twice, as a dialog and as a toast, and keeps
            // the screen open so the user can retry.
            dialogShowUi(baseMsgResp.getMsg());
            showToastUi(baseMsgResp.getMsg());
        }
    }

    public void dialogShowQuoteSuccess() {
        final MaterialDialog dialog = new MaterialDialog(this);
        // Touching outside does not close the dialog, so the user must choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.title("提示!")
                .titleTextSize(14f)
                .titleTextColor(Color.parseColor("#2bb8aa"))
                .content("报价成功,正在审核确认")
                .btnText("返回交易列表", "继续找货")
                .show();
        // The first listener pairs with the first button text and opens the deal list before
        // closing this screen; the second only closes it.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      DealListActivity_.intent(QuoteActivity.this).start();
                                      finish();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button to a rate and flag: none gives "0"/"NO", common gives "6"/"YES", VAT
        // gives "11"/"YES".
        if (checkedId == noInvoice.getId()) {
            invoiceRate = "0";
            whetherToProvideInvoices = "NO";
        } else if (checkedId == commonInvoice.getId()) {
            invoiceRate = "6";
            whetherToProvideInvoices = "YES";
        } else if (checkedId == vatInvoice.getId()) {
            invoiceRate = "11";
            whetherToProvideInvoices = "YES";
        }
    }

    /**
     * This text becomes mExpiryDate and is sent to the server unchanged.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses a 24-hour clock, so five past two in the afternoon appears as 14:05:00 in the time
        // part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
