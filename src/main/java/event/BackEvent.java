package event;

/** Asks the screen that handles it to go back. */
public class BackEvent {
}
