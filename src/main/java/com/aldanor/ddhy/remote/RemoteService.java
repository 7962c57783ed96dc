/*
 * Declares the client for the app server's HTTP API: each method maps to one endpoint, and
 * AndroidAnnotations generates the implementation that fills the URL, sends the request and turns
 * the response body into the declared return type. Callers pass values as plain method arguments,
 * and each argument fills the placeholder with the same name in the URL. For example,
 * findBidList(1, 10) requests findBidList?pageNum=1&pageSize=10. Even the POST methods carry their
 * data in the query string rather than a body. The only exceptions are the upload methods, whose
 * file or byte argument has no placeholder. The endpoints cover accounts, city data and versions,
 * tender search and bidding, and bid lists split by stage.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.provincesAndCities.StoreAllModel;
import com.aldanor.ddhy.shared.HttpBasicInterceptor;
import com.aldanor.ddhy.shared.JacksonIgnorePropertiesHttpMessageConverter;
import com.aldanor.ddhy.shared.MyHttpComponentsClientHttpRequestFactory;

import java.io.File;

import org.androidannotations.annotations.rest.Get;
import org.androidannotations.annotations.rest.Post;
import org.androidannotations.annotations.rest.Rest;

/**
 * These three settings apply to every method below. Each response is read by the listed converter,
 * every request passes through the listed interceptor, and connections come from the listed
 * request factory, so changing one of them changes the behaviour of all endpoints at once. The
 * methods share no state of their own and need no call order, apart from what the server expects
 * around login and logout. In modifyCurrent, the query string names cardIds twice, filled from
 * cardIdsA and cardIdsB, so both values are sent under one name.
 */
@Rest(converters = JacksonIgnorePropertiesHttpMessageConverter.class, interceptors = HttpBasicInterceptor.class, requestFactory = MyHttpComponentsClientHttpRequestFactory.class)
public interface RemoteService {
	
	/** 获取当前用户信息 */
	@Get("http://app-server.example/app/user/currentuserinfo")
	CurrentUserInfoResp currentUserInfo();
	
	/** 获取当前用户详细信息 */
	@Get("http://app-server.example/app/user/currentDetail")
	CurrentDetailResp currentDetail();

	/** 返回最新的接口版本 */
	@Get("http://app-server.example/app/user/getAppVersion")
	GetAppVersionResp getAppVersion();

	/** 获取城市接口 */
	@Get("http://app-server.example/app/district/queryCity")
	StoreAllModel getQueryCity();

	/** 返回最新的城市版本 */
	@Get("http://app-server.example/app/district/queryCityVersion")
	CityVersion getQueryCityVersion();
	
	/**
	 * 查询招标信息
	 * 
	 * @param loadProId
	 *            装货省份ID
	 * @param loadCityId
	 *            装货城市ID
	 * @param loadCountyId
	 *            装货地区ID
	 * @param unloadProId
	 *            卸货省份ID
	 * @param unloadCityId
	 *            卸货城市ID
	 * @param unloadCountyId
	 *            卸货地区ID
	 * @param minWeight
	 *            最小货重
	 * @param maxWeight
	 *            最大货重
	 * @param minVolume
	 *            最小体积
	 * @param maxVolume
	 *            最大体积
	 * @param cargoType
	 *            招标单状态
	 * @param minIntentFreight
	 *            最小运费
	 * @param maxIntentFreight
	 *            最大运费
	 * @param needInvoice
	 *            是否要发票
	 * @param pageNum
	 *            当前页
	 * @param pageSize
	 *            每页条数
	 */
	@Post("http://app-server.example/app/cargoinfo/getCargoInfo?"
			+ "cargoInfo.loadProId={loadProId}&cargoInfo.loadCityId={loadCityId}&cargoInfo.loadCountyId={loadCountyId}"
			+ "&cargoInfo.unloadProId={unloadProId}&cargoInfo.unloadCityId={unloadCityId}&cargoInfo.unloadCountyId={unloadCountyId}"
			+ "&minWeight={minWeight}&maxWeight={maxWeight}&minVolume={minVolume}&maxVolume={maxVolume}"
			+ "&cargoInfo.cargoType={cargoType}&minIntentFreight={minIntentFreight}&maxIntentFreight={maxIntentFreight}"
			+ "&cargoInfo.needInvoice={needInvoice}&pageNum={pageNum}&pageSize={pageSize}")
	GetCargoInfoResp getCargoInfo(String loadProId, String loadCityId, String loadCountyId,
			String unloadProId, String unloadCityId, String unloadCountyId,
			String minWeight, String maxWeight, String minVolume, String maxVolume,
			String cargoType, String minIntentFreight, String maxIntentFreight, String needInvoice,
			int pageNum, int pageSize);
	
	/** 招标投标 */
	@Post("http://app-server.example/app/cargoinfo/addBidInfo?"
			+ "cargoInfoId={cargoInfoId}&expiredTime={expiredTime}&remark={remark}&provideInvoice={provideInvoice}&invoiceRate={invoiceRate}&bidPrice={bidPrice}")
	BaseMsgResp addBidInfo(long cargoInfoId, String expiredTime, String remark, String provideInvoice, String invoiceRate, String bidPrice);
	
	/** 根据招标ID获取招标详细 */
	@Get("http://app-server.example/app/cargoinfo/getCargoInfoDetail?id={id}")
	GetCargoInfoDetailResp getCargoInfoDetail(long id);
	
	/** 获取投标详细 */
	@Get("http://app-server.example/app/cargoinfo/getUserBidInfo?id={id}")
	GetUserBidInfoResp getUserBidInfo(long id);
 
	/** 获取验证码接口 */
	@Get("http://app-server.example/app/user/getValidateCode?mobilePhone={mobilePhone}")
	ResponseT<GetValidateCodeResp> getValidateCode(String mobilePhone);
	/** 上传照片 */
	@Deprecated
	@Post("http://app-server.example/app/user/uploadPhoto")
	ResponseT<UploadPhotoResp> uploadPhoto(File file);
	/** 上传头像 */
	@Deprecated
	@Post("http://app-server.example/app/user/uploadHeadPhoto")
	ResponseT<UploadPhotoResp> uploadHeadPhoto(File file);
	/** 上传其他照片 */
	@Deprecated
	@Post("http://app-server.example/app/user/uploadOtherPhoto?oldcardid={oldcardid}")
	ResponseT<UploadPhotoResp> uploadOtherPhoto(byte[] file,long oldcardid);
	
	/**
	 * 注册接口
	 * @param mobilePhone
	 * @param validateCode
	 * @param password
	 */
	@Get("http://app-server.example/app/user/regist?carrier=YES&mobilePhone={mobilePhone}&validateCode={validateCode}&password={password}")
	ResponseT<RegisterResp> register(String mobilePhone, String validateCode, String password);
	/**
	 * 登陆接口
	 */
	@Get("http://app-server.example/app/user/login?appversion=app&mobilePhone={mobilePhone}&password={password}&deviceToken={deviceToken}&deviceModel={deviceModel}&osVersion={osVersion}&resolutionRatio={resolutionRatio}&apiVersion={apiVersion}")
	LoginResp login(String mobilePhone, String password,String deviceToken,String deviceModel,String osVersion,String resolutionRatio,int apiVersion);
	
	/**
	 * 确认竞标接口
	 */
	@Get("http://app-server.example/app/cargoinfo/confirmBid?id={id}&vehicleNo={vehicleNo}&driverName={driverName}&driverPhone={driverPhone}")
	BaseMsgResp getConfirmBid(long id, String vehicleNo, String driverName, String driverPhone);

	/** 已投标招标信息 */
	@Get("http://app-server.example/app/bid/getMyTradeInfo?userId={userId}&tradeStatus={tradeStatus}")
	@Deprecated
	GetMyTradeInfoResp getMyTradeInfo(long userId, String tradeStatus);

	/** 忘记密码获取验证码接口 */
	@Get("http://app-server.example/app/user/getForgetCode?mobilePhone={mobilePhone}")
	GetForgetCodeResp getForgetCode(String mobilePhone);

	/** 忘记密码接口 */
	@Get("http://app-server.example/app/user/forget?mobilePhone={mobilePhone}&password={password}&validateCode={validateCode}")
	ForgetResp  forget(String mobilePhone,String password,String validateCode);
	/** 退出登录 */
	@Get("http://app-server.example/app/user/logout")
	ExitSignResp logout();
	/** 认证 */
	@Post("http://app-server.example/app/user/modifyCurrent?realName={realName}&cardNo={cardNo}&userType={userType}&companyName={companyName}"
			+ "&cardNoZmFid={cardNoZmFid}&cardNoFmFid={cardNoFmFid}&transportLicenseFid={transportLicenseFid}"
			+ "&businessLicenseFid={businessLicenseFid}&taxRegistrationFid={taxRegistrationFid}&organizationCodeFid={organizationCodeFid}&cardIds={cardIdsA}&cardIds={cardIdsB}")
	ChangeUserInfoResp modifyCurrent(String realName, String cardNo, String userType, String companyName, 
			String cardNoZmFid, String cardNoFmFid,
			String transportLicenseFid, String businessLicenseFid, String taxRegistrationFid,
			String organizationCodeFid,String   cardIdsA,String cardIdsB);
			
			
	 
	/** 修改密码接口 */
    @Get("http://app-server.example/app/user/modifypwd?password={password}&newpassword={newpassword}")
    BaseResp modifyPassword(String password, String newpassword);
    
    
	/** 获取招标中列表
	 * @param pageNum 当前页数
	 *  @param pageSize 每页显示个数
	 */
	@Get("http://app-server.example/app/bid/findBidList?pageNum={pageNum}&pageSize={pageSize}")
    BidListResp  findBidList(long pageNum, long pageSize);
	/** 获取投标确认列表
	 * @param pageNum 当前页数
	 *  @param pageSize 每页显示个数
	 */
	@Get("http://app-server.example/app/bid/findConfirmList?pageNum={pageNum}&pageSize={pageSize}")
    BidListResp  findConfirmList(long pageNum, long pageSize);
	/** 获取投标完结列表
	 * @param pageNum 当前页数
	 *  @param pageSize 每页显示个数
	 */
	@Get("http://app-server.example/app/bid/findFinishList?pageNum={pageNum}&pageSize={pageSize}")
    BidListResp  findFinishList(long pageNum, long pageSize);
	
    /** 招标详情
	 * @param id 招标ID
	 */
	@Get("http://app-server.example/app/bid/getBidDetail?id={id}")
    GetBidDetailResp  getBidDetail(long id);

	/** 验证手机号是否已注册 */
	@Get("http://app-server.example/app/user/isMobileRegisted?mobilePhone={mobilePhone}")
	ResponseT<IsMobileRegisteredResp> isMobileRegistered(String mobilePhone);
    
}
