package app.model4;

import a8.l0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public abstract class BaseEntity extends ParcelableBase {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Entities of the same class are equal when their ids match.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.areEqual(getClass(), obj.getClass())) {
            return false;
        }
        return l0_2.q(((BaseEntity) obj).getId(), getId());
    }

    public abstract String getId();

    public abstract long getTime();

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getId()});
    }

    public abstract void setId(String str);

    public abstract void setTime(long j);
}
