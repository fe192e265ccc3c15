/*
 * Groups four empty nested classes that have no fields or methods and serve only as distinct
 * types.
 */
package unnamed;

public class TypeMarkers {
    static public class MarkerOne {
        //empty
    }

    static public class MarkerTwo {
        //empty
    }

    static public class MarkerThree {
        //empty
    }

    static public class MarkerFour {
        //empty
    }
}
