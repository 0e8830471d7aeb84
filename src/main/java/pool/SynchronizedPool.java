/*
 * Wraps acquire, release and releaseSafe of ObjectPool in a block synchronized on one private lock
 * object, so calls from different threads run one at a time on the pool's state.
 */
package pool;

public final class SynchronizedPool extends ObjectPool {
   public final Object lock;

   public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
      this.lock = new Object();
   }

   @Override
   public final Object acquire() {
      Object instance;
      synchronized(this.lock) {
         instance = super.acquire();
      }

      return instance;
   }

   @Override
   public final void release(Object instance) {
      synchronized(this.lock) {
         super.release(instance);
      }
   }

   @Override
   public final boolean releaseSafe(Object instance) {
      boolean released;
      synchronized(this.lock) {
         released = super.releaseSafe(instance);
      }

      return released;
   }
}
