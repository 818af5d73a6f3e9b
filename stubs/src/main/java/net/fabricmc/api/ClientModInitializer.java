// Stand-in for Fabric Loader's ClientModInitializer: the "client" entrypoint, run after "main".
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
