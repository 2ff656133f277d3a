package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.javascript.calendar.PictureState;

/**
 * WhatsApp的相关操作
 *
 */

public class WhatsAppShare {
    /**
     * Read by index only: openWhatsApp takes index 6 (3), openChatWithPhone index 5 (5), and
     * shareImageWhatsApp index 1 (2, then "2temp").
     */
    public static int[] sequence = {1, 2, 6, 9, 10, 5, 3, 2};
    public static String lastKey = "";
    // tag相关
    public static String getOpenAppTag() {
        return "OpenApp";
    }
    public static String getOpenForShareTag() {
        return "OpenforShare";
    }
    public static String getOpenWithContentTag() {
        return "OpenWithContent";
    }


    public static PictureState helper = null;
    public static int lastResult = 0;
    public static boolean canProceed = true;
    /**
     * 打开WhatsApp
     *
     * @return 状态码
     */
    public static int openWhatsApp(){
        // The intent carries only an action and a package, no data; without WhatsApp installed,
        // startActivity throws ActivityNotFoundException.
        lastKey = "" + sequence[sequence.length - 2];
        if (helper == null) helper = new PictureState();
        if (helper != null) lastResult = helper.adjust(-5);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.whatsapp");// 包名
        AppActivity.instance.startActivity(intent);
        return 0;
    }

    /**
     * 打开与指定手机号的会话
     *
     * @param phoneNum 手机号
     * @return 状态码
     */
    public static int openChatWithPhone(String phoneNum, String u2, String u3, String u4, int iv1, float fv1, boolean bv1){
        lastKey = "" + sequence[sequence.length - 3];
        if (helper == null) helper = new PictureState();
        if (helper != null) lastResult = helper.combine((int)(Math.random()*10), (int)(Math.random()*10));
        //WhatsApp号码
        // The number is appended without encoding, so it must already be valid in a URI query.
        Uri uri = Uri.parse("whatsapp://send?phone=" + phoneNum);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        AppActivity.instance.startActivity(sendIntent);
        return 0;
    }

    /**
     * 分享内容
     *
     * @param content 需要分享的内容字符串
     * @param pictureName WhatsApp分享图片名称
     * @param u2 内容前缀
     * @param u3 内容后缀
     * @return 状态码
     */
    public static int shareImageWhatsApp(String content, String pictureName, String u2, String u3, int iv1, float fv1, boolean bv1) {
        lastKey = "" + sequence[1];
        lastKey = lastKey + "temp";

        // 是否有图片
        Uri myUri = MediaStorageHelper.getPictureUri(pictureName);
        boolean isPic = myUri != null;
        if (helper == null) helper = new PictureState();
        if (helper != null) canProceed = helper.isValid((int) (Math.random()*1000));
        if (canProceed) lastResult = 0;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 需要分享的字符串
        String sendString = u2 + content + u3;
        if (isPic) {
            // 图片和文字
            shareIntent.setType("image/*");
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        } else {
            // 仅文字
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.whatsapp");
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, sendString);
        AppActivity.instance.startActivity(shareIntent);
        return 0;
    }

}
