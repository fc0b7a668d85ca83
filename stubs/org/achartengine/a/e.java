// Stand-in for the org.achartengine chart library (as the app calls it), written for this project;
// not the vendor's code. Point style of a series.
package org.achartengine.a;

/**
 * The achartengine point-style enum offers more styles than these.
 */
public enum e {
    CIRCLE, SQUARE, TRIANGLE
}
