// Stand-in for AndroidPicker's AddressLoader (AndroidPicker is not served).
package com.github.gzuliyujiang.wheelpicker.contract;

/** Gets the address text, has the parser make entities of it and hands them to the receiver. */
public interface AddressLoader {
    void loadJson(AddressReceiver receiver, AddressParser parser);
}
