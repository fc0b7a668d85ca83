// Stand-in for the GDT (Tencent) ad SDK's UnifiedBannerADListener, written for this project;
// not the vendor's code. onADReceive(): an ad loaded (loadAD() calls it); onNoAD(code): no ad
// (the stand-in never calls it).
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(int errorCode);
}
