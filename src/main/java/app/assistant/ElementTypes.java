/*
 * Three disjoint sets of node type ids, tested by switch or comparison, which
 * ElementFactory.createElement uses to pick the branch that builds a node's state. The leaf set
 * has nineteen ids, the block set fifteen and the special set six; an id in none of them returns
 * false from every test.
 */
package app.assistant;

public abstract class ElementTypes {
    public static boolean isLeafType(int i) {
        switch (i) {
            case 13313:
            case 13337:
            case 13538:
            case 13566:
            case 13615:
            case 13656:
            case 13688:
            case 13768:
            case 13774:
            case 13914:
            case 13981:
            case 14001:
            case 15833:
            case 16310:
            case 16515:
            case 16529:
            case 16913:
            case 22519:
            case 23426:
                return true;
            default:
                return false;
        }
    }

    public static boolean isBlockType(int i) {
        switch (i) {
            case 13317:
            case 13320:
            case 13323:
            case 13327:
            case 13329:
            case 13334:
            case 13335:
            case 13666:
            case 13708:
            case 13797:
            case 16160:
            case 16260:
            case 16444:
            case 16675:
            case 17184:
                return true;
            default:
                return false;
        }
    }

    public static boolean isSpecialType(int i) {
        return i == 13318 || i == 13322 || i == 13330 || i == 13332 || i == 13340 || i == 24727;
    }
}
