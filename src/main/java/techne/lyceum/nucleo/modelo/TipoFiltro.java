/*
 * Lists filter kinds, each with a display label that toString returns, such as "Sem-Filtro" for
 * SemFiltro.
 */
package techne.lyceum.nucleo.modelo;

public enum TipoFiltro
{
    ClassificacaoProva("Classificação prova"), Servico("Serviço"), Prova("Prova"),
    Frequência("Frequência"), SemFiltro("Sem-Filtro");

    private String representacao;

    private TipoFiltro(String representacao)
    {
        this.representacao = representacao;
    }

    @Override
    public String toString()
    {
        return representacao;
    }

    /**
     * Null returns null. Other text is matched by valueOf against constant names such as
     * "SemFiltro", and anything unmatched throws IllegalArgumentException.
     */
    public static TipoFiltro fromString(String valor)
    {
        if (valor == null)
            return null;
        else
            return valueOf(valor);
    }

}
