/*
 * Maps LY_MATRICULA_DOCALU as a JPA entity made up only of its three key columns ANO, PERIODO and
 * ALUNO, paired with Ly_matricula_docaluId as the id class. As in the other entities here, values
 * live under lowercase keys in the store inherited from Entidade, and getPK copies them into a new
 * id object.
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
 * Entidade Ly_matricula_docalu
 * 
 */
@Entity
@IdClass(Ly_matricula_docaluId.class)
@Table(name = "LY_MATRICULA_DOCALU")
public class Ly_matricula_docalu extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
 	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
 	@NotNull
        @Digits(integer = 4, fraction = 0)
 	public Short getAno() {
 		return super.getShort("ano");
 	}

 	public void setAno(Short ano) {
 		super.put("ano", ano);
 	}
	
	@Id
 	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
 	@NotNull
        @Digits(integer = 2, fraction = 0)
 	public Byte getPeriodo() {
 		// PERIODO is a Byte limited by @Digits to two digits, so 12 passes and 100 fails.
 		return super.getByte("periodo");
 	}

 	public void setPeriodo(Byte periodo) {
 		super.put("periodo", periodo);
 	}
	
	@Id
 	@Column(name = "ALUNO", nullable = false, length = 20)
 	@NotNull
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getAluno() {
 		return super.getString("aluno");
 	}

 	public void setAluno(String aluno) {
 		super.put("aluno", aluno);
 	}
	
	@Transient
	public Serializable getPK() {
		// A fresh id is built on each call from the three key entries as they are now.
		Ly_matricula_docaluId pk = new Ly_matricula_docaluId();

		 pk.setAno(this.getAno());
		 pk.setPeriodo(this.getPeriodo());
		 pk.setAluno(this.getAluno());
		return pk;
	}

}
