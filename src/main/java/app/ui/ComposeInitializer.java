/*
 * Creating one reads the static field v0.i_2.a, which loads and initializes that class first.
 */
package app.ui;

public final class ComposeInitializer implements v0.j_2 {
    public ComposeInitializer() {
        v0.i_2.a.getClass();
    }
}
