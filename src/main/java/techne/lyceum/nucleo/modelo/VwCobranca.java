/*
 * Maps the VW_COBRANCA view as an entity keyed by the single COBRANCA column. Year, month, billing
 * date, due date, the ALUNO and RESP codes and the amount are plain columns. The @Id on
 * getCobranca gives property access, so the provider reads and writes every column through the
 * getters and setters, and their types decide how values convert. Although only cobranca is the
 * id, equals and hashCode compare all eight properties, so two loaded copies of the same row are
 * equal only if every value matches.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VW_COBRANCA")
public class VwCobranca implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long cobranca;
	/**
	 * These fields are boxed, but getAno and getMes return primitives. ano and mes must therefore
	 * be set before getAno, getMes, equals or hashCode runs, since unboxing null throws
	 * NullPointerException.
	 */
	private Short ano;
	private Byte mes;
	private Date dataDeFaturamento;
	private String aluno;
	private String resp;
	private Date dataDeVencimento;
	private BigDecimal valor;

	public VwCobranca() {
	}

	/**
	 * Sets only the id; the other seven fields stay null.
	 */
	public VwCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	public VwCobranca(Long cobranca, Short ano, Byte mes,
			Date dataDeFaturamento, String aluno, String resp,
			Date dataDeVencimento, BigDecimal valor) {
		this.cobranca = cobranca;
		this.ano = ano;
		this.mes = mes;
		this.dataDeFaturamento = dataDeFaturamento;
		this.aluno = aluno;
		this.resp = resp;
		this.dataDeVencimento = dataDeVencimento;
		this.valor = valor;
	}

	/**
	 * Marks cobranca as the entity identity, so the provider finds and tracks rows by this value
	 * alone.
	 */
	@Id
	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * ANO is a NOT NULL column, which matches the primitive short that the getter and setter use
	 * for conversion.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	public byte getMes() {
		return this.mes;
	}

	public void setMes(byte mes) {
		this.mes = mes;
	}

	@Column(name = "DATA_DE_FATURAMENTO", length = 23)
	public Date getDataDeFaturamento() {
		return this.dataDeFaturamento;
	}

	public void setDataDeFaturamento(Date dataDeFaturamento) {
		this.dataDeFaturamento = dataDeFaturamento;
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

	@Column(name = "DATA_DE_VENCIMENTO", nullable = false, length = 23)
	public Date getDataDeVencimento() {
		return this.dataDeVencimento;
	}

	public void setDataDeVencimento(Date dataDeVencimento) {
		this.dataDeVencimento = dataDeVencimento;
	}

	/**
	 * Declared with precision 38, which is wider than the precision of 10 used for VALOR in
	 * VwBoletosValoresId.
	 */
	@Column(name = "VALOR", precision = 38)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VwCobranca))
			return false;
		VwCobranca castOther = (VwCobranca) other;

		// Once this side's cobranca is non-null it is compared with Long.equals, so a null on only
		// one side gives false. ano and mes compare as unboxed primitives, and each remaining
		// nullable part matches only null with null or equal values.
		if ((((this.getCobranca() == castOther.getCobranca()) || (this
				.getCobranca() != null && this.getCobranca().equals(
				castOther.getCobranca()))) && (this.getAno() == castOther
				.getAno())
				&& (this.getMes() == castOther.getMes())
				&& ((this.getDataDeFaturamento() == castOther
						.getDataDeFaturamento()) || (this
						.getDataDeFaturamento() != null
						&& castOther.getDataDeFaturamento() != null && this
						.getDataDeFaturamento().equals(
								castOther.getDataDeFaturamento())))
				&& ((this.getAluno() == castOther.getAluno()) || (this
						.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno()
						.equals(castOther.getAluno())))
				&& ((this.getResp() == castOther.getResp()) || (this.getResp() != null
						&& castOther.getResp() != null && this.getResp()
						.equals(castOther.getResp())))
				&& ((this.getDataDeVencimento() == castOther
						.getDataDeVencimento()) || (this.getDataDeVencimento() != null
						&& castOther.getDataDeVencimento() != null && this
						.getDataDeVencimento().equals(
								castOther.getDataDeVencimento()))) && ((this
				.getValor() == castOther.getValor()) || (this.getValor() != null
				&& castOther.getValor() != null && this.getValor().equals(
				castOther.getValor()))))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any cobranca value is accepted, and a null cobranca contributes 0.
	 */
	public int hashCode() {
		int result = 17;
		result = 37
				* result
				+ (getCobranca() == null ? 0 : this.getCobranca().hashCode());
		// ano and mes go in through their primitive getters, widened to int. Example: after a null
		// cobranca, result is 629; with ano 2011 it becomes 37 * 629 + 2011 = 25284.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getMes();
		result = 37
				* result
				+ (getDataDeFaturamento() == null ? 0 : this
						.getDataDeFaturamento().hashCode());
		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result
				+ (getResp() == null ? 0 : this.getResp().hashCode());
		result = 37
				* result
				+ (getDataDeVencimento() == null ? 0 : this
						.getDataDeVencimento().hashCode());
		// BigDecimal.hashCode depends on scale, just as equals does, so 5.0 and 5.00 hash
		// differently and also compare unequal.
		result = 37 * result
				+ (getValor() == null ? 0 : this.getValor().hashCode());
		return result;
	}

}
