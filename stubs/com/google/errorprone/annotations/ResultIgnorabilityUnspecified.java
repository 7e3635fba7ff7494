// Stand-in for Error Prone's ResultIgnorabilityUnspecified, which the Play services copy zao.java
// carries and no published error_prone_annotations holds. It only marks a method whose result may
// be ignored; nothing reads it.
package com.google.errorprone.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ResultIgnorabilityUnspecified {}
