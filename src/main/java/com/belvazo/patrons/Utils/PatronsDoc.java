/*
 * Activity that shows a PDF whose address arrives in intent extras under Constant.DOC_URL. The
 * address is URL-encoded, wrapped in Google's embedded gview viewer URL, and loaded into the
 * docViewer WebView. Both WebViews share a MyClient class that keeps link navigation inside the
 * view and hides the single progress bar once a page finishes.
 */
package com.belvazo.patrons.Utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.R;

public class PatronsDoc extends AppCompatActivity {

    String myPdfUrl="";

    @BindView(R.id.doc_url)
    WebView wv;
    @BindView(R.id. drpl_load)
    WebView docViewer;

    @BindView(R.id.progress_doc)
    ProgressBar progresBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrons_doc);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Requires the launching intent to carry extras; with none, getExtras() returns null and
        // this line throws.
        myPdfUrl = getIntent().getExtras().getString(Constant.DOC_URL);

        // Encoding keeps characters such as '&' and '?' in the PDF address inside the viewer's url
        // parameter instead of splitting the outer query.
        docViewer.loadUrl("https://docs.google.com/gview?embedded=true&url="+Uri.encode(myPdfUrl));
        wv.setWebViewClient( new MyClient());
        docViewer.setWebViewClient( new MyClient());
        docViewer.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        docViewer.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.clearCache(true);
        wv.clearHistory();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    public class  MyClient extends WebViewClient
    {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loading the link in the same WebView and returning true keeps navigation inside the
            // activity instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Either WebView finishing any page hides the shared progress bar.
            progresBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }
}
