/*
 * Holds a table of sixty-six strings, each made by StringDecoder.decode with its own int argument,
 * and filled by the static initializer when the class is first initialized.
 */
package welsara;

/**
 * Any static fields of the same name declared in BaseStrings2 are hidden here, so code in this
 * class reads its own strings and initialized.
 */
class StringTable2 extends BaseStrings2 {
   private static String[] strings;
   protected static boolean initialized;

   static {
      // This runs once per class initialization, before any static member is used; an unchecked
      // exception from StringDecoder.decode here would surface as ExceptionInInitializerError and
      // leave the class unusable.
      initStrings();
   }

   // Decodes the string table once when the class loads
   private static final void initStrings() {
      // A static boolean defaults to false, so on class load the branch below runs.
      boolean initializedFlag = initialized;
      if(!initializedFlag) {
         // All entries are decoded eagerly in the order written, so index 0 gets the first key and
         // index 65 the last; inserting or reordering a call shifts every later index.
         strings = new String[]{StringDecoder.decode("",1887258725), StringDecoder.decode("",510894655), StringDecoder.decode("",-1598909211), StringDecoder.decode("",118340669), StringDecoder.decode("",18788750), StringDecoder.decode("",1323684856), StringDecoder.decode("",-684516274), StringDecoder.decode("",1484526860), StringDecoder.decode("",803146274), StringDecoder.decode("",-353871993), StringDecoder.decode("",-728975256), StringDecoder.decode("",-1586063582), StringDecoder.decode("",1563521959), StringDecoder.decode("",515436370), StringDecoder.decode("",-1908993451), StringDecoder.decode("",-1703840147), StringDecoder.decode("",-602016391), StringDecoder.decode("",863956968), StringDecoder.decode("",1018351827), StringDecoder.decode("",-311714714), StringDecoder.decode("",-822595447), StringDecoder.decode("",-1280119462), StringDecoder.decode("",-1110974067), StringDecoder.decode("",1568742932), StringDecoder.decode("",-1491282167), StringDecoder.decode("",-468733149), StringDecoder.decode("",331562309), StringDecoder.decode("",15641504), StringDecoder.decode("",1038347295), StringDecoder.decode("",-814451207), StringDecoder.decode("",-230964976), StringDecoder.decode("",265163405), StringDecoder.decode("",727110172), StringDecoder.decode("",705097014), StringDecoder.decode("",1982643489), StringDecoder.decode("",1422672169), StringDecoder.decode("",-1157549803), StringDecoder.decode("",-1997341605), StringDecoder.decode("",152490041), StringDecoder.decode("",312655784), StringDecoder.decode("",1990756005), StringDecoder.decode("",-421103765), StringDecoder.decode("",-1491856193), StringDecoder.decode("",-472000883), StringDecoder.decode("",1206635086), StringDecoder.decode("",-1554944377), StringDecoder.decode("",1306527575), StringDecoder.decode("",-908975101), StringDecoder.decode("",4182629), StringDecoder.decode("",1864959617), StringDecoder.decode("",950765949), StringDecoder.decode("",-1402491441), StringDecoder.decode("",-2019578077), StringDecoder.decode("",-1092730170), StringDecoder.decode("",2142997029), StringDecoder.decode("",1615754967), StringDecoder.decode("",1234150410), StringDecoder.decode("",1380029039), StringDecoder.decode("",-796374988), StringDecoder.decode("",1108145194), StringDecoder.decode("",1020721647), StringDecoder.decode("",-1258308232), StringDecoder.decode("",298118801), StringDecoder.decode("",-275161381), StringDecoder.decode("",824739048), StringDecoder.decode("",-111111149)};
         if(!initializedFlag) {
            return;
         }
      }

   }
}
