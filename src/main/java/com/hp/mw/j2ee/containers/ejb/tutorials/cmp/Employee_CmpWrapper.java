/*
 * Connects an Employee entity bean to an XML-based persistence manager. Each lifecycle call
 * (create, load, store, remove) and each finder first writes either the bean's fields or a query
 * description into the shared XmlBuilder. It then passes this wrapper to the manager, which reads
 * that content back through getNode, getXML and related methods. Beans returned by finders are
 * kept in m_cache as XML strings keyed by EmployeePK, so a load can refill a bean without a query
 * and a store can skip writing when nothing changed. Because the builder is one mutable buffer,
 * every call rebuilds it just before handing the wrapper over.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mw.common.xml.DomUtils;
import com.hp.mwlabs.j2ee.containers.ejb.IEntityCacheCmpWrapper;
import com.hp.mwlabs.j2ee.containers.ejb.cmp.StringConverter;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;
import com.hp.mwlabs.j2ee.containers.ejb.generation.XmlBuilder;
import com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml.IPersistable;
import com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml.IPersistenceManager;
import com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml.IVXMLFormat;
import com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml.PersistenceException;
import com.hp.mwlabs.j2ee.containers.ejb.persistence.vxml.VXMLPersistenceManager;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class is a wrapper for the bean class and implements the EntityCacheWrapper
 * interface for cmp entity beans.
 * The bean's fields are written to and read from XML, which is handed to the
 * persistence manager. Loaded beans are cached as XML by primary key.
 */

public class Employee_CmpWrapper implements IPersistable, IVXMLFormat, IEntityCacheCmpWrapper {
	/**
	 * Shared by every instance; used only for warnings when reflective key copying or bean
	 * creation fails.
	 */
	protected static Logger m_logger = EjbGenerationLogger.getLogger();
	/**
	 * Single buffer overwritten by every serializer and finder here; whatever it last held is what
	 * the manager reads from this wrapper.
	 */
	protected XmlBuilder m_xmlBuilder = new XmlBuilder();
	/**
	 * Name of the root element of every document built here, also reported to the manager through
	 * getDocType.
	 */
	protected String m_docType = "Employee";
	/**
	 * Bean currently wrapped. It is set by the one-argument constructor, cmpCreate, cmpLoad and
	 * setFromCache, and fromNode(Node) creates one when it is still null.
	 */
	protected Employee m_bean = null;
	/**
	 * Maps EmployeePK to the bean's XML string as produced by getXML, version included, so lookups
	 * depend on how EmployeePK compares keys.
	 */
	protected HashMap m_cache = new HashMap();
	private IPersistenceManager m_pManager = null;

	public Employee_CmpWrapper() {
		// Leaves m_bean null; a wrapper made this way gets its bean when the manager fills it
		// through fromNode.
		m_pManager = new VXMLPersistenceManager();
	}

	public Employee_CmpWrapper(Employee theBean) {
		m_pManager = new VXMLPersistenceManager();
		m_bean = theBean;
	}
	
	/**
	*
	*@params Employee
	*/
	public void primaryKeyToXml (Employee entity) {
		EmployeePK pk = getPrimaryKey(entity);
		primaryKeyToXml (pk);
	}
	
	/**
	*
	*@params EmployeePK
	*/
	public void primaryKeyToXml (EmployeePK pk) {
		// Clearing first makes this a complete key-only document: the processing instruction, then
		// the root element holding just m_empNo.
		m_xmlBuilder.clear();
		m_xmlBuilder.openPI("sapphire");	
		m_xmlBuilder.addAttribute("context", "ejb");
		m_xmlBuilder.closePI();
		m_xmlBuilder.startNode(m_docType);
		m_xmlBuilder.textNode("m_empNo",StringConverter.getXMLQuotedString(pk.m_empNo));
		m_xmlBuilder.endNode(m_docType);
	}
	
	public Employee getBean() {
		return m_bean;
	}
	
	/**
	*
	*@returns EmployeePK
	*/
	public EmployeePK getPrimaryKey() {
		return getPrimaryKey(m_bean);
	}
	
	/**
	*
	*@returns EmployeePK
	*/
	public EmployeePK getPrimaryKey(Employee entity) {
		// Copies m_empNo reflectively, so both classes need it as a public field for getField to
		// find it. A null entity or any reflective failure yields null; for example, a bean with
		// m_empNo 7369 yields a new key with m_empNo 7369.
		EmployeePK pk = null;
		if (entity != null) {	
			try {		
				pk = new EmployeePK();
				Field f1 = entity.getClass().getField("m_empNo");
				Field f2 = pk.getClass().getField("m_empNo");
				f2.set(pk,f1.get(entity));
			} catch (Exception e) {
				m_logger.warn("exceptionRaised",e.toString());
				pk = null;
			}
		}
		return pk;
	}
	
	/**
	*
	*@params javax.ejb.EntityBean
	*@throws java.rmi.RemoteException, javax.ejb.RemoveException
	*/
	public void cmpRemove(EntityBean entity) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		// A bean that is not an Employee fails here with ClassCastException before anything is
		// deleted.
		Employee bean = (Employee) entity;
		try {
			if (m_pManager != null) {
				// The manager reads the row to delete from this wrapper, so the builder must hold
				// this bean's document first.
				beanToXml (bean );
				m_pManager.delete(this);
				// The cache entry is dropped only after the delete returns; a PersistenceException
				// leaves it in place and is rethrown as RemoveException.
				m_cache.remove(getPrimaryKey(bean));
			} else {
				throw new RemoveException("Persistence Managaer Unreachable");
			}
		}catch (PersistenceException e) {
			throw new RemoveException(e.getMessage());
		}
	}
	
	/**
	*
	*@params javax.ejb.EntityBean
	*@params java.lang.Object
	*@throws java.rmi.RemoteException
	*/
	public void cmpLoad(EntityBean entity, Object pk) throws java.rmi.RemoteException {
		// The key comes from the argument when given, otherwise from the bean's own m_empNo.
		EmployeePK p = null;
		Employee bean = (Employee) entity;
		if (pk != null) {
			p = (EmployeePK) pk;
			// On a cache miss this key document is overwritten straight away by the finder's query
			// document.
			primaryKeyToXml(p);
		} else {
			p = getPrimaryKey(bean);
			primaryKeyToXml(bean);
		}
		m_bean = bean;
		// A cache hit fills the bean from stored XML without touching the data source. A miss runs
		// the finder, which refreshes the cache, and fills the bean from it; a finder failure
		// surfaces as NoSuchEntityException.
		Object x = m_cache.get(p);
		if (x == null) {		
			try {
				cmpFindByPrimaryKey(p);
				// The finder caches under the key read back from its result, and setFromCache
				// looks up p; its boolean result is not checked here.
				setFromCache(p, bean);
			} catch (FinderException e) {
			throw new NoSuchEntityException(e.toString());
			}
		} else {
			fromNode((String) x);
		}
		// Rebuilds the builder from the filled bean, so the wrapper ends the load holding the
		// bean's document rather than a key or query.
		beanToXml(bean);
	}
	
	/**
	*
	*@params javax.ejb.EntityBean
	*@throws java.rmi.RemoteException
	*/
	public void cmpLoad(EntityBean entity) throws java.rmi.RemoteException {
		// Same steps as the two-argument form, but the key is always derived from the bean,
		// recomputed by reflection at each use.
		Employee bean = (Employee) entity;
		primaryKeyToXml(bean);
		m_bean = bean;	
		Object x = m_cache.get(getPrimaryKey(bean));
		if (x == null) {
			try {
				cmpFindByPrimaryKey(getPrimaryKey(bean));
				setFromCache(getPrimaryKey(bean), bean);
			} catch (FinderException e) {
			throw new NoSuchEntityException(e.toString());
			}
		} else {
			fromNode((String) x);
		}
		beanToXml(bean);
	}
	
	/**
	*
	*@params javax.ejb.EntityBean
	*@throws java.rmi.RemoteException
	*/
	public void cmpStore(EntityBean entity) throws java.rmi.RemoteException {
		Employee bean = (Employee) entity;
		boolean update = true;
		// Dirty check: a cached bean is rebuilt and its XML compared with the cached string. Only
		// an exact match skips the write, and a bean with no cache entry is always written.
		Object x = m_cache.get(getPrimaryKey(bean));
		if (x != null) {
			beanToXml(bean);
			// For example, a bean loaded with salary 800 and stored unchanged matches and is
			// skipped; after changing salary to 950 the strings differ and the write goes ahead.
			if (getXML().equals(x)) update = false;
		}
		if (update) {
			if (m_pManager != null) {
				try {
					// When the builder is empty the bean is serialized before deleteRelated.
					// Otherwise deleteRelated sees the builder's existing content, and the bean is
					// serialized afterwards.
					if (m_xmlBuilder.isEmpty()) {
						beanToXml(bean);
						m_pManager.deleteRelated(this);
					} else {
						m_pManager.deleteRelated(this);
						beanToXml(bean);
					}
					// insertRelated and update both read the freshly built bean document, in that
					// order.
					m_pManager.insertRelated(this);
					m_pManager.update(this);
					// The cache is refreshed only after the update succeeds, so the next store
					// compares against what was last written.
					m_cache.put(getPrimaryKey(bean), getXML());
				}catch (PersistenceException e) {
					throw new RemoteException(e.getMessage());
				}
			} else {
				throw new RemoteException("Persistence Managaer Unreachable");
			}
		}
	}
	
	/**
	*
	*@params com.hp.mw.j2ee.containers.ejb.tutorials.cmp.Employee
	*@throws java.rmi.RemoteException, javax.ejb.CreateException
	*@returns EmployeePK
	*/
	public com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK cmpCreate(com.hp.mw.j2ee.containers.ejb.tutorials.cmp.Employee bean) throws java.rmi.RemoteException, javax.ejb.CreateException {
		// The manager's insert reads this document, so it is built before the null check and the
		// insert.
		beanToXml(bean);
		if (m_pManager != null) {
			try {
				m_pManager.insert(this);
				// The bean becomes the wrapped bean only once the insert has succeeded.
				m_bean = bean;
				// getBeanXML rebuilds from m_bean, which is now this bean, so the cache holds the
				// same document that was inserted.
				m_cache.put(getPrimaryKey(bean), getBeanXML());		
			}catch (PersistenceException e) {
				String msg = e.getMessage();
				// The message is scanned for "State:", and the five characters after it are
				// compared with 23000. For example, "State:23000" gives DuplicateKeyException; any
				// other message gives CreateException.
				int sqlerr = msg.indexOf("State:");
				if (sqlerr > -1) {
					String oer = msg.substring(sqlerr+6, sqlerr+11);
					if (oer.equals("23000")) {
						throw new DuplicateKeyException(e.getMessage());
					}
				}
				throw new CreateException(e.getMessage());
			}
		} else {
			throw new CreateException("Persistence Managaer Unreachable");
		}
		// The key is copied again by reflection and may be null if that copy fails.
		return getPrimaryKey(bean);
	}

	/**
	*
	*@params EmployeePK
	*@throws javax.ejb.FinderException
	*@returns EmployeePK
	*/
	public com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK cmpFindByPrimaryKey(EmployeePK pk) throws java.rmi.RemoteException, javax.ejb.FinderException {
		// Builds a query document: a Method element naming the finder with type filter, holding
		// one Parameter element with name and javaClass attributes and the quoted argument as
		// text. query then reads it from this wrapper.
		m_xmlBuilder.clear();
		m_xmlBuilder.openPI("sapphire");	
		m_xmlBuilder.addAttribute("context", "ejb");
		m_xmlBuilder.closePI();	
		m_xmlBuilder.startNode(m_docType);
		m_xmlBuilder.openNode("Method");
		m_xmlBuilder.addAttribute("name","findByPrimaryKey");
		m_xmlBuilder.addAttribute("type","filter");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.openNode("Parameter");
		// The parameter name here is arg_0m_empNo, unlike arg_0 in the other finders; the manager
		// receives it as written.
		m_xmlBuilder.addAttribute("name","arg_0m_empNo");
		m_xmlBuilder.addAttribute("javaClass","int");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.addText(StringConverter.getXMLQuotedString(pk.m_empNo));
		m_xmlBuilder.endNode("Parameter");
		m_xmlBuilder.endNode("Method");
		m_xmlBuilder.endNode(m_docType);
		if (m_pManager != null) {
			try {
				// Exactly one result is required; a null or empty collection and more than one
				// result both raise ObjectNotFoundException.
				Collection c = m_pManager.query("findByPrimaryKey", this);
				if (c == null || c.size() == 0) {
					throw new ObjectNotFoundException("No objects returned from datasource");
				} else if (c.size() > 1) {
					throw new ObjectNotFoundException("Multiple objects return");
				} else {
					Employee_CmpWrapper e = (Employee_CmpWrapper) c.iterator().next();
					// Caches the result wrapper's own bean XML under its own key; this wrapper's
					// m_bean is not changed.
					m_cache.put(e.getPrimaryKey(), e.getBeanXML());
					return e.getPrimaryKey();
				}	
			} catch (PersistenceException e) {
				// Any persistence failure is reported as ObjectNotFoundException, not as a plain
				// FinderException.
				throw new ObjectNotFoundException(e.getMessage());
			}
		} else {
		throw new FinderException("Persistence Managaer Unreachable");
		}
	}

	/**
	*
	*@params int
	*@throws javax.ejb.FinderException
	*@returns EmployeePK
	*/
	public com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK cmpFindByPrimaryId(int m_empNo) throws java.rmi.RemoteException, javax.ejb.FinderException {
		// Same flow as cmpFindByPrimaryKey, but it takes the raw int and names the parameter
		// arg_0.
		m_xmlBuilder.clear();
		m_xmlBuilder.openPI("sapphire");	
		m_xmlBuilder.addAttribute("context", "ejb");
		m_xmlBuilder.closePI();	
		m_xmlBuilder.startNode(m_docType);
		m_xmlBuilder.openNode("Method");
		m_xmlBuilder.addAttribute("name","findByPrimaryId");
		m_xmlBuilder.addAttribute("type","filter");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.openNode("Parameter");
		m_xmlBuilder.addAttribute("name","arg_0");
		m_xmlBuilder.addAttribute("javaClass","int");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.addText(StringConverter.getXMLQuotedString(m_empNo));
		m_xmlBuilder.endNode("Parameter");
		m_xmlBuilder.endNode("Method");
		m_xmlBuilder.endNode(m_docType);
		if (m_pManager != null) {
			try {
				Collection c = m_pManager.query("findByPrimaryId", this);
				if (c == null || c.size() == 0) {
					throw new ObjectNotFoundException("No objects returned from datasource");
				} else if (c.size() > 1) {
					throw new ObjectNotFoundException("Multiple objects return");
				} else {
					// Each result is a wrapper filled by the manager; caching its XML lets a later
					// cmpLoad for this key skip the query.
					Employee_CmpWrapper e = (Employee_CmpWrapper) c.iterator().next();
					m_cache.put(e.getPrimaryKey(), e.getBeanXML());
					return e.getPrimaryKey();
				}	
			} catch (PersistenceException e) {
				throw new ObjectNotFoundException(e.getMessage());
			}
		} else {
		throw new FinderException("Persistence Managaer Unreachable");
		}
	}

	/**
	*
	*@params java.lang.String
	*@throws javax.ejb.FinderException
	*@returns java.util.Enumeration
	*/
	public java.util.Enumeration cmpFindByName(java.lang.String arg_0) throws java.rmi.RemoteException, javax.ejb.FinderException {
		// Multi-result finder: unlike the single-result finders, a null or empty result gives an
		// empty Enumeration rather than an exception.
		m_xmlBuilder.clear();	
		m_xmlBuilder.openPI("sapphire");
		m_xmlBuilder.addAttribute("context", "ejb");
		m_xmlBuilder.closePI();	
		m_xmlBuilder.startNode(m_docType);
		m_xmlBuilder.openNode("Method");
		m_xmlBuilder.addAttribute("name","findByName");
		m_xmlBuilder.addAttribute("type","filter");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.openNode("Parameter");
		m_xmlBuilder.addAttribute("name","arg_0");
		m_xmlBuilder.addAttribute("javaClass","java.lang.String");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.addText(StringConverter.getXMLQuotedString(arg_0));
		m_xmlBuilder.endNode("Parameter");
		m_xmlBuilder.endNode("Method");
		m_xmlBuilder.endNode(m_docType);
		if (m_pManager != null) {
			try {
				Vector results = new Vector();
				java.util.Collection c = m_pManager.query("findByName", this);
				if (c != null) {
					for (java.util.Iterator iter = c.iterator(); iter.hasNext();) {
						Employee_CmpWrapper entityWrapper = (Employee_CmpWrapper) iter.next();
						// Each result is cached, and its key is appended in the manager's
						// iteration order.
						m_cache.put(entityWrapper.getPrimaryKey(), entityWrapper.getBeanXML());
						results.addElement(entityWrapper.getPrimaryKey());
					}
				}
				return  results.elements();
			} catch (PersistenceException e) {
				throw new ObjectNotFoundException(e.getMessage());
			}
		}
		// Reached only when no persistence manager is set, since every path through the try block
		// returns or throws.
		throw new FinderException("Persistence Managaer Unreachable");
	}

	/**
	*
	*@params int
	*@throws javax.ejb.FinderException
	*@returns java.util.Enumeration
	*/
	public java.util.Enumeration cmpFindByManager(int arg_0) throws java.rmi.RemoteException, javax.ejb.FinderException {
		// Same shape as cmpFindByName, with an int argument declared as javaClass int.
		m_xmlBuilder.clear();	
		m_xmlBuilder.openPI("sapphire");
		m_xmlBuilder.addAttribute("context", "ejb");
		m_xmlBuilder.closePI();	
		m_xmlBuilder.startNode(m_docType);
		m_xmlBuilder.openNode("Method");
		m_xmlBuilder.addAttribute("name","findByManager");
		m_xmlBuilder.addAttribute("type","filter");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.openNode("Parameter");
		m_xmlBuilder.addAttribute("name","arg_0");
		m_xmlBuilder.addAttribute("javaClass","int");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.addText(StringConverter.getXMLQuotedString(arg_0));
		m_xmlBuilder.endNode("Parameter");
		m_xmlBuilder.endNode("Method");
		m_xmlBuilder.endNode(m_docType);
		if (m_pManager != null) {
			try {
				Vector results = new Vector();
				java.util.Collection c = m_pManager.query("findByManager", this);
				if (c != null) {
					for (java.util.Iterator iter = c.iterator(); iter.hasNext();) {
						Employee_CmpWrapper entityWrapper = (Employee_CmpWrapper) iter.next();
						m_cache.put(entityWrapper.getPrimaryKey(), entityWrapper.getBeanXML());
						results.addElement(entityWrapper.getPrimaryKey());
					}
				}
				return  results.elements();
			} catch (PersistenceException e) {
				throw new ObjectNotFoundException(e.getMessage());
			}
		}
		throw new FinderException("Persistence Managaer Unreachable");
	}

	/**
	*
	*@params int
	*@throws javax.ejb.FinderException
	*@returns java.util.Enumeration
	*/
	public java.util.Enumeration cmpFindByDepartment(int arg_0) throws java.rmi.RemoteException, javax.ejb.FinderException {
		// Same shape as cmpFindByName, with an int department argument.
		m_xmlBuilder.clear();	
		m_xmlBuilder.openPI("sapphire");
		m_xmlBuilder.addAttribute("context", "ejb");
		m_xmlBuilder.closePI();	
		m_xmlBuilder.startNode(m_docType);
		m_xmlBuilder.openNode("Method");
		m_xmlBuilder.addAttribute("name","findByDepartment");
		m_xmlBuilder.addAttribute("type","filter");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.openNode("Parameter");
		m_xmlBuilder.addAttribute("name","arg_0");
		m_xmlBuilder.addAttribute("javaClass","int");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.addText(StringConverter.getXMLQuotedString(arg_0));
		m_xmlBuilder.endNode("Parameter");
		m_xmlBuilder.endNode("Method");
		m_xmlBuilder.endNode(m_docType);
		if (m_pManager != null) {
			try {
				Vector results = new Vector();
				java.util.Collection c = m_pManager.query("findByDepartment", this);
				if (c != null) {
					for (java.util.Iterator iter = c.iterator(); iter.hasNext();) {
						Employee_CmpWrapper entityWrapper = (Employee_CmpWrapper) iter.next();
						m_cache.put(entityWrapper.getPrimaryKey(), entityWrapper.getBeanXML());
						results.addElement(entityWrapper.getPrimaryKey());
					}
				}
				return  results.elements();
			} catch (PersistenceException e) {
				throw new ObjectNotFoundException(e.getMessage());
			}
		}
		throw new FinderException("Persistence Managaer Unreachable");
	}

	/**
	*
	*@params java.util.Date
	*@throws javax.ejb.FinderException
	*@returns java.util.Enumeration
	*/
	public java.util.Enumeration cmpFindByHireDate(java.util.Date arg_0) throws java.rmi.RemoteException, javax.ejb.FinderException {
		// The Date is written as text by StringConverter, so the manager must parse whatever form
		// that produces.
		m_xmlBuilder.clear();	
		m_xmlBuilder.openPI("sapphire");
		m_xmlBuilder.addAttribute("context", "ejb");
		m_xmlBuilder.closePI();	
		m_xmlBuilder.startNode(m_docType);
		m_xmlBuilder.openNode("Method");
		m_xmlBuilder.addAttribute("name","findByHireDate");
		m_xmlBuilder.addAttribute("type","filter");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.openNode("Parameter");
		m_xmlBuilder.addAttribute("name","arg_0");
		m_xmlBuilder.addAttribute("javaClass","java.util.Date");
		m_xmlBuilder.closeNode();
		m_xmlBuilder.addText(StringConverter.getXMLQuotedString(arg_0));
		m_xmlBuilder.endNode("Parameter");
		m_xmlBuilder.endNode("Method");
		m_xmlBuilder.endNode(m_docType);
		if (m_pManager != null) {
			try {
				Vector results = new Vector();
				java.util.Collection c = m_pManager.query("findByHireDate", this);
				if (c != null) {
					for (java.util.Iterator iter = c.iterator(); iter.hasNext();) {
						Employee_CmpWrapper entityWrapper = (Employee_CmpWrapper) iter.next();
						m_cache.put(entityWrapper.getPrimaryKey(), entityWrapper.getBeanXML());
						results.addElement(entityWrapper.getPrimaryKey());
					}
				}
				return  results.elements();
			} catch (PersistenceException e) {
				throw new ObjectNotFoundException(e.getMessage());
			}
		}
		throw new FinderException("Persistence Managaer Unreachable");
	}

	/**
	*Method can be overridden to do pre update processing
	*@params com.hp.mw.j2ee.containers.ejb.tutorials.cmp.Employee
	*/
	protected void beanToXml (com.hp.mw.j2ee.containers.ejb.tutorials.cmp.Employee bean) {
		// Create, store, remove, load and getBeanXML all serialize through this hook, so an
		// override changes every one of them.
		entityToXml (bean);
	}
	
	/**
	*Fills the bean from the node, creating the bean first if there is none
	*@params Node
	*@throws PersistenceException
	*/	
	public void fromNode(Node n) throws PersistenceException {
		// Creating the bean reflectively lets a wrapper made with the no-argument constructor be
		// filled by the manager. If creation fails, only a warning is logged.
		if (m_bean == null) {
			try {
				m_bean = (Employee) this.getClass().getClassLoader()
						.loadClass("com.hp.mw.j2ee.containers.ejb.tutorials.cmp.Employee").newInstance();
			} catch (Exception e) {
				m_logger.warn("exceptionRaised",e.toString());
			}
		}
		getEntityObject(n, m_bean);
	}

	/**
	*Parses the XML string and fills the bean from its root element
	*@params String
	*@throws PersistenceException
	*/	
	public void fromNode(String xml) throws PersistenceException {
		try {
			// Encoding to UTF-8 bytes hands the parser a byte stream to decode.
			ByteArrayInputStream bais = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(bais);
			Element root = document.getDocumentElement(); 
			fromNode(root);
		} catch (Exception e) {
			// Any failure, whether in parsing or in filling the bean, becomes this one
			// PersistenceException, and the original exception is not attached.
			throw new PersistenceException("Could not get node from XML string");
		}
	}
	
	/**
	*Writes the bean's fields to the XML builder
	*@params Employee
	*/	
	protected void entityToXml (com.hp.mw.j2ee.containers.ejb.tutorials.cmp.Employee entity) {
		// A null entity still yields the processing instruction and an empty root element.
		m_xmlBuilder.clear();
		m_xmlBuilder.openPI("sapphire");
		m_xmlBuilder.addAttribute("context", "ejb");
		m_xmlBuilder.closePI();
		m_xmlBuilder.startNode(m_docType);
		if (entity != null) {
			m_xmlBuilder.textNode("m_empNo",StringConverter.getXMLQuotedString(entity.m_empNo));
			// Null object fields are written as empty text, while primitive fields are always
			// written; for example, a null m_name produces an empty m_name element.
			m_xmlBuilder.textNode("m_name",entity.m_name == null ? "" : StringConverter.getXMLQuotedString(entity.m_name));
			m_xmlBuilder.textNode("m_job",entity.m_job == null ? "" : StringConverter.getXMLQuotedString(entity.m_job));
			m_xmlBuilder.textNode("m_mgr",StringConverter.getXMLQuotedString(entity.m_mgr));
			m_xmlBuilder.textNode("m_hireDate",entity.m_hireDate == null ? "" : StringConverter.getXMLQuotedString(entity.m_hireDate));
			m_xmlBuilder.textNode("m_salary",StringConverter.getXMLQuotedString(entity.m_salary));
			m_xmlBuilder.textNode("m_dept",StringConverter.getXMLQuotedString(entity.m_dept));
		}
		m_xmlBuilder.endNode(m_docType);
	}

	/**
	*Reads the bean's fields from the node
	*@params Node
	*@params Employee
	*/	
	protected void getEntityObject(Node n, com.hp.mw.j2ee.containers.ejb.tutorials.cmp.Employee entity) {
		// Each tag is read on its own. A tag that yields null leaves its field unchanged, so a
		// document carrying only m_empNo sets nothing but the key.
		String value = null;
		if (n != null) {
			//-1-m_empNo
			value = DomUtils.getTextFromTagName(n,"m_empNo");
			if (value != null) {
				entity.m_empNo = StringConverter.getIntFromString(value);
			}
			//-2-m_name
			value = DomUtils.getTextFromTagName(n,"m_name");
			if (value != null) {
				entity.m_name = (String) StringConverter.getObjectFromString("java.lang.String",value);
			}
			//-3-m_job
			value = DomUtils.getTextFromTagName(n,"m_job");
			if (value != null) {
				entity.m_job = (String) StringConverter.getObjectFromString("java.lang.String",value);
			}
			//-4-m_mgr
			value = DomUtils.getTextFromTagName(n,"m_mgr");
			if (value != null) {
				entity.m_mgr = StringConverter.getIntFromString(value);
			}
			//-5-m_hireDate
			value = DomUtils.getTextFromTagName(n,"m_hireDate");
			if (value != null) {
				// Dates are parsed by StringConverter directly, not by this class's
				// getDateFromString.
				entity.m_hireDate = StringConverter.getDateFromString(value);
			}
			//-6-m_salary
			value = DomUtils.getTextFromTagName(n,"m_salary");
			if (value != null) {
				entity.m_salary = StringConverter.getFloatFromString(value);
			}
			//-7-m_dept
			value = DomUtils.getTextFromTagName(n,"m_dept");
			if (value != null) {
				entity.m_dept = StringConverter.getIntFromString(value);
			}
		}
	}
	
	/**
	*
	*@returns String
	*/	
	public String getDocType () {
		return m_docType;
	}
	
	/**
	*
	*@returns String
	*/	
	public String getDocMethod() {
		// No method name is supplied; finders name theirs inside the document and in the query
		// call instead.
		return null;
	}
	
	/**
	*
	*@returns Node
	*@throws PersistenceException
	*/
	public Node getNode() throws PersistenceException {
		Node documentElement = null;
		Document doc = m_xmlBuilder.toDocument();
		if (doc != null) {
			documentElement = doc.getDocumentElement();
		}
		return documentElement;
	}
	
	/**
	*
	*@returns String
	*@throws PersistenceException
	*/
	public String getBeanXML() throws PersistenceException {
		// Overwrites the builder with m_bean's fields, so calling this after a finder replaces the
		// query document.
		beanToXml(m_bean);
		return getXML();
	}
	
	/**
	*
	*@returns String
	*@throws PersistenceException
	*/
	public String getXML() throws PersistenceException {
		// Adding the version changes the builder, so getXML and getXMLBody each affect what later
		// calls return. Cached strings and cmpStore's comparison both use this versioned form.
		m_xmlBuilder.addVersion();
		return m_xmlBuilder.toString();
	}

	/**
	*
	*@returns String
	*@throws PersistenceException
	*/
	public String getXMLBody() throws PersistenceException {
		// Removes the version mark before serializing, giving the document without it.
		m_xmlBuilder.removeVersion();
		return m_xmlBuilder.toString();
	}

	/**
	*
	*@returns Enumeration
	*@throws PersistenceException
	*/
	public Enumeration getInserted() throws PersistenceException {
		// No related inserts are reported; getUpdated and getDeleted return null the same way.
		return null;
	}

	/**
	*
	*@returns Enumeration
	*@throws PersistenceException
	*/
	
	public Enumeration getUpdated() throws PersistenceException {
		return null;
	}

	/**
	*
	*@returns Enumeration
	*@throws PersistenceException
	*/
	public Enumeration getDeleted() throws PersistenceException {
		return null;
	}
		
	/**
	*
	*@params IVXMLFormat
	*@throws PersistenceException
	*/	
	public String getUpdateXML(IVXMLFormat vxml) throws PersistenceException {
		// The argument is ignored; the result is the builder's current content with its version.
		return getXML();
	}
	
public void cmpResetCache() {
	// After clearing, the next load queries the manager and the next store always writes, since no
	// cached XML remains to compare with.
	m_cache.clear();
}
	/**
	*Fills the bean from the cached XML for the key, if there is any
	*@params Object
	*@params EntityBean
	*@returns boolean
	*/	
	public boolean setFromCache(Object pk, EntityBean bean) {
		// Returns true only when an entry exists for the key; a parse failure of the cached XML
		// throws rather than returning false.
		Object x = m_cache.get(pk);
		if (x != null) {
			// Set before parsing, so fromNode fills the caller's bean instead of creating a new
			// one.
			m_bean = (Employee) bean;
			fromNode((String) x);
			return true;
		}
		return false;
	}
	protected Date getDateFromString (String s) {
		// Tries StringConverter's shared formatter first. On a ParseException, or when no
		// formatter is set, it falls back to StringConverter.getDateFromString.
		Date d = null;
		if (StringConverter.m_dateFormatter != null) {
			try {
				d = StringConverter.m_dateFormatter.parse(s);
			} catch (ParseException e) {
				d = StringConverter.getDateFromString(s);
			}
		} else {
			d = StringConverter.getDateFromString(s);
		}
		return d;
	}
}
