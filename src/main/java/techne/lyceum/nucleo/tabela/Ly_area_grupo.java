/*
 * Maps one row of LY_AREA_GRUPO, keeping each value in the Entidade superclass store: every setter
 * writes with put and the matching getter reads back under the same lowercase key. The row is
 * identified by five string columns together. getPK copies those five values into a new
 * Ly_area_grupoId, so the key matches the entity as it stood when the call was made.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity @IdClass(Ly_area_grupoId.class) @Table(name="LY_AREA_GRUPO")
public class Ly_area_grupo extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(final String curso) {
		super.put("curso", curso);
	}

	@Id
	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(final String turno) {
		super.put("turno", turno);
	}

	@Id
	@Column(name="CURRICULO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(final String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Id
	@Column(name="AREA_CONCENTRACAO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getArea_concentracao() {
		return super.getString("area_concentracao");
	}
	public void setArea_concentracao(final String area_concentracao) {
		super.put("area_concentracao", area_concentracao);
	}

	@Id
	@Column(name="GRUPO_DISC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo_disc() {
		return super.getString("grupo_disc");
	}
	public void setGrupo_disc(final String grupo_disc) {
		super.put("grupo_disc", grupo_disc);
	}

	/* Pede uma chave primária como objeto */
	@Transient
	@Override
	public Serializable getPK()
	{
		/* Instancia a chave primária correta */
		Ly_area_grupoId pk = new Ly_area_grupoId();
		
		/* Preenche-a com os atributos correspondentes */
		pk.setCurso(getCurso());
		pk.setTurno(getTurno());
		pk.setCurriculo(getCurriculo());
		pk.setArea_concentracao(getArea_concentracao());
		pk.setGrupo_disc(getGrupo_disc());

		// The key is a new instance, so later setter calls on the entity do not change a key that
		// was already handed out.
		return pk;
	}
}
