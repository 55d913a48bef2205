/*
 * Success variant of ActivationResult recording a code with used and seats counts. equals compares
 * all three, hashCode combines them with multiplier 31, and toString prints "Ok(code=...,
 * used=..., seats=...)".
 */
package app.features;

import kotlin.jvm.internal.Intrinsics;

final public class OkResult extends ActivationResult
{
    final public String code;
    final public int used;
    final public int seats;
    
    /**
     * The argument order is used, seats, code, which differs from the field and toString order.
     */
    public OkResult(final int used, final int seats, final String code) {
        super();
        // code is stored without a null check. hashCode dereferences it, so an instance used as a
        // hash key needs a non-null code.
        this.code = code;
        this.used = used;
        this.seats = seats;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OkResult)) {
            return false;
        }
        final OkResult ok = (OkResult)o;

        if( !Intrinsics.areEqual(code, ok.code)) return false;
        if (used != ok.used) return false;
        return seats == ok.seats;
    }
    
    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = result * 31 + used;
        result = result * 31 + seats;
        return result;
    }
    
    @Override
    public String toString() {
       
        final StringBuilder sb = new StringBuilder("Ok(code=");
        sb.append( this.code );
        sb.append(", used=");
        sb.append( this.used );
        sb.append(", seats=");
        sb.append( this.seats );
        sb.append(')');
        return sb.toString();
    }
}
