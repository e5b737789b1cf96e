package com.privaza.wordslovo;

public final class BuildConfig {
}
