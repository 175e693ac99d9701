// Stand-in for the ad SDK's insert listener.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
