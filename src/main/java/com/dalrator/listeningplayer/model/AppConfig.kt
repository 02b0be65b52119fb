package com.dalrator.listeningplayer.model

/**
 * All fields are non-null strings except btn_act_img, so a response missing any key cannot build
 * this class unless the parser supplies defaults. Values arrive as strings even for versions,
 * which callers must parse before comparing.
 */
data class AppConfig (
    val advertising_img:String, //app 广告窗口图片地址
    val advertising_ver:String, //广告图片更新版本
    val advertising_web:String, //广告点击链接
    val android_verson_code:String, //外播app安卓版本
    val app_download_url:String, //外播app下载链接
    val app_help_url:String, //外播app帮助
    val bs_android_ver:String, //变声器app安卓版本
    val bs_android_info:String, //变声器app安卓版本说明
    val bs_android_download_url:String, //变声器安卓版本下载链接
    val btn_act_img:BtnActImg, //提示用户 获取VIP 月费或年费的活动图片部分
    val buy_train_img:String, //已包月的用户开通VIP 会员时的图片
    val buy_train_url:String, //已包月的用户开通VIP 会员时的网址
    val buy_vip_img:String, //未开通VIP 时用户开通VIP 会员时的图片
    val hot_search:String, //热门搜索内容
    val mac_download_url:String, //外播mac版本下载链接
    val mac_ver:String, //外播mac版本
    val pc_download_url:String, //外播pc版本下载链接
    val pc_ver:String, //外播pc版本
    val txt_redvip_info:String, //外播 年费VIP 活动说明
    val txt_redvip_title:String, //外播 年费VIP 活动标题
    val url_about:String, //关于点击网址
    val url_redvip:String, //年费VIP 活动点击跳转网址
    val url_tabweb:String, //首页“听说”点击网址
    val url_bs_bought:String, //变声器套餐点击网址
    val url_bsvip:String, //变声器网页优惠网址
    val url_user:String, //使用协议网址
    val url_privacy:String //隐私政策网址
)
