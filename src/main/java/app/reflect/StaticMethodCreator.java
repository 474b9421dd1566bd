/*
 * Invokes a stored static method with the requested class and a fixed int code, returning its
 * result as the new instance.
 */
package app.reflect;

import com.bumptech.glide.e_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticMethodCreator extends e_2 {
  public final Method method;
  public final int code;

  public StaticMethodCreator(int code, Method method) {
    this.method = method;
    this.code = code;
  }

  @Override
  public final Object n(Class type) throws IllegalAccessException, InvocationTargetException {
    e_2.b(type);
    return this.method.invoke(null, type, this.code);
  }
}
