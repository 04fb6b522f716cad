/*
 * An embeddable composite key of service, group, year and period. Its value-based equals and
 * hashCode use the same four fields, so two keys with equal contents select the same row and land
 * in the same hash bucket.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GrupoServPeriodoId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String servico;
	private String grupo;
	/**
	 * ANO has precision 4, so it holds at most 9999, which fits in a short. PERIODO has precision
	 * 2, so at most 99, which fits in a signed byte (maximum 127).
	 */
	private short ano;
	private byte periodo;

	public GrupoServPeriodoId() {
	}

	public GrupoServPeriodoId(String servico, String grupo, short ano, byte periodo) {
		this.servico = servico;
		this.grupo = grupo;
		this.ano = ano;
		this.periodo = periodo;
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name = "GRUPO", nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	/**
	 * The strings count as equal when both are null or when equals holds. The primitives are
	 * compared with ==. Because the check is instanceof, a subclass instance can compare equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GrupoServPeriodoId))
			return false;
		GrupoServPeriodoId castOther = (GrupoServPeriodoId) other;

		return ((this.getServico() == castOther.getServico()) || (this.getServico() != null
				&& castOther.getServico() != null && this.getServico().equals(castOther.getServico())))
				&& ((this.getGrupo() == castOther.getGrupo()) || (this.getGrupo() != null
						&& castOther.getGrupo() != null && this.getGrupo().equals(castOther.getGrupo())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo());
	}

	/**
	 * Starts at 17, then for each field computes 37 times the running total plus the field's hash,
	 * with a null string counting as 0. Example: with both strings null, ano 2020 and periodo 1,
	 * the steps are 629, 23273, 863121 and finally 31935478. Overflow wraps silently.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getServico() == null ? 0 : this.getServico().hashCode());
		result = 37 * result + (getGrupo() == null ? 0 : this.getGrupo().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		return result;
	}

}
