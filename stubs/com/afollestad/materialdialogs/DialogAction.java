// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs 0.9.x, built on the
// old support library and so not in this androidx build): which button of a MaterialDialog was
// pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
