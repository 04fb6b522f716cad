/*
 * Maps one row of LY_DOCEN_DISP_PARAM_TURNO, which ties a turno to a year, period, teaching unit
 * and physical unit, with an optional activity code. None of the five key columns is generated and
 * each carries @NotNull, so all five must be set before the row validates. Values live in the
 * inherited store under lowercase keys, and getPK copies the five key values into a new
 * Ly_docen_disp_param_turnoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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

/**
 * Entidade Ly_docen_disp_param_turno
 * Código do turno para preferencia
 */
@Entity
@IdClass(Ly_docen_disp_param_turnoId.class)
@Table(name="LY_DOCEN_DISP_PARAM_TURNO")
public class Ly_docen_disp_param_turno extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ano
	 */
	@Id
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		// Four-digit limit from @Digits: 9999 passes and 10000 fails.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	/**
	 * Periodo
	 */
	@Id
	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	/**
	 * Unidade
	 */
	@Id
	@Column(name="UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return super.getString("unidade_ens");
	}

	public void setUnidade_ens(String unidade_ens) {
		super.put("unidade_ens", unidade_ens);
	}

	/**
	 * Unidades Físicas
	 */
	@Id
	@Column(name="UNIDADE_FIS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		// unidade_fis is a key column separate from unidade_ens, so one teaching unit with two
		// physical units gives two rows.
		return super.getString("unidade_fis");
	}

	public void setUnidade_fis(String unidade_fis) {
		super.put("unidade_fis", unidade_fis);
	}

	/**
	 * Turno para disp de professor
	 */
	@Id
	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		// Because turno is in the key, one year, period and unit combination can hold several
		// turnos, each in its own row.
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	/**
	 * Código da Atividade Docente
	 */
	@Column(name="CODATIV_DOCEN", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getCodativ_docen() {
		// This column is outside the key and nullable; @Digits treats null as valid and limits
		// other values to 999.
		return super.getShort("codativ_docen");
	}

	public void setCodativ_docen(Short codativ_docen) {
		super.put("codativ_docen", codativ_docen);
	}

	/**
	 * @return Ly_docen_disp_param_turnoId
	 */
	@Transient
	public Serializable getPK() {
		// codativ_docen is left out of the key, so two rows with the same five key values give
		// equal keys even if their activity codes differ.
		Ly_docen_disp_param_turnoId pk = new Ly_docen_disp_param_turnoId();
		pk.setAno(this.getAno());
		pk.setPeriodo(this.getPeriodo());
		pk.setUnidade_ens(this.getUnidade_ens());
		pk.setUnidade_fis(this.getUnidade_fis());
		pk.setTurno(this.getTurno());
		return pk;
	}
}
