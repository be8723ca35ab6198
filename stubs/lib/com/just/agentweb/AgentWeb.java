// Stand-in for com.just.agentweb.AgentWeb (served by no registry reached here): written from the
// app's callers, with the builder chain they use, over android.webkit.WebView.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView placed in a parent view: {@code AgentWeb.with(activity).setAgentWebParent(parent,
 * params) ... .createAgentWeb().ready().go(url)} adds a new WebView to the parent with those
 * layout params, gives it the app's WebViewClient (or a plain one) and loads the URL. With the
 * default indicator a thin progress bar over the page's top shows the load and hides when it is
 * done. The WebView's settings are left as Android makes them.
 */
public class AgentWeb {

    /**
     * How pages are checked; DEFAULT_CHECK adds no checks of its own.
     */
    public enum SecurityType {
        DEFAULT_CHECK
    }

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    /**
     * Collects where the WebView goes and what it is given.
     */
    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private android.webkit.WebViewClient mWebViewClient;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        /**
         * Makes the WebView and adds it (and the indicator) to the parent.
         */
        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(mActivity);
            webView.setWebViewClient(mWebViewClient != null ? mWebViewClient : new WebViewClient());
            mParent.addView(webView, mLayoutParams);
            if (mIndicator) {
                final ProgressBar bar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
                mParent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }
}
