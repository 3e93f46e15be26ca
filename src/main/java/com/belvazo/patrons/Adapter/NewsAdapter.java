/*
 * Shows news items as rows, each giving a date and a text taken from a NewsModel at its position.
 * The holder binds its two views once when created, and each bind only sets their text.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Model.NewsModel;
import com.belvazo.patrons.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyNews> {

    Context context;
    ArrayList<NewsModel> newsList;

    public NewsAdapter(Context context, ArrayList<NewsModel> newsList) {
        this.context = context;
        // The caller's list is kept by reference; count and bind read it live, so changes show
        // once the caller notifies the adapter.
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public MyNews onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_news_layout, parent, false);
        return new MyNews(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyNews holder, int position) {
        try {
            NewsModel model = newsList.get(position);
            holder.news_date.setText(model.getNewsDate());
            holder.news.setText(model.getNews());
        } catch (Exception e) {
            // Exceptions while filling are printed, leaving a recycled row with its previous
            // texts.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    class MyNews extends RecyclerView.ViewHolder {

        @BindView(R.id.news_Date)
        TextView news_date;

        @BindView(R.id.news_text)
        TextView news;

        MyNews(@NonNull View itemView) {
            super(itemView);
            // Binding runs once per holder, so later binds only set text on views already found.
            ButterKnife.bind(this, itemView);
        }
    }
}
