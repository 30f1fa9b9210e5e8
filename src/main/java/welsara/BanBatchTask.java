/*
 * Builds a batch of made-up Punishment records with random UUIDs, dotted four-part addresses and
 * expiry times, inserts them through a Counter, and reports progress and elapsed time to the
 * task's sender. The constructor only stores the batch size, the two caller-supplied lists, the
 * random source and four percentage chances. execute works in two passes over batchSize: it first
 * appends random UUID strings to uuids, then reads them back by index to build one Punishment each
 * into entries. All entries are then inserted one by one, and the time between two
 * Counter.currentTime readings is reported. apply forwards its argument to execute, and both
 * require ConfigReader2.getKey to return non-null and the static controlFlag to be false.
 */
package welsara;

import java.util.List;
import java.util.UUID;

/**
 * Holds one batch's settings. An instance can be run through apply or through execute directly,
 * and each run appends to the lists it was given rather than replacing their contents.
 */
final class BanBatchTask extends BaseSource implements Action {

   /**
    * Supplies the command sender that every progress and unavailability message goes to; nothing
    * else is read from it.
    */
   protected final BatchTask task;
   /**
    * Number of UUIDs generated and entries built per run. Zero or a negative value skips both
    * loops, so only the messages are sent and whatever entries already holds is inserted.
    */
   protected final int batchSize;
   /**
    * Raw list of UUID strings. The first pass appends to it and the second reads indices 0 to
    * batchSize-1, so entries are built from the first batchSize strings in the list, including any
    * that were there before the run.
    */
   protected final List uuids;
   /**
    * Single source for every random value: two longs per UUID, then per entry up to four
    * percentage draws, up to two expiry draws and four octet draws. Changing the order of these
    * calls changes which value lands in which field.
    */
   protected final RandomSource random;
   /**
    * Percent chance, tested as random.nextInt(100) < primaryChance, so 0 never and 100 or more
    * always selects the fixed expiry. With 25, draws 0 to 24 (25 of 100) select it.
    */
   protected final int primaryChance;
   /**
    * Same percentage test; when it passes, the entry's secondary argument is true and the bonus
    * roll becomes possible.
    */
   protected final int secondaryChance;
   /**
    * Rolled only for entries whose secondary test passed and only when above zero, so with 0 no
    * extra random value is consumed.
    */
   protected final int bonusChance;
   /**
    * Percent chance that the random expiry is moved before the start time; the same roll also
    * turns the entry's silent argument false.
    */
   protected final int failChance;
   /**
    * Raw list receiving each built Punishment. The insert loop walks the whole list, so entries
    * left from an earlier run are inserted again.
    */
   protected final List entries;
   /**
    * Eleven strings, indexed 0 to 10 by execute, filled once when the class loads.
    */
   private static String[] strings;
   /**
    * Read into a local at the start of the constructor and of execute. At its default of 0, the
    * state-driven blocks are skipped entirely.
    */
   protected static int controlState;
   /**
    * Read once per call. execute does its work, and apply calls execute, only while this is false,
    * its default value.
    */
   protected static boolean controlFlag;

   static {
      // Runs before any instance exists, so strings is populated before execute indexes into it.
      initStrings();
   }


   /**
    * Stores every argument without checking it. The lists and the random source are kept as
    * references, so the caller sees uuids and entries filled in place by execute.
    */
   BanBatchTask(BatchTask task, int batchSize, List uuids, RandomSource random, int primaryChance, int secondaryChance, int bonusChance, int failChance, List entries) {
      super(1);
      // The key and state are read here only to drive the block below; neither is stored.
      String guard = ConfigReader2.getKey();
      int state = BanBatchTask.controlState;
      this.task = task;
      this.batchSize = batchSize;
      this.uuids = uuids;
      this.random = random;
      this.primaryChance = primaryChance;
      this.secondaryChance = secondaryChance;
      this.bonusChance = bonusChance;
      // Control-flow guard: only entered when the state field is set
      flow: {
         // With controlState at 0 this block is skipped, and construction goes straight on to
         // storing failChance and entries.
         if(state != 0) {
            int step;
            switch(state) {
            case 0:
               step = 0;
               break;
            case 1:
               step = 1;
               break;
            case 2:
               step = 2;
               break;
            case 3:
               step = 3;
               break;
            case 4:
               step = 4;
               break;
            case 5:
               step = 5;
               break;
            default:
               break flow;
            }

            while(true) {
               switch(step) {
               case 0: {
                  int weight = 3;
                  if(guard == null) {
                     Messages.reset(new int[4]);
                     step = 1;
                     continue;
                  }
                  step = 4;
                  continue;
               }
               case 1: {
                  int weight = 2;
                  if(guard == null) {
                     step = 2;
                     continue;
                  }
                  step = 0;
                  continue;
               }
               case 2: {
                  int weight = 1;
                  if(guard == null) {
                     step = 3;
                     continue;
                  }
                  step = 0;
                  continue;
               }
               case 3: {
                  int weight = 2;
                  if(guard == null) {
                     step = 4;
                     continue;
                  }
                  step = 0;
                  continue;
               }
               case 4: {
                  int weight = 3;
                  if(guard == null) {
                     step = 5;
                     continue;
                  }
                  step = 4;
                  continue;
               }
               default: {
                  int weight = 5;
                  step = 0;
                  continue;
               }
               }
            }
         }
      }
      this.failChance = failChance;
      this.entries = entries;
   }

   /**
    * Runs one whole batch against the given Counter. Nothing happens unless the key is non-null
    * and controlFlag is false. An unavailable counter then gets a single message; an available one
    * goes through UUID generation, entry building, insertion and a timing report, in that order.
    */
   public final void execute(Counter counter) {
      String guard = ConfigReader2.getKey();
      boolean flag = BanBatchTask.controlFlag;
      if(guard != null && !flag) {
         int state = BanBatchTask.controlState;
         if(!flag && !flag) {
            // Checked before any work, so an unavailable counter gets only the UNAVAILABLE message
            // and both lists stay untouched.
            if(counter.isUnavailable()) {
               if(!flag && !flag) {
                  Messages.console.send(this.task.getSender(), Lang.UNAVAILABLE);
                  if(!flag && !flag) {
                     return;
                  }
               }
            } else if(!flag) {
               // First progress message, sent before the UUID pass starts.
               Messages.console.send(this.task.getSender(), StringHelper.formatLabel(Constants.PREFIX, strings[0]));
               if(!flag && !flag) {
                  // index counts the UUIDs appended so far. The do-while below sits inside an if,
                  // so it runs zero times when batchSize is zero or negative.
                  int index = 0;
                  if(!flag) {
                     // Generate a random UUID for every entry of the batch
                     if(index < this.batchSize) {
                        if(flag) {
                           return;
                        }
                        do {
                           if(flag) {
                              return;
                           }
                           int previous = index;
                           if(flag || flag) {
                              return;
                           }
                           // Incremented before the add, so the loop test counts the UUID about to
                           // be appended. For batchSize 3 the adds happen with index 1, 2 and 3,
                           // and the loop stops after the third.
                           index++;
                           if(flag || flag) {
                              return;
                           }
                           // Each UUID takes two fresh longs, the first as the most and the second
                           // as the least significant bits, and is stored in its standard
                           // hyphenated string form. No version or variant bits are set.
                           this.uuids.add((new UUID(this.random.nextLong(), this.random.nextLong())).toString());
                           if(flag || flag) {
                              return;
                           }
                        } while(index < this.batchSize);
                        if(flag) {
                           return;
                        }
                     }
                     if(!flag) {
                        // Control-flow guard: only entered when the state field is set
                        flow: {
                           // With controlState at 0 this block is skipped and execution continues
                           // to entry building. When the block is entered, execute never reaches
                           // the entry-building phase.
                           if(state != 0) {
                              if(!flag && !flag) {
                                 int step;
                                 select: {
                                    switch(state) {
                                    case 0: {
                                       int weight = 17;
                                       if(guard == null) {
                                          break;
                                       }
                                       step = 13;
                                       break select;
                                    }
                                    case 1:
                                       break;
                                    case 2:
                                       step = 0;
                                       break select;
                                    case 3:
                                       step = 1;
                                       break select;
                                    case 4:
                                       step = 2;
                                       break select;
                                    case 5:
                                       step = 3;
                                       break select;
                                    case 6:
                                       step = 4;
                                       break select;
                                    case 7:
                                       step = 5;
                                       break select;
                                    case 8:
                                       step = 6;
                                       break select;
                                    case 9:
                                       step = 7;
                                       break select;
                                    case 10:
                                       step = 8;
                                       break select;
                                    case 11:
                                       step = 9;
                                       break select;
                                    case 12:
                                       step = 10;
                                       break select;
                                    case 13:
                                       step = 11;
                                       break select;
                                    case 14:
                                       step = 12;
                                       break select;
                                    case 15:
                                       step = 13;
                                       break select;
                                    case 16:
                                       step = 14;
                                       break select;
                                    case 17:
                                       step = 15;
                                       break select;
                                    case 18:
                                       step = 16;
                                       break select;
                                    case 19:
                                       step = 17;
                                       break select;
                                    case 20:
                                       step = 18;
                                       break select;
                                    case 21:
                                       step = 19;
                                       break select;
                                    case 22:
                                       step = 20;
                                       break select;
                                    default:
                                       break flow;
                                    }
                                    int weight = 20;
                                    if(guard == null) {
                                       step = 0;
                                    } else {
                                       step = 5;
                                    }
                                 }

                                 while(true) {
                                    switch(step) {
                                    case 0: {
                                       int weight = 22;
                                       if(guard == null) {
                                          step = 1;
                                          continue;
                                       }
                                       step = 7;
                                       continue;
                                    }
                                    case 1: {
                                       int weight = 22;
                                       if(guard == null) {
                                          step = 2;
                                          continue;
                                       }
                                       step = 7;
                                       continue;
                                    }
                                    case 2: {
                                       int weight = 9;
                                       if(guard == null) {
                                          step = 3;
                                          continue;
                                       }
                                       step = 4;
                                       continue;
                                    }
                                    case 3: {
                                       int weight = 19;
                                       if(guard == null) {
                                          step = 4;
                                          continue;
                                       }
                                       step = 11;
                                       continue;
                                    }
                                    case 4: {
                                       int weight = 21;
                                       if(guard == null) {
                                          step = 5;
                                          continue;
                                       }
                                       step = 15;
                                       continue;
                                    }
                                    case 5: {
                                       int weight = 13;
                                       if(guard == null) {
                                          step = 6;
                                          continue;
                                       }
                                       step = 20;
                                       continue;
                                    }
                                    case 6: {
                                       int weight = 17;
                                       if(guard == null) {
                                          step = 7;
                                          continue;
                                       }
                                       step = 3;
                                       continue;
                                    }
                                    case 7: {
                                       int weight = 16;
                                       step = 8;
                                       continue;
                                    }
                                    case 8: {
                                       int weight = 17;
                                       if(guard == null) {
                                          step = 9;
                                          continue;
                                       }
                                       step = 10;
                                       continue;
                                    }
                                    case 9: {
                                       int weight = 18;
                                       if(guard == null) {
                                          step = 10;
                                          continue;
                                       }
                                       step = 0;
                                       continue;
                                    }
                                    case 10: {
                                       int weight = 19;
                                       if(guard == null) {
                                          step = 11;
                                          continue;
                                       }
                                       step = 4;
                                       continue;
                                    }
                                    case 11: {
                                       int weight = 19;
                                       if(guard == null) {
                                          step = 12;
                                          continue;
                                       }
                                       step = 1;
                                       continue;
                                    }
                                    case 12: {
                                       int weight = 8;
                                       if(guard == null) {
                                          step = 13;
                                          continue;
                                       }
                                       step = 8;
                                       continue;
                                    }
                                    case 13: {
                                       int weight = 4;
                                       if(guard == null) {
                                          step = 14;
                                          continue;
                                       }
                                       step = 2;
                                       continue;
                                    }
                                    case 14: {
                                       int weight = 6;
                                       if(guard == null) {
                                          step = 15;
                                          continue;
                                       }
                                       step = 12;
                                       continue;
                                    }
                                    case 15: {
                                       int weight = 3;
                                       if(guard == null) {
                                          step = 16;
                                          continue;
                                       }
                                       step = 7;
                                       continue;
                                    }
                                    case 16: {
                                       int weight = 11;
                                       if(guard == null) {
                                          step = 17;
                                          continue;
                                       }
                                       step = 9;
                                       continue;
                                    }
                                    case 17: {
                                       int weight = 8;
                                       if(guard == null) {
                                          step = 18;
                                          continue;
                                       }
                                       step = 13;
                                       continue;
                                    }
                                    case 18: {
                                       int weight = 14;
                                       if(guard == null) {
                                          step = 19;
                                          continue;
                                       }
                                       step = 11;
                                       continue;
                                    }
                                    case 19: {
                                       int weight = 20;
                                       if(guard == null) {
                                          step = 20;
                                          continue;
                                       }
                                       step = 8;
                                       continue;
                                    }
                                    default: {
                                       int weight = 0;
                                       step = 18;
                                       continue;
                                    }
                                    }
                                 }
                              }
                              return;
                           }
                        }
                        if(!flag) {
                           // Second progress message, marking the end of the UUID pass.
                           Messages.console.send(this.task.getSender(), StringHelper.formatLabel(Constants.PREFIX, strings[1]));
                           if(!flag && !flag) {
                              // Start time for the elapsed report and for every entry's
                              // timestamps. All entries in a run share this single value.
                              long start = counter.currentTime();
                              if(!flag && !flag) {
                                 // position walks the uuids list from index 0, one entry per UUID.
                                 int position = 0;
                                 if(!flag) {
                                    // Build one randomised entry per generated UUID
                                    if(position < this.batchSize) {
                                       if(flag) {
                                          return;
                                       }
                                       do {
                                          if(flag) {
                                             return;
                                          }
                                          // current keeps the index read in this iteration,
                                          // because position is incremented first. For position 0,
                                          // the UUID at index 0 is used and position becomes 1.
                                          int current = position;
                                          if(flag || flag) {
                                             return;
                                          }
                                          position++;
                                          if(flag || flag) {
                                             return;
                                          }
                                          // The cast is needed because the list is raw; a
                                          // non-String element here throws ClassCastException.
                                          String uuid = (String)this.uuids.get(current);
                                          if(flag || flag) {
                                             return;
                                          }
                                          boolean isServer;
                                          // First percentage roll; a true result selects the fixed
                                          // expiry below.
                                          if(this.random.nextInt(100) < this.primaryChance) {
                                             if(flag) {
                                                return;
                                             }
                                             isServer = true;
                                          } else {
                                             isServer = false;
                                          }

                                          // Second roll, always drawn; it also becomes the entry's
                                          // secondary argument.
                                          boolean isSecondaryServer = this.random.nextInt(100) < this.secondaryChance;
                                          // The short-circuit order matters: the bonus draw
                                          // consumes a random value only when the secondary roll
                                          // passed and bonusChance is positive.
                                          boolean isBonus = isSecondaryServer && this.bonusChance > 0 && this.random.nextInt(100) < this.bonusChance;
                                          // Third roll, always drawn. It decides the past-expiry
                                          // case and, through isSilent, the entry's silent
                                          // argument.
                                          boolean isFuture = this.random.nextInt(100) < this.failChance;
                                          // The silent argument is the inverse of the isFuture
                                          // roll, whichever expiry branch is taken below.
                                          boolean isSilent = !isFuture;
                                          long mask = 498508895865524564L >>> 15 >> 20 >> 18 ^ 0x37L;
                                          long until;
                                          // Chooses until. An isServer entry gets the fixed
                                          // constant and skips the expiry draws. Any other entry
                                          // gets a value 300,000,000 to 1,299,999,999 after start,
                                          // and an isFuture entry replaces that with a value 0 to
                                          // 9,999,999 before start.
                                          expiry: {
                                             if(isServer) {
                                                // The constant expression does not depend on start,
                                                // so every isServer entry in every run gets the same
                                                // expiry.
                                                until = (0x5a04e5bf1c01508bL | 0x1ade236ed302fe76L) << 16
                                                      ^ 0xe7ffdf03feff0000L;
                                                // guard was already required to be non-null at the
                                                // top of execute, so this break is taken for every
                                                // isServer entry.
                                                if(guard != null) {
                                                   break expiry;
                                                }
                                             }
                                             // Adding to the long start first keeps the sum in
                                             // long arithmetic. Worked example: start
                                             // 1,000,000,000 and a draw of 200,000,000 give until
                                             // 1,500,000,000.
                                             until = start + 300000000 + this.random.nextInt(1000000000);
                                             if(isFuture) {
                                                // With start 1,000,000,000 and a draw of 4,000,
                                                // until becomes 999,996,000, earlier than the
                                                // entry's start time.
                                                until = start - this.random.nextInt(10000000);
                                             }
                                          }

                                          // nextInt(252) yields 0 to 251, so each octet lies in 2
                                          // to 253, and 0, 1, 254 and 255 never appear.
                                          int first = this.random.nextInt(252) + 2;
                                          int second = this.random.nextInt(252) + 2;
                                          int third = this.random.nextInt(252) + 2;
                                          String subnet = String.valueOf(this.random.nextInt(252) + 2);
                                          // isBonus already implies isSecondaryServer, so this is
                                          // the bonus case alone. The fourth part is then replaced
                                          // by a fixed string, although its random draw has
                                          // already been consumed.
                                          if(isSecondaryServer && isBonus) {
                                             subnet = strings[2];
                                          }
                                          // Joins the parts in dotted form; for example 17, 200, 3
                                          // and 45 give 17.200.3.45.
                                          String address = new StringBuilder().append(first).append('.')
                                                .append(second).append('.').append(third).append('.')
                                                .append(subnet).toString();
                                          // Each entry gets its own UUID and address, the shared
                                          // start time, its computed until, and the secondary and
                                          // silent flags from the rolls. All remaining arguments
                                          // are identical for every entry in the batch.
                                          Punishment entry = new Punishment(ContextType.DEFAULT, uuid, address, strings[3], strings[4], strings[5],
                                                strings[6], strings[7], start, until, false, isSecondaryServer, isSilent,
                                                (5413403835993599030L >>> 17 ^ 0x244b807b4e2bL
                                                | 0x2f8862b04aL) ^ 0x1ffab76f17aL, 8192, null);
                                          // Entries are appended in UUID order, so entry i in this
                                          // run was built from the UUID at index i.
                                          this.entries.add(entry);
                                       } while(position < this.batchSize);
                                    }

                                    // Third progress message, sent after every entry is built and
                                    // before any insertion.
                                    Messages.console.send(this.task.getSender(), StringHelper.formatLabel(Constants.PREFIX, strings[8]));
                                    int count = 0;
                                    // Inserts every element of entries in list order, including
                                    // those from earlier runs. The cast is needed because the list
                                    // is raw, and a non-Punishment element throws
                                    // ClassCastException.
                                    for(Punishment pending : (Iterable<Punishment>)this.entries) {
                                       counter.insert(pending);
                                       // guard is known to be non-null at this point, so the loop
                                       // never stops early.
                                       if(guard == null) {
                                          break;
                                       }
                                    }

                                    // The elapsed span covers both building and inserting the
                                    // entries, measured with the same Counter clock as start.
                                    long end = counter.currentTime();
                                    // The difference is placed between two strings; for example
                                    // start 5,000 and end 5,750 report 750.
                                    Messages.console.send(this.task.getSender(), StringHelper.formatLabel(Constants.PREFIX, strings[9]) + (end - start) + strings[10]);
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
   }

   /**
    * Builds the strings table with eleven StringDecoder.decode calls, each given an empty string
    * and its own int. execute's indexes 0 to 10 rely on this order. During class initialisation
    * controlFlag still holds its default false, so the array is always assigned.
    */
   private static final void initStrings() {
      boolean flag = BanBatchTask.controlFlag;
      if(!flag) {
         strings = new String[]{StringDecoder.decode("", 1568583774), StringDecoder.decode("", 908636246), StringDecoder.decode("", 2062122528), StringDecoder.decode("", -1582708619), StringDecoder.decode("", 1830288774), StringDecoder.decode("", 17859898), StringDecoder.decode("", 1619306121), StringDecoder.decode("", -1559256485), StringDecoder.decode("", -1839844919), StringDecoder.decode("", 1501207938), StringDecoder.decode("", -1521165677)};
         if(!flag) {
            return;
         }
      }
   }

   /**
    * Action entry point. It casts its argument to Counter, so any other type throws
    * ClassCastException, and a null argument fails at the first Counter call in execute. It then
    * runs execute and returns Singleton.INSTANCE. When the key is null or controlFlag is true, it
    * returns null without running anything.
    */
   @Override
   public Object apply(Object value) {
      String guard = ConfigReader2.getKey();
      boolean flag = BanBatchTask.controlFlag;
      if(guard != null && !flag && !flag) {
         this.execute((Counter)value);
         if(!flag) {
            return Singleton.INSTANCE;
         }
      }

      return null;
   }
}
