package pay;

/** Posted over MessageBus when a payment ends. */
public class PayResultEvent {
}
