package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchCommand extends PagedCommand implements TabCompleter {
   private static String[] strings;
   protected static int mode;
   protected static boolean disabled;

   static {
      initStrings();
   }

   private static final void initStrings() {
      boolean disabled = SearchCommand.disabled;
      if (!disabled) {
         strings = new String[]{StringCodec.decode("", -292727910), StringCodec.decode("", -265393178)};
         if (!disabled) {
            return;
         }
      }
   }

   @Override
   public CharSequence usage() {
      int currentMode = Dispatcher.currentMode();
      boolean disabled = SearchCommand.disabled;
      if (currentMode == 0 || disabled || disabled) {
         return null;
      }
      return (CharSequence) Messages.usage;
   }

   @Override
   public void execute(Permission sender, String[] args, List rawArgs, AbstractCommand label) {
      int flags = Dispatcher.currentFlags();
      boolean disabled = SearchCommand.disabled;
      if (flags == 0 && !disabled && !disabled) {
         Dispatcher.display(this, sender, args, rawArgs, label);
         if (!disabled) {
            return;
         }
      }
   }

   @Override
   public int complete(AbstractCommand sender, String[] prev, Collection rawArgs) {
      int currentMode = Dispatcher.currentMode();
      boolean disabled = SearchCommand.disabled;
      if (currentMode == 0 || disabled || disabled) {
         return -880690857;
      }
      return Dispatcher.completeArgs(this, sender, prev, rawArgs);
   }

   @Override
   public void run2(CommandSender2 sender, String[] prev) {
      try {
         int flags = Dispatcher.currentFlags();
         boolean disabled = SearchCommand.disabled;
         if (flags == 0 && !disabled) {
            int mode = SearchCommand.mode;
            if (!disabled && !disabled) {
               Diagnostics.requireArgs((AbstractCommand) this, prev, null, 2, null);
               if (!disabled && !disabled) {
                  int page = complete((AbstractCommand) this, prev, (Collection) Lists.create());
                  if (!disabled && !disabled) {
                     String targetName = Diagnostics.resolveTarget((BaseTask) this, (String) ArrayAccess.element(prev));
                     if (!disabled && !disabled) {
                        ConfigProvider database = database();
                        if (!disabled && !disabled) {
                           boolean readOnly = false;
                           if (!disabled && !disabled) {
                              if (!disabled) {
                                 finished: {
                                    handled: {
                                       try {
                                          try {
                                             if (false) {
                                                throw (SQLException) null;
                                             }
                                             if (disabled || disabled) {
                                                return;
                                             }
                                             Storage storage = database.open(readOnly);
                                             if (disabled || disabled) {
                                                return;
                                             }
                                             database.current().set(storage);
                                             if (disabled || disabled) {
                                                return;
                                             }
                                             Closeable closeable = (Closeable) storage;
                                             if (disabled) {
                                                return;
                                             }
                                             Throwable failure = (Throwable) null;
                                             if (disabled) {
                                                return;
                                             }
                                             body: {
                                                try {
                                                   try {
                                                      if (!disabled) {
                                                         Storage opened = (Storage) closeable;
                                                         if (!disabled && !disabled) {
                                                            if (!disabled && !disabled) {
                                                               Storage session = opened;
                                                               if (!disabled && !disabled) {
                                                                  if (!disabled && !disabled) {
                                                                     Permission target = Diagnostics.lookupTarget((BaseTask) this, targetName, false);
                                                                     if (!disabled && !disabled) {
                                                                        String targetId = target.getName();
                                                                        if (!disabled) {
                                                                           // an unresolved target is logged and rejected
                                                                           try {
                                                                              targetId.getClass();
                                                                           } catch (NullPointerException missing) {
                                                                              if (!disabled) {
                                                                                 BaseTask.logger.log((Object) (targetName + strings[1] + (Object) target.getName()));
                                                                                 if (!disabled) {
                                                                                    throw new AccessDeniedException();
                                                                                 }
                                                                              }
                                                                              return;
                                                                           }
                                                                           if (!disabled) {
                                                                              String id = targetId;
                                                                              if (!disabled && !disabled) {
                                                                                 String senderName = Diagnostics.resolveSender((BaseTask) this, sender, prev);
                                                                                 if (!disabled && !disabled) {
                                                                                    ContextType[] types = ContextType.all();
                                                                                    if (!disabled && !disabled) {
                                                                                       if (!disabled && !disabled) {
                                                                                          ContextType[] allTypes = types;
                                                                                          if (!disabled) {
                                                                                             Collection found = (Collection) new ArrayList<>();
                                                                                             if (!disabled && !disabled) {
                                                                                                if (!disabled && !disabled) {
                                                                                                   ContextType[] typeArray = allTypes;
                                                                                                   if (!disabled) {
                                                                                                      int length = typeArray.length;
                                                                                                      if (!disabled) {
                                                                                                         int index = 0;
                                                                                                         if (!disabled) {
                                                                                                            // collect the matches of every context type
                                                                                                            while (!disabled) {
                                                                                                               if (index < length) {
                                                                                                                  if (!disabled) {
                                                                                                                     ContextType entryType = typeArray[index];
                                                                                                                     if (!disabled && !disabled) {
                                                                                                                        ContextType type = entryType;
                                                                                                                        if (!disabled && !disabled) {
                                                                                                                           if (!disabled && !disabled) {
                                                                                                                              Iterable matches = (Iterable) session.searchRecords(id, type, senderName, page);
                                                                                                                              if (!disabled && !disabled) {
                                                                                                                                 Lists.addAll(found, matches);
                                                                                                                                 if (!disabled && !disabled) {
                                                                                                                                    index++;
                                                                                                                                    if (!disabled && !disabled) {
                                                                                                                                       continue;
                                                                                                                                    }
                                                                                                                                    return;
                                                                                                                                 }
                                                                                                                              }
                                                                                                                              return;
                                                                                                                           }
                                                                                                                        }
                                                                                                                        return;
                                                                                                                     }
                                                                                                                  }
                                                                                                                  return;
                                                                                                               }
                                                                                                               if (!disabled) {
                                                                                                                  List merged = Lists.toList((Iterable) (List) found);
                                                                                                                  if (!disabled && !disabled) {
                                                                                                                     Dispatcher.displayDefault((TabCompleter) this, target, prev, merged, null, 8, null);
                                                                                                                     if (!disabled && !disabled && !disabled) {
                                                                                                                        Singleton unit = Singleton.INSTANCE;
                                                                                                                        if (!disabled && !disabled) {
                                                                                                                           break body;
                                                                                                                        }
                                                                                                                     }
                                                                                                                     return;
                                                                                                                  }
                                                                                                               }
                                                                                                               return;
                                                                                                            }
                                                                                                            return;
                                                                                                         }
                                                                                                      }
                                                                                                      return;
                                                                                                   }
                                                                                                }
                                                                                                return;
                                                                                             }
                                                                                          }
                                                                                          return;
                                                                                       }
                                                                                    }
                                                                                    return;
                                                                                 }
                                                                              }
                                                                              return;
                                                                           }
                                                                        }
                                                                        return;
                                                                     }
                                                                  }
                                                                  return;
                                                               }
                                                            }
                                                            return;
                                                         }
                                                      }
                                                      return;
                                                   } catch (Throwable error) {
                                                      if (!disabled) {
                                                         failure = error;
                                                         if (!disabled) {
                                                            throw error;
                                                         }
                                                      }
                                                      return;
                                                   }
                                                } catch (Throwable error) {
                                                   if (!disabled && !disabled) {
                                                      Closeables.closeFinally(closeable, failure);
                                                      if (!disabled) {
                                                         throw error;
                                                      }
                                                   }
                                                   return;
                                                }
                                             }
                                             Closeables.closeFinally(closeable, failure);
                                             if (disabled || disabled) {
                                                return;
                                             }
                                          } catch (SQLException sqlError) {
                                             if (!disabled && !disabled) {
                                                if (!database.handleError((Throwable) sqlError)) {
                                                   if (!disabled) {
                                                      throw sqlError;
                                                   }
                                                   return;
                                                }
                                                break handled;
                                             }
                                             return;
                                          }
                                       } catch (Throwable error) {
                                          if (!disabled && !disabled) {
                                             database.current().remove();
                                             if (!disabled) {
                                                throw error;
                                             }
                                          }
                                          return;
                                       }
                                       database.current().remove();
                                       if (!disabled && !disabled) {
                                          break finished;
                                       }
                                       return;
                                    }
                                    if (disabled) {
                                       return;
                                    }
                                    database.current().remove();
                                    if (disabled || disabled || disabled) {
                                       return;
                                    }
                                 }
                                 if (!disabled) {
                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public SearchCommand(Plugin2 pp) {
      super(strings[0], pp);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
