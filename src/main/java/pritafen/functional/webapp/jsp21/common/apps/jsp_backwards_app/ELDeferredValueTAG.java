package pritafen.functional.webapp.jsp21.common.apps.jsp_backwards_app;

import java.io.IOException;

import javax.el.ELContext;
import javax.el.ValueExpression;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.JspFragment;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class ELDeferredValueTAG extends SimpleTagSupport {

    private String name;

    /**
     * The body is written before the name, so the name always follows the body's output.
     */
    public void doTag() throws JspException {
        JspWriter out = getJspContext().getOut();

        try {
            JspFragment f = getJspBody();
            if (f != null) {
                /*
                 * The body of the fragment is output with the *current*
                 * JSP writer (ie. on the page).
                 */
                f.invoke(out);
            }
            /*
             * Output the attribute name.
             */
            out.print(name);
        } catch (IOException ex) {
            throw new JspException(ex.getMessage());
        }
    }

    /**
     * Accepts Object so the container can pass either a literal String or a deferred
     * ValueExpression; any other type leaves name unchanged.
     */
    public void setName(Object value) {
        if (value instanceof String) {
            name = (String) value;
        } else if (value instanceof ValueExpression) {
            /*
             * Resolve the ValueExpression with the JSP container current
             * EL context.
             */
            ELContext elContext = getJspContext().getELContext();
            ValueExpression ve = (ValueExpression) value;

            /*
             * If the ValueExpression -should- return a String,
             * evaluate it here, otherwise print
             * out the expected type.
             */
            Class expectedClass = ve.getExpectedType();

            // When the declared type is not String, name becomes the type's class name instead of
            // the evaluated value, so the page shows which type was declared.
            if (!(expectedClass.getName().equals("java.lang.String"))) {
                name = expectedClass.getName();
            } else {
                name = ve.getValue(elContext).toString();
            }
        }
    }
}
