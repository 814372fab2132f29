package com.mimenix.game.sdk.activity;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base activity for the game screen. onInit runs on every onCreate, after
 * Cocos2dxActivity.onCreate has returned, so an override sees the parent's setup already done.
 */
public class BaseActivity extends Cocos2dxActivity
{
	private static String LOG_TAG = "BaseActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		onInit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(LOG_TAG, "##  onPause :TalkingDataGA ->init");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(LOG_TAG, "##  onResume :TalkingDataGA ->init");
	}

	/**
	 * 初始化
	 */
	public void onInit(){
		Log.i(LOG_TAG, "##  onInit :TalkingDataGA ->init");
	}

	/**
	 * 统计账号登陆数据
	 * @param accountId 用户帐号ID
	 */
	public static void onLogin(String accountId){
		Log.i(LOG_TAG, "##  onLogin :TalkingDataGA ->onLogin");
	}

	/**
	 * 统计充值请求的数据
	 * @param orderId  订单ID
	 * @param iapId  充值项目名称
	 * @param currencyAmount  充值金额
	 * @param currencyType  货币类型
	 * @param virtualCurrencyAmount  虚拟币金额
	 * @param paymentType  充值渠道
	 */
	public static void onChargeRequest(String orderId,String iapId,double currencyAmount,String currencyType,double virtualCurrencyAmount,String paymentType){
		Log.i(LOG_TAG, "##  onChargeRequest :TalkingDataGA ->onChargeRequest");
	}

	/**
	 * 充值成功
	 * @param orderId  订单ID
	 */
	public static void onChargeSuccess(String orderId){
		Log.i(LOG_TAG, "##  onChargeSuccess :TalkingDataGA ->onChargeSuccess");
	}


}
