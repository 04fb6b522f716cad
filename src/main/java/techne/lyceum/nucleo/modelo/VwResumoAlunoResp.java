/*
 * Maps each row of the VW_RESUMO_ALUNO_RESP view to an object keyed by COBRANCA. Each object also
 * carries ALUNO and RESP codes, a year and month, and a set of nullable monetary totals. The
 * mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through the getter and setter pairs rather than the fields. Equality and hashing cover all
 * sixteen values, not only the key, so two rows with the same COBRANCA are equal only when every
 * amount matches too.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * View com resumo acadêmico-financeiro aluno x resp
 */
@Entity
@Table(name = "VW_RESUMO_ALUNO_RESP")
public class VwResumoAlunoResp implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String resp;
	/**
	 * Key value: the one-argument constructor sets only this field, and JPA identifies a row by
	 * it.
	 */
	private Long cobranca;
	/**
	 * Short holds up to 32767, which covers the four-digit ANO column (at most 9999).
	 */
	private Short ano;
	/**
	 * Byte holds -128 to 127, which covers the two-digit MES column (at most 99).
	 */
	private Byte mes;
	private BigDecimal valorLanc;
	private BigDecimal ajuste;
	private BigDecimal bolsa;
	private BigDecimal restituido;
	/**
	 * The trailing underscore is needed because final is a reserved word in Java; the mapped
	 * column is FINAL.
	 */
	private BigDecimal final_;
	private BigDecimal faturado;
	private BigDecimal acordo;
	private BigDecimal pagamento;
	private BigDecimal encargos;
	private BigDecimal descPgto;
	private BigDecimal chequeAberto;

	/**
	 * No-argument constructor that JPA needs to create an instance before filling it through the
	 * setters.
	 */
	public VwResumoAlunoResp() {
	}

	/**
	 * Sets only the key; every other field stays null until assigned, including those mapped to
	 * non-null columns.
	 */
	public VwResumoAlunoResp(Long cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * The year is passed as a primitive short and boxed into the Short field, so this constructor
	 * cannot leave the year null; every other argument is stored as given.
	 */
	public VwResumoAlunoResp(String aluno, String resp, Long cobranca, short ano, Byte mes, BigDecimal valorLanc,
			BigDecimal ajuste, BigDecimal bolsa, BigDecimal restituido, BigDecimal final_, BigDecimal faturado,
			BigDecimal acordo, BigDecimal pagamento, BigDecimal encargos, BigDecimal descPgto,
			BigDecimal chequeAberto) {
		this.aluno = aluno;
		this.resp = resp;
		this.cobranca = cobranca;
		this.ano = ano;
		this.mes = mes;
		this.valorLanc = valorLanc;
		this.ajuste = ajuste;
		this.bolsa = bolsa;
		this.restituido = restituido;
		this.final_ = final_;
		this.faturado = faturado;
		this.acordo = acordo;
		this.pagamento = pagamento;
		this.encargos = encargos;
		this.descPgto = descPgto;
		this.chequeAberto = chequeAberto;
	}

	@Id

	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	public Byte getMes() {
		return this.mes;
	}

	public void setMes(Byte mes) {
		this.mes = mes;
	}

	/**
	 * This and the other amount columns carry no nullable=false, so any BigDecimal getter may
	 * return null and callers must check before doing arithmetic.
	 */
	@Column(name = "VALOR_LANC", precision = 38)
	public BigDecimal getValorLanc() {
		return this.valorLanc;
	}

	public void setValorLanc(BigDecimal valorLanc) {
		this.valorLanc = valorLanc;
	}

	@Column(name = "AJUSTE", precision = 38)
	public BigDecimal getAjuste() {
		return this.ajuste;
	}

	public void setAjuste(BigDecimal ajuste) {
		this.ajuste = ajuste;
	}

	@Column(name = "BOLSA", precision = 38)
	public BigDecimal getBolsa() {
		return this.bolsa;
	}

	public void setBolsa(BigDecimal bolsa) {
		this.bolsa = bolsa;
	}

	@Column(name = "RESTITUIDO", precision = 38)
	public BigDecimal getRestituido() {
		return this.restituido;
	}

	public void setRestituido(BigDecimal restituido) {
		this.restituido = restituido;
	}

	@Column(name = "FINAL", precision = 38)
	public BigDecimal getFinal_() {
		return this.final_;
	}

	public void setFinal_(BigDecimal final_) {
		this.final_ = final_;
	}

	@Column(name = "FATURADO", precision = 38)
	public BigDecimal getFaturado() {
		return this.faturado;
	}

	public void setFaturado(BigDecimal faturado) {
		this.faturado = faturado;
	}

	@Column(name = "ACORDO", precision = 38)
	public BigDecimal getAcordo() {
		return this.acordo;
	}

	public void setAcordo(BigDecimal acordo) {
		this.acordo = acordo;
	}

	@Column(name = "PAGAMENTO", precision = 38)
	public BigDecimal getPagamento() {
		return this.pagamento;
	}

	public void setPagamento(BigDecimal pagamento) {
		this.pagamento = pagamento;
	}

	@Column(name = "ENCARGOS", precision = 38)
	public BigDecimal getEncargos() {
		return this.encargos;
	}

	public void setEncargos(BigDecimal encargos) {
		this.encargos = encargos;
	}

	@Column(name = "DESC_PGTO", precision = 38)
	public BigDecimal getDescPgto() {
		return this.descPgto;
	}

	public void setDescPgto(BigDecimal descPgto) {
		this.descPgto = descPgto;
	}

	@Column(name = "CHEQUE_ABERTO", precision = 38)
	public BigDecimal getChequeAberto() {
		return this.chequeAberto;
	}

	public void setChequeAberto(BigDecimal chequeAberto) {
		this.chequeAberto = chequeAberto;
	}

	
	/**
	 * Combines all sixteen fields with the multiply-by-31 scheme, counting a null field as 0, and
	 * matches equals because both use the same fields. A setter call changes the hash, so an
	 * instance changed while stored in a HashSet or used as a HashMap key sits in the wrong
	 * bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Worked example with two fields: from 1, a field hash of 2 gives 31*1+2 = 33, then a hash
		// of 3 gives 31*33+3 = 1026. int overflow simply wraps around.
		result = prime * result + ((acordo == null) ? 0 : acordo.hashCode());
		result = prime * result + ((ajuste == null) ? 0 : ajuste.hashCode());
		result = prime * result + ((aluno == null) ? 0 : aluno.hashCode());
		result = prime * result + ((ano == null) ? 0 : ano.hashCode());
		result = prime * result + ((bolsa == null) ? 0 : bolsa.hashCode());
		result = prime * result + ((chequeAberto == null) ? 0 : chequeAberto.hashCode());
		result = prime * result + ((cobranca == null) ? 0 : cobranca.hashCode());
		result = prime * result + ((descPgto == null) ? 0 : descPgto.hashCode());
		result = prime * result + ((encargos == null) ? 0 : encargos.hashCode());
		result = prime * result + ((faturado == null) ? 0 : faturado.hashCode());
		result = prime * result + ((final_ == null) ? 0 : final_.hashCode());
		result = prime * result + ((mes == null) ? 0 : mes.hashCode());
		result = prime * result + ((pagamento == null) ? 0 : pagamento.hashCode());
		result = prime * result + ((resp == null) ? 0 : resp.hashCode());
		result = prime * result + ((restituido == null) ? 0 : restituido.hashCode());
		result = prime * result + ((valorLanc == null) ? 0 : valorLanc.hashCode());
		return result;
	}

	/**
	 * Compares field by field and returns false at the first mismatch; two nulls count as equal.
	 * BigDecimal.equals also compares scale, so amounts of 10.0 and 10.00 make otherwise identical
	 * rows unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof also accepts instances of subclasses of this type.
		if (!(obj instanceof VwResumoAlunoResp))
			return false;
		VwResumoAlunoResp other = (VwResumoAlunoResp) obj;
		if (acordo == null) {
			if (other.acordo != null)
				return false;
		} else if (!acordo.equals(other.acordo))
			return false;
		if (ajuste == null) {
			if (other.ajuste != null)
				return false;
		} else if (!ajuste.equals(other.ajuste))
			return false;
		if (aluno == null) {
			if (other.aluno != null)
				return false;
		} else if (!aluno.equals(other.aluno))
			return false;
		if (ano == null) {
			if (other.ano != null)
				return false;
		} else if (!ano.equals(other.ano))
			return false;
		if (bolsa == null) {
			if (other.bolsa != null)
				return false;
		} else if (!bolsa.equals(other.bolsa))
			return false;
		if (chequeAberto == null) {
			if (other.chequeAberto != null)
				return false;
		} else if (!chequeAberto.equals(other.chequeAberto))
			return false;
		if (cobranca == null) {
			if (other.cobranca != null)
				return false;
		} else if (!cobranca.equals(other.cobranca))
			return false;
		if (descPgto == null) {
			if (other.descPgto != null)
				return false;
		} else if (!descPgto.equals(other.descPgto))
			return false;
		if (encargos == null) {
			if (other.encargos != null)
				return false;
		} else if (!encargos.equals(other.encargos))
			return false;
		if (faturado == null) {
			if (other.faturado != null)
				return false;
		} else if (!faturado.equals(other.faturado))
			return false;
		if (final_ == null) {
			if (other.final_ != null)
				return false;
		} else if (!final_.equals(other.final_))
			return false;
		if (mes == null) {
			if (other.mes != null)
				return false;
		} else if (!mes.equals(other.mes))
			return false;
		if (pagamento == null) {
			if (other.pagamento != null)
				return false;
		} else if (!pagamento.equals(other.pagamento))
			return false;
		if (resp == null) {
			if (other.resp != null)
				return false;
		} else if (!resp.equals(other.resp))
			return false;
		if (restituido == null) {
			if (other.restituido != null)
				return false;
		} else if (!restituido.equals(other.restituido))
			return false;
		if (valorLanc == null) {
			if (other.valorLanc != null)
				return false;
		} else if (!valorLanc.equals(other.valorLanc))
			return false;
		// Reached only after all sixteen fields matched.
		return true;
	}

}
