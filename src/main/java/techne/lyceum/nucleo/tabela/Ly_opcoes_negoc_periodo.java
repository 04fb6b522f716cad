/*
 * Persistent row of LY_OPCOES_NEGOC_PERIODO, keyed by an option number and a period number. It
 * carries two optional vencimento dates, dias_atraso, tipo_encargo, a decimal valor, a required
 * one-character ativo flag and an optional inc_enc_acordo_online flag. Values are kept in the
 * inherited Entidade store under lowercase column names, read by the getters and written by the
 * setters. getPK packs the two @Id values into a Ly_opcoes_negoc_periodoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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

@Entity
@IdClass(Ly_opcoes_negoc_periodoId.class)
@Table(name = "LY_OPCOES_NEGOC_PERIODO")
public class Ly_opcoes_negoc_periodo extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "OPCAO_NEGOCIACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getOpcao_negociacao() {
        return super.getLong("opcao_negociacao");
    }

    public void setOpcao_negociacao(Long opcaoNegociacao) {
        super.put("opcao_negociacao", opcaoNegociacao);
    }

    @Id
    @Column(name = "NUM_PERIODO", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getNum_periodo() {
        return super.getShort("num_periodo");
    }

    public void setNum_periodo(Short numPeriodo) {
        super.put("num_periodo", numPeriodo);
    }

    /**
     * JPA ignores length for columns that are not strings, so the 23 here has no effect on how the
     * Date is mapped.
     */
    @Column(name = "INICIO_VENCIMENTO", length = 23)
    public Date getInicio_vencimento() {
        return super.getDate("inicio_vencimento");
    }

    public void setInicio_vencimento(Date inicioVencimento) {
        super.put("inicio_vencimento", inicioVencimento);
    }

    @Column(name = "FIM_VENCIMENTO", length = 23)
    public Date getFim_vencimento() {
        return super.getDate("fim_vencimento");
    }

    public void setFim_vencimento(Date fimVencimento) {
        super.put("fim_vencimento", fimVencimento);
    }

    @Column(name = "DIAS_ATRASO", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getDias_atraso() {
        return super.getShort("dias_atraso");
    }

    public void setDias_atraso(Short diasAtraso) {
        super.put("dias_atraso", diasAtraso);
    }

    @Column(name = "TIPO_ENCARGO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_encargo() {
        return super.getString("tipo_encargo");
    }

    public void setTipo_encargo(String tipoEncargo) {
        super.put("tipo_encargo", tipoEncargo);
    }

    @Column(name = "VALOR", precision = 14, scale = 6)
    @Digits(integer = 14, fraction = 6)
    public BigDecimal getValor() {
        return super.getBigDecimal("valor");
    }

    /**
     * Rounds to exactly six decimals before storing, so the six-digit fraction limit always
     * passes: 2.5 becomes 2.500000 and 0.1234565 becomes 0.123457 under HALF_UP. Null is stored as
     * null instead of calling setScale on it.
     */
    public void setValor(BigDecimal valor) {
        super.put("valor", valor == null ? null : valor.setScale(6, RoundingMode.HALF_UP));
    }

    @Column(name = "ATIVO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAtivo() {
        return super.getString("ativo");
    }

    public void setAtivo(String ativo) {
        super.put("ativo", ativo);
    }

    @Column(name = "INC_ENC_ACORDO_ONLINE", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getInc_enc_acordo_online() {
        return super.getString("inc_enc_acordo_online");
    }

    public void setInc_enc_acordo_online(String incEncAcordoOnline) {
        super.put("inc_enc_acordo_online", incEncAcordoOnline);
    }

    @Transient
    public Serializable getPK() {
        Ly_opcoes_negoc_periodoId pk = new Ly_opcoes_negoc_periodoId();
        pk.setOpcao_negociacao(getOpcao_negociacao());
        pk.setNum_periodo(getNum_periodo());
        return pk;
    }
}
