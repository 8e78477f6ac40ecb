/*
 * Starts the embedded host once and gives each test a browser whose POST requests are recorded.
 * The Tomcat instance and its base URL are static, so every test class in the JVM shares one
 * server. Each test instance has its own WebClient, which means its own session cookie and its own
 * empty posts list. Tests load pages with open, act on them, and then read the form fields of the
 * most recent POST through posted. sessionVars reads the variable map the host keeps for that
 * browser's session, so it needs a session cookie from an earlier open.
 */
package org.apache.jsp;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.htmlunit.HttpMethod;
import org.htmlunit.Page;
import org.htmlunit.SilentCssErrorHandler;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.WebResponse;
import org.htmlunit.html.HtmlOption;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.util.NameValuePair;
import org.htmlunit.util.WebConnectionWrapper;
import org.junit.After;
import org.junit.BeforeClass;

import com.novell.webaccess.common.JSPConduit;

import host.Start;

/** Starts the host stand-in once and opens its pages in a browser that records its posts. */
public abstract class HostTestBase {

    static Tomcat tomcat;
    static String base;

    protected final WebClient web = new WebClient();
    protected final List<WebRequest> posts = new ArrayList<>();

    @BeforeClass
    public static void startHost() throws Exception {
        // @BeforeClass runs again for each subclass, so this null check keeps the server started
        // only once. Port 0 lets the OS choose a free port, and the real port is then read back
        // from the connector.
        if (tomcat == null) {
            tomcat = Start.start(0);
            // The URL ends in "?" so that open can append its query straight after it.
            base = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/webacc?";
        }
    }

    protected HostTestBase() {
        web.setCssErrorHandler(new SilentCssErrorHandler());
        // The wrapper's constructor installs itself as the WebClient's connection, so it does not
        // need to be stored. Every request the client makes, including those from dialog windows,
        // goes through getResponse below.
        new WebConnectionWrapper(web) {
            @Override
            public WebResponse getResponse(WebRequest request) throws IOException {
                if (request.getHttpMethod() == HttpMethod.POST) {
                    // Only POSTs are kept, because the pages submit their forms by POST while
                    // plain GET loads need not be checked. A request is recorded before it is
                    // sent, so it is kept even if the response fails.
                    posts.add(request);
                }
                return super.getResponse(request);
            }
        };
    }

    @After
    public void closeBrowser() {
        // JUnit creates a new instance for each test, so closing here ends that test's windows and
        // session.
        web.close();
    }

    /** Opens /webacc with the given names and values, in pairs. */
    protected <P extends Page> P open(String... pairs) throws IOException {
        StringBuilder query = new StringBuilder();
        // Arguments are read as name/value pairs, and an odd count throws on pairs[i + 1]. Only
        // values are URL-encoded, not names. For example, ("a", "x y", "b", "1") gives
        // "a=x+y&b=1".
        for (int i = 0; i < pairs.length; i += 2) {
            query.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                 .append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        // The page type is inferred at the call site. A caller that expects HtmlPage but gets
        // another page type fails with a ClassCastException.
        return web.getPage(base + query);
    }

    /** The values of a name in the last post. */
    protected List<String> posted(String name) {
        List<String> values = new ArrayList<>();
        // Throws if nothing has been posted yet. Matching values keep their form order and
        // duplicates are kept, as with several checked boxes of one name. An absent name gives an
        // empty list.
        for (NameValuePair p : posts.get(posts.size() - 1).getRequestParameters()) {
            if (p.getName().equals(name)) {
                values.add(p.getValue());
            }
        }
        return values;
    }

    /** The variables that the host holds for this browser's session. */
    @SuppressWarnings("unchecked")
    protected Map<String, String> sessionVars() throws IOException {
        // Start adds the webapp with the context path "", which is why the child is looked up by
        // "".
        Context ctx = (Context) tomcat.getHost().findChild("");
        // The cookie is null until a page has been opened, so calling this first throws a
        // NullPointerException.
        String id = web.getCookieManager().getCookie("JSESSIONID").getValue();
        // The session attribute is keyed by JSPConduit's class name, the same key under which the
        // conduit stores its variables.
        return (Map<String, String>) ctx.getManager().findSession(id).getSession()
                .getAttribute(JSPConduit.class.getName());
    }

    /** The texts of a list's options, joined by "|". */
    protected static String texts(HtmlSelect select) {
        StringBuilder sb = new StringBuilder();
        for (HtmlOption o : select.getOptions()) {
            sb.append(sb.length() == 0 ? "" : "|").append(o.getText());
        }
        return sb.toString();
    }

    /** The host's data for an index list of three rows and a few attributes. */
    protected static final String[] INDEXES = {
        "IdxMgr.Tbl.RowCnt", "3",
        "IndexManager.Table.0.name", "CN", "IndexManager.Table.0.state", "Online",
        "IndexManager.Table.0.type", "User", "IndexManager.Table.0.rule", "Value",
        "IndexManager.Table.0.attr", "cn",
        "IndexManager.Table.1.name", "a\"b<c", "IndexManager.Table.1.state", "Offline",
        "IndexManager.Table.2.name", "Surname",
        "Server.Attribute.Count", "3",
        "Server.Attribute.0.Name", "cn", "Server.Attribute.0.Rules", "RuleAll",
        "Server.Attribute.1.Name", "uid", "Server.Attribute.1.Rules", "RulePresenceValue",
        "Server.Attribute.2.Name", "photo", "Server.Attribute.2.Rules", "RulePresence",
        "IM.HasIndex.Count", "2", "IM.HasIndex.Server.0.name", "srv1",
        "IM.HasIndex.Server.1.name", "srv'2",
        "IM.HasNotIndex.Count", "1", "IM.HasNotIndex.Server.0.name", "srv3",
        "IM.SelectedIndex.Name", "a\"b<c", "IM.SelectedIndex.Attribute", "x<y",
        "IM.SelectedIndex.Rule", "Value",
    };

    /**
     * data is copied and not changed. The result is data followed by more, so with({"a","1"},
     * "b","2") gives {"a","1","b","2"}. If a name repeats, the host keeps only the first value it
     * receives.
     */
    protected static String[] with(String[] data, String... more) {
        String[] all = java.util.Arrays.copyOf(data, data.length + more.length);
        System.arraycopy(more, 0, all, data.length, more.length);
        return all;
    }
}
