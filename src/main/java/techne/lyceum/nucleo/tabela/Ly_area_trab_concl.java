/*
 * Maps LY_AREA_TRAB_CONCL, pairing an aluno code with an area_trab text under one numeric chave.
 * Values go through the Entidade put/get store under lowercase keys, and getPK exposes chave as
 * the row's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity @Table(name="LY_AREA_TRAB_CONCL")
public class Ly_area_trab_concl extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

		
	/**
	 * IDENTITY generation leaves the key to the database's identity column on insert, so a new
	 * instance carries an assigned chave only after it has been persisted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="CHAVE", nullable=false, precision=10)
    @Digits(integer=10, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}
	public void setChave(final Long chave) {
		super.put("chave", chave);
	}

	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(final String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name="AREA_TRAB", nullable=false, length=40)
	@NotNull
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getArea_trab() {
		return super.getString("area_trab");
	}
	public void setArea_trab(final String area_trab) {
		super.put("area_trab", area_trab);
	}


	/* Pede uma chave primária como objeto */
	@Transient
	@Override
	public Serializable getPK()
	{
		// Returns the boxed Long as stored, so for a row not yet inserted it yields whatever chave
		// holds at that point.
		return getChave();
	}
}
