/*
 * Invokes a stored static method with the requested class and Object.class, returning whatever
 * that method produces as the instance for that class.
 */
package app.reflect;

import com.bumptech.glide.e_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ClassArgMethodCreator extends e_2 {
  public final Method method;

  public ClassArgMethodCreator(Method method) {
    this.method = method;
  }

  @Override
  public final Object n(Class type) throws IllegalAccessException, InvocationTargetException {
    e_2.b(type);
    return this.method.invoke(null, type, Object.class);
  }
}
