/*
 * A single no-argument callback, endTimeAttach, for an implementer to handle.
 */
package com.dallavan.photoeditor.catface.ui.interfaces;

public interface ITimeProgessbar {
    void endTimeAttach();
}
