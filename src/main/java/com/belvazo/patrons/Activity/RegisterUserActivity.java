/*
 * Drives a member sign-up form: it prefills the sponsor id from the intent, looks up that
 * sponsor's name and the state list, loads cities whenever a state is picked, checks the input and
 * sends the registration. The sponsor, state and city lookups all report to the activity's own
 * successApi, which tells them apart by the top-level key of the JSON it receives. Spinner
 * selections and the gender radio group keep s_id, c_id and sexselected current, while
 * checkValidation copies the text fields into the u_ strings that onClick builds the registration
 * URL from. A successful registration replaces the form with a layout showing the new login id.
 */
package com.belvazo.patrons.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvazo.patrons.Adapter.StateListAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.AppController;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.StateListModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterUserActivity extends AppCompatActivity implements ApiRespondInterface, View.OnClickListener {


    @BindView(R.id.spponsorid)
    EditText edt_sponsorId;
    @BindView(R.id.sponser_name)
    EditText sponsor_name;
    @BindView(R.id.parent)
    EditText parent_name;
    @BindView(R.id.fname)
    EditText firstname;
    @BindView(R.id.lastname)
    EditText lastname;
    @BindView(R.id.email)
    EditText usermail;
    @BindView(R.id.address)
    EditText useraddress;
    @BindView(R.id.mobile_no)
    EditText usermob;
    @BindView(R.id.user_pas)
    EditText user_pas;
    @BindView(R.id.pin_code)
    EditText userpincode;
    @BindView(R.id.rbsex)
    RadioGroup sex;
    RadioButton sexButton;
    String sponsor_id;
    @BindView(R.id.sign_up)
    Button btnSignup;
    @BindView(R.id.dob)
    EditText dob;
    @BindView(R.id.statelist_spinner)
    Spinner statelistSpinner;
    @BindView(R.id.citylist_spinner)
    Spinner citylistSpinner;
    @BindView(R.id.progress_dialog)
    CardView progresDialog;
    @BindView(R.id.loginId)
    TextView txt_loginId;
    @BindView(R.id.success_layout)
    RelativeLayout success_layout;
    @BindView(R.id.signup_main)
    RelativeLayout signUp_main;
    @BindView(R.id.gologin)
    ImageView go_login;
    @BindView(R.id.s_side)
    RadioGroup sponside;
    @BindView(R.id.main_register_layout)
    LinearLayout main_register_layout;
    /**
     * Snapshots of the form text, refilled by each checkValidation call and read when the
     * registration URL is built.
     */
    String u_name, u_lname, u_mob, u_pas, u_address, u_mail, u_dob, u_pincode, u_sex, u_city, u_state, i_code;
    /**
     * Points first at the state adapter and, after any state selection, at a new city adapter, so
     * later notifyDataSetChanged calls on it refresh whichever list it wraps at that moment.
     */
    StateListAdapter stateListAdapter;
    /**
     * Both lists hold StateListModel items; index 0 of the state list, and the only city entry
     * when no state is chosen, is a placeholder with id 0.
     */
    ArrayList<StateListModel> stateList, cityList;
    /**
     * Ids of the chosen state and city; 0 means a placeholder is selected, which validation
     * rejects.
     */
    int s_id = 0, c_id = 0;
    /**
     * Lets the anonymous listeners refer to this activity, including in its role as
     * ApiRespondInterface.
     */
    Activity activity = this;
    /**
     * Gender flag sent with the registration: 0 when the checked button's text equals "Male", 1
     * for any other button.
     */
    int sexselected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        loadView();
        statelistSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                // Position i indexes stateList directly, so position 0 yields the placeholder's id
                // 0.
                s_id = stateList.get(i).getsId();
                // Old cities are cleared and a fresh adapter is set, so the city spinner never
                // shows cities of the previously chosen state.
                cityList.clear();
                stateListAdapter = new StateListAdapter(activity, cityList);
                citylistSpinner.setAdapter(stateListAdapter);
                if (s_id > 0) {
                    // The city reply comes back to successApi, which appends to cityList and
                    // notifies the adapter that now wraps it.
                    StringRequestApi.getInstance().getJsonValue(activity, "http://api.memberhub.example/MemberService.svc/_City?sid=" + s_id, (ApiRespondInterface) activity);
                } else {
                    // With the placeholder state chosen, the city spinner gets only a "Select
                    // City" entry with id 0, so the only city that can be picked fails validation.
                    StateListModel stateListModel = new StateListModel();
                    stateListModel.setsId(0);
                    stateListModel.setsName("Select City");
                    cityList.add(0, stateListModel);
                    stateListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        citylistSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                // Cities fetched for a real state have no placeholder, so every entry here carries
                // an id from the reply.
                c_id = cityList.get(i).getsId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {
                // The checked id is looked up inside the group, and the chosen label is echoed in
                // a toast.
                sexButton = radioGroup.findViewById(checked);
                Toast.makeText(activity, sexButton.getText(), Toast.LENGTH_SHORT).show();
                if (sexButton.getText().equals("Male")) {
                    sexselected = 0;
                } else {
                    sexselected = 1;
                }
            }
        });

    }

    private void loadView() {
        stateList = new ArrayList<>();
        cityList = new ArrayList<>();
        stateListAdapter = new StateListAdapter(activity, stateList);
        statelistSpinner.setAdapter(stateListAdapter);
        dob.setOnClickListener(this);
        btnSignup.setOnClickListener(this);
        // An extras bundle is required here: without one, getExtras() returns null and this line
        // throws.
        sponsor_id = getIntent().getExtras().getString("sponsor_id");
        edt_sponsorId.setText(sponsor_id);
        // Two lookups start here, the sponsor's name and the state list, and both report to
        // successApi.
        StringRequestApi.getInstance().getJsonValue(this, "http://api.memberhub.example/MemberService.svc/getSponsorName?LoginID=" + sponsor_id, this);
        StringRequestApi.getInstance().getJsonValue(this, "http://api.memberhub.example/MemberService.svc/_State", this);

    }

    @Override
    public void successApi(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // Each branch runs only when its result key is present, so one handler serves the
            // state, city and sponsor replies.
            if (object.has("getStatedetailsResult")) {
                JSONArray jsonArray = object.getJSONArray("getStatedetailsResult");
                StateListModel stateListModel = new StateListModel();
                stateListModel.setsId(0);
                stateListModel.setsName("Select State");
                // The placeholder is inserted at index 0 before the states are appended, so every
                // state sits one position later; the first state in the reply appears at spinner
                // position 1.
                stateList.add(0, stateListModel);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);
                    StateListModel state = new StateListModel();
                    state.setsName(jobj.getString("sname"));
                    state.setsId(jobj.getInt("sid"));
                    stateList.add(state);
                }
                stateListAdapter.notifyDataSetChanged();
            }
            if (object.has("getCitydetailsResult")) {
                JSONArray jsonArray = object.getJSONArray("getCitydetailsResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);
                    StateListModel city = new StateListModel();
                    city.setsName(jobj.getString("cityname"));
                    // City names come from "cityname" and ids from "ctid", stored in the same
                    // model type used for states.
                    city.setsId(jobj.getInt("ctid"));
                    cityList.add(city);
                }
                stateListAdapter.notifyDataSetChanged();
            }
            if (object.has("getSponsorNameResult")) {
                // The key is present here, so optJSONArray returns null only when its value is not
                // an array, which is reported as an invalid sponsor id; otherwise only the first
                // entry's Name is shown.
                JSONArray jsonArray = object.optJSONArray("getSponsorNameResult");
                if (jsonArray != null) {
                    JSONObject jobj = jsonArray.getJSONObject(0);
                    sponsor_name.setText(jobj.getString("Name"));
                } else {
                    Toast.makeText(activity, "Invalid sponsor Id", Toast.LENGTH_SHORT).show();
                }
            }
            // Reached after whichever branches matched, and also when the reply has none of the
            // three keys.
            progresDialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            progresDialog.setVisibility(View.GONE);
            // Any parse error, such as a missing field in one entry, lands here; entries added
            // before the error stay in the lists.
            Toast.makeText(activity, Constant.ApiFail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failApi(String response) {
        // Only shows the error text; the progress card's visibility is left as it was.
        Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_up:
                // checkValidation also fills i_code and the u_ strings read below, so it must run
                // first.
                if (checkValidation()) {
                    progresDialog.setVisibility(View.VISIBLE);
                    // Free-text values go through Uri.encode, while the ids and the gender flag
                    // are plain ints; sexselected is appended directly after the base constant.
                    // First and last names are joined with a space into fName before encoding.
                    String textUrl = Constant.MEMBER_REGISTER_API +
                            sexselected + "&iCode=" + Uri.encode(i_code) + "&fName="
                            + Uri.encode(u_name + " " + u_lname) + "&address=" + Uri.encode(u_address) + "&pincode=" + Uri.encode(u_pincode) + "&State=" + s_id + "&City=" + c_id +
                            "&mobile=" + Uri.encode(u_mob) + "&emailid=" + Uri.encode(u_mail) + "&Password=" + Uri.encode(u_pas);
                    // Any literal space still left in the assembled string becomes %20.
                    textUrl = textUrl.replaceAll(" ", "%20");
                    registerMember(textUrl);
                }
                break;
            case R.id.dob:
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String month = String.valueOf(monthOfYear + 1);
                        String day = String.valueOf(dayOfMonth);
                        // monthOfYear is 0-based, so 1 is added and months below 10 get a leading
                        // zero: monthOfYear 2 gives "03". The day is padded the same way, so day 5
                        // of that month becomes "05/03/" followed by the year.
                        if (monthOfYear < 9) {
                            month = "0" + month;
                        }
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        }
                        dob.setText(day + "/" + month + "/" + year);
                    }
                };
                // The picker always opens on January 1 of a fixed year, not on today or on the
                // date already in the field.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, 2019, Calendar.JANUARY, 1);
                datePickerDialog.show();
                break;
        }
    }

    private void registerMember(String textUrl) {
        // A Volley POST whose body parameters are empty, so every field travels in the query
        // string.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, textUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progresDialog.setVisibility(View.GONE);
                        System.out.println("Response -----registeration " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The result string is either a message or the new login id; the
                            // checks below match text fragments, and the first match shows the
                            // string itself as an error toast.
                            String id = object.getString("customerRegResult");
                            if (id.contains("Invalid")) {
                                Toast.makeText(getApplicationContext(), id, Toast.LENGTH_LONG).show();
                            } else if (id.contains("Mobile")) {
                                Toast.makeText(getApplicationContext(), id, Toast.LENGTH_LONG).show();
                            } else if (id.contains("sponsor id")) {
                                Toast.makeText(getApplicationContext(), id, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Signup Successful! ", Toast.LENGTH_LONG).show();
                                txt_loginId.setText(id);
                                success_layout.setVisibility(View.VISIBLE);
                                signUp_main.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progresDialog.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progresDialog.setVisibility(View.GONE);
                        error.printStackTrace();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // An empty map means the POST body carries no form fields.
                return new HashMap<String, String>();
            }
        };
        // Each attempt times out after 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                // 30 seconds
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued through the app-wide AppController under the tag "str_req".
        AppController.getInstance().addToRequestQueue(stringRequest, "str_req");
    }

    boolean isEmpty(EditText etText) {
        // True only for zero-length text; a field holding just spaces counts as filled.
        return TextUtils.isEmpty(etText.getText().toString());
    }

    /**
     * Checks run in a fixed order and the first failure returns false with its own message: first
     * name, password, state, city, date of birth, mobile length, sponsor id. Last name, email,
     * address and pincode are read but not required.
     */
    public boolean checkValidation() {
        i_code = edt_sponsorId.getText().toString();
        u_lname = lastname.getText().toString();
        u_mob = usermob.getText().toString();
        u_name = firstname.getText().toString();
        u_pas = user_pas.getText().toString();
        u_address = useraddress.getText().toString();
        u_mail = usermail.getText().toString();
        u_pincode = userpincode.getText().toString();

        if (isEmpty(firstname)) {
            firstname.setError("Field required");
            return false;
        } else if (isEmpty(user_pas)) {
            Toast.makeText(this, "Enter a password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (s_id == 0) {
            Toast.makeText(this, "select your state", Toast.LENGTH_SHORT).show();
            return false;
        } else if (c_id == 0) {
            Toast.makeText(this, "select your city", Toast.LENGTH_SHORT).show();
            return false;
        } else if (isEmpty(dob)) {
            dob.setError("DOB required");
            return false;
        } else if (u_mob.length() < 10) {
            usermob.setError("Invalid mob no");
            return false;
        } else if (isEmpty(edt_sponsorId)) {
            Toast.makeText(this, "Enter Sposor id", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
