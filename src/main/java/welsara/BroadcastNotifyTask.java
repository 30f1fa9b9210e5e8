/*
 * Delivers one broadcast event to a group of listeners. The constructor captures the listener
 * collection together with the sender and server strings. run then walks the collection and hands
 * each element, with those same two strings, to EventNotifier.instance.fireBroadcastSent. Two
 * static fields steer both methods: stopped, when true at the start of run, suppresses all
 * delivery, and phase decides whether the constructor and run take their direct path or enter
 * loops that do not end. run also needs Verifier.tokens() to be non-null before it touches the
 * listeners.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;

import welsara.api.Events;

/**
 * All three instance fields are final references, so repeated calls to run on the same task send
 * the same sender and server to whatever the captured collection holds at that time.
 */
final class BroadcastNotifyTask implements Runnable {
   /**
    * Raw collection whose elements run casts to Events.Listener one at a time. An element of
    * another type makes run throw ClassCastException after the earlier elements have already been
    * notified. A null collection is stored without complaint and fails only when run asks it for
    * an iterator.
    */
   protected final Collection listeners;
   /**
    * sender and server are passed unchanged, in that order, as the second and third arguments of
    * fireBroadcastSent for every listener in the pass.
    */
   protected final String sender;
   protected final String server;
   /**
    * Shared by every instance. run copies it once into a local at entry, so setting it while a
    * pass is already iterating does not stop that pass; only later calls see the change.
    */
   protected static boolean stopped;
   /**
    * Shared by every instance and read once per call. With 0, a negative value or anything above
    * 13, run stays on its delivery path, while 1 to 13 lead it into a loop with no exit. The
    * constructor completes for every value except 1 and 2.
    */
   protected static int phase;

   /**
    * Stores the arguments without checking them for null. The tokens array is consulted only to
    * choose transitions inside the loop below and is not kept on the instance.
    */
   BroadcastNotifyTask(Collection listeners, String sender, String server) {
      String[] tokens = Verifier.tokens();
      int currentPhase = phase;
      this.listeners = listeners;
      this.sender = sender;
      // Entered only when phase is non-zero. Phase 1 or 2 picks a starting state and enters the
      // loop, while any other non-zero value takes the default branch and leaves the block at
      // once, going on to assign server.
      scramble: {
         if (currentPhase != 0) {
            int state;
            switch (currentPhase) {
               case 0:
                  state = 0;
                  break;
               case 1:
                  state = 1;
                  break;
               case 2:
                  state = 2;
                  break;
               default:
                  break scramble;
            }

            // No branch leaves this loop: state 0 moves to 1 or 2, state 1 stays at 1 or moves to
            // 2, and state 2 returns to 0, depending only on whether tokens is null. Example:
            // phase 2 with non-null tokens cycles 2, 0, 2, 0 indefinitely, and phase 1 with
            // non-null tokens stays at 1, so control never reaches the server assignment.
            while (true) {
               switch (state) {
                  case 0: {
                     int marker = 1;
                     if (tokens == null) {
                        state = 1;
                        continue;
                     }

                     state = 2;
                     continue;
                  }
                  case 1: {
                     int marker = 0;
                     if (tokens == null) {
                        state = 2;
                        continue;
                     }

                     state = 1;
                     continue;
                  }
                  default: {
                     int marker = 2;
                     state = 0;
                     continue;
                  }
               }
            }
         }
      }

      // Assigned after the phase block, so it is reached only when phase is 0, negative or above
      // 2.
      this.server = server;
   }

   /**
    * Runs one delivery pass. Both preconditions are tested once at entry: Verifier.tokens() must
    * be non-null and stopped must be false, otherwise run returns without touching the collection.
    * Because halted is a local copy, every later halted test repeats the first answer, so inside
    * the pass each of those tests succeeds and control is steered by the iterator and phase alone.
    */
   @Override
   public final void run() {
      String[] tokens = Verifier.tokens();
      boolean halted = stopped;
      if (tokens != null && !halted) {
         // Phase is captured once before the loop, so every listener in this pass is judged
         // against the same value even if the static field changes meanwhile.
         int currentPhase = phase;
         if (!halted && !halted) {
            Iterable listeners = this.listeners;
            if (!halted) {
               String sender = this.sender;
               if (!halted) {
                  String server = this.server;
                  if (!halted && !halted) {
                     int counter = 0;
                     if (!halted && !halted) {
                        Iterator iterator = listeners.iterator();
                        if (!halted) {
                           // The pass ends through the hasNext test: once the iterator is
                           // exhausted control falls to the returns after the loop. An empty
                           // collection therefore returns immediately, before phase is consulted
                           // at all.
                           while (!halted) {
                              if (iterator.hasNext()) {
                                 if (!halted) {
                                    Object next = iterator.next();
                                    if (!halted && !halted) {
                                       // The cast is the point where a non-listener element throws
                                       // ClassCastException and aborts the rest of the pass.
                                       Events.Listener listener = (Events.Listener)next;
                                       if (!halted && !halted) {
                                          int step = 0;
                                          if (!halted && !halted) {
                                             // Phase gate, evaluated for each listener with the
                                             // captured value. Phase 0 skips the block and goes
                                             // straight to delivery. A value outside 0 to 13 takes
                                             // the default branch, leaves the block by its label,
                                             // and also reaches delivery.
                                             scramble: {
                                                if (currentPhase != 0) {
                                                   if (!halted && !halted) {
                                                      stageOne: {
                                                         stageTwo: {
                                                            stageThree: {
                                                               stageFour: {
                                                                  stageFive: {
                                                                     stageSix: {
                                                                        stageSeven: {
                                                                           // Each case from 1 to 13 leaves the switch by a
                                                                           // different labelled break, but every route falls
                                                                           // out through the stage blocks to the loop after
                                                                           // stageOne. Example: phase 4 breaks stageThree,
                                                                           // passes the checks after stageTwo and stageOne, and
                                                                           // reaches that loop. Case 0 cannot be selected
                                                                           // because the enclosing test already excludes it.
                                                                           switch (currentPhase) {
                                                                              case 0:
                                                                                 while (!halted) {
                                                                                    int marker = 4;
                                                                                    if (halted) {
                                                                                       return;
                                                                                    }
                                                                                 }
                                                                                 return;
                                                                              case 1:
                                                                                 if (!halted) {
                                                                                    int marker = 10;
                                                                                    if (!halted) {
                                                                                       break stageFive;
                                                                                    }
                                                                                 }
                                                                                 return;
                                                                              case 2:
                                                                                 break stageSix;
                                                                              case 3:
                                                                                 if (!halted) {
                                                                                    int marker = 2;
                                                                                    if (!halted) {
                                                                                       break stageSix;
                                                                                    }
                                                                                 }
                                                                                 return;
                                                                              case 4:
                                                                                 if (!halted) {
                                                                                    int marker = 13;
                                                                                    if (!halted) {
                                                                                       break stageThree;
                                                                                    }
                                                                                 }
                                                                                 return;
                                                                              case 5:
                                                                                 break stageThree;
                                                                              case 6:
                                                                                 if (!halted) {
                                                                                    int marker = 12;
                                                                                    if (!halted) {
                                                                                       break;
                                                                                    }
                                                                                 }
                                                                                 return;
                                                                              case 7:
                                                                                 break stageTwo;
                                                                              case 8:
                                                                                 break stageOne;
                                                                              case 9:
                                                                                 break stageSeven;
                                                                              case 10:
                                                                                 break;
                                                                              case 11:
                                                                                 if (!halted) {
                                                                                    int marker = 8;
                                                                                    if (!halted) {
                                                                                       break stageFour;
                                                                                    }
                                                                                 }
                                                                                 return;
                                                                              case 12:
                                                                                 break stageFive;
                                                                              case 13:
                                                                                 break stageFour;
                                                                              default:
                                                                                 break scramble;
                                                                           }
                                                                           if (halted) {
                                                                              return;
                                                                           }
                                                                           int marker = 3;
                                                                           if (halted) {
                                                                              return;
                                                                           }
                                                                        }
                                                                        if (halted) {
                                                                           return;
                                                                        }
                                                                        int marker = 3;
                                                                        if (halted) {
                                                                           return;
                                                                        }
                                                                     }
                                                                     if (!halted) {
                                                                        int marker = 1;
                                                                        if (!halted) {
                                                                           break stageTwo;
                                                                        }
                                                                     }
                                                                     return;
                                                                  }
                                                                  if (halted) {
                                                                     return;
                                                                  }
                                                                  int marker = 6;
                                                                  if (halted) {
                                                                     return;
                                                                  }
                                                               }
                                                               if (halted) {
                                                                  return;
                                                               }
                                                               int marker = 6;
                                                               if (halted) {
                                                                  return;
                                                               }
                                                            }
                                                            if (halted) {
                                                               return;
                                                            }
                                                            int marker = 9;
                                                            if (halted) {
                                                               return;
                                                            }
                                                         }
                                                         if (halted) {
                                                            return;
                                                         }
                                                         int marker = 1;
                                                         if (halted) {
                                                            return;
                                                         }
                                                      }
                                                      // With halted fixed at false this loop never ends,
                                                      // so for phases 1 to 13 not even the first listener
                                                      // is notified and run does not return; this is
                                                      // reached on the first element, before any delivery.
                                                      while (!halted) {
                                                         int marker = 10;
                                                         if (halted) {
                                                            return;
                                                         }
                                                      }
                                                   }
                                                   return;
                                                }
                                             }
                                             if (!halted) {
                                                // Notifies a single listener. Listeners are visited
                                                // in the collection's iteration order, and an
                                                // exception thrown from here leaves run, so the
                                                // listeners after it in that order receive nothing.
                                                EventNotifier.instance.fireBroadcastSent(listener, sender, server);
                                                if (!halted && !halted) {
                                                   // Continues with the next element; the halted tests
                                                   // here cannot fail, since halted was false on entry
                                                   // and never changes.
                                                   continue;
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
                              // Iterator exhausted: every listener has been notified, and both
                              // branches return, ending the pass normally.
                              if (!halted && !halted) {
                                 return;
                              }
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
}
