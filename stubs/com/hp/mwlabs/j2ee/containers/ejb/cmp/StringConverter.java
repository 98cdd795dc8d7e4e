/*
 * Stand-in for the container runtime: converts CMP field values to and from their XML text.
 */
package com.hp.mwlabs.j2ee.containers.ejb.cmp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringConverter {

    /**
     * The one date format of the XML documents, exact to the millisecond. Use it under a lock on
     * itself: SimpleDateFormat is not thread safe.
     */
    public static final SimpleDateFormat m_dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    public static String getXMLQuotedString(int value) {
        return Integer.toString(value);
    }

    public static String getXMLQuotedString(float value) {
        return Float.toString(value);
    }

    public static String getXMLQuotedString(Date value) {
        synchronized (m_dateFormatter) {
            return value == null ? "" : m_dateFormatter.format(value);
        }
    }

    public static String getXMLQuotedString(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;");
    }

    public static int getIntFromString(String text) {
        return Integer.parseInt(text);
    }

    public static float getFloatFromString(String text) {
        return Float.parseFloat(text);
    }

    /**
     * @return null for empty text
     */
    public static Date getDateFromString(String text) {
        synchronized (m_dateFormatter) {
            try {
                return text.isEmpty() ? null : m_dateFormatter.parse(text);
            } catch (ParseException e) {
                throw new IllegalArgumentException("Not a date: " + text);
            }
        }
    }

    /**
     * @return a value of the named class built from the text by its String constructor
     */
    public static Object getObjectFromString(String className, String text) {
        try {
            return Class.forName(className).getConstructor(String.class).newInstance(text);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + className + " from " + text);
        }
    }
}
