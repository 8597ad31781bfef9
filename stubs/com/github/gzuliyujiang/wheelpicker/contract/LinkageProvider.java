// Stand-in for AndroidPicker's LinkageProvider (AndroidPicker is not served): the members its stand-in wheels use.
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

/** The data of three linked wheels: each level's options depend on the choices above it. */
public interface LinkageProvider {
    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);
}
