package model;

/**
 * An entry type of the delivery client's listener lists; GarlaRiaUtils.checkNullItem only tests
 * for null, no member is called.
 */
public interface Item {
}
