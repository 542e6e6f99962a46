// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: carries messages as bytes to the other side's handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge's wrapper also has sendToAll, sendToAllAround, sendToDimension and a registerMessage
 * overload taking a handler instance, none of which exist here.
 */
public class SimpleNetworkWrapper {
    private static final class Registration {
        final int discriminator; final Class<? extends IMessage> type; final IMessageHandler<IMessage, ? extends IMessage> handler;
        Registration(int discriminator, Class<? extends IMessage> type, IMessageHandler<IMessage, ? extends IMessage> handler) {
            this.discriminator = discriminator; this.type = type; this.handler = handler;
        }
    }

    private final String name;
    private final Map<Side, Map<Integer, Registration>> byId = new HashMap<>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    public String name() { return name; }

    // side is the side that receives and handles the message.
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass,
                                                                              Class<REQ> messageType, int discriminator, Side side) {
        IMessageHandler<REQ, REPLY> handler = create(handlerClass);
        Integer old = discriminators.get(messageType);
        if (old != null && old != discriminator) throw new IllegalArgumentException(messageType + " already has discriminator " + old);
        discriminators.put(messageType, discriminator);
        byId.computeIfAbsent(side, s -> new HashMap<>())
                .put(discriminator, new Registration(discriminator, messageType, (IMessageHandler<IMessage, ? extends IMessage>) (IMessageHandler<?, ?>) handler));
    }

    // Server to one client: in this process the client is the one Minecraft, which plays that player.
    public void sendTo(IMessage message, EntityPlayerMP player) {
        IMessage reply = deliver(message, Side.CLIENT, null);
        if (reply != null) sendToServer(reply);
    }

    // Client to server, from the client's player.
    public void sendToServer(IMessage message) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc == null ? null : mc.field_71439_g;
        if (!(player instanceof EntityPlayerMP)) return; // not connected
        EntityPlayerMP mp = (EntityPlayerMP) player;
        IMessage reply = deliver(message, Side.SERVER, mp);
        if (reply != null) sendTo(reply, mp);
    }

    // Writes the discriminator and the message to a ByteBuf, reads a fresh message from it and hands it to the receiving side.
    private IMessage deliver(IMessage message, Side side, EntityPlayerMP from) {
        Integer id = discriminators.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Message " + message.getClass() + " is not registered on channel " + name);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        int discriminator = buf.readUnsignedByte();
        Registration reg = byId.getOrDefault(side, new HashMap<>()).get(discriminator);
        if (reg == null) throw new IllegalStateException("No " + side + " handler for discriminator " + discriminator + " on channel " + name);
        IMessage received = create(reg.type);
        received.fromBytes(buf);
        MessageContext ctx = new MessageContext(from == null ? null : from.field_71135_a, side);
        // The handler runs at once on the sender's thread and its reply goes straight back, unlike
        // Forge, which calls handlers on a network thread.
        return reg.handler.onMessage(received, ctx);
    }

    private static <T> T create(Class<? extends T> type) {
        try {
            Constructor<? extends T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }
}
