/*
 * Invokes a stored method on a fixed receiver with the requested class, returning that method's
 * result as the instance for that class.
 */
package app.reflect;

import com.bumptech.glide.e_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends e_2 {
  public final Method method;
  public final Object receiver;

  public ReflectiveInstanceCreator(Method method, Object receiver) {
    this.method = method;
    this.receiver = receiver;
  }

  @Override
  public final Object n(Class type) throws IllegalAccessException, InvocationTargetException {
    e_2.b(type);
    return this.method.invoke(this.receiver, type);
  }
}
