/*
 * Maps one row of AY_ORCAMENTO, keyed by the four-digit ANO, onto the key-value store inherited
 * from Entidade. Each getter reads a value by a lowercase key through the typed accessor for its
 * Java type, and each setter writes it back through put under the same key. A key spelled
 * differently in a getter and setter pair would make the getter miss the stored value. JPA reads
 * the mapping from the annotated getters, and getPK exposes ANO as the row identity.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_ORCAMENTO")
public class Ay_orcamento extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name = "DATA_ABER", length = 23)
	public Date getData_aber() {
		return super.getDate("data_aber");
	}

	public void setData_aber(Date data_aber) {
		super.put("data_aber", data_aber);
	}

	@Column(name = "DATA_INI", length = 23)
	public Date getData_ini() {
		return super.getDate("data_ini");
	}

	public void setData_ini(Date data_ini) {
		super.put("data_ini", data_ini);
	}

	@Column(name = "DATA_FIM", length = 23)
	public Date getData_fim() {
		return super.getDate("data_fim");
	}

	public void setData_fim(Date data_fim) {
		super.put("data_fim", data_fim);
	}

	@Column(name = "PLCONTASMASK", nullable = false, length = 17)
	@NotNull
	@Size(max = 17, message = "deve ter no máximo {max} caracteres")
	public String getPlcontasmask() {
		return super.getString("plcontasmask");
	}

	public void setPlcontasmask(String plcontasmask) {
		super.put("plcontasmask", plcontasmask);
	}

	@Column(name = "LOCK_NUMPROCMASK", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getLock_numprocmask() {
		return super.getString("lock_numprocmask");
	}

	public void setLock_numprocmask(String lock_numprocmask) {
		super.put("lock_numprocmask", lock_numprocmask);
	}

	@Column(name = "ORC_ANO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}

	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	@Column(name = "DATAVAL_PROGRAMA", length = 23)
	public Date getDataval_programa() {
		return super.getDate("dataval_programa");
	}

	public void setDataval_programa(Date dataval_programa) {
		super.put("dataval_programa", dataval_programa);
	}

	/**
	 * FLG_MONTACC and FLG_SALDOS are Integers of up to ten digits and may be null, since neither
	 * column is declared non-nullable.
	 */
	@Column(name = "FLG_MONTACC", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Integer getFlg_montacc() {
		return super.getInteger("flg_montacc");
	}

	public void setFlg_montacc(Integer flg_montacc) {
		super.put("flg_montacc", flg_montacc);
	}

	@Column(name = "FLG_SALDOS", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Integer getFlg_saldos() {
		return super.getInteger("flg_saldos");
	}
	
	public void setFlg_saldos(Integer flg_saldos) {
		super.put("flg_saldos", flg_saldos);
	}

	@Transient
	public Serializable getPK() {
		return getAno();
	}

}
