/*
 * Shows the member's account statement as a list. Each time the view is created it requests the
 * statement for the registration number stored in SharePref, turns each row of the JSON answer
 * into an AccStatetodel, and hands the list to a new AccStateAdapter on the RecyclerView. The
 * request runs through StringRequestApi, and its success callback fills the list the fragment
 * created in onCreate.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.AccStateAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.AccStatetodel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccStatmentFrag extends Fragment {
    /**
     * Bound by ButterKnife in onCreateView, so it is only usable after that call.
     */
    @BindView(R.id.acc_statment)
    RecyclerView recyclerView;
    SharePref sharePref;
    ArrayList<AccStatetodel> accStateList;
    AccStateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePref = new SharePref(getActivity());
        // The list lives as long as the fragment, and onCreateView requests again each time, so
        // each answer refills it from empty.
        accStateList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_acc_statment, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadAccStatement();
        return view;
    }

    /**
     * The stored registration number becomes the mRegno query parameter; the answer arrives later
     * in successApi, after onCreateView has already returned the view.
     */
    private void loadAccStatement() {
        StringRequestApi.getInstance().getJsonValue(getActivity(),
                "https://api.memberportal.example/MemberService.svc/_accstatement?mRegno=" + sharePref.getRegNo(), new ApiRespondInterface() {
                    @Override
                    public void successApi(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optJSONArray returns null when the key is missing or its value is
                            // not an array, and that case shows the No Record Found message
                            // without touching the list; an empty array still passes and sets an
                            // adapter with no rows.
                            if (jsonObject.optJSONArray("getaccStatementResult") != null) {
                                JSONArray jsonArray=jsonObject.getJSONArray("getaccStatementResult");
                                accStateList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each row maps TrDate, payid, debit, remark and credit onto
                                    // the model as strings, so a numeric value in the JSON reaches
                                    // the adapter as its text, e.g. 150 becomes "150".
                                    JSONObject statement = jsonArray.getJSONObject(i);
                                    AccStatetodel accStatetodel=new AccStatetodel();
                                    // getString throws on any missing key, and the catch below
                                    // then drops that row and all rows after it, and tells the
                                    // user.
                                    accStatetodel.setPayDate(statement.getString("TrDate"));
                                    accStatetodel.setPayoutno(statement.getString("payid"));
                                    accStatetodel.setTotalDebit(statement.getString("debit"));
                                    accStatetodel.setRemark(statement.getString("remark"));
                                    accStatetodel.setTotatCredit(statement.getString("credit"));
                                    // Rows are added in response order, so the list shows them as
                                    // the server sent them.
                                    accStateList.add(accStatetodel);
                                }
                                // A fresh adapter is set on every successful answer rather than
                                // notifying the old one.
                                adapter=new AccStateAdapter(accStateList,getActivity());
                                recyclerView.setAdapter(adapter);
                            } else
                                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // Any parse error, including an answer that is not JSON at all, ends
                            // here with the generic failure message.
                            e.printStackTrace();
                            Toast.makeText(getActivity(), Constant.ApiFail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failApi(String strMsg) {

                    }
                });
    }
}
