/*
 * Stand-in for the hosting web console's JSPConduit, which can't be had here: only the members
 * that the plug-in's pages call. Its variables are those the console holds for the browser
 * session, with each request's parameters added to them.
 */
package com.novell.webaccess.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class JSPConduit {

    private static final String KEY = JSPConduit.class.getName();

    private final HttpServletRequest request;
    private final Map<String, String> vars;
    private final List<Properties> tables = new ArrayList<>();

    /** One conduit per request, shared by a page and every page it includes. */
    public static JSPConduit getJSPConduit(HttpServletRequest request) {
        JSPConduit c = (JSPConduit) request.getAttribute(KEY);
        if (c == null) {
            c = new JSPConduit(request);
            request.setAttribute(KEY, c);
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    private JSPConduit(HttpServletRequest request) {
        this.request = request;
        HttpSession session = request.getSession();
        Map<String, String> v = (Map<String, String>) session.getAttribute(KEY);
        if (v == null) {
            v = new HashMap<>();
            v.put("null", "");
            session.setAttribute(KEY, v);
        }
        for (Map.Entry<String, String[]> p : request.getParameterMap().entrySet()) {
            v.put(p.getKey(), p.getValue()[0]);
        }
        vars = v;
    }

    public String var(String name) {
        return vars.get(name);
    }

    public void set(String name, String value) {
        vars.put(name, value);
    }

    public boolean def(String name) {
        return vars.containsKey(name);
    }

    public void inc(String name) {
        set(name, String.valueOf(Long.parseLong(var(name)) + 1));
    }

    public boolean lt(String a, String b) {
        try {
            return Long.parseLong(a) < Long.parseLong(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean gt(String a, String b) {
        return lt(b, a);
    }

    public String mod(String a, String b) {
        return String.valueOf(Long.parseLong(a) % Long.parseLong(b));
    }

    /** Loads a string table from the classpath: dots as folders, ".properties" after. */
    public void stringTable(String name) throws IOException {
        try (InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(name.replace('.', '/') + ".properties")) {
            if (in != null) {
                Properties table = new Properties();
                table.load(in);
                tables.add(table);
            }
        }
    }

    /** The string from the first table loaded that holds the key, else the "null" value. */
    public String string(String key) {
        for (Properties table : tables) {
            String s = table.getProperty(key);
            if (s != null) {
                return s;
            }
        }
        return var("null");
    }

    public String getPath(String page) {
        return "/" + page;
    }

    public String getModulesUrl() {
        return request.getContextPath();
    }

    public static String toHTML(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : (s == null ? "" : s).toCharArray()) {
            switch (ch) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    public static String toScript(String s) {
        StringBuilder sb = new StringBuilder();
        for (char ch : (s == null ? "" : s).toCharArray()) {
            switch (ch) {
                case '\\': case '\'': case '"': sb.append('\\').append(ch); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
}
