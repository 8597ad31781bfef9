// Stand-in for AndroidPicker's CountyEntity (AndroidPicker is not served): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
