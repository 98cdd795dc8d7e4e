/*
 * Turns incoming CORBA requests for the employee home interface into calls on abstract home
 * methods that a subclass implements. At class load, a static block builds a table that maps each
 * operation name to a handler method with the signature (InputStream, ResponseHandler). The ORB
 * calls _invoke, which looks up the handler and calls it by reflection. Each handler except
 * getStubCodebase reads its arguments from the stream, calls the matching business method, and
 * writes either the result or a checked exception into a reply made by the ResponseHandler. The
 * _this methods return this servant's object reference, narrowed to EmployeeHome.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.iona.mapping.ValueHandler;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract skeleton: a subclass supplies the home operations, and the ORB reaches them through the
 * InvokeHandler entry point, _invoke.
 */
public abstract class _EmployeeHome_Servant
 extends Servant
 implements InvokeHandler, EmployeeHome
{
    /**
     * Maps operation names to handler Methods. It is filled once in the static block and shared by
     * all instances. Each key must match the operation name the client sends. The two overloaded
     * removes get distinct keys by adding their parameter type to the name.
     */
    static Map methods = new HashMap();
    /**
     * These Class objects are resolved by name in the static block; employeeHomeClass is also the
     * target type for narrowing in _this.
     */
    private final static Class inputStreamClass;
    private final static Class responseHandlerClass;
    private final static Class thisServantClass;
    private final static Class employeeHomeClass;


/**
 * Returns the stub's repository ID list whatever POA and object id are given, so every object
 * served by this class reports the same interfaces.
 */
public String[] _all_interfaces(POA poa, byte[] objectId)
{
    return _EmployeeHome_Stub._interfaces;
}

/**
 * Dispatches by operation name. A name that is not in the table is rejected with BAD_OPERATION
 * before anything is read from the stream. The chosen handler gets the same stream and handler and
 * returns the reply it built.
 */
public OutputStream _invoke(String methodName, InputStream _is,
                            ResponseHandler _handler)
{
    Method method = (Method)methods.get(methodName);
    if (method == null)
        throw new BAD_OPERATION("no such method : " + methodName);
    try
    {
        // The argument array must match the two-element parameter list used to look the handlers
        // up in the static block.
        return (OutputStream)method.invoke(this, new Object[]{_is, _handler});
    }
    catch (InvocationTargetException exception)
    {
        // The reflection wrapper is stripped so the ORB sees the handler's own exception. Each
        // handler has already turned its checked exceptions into exception replies, so only
        // unchecked ones reach this point. Any other than a system exception goes as
        // UnknownException, which carries it to the client.
        if (exception.getTargetException() instanceof SystemException)
            throw (SystemException)exception.getTargetException();
        throw new UnknownException(exception.getTargetException());
    }
    catch (IllegalAccessException exception)
    {
        // An access failure on the reflective call is reported as BAD_OPERATION with no message.
        throw new BAD_OPERATION();
    }
}

/**
 * Removes an entity by its Handle. The result is void, so success gives an empty normal reply.
 * Either checked exception is written into an exception reply instead of being thrown.
 */
public OutputStream remove__javax_ejb_Handle(InputStream _is,
                                             ResponseHandler _handler)
{
    Handle primary_key = (Handle)ValueHandler.readValue(_is);
    try
    {
        remove(primary_key);
        return _handler.createReply();
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoveException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

/**
 * Overload of remove that takes a primary key; its mangled name keeps it apart from the Handle
 * version in the table.
 */
public OutputStream remove__java_lang_Object(InputStream _is,
                                             ResponseHandler _handler)
{
    Object primary_key = ValueHandler.readValue(_is);
    try
    {
        remove(primary_key);
        return _handler.createReply();
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoveException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

/**
 * The metadata is cast to Serializable before it is written as a value. A result that is not
 * Serializable raises ClassCastException, which _invoke forwards as UnknownException.
 */
public OutputStream getEJBMetaData(InputStream _is, ResponseHandler _handler)
{
    try
    {
        EJBMetaData _result = getEJBMetaData();
        OutputStream _os = _handler.createReply();
        ValueHandler.writeValue(_os, (Serializable)_result);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

/**
 * Takes no arguments. The home handle is marshalled by value, so the client receives a copy rather
 * than a remote reference.
 */
public OutputStream getHomeHandle(InputStream _is, ResponseHandler _handler)
{
    try
    {
        HomeHandle _result = getHomeHandle();
        OutputStream _os = _handler.createReply();
        ValueHandler.writeValue(_os, _result);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

public OutputStream create(InputStream _is, ResponseHandler _handler)
{
    // Arguments must be read in the exact order and types the stub writes them: emp_id, name,
    // job, mgr_id, hire_date, salary, dept_no. read_long reads a 32-bit CORBA long, which fits
    // an int.
    int _local_emp_id = _is.read_long();    
    String _local_name = (String)ValueHandler.readValue(_is);
    String _local_job = (String)ValueHandler.readValue(_is);
    int _local_mgr_id = _is.read_long();    
    Date _local_hire_date = (Date)ValueHandler.readValue(_is);
    float _local_salary = _is.read_float();    
    int _local_dept_no = _is.read_long();    
    try
    {
        // The new entity goes back as a remote object reference through Util.writeRemoteObject,
        // not as a serialized copy, so later calls from the client go to the server.
        EmployeeRemote _result = create(_local_emp_id, _local_name, _local_job, _local_mgr_id, _local_hire_date, _local_salary, _local_dept_no);
        OutputStream _os = _handler.createReply();
        Util.writeRemoteObject(_os, _result);
        return _os;
    }
    catch (CreateException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

public OutputStream findByPrimaryKey(InputStream _is, ResponseHandler _handler)
{
    // The key is read as a value and cast; a key of any other type fails here with
    // ClassCastException, before the finder runs.
    EmployeePK _local_primary_key = (EmployeePK)ValueHandler.readValue(_is);
    try
    {
        EmployeeRemote _result = findByPrimaryKey(_local_primary_key);
        OutputStream _os = _handler.createReply();
        Util.writeRemoteObject(_os, _result);
        return _os;
    }
    catch (FinderException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

public OutputStream findByName(InputStream _is, ResponseHandler _handler)
{
    String _local_name = (String)ValueHandler.readValue(_is);
    try
    {
        // Multi-row finders return an Enumeration that is sent by value. It must be Serializable,
        // or the cast fails and the client gets UnknownException; a single-entity finder instead
        // returns a remote reference.
        Enumeration _result = findByName(_local_name);
        OutputStream _os = _handler.createReply();
        ValueHandler.writeValue(_os, (Serializable)_result);
        return _os;
    }
    catch (FinderException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

public OutputStream findByPrimaryId(InputStream _is, ResponseHandler _handler)
{
    // The id comes in as a 32-bit CORBA long, the same encoding used for emp_id in create.
    int _local_id = _is.read_long();    
    try
    {
        EmployeeRemote _result = findByPrimaryId(_local_id);
        OutputStream _os = _handler.createReply();
        Util.writeRemoteObject(_os, _result);
        return _os;
    }
    catch (FinderException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

public OutputStream findByManager(InputStream _is, ResponseHandler _handler)
{
    // Same pattern as findByName: an int argument goes in and a serialized Enumeration comes back.
    int _local_mgr_id = _is.read_long();    
    try
    {
        Enumeration _result = findByManager(_local_mgr_id);
        OutputStream _os = _handler.createReply();
        ValueHandler.writeValue(_os, (Serializable)_result);
        return _os;
    }
    catch (FinderException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

public OutputStream findByDepartment(InputStream _is, ResponseHandler _handler)
{
    // The department number is read as a CORBA long; the matching results go back by value.
    int _local_dept_no = _is.read_long();    
    try
    {
        Enumeration _result = findByDepartment(_local_dept_no);
        OutputStream _os = _handler.createReply();
        ValueHandler.writeValue(_os, (Serializable)_result);
        return _os;
    }
    catch (FinderException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

public OutputStream findByHireDate(InputStream _is, ResponseHandler _handler)
{
    // The date is read as a value object; the cast requires the client to have sent a Date.
    Date _local_hire_date = (Date)ValueHandler.readValue(_is);
    try
    {
        Enumeration _result = findByHireDate(_local_hire_date);
        OutputStream _os = _handler.createReply();
        ValueHandler.writeValue(_os, (Serializable)_result);
        return _os;
    }
    catch (FinderException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }
    catch (RemoteException ex)
    {
        OutputStream _os = _handler.createExceptionReply();
        ValueHandler.writeException(_os, ex);
        return _os;
    }        
}

/**
 * The only handler with no abstract counterpart: the codebase reply is built entirely by the
 * mapping library from this runtime class.
 */
public OutputStream getStubCodebase(InputStream _is, ResponseHandler _handler)
{
    return com.iona.mapping.Util.getStubCodebase(getClass(), _is, _handler);
}

/**
 * Business methods the subclass implements; the handlers above call them. Each handler catches
 * only the checked exceptions declared here, so any other exception thrown by an implementation
 * reaches _invoke.
 */
public abstract Enumeration findByHireDate(Date hire_date)
    throws FinderException, RemoteException;

public abstract Enumeration findByDepartment(int dept_no)
    throws FinderException, RemoteException;

public abstract Enumeration findByManager(int mgr_id)
    throws FinderException, RemoteException;

public abstract EmployeeRemote findByPrimaryId(int id) 
    throws FinderException, RemoteException;

public abstract Enumeration findByName(String name)
    throws FinderException, RemoteException;

public abstract EmployeeRemote findByPrimaryKey(EmployeePK primary_key)
    throws FinderException, RemoteException;

public abstract EmployeeRemote create(int emp_id,
                                      String name,
                                      String job,
                                      int mgr_id,
                                      Date hire_date,
                                      float salary,
                                      int dept_no)
    throws CreateException, RemoteException;

public abstract void remove(Handle h)
    throws RemoteException, RemoveException;

public abstract void remove(Object primary_key)
    throws RemoteException, RemoveException;

public abstract HomeHandle getHomeHandle()
    throws RemoteException;

public abstract EJBMetaData getEJBMetaData()
    throws RemoteException;

/**
 * Gets this servant's object reference and narrows it to EmployeeHome, so callers receive a
 * reference typed to the home interface.
 */
public org.omg.CORBA.Object _this()
{
    return (org.omg.CORBA.Object) 
	(PortableRemoteObject.narrow( _this_object(), employeeHomeClass));
}

/**
 * Same as _this(), but the reference is obtained through the given ORB.
 */
public org.omg.CORBA.Object _this(ORB orb)
{
    return (org.omg.CORBA.Object) 
	(PortableRemoteObject.narrow(_this_object(orb), employeeHomeClass));
}

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so a missing class makes
     * initialization of this class fail instead of being caught as a checked exception.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException exception)
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
    /**
     * Runs once when the class loads, before any request can be dispatched. The Class fields are
     * resolved first, because the method lookups below depend on them. getDeclaredMethod searches
     * only this class, so handlers must be declared here and not in a subclass. A missing handler
     * throws BAD_OPERATION from the initializer, and the JVM wraps that in
     * ExceptionInInitializerError, which leaves the class unusable.
     */
    static
    {
        inputStreamClass = 
          classForName ("org.omg.CORBA.portable.InputStream");
        responseHandlerClass =
          classForName ("org.omg.CORBA.portable.ResponseHandler");
        thisServantClass = 
          classForName ("com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeHome_Servant");
        employeeHomeClass = 
          classForName ("com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeHome");
        // Looking up by (InputStream, ResponseHandler) picks the handler and not the abstract
        // method with the same name; for example, create(InputStream, ResponseHandler) is found,
        // not create(int, String, String, int, Date, float, int).
        Class[] parameterTypes =
            {inputStreamClass, responseHandlerClass};
        try
        {
            // Each table key is the operation name the client sends, which is also the name of the
            // handler looked up for it; for the removes, the mangled names are used as both.
            methods.put("remove__javax_ejb_Handle",
                        thisServantClass.getDeclaredMethod("remove__javax_ejb_Handle", parameterTypes));
            methods.put("remove__java_lang_Object",
                        thisServantClass.getDeclaredMethod("remove__java_lang_Object", parameterTypes));
            methods.put("getEJBMetaData",
                        thisServantClass.getDeclaredMethod("getEJBMetaData", parameterTypes));
            methods.put("getHomeHandle",
                        thisServantClass.getDeclaredMethod("getHomeHandle", parameterTypes));
            methods.put("create",
                        thisServantClass.getDeclaredMethod("create", parameterTypes));
            methods.put("findByPrimaryKey",
                        thisServantClass.getDeclaredMethod("findByPrimaryKey", parameterTypes));
            methods.put("findByName",
                        thisServantClass.getDeclaredMethod("findByName", parameterTypes));
            methods.put("findByPrimaryId",
                        thisServantClass.getDeclaredMethod("findByPrimaryId", parameterTypes));
            methods.put("findByManager",
                        thisServantClass.getDeclaredMethod("findByManager", parameterTypes));
            methods.put("findByDepartment",
                        thisServantClass.getDeclaredMethod("findByDepartment", parameterTypes));
            methods.put("findByHireDate",
                        thisServantClass.getDeclaredMethod("findByHireDate", parameterTypes));
            methods.put("getStubCodebase",
                        thisServantClass.getDeclaredMethod("getStubCodebase", parameterTypes));
        }
        catch (NoSuchMethodException exception)
        {
            // The NoSuchMethodException text is kept in the BAD_OPERATION message, so the failed
            // lookup can be identified.
            throw new BAD_OPERATION(exception.toString());
        }
    }
}
