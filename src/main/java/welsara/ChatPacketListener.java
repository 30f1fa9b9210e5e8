/*
 * Watches incoming chat packets through ProtocolLib and suppresses those sent by players who have
 * an active punishment. For each packet, onPacketReceiving resolves the sender and its UUID, reads
 * an address from settings and asks muteService for a punishment. Ordinary chat from a punished
 * sender goes to handleChat, but a command goes there only when it matches a configured blocked
 * prefix or blocked command. The static initializer must fill MESSAGES before any instance is
 * built, because chatPacketTypes reads MESSAGES[0] while the constructor runs.
 */
package welsara;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class ChatPacketListener extends PacketAdapter {

   protected static final ProviderHolder chatPacketType;
   private final Plugin2 services;
   private final SessionManager muteService;
   private final MessageSink hooks;
   private final Config2 settings;
   private final ConfigProvider database;
   private static final LazySupplier handler;
   private static String[] MESSAGES;
   private static String key;
   private static String[] cache;


   private final void sendMessage(CommandSender2 sender, String text, Punishment punishment) {
      this.muteService.dispatch(sender, text, punishment);
   }

   /**
    * Does nothing unless the chat packet type resolves and equals this event's type, and the event
    * is not already cancelled.
    */
   public void onPacketReceiving(PacketEvent event) {
      if(ProviderHolder.resolve(chatPacketType) != null) {
         if(Intrinsics.areEqual(event.getPacketType(), ProviderHolder.resolve(chatPacketType))) {
            Player player = event.getPlayer();
            if(!event.isCancelled()) {
               // No player attached to the packet
               try {
                  // Calling getClass on a null player throws NullPointerException, so the catch
                  // works as a null check.
                  player.getClass();
               }  catch (NullPointerException e) {
                  return;
               }

               CommandSender2 sender = this.services.getSender(player);
               UUID uuid;
               try {
                  uuid = sender.getUuid();
               } catch (UnsupportedOperationException e) {
                  // Some sender implementations cannot report a UUID; only those are ignored
                  String name = sender.getClass().getName();
                  // The exception is swallowed only when the sender's class name starts with
                  // MESSAGES[1] or its message equals MESSAGES[2]; any other
                  // UnsupportedOperationException is rethrown.
                  if(!StringUtils.startsWith(name, MESSAGES[1], false, 2, null)) {
                     if(!Intrinsics.areEqual(e.getMessage(), MESSAGES[2])) {
                        throw e;
                     }
                  }

                  return;
               }

               String address = this.settings.readAddress(sender, event);
               // A null result means the sender has no punishment for this UUID, address and
               // scope.
               Punishment punishment = this.muteService.findSession(uuid, address, this.database.getScope());
               if(this.settings.isLogging((byte)100)) {
                  this.settings.log(MESSAGES[4] + sender.getName() + MESSAGES[5] + punishment);
               }

               // Not muted
               try {
                  // Same null-check pattern as for the player: a null punishment throws here and
                  // the method returns.
                  punishment.getClass();
               } catch (NullPointerException e) {
                  return;
               }

               PacketContainer packet = event.getPacket();
               String message = packet.getStrings().readSafely(0);
               if(message != null) {
                  boolean isEmpty;
                  if(message.length() == 0) {
                     isEmpty = true;
                  } else {
                     isEmpty = false;
                  }

                  // Only text whose first character is '/' is treated as a command; "/msg bob hi"
                  // enters this branch, while "hello" skips to the final handleChat.
                  if(!isEmpty && message.charAt(0) == '/') {
                     // The label is the first space-separated token of the original text, so for
                     // "/msg bob hi" it is "/msg".
                     String label = (String)StringUtils.split(message, new char[]{' '}, false, 0, 6, null).get(0);
                     Config3 config = this.settings.getConfig();
                     String command = message.toLowerCase(Locale.ENGLISH);
                     if(StringHelper.containsMarker(command)) {
                        command = StringHelper.replaceMarker(command);
                     }

                     // When the label contains MESSAGES[7] and the config enables namespace
                     // stripping, the lowercased command is rewritten through PatternHolder before
                     // matching.
                     if(StringUtils.contains(label, MESSAGES[7], false, 2, null) && config.isNamespaceStripped()) {
                        command = new PatternHolder(MESSAGES[8]).replace(command, MESSAGES[9]);
                     }

                     Iterable blockedPrefixes = config.getMuteBlockedPrefixes();
                     boolean matched;
                     // An empty Collection skips the loop; an Iterable that is not a Collection is
                     // always iterated.
                     if(!(blockedPrefixes instanceof Collection) || !((Collection)blockedPrefixes).isEmpty()) {
                        matched = false;
                        Iterator iterator = blockedPrefixes.iterator();
                        while(iterator.hasNext()) {
                           String prefix = (String)iterator.next();
                           if(StringUtils.startsWith(command, prefix, false, 2, null)) {
                              matched = true;
                              break;
                           }
                        }
                     } else {
                        matched = false;
                     }

                     // The exact list is checked against the whole lowercased message, arguments
                     // included, so "/msg bob hi" must appear verbatim to match without a prefix.
                     if(!matched && !config.getMuteBlockedCommands().contains(command)) {
                        return;
                     }

                     this.handleChat(event, sender, message, punishment);
                     return;
                  }
               }

               // Non-command text reaches here, including an empty string or a null read from the
               // packet.
               this.handleChat(event, sender, message, punishment);
            }
         }
      }
   }

   private final void handleChat(PacketEvent event, CommandSender2 sender, String text, Punishment punishment) {
      this.settings.logAt((byte)100, MESSAGES[10]);
      // The event goes to BukkitCompat.cancelEventDefaults before sendMessage passes the text and
      // punishment to muteService.
      BukkitCompat.cancelEventDefaults(BukkitCompat.INSTANCE, event, null, null, false, null, 30, null);
      this.sendMessage(sender, text, punishment);
   }

   static {
      setCache(new String[1]);
      if(getKey() != null) {
         setKey("");
      }

      initMessages();

      chatPacketType = new ProviderHolder(null);
      handler = LazySuppliers.of(HandlerFactory.INSTANCE);
   }

   public ChatPacketListener(Plugin2 services) {
      // optionAsync lets ProtocolLib deliver packets off the main server thread, so
      // onPacketReceiving may run concurrently; chatPacketTypes throws here if the packet type is
      // unresolved.
      super(PacketAdapter.params(BukkitCompat.INSTANCE.toPlugin(services), chatPacketTypes()).optionAsync());
      this.services = services;
      // Each service is looked up once and kept in a final field for every later packet.
      this.muteService = this.services.getService(SessionManager.class);
      this.hooks = this.services.getService(MessageSink.class);
      this.settings = this.services.getService(Config2.class);
      this.database = this.services.getService(ConfigProvider.class);
   }

   private static final PacketType[] chatPacketTypes() {
      PacketType[] types = new PacketType[1];
      Object type = ProviderHolder.resolve(chatPacketType);
      if(type == null) {
         // Fails construction with MESSAGES[0] as the message when the packet type cannot be
         // resolved.
         throw new NullPointerException(MESSAGES[0]);
      } else {
         types[0] = (PacketType)type;
         return types;
      }
   }

   /**
    * Indexes 0 to 10 are read by fixed position elsewhere in the class, so entries must keep their
    * order.
    */
   private static final void initMessages() {
      MESSAGES = new String[]{StringDecoder.decode("", -1811955155),
              StringDecoder.decode("", -1937834787),
              StringDecoder.decode("", 551408700),
              StringDecoder.decode("", -1307877089),
              StringDecoder.decode("", -75552118),
              StringDecoder.decode("", -1957719369),
              StringDecoder.decode("", 1730690416),
              StringDecoder.decode("", -1192826635),
              StringDecoder.decode("", 57077329),
              StringDecoder.decode("", 1791122565),
              StringDecoder.decode("", -338474012)};
   }

   /**
    * Returns the supplier built once from HandlerFactory.INSTANCE in the static initializer.
    */
   public static final LazySupplier getHandler() {
      return handler;
   }

   public static void setKey(String key) {
      ChatPacketListener.key = key;
   }

   public static String getKey() {
      return key;
   }

   /**
    * The static initializer sets cache to a one-element array.
    */
   public static void setCache(String[] cache) {
      ChatPacketListener.cache = cache;
   }

   public static String[] getCache() {
      return cache;
   }

}
