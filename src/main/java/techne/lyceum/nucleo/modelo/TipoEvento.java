/*
 * Enumerates event kinds, each carrying a numeric text that toString returns. For example,
 * Evento7.toString() yields "7".
 */
package techne.lyceum.nucleo.modelo;

public enum TipoEvento
{
    Evento1("1"), Evento2("2"), Evento3("3"), Evento4("4"), Evento5("5"), Evento6("6"), Evento7("7"),
    Evento8("8"), Evento9("9"), Evento10("10"), Evento11("11"), Evento12("12"), Evento13("13"), Evento14("14"),
    Evento15("15"), Evento16("16"), Evento17("17"), Evento18("18"), Evento19("19"),
    Evento21("21"), Evento22("22"), Evento23("23"), Evento24("24"), Evento25("25");

    private String representacao;

    private TipoEvento(String representacao)
    {
        this.representacao = representacao;
    }

    @Override
    public String toString()
    {
        return this.representacao;
    }

    /**
     * Null maps to null. Any other text goes to valueOf, which must match a declared constant name
     * exactly and throws IllegalArgumentException when none matches.
     */
    public static TipoEvento fromString(String valor)
    {
        if (valor == null)
            return null;
        else
            return TipoEvento.valueOf(valor);
    }
}
