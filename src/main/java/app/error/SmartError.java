package app.error;

import hl.i_2;


public final class SmartError extends Throwable {
    public final Integer code;
    public final Throwable error;
    public final String message;
    /** The cause (the same as error), under the name the room-info screen reads it by. */
    public final Throwable throwable;

    public SmartError() {
        this(null, null, null, 7);
    }

    public SmartError(String message) {
        this(message, null, null, 6);
    }

    public SmartError(String message, Integer code) {
        this(message, code, null, 4);
    }

    public SmartError(String message, Integer code, Throwable cause) {
        this(message, code, cause, 0);
    }

    /**
     * Bits of i mark arguments to ignore: 1 drops str, 2 drops num, 4 drops th2. For example, 7
     * nulls all three and 6 keeps only the message.
     */
    public SmartError(String str, Integer num, Throwable th2, int i) {
        // The message and the cause also go to Throwable, so getMessage and getCause match the
        // fields.
        super((i & 1) != 0 ? null : str, (i & 4) != 0 ? null : th2);
        this.message = (i & 1) != 0 ? null : str;
        this.code = (i & 2) != 0 ? null : num;
        this.error = (i & 4) != 0 ? null : th2;
        this.throwable = this.error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmartError)) {
            return false;
        }
        SmartError smartError = (SmartError) obj;
        // Value equality over message, code and error; the cause is compared with its own equals.
        return i_2.a(this.message, smartError.message) && i_2.a(this.code, smartError.code) && i_2.a(this.error, smartError.error);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        int i3 = 0;
        // Computes (message*31 + code)*31 + error, with null counting as 0, to stay consistent
        // with equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.code;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Throwable th2 = this.error;
        if (th2 != null) {
            i3 = th2.hashCode();
        }
        return hashCode2 + i3;
    }

    public final boolean isUnauthorized() {
        Integer num = this.code;
        // A null code gives false.
        return num != null && num.intValue() == 401;
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("SmartError(message=");
        f.append(this.message);
        f.append(", code=");
        f.append(this.code);
        f.append(", error=");
        f.append(this.error);
        f.append(')');
        return f.toString();
    }

    /** The cause (the same as error and getCause()), as the field the comment screen reads. */
    /** The cause (the same as error), under the name the Java screens read it by. */
    public final Throwable cause = getCause();
}
