/*
 * Declares one no-argument callback that implementers fill in to react to a dialog click.
 */
package com.valrorex.lawyer.interfaces;

public interface OnDialogClickListener {

    void onDialogClick();

}
