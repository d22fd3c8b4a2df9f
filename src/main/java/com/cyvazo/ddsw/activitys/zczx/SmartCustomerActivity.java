/*
 * Runs a chat-style policy consultation screen. The user types or dictates a question, sendMsg
 * adds it as a question row and asks ZCZXViewModel for an answer, and the answer observer adds a
 * reply row listing up to seven suggested questions that open a detail screen when tapped. Both
 * kinds of row share one list that backs the RecyclerView adapter, and every answered exchange is
 * also recorded in msgList. Once a question has been sent, leaving by the back key or the title
 * bar opens a rating dialog whose score is submitted with msgList, and the activity finishes when
 * that submission reports back. Dictated text is appended to the input box, and a global layout
 * listener pads the content so the input area stays above whatever covers the bottom of the
 * window.
 */
package com.cyvazo.ddsw.activitys.zczx;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bratenix.common.base.BaseActivity;
import com.bratenix.common.recyclerview.FRecyclerViewAdapter;
import com.bratenix.common.recyclerview.FViewHolderHelper;
import com.bratenix.coremodel.datamodel.http.entities.BaseResponseData;
import com.bratenix.coremodel.datamodel.http.entities.HttpConversationListBean;
import com.bratenix.coremodel.datamodel.http.entities.HttpZCZXAnswerBean;
import com.bratenix.coremodel.viewmodel.ZCZXViewModel;
import com.ethanhua.skeleton.SkeletonScreen;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.databinding.ActSmartCustomerBinding;
import com.cyvazo.ddsw.widgets.CustomerTitleBar;
import com.cyvazo.ddsw.widgets.PingJIaDialog;
import com.cyvazo.ddsw.widgets.yuyin.speech.util.FucUtil;
import com.cyvazo.ddsw.widgets.yuyin.speech.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this path so other screens can open it through the router by path.
 */
@Route(path = "/activity/zczx/SmartCustomerActivity")
public class SmartCustomerActivity extends BaseActivity implements CustomerTitleBar.OnBackListen {
    private ZCZXViewModel zczxViewModel;
    /**
     * Set in onInitDataBinding; onInit and every observer reach views through it, so they can only
     * run after the binding exists.
     */
    private ActSmartCustomerBinding mBinding;
    /**
     * Both are captured in onInit and used again in onStop to hide the keyboard; v is the window's
     * decor view, and onStop checks it for null before using it.
     */
    InputMethodManager imm;
    View v;
    private FRecyclerViewAdapter<HttpConversationListBean> fRecyclerViewAdapter;
    /**
     * Conversation rows in display order: type 1 rows render as replies and any other type as the
     * user's question. Rows are only ever appended, so each insert is announced at the last index.
     */
    private List<HttpConversationListBean> list = new ArrayList<>();
    boolean isRefresh = true;
    SkeletonScreen skeletonScreen;
    boolean isFirstHideSke = true;
    boolean isneedShowDialog = false;
    /**
     * Cache for isAllScreenDevice shared by all instances: once mHasCheckAllScreen is set, later
     * calls return mIsAllScreenDevice without measuring the display again.
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    /***********讯飞****************/
    // 语音识别对象
    public SpeechRecognizer mIat;
    // 语音识别听写动画
    public RecognizerDialog mIatDialog;
    // 用HashMap存储听写结果
    public HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    int ret = 0;// 函数调用返回值
    // 引擎类型
    public String mEngineType = "cloud";
    public String[] languageEntries;
    public String[] languageValues;
    // 识别语言
    public String language = "zh_cn";
    public int selectedNum = 0;
    // 返回结果格式
    public String resultType = "json";
    public Toast mToast;
    /***********讯飞****************/

    /**
     * 识别回调，包括音量变化结果等
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.e("TagSnakeonResult", results.getResultString());
            System.out.println(flg++);
            // With the default json result type this branch is skipped, so only the plain type
            // feeds text into the box from this listener.
            if (!resultType.equals("json")) {
                //txt语义识别监听
                if (resultType.equals("plain")) {
                    // buffer accumulates across callbacks of one stream session and is reset at
                    // the start of executeStream, so the box shows all text recognised so far in
                    // that session.
                    buffer.append(results.getResultString());
                    mBinding.editMsg.setText(buffer.toString());
                    mBinding.editMsg.setSelection(mBinding.editMsg.length());
                }
            }
            /**
             * 循环识别时，延迟100毫秒继续读取音频流
             */
            if (cyclic & isLast) {
                // what 1 is the only code han handles, and it leads back into executeStream, so
                // each last result schedules the next pass.
                Message message = Message.obtain();
                message.what = 1;
                han.sendMessageDelayed(message, 100);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            showTip("当前正在说话，音量大小：" + volume);
            Log.e("TagSnake", "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * 听写对话框回调
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        /**
         * @param isLast  是否说完了
         */
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Dialog results are merged by printResult; text reaches the input box only when
            // isLast is true.
            printResult(results, isLast);
        }

        /**
         * 识别回调错误.
         */
        @Override
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }

    };


    /**
     * 音频流识别结果缓存
     */
    public StringBuffer buffer = new StringBuffer();
    /**
     * Read in onResult; while false, a finished stream session does not schedule another.
     */
    public boolean cyclic = false;//音频流识别是否循环调用

    /**
     * Reuses the single Toast made in onInitViewModel, so a new tip replaces the text of the one
     * on screen instead of queueing; this needs onInitViewModel to have run first.
     */
    public void showTip(String data) {
        mToast.setText(data);
        mToast.show();
    }

    /**
     * Printed and incremented on each streaming result; it is static, so the count carries across
     * instances.
     */
    public static int flg = 0;
    /**
     * Set to true by sendMsg; once set, leaving through the back key or the title bar opens the
     * rating dialog instead of finishing directly.
     */
    private boolean assetsB = false;


    /**
     * Created while the activity is being constructed, which happens on the main thread, so
     * handleMessage and therefore executeStream run on the main looper.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    executeStream();
                    break;
            }
        }
    };

    /**
     * Intercepts only the release of the back key. After a question was sent it shows the rating
     * dialog and returns true, so the default back handling does not run; in every other case the
     * superclass decides.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_UP)) {
            if (assetsB){
                showDiaoog();
            }else {
                return super.onKeyUp(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * back(score) submits msgList together with the score through setAssets and shows a progress
     * dialog; the assets observer then finishes the activity when the reply arrives. dis()
     * finishes at once without submitting anything.
     */
    public void showDiaoog() {
        PingJIaDialog pingJIaDialog = new PingJIaDialog(this, new PingJIaDialog.DialogOnBackListen() {
            @Override
            public void back(String score) {
                Log.e("TagSnake",score);
                zczxViewModel.setAssets(msgList,score);
                showNetDialog();
            }
            @Override
            public void dis() {

                finish();
            }
        });
        pingJIaDialog.show();
    }

    /**
     * Relies on mBinding from onInitDataBinding. It wires the keyboard and layout helpers, the
     * send-button state, the adapter and its layout manager, and finally seeds the list with one
     * greeting reply so the chat never starts empty.
     */
    @Override
    public void onInit() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        v = getWindow().peekDecorView();
        findViewById(android.R.id.content);
        // The listener stays attached to the view tree and reruns on every layout pass, including
        // when the keyboard or the navigation bar appears or goes away.
        v.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(v, mBinding.llContainer));
        mBinding.titlebar.setLinten(this);
        // Created here, before any answer can arrive, because the answer observer adds to it.
        msgList = new ArrayList<>();

        mBinding.editMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the box holds at least one character, so the button
                // cannot send an empty box; whitespace alone still counts.
                if (s.length() > 0) {
                    mBinding.btnSend.setEnabled(true);
                } else {
                    mBinding.btnSend.setEnabled(false);
                }
            }
        });
        fRecyclerViewAdapter = new FRecyclerViewAdapter<HttpConversationListBean>(mBinding.recSearch, R.layout.item_msg_answer) {
            @Override
            protected void fillData(FViewHolderHelper helper, int position, final HttpConversationListBean model) {
                // Type 1 rows render on the answer side with an optional block of suggested
                // questions; every other type renders as the user's question bubble.
                if (model.getType() == 1) {
                    helper.setVisibility(R.id.item_msg_qusten, View.GONE);
                    helper.setVisibility(R.id.item_msg_answer, View.VISIBLE);
                    helper.setText(R.id.txt_item_text_one_answer, model.getQuestion().getTestOne());
                    // The suggestion block shows only when the reply carries a non-empty list; the
                    // greeting and the error reply have no list, so it is hidden for them.
                    if (model.getQuestion().getList() != null && model.getQuestion().getList().size() != 0) {
                        helper.setVisibility(R.id.line_item_view_one_answer, View.VISIBLE);
                        // A reused row may still show slots of a longer earlier answer.
                        for (int slot : new int[]{R.id.txt_item_list_one, R.id.txt_item_list_two, R.id.txt_item_list_three,
                                R.id.txt_item_list_four, R.id.txt_item_list_five, R.id.txt_item_list_six, R.id.txt_item_list_seven}) {
                            helper.setVisibility(slot, View.GONE);
                        }
                        // Slots map to list indexes 0 to 6 in order: a list of three fills slots
                        // one to three and leaves four to seven hidden, and items past index 6
                        // have no slot and are not shown.
                        for (int i = 0; i < model.getQuestion().getList().size(); i++) {
                            switch (i) {
                                case 0:
                                    helper.setVisibility(R.id.txt_item_list_one, View.VISIBLE);
                                    helper.setText(R.id.txt_item_list_one, model.getQuestion().getList().get(i).getQuestion());
                                    break;
                                case 1:
                                    helper.setVisibility(R.id.txt_item_list_two, View.VISIBLE);
                                    helper.setText(R.id.txt_item_list_two, model.getQuestion().getList().get(i).getQuestion());
                                    break;
                                case 2:
                                    helper.setVisibility(R.id.txt_item_list_three, View.VISIBLE);
                                    helper.setText(R.id.txt_item_list_three, model.getQuestion().getList().get(i).getQuestion());
                                    break;
                                case 3:
                                    helper.setVisibility(R.id.txt_item_list_four, View.VISIBLE);
                                    helper.setText(R.id.txt_item_list_four, model.getQuestion().getList().get(i).getQuestion());
                                    break;
                                case 4:
                                    helper.setVisibility(R.id.txt_item_list_five, View.VISIBLE);
                                    helper.setText(R.id.txt_item_list_five, model.getQuestion().getList().get(i).getQuestion());
                                    break;
                                case 5:
                                    helper.setVisibility(R.id.txt_item_list_six, View.VISIBLE);
                                    helper.setText(R.id.txt_item_list_six, model.getQuestion().getList().get(i).getQuestion());
                                    break;
                                case 6:
                                    helper.setVisibility(R.id.txt_item_list_seven, View.VISIBLE);
                                    helper.setText(R.id.txt_item_list_seven, model.getQuestion().getList().get(i).getQuestion());
                                    break;
                            }
                        }
                    } else {
                        helper.setVisibility(R.id.line_item_view_one_answer, View.GONE);
                    }
                } else {
                    helper.setVisibility(R.id.item_msg_qusten, View.VISIBLE);
                    helper.setVisibility(R.id.item_msg_answer, View.GONE);
                    helper.setText(R.id.txt_item_text_one_qusten, model.getQuestion().getTestOne());
                }
                // Listeners are set again on every bind because view holders are reused; each one
                // captures this row's model, so a tap reads the row currently shown. Slot n opens
                // the detail screen with the question and answer at index n-1.
                helper.getView(R.id.txt_item_list_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("question", model.getQuestion().getList().get(0).getQuestion());
                        bundle.putString("answer", model.getQuestion().getList().get(0).getAnswer());
                        startActivityByRouter("/activity/zczx/PolicMessageActivity", bundle);
                    }
                });
                helper.getView(R.id.txt_item_list_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("question", model.getQuestion().getList().get(1).getQuestion());
                        bundle.putString("answer", model.getQuestion().getList().get(1).getAnswer());
                        startActivityByRouter("/activity/zczx/PolicMessageActivity", bundle);
                    }
                });
                helper.getView(R.id.txt_item_list_three).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("question", model.getQuestion().getList().get(2).getQuestion());
                        bundle.putString("answer", model.getQuestion().getList().get(2).getAnswer());
                        startActivityByRouter("/activity/zczx/PolicMessageActivity", bundle);
                    }
                });
                helper.getView(R.id.txt_item_list_four).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("question", model.getQuestion().getList().get(3).getQuestion());
                        bundle.putString("answer", model.getQuestion().getList().get(3).getAnswer());
                        startActivityByRouter("/activity/zczx/PolicMessageActivity", bundle);
                    }
                });
                helper.getView(R.id.txt_item_list_five).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("question", model.getQuestion().getList().get(4).getQuestion());
                        bundle.putString("answer", model.getQuestion().getList().get(4).getAnswer());
                        startActivityByRouter("/activity/zczx/PolicMessageActivity", bundle);
                    }
                });
                helper.getView(R.id.txt_item_list_six).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("question", model.getQuestion().getList().get(5).getQuestion());
                        bundle.putString("answer", model.getQuestion().getList().get(5).getAnswer());
                        startActivityByRouter("/activity/zczx/PolicMessageActivity", bundle);
                    }
                });
                helper.getView(R.id.txt_item_list_seven).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("question", model.getQuestion().getList().get(6).getQuestion());
                        bundle.putString("answer", model.getQuestion().getList().get(6).getAnswer());
                        startActivityByRouter("/activity/zczx/PolicMessageActivity", bundle);
                    }
                });
            }
        };
        fRecyclerViewAdapter.setData(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation anchored at the bottom, next to the
        // input box.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recSearch.setLayoutManager(layoutManager);
        mBinding.recSearch.setAdapter(fRecyclerViewAdapter);
        // Greeting row: a type 1 reply with text but no list, so its suggestion block stays
        // hidden.
        HttpConversationListBean httpConversationListBean = new HttpConversationListBean();
        httpConversationListBean.setType(1);
        HttpConversationListBean.Question question = new HttpConversationListBean.Question();
        question.setTestOne(getString(R.string.answer_one));
        httpConversationListBean.setQuestion(question);
        list.add(httpConversationListBean);
        fRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void onInitViewModel() {
        // 设置你申请的应用appid
        SpeechUtility.createUtility(getApplicationContext(), "appid" + "=" + getString(R.string.app_id));
        zczxViewModel = ViewModelProviders.of(this).get(ZCZXViewModel.class);
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

        // 初始化听写Dialog
        mIatDialog = new RecognizerDialog(this, mInitListener);
        // One Toast with empty text, reused by every showTip call.
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    @Override
    public void onInitDataBinding() {
        // Inflates the layout and installs it as the content view; mBinding is valid from here on.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_smart_customer);
        mBinding.setHandlers(this);

        // Pan mode shifts the window rather than resizing it when the keyboard opens; the global
        // layout listener adds bottom padding on top of that.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Treats a display as full-screen when its long side is at least 1.97 times its short side,
     * measured with getRealSize so system bars are included. A 1080 by 2340 display gives about
     * 2.17 and counts; 1080 by 1920 gives about 1.78 and does not.
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The display is marked as checked before it is measured, so an early return below API 21,
        // or a missing WindowManager, caches false for later calls.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            // The smaller side is always taken as the width, so rotating the device does not
            // change the ratio.
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

    /**
     * Starts dictation through the recognizer dialog. Clearing buffer and mIatResults first keeps
     * segments from earlier sessions out of the text that printResult builds.
     */
    public void clickKeyBoard(View view) {
        buffer.setLength(0);// 清空缓存
        mIatResults.clear();// 清空缓存
        // 设置参数
        setParam();
        // 显示听写对话框
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();
    }


    @Override
    protected void onStop() {
        // v is only set in onInit; the check keeps onStop from failing if that has not happened.
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        }
        super.onStop();
    }

    /**
     * The text of the last question sent; the answer observer reads it to pair each reply with the
     * most recent question in msgList.
     */
    public String questen = "";

    public void clickAdd(View view) {

    }

    public void clickexPression(View view) {

    }

    /**
     * The question row is appended, scrolled to and the box cleared before the request goes out,
     * so the user sees the question at once; the reply row is added later by the answer observer.
     */
    public void sendMsg(View view) {
        questen = mBinding.editMsg.getText().toString();
        HttpConversationListBean httpConversationListBean = new HttpConversationListBean();
        httpConversationListBean.setType(0);
        HttpConversationListBean.Question question = new HttpConversationListBean.Question();
        question.setTestOne(questen);
        httpConversationListBean.setQuestion(question);
        list.add(httpConversationListBean);
        // Only the one new row at the end is announced; for example, with three rows the new
        // question sits at index 2.
        fRecyclerViewAdapter.notifyItemRangeInserted(list.size() - 1, 1);
        mBinding.recSearch.scrollToPosition(fRecyclerViewAdapter.getItemCount() - 1);
        mBinding.editMsg.setText("");
        assetsB = true;
        zczxViewModel.getAnswer(questen);
    }

    /**
     * One map per answered exchange, under the keys questen (the question text) and answer (the
     * list of suggested question texts, empty when the reply had no data). The whole list is
     * passed to setAssets with the rating.
     */
    private List<HashMap<String, Object>> msgList;

    @Override
    public void onSubscribeViewModel() {
        zczxViewModel.getZcxz_Answer().observe(this, new Observer<HttpZCZXAnswerBean>() {
            @Override
            public void onChanged(@Nullable HttpZCZXAnswerBean httpZCZXAnswerBean) {
                // Success yields a reply row with a heading and the returned suggestions; failure
                // yields an apology row with no list, which renders with the suggestion block
                // hidden.
                if (httpZCZXAnswerBean.isSuccess()) {
                    HttpConversationListBean httpConversationListBean = new HttpConversationListBean();
                    httpConversationListBean.setType(1);
                    HttpConversationListBean.Question question = new HttpConversationListBean.Question();
                    // The heading depends on msg being exactly SUCCESS: that gives the
                    // found-policies heading, and any other successful msg gives the did-you-mean
                    // heading. The list is attached in both cases.
                    if (httpZCZXAnswerBean.getMsg().equals("SUCCESS")) {
                        question.setTestOne("小税为您搜索到的相关政策如下：");
                    } else {
                        question.setTestOne("小税才疏学浅，您想咨询是不是： ");
                    }
                    question.setList(httpZCZXAnswerBean.getData());
                    httpConversationListBean.setQuestion(question);
                    list.add(httpConversationListBean);
                } else {
                    HttpConversationListBean httpConversationListBean = new HttpConversationListBean();
                    httpConversationListBean.setType(1);
                    HttpConversationListBean.Question question = new HttpConversationListBean.Question();
                    question.setTestOne("很抱歉，小税的脑袋转不过来了，请稍后再问：");
                    httpConversationListBean.setQuestion(question);
                    list.add(httpConversationListBean);
                }
                fRecyclerViewAdapter.notifyItemRangeInserted(list.size() - 1, 1);
                mBinding.recSearch.scrollToPosition(fRecyclerViewAdapter.getItemCount() - 1);

                // The exchange is recorded even for a failed reply; when data is null the answer
                // list is recorded empty.
                List<String> questions = new ArrayList<>();
                if (httpZCZXAnswerBean.getData() != null)
                for (HttpZCZXAnswerBean.AnswerBean answerBean : httpZCZXAnswerBean.getData()) {
                    questions.add(answerBean.getQuestion());
                }

                HashMap<String,Object> hashMap = new HashMap<>();
                hashMap.put("questen",questen);
                hashMap.put("answer",questions);

                msgList.add(hashMap);
            }
        });
        // Reply to the rating submission: after the progress dialog opened in showDiaoog is
        // dismissed, the activity finishes whether or not the submission succeeded.
        zczxViewModel.getAssets().observe(this, new Observer<BaseResponseData>() {
            @Override
            public void onChanged(@Nullable BaseResponseData baseResponseData) {
                Log.e("TagSnake",baseResponseData.isSuccess()+":");
                dismissNetDialog();
                finish();
            }
        });
    }

    /**
     * 监听底部虚拟按键变化，调整内容区底部边距
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        // Pads contentView at the bottom by the gap between the bottom of the visible frame and
        // the full height, so content stays above the navigation bar or keyboard. On full-screen
        // displays the full height is the decor view's height; otherwise it is the display metrics
        // height. For example, a height of 2340 with a visible bottom of 2214 gives 126 px of
        // padding, and a gap of 0 removes the padding.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                if (isAllScreenDevice(getApplicationContext())) {
                    int displayHight = rect.bottom;
                    int height = decorView.getHeight();
                    int bottomStatusHeight = height - displayHight;


                    if (bottomStatusHeight != 0) {
                        // Padding is changed only when it differs, because setPadding triggers
                        // another layout that would fire this listener again. The list also
                        // scrolls to its last row so the newest message stays visible as space
                        // changes.
                        if (contentView.getPaddingBottom() != bottomStatusHeight) {
                            mBinding.recSearch.scrollToPosition(list.size() - 1);
                            contentView.setPadding(0, 0, 0, bottomStatusHeight);
                        }
                    } else if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                        mBinding.recSearch.scrollToPosition(list.size() - 1);
                    }

                } else {
                    int displayHight = rect.bottom;
                    int windowHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                    int bottomStatusHeight = windowHeight - displayHight;


                    if (bottomStatusHeight != 0) {
                        // Same rule as in the full-screen branch, measured against the display
                        // metrics height instead.
                        if (contentView.getPaddingBottom() != bottomStatusHeight) {
                            mBinding.recSearch.scrollToPosition(list.size() - 1);
                            contentView.setPadding(0, 0, 0, bottomStatusHeight);
                        }
                    } else if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                        mBinding.recSearch.scrollToPosition(list.size() - 1);
                    }


                }
            }
        };
    }


    /**
     * Shared by the dialog path in clickKeyBoard and the stream path in executeStream, so both run
     * with the same engine, result format, language and accent. The language is fixed to zh_cn
     * here; the language field is not read.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);

        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");

        mIat.setParameter("vad_bos", "3000");
        mIat.setParameter("vad_eos", "2000");
        mIat.setParameter("asr_ptt", "1");
    }


    /**
     * Runs one recognition pass over an audio file instead of live input. It starts listening,
     * writes the file in chunks with a one-second pause after each, then stops so the recognizer
     * delivers its final result. A nonzero return from startListening is shown as a tip and
     * nothing is written; a file that cannot be read cancels the session.
     */
    private void executeStream() {
        buffer.setLength(0);
        mIatResults.clear();

        setParam();
        // Set after setParam because setParam starts by resetting the parameters; the recognizer
        // is then fed by the writeAudio calls below.
        mIat.setParameter("audio_source", "-1");
        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            showTip("识别失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            byte[] audioData = FucUtil.readAudioFile(SmartCustomerActivity.this, "iattest.wav");
            if (null != audioData) {
                showTip(getString(R.string.text_begin_recognizer));
                // 将音频数据切分为三段依次写入
                ArrayList<byte[]> buffers = FucUtil.splitBuffer(audioData,
                        audioData.length, audioData.length / 3);
                // The chunk size passed is a third of the file length, for example 3000 bytes for
                // a 9000-byte file.
                for (int i = 0; i < buffers.size(); i++) {
                    mIat.writeAudio(
                            buffers.get(i),
                            0,
                            buffers.get(i).length);
                    try {
                        Thread.sleep(1 * 1000);
                    } catch (Exception e) {
                    }
                }
                mIat.stopListening();
            } else {
                mIat.cancel();
                showTip("读取音频流失败");
            }
        }
    }

    /**
     * Parses the segment text and its sn field from the same JSON, stores the text under sn, and
     * rebuilds the dictated text by joining all stored segments in the order they first arrived.
     * Nothing is shown until isLast; then the joined text is appended to what is already in the
     * box, so segments "ab" and "c" append "abc".
     */
    public void printResult(RecognizerResult results, boolean isLast) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces that segment's text in place rather than adding a new entry, so
        // its position in the joined text stays the same.
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if (isLast) {
            mBinding.editMsg.setText(mBinding.editMsg.getText().toString() + resultBuffer.toString());
            mBinding.editMsg.setSelection(mBinding.editMsg.length());
        }
    }

    @Override
    public void back() {
        // Title bar back button, with the same rule as onKeyUp: the rating dialog after a question
        // was sent, otherwise finish.
        if (assetsB){
            showDiaoog();
        }else {
            finish();
        }
    }

    /**
     * 初始化监听器。
     */
    public InitListener mInitListener = new InitListener() {

        // Shared by the recognizer and the dialog; a code of 0 passes silently and any other code
        // is shown as a tip.
        @Override
        public void onInit(int code) {
            if (code != 0) {
                showTip("初始化失败，错误码：" + code
                        + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };
}
