// Stand-in for Fabric Loader's Mixin platform agent: tells Mixin which side the game runs on.
package net.fabricmc.loader.impl.launch;

import java.util.Collection;
import java.util.List;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;

/** Made by Mixin from {@link AgentMixinService#getPlatformAgents()}. One JVM runs client and server, so: CLIENT. */
public class AgentPlatform extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {

    @Override
    public void init() {
    }

    @Override
    public String getSideName() {
        return "CLIENT";
    }

    @Override
    public Collection<IContainerHandle> getMixinContainers() {
        return List.of();
    }
}
