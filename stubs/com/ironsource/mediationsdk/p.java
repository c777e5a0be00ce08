// STAND-IN for the ironSource ad SDK (not rebuilt; no registry reached here serves it).
// The mediation SDK's message listener type.
package com.ironsource.mediationsdk;

public class p {
    public interface c {
        void a(String message);
    }
}
