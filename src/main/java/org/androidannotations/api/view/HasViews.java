package org.androidannotations.api.view;

import android.view.View;

/**
 * Build fix: replaces androidannotations-api 3.3.2's HasViews, whose non-generic findViewById
 * clashes with Activity's generic findViewById of API 26 and later (same erased signature).
 */
public interface HasViews {

    <T extends View> T findViewById(int id);
}
