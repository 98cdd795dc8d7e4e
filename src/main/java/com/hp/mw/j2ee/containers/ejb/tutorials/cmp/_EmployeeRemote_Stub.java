/*
 * Client-side RMI-IIOP proxy for a remote employee entity, covering the standard EJBObject
 * operations and the employee's property getters and setters. Every remote method follows the same
 * sequence: open a request named after the operation with _request, write any argument, send it
 * with _invoke, read the typed result from the reply stream, and release that stream in finally. A
 * user exception comes back as ApplicationException and is read and rethrown as a declared type or
 * wrapped in UnexpectedException. A RemarshalException makes the method call itself again with the
 * same arguments, and a CORBA SystemException is turned into a RemoteException. The only shared
 * mutable state is the lazily cached ejbHomeClass that getEJBHome narrows against.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.iona.corba.rmi.Utility;
import com.iona.mapping.Util;
import com.iona.mapping.ValueHandler;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Date;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The methods inherited from Stub and its ObjectImpl base route all traffic through an ORB
 * delegate. A stub built with the no-arg constructor has none until it is connected to an ORB, and
 * remote calls made before then raise a CORBA system exception.
 */
public class _EmployeeRemote_Stub extends Stub implements EmployeeRemote {
	// Constructors
	public _EmployeeRemote_Stub() {
	}

	@Override
	public void remove() throws RemoteException, RemoveException {
		// Starts as null so the finally block can release it even when _request or _invoke throws
		// before a reply exists; ObjectImpl._releaseReply does nothing for null.
		InputStream $in = null;
		try {
			try {
				// Passing true asks for a reply, so _invoke blocks until the server answers and a
				// server-side failure can surface here.
				OutputStream $out = _request("remove", true);
				$in = _invoke($out);
				return;
			} catch (ApplicationException $ex) {
				// The reply stream switches to the one carrying the marshalled exception, so the
				// finally block releases that stream instead.
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				// RemoteException is tested first, then RemoveException, the other type declared
				// by remove. Anything else, such as an undeclared checked exception, cannot be
				// rethrown under this signature and is wrapped in UnexpectedException.
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else if (_ex instanceof javax.ejb.RemoveException)
					throw (javax.ejb.RemoveException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				// The ORB raises RemarshalException when the request must be sent again, for
				// example after a location forward. The retry is a fresh recursive call with its
				// own finally block, while the outer finally releases a $in that is still null
				// because _invoke threw before assigning it.
				remove();
			}
		} catch (SystemException $ex) {
			// Util.mapSystemException turns CORBA system exceptions into RMI exceptions, so
			// callers only see RemoteException or its subclasses.
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public EJBHome getEJBHome() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getEJBHome", true);
				$in = _invoke($out);
				// The home comes back as a CORBA object reference rather than a value, so it is
				// narrowed to the EJBHome interface. The class is loaded once and cached in
				// ejbHomeClass for later calls.
				EJBHome $result = (EJBHome) PortableRemoteObject.narrow($in.read_Object(),
						(ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass));
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getEJBHome();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public Handle getHandle() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getHandle", true);
				$in = _invoke($out);
				// A Handle is a serializable value type, so it is read through the value handler
				// using the stub's class loader to resolve the handle's concrete class.
				Handle $result = (javax.ejb.Handle) ValueHandler.readValue(Util.getStubClassLoader(this), $in);
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getHandle();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public Object getPrimaryKey() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getPrimaryKey", true);
				$in = _invoke($out);
				// The primary key type is unknown to this interface, so it is read as a generic
				// value and returned as Object. The caller casts it to the entity's key class.
				Object $result = ValueHandler.readValue(Util.getStubClassLoader(this), $in);
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getPrimaryKey();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public boolean isIdentical(EJBObject obj) throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("isIdentical", true);
				// A dynamic Proxy cannot be marshalled as a remote object itself, so its
				// invocation handler is written instead. Any other argument is written as a remote
				// reference directly.
				if (obj instanceof Proxy)
					javax.rmi.CORBA.Util.writeRemoteObject($out, Proxy.getInvocationHandler((Proxy) obj));
				else
					javax.rmi.CORBA.Util.writeRemoteObject($out, obj);
				$in = _invoke($out);
				// The server's boolean answer is the only reply content. Any failure arrives as an
				// exception, not as false.
				boolean $result = ($in.read_boolean());
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return isIdentical(obj);
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public String getName() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getName", true);
				$in = _invoke($out);
				// A Java String is marshalled as a value type, not a CORBA string, so it is read
				// with ValueHandler and cast.
				String $result = (String) ValueHandler.readValue(Util.getStubClassLoader(this), $in);
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getName();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
    public void setName(final String name) throws RemoteException {
        InputStream in = null;
        try {
            try {
                final OutputStream out = _request("setName", true);
                // The argument is written as a value, matching how getName reads it back. After
                // _invoke returns the method falls through to finally, because a void reply
                // carries no data.
                ValueHandler.writeValue(out, name);
                in = _invoke(out);
            } catch (final ApplicationException ex) {
                in = ex.getInputStream();
                final Exception other = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (other instanceof RemoteException) {
                    throw (RemoteException) other;
                } else {
                    throw new UnexpectedException("", other);
                }
            } catch (final RemarshalException ex) {
                // The retry runs with its own finally block. Once it returns, control falls
                // through to the outer finally, which releases the still-null reply stream.
                setName(name);
            }
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

	@Override
    public void setJob(final String job) throws RemoteException {
        InputStream in = null;
        try {
            try {
                final OutputStream out = _request("setJob", true);
                // Same value-type marshalling as setName, so getJob returns the same String the
                // server stored.
                ValueHandler.writeValue(out, job);
                in = _invoke(out);
            } catch (final ApplicationException ex) {
                in = ex.getInputStream();
                final Exception other = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (other instanceof RemoteException) {
                    throw (RemoteException) other;
                } else {
                    throw new UnexpectedException("", other);
                }
            } catch (final RemarshalException ex) {
                setJob(job);
            }
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

	@Override
	public String getJob() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getJob", true);
				$in = _invoke($out);
				// Read as a value, mirroring the writeValue in setJob.
				String $result = (java.lang.String) ValueHandler.readValue(Util.getStubClassLoader(this), $in);
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getJob();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
    public void setHireDate(final Date hireDate) throws RemoteException {
        InputStream in = null;
        try {
            try {
                final OutputStream out = _request("setHireDate", true);
                // Date is Serializable and travels as a value type. The object written here is a
                // copy, so later changes to the caller's Date do not reach the server.
                ValueHandler.writeValue(out, hireDate);
                in = _invoke(out);
            } catch (final ApplicationException ex) {
                in = ex.getInputStream();
                final Exception other = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (other instanceof RemoteException) {
                    throw (RemoteException) other;
                } else {
                    throw new UnexpectedException("", other);
                }
            } catch (final RemarshalException ex) {
                setHireDate(hireDate);
            }
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

	@Override
	public Date getHireDate() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getHireDate", true);
				$in = _invoke($out);
				// The Date is rebuilt from the value stream with the stub's class loader. The
				// result is a new object owned by the caller.
				Date $result = (java.util.Date) com.iona.mapping.ValueHandler.readValue(Util.getStubClassLoader(this),
						$in);
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getHireDate();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public int getEmployeeNumber() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getEmployeeNumber", true);
				$in = _invoke($out);
				// A Java int maps to a 32-bit CORBA long, so read_long returns exactly the int the
				// server sent. For example, employee number 1042 is read back as 1042 with no
				// narrowing.
				int $result = $in.read_long();
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getEmployeeNumber();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
    public void setManager(final int manager) throws RemoteException {
        InputStream in = null;
        try {
            try {
                final OutputStream out = _request("setManager", true);
                // write_long sends the full 32-bit int, so any value from Integer.MIN_VALUE to
                // Integer.MAX_VALUE round-trips unchanged through getManager.
                out.write_long(manager);
                in = _invoke(out);
            } catch (final ApplicationException ex) {
                in = ex.getInputStream();
                final Exception other = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (other instanceof RemoteException) {
                    throw (RemoteException) other;
                } else {
                    throw new UnexpectedException("", other);
                }
            } catch (final RemarshalException ex) {
                setManager(manager);
            }
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

	@Override
	public int getManager() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getManager", true);
				$in = _invoke($out);
				// Same 32-bit CORBA long mapping as getEmployeeNumber.
				int $result = $in.read_long();
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getManager();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public void setDepartment(int department) throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("setDepartment", true);
				// The department is written as a 32-bit CORBA long, matching the read_long in
				// getDepartment.
				$out.write_long(department);
				$in = _invoke($out);
				return;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				setDepartment(department);
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
    public void setSalary(final float salary) throws RemoteException {
        InputStream in = null;
        try {
            try {
                final OutputStream out = _request("setSalary", true);
                // A Java float maps to a CORBA float of the same 32-bit IEEE format, so 52000.5f
                // is sent and later read back as 52000.5f.
                out.write_float(salary);
                in = _invoke(out);
            } catch (final ApplicationException ex) {
                in = ex.getInputStream();
                final Exception other = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (other instanceof RemoteException) {
                    throw (RemoteException) other;
                } else {
                    throw new UnexpectedException("", other);
                }
            } catch (final RemarshalException ex) {
                setSalary(salary);
            }
        } catch (final SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

	@Override
	public float getSalary() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getSalary", true);
				$in = _invoke($out);
				// read_float returns the 32-bit value unchanged, including NaN or infinities if
				// the server stored them.
				float $result = $in.read_float();
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getSalary();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public int getDepartment() throws RemoteException {
		InputStream $in = null;
		try {
			try {
				OutputStream $out = _request("getDepartment", true);
				$in = _invoke($out);
				// Read as a 32-bit CORBA long, the counterpart of setDepartment's write_long.
				int $result = $in.read_long();
				return $result;
			} catch (ApplicationException $ex) {
				$in = $ex.getInputStream();
				Exception _ex = ValueHandler.readException(Util.getStubClassLoader(this), $in);
				if (_ex instanceof java.rmi.RemoteException)
					throw (java.rmi.RemoteException) _ex;
				else
					throw new UnexpectedException("", _ex);
			} catch (RemarshalException $rm) {
				return getDepartment();
			}
		} catch (SystemException $ex) {
			throw Util.mapSystemException($ex);
		} finally {
			_releaseReply($in);
		}
	}

	@Override
	public boolean _is_local() {
		// Reports whether the object behind this stub lives in the same ORB process. The RMI-IIOP
		// runtime uses the answer to decide whether a call may bypass marshalling.
		return Utility.isLocal(this);
	}

	// Repository ids of the implemented remote interfaces
	final public static String[] _interfaces = { "RMI:com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeRemote:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	/**
	 * The ORB checks these ids when the stub is narrowed or asked whether it supports a type. The
	 * first entry names the most derived interface and the second its EJBObject parent.
	 */
	@Override
	public String[] _ids() {
		return _interfaces;
	}

	// class literals
	static Class<?> ejbHomeClass = null;

	// utility methods
	static Class<?> loadClass(final String name) {
		// Class.forName resolves the name with this class's loader, so a second call for the same
		// name yields the same Class. That is why an unsynchronized first use of the cache in
		// getEJBHome stores a consistent value.
		try {
			return Class.forName(name);
		} catch (final ClassNotFoundException ex) {
			// A ClassNotFoundException becomes the unchecked NoClassDefFoundError, so getEJBHome
			// needs no extra throws clause beyond RemoteException.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
