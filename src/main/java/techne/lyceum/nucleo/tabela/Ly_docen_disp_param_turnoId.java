/*
 * Holds the five-part key of LY_DOCEN_DISP_PARAM_TURNO in plain fields: year, period, teaching
 * unit, physical unit and turno. equals and hashCode both use exactly these five fields in the
 * same order, so instances can serve as map or set keys. Two keys are equal only when all five
 * parts are, with null matching null.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * IDs de Ly_docen_disp_param_turno
 * Código do turno para preferencia
 */
@Embeddable
public class Ly_docen_disp_param_turnoId implements Serializable {
	private static final long serialVersionUID = 1L;

	public Ly_docen_disp_param_turnoId(Short ano, Byte periodo, String unidade_ens, String unidade_fis, String turno) {
		this.ano = ano;
		this.periodo = periodo;
		this.unidade_ens = unidade_ens;
		this.unidade_fis = unidade_fis;
		this.turno = turno;
	}

	/**
	 * JPA requires this no-argument constructor; it leaves every field null.
	 */
	public Ly_docen_disp_param_turnoId() { }

	private Short ano;

	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	private Byte periodo;

	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	private String unidade_ens;

	@Column(name="UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return unidade_ens;
	}

	public void setUnidade_ens(String unidade_ens) {
		this.unidade_ens = unidade_ens;
	}

	private String unidade_fis;

	@Column(name="UNIDADE_FIS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return unidade_fis;
	}

	public void setUnidade_fis(String unidade_fis) {
		this.unidade_fis = unidade_fis;
	}

	private String turno;

	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof returns false for null, so equals(null) gives false without a separate check.
		if (!(other instanceof Ly_docen_disp_param_turnoId)) {
			return false;
		}
		Ly_docen_disp_param_turnoId castOther = (Ly_docen_disp_param_turnoId) other;
		// The string parts compare case-sensitively, so turno "T1" and "t1" make different keys.
		return Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(unidade_ens, castOther.unidade_ens)
				&& Objects.equals(unidade_fis, castOther.unidade_fis)
				&& Objects.equals(turno, castOther.turno);
	}

	@Override
	public int hashCode() {
		// Every part is hashed by value, so two keys built from (short) 5, (byte) 1, "U1", "F1",
		// "T1" produce the same hash.
		return Objects.hash(ano, periodo, unidade_ens, unidade_fis, turno);
	}
}
