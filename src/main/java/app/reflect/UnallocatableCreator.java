/*
 * Creator that never produces an instance and always throws UnsupportedOperationException.
 */
package app.reflect;

import com.bumptech.glide.e_2;

public final class UnallocatableCreator extends e_2 {
  @Override
  public final Object n(final Class type) {
    throw new UnsupportedOperationException("Cannot allocate " + type);
  }
}
