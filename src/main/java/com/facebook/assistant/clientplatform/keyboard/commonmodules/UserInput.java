package com.facebook.assistant.clientplatform.keyboard.commonmodules;

import java.util.ArrayList;
import java.util.List;

/** The word the user is typing (text), the earlier words of the input and the candidates shown for it. */
public final class UserInput {
    public String text = "";
    public List history = new ArrayList();
    public List candidates = new ArrayList();
}
