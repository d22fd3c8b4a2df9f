/*
 * Checks the back end's rules through the app's own NetDataRepository calls, blocking on each
 * call's first emitted item. Captcha and SMS codes that a user would read off a screen or message
 * are fetched instead through AppDriver.adminCode. Every test starts from the same signed-in
 * account set up in @Before, whose id number and account name the login test expects back.
 */
package com.cyvazo.ddsw;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.http.entities.HttpLoginBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpTaxnewsListBean;
import com.bratenix.coremodel.datamodel.http.repository.NetDataRepository;
import com.cyvazo.ddsw.widgets.StringChangeMdFive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The back end's rules as the app's own repository meets them. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    private static final String MOBILE = "13900000011";
    private static final String ACCOUNT = "server_rules";
    /**
     * The password is sent as the MD5 of the plain text, as the app sends it.
     */
    private static final String PASSWORD = StringChangeMdFive.stringToMD5("a123456");

    @Before
    public void signIn() throws Exception {
        AppDriver.signIn("110108198005151237", "孙丽", MOBILE, ACCOUNT);
    }

    @Test
    public void accountLoginChecksCaptchaOnceThenPassword() throws Exception {
        // Requesting a picture captcha under key k1 makes the server hold a code for that key,
        // which adminCode then reads.
        assertTrue(NetDataRepository.getPicCaptcha("k1").blockingFirst().getResult().length() > 0);
        String captcha = AppDriver.adminCode("captcha", "key=k1");
        // A wrong password with the right captcha gets the account error.
        HttpLoginBean wrong = NetDataRepository.loginUserName(ACCOUNT, "0" + PASSWORD, captcha, "k1").blockingFirst();
        assertEquals("账号或密码错误", wrong.getMsg());
        // Reusing the same captcha with the right password now fails on the captcha, so a code is
        // spent by the first attempt even when that attempt fails.
        assertEquals("图形验证码错误", NetDataRepository.loginUserName(ACCOUNT, PASSWORD, captcha, "k1").blockingFirst().getMsg());

        // Each later attempt asks for a fresh code under a new key.
        NetDataRepository.getPicCaptcha("k2").blockingFirst();
        captcha = AppDriver.adminCode("captcha", "key=k2");
        assertEquals("账号不存在，请先注册", NetDataRepository.loginUserName("nobody", PASSWORD, captcha, "k2").blockingFirst().getMsg());

        NetDataRepository.getPicCaptcha("k3").blockingFirst();
        HttpLoginBean user = NetDataRepository.loginUserName(ACCOUNT, PASSWORD, AppDriver.adminCode("captcha", "key=k3"), "k3").blockingFirst();
        assertTrue(user.isSuccess());
        assertEquals("110108198005151237", user.getIdNumber());
    }

    @Test
    public void smsCodeIsCheckedAndUsedOnce() throws Exception {
        assertTrue(NetDataRepository.getCaptcha(MOBILE).blockingFirst().isSuccess());
        String code = AppDriver.adminCode("sms", "mobile=" + MOBILE);
        // Picks a code that is sure to differ from the real one.
        String other = code.equals("000000") ? "111111" : "000000";
        assertFalse(NetDataRepository.loginPhoneNum(MOBILE, other).blockingFirst().isSuccess());
        assertTrue(NetDataRepository.loginPhoneNum(MOBILE, code).blockingFirst().isSuccess());
        // The same code sent a second time is refused.
        assertFalse(NetDataRepository.loginPhoneNum(MOBILE, code).blockingFirst().isSuccess());
    }

    @Test
    public void userPathsNeedTheLoginToken() {
        assertTrue(NetDataRepository.getAgoraId().blockingFirst().isSuccess());
        // Clearing the stored user removes the login token, and the same call is then refused as
        // an expired login.
        SharedPreUtil.getInstance().putUserInfo(null);
        assertEquals("登录已失效，请重新登录", NetDataRepository.getAgoraId().blockingFirst().getMsg());
    }

    @Test
    public void newsArePagedNewestFirstAndSearchedByWord() {
        HttpTaxnewsListBean first = NetDataRepository.taxNewsList(1, 4).blockingFirst();
        assertEquals(4, first.getList().size());
        // The release times are compared as strings, so the first item must sort at or after the
        // fourth.
        assertTrue(first.getList().get(0).getReleaseTime().compareTo(first.getList().get(3).getReleaseTime()) >= 0);
        HttpTaxnewsListBean third = NetDataRepository.taxNewsList(3, 4).blockingFirst();
        // Page three of four-item pages holds fewer than four items, so the list ends within that
        // page.
        assertTrue(third.getList().size() < 4);
        String title = first.getList().get(0).getTitle();
        HttpTaxnewsListBean found = NetDataRepository.taxNewsSearch(1, 20, title).blockingFirst();
        assertEquals(title, found.getList().get(0).getTitle());
        // A word found in no title returns an empty list, not an error.
        assertTrue(NetDataRepository.taxNewsSearch(1, 20, "没有这样的新闻zz").blockingFirst().getList().isEmpty());
    }
}
