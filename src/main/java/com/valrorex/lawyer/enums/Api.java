/*
 * Lists server endpoints as enum constants, grouped by feature area. Each constant holds a
 * relative path with no leading slash. Callers pass Value() to the request builder's url(...), as
 * MyFragment does with USER_CENTER_INDEX.Value().
 */
package com.valrorex.lawyer.enums;

/**
 * 接口地址（相对路径，前缀由 HttpUtils 拼接）
 */
public enum Api {

    //登录注册
    USER_LOGIN_PASSWORD("auth/login/password"),
    USER_LOGIN_SMS("auth/login/sms"),
    USER_REGISTER("auth/register"),
    SEND_SMS("auth/sms/send"),
    //文件上传
    UPLOAD_FILE("file/upload"),
    //个人中心
    USER_CENTER_INDEX("user/center/index"),
    USER_CENTER_ACCOUNT("user/center/account"),
    USER_CENTER_ACCOUNT_BILL("user/center/account/bill"),
    USER_PROFILE_UPDATE("user/profile/update"),
    USER_LAWYER_ORDER("user/lawyer/order"),
    //案件委托
    USER_CASE_TYPE("user/case/typeList"),
    USER_CASE_PUBLISH("user/case/publish"),
    //律师
    LAWYER_LIST("lawyer/list"),
    LAWYER_TAG_LIST("lawyer/tagList"),
    LAWYER_AUDIO_LIST("lawyer/voice/list"),
    LAWYER_BIND("lawyer/bind"),
    LAWYER_INCOME("lawyer/income"),
    //律所
    LAWYER_FIRM_LIST("lawyer/firm/list"),
    LAWYER_FIRM_DETAIL("lawyer/firm/detail"),
    LAWYER_FIRM_TAG("lawyer/firm/tagList"),
    //问答
    QUESTION_INDEX("question/index"),
    QUESTION_DETAIL("question/detail"),
    QUESTION_REPLY("question/reply"),
    //法律课堂
    CLASS_ROOM_LIST("classroom/list"),
    CLASS_ROOM_TAG_LIST("classroom/tagList"),
    CLASS_ROOM_VIDEO_DETAIL("classroom/video/detail"),
    //合同模板
    TEMPLATE_TYPE("tpl/typeList"),
    TEMPLATE_LIST("tpl/list"),
    TEMPLATE_DETAIL("tpl/detail"),
    //法律顾问
    VIP_PERSON_LIST("vip/person/list"),
    VIP_LTD_LIST("vip/ltd/list"),
    //系统通知
    NOTIFY_LIST("notify/list"),
    //意见反馈
    ISSUE_SUBMIT("issue/submit");

    private String value;

    /**
     * Enum constructors are implicitly private. Each constant above passes its path here once,
     * when the enum class is loaded.
     */
    Api(String value) {
        this.value = value;
    }

    /**
     * Returns the stored path unchanged, e.g. USER_CENTER_INDEX gives user/center/index. Note the
     * capital V in the method name.
     */
    public String Value() {
        return value;
    }
}
