/*
 * Bundles a BigDecimal cobranca, a String description and a BigDecimal amount in a mutable
 * JavaBean. All three start null and are returned exactly as set.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;

public class ItemCobrancaTD {
    private BigDecimal cobranca;
    private String descricao;
    /**
     * BigDecimal keeps its scale, so an amount set as 10.50 is returned as 10.50.
     */
    private BigDecimal valorCobrancaAPagar;

    public void setCobranca(BigDecimal cobranca) {
        this.cobranca = cobranca;
    }

    public BigDecimal getCobranca() {
        return cobranca;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    public BigDecimal getValorCobrancaAPagar() {
        return valorCobrancaAPagar;
    }

    public void setValorCobrancaAPagar(BigDecimal valorCobrancaAPagar) {
        this.valorCobrancaAPagar = valorCobrancaAPagar;
    }
}
