// Stand-in for StatusManager (com.banzhi.statusmanager), which no registry serves: marks the owner's
// public no-argument method that StatusManager calls when its empty view is tapped.
package com.banzhi.statusmanager.annotation;

import com.banzhi.statusmanager.enums.LoadType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ViewClick {
    LoadType[] value();
}
