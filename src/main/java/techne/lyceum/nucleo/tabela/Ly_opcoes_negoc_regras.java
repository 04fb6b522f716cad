/*
 * Persistent row of LY_OPCOES_NEGOC_REGRAS: a numbered rule within an option and a period. It
 * carries the decimal limits valor_minimo_ac, valor_maximo_ac, desc_maximo, entrada_minima and
 * valor_minimo_parc, the num_max_parcelas count, grupo and tipo codes, and several one-character
 * flags. Values are kept in the inherited Entidade store under lowercase column names. The decimal
 * setters round before storing, so stored values always match the declared scale. The key has
 * three parts, opcao_negociacao, num_regra and num_periodo, and getPK copies them into a
 * Ly_opcoes_negoc_regrasId.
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

@Entity
@IdClass(Ly_opcoes_negoc_regrasId.class)
@Table(name = "LY_OPCOES_NEGOC_REGRAS")
public class Ly_opcoes_negoc_regras extends Entidade implements Serializable {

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
    @Column(name = "NUM_REGRA", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getNum_regra() {
        return super.getShort("num_regra");
    }

    public void setNum_regra(Short numRegra) {
        super.put("num_regra", numRegra);
    }

    @Column(name = "VALOR_MINIMO_AC", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getValor_minimo_ac() {
        return super.getBigDecimal("valor_minimo_ac");
    }

    public void setValor_minimo_ac(BigDecimal valorMinimoAc) {
        super.put("valor_minimo_ac", valorMinimoAc == null ? null : valorMinimoAc.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name = "VALOR_MAXIMO_AC", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getValor_maximo_ac() {
        return super.getBigDecimal("valor_maximo_ac");
    }

    /**
     * Same two-decimal rounding as the minimum; nothing here checks that the maximum is not below
     * the minimum.
     */
    public void setValor_maximo_ac(BigDecimal valorMaximoAc) {
        super.put("valor_maximo_ac", valorMaximoAc == null ? null : valorMaximoAc.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name = "DESC_MAXIMO", precision = 14, scale = 6)
    @Digits(integer = 14, fraction = 6)
    public BigDecimal getDesc_maximo() {
        return super.getBigDecimal("desc_maximo");
    }

    /**
     * Rounds to six decimals, unlike the two-decimal amount columns: 7.1234567 becomes 7.123457
     * and 3 becomes 3.000000.
     */
    public void setDesc_maximo(BigDecimal descMaximo) {
        super.put("desc_maximo", descMaximo == null ? null : descMaximo.setScale(6, RoundingMode.HALF_UP));
    }

    @Column(name = "ENTRADA_MINIMA", precision = 14, scale = 6)
    @Digits(integer = 14, fraction = 6)
    public BigDecimal getEntrada_minima() {
        return super.getBigDecimal("entrada_minima");
    }

    /**
     * Rounded to six decimals like desc_maximo, with null passed through unchanged.
     */
    public void setEntrada_minima(BigDecimal entradaMinima) {
        super.put("entrada_minima", entradaMinima == null ? null : entradaMinima.setScale(6, RoundingMode.HALF_UP));
    }

    @Column(name = "NUM_MAX_PARCELAS", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getNum_max_parcelas() {
        return super.getShort("num_max_parcelas");
    }

    public void setNum_max_parcelas(Short numMaxParcelas) {
        super.put("num_max_parcelas", numMaxParcelas);
    }

    @Column(name = "VALOR_MINIMO_PARC", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getValor_minimo_parc() {
        return super.getBigDecimal("valor_minimo_parc");
    }

    /**
     * Two-decimal HALF_UP rounding, like the other amount setters.
     */
    public void setValor_minimo_parc(BigDecimal valorMinimoParc) {
        super.put("valor_minimo_parc", valorMinimoParc == null ? null : valorMinimoParc.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name = "GRUPO_ENCARGO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_encargo() {
        return super.getString("grupo_encargo");
    }

    public void setGrupo_encargo(String grupoEncargo) {
        super.put("grupo_encargo", grupoEncargo);
    }

    @Column(name = "GRUPO_DESCONTO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_desconto() {
        return super.getString("grupo_desconto");
    }

    public void setGrupo_desconto(String grupoDesconto) {
        super.put("grupo_desconto", grupoDesconto);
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

    @Column(name = "ISENTA_ENCARGOS", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getIsenta_encargos() {
        return super.getString("isenta_encargos");
    }

    public void setIsenta_encargos(String isentaEncargos) {
        super.put("isenta_encargos", isentaEncargos);
    }

    @Column(name = "TIPO_DESCONTO", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getTipo_desconto() {
        return super.getString("tipo_desconto");
    }

    public void setTipo_desconto(String tipoDesconto) {
        super.put("tipo_desconto", tipoDesconto);
    }

    @Column(name = "REGRAS_SUPERVISOR", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getRegras_supervisor() {
        return super.getString("regras_supervisor");
    }

    public void setRegras_supervisor(String regrasSupervisor) {
        super.put("regras_supervisor", regrasSupervisor);
    }

    /**
     * Builds the key in the order opcao_negociacao, num_regra, num_periodo; the decimal and flag
     * columns do not affect identity.
     */
    @Transient
    public Serializable getPK() {
        Ly_opcoes_negoc_regrasId pk = new Ly_opcoes_negoc_regrasId();
        pk.setOpcao_negociacao(getOpcao_negociacao());
        pk.setNum_regra(getNum_regra());
        pk.setNum_periodo(getNum_periodo());
        return pk;
    }
}
