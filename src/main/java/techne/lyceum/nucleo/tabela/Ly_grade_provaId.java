/*
 * Composite key for LY_GRADE_PROVA rows, pairing a numeric grade id with a test code of up to 20
 * characters. The entity builds one from its own getters in getPK. Equality and hashing compare
 * both parts, so keys holding the same values match in maps and in the persistence context.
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
 * Chave primária da Tabela Ly_grade_prova
 **/

@Embeddable
public class Ly_grade_provaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long grade_id;

    private String prova;
    
    public Ly_grade_provaId(Long grade_id, String prova){ 
    	this.grade_id=grade_id;
    	this.prova=prova;
    }
    
    /**
     * JPA needs a no-argument constructor to create the key before filling its fields through the
     * setters.
     */
    public Ly_grade_provaId(){
    }
    /**
	 *  PK   -  DEFAULT
	 *
	 **/
	
    @Column(name="GRADE_ID", nullable=false, precision=15, scale=0)
	@NotNull @Digits(integer=15, fraction=0)
	public Long getGrade_id() { return grade_id; }
    public void setGrade_id(Long grade_id){ this.grade_id = grade_id; }
    /**
	 *  PK - Prova  -  DEFAULT
	 *
	 **/
	
    @Column(name="PROVA", nullable=false, length=20)
	@NotNull @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getProva() { return prova; }
    public void setProva(String prova){ this.prova = prova; }

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_grade_provaId)) {
			return false;
		}
		Ly_grade_provaId castOther = (Ly_grade_provaId) other;
		// Objects.equals treats two nulls as equal, so keys with matching null parts compare
		// equal.
		return Objects.equals(grade_id, castOther.grade_id)
				&& Objects.equals(prova, castOther.prova);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the two fields that equals compares, so equal keys always share a hash
		// code.
		return Objects.hash(grade_id, prova);
	}
}
