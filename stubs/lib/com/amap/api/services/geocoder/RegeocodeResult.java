// Stand-in for the AMap search SDK (com.amap.api.services), which needs AMap's servers and cannot
// run here: the answer to a reverse
// lookup (point to address). The app never asks one, it only implements the callback.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
