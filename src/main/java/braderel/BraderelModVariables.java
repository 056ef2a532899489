/*
 * Keeps two fishing values for each player as a Forge capability. The constructor registers the
 * sync message and subscribes to both buses; common setup then registers the capability with its
 * storage and factory, after which every PlayerEntity gets a provider under
 * braderel:player_variables. The provider saves and loads the values through
 * PlayerVariablesStorage, and syncPlayerVariables sends them to that player's client, where the
 * handler copies them into the client player's own instance.
 */
package braderel;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * The player's variables: a capability on every player, saved with the player and sent to that player's client.
 */
public class BraderelModVariables {
	/**
	 * Forge injects the capability here once register in init has run; until then it stays null.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;
	public BraderelModVariables(BraderelModElements elements) {
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		// The mod bus delivers FMLCommonSetupEvent and the Forge bus delivers
		// AttachCapabilitiesEvent, so both registrations are needed.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// The factory PlayerVariables::new makes each default instance start at level 1 with 0 xp.
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Non-player entities get nothing; each player gets its own provider and so its own
		// PlayerVariables.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("braderel", "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * The method reference reads the capability field when the provider is built, so providers
		 * must only be created after injection; the PlayerVariables itself is made on first use.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets an empty result; the side is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, instance.orElseThrow(RuntimeException::new), null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, instance.orElseThrow(RuntimeException::new), null, nbt);
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			// These two keys must match the ones read in readNBT.
			nbt.func_74780_a("player_fishing_level", instance.player_fishing_level);
			nbt.func_74780_a("player_fishing_skill_xp", instance.player_fishing_skill_xp);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// writeNBT always returns a compound, so a tag it saved casts without error.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.player_fishing_level = nbt.func_74769_h("player_fishing_level");
			instance.player_fishing_skill_xp = nbt.func_74769_h("player_fishing_skill_xp");
		}
	}

	public static class PlayerVariables {
		// Levels start at 1: the lowest net tier asks for level 1.
		public double player_fishing_level = 1;
		public double player_fishing_skill_xp = 0;
		public void syncPlayerVariables(Entity entity) {
			// Only a server-side player triggers a send, and only to that player; on the client
			// this does nothing.
			if (entity instanceof ServerPlayerEntity)
				BraderelMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public final PlayerVariables data;
		/**
		 * Reads the two doubles in the order buffer writes them, level then xp; changing one order
		 * without the other swaps the values.
		 */
		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			this.data.player_fishing_level = buffer.readDouble();
			this.data.player_fishing_skill_xp = buffer.readDouble();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.writeDouble(message.data.player_fishing_level);
			buffer.writeDouble(message.data.player_fishing_skill_xp);
		}

		/** Runs on the client: the client's player takes the server's values. */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// enqueueWork moves the copy onto the client's main thread rather than the network
			// thread.
			context.enqueueWork(() -> {
				// If the client player has no capability, the values go into a new instance that
				// nothing keeps.
				PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PlayerVariables());
				variables.player_fishing_level = message.data.player_fishing_level;
				variables.player_fishing_skill_xp = message.data.player_fishing_skill_xp;
			});
			context.setPacketHandled(true);
		}
	}
}
