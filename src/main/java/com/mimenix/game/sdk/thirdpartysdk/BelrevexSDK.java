/*
 * Connects the game's SDK interface to the FastSdk channel library. Most calls from the game are
 * posted onto the UI thread of the AppActivity instance and turned into FastSdk calls, and FastSdk
 * callbacks are reported back through Coscos2dxBrigeUtils as status codes or JSON. sdkInit
 * registers the login callback and starts the SDK; its success sets the shared isSdkInitSuccess
 * flag, which sdkLogin waits on by retrying. A successful login stores the channel name and user
 * ids in static fields, notifies the game, then asks for real-name authentication. Event methods
 * send small string maps through FastSdk.setUserExtData, and Activity lifecycle hooks are
 * forwarded unchanged.
 */
package com.mimenix.game.sdk.thirdpartysdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belrevex.open.fastaccess.channel.ExitCallback;
import com.belrevex.open.fastaccess.channel.FastSdk;
import com.belrevex.open.fastaccess.channel.InitCallback;
import com.belrevex.open.fastaccess.channel.PayCallback;
import com.belrevex.open.fastaccess.channel.PayParams;
import com.belrevex.open.fastaccess.channel.UserLoginResponse;
import com.belrevex.open.fastaccess.channel.callback.CommonCallback;
import com.belrevex.open.fastaccess.channel.callback.LoginCallback;
import com.belrevex.open.fastaccess.channel.callback.RealNameAuthCallBack;
import com.mimenix.game.sdk.interfaces.SDKInterface;
import com.mimenix.game.sdk.model.PayInfo;
import com.mimenix.game.sdk.model.PlayerInfo;
import com.mimenix.game.sdk.utils.Coscos2dxBrigeUtils;
import com.mimenix.game.sdk.view.ExitGameDialog;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppApplication;
import org.cocos2dx.javascript.SDKBase;
import org.json.JSONException;
import org.json.JSONObject;

public class BelrevexSDK extends SDKBase implements SDKInterface.ThirdPartySDKInterface {

	/**
	 * Fallback tag used by vegaLog when a caller passes a null or empty tag.
	 */
	private static String LOG_TAG = "Belrevex_SDK";
	/**
	 * Stays "default" until a successful login overwrites it with the FastSdk channel name;
	 * sdkLogout and onLogout branch on it, so before any login both take their general paths.
	 */
	public static String sdkChannelId = "default";
	/**
	 * Status codes sent to the game bridge for login, pay and logout results: 0 means success, 1
	 * failure.
	 */
	private static final int SDK_STATUS_SUCCESS = 0;
	private static final int SDK_STATUS_FAILED = 1;

	/**
	 * Filled only in onLoginSuccess and then copied into the login JSON sent to the game.
	 */
	private static String channelUid;
	private static Long uid;
	/**
	 * Set true only by the init success callback and never reset in this class; sdkLogin keeps
	 * retrying until it is true.
	 */
	public static boolean isSdkInitSuccess = false;

	/**
	 * Turns the game's role data into the key/value map FastSdk.setUserExtData expects. A data
	 * type outside the three handled strings adds no ACTION entry, and a null data type throws on
	 * equals.
	 */
	private void parsePlayerInfo(PlayerInfo roleData) {
		vegaLog(LOG_TAG, "SDK -------->> parsePlayerInfo :" + roleData.toString());
		String dataype = roleData.getDataType();
		Map<String, String> roleInfoMap = new HashMap<>();
		// Maps each data type to a fixed ACTION code: "createrole" gives "3", "levelup" gives "2",
		// "loginGameRole" gives "1".
		if (dataype.equals("createrole")) {
			vegaLog(LOG_TAG, "SDK -------->> parsePlayerInfo DATA_TYPE_CREATE_ROLE:");
			roleInfoMap.put("ACTION", "3");
		} else if (dataype.equals("levelup")) {
			vegaLog(LOG_TAG, "SDK -------->> parsePlayerInfo DATA_TYPE_LEVEL_UP:");
			roleInfoMap.put("ACTION", "2");
		} else if (dataype.equals("loginGameRole")) {
			vegaLog(LOG_TAG, "SDK -------->> parsePlayerInfo DATA_TYPE_ENTER_SERVER:");
			roleInfoMap.put("ACTION", "1");
		}

		// 游戏角色对应的ID
		roleInfoMap.put("ROLE_ID", roleData.getRoleId());
		// 游戏角色名称
		roleInfoMap.put("ROLE_NAME", roleData.getRoleName());
		// 游戏角色等级
		roleInfoMap.put("ROLE_LEVEL", roleData.getRoleLevel());
		// 游戏区ID
		roleInfoMap.put("ZONE_ID", roleData.getZoneId());
		// 游戏区名称
		roleInfoMap.put("ZONE_NAME", roleData.getZoneName());
		// 游戏的服务器ID
		roleInfoMap.put("SERVER_ID", "");
		// 游戏的服务器名称
		roleInfoMap.put("SERVER_NAME", "");
		// 游戏角色货币
		roleInfoMap.put("BALANCE", roleData.getBalance());
		// 游戏角色VIP等级
		roleInfoMap.put("VIP", roleData.getVip());
		// 角色所属帮派名称
		roleInfoMap.put("PARTY_NAME", roleData.getPartyName());
		// Runs on the UI thread, because setUserInfo is its only caller and posts it there.
		FastSdk.setUserExtData(AppActivity.getInstance(), roleInfoMap);
	}

	/**
	 * Private helper with no caller in this class; it checks the channel and function code on the
	 * UI thread before invoking anything.
	 */
	private void specialInvoke(final int funCode) {

		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the "belrevex" channel runs special functions, and only codes it reports as
				// supported. Codes other than 2 and 3 do nothing.
				if (FastSdk.getChannelInfo().getChannel().equals("belrevex") && FastSdk.hasFunctionCode(funCode)) {
					switch (funCode) {
					case 2:
						// Code 2 only logs that the callback ran, ignoring code, success and
						// payload.
						FastSdk.invokeSpecialFunction(funCode, new CommonCallback() {
							@Override
							public void process(int code, boolean success, Object... objects) {
								vegaLog(LOG_TAG, "SDK -------->> invokeSpecialFunction process:");
							}
						});
						break;
					case 3:
						FastSdk.invokeSpecialFunction(funCode, new CommonCallback() {
							@Override
							public void process(int code, boolean success, Object... objects) {
								if (success) {
									// On success the first callback argument is logged, so the SDK
									// is expected to pass at least one object here.
									vegaLog(LOG_TAG, "SDK -------->> invokeSpecialFunction process success:" + objects[0]);
								} else {
									vegaLog(LOG_TAG, "SDK -------->> invokeSpecialFunction process failed:");
								}
							}
						});
						break;
					}
				}
			}
		});
	}

	@Override
	public boolean init(AppApplication app) {
		// Does no setup and reports false; the SDK is started only by sdkInit.
		return false;
	}

	@Override
	public boolean initWithActivity(AppActivity act) {
		return false;
	}

	/**
	 * This and the following onAct* methods forward each Activity lifecycle event to the matching
	 * FastSdk method, passing the AppActivity instance where FastSdk asks for one.
	 */
	@Override
	public void onActBackPressed() {
		FastSdk.onBackPressed();
	}

	@Override
	public void onActConfigurationChanged(Configuration config) {
		FastSdk.onConfigurationChanged(AppActivity.getInstance(), config);
	}

	@Override
	public void onActDestroy() {
		FastSdk.onDestroy(AppActivity.getInstance());
	}

	@Override
	public void onActNewIntent(Intent intent) {
		FastSdk.onNewIntent(intent);
	}

	@Override
	public void onActPause() {
		FastSdk.onPause(AppActivity.getInstance());
	}

	@Override
	public void onActRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		FastSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onActRestart() {
		FastSdk.onRestart(AppActivity.getInstance());
	}

	@Override
	public void onActResult(int requestCode, int resultCode, Intent data) {
		FastSdk.onActivityResult(AppActivity.getInstance(), requestCode, resultCode, data);
	}

	@Override
	public void onActResume() {
		FastSdk.onResume(AppActivity.getInstance());
	}

	@Override
	public void onActSaveInstanceState(Bundle outState) {
		FastSdk.onSaveInstanceState(outState);
	}

	@Override
	public void onActStart() {
		FastSdk.onStart(AppActivity.getInstance());
	}

	@Override
	public void onActStop() {
		FastSdk.onStop(AppActivity.getInstance());
	}

	/**
	 * These reget* methods read the channel info FastSdk holds; the id and product id are turned
	 * into strings with toString.
	 */
	@Override
	public String regetBiChannel() {
		return FastSdk.getChannelInfo().getBiChannel();
	}

	@Override
	public String regetChannel() {
		return FastSdk.getChannelInfo().getChannel();
	}

	@Override
	public String regetChannelId() {
		return FastSdk.getChannelInfo().getId().toString();
	}

	@Override
	public String regetProductId() {
		return FastSdk.getChannelInfo().getProductId().toString();
	}

	@Override
	public void sdkBeginHotUpdate(final String hotUpdateStatus) {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only "0" maps to "start"; any other value, including "1", is reported as "pass".
				// A null status throws here.
				String status = (hotUpdateStatus.equals("0")) ? "start" : "pass";
				Map<String, String> roleInfoMap = new HashMap<String, String>();
				roleInfoMap.put("ACTION", "hotupdate");
				// Each event method sends the same three keys, ACTION, PHYLUM and CLASSFIELD, with
				// fixed values per event.
				roleInfoMap.put("PHYLUM", "6");
				roleInfoMap.put("CLASSFIELD", status);
				vegaLog(LOG_TAG, "SDK -------->> sdkBeginHotUpdate: " + roleInfoMap.toString());
				FastSdk.setUserExtData(AppActivity.getInstance(), roleInfoMap);
			}
		});
	}

	@Override
	public void sdkCheckVersion() {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> roleInfoMap = new HashMap<String, String>();
				roleInfoMap.put("ACTION", "checkversion");
				roleInfoMap.put("PHYLUM", "5");
				roleInfoMap.put("CLASSFIELD", "");
				vegaLog(LOG_TAG, "SDK -------->> sdkCheckVersion: " + roleInfoMap.toString());
				FastSdk.setUserExtData(AppActivity.getInstance(), roleInfoMap);
			}
		});
	}

	@Override
	public void sdkCloseAnnouncement() {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> roleInfoMap = new HashMap<String, String>();
				roleInfoMap.put("ACTION", "announcement_close");
				roleInfoMap.put("PHYLUM", "10");
				roleInfoMap.put("CLASSFIELD", "");
				vegaLog(LOG_TAG, "SDK -------->> sdkCloseAnnouncement: " + roleInfoMap.toString());
				FastSdk.setUserExtData(AppActivity.getInstance(), roleInfoMap);
			}
		});
	}

	@Override
	public void sdkEndHotUpdate(final String hotUpdateStatus) {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Stays empty for any status other than "0", "1" or "2", so an unknown status is
				// still reported, with a blank CLASSFIELD.
				String status = "";
				if (hotUpdateStatus.equals("0")) {
					status = "ok";
				} else if (hotUpdateStatus.equals("1")) {
					status = "fail";
				} else if (hotUpdateStatus.equals("2")) {
					status = "pass";
				}

				Map<String, String> roleInfoMap = new HashMap<String, String>();
				roleInfoMap.put("ACTION", "hotupdate_result");
				roleInfoMap.put("PHYLUM", "7");
				roleInfoMap.put("CLASSFIELD", status);
				vegaLog(LOG_TAG, "SDK -------->> sdkEndHotUpdate: " + roleInfoMap.toString());
				FastSdk.setUserExtData(AppActivity.getInstance(), roleInfoMap);
			}
		});
	}

	@Override
	public void sdkExitGame() {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// FastSdk decides which exit path to use: onCustomExit shows the game's own
				// dialog, while onExitSuccess closes the app right away.
				FastSdk.exit(AppActivity.getInstance(), null, new ExitCallback() {
					@Override
					public void onCustomExit(String msg) {
						// 显示游戏自己的退出界面
						new ExitGameDialog(AppActivity.getInstance());
					}

					@Override
					public void onExitSuccess(String msg) {
						// 第一步： 使用任务来管理activity，保证在所有的任务中置于顶端，从而把finish掉的activity也闪现出来，调用moveTaskToBack前，无论执行多少次Activity的finish()，但是不会释放掉Activity所占用的资源
						AppActivity.getInstance().moveTaskToBack(true);
						// 第二步： 执行了finish等方法，为系统回收掉这些activity做准备（也可能不会立马执行）
						AppActivity.getInstance().finish();
						// 第三步： 直接把自己的进程干掉，交给系统去回收这部分内存
						Intent startMain = new Intent(Intent.ACTION_MAIN);
						startMain.addCategory(Intent.CATEGORY_HOME);
						startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						AppActivity.getInstance().startActivity(startMain);
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
			}
		});
	}

	@Override
	public void sdkFBShare(String _msg) {

	}

	@Override
	public void sdkGameLogo() {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> roleInfoMap = new HashMap<String, String>();
				roleInfoMap.put("ACTION", "splash");
				roleInfoMap.put("PHYLUM", "4");
				roleInfoMap.put("CLASSFIELD", "");
				vegaLog(LOG_TAG, "SDK -------->> sdkGameLogo: " + roleInfoMap.toString());
				FastSdk.setUserExtData(AppActivity.getInstance(), roleInfoMap);
			}
		});
	}

	@Override
	public void sdkInit() {
		vegaLog(LOG_TAG, "SDK -------->> sdkInit:");
		// Both the callback registration and FastSdk.onCreate run on the UI thread.
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				InitCallback initCb = new InitCallback() {
					@Override
					public void onInitFail(String msg) {
						vegaLog(LOG_TAG, "SDK -------->> onInitFail:" + msg);
					}

					@Override
					public void onInitSuccess(String msg) {
						vegaLog(LOG_TAG, "SDK -------->> onInitSuccess:" + msg);
						isSdkInitSuccess = true;
						// Passes the BI channel to the game right after the flag is set, so the
						// game can start login once it hears of init.
						Coscos2dxBrigeUtils.notifyGameInit(regetBiChannel());
					}
				};
				vegaLog(LOG_TAG, "SDK -------->> FastSdk.onCreate start:");
				// The login callback is set before onCreate starts the SDK, so it is in place
				// before sdkLogin can pass its init check.
				setLoginCallback();
				FastSdk.onCreate(AppActivity.getInstance(), initCb);
				vegaLog(LOG_TAG, "SDK -------->> FastSdk.onCreate end:");
			}
		});
	}

	@Override
	public void sdkLaunchGame() {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> roleInfoMap = new HashMap<>();
				roleInfoMap.put("ACTION", "launch-game");
				roleInfoMap.put("PHYLUM", "8");
				roleInfoMap.put("CLASSFIELD", "");
				vegaLog(LOG_TAG, "SDK -------->> sdkLaunchGame: " + roleInfoMap.toString());
				FastSdk.setUserExtData(AppActivity.getInstance(), roleInfoMap);
			}
		});
	}

	@Override
	public void sdkLineShare(String _msg) {
	}

	@Override
	public void sdkLogin() {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If init has not finished, the call reschedules itself every 1500 ms until it
				// has. Because this Handler is made on the UI thread, the retry also runs there.
				if (isSdkInitSuccess) {
					vegaLog(LOG_TAG, "SDK -------->> sdkLogin:");
					// The result comes back through the callback set in setLoginCallback, not
					// through a return value.
					FastSdk.login(AppActivity.getInstance(), "");
				} else {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							sdkLogin();
						}
					}, 1500);
					vegaLog(LOG_TAG, "SDK -------->> sdkLogin: error (sdk not init)");
				}
			}
		});
	}

	@Override
	public void sdkLoginCheck(String paramName, String paramValue, String paramSign) {
	}

	@Override
	public void sdkLogout() {
		// For these two channel names FastSdk.logout is never called; the game is told of a logout
		// after 10 ms. Every other channel goes through FastSdk.logout and its onLogout callback.
		if (sdkChannelId.equals("huawei") || sdkChannelId.equals("xiaomi")) {
			vegaLog(LOG_TAG, "SDK -------->> sdkLogout: sdkChannelId = " + sdkChannelId);
			AppActivity.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					int delayTime = 10;
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							Log.d(LOG_TAG, "SDK -------->>Delay " + delayTime + " onLogout:");
							Coscos2dxBrigeUtils.notifyGameLogout(SDK_STATUS_SUCCESS);
						}
					}, delayTime);
				}
			});
		} else {
			AppActivity.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					vegaLog(LOG_TAG, "SDK -------->> sdkLogout:");
					FastSdk.logout(AppActivity.getInstance(), "");
				}
			});
		}
	}

	@Override
	public void sdkOpenAnnouncement() {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Map<String, String> roleInfoMap = new HashMap<String, String>();
				roleInfoMap.put("ACTION", "announcement_open");
				roleInfoMap.put("PHYLUM", "9");
				roleInfoMap.put("CLASSFIELD", "");
				vegaLog(LOG_TAG, "SDK -------->> sdkOpenAnnouncement: " + roleInfoMap.toString());
				FastSdk.setUserExtData(AppActivity.getInstance(), roleInfoMap);
			}
		});
	}

	@Override
	public void sdkPay(final String sPayInfo) {
		vegaLog(LOG_TAG, "SDK -------->> sdkPay: " + sPayInfo);
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The JSON from the game is parsed with Gson into PayInfo.
				PayInfo payInfo = new Gson().fromJson(sPayInfo, PayInfo.class);

				PayParams payParams = new PayParams();
				payParams.setItemId(payInfo.getItem_id());
				payParams.setItemName(payInfo.getBillno_title());
				// Price is a whole-number string multiplied by 100, so a price of "6" becomes an
				// amount of 600. A string that is not an integer, such as "6.5", makes
				// Integer.valueOf throw before pay is called.
				payParams.setAmount(Integer.valueOf(payInfo.getPrice()) * 100);
				payParams.setCount(Integer.valueOf(payInfo.getAmount()));
				vegaLog(LOG_TAG, "SDK -------->> setCallbackInfo: " + payInfo.getBillno());

				// The bill number from the game is passed to FastSdk as callback info for the
				// order.
				payParams.setCallbackInfo(payInfo.getBillno());
				FastSdk.pay(AppActivity.getInstance(), payParams, new PayCallback() {

					@Override
					public void onFail(String msg) {
						vegaLog(LOG_TAG, "SDK -------->> onPayFail: " + msg);
						// Only a status code reaches the game; the failure message is logged and
						// not forwarded.
						Coscos2dxBrigeUtils.notifyGamePay(SDK_STATUS_FAILED);

					}

					@Override
					public void onSuccess(String msg) {
						vegaLog(LOG_TAG, "SDK -------->> onPaySuccess: " + msg);
						Coscos2dxBrigeUtils.notifyGamePay(SDK_STATUS_SUCCESS);
					}

				});

			}
		});
	}

	/*
	 * 弹出实名认证
	 */
	public void sdkRealNameAuth() {
		// Called after each successful login; the callbacks report only onSuccess to the game,
		// while notSupport and onFail are just logged.
		FastSdk.getRealNameAuth(AppActivity.getInstance(), new RealNameAuthCallBack() {
			@Override
			public void notSupport() {
				vegaLog(LOG_TAG, "SDK -------->> sdkRealNameAuth notSupport: ");
			}

			@Override
			public void onFail(String msg) {
				vegaLog(LOG_TAG, "SDK -------->> sdkRealNameAuth onFail: " + msg);
			}

			@Override
			public void onSuccess(Boolean isAdult, Integer age, String realName) {
				vegaLog(LOG_TAG, "SDK -------->> sdkRealNameAuth onSuccess: " + isAdult + age + realName);

				JSONObject jsonObject = new JSONObject();
				try {
					//是否是成人
					jsonObject.put("isAdult", isAdult);
					//根据身份证信息计算的年龄
					jsonObject.put("age", age);
					//用户的真实姓名
					jsonObject.put("realName", realName);
				} catch (JSONException exception) {
					exception.printStackTrace();
				}
				// Even if a put fails, the JSON is still sent, without the fields that were not
				// added.
				Coscos2dxBrigeUtils.notifyGameRealNameAuth(jsonObject.toString());
			}
		}, true);
	}

	@Override
	public void sdkSwitchAccount() {
	}

	@Override
	public void sdkUserCenter(String extraStr) {

	}

	/**
	 * Registers a single listener for login success, failure and logout from FastSdk; sdkInit
	 * calls it before FastSdk.onCreate.
	 */
	public void setLoginCallback() {
		FastSdk.setLoginCallback(new LoginCallback() {
			@Override
			public void onLoginFailed(String msg) {
				Log.d(LOG_TAG, "SDK -------->> onLoginFailed:" + msg);
				// 通知游戏登录失败，参数格式：{result:1}
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("result", SDK_STATUS_FAILED);
				} catch (JSONException exception) {
					exception.printStackTrace();
				}
				Coscos2dxBrigeUtils.notifyGameLogin(jsonObject);
			}

			@Override
			public void onLoginSuccess(UserLoginResponse response) {

				Log.d(LOG_TAG, "SDK -------->> onLoginSuccess:");
				String channelLabel = "";
				// Overwrites the shared channel name that sdkLogout and onLogout later test.
				sdkChannelId = FastSdk.getChannelInfo().getChannel();
				Integer productId = FastSdk.getChannelInfo().getProductId();
				String accessToken = response.getAccessToken();
				uid = response.getUid();
				channelLabel = response.getChannel();
				channelUid = response.getChannelUid();

				if (FastSdk.getChannelInfo().getChannel().equals("hoolaiysdk")){
					// The extended-info map is read only for these two channel names, by casting
					// values to Boolean.
					Boolean isQQ = (Boolean) response.getExtendInfo().get("isQQ");
				}

				if(FastSdk.getChannelInfo().getChannel().equals("belrevex")) {
					Boolean isBindPhone = (Boolean)response.getExtendInfo().get("isBindPhone");
					Boolean isBindEmail = (Boolean)response.getExtendInfo().get("isBindEmail");
				}

				/*
				 * 通知游戏登录成功，参数格式：
				 * {result:0,params:{platform,uid,pf_user_id,channel,channelUid,accessToken,productId}}
				 */
				JSONObject loginResult = new JSONObject();
				JSONObject loginParams = new JSONObject();
				try {

					loginResult.put("result", SDK_STATUS_SUCCESS);

					loginParams.put("platform", "HuLai");
					// uid and pf_user_id get the same value; a null uid becomes the text "null".
					loginParams.put("uid", String.valueOf(uid));
					loginParams.put("pf_user_id", String.valueOf(uid));
					loginParams.put("channel", channelLabel);
					loginParams.put("channelUid", channelUid);
					loginParams.put("accessToken", accessToken);
					loginParams.put("productId", String.valueOf(productId));

					loginResult.put("params", loginParams);
				} catch (JSONException exception) {
					exception.printStackTrace();
				}

				// Login success is sent to the game first; only then is real-name authentication
				// requested.
				Coscos2dxBrigeUtils.notifyGameLogin(loginResult);

				sdkRealNameAuth();
			}

			@Override
			public void onLogout(Object... objects) {

				Log.d(LOG_TAG, "SDK -------->> onLogout:");

				int delayTime;
				// Four listed channels get a 10 ms delay before the game hears of the logout; all
				// others wait 1500 ms.
				if (sdkChannelId.equals("bingniao") || sdkChannelId.equals("beiyu") || sdkChannelId.equals("nubia") || sdkChannelId.equals("4399")) {
					delayTime = 10;
				} else {
					delayTime = 1500;
				}
				Log.d(LOG_TAG, "SDK -------->> onLogout sdkChannelId: " + sdkChannelId + "delayTime: " + delayTime);
				AppActivity.getInstance().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Handler is made inside runOnUiThread, so the delayed notice is posted to
						// the main thread's queue.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								Log.d(LOG_TAG, "SDK -------->>Delay " + delayTime + " onLogout:");
								Coscos2dxBrigeUtils.notifyGameLogout(SDK_STATUS_SUCCESS);
							}
						}, delayTime);
					}
				});
			}
		});
	}

	@Override
	public void setUserInfo(final String userInfo) {
		AppActivity.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				vegaLog(LOG_TAG, "SDK -------->> setUserInfo:" + userInfo);
				// Gson parses the JSON into PlayerInfo on the UI thread, and parsePlayerInfo
				// builds and sends the role map there as well.
				PlayerInfo roleData = new Gson().fromJson(userInfo, PlayerInfo.class);
				parsePlayerInfo(roleData);
			}
		});
	}

	@Override
	public void vegaLog(String TAG, String msg) {
		// Null or empty tags fall back to LOG_TAG, and a null or empty message is replaced with a
		// fixed notice, so the log line is never blank.
		Log.i(TAG == null || TextUtils.isEmpty(TAG) ? LOG_TAG : TAG,
				msg == null || TextUtils.isEmpty(msg) ? "Log msg is empty,please your code." : msg);
	}
}
