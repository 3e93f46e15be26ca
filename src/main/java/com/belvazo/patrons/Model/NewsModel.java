/*
 * Holds one news entry's date and text as strings, exactly as NewsActivity reads them from the
 * response.
 */
package com.belvazo.patrons.Model;

public class NewsModel {
    private String newsDate, news;

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }
}
