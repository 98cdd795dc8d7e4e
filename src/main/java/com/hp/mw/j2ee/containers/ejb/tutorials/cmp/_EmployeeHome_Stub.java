/*
 * Client-side RMI-IIOP stub for EmployeeHome that turns each home-interface call into a CORBA
 * request. Each business method opens a request named after the operation, writes its arguments in
 * declared order, invokes it and reads the reply. All of them handle errors the same way.
 * Application exceptions are read back from the reply and rethrown if they match a declared
 * checked type, and are otherwise wrapped in UnexpectedException. A RemarshalException retries the
 * same method, and CORBA system exceptions are mapped to RMI exceptions. Returned remote
 * references are narrowed to EmployeeRemote, whose Class is resolved lazily and cached in a static
 * field.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.iona.corba.rmi.Utility;
import com.iona.mapping.Util;
import com.iona.mapping.ValueHandler;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _EmployeeHome_Stub extends Stub
		implements EmployeeHome {

	/**
	 * Repository IDs this stub answers to, most-derived interface first and then the EJBHome base;
	 * the ORB uses them to match this stub against a remote object's type.
	 */
	public static final String[] _interfaces = {
            "RMI:com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHome:0000000000000000",
            "RMI:javax.ejb.EJBHome:0000000000000000"
	};

	/**
	 * Returns the shared static array itself rather than building a new one on each call.
	 */
	public String[] _ids() { return _interfaces; }

	public boolean _is_local() {
		return Utility.isLocal(this);
	}

	public void remove(Handle handle)
			throws RemoteException, RemoveException {
		InputStream in = null;
		try {
			try {
				// The operation name carries the parameter type so the server can tell this
				// overload apart from remove(Object); the true flag asks for a reply, so _invoke
				// waits for the server.
				OutputStream out = this._request("remove__javax_ejb_Handle", true);
				// The handle is marshalled as a value type, so its state is copied into the
				// request rather than sent as a reference.
				ValueHandler.writeValue(out, handle);
				in = this._invoke(out);
				// Returning here skips the catch blocks, but the finally block still releases the
				// reply stream.
				return;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				// The exception is rebuilt with the stub's class loader so its class can be
				// resolved on the client side.
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				if(ex_ instanceof RemoveException)
					throw (RemoveException)ex_;
				// Any exception not declared by remove is wrapped so callers only ever see checked
				// types they handle plus UnexpectedException, here with an empty message.
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				// The ORB signals that the request must be sent again; the recursive call builds a
				// fresh request from the same argument rather than reusing the old stream.
				remove(handle);
			}
		} catch(SystemException ex) {
			// Converts the CORBA system exception into the RMI exception the library maps it to,
			// so callers never see org.omg types.
			throw Util.mapSystemException(ex);
		} finally {
			// Runs on every exit, including when in is still null because no reply arrived before
			// the failure.
			this._releaseReply(in);
		}
	}

	public void remove(Object primaryKey)
			throws RemoteException, RemoveException {
		InputStream in = null;
		try {
			try {
				// Uses a different mangled name from the Handle overload so the server dispatches
				// to the primary-key removal.
				OutputStream out = this._request("remove__java_lang_Object", true);
				// The cast requires a Serializable key; any other object fails with
				// ClassCastException after the request is opened but before it is invoked.
				ValueHandler.writeValue(out, (Serializable)primaryKey);
				in = this._invoke(out);
				return;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				if(ex_ instanceof RemoveException)
					throw (RemoveException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				remove(primaryKey);
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public EJBMetaData getEJBMetaData()
			throws RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("getEJBMetaData", true);
				in = this._invoke(out);
				// The metadata comes back as a serialized value, rebuilt with the stub's class
				// loader and cast to EJBMetaData.
				EJBMetaData r = (EJBMetaData)ValueHandler.readValue(Util.getStubClassLoader(this), in);
				return r;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				// The retry result is returned directly, so a successful remarshal looks to the
				// caller like an ordinary reply.
				EJBMetaData r = getEJBMetaData();
				return r;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public HomeHandle getHomeHandle()
			throws RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("getHomeHandle", true);
				in = this._invoke(out);
				// The home handle is likewise returned by value, so the client gets its own copy.
				HomeHandle r = (HomeHandle)ValueHandler.readValue(Util.getStubClassLoader(this), in);
				return r;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				HomeHandle r = getHomeHandle();
				return r;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public EmployeeRemote create(int employeeNumber, String name, String job, int manager, Date hireDate, float salary, int department)
			throws CreateException, RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("create", true);
				// Java int maps to the 32-bit CORBA long, and the write order employeeNumber,
				// name, job, manager, hireDate, salary, department must match the order the server
				// reads.
				out.write_long(employeeNumber);
	            // Strings and the Date are written as value types, while the numeric fields use
	            // primitive writes.
	            ValueHandler.writeValue(out, name);
	            ValueHandler.writeValue(out, job);
				out.write_long(manager);
				ValueHandler.writeValue(out, hireDate);
				out.write_float(salary);
				out.write_long(department);
				in = this._invoke(out);
				// The reply holds an object reference; narrow turns the generic CORBA object into
				// a stub that implements EmployeeRemote.
				EmployeeRemote result = (EmployeeRemote)PortableRemoteObject.narrow(
	                    in.read_Object(), 
	                    employeeRemoteClass()
	            );
				return result;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				// CreateException is checked first, so a server-side creation failure reaches the
				// caller as its declared type.
				if(ex_ instanceof CreateException)
					throw (CreateException)ex_;
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				// The retry passes every original argument again, so the resent request is
				// marshalled in the same order.
				EmployeeRemote result = create(employeeNumber, name, job, manager, hireDate, salary, department);
				return result;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public EmployeeRemote findByPrimaryKey(EmployeePK primaryKey)
			throws FinderException, RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("findByPrimaryKey", true);
				// The compound key travels by value, so the server receives a copy of its fields.
				ValueHandler.writeValue(out, primaryKey);
				in = this._invoke(out);            
				EmployeeRemote result = (EmployeeRemote)PortableRemoteObject.narrow(
	                    in.read_Object(), 
	                    employeeRemoteClass()
	            );
				return result;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof FinderException)
					throw (FinderException)ex_;
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				EmployeeRemote result = findByPrimaryKey(primaryKey);
				return result;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public Enumeration findByName(String name)
			throws FinderException, RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("findByName", true);
				ValueHandler.writeValue(out, name);
				in = this._invoke(out);
				// The matching entities arrive as one serialized Enumeration value rather than as
				// a single reference to narrow.
				Enumeration result = (Enumeration)ValueHandler.readValue(Util.getStubClassLoader(this), in);
				return result;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof FinderException)
					throw (FinderException)ex_;
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				Enumeration result = findByName(name);
				return result;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public EmployeeRemote findByPrimaryId(int id)
			throws FinderException, RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("findByPrimaryId", true);
				// Unlike findByPrimaryKey, the id is sent as a bare CORBA long with no key object.
				out.write_long(id);
				in = this._invoke(out);            
				EmployeeRemote result = (EmployeeRemote)PortableRemoteObject.narrow(
	                    in.read_Object(), 
	                    employeeRemoteClass()
	            );
				return result;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof FinderException)
					throw (FinderException)ex_;
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				EmployeeRemote result = findByPrimaryId(id);
				return result;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public Enumeration findByManager(int manager)
			throws FinderException, RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("findByManager", true);
				// The manager number is written as a CORBA long, matching its Java int type.
				out.write_long(manager);
				in = this._invoke(out);
				Enumeration result = (Enumeration)ValueHandler.readValue(Util.getStubClassLoader(this), in);
				return result;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof FinderException)
					throw (FinderException)ex_;
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				Enumeration result = findByManager(manager);
				return result;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public Enumeration findByDepartment(int department)
			throws FinderException, RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("findByDepartment", true);
				// Like findByManager, this sends one int argument and reads back an Enumeration
				// value.
				out.write_long(department);
				in = this._invoke(out);
				Enumeration result = (Enumeration)ValueHandler.readValue(Util.getStubClassLoader(this), in);
				return result;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof FinderException)
					throw (FinderException)ex_;
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				Enumeration result = findByDepartment(department);
				return result;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	public Enumeration findByHireDate(Date hireDate)
			throws FinderException, RemoteException {
		InputStream in = null;
		try {
			try {
				OutputStream out = this._request("findByHireDate", true);
				// The Date is written as a value type, so only its state reaches the server.
				ValueHandler.writeValue(out, hireDate);
				in = this._invoke(out);
				Enumeration result = (Enumeration)ValueHandler.readValue(Util.getStubClassLoader(this), in);
				return result;
			} catch(ApplicationException ex) {
				in = ex.getInputStream();
				Exception ex_ = ValueHandler.readException(Util.getStubClassLoader(this), in);
				if(ex_ instanceof FinderException)
					throw (FinderException)ex_;
				if(ex_ instanceof RemoteException)
					throw (RemoteException)ex_;
				throw new java.rmi.UnexpectedException("", ex_);
			} catch(RemarshalException ex) {
				Enumeration result = findByHireDate(hireDate);
				return result;
			}
		} catch(SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			this._releaseReply(in);
		}
	}

	// Looks the remote interface class up once and caches it
	private static Class employeeRemoteClass() {
		// The first call resolves the class by name and stores it in the static field; later calls
		// return the cached Class.
		return employeeRemoteClass == null
				? (employeeRemoteClass = classForName("com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeRemote"))
				: employeeRemoteClass;
	}

	static java.lang.Class classForName(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			// The checked ClassNotFoundException is turned into an Error so the finders need not
			// declare it; the message keeps the missing class name.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Cache for the EmployeeRemote Class; it stays null until the first narrow needs it.
	 */
	static Class employeeRemoteClass;
}
