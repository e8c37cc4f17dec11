/*
 * Declares the app's main activity, which inherits all behaviour from MainActivity2.
 */
package com.selvodor.toeicguru;

import fuck.MainActivity2;

public class MainActivity extends MainActivity2 {
}
