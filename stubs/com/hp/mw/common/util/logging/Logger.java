/*
 * Stand-in for the middleware's logger: writes through java.util.logging.
 */
package com.hp.mw.common.util.logging;

public class Logger {

    private final java.util.logging.Logger m_logger;

    public Logger(String name) {
        m_logger = java.util.logging.Logger.getLogger(name);
    }

    /**
     * @param key what happened, as a message key
     * @param text the details
     */
    public void warn(String key, String text) {
        m_logger.warning(key + ": " + text);
    }
}
