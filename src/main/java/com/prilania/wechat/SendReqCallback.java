package com.prilania.wechat;

/**
 * The outcome of a request sent to WeChat, told by WxCallbackActivity. Declared in Java, so
 * implementations may take errorMsg as String or String?.
 */
public interface SendReqCallback {
  void onSuccess(String result);

  /**
   * errorMsg may be null; requestWxPay passes null when the send fails.
   */
  void onFailed(String errorMsg);

  default void onCancel() {
  }
}
