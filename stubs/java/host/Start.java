/*
 * Stand-in for the hosting web console's server: embedded Tomcat on localhost serving the
 * plug-in (src/main/webapp, with its registration), the console's files (stubs/webapp) and
 * /webacc. The port is the system property "port", 8080 by default.
 */
package host;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.apache.tomcat.util.scan.StandardJarScanner;

public class Start {

    public static Tomcat start(int port) throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
        tomcat.setPort(port);
        tomcat.getConnector().setProperty("address", "localhost");
        Context ctx = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
        ctx.setParentClassLoader(Start.class.getClassLoader());
        ((StandardJarScanner) ctx.getJarScanner()).setScanManifest(false);
        WebResourceRoot resources = new StandardRoot(ctx);
        resources.addPostResources(new DirResourceSet(resources, "/", new File("stubs/webapp").getAbsolutePath(), "/"));
        ctx.setResources(resources);
        ctx.setRequestCharacterEncoding("UTF-8");
        Tomcat.addServlet(ctx, "webacc", new WebAcc());
        ctx.addServletMappingDecoded("/webacc", "webacc");
        tomcat.start();
        return tomcat;
    }

    public static void main(String[] args) throws Exception {
        Tomcat tomcat = start(Integer.getInteger("port", 8080));
        System.out.println("http://localhost:" + tomcat.getConnector().getLocalPort()
                + "/webacc?taskId=IndexManagement.Overview");
        tomcat.getServer().await();
    }
}
