/*
 * AlertDialog that builds its title, message and two buttons in its constructor and shows itself
 * at once, so creating it is enough to display it.
 */
package com.mimenix.game.sdk.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alvelix.huluwa.belrevex.R;

/**
 * The game's own exit confirmation, shown as soon as it is created. Confirming ends the game;
 * cancelling closes the dialog.
 */
public class ExitGameDialog extends AlertDialog {

    public ExitGameDialog(final Activity activity) {
        super(activity);
        setTitle(R.string.prompt);
        setMessage(activity.getString(R.string.exit_game_tips));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
                // The process is killed right after finish, so later lifecycle callbacks such as
                // onDestroy cannot be relied on to run.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
        show();
    }
}
