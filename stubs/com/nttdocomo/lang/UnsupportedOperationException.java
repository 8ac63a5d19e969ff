// Stand-in for the DoJa phone API (com.nttdocomo.lang), which can't be had off the phone.
package com.nttdocomo.lang;

public class UnsupportedOperationException extends RuntimeException {
}
