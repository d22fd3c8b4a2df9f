/*
 * Lets the user choose between an individual path and an enterprise path, then continue with the
 * chosen one. onCreateView inflates the layout, init looks up the views and fills in the labels,
 * and onclick wires the listeners. The two choice listeners store the choice in solo and restyle
 * the confirm button. The confirm button then hands control to the host OperatorActivity. The host
 * may call setnumber at any time; before the views exist, only the field is stored, and init
 * applies it when the view is built.
 */
package com.cyvazo.ddsw.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratenix.common.base.BaseFragment;
import com.cyvazo.ddsw.R;
import com.cyvazo.ddsw.activitys.LoginActivity;
import com.cyvazo.ddsw.activitys.OperatorActivity;

public class RoleSelectFragment extends BaseFragment {
    LinearLayout ll_back, ll_business, ll_solo, ll_next;
    LinearLayout ll_view_one, ll_view_two, ll_view_three, ll_view_four;
    TextView txt_one, txt_two, txt_three, txt_four;
    TextView txt_msg, txt_next;
    ImageView img_solo, img_bus;
    ImageView img_phone;
    /**
     * true means the individual path. The confirm button starts unclickable (see the end of
     * onclick), so this default is only acted on after a tap on either option.
     */
    boolean solo = true;
    /**
     * Count of enterprises shown in the fourth item's label; 0 hides the enterprise option
     * entirely.
     */
    int number = 0;

    public static RoleSelectFragment fraSelectBusiness() {
        return new RoleSelectFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fra_role_select, container, false);

        init(view);
        onclick();
        return view;
    }

    @Override
    public void onInit() {

    }

    @Override
    public View onInitDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public void onInitViewModel() {

    }

    @Override
    public void onSubscribeViewModel() {

    }

    /**
     * Returns to login by starting LoginActivity and finishing the host, so the role screen is not
     * left on the back stack.
     */
    private void back() {
        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }

    /**
     * The host must be an OperatorActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private void video() {
        ((OperatorActivity) getActivity()).goToMailLl();
    }

    private void newActivity() {
        ((OperatorActivity) getActivity()).goToEnterprise();
    }


    /**
     * For example, setnumber(3) shows the enterprise option and sets the label to " 3 家企业", while
     * setnumber(0) hides it. If the views are not built yet, only the field changes.
     */
    public void setnumber(int number) {
        this.number = number;
        if (number == 0) {
            if (ll_business != null) {
                ll_business.setVisibility(View.GONE);
            }
        } else {
            if (txt_four != null) {
                ll_business.setVisibility(View.VISIBLE);
                txt_four.setText(" " + number + " 家企业");
            }
        }

    }

    private void onclick() {


        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }

        });

        ll_solo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the individual choice; the confirm listener below reads this flag to pick
                // the destination.
                solo = true;
                // The phone image is shown only for the individual choice; the enterprise listener
                // hides it again.
                img_phone.setVisibility(View.VISIBLE);
                img_solo.setImageResource(R.drawable.icon_bot_choose);
                img_bus.setImageResource(R.drawable.icon_boy_three);
                txt_msg.setText("已选择个人业务");
                // Tapping either option makes confirm usable; only the button text differs between
                // the two choices.
                ll_next.setClickable(true);
                ll_next.setEnabled(true);
                ll_next.setBackgroundResource(R.drawable.icon_bg_btn);
                txt_next.setText("确认");
                txt_next.setTextColor(getActivity().getResources().getColor(R.color.theme));
            }
        });

        ll_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the enterprise choice, so confirm will call newActivity instead of video.
                solo = false;
                img_solo.setImageResource(R.drawable.icon_boy_one);
                img_bus.setImageResource(R.drawable.icon_boy_choose_two);
                txt_msg.setText("已选择企业业务");
                ll_next.setClickable(true);
                ll_next.setEnabled(true);
                ll_next.setBackgroundResource(R.drawable.icon_bg_btn);
                img_phone.setVisibility(View.GONE);
                txt_next.setText("下一步");
                txt_next.setTextColor(getActivity().getResources().getColor(R.color.theme));
            }
        });

        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes on the last option tapped: individual goes to goToMailLl and enterprise
                // goes to goToEnterprise on the host.
                if (solo) {
                    video();
                } else {
                    newActivity();
                }
            }
        });
        // Runs after setOnClickListener, because Android's setOnClickListener turns clickable back
        // on; this order keeps confirm inert until an option is tapped.
        ll_next.setClickable(false);
    }

    private void init(View view) {
        ll_back = view.findViewById(R.id.ll_back);
        ll_business = view.findViewById(R.id.ll_business);
        ll_solo = view.findViewById(R.id.ll_solo);
        ll_next = view.findViewById(R.id.ll_next);

        img_solo = view.findViewById(R.id.img_solo);
        img_bus = view.findViewById(R.id.img_business);
        img_phone = view.findViewById(R.id.img_phone);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_next = view.findViewById(R.id.txt_next);

        ll_view_one = view.findViewById(R.id.ll_view_one);
        ll_view_two = view.findViewById(R.id.ll_view_two);
        ll_view_three = view.findViewById(R.id.ll_view_three);
        ll_view_four = view.findViewById(R.id.ll_view_four);
        // Each of the four containers holds a view with the same txt_view id, so each lookup is
        // scoped to its own container.
        txt_one = ll_view_one.findViewById(R.id.txt_view);
        txt_two = ll_view_two.findViewById(R.id.txt_view);
        txt_three = ll_view_three.findViewById(R.id.txt_view);
        txt_four = ll_view_four.findViewById(R.id.txt_view);

        txt_one.setText("车船税缴纳");
        txt_two.setText("契税缴纳");
        txt_three.setText("车辆购置税缴纳");
        // Uses whatever number setnumber stored before the view was created; the default of 0
        // gives " 0 家企业".
        txt_four.setText(" " + number + " 家企业");
        // With no enterprises, the enterprise option is hidden and the selection message starts
        // empty.
        if (number == 0) {
            ll_business.setVisibility(View.GONE);
            txt_msg.setText("");
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
