/*
 * Maps the LY_CONJ_ALUNO table, whose rows consist only of a two-column composite key, CONJ_ALUNO
 * and ALUNO. Values pass through the inherited Entidade getString and put calls under lower-case
 * keys. getPK copies both parts into the Ly_conj_alunoId named in @IdClass, so each row stands for
 * one distinct pairing of the two values.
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

/**
 * Entity bean PK id: {@link techne.lyceum.nucleo.tabela.Ly_conj_alunoId}<br>
 * Nome: ly_conj_aluno<br>
 * Descrição: Conjunto de Aluno<br>
 * Tabela: ly_conj_aluno<br>   */
@SuppressWarnings("serial")
@Entity
@Table( name="LY_CONJ_ALUNO" )
@IdClass(Ly_conj_alunoId.class)
public class Ly_conj_aluno
extends Entidade
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;

	/**
	 * No-argument constructor required by JPA.
	 */
	public Ly_conj_aluno(){}

	/* Getters */

	 @Id @Column(name = "CONJ_ALUNO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getConj_aluno(){
		// Both @Id getters must match Ly_conj_alunoId's properties in name and type, and each
		// string key must equal the one its setter uses.
		return super.getString("conj_aluno");
	}
	
	 @Id @Column(name = "ALUNO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
	 public String getAluno(){
		return super.getString("aluno");
	}

	/* Setters */

		public void setConj_aluno(String conj_aluno){
	// Stores the value without checking it; the 20-character and non-null limits apply only when
	// validation runs on the getters.
	super.put("conj_aluno",conj_aluno);
	}
	public void setAluno(String aluno){
	super.put("aluno",aluno);
	}

    @Transient
	public Serializable getPK(){
		// Builds a new id from the current pair on each call; parts left unset are null in the
		// result.
		Ly_conj_alunoId pk = new Ly_conj_alunoId();
					pk.setConj_aluno(this.getConj_aluno());
				pk.setAluno(this.getAluno());
				return pk;
	}

	
}
