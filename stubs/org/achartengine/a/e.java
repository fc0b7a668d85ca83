// Stand-in for the org.achartengine chart library (obfuscated names), written for this project;
// not the vendor's code. Point style of a series.
package org.achartengine.a;

public enum e {
    CIRCLE, SQUARE, TRIANGLE
}
