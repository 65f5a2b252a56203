/*
 * Starts an embedded Tomcat serving src/main/webapp at the root context, requests index.jsp with
 * who=Ann, and asserts each expected paragraph appears.
 */
package pritafen.functional.webapp.jsp21.common.apps.jsp_backwards_app;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

public class ELDeferredValueTAGTest {

    @Test
    public void pageWritesBodyThenName() throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir("target/tomcat");
        // Port 0 lets the OS choose a free port, which is read back when building the URL.
        tomcat.setPort(0);
        // Ensures a connector exists before start.
        tomcat.getConnector();
        tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
        tomcat.start();
        try {
            URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/index.jsp?who=Ann");
            // The \A delimiter makes the whole response one token.
            String page = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next();
            assertTrue(page, page.contains("<p>Hello world</p>"));
            assertTrue(page, page.contains("<p>Now: Ann</p>"));
            assertTrue(page, page.contains("<p>Deferred: Ann</p>"));
            assertTrue(page, page.contains("<p>Type: java.lang.Integer</p>"));
            assertTrue(page, page.contains("<p>no body</p>"));
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            tomcat.stop();
        }
    }
}
