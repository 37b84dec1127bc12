/*
 * Collects the app's fixed values in nested groups: the server base and endpoint paths, one image
 * file path, small integer codes, preference keys and preference file names. It also has mutable
 * static strings that act as a process-wide cache for home-page data. Constants declares a
 * parallel set with some differing values, so the two must not be mixed up.
 */
package com.jalneria.mydaily.model;

import android.os.Environment;

public class Cantants {
    /**
     * This field is not final, so any code can replace the base address at runtime. Its value
     * stops before the "/Web" segment, which PROJECT_ADDRESS holds separately.
     */
    public static String SERVER_ADDRESS = "http://www.server.example/Server/MyDaily";

    public static String PROJECT_ADDRESS = "/Web";

    public static final class INTERFACE {
        public static String SELECT_DATA_SOURCE = "/SelectDataSource.ashx";
        public static String INTERACTIVE = "/Interactive.ashx";
        public static String USER = "/User.ashx";
    }

    public static final class PATH {

        /**
         * This is computed once, when PATH is first loaded, from the external storage directory at
         * that moment. It names one fixed file name.
         */
        public static final String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aa.png";

    }

    public static final class NUM {

        /**
         * The codes 0 to 3 and 10 are all distinct, so any two of them can be told apart when
         * compared.
         */
        public static final int SIGN_CODE = 0;
        public static final int RFF_CODE = 1;
        public static final int CUT_CODE = 2;
        public static final int JION_COPANY = 3;
        public static final int MAIN_ACTIVITY = 10;
    }

    public static final class SP {
        public static final String PHONE_NUM = "phoneNumber";
        public static final String PHONE_PWD = "pwd";
        public static final String JIONCOMPANY = "jioncompany";
        public static final String PlAYER_ID = "PlayerID";
        public static final String SESSION_ID = "SessionID";
        public static final String ISFIRST = "ISFIRST";
        public static final String MAIN_ACTIVITY = "MAIN_ACTIVITY";
        public static final String SET_PWD = "set_pwd";

    }

    public static final class NAME_SP {

        public static final String NAME_PLAYERGULI = "PlayerGuanLi";//管理者
        public static final String NAME_PLAYERIFO = "PlayerInfo";
        public static final String NAME_PLAYERSIGN = "PlayerSign";
        public static final String NAME_PLAYERURL = "Playerurl"; //上一次联网成功的网址前缀
    }

    /**
     * These start empty and are plain statics shared by the whole process. They are not persisted,
     * so a new process starts them empty again.
     */
    public static String SAVE_JOURNALTODAY = "";//存储日志当前天的首页数据
    public static String SAVE_JOURNALHISTORY = "";//存储日志历史天的首页数据

    public static String SAVE_SIGNTODAY = "";//存储签到当前天的首页数据
    public static String SAVE_SIGNHISTORY = "";//存储签到历史天的首页数据

    /**
     * This field has no initializer, so it stays null until something assigns it.
     */
    public static String DATA_JOU_SIGN;//处理日志和签到数据列表信息变化
}
