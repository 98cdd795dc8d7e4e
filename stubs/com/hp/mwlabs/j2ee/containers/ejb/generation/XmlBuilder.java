/*
 * Stand-in for the container runtime: builds the XML text of a CMP document piece by piece.
 */
package com.hp.mwlabs.j2ee.containers.ejb.generation;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class XmlBuilder {

    private static final String VERSION = "<?xml version=\"1.0\"?>";

    private final StringBuilder m_text = new StringBuilder();

    public void clear() {
        m_text.setLength(0);
    }

    public boolean isEmpty() {
        return m_text.length() == 0;
    }

    public void openPI(String target) {
        m_text.append("<?").append(target);
    }

    public void closePI() {
        m_text.append("?>");
    }

    /**
     * Adds an attribute to the processing instruction or element opened last.
     */
    public void addAttribute(String name, String value) {
        m_text.append(' ').append(name).append("=\"").append(value).append('"');
    }

    public void startNode(String name) {
        m_text.append('<').append(name).append('>');
    }

    /**
     * Opens an element whose attributes follow; closeNode ends its start tag.
     */
    public void openNode(String name) {
        m_text.append('<').append(name);
    }

    public void closeNode() {
        m_text.append('>');
    }

    /**
     * Adds text that is already quoted for XML.
     */
    public void addText(String text) {
        m_text.append(text);
    }

    public void endNode(String name) {
        m_text.append("</").append(name).append('>');
    }

    public void textNode(String name, String text) {
        startNode(name);
        addText(text);
        endNode(name);
    }

    public void addVersion() {
        if (m_text.indexOf(VERSION) != 0) {
            m_text.insert(0, VERSION);
        }
    }

    public void removeVersion() {
        if (m_text.indexOf(VERSION) == 0) {
            m_text.delete(0, VERSION.length());
        }
    }

    /**
     * @return the parsed text, or null when it does not parse
     */
    public Document toDocument() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(m_text.toString())));
        } catch (Exception e) {
            return null;
        }
    }

    public String toString() {
        return m_text.toString();
    }
}
