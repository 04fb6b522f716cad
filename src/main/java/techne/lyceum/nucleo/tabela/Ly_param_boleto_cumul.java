/*
 * JPA entity for LY_PARAM_BOLETO_CUMUL, one row per record identified by a database-generated
 * chave. It holds a year and period, a limit date, a starting due date and up to five further due
 * dates, of which only the first is required. It also holds two required three-digit counts. Every
 * value is read and written through the inherited Entidade store under a lowercase key matching
 * the property name.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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

import techne.data.Entidade;

@SuppressWarnings("serial")
@Entity
@Table(name = "LY_PARAM_BOLETO_CUMUL")
public class Ly_param_boleto_cumul extends Entidade implements java.io.Serializable {
	
	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;	

	/**
	 * IDENTITY means the database fills chave on insert; until then a new instance has no key, and
	 * getPK returns whatever getChave returns.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer=10, fraction=0)
    public Long getChave() {
        return super.getLong("chave");
    }

    public void setChave(Long chave) {
        super.put("chave", chave);
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@Digits(integer=4, fraction=0)
    @NotNull
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    /**
     * Two digits cap periodo at 99, within Byte's maximum of 127.
     */
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@Digits(integer=2, fraction=0)
    @NotNull
    public Byte getPeriodo() {
        return super.getByte("periodo");
    }

    public void setPeriodo(Byte periodo) {
        super.put("periodo", periodo);
    }

    @Column(name = "DT_LIMITE_ENC", nullable = false, length = 23)    
    @NotNull
    public Date getDt_limite_enc() {
        return super.getDate("dt_limite_enc");
    }

    public void setDt_limite_enc(Date dt_limite_enc) {
        super.put("dt_limite_enc", dt_limite_enc);
    }

    @Column(name = "DT_VENC_INICIAL", nullable = false, length = 23)
    @NotNull
    public Date getDt_venc_inicial() {
        return super.getDate("dt_venc_inicial");
    }

    public void setDt_venc_inicial(Date dt_venc_inicial) {
        super.put("dt_venc_inicial", dt_venc_inicial);
    }

    @Column(name = "DT_VENC_1", nullable = false, length = 23)
    @NotNull
    public Date getDt_venc_1() {
        return super.getDate("dt_venc_1");
    }

    public void setDt_venc_1(Date dt_venc_1) {
        super.put("dt_venc_1", dt_venc_1);
    }

    @Column(name = "DT_VENC_2", length = 23)
    public Date getDt_venc_2() {
        return super.getDate("dt_venc_2");
    }

    public void setDt_venc_2(Date dt_venc_2) {
        super.put("dt_venc_2", dt_venc_2);
    }

    @Column(name = "DT_VENC_3", length = 23)
    public Date getDt_venc_3() {
        return super.getDate("dt_venc_3");
    }

    public void setDt_venc_3(Date dt_venc_3) {
        super.put("dt_venc_3", dt_venc_3);
    }

    @Column(name = "DT_VENC_4", length = 23)
    public Date getDt_venc_4() {
        return super.getDate("dt_venc_4");
    }

    public void setDt_venc_4(Date dt_venc_4) {
        super.put("dt_venc_4", dt_venc_4);
    }

    @Column(name = "DT_VENC_5", length = 23)
    public Date getDt_venc_5() {
    	return super.getDate("dt_venc_5");
    }

    public void setDt_venc_5(Date dt_venc_5) {
    	super.put("dt_venc_5", dt_venc_5);
    }

    /**
     * qtde_regerar and num_dias_regerar are both required and limited to three digits, at most
     * 999, which fits in a Short.
     */
    @Column(name = "QTDE_REGERAR", nullable = false, precision = 3, scale = 0)
	@Digits(integer=3, fraction=0)
    @NotNull
    public Short getQtde_regerar() {
        return super.getShort("qtde_regerar");
    }

    public void setQtde_regerar(Short qtde_regerar) {
        super.put("qtde_regerar", qtde_regerar);
    }

    @Column(name = "NUM_DIAS_REGERAR", nullable = false, precision = 3, scale = 0)
	@Digits(integer=3, fraction=0)
    @NotNull
    public Short getNum_dias_regerar() {
       return super.getShort("num_dias_regerar");
    }

    public void setNum_dias_regerar(Short num_dias_regerar) {
        super.put("num_dias_regerar", num_dias_regerar);
    }

	@Transient
	public Serializable getPK() {
		return this.getChave();
	}
    
}
