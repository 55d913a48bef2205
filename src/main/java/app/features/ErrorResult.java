/*
 * Failure variant of ActivationResult that carries a non-null message. Equality, hashCode and the
 * "Error(message=...)" text all come from the message alone, so two errors with the same text are
 * equal.
 */
package app.features;

import com.dornerix.link.BridgesKt;

final public class ErrorResult extends ActivationResult
{
    final public String message;
    
    public ErrorResult(final String message) {
        super();
        // Rejecting null here is what lets equals and hashCode call message methods with no null
        // checks.
        BridgesKt.checkNotNullParameter("message", message);
        this.message = message;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResult)) {
            return false;
        }
        final ErrorResult errorResult = (ErrorResult)o;
        
        if( !message.equals(errorResult.message))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        return this.message.hashCode();
    }
    
    @Override
    public String toString() {
       
        final StringBuilder sb = new StringBuilder("Error(message=");
        sb.append( this.message );
        sb.append(")");
        return sb.toString();
    }
}
