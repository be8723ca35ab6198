// Stand-in for AgentWeb's WebCreator (com.just.agentweb, served by no registry reached here):
// written from the app's callers.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Gives the WebView that an {@link AgentWeb} made.
 */
public interface WebCreator {
    WebView getWebView();
}
