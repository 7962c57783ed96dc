/*
 * Implements RemoteService over HTTP with one Spring RestTemplate that every method shares. The
 * instance initializer creates the template first, then the constructor sets its converter,
 * interceptor and request factory, so each call made after construction goes through that same
 * setup. Each method puts its arguments into a map keyed by the {name} placeholders in an absolute
 * URL, runs exchange with a fixed HTTP method and response class, and returns only the decoded
 * body. No method retries or checks the body, so transport and HTTP errors reach the caller as
 * exceptions thrown by exchange.
 */
package com.aldanor.ddhy.remote;

import android.content.Context;

import com.aldanor.ddhy.model.provincesAndCities.StoreAllModel;
import com.aldanor.ddhy.remote.com.aldanor.ddhy.remote.ResponseT_GetValidateCodeResp;
import com.aldanor.ddhy.remote.com.aldanor.ddhy.remote.ResponseT_IsMobileRegisteredResp;
import com.aldanor.ddhy.remote.com.aldanor.ddhy.remote.ResponseT_RegisterResp;
import com.aldanor.ddhy.remote.com.aldanor.ddhy.remote.ResponseT_UploadPhotoResp;
import com.aldanor.ddhy.shared.HttpBasicInterceptor_;
import com.aldanor.ddhy.shared.JacksonIgnorePropertiesHttpMessageConverter;
import com.aldanor.ddhy.shared.MyHttpComponentsClientHttpRequestFactory;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.web.client.RestTemplate;

public final class RemoteService_ implements RemoteService {
    /**
     * One template is shared by every request method; its settings come only from the constructor.
     */
    private RestTemplate restTemplate;
    {
        // An instance initializer runs before the constructor body, so restTemplate is already set
        // when the constructor starts changing its converters.
        restTemplate = new RestTemplate();
    }
    /**
     * Prefix joined to the front of every request URL; the constructor sets it to "", so each
     * request goes to the literal absolute URL in its method.
     */
    private String rootUrl;


    /**
     * The context is used only to get the interceptor instance; the template is fully configured
     * once this returns.
     */
    public RemoteService_(Context context) {
        rootUrl = "";
        // Clearing the default converters leaves JacksonIgnorePropertiesHttpMessageConverter as
        // the only one, so every request body and response body must be one it can write or read;
        // otherwise exchange throws.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new JacksonIgnorePropertiesHttpMessageConverter());
        // A new list replaces any interceptors the template already held, so the one added next is
        // the only interceptor and runs on every request.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(HttpBasicInterceptor_.getInstance_(context));
        // Every request from this instance is opened through this factory.
        restTemplate.setRequestFactory(new MyHttpComponentsClientHttpRequestFactory());
    }

    /**
     * Sends mobilePhone as a GET query parameter and returns the decoded GetForgetCodeResp.
     */
    @Override
    public com.aldanor.ddhy.remote.GetForgetCodeResp getForgetCode(String mobilePhone) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("mobilePhone", mobilePhone);
        // exchange expands {mobilePhone} from the map by key and encodes the value; a null request
        // entity sends no body and no extra headers. With the default error handler a 4xx or 5xx
        // status throws instead of returning.
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.GetForgetCodeResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/getForgetCode?mobilePhone={mobilePhone}", HttpMethod.GET, null, com.aldanor.ddhy.remote.GetForgetCodeResp.class, urlVariables);
// getBody returns null when the response had no body, so callers must allow for a null result.
return _result.getBody();
    }

    /**
     * Sends the current and new password together as GET query parameters; the server's reply is
     * read as a plain BaseResp.
     */
    @Override
    public com.aldanor.ddhy.remote.BaseResp modifyPassword(String password, String newpassword) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("password", password);
        urlVariables.put("newpassword", newpassword);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.BaseResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/modifypwd?password={password}&newpassword={newpassword}", HttpMethod.GET, null, com.aldanor.ddhy.remote.BaseResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * Takes no arguments, so it uses the exchange overload without a variable map and sends the
     * URL unchanged.
     */
    @Override
    public com.aldanor.ddhy.remote.CityVersion getQueryCityVersion() {
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.CityVersion> _result = restTemplate.exchange(rootUrl+"http://service.example/app/district/queryCityVersion", HttpMethod.GET, null, com.aldanor.ddhy.remote.CityVersion.class);
return _result.getBody();
    }

    /**
     * The order of the puts does not matter: placeholders are matched by name, not by position. A
     * key missing from the map would make exchange throw IllegalArgumentException before any
     * request is sent.
     */
    @Override
    public com.aldanor.ddhy.remote.ForgetResp forget(String mobilePhone, String password, String validateCode) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("password", password);
        urlVariables.put("mobilePhone", mobilePhone);
        urlVariables.put("validateCode", validateCode);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.ForgetResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/forget?mobilePhone={mobilePhone}&password={password}&validateCode={validateCode}", HttpMethod.GET, null, com.aldanor.ddhy.remote.ForgetResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * Paging values are longs expanded to decimal text; for example pageNum 2 and pageSize 10 give
     * findConfirmList?pageNum=2&pageSize=10.
     */
    @Override
    public com.aldanor.ddhy.remote.BidListResp findConfirmList(long pageNum, long pageSize) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("pageSize", pageSize);
        urlVariables.put("pageNum", pageNum);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.BidListResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/bid/findConfirmList?pageNum={pageNum}&pageSize={pageSize}", HttpMethod.GET, null, com.aldanor.ddhy.remote.BidListResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * A GET with no parameters; the result depends only on what the interceptor and request
     * factory attach to the request.
     */
    @Override
    public com.aldanor.ddhy.remote.ExitSignResp logout() {
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.ExitSignResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/logout", HttpMethod.GET, null, com.aldanor.ddhy.remote.ExitSignResp.class);
return _result.getBody();
    }

    /**
     * The only method here whose result type is in the model.provincesAndCities package; the whole
     * JSON body is decoded into one StoreAllModel.
     */
    @Override
    public StoreAllModel getQueryCity() {
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.model.provincesAndCities.StoreAllModel> _result = restTemplate.exchange(rootUrl+"http://service.example/app/district/queryCity", HttpMethod.GET, null, com.aldanor.ddhy.model.provincesAndCities.StoreAllModel.class);
return _result.getBody();
    }

    /**
     * A Class literal cannot carry a type argument, so the call decodes into
     * ResponseT_IsMobileRegisteredResp; that it can be returned as
     * ResponseT<IsMobileRegisteredResp> shows it is a subtype of that parameterized type.
     */
    @Override
    public ResponseT<IsMobileRegisteredResp> isMobileRegistered(String mobilePhone) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("mobilePhone", mobilePhone);
        org.springframework.http.ResponseEntity<ResponseT_IsMobileRegisteredResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/isMobileRegisted?mobilePhone={mobilePhone}", HttpMethod.GET, null, ResponseT_IsMobileRegisteredResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * A GET with no arguments, decoded as CurrentUserInfoResp.
     */
    @Override
    public com.aldanor.ddhy.remote.CurrentUserInfoResp currentUserInfo() {
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.CurrentUserInfoResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/currentuserinfo", HttpMethod.GET, null, com.aldanor.ddhy.remote.CurrentUserInfoResp.class);
return _result.getBody();
    }

    /**
     * The long id and three strings all go into the query string; for example id 7 produces
     * confirmBid?id=7&vehicleNo=... with the other values encoded.
     */
    @Override
    public com.aldanor.ddhy.remote.BaseMsgResp getConfirmBid(long id, String vehicleNo, String driverName, String driverPhone) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("vehicleNo", vehicleNo);
        urlVariables.put("driverName", driverName);
        urlVariables.put("driverPhone", driverPhone);
        urlVariables.put("id", id);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.BaseMsgResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/cargoinfo/confirmBid?id={id}&vehicleNo={vehicleNo}&driverName={driverName}&driverPhone={driverPhone}", HttpMethod.GET, null, com.aldanor.ddhy.remote.BaseMsgResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * Fetches one bid by id, expanded to decimal text in the query string.
     */
    @Override
    public com.aldanor.ddhy.remote.GetBidDetailResp getBidDetail(long id) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("id", id);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.GetBidDetailResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/bid/getBidDetail?id={id}", HttpMethod.GET, null, com.aldanor.ddhy.remote.GetBidDetailResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * A GET with no arguments, decoded as CurrentDetailResp.
     */
    @Override
    public com.aldanor.ddhy.remote.CurrentDetailResp currentDetail() {
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.CurrentDetailResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/currentDetail", HttpMethod.GET, null, com.aldanor.ddhy.remote.CurrentDetailResp.class);
return _result.getBody();
    }

    /**
     * The literal carrier=YES is sent on every registration next to the three caller values; the
     * result decodes into the ResponseT_RegisterResp subclass for the same type-erasure reason as
     * isMobileRegistered.
     */
    @Override
    public ResponseT<RegisterResp> register(String mobilePhone, String validateCode, String password) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("password", password);
        urlVariables.put("mobilePhone", mobilePhone);
        urlVariables.put("validateCode", validateCode);
        org.springframework.http.ResponseEntity<ResponseT_RegisterResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/regist?carrier=YES&mobilePhone={mobilePhone}&validateCode={validateCode}&password={password}", HttpMethod.GET, null, ResponseT_RegisterResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * Same paging contract as findConfirmList, against the findBidList path.
     */
    @Override
    public com.aldanor.ddhy.remote.BidListResp findBidList(long pageNum, long pageSize) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("pageSize", pageSize);
        urlVariables.put("pageNum", pageNum);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.BidListResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/bid/findBidList?pageNum={pageNum}&pageSize={pageSize}", HttpMethod.GET, null, com.aldanor.ddhy.remote.BidListResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * The appversion=app pair is a fixed literal; the int apiVersion is expanded as decimal text,
     * for example 3 gives apiVersion=3. All seven values travel in the GET query string.
     */
    @Override
    public com.aldanor.ddhy.remote.LoginResp login(String mobilePhone, String password, String deviceToken, String deviceModel, String osVersion, String resolutionRatio, int apiVersion) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("password", password);
        urlVariables.put("resolutionRatio", resolutionRatio);
        urlVariables.put("apiVersion", apiVersion);
        urlVariables.put("mobilePhone", mobilePhone);
        urlVariables.put("osVersion", osVersion);
        urlVariables.put("deviceModel", deviceModel);
        urlVariables.put("deviceToken", deviceToken);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.LoginResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/login?appversion=app&mobilePhone={mobilePhone}&password={password}&deviceToken={deviceToken}&deviceModel={deviceModel}&osVersion={osVersion}&resolutionRatio={resolutionRatio}&apiVersion={apiVersion}", HttpMethod.GET, null, com.aldanor.ddhy.remote.LoginResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * Fetches bid information for one cargo id given as a long.
     */
    @Override
    public com.aldanor.ddhy.remote.GetUserBidInfoResp getUserBidInfo(long id) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("id", id);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.GetUserBidInfoResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/cargoinfo/getUserBidInfo?id={id}", HttpMethod.GET, null, com.aldanor.ddhy.remote.GetUserBidInfoResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * userId is a long and tradeStatus is passed through as text; both are query parameters.
     */
    @Override
    public com.aldanor.ddhy.remote.GetMyTradeInfoResp getMyTradeInfo(long userId, String tradeStatus) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("tradeStatus", tradeStatus);
        urlVariables.put("userId", userId);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.GetMyTradeInfoResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/bid/getMyTradeInfo?userId={userId}&tradeStatus={tradeStatus}", HttpMethod.GET, null, com.aldanor.ddhy.remote.GetMyTradeInfoResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * Decodes into ResponseT_GetValidateCodeResp so that the generic ResponseT has a concrete
     * class to read into.
     */
    @Override
    public ResponseT<GetValidateCodeResp> getValidateCode(String mobilePhone) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("mobilePhone", mobilePhone);
        org.springframework.http.ResponseEntity<ResponseT_GetValidateCodeResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/getValidateCode?mobilePhone={mobilePhone}", HttpMethod.GET, null, ResponseT_GetValidateCodeResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * A GET with no arguments, decoded as GetAppVersionResp.
     */
    @Override
    public com.aldanor.ddhy.remote.GetAppVersionResp getAppVersion() {
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.GetAppVersionResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/getAppVersion", HttpMethod.GET, null, com.aldanor.ddhy.remote.GetAppVersionResp.class);
return _result.getBody();
    }

    /**
     * Same paging contract as findConfirmList, against the findFinishList path.
     */
    @Override
    public com.aldanor.ddhy.remote.BidListResp findFinishList(long pageNum, long pageSize) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("pageSize", pageSize);
        urlVariables.put("pageNum", pageNum);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.BidListResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/bid/findFinishList?pageNum={pageNum}&pageSize={pageSize}", HttpMethod.GET, null, com.aldanor.ddhy.remote.BidListResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * Fetches one cargo entry by its long id.
     */
    @Override
    public com.aldanor.ddhy.remote.GetCargoInfoDetailResp getCargoInfoDetail(long id) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("id", id);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.GetCargoInfoDetailResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/cargoinfo/getCargoInfoDetail?id={id}", HttpMethod.GET, null, com.aldanor.ddhy.remote.GetCargoInfoDetailResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * The byte array is wrapped in an HttpEntity with no headers and sent as the POST body, so the
     * single installed converter decides how it is written; oldcardid goes in the query string.
     */
    @Override
    public ResponseT<UploadPhotoResp> uploadOtherPhoto(byte[] file, long oldcardid) {
        HttpEntity<byte[]> requestEntity = new HttpEntity<byte[]>(file);
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("oldcardid", oldcardid);
        org.springframework.http.ResponseEntity<ResponseT_UploadPhotoResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/uploadOtherPhoto?oldcardid={oldcardid}", HttpMethod.POST, requestEntity, ResponseT_UploadPhotoResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * Although this is a POST, the body is null and all six values travel as query parameters;
     * expiredTime, invoiceRate and bidPrice are passed as caller-formatted strings.
     */
    @Override
    public com.aldanor.ddhy.remote.BaseMsgResp addBidInfo(long cargoInfoId, String expiredTime, String remark, String provideInvoice, String invoiceRate, String bidPrice) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("invoiceRate", invoiceRate);
        urlVariables.put("remark", remark);
        urlVariables.put("cargoInfoId", cargoInfoId);
        urlVariables.put("expiredTime", expiredTime);
        urlVariables.put("provideInvoice", provideInvoice);
        urlVariables.put("bidPrice", bidPrice);
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.BaseMsgResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/cargoinfo/addBidInfo?cargoInfoId={cargoInfoId}&expiredTime={expiredTime}&remark={remark}&provideInvoice={provideInvoice}&invoiceRate={invoiceRate}&bidPrice={bidPrice}", HttpMethod.POST, null, com.aldanor.ddhy.remote.BaseMsgResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * A POST with no body whose twelve values are all query parameters; cardIdsA and cardIdsB both
     * fill the cardIds parameter.
     */
    @Override
    public com.aldanor.ddhy.remote.ChangeUserInfoResp modifyCurrent(String realName, String cardNo, String userType, String companyName, String cardNoZmFid, String cardNoFmFid, String transportLicenseFid, String businessLicenseFid, String taxRegistrationFid, String organizationCodeFid, String cardIdsA, String cardIdsB) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("realName", realName);
        urlVariables.put("cardIdsA", cardIdsA);
        urlVariables.put("transportLicenseFid", transportLicenseFid);
        urlVariables.put("companyName", companyName);
        urlVariables.put("cardNoZmFid", cardNoZmFid);
        urlVariables.put("cardIdsB", cardIdsB);
        urlVariables.put("cardNoFmFid", cardNoFmFid);
        urlVariables.put("businessLicenseFid", businessLicenseFid);
        urlVariables.put("userType", userType);
        urlVariables.put("organizationCodeFid", organizationCodeFid);
        urlVariables.put("cardNo", cardNo);
        urlVariables.put("taxRegistrationFid", taxRegistrationFid);
        // cardIds appears twice in the template, so the request carries two values under one name,
        // first cardIdsA then cardIdsB.
        org.springframework.http.ResponseEntity<com.aldanor.ddhy.remote.ChangeUserInfoResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/modifyCurrent?realName={realName}&cardNo={cardNo}&userType={userType}&companyName={companyName}&cardNoZmFid={cardNoZmFid}&cardNoFmFid={cardNoFmFid}&transportLicenseFid={transportLicenseFid}&businessLicenseFid={businessLicenseFid}&taxRegistrationFid={taxRegistrationFid}&organizationCodeFid={organizationCodeFid}&cardIds={cardIdsA}&cardIds={cardIdsB}", HttpMethod.POST, null, com.aldanor.ddhy.remote.ChangeUserInfoResp.class, urlVariables);
return _result.getBody();
    }

    /**
     * The File object itself becomes the request body with no headers, so how it is written
     * depends entirely on the single converter installed in the constructor.
     */
    @Override
    public ResponseT<UploadPhotoResp> uploadHeadPhoto(java.io.File file) {
        HttpEntity<java.io.File> requestEntity = new HttpEntity<java.io.File>(file);
        org.springframework.http.ResponseEntity<ResponseT_UploadPhotoResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/uploadHeadPhoto", HttpMethod.POST, requestEntity, ResponseT_UploadPhotoResp.class);
return _result.getBody();
    }

    /**
     * The location ids and cargoType and needInvoice go out under cargoInfo.-prefixed names, while
     * the weight, volume and freight bounds use bare names; pageNum and pageSize are ints here,
     * not longs as in the bid list methods.
     */
    @Override
    public GetCargoInfoResp getCargoInfo(String loadProId, String loadCityId, String loadCountyId, String unloadProId, String unloadCityId, String unloadCountyId, String minWeight, String maxWeight, String minVolume, String maxVolume, String cargoType, String minIntentFreight, String maxIntentFreight, String needInvoice, int pageNum, int pageSize) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("cargoType", cargoType);
        urlVariables.put("unloadCountyId", unloadCountyId);
        urlVariables.put("minWeight", minWeight);
        urlVariables.put("pageSize", pageSize);
        urlVariables.put("maxWeight", maxWeight);
        urlVariables.put("maxIntentFreight", maxIntentFreight);
        urlVariables.put("pageNum", pageNum);
        urlVariables.put("maxVolume", maxVolume);
        urlVariables.put("loadCountyId", loadCountyId);
        urlVariables.put("unloadCityId", unloadCityId);
        urlVariables.put("minIntentFreight", minIntentFreight);
        urlVariables.put("needInvoice", needInvoice);
        urlVariables.put("loadCityId", loadCityId);
        urlVariables.put("minVolume", minVolume);
        urlVariables.put("unloadProId", unloadProId);
        urlVariables.put("loadProId", loadProId);
        // All sixteen placeholders must have map entries or the call throws before sending; the
        // request is a POST with a null body, so every filter travels in the URL.
        org.springframework.http.ResponseEntity<GetCargoInfoResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/cargoinfo/getCargoInfo?cargoInfo.loadProId={loadProId}&cargoInfo.loadCityId={loadCityId}&cargoInfo.loadCountyId={loadCountyId}&cargoInfo.unloadProId={unloadProId}&cargoInfo.unloadCityId={unloadCityId}&cargoInfo.unloadCountyId={unloadCountyId}&minWeight={minWeight}&maxWeight={maxWeight}&minVolume={minVolume}&maxVolume={maxVolume}&cargoInfo.cargoType={cargoType}&minIntentFreight={minIntentFreight}&maxIntentFreight={maxIntentFreight}&cargoInfo.needInvoice={needInvoice}&pageNum={pageNum}&pageSize={pageSize}", HttpMethod.POST, null, GetCargoInfoResp.class, urlVariables);
        return _result.getBody();
    }

    /**
     * Same shape as uploadHeadPhoto, but targets the uploadPhoto path.
     */
    @Override
    public ResponseT<UploadPhotoResp> uploadPhoto(java.io.File file) {
        HttpEntity<java.io.File> requestEntity = new HttpEntity<java.io.File>(file);

        org.springframework.http.ResponseEntity<ResponseT_UploadPhotoResp> _result = restTemplate.exchange(rootUrl+"http://service.example/app/user/uploadPhoto", HttpMethod.POST, requestEntity, ResponseT_UploadPhotoResp.class);
        return _result.getBody();
    }
}
