// Stand-in for QMUI arch's LatestVisitRecord annotation (module not served): a marker; nothing in the app reads the record.
package com.qmuiteam.qmui.arch.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LatestVisitRecord {
    boolean onlyForDebug() default false;
}
