package com.talrania.app.constants;

/**
 * Shared string constants. BASE_URL and NEW_BASE_URL currently hold the same host, and
 * NEW_BASE_URL prefixes the club H5 page path in NALAClassActivity. BASE_WEB_URL ends in "mark="
 * so that a value can be appended. The remaining entries are fixed names and fragments, such as
 * the "clubUser" name and image size suffixes starting with "!".
 */
public interface IConstants {

    String BASE_URL = "https://api.brand.example/";
    String NEW_BASE_URL = "https://api.brand.example/";
    String BASE_WEB_URL = "https://api.brand.example/app/cms/view?mark=";

    String TAB_HOME = "tabHome";

    String TOKEN = "token";
    String PUSH_MESSAGE_ENABLE = "push_message_enable";
    String WEISHANG = "weiShang";
    String TEMP_TOKEN = "tempToken";
    String TEMP_USERID = "tempUserId";
    String TEMP_PHONE = "tempPhone";
    String USER_REAL_STATUS = "userRealStatus";

    String HTTP_URL = "httpUrl";
    String LOGINTYPE = "loginType";
    String GO_HOME_PAGE = "goHomePage";
    String BINDWX = "bindWx";
    String USER_STASUS = "userStatus";
    String USER_NAME = "userName";
    String USER_CLUB = "clubUser";

    String IMAGE_SIZE_SEARCH_LIST = "!wh150";
    String IMAGE_SIZE_HOME_FULL_WIDTH = "!wh800";
    String SPEC = "spec";
    String KEY_JUMP_VERSION = "KEY_JUMP_VERSION";

    String CODE_BEGIN = "brand.example?&";
    String CODE_END = "";
}
