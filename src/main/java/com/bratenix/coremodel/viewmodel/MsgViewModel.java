/*
 * Reads the current user's stored messages from Realm inside an async transaction, marks them
 * read, and publishes one page of detached copies through a LiveData. The query, the read-flag
 * update and the paging all run inside that transaction, so observers get the result later through
 * postValue rather than when queryMessage returns.
 */
package com.bratenix.coremodel.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.bratenix.coremodel.datamodel.database.repository.SharedPreUtil;
import com.bratenix.coremodel.datamodel.realm.RealmConstant;
import com.bratenix.coremodel.datamodel.realm.bean.MessageBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MsgViewModel extends BaseViewModel
{
    private MutableLiveData<List<MessageBean>> mMessageLiveData =new MutableLiveData<>();

    public MutableLiveData<List<MessageBean>> getMessageLiveData() {
        return mMessageLiveData;
    }

    /**
     * index is the offset into the newest-first list and count is the page length; a page past the
     * end is not clamped here.
     */
    public void queryMessage(int index,int count)
    {
        Realm realm = Realm.getInstance(RealmConstant.getRealmConfig());
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only messages whose user field equals the stored user's id number are matched.
                RealmResults<MessageBean> list = realm.where(MessageBean.class).equalTo("user", SharedPreUtil.getInstance().getUser().getIdNumber()).findAll();
                List<MessageBean> msgs = new ArrayList<>();
                if(list == null || list.size() == 0){
                    mMessageLiveData.postValue(msgs);
                    return;
                }
                // Newest first; marks each stored message read and posts unmanaged copies
                for (int i=list.size() - 1;i>=0;i--) {
                    MessageBean bean = list.get(i);
                    bean.setRead(true);
                    MessageBean newBean = new MessageBean();
                    newBean.setContent(bean.getContent());
                    newBean.setMsgType(bean.getMsgType());
                    newBean.setMsgId(bean.getMsgId());
                    newBean.setPublishTime(bean.getPublishTime());
                    newBean.setRead(bean.isRead());
                    newBean.setTitle(bean.getTitle());
                    msgs.add(newBean);
                }
                // Example with 25 messages, index 10 and count 10: 25 > 20, so subList(10, 20) is
                // posted. With 15 messages, subList(10, 15) gives the short last page.
                if(msgs.size() > index + count)
                    mMessageLiveData.postValue(msgs.subList(index,index + count));
                else
                    mMessageLiveData.postValue(msgs.subList(index,msgs.size()));
            }
        });
        realm.close();
    }
}
