// Stand-in for StatusManager (com.banzhi.statusmanager), which no registry serves: which status view
// a @ViewClick method answers; the app only uses BOTH.
package com.banzhi.statusmanager.enums;

public enum LoadType {
    BOTH
}
