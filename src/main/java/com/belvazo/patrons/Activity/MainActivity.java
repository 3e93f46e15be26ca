/*
 * Hosts the main screen. Three text tabs swap Home, Category and Account fragments into
 * main_container, and the options menu opens search, cart, network screens and several document
 * pages. The cart entry checks the saved login status first and sends signed-out users to
 * LoginActivity instead. Every document item goes through openDoc, which gives PatronsDoc the
 * item's URL constant and the menu item's own title.
 */
package com.belvazo.patrons.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Fragment.AccountFragment;
import com.belvazo.patrons.Fragment.CategoryFragment;
import com.belvazo.patrons.Fragment.HomeFragment;
import com.belvazo.patrons.MlmActivity.AccountStatement;
import com.belvazo.patrons.MlmActivity.AchieverList;
import com.belvazo.patrons.MlmActivity.NewsActivity;
import com.belvazo.patrons.MlmActivity.SponsorListActivity;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.PatronsDoc;
import com.belvazo.patrons.Utils.SharePref;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_home)
    TextView navHome;
    @BindView(R.id.nav_category)
    TextView navCategory;
    @BindView(R.id.nav_account)
    TextView navAccount;
    /**
     * Created in onCreate and read when the cart item is chosen.
     */
    SharePref sharePref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        sharePref = new SharePref(this);
        navHome.setOnClickListener(this);
        navCategory.setOnClickListener(this);
        navAccount.setOnClickListener(this);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // that was showing, and replacing it here would discard it.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    private void loadFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container. Nothing is added to the back
        // stack, so Back leaves the activity instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        // A new fragment is built on every tap, even for the tab already showing.
        switch (view.getId()) {
            case R.id.nav_home:
                loadFragment(new HomeFragment());
                break;
            case R.id.nav_category:
                loadFragment(new CategoryFragment());
                break;
            case R.id.nav_account:
                loadFragment(new AccountFragment());
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(this, SearchProductActivity.class));
                return true;
            case R.id.action_cart:
                // Login status gates the cart. Without a login the user is sent to LoginActivity
                // with a toast explaining why.
                if (sharePref.getLoginStatus()) {
                    startActivity(new Intent(this, AddCartActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    Toast.makeText(this, "Login to See Cart", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_news:
                startActivity(new Intent(this, NewsActivity.class));
                return true;
            case R.id.action_achievers:
                startActivity(new Intent(this, AchieverList.class));
                return true;
            case R.id.action_sponsors:
                startActivity(new Intent(this, SponsorListActivity.class));
                return true;
            case R.id.action_statement:
                startActivity(new Intent(this, AccountStatement.class));
                return true;
            // The document items differ only in the URL constant passed; each page title comes
            // from the tapped menu item.
            case R.id.doc_privacy:
                return openDoc(Constant.PRIVACY_POLICY, item);
            case R.id.doc_faq:
                return openDoc(Constant.FAQ, item);
            case R.id.doc_unauthorized:
                return openDoc(Constant.UNAUTHORIZED_DIS, item);
            case R.id.doc_return:
                return openDoc(Constant.RETURN_POLICY, item);
            case R.id.doc_contract:
                return openDoc(Constant.CONTRACT_SAMPLE, item);
            case R.id.doc_direct_seller:
                return openDoc(Constant.DIRECT_SELLER, item);
            case R.id.doc_company_doc:
                return openDoc(Constant.COMPANY_DOC, item);
            case R.id.doc_company_term:
                return openDoc(Constant.COMPANY_TERM, item);
            case R.id.doc_business_owner:
                return openDoc(Constant.Business_owner, item);
        }
        // Ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private boolean openDoc(String url, MenuItem item) {
        Intent intent = new Intent(this, PatronsDoc.class);
        intent.putExtra(Constant.DOC_URL, url);
        // Using the menu title keeps the page heading in step with the menu text.
        intent.putExtra(Constant.DOC_TITLE, item.getTitle().toString());
        startActivity(intent);
        // Returns true so each case can return the result directly as handled.
        return true;
    }
}
