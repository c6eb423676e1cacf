/*
 * Shows the images of a single chapter page in a web view. onCreate registers a StoreDataListener
 * for the "store" entry, sets up the web view and starts ChapterLoadTask. The task fetches a fixed
 * chapter address, rebuilds each image as a bare img tag, and wraps the result in a page that
 * scales images to the view width. The registration is kept in a field so onDestroy can remove the
 * same object.
 */
package com.galmerix.animetvhd;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galmerix.animetvhd.customview.EulaWebView;

import app.util.AppHelper;

import d.d.b.b.g.e.Id;
import d.d.b.b.g.e.aa;
import d.d.b.b.g.e.ab;
import d.d.b.b.g.e.da;
import d.d.b.b.g.e.fb;
import d.d.b.b.g.e.fc;
import d.d.c.e.d_2;
import d.d.c.e.f;
import d.d.c.e.i;
import d.d.c.e.n;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

public class ReadActivity extends AppCompatActivity {
    public EulaWebView webview;

    /**
     * Collects image markup on the worker thread; onPostExecute reads it only after doInBackground
     * has returned, so the two never touch it at once.
     */
    public String html = "";
    /**
     * Kept so that onDestroy removes the exact object added here.
     */
    public ab registration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        ButterKnife.bind(this);

        // This raw list goes only to the listener; nothing else in this class reads it.
        ArrayList list = new ArrayList<>();
        // Register a listener for the "store" entry
        f database = f.a();
        database.c();
        Id.b("store");
        aa storePath = new aa("store");
        i storeQuery = new d_2(database.d_4, storePath);
        // The listener holds this activity and list, which is why onDestroy must remove its
        // registration.
        StoreDataListener listener = new StoreDataListener(this, list);
        registration = new ab(storeQuery.a, listener, new fc(storeQuery.b, storeQuery.c));
        fb.a.b(registration);
        da repo = storeQuery.a;
        n addRegistration = new n(storeQuery, registration);
        repo.h.d();
        repo.h.d_4.a.execute(addRegistration);

        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.getSettings().setBuiltInZoomControls(true);
        // This call replaces the style set two lines up, so the scroll bars end up drawn outside
        // the content and over it.
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setVerticalFadingEdgeEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView webView, final int progress) {
                // Only a report of exactly 10 moves the window bar, to 10000; every other value is
                // ignored.
                if (progress == 10) {
                    setProgress(progress * 1000);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String url) {
                // PROGRESS_END marks the window bar as finished once the page has loaded.
                setProgress(Window.PROGRESS_END);
            }
        });

        ChapterLoadTask task = new ChapterLoadTask();
        task.execute();
    }

    @Override
    public void onDestroy() {
        // The "store" listener holds this screen, so it goes with it.
        fb.a.registrations.remove(registration);
        super.onDestroy();
    }

    /**
     * Runs once for the screen: it shows a blocking dialog, builds the image markup off the main
     * thread, then hands the markup to the web view.
     */
    public class ChapterLoadTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        public boolean failed = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The dialog is created on every run so that onPostExecute can dismiss it, even when
            // the offline branch showed the no-internet dialog instead.
            progressDialog = new ReadProgressDialog(this, ReadActivity.this, R.style.full_screen_dialog);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            if (AppHelper.isNetworkConnected(ReadActivity.this)) {
                progressDialog.show();
            } else {
                AppHelper.showNoInternetDialog(ReadActivity.this);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The address is fixed, so every opening of this screen shows the same chapter.
                String query = "https://mangakakalot.com/chapter/kuchibiru_ni_kimi_no_iro/chapter_3";
                Document doc = AppHelper.getDocument(query);

                //Parse data
                Elements listImg = doc.select("#vungdoc>img");
                // Only img elements that are direct children of #vungdoc are taken, in page order.
                for ( Element e : listImg ) {
                    html += imageMarkup(e);
                }
            } catch (Exception e) {
                // html keeps any images added before the exception, and that partial page is still
                // shown.
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs even after a failure, so with nothing parsed the view shows an empty centered
            // page.
            webview.loadData(buildHtmlFor(ReadActivity.this, html), "text/html; charset=utf-8", "UTF-8");
            progressDialog.dismiss();
            if (failed) Toast.makeText(ReadActivity.this, "Could not load the page", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new tag holding only src and, when present, alt, so no other source attributes
     * carry over; for example, an img with src a.jpg, alt p1 and a class becomes <img src="a.jpg"
     * alt="p1">.
     */
    private static String imageMarkup(Element source) {
        Element img = new Element(Tag.valueOf("img"), "");
        img.attr("src", source.attr("src"));
        if (source.hasAttr("alt")) {
            img.attr("alt", source.attr("alt"));
        }
        return img.outerHtml();
    }

    /**
     * Static entry point that hands off to the given activity's wrapInHtml.
     */
    public static String buildHtmlFor(ReadActivity act, String html) {
        return act.wrapInHtml(html);
    }

    /**
     * The style caps each image at the view width while keeping its aspect ratio, and center lines
     * the images up in the middle.
     */
    public final String wrapInHtml(String text) {
        String html = "<html><head>"
                + "<style>img{max-width: 100%; width:auto; height: auto;}</style>"
                + "</head>"
                + "<body><center>"
                + text
                + "</center></body></html>";

        return html;
    }
}
