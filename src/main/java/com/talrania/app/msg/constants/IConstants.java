/*
 * Shared keys and numbers for intent extras, preferences, request codes, message types and remote
 * page addresses, declared as implicitly public static final interface fields. A class can
 * implement the interface to use these names unqualified.
 */
package com.talrania.app.msg.constants;

public interface IConstants {

	String TOKEN = "token";
	String PHONE = "phone";
	String ACCID = "accid";

	String URL_JOIN = "https://www.join.example/bm/index.html";
	String VERSION = "version ";
	String PHONE_TYPE = "phoneType";
    String APP_VERSION = "appVersion";
	String SYSTEM_VERSION = "systemVersion";
	String DEVICE_ID = "deviceId";
	String ANDROID = "android";
	String IS_ORIGIN = "isOrigin";


	int PORTRAIT_IMAGE_WIDTH = 720;
	String ASPECT_X = "AspectX";
	String ASPECT_Y = "AspectY";



	String IS_CROP_IMAGE = "isCropImage";
	/**
	 * Together with 1006, 1008 and 1009 below, these codes are pairwise distinct, so one
	 * onActivityResult switch can tell them apart.
	 */
	int REQUEST_CODE_TAKE = 1001;
	int REQUEST_CODE_CROP = 1002;
	int REQUEST_CODE_PREVIEW = 1003;
	int RESULT_CODE_RECORD_VIDEO = 1006;
	/**
	 * Maximum selectable image when multiple is true
	 */
	int MAX_SELECT_NUM = 99;
	int INDEX_COMMERCE = 0; // 公众号的首页为0
	int INDEX_CIRCLE = 1; // 朋友圈的首页为1
	int INDEX_MSG = 2; // 消息的首页为2
	/**
	 * RequestCode also declares REQUEST_PERMISSION_CAMERA, as 300; a class implementing both
	 * interfaces must qualify the name, or the bare reference will not compile.
	 */
	int REQUEST_PERMISSION_STORAGE = 0x01;
	int REQUEST_PERMISSION_CAMERA = 0x02;
	String IMAGE_RESULT = "imageResult";

	String LAST_INDEX = "last_index";

	String SOURCE= "source";

	int RESULT_CODE_CONFIRM_IMAGE = 1009;
	int RESULT_CODE_CONFIRM_VIDEO = 1008;

	String RESULT_EXTRA_CONFIRM_IMAGES = "RESULT_EXTRA_CONFIRM_IMAGES";

	String EXTRA_RESULT_ITEMS = "extra_result_items";
	String EXTRA_IMAGE_PREVIEW_FROM_PICKER = "extra_image_preview_from_picker";
	String EXTRA_IMAGE_ITEMS = "extra_image_items";
	String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
	String ANNOUNCE_SHOW = "announce_show";
    String CUSTOM_MSG_CARD = "custom_msg_card";
	String PRIVACY_PROTOCOL = "privacy_protocol";
	String PRIVACY_PROTOCOL_VERSION = "privacy_protocol_version";
	String KEY_JUMP_VERSION = "KEY_JUMP_VERSION";

	/**
	 * Group kinds are strings, so compare them with equals; "1" and "2" are the only values
	 * defined here.
	 */
	String GROUP_NIM = "1";
	String GROUP_CBIM = "2";

	/**
	 * 消息类型
	 * 1:文本 2:图片 3:视频
	 */
	int TYPE_TEXT = 1;
	int TYPE_IMG = 2;
	int TYPE_VIDEO = 3;

	/**
	 * Delimiter for joined image entries; "a.jpg;b.jpg".split(IMG_SPLIT) yields two entries.
	 */
	String IMG_SPLIT = ";";

	/** =======================sp存储==================== **/
	//是否开启消息通知
	String KEY_SB_NOTIFY_TOGGLE = "sb_notify_toggle";

	// cms 服务端配置的类型标记
	//用户协议
	String URL_USER_PROTOCOL = "https://api.shop.example/sm/cms/cms/view?mark=agreement";
	//隐私协议
	String URL_PRIVACY_PROTOCOL = "https://api.shop.example/sm/cms/cms/view?mark=privacy_agreement" ;

    /**
     * The mark query parameter selects which server document is shown; this page and the SDK page
     * share the same base path.
     */
    String URL_CANCEL_ACCOUNT_PROTOCOL = "https://api.shop.example/sm/cms/cms/view?mark=log_off_agreement";

	String URL_SDK_PROTOCOL = "https://api.shop.example/sm/cms/cms/view?mark=sdk_android";

	//用户账号
	String LOGIN_TEL = "login_tel";


	/**
	 * When passed to FileProvider.getUriForFile, this must equal the authority of a provider
	 * declared in the manifest.
	 */
	String AUTHORITY = "com.alnolio.app.fileprovider";

	//账号信息
	String ACCOUNT = "account";
	String ACCOUNT_FRIEND = "account_friend";
	//添加群聊
	String ACCOUNT_GROUP = "account_group";
}
