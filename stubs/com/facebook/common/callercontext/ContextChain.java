// Stand-in for Fresco fbcore's com.facebook.common.callercontext.ContextChain (not served): the
// chain of caller contexts an image request is made for. Used here as a type only.
package com.facebook.common.callercontext;

public class ContextChain {
}
