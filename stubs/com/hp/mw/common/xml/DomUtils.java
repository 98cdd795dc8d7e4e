/*
 * Stand-in for the middleware's DOM helpers.
 */
package com.hp.mw.common.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomUtils {

    /**
     * @return the text of the first element below n with that tag name, or null when there is none
     */
    public static String getTextFromTagName(Node n, String tagName) {
        Node tag = ((Element) n).getElementsByTagName(tagName).item(0);
        return tag == null ? null : tag.getTextContent();
    }
}
