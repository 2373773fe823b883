/** Stands in for the DVR and its maker's library */
package com.dvr.avstream;

public interface AvStreamCallback {
}
