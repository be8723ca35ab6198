// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb, served by no registry reached here):
// written from the app's callers.
package com.just.agentweb;

import com.brasaro.yunhulu.business.GourdApplication;

/**
 * An {@link AgentWeb} whose WebView is in place and has loaded nothing yet.
 */
public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /**
     * Loads this URL in the WebView.
     */
    public AgentWeb go(String url) {
        mAgentWeb.getWebCreator().getWebView().loadUrl(pointed(url));
        return mAgentWeb;
    }

    /**
     * With the app's server property set (GourdApplication.SERVER_PROPERTY), an http(s) page is
     * asked of that address, path and query unchanged.
     */
    private static String pointed(String url) {
        String server = System.getProperty(GourdApplication.SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return url;
        }
        android.net.Uri target = android.net.Uri.parse(server);
        return uri.buildUpon().scheme(target.getScheme()).encodedAuthority(target.getEncodedAuthority()).build().toString();
    }
}
