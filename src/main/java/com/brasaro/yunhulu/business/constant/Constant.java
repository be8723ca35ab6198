/*
 * Gathers the app's fixed strings and numbers in one class of static fields, with no methods. Four
 * base addresses head the class, and most endpoint fields append a path to one of them, so editing
 * a base moves every endpoint built from it. A few addresses are written out in full and do not
 * follow any base. The rest are key names, channel and status codes, and some mutable flags and
 * strings that any code can reassign, with every reader then seeing the new value. Final fields
 * with constant values are copied into calling classes when those compile, while non-final fields
 * are read each time they are used.
 */
package com.brasaro.yunhulu.business.constant;

/**
 * Every member is static, so callers reach the values through the class name and never need an
 * instance.
 */
public class Constant {

	/**
	 * Base for the older endpoints. It ends in a slash, so a path appended without a leading
	 * slash, as in Register, joins with exactly one slash. Changing it moves every field built
	 * from API_URL at once.
	 */
	public static final String API_URL = "https://oldapi.ipservice.example/";

	/**
	 * Base for sign-up, login, SMS code and image-code endpoints such as NEW_LOGIN_URL and
	 * SEND_SMS_CODE. Like the other bases, it ends in a slash.
	 */
	public static final String AUTH_URL = "https://auth.ipservice.example/";
	/**
	 * Base for payment endpoints such as NormalPay, VipPay and QuickPay. Some payment fields, such
	 * as Pay and AliPay, are built on API_URL instead, so check the host of each field before
	 * changing it.
	 */
	public static final String PAY_API_URL = "https://pay.ipservice.example/";
	/**
	 * Base for the newer endpoints, including the mall, monitoring, live, search and enterprise
	 * groups.
	 */
	public static final String NEW_API_URL = "https://api.ipservice.example/";

	/**
	 * Its value is its own name, so code that compares against it should use the field rather than
	 * retype the text.
	 */
	public static final String REFUSED_PERMISSION = "REFUSED_PERMISSION";

	/**
	 * Mutable flag shared by the whole process, starting false. Whatever assigns it changes the
	 * value that every later reader sees.
	 */
	public static boolean NEED_RELOGIN = false;

	/**
	 * These tracking codes are strings, not ints, so compare them with equals. They are not final
	 * and can be reassigned at run time.
	 */
	public static String TRACK_REGISTER="1";
	public static String TRACK_PAY="2";
	public static String TRACK_COREOPT="25";
	public static String TRACK_ACTIVATE="0";
	/**
	 * Unlike the codes above, this is an address: NEW_API_URL followed by the dyTrack/click path,
	 * joined by the base's trailing slash.
	 */
	public static String TRACK_DY = NEW_API_URL + "dyTrack/click";

	public static final String PORTRAIT = "portrait";

	public static final String NAME = "name";

	/**
	 * Starts with an underscore, so it can be appended straight onto other text without adding a
	 * separator.
	 */
	public static final String MSG_PREFIX = "_来自";

	public static final String MSG_SUFFIX = "";

	public static final String PHONE = "phone";

	public static final String EMAIL = "email";

	public static final String ADDRESS = "address";

	public static final String IMEI = "IMEI";

	public static final String INVITE_CODE = "invite_code";

	public static final String MESSAGE_COUNT = "message_count";

	public static final String SEND_DATE = "send_date";

	public static final String LOGIN_TIME = "login_time";

	/**
	 * Differs from LOGIN_TIME only by the upper-case suffix. The two keys therefore name separate
	 * entries, and reading one never returns what was stored under the other.
	 */
	public static final String LOGIN_TIME_NEW = "login_time_NEW";

	public static final String TOKEN_TIME_VALID = "token_time_valid";

	/**
	 * The key text contains a "p_" segment that the field name lacks, as PREF_EVENT_DEV_INFO's
	 * does. Look these keys up through the fields rather than rebuilding them from the names.
	 */
	public static final String PREF_KF_TIP = "pref_p_kf_tip";

	public static final String PREF_KF_TOAST_DATE = "pref_kf_toast_date";

	public static final String PREF_EVENT_DEV_INFO = "pref_p_device_info";

	public static final String PREF_POLICY = "pref_policy";

	public static final String PREF_CONVERSION_INFO = "pref_conversion_info";

	public static final String CONSUMER_ID = "consumer_id";

	public static final String CONSUMER_NAME = "consumer_name";

	public static final String USER_PHONE = "user_phone";

	public static final String PASSWORD = "password";

	/**
	 * Three generic keys with the values parameter1 to parameter3.
	 */
	public static final String PARAMETER_1 = "parameter1";
	public static final String PARAMETER_2 = "parameter2";
	public static final String PARAMETER_3 = "parameter3";

	/**
	 * Written out in full instead of being built from NEW_API_URL, so changing that base leaves
	 * this address and LAUNCHER_AD_LIVE where they are. HOME_BANNER, further down, is built from
	 * the base.
	 */
	public static final String LAUNCHER_AD = "https://api.ipservice.example/web/webBanner/show";

	public static final String LAUNCHER_AD_LIVE = "https://api.ipservice.example//web/webBanner/showLive";

	/**
	 * Plain value strings rather than keys or addresses. Being final constants, they are fixed
	 * into callers at compile time.
	 */
	public static final String PLATFORM = "Android";

	public static final String SOURCE = "zlb";

	/**
	 * Three mutable permission flags, all starting true. Every reader shares whatever value was
	 * last assigned.
	 */
	public static boolean IS_ALLOW_CHATUSER_PERMISSION = true;
	public static boolean IS_ALLOW_CHAT_PERMISSION = true;
	public static boolean IS_ALLOW_SCAN_PERMISSION = true;

	/**
	 * From here the endpoint list mixes final and non-final fields. Final ones are fixed when
	 * callers compile, while non-final ones, like this one, can be repointed at run time by plain
	 * assignment.
	 */
	public static String Register = API_URL + "consumer/register"; //注册
	/**
	 * Registration exists on two hosts: Register on API_URL and this one on AUTH_URL, with
	 * different paths. A change to one does not affect the other.
	 */
	public static String NEW_REGISTER_URL = AUTH_URL + "consumer/smsRegister";//注册
	/**
	 * Pay is built on API_URL while NormalPay is built on PAY_API_URL, so the two payment
	 * creations go to different hosts.
	 */
	public static String Pay = API_URL + "pay/pingpp/create";  //微信、支付宝支付，
	public static String NormalPay = PAY_API_URL + "pay/create";  //微信、支付宝支付
	public static String PhoneLogin = API_URL + "consumer/smsLogin2";
	public static String NEW_LOGIN_URL =  AUTH_URL + "consumer/login";//账号 密码 登录
	/**
	 * Login and registration codes use separate paths on AUTH_URL. FORGET_PWD_SMS below sends its
	 * code through API_URL instead.
	 */
	public static final String SEND_SMS_CODE = AUTH_URL + "consumer/sendLoginSmsCode";//登录发送验证码
	public static final String SEND_SMS_CODE_OLD = AUTH_URL + "consumer/sendNewSmsVerifyCode";//注册发送验证码
	public static final String FORGET_PWD_SMS = API_URL + "consumer/forgetSms";//忘记密码发送验证码
	/**
	 * This image-code pair is on AUTH_URL. A separate pair used for patent search,
	 * GetNewVerifyImage and VerifyImage, is on NEW_API_URL.
	 */
	public static final String GET_VERIFY_IMG = AUTH_URL + "consumer/getVerifyImage";//上传验证码后返回验证码图片
	public static final String VERIFY_IMG_CODE = AUTH_URL + "consumer/verifyImage";//验证图片验证码是否正确
	/**
	 * Password reset has two routes: ForgotPwd with FORGET_PWD_SMS on API_URL, and
	 * NEW_FORGET_PWD_URL with NEW_FORGET_PWD_SMS on AUTH_URL. Keep each reset call paired with the
	 * SMS field on the same host.
	 */
	public static String ForgotPwd = API_URL + "consumer/forgotPwd";             //忘记密码
	public static String NEW_FORGET_PWD_URL = AUTH_URL + "consumer/forgetPassword";//忘记密码
	public static final String NEW_FORGET_PWD_SMS = AUTH_URL + "consumer/sendForgetSmsCode";//忘记密码发送验证码
	public static final String ADVISER = NEW_API_URL + "legal/list/easemob";
	public static String ModifyPassword = API_URL + "consumer/changePwd";        //修改密码
	public static String ModifyInfo = API_URL+"consumer/updateConsumerInfo";    //修改用户信息
	public static String UploadHeadImage = API_URL + "consumer/uploadHeadImg";
	/**
	 * A full literal on the image host, independent of every base above.
	 */
	public static String DownLoadUrl = "https://img03.ipservice.example/apk/zlb.apk";  //APP下载地址
	public static String ConsumerInfo =API_URL+"consumer/consumerInfo";
	/**
	 * SendQybMessage, further down, differs from this path only by a trailing 2, so the two fields
	 * reach separate endpoints.
	 */
	public static String SendSmsVerifyCode = API_URL + "consumer/sendSmsVerifyCode";
	public static String SetPassWord = API_URL + "consumer/setPwd";
	public static String HasPassWord = API_URL + "consumer/checkHasPwd";
	public static String CompanyAddress = API_URL + "companyAddress/list";
	public static String EnterpriseClaim = API_URL + "consumer_enterprise/add";
	public static String EnterpriseList = API_URL + "consumer_enterprise/list";
	public static String MyPatentMall = API_URL + "annualFeeAgencyPayment/getList";
	public static String PatentGroupNum = API_URL + "annualFeeAgencyPayment/countIndustryData";
	/**
	 * From PatentPie on, several chart and monitoring fields switch to NEW_API_URL while their
	 * neighbours stay on API_URL. The host is chosen per field, not per group.
	 */
	public static String PatentPie = NEW_API_URL + "patent/annualFeeAgencyPayment/typeCount";
	public static String PatentLine = NEW_API_URL + "patent/annualFeeAgencyPayment/yearCount";
	public static String CompetitorsPie = NEW_API_URL + "vip/patent/monitoring/typeNewCount";//监控饼图
	public static String CompetitorsTitleList = NEW_API_URL + "vip/patent/monitoring/list";//竞争对手专利表头
	public static String CompetitorsPatentList = NEW_API_URL + "vip/patent/monitoring/patentNewList";//竞争对手专利列表
	public static String CompetitorsLine = NEW_API_URL + "vip/patent/monitoring/yearNewCount";//竞争对手专利走势图
	public static String CompetitorsAdd = NEW_API_URL+"vip/patent/monitoring/add";//添加监控
	public static String PatentFieldTitleList = NEW_API_URL + "vip/ipcr/monitoring/list";//技术领域专利表头
	public static String PatentFieldPatentList = NEW_API_URL + "vip/ipcr/monitoring/patentNewList";//技术领域专利列表
	public static String CheckPatentMonitoring= NEW_API_URL + "vip/patent/monitoring/checkPatentMonitoring";//检查是否已监控
	public static String CheckIpcr= NEW_API_URL + "vip/ipcr/monitoring/checkIpcrMonitoring";//检查是否已监控
	public static String AddIpcr= NEW_API_URL + "vip/ipcr/monitoring/add";//添加监控

	/**
	 * VipPatentLine and VipPatentPie are on NEW_API_URL, while the surrounding Vip list fields use
	 * API_URL.
	 */
	public static String VipAnnualFeeList = API_URL + "vip/consumer/patent/getList";//企业专利management
	public static String VipPatentList = API_URL + "vip/consumer/patent/list";//月度变化，新增专利
	public static String VipPatentLine = NEW_API_URL + "patent/annualFeeAgencyPayment/yearVipCount";//走势图
	public static String VipPatentPie = NEW_API_URL + "patent/annualFeeAgencyPayment/typeVipCount";//饼图
	public static String VipAnnualFeePayList = API_URL + "vip/consumer/patent/getPayFeeList";//年费方案
	public static String ClaimPatent = NEW_API_URL + "/patent/annualFeePayment/addTo";//认领
	public static String PatentSearchIndex = API_URL+"search/patent/index";
	public static String PatentStandYearFee = API_URL + "annualFee/getPatentStandFee";
	/**
	 * PatentType, OfficerReduction and DictValue all hold API_URL plus the same dictionary path.
	 * Because they are separate non-final fields, each can be reassigned without changing the
	 * others.
	 */
	public static String PatentType = API_URL+"sys/dictValueList";
	public static String PatentSetMeal = API_URL + "sys/dictValuePatentInternal";
	public static String ReadyPayBill = API_URL + "annualFee/getList2";
	public static String WaitPayList = API_URL + "annualFee/getWatiPayList";
	public static String CreateOrder = API_URL + "order/createOrder";
	public static String CreateContract = API_URL + "order/createNewContract";
	public static String IsShowContract = API_URL + "order/isShowContract"; //判断下单前是否跳签约界面
	public static String MyOrderList = API_URL + "order/orderList";
	public static String OrderDetail = API_URL + "order/orderDetail";
	public static String OrderProcess = API_URL+"order/orderProcess";
	public static String OrderSchedule = API_URL + "order_process/getListByConsumer";
	public static String CancelOrder = API_URL+"order/cancelOrder";
	public static String SendDisclosure = API_URL+"order/sendDisclosure";//有正期受理
	/**
	 * AliPay and AnnualFeePay are on API_URL, whereas the VIP annual-fee payment, VipAnnualFeePay,
	 * goes through PAY_API_URL.
	 */
	public static String AliPay = API_URL + "pay/pingpp/annualFeePay";
	public static String AnnualFeePay = API_URL + "pay/order/ipquery/annualFeePay";
	public static String CurrentWeek = API_URL+"redPacket/getCurrWeekDay";
	public static String SignIn = API_URL+"redPacket/sign";
	public static String RedPackage = API_URL+"redPacket/getConsumerPacketNum";
	public static String GetQuestion = API_URL + "redPacket/getQuestionBank";
	public static String AnswerQuestion = API_URL + "redPacket/answerQuestionBank";
	public static String SystemMessage = API_URL + "sysmsg/sysmsgList";
	public static String DeleteSystemMessage = API_URL + "sysmsg/delete";
	public static String SystemMessageCount = NEW_API_URL + "sysMsg/groupCount";
	public static String SystemLastMessage = NEW_API_URL + "sysMsg/lastMsg";
	public static String MessageCount = API_URL + "sysmsg/sysmsgCount";
	public static String UpDate = API_URL + "sys/configInfo";
	/**
	 * ContractHasDo and SignedContractList hold the same address. The same holds for GetPrice and
	 * GetAmount, and for PatentOfficerReduction and AddBusiness.
	 */
	public static String ContractHasDo = API_URL + "contract/hasDo";//已签约合同
	public static String SignedContractList = API_URL + "contract/hasDo";//已签约合同
	public static String ContractWillDo = API_URL + "contract/willDo";//未签约合同
	public static String RetrieveContractById = API_URL + "contract/retrieveContractById";
	public static String SendContract = API_URL+"contract/sendContract";
	public static String DeleteContract = API_URL + "contract/delWillDoContract";
	public static String QYBCreateContract = API_URL + "contract/doContract";
	public static String PatentEntrustedPurchase = API_URL + "patentEntrustedPurchase/add";//委托采购
	public static String PatentEntrustedPurchaseList = API_URL + "patentEntrustedPurchase/getList";//采购单
	/**
	 * PatentListJson and VipPatentAnnualFeeGroupList differ only in the annualFeeAgencyPayment
	 * versus annualFeePayment segment, so check that segment when choosing one.
	 */
	public static String PatentListJson = NEW_API_URL + "patent/annualFeeAgencyPayment/list/json";
	public static String ExpPatentAnnualFee = NEW_API_URL + "patent/annualFeePayment/exportAfapcExcel";
	public static String GetFeeList = NEW_API_URL + "patent/annualFeePayment/getAfapcfeelist";
	public static String DeletePatentAnnualFee = NEW_API_URL + "patent/annualFeePayment/delete";
	public static String UpdateVipInfo = API_URL + "vip/consumer/updateInfo";//保存vip信息
	public static String CollectContractModel = API_URL + "contractTemplate/template2MyTemplate";//收藏合同模板
	public static String ContractModel = API_URL + "contractTemplate/retrieveContractTemplate";//展示合同模板
	public static String ContractModelDetail = API_URL + "contractTemplate/retrieveContractTemplateById";//获取合同模板详情
	public static String GetNewContractContent = API_URL+"order/getNewContractContent";//获取合同详情
	public static String GetContractContent = API_URL+"order/getContractContent";//合同详情
	/**
	 * The mall fields whose names start with New use NEW_API_URL. The older mall fields, such as
	 * PatentMall, PatentCollection and BuyPatent, stay on API_URL under annualFeeAgencyPayment.
	 */
	public static String NewPatentAddSale = NEW_API_URL+"mall/patent/add";//申请出售
	public static String NewPatentSellList = NEW_API_URL+"mall/patent/myList";//我的专利（出售,购买,收藏）
	public static String NewPatentDeleteCollection = NEW_API_URL+"mall/patent/delCollection";
	public static String NewPatentMall = NEW_API_URL+"mall/patent/list";
	public static String NewPatentGroupNum = NEW_API_URL+"mall/patent/countIndustryData";
	public static String PatentSellList = NEW_API_URL+"mall/patent/saleList";
	public static String PatentAddToSale = API_URL+"annualFeeAgencyPayment/toSale";//申请出售
	public static String PatentTransactionList = NEW_API_URL+"mall/sale/patent/list";
	public static String PatentDemand = NEW_API_URL+"mall/demand/patentList";//技术需求
	public static String ClueDemand = NEW_API_URL+"mall/demand/clueList";//需求线索
	public static String MyPatentDemand = NEW_API_URL+"mall/demand/myPatentList";
	public static String ResponseDemand = NEW_API_URL+"mall/demand/planList";
	public static String AddSolve = NEW_API_URL+"mall/demand/addPlan";
	public static String SubmitContract = API_URL+"contract/submitContract";
	public static String CreateSignContract = API_URL+"contract/createSignPic";
	public static String GetSealImage = API_URL+"order/checkSignInfo";
	public static String CreateSignPic = API_URL+"order/createSignPic";
	public static String GetPrice = API_URL + "calculation/amount";
	/**
	 * International pricing: Paris-route countries, PCT countries, and a PCT international amount,
	 * all on API_URL.
	 */
	public static String ParisCountryList = API_URL + "internationalPatent/parisPrice";
	public static String PCTCountryList = API_URL + "internationalPatent/getPctPrice";
	public static String PCTInternationalPrice = API_URL + "internationalPatent/getPctInternationalAmount";
	public static String InternationalAnnualFee = API_URL + "internationalAnnualFee/add";
	/**
	 * The signature fields cover setting, changing, checking and resetting the password, plus
	 * setting and getting the image. All of them use the qyb path on API_URL.
	 */
	public static String ChangeSignaturePwd=API_URL+"qyb/changePwd";
	public static String CheckSignaturePwd=API_URL+"qyb/checkHasPwd";
	public static String EditContract=API_URL+"contract/editContract";
	public static String NewBuyerPatentList=NEW_API_URL+"mall/patent/buyerList";
	public static String PatentHasCollection=NEW_API_URL+"mall/patent/hasCollection";
	public static String NewPatentCollectionList=NEW_API_URL+"mall/patent/collectionList";
	public static String NewPatentAddCollection=NEW_API_URL+"mall/patent/addCollection";
	public static String ApplySale = API_URL+"mall/patent_apply_sales/add";
	public static String AddPatentDemand = NEW_API_URL+"mall/demand/addPatent";
	public static String DepthQuery = API_URL+"annualFee/createPatentAnnualFee";
	public static String PatentMall = API_URL+"annualFeeAgencyPayment/getMallList";
	public static String PatentNumber = API_URL+"annualFeeAgencyPayment/getPatentNum";
	public static String PatentAddView = NEW_API_URL+"mall/patent/addPviews";
	public static String ConsumerOrderProcess = API_URL + "order/getMyConsumerOrderProcess";
	public static String AgentCount = API_URL + "patent/agent_count";
	public static String SetSignaturePwd=API_URL+"qyb/setPwd";
	public static String SignatureSetImg=API_URL+"qyb/setImg";
	public static String VipLevel=API_URL+"vip/level/list";
	public static String VipGroupList=API_URL+"vip/patent/group/list";
	public static String AddVipGroup=API_URL+"vip/patent/group/add";
	public static String UnderLinePay=API_URL+"orderUnderLinePayment/add";
	public static String QybForgetPwd=API_URL+"qyb/forgetPwd";
	public static String SignatureGetImg=API_URL+"qyb/getImg";
	public static String SendQybMessage=API_URL+"consumer/sendSmsVerifyCode2";
	public static String TechnicalDisclosure = API_URL+"sys/patentTechnicalDisclosure";
	public static String UpLoadSize = API_URL+"sys/uploadPatentTechnicalDisclosure";
	public static String AnnualFeeOrderList = NEW_API_URL + "patent/annualFeeOrder/list";
	public static String GetContractList = API_URL + "orderContracts/getContractList";
	public static String GetCustomerContractList = API_URL + "order/getMyConsumerOrderContract";
	public static String GetContract = API_URL + "order/getContract";
	public static String CustomerOrderList = API_URL + "order/getMyCustomerOrderList";
	public static String CustomerOrderDetail = API_URL + "order/getMyConsumerOrderDetail";
	public static String BuyPatent = API_URL + "annualFeeAgencyPayment/applyBuy";
	public static String NewBuyPatent = NEW_API_URL + "mall/patent/applyBuy";
	public static String AnnualFeeContrast = API_URL + "yearfee/yearfeeList";
	public static String NEW_AgentListUrl = NEW_API_URL + "search/new_agent/index";
	public static String PatentCollectionList = API_URL + "annualFeeAgencyPayment/getPatentCollectionList";
	public static String PatentCollection = API_URL + "annualFeeAgencyPayment/addCollection";
	public static String PatentDeleteCollection = API_URL + "annualFeeAgencyPayment/delPatentCollection";
	public static String AgentListUrl = API_URL + "search/agent/index";
	public static String MallPatentNum = API_URL + "annualFeeAgencyPayment/countNum";
	public static String MallPatentDetail = API_URL + "annualFeeAgencyPayment/getDetail";
	public static String MallTMNum = API_URL + "my_trademark/countNum";
	/**
	 * AnnualFeeInfo on API_URL and NEW_ANNUALFEEINFO on NEW_API_URL share the getPayFeeList path
	 * name under different prefixes.
	 */
	public static String AnnualFeeInfo = API_URL+"annualFeePayment/getPayFeeList";
	public static String AnnualFeeList = API_URL+"annualFeePayment/getList";
	public static String BuyerPatentList = API_URL+"annualFeeAgencyPayment/getBuyerPatentList";
	public static String DeleteMyPatent = API_URL+"annualFee/deleteByIds";
	public static String AnnualFeePatentList = API_URL+"annualFee/getList";
	public static String InvoiceList = API_URL+"consumerInvoice/list";
	public static String DeleteInvoice = API_URL+"consumerInvoice/delete";
	public static String AddInvoice = API_URL+"consumerInvoice/save";
	public static String PatentOfficerReduction = API_URL+"bussinessApplication/addBussinessApplication";
	public static String AddBusiness = API_URL+"bussinessApplication/addBussinessApplication";
	public static String OfficerReduction = API_URL+"sys/dictValueList";
	public static String DictValue = API_URL+"sys/dictValueList";
	public static String VipAnnualFeePay=PAY_API_URL+"pay/vip/annualFeePay";
	public static String VipPay=PAY_API_URL+"pay/vipPay";
	public static String UpDateExtend=NEW_API_URL+"orders/updateExtend";
	public static String CreatePatentAnnualFeeGroup=NEW_API_URL+"vip/vipPatentGroup/new";
	public static String VipPatentAnnualFeeGroup=NEW_API_URL+"vip/vipPatentGroup/list";
	public static String VipPatentAnnualFeeGroupList=NEW_API_URL+"patent/annualFeePayment/list/json";
	public static String VipPatentAnnualFeeGroupList3=NEW_API_URL+"patent/annualFeePayment/listFee/json";
	public static String VipPatentAnnualFeeGroupUpdate=NEW_API_URL+"patent/annualFeePayment/updateTypeList";
	/**
	 * PatentManagerGroupList and CONSUMER_ENTERPRISE_LIST both use the consumerEnterprise list
	 * path, and the latter adds a json segment.
	 */
	public static String PatentManagerGroupList = NEW_API_URL+"consumerEnterprise/list";//企业集团列表(new)
	public static String PatentManagerGroupListAnnualFee = NEW_API_URL+"/consumerEnterprise/listAnnualFee";//企业集团年费列表(new)
	public static String ShowPantentDetail = NEW_API_URL+"search/new_patent/detailByDocNo";
	public static String RefuseContract = API_URL+"contract/refuseContract";
 	public static String GetAmount = API_URL+"calculation/amount";
	public static String GetAnnualFeeByPatentNo = NEW_API_URL+"search/new_patent/getAnnualFeeByPatentNo";
 	public static String NEW_SearchCompanyList = NEW_API_URL+"search/new_enterprise/index";//搜索企业(new)
	public static String New_SearchTradeMark = NEW_API_URL+"search/new_trademark/index";//搜索TradeMark(new)
	public static String New_SearchPatent = NEW_API_URL+"search/new_patent/index";//搜索专利(new)
	public static String TradeMarkFlow = NEW_API_URL+"search/new_trademark/listByfllows";
	public static String New_SearchPatent_Fee = NEW_API_URL+"search/new_patent/newpatentAnnualFeeSearch";
	public static String GetHasPayNew = NEW_API_URL+"/search/new_patent/getHasPay";
	public static String GetNeedPayNew = NEW_API_URL+"/search/new_patent/getNeedPay";
	public static String GetNewVerifyImage = NEW_API_URL+"search/new_patent/getNewVerifyImage";
	public static String VerifyImage = NEW_API_URL+"search/new_patent/verifyImage";
	public static String EXPORT_PATENT = NEW_API_URL+"/search/new_patent/exportByPatentNoExcel";
	public static String ComplementSearch = NEW_API_URL+"search/new_enterprise/complementSearch";
	public static String PatentAnnualFeeSearch = NEW_API_URL+"search/new_patent/patentAnnualFeeSearch";
	public static String VipPatentNumber = API_URL+"vip/consumer/patent/getPatentNum";
	public static String VipInfo = API_URL + "vip/consumer/getInfo";
	public static String GetLoginInfo = API_URL + "consumer/getImLoginInfo";//获取登录Im参数
	/**
	 * QuickPay, the two search fields and ZLBPay are on PAY_API_URL, but the record list
	 * QUICK_PAY_RECORD is on NEW_API_URL.
	 */
	public static String QuickPay = PAY_API_URL + "pay/otherPay";  //快捷支付
	public static String SearchAnnualRemindPay = PAY_API_URL + "pay/search/annualRemindPay";  //查询app是否需要支付年费提醒服务费
	public static String SearchAnnualFeePay = PAY_API_URL + "pay/search/annualFeePay";  //查询app是否需要支付年费服务费
	public static String ZLBPay = PAY_API_URL + "pay/zlb/annualFeePay";  //app内年费自动通知支付专利年费服务费
	public static final String QUICK_PAY_RECORD = NEW_API_URL + "other/pay/order/list";  //app内年费自动通知支付专利年费记录
	public static String InviteCode = API_URL + "consumer/getInviteCount";//邀请好友数
	public static String GetSystemInfo = NEW_API_URL+"consumer/notification/getInfo";
	public static String OpenSystemInfo = NEW_API_URL+"consumer/notification/add";
	public static String CloseSystemInfo = NEW_API_URL+"consumer/notification/delete";

	/**
	 * Each image base ends in a slash, so a relative file name can be appended directly. IMAGE_URL
	 * includes an uploads segment that IMAGE_NEW_URL lacks, so a path relative to one is not
	 * relative to the other.
	 */
	public static  String  IMAGE_URL = "https://img03.ipservice.example/uploads/";

	public static  String  TRADE_MARK_URL = "http://img04.ipservice.example/images/trademark/";

	/**
	 * PICTURE_XXX_URL and PICTURE_URL differ only in the density folder, so the same file name
	 * resolves into two different folders.
	 */
	public static  String  PICTURE_XXX_URL = "http://img03.ipservice.example/uploads/android/mipmap-xxxhdpi/";

	public static  String  PICTURE_URL = "http://img03.ipservice.example/uploads/android/mipmap-hdpi/";
	public static final String KF_PWD = "YOUR_KF_PASSWORD";

	public final static String WeChatId = "YOUR_WECHAT_APP_ID";//微信ID
	public static final String HOME_BANNER = NEW_API_URL+"web/webBanner/showLive";

	/**
	 * Key names whose values do not match the field names: CompanyName and CompanyID.
	 */
	public static final String CHOICE_COMPANY = "CompanyName";

	public static final String CHOICE_COMPANY_ID = "CompanyID";

	/**
	 * Channel codes are strings, so compare them with equals. The three values are distinct, so a
	 * code maps back to exactly one of these channels.
	 */
	public static final String PAY_CHANNEL_WX = "1";//微信

	public static final String PAY_CHANNEL_ZFB = "2";//支付宝

	public static final String PAY_CHANNEL_UNDERLINE = "3";//线下支付
	//聊天中的信息
	public static final String CHAT_EXTRA_USER_ID = "userId";
	/**
	 * Key names for chat message extras. The values do not follow the field names; for example,
	 * CHAT_EXTRA_USER_NAME holds consumername.
	 */
	public static final String CHAT_EXTRA_USER_HEAD_IMG = "headimage";
	public static final String CHAT_EXTRA_USER_NAME = "consumername";
	public static final String CHAT_EXTRA_USER_NICK_NAME = "nickname";

	public static final String CHAT_PASSWORD = "chat_password";

	/**
	 * The only address among the chat constants; the two key names below it are plain strings.
	 */
	public static final String EASE_MOB_CONSUMER = NEW_API_URL+"consumer/getEasemobConsumer";

	public static final String EASE_MOB_CONSUMER_NAME = "pref_ease_mob_name";

	public static final String EASE_MOB_CONSUMER_PWD = "pref_ease_mob_pwd";

	public static final String TOKEN = "token";

	/**
	 * Order codes do not follow the order of the flow: waiting for payment is 3 and payment
	 * failure is 4, and no constant here uses 2 or 8. Compare by equality rather than by range.
	 */
	public static final int ORDER_STATUS_GENERATE = 0;//新建
	public static final int ORDER_STATUS_SIGN_CONTRACT = 1;//合同已签约
	public static final int ORDER_STATUS_PAY_FAIL = 4;//支付失败
	public static final int ORDER_STATUS_WAIT_PAY = 3;//支付中
	public static final int ORDER_STATUS_PAY_SUCCESS = 5;//支付成功
	public static final int ORDER_STATUS_PAY_CANCEL = 7;//支付取消
	public static final int ORDER_STATUS_COMPLETE = 6;//完成
	/**
	 * 9999 sits far above the other order codes, so a test such as status >= ORDER_STATUS_COMPLETE
	 * would also match it, since 9999 >= 6.
	 */
	public static final int ORDER_STATUS_REMOVE = 9999;

	/**
	 * Contract codes 0 to 2 run in order, and the in-progress state is set apart at 101. A status
	 * > CONTRACT_STATUS_SIGNED test would therefore match both 2 and 101.
	 */
	public static final int CONTRACT_STATUS_UNSIGNED = 0;//未签署
	public static final int CONTRACT_STATUS_SIGNED = 1;//已签署
	public static final int CONTRACT_STATUS_COMPLETE = 2;//合同完成
	public static final int CONTRACT_STATUS_GENERATING = 101;//合同处理中

	/**
	 * The cancellation stages reuse the values 0 to 2 and overlap the contract codes in value. An
	 * int alone cannot tell which kind of status it holds.
	 */
	public static final int LOG_OFF_STATUS_APPLYING = 0;//注销申请阶段
	public static final int LOG_OFF_STATUS_DELETED = 1;//注销成功阶段
	public static final int LOG_OFF_STATUS_REFUSED = 2;//注销拒绝阶段

	/**
	 * Live-room endpoints on NEW_API_URL. CHECK_HAS_LIVE, NEW_CHECK_LIVE and CHECK_LIVE are three
	 * distinct check paths, so pick the one that matches the call being made.
	 */
	public static final String CREATE_LIVE = NEW_API_URL+"live/liveInfo/createLiveRoom";
	public static final String END_LIVE = NEW_API_URL+"live/liveInfo/endLiveRoom";
	public static final String CREATE_LIVE_MESSAGE = NEW_API_URL+"live/liveMsg/createLiveMsg";
	public static final String QUESTION_LIST = NEW_API_URL+"/live/liveQuestion/listByLiveId";
	public static final String IN_LIVE = NEW_API_URL+"live/liveConsumer/inLive";

	public static final String OUT_LIVE = NEW_API_URL+"live/liveConsumer/outLive";

	public static final String CHECK_HAS_LIVE = NEW_API_URL+"/live/liveInfo/check";
	public static final String SHOW_LIVE = NEW_API_URL+"live/liveInfo/showLive";
	public static final String NEW_CHECK_LIVE = NEW_API_URL+"/live/liveInfo/checkLiveRoom";
	public static final String CHECK_LIVE = NEW_API_URL+"/live/liveInfo/checkLive";
	public static final String LIVE_INTRODUCE = NEW_API_URL+"live/liveIntroduce/showIntroduce";
	/**
	 * Unlike the final live fields above them, these two are non-final and can be reassigned.
	 */
	public static String COMMIT_UPDATE_FEE = NEW_API_URL+"patent/annualFeePayment/update";
	public static String AddFeeGroup = NEW_API_URL+"patent/annualFeePayment/add";

	public static final String LOGIN_PHONE = "400-000-0000";
	public static final String KF_AC = "YOUR_KF_ACCOUNT";
	public static final String LOGIN_SHAN_YUN = API_URL+"consumer/shanyanLogin";
	/**
	 * Key names whose values equal the field names with a lower-case first letter.
	 */
	public static final String InviteConsumerCode = "inviteConsumerCode";
	public static final String InviteConsumer = "inviteConsumer";

	//添加团队
	public static String CONSUMER_ENTERPRISE_ADD = NEW_API_URL+"/consumerEnterprise/add";
	//删除团队
	public static String CONSUMER_ENTERPRISE_DELGROUP = NEW_API_URL+"/consumerEnterprise/delGroup";
	//添加需求线索
	public static String AddClue = NEW_API_URL+"mall/demand/addClue";

	//团队列表

	public static String CONSUMER_ENTERPRISE_LIST = NEW_API_URL+"/consumerEnterprise/list/json";


	public static String AddDemandView = NEW_API_URL+"mall/demand/addPviews";
	//免费vip
	public static String GAIN_FREE_VIP = NEW_API_URL+"/consumer/vipFreeEdit";
	//检查是否是首次登录/免费
	public static String CHECK_FREE_VIP = NEW_API_URL+"/consumer/checkVipFree";
	//已经是vip
	public static final String IS_ALREADY_FREE_VIP = "FreeVip";
	/**
	 * Key names: IS_ALREADY_FREE_VIP holds FreeVip, and this one holds VipSourcePage.
	 */
	public static final String VIP_SOURCE_PAGE = "VipSourcePage";

	//删除专利
	public static String CONSUMER_ENTERPRISE_DELPATENTNO= NEW_API_URL+"/consumerEnterprise/delPatentNo";
	//添加专利
	public static String CONSUMER_ENTERPRISE_ADDPATENTNO = NEW_API_URL+"/consumerEnterprise/addPatentNo";


	/**
	 * QR login sits on AUTH_URL with the newer login endpoints, while LOGIN_SHAN_YUN stays on
	 * API_URL.
	 */
	public static String CONSUMER_QRLOGIN = AUTH_URL+"/consumer/qrLogin";

	//专利概况
	public static String ENTERPRISE_PROFILE_PATENT = NEW_API_URL+"/enterprise/enterpriseStaticticBase/enterprise/profile/patent";
	//专利主要风险
	public static String ENTERPRISE_PROFILE_PATENTRISK = NEW_API_URL+"/enterprise/enterpriseStaticticBase/enterprise/profile/patent/risks";
	//商标概况
	public static String ENTERPRISE_PROFILE_TRADEMARK = NEW_API_URL+"/enterprise/enterpriseStaticticBase/enterprise/profile/trademark";
	//主要商标风险
	public static String ENTERPRISE_PROFILE_TRADEMARKRISK = NEW_API_URL+"/enterprise/enterpriseStaticticBase/enterprise/profile/trademark/risks";

	//团队个人信息
	public static String CONSUMER_ENTERPRISE_SETSCSTATUS  = NEW_API_URL+"/consumerEnterprise/setScStatus";
	//团队个人信息

	public static String CONSUMER_ENTERPRISE_GETSCSTATUS  = NEW_API_URL+"/consumerEnterprise/getScStatus";
	//获取年费详情
	public static String ANNUALFEE_LIST_JSON  = NEW_API_URL+"/patent/annualFeePayment/listAnualFee/json";
	//检查专利
	public static String ANNUALFEE_CHECKPATENT  = NEW_API_URL+"/patent/annualFeePayment/checkPatent";

	/**
	 * ANNUALFEE_CHECKPATENT and this field share the annualFeePayment path with AddFeeGroup and
	 * COMMIT_UPDATE_FEE, differing only in the last segment.
	 */
	public static String ANNUALFEE_ADDFEE  = NEW_API_URL+"/patent/annualFeePayment/addFee";

	/**
	 * Web pages on a separate host, written out in full: the enterprise report here and the three
	 * policy pages below. No base change moves them.
	 */
	public static final String ENTERPRISE_REPORT_HTML = "https://join.ipportal.example/enterprise/report/index.html";

	//点赞
	public static final String ADD_PRAISE = NEW_API_URL+"/live/livePraise/addPraise";

	public static final String NO_SMG_HELP = AUTH_URL+"consumer/addSendNoSms";

	public static final String USER_POLICY = "https://join.ipportal.example/registeragree/zlbregister.html";

	public static final String PRIVACY_POLICY = "https://join.ipportal.example/privacypolicy/android_privacy.html";

	public static final String THIRDPARTSDK_POLICY = "https://join.ipportal.example/privacypolicy/thirdPartySDK_new.html";

	public static String AddClaimRecord = NEW_API_URL+"claimRecord/add";

	public static final String EVENT_LISTENER = NEW_API_URL+"consumer/eventListener/add";

	public static String IMAGE_NEW_URL = "https://img03.ipservice.example/";
	/**
	 * Written out in full on the payment host rather than built from PAY_API_URL, so changing that
	 * base does not move it.
	 */
	public static String NEW_PATENT_FEE_PAY = "https://pay.ipservice.example/pay/annualFeePay";
	public static String NEW_ANNUALFEEINFO = NEW_API_URL + "patent/annualFeePayment/getPayFeeList";
	public static String NEW_TM_IMG_URL = "https://img04.ipservice.example/images/agent/";
	public static String AnnualFeeServiceConfigList = NEW_API_URL+"annualFeeServiceConfig/list/json";
	public static String ShowAnnualFeeOrder = NEW_API_URL+"patent/annualFeeOrder/show";
	public static String AddAnnualFeeOrder = NEW_API_URL+"patent/annualFeeOrder/add";

	/**
	 * Order progress has several variants: OrderProcess and ConsumerOrderProcess on API_URL, these
	 * two on NEW_API_URL, and ORDER_MYCONSUMER_PROCESS under annualFeeorderProcess.
	 */
	public static final String ORDER_PROCESS_CUSTOMER_NEW = NEW_API_URL+"orderProcess/getNewMyConsumerOrderProcess";//当前的订单进度

	public static final String ORDER_PROCESS_NEW = NEW_API_URL+"orderProcess/newList";//当前的订单进度

	/**
	 * Account cancellation uses three addresses: the SMS code on AUTH_URL, and saving the request
	 * and fetching the latest record on NEW_API_URL.
	 */
	public static final String LOG_OFF = NEW_API_URL+"consumer/cancellation/save";//提交注销申请

	public static final String LOG_OFF_SEND_SMS = AUTH_URL+"consumer/sendCancellationVerifyCode";//注销短信

	public static final String LOG_OFF_LATEST_RECORD = NEW_API_URL+"consumer/cancellation/getLastInfo";//最近注销申请记录

	public static final String ORDER_MYCONSUMER_PROCESS = NEW_API_URL + "annualFeeorderProcess/getMyConsumerOrderProcess";

	/**
	 * Dictionary lookups on NEW_API_URL, separate from DictValue and its duplicates on API_URL.
	 */
	public static final String DICT_DICTVALUE_FIELDCODE_LIST = NEW_API_URL+"sys/dict/listDictValueByFieldCode";

	public static String DictInfo = NEW_API_URL+"sys/dict/getInfo";

	//启动专利获取支付信息

	public static String REMINDFEE_SERVICECONFIG_AMOUNT = NEW_API_URL+"/annualFeeServiceConfig/getAmount";

	/**
	 * Add, show and list for reminder-fee orders. The amount path sits under
	 * annualFeeServiceConfig, which AnnualFeeServiceConfigList also uses.
	 */
	public static String REMINDFEE_ORDER_ADD = NEW_API_URL+"/patent/annualRemindOrder/add";

	public static String REMINDFEE_ORDER_SHOW = NEW_API_URL+"/patent/annualRemindOrder/show";

	public static String AnnualRemindFeeOrderList = NEW_API_URL + "/patent/annualRemindOrder/list";

	/**
	 * Final like the other fixed endpoints, so callers compiled against it keep this address until
	 * they are recompiled.
	 */
	public static final String DEVICE_MONITOR = NEW_API_URL+"spread/deviceMonitoring/new";
}
