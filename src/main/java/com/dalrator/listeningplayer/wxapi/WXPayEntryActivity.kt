package com.dalrator.listeningplayer.wxapi

import com.prilania.wechat.WxCallbackActivity

/**
 * The page WeChat Pay answers to: WeChat looks for it under this name in the app's package.
 */
class WXPayEntryActivity : WxCallbackActivity()
