/*
 * Exposes an Employee home object over CORBA as an RMI-IIOP tie, forwarding each incoming home
 * call by reflection to a delegate object. Each forwarding method builds the parameter type list
 * and finds the public method of that name and signature on the delegate's runtime class. It boxes
 * any primitive arguments, invokes the method and casts the result to the declared return type.
 * Failures are converted so callers see only the declared EJB exception or a RemoteException. The
 * delegate must be set through a constructor, _delegate or setTarget before any forwarded call,
 * and a POA set here overrides the inherited default.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.rmi.CORBA.Tie;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * Tie that holds the delegate and optional POA; every home operation below reads delegate_ and
 * depends on it being non-null.
 */
public class _EmployeeHome_Tie extends _EmployeeHome_Servant implements Tie
{
    /**
     * Leaves delegate_ and poa_ null; a target must be supplied later through _delegate or
     * setTarget before any home call is forwarded.
     */
    public _EmployeeHome_Tie()
    {
    }

    public _EmployeeHome_Tie(java.lang.Object delegate)
    {
        delegate_ = delegate;
    }

    /**
     * Supplying a POA here makes _default_POA and thisObject use it instead of the inherited
     * default.
     */
    public _EmployeeHome_Tie(java.lang.Object delegate, POA poa)
    {
        delegate_ = delegate;
        poa_ = poa;
    }

    /**
     * Replaces the forwarding target; later calls look up methods on the new object's class, so it
     * must declare the same public signatures.
     */
    public void _delegate(java.lang.Object delegate)
    {
        delegate_ = delegate;
    }

    public java.lang.Object _delegate()
    {
        return delegate_;
    }

    public void _poa(POA poa)
    {
        poa_ = poa;
    }

    /**
     * A null poa_ falls back to the superclass default, so the explicit POA wins only after a
     * constructor or _poa has set it.
     */
    public POA _default_POA()
    {
        if(poa_ == null)
            return super._default_POA(); 
        else
            return poa_;
    }

    /**
     * Returns the CORBA object reference for this tie.
     */
    public org.omg.CORBA.Object thisObject() {
        try {
            // Asks the servant's POA to map this servant to a reference.
            return _poa().servant_to_reference(this);
        } catch (Exception e) {
            // Any exception from the POA lookup falls back to _this(), which obtains a reference
            // through the inherited servant machinery instead.
            return _this();
        }
    }

    public void deactivate() {
    }

    /**
     * Returns the ORB reached through the inherited servant state, not the orb_ field.
     */
    public ORB orb() {
        return _orb();
    }

    /**
     * Attaches this servant to the given ORB via set_delegate; the cast throws ClassCastException
     * if the ORB is not an org.omg.CORBA_2_3.ORB.
     */
    public void orb(ORB orb) {
        ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this);
    }

    /**
     * Same as _delegate(Object), typed as an RMI Remote for the javax.rmi.CORBA.Tie contract.
     */
    public void setTarget(java.rmi.Remote target) {
        _delegate(target);
    }

    /**
     * Casts the stored delegate back to Remote, so a non-Remote delegate set through _delegate
     * causes a ClassCastException here.
     */
    public java.rmi.Remote getTarget() {
        return (java.rmi.Remote) _delegate();
    }

    /**
     * Forwards removal by handle; the lookup needs the delegate to declare a public remove taking
     * exactly javax.ejb.Handle.
     */
    public void remove(javax.ejb.Handle arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // The Class lookup runs before the try, so a NoClassDefFoundError from classForName
        // escapes as an Error rather than a RemoteException.
        Class[] _arg_types = { (handleClass!=null ? handleClass : (handleClass = classForName("javax.ejb.Handle"))) };
        try {
            // getMethod matches exact parameter types, so the overloaded remove(Object) below
            // cannot be picked by mistake.
            Method meth = delegate_.getClass().getMethod("remove", _arg_types );
            java.lang.Object _args[]= { arg0 };
            meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            // An exception thrown inside the delegate arrives wrapped; it is unwrapped so a
            // RemoveException or RemoteException reaches the caller unchanged, and anything else
            // is wrapped in a RemoteException.
            if (_e.getTargetException() instanceof javax.ejb.RemoveException)
                throw (javax.ejb.RemoveException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            // Runtime failures of the reflective call itself, such as a null delegate_ or a bad
            // argument, are reported as RemoteException with the original cause.
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            // Remaining checked failures such as NoSuchMethodException or IllegalAccessException
            // are wrapped; this catch must stay after the InvocationTargetException catch, which
            // it would otherwise absorb.
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

    /**
     * Forwards removal by primary key; the delegate must declare remove with a parameter of type
     * exactly java.lang.Object.
     */
    public void remove(java.lang.Object arg0) throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        Class[] _arg_types = { (objectClass!=null ? objectClass : (objectClass = classForName("java.lang.Object"))) };
        try {
            Method meth = delegate_.getClass().getMethod("remove", _arg_types );
            java.lang.Object _args[]= { arg0 };
            meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof javax.ejb.RemoveException)
                throw (javax.ejb.RemoveException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

    /**
     * Forwards with an empty argument list and casts the delegate's result to EJBMetaData; a
     * result of another type fails the cast inside the try and becomes a RemoteException.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
    {
        // An empty type array selects the no-argument overload of getEJBMetaData.
        Class[] _arg_types = { };
        try {
            Method meth = delegate_.getClass().getMethod("getEJBMetaData", _arg_types );
            java.lang.Object _args[]= { };
            return (javax.ejb.EJBMetaData) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

    /**
     * Same forwarding pattern as getEJBMetaData, casting the result to HomeHandle.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
    {
        Class[] _arg_types = { };
        try {
            Method meth = delegate_.getClass().getMethod("getHomeHandle", _arg_types );
            java.lang.Object _args[]= { };
            return (javax.ejb.HomeHandle) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

    /**
     * Creates an employee through the delegate; CreateException and RemoteException pass through
     * unchanged and other failures become RemoteException.
     */
    public EmployeeRemote create(int arg0, java.lang.String arg1, java.lang.String arg2, int arg3, java.util.Date arg4, float arg5, int arg6) throws javax.ejb.CreateException, java.rmi.RemoteException
    {
     
    	// The primitive TYPE entries require the delegate's create to declare int and float
    	// parameters, not Integer or Float; the second String entry reuses the class cached by the
    	// first.
    	Class[] _arg_types = { Integer.TYPE, (stringClass!=null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass!=null ? stringClass : (stringClass = classForName("java.lang.String"))), Integer.TYPE, (dateClass!=null ? dateClass : (dateClass = classForName("java.util.Date"))), Float.TYPE,Integer.TYPE };
        try {
            Method meth = delegate_.getClass().getMethod("create", _arg_types );
            // Each primitive is boxed for invoke, which unboxes it again to match the primitive
            // signature: create(7, "Ann", "Lee", 3, d, 1500.0f, 2) becomes {Integer 7, "Ann",
            // "Lee", Integer 3, d, Float 1500.0, Integer 2}.
            java.lang.Object _args[]= { new Integer(arg0), arg1, arg2, new Integer(arg3), arg4, new Float(arg5) ,new Integer(arg6)};
            return (EmployeeRemote) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            // Order matters only in that CreateException is tested first; any other target
            // exception that is not a RemoteException is wrapped.
            if (_e.getTargetException() instanceof javax.ejb.CreateException)
                throw (javax.ejb.CreateException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

    /**
     * Looks up a single employee by EmployeePK; FinderException from the delegate is rethrown
     * unchanged.
     */
    public EmployeeRemote findByPrimaryKey(com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK arg0) throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // Loads EmployeePK by its fully qualified name, so the class must be visible to
        // Class.forName from this class's loader.
        Class[] _arg_types = { (employeePKClass!=null ? employeePKClass : (employeePKClass = classForName("com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeePK"))) };
        try {
            Method meth = delegate_.getClass().getMethod("findByPrimaryKey", _arg_types );
            java.lang.Object _args[]= { arg0 };
            return (EmployeeRemote) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

    /**
     * Multi-result finder: the delegate's return value is cast to Enumeration, so a delegate
     * returning a Collection fails the cast and surfaces as RemoteException.
     */
    public java.util.Enumeration findByName(java.lang.String arg0) throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Class[] _arg_types = { (stringClass!=null ? stringClass : (stringClass = classForName("java.lang.String"))) };
        try {
            Method meth = delegate_.getClass().getMethod("findByName", _arg_types );
            java.lang.Object _args[]= { arg0 };
            return (java.util.Enumeration) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

    /**
     * Finds one employee by an int identifier; the delegate must declare findByPrimaryId with a
     * primitive int parameter.
     */
    public EmployeeRemote findByPrimaryId(int arg0) throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Class[] _arg_types = { Integer.TYPE};
        try {
            Method meth = delegate_.getClass().getMethod("findByPrimaryId", _arg_types );
            // The int is boxed for invoke and unboxed again when matched to the primitive
            // parameter.
            java.lang.Object _args[]= { new Integer(arg0)};
            return (EmployeeRemote) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

    /**
     * Forwards the int argument boxed, as in findByPrimaryId, and casts the result to Enumeration.
     */
    public java.util.Enumeration findByManager(int arg0) throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Class[] _arg_types = { Integer.TYPE };
        try {
            Method meth = delegate_.getClass().getMethod("findByManager", _arg_types );
            java.lang.Object _args[]= { new Integer(arg0) };
            return (java.util.Enumeration) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }
    /**
     * Same forwarding as findByManager, with the department number as the single int argument.
     */
    public java.util.Enumeration findByDepartment(int arg0) throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Class[] _arg_types = { Integer.TYPE };
        try {
            Method meth = delegate_.getClass().getMethod("findByDepartment", _arg_types );
            java.lang.Object _args[]= { new Integer(arg0) };
            return (java.util.Enumeration) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }
    /**
     * Forwards a Date argument, which may be null since it is passed through as is, and casts the
     * result to Enumeration.
     */
    public java.util.Enumeration findByHireDate(java.util.Date arg0) throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Class[] _arg_types = { (dateClass!=null ? dateClass : (dateClass = classForName("java.util.Date"))) };
        try {
            Method meth = delegate_.getClass().getMethod("findByHireDate", _arg_types );
            java.lang.Object _args[]= { arg0 };
            return (java.util.Enumeration) meth.invoke(delegate_, _args);
        } catch (InvocationTargetException _e) {
            if (_e.getTargetException() instanceof javax.ejb.FinderException)
                throw (javax.ejb.FinderException) _e.getTargetException();
            else if (_e.getTargetException() instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException) _e.getTargetException();
            else throw new java.rmi.RemoteException("", _e.getTargetException());
        } catch (final RuntimeException re) {
            throw new java.rmi.RemoteException("", re);
        } catch (final Exception e) {
            if( e instanceof RemoteException )
                throw (RemoteException)e;
            else
                throw new java.rmi.RemoteException("", e);
        }
    }

	/**
	 * Converts a missing class into NoClassDefFoundError, an unchecked Error, so the lazy lookups
	 * in the field initializer expressions need no try block.
	 */
	static Class classForName (String name) {
	    try {
		return Class.forName(name);
	    } catch (ClassNotFoundException x) {
		throw new NoClassDefFoundError(x.getMessage());
	    }
	}
    /**
     * Target of all forwarded home calls; reflection is done against its runtime class, not a
     * declared interface.
     */
    Object delegate_;
    /**
     * Optional POA; null means _default_POA defers to the superclass.
     */
    POA poa_;
    ORB orb_;
    /**
     * Lazily filled Class caches shared by all instances: each is looked up by name on first use
     * and then reused.
     */
    static Class handleClass;
    static Class objectClass;
    static Class stringClass;
    static Class dateClass;
    static Class employeePKClass;
}
