/*
 * Shows the signed-in member's profile and a menu of account actions. onCreateView binds the
 * views, registers this fragment as the click listener for six menu entries, and requests the
 * profile for the stored registration number; the answer fills the profile card with a zoom-in
 * animation. onClick then maps each entry's view id to the screen it starts, passing the login
 * user id along only when adding a member.
 */
package com.belvazo.patrons.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belvazo.patrons.Activity.OrderListActivity;
import com.belvazo.patrons.Activity.RegisterUserActivity;
import com.belvazo.patrons.Activity.WishlistActivity;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.MlmActivity.ChangePassword;
import com.belvazo.patrons.MlmActivity.DirectMember;
import com.belvazo.patrons.MlmActivity.PayReportActivity;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import org.json.JSONObject;

public class AccountFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.u_name)
    TextView username;
    /**
     * Bound to u_mail but shows the MemberRank value from the profile.
     */
    @BindView(R.id.u_mail)
    TextView userRank;
    @BindView(R.id.u_sponsor)
    TextView usersponsor;
    @BindView(R.id.u_mob)
    TextView usermob;

    @BindView(R.id.show_order)
    TextView showOrder;
    @BindView(R.id.show_wishlist)
    TextView showWishlist;
    @BindView(R.id.show_accStatment)
    TextView showPayoutReport;
    /**
     * The view with id show_downline; onClick opens ChangePassword from it.
     */
    @BindView(R.id.show_downline)
    TextView showChangePassword;
    @BindView(R.id.show_directs)
    TextView showDirects;
    @BindView(R.id.add_member)
    TextView addMember;

    @BindView(R.id.s_id)
    CardView cardView;
    @BindView(R.id.profile_layout)
    RelativeLayout profile_layout;

    /**
     * Hidden once the profile answer arrives, when successApi also shows profile_layout.
     */
    @BindView(R.id.progress_dialog)
    LinearLayout progress_bar;

    @BindView(R.id.expire_date)
    TextView expire_date;

    SharePref sharePref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePref = new SharePref(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        loadView();
        getMemberProfile(sharePref.getRegNo(), view);
        return view;
    }

    /**
     * Only these six views get this fragment as listener, so they are the only ids onClick can
     * receive.
     */
    private void loadView() {
        showOrder.setOnClickListener(this);
        showWishlist.setOnClickListener(this);
        showPayoutReport.setOnClickListener(this);
        showChangePassword.setOnClickListener(this);
        showDirects.setOnClickListener(this);
        addMember.setOnClickListener(this);
    }

    /**
     * view is passed so the success callback can find the card to animate; it is final because the
     * anonymous callback reads it.
     */
    private void getMemberProfile(String regNo, final View view) {
        StringRequestApi.getInstance().getJsonValue(getActivity(),
                "https://api.memberportal.example/MemberService.svc/getuserprofile?mRegno=" + regNo, new ApiRespondInterface() {
                    @Override
                    public void successApi(String response) {
                        Log.d("response--", response);
                        try {
                            // The loader is hidden and the layout shown before parsing, so they
                            // switch even when the answer fails to parse and the catch shows the
                            // error instead.
                            progress_bar.setVisibility(View.GONE);
                            profile_layout.setVisibility(View.VISIBLE);
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the first element of getuserprofileResult is used; a missing
                            // key or an empty array throws into the catch below, leaving the card
                            // hidden and the text views unchanged.
                            JSONObject profileData = jsonObject.getJSONArray("getuserprofileResult").getJSONObject(0);
                            cardView.setVisibility(View.VISIBLE);
                            // Animates the same s_id view bound as cardView, zooming it in over
                            // 1500 milliseconds while the texts below are filled.
                            YoYo.with(Techniques.ZoomIn)
                                    .duration(1500)
                                    .playOn(view.findViewById(R.id.s_id));
                            username.setText(profileData.getString("Name"));
                            userRank.setText(profileData.getString("MemberRank"));
                            usermob.setText(profileData.getString("mobile"));
                            expire_date.setText(profileData.getString("ExpireDate"));
                            usersponsor.setText(profileData.getString("scode"));

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), Constant.ApiFail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failApi(String strMsg) {
                        // Shows the message StringRequestApi passes for a failed request.
                        Toast.makeText(getActivity(), strMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each case starts one screen; the show_accStatment entry opens PayReportActivity.
        switch (v.getId()) {
            case R.id.show_order:
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.show_wishlist:
                startActivity(new Intent(getActivity(), WishlistActivity.class));
                break;
            case R.id.show_accStatment:
                startActivity(new Intent(getActivity(), PayReportActivity.class));
                break;
            case R.id.show_downline:
                startActivity(new Intent(getActivity(), ChangePassword.class));
                break;
            case R.id.show_directs:
                startActivity(new Intent(getActivity(), DirectMember.class));
                break;
            case R.id.add_member:
                // RegisterUserActivity gets the login user id under the key sponsor_id; the other
                // screens start with no extras.
                Intent intent=new Intent(getActivity(), RegisterUserActivity.class);
                intent.putExtra("sponsor_id",sharePref.getLoginUserId());
                startActivity(intent);
                break;
        }
    }
}
