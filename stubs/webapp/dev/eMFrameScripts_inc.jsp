<%-- Stand-in for the hosting console's frame scripts: pack() packs an array of strings, each
     prefixed by its length, after the count of items. --%>
<SCRIPT language="JavaScript">
function pack(aItems)
{
    var sPacked = aItems.length + ".";
    for (var i = 0; i < aItems.length; i++)
    {
        sPacked += aItems[i].length + "." + aItems[i] + ".";
    }
    return sPacked;
}
</SCRIPT>
