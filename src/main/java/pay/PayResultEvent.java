package pay;

/** Posted over MessageBus when a payment ends. */
public class PayResultEvent {
    public final boolean paid;

    public PayResultEvent(boolean paid) {
        this.paid = paid;
    }
}
