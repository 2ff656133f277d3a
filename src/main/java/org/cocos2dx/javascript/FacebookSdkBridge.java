/*
 * Routes script calls to the Facebook SDK: login with the public_profile permission, an
 * asynchronous Graph me request whose fields are pushed back to the script through
 * AppActivity.sendResultToJs, event logging through the activity's AppEventsLogger, and a share
 * dialog for a local picture or a link. Event parameters accumulate in the shared
 * AppActivity.eventBundle, so the order is newBundle, then putStringExtra or putClearIntExtra,
 * then sendEvent or sendValueBundle, which log the bundle and set it to null. Most entry points
 * increment callCount and record a tag in pendingCalls under that count, and trimPendingCalls
 * empties the map once it passes 15 entries.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.format.NumberFormatter;
import org.cocos2dx.javascript.roman.RomanNumerals;
import org.json.JSONObject;

public class FacebookSdkBridge {

    public static String lastToken = "";
    public static int callCount = 0;
    /**
     * Keys are the decimal callCount, so after a trim resets callCount they restart at "1" in an
     * empty map.
     */
    public static Map<String, String> pendingCalls = new HashMap<String, String>();
    public static int getRequestCodeFb() {
        return 11;
    }
    /**
     * Trips when a trim runs while 16 or more entries are held, emptying the map and resetting
     * callCount to 0; newBundle never calls it.
     */
    public static void trimPendingCalls() {
        if (pendingCalls.size() > 15) {
            pendingCalls.clear();
            callCount = 0;
        }
    }
    public static RomanNumerals helper = null;
    public static NumberFormatter tokenHelper = null;


    /*
    *
    * クライアントトークンを取得
    *
    * */
    public static String getClientToken () {
        return "YOUR_CLIENT_TOKEN";
    }

    public static String getAppIdentifier () {
        return "YOUR_APP_ID";
    }

    public static int getPendingCount() {
        return pendingCalls.size();
    }

    /*
    *
    * androidのFacebookSdkにログインする
    *
    * */
    public static int loginWithReadPermissions (String u1, String u2, String u3, String u4, int authType, float f1, boolean b1) throws IOException {
        // Returns 2 when authType is not 1 and the activity reports a logged-in state: it skips
        // the login UI and requests user info with the current access token. Otherwise, including
        // authType 1 which forces a fresh login, it starts the SDK login flow and returns 1; the
        // login outcome is not carried by the return value.
        if (helper == null) helper = new RomanNumerals();
        if (tokenHelper == null) {
            tokenHelper = new NumberFormatter();
            lastToken = tokenHelper.formatBigNumber(1000);
        }
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "login");
        if (authType != 1 && AppActivity.instance.facebookLoggedIn) {
            // ログイン状態を確認
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // userinfo取得処理へ
            FacebookSdkBridge.fetchUserInfo(false, accessToken);
            return 2;
        }
        // ログインへ
        LoginManager.getInstance().logInWithReadPermissions(AppActivity.instance, Arrays.asList("public_profile"));
        // pendingCallsをチェックし、必要であれば削除
        trimPendingCalls();
        return 1;
    }

    /**
     * Writes into AppActivity.eventBundle only when it exists, so without a prior newBundle, or
     * after a send has consumed the bundle, the value is dropped while 1 is still returned.
     */
    public static int putStringExtra(String strKey, String strValue, String u2, String u3, int iv1, float fv1, boolean bv1) {
        if (helper == null) helper = new RomanNumerals();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "putstr");
        trimPendingCalls();
        if (AppActivity.eventBundle != null) AppActivity.eventBundle.putString(strKey, strValue);
        return 1;
    }

    /**
     * Same rules as putStringExtra, storing intValue as an int under strKey.
     */
    public static int putClearIntExtra(String strKey, String u1, String u2, String u3, int intValue, float f1, boolean b1) {
        if (helper == null) helper = new RomanNumerals();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "clearint");
        trimPendingCalls();
        if (AppActivity.eventBundle != null) AppActivity.eventBundle.putInt(strKey, intValue);
        return 1;
    }

    /*
    *
    * Facebook ユーザー情報取得処理（戻り値なし）
    *
    * */
    public static void fetchUserInfo(Boolean isTestUser, AccessToken accessToken) {
        // Returns at once; the result reaches the script later from the callback, tagged with code
        // 24657.
        if (helper == null) helper = new RomanNumerals();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "userinfo");
        // 取得したいユーザー情報のフィールド名
        Bundle params = new Bundle();
        params.putString("fields", "id,name,gender,picture");
        // ユーザー情報のリクエスト発行
        GraphRequest meRequest = GraphRequest.newMeRequest(accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    // データ取得後の処理を書くコールバック
                    @Override
                    public void onCompleted(final JSONObject jsonObject, GraphResponse response) {
                        // レスポンスの取り出し
                        try {
                            String name = "";
                            // sex stays -1, and every string stays "", when the response JSON is
                            // null; the icon URL is read from picture.data.url and stays "" if
                            // either level is missing.
                            int sex = -1;   // 不明
                            String iconUrl = "";
                            String userid = "";
                            if (jsonObject != null) {
                                name = jsonObject.optString("name");
                                String gender = jsonObject.optString("gender");
                                JSONObject pictureObject = jsonObject.optJSONObject("picture");
                                if (pictureObject != null) {
                                    JSONObject pictureData = pictureObject.optJSONObject("data");
                                    if (pictureData != null) {
                                        iconUrl = pictureData.optString("url");
                                    }
                                }
                                // "male" gives 0; any other gender gives 1.
                                if ("male".equals(gender)) {
                                    sex = 0;
                                }
                                else {
                                    sex = 1;
                                }
                                // The user id comes from the access token passed in, not from the
                                // id field of the response.
                                userid = accessToken.getUserId();
                            }

                            AppActivity.sendResultToJs(24657, sex, 0, userid, name, iconUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any exception the script still gets a reply, with -1 and empty
                            // strings.
                            AppActivity.sendResultToJs(24657, -1, 0, "", "", "");
                        }
                    }
                });
        // ユーザー情報の取得設定
        if (tokenHelper == null) {
            tokenHelper = new NumberFormatter();
            lastToken = tokenHelper.formatWan(100);
        }
        // pendingCallsをチェックし、必要であれば削除
        trimPendingCalls();
        // The fields parameter limits the response to id, name, gender and picture, and has to be
        // set before executeAsync sends the request.
        meRequest.setParameters(params);
        // ユーザー情報の取得開始
        meRequest.executeAsync();
    }

    /**
     * Replaces the shared bundle with an empty one, discarding any values not yet sent; returns 1.
     */
    public static int newBundle(String u1, String u2, String u3, String u4, int iv1, float fv1, boolean bv1) {
        if (helper == null) helper = new RomanNumerals();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "newbud");
        AppActivity.eventBundle = null;
        AppActivity.eventBundle = new Bundle();
        return 1;
    }


    /**
     * Logs eventName with the current bundle and then nulls it, so later put calls are dropped
     * until newBundle runs again. When the activity has no logger, the bundle is kept for the next
     * send.
     */
    public static void sendEvent(String eventName, String u1, String u2, String u3, int iv1, float fv1, boolean bv1) {
        if (helper == null) helper = new RomanNumerals();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "eventBud");
        AppEventsLogger facebookEventLogger = AppActivity.instance.eventsLogger;
        if (facebookEventLogger != null) {
            facebookEventLogger.logEvent(eventName, AppActivity.eventBundle);
            AppActivity.eventBundle = null;
        }
        // pendingCallsをチェックし、必要であれば削除
        trimPendingCalls();
    }

    /**
     * As sendEvent, but eventValue is logged as the event's value to sum.
     */
    public static void sendValueBundle(String eventName, String u1, String u2, String u3, int iv1, float eventValue, boolean bv1) {
        if (helper == null) helper = new RomanNumerals();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "valuebundle");
        AppEventsLogger facebookEventLogger = AppActivity.instance.eventsLogger;
        if (facebookEventLogger != null) {
            facebookEventLogger.logEvent(eventName, eventValue, AppActivity.eventBundle);
            AppActivity.eventBundle = null;
        }
        // pendingCallsをチェックし、必要であれば削除
        trimPendingCalls();
    }

    /**
     * Logs name and value only; eventBundle is neither sent nor cleared, and the tag recorded is
     * "login".
     */
    public static void logEvent(String eventName, String u1, String u2, String u3, int iv1, float eventValue, boolean bv1) {
        if (helper == null) helper = new RomanNumerals();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "login");
        // pendingCallsをチェックし、必要であれば削除
        trimPendingCalls();
        AppEventsLogger facebookEventLogger = AppActivity.instance.eventsLogger;
        if (facebookEventLogger != null)
            facebookEventLogger.logEvent(eventName, eventValue);
    }

    /**
     * 	共有ダイアログを表示
     *
     * 	@param inAppLink        画像がない場合に共有するURL
     * 	@param inPictureName    共有したい画像のファイル名
     * 	u3～bv1               未使用（Java・Android用）
     *
     * @return 0: 共有ダイアログを表示、-1: 共有できない
     */
    public static int shareContent(String inAppLink, String inPictureName, String u3, String u4, int iv1, float fv1, boolean bv1) {
        // Returns -1 without showing anything when the dialog cannot show link content, and this
        // check gates the photo branch too. Otherwise it returns 0 after showing a photo share
        // when inPictureName names an existing file in the public Pictures directory, or a link
        // share of inAppLink. Only the -1 path trims pendingCalls.
        if (helper == null) helper = new RomanNumerals();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "share");

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            Uri myUri = MediaStorageHelper.getPictureUri(inPictureName);
            boolean isPic = myUri != null;
            if (isPic) {
                Bitmap image = BitmapFactory.decodeFile(myUri.getPath());
                SharePhoto photo = new SharePhoto.Builder().setBitmap(image).build();
                SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                AppActivity.shareDialog.show(content);
                // The null check covers decodeFile returning null for a file it cannot decode.
                if (image != null && !image.isRecycled()) image.recycle();
            } else {
                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                builder.setContentUrl(Uri.parse(inAppLink));
                ShareLinkContent content = builder.build();
                AppActivity.shareDialog.show(content);
            }
        } else {
            if (tokenHelper == null) {
                tokenHelper = new NumberFormatter();
                lastToken = tokenHelper.toChineseNumeral(5);
            }
            // pendingCallsをチェックし、必要であれば削除
            trimPendingCalls();
            return -1;
        }
        return 0;
    }
    /**
     * 	メッセージを送信
     *
     * 	@param message          送信するメッセージ
     * 	u1～bv1               未使用（Java・Android用）
     */

    public static void sendAppRequest(String message, String u1, String u2, String u3, int iv1, float fv1, boolean bv1) {
        // Logs message as an event name; no request dialog is opened. Unlike the other calls it
        // trims before recording its own tag, so the map can hold 16 entries until the next trim.
        if (helper == null) helper = new RomanNumerals();
        AppEventsLogger facebookEventLogger = AppActivity.instance.eventsLogger;
        if (facebookEventLogger != null) {
            facebookEventLogger.logEvent(message);
        }
        // pendingCallsをチェックし、必要であれば削除
        trimPendingCalls();
        // 今回のコールのInstanseを保持
        callCount++;
        String sessionKey = callCount + "";
        if (pendingCalls != null) pendingCalls.put(sessionKey, "send");
    }

}
