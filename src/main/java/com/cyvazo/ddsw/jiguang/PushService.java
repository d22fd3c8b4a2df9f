/*
 * Declares a JPush service subclass that adds no behaviour.
 */
package com.cyvazo.ddsw.jiguang;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
