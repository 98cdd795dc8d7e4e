/*
 * Dispatches incoming CORBA requests for the employee remote interface to business methods that a
 * concrete subclass implements. The ORB hands each request to _invoke with an operation name, the
 * request stream and a reply handler. A static table, filled once at class load, maps each name to
 * the two-argument method of the same name here, and _invoke calls it by reflection. Each such
 * skeleton reads its arguments, calls the abstract business method of that name, and writes either
 * the result into a normal reply or a checked exception into an exception reply. The _this methods
 * and _all_interfaces tie the servant to the EmployeeRemote type and the repository IDs held by
 * _EmployeeRemote_Stub.
 */
package com.hp.mw.j2ee.containers.ejb.tutorials.cmp;

import com.iona.mapping.ValueHandler;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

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
import org.omg.PortableServer.Servant;

/**
 * Abstract because the eighteen business methods declared at the end have no body here; every
 * skeleton except getStubCodebase depends on one of them, so a subclass must supply all of them
 * before it can be activated.
 */
public abstract class _EmployeeRemote_Servant
  extends Servant
  implements InvokeHandler, EmployeeRemote
{
  /**
   * Maps an operation name to the reflective Method for the skeleton overload taking (InputStream,
   * ResponseHandler). It is written only in the static initializer and read by _invoke, so an
   * operation left out of it is rejected even if a matching skeleton method exists.
   */
  static Map methods = new HashMap();
  /**
   * These Class fields are caches filled on first need through classForName. ejbObjectClass and
   * employeeRemoteClass are filled lazily at the first isIdentical request or _this call; the
   * others are filled during class loading.
   */
  static Class ejbObjectClass;
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class servantClass;
  static Class employeeRemoteClass;

  static {
    // The shared signature of every skeleton. Passing it to getDeclaredMethod selects the
    // two-argument overload rather than the abstract business method of the same name, for example
    // remove(InputStream, ResponseHandler) and not remove().
    Class[] parameterTypes = {
      inputStreamClass == null ? ( inputStreamClass = classForName( "org.omg.CORBA.portable.InputStream" ) ) : inputStreamClass,
      responseHandlerClass == null ? ( responseHandlerClass = classForName( "org.omg.CORBA.portable.ResponseHandler" ) ) : responseHandlerClass
    };
    try {
      // Each lookup repeats the null check on servantClass; only the first resolves the class by
      // name, and the later ones reuse the cached value.
      methods.put( "remove", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "remove", parameterTypes ) );
      methods.put( "getEJBHome", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getEJBHome", parameterTypes ) );
      methods.put( "getHandle", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getHandle", parameterTypes ) );
      methods.put( "getPrimaryKey", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getPrimaryKey", parameterTypes ) );
      methods.put( "isIdentical", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "isIdentical", parameterTypes ) );
      methods.put( "getName", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getName", parameterTypes ) );
      methods.put( "setName", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "setName", parameterTypes ) );
      methods.put( "setJob", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "setJob", parameterTypes ) );
      methods.put( "getJob", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getJob", parameterTypes ) );
      methods.put( "setHireDate", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "setHireDate", parameterTypes ) );
      methods.put( "getHireDate", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getHireDate", parameterTypes ) );
      methods.put( "getEmployeeNumber", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getEmployeeNumber", parameterTypes ) );
      methods.put( "setManager", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "setManager", parameterTypes ) );
      methods.put( "getManager", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getManager", parameterTypes ) );
      methods.put( "setDepartment", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "setDepartment", parameterTypes ) );
      methods.put( "setSalary", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "setSalary", parameterTypes ) );
      methods.put( "getSalary", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getSalary", parameterTypes ) );
      methods.put( "getDepartment", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getDepartment", parameterTypes ) );
      // getStubCodebase has no business method behind it, so the table holds nineteen entries
      // against eighteen abstract methods.
      methods.put( "getStubCodebase", ( servantClass == null ? ( servantClass = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp._EmployeeRemote_Servant" ) ) : servantClass ).getDeclaredMethod( "getStubCodebase", parameterTypes ) );
    } catch ( NoSuchMethodException ex ) {
      // Because it is thrown from a static initializer, this reaches the first user of the class
      // as ExceptionInInitializerError, and the class cannot be initialized after that.
      throw new BAD_OPERATION( ex.toString() );
    }
  }

  /**
   * Ignores poa and objectId, so every object served through this class reports the same
   * repository ID list, the array the client stub class declares.
   */
  public String[] _all_interfaces( org.omg.PortableServer.POA poa, byte[] objectId ) {
    return _EmployeeRemote_Stub._interfaces;
  }

  /**
   * This is the entry point the ORB calls for every request; the returned stream is the normal or
   * exception reply that the selected skeleton built.
   */
  public OutputStream _invoke( String method,
                               InputStream in,
                               ResponseHandler reply ) {

    Method realMethod = ( Method ) methods.get( method );
    // An operation name not in the table, including one that differs only in case, becomes a
    // BAD_OPERATION system exception for the caller.
    if ( realMethod == null ) {
      throw new BAD_OPERATION( "no such method : " + method );
    }

    try {
      // Passing this as the target makes the skeleton run on the subclass instance, so its calls
      // to the abstract methods reach the subclass's business logic.
      return ( OutputStream ) realMethod.invoke( this, new Object [] {in, reply} );
    } catch ( InvocationTargetException ite ) {
      // Unwraps the exception the skeleton threw, so the ORB receives the original exception and
      // not the reflection wrapper. Any other than a system exception goes as UnknownException,
      // which carries it to the client.
      if ( ite.getTargetException() instanceof SystemException ) throw ( SystemException ) ite.getTargetException();
      throw new UnknownException( ite.getTargetException() );
    } catch ( IllegalAccessException iae ) {
      // The table holds only public skeletons, so access is normally granted; if it is refused,
      // the request fails with a BAD_OPERATION that has no message.
      throw new BAD_OPERATION();
    }
  }

  /**
   * The remove skeleton has no arguments to read, and it is the only skeleton that also catches
   * RemoveException, which it reports in the same way as a RemoteException.
   */
  public OutputStream remove( InputStream in, ResponseHandler reply ) {

    try {
      remove();
      // createReply is called only after the business call returns, so a thrown exception never
      // leaves a normal reply half-started.
      return reply.createReply();
    } catch ( RemoteException ex ) {
      // A checked exception goes into an exception reply. An unchecked one escapes the skeleton
      // and reaches _invoke wrapped in InvocationTargetException.
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    } catch ( RemoveException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getEJBHome( InputStream in, ResponseHandler reply ) {

    try {
      javax.ejb.EJBHome ret = getEJBHome();
      OutputStream out = reply.createReply();
      // The home is sent as a remote object reference rather than copied by value, so the client
      // receives something it can invoke.
      Util.writeRemoteObject( out, ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getHandle( InputStream in, ResponseHandler reply ) {

    try {
      javax.ejb.Handle ret = getHandle();
      OutputStream out = reply.createReply();
      // Unlike the home reference above, the Handle is written as a serializable value.
      ValueHandler.writeValue( out, ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getPrimaryKey( InputStream in, ResponseHandler reply ) {

    try {
      java.lang.Object ret = getPrimaryKey();
      OutputStream out = reply.createReply();
      // The key is marshalled by value. A key that is not Serializable fails this cast with
      // ClassCastException, which _invoke then reports as UnknownException.
      ValueHandler.writeValue( out, ( Serializable ) ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream isIdentical( InputStream in, ResponseHandler reply ) {

    // The argument is read and narrowed to EJBObject before the try. A read or narrowing failure
    // therefore escapes the RemoteException handler and goes through _invoke instead.
    javax.ejb.EJBObject obj = ( javax.ejb.EJBObject ) PortableRemoteObject.narrow( in.read_Object(), ejbObjectClass == null ? ( ejbObjectClass = classForName( "javax.ejb.EJBObject" ) ) : ejbObjectClass );
    try {
      boolean ret = isIdentical( obj );
      OutputStream out = reply.createReply();
      out.write_boolean( ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getName( InputStream in, ResponseHandler reply ) {

    try {
      java.lang.String ret = getName();
      OutputStream out = reply.createReply();
      // Strings go through ValueHandler as values, whereas the int and float attributes use the
      // stream's primitive write calls.
      ValueHandler.writeValue( out, ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream setName( InputStream in, ResponseHandler reply ) {

    // The single argument is unmarshalled before the try, so a failed read is not turned into an
    // exception reply here.
    String name = ( ( java.lang.String ) ValueHandler.readValue( in ) );
    try {
      setName( name );
      return reply.createReply();
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream setJob( InputStream in, ResponseHandler reply ) {

    String job = ( ( java.lang.String ) ValueHandler.readValue( in ) );
    try {
      setJob( job );
      return reply.createReply();
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getJob( InputStream in, ResponseHandler reply ) {

    try {
      java.lang.String ret = getJob();
      OutputStream out = reply.createReply();
      ValueHandler.writeValue( out, ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream setHireDate( InputStream in, ResponseHandler reply ) {

    // The Date is read as a serialized value and then cast, so a value of another type on the wire
    // fails with ClassCastException before setHireDate runs.
    java.util.Date hireDate = ( ( java.util.Date ) ValueHandler.readValue( in ) );
    try {
      setHireDate( hireDate );
      return reply.createReply();
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getHireDate( InputStream in, ResponseHandler reply ) {

    try {
      java.util.Date ret = getHireDate();
      OutputStream out = reply.createReply();
      ValueHandler.writeValue( out, ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getEmployeeNumber( InputStream in, ResponseHandler reply ) {

    try {
      int ret = getEmployeeNumber();
      OutputStream out = reply.createReply();
      // A CORBA long is 32 bits, matching a Java int, so write_long carries the full int range;
      // for example, 2147483647 arrives unchanged.
      out.write_long( ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream setManager( InputStream in, ResponseHandler reply ) {

    // read_long returns a Java int, so the manager number crosses the wire as a 32-bit value in
    // the same way getManager writes it.
    int manager = in.read_long();
    try {
      setManager( manager );
      return reply.createReply();
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getManager( InputStream in, ResponseHandler reply ) {

    try {
      int ret = getManager();
      OutputStream out = reply.createReply();
      out.write_long( ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream setDepartment( InputStream in, ResponseHandler reply ) {

    int department = in.read_long();
    try {
      setDepartment( department );
      return reply.createReply();
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream setSalary( InputStream in, ResponseHandler reply ) {

    // IDL float matches Java float, so the salary reaches setSalary with no widening or rounding.
    float salary = in.read_float();
    try {
      setSalary( salary );
      return reply.createReply();
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getSalary( InputStream in, ResponseHandler reply ) {

    try {
      float ret = getSalary();
      OutputStream out = reply.createReply();
      out.write_float( ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  public OutputStream getDepartment( InputStream in, ResponseHandler reply ) {

    try {
      int ret = getDepartment();
      OutputStream out = reply.createReply();
      out.write_long( ret );
      return out;
    } catch ( RemoteException ex ) {
      OutputStream out = reply.createExceptionReply();
      ValueHandler.writeException( out, ex );
      return out;
    }
  }
  /**
   * The only skeleton without a business method. It passes getClass(), which at runtime is the
   * concrete subclass rather than this abstract class, to the library helper, and that helper
   * builds the reply itself.
   */
  public OutputStream getStubCodebase( InputStream in, ResponseHandler reply ) {

    return com.iona.mapping.Util.getStubCodebase( getClass(), in, reply );
  }

  /**
   * Returns this servant's reference narrowed to EmployeeRemote. Servant._this_object without an
   * ORB yields the target of the current request, or activates the servant implicitly when there
   * is none.
   */
  public org.omg.CORBA.Object _this () {
  return (org.omg.CORBA.Object) PortableRemoteObject.narrow(super._this_object(), employeeRemoteClass == null ? ( employeeRemoteClass  = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeRemote" )) : employeeRemoteClass);
}

  /**
   * Same as the no-argument form, except that the given ORB is used to obtain the reference when
   * the servant is not in a request.
   */
  public org.omg.CORBA.Object _this (ORB orb) {
  return (org.omg.CORBA.Object) PortableRemoteObject.narrow(super._this_object(orb), employeeRemoteClass == null ? ( employeeRemoteClass  = classForName( "com.hp.mw.j2ee.containers.ejb.tutorials.cmp.EmployeeRemote" )) : employeeRemoteClass);
}

  /**
   * A concrete subclass implements these business methods, and each skeleton above calls the one
   * of the same name, marshalling its argument and result.
   */
  public abstract int getDepartment() throws java.rmi.RemoteException;
  public abstract float getSalary() throws java.rmi.RemoteException;
  public abstract void setSalary(float newSalary) throws java.rmi.RemoteException;
  public abstract void setDepartment(int newDepartment) throws java.rmi.RemoteException;
  public abstract java.lang.String getName() throws java.rmi.RemoteException;
  public abstract void setName(java.lang.String newName) throws java.rmi.RemoteException;
  public abstract int getManager() throws java.rmi.RemoteException;
  public abstract void setManager(int newManager) throws java.rmi.RemoteException;
  public abstract int getEmployeeNumber() throws java.rmi.RemoteException;
  public abstract java.util.Date getHireDate() throws java.rmi.RemoteException;
  public abstract void setHireDate(java.util.Date newHireDate) throws java.rmi.RemoteException;
  public abstract java.lang.String getJob() throws java.rmi.RemoteException;
  public abstract void setJob(java.lang.String newJob) throws java.rmi.RemoteException;
  /**
   * remove is the only abstract method that declares RemoveException, which its skeleton catches
   * next to RemoteException.
   */
  public abstract void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException;
  public abstract boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException;
  public abstract java.lang.Object getPrimaryKey() throws java.rmi.RemoteException;
  public abstract javax.ejb.Handle getHandle() throws java.rmi.RemoteException;
  public abstract javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so this method
   * can be used inside the static block and the inline null-check expressions without a try block.
   * Class.forName here resolves through this class's defining loader.
   */
  static Class classForName( String className ) {

    try {
      return Class.forName( className );
    } catch ( ClassNotFoundException cnfe ) {
      throw new NoClassDefFoundError( cnfe.getMessage() );
    }
  }

}
