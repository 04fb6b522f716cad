/*
 * Maps one row of LY_CURSO_DECRETO as a JPA entity backed by the inherited Entidade store. The row
 * is keyed by curso, dt_ini and coddecreto together, which Ly_curso_decretoId mirrors through
 * @IdClass. The remaining columns are optional dates and strings of up to 3000, 40 and 20
 * characters. getPK gathers the three key values into a new key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_curso_decretoId.class)
@Table(name = "LY_CURSO_DECRETO")
public class Ly_curso_decreto extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;


	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}


	/**
	 * A Date forms part of the key, and unlike dt_fim and dt_dou it is required. The same curso
	 * may appear in several rows that differ in dt_ini or coddecreto.
	 */
	@Id
	@Column(name = "DT_INI", nullable = false, length = 23)
	@NotNull
	public Date getDt_ini() {
		return super.getDate("dt_ini");
	}
	public void setDt_ini(Date dt_ini) {
		super.put("dt_ini", dt_ini);
	}


	@Column(name = "DT_FIM", length = 23)
	public Date getDt_fim() {
		return super.getDate("dt_fim");
	}
	public void setDt_fim(Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}


	@Column(name = "DECRETO", length = 3000)
	@Size(max = 3000, message = "deve ter no máximo {max} caracteres")
	public String getDecreto() {
		return super.getString("decreto");
	}
	public void setDecreto(String decreto) {
		super.put("decreto", decreto);
	}


	@Id
	@Column(name = "CODDECRETO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCoddecreto() {
		return super.getString("coddecreto");
	}
	public void setCoddecreto(String coddecreto) {
		super.put("coddecreto", coddecreto);
	}


	@Column(name = "DT_DOU", length = 23)
	public Date getDt_dou() {
		return super.getDate("dt_dou");
	}
	public void setDt_dou(Date dt_dou) {
		super.put("dt_dou", dt_dou);
	}


	@Column(name = "TIPO_DECRETO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_decreto() {
		return super.getString("tipo_decreto");
	}
	public void setTipo_decreto(String tipo_decreto) {
		super.put("tipo_decreto", tipo_decreto);
	}


	@Column(name = "PORTARIA_GERAL", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getPortaria_geral() {
		return super.getString("portaria_geral");
	}
	public void setPortaria_geral(String portaria_geral) {
		super.put("portaria_geral", portaria_geral);
	}


	@Column(name = "UNIDADE_FIS", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return super.getString("unidade_fis");
	}
	public void setUnidade_fis(String unidade_fis) {
		super.put("unidade_fis", unidade_fis);
	}


	/**
	 * The key order is curso, dt_ini, coddecreto, even though coddecreto's getter comes later in
	 * the class. The three values are read fresh on each call into a new key object.
	 */
	@Transient
	public Serializable getPK() {
		Ly_curso_decretoId pk = new Ly_curso_decretoId();
		pk.setCurso(getCurso());
		pk.setDt_ini(getDt_ini());
		pk.setCoddecreto(getCoddecreto());
		return pk;
	}
}
