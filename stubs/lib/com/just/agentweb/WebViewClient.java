// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, served by no registry reached here):
// written from the app's callers.
package com.just.agentweb;

/**
 * The page client the app hands to {@link AgentWeb}: a plain android.webkit.WebViewClient, so a
 * link that the app does not take over is loaded in the same WebView.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
