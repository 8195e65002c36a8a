/*
 * Public facade over an abstract engine e: each call forwards to the held e. The listener setters
 * wrap the public listener types in e's own callback interfaces, so callbacks receive this v
 * instead of the engine. b is an all-empty implementation of a for subclassing, and d is a factory
 * interface that returns a v.
 */
package unnamed;

import android.view.animation.Interpolator;

public class v {
    private final e a;

    v(e impl) {
        this.a = impl;
    }

    public void a() {
        this.a.a();
    }

    public void a(float from, float to) {
        this.a.a(from, to);
    }

    public void a(int from, int to) {
        this.a.a(from, to);
    }

    public void a(long duration) {
        this.a.a(duration);
    }

    public void a(Interpolator interpolator) {
        this.a.a(interpolator);
    }

    /**
     * The engine's callbacks a, b and c are mapped to the listener's c, b and d; a null listener
     * clears the engine's callback.
     */
    public void a(final a listener) {
        if (listener != null) {
            this.a.a(new e.a() {
                @Override public void a() {
                    listener.c(v.this);
                }
                @Override public void b() {
                    listener.b(v.this);
                }
                @Override public void c() {
                    listener.d(v.this);
                }
            });
        } else {
            // The cast picks the e.a overload, since a bare null would be ambiguous among the
            // Interpolator, e.a and e.b overloads.
            this.a.a((e.a) null);
        }
    }

    /**
     * The engine's single e.b callback is forwarded as listener.a with this v; a null listener
     * clears it.
     */
    public void a(final c listener) {
        if (listener != null) {
            this.a.a(new e.b() {
                @Override public void a() {
                    listener.a(v.this);
                }
            });
        } else {
            this.a.a((e.b) null);
        }
    }

    public boolean b() {
        return this.a.b();
    }

    public int c() {
        return this.a.c();
    }

    public void d() {
        this.a.d();
    }

    public float e() {
        return this.a.e();
    }

    public void f() {
        this.a.f();
    }

    public long g() {
        return this.a.g();
    }

    interface a {
        void b(v animator);
        void c(v animator);
        void d(v animator);
    }

    public interface c {
        void a(v animator);
    }

    /*package*/static class b implements a {
        b() {
        }

        @Override
        public void b(v animator) {
        }

        @Override
        public void c(v animator) {
        }

        @Override
        public void d(v animator) {
        }
    }

    public interface d {
        v a();
    }

    /**
     * Inside e, the parameter types a and b resolve to e's own nested interfaces, not to v.a or
     * v.b.
     */
    abstract static class e {
        abstract void d();
        abstract void f();
        abstract boolean b();
        abstract void a();
        abstract int c();
        abstract void a(long duration);
        abstract void a(int from, int to);
        abstract void a(float from, float to);
        abstract void a(Interpolator interpolator);
        abstract void a(a listener);
        abstract void a(b listener);
        abstract long g();
        abstract float e();

        interface b {
            void a();
        }

        interface a {
            void a();
            void b();
            void c();
        }
    }
}
