/*
 * Forwards three callback interfaces to target and extra. d passes extra as contexts to
 * scheduler.c.n and returns null, f hands extra as an Intent to the receiver's a, and b switches
 * on kind.
 */
package app.scheduling;

import android.content.Context;
import android.content.Intent;

import app.scheduling.m_2;

import gb.z_2;

public final class TaskAdapter implements c7.b_2.a_2,
        j8.d, j8.a_2 {

    public final int kind;

    public final Object target;
    public final Object extra;

    public TaskAdapter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object d() {
        m_2 scheduler = (m_2) target;
        Iterable contexts = (Iterable) extra;

        scheduler.c.n(contexts);

        return null;
    }

    @Override
    public final void f(j8.i_2 task) {
        gb.i_2 receiver2 = (gb.i_2) target;
        Intent extra = (Intent) this.extra;

        receiver2.a(extra);
    }

    @Override
    public final Object b(j8.i_2 task) {
        switch (kind) {
            case 2:
                Context receiver2 = (Context) target;
                Intent extra2 = (Intent) extra;
                // Kind 2 continues with gb.m_2.a only when q7.d.a() holds and the task's result is
                // 402; otherwise the task is returned as is.
                return q7.d.a() && ((Integer) task.i()).intValue() == 402
                        ? gb.m_2.a(receiver2, extra2).e(new gb.l_2(0), new aa.o(9)) : task;

            default:
                z_2 receiver3 = (z_2) target;
                String pair = (String) extra;
                // Other kinds remove the key from receiver3.b while holding receiver3's lock and
                // return the same task.
                synchronized (receiver3) {
                    receiver3.b.remove(pair);
                    return task;
                }
        }
    }
}
