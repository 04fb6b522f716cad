/*
 * Maps one row of LY_OPCOES_ARRASTO as a JPA entity whose values are not held in fields but in the
 * inherited Entidade store. They are read through typed getters such as getLong and written
 * through put under lowercase keys. The annotations sit on the getters, so JPA reads and writes
 * the row through these accessor pairs. The id comes from a database identity column, the two
 * money values are rounded to cents on every write, and getPK exposes the id as the row's key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Objeto tabela mapeada como Java Bean : LY_OPCOES_ARRASTO
*/

@Entity
@Table(name = "LY_OPCOES_ARRASTO")
public class Ly_opcoes_arrasto extends Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY the database assigns this value when the row is inserted, so a new entity has
     * no database-issued id before that insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OPCAO_ARRASTO", nullable = false,  precision = 10, scale = 0)
    @Digits(integer=10, fraction=0)
    public Long getOpcao_arrasto() { return super.getLong("opcao_arrasto"); }
    /**
     * Getter and setter must use the same key string, here opcao_arrasto; a different spelling on
     * either side would read or write a separate entry in the store.
     */
    public void setOpcao_arrasto(Long opcao_arrasto) { super.put("opcao_arrasto", opcao_arrasto); }

    @Column(name = "DTINICIO", nullable = false,  length = 23)
    @NotNull
    public Date getDtinicio() { return super.getDate("dtinicio"); }
    public void setDtinicio(Date dtinicio) { super.put("dtinicio", dtinicio); }

    @Column(name = "DTFIM", nullable = false,  length = 23)
    @NotNull
    public Date getDtfim() { return super.getDate("dtfim"); }
    public void setDtfim(Date dtfim) { super.put("dtfim", dtfim); }

    @Column(name = "AR_MAX_VEZES", nullable = false,  precision = 3, scale = 0)
    @NotNull
    @Digits(integer=3, fraction=0)
    public Short getAr_max_vezes() { return super.getShort("ar_max_vezes"); }
    public void setAr_max_vezes(Short ar_max_vezes) { super.put("ar_max_vezes", ar_max_vezes); }

    @Column(name = "AR_DIAS_PRIM_VENC", nullable = false,  precision = 3, scale = 0)
    @NotNull
    @Digits(integer=3, fraction=0)
    public Short getAr_dias_prim_venc() { return super.getShort("ar_dias_prim_venc"); }
    public void setAr_dias_prim_venc(Short ar_dias_prim_venc) { super.put("ar_dias_prim_venc", ar_dias_prim_venc); }

    @Column(name = "AR_INICIO_VENC",  length = 23)
    public Date getAr_inicio_venc() { return super.getDate("ar_inicio_venc"); }
    public void setAr_inicio_venc(Date ar_inicio_venc) { super.put("ar_inicio_venc", ar_inicio_venc); }

    @Column(name = "AR_FIM_VENC",  length = 23)
    public Date getAr_fim_venc() { return super.getDate("ar_fim_venc"); }
    public void setAr_fim_venc(Date ar_fim_venc) { super.put("ar_fim_venc", ar_fim_venc); }

    @Column(name = "AR_VALOR_MAXIMO",  precision = 10, scale = 2)
    @Digits(integer=10, fraction=2)
    public BigDecimal getAr_valor_maximo() { return super.getBigDecimal("ar_valor_maximo"); }
    /**
     * Rounds to two decimal places with HALF_UP before storing, e.g. 12.345 becomes 12.35, 12.344
     * becomes 12.34 and 5 becomes 5.00; null is stored as is, since calling setScale on null would
     * throw.
     */
    public void setAr_valor_maximo(BigDecimal ar_valor_maximo) { super.put("ar_valor_maximo", ar_valor_maximo == null ? null : ar_valor_maximo.setScale(2, RoundingMode.HALF_UP));}

    @Column(name = "AR_VALOR_MINIMO",  precision = 10, scale = 2)
    @Digits(integer=10, fraction=2)
    public BigDecimal getAr_valor_minimo() { return super.getBigDecimal("ar_valor_minimo"); }
    /**
     * Same two-decimal HALF_UP rounding as the maximum value, so both bounds are kept with scale
     * 2.
     */
    public void setAr_valor_minimo(BigDecimal ar_valor_minimo) { super.put("ar_valor_minimo", ar_valor_minimo == null ? null : ar_valor_minimo.setScale(2, RoundingMode.HALF_UP));}

    @Column(name = "DT_LIMITE_ARRASTO", nullable = false,  length = 23)
    @NotNull
    public Date getDt_limite_arrasto() { return super.getDate("dt_limite_arrasto"); }
    public void setDt_limite_arrasto(Date dt_limite_arrasto) { super.put("dt_limite_arrasto", dt_limite_arrasto); }

    @Column(name = "INSTRUCOES",  length = 500)
    @Size(max=500, message="deve ter no máximo {max} caracteres")
    public String getInstrucoes() { return super.getString("instrucoes"); }
    public void setInstrucoes(String instrucoes) { super.put("instrucoes", instrucoes); }

    @Column(name = "QUERY_ALUNOS",  length = 2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
    public String getQuery_alunos() { return super.getString("query_alunos"); }
    public void setQuery_alunos(String query_alunos) { super.put("query_alunos", query_alunos); }

    @Column(name = "PERMITE_BOLETO_PAGO_PARC",  length = 1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getPermite_boleto_pago_parc() { return super.getString("permite_boleto_pago_parc"); }
    public void setPermite_boleto_pago_parc(String permite_boleto_pago_parc) { super.put("permite_boleto_pago_parc", permite_boleto_pago_parc); }

    @Column(name = "COB_MENSALIDADE",  length = 1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getCob_mensalidade() { return super.getString("cob_mensalidade"); }
    public void setCob_mensalidade(String cob_mensalidade) { super.put("cob_mensalidade", cob_mensalidade); }

    @Column(name = "COB_SERVICO",  length = 1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getCob_servico() { return super.getString("cob_servico"); }
    public void setCob_servico(String cob_servico) { super.put("cob_servico", cob_servico); }

    @Column(name = "COB_ACORDO",  length = 1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getCob_acordo() { return super.getString("cob_acordo"); }
    public void setCob_acordo(String cob_acordo) { super.put("cob_acordo", cob_acordo); }

    @Column(name = "COB_CHEQUE",  length = 1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getCob_cheque() { return super.getString("cob_cheque"); }
    public void setCob_cheque(String cob_cheque) { super.put("cob_cheque", cob_cheque); }

    @Column(name = "COB_OUTROS",  length = 1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getCob_outros() { return super.getString("cob_outros"); }
    public void setCob_outros(String cob_outros) { super.put("cob_outros", cob_outros); }

	@Transient
	public Serializable getPK() {
		return getOpcao_arrasto();
	}
}
