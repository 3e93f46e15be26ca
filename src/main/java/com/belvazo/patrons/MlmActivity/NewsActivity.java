/*
 * Fetches news entries as JSON, turns each into a NewsModel and shows them in a vertical list.
 * onCreate binds the views, sets up the toolbar with an up arrow and starts the request. The list
 * gets its adapter only after the whole response has been parsed, and a failed request shows the
 * failure message as a toast.
 */
package com.belvazo.patrons.MlmActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.NewsAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.NewsModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the company news (Constant.NEWS_API) through NewsAdapter.
 */
public class NewsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_news)
    RecyclerView rv_news;

    /**
     * Created in onCreate before the request, so the callback always has a list to add to.
     */
    ArrayList<NewsModel> newsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order
        // matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        newsList = new ArrayList<>();
        // The layout manager is set before any adapter, so the list can lay out as soon as the
        // adapter arrives.
        rv_news.setLayoutManager(new LinearLayoutManager(this));
        loadNews();
    }

    private void loadNews() {
        // The activity itself is passed so that its class name tags the request.
        StringRequestApi.getInstance().getJsonValue(this, Constant.NEWS_API, new ApiRespondInterface() {
            @Override
            public void successApi(String resp) {
                try {
                    // The entries sit in the getnewsdetailsResult array of the top-level object. A
                    // missing key or a body that is not an object throws into the catch below.
                    JSONArray jsonArray = new JSONObject(resp).getJSONArray("getnewsdetailsResult");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        NewsModel model = new NewsModel();
                        // getString throws when NewsDate or News is absent, which stops the loop
                        // and skips setAdapter, so nothing is shown for that response.
                        model.setNewsDate(object.getString("NewsDate"));
                        model.setNews(object.getString("News"));
                        newsList.add(model);
                    }
                    // A new adapter is set on each successful response, holding everything
                    // collected so far.
                    rv_news.setAdapter(new NewsAdapter(NewsActivity.this, newsList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failApi(String resp) {
                // resp here is Constant.ApiFail, the only text StringRequestApi passes on failure.
                Toast.makeText(NewsActivity.this, resp, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
