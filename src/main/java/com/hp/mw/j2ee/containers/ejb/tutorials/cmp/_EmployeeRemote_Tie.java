/*
 * Adapts one servant object to incoming employee operations: each operation looks up the method of
 * the same name and parameter types on the delegate's runtime class and calls it by reflection.
 * The delegate comes from a constructor, _delegate or setTarget and must be set before any
 * operation runs; an optional POA, when set, replaces the inherited default. Each operation maps
 * failures to a fixed pattern. A RemoteException from the delegate is rethrown as is, and anything
 * else thrown by the delegate or by the lookup is wrapped in a new RemoteException that keeps the
 * original as its cause. The only exception is remove, which also passes RemoveException through.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public class _EmployeeRemote_Tie extends _EmployeeRemote_Servant implements Tie {
    /**
     * Leaves delegate and poa null; an operation called before a delegate is set fails in
     * delegate.getClass() with a NullPointerException, which the catch blocks turn into a
     * RemoteException.
     */
    public _EmployeeRemote_Tie() { ; }

    public _EmployeeRemote_Tie(Object delegate) { this.delegate = delegate; }

    public _EmployeeRemote_Tie(Object delegate, POA poa) { this.delegate = delegate;this.poa = poa; }

    /**
     * Replaces the object that receives every later forwarded call; no type check happens here, so
     * a mismatched object only shows up as a wrapped NoSuchMethodException on the next call.
     */
    public void _delegate(Object delegate) { this.delegate = delegate; }

    public Object _delegate() { return delegate; }

    public void _poa(POA poa) { this.poa = poa; }

    /**
     * A POA given through the constructor or _poa wins; otherwise the choice falls to the
     * superclass.
     */
    public POA _default_POA() { if (poa == null) return super._default_POA();
        else return poa; }

    /**
     * Asks the servant's current POA for a reference to this servant; if that fails for any reason
     * the exception is dropped and _this() supplies the reference instead.
     */
    public org.omg.CORBA.Object thisObject() { try { return this._poa().servant_to_reference(this); } catch (Exception e) {; } return this._this(); }

    /**
     * Does nothing, so nothing is removed from any POA or ORB by this call.
     */
    public void deactivate() { ; }

    public ORB orb() { return this._orb(); }

    /**
     * The ORB must be a CORBA 2.3 ORB, or the cast throws ClassCastException; set_delegate then
     * ties this servant to that ORB.
     */
    public void orb(ORB orb) { ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this); }

    /**
     * Same effect as _delegate(Object); any Remote becomes the reflective target.
     */
    public void setTarget(Remote target) { _delegate(target); }

    /**
     * The cast fails with ClassCastException if a non-Remote delegate was given through a
     * constructor or _delegate.
     */
    public Remote getTarget() { return (Remote)_delegate(); }


    // operations
    public void remove() throws RemoteException,RemoveException {
        // An empty type array selects the no-argument remove on the delegate.
        Class[] paramClasses = new Class[]{};
        try {
            // getMethod finds only public methods, inherited ones included, and the lookup is
            // repeated on every call. A missing method gives NoSuchMethodException, which the last
            // catch wraps in a RemoteException.
            Method myMethod = delegate.getClass().getMethod("remove",paramClasses);
            Object[] paramValues = new Object[]{};
            myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            // RemoveException is tested before RemoteException; remove is the only operation here
            // that lets it reach the caller unwrapped.
            if ((ite.getTargetException()) instanceof RemoveException) throw (RemoveException)ite.getTargetException();
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            // Any other target exception, for example a runtime exception thrown inside the bean,
            // becomes the cause of a RemoteException with an empty message.
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    /**
     * Forwards to the delegate's no-argument getEJBHome and returns its result.
     */
    public EJBHome getEJBHome() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getEJBHome",paramClasses);
            Object[] paramValues = new Object[]{};
            // A result that is not an EJBHome throws ClassCastException inside the try, so it is
            // wrapped as a RemoteException like any other runtime failure.
            return (EJBHome)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public Handle getHandle() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getHandle",paramClasses);
            Object[] paramValues = new Object[]{};
            return (Handle)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    /**
     * The primary key is returned as the delegate produced it, with no cast or conversion.
     */
    public Object getPrimaryKey() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getPrimaryKey",paramClasses);
            Object[] paramValues = new Object[]{};
            return myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public boolean isIdentical(EJBObject otherEJBObject) throws RemoteException {
        // The declared parameter type must be exactly EJBObject; a delegate method declared with a
        // subtype would not be found. The Class is loaded once and kept in ejbObjectClass.
        Class[] paramClasses = new Class[]{(ejbObjectClass == null?(ejbObjectClass = loadClass("javax.ejb.EJBObject")):ejbObjectClass)};
        try {
            Method myMethod = delegate.getClass().getMethod("isIdentical",paramClasses);
            Object[] paramValues = new Object[]{otherEJBObject};
            // The boxed Boolean is unboxed here; a null result, possible only if the delegate
            // returns a Boolean object, becomes a wrapped NullPointerException.
            return (Boolean)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    /**
     * Forwards to the delegate's getName and casts the result to String.
     */
    public String getName() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getName",paramClasses);
            Object[] paramValues = new Object[]{};
            return (String)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public void setName(String name) throws RemoteException {
        // stringClass is shared with setJob, so whichever runs first loads java.lang.String for
        // both.
        Class[] paramClasses = new Class[]{(stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass)};
        try {
            Method myMethod = delegate.getClass().getMethod("setName",paramClasses);
            // A null name is passed on unchanged; reflection accepts null for a reference
            // parameter.
            Object[] paramValues = new Object[]{name};
            myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public void setJob(String job) throws RemoteException {
        // Reuses the stringClass cache that setName may already have filled.
        Class[] paramClasses = new Class[]{(stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass)};
        try {
            Method myMethod = delegate.getClass().getMethod("setJob",paramClasses);
            Object[] paramValues = new Object[]{job};
            myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    /**
     * Forwards to the delegate's getJob and casts the result to String.
     */
    public String getJob() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getJob",paramClasses);
            Object[] paramValues = new Object[]{};
            return (String)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public void setHireDate(Date hireDate) throws RemoteException {
        // dateClass is filled on the first setHireDate call and kept for later calls.
        Class[] paramClasses = new Class[]{(dateClass == null?(dateClass = loadClass("java.util.Date")):dateClass)};
        try {
            Method myMethod = delegate.getClass().getMethod("setHireDate",paramClasses);
            Object[] paramValues = new Object[]{hireDate};
            myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    /**
     * Forwards to the delegate's getHireDate and casts the result to Date.
     */
    public Date getHireDate() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getHireDate",paramClasses);
            Object[] paramValues = new Object[]{};
            return (Date)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    /**
     * Forwards to the delegate's getEmployeeNumber; the returned value must be an Integer.
     */
    public int getEmployeeNumber() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getEmployeeNumber",paramClasses);
            Object[] paramValues = new Object[]{};
            // For a delegate method returning int, invoke returns a boxed Integer, for example 42
            // becomes Integer 42 and unboxes back to 42; an Integer-returning delegate that
            // returns null fails here with a wrapped NullPointerException.
            return (Integer)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public void setManager(int manager) throws RemoteException {
        // int.class matches only a parameter declared as primitive int; a delegate method taking
        // Integer would not be found.
        Class[] paramClasses = new Class[]{int.class};
        try {
            Method myMethod = delegate.getClass().getMethod("setManager",paramClasses);
            // The argument is boxed for the Object array, and invoke unboxes it again to match the
            // int parameter.
            Object[] paramValues = new Object[]{new Integer(manager)};
            myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    /**
     * Forwards to the delegate's getManager and unboxes the returned Integer the same way as
     * getEmployeeNumber.
     */
    public int getManager() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getManager",paramClasses);
            Object[] paramValues = new Object[]{};
            return (Integer)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public void setDepartment(int department) throws RemoteException {
        // As with setManager, the delegate must declare setDepartment with a primitive int
        // parameter.
        Class[] paramClasses = new Class[]{int.class};
        try {
            Method myMethod = delegate.getClass().getMethod("setDepartment",paramClasses);
            Object[] paramValues = new Object[]{new Integer(department)};
            myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public void setSalary(float salary) throws RemoteException {
        // float.class requires a primitive float parameter on the delegate; a double or Float
        // parameter does not match.
        Class[] paramClasses = new Class[]{float.class};
        try {
            Method myMethod = delegate.getClass().getMethod("setSalary",paramClasses);
            // The value is boxed as a Float and unboxed by invoke, for example 1500.5f goes in and
            // comes out unchanged.
            Object[] paramValues = new Object[]{new Float(salary)};
            myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    public float getSalary() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getSalary",paramClasses);
            Object[] paramValues = new Object[]{};
            // The cast requires a Float; a delegate returning a double would produce a boxed
            // Double and a wrapped ClassCastException.
            return (Float)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }

    /**
     * Forwards to the delegate's getDepartment and unboxes the returned Integer.
     */
    public int getDepartment() throws RemoteException {
        Class[] paramClasses = new Class[]{};
        try {
            Method myMethod = delegate.getClass().getMethod("getDepartment",paramClasses);
            Object[] paramValues = new Object[]{};
            return (Integer)myMethod.invoke(delegate,paramValues);
        } catch (InvocationTargetException ite) {
            if ((ite.getTargetException()) instanceof RemoteException) throw (RemoteException)ite.getTargetException();
            throw new RemoteException("",ite.getTargetException());
        } catch (RuntimeException re) { throw new RemoteException("",re);
        } catch (Exception e) { if (e instanceof RemoteException) throw (RemoteException)e; else throw new RemoteException("",e); }

    }


    /**
     * Resolves a parameter type by name for the lazily filled caches. A ClassNotFoundException
     * becomes NoClassDefFoundError, an Error; it is raised before each operation's try block, so
     * it reaches the caller unwrapped.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Receives every forwarded call; its runtime class decides which methods are found.
     */
    Object delegate;
    /**
     * When non-null, it is the POA that _default_POA returns in place of the inherited one.
     */
    POA poa;
    ORB orb;
    /**
     * The three class caches are null until the first operation that needs each type, and are then
     * shared by all instances.
     */
    static Class ejbObjectClass;
    static Class stringClass;
    static Class dateClass;
}
