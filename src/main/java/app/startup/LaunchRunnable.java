/*
 * Runnable that does one of two startup steps for a StartupController. Action 0 passes
 * f1_2.h(owner) and a new b_2 block to CoroutineLauncher.launch; any other action marks the owner
 * ready.
 */
package app.startup;

import androidx.lifecycle.f1_2;

import app.coroutines.CoroutineLauncher;

public final class LaunchRunnable implements Runnable
{
    public final int action;
    public final StartupController owner;

    public LaunchRunnable(final StartupController owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Although default is written first, action 0 still goes to case 0. Every other value,
            // negatives included, reaches setReady(true).
            default: {
                this.owner.setReady(true);
                break;
            }
            case 0: {
                CoroutineLauncher.launch(f1_2.h(this.owner), null, null, new androidx.lifecycle.b_2(this.owner, null, 16), 3);
                break;
            }
        }
    }
}
