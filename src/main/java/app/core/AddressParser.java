/*
 * Turns a "code,name;code,name" string into a province, city and county tree. Each code is
 * classified by its digits: characters 2–5 all "0000" mean a province, characters 4–5 "00" mean a
 * city, and anything else is a county. Cities and counties attach only to a parent already parsed,
 * so records must come parent first. The same provinces list is cleared and refilled on each call
 * and is itself the returned list.
 */
package app.core;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AddressParser implements com.github.gzuliyujiang.wheelpicker.contract.AddressParser {
    public final ArrayList provinces;

    public AddressParser() {
        this.provinces = new ArrayList();
    }

    @NonNull
    @Override
    public final List<ProvinceEntity> parseData(@NonNull final String s) {
        this.provinces.clear();
        final String[] split = s.split(";");
        final int length = split.length;
        int i = 0;
        while (i < length) {
            final String[] split2 = split[i].split(",");
            // Records without exactly two comma-separated fields are skipped, such as an empty
            // record between two semicolons.
            if (split2.length == 2) {
                final String s2 = split2[0];
                final String s3 = split2[1];
                // For example, "110000" is a province because characters 2–5 are "0000"; "110100"
                // falls through to the city branch.
                if (s2.startsWith("0000", 2)) {
                    final ProvinceEntity provinceEntity = new ProvinceEntity();
                    provinceEntity.setCode(s2);
                    provinceEntity.setName(s3);
                    provinceEntity.setCityList(new ArrayList());
                    this.provinces.add(provinceEntity);
                }
                else if (s2.startsWith("00", 4)) {
                    // The city joins the first province whose code shares its first two
                    // characters, e.g. "110100" goes under "110000".
                    final String substring = s2.substring(0, 2);
                    final Iterator<Object> iterator = this.provinces.iterator();
                    ProvinceEntity provinceEntity3 = null;
                    while (true) {
                        final boolean hasNext = iterator.hasNext();
                        if (!hasNext) {
                            break;
                        }
                        final ProvinceEntity provinceEntity2 = (ProvinceEntity) iterator.next();
                        if (provinceEntity2.getCode().substring(0, 2).equals(substring)) {
                            provinceEntity3 = provinceEntity2;
                            break;
                        }
                    }
                    // A city whose province has not appeared yet is dropped.
                    if (provinceEntity3 == null) {
                        ++i;
                        continue;
                    }
                    final CityEntity cityEntity = new CityEntity();
                    cityEntity.setCode(s2);
                    cityEntity.setName(s3);
                    cityEntity.setCountyList(new ArrayList());
                    provinceEntity3.getCityList().add(cityEntity);
                }
                else {
                    // A county such as "110101" needs a city whose province starts "11" and whose
                    // own code has "01" at characters 2–3. Codes shorter than four characters make
                    // substring throw.
                    final String substring2 = s2.substring(0, 2);
                    final String substring3 = s2.substring(2, 4);
                    final Iterator<ProvinceEntity> iterator2 = this.provinces.iterator();
                    CityEntity cityEntity2 = null;
                    while (true) {
                        final boolean hasNext2 = iterator2.hasNext();
                        CityEntity cityEntity3 = null;
                        if (!hasNext2) {
                            break;
                        }
                        final ProvinceEntity provinceEntity4 = iterator2.next();
                        final Iterator<CityEntity> iterator3 = provinceEntity4.getCityList().iterator();
                        while (iterator3.hasNext()) {
                            cityEntity3 = iterator3.next();
                            // The province prefix is tested per city, so provinces with no cities
                            // can never match.
                            if (provinceEntity4.getCode().substring(0, 2).equals(substring2)) {
                                if (cityEntity3.getCode().substring(2, 4).equals(substring3)) {
                                    cityEntity2 = cityEntity3;
                                    break;
                                }
                            }
                        }
                        if (cityEntity2 != null) {
                            break;
                        }
                    }
                    // A county with no matching city is dropped.
                    if (cityEntity2 == null) {
                        ++i;
                        continue;
                    }
                    final CountyEntity countyEntity = new CountyEntity();
                    countyEntity.setCode(s2);
                    countyEntity.setName(s3);
                    cityEntity2.getCountyList().add(countyEntity);
                }
            }
            ++i;
        }
        return (List<ProvinceEntity>) this.provinces;
    }
}
