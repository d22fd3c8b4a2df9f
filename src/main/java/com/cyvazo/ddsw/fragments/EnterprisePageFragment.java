/*
 * Lets the user pick one enterprise from a list and hands its identifier, name and job type to the
 * hosting OperatorActivity. The enterprise list comes in through setList. A row click goes through
 * setItem, which highlights the row, stores the chosen values on the activity and enables the next
 * button. The next button moves on through goToMailLl only when the activity's duty is non-empty,
 * and back returns through goBackBusiness. The views are built in onCreateView, and the
 * BaseFragment hooks are left empty.
 */
package com.cyvazo.ddsw.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratenix.common.base.BaseFragment;
import com.bratenix.coremodel.datamodel.http.entities.HttpMyEnterpriseBean;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.OperatorActivity;
import com.cyvazo.ddsw.adapters.ChooseBusAdapter;

import java.util.List;

public class EnterprisePageFragment extends BaseFragment {

    LinearLayout ll_back;
    LinearLayout ll_next;
    TextView txt_nume;//一共有几个
    TextView txt_next;
    TextView txt_msg;//显示
    ListView listView;
    ImageView img_phone;

    /**
     * Stays null until setList runs. setItem indexes it by the clicked position, so it must hold
     * the same items as the adapter.
     */
    List<HttpMyEnterpriseBean.ParamBean> busList = null;//选择企业的数据
    ChooseBusAdapter chooseBusAdapter;//适配器

    int chooseIndex=-1;

    public static EnterprisePageFragment fraChooseP() {
        return new EnterprisePageFragment();
    }

    /**
     * Both navigation helpers cast the host to OperatorActivity, so this fragment needs that
     * activity as its host.
     */
    private void back() {
        ((OperatorActivity) getActivity()).goBackBusiness();
    }

    private void video() {
        ((OperatorActivity) getActivity()).goToMailLl();
    }




    /**
     * The list may arrive before or after the views exist. Before, the adapter receives busList
     * when init runs; after, the count label and a new adapter show it at once.
     */
    public void setList(List<HttpMyEnterpriseBean.ParamBean> list) {

        this.busList = list;

        // txt_nume is non-null only after init has run, so it shows whether the views already
        // exist.
        if (txt_nume != null){
            //企业数量
            txt_nume.setText(""+list.size());
            // Rebuilds the adapter because the one made in init may hold the old or null list.
            chooseBusAdapter = new ChooseBusAdapter(getActivity(), busList);
            listView.setAdapter(chooseBusAdapter);
        }
    }
    //设置点击的数据
    public void setItem(int index){

        // The row position from the list click indexes busList directly. The chosen values are
        // copied onto the activity, which later reads duty back from it.
        chooseIndex = index;

        chooseBusAdapter.setIndex(index);
        chooseBusAdapter.notifyDataSetChanged();

        txt_msg.setText("已选择指定纳税人");

        ((OperatorActivity) getActivity()).setCurrentIdentifier(busList.get(index).getIdentifier());
        ((OperatorActivity) getActivity()).setCurrentIdentifierName(busList.get(index).getName());

        String duty=  busList.get(index).getJobType();
        ((OperatorActivity) getActivity()).setDuty(duty);

        // Enabling and restyling the next button marks that a choice has been made.
        ll_next.setEnabled(true);
        ll_next.setClickable(true);

        ll_next.setBackgroundResource(R.drawable.icon_bg_btn);
        txt_next.setTextColor(getActivity().getResources().getColor(R.color.theme));


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Views are inflated and wired here by hand, not through onInitDataBinding, which returns
        // null.
        View view = inflater.inflate(R.layout.fra_enterprise_info, container, false);
        init(view);
        onclick();
        return view;
    }

    private void onclick() {
        //点击企业列表，选择具体哪一个企业
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                setItem(position );
            }
        });

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        //下一步
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Duty is read back from the activity, not from busList. An empty job type, or no
                // choice yet, keeps the user on this page.
                String duty =  ((OperatorActivity)getActivity()).getDuty();
                if (TextUtils.isEmpty(duty)){


                    return;
                }
                video();
            }
        });
    }

    private void init(View view) {
        ll_back = view.findViewById(R.id.ll_back);
        ll_next = view.findViewById(R.id.ll_next);
        txt_nume = view.findViewById(R.id.txt_nume);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_next = view.findViewById(R.id.txt_next);
        listView = view.findViewById(R.id.rec_enterprise);
        img_phone = view.findViewById(R.id.img_phone);

        // The adapter is created even while busList is still null; setList replaces it once the
        // list arrives.
        chooseBusAdapter = new ChooseBusAdapter(getActivity(), busList);
        listView.setAdapter(chooseBusAdapter);
        if (busList != null){
            txt_nume.setText(""+busList.size());
        }

        ll_next.setClickable(false);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSubscribeViewModel() {

    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onInit() {

    }
}
