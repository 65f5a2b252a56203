<%@ taglib prefix="el" uri="/WEB-INF/el.tld" %>
<p><el:deferredValue name="world">Hello </el:deferredValue></p>
<p><el:deferredValue name="${param.who}">Now: </el:deferredValue></p>
<p><el:deferredValue name="#{param.who}">Deferred: </el:deferredValue></p>
<p><el:deferredInteger name="#{42}">Type: </el:deferredInteger></p>
<p><el:deferredValue name="no body"/></p>
