/*
 * Lists three choices for filtering billing listings, each printing as its own constant name.
 */
package techne.lyceum.nucleo.modelo;

public enum FaturamentoCobrancaListagemEnum {

    TodasAsCobrancas("TodasAsCobrancas"),
    Faturadas("Faturadas"),
    NaoFaturadas("NaoFaturadas");

    private String listagem;

    FaturamentoCobrancaListagemEnum(String listagem) {
        this.listagem = listagem;
    }

    @Override
    public String toString() {
        return listagem;
    }

    /**
     * Delegates to valueOf, so only an exact constant name works. Any other text throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static FaturamentoCobrancaListagemEnum fromString(String listagemCEnum) {
        return FaturamentoCobrancaListagemEnum.valueOf(listagemCEnum);
    }
}
