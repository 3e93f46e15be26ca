/*
 * Holds app-wide constants (service endpoint prefixes, extras keys, a failure message and
 * legal-document PDF addresses) plus a few helpers. checkValidation and checkNetwork are instance
 * methods reached through the lazily created shared instance. getCount is static and takes an
 * existing DatabaseHelper, which it opens before running a count query against the given table.
 */
package com.belvazo.patrons.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.belvazo.patrons.Database.DatabaseHelper;

public class Constant {
    /**
     * Created on the first getInstance call and reused afterwards. The class has no instance
     * fields, so any instance behaves the same.
     */
    private static Constant mInstance = null;
    public static final String LOGIN_ID = "login_id";
    public static final String SPONSOR_ID = "sponsor_id";

    /**
     * Endpoints ending in a parameter name and '=' take their value concatenated directly after
     * them. For example, MEMBER_LOGIN_API followed by "ABC1" ends in loginid=ABC1.
     */
    public static  final  String MEMBER_LOGIN_API = "https://api.memberportal.example/MemberService.svc/_GetOtp?loginid=";
    public static  final  String VERIFY_LOGIN_API = "https://api.memberportal.example/MemberService.svc/_GetOtpVerify?otp=";
    public static  final  String MEMBER_REGISTER_API = "https://api.memberportal.example/MemberService.svc/customerReg?gender=";
    public static  final  String MEMBER_PROFILE_API = "https://api.memberportal.example/MemberService.svc/getuserprofile?mRegno=";
    public static  final  String SPONSOR_NAME_API = "https://api.memberportal.example/MemberService.svc/getSponsorName?LoginID=";
    /**
     * GET_FRANCHISE_API, STATE_API, ALL_PRODUCT, NEWS_API and ACHIEVER_LIST carry no query part.
     */
    public static  final  String GET_FRANCHISE_API = "https://api.memberportal.example/MemberService.svc/getFranchiseID";
    public static  final  String STATE_API = "https://api.memberportal.example/MemberService.svc/_State";
    public static  final  String CITY_API = "https://api.memberportal.example/MemberService.svc/_City?sid=";
    public static  final  String FRANCHISE_ADD_API = "https://api.memberportal.example/MemberService.svc/getFranchiseAddress?FranchiseID=";
    public static  final  String TREE_VIEW = "https://api.memberportal.example/MemberService.svc/_mTree?mRegno=";
    public static  final  String PRODUCT_API = "https://api.memberportal.example/MemberService.svc/_product?Catid=";
    public static  final  String PRODUCT_DETAIL_API = "https://api.memberportal.example/MemberService.svc/_Pdetails?pId=";
    public static  final  String ORDER_LIST_API = "https://api.memberportal.example/MemberService.svc/_Orderlist?mRegno=";
    public static  final  String ORDER_DETAIL_API = "https://api.memberportal.example/MemberService.svc/_OrderlistDetails?mPoid=";
    public static  final  String CHILD_NODE_API = "https://api.memberportal.example/MemberService.svc/_mTreepapulate?pRegno=";
    public static  final  String ALL_PRODUCT = "https://api.memberportal.example/MemberService.svc/getProductList";
    public static  final  String SEND_ORDER = "https://api.memberportal.example/MemberService.svc/InsertProductdetails?mRegno=";
    public static  final  String CHANGE_PASS = "https://api.memberportal.example/MemberService.svc/ChangePass?mRegno=";
    public static  final  String ACC_STATEMENT = "https://api.memberportal.example/MemberService.svc/_accstatement?mRegno=";
    /**
     * Ends in a bare '?', so whatever follows becomes the whole query string rather than a single
     * parameter's value.
     */
    public static  final  String MAIN_CATEGORY_API = "https://api.memberportal.example/MemberService.svc/_maincategory?";
    public static  final  String CATEGORY_API = "https://api.memberportal.example/MemberService.svc/_Category?mCatid=";
    public static  final  String PAYOUT_STATEMENT = "https://api.memberportal.example/MemberService.svc/_payoutincentive?mRegno=";
    public static  final  String GETSHIP_ADD = "https://api.memberportal.example/MemberService.svc/GetShipAdd?regno=";
    public static  final  String ADD_SHIPPING_ADDRESS = "https://api.memberportal.example/MemberService.svc/insertShipAdd?regno=";
    public static  final  String NEWS_API = "https://api.memberportal.example/MemberService.svc/_newsdetails";
    public static  final  String ACHIEVER_LIST = "https://api.memberportal.example/MemberService.svc/getAchieverlist";
    public static  final  String SPONSOR_LIST = "https://api.memberportal.example/MemberService.svc/Getsponsorlist?mRegno=";
    public static  final  String RESULT = "result";
    public static  final  String ApiFail = "Server Problem or Internet Issue";
    public static  final  String PRODUCT_NAME = "pname";
    public static  final  String PRODUCT_IMG = "p_img";
    public static  final  String CART_LIST = "CART_LIST";
    public static  final  String TOTAL_AMT = "total_amt";
    public static  final  String Product_ID = "p_id";
    public static  final  String Sub_AMT = "subamt";
    public static  final  String TAX_AMT = "tax_amt";
    public static  final  String P_QTY = "p_qty";
    public static  final  String ORDER_ID = "order_id";
    /**
     * PatronsDoc reads the document address from intent extras under this key.
     */
    public static  final  String DOC_URL = "doc";
    public static  final  String DOC_TITLE = "doc_title";
    /**
     * These are PDF addresses. PatronsDoc displays whatever address it receives under DOC_URL, so
     * links like these can be passed to it.
     */
    public static  final  String PRIVACY_POLICY = "https://memberportal.example/Legal_Document/privcy_policy.pdf";
    public static  final  String FAQ = "https://memberportal.example/Legal_Document/faq.pdf";
    public static  final  String UNAUTHORIZED_DIS = "https://memberportal.example/Legal_Document/unauthorized_distributer.pdf";
    public static  final  String RETURN_POLICY = "https://memberportal.example/Legal_Document/return_policy.pdf";
    public static  final  String CONTRACT_SAMPLE = "https://memberportal.example/Legal_Document/sample_of_contract.pdf";
    public static  final  String DIRECT_SELLER = "https://memberportal.example/Legal_Document/direct_seller.pdf";
    public static  final  String COMPANY_DOC = "https://memberportal.example/Legal_Document/company_doc.pdf";
    public static  final  String COMPANY_TERM = "https://memberportal.example/Legal_Document/company_term.pdf";
    public static  final  String Business_owner = "https://memberportal.example/Legal_Document/business_owner.pdf";

    public Constant() {
    }

    /**
     * Lazily creates the shared instance without synchronization.
     */
    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
    }

    /**
     * Returns false only for exactly empty text. Input made only of spaces, such as "  ", still
     * counts as filled in.
     */
    public boolean checkValidation(EditText editText) {
        if (editText.getText().toString().equals(""))
            return false;
        else
            return true;
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network info exists and reports connected.
     * It returns false when both are missing or disconnected, so any other transport is treated as
     * no connection.
     */
    public boolean checkNetwork(Context context){
        ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if ((!(connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!=null
                && connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected()))
                && (!(connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!=null
                && connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()))) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Counts the rows in tablename whose product_code equals pid, returning 0 when the cursor has
     * no first row. The table name is spliced into the SQL unescaped, so it must be a real table
     * name.
     */
    public static int getCount(DatabaseHelper mDatabaseHelper, String tablename, String pid) {
        int count = 0;
        // The helper is opened before the query and is not closed here, so it stays open after the
        // call.
        mDatabaseHelper.open();
        Cursor cursor = null;
        // Quotes in the product code are doubled so they stay inside the SQL literal
        String safePid = pid == null ? null : pid.replace("'", "''");
        try {
            cursor = mDatabaseHelper.getRawQuery("select count(*) from "+tablename +" Where product_code = '" +safePid+"'");
            if (cursor.moveToFirst())
                count = cursor.getInt(0);
        }
        finally {
            // The cursor is closed in finally, so it is released even if the query or read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }
}
