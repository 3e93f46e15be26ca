/*
 * Shows the payout incentive report for the registration number stored in SharePref. Each time the
 * view is created, onCreateView requests the report, and the anonymous callback maps every entry
 * of getpayincentiveResult into a PayIncentModel and installs an IncentiveAdapter over the list. A
 * reply without that array shows "No Report Found", a parse error shows Constant.ApiFail, and a
 * transport failure shows its own message.
 */
package com.belvazo.patrons.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.IncentiveAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.PayIncentModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayoutReportFrag extends Fragment {
    SharePref sharePref;
    IncentiveAdapter adapter;
    /**
     * Found with findViewById in onCreateView, not through a binding annotation.
     */
    RecyclerView recyclerView;
    ArrayList<PayIncentModel> incentiveModelslist;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePref = new SharePref(getActivity());
        incentiveModelslist = new ArrayList<>();
    }

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payout_report, container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.incentive_list);
        // A fresh list per created view means a recreated view starts with an empty report; the
        // callback adds to whichever list the field holds when the reply arrives.
        incentiveModelslist = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The request repeats every time the view is created, using the stored registration
        // number.
        loadPayout(sharePref.getRegNo());
        return view;
    }

    private void loadPayout(String reg_no){
        // The registration number is appended as the mRegno query parameter.
        String url = "http://api.shop.example/MemberService.svc/_payoutincentive?mRegno="+reg_no;
        StringRequestApi.getInstance().getJsonValue(getActivity(), url, new ApiRespondInterface() {
            @Override
            public void successApi(String res) {
                try {
                    JSONObject object = new JSONObject(res);
                    // optJSONArray gives null when the key is missing or is not an array, which
                    // leads to the "No Report Found" toast.
                    if(object.optJSONArray("getpayincentiveResult")!=null) {
                        JSONArray jsonArray = object.getJSONArray("getpayincentiveResult");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            PayIncentModel model = new PayIncentModel();
                            model.setLpv(jsonObject.getString("lpv"));
                            model.setRpv(jsonObject.getString("rpv"));
                            // JSON keys and setter names differ, e.g. paidpv goes to setMatch_sv,
                            // handlecharge to setHandle_ch and tdscharge to setTds.
                            model.setMatch_sv(jsonObject.getString("paidpv"));
                            model.setPayid(jsonObject.getString("payid"));
                            model.setLevelIncome(jsonObject.getString("LevelIncome"));
                            model.setDirIncome(jsonObject.getString("Directincome"));
                            model.setHandle_ch(jsonObject.getString("handlecharge"));
                            model.setTds(jsonObject.getString("tdscharge"));
                            model.setNet_inc(jsonObject.getString("netincome"));
                            model.setTotal_inc(jsonObject.getString("totalincome"));
                            // getString throws for a missing key; the catch below then runs, the
                            // entries added so far stay in the list, and no adapter is set.
                            incentiveModelslist.add(model);
                        }
                        // The adapter is built once after the loop; an empty array yields an empty
                        // list and no toast.
                        adapter = new IncentiveAdapter(getContext(), incentiveModelslist);
                        recyclerView.setAdapter(adapter);
                    }else{
                        Toast.makeText(getActivity(), "No Report Found", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Any parse failure shows the shared failure text from Constant.ApiFail.
                    Toast.makeText(getActivity(), Constant.ApiFail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failApi(String error) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
