// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb, served by no registry reached here):
// written from the app's callers.
package com.just.agentweb;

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
        mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        return mAgentWeb;
    }
}
