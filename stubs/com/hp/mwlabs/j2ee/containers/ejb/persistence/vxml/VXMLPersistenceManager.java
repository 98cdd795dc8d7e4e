/*
 * Stand-in for the container runtime's vxml persistence manager, which kept CMP documents in a
 * data source. This one keeps them in memory, shared by every manager in the JVM, by document type
 * and key. The mapping of a document type (its key field, and for each finder the field that the
 * finder's parameter must equal) is the properties file named after the type, beside the class of
 * the documents.
 */
package com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml;

import com.hp.mw.common.xml.DomUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VXMLPersistenceManager implements IPersistenceManager {

    private static final Map<String, Map<String, Node>> s_documents = new HashMap<>();
    private static final Map<String, Properties> s_mappings = new HashMap<>();

    /**
     * Refuses a key that is already stored, with the data source's duplicate-key state.
     */
    public void insert(IPersistable p) throws PersistenceException {
        Node n = p.getNode();
        String key = key(p, n);
        synchronized (s_documents) {
            Map<String, Node> documents = documents(p);
            if (documents.containsKey(key)) {
                throw new PersistenceException(p.getDocType() + " " + key + " is stored already. State:23000");
            }
            documents.put(key, n);
        }
    }

    public void update(IPersistable p) throws PersistenceException {
        Node n = p.getNode();
        String key = key(p, n);
        synchronized (s_documents) {
            stored(p, key).put(key, n);
        }
    }

    public void delete(IPersistable p) throws PersistenceException {
        String key = key(p, p.getNode());
        synchronized (s_documents) {
            stored(p, key).remove(key);
        }
    }

    public void insertRelated(IPersistable p) throws PersistenceException {
        for (Enumeration e = p.getInserted(); e != null && e.hasMoreElements();) {
            insert((IPersistable) e.nextElement());
        }
    }

    public void deleteRelated(IPersistable p) throws PersistenceException {
        for (Enumeration e = p.getDeleted(); e != null && e.hasMoreElements();) {
            delete((IPersistable) e.nextElement());
        }
    }

    /**
     * Reads the filter from p's XML: the Method's name picks the mapped field, and its Parameter's
     * text is the value that field must have.
     */
    public Collection query(String name, IPersistable p) throws PersistenceException {
        Element method = (Element) ((Element) p.getNode()).getElementsByTagName("Method").item(0);
        String field = mapping(p).getProperty(method.getAttribute("name"));
        if (field == null) {
            throw new PersistenceException("No mapping for " + p.getDocType() + "." + method.getAttribute("name"));
        }
        String value = DomUtils.getTextFromTagName(method, "Parameter");
        Collection found = new ArrayList();
        synchronized (s_documents) {
            for (Node n : documents(p).values()) {
                if (value.equals(DomUtils.getTextFromTagName(n, field))) {
                    try {
                        IVXMLFormat match = (IVXMLFormat) p.getClass().getDeclaredConstructor().newInstance();
                        match.fromNode(n);
                        found.add(match);
                    } catch (ReflectiveOperationException e) {
                        throw new PersistenceException("Cannot make a " + p.getClass().getName() + ": " + e);
                    }
                }
            }
        }
        return found;
    }

    private static Map<String, Node> documents(IPersistable p) {
        return s_documents.computeIfAbsent(p.getDocType(), type -> new LinkedHashMap<>());
    }

    private static Map<String, Node> stored(IPersistable p, String key) {
        Map<String, Node> documents = documents(p);
        if (!documents.containsKey(key)) {
            throw new PersistenceException("No " + p.getDocType() + " " + key + " is stored.");
        }
        return documents;
    }

    private static String key(IPersistable p, Node n) {
        return DomUtils.getTextFromTagName(n, mapping(p).getProperty("key"));
    }

    private static Properties mapping(IPersistable p) {
        synchronized (s_mappings) {
            Properties mapping = s_mappings.get(p.getDocType());
            if (mapping == null) {
                mapping = new Properties();
                InputStream in = p.getClass().getResourceAsStream(p.getDocType() + ".properties");
                if (in == null) {
                    throw new PersistenceException("No mapping for " + p.getDocType());
                }
                try (in) {
                    mapping.load(in);
                } catch (IOException e) {
                    throw new PersistenceException("Cannot read the mapping for " + p.getDocType() + ": " + e);
                }
                s_mappings.put(p.getDocType(), mapping);
            }
            return mapping;
        }
    }
}
