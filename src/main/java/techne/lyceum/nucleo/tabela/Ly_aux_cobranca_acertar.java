/*
 * Maps a row of LY_AUX_COBRANCA_ACERTAR, keyed by a session id of up to 40 characters and a
 * cobranca number, onto an Entidade that stores each value under a lowercase key. The two money
 * columns are set to scale 2 as they are written, so the values read back already match the
 * column's scale. getPK copies the two key values into a Ly_aux_cobranca_acertarId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Persistent class for entity stored in table "LY_AUX_COBRANCA_ACERTAR"
 */
@Entity
@IdClass(Ly_aux_cobranca_acertarId.class)
@Table(name = "LY_AUX_COBRANCA_ACERTAR")
public class Ly_aux_cobranca_acertar extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_aux_cobranca_acertar() {
    }

    @Id
    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getSessao_id() {
        return super.getString("sessao_id");
    }

    public void setSessao_id(String sessao_id) {
        super.put("sessao_id", sessao_id);
    }

    @Id
    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getCobranca() {
        return super.getLong("cobranca");
    }

    public void setCobranca(Long cobranca) {
        super.put("cobranca", cobranca);
    }

    @Column(name = "VALOR", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getValor() {
        return super.getBigDecimal("valor");
    }

    public void setValor(BigDecimal valor) {
        // A null argument is stored as null. Any other value is rounded HALF_UP to two decimals:
        // for example, 10.005 becomes 10.01, 10.004 becomes 10.00 and 7 becomes 7.00.
        super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name = "VALOR_RECALCULADO", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getValor_recalculado() {
        return super.getBigDecimal("valor_recalculado");
    }

    public void setValor_recalculado(BigDecimal valor_recalculado) {
        // Uses the same rounding as setValor, so both amounts have scale 2 and BigDecimal.equals,
        // which also compares scale, can match them. For example, 3.455 is stored as 3.46.
        super.put("valor_recalculado", valor_recalculado == null ? null : valor_recalculado.setScale(2, RoundingMode.HALF_UP));
    }

    @Transient
    public Serializable getPK() {
        // Builds a new key from the current getter values on each call; later setter calls do not
        // alter a key already returned.
        Ly_aux_cobranca_acertarId pk = new Ly_aux_cobranca_acertarId();
        pk.setSessao_id(getSessao_id());
        pk.setCobranca(getCobranca());
        return pk;
    }

}
