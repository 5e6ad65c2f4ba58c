package com.android.gltext.lib;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static final int ic_launcher = 2131165348;
    }

    public static final class layout {
        private layout() {}
        public static final int main = 2131361802;
    }
}
