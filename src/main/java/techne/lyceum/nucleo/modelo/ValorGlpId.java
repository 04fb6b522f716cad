/*
 * Composite key value of ano, mes and funcao, mapped to the ANO, MES and FUNCAO columns. equals
 * and hashCode both use all three fields in the same order, so equal keys always hash alike; ano
 * and mes default to 0, and funcao may be null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ValorGlpId implements Serializable {

	private static final long serialVersionUID = 1L;
	private short ano;
	/**
	 * A byte holds -128 to 127, which covers a two-digit mes.
	 */
	private byte mes;
	private String funcao;

	public ValorGlpId() {
	}

	public ValorGlpId(short ano, byte mes, String funcao) {
		this.ano = ano;
		this.mes = mes;
		this.funcao = funcao;
	}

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

	@Column(name = "FUNCAO", nullable = false, length = 20)
	public String getFuncao() {
		return this.funcao;
	}

	public void setFuncao(String funcao) {
		this.funcao = funcao;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ValorGlpId))
			return false;
		ValorGlpId castOther = (ValorGlpId) other;

		// ano and mes compare with ==; funcao matches when both values are null or both are equal.
		return (this.getAno() == castOther.getAno())
				&& (this.getMes() == castOther.getMes())
				&& ((this.getFuncao() == castOther.getFuncao()) || (this
						.getFuncao() != null
						&& castOther.getFuncao() != null && this.getFuncao()
						.equals(castOther.getFuncao())));
	}

	public int hashCode() {
		int result = 17;

		// For ano 5, mes 3 and funcao null: 37 * 17 + 5 = 634, then 634 * 37 + 3 = 23461, then
		// 23461 * 37 + 0 = 868057.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getMes();
		result = 37 * result
				+ (getFuncao() == null ? 0 : this.getFuncao().hashCode());
		return result;
	}

}
