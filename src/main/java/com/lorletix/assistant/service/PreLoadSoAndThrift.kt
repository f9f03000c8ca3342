/*
 * Loads four native libraries in the order listed, then preloads serializer metadata for two
 * thrift class names. Nothing is caught here, so a failure in any step propagates and the steps
 * after it do not run.
 */
package com.lorletix.assistant.service

import app.assistant.HyperThriftSerializerCache
import app.assistant.NativeLibLoader

class PreLoadSoAndThrift {
  fun run() {
    NativeLibLoader.load("dexload")
    NativeLibLoader.load("coldstart")
    NativeLibLoader.load("guardianutil_jni")
    NativeLibLoader.load("oktigon")
    HyperThriftSerializerCache.getSerializer().metadata.preload("com.facebook.messenger.assistant.thrift.OacrInitParams")
    HyperThriftSerializerCache.getSerializer().metadata.preload("com.facebook.assistant.sdk.thrift.ActionDesc")
  }
}
